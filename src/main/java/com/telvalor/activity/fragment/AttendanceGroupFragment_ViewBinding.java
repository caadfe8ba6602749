/*
 * Binds the fragment's floating button group, body layout, list and refresh layout by id, with
 * clicks on the button group going to onFabClick(). The button group is both a fragment field and
 * the click source, so its view is looked up once, cast, and also kept here for unbind(). unbind()
 * nulls the fields, drops the listener and throws if run twice.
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

/**
 * Binds the views of AttendanceGroupFragment by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class AttendanceGroupFragment_ViewBinding implements Unbinder {
  private AttendanceGroupFragment target;

  private View fabButtonGroupView;

  @UiThread
  public AttendanceGroupFragment_ViewBinding(final AttendanceGroupFragment target, View source) {
    this.target = target;

    View view;
    // Found as a plain View first so the same lookup feeds both the cast field and the listener;
    // the description names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.fab_button_group, "field 'fabButtonGroup' and method 'onFabClick'");
    target.fabButtonGroup = Utils.castView(view, R.id.fab_button_group, "field 'fabButtonGroup'", BadgeFloatingActionButton.class);
    fabButtonGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabClick();
      }
    });
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceGroupFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fabButtonGroup = null;
    target.bodyLayout = null;
    target.lv = null;
    target.swipeLayout = null;

    // Detached through this binding's own reference, which is still set after
    // target.fabButtonGroup has been nulled.
    fabButtonGroupView.setOnClickListener(null);
    fabButtonGroupView = null;
  }
}
