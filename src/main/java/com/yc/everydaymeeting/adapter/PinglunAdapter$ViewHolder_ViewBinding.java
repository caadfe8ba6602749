/*
 * Binds the views of a PinglunAdapter.ViewHolder for Butter Knife. ButterKnife.bind finds this
 * class by the holder's class name plus "_ViewBinding". The constructor looks up each view by id
 * in the row and casts it into the matching holder field. unbind clears those fields and may be
 * called only once; a second call throws.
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

public class PinglunAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PinglunAdapter.ViewHolder target;

    @UiThread
    public PinglunAdapter$ViewHolder_ViewBinding(PinglunAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when an id is absent from the row or its view has a
        // different type, and the quoted field name appears in the message. pinglun_itemlayout
        // must therefore contain all twelve ids.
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
        PinglunAdapter.ViewHolder target = this.target;
        // target doubles as the bound flag: null means unbind already ran, which is why it is
        // cleared before the fields are.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the holder drop its references to the row's views.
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
