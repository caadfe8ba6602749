/*
 * Adds nothing to the imported round image view except a class in this package; each of the three
 * constructors passes its arguments straight to the matching parent constructor.
 */
package com.easemob.chatuidemo.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A round image (meeting logos, radar avatars).
 */
public class CircleImageView extends de.hdodenhof.circleimageview.CircleImageView {

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
