package com.telvalor.bean;

import java.io.Serializable;

public class UinCircleMessage implements Serializable {
    private String fromUser;
    private String id;

    public UinCircleMessage() {
    }

    public String getFromUser() {
        return fromUser;
    }

    public void setFromUser(String fromUser) {
        this.fromUser = fromUser;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
