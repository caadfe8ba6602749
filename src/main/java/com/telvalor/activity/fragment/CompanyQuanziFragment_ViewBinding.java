/*
 * Looks up the fragment's refresh layout and list by id and assigns them, then nulls both in
 * unbind(), which throws if the binding was already cleared.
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
 * Binds the views of CompanyQuanziFragment by resource id;
 * unbind() clears them again.
 */
public class CompanyQuanziFragment_ViewBinding implements Unbinder {
  private CompanyQuanziFragment target;

  @UiThread
  public CompanyQuanziFragment_ViewBinding(CompanyQuanziFragment target, View source) {
    this.target = target;

    // The two lookups are independent, so their order does not matter; a missing view throws.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyQuanziFragment target = this.target;
    // Guards against a second unbind(), since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.lv = null;
  }
}
