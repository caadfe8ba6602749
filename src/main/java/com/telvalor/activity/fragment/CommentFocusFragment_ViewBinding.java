/*
 * Stores the fragment's list, refresh layout, body layout and comment input views (emoji text box,
 * send image and their row) in its fields, with no click wiring. unbind() sets every one of them
 * back to null and may run only once.
 */
package com.telvalor.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvalor.activity.view.EmojiEditText;
import com.yc.everydaymeeting.R;

/**
 * Binds the views of CommentFocusFragment by resource id;
 * unbind() clears them again.
 */
public class CommentFocusFragment_ViewBinding implements Unbinder {
  private CommentFocusFragment target;

  @UiThread
  public CommentFocusFragment_ViewBinding(CommentFocusFragment target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    // Needs the view under circleEt to be an EmojiEditText, otherwise IllegalStateException is
    // thrown here.
    target.circleEt = Utils.findRequiredViewAsType(source, R.id.circleEt, "field 'circleEt'", EmojiEditText.class);
    target.sendIv = Utils.findRequiredViewAsType(source, R.id.sendIv, "field 'sendIv'", ImageView.class);
    target.editTextBodyLl = Utils.findRequiredViewAsType(source, R.id.editTextBodyLl, "field 'editTextBodyLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentFocusFragment target = this.target;
    // A null target means unbind() already ran; throwing here stops the fields from being cleared
    // a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment must not touch these views until it is bound again.
    target.lv = null;
    target.swipeLayout = null;
    target.bodyLayout = null;
    target.circleEt = null;
    target.sendIv = null;
    target.editTextBodyLl = null;
  }
}
