/*
 * Regular expressions for validating form input. Each is anchored with ^ and $, and several accept
 * the empty string through a leading ^$ alternative.
 */
package com.yc.everydaymeeting.utils;

/**
 * PASSWORD accepts 6 to 20 characters other than line breaks, for example abc123.
 */
public class RegExString {
	
	/**
	 * 用户名  由3到32位字母、数字或下划线组成
	 */
	public static final String USER_NAME = "^[a-zA-Z_0-9]{3,32}$";
	/**
	 * 手机号码
	 */
	public static final String TELEPHONE = "^((13[0-9])|(15[0-9])|(17[0-9])|(18[0-9]))\\d{8}$";
	/**
	 * 身份证
	 */
	public static final String ID_CARD = "^$|^(\\d{15}$|^\\d{17}(\\d|X|x))$";
	/**
	 * 真实姓名 一个姓名只能以字母或者中文字开头,字母长度为0~20位,中文字长度0~10位
	 * 姓名可以用点"."号隔开
	 */
	public static final String REAL_NAME = "^$|^([a-zA-Z]{0,20}|[\u4e00-\u9fa5]{0,10})[.]{0,1}([a-zA-Z]{0,20}|[\u4e00-\u9fa5]{0,10})$";
	/**
	 * 密码
	 */
	public static final String PASSWORD = "^.{6,20}$";
	/**
	 * 地址
	 */
	public static final String ADDRESS = "^$|^[\\w\\d\\s\u4e00-\u9fa5,.:\ufffd?&]{5,100}$";
	
	

}
