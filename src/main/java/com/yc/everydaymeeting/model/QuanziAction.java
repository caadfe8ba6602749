package com.yc.everydaymeeting.model;

import java.io.Serializable;

public class QuanziAction implements Serializable {
    private String name;

    public QuanziAction() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
