/*
 * Binds the comment screen's swipe layout, list, frames, emoji input, send icon and input bar, and
 * routes taps on the send icon to onClick. Only the send icon gets a listener; its view is stored
 * separately so unbind() can detach it. unbind() nulls all seven fields on the fragment, removes
 * that listener and then refuses any further call.
 */
package com.telvalor.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.activity.view.EmojiEditText;
import com.yc.everydaymeeting.R;

/**
 * Binds the views of GroundCommentFragment by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class GroundCommentFragment_ViewBinding implements Unbinder {
  private GroundCommentFragment target;

  /**
   * Untyped handle on the send icon, still valid in unbind() after target.sendIv has been cleared.
   */
  private View sendIvView;

  @UiThread
  public GroundCommentFragment_ViewBinding(final GroundCommentFragment target, View source) {
    this.target = target;

    View view;
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.mainFrame = Utils.findRequiredViewAsType(source, R.id.main_frame, "field 'mainFrame'", FrameLayout.class);
    target.circleEt = Utils.findRequiredViewAsType(source, R.id.circleEt, "field 'circleEt'", EmojiEditText.class);
    // The description names both the field and the method because this single lookup serves both
    // bindings.
    view = Utils.findRequiredView(source, R.id.sendIv, "field 'sendIv' and method 'onClick'");
    target.sendIv = Utils.castView(view, R.id.sendIv, "field 'sendIv'", ImageView.class);
    sendIvView = view;
    // target is a final parameter so this anonymous listener can capture it; it calls the fragment
    // directly rather than through this.target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onClick, so the fragment is not told which view was tapped.
        target.onClick();
      }
    });
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    target.editTextBodyLl = Utils.findRequiredViewAsType(source, R.id.editTextBodyLl, "field 'editTextBodyLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroundCommentFragment target = this.target;
    // Guards against double unbinding: the first call sets target to null, so the check fails on
    // any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.lv = null;
    target.mainFrame = null;
    target.circleEt = null;
    target.sendIv = null;
    target.bodyLayout = null;
    target.editTextBodyLl = null;

    // Done last, through the saved view, because every fragment field is already null by now.
    sendIvView.setOnClickListener(null);
    sendIvView = null;
  }
}
