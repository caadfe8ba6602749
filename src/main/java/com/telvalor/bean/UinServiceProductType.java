/*
 * Holds an int type code and a typeName string as a Serializable value object with plain getters
 * and setters.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class UinServiceProductType implements Serializable {
    private String typeName;
    private int type;

    public UinServiceProductType() {
    }

    /**
     * Takes the code first, then the name; the no-argument constructor leaves type at 0 and
     * typeName null until the setters run.
     */
    public UinServiceProductType(int type, String typeName) {
        this.type = type;
        this.typeName = typeName;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
