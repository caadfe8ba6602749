// Stand-in for the WeChat voice SDK (no recognition/synthesis service): holds the settings; synthesis cannot start here (start answers -1).
package com.qq.wx.voice.synthesizer;

import android.content.Context;

public class SpeechSynthesizer {
	private static final SpeechSynthesizer INSTANCE = new SpeechSynthesizer();

	private SpeechSynthesizerListener listener;
	private float volume = 1;
	private boolean openLogCat;
	private int format;

	public static SpeechSynthesizer shareInstance() {
		return INSTANCE;
	}

	public void setListener(SpeechSynthesizerListener listener) {
		this.listener = listener;
	}

	public void setVolume(float volume) {
		this.volume = volume;
	}

	public void setFormat(int format) {
		this.format = format;
	}

	public void setOpenLogCat(boolean openLogCat) {
		this.openLogCat = openLogCat;
	}

	/** Keeps the settings; 0. */
	public int init(Context context, String appId) {
		return 0;
	}

	/** -1: no synthesis service is reachable. */
	public int start(String text) {
		return -1;
	}

	public void cancel() {
	}

	public void destroy() {
		listener = null;
	}
}
