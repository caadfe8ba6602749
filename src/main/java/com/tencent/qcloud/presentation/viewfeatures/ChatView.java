package com.tencent.qcloud.presentation.viewfeatures;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.message.TIMMessageDraft;
import com.tencent.imsdk.ext.message.TIMMessageLocator;

import java.util.List;

/**
 * The chat screen as ChatPresenter and ChatInput drive it.
 */
public interface ChatView {

    /** a new message of the conversation; null only refreshes the list */
    void showMessage(TIMMessage message);

    /** a page of older messages, newest first */
    void showMessage(List<TIMMessage> messages);

    /** "@" was typed at this index of the input (to choose a group member) */
    void showAtMessage(int start);

    void showRevokeMessage(TIMMessageLocator timMessageLocator);

    void clearAllMessage();

    void onSendMessageSuccess(TIMMessage message);

    void onSendMessageFail(int code, String desc, TIMMessage message);

    void sendText();

    void sendImage();

    void sendPhoto();

    void startSendVoice();

    void endSendVoice();

    void cancelSendVoice();

    void sendFile();

    void sendVideo(String fileName);

    /** the user is typing */
    void sending();

    void showDraft(TIMMessageDraft draft);

    void videoAction();

    void showToast(String msg);
}
