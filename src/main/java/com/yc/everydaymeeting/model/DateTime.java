/*
 * Plain holder pairing an int type, default 0, with nullable Long time.
 */
package com.yc.everydaymeeting.model;

public class DateTime {
	public  int type=0;//类型
	public  Long time;//时间
}
