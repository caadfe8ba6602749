// Stand-in for Tencent IM SDK (no server reachable): a message's state.
package com.tencent.imsdk;

public enum TIMMessageStatus {
	Sending, SendSucc, SendFail, HasDeleted, HasRevoked
}
