/*
 * Binds the target fragment's list, search, command and tag views from a source view into the
 * fragment's fields. It routes clicks on the select text view to onClick and clicks on the first
 * text view to onFirstClick. Both go through debouncing listeners that ignore a repeat tap until
 * the main thread has re-enabled them. The constructor must finish before the fragment touches
 * these fields. unbind may be called only once: it nulls the target reference and the thirteen
 * view fields, then removes the two listeners through views it kept privately.
 */
package com.telvalor.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.activity.view.BadgeFloatingActionButton;
import com.telvalor.activity.view.HScrollListView.HScrollListView;
import com.telvalor.widget.FlowTagLayout;
import com.yc.everydaymeeting.R;

public class ControlCenterTargetFragment_ViewBinding implements Unbinder {
  /**
   * Its null state is the guard that makes unbind throw on a second call.
   */
  private ControlCenterTargetFragment target;

  /**
   * Kept apart from target.selectTv because that field is cleared before the listener is removed.
   */
  private View selectTvView;

  private View firstTvView;

  @UiThread
  public ControlCenterTargetFragment_ViewBinding(final ControlCenterTargetFragment target,
      View source) {
    this.target = target;

    View view;
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    // The lookup fails with an exception naming field 'query' unless R.id.query is a
    // TextInputEditText.
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", TextInputEditText.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    // In this binding the select view triggers onClick and the first view triggers onFirstClick,
    // so the method names do not line up with the regime fragment's binding.
    view = Utils.findRequiredView(source, R.id.selectTv, "field 'selectTv' and method 'onClick'");
    target.selectTv = Utils.castView(view, R.id.selectTv, "field 'selectTv'", TextView.class);
    selectTvView = view;
    // A tap is ignored until the listener's posted re-enable has run, which prevents a double
    // onClick from one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", LinearLayout.class);
    target.commandTv = Utils.findRequiredViewAsType(source, R.id.commandTv, "field 'commandTv'", TextView.class);
    // The FlowTagLayout is looked up by id like the other views and fails the same way if it is
    // absent.
    target.flowTagLayout = Utils.findRequiredViewAsType(source, R.id.flowTagLayout, "field 'flowTagLayout'", FlowTagLayout.class);
    target.commandLayout = Utils.findRequiredViewAsType(source, R.id.commandLayout, "field 'commandLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.firstTv, "field 'firstTv' and method 'onFirstClick'");
    target.firstTv = Utils.castView(view, R.id.firstTv, "field 'firstTv'", TextView.class);
    firstTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFirstClick();
      }
    });
    target.fabButtonGroup = Utils.findRequiredViewAsType(source, R.id.fab_button_group, "field 'fabButtonGroup'", BadgeFloatingActionButton.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", HScrollListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ControlCenterTargetFragment target = this.target;
    // Calling unbind after the bindings were cleared raises IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's view fields are null, so fragment code running later must
    // not use them.
    target.lv = null;
    target.swipeLayout = null;
    target.bodyLayout = null;
    target.query = null;
    target.numTv = null;
    target.selectTv = null;
    target.searchBar = null;
    target.commandTv = null;
    target.flowTagLayout = null;
    target.commandLayout = null;
    target.firstTv = null;
    target.fabButtonGroup = null;
    target.menu = null;

    // Detaching the listener stops the view from holding the captured fragment after unbind.
    selectTvView.setOnClickListener(null);
    selectTvView = null;
    firstTvView.setOnClickListener(null);
    firstTvView = null;
  }
}
