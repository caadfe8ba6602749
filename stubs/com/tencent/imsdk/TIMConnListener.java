// Stand-in for Tencent IM SDK (no server reachable): connection state listener.
package com.tencent.imsdk;

public interface TIMConnListener {
	void onConnected();

	void onDisconnected(int code, String desc);

	void onWifiNeedAuth(String name);
}
