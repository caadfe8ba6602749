/*
 * Binds the fragment's list, refresh layout and a RapidFloatingActionButton group, sending clicks
 * on that group to onFabClick(). The group view is kept here as well as on the fragment so
 * unbind() can remove the listener after nulling the fields; a second unbind() throws.
 */
package com.telvalor.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton;
import com.yc.everydaymeeting.R;

/**
 * Binds the views of ControlCenterLFragment by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class ControlCenterLFragment_ViewBinding implements Unbinder {
  private ControlCenterLFragment target;

  private View fabButtonGroupView;

  @UiThread
  public ControlCenterLFragment_ViewBinding(final ControlCenterLFragment target, View source) {
    this.target = target;

    View view;
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // One lookup serves both the typed field and the listener; the cast to
    // RapidFloatingActionButton throws if the layout holds another class under this id.
    view = Utils.findRequiredView(source, R.id.fab_button_group, "field 'fabButtonGroup' and method 'onFabClick'");
    target.fabButtonGroup = Utils.castView(view, R.id.fab_button_group, "field 'fabButtonGroup'", RapidFloatingActionButton.class);
    fabButtonGroupView = view;
    // The debouncing listener drops repeat clicks until it re-enables itself on the main thread,
    // then calls onFabClick() without passing the view.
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
    ControlCenterLFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.swipeLayout = null;
    target.fabButtonGroup = null;

    fabButtonGroupView.setOnClickListener(null);
    fabButtonGroupView = null;
  }
}
