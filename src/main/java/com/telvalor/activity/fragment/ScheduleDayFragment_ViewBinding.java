/*
 * Looks up a ScheduleDayFragment's week and haveOrNot labels, a shadow View and the day's
 * RecyclerView under the source view, assigns them to the fragment and nulls them again in unbind.
 */
package com.telvalor.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.everydaymeeting.R;

/**
 * Binds the views of ScheduleDayFragment by resource id;
 * unbind() clears them again.
 */
public class ScheduleDayFragment_ViewBinding implements Unbinder {
  private ScheduleDayFragment target;

  /**
   * Must be called on the UI thread with a source view that contains all four ids.
   */
  @UiThread
  public ScheduleDayFragment_ViewBinding(ScheduleDayFragment target, View source) {
    this.target = target;

    target.week = Utils.findRequiredViewAsType(source, R.id.week, "field 'week'", TextView.class);
    target.haveOrNot = Utils.findRequiredViewAsType(source, R.id.haveOrNot, "field 'haveOrNot'", TextView.class);
    // Requested as a plain View, so any view type under view_shadow is accepted.
    target.viewShadow = Utils.findRequiredViewAsType(source, R.id.view_shadow, "field 'viewShadow'", View.class);
    target.scheduleDayRl = Utils.findRequiredViewAsType(source, R.id.schedule_day_rl, "field 'scheduleDayRl'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleDayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once cleared, the binding rejects a second unbind with IllegalStateException.
    this.target = null;

    target.week = null;
    target.haveOrNot = null;
    target.viewShadow = null;
    target.scheduleDayRl = null;
  }
}
