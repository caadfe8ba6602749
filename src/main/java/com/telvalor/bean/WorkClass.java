/*
 * Serializable holder of a single class name String, null until set, with a plain getter and
 * setter.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class WorkClass implements Serializable {
    private String className;

    public WorkClass() {
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }
}
