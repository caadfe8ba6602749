/*
 * Binds the fragment's annotated fields to views in its inflated layout and routes fab clicks to
 * Onclick; unbind nulls those fields again. The constructor must receive the view that holds all
 * six ids. unbind works once, and a second call throws.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnykov.fab.FloatingActionButton;
import com.yc.everydaymeeting.R;

public class SaleUpFragment_ViewBinding implements Unbinder {
  private SaleUpFragment target;

  /**
   * Kept so that unbind can detach the click listener from the fab.
   */
  private View fabView;

  @UiThread
  public SaleUpFragment_ViewBinding(final SaleUpFragment target, View source) {
    this.target = target;

    target.selectTv = Utils.findRequiredViewAsType(source, R.id.selectTv, "field 'selectTv'", TextView.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", TextInputEditText.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", LinearLayout.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // Throws if the id is missing from the layout; the message names both the field and the click
    // method.
    View view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'Onclick'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    fabView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap opens the create screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.Onclick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleUpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind hits the exception above.
    this.target = null;

    target.selectTv = null;
    target.query = null;
    target.searchBar = null;
    target.lv = null;
    target.swipeLayout = null;
    target.fab = null;

    fabView.setOnClickListener(null);
    fabView = null;
  }
}
