// Stand-in for Tencent IM SDK (no server reachable): the chat service for the users of this process: keeps each user's
// conversations and messages in memory, and hands a message sent to a user or a group on to the other side here.
package com.tencent.imsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.imsdk.ext.message.TIMMessageLocator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class TIMManager {
	/** error codes given to callbacks */
	public static final int ERR_INVALID_PARAMETERS = 6017;
	public static final int ERR_NOT_LOGGED_IN = 6014;

	private static final TIMManager INSTANCE = new TIMManager();
	private static final Handler MAIN = new Handler(Looper.getMainLooper());

	private TIMSdkConfig sdkConfig;
	private TIMUserConfig userConfig = new TIMUserConfig();
	private String loginUser = "";
	/** user -> "type/peer" -> conversation */
	private final Map<String, Map<String, TIMConversation>> store = new HashMap<>();
	/** group -> its messages as sent, oldest first (a member's conversation of the group starts with copies of them) */
	private final Map<String, List<TIMMessage>> groups = new HashMap<>();
	/** user -> messages that arrived while the user was signed out, told to the listeners at the next login */
	private final Map<String, List<TIMMessage>> arrived = new HashMap<>();
	private final List<TIMMessageListener> messageListeners = new CopyOnWriteArrayList<>();

	public static TIMManager getInstance() {
		return INSTANCE;
	}

	public boolean init(Context context, TIMSdkConfig config) {
		sdkConfig = config;
		return true;
	}

	public TIMSdkConfig getSdkConfig() {
		return sdkConfig;
	}

	public String getVersion() {
		return "in-process 1.0";
	}

	public void setUserConfig(TIMUserConfig config) {
		userConfig = config == null ? new TIMUserConfig() : config;
	}

	public TIMUserConfig getUserConfig() {
		return userConfig;
	}

	/** Signs the user in to the in-process store (no server checks the sign). */
	public void login(String identifier, String userSig, TIMCallBack callback) {
		if (TextUtils.isEmpty(identifier)) {
			post(callback, ERR_INVALID_PARAMETERS, "identifier is empty");
			return;
		}
		List<TIMMessage> waiting;
		synchronized (this) {
			loginUser = identifier;
			waiting = arrived.remove(identifier);
		}
		post(callback, 0, null);
		final TIMConnListener connListener = userConfig.getConnectionListener();
		if (connListener != null) MAIN.post(connListener::onConnected);
		if (waiting != null) newMessages(waiting);
	}

	public void logout(TIMCallBack callback) {
		synchronized (this) {
			loginUser = "";
		}
		post(callback, 0, null);
	}

	public synchronized String getLoginUser() {
		return loginUser;
	}

	/** The signed-in user's conversation with peer, made on first use. */
	public synchronized TIMConversation getConversation(TIMConversationType type, String peer) {
		return conversation(loginUser, type, peer);
	}

	/** The user's conversation with peer, made on first use (a group's with the messages the group has had). */
	private TIMConversation conversation(String user, TIMConversationType type, String peer) {
		Map<String, TIMConversation> conversations = conversations(user);
		String key = type + "/" + peer;
		TIMConversation conversation = conversations.get(key);
		if (conversation == null) {
			conversation = new TIMConversation(type, peer);
			conversations.put(key, conversation);
			if (type == TIMConversationType.Group && groups.containsKey(peer)) {
				for (TIMMessage msg : groups.get(peer)) conversation.received(msg.receivedIn(conversation, user));
			}
		}
		return conversation;
	}

	/** The signed-in user's conversations that hold messages. */
	public synchronized List<TIMConversation> getConversationList() {
		List<TIMConversation> list = new ArrayList<>();
		for (TIMConversation conversation : conversations(loginUser).values()) {
			if (conversation.getLastMsg() != null) list.add(conversation);
		}
		return list;
	}

	public List<TIMConversation> getConversionList() {
		return getConversationList();
	}

	public synchronized boolean deleteConversation(TIMConversationType type, String peer) {
		return conversations(loginUser).remove(type + "/" + peer) != null;
	}

	public void addMessageListener(TIMMessageListener listener) {
		if (listener != null && !messageListeners.contains(listener)) messageListeners.add(listener);
	}

	public void removeMessageListener(TIMMessageListener listener) {
		messageListeners.remove(listener);
	}

	private Map<String, TIMConversation> conversations(String user) {
		Map<String, TIMConversation> conversations = store.get(user);
		if (conversations == null) {
			conversations = new LinkedHashMap<>();
			store.put(user, conversations);
		}
		return conversations;
	}

	/**
	 * Hands a message sent in conversation on to its other side, as a copy not yet read: the peer's conversation with
	 * the sender, or the conversation of the group of each other user who has it. The listeners hear of it now when
	 * that user is signed in, else at the user's next login.
	 */
	void deliver(TIMConversation conversation, TIMMessage msg) {
		List<TIMMessage> now = new ArrayList<>();
		synchronized (this) {
			String sender = msg.getSender();
			Map<String, TIMConversation> to = new LinkedHashMap<>();
			if (conversation.getType() == TIMConversationType.Group) {
				List<TIMMessage> history = groups.get(conversation.getPeer());
				if (history == null) {
					history = new ArrayList<>();
					groups.put(conversation.getPeer(), history);
				}
				history.add(msg);
				String key = conversation.getType() + "/" + conversation.getPeer();
				for (Map.Entry<String, Map<String, TIMConversation>> user : store.entrySet()) {
					if (!user.getKey().equals(sender) && user.getValue().containsKey(key)) to.put(user.getKey(), user.getValue().get(key));
				}
			} else if (conversation.getType() == TIMConversationType.C2C && !conversation.getPeer().equals(sender)) {
				to.put(conversation.getPeer(), conversation(conversation.getPeer(), TIMConversationType.C2C, sender));
			}
			for (Map.Entry<String, TIMConversation> user : to.entrySet()) {
				TIMMessage copy = msg.receivedIn(user.getValue(), user.getKey());
				user.getValue().received(copy);
				if (user.getKey().equals(loginUser)) {
					now.add(copy);
				} else {
					List<TIMMessage> waiting = arrived.get(user.getKey());
					if (waiting == null) {
						waiting = new ArrayList<>();
						arrived.put(user.getKey(), waiting);
					}
					waiting.add(copy);
				}
			}
		}
		if (!now.isEmpty()) newMessages(now);
	}

	/** Tells the message listeners of new messages, in order until one answers true. */
	private void newMessages(final List<TIMMessage> msgs) {
		MAIN.post(() -> {
			for (TIMMessageListener listener : messageListeners) {
				if (listener.onNewMessages(msgs)) break;
			}
		});
	}

	/** Tells the refresh listener that a conversation's messages changed. */
	void conversationChanged(final TIMConversation conversation) {
		final TIMRefreshListener listener = userConfig.getRefreshListener();
		if (listener != null) MAIN.post(() -> listener.onRefreshConversation(Collections.singletonList(conversation)));
	}

	void messageRevoked(final TIMMessageLocator locator) {
		final TIMMessageRevokedListener listener = userConfig.getMessageRevokedListener();
		if (listener != null) MAIN.post(() -> listener.onMessageRevoked(locator));
	}

	/** onSuccess when code is 0, else onError; on the main thread. */
	public static void post(final TIMCallBack callback, final int code, final String desc) {
		if (callback == null) return;
		MAIN.post(() -> {
			if (code == 0) callback.onSuccess();
			else callback.onError(code, desc);
		});
	}

	public static <T> void post(final TIMValueCallBack<T> callback, final T value) {
		if (callback != null) MAIN.post(() -> callback.onSuccess(value));
	}

	public static <T> void postError(final TIMValueCallBack<T> callback, final int code, final String desc) {
		if (callback != null) MAIN.post(() -> callback.onError(code, desc));
	}
}
