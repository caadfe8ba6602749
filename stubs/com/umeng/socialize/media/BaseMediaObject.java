// Stand-in for Umeng share (no share/auth platform reachable): what can be shared: a url with title, thumbnail and description.
package com.umeng.socialize.media;

public abstract class BaseMediaObject {
	protected String mUrl;
	private String title;
	private String description;
	private UMImage thumb;

	protected BaseMediaObject(String url) {
		mUrl = url;
	}

	public String toUrl() {
		return mUrl;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public UMImage getThumbImage() {
		return thumb;
	}

	public void setThumb(UMImage thumb) {
		this.thumb = thumb;
	}
}
