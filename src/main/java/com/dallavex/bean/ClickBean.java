package com.dallavex.bean;

import java.io.Serializable;

/**
 * Remembers the tab position last chosen on a tab screen; the key is the screen type as text.
 */
public class ClickBean implements Serializable {
    private String sid;
    private int position;
    private int type;

    public ClickBean() {
    }

    public ClickBean(String sid, int position, int type) {
        this.sid = sid;
        this.position = position;
        this.type = type;
    }

    public String getSid() {
        return sid;
    }

    public void setSid(String sid) {
        this.sid = sid;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
