/*
 * Generated ButterKnife binder for the salary sheet screen. Six views are assigned to activity
 * fields, and the two month arrows also forward debounced clicks to onClick(View). unbind()
 * releases the fields and listeners once, and a second call throws.
 */
package com.telvalor.activity.payment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

/**
 * Binds the views of SalarySheetActivity by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class SalarySheetActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private SalarySheetActivity target;

  /**
   * The arrow views are held here so unbind() can detach their listeners after the activity's
   * fields are already null.
   */
  private View ivLastMonthView;

  private View ivNextMonthView;

  @UiThread
  public SalarySheetActivity_ViewBinding(SalarySheetActivity target) {
    // Searches the window's decor view, so it must run after the activity has set its content
    // view; otherwise the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SalarySheetActivity_ViewBinding(final SalarySheetActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // A required lookup plus a cast to ImageView. The description string names both uses of the
    // view in any exception thrown.
    view = Utils.findRequiredView(source, R.id.iv_lastMonth, "field 'ivLastMonth' and method 'onClick'");
    target.ivLastMonth = Utils.castView(view, R.id.iv_lastMonth, "field 'ivLastMonth'", ImageView.class);
    ivLastMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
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
    // SwipeRefreshLayout and RecyclerView come from the support libraries, so the layout must use
    // those classes for the casts to pass.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SalarySheetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLastMonth = null;
    target.tvDate = null;
    target.ivNextMonth = null;
    target.llDate = null;
    target.swipeLayout = null;
    target.lv = null;

    // Detaching the listeners ends the views' references to the anonymous classes that hold the
    // activity.
    ivLastMonthView.setOnClickListener(null);
    ivLastMonthView = null;
    ivNextMonthView.setOnClickListener(null);
    ivNextMonthView = null;

    super.unbind();
  }
}
