/*
 * Holds one named entry: an id, text fields, a numeric type with its display name, a result and a
 * URL. Each is exposed through an unchecked getter and setter pair, and instances are
 * Serializable.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class UinRest implements Serializable {
    private String bingValue;
    private String detail;
    private String id;
    private String name;
    private String result;
    /**
     * Stays null until set, and unboxing it then throws NullPointerException. Comparing two
     * Integer objects with == compares references, not values.
     */
    private Integer type;
    /**
     * typeName is stored independently of type; nothing here keeps the two in step.
     */
    private String typeName;
    private String url;

    public UinRest() {
    }

    public String getBingValue() {
        return bingValue;
    }

    public void setBingValue(String bingValue) {
        this.bingValue = bingValue;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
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

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
