/*
 * Keeps three strings, math, name and result, each with its own accessor pair; the class does no
 * computation with them.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class UinCanKaoObj implements Serializable {
    private String math;
    private String name;
    private String result;

    public UinCanKaoObj() {
    }

    public String getMath() {
        return math;
    }

    public void setMath(String math) {
        this.math = math;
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
}
