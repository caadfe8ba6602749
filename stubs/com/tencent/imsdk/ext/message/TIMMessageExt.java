// Stand-in for Tencent IM SDK (no server reachable): message helpers (locator, comparison).
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;

public class TIMMessageExt {
	private final TIMMessage msg;

	public TIMMessageExt(TIMMessage msg) {
		this.msg = msg;
	}

	public TIMMessageLocator getMessageLocator() {
		TIMConversation conversation = msg.getConversation();
		return new TIMMessageLocator(conversation == null ? null : conversation.getType(), conversation == null ? null : conversation.getPeer(),
				msg.getMsgUniqueId(), msg.timestamp(), msg.isSelf());
	}

	/** Whether locator names this message. */
	public boolean checkEquals(TIMMessageLocator locator) {
		if (locator == null || locator.getSeq() != msg.getMsgUniqueId()) return false;
		TIMConversation conversation = msg.getConversation();
		return conversation != null && conversation.getType() == locator.getConversationType()
				&& conversation.getPeer().equals(locator.getConversationId());
	}

	public boolean isRead() {
		return msg.isRead();
	}

	public boolean remove() {
		return msg.remove();
	}
}
