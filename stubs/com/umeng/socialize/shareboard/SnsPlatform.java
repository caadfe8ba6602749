// Stand-in for Umeng share (no share/auth platform reachable): one entry of the share board: a platform, or an app button named by keyword.
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SnsPlatform {
	public String mKeyword;
	public String mShowWord;
	public String mIcon;
	public String mGrayIcon;
	public SHARE_MEDIA mPlatform;
}
