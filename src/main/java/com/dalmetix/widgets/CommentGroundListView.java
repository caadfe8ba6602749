/*
 * Reuses CommentDetailListView unchanged: it reads the name, user id and content from
 * UinCommandStarDetail items and adds only its own type name.
 */
package com.dalmetix.widgets;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The replies under a venue comment.
 */
public class CommentGroundListView extends CommentDetailListView {

    public CommentGroundListView(Context context) {
        super(context);
    }

    public CommentGroundListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentGroundListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
