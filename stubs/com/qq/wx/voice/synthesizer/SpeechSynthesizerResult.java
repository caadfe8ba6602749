// Stand-in for the WeChat voice SDK (no recognition/synthesis service): synthesised speech (wave data).
package com.qq.wx.voice.synthesizer;

public class SpeechSynthesizerResult {
	public byte[] speech;
}
