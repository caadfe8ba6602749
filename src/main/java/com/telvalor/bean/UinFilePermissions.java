/*
 * Links a file id to a list of attribute entries in a serializable bean. The list is stored and
 * returned as given, with no copy and no empty-list default.
 */
package com.telvalor.bean;

import java.io.Serializable;
import java.util.List;

public class UinFilePermissions implements Serializable {
    private List<UinPermissionsFileAttribute> attrList;
    private String fileId;
    private String id;
    private String userName;

    public UinFilePermissions() {
    }

    /**
     * Returns the live list, or null when never set, so callers must check before iterating.
     */
    public List<UinPermissionsFileAttribute> getAttrList() {
        return attrList;
    }

    public void setAttrList(List<UinPermissionsFileAttribute> attrList) {
        this.attrList = attrList;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
