/*
 * Looks up the list and the swipe layout for the fragment by resource id and assigns them to its
 * fields, with no click handling. unbind() nulls both fields again. It must be called exactly once
 * per binding, because a second call finds target null and throws.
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
 * Binds the views of DynamicFormTjFragment by resource id;
 * unbind() clears them again.
 */
public class DynamicFormTjFragment_ViewBinding implements Unbinder {
  private DynamicFormTjFragment target;

  @UiThread
  public DynamicFormTjFragment_ViewBinding(DynamicFormTjFragment target, View source) {
    // The binding holds the fragment only so unbind() can reach its fields later.
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicFormTjFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.swipeLayout = null;
  }
}
