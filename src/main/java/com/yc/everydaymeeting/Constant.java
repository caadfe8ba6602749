/*
 * Compile-time string constants shared across the app: app keys for the social platforms, a
 * default share title, text, link and image, help messages, and names for account events and
 * special list entries.
 */
package com.yc.everydaymeeting;

public class Constant {

	// 微信开放平台和商户约定的密钥
	public static final String wx_apps = "YOUR_WX_APP_SECRET";
	// 微信开放平台审核通过的应用APPID
	public static final String wx_appid = "YOUR_WX_APP_ID";

	public static final String SINA_APP_ID = "YOUR_SINA_APP_ID";
	public static final String SINA_APP_KEY = "YOUR_SINA_APP_KEY";
	public static final String DESCRIPTOR = "com.umeng.share";

	public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
	public static final String QQ_APP_KEY = "YOUR_QQ_APP_KEY";

	public static final String SOCIAL_TITLE = "友盟社会化组件帮助应用快速整合分享功能";
	public static final String SOCIAL_CONTENT = "友盟社会化组件（SDK）让移动应用快速整合社交分享功能，我们简化了社交平台的接入，为开发者提供坚实的基础服务：（一）支持各大主流社交平台，（二）支持图片、文字、gif动图、音频、视频；@好友，关注官方微博等功能（三）提供详尽的后台用户社交行为分析。http://www.umeng.com/social";
	public static final String SOCIAL_LINK = "http://www.umeng.com/social";
	public static final String SOCIAL_IMAGE = "http://www.umeng.com/images/pic/banner_module_social.png";

	private static final String TIPS = "请移步官方网站 ";
	private static final String END_TIPS = ", 查看相关说明.";
	/**
	 * Built once when the class loads, by joining TIPS, a help page address and END_TIPS; TIPS and
	 * END_TIPS are private and exist only to build these two messages.
	 */
	public static final String TENCENT_OPEN_URL = TIPS
			+ "http://wiki.connect.qq.com/android_sdk使用说明" + END_TIPS;
	public static final String PERMISSION_URL = TIPS
			+ "http://wiki.connect.qq.com/openapi权限申请" + END_TIPS;


	public static final String New_MESSAGE = "new_message";
	//事件通知
	public static final String ACTION_GROUP_CHANAGED = "action_group_changed";
	public static final String ACTION_CONTACT_CHANAGED = "action_contact_changed";
	public static final String ACCOUNT_REMOVED = "account_removed";
	/**
	 * Account state names; the value of ACCOUNT_CONFLICT does not follow its name, so compare
	 * against the constant rather than a typed-in string.
	 */
	public static final String ACCOUNT_CONFLICT = "conflict";
	public static final String ACCOUNT_FORBIDDEN = "user_forbidden";
	/**
	 * These keys all start with item_ and name the chat room, robot, new-friends and group
	 * entries.
	 */
	public static final String CHAT_ROOM = "item_chatroom";
	public static final String CHAT_ROBOT = "item_robots";
	public static final String NEW_FRIENDS_USERNAME = "item_new_friends";
	public static final String GROUP_USERNAME = "item_groups";
	public static final String MESSAGE_ATTR_ROBOT_MSGTYPE = "msgtype";

}
