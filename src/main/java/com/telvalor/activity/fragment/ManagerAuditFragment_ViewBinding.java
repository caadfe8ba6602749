/*
 * Connects the annotated view fields of ManagerAuditFragment to a layout and routes taps on the
 * floating button to onClick1. The constructor looks up each required view by id and fails if one
 * is missing or of the wrong type. unbind nulls the fields and removes the click listener, and it
 * can run only once.
 */
package com.telvalor.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.activity.view.BadgeFloatingActionButton;
import com.yc.everydaymeeting.R;

public class ManagerAuditFragment_ViewBinding implements Unbinder {
  private ManagerAuditFragment target;

  private View fabButtonGroupView;

  @UiThread
  public ManagerAuditFragment_ViewBinding(final ManagerAuditFragment target, View source) {
    this.target = target;

    View view;
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.fab_button_group, "field 'fabButtonGroup' and method 'onClick1'");
    target.fabButtonGroup = Utils.castView(view, R.id.fab_button_group, "field 'fabButtonGroup'", BadgeFloatingActionButton.class);
    fabButtonGroupView = view;
    // The debouncing listener ignores rapid repeat taps before calling onClick1.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick1();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerAuditFragment target = this.target;
    // A null target marks a binding already cleared, so a second call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.swipeLayout = null;
    target.bodyLayout = null;
    target.fabButtonGroup = null;

    fabButtonGroupView.setOnClickListener(null);
    fabButtonGroupView = null;
  }
}
