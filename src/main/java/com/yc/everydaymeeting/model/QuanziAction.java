/*
 * Serializable pairing of a display name with a Drawable logo.
 */
package com.yc.everydaymeeting.model;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class QuanziAction implements Serializable {
    private String name;
    /**
     * Marked transient because Drawable is not Serializable; after deserialization logoRes is null
     * and must be set again.
     */
    private transient Drawable logoRes;

    public QuanziAction() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Drawable getLogoRes() {
        return logoRes;
    }

    public void setLogoRes(Drawable logoRes) {
        this.logoRes = logoRes;
    }
}
