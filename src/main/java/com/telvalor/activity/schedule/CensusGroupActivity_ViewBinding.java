/*
 * Fills the activity's list, two time labels, button and swipe layout from the given root, and
 * sends clicks on the button to the activity's no-argument onClick(). The button view is kept here
 * so unbind() can remove its listener after clearing the fields. The base binding is set up first
 * and released last.
 */
package com.telvalor.activity.schedule;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

/**
 * Binds the views of CensusGroupActivity by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class CensusGroupActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private CensusGroupActivity target;

  /**
   * Kept only so unbind() can detach its click listener.
   */
  private View tvBtnView;

  @UiThread
  public CensusGroupActivity_ViewBinding(CensusGroupActivity target) {
    // Roots the lookups at the window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CensusGroupActivity_ViewBinding(final CensusGroupActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
    target.tvEndTimes = Utils.findRequiredViewAsType(source, R.id.tv_endTimes, "field 'tvEndTimes'", TextView.class);
    // The button is found once, cast for the field, and the raw view is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_btn, "field 'tvBtn' and method 'onClick'");
    target.tvBtn = Utils.castView(view, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    tvBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the handler takes no arguments.
        target.onClick();
      }
    });
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CensusGroupActivity target = this.target;
    // A second unbind() throws instead of clearing an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.tvStartTime = null;
    target.tvEndTimes = null;
    target.tvBtn = null;
    target.swipeLayout = null;

    // Removes the listener that holds the activity before dropping the view reference;
    // super.unbind() then clears the base fields.
    tvBtnView.setOnClickListener(null);
    tvBtnView = null;

    super.unbind();
  }
}
