/*
 * Finds the activity's list, calendar, date label, month arrows and date row under the given root
 * and stores them in its fields, after the base binding fills its own. Both the previous-month and
 * next-month arrows send clicks to the activity's onClick(View) along with the clicked view. The
 * arrow views are also kept here, so unbind() can remove those listeners after nulling the fields
 * and before calling the base unbind.
 */
package com.telvalor.activity.schedule;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.necer.ncalendar.calendar.NCalendar;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

/**
 * Binds the views of AttendanceCalendarActivity by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class AttendanceCalendarActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Set to null by unbind(), which makes a second call throw.
   */
  private AttendanceCalendarActivity target;

  /**
   * Kept only so unbind() can detach its click listener; the same holds for ivNextMonthView.
   */
  private View ivLastMonthView;

  private View ivNextMonthView;

  @UiThread
  public AttendanceCalendarActivity_ViewBinding(AttendanceCalendarActivity target) {
    // Uses the window's decor view as the root, so the lookups cover the whole content, which must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendanceCalendarActivity_ViewBinding(final AttendanceCalendarActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The field ncalendar is bound to the id ncalendarrrr, so the layout must use exactly that id
    // or the required lookup throws.
    target.ncalendar = Utils.findRequiredViewAsType(source, R.id.ncalendarrrr, "field 'ncalendar'", NCalendar.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // The arrow is found once as a plain view and then cast for the field, so the same instance
    // gets the listener and is kept for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_lastMonth, "field 'ivLastMonth' and method 'onClick'");
    target.ivLastMonth = Utils.castView(view, R.id.iv_lastMonth, "field 'ivLastMonth'", ImageView.class);
    ivLastMonthView = view;
    // The debouncing listener drops further clicks until the main thread has moved past the
    // current one, so a fast double tap changes the month once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_nextMonth, "field 'ivNextMonth' and method 'onClick'");
    target.ivNextMonth = Utils.castView(view, R.id.iv_nextMonth, "field 'ivNextMonth'", ImageView.class);
    ivNextMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AttendanceCalendarActivity target = this.target;
    // A second unbind() fails fast instead of touching an activity that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.ncalendar = null;
    target.tvDate = null;
    target.ivLastMonth = null;
    target.ivNextMonth = null;
    target.llDate = null;

    // The listeners reference the activity, so they are removed from the kept views before the
    // references to those views are dropped.
    ivLastMonthView.setOnClickListener(null);
    ivLastMonthView = null;
    ivNextMonthView.setOnClickListener(null);
    ivNextMonthView = null;

    // The base binding is released last, which is the reverse of the constructor's order.
    super.unbind();
  }
}
