// Stand-in for Tencent IM SDK (no server reachable): a conversation of one user: the messages sent and received in it (newest last).
package com.tencent.imsdk;

import android.text.TextUtils;

import com.tencent.imsdk.ext.message.TIMMessageDraft;
import com.tencent.imsdk.ext.message.TIMMessageExt;

import java.util.ArrayList;
import java.util.List;

public class TIMConversation {
	private final TIMConversationType type;
	private final String peer;
	private final List<TIMMessage> messages = new ArrayList<>();
	private TIMMessageDraft draft;

	TIMConversation(TIMConversationType type, String peer) {
		this.type = type;
		this.peer = peer;
	}

	public TIMConversationType getType() {
		return type;
	}

	public String getPeer() {
		return peer;
	}

	/** Stores the message as sent by the signed-in user, answers with it and hands it on to the other side. */
	public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callback) {
		String user = TIMManager.getInstance().getLoginUser();
		if (TextUtils.isEmpty(user)) {
			// the message still belongs to this conversation, as a failed one
			if (msg != null) msg.sent(this, "", TIMMessageStatus.SendFail);
			TIMManager.postError(callback, TIMManager.ERR_NOT_LOGGED_IN, "not logged in");
			return;
		}
		if (msg == null || msg.getElementCount() == 0) {
			TIMManager.postError(callback, TIMManager.ERR_INVALID_PARAMETERS, "message has no element");
			return;
		}
		synchronized (this) {
			messages.remove(msg);
			msg.sent(this, user, TIMMessageStatus.SendSucc);
			messages.add(msg);
		}
		TIMManager.post(callback, msg);
		TIMManager.getInstance().conversationChanged(this);
		TIMManager.getInstance().deliver(this, msg);
	}

	/** Sends without storing (online-only notices such as typing). */
	public void sendOnlineMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callback) {
		String user = TIMManager.getInstance().getLoginUser();
		if (TextUtils.isEmpty(user) || msg == null) {
			TIMManager.postError(callback, TextUtils.isEmpty(user) ? TIMManager.ERR_NOT_LOGGED_IN : TIMManager.ERR_INVALID_PARAMETERS, "cannot send");
			return;
		}
		msg.sent(this, user, TIMMessageStatus.SendSucc);
		TIMManager.post(callback, msg);
	}

	/** Up to count messages older than lastMsg (all when it is null), newest first. */
	public synchronized void getMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callback) {
		int end = lastMsg == null ? messages.size() : messages.indexOf(lastMsg);
		if (end < 0) end = messages.size();
		List<TIMMessage> list = new ArrayList<>();
		for (int i = end - 1; i >= 0 && list.size() < count; i--) list.add(messages.get(i));
		TIMManager.post(callback, list);
	}

	public synchronized TIMMessage getLastMsg() {
		for (int i = messages.size() - 1; i >= 0; i--) {
			if (messages.get(i).status() != TIMMessageStatus.HasDeleted) return messages.get(i);
		}
		return null;
	}

	public synchronized long getUnreadMessageNum() {
		long count = 0;
		for (TIMMessage message : messages) if (!message.isRead()) count++;
		return count;
	}

	/** Marks the messages up to lastMsg (all when null) as read. */
	public synchronized void setReadMessage(TIMMessage lastMsg, TIMCallBack callback) {
		int end = lastMsg == null ? messages.size() - 1 : messages.indexOf(lastMsg);
		for (int i = 0; i <= end; i++) messages.get(i).read = true;
		TIMManager.post(callback, 0, null);
	}

	public synchronized void setDraft(TIMMessageDraft draft) {
		this.draft = draft;
	}

	public synchronized TIMMessageDraft getDraft() {
		return draft;
	}

	/** Revokes a message the signed-in user sent here. */
	public void revokeMessage(TIMMessage msg, TIMCallBack callback) {
		synchronized (this) {
			if (msg == null || !messages.contains(msg) || !msg.isSelf()) {
				TIMManager.post(callback, TIMManager.ERR_INVALID_PARAMETERS, "not a message sent here");
				return;
			}
			msg.setStatus(TIMMessageStatus.HasRevoked);
		}
		TIMManager.post(callback, 0, null);
		TIMManager.getInstance().messageRevoked(new TIMMessageExt(msg).getMessageLocator());
		TIMManager.getInstance().conversationChanged(this);
	}

	/** Stores a message that arrived from the other side. */
	synchronized void received(TIMMessage msg) {
		messages.add(msg);
	}

	synchronized boolean removeMessage(TIMMessage msg) {
		return messages.remove(msg);
	}
}
