// Stand-in for Tencent IM SDK (no server reachable): how a group's messages are received.
package com.tencent.imsdk;

public enum TIMGroupReceiveMessageOpt {
	ReceiveAndNotify, NotReceive, ReceiveNotNotify
}
