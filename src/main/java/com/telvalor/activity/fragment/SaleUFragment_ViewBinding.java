/*
 * Binds selectTv, the list and the refresh layout of a SaleUFragment from its source view and
 * sends clicks on selectTv to the fragment's no-argument onClick; unbind clears the fields and
 * removes that listener.
 */
package com.telvalor.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yc.everydaymeeting.R;

/**
 * Binds the views of SaleUFragment by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class SaleUFragment_ViewBinding implements Unbinder {
  private SaleUFragment target;

  /**
   * Retained so unbind can detach the listener even after target.selectTv is null.
   */
  private View selectTvView;

  @UiThread
  public SaleUFragment_ViewBinding(final SaleUFragment target, View source) {
    this.target = target;

    View view;
    // Looked up once and used both as the field value and as the click source.
    view = Utils.findRequiredView(source, R.id.selectTv, "field 'selectTv' and method 'onClick'");
    target.selectTv = Utils.castView(view, R.id.selectTv, "field 'selectTv'", TextView.class);
    selectTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed; onClick here takes no arguments.
        target.onClick();
      }
    });
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleUFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectTv = null;
    target.lv = null;
    target.swipeLayout = null;

    // Removing the listener drops the click handler's reference to the fragment.
    selectTvView.setOnClickListener(null);
    selectTvView = null;
  }
}
