/*
 * Sets the inherited flow layout's gap between children and its gap between rows to the same 8dp.
 * The value is converted to pixels once, at construction, for example 24px at density 3.
 */
package com.easemob.chatuidemo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * Tags and labels laid out in wrapping rows, 8dp apart.
 */
public class FlowLayout extends com.telvalor.activity.view.productinfo.widget.FlowLayout {

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Truncated to whole pixels before being passed to both setters.
        int space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics());
        setChildSpacing(space);
        setRowSpacing(space);
    }
}
