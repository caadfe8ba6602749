/*
 * Binds the fragment's list, refresh layout, floating button group and body layout by id, and
 * routes clicks on a separate fab_button view to onFabClick(). That button has no field on the
 * fragment, so only this binding holds it, for removing the listener in unbind(). unbind() nulls
 * all fields and throws on a second call.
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
 * Binds the views of AttendanceClassFragment by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class AttendanceClassFragment_ViewBinding implements Unbinder {
  private AttendanceClassFragment target;

  private View fabButtonView;

  @UiThread
  public AttendanceClassFragment_ViewBinding(final AttendanceClassFragment target, View source) {
    this.target = target;

    View view;
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.fabButtonGroup = Utils.findRequiredViewAsType(source, R.id.fab_button_group, "field 'fabButtonGroup'", BadgeFloatingActionButton.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    // Repeat clicks that arrive before the listener re-enables itself on the main thread are
    // dropped, so onFabClick() may see fewer calls than taps.
    view = Utils.findRequiredView(source, R.id.fab_button, "method 'onFabClick'");
    fabButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFabClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceClassFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.swipeLayout = null;
    target.fabButtonGroup = null;
    target.bodyLayout = null;

    // Uses the reference kept by this binding, since the fragment never held the button.
    fabButtonView.setOnClickListener(null);
    fabButtonView = null;
  }
}
