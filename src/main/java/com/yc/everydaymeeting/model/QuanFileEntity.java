/*
 * Serializable bean for one shared file entry: name, path, size, type, creation time and a
 * nickname, all kept as strings.
 */
package com.yc.everydaymeeting.model;

import java.io.Serializable;

public class QuanFileEntity implements Serializable {
    /**
     * createTime is raw text with no parsing here.
     */
    private String createTime;
    private String fileName;
    private String filePath;
    /**
     * fileSize is a String, so sorting or arithmetic by size needs parsing first; sorted as text,
     * "9" comes after "10".
     */
    private String fileSize;
    private String fileType;
    private String nickName;

    public QuanFileEntity() {
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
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

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
