/*
 * Integer codes for actions and messages, with each group in its own hexadecimal range: 0x453 to
 * 0x457 for taking photos and choosing pictures, colour pages and files; 0x500 to 0x506 for
 * account actions and resizing; and 0x600 to 0x606 for personal-centre requests.
 */
package com.yc.everydaymeeting.mycenter;

/**
 * Every value is distinct, so code that switches on these constants can tell any two apart. A new
 * code needs a value no other constant uses.
 */
public class MessageCode {
	/**拍照*/
	public static final int TAKE_PHOTOS = 0x453;
	/**选择图片*/
	public static final int CHOOSE_PICTURE = 0x454;
	/**选择彩页*/
	public static final int CHOOSE_CAIYE = 0x455;
	/**彩页成员的相册*/
	public static final int CHOOSE_CAIYEPHOTOS = 0x456;
	/**选择文件*/
	public static final int CHOOSE_FILE = 0x457;
	/**检查用户账号*/
	public static final int CHECK_USER_EXIT = 0x501;
    /**登录*/
	public static final int LOGIN = 0x500;
	/**获取验证码*/
	public static final int GET_CAPTCHA = 0x502;
	/**注册*/
	public static final int REGISTER = 0x503;
	/**找回密码*/
	public static final int FIND_PASSWORD = 0x504;
	/**退出登陆*/
	public static final int LOGOUT = 0x505;
	/**重新调整尺寸*/
	public static final int RESIZE = 0x506;
	//---------------------------------------------------------个人中心消息发送
	
	/**获取用户信息*/
	public static final int GET_USER_INFORMATION = 0x600;
	/**更改手机号*/
	public static final int CHANGE_TELEPHONE = 0x601;
	
	/**绑定身份信息*/
	public static final int BIND_USER_INFORMATION = 0x602;
	
	/**获取手机号验证码*/
	public static final int GET_PHONE_CAPTCHA = 0x603;
	
	/**更新用户信息*/
	public static final int REFRESH_USER_INFORMATION = 0x604;
	
	/**更改密码*/
	public static final int CHANGE_PASSWORD = 0x605;
	
	/**获取app版本信息*/
	public static final int GET_APP_VERSION = 0x606;
}
