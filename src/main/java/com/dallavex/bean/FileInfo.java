/*
 * Serializable holder for one file-system entry: its name, absolute path, a second name, size,
 * folder flag, suffix, time text, and the picked and photo flags. FileListAdapter.toFileInfo fills
 * all nine fields from a java.io.File, and the adapter flips isCheck when a file is picked or
 * unpicked.
 */
package com.dallavex.bean;

import java.io.Serializable;

/**
 * A local file listed or picked in the app; stored in FILE_INFO keyed by file name.
 */
public class FileInfo implements Serializable {
    private String fileName;
    private String filePath;
    /**
     * Set equal to fileName by toFileInfo.
     */
    private String oldName;
    /**
     * Bytes from File.length for files, and 0 for folders.
     */
    private long fileSize;
    private boolean isDirectory;
    /**
     * The text after the last dot, without the dot; empty when there is no dot or the only dot
     * comes first.
     */
    private String suffix;
    /**
     * Modification time already formatted as text, shown as is in the list.
     */
    private String time;
    private boolean isCheck;
    /**
     * true when the name ended in one of the image suffixes checked in toFileInfo.
     */
    private boolean isPhoto;

    public FileInfo() {
    }

    public FileInfo(String fileName, String filePath, String oldName, long fileSize, boolean isDirectory, String suffix, String time, boolean isCheck, boolean isPhoto) {
        this.fileName = fileName;
        this.filePath = filePath;
        this.oldName = oldName;
        this.fileSize = fileSize;
        this.isDirectory = isDirectory;
        this.suffix = suffix;
        this.time = time;
        this.isCheck = isCheck;
        this.isPhoto = isPhoto;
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

    public String getOldName() {
        return oldName;
    }

    public void setOldName(String oldName) {
        this.oldName = oldName;
    }

    public long getFileSize() {
        return fileSize;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public boolean getIsDirectory() {
        return isDirectory;
    }

    public void setIsDirectory(boolean isDirectory) {
        this.isDirectory = isDirectory;
    }

    public String getSuffix() {
        return suffix;
    }

    public void setSuffix(String suffix) {
        this.suffix = suffix;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean getIsCheck() {
        return isCheck;
    }

    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public boolean getIsPhoto() {
        return isPhoto;
    }

    public void setIsPhoto(boolean isPhoto) {
        this.isPhoto = isPhoto;
    }
}
