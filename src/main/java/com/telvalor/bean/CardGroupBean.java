/*
 * Holds five text values, namely countSize, id, name, resouce and target, as a mutable
 * serializable record with a no-argument constructor and a getter and setter per field.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class CardGroupBean implements Serializable {
    /**
     * countSize is kept as a String, so any numeric use needs parsing by the caller; it starts
     * null like the other fields.
     */
    private String countSize;
    private String id;
    private String name;
    private String resouce;
    private String target;

    public CardGroupBean() {
    }

    public String getCountSize() {
        return countSize;
    }

    public void setCountSize(String countSize) {
        this.countSize = countSize;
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

    public String getResouce() {
        return resouce;
    }

    public void setResouce(String resouce) {
        this.resouce = resouce;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }
}
