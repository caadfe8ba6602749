// Stand-in for the WeChat voice SDK (no recognition/synthesis service): recognised text.
package com.qq.wx.voice.recognizer;

public class VoiceRecognizerResult {
	public String text = "";
	public boolean isEnd;
	public boolean isAllEnd;
}
