/*
 * Describes one order line as five Strings (name, picture, price, start time and end time) in a
 * Serializable bean with plain accessors.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class UkOrderDetailEntity implements Serializable {
    /**
     * Times are text; nothing checks that startTime comes before endTime.
     */
    private String endTime;
    private String name;
    private String picture;
    /**
     * Price is text and must be parsed before any arithmetic.
     */
    private String price;
    private String startTime;

    public UkOrderDetailEntity() {
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
