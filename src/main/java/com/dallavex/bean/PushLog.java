package com.dallavex.bean;

import java.io.Serializable;

/**
 * A push message already handled, stored by name so it is handled once.
 */
public class PushLog implements Serializable {
    private String name;

    public PushLog() {
    }

    public PushLog(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
