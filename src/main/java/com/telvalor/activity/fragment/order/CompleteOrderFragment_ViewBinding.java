/*
 * Binds the fragment's list view and refresh layout found in its root view, and releases both
 * references on unbind, after which this binding cannot be used again.
 */
package com.telvalor.activity.fragment.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.everydaymeeting.R;

public class CompleteOrderFragment_ViewBinding implements Unbinder {
  private CompleteOrderFragment target;

  @UiThread
  public CompleteOrderFragment_ViewBinding(CompleteOrderFragment target, View source) {
    this.target = target;

    // Lookups run in order, so if the second id is missing the exception comes after lv is already
    // set.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the field be cleared first while the fields below are still reachable.
    CompleteOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.swipeLayout = null;
  }
}
