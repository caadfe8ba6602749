/*
 * Serializable holder for one name string, returned as set and null until assigned.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class ObjectStatusEntity implements Serializable {
    private String name;

    public ObjectStatusEntity() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
