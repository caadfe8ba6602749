package com.telvalor.bean;

import java.io.Serializable;

public class UinServer implements Serializable {
    private String icon;
    private int isOpen;
    private String mark;
    private String name;
    private String uinServerDredge;

    public UinServer() {
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public String getMark() {
        return mark;
    }

    public void setMark(String mark) {
        this.mark = mark;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUinServerDredge() {
        return uinServerDredge;
    }

    public void setUinServerDredge(String uinServerDredge) {
        this.uinServerDredge = uinServerDredge;
    }
}
