// Stand-in for Umeng share (no share/auth platform reachable): a web page to share (url, title, thumbnail, description).
package com.umeng.socialize.media;

public class UMWeb extends BaseMediaObject {
	public UMWeb(String url) {
		super(url);
	}
}
