/*
 * Describes one stored item with an id, a name, a parent id, a file path and size, a download
 * count, a creation time and creating user, an owner user name, the floderOrFile string and a
 * check flag. All fields are stored as given, with no checks between them. Counts and sizes are
 * strings, so they need parsing before any arithmetic or numeric ordering.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class UinCloudStorage implements Serializable {
    /**
     * A primitive boolean, so it starts false on a fresh object and is not tied to any other
     * field.
     */
    private boolean check;
    private String createTime;
    private UserModel createUser;
    /**
     * downCount and fileSize are strings, so sorting them as text puts "10" before "9".
     */
    private String downCount;
    private String filePath;
    private String fileSize;
    private String floderOrFile;
    private String id;
    private String name;
    private String parentId;
    private String userName;

    public UinCloudStorage() {
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public UserModel getCreateUser() {
        return createUser;
    }

    public void setCreateUser(UserModel createUser) {
        this.createUser = createUser;
    }

    public String getDownCount() {
        return downCount;
    }

    public void setDownCount(String downCount) {
        this.downCount = downCount;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
    }

    public String getFloderOrFile() {
        return floderOrFile;
    }

    public void setFloderOrFile(String floderOrFile) {
        this.floderOrFile = floderOrFile;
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

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
