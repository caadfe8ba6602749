/*
 * Binds the member list's swipe layout, list and select label, and forwards taps on the label to
 * the fragment's no-argument onClick. The label is the only view given a listener and is kept
 * separately. unbind() can then detach it after nulling the three fragment fields.
 */
package com.telvalor.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yc.everydaymeeting.R;

/**
 * Binds the views of GroundMgrOrderMemberListFragment by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class GroundMgrOrderMemberListFragment_ViewBinding implements Unbinder {
  private GroundMgrOrderMemberListFragment target;

  /**
   * Untyped reference to the select label, used only to remove its listener during unbind().
   */
  private View selectTvView;

  @UiThread
  public GroundMgrOrderMemberListFragment_ViewBinding(final GroundMgrOrderMemberListFragment target, View source) {
    this.target = target;

    View view;
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.selectTv, "field 'selectTv' and method 'onClick'");
    target.selectTv = Utils.castView(view, R.id.selectTv, "field 'selectTv'", TextView.class);
    selectTvView = view;
    // The listener closes over the final target parameter, so it keeps the fragment reachable
    // until unbind() removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GroundMgrOrderMemberListFragment target = this.target;
    // Only the first unbind() gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.lv = null;
    target.selectTv = null;

    selectTvView.setOnClickListener(null);
    selectTvView = null;
  }
}
