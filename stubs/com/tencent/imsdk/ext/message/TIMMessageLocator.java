// Stand-in for Tencent IM SDK (no server reachable): identifies a message (its conversation and sequence).
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMConversationType;

public class TIMMessageLocator {
	private final TIMConversationType conversationType;
	private final String conversationId;
	private final long seq;
	private final long timestamp;
	private final boolean self;

	public TIMMessageLocator(TIMConversationType conversationType, String conversationId, long seq, long timestamp, boolean self) {
		this.conversationType = conversationType;
		this.conversationId = conversationId;
		this.seq = seq;
		this.timestamp = timestamp;
		this.self = self;
	}

	public TIMConversationType getConversationType() {
		return conversationType;
	}

	public String getConversationId() {
		return conversationId;
	}

	public long getSeq() {
		return seq;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public boolean isSelf() {
		return self;
	}
}
