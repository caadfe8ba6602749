/*
 * Binds TargetDFragment's views from a root view and wires selectTv's click to the fragment's
 * onClick. The constructor looks each view up by id and stores it in the fragment. It also keeps
 * selectTv so that unbind can detach its listener after nulling the fields.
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

public class TargetDFragment_ViewBinding implements Unbinder {
  private TargetDFragment target;

  /**
   * Held separately because unbind nulls target.selectTv, yet it must still reach this view to
   * remove the listener.
   */
  private View selectTvView;

  @UiThread
  public TargetDFragment_ViewBinding(final TargetDFragment target, View source) {
    this.target = target;

    View view;
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    // A single lookup serves both the field and the click handler; castView then checks that the
    // view is a TextView.
    view = Utils.findRequiredView(source, R.id.selectTv, "field 'selectTv' and method 'onClick'");
    target.selectTv = Utils.castView(view, R.id.selectTv, "field 'selectTv'", TextView.class);
    selectTvView = view;
    // DebouncingOnClickListener from Butter Knife drops further clicks that arrive before the
    // first one has been handled.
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
    TargetDFragment target = this.target;
    // Calling unbind twice throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.swipeLayout = null;
    target.selectTv = null;
    target.query = null;
    target.searchBar = null;

    // Removing the listener stops the view from holding the anonymous listener, which refers back
    // to the fragment.
    selectTvView.setOnClickListener(null);
    selectTvView = null;
  }
}
