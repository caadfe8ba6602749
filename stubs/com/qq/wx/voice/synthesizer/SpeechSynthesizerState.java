// Stand-in for the WeChat voice SDK (no recognition/synthesis service): synthesis states.
package com.qq.wx.voice.synthesizer;

public enum SpeechSynthesizerState {
	Start, Complete, Canceled
}
