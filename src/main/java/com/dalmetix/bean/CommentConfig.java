package com.dalmetix.bean;

import com.telvalor.bean.UserModel;

/**
 * Where a comment being typed goes: the item (circlePosition) and, for a reply, the comment
 * replied to (commentPosition) and its author (replyUser).
 */
public class CommentConfig {
    public enum Type {
        PUBLIC, REPLY
    }

    public int circlePosition;
    public int commentPosition;
    public Type commentType;
    public UserModel replyUser;
    public String parantId;
}
