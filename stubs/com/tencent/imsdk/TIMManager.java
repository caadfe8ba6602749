// Stand-in for Tencent IM SDK (no server reachable): keeps each signed-in user's conversations and messages in this process.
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
		synchronized (this) {
			loginUser = identifier;
		}
		post(callback, 0, null);
		final TIMConnListener connListener = userConfig.getConnectionListener();
		if (connListener != null) MAIN.post(connListener::onConnected);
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
		Map<String, TIMConversation> conversations = conversations();
		String key = type + "/" + peer;
		TIMConversation conversation = conversations.get(key);
		if (conversation == null) {
			conversation = new TIMConversation(type, peer);
			conversations.put(key, conversation);
		}
		return conversation;
	}

	/** The signed-in user's conversations that hold messages. */
	public synchronized List<TIMConversation> getConversationList() {
		List<TIMConversation> list = new ArrayList<>();
		for (TIMConversation conversation : conversations().values()) {
			if (conversation.getLastMsg() != null) list.add(conversation);
		}
		return list;
	}

	public List<TIMConversation> getConversionList() {
		return getConversationList();
	}

	public synchronized boolean deleteConversation(TIMConversationType type, String peer) {
		return conversations().remove(type + "/" + peer) != null;
	}

	public void addMessageListener(TIMMessageListener listener) {
		if (listener != null && !messageListeners.contains(listener)) messageListeners.add(listener);
	}

	public void removeMessageListener(TIMMessageListener listener) {
		messageListeners.remove(listener);
	}

	private Map<String, TIMConversation> conversations() {
		Map<String, TIMConversation> conversations = store.get(loginUser);
		if (conversations == null) {
			conversations = new LinkedHashMap<>();
			store.put(loginUser, conversations);
		}
		return conversations;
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
