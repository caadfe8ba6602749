/*
 * Carries one message: its id, its text content and the sending UserModel, each stored by its
 * setter as given, with no checks.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class UinCircleMessage implements Serializable {
    /**
     * Null until set, so code that reads the sender should check it first.
     */
    private UserModel fromUser;
    private String id;
    private String content;

    public UinCircleMessage() {
    }

    public UserModel getFromUser() {
        return fromUser;
    }

    public void setFromUser(UserModel fromUser) {
        this.fromUser = fromUser;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
