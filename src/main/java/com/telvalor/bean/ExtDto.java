/*
 * Wraps a single positionName String in a mutable serializable object; it is null until
 * setPositionName is called.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class ExtDto implements Serializable {
    private String positionName;

    public ExtDto() {
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }
}
