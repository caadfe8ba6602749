/*
 * Feeds a UinCommandStarDetail reply's content and author to the base menu. On delete it asks the
 * presenter to remove that reply by its id at the given list position, passing the view along.
 */
package com.dalmetix.widgets.dialog;

import android.content.Context;

import com.telvalor.activity.view.ICircleView;
import com.telvalor.bean.UinCommandStarDetail;
import com.telvalor.presenter.interfaces.ICirclePresenter;

/**
 * Copy or delete a reply under a comment.
 */
public class CommentDetailDialog extends CommentActionDialog {

    private final ICirclePresenter presenter;
    private final UinCommandStarDetail comment;
    private final int circlePosition;
    private final ICircleView view;

    public CommentDetailDialog(Context context, ICirclePresenter presenter, UinCommandStarDetail comment, int circlePosition, ICircleView view) {
        // comment must be non-null, because its content and author are read before any field is
        // set.
        super(context, comment.getContent(), comment.getFromUser());
        this.presenter = presenter;
        this.comment = comment;
        this.circlePosition = circlePosition;
        this.view = view;
    }

    @Override
    protected void delete() {
        // Without a presenter, delete does nothing, but the dialog still closes.
        if (presenter != null) {
            presenter.deleteStarDetail("评论", circlePosition, comment.getId(), view);
        }
    }
}
