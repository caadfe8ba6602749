/*
 * Wraps a single menuName string in a Serializable bean; a new instance holds null until
 * setMenuName is called.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class UinUserMenu implements Serializable {
    private String menuName;

    public UinUserMenu() {
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }
}
