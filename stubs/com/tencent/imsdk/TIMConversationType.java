// Stand-in for Tencent IM SDK (no server reachable): kind of conversation.
package com.tencent.imsdk;

public enum TIMConversationType {
	Invalid, C2C, Group, System
}
