/*
 * A SideBar with no changes, giving the organisation member list its own view class; all three
 * constructors pass straight through.
 */
package com.yc.everydaymeeting.sortlist;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The letter index of the organisation member list.
 */
public class SideGLBar extends SideBar {

    public SideGLBar(Context context) {
        super(context);
    }

    public SideGLBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SideGLBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
