/*
 * Serializable holder for a single code string, which the getter returns unchanged and which is
 * null until set.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class MarketingCode implements Serializable {
    private String code;

    public MarketingCode() {
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
