/*
 * Shows UserModel nicknames as the base name list behind a "♥ " prefix, so the name spans start at
 * offset 2 and taps report each user's index.
 */
package com.dalmetix.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.telvalor.bean.UserModel;

/**
 * Who liked a post: "♥ name、name...".
 */
public class PraiseListView extends BasePraiseTextView<UserModel> {

    public PraiseListView(Context context) {
        super(context);
    }

    public PraiseListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PraiseListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected String prefix() {
        return "♥ ";
    }

    @Override
    protected String nameOf(UserModel item) {
        return item.getNickName();
    }
}
