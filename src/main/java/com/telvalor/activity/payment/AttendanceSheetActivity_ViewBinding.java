/*
 * Connects AttendanceSheetActivity's annotated fields to the views in its layout and routes clicks
 * on both month arrows to its onClick. The one-argument constructor searches the window's decor
 * view; the two-argument one takes any root, binds each field, and keeps the two arrow views so
 * unbind can detach their listeners. unbind clears the fields and listeners, then the base
 * bindings, and may run only once.
 */
package com.telvalor.activity.payment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class AttendanceSheetActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private AttendanceSheetActivity target;

  /**
   * Holds the previous-month arrow so unbind can remove its click listener.
   */
  private View view7f090767;

  /**
   * Holds the next-month arrow, kept for the same reason.
   */
  private View view7f090770;

  @UiThread
  public AttendanceSheetActivity_ViewBinding(AttendanceSheetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendanceSheetActivity_ViewBinding(final AttendanceSheetActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field if the layout lacks the id.
    view = Utils.findRequiredView(source, R.id.iv_lastMonth, "field 'ivLastMonth' and method 'onClick'");
    target.ivLastMonth = Utils.castView(view, R.id.iv_lastMonth, "field 'ivLastMonth'", ImageView.class);
    view7f090767 = view;
    // The debouncing listener ignores further clicks until the first one has been handled, so a
    // quick double tap moves the month only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_nextMonth, "field 'ivNextMonth' and method 'onClick'");
    target.ivNextMonth = Utils.castView(view, R.id.iv_nextMonth, "field 'ivNextMonth'", ImageView.class);
    view7f090770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.llDate = Utils.findRequiredViewAsType(source, R.id.ll_date, "field 'llDate'", RelativeLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.tvGroupName = Utils.findRequiredViewAsType(source, R.id.tv_groupName, "field 'tvGroupName'", TextView.class);
  }

  @Override
  public void unbind() {
    AttendanceSheetActivity target = this.target;
    // A second unbind throws instead of touching an activity that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLastMonth = null;
    target.tvDate = null;
    target.ivNextMonth = null;
    target.llDate = null;
    target.lv = null;
    target.swipeLayout = null;
    target.tvGroupName = null;

    view7f090767.setOnClickListener(null);
    view7f090767 = null;
    view7f090770.setOnClickListener(null);
    view7f090770 = null;

    super.unbind();
  }
}
