/*
 * Binds a fragment with a list and refresh layout, a search field, a horizontal scrolling menu, a
 * body layout, a badge floating button group and a selection text view. Two views get click
 * handlers: the selection text calls onSelectClick(), and a separate right-hand view with no field
 * calls onClick(). Both views are kept here so unbind() can detach their listeners after the seven
 * fields are nulled; a second unbind() throws.
 */
package com.telvalor.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.activity.view.BadgeFloatingActionButton;
import com.telvalor.activity.view.HScrollListView.HScrollListView;
import com.yc.everydaymeeting.R;

/**
 * Binds the views of ControlCenterObjectFragment by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class ControlCenterObjectFragment_ViewBinding implements Unbinder {
  private ControlCenterObjectFragment target;

  private View selectTvView;

  /**
   * Held only here, since the fragment has no field for this view; without it the listener could
   * not be removed.
   */
  private View rightAllChildTvView;

  @UiThread
  public ControlCenterObjectFragment_ViewBinding(final ControlCenterObjectFragment target, View source) {
    this.target = target;

    View view;
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.query = Utils.findRequiredViewAsType(source, com.necer.ncalendar.R.id.query, "field 'query'", TextInputEditText.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", HScrollListView.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    target.fabButtonGroup = Utils.findRequiredViewAsType(source, R.id.fab_button_group, "field 'fabButtonGroup'", BadgeFloatingActionButton.class);
    // Looked up once and cast, so target.selectTv is the same instance that receives
    // onSelectClick().
    view = Utils.findRequiredView(source, R.id.selectTv, "field 'selectTv' and method 'onSelectClick'");
    target.selectTv = Utils.castView(view, R.id.selectTv, "field 'selectTv'", TextView.class);
    selectTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectClick();
      }
    });
    // The local variable is reused for the second view; the first is already saved in
    // selectTvView.
    view = Utils.findRequiredView(source, R.id.rightAllChildTv, "method 'onClick'");
    rightAllChildTvView = view;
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
    ControlCenterObjectFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.swipeLayout = null;
    target.query = null;
    target.menu = null;
    target.bodyLayout = null;
    target.fabButtonGroup = null;
    target.selectTv = null;

    // Both listeners are removed through this binding's own references, which stay valid after the
    // fragment's fields are nulled.
    selectTvView.setOnClickListener(null);
    selectTvView = null;
    rightAllChildTvView.setOnClickListener(null);
    rightAllChildTvView = null;
  }
}
