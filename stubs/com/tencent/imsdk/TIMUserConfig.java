// Stand-in for Tencent IM SDK (no server reachable): the signed-in user's listeners, handed to TIMManager.setUserConfig.
package com.tencent.imsdk;

public class TIMUserConfig {
	private TIMUserStatusListener userStatusListener;
	private TIMConnListener connectionListener;
	private TIMRefreshListener refreshListener;
	private TIMMessageRevokedListener messageRevokedListener;

	public TIMUserConfig setUserStatusListener(TIMUserStatusListener listener) {
		userStatusListener = listener;
		return this;
	}

	public TIMUserStatusListener getUserStatusListener() {
		return userStatusListener;
	}

	public TIMUserConfig setConnectionListener(TIMConnListener listener) {
		connectionListener = listener;
		return this;
	}

	public TIMConnListener getConnectionListener() {
		return connectionListener;
	}

	public TIMUserConfig setRefreshListener(TIMRefreshListener listener) {
		refreshListener = listener;
		return this;
	}

	public TIMRefreshListener getRefreshListener() {
		return refreshListener;
	}

	public TIMUserConfig setMessageRevokedListener(TIMMessageRevokedListener listener) {
		messageRevokedListener = listener;
		return this;
	}

	public TIMMessageRevokedListener getMessageRevokedListener() {
		return messageRevokedListener;
	}
}
