/*
 * Binds AppoinmentPersoanlFragment's choice text, list and swipe-refresh layout by id from a view
 * the caller supplies. A debounced click on the choice text calls onViewClicked(). There is no
 * decor-view constructor, so the fragment must pass its own inflated root. Unlike the activity
 * bindings, this class has no base binding to chain to, so unbind() ends after detaching the
 * listener.
 */
package com.telvalor.activity.contact;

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
 * Binds the views of AppoinmentPersoanlFragment by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class AppoinmentPersoanlFragment_ViewBinding implements Unbinder {
  private AppoinmentPersoanlFragment target;

  /**
   * Kept because unbind() nulls target.tvChoice before it removes the click listener.
   */
  private View tvChoiceView;

  @UiThread
  public AppoinmentPersoanlFragment_ViewBinding(final AppoinmentPersoanlFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_choice, "field 'tvChoice' and method 'onViewClicked'");
    target.tvChoice = Utils.castView(view, R.id.tv_choice, "field 'tvChoice'", TextView.class);
    tvChoiceView = view;
    // Repeated clicks that come before the listener has re-enabled are ignored, so onViewClicked()
    // runs once per distinct tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppoinmentPersoanlFragment target = this.target;
    // Prevents a second unbind() once target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvChoice = null;
    target.lv = null;
    target.swipeLayout = null;

    // Drops the listener and with it the captured fragment reference.
    tvChoiceView.setOnClickListener(null);
    tvChoiceView = null;
  }
}
