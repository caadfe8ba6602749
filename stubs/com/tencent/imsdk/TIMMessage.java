// Stand-in for Tencent IM SDK (no server reachable): a message: its elements, sender, time and state.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class TIMMessage {
	private static final AtomicLong SEQ = new AtomicLong();

	private final List<TIMElem> elems = new ArrayList<>();
	private final long uniqueId;
	/** what the other side received of this message */
	private final List<TIMMessage> copies = new ArrayList<>();
	private TIMConversation conversation;
	private String sender = "";
	private long timestamp = System.currentTimeMillis() / 1000;
	private TIMMessageStatus status = TIMMessageStatus.Sending;
	boolean read = true;

	public TIMMessage() {
		this(SEQ.incrementAndGet());
	}

	private TIMMessage(long uniqueId) {
		this.uniqueId = uniqueId;
	}

	/** 0 when added, 1 for a null element. */
	public int addElement(TIMElem elem) {
		if (elem == null) return 1;
		elems.add(elem);
		return 0;
	}

	/** null when i is out of range */
	public TIMElem getElement(int i) {
		return i >= 0 && i < elems.size() ? elems.get(i) : null;
	}

	public int getElementCount() {
		return elems.size();
	}

	/** Takes the elements of src (to send them again elsewhere). */
	public boolean copyFrom(TIMMessage src) {
		if (src == null) return false;
		elems.clear();
		elems.addAll(src.elems);
		return true;
	}

	public TIMConversation getConversation() {
		return conversation;
	}

	public String getSender() {
		return sender;
	}

	/** Whether the signed-in user sent it. */
	public boolean isSelf() {
		return sender.equals(TIMManager.getInstance().getLoginUser());
	}

	public boolean isRead() {
		return read;
	}

	/** seconds */
	public long timestamp() {
		return timestamp;
	}

	public String getMsgId() {
		return String.valueOf(uniqueId);
	}

	public long getMsgUniqueId() {
		return uniqueId;
	}

	public TIMMessageStatus status() {
		return status;
	}

	/** No group has receive settings here, so every group notifies. */
	public TIMGroupReceiveMessageOpt getRecvFlag() {
		return TIMGroupReceiveMessageOpt.ReceiveAndNotify;
	}

	/** Deletes the message from its conversation. */
	public boolean remove() {
		status = TIMMessageStatus.HasDeleted;
		return conversation != null && conversation.removeMessage(this);
	}

	void sent(TIMConversation conversation, String sender, TIMMessageStatus status) {
		this.conversation = conversation;
		this.sender = sender;
		this.timestamp = System.currentTimeMillis() / 1000;
		this.status = status;
	}

	/** The copy user receives in conversation: the same id, sender, time and elements; unread unless user sent it. */
	synchronized TIMMessage receivedIn(TIMConversation conversation, String user) {
		TIMMessage copy = new TIMMessage(uniqueId);
		copy.elems.addAll(elems);
		copy.conversation = conversation;
		copy.sender = sender;
		copy.timestamp = timestamp;
		copy.status = status == TIMMessageStatus.HasRevoked ? status : TIMMessageStatus.SendSucc;
		copy.read = sender.equals(user);
		copies.add(copy);
		return copy;
	}

	/** The state on each side (a revoked message is revoked where it was received too). */
	synchronized void setStatus(TIMMessageStatus status) {
		this.status = status;
		for (TIMMessage copy : copies) copy.status = status;
	}
}
