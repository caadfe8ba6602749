/*
 * Serializable holder for a state string. Nothing here limits its values, and it is null until
 * set.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class OnlineStatus implements Serializable {
    private String state;

    public OnlineStatus() {
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
