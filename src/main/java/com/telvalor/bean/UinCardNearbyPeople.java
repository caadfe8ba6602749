/*
 * Wraps a UserModel together with a user name string and a juli string. The class does not derive
 * userName from userModel, so the two are set independently.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class UinCardNearbyPeople implements Serializable {
    private String juli;
    private UserModel userModel;
    private String userName;

    public UinCardNearbyPeople() {
    }

    public String getJuli() {
        return juli;
    }

    public void setJuli(String juli) {
        this.juli = juli;
    }

    public UserModel getUserModel() {
        return userModel;
    }

    public void setUserModel(UserModel userModel) {
        this.userModel = userModel;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
