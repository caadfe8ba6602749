/*
 * Binds one conversation, fetched once in the constructor, to a ChatView and to the two event
 * singletons. start subscribes to both and loads the newest page, and stop unsubscribes. The pair
 * must bracket the screen's life, because the singletons keep every added observer until it is
 * deleted. Sends, drafts and read marks report back through MessageEvent with null, which returns
 * to update as a plain list refresh. A message object is shown only when its conversation's peer
 * and type match this one.
 */
package com.tencent.qcloud.presentation.presenter;

import android.util.Log;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.tencent.imsdk.ext.message.TIMMessageDraft;
import com.tencent.imsdk.ext.message.TIMMessageLocator;
import com.tencent.qcloud.presentation.event.MessageEvent;
import com.tencent.qcloud.presentation.event.RefreshEvent;
import com.tencent.qcloud.presentation.viewfeatures.ChatView;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * One conversation of the chat screen: loads its messages page by page, sends, revokes, keeps the
 * draft and the read mark, and shows the conversation's new messages.
 */
public class ChatPresenter implements Observer {
    private static final String TAG = "ChatPresenter";
    /** messages loaded per page */
    private static final int LAST_MESSAGE_NUM = 20;

    private final ChatView view;
    private final TIMConversation conversation;
    /**
     * Set while a page request is in flight; both callbacks reset it, so a failed load does not
     * block later ones.
     */
    private boolean isGettingMessage = false;

    public ChatPresenter(ChatView view, String identify, TIMConversationType type) {
        this.view = view;
        conversation = TIMManager.getInstance().getConversation(type, identify);
    }

    /**
     * Shows the latest page and the saved draft, then follows the conversation.
     */
    public void start() {
        MessageEvent.getInstance().addObserver(this);
        RefreshEvent.getInstance().addObserver(this);
        getMessage(null);
        TIMConversationExt ext = new TIMConversationExt(conversation);
        if (ext.hasDraft()) {
            view.showDraft(ext.getDraft());
        }
    }

    public void stop() {
        MessageEvent.getInstance().deleteObserver(this);
        RefreshEvent.getInstance().deleteObserver(this);
    }

    /**
     * Loads the page of messages before the given one (the latest page for null).
     */
    public void getMessage(TIMMessage message) {
        // A call made while a page is loading is dropped, not queued, so repeated calls make only
        // one request.
        if (isGettingMessage) return;
        isGettingMessage = true;
        new TIMConversationExt(conversation).getMessage(LAST_MESSAGE_NUM, message, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                isGettingMessage = false;
                Log.e(TAG, "get message error " + code + " " + desc);
            }

            @Override
            public void onSuccess(List<TIMMessage> messages) {
                isGettingMessage = false;
                view.showMessage(messages);
            }
        });
    }

    /**
     * Sends a message: it shows at once (while sending), and the lists refresh when it is sent.
     */
    public void sendMessage(final TIMMessage message) {
        conversation.sendMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                view.onSendMessageFail(code, desc, message);
            }

            @Override
            public void onSuccess(TIMMessage msg) {
                // Null tells every MessageEvent observer to refresh; here it comes back through
                // update as view.showMessage(null).
                MessageEvent.getInstance().onNewMessage(null);
            }
        });
        // Posted right after the send call without waiting for its result, so the message appears
        // at once. update shows it because its conversation matches, and it runs readMessages only
        // when isSelf is false.
        MessageEvent.getInstance().onNewMessage(message);
    }

    /**
     * Sends a message that is not stored (the typing notice).
     */
    public void sendOnlineMessage(TIMMessage message) {
        conversation.sendOnlineMessage(message, new TIMValueCallBack<TIMMessage>() {
            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "send online message error " + code + " " + desc);
            }

            @Override
            public void onSuccess(TIMMessage msg) {
            }
        });
    }

    /**
     * Marks the conversation read up to its last message.
     */
    public void readMessages() {
        // On success a null MessageEvent lets every observer refresh its list.
        new TIMConversationExt(conversation).setReadMessage(null, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                Log.e(TAG, "set read error " + code + " " + desc);
            }

            @Override
            public void onSuccess() {
                MessageEvent.getInstance().onNewMessage(null);
            }
        });
    }

    /**
     * Keeps the unsent input of the conversation; null drops the draft.
     */
    public void saveDraft(TIMMessage message) {
        TIMConversationExt ext = new TIMConversationExt(conversation);
        // The old draft is cleared first, so a null message, or one with no elements, leaves the
        // conversation without a draft.
        ext.setDraft(null);
        if (message != null && message.getElementCount() > 0) {
            TIMMessageDraft draft = new TIMMessageDraft();
            // Copies elements in order; for example, a text element followed by an image element
            // becomes a two-element draft.
            for (int i = 0; i < message.getElementCount(); ++i) {
                draft.addElem(message.getElement(i));
            }
            ext.setDraft(draft);
        }
        // Sent even when nothing was saved, so observers also refresh after a draft is dropped.
        MessageEvent.getInstance().onNewMessage(null);
    }

    public void revokeMessage(final TIMMessage message) {
        new TIMConversationExt(conversation).revokeMessage(message, new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                view.showToast("撤回失败：" + desc);
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    @Override
    public void update(Observable observable, Object data) {
        if (observable instanceof MessageEvent) {
            // Null comes from this presenter's sends, drafts and read marks, or from any other
            // MessageEvent poster; it only refreshes the list.
            if (data == null) {
                view.showMessage((TIMMessage) null);
            } else if (data instanceof TIMMessageLocator) {
                TIMMessageLocator locator = (TIMMessageLocator) data;
                // Both id and type must match, so an id shared by conversations of different types
                // is not taken for this one.
                if (locator.getConversationId().equals(conversation.getPeer())
                        && locator.getConversationType() == conversation.getType()) {
                    view.showRevokeMessage(locator);
                }
            } else if (data instanceof TIMMessage) {
                TIMMessage msg = (TIMMessage) data;
                if (msg.getConversation().getPeer().equals(conversation.getPeer())
                        && msg.getConversation().getType() == conversation.getType()) {
                    view.showMessage(msg);
                    // Incoming messages in the open conversation are marked read at once; messages
                    // whose isSelf is true skip this.
                    if (!msg.isSelf()) {
                        readMessages();
                    }
                }
            }
        } else if (observable instanceof RefreshEvent && data == null) {
            // a full reload; a change of single conversations comes with its messages
            view.clearAllMessage();
            // Reloads the newest page into the emptied list.
            getMessage(null);
        }
    }
}
