/*
 * Holds a category's id, name and type, all as strings, with plain getters and setters;
 * UinServiceProduct keeps one of these in its uinServiceCategory field.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class UinServiceCategory implements Serializable {
    private String id;
    private String name;
    private String type;

    public UinServiceCategory() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
