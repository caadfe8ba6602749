/*
 * Holds an id, a name and a price, with id and price boxed as Integer so each can be null; reading
 * either into an int without a null check throws NullPointerException.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class UinBigShotConfig implements Serializable {
    private Integer id;
    private String name;
    private Integer price;

    public UinBigShotConfig() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }
}
