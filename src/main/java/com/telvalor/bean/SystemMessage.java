/*
 * Holds one message: its id, title, context text, insert time and user id, plus the id and name of
 * a group it is tied to and two int codes, readType and type.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class SystemMessage implements Serializable {
    /**
     * The message text is kept under the name context.
     */
    private String context;
    private String groupId;
    private String groupName;
    private String id;
    private String insertTime;
    /**
     * A primitive int, so when never set it reads 0, and this class gives no meaning to its
     * values.
     */
    private int readType;
    private String title;
    /**
     * Also a bare int code with a default of 0; nothing in this class checks its range.
     */
    private int type;
    private String userId;

    public SystemMessage() {
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }

    public int getReadType() {
        return readType;
    }

    public void setReadType(int readType) {
        this.readType = readType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
