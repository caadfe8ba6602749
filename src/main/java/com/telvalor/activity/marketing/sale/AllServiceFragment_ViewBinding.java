/*
 * Assigns AllServiceFragment's list, swipe-refresh layout and body layout from a root view, found
 * by id, and unbind nulls them. Unlike the activity bindings there is no superclass binding and no
 * single-argument constructor, so the caller must supply the root view.
 */
package com.telvalor.activity.marketing.sale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.everydaymeeting.R;

/**
 * Binds the views of AllServiceFragment by resource id;
 * unbind() clears them again.
 */
public class AllServiceFragment_ViewBinding implements Unbinder {
  private AllServiceFragment target;

  @UiThread
  public AllServiceFragment_ViewBinding(AllServiceFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view is not of the given class, so
    // a layout change surfaces here.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AllServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.swipeLayout = null;
    target.bodyLayout = null;
  }
}
