// Stand-in for Tencent IM SDK (no server reachable): conversation helpers: history, unread count, read mark, draft, revoke.
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.List;

public class TIMConversationExt {
	private final TIMConversation conversation;

	public TIMConversationExt(TIMConversation conversation) {
		this.conversation = conversation;
	}

	/** Up to count messages older than lastMsg (all when null), newest first. */
	public void getMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callback) {
		conversation.getMessage(count, lastMsg, callback);
	}

	/** The same history: every message here is local. */
	public void getLocalMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callback) {
		conversation.getMessage(count, lastMsg, callback);
	}

	public TIMMessage getLastMsg() {
		return conversation.getLastMsg();
	}

	public long getUnreadMessageNum() {
		return conversation.getUnreadMessageNum();
	}

	public void setReadMessage(TIMMessage lastMsg, TIMCallBack callback) {
		conversation.setReadMessage(lastMsg, callback);
	}

	/** A null draft clears it. */
	public void setDraft(TIMMessageDraft draft) {
		conversation.setDraft(draft);
	}

	public TIMMessageDraft getDraft() {
		return conversation.getDraft();
	}

	public boolean hasDraft() {
		return conversation.getDraft() != null;
	}

	public void revokeMessage(TIMMessage msg, TIMCallBack callback) {
		conversation.revokeMessage(msg, callback);
	}
}
