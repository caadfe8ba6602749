/*
 * Assigns StoreHomeFragment's single list view from the root view the caller passes in, and nulls
 * it on unbind. A second unbind throws because target has already been cleared.
 */
package com.telvalor.activity.marketing.sale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.everydaymeeting.R;

/**
 * Binds the views of StoreHomeFragment by resource id;
 * unbind() clears them again.
 */
public class StoreHomeFragment_ViewBinding implements Unbinder {
  private StoreHomeFragment target;

  @UiThread
  public StoreHomeFragment_ViewBinding(StoreHomeFragment target, View source) {
    this.target = target;

    // Throws if the layout has no lv view or that view is not a RecyclerView.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
  }
}
