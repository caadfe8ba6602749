// Stand-in for Umeng share (no share/auth platform reachable): the platforms the app offers.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
	QQ, QZONE, WEIXIN, WEIXIN_CIRCLE
}
