// Stand-in for Umeng share (no share/auth platform reachable): told which share board entry was chosen (share_media is null for app buttons).
package com.umeng.socialize.utils;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

public interface ShareBoardlistener {
	void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media);
}
