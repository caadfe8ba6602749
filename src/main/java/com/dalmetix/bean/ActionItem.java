package com.dalmetix.bean;

/**
 * One entry of the like/comment pop-up: the text it shows.
 */
public class ActionItem {
    public CharSequence mTitle;

    public ActionItem(CharSequence title) {
        this.mTitle = title;
    }
}
