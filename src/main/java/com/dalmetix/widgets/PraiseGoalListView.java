/*
 * Shows UserModel items as a tappable list of names by their nickname, with no prefix. A null
 * nickname becomes an empty name in the base class, and taps report the index in the list.
 */
package com.dalmetix.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.telvalor.bean.UserModel;

/**
 * The people of a goal, matter or approval (responsible, reporters, copied), by nickname.
 */
public class PraiseGoalListView extends BasePraiseTextView<UserModel> {

    public PraiseGoalListView(Context context) {
        super(context);
    }

    public PraiseGoalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PraiseGoalListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected String nameOf(UserModel item) {
        return item.getNickName();
    }
}
