/*
 * Holds one file permission attribute, an Integer id with a permission type, and a type with its
 * name, as a serializable bean with plain accessors.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class UinPermissionsFileAttribute implements Serializable {
    /**
     * Boxed Integer, so an unset id reads null, and unboxing it into an int would throw
     * NullPointerException.
     */
    private Integer filePerId;
    private String filePerType;
    private String type;
    private String typeName;

    public UinPermissionsFileAttribute() {
    }

    public Integer getFilePerId() {
        return filePerId;
    }

    public void setFilePerId(Integer filePerId) {
        this.filePerId = filePerId;
    }

    public String getFilePerType() {
        return filePerType;
    }

    public void setFilePerType(String filePerType) {
        this.filePerType = filePerType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
