// Stand-in for Tencent IM SDK (no server reachable): a voice clip part (a local file and its length in seconds).
package com.tencent.imsdk;

public class TIMSoundElem extends TIMElem {
	private String path;
	private long duration;

	public TIMSoundElem() {
		type = TIMElemType.Sound;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public long getDuration() {
		return duration;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	/** Copies the clip to path. */
	public void getSoundToFile(String path, TIMCallBack callback) {
		TIMFileElem.copy(this.path, path, callback);
	}
}
