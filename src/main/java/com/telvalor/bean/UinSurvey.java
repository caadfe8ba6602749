/*
 * Holds one survey's int id with title, explain and status strings in a Serializable bean with
 * plain accessors.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class UinSurvey implements Serializable {
    private String explain;
    /**
     * A primitive int, so an unset id reads 0 rather than null.
     */
    private int id;
    private String status;
    private String title;

    public UinSurvey() {
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
