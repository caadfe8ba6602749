/*
 * Accepts items of any type. UinCommandStarDetail entries get their name, user id and content as
 * in the other comment lists. Anything else gets an empty name and id, and its String.valueOf form
 * as the content.
 */
package com.dalmetix.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.telvalor.bean.UinCommandStarDetail;

/**
 * The replies under a fan's message. Entries that are not comments show as plain text.
 */
public class CommentFansListView extends BaseCommentListView<Object> {

    public CommentFansListView(Context context) {
        super(context);
    }

    public CommentFansListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentFansListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected String nameOf(Object item) {
        // The name is read only when the item is a UinCommandStarDetail and its fromUser is set.
        // Otherwise the name is empty.
        if (item instanceof UinCommandStarDetail && ((UinCommandStarDetail) item).getFromUser() != null) {
            return ((UinCommandStarDetail) item).getFromUser().getNickName();
        }
        return "";
    }

    @Override
    protected String userIdOf(Object item) {
        if (item instanceof UinCommandStarDetail && ((UinCommandStarDetail) item).getFromUser() != null) {
            return ((UinCommandStarDetail) item).getFromUser().getUserName();
        }
        return "";
    }

    @Override
    protected String contentOf(Object item) {
        if (item instanceof UinCommandStarDetail) {
            return ((UinCommandStarDetail) item).getContent();
        }
        // A non-comment entry shows as ": " followed by its string form. A null entry shows ":
        // null".
        return String.valueOf(item);
    }
}
