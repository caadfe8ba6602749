/*
 * Binds the fragment's list, swipe-refresh layout, selector text, query field and search bar from
 * a source view, and routes clicks on the selector to the fragment's onClick. The constructor
 * fills the fields and holds the selector view. unbind then clears every bound field and detaches
 * the listener, and a second unbind throws IllegalStateException.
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

public class MatterDFragment_ViewBinding implements Unbinder {
  private MatterDFragment target;

  /**
   * Held only so unbind can remove the click listener from the selector view.
   */
  private View view2131299525;

  @UiThread
  public MatterDFragment_ViewBinding(final MatterDFragment target, View source) {
    this.target = target;

    View view;
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.selectTv, "field 'selectTv' and method 'onClick'");
    target.selectTv = Utils.castView(view, R.id.selectTv, "field 'selectTv'", TextView.class);
    view2131299525 = view;
    // The debouncing listener ignores rapid repeat clicks, so onClick is not fired twice for one
    // quick double tap.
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
    MatterDFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target here makes any later unbind call fail the check above.
    this.target = null;

    target.lv = null;
    target.swipeLayout = null;
    target.selectTv = null;
    target.query = null;
    target.searchBar = null;

    view2131299525.setOnClickListener(null);
    view2131299525 = null;
  }
}
