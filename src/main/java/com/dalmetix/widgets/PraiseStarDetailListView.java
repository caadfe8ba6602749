/*
 * Lists the likers of UinCommandStarDetail entries behind a "♥ " prefix, one name per entry, with
 * taps reporting the entry's index.
 */
package com.dalmetix.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.telvalor.bean.UinCommandStarDetail;

/**
 * Who liked a comment: "♥ name、name...", one like entry each.
 */
public class PraiseStarDetailListView extends BasePraiseTextView<UinCommandStarDetail> {

    public PraiseStarDetailListView(Context context) {
        super(context);
    }

    public PraiseStarDetailListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PraiseStarDetailListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected String prefix() {
        return "♥ ";
    }

    @Override
    protected String nameOf(UinCommandStarDetail item) {
        // An entry without fromUser still takes a slot. Its name is empty but the separators
        // around it remain, as in "♥ A、、B".
        return item.getFromUser() == null ? "" : item.getFromUser().getNickName();
    }
}
