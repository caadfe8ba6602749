/*
 * Adapts one IM conversation to a row of the list. The constructor fixes the name once: for a
 * group, from the app's stored circle or else the cached group name; for a peer, from the app's
 * user info. Time, unread count and the summary line are read from the conversation each time they
 * are asked for. A kept draft both moves the row up by its time and replaces the last message in
 * the summary.
 */
package com.telvalor.timutil.model;

import android.text.SpannableStringBuilder;

import com.dallavex.bean.GroupDao;
import com.dallavex.bean.UserInfo;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.tencent.imsdk.ext.message.TIMMessageDraft;
import com.yc.everydaymeeting.DemoHelper;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;


/**
 * An IM conversation, one-to-one or of a group, in the conversation list.
 */
public class NomalConversation extends Conversation {

    private final TIMConversation conversation;

    public NomalConversation(TIMConversation conversation) {
        this.conversation = conversation;
        // The peer is an account for a one-to-one chat and a group id for a group.
        identify = conversation.getPeer();
        if (conversation.getType() == TIMConversationType.Group) {
            com.dallavex.bean.GroupInfo group = findGroup();
            // GroupInfo gives back the id itself when it has no name, so the name is always
            // filled.
            name = group != null && group.getName() != null ? group.getName() : GroupInfo.getInstance().getGroupName(identify);
        } else {
            UserInfo user = DemoHelper.getInstance().getUserInfoNew(identify);
            // An empty or missing nickname falls back to the account.
            name = user.getNickName() != null && !user.getNickName().isEmpty() ? user.getNickName() : identify;
        }
    }

    /**
     * The app's stored circle of this group, by the group's name or by its IM id.
     */
    private com.dallavex.bean.GroupInfo findGroup() {
        com.dallavex.bean.GroupInfo group = GroupDao.queryGroup(identify);
        // The second lookup runs only when the first finds nothing.
        return group != null ? group : GroupDao.queryGroupByTx(identify);
    }

    public TIMConversationType getType() {
        return conversation.getType();
    }


    @Override
    public long getLastMessageTime() {
        TIMConversationExt ext = new TIMConversationExt(conversation);
        TIMMessage last = ext.getLastMsg();
        // A conversation with no message and no draft gets 0, so it sorts after all others.
        long time = last == null ? 0 : last.timestamp();
        // A newer draft moves the row up: a last message at 1000 and a draft at 1200 give 1200.
        if (ext.hasDraft() && ext.getDraft().getTimestamp() > time) {
            time = ext.getDraft().getTimestamp();
        }
        return time;
    }

    @Override
    public long getUnreadNum() {
        return new TIMConversationExt(conversation).getUnreadMessageNum();
    }

    /**
     * "[草稿]" and the draft when one is kept, else the last message's summary.
     */
    @Override
    public SpannableStringBuilder getLastMessageSummary1() {
        TIMConversationExt ext = new TIMConversationExt(conversation);
        // A kept draft is shown in place of the last message, whatever their times.
        if (ext.hasDraft()) {
            TIMMessageDraft draft = ext.getDraft();
            SpannableStringBuilder builder = new SpannableStringBuilder("[草稿]");
            builder.append(TextMessage.getString(draft.getElems(), MyApplication.getContext()));
            return builder;
        }
        Message last = MessageFactory.getMessage(ext.getLastMsg());
        // An empty line is shown when there is no last message or its kind has no Message class.
        return last == null ? new SpannableStringBuilder() : last.getSummary1();
    }

    @Override
    public int getAvatar() {
        return R.drawable.logo;
    }

    @Override
    public String getAvatarStr() {
        if (conversation.getType() == TIMConversationType.Group) {
            com.dallavex.bean.GroupInfo group = findGroup();
            // A group with no stored circle has no picture URL, so this returns null.
            return group == null ? null : group.getIcon();
        }
        return DemoHelper.getInstance().getUserInfoNew(identify).getIcon();
    }
}
