package com.telvalor.bean;

import java.io.Serializable;

public class UinServiceProductType implements Serializable {
    private String name;
    private int type;

    public UinServiceProductType() {
    }

    public UinServiceProductType(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
