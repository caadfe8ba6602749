// Stand-in for Tencent IM SDK (no server reachable): told when a message is revoked.
package com.tencent.imsdk;

import com.tencent.imsdk.ext.message.TIMMessageLocator;

public interface TIMMessageRevokedListener {
	void onMessageRevoked(TIMMessageLocator locator);
}
