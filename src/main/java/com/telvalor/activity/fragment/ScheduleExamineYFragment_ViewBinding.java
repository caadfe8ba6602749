/*
 * Attaches and detaches the views of ScheduleExamineYFragment, as a ButterKnife Unbinder. The
 * constructor finds each required view by id, assigns it to the fragment's fields, and sends
 * selectTv clicks to the fragment's onClick. unbind clears the fields and the listener, and it is
 * allowed once only.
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

public class ScheduleExamineYFragment_ViewBinding implements Unbinder {
  private ScheduleExamineYFragment target;

  /**
   * Held so that unbind can still reach the view to remove its click listener.
   */
  private View selectTvView;

  @UiThread
  public ScheduleExamineYFragment_ViewBinding(final ScheduleExamineYFragment target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the click method, and it is used if the view is
    // not found.
    view = Utils.findRequiredView(source, R.id.selectTv, "field 'selectTv' and method 'onClick'");
    target.selectTv = Utils.castView(view, R.id.selectTv, "field 'selectTv'", TextView.class);
    selectTvView = view;
    // Debouncing stops rapid repeat taps from opening the menu more than once.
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

  @Override
  @CallSuper
  public void unbind() {
    ScheduleExamineYFragment target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectTv = null;
    target.query = null;
    target.searchBar = null;
    target.mListView = null;
    target.parentLy = null;

    // Detaching the listener drops the view's reference back to the fragment.
    selectTvView.setOnClickListener(null);
    selectTvView = null;
  }
}
