/*
 * Wires MatterYFragment's five view fields by resource id and routes clicks on selectTv to the
 * fragment's onClick. The click goes through ButterKnife's DebouncingOnClickListener, which
 * ignores a rapid repeat click. The clicked view is kept in its own field, so unbind can detach
 * the listener after the fragment's fields have been nulled. Each lookup fails at bind time if its
 * view is missing or has the wrong type. Unlike the activity binding, this binding implements
 * Unbinder directly and has no base binding to unbind.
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

public class MatterYFragment_ViewBinding implements Unbinder {
  private MatterYFragment target;

  /**
   * Kept separately from target.selectTv, which unbind clears before it removes the listener.
   */
  private View selectTvView;

  @UiThread
  public MatterYFragment_ViewBinding(final MatterYFragment target, View source) {
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    View view;
    // The description names both the field and the method, so a missing view is reported for both
    // of them.
    view = Utils.findRequiredView(source, R.id.selectTv, "field 'selectTv' and method 'onClick'");
    // The view already found is cast to TextView and checked, instead of being looked up a second
    // time.
    target.selectTv = Utils.castView(view, R.id.selectTv, "field 'selectTv'", TextView.class);
    selectTvView = view;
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
    MatterYFragment target = this.target;
    // Calling unbind twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.swipeLayout = null;
    target.selectTv = null;
    target.query = null;
    target.searchBar = null;

    // Removes the click listener through the saved reference, because target.selectTv is already
    // null at this point.
    selectTvView.setOnClickListener(null);
    selectTvView = null;
  }
}
