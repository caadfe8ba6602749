package com.telvalor.timutil.model;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.RelativeLayout;

import com.dallavex.bean.UserInfo;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.ext.message.TIMMessageExt;
import com.telvalor.timutil.ChatAdapter;
import com.telvalor.timutil.TimeUtil;
import com.yc.everydaymeeting.DemoHelper;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;

/**
 * One chat message as the chat list shows it; a subclass per kind of content.
 */
public abstract class Message {

    TIMMessage message;

    /** show the time above this message */
    private boolean hasTime;

    /** a note under the message, e.g. why sending failed */
    private String desc;

    public TIMMessage getMessage() {
        return message;
    }

    /**
     * Draws the message into a row of the chat list.
     */
    public abstract void showMessage(ChatAdapter.ViewHolder viewHolder, Context context);

    /**
     * Shows the row's side for the sender (with avatar, and the sender's name in a group), the
     * time and the note, and returns the empty bubble to draw the content into.
     */
    public RelativeLayout getBubbleView(ChatAdapter.ViewHolder viewHolder) {
        viewHolder.systemMessage.setVisibility(hasTime ? View.VISIBLE : View.GONE);
        viewHolder.systemMessage.setText(TimeUtil.getTimeStr(message.timestamp()));
        showDesc(viewHolder);
        if (message.isSelf()) {
            viewHolder.leftPanel.setVisibility(View.GONE);
            viewHolder.rightPanel.setVisibility(View.VISIBLE);
            MyUtil.loadImageDymic(LoginInformation.getInstance().getUser().getIcon(), viewHolder.rightAvatar, 1);
            return viewHolder.rightMessage;
        } else {
            viewHolder.leftPanel.setVisibility(View.VISIBLE);
            viewHolder.rightPanel.setVisibility(View.GONE);
            UserInfo sender = DemoHelper.getInstance().getUserInfoNew(getSender());
            MyUtil.loadImageDymic(sender.getIcon(), viewHolder.leftAvatar, 1);
            if (message.getConversation().getType() == TIMConversationType.Group) {
                viewHolder.sender.setVisibility(View.VISIBLE);
                String name = sender.getNickName();
                viewHolder.sender.setText(name == null || name.isEmpty() ? getSender() : name);
            } else {
                viewHolder.sender.setVisibility(View.GONE);
            }
            return viewHolder.leftMessage;
        }
    }

    /**
     * Sets the sender side's bubble background.
     */
    void setBubbleBackground(ChatAdapter.ViewHolder viewHolder, Context context) {
        if (isSelf()) {
            viewHolder.rightMessage.setBackground(ContextCompat.getDrawable(context, R.drawable.icon_bubble_right));
        } else {
            viewHolder.leftMessage.setBackground(ContextCompat.getDrawable(context, com.necer.ncalendar.R.drawable.ease_chatfrom_bg));
        }
    }

    /**
     * Empties the bubble before it is drawn again.
     */
    public void clearView(ChatAdapter.ViewHolder viewHolder) {
        getBubbleView(viewHolder).removeAllViews();
        getBubbleView(viewHolder).setOnClickListener(null);
    }

    /**
     * Sending: a spinner; failed: the error mark; sent: neither.
     */
    public void showStatus(ChatAdapter.ViewHolder viewHolder) {
        switch (message.status()) {
            case Sending:
                viewHolder.error.setVisibility(View.GONE);
                viewHolder.sending.setVisibility(View.VISIBLE);
                break;
            case SendFail:
                viewHolder.error.setVisibility(View.VISIBLE);
                viewHolder.sending.setVisibility(View.GONE);
                break;
            default:
                viewHolder.error.setVisibility(View.GONE);
                viewHolder.sending.setVisibility(View.GONE);
                break;
        }
    }

    private void showDesc(ChatAdapter.ViewHolder viewHolder) {
        if (desc == null || desc.isEmpty()) {
            viewHolder.rightDesc.setVisibility(View.GONE);
        } else {
            viewHolder.rightDesc.setVisibility(View.VISIBLE);
            viewHolder.rightDesc.setText(desc);
        }
    }

    /**
     * A revoked message shows only the revoke note; returns whether it is revoked.
     */
    public boolean checkRevoke(ChatAdapter.ViewHolder viewHolder) {
        if (message.status() != TIMMessageStatus.HasRevoked) return false;
        viewHolder.leftPanel.setVisibility(View.GONE);
        viewHolder.rightPanel.setVisibility(View.GONE);
        viewHolder.systemMessage.setVisibility(View.VISIBLE);
        viewHolder.systemMessage.setText(getRevokeSummary());
        return true;
    }

    /**
     * "… 撤回了一条消息" for a revoked message, else null.
     */
    public String getRevokeSummary() {
        if (message.status() != TIMMessageStatus.HasRevoked) return null;
        if (isSelf()) return "你撤回了一条消息";
        UserInfo sender = DemoHelper.getInstance().getUserInfoNew(getSender());
        String name = sender.getNickName();
        return (name == null || name.isEmpty() ? getSender() : name) + "撤回了一条消息";
    }

    public boolean isSelf() {
        return message.isSelf();
    }

    public boolean isSendFail() {
        return message.status() == TIMMessageStatus.SendFail;
    }

    /**
     * Deletes the message from the conversation.
     */
    public void remove() {
        new TIMMessageExt(message).remove();
    }

    public String getSender() {
        return message.getSender() == null ? "" : message.getSender();
    }

    /**
     * The time shows when this message is more than 5 minutes after the one before it; the first
     * message (null) shows none.
     */
    public void setHasTime(TIMMessage message) {
        if (message == null) {
            hasTime = false;
            return;
        }
        hasTime = this.message.timestamp() - message.timestamp() > 300;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * The revoke note of a revoked message, else the given text.
     */
    String summary(String text) {
        String revokeSummary = getRevokeSummary();
        return revokeSummary != null ? revokeSummary : text;
    }

    /** the message as one line of text (conversation list, notification, copy) */
    public abstract String getSummary();

    /** the summary with its emoji drawn */
    public SpannableStringBuilder getSummary1() {
        return new SpannableStringBuilder(getSummary());
    }

    /** saves the message's file to the phone; nothing for a message without one */
    public void save() {
    }
}
