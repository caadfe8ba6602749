package com.telvalor.timutil.model;

import android.text.SpannableStringBuilder;

/**
 * A row of the conversation list.
 */
public abstract class Conversation implements Comparable<Conversation> {

    /** the peer's account or the group's id */
    protected String identify;

    protected String name;

    public String getIdentify() {
        return identify;
    }

    public String getName() {
        return name;
    }

    /** the time of the last message, in seconds */
    public abstract long getLastMessageTime();

    public abstract long getUnreadNum();

    /** the last message (or the draft) as a line with its emoji drawn */
    public abstract SpannableStringBuilder getLastMessageSummary1();

    /** a drawable of the app for a conversation that has no picture */
    public abstract int getAvatar();

    /** the url of the peer's or the group's picture */
    public abstract String getAvatarStr();

    /**
     * Newest conversation first.
     */
    @Override
    public int compareTo(Conversation another) {
        long diff = another.getLastMessageTime() - getLastMessageTime();
        return diff > 0 ? 1 : diff < 0 ? -1 : 0;
    }
}
