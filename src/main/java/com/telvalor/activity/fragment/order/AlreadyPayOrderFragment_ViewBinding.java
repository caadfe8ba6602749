/*
 * Wires a fragment's RecyclerView and SwipeRefreshLayout from its inflated root view into the
 * fragment's fields, and unbind later nulls them so the fragment stops holding the views.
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

public class AlreadyPayOrderFragment_ViewBinding implements Unbinder {
  private AlreadyPayOrderFragment target;

  @UiThread
  public AlreadyPayOrderFragment_ViewBinding(AlreadyPayOrderFragment target, View source) {
    this.target = target;

    // Fails with an exception if the layout lacks this id or holds another view type there.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlreadyPayOrderFragment target = this.target;
    // A second unbind fails here because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.swipeLayout = null;
  }
}
