// Stand-in for Umeng share (no share/auth platform reachable): a video to share (url, title, thumbnail, description).
package com.umeng.socialize.media;

public class UMVideo extends BaseMediaObject {
	public UMVideo(String url) {
		super(url);
	}
}
