package com.yc.everydaymeeting.expandlistview;

/**
 * A group head of the expandable lists: its title and its type (which picks the group icon).
 */
public class ExpandGroup {

    private String title;
    private int type;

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
}
