/*
 * Fills the fragment's view fields from the inflated layout, routes clicks on selectTv to onClick,
 * and undoes both in unbind. Each lookup is required, so a layout that lacks one of these ids
 * fails at bind time instead of leaving a null field behind.
 */
package com.telvalor.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.yc.everydaymeeting.R;

public class ScheduleGoalDFragment_ViewBinding implements Unbinder {
  private ScheduleGoalDFragment target;

  /**
   * Kept so that unbind can detach the click listener from the same view it was set on.
   */
  private View view2131755734;

  @UiThread
  public ScheduleGoalDFragment_ViewBinding(final ScheduleGoalDFragment target, View source) {
    this.target = target;

    View view;
    target.selectTv = Utils.castView(view = Utils.findRequiredView(source, R.id.selectTv, "field 'selectTv' and method 'onClick'"), R.id.selectTv, "field 'selectTv'", TextView.class);
    view2131755734 = view;
    // Uses a debouncing listener, so a rapid second tap does not reach onClick again before the
    // first tap is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.query = Utils.findRequiredViewAsType(source, com.necer.ncalendar.R.id.query, "field 'query'", TextInputEditText.class);
    target.searchBar = Utils.findRequiredViewAsType(source, qiu.niorgai.R.id.search_bar, "field 'searchBar'", LinearLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, com.necer.ncalendar.R.id.listview, "field 'mListView'", PullToRefreshListView.class);
    target.parentLy = Utils.findRequiredViewAsType(source, R.id.parentLy, "field 'parentLy'", FrameLayout.class);
  }

  /**
   * May be called once only. target is cleared before anything else, so a second call throws.
   * Nulling the fields keeps the fragment from holding views after they are gone.
   */
  @Override
  @CallSuper
  public void unbind() {
    ScheduleGoalDFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectTv = null;
    target.query = null;
    target.searchBar = null;
    target.mListView = null;
    target.parentLy = null;

    view2131755734.setOnClickListener(null);
    view2131755734 = null;
  }
}
