/*
 * Binds InvoiceListFragment's views from an inflated root. The constructor looks up each required
 * view by id, stores it in the matching fragment field and routes selectTv clicks to the
 * fragment's onClick. unbind clears those fields and the click listener and may run only once; a
 * second call throws IllegalStateException.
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

import com.yc.everydaymeeting.R;

public class InvoiceListFragment_ViewBinding implements Unbinder {
  private InvoiceListFragment target;

  /**
   * Kept so unbind can detach the click listener it set.
   */
  private View view7f090cc5;

  @UiThread
  public InvoiceListFragment_ViewBinding(final InvoiceListFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has another type, naming the field in the message.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.selectTv, "field 'selectTv' and method 'onClick'");
    target.selectTv = Utils.castView(view, R.id.selectTv, "field 'selectTv'", TextView.class);
    view7f090cc5 = view;
    // A debouncing listener drops clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", TextInputEditText.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated unbind hits the check above.
    this.target = null;

    target.lv = null;
    target.swipeLayout = null;
    target.selectTv = null;
    target.query = null;
    target.searchBar = null;

    view7f090cc5.setOnClickListener(null);
    view7f090cc5 = null;
  }
}
