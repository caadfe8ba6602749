package com.telvalor.bean;

import java.io.Serializable;

public class MeetingTemplateModel implements Serializable {
    private String icon;
    private String title;

    public MeetingTemplateModel() {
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
