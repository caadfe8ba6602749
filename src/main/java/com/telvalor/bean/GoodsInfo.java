/*
 * Holds one goods item, with id, name, num, picture and price, as a mutable serializable record of
 * Strings.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class GoodsInfo implements Serializable {
    private String id;
    private String name;
    /**
     * num and price are Strings, so arithmetic on them needs parsing by the caller, and a null or
     * non-numeric value fails there rather than here.
     */
    private String num;
    private String picture;
    private String price;

    public GoodsInfo() {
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
