/*
 * Binds ExamineDFragment's views from its layout and routes taps on selectTv to onClick; unbind
 * reverses all of it and can run only once.
 */
package com.telvalor.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yc.everydaymeeting.R;

public class ExamineDFragment_ViewBinding implements Unbinder {
  private ExamineDFragment target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View selectTvView;

  @UiThread
  public ExamineDFragment_ViewBinding(final ExamineDFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is missing from source or the view has another type.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.selectTv, "field 'selectTv' and method 'onClick'");
    target.selectTv = Utils.castView(view, R.id.selectTv, "field 'selectTv'", TextView.class);
    selectTvView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly, so rapid taps call onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", TextInputEditText.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamineDFragment target = this.target;
    // A second unbind throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.swipeLayout = null;
    target.selectTv = null;
    target.query = null;
    target.searchBar = null;

    // Removing the listener drops the view's path to the fragment that the listener captured.
    selectTvView.setOnClickListener(null);
    selectTvView = null;
  }
}
