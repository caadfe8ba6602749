// Stand-in for the WeChat voice SDK (no recognition/synthesis service): holds the settings; recognition cannot start here (start answers -1).
package com.qq.wx.voice.recognizer;

import android.content.Context;

public class VoiceRecognizer {
	private static final VoiceRecognizer INSTANCE = new VoiceRecognizer();

	private VoiceRecognizerListener listener;
	private boolean contReco;
	private boolean contRes;
	private int resultType;
	private int silentTime;

	public static VoiceRecognizer shareInstance() {
		return INSTANCE;
	}

	public void setListener(VoiceRecognizerListener listener) {
		this.listener = listener;
	}

	public void setContReco(boolean contReco) {
		this.contReco = contReco;
	}

	public void setContRes(boolean contRes) {
		this.contRes = contRes;
	}

	public void setResultType(int resultType) {
		this.resultType = resultType;
	}

	public void setSilentTime(int silentTime) {
		this.silentTime = silentTime;
	}

	/** Keeps the settings; 0. */
	public int init(Context context, String appId) {
		return 0;
	}

	/** -1: no recognition service is reachable. */
	public int start() {
		return -1;
	}

	public void stop() {
	}

	public void destroy() {
		listener = null;
	}
}
