/*
 * Looks up six views of ServiceBuyListFragment in an inflated root view and stores them in the
 * fragment's fields. unbind later clears those fields. Each binding can be released only once.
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
import butterknife.internal.Utils;

import com.melnykov.fab.FloatingActionButton;
import com.yc.everydaymeeting.R;

public class ServiceBuyListFragment_ViewBinding implements Unbinder {
  /**
   * Set only until unbind runs; null marks this binding as already released.
   */
  private ServiceBuyListFragment target;

  @UiThread
  public ServiceBuyListFragment_ViewBinding(ServiceBuyListFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and names the quoted
    // field in its message. Two ids come from other modules' R classes.
    target.selectTv = Utils.findRequiredViewAsType(source, R.id.selectTv, "field 'selectTv'", TextView.class);
    target.query = Utils.findRequiredViewAsType(source, com.necer.ncalendar.R.id.query, "field 'query'", TextInputEditText.class);
    target.searchBar = Utils.findRequiredViewAsType(source, qiu.niorgai.R.id.search_bar, "field 'searchBar'", LinearLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceBuyListFragment target = this.target;
    // A second unbind call reaches this check because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectTv = null;
    target.query = null;
    target.searchBar = null;
    target.lv = null;
    target.swipeLayout = null;
    target.fab = null;
  }
}
