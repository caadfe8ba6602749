// Stand-in for the WeChat voice SDK (no recognition/synthesis service): told of recognition events.
package com.qq.wx.voice.recognizer;

public interface VoiceRecognizerListener {
	void onGetResult(VoiceRecognizerResult result);

	void onGetVoiceRecordState(VoiceRecordState state);

	void onGetVoicePackage(byte[] data, String sessionId);

	void onVolumeChanged(int volume);

	void onGetError(int errorCode);
}
