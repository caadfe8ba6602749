// Stand-in for GSYVideoPlayer (not served): debug log.
package com.shuyu.gsyvideoplayer.utils;

import android.util.Log;

public class Debuger {
	public static void printfLog(String log) {
		Log.d("GSYVideoPlayer", log);
	}
}
