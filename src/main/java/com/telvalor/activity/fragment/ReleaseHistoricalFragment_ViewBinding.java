/*
 * Binds four required views of ReleaseHistoricalFragment: the constructor finds each one by id in
 * the source view and stores it in the fragment's field, and unbind sets those fields back to
 * null.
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

public class ReleaseHistoricalFragment_ViewBinding implements Unbinder {
  private ReleaseHistoricalFragment target;

  @UiThread
  public ReleaseHistoricalFragment_ViewBinding(ReleaseHistoricalFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or has the wrong type; the text names
    // the field in that error.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.fVideoFullContainer = Utils.findRequiredViewAsType(source, R.id.video_full_container, "field 'fVideoFullContainer'", FrameLayout.class);
    target.fBottomContainer = Utils.findRequiredViewAsType(source, R.id.bottom_container, "field 'fBottomContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseHistoricalFragment target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.swipeLayout = null;
    target.fVideoFullContainer = null;
    target.fBottomContainer = null;
  }
}
