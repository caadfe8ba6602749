/*
 * Pairs a title with an optional id in a serializable bean. The three constructors set neither
 * field, only the title, or both, leaving the rest null.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class UinContactMenu implements Serializable {
    private String id;
    private String title;

    public UinContactMenu() {
    }

    public UinContactMenu(String title) {
        this.title = title;
    }

    /**
     * The title comes first and the id second, the reverse of the field order.
     */
    public UinContactMenu(String title, String id) {
        this.title = title;
        this.id = id;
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
}
