// Stand-in for the WeChat voice SDK (no recognition/synthesis service): told of synthesis events.
package com.qq.wx.voice.synthesizer;

public interface SpeechSynthesizerListener {
	void onGetResult(SpeechSynthesizerResult result);

	void onGetVoiceRecordState(SpeechSynthesizerState state);

	void onGetError(int errorCode);
}
