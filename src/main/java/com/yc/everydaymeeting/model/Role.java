/*
 * Serializable pair of a role id and its roleName, both strings with plain accessors and no
 * checks.
 */
package com.yc.everydaymeeting.model;

import java.io.Serializable;

public class Role implements Serializable {
    private String id;
    private String roleName;

    public Role() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }
}
