/*
 * Serializable comment record holding the text, time, id, a favour count and the UserModel that
 * wrote it, with one getter and one setter per field.
 */
package com.yc.everydaymeeting.model;

import com.telvalor.bean.UserModel;

import java.io.Serializable;

public class UinMeetingsComment implements Serializable {
    /**
     * The comment time is kept exactly as received, unparsed.
     */
    private String commentTime;
    private String content;
    /**
     * The favour count is text, so incrementing it means parsing, adding and converting back. A
     * null value fails that parsing.
     */
    private String favourCount;
    private String id;
    private UserModel user;

    public UinMeetingsComment() {
    }

    public String getCommentTime() {
        return commentTime;
    }

    public void setCommentTime(String commentTime) {
        this.commentTime = commentTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getFavourCount() {
        return favourCount;
    }

    public void setFavourCount(String favourCount) {
        this.favourCount = favourCount;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public UserModel getUser() {
        return user;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }
}
