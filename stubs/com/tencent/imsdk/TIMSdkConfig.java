// Stand-in for Tencent IM SDK (no server reachable): settings given to TIMManager.init.
package com.tencent.imsdk;

public class TIMSdkConfig {
	private final int sdkAppId;
	private TIMLogLevel logLevel = TIMLogLevel.DEBUG;

	public TIMSdkConfig(int sdkAppId) {
		this.sdkAppId = sdkAppId;
	}

	public int getSdkAppId() {
		return sdkAppId;
	}

	public TIMSdkConfig setLogLevel(TIMLogLevel logLevel) {
		this.logLevel = logLevel;
		return this;
	}

	public TIMLogLevel getLogLevel() {
		return logLevel;
	}
}
