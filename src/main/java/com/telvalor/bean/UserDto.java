/*
 * Holds a user's name, nick name, icon and ext strings plus a friendsList of further UserDto
 * objects in a Serializable bean with plain accessors.
 */
package com.telvalor.bean;

import java.io.Serializable;
import java.util.List;

public class UserDto implements Serializable {
    private String ext;
    /**
     * Each friend is itself a UserDto that may carry its own friendsList, so the data nests; this
     * class walks none of it and makes no copy.
     */
    private List<UserDto> friendsList;
    private String icon;
    private String nickName;
    private String userName;

    public UserDto() {
    }

    public String getExt() {
        return ext;
    }

    public void setExt(String ext) {
        this.ext = ext;
    }

    public List<UserDto> getFriendsList() {
        return friendsList;
    }

    public void setFriendsList(List<UserDto> friendsList) {
        this.friendsList = friendsList;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
