/*
 * Butter Knife view binding for ScheduleWeekFragment. The constructor assigns the week bar and
 * timetable from the root view; unbind clears both fields and its own target, so a second unbind
 * throws.
 */
package com.telvalor.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.everydaymeeting.R;
import com.cynofen.timetable.TimetableView;
import com.cynofen.timetable.view.WeekView;

public class ScheduleWeekFragment_ViewBinding implements Unbinder {
  private ScheduleWeekFragment target;

  @UiThread
  public ScheduleWeekFragment_ViewBinding(ScheduleWeekFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // without either view fails here at binding time.
    target.mWeekView = Utils.findRequiredViewAsType(source, R.id.id_weekview, "field 'mWeekView'", WeekView.class);
    target.mTimetableView = Utils.findRequiredViewAsType(source, R.id.id_timetableView, "field 'mTimetableView'", TimetableView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScheduleWeekFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWeekView = null;
    target.mTimetableView = null;
  }
}
