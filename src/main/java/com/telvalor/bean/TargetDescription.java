/*
 * Pairs a description and a status string with a target id and a user id, under a numeric id of
 * its own.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class TargetDescription implements Serializable {
    private String description;
    /**
     * Unlike targetId and userId, this id is an int, so an unset value is 0 rather than null and
     * cannot be told apart from a real id of 0.
     */
    private int id;
    private String status;
    private String targetId;
    private String userId;

    public TargetDescription() {
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
