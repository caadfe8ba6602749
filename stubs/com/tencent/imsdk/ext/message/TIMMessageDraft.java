// Stand-in for Tencent IM SDK (no server reachable): an unsent draft of a conversation (its elements and when it was saved).
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMElem;

import java.util.ArrayList;
import java.util.List;

public class TIMMessageDraft {
	private final List<TIMElem> elems = new ArrayList<>();
	private long timestamp = System.currentTimeMillis() / 1000;

	public void addElem(TIMElem elem) {
		if (elem != null) elems.add(elem);
	}

	public List<TIMElem> getElems() {
		return elems;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}
}
