/*
 * A ScrollView whose three constructors pass straight to the superclass; it adds no scrolling
 * behaviour of its own.
 */
package com.telvalor.activity.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The scrolling body of a post's detail screen.
 */
public class TimelineDetailScrollView extends ScrollView {

    public TimelineDetailScrollView(Context context) {
        super(context);
    }

    public TimelineDetailScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimelineDetailScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
