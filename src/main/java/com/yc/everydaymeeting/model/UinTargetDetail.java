/*
 * Serializable detail row tied to a target through targetId. It holds a name, content, file path,
 * icon, creation time and end time, all as Strings with plain accessors.
 */
package com.yc.everydaymeeting.model;

import java.io.Serializable;

public class UinTargetDetail implements Serializable {
    private String content;
    private String createTime;
    /**
     * The end time is raw text, so comparing it against createTime needs both parsed the same way.
     */
    private String endTime;
    private String filePath;
    private String icon;
    private String id;
    private String name;
    /**
     * The id of the owning target. This class never checks that such a target exists, and a null
     * value leaves the row unlinked.
     */
    private String targetId;

    public UinTargetDetail() {
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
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

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }
}
