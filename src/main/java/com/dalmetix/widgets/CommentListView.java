/*
 * Adapts UinCircleMessage items to the comment list, taking the name and user id from fromUser and
 * the content from the message.
 */
package com.dalmetix.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.telvalor.bean.UinCircleMessage;

/**
 * The comments under a shared post.
 */
public class CommentListView extends BaseCommentListView<UinCircleMessage> {

    public CommentListView(Context context) {
        super(context);
    }

    public CommentListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected String nameOf(UinCircleMessage item) {
        // A null fromUser gives an empty name and id. The line then shows just ": " plus the
        // content, and a name tap reports an empty id.
        return item.getFromUser() == null ? "" : item.getFromUser().getNickName();
    }

    @Override
    protected String userIdOf(UinCircleMessage item) {
        return item.getFromUser() == null ? "" : item.getFromUser().getUserName();
    }

    @Override
    protected String contentOf(UinCircleMessage item) {
        return item.getContent();
    }
}
