// Stand-in for Umeng share (no share/auth platform reachable): music to share (url, target url, title, thumbnail, description).
package com.umeng.socialize.media;

public class UMusic extends BaseMediaObject {
	private String targetUrl;

	public UMusic(String url) {
		super(url);
	}

	public void setmTargetUrl(String targetUrl) {
		this.targetUrl = targetUrl;
	}

	public String getmTargetUrl() {
		return targetUrl;
	}
}
