/*
 * Generic payment payload that pairs an object of any type T with that object's id, a type tag, a
 * count and a single charge. The count and the charge are kept as strings, so any arithmetic on
 * them needs parsing by the caller. Because T is unbounded, serializing a whole PayBean also
 * depends on obj being serializable.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class PayBean<T> implements Serializable {
    private String count;
    private T obj;
    private String objectId;
    private String objectType;
    private String singleCharge;

    public PayBean() {
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public T getObj() {
        return obj;
    }

    public void setObj(T obj) {
        this.obj = obj;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public String getSingleCharge() {
        return singleCharge;
    }

    public void setSingleCharge(String singleCharge) {
        this.singleCharge = singleCharge;
    }
}
