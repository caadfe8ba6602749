/*
 * Binds a ScheduleMonthFragment's CalendarView and CalendarLayout, both from the haibin
 * calendarview library, and its RecyclerView from the source view, then clears the three fields in
 * unbind.
 */
package com.telvalor.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.yc.everydaymeeting.R;

/**
 * Binds the views of ScheduleMonthFragment by resource id;
 * unbind() clears them again.
 */
public class ScheduleMonthFragment_ViewBinding implements Unbinder {
  private ScheduleMonthFragment target;

  @UiThread
  public ScheduleMonthFragment_ViewBinding(ScheduleMonthFragment target, View source) {
    this.target = target;

    // Field mCalendarView is read from id calendarView; a layout without that id, or with another
    // view type there, makes construction throw.
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.calendarLayout = Utils.findRequiredViewAsType(source, R.id.calendarLayout, "field 'calendarLayout'", CalendarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleMonthFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before the fields are cleared, so the binding can be unbound only
    // once.
    this.target = null;

    target.mCalendarView = null;
    target.calendarLayout = null;
    target.recyclerView = null;
  }
}
