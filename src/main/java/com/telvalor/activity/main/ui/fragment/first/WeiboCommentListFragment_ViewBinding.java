/*
 * Stores the refresh layout, list and body layout from the fragment's root in its fields. No
 * listeners are wired, so unbind only nulls these three fields.
 */
package com.telvalor.activity.main.ui.fragment.first;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.everydaymeeting.R;

/**
 * Binds the views of WeiboCommentListFragment by resource id;
 * unbind() clears them again.
 */
public class WeiboCommentListFragment_ViewBinding implements Unbinder {
  private WeiboCommentListFragment target;

  @UiThread
  public WeiboCommentListFragment_ViewBinding(WeiboCommentListFragment target, View source) {
    this.target = target;

    // If the id is absent, this throws IllegalStateException naming swipeLayout, and if the view
    // is not a SwipeRefreshLayout, the cast fails with the same field name.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeiboCommentListFragment target = this.target;
    // The binding is single-use: after the first unbind, target is null and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.lv = null;
    target.bodyLayout = null;
  }
}
