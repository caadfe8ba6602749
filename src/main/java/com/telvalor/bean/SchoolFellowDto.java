/*
 * Carries three text values for one person (an icon, a nick name and a user name) in a
 * serializable holder that is filled through its setters after the no-arg constructor.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class SchoolFellowDto implements Serializable {
    private String icon;
    private String nickName;
    private String userName;

    public SchoolFellowDto() {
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
