/*
 * Holds one message entry as strings: when it was created, its content and type, the type and id
 * of the item it points at, and a user icon. All of them are set and read without checks.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class UinScheduleMessage implements Serializable {
    /**
     * The creation time is kept as text in whatever form it was given; no parsing or time-zone
     * handling happens here.
     */
    private String createTime;
    private String messageContent;
    private String messageType;
    /**
     * targetId identifies something only together with targetType; nothing here ties the two, so
     * setting one does not update the other.
     */
    private String targetId;
    private String targetType;
    private String userIcon;

    public UinScheduleMessage() {
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }
}
