/*
 * Assigns the fragment's only bound view, its RecyclerView, from the inflated layout and clears it
 * again in unbind(). No listener is attached, so unbind() only has to null one field.
 */
package com.telvalor.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.everydaymeeting.R;

/**
 * Binds the views of DynamicFormDetailFragment by resource id;
 * unbind() clears them again.
 */
public class DynamicFormDetailFragment_ViewBinding implements Unbinder {
  private DynamicFormDetailFragment target;

  @UiThread
  public DynamicFormDetailFragment_ViewBinding(DynamicFormDetailFragment target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicFormDetailFragment target = this.target;
    // A second call throws, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
  }
}
