/*
 * Fills four view fields of the fragment from an inflated layout (body layout, swipe layout, list
 * and badge action button) and sends clicks on the button to onFabClick. An id that is missing
 * from the layout, or that has the wrong view type, makes the constructor throw. The layout XML
 * and these fields therefore have to change together.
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
 * Binds the views of CustomServiceAccountFragment by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class CustomServiceAccountFragment_ViewBinding implements Unbinder {
  private CustomServiceAccountFragment target;

  /**
   * Kept so unbind() can remove the click listener from the button after the fragment's own
   * reference to it is gone.
   */
  private View fabButtonGroupView;

  @UiThread
  public CustomServiceAccountFragment_ViewBinding(final CustomServiceAccountFragment target, View source) {
    this.target = target;

    View view;
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fab_button_group, "field 'fabButtonGroup' and method 'onFabClick'");
    target.fabButtonGroup = Utils.castView(view, R.id.fab_button_group, "field 'fabButtonGroup'", BadgeFloatingActionButton.class);
    fabButtonGroupView = view;
    // The debouncing listener drops clicks that arrive before the main thread runs its queued
    // re-enable step, so a fast double tap calls onFabClick once.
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
    CustomServiceAccountFragment target = this.target;
    // Copying target into a local and nulling the field before anything else makes a second
    // unbind() fail fast here instead of clearing the fragment twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bodyLayout = null;
    target.swipeLayout = null;
    target.lv = null;
    target.fabButtonGroup = null;

    fabButtonGroupView.setOnClickListener(null);
    fabButtonGroupView = null;
  }
}
