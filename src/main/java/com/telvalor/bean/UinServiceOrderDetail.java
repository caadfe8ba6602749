/*
 * Describes one line of a service order: name, quantity, picture and unit price. Every value, num
 * and price included, is held as a string behind plain accessors.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class UinServiceOrderDetail implements Serializable {
    private String name;
    /**
     * Quantity and price must be parsed before any total can be computed; nothing here checks that
     * they are numeric.
     */
    private String num;
    private String picture;
    private String price;

    public UinServiceOrderDetail() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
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
}
