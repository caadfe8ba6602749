/*
 * Assigns the fragment's list and refresh layout from its view tree and clears them in unbind(),
 * which may be called only once.
 */
package com.telvalor.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.everydaymeeting.R;

/**
 * Binds the views of CompanyGoodsFragment by resource id;
 * unbind() clears them again.
 */
public class CompanyGoodsFragment_ViewBinding implements Unbinder {
  private CompanyGoodsFragment target;

  @UiThread
  public CompanyGoodsFragment_ViewBinding(CompanyGoodsFragment target, View source) {
    this.target = target;

    // The view under lv must be a RecyclerView and the one under swipeLayout a SwipeRefreshLayout,
    // or binding throws IllegalStateException.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyGoodsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once null, target marks this binding as spent.
    this.target = null;

    target.lv = null;
    target.swipeLayout = null;
  }
}
