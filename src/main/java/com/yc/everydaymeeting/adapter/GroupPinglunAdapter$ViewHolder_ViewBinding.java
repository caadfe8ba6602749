/*
 * Connects each view field of GroupPinglunAdapter.ViewHolder to the matching child of an inflated
 * row, and releases those references again on unbind. The constructor fills all twelve fields at
 * once from the row passed as source. unbind then clears the same holder, and it can run only once
 * per binding.
 */
package com.yc.everydaymeeting.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalmetix.widgets.CommentDetailListView;
import com.dalmetix.widgets.ExpandTextView;
import com.dalmetix.widgets.MultiImageView;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.yc.everydaymeeting.R;

public class GroupPinglunAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the holder being filled. A null value marks a binding that has already been released,
     * and unbind relies on that.
     */
    private GroupPinglunAdapter.ViewHolder target;

    @UiThread
    public GroupPinglunAdapter$ViewHolder_ViewBinding(GroupPinglunAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception if the id is absent from source or the
        // view is not of the given class. The quoted field name is used in that exception's
        // message.
        target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", AvatarImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
        target.urlTipTv = Utils.findRequiredViewAsType(source, R.id.urlTipTv, "field 'urlTipTv'", TextView.class);
        target.likeBtn = Utils.findRequiredViewAsType(source, R.id.likeBtn, "field 'likeBtn'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.contentTv, "field 'contentTv'", ExpandTextView.class);
        target.fileLayout = Utils.findRequiredViewAsType(source, R.id.fileLayout, "field 'fileLayout'", LinearLayout.class);
        target.multiImagView = Utils.findRequiredViewAsType(source, R.id.multiImagView, "field 'multiImagView'", MultiImageView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
        target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.deleteBtn, "field 'deleteBtn'", TextView.class);
        target.commentList = Utils.findRequiredViewAsType(source, R.id.commentList, "field 'commentList'", CommentDetailListView.class);
        target.digCommentBody = Utils.findRequiredViewAsType(source, R.id.digCommentBody, "field 'digCommentBody'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied and set to null before the views are cleared, so a second unbind
        // call throws instead of clearing an already empty holder again.
        GroupPinglunAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting each field to null drops the holder's references to the row's views. After this,
        // the holder no longer keeps them alive.
        target.headIv = null;
        target.nameTv = null;
        target.urlTipTv = null;
        target.likeBtn = null;
        target.contentTv = null;
        target.fileLayout = null;
        target.multiImagView = null;
        target.address = null;
        target.timeTv = null;
        target.deleteBtn = null;
        target.commentList = null;
        target.digCommentBody = null;
    }
}
