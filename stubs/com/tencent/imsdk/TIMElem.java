// Stand-in for Tencent IM SDK (no server reachable): one part of a message.
package com.tencent.imsdk;

public class TIMElem {
	protected TIMElemType type = TIMElemType.Invalid;

	public TIMElemType getType() {
		return type;
	}
}
