/*
 * Finds the bottom FrameLayout container, the RecyclerView and the SwipeRefreshLayout of a
 * PublishMarketFragment inside the given source view and assigns them to the fragment's fields;
 * unbind later drops all three.
 */
package com.telvalor.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.everydaymeeting.R;

/**
 * Binds the views of PublishMarketFragment by resource id;
 * unbind() clears them again.
 */
public class PublishMarketFragment_ViewBinding implements Unbinder {
  private PublishMarketFragment target;

  @UiThread
  public PublishMarketFragment_ViewBinding(PublishMarketFragment target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view that is not of the stated class throws, and
    // the quoted field name goes into the error message.
    target.bottomContainer = Utils.findRequiredViewAsType(source, R.id.bottom_container, "field 'bottomContainer'", FrameLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishMarketFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first marks this binding as spent, which the null check above relies
    // on.
    this.target = null;

    target.bottomContainer = null;
    target.lv = null;
    target.swipeLayout = null;
  }
}
