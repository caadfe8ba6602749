/*
 * Holds five String values, namely icon, id, title, type and userName, as a mutable serializable
 * record with a no-argument constructor and plain accessors.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class FriendCircleDto implements Serializable {
    private String icon;
    private String id;
    private String title;
    /**
     * type is free text with no check against allowed values. Every field starts null, and the
     * setters accept null.
     */
    private String type;
    private String userName;

    public FriendCircleDto() {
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
