/*
 * Serializable record for one meeting template, made of an id, an icon string and a title, each
 * passed straight through its getter and setter and null until set.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class MeetingTemplateModel implements Serializable {
    private String id;
    private String icon;
    private String title;

    public MeetingTemplateModel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
