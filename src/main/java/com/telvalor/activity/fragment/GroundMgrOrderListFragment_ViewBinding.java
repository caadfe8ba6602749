/*
 * Binds the order list screen's segment tabs, list, frames, time label and swipe layout, and opens
 * the date picker when the time label is tapped. The tab layout is stored under mTabLayout_3 but
 * found by R.id.tl_3, so renaming either side breaks the lookup. unbind() nulls all six fields,
 * removes the time label's listener and throws if called again.
 */
package com.telvalor.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.yc.everydaymeeting.R;

/**
 * Binds the views of GroundMgrOrderListFragment by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class GroundMgrOrderListFragment_ViewBinding implements Unbinder {
  private GroundMgrOrderListFragment target;

  /**
   * Saved so unbind() can clear the time label's click listener after the typed field is gone.
   */
  private View timeTvView;

  @UiThread
  public GroundMgrOrderListFragment_ViewBinding(final GroundMgrOrderListFragment target, View source) {
    this.target = target;

    View view;
    // The field name and the id differ, so the description string is what shows up in the
    // exception if R.id.tl_3 is missing.
    target.mTabLayout_3 = Utils.findRequiredViewAsType(source, R.id.tl_3, "field 'mTabLayout_3'", SegmentTabLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.mainFrame = Utils.findRequiredViewAsType(source, R.id.main_frame, "field 'mainFrame'", FrameLayout.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.timeTv, "field 'timeTv' and method 'openDatePicker'");
    target.timeTv = Utils.castView(view, R.id.timeTv, "field 'timeTv'", TextView.class);
    timeTvView = view;
    // Each accepted tap calls openDatePicker; quick repeats are dropped by the debouncing
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openDatePicker();
      }
    });
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroundMgrOrderListFragment target = this.target;
    // The exception marks a repeated unbind(); no field is touched in that case.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout_3 = null;
    target.lv = null;
    target.mainFrame = null;
    target.bodyLayout = null;
    target.timeTv = null;
    target.swipeLayout = null;

    timeTvView.setOnClickListener(null);
    timeTvView = null;
  }
}
