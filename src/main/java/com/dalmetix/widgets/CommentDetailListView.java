/*
 * Adapts UinCommandStarDetail items to the comment list: the name and user id come from the item's
 * fromUser, and the content comes from the item itself.
 */
package com.dalmetix.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.telvalor.bean.UinCommandStarDetail;

/**
 * The replies under a comment (publication, goal summary or meeting comments).
 */
public class CommentDetailListView extends BaseCommentListView<UinCommandStarDetail> {

    public CommentDetailListView(Context context) {
        super(context);
    }

    public CommentDetailListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentDetailListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected String nameOf(UinCommandStarDetail item) {
        // A missing fromUser gives an empty name and id instead of a dereference. A null nickname
        // from a present fromUser is turned into empty text by the base class.
        return item.getFromUser() == null ? "" : item.getFromUser().getNickName();
    }

    @Override
    protected String userIdOf(UinCommandStarDetail item) {
        return item.getFromUser() == null ? "" : item.getFromUser().getUserName();
    }

    @Override
    protected String contentOf(UinCommandStarDetail item) {
        return item.getContent();
    }
}
