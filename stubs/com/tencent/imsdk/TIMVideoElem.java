// Stand-in for Tencent IM SDK (no server reachable): a video part (local video and snapshot files, length in seconds).
package com.tencent.imsdk;

public class TIMVideoElem extends TIMElem {
	private String videoPath;
	private String snapshotPath;
	private long duration;

	public TIMVideoElem() {
		type = TIMElemType.Video;
	}

	public String getVideoPath() {
		return videoPath;
	}

	public void setVideoPath(String videoPath) {
		this.videoPath = videoPath;
	}

	public String getSnapshotPath() {
		return snapshotPath;
	}

	public void setSnapshotPath(String snapshotPath) {
		this.snapshotPath = snapshotPath;
	}

	public long getDuration() {
		return duration;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}
}
