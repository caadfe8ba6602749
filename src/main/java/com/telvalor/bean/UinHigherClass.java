/*
 * Holds one class entry, an Integer id, a name, an Integer status and a boolean flag, as a
 * serializable bean; id and status come back null when unset.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class UinHigherClass implements Serializable {
    private Integer id;
    private String name;
    private Integer status;
    /**
     * Primitive boolean, so it starts false and is read through isT rather than getT.
     */
    private boolean t;

    public UinHigherClass() {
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

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public boolean isT() {
        return t;
    }

    public void setT(boolean t) {
        this.t = t;
    }
}
