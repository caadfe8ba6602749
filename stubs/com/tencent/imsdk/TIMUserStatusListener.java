// Stand-in for Tencent IM SDK (no server reachable): told when the user is forced offline or the sign expires (never, in process).
package com.tencent.imsdk;

public interface TIMUserStatusListener {
	void onForceOffline();

	void onUserSigExpired();
}
