/*
 * Binds the activity's annotated view fields to views found under a root view, wires the two click
 * handlers, and undoes both on unbind. The constructor that takes only the activity uses its
 * window's decor view as the root. Every lookup is required, so a missing id or wrong view type
 * fails during binding rather than later.
 */
package com.telvalor.activity.control;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.activity.view.HScrollListView.HScrollListView;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class ControlCenterControlAndMaterrActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private ControlCenterControlAndMaterrActivity target;

  /**
   * Kept only so unbind can detach its click listener.
   */
  private View selectTvView;

  private View firstTvView;

  @UiThread
  public ControlCenterControlAndMaterrActivity_ViewBinding(
      ControlCenterControlAndMaterrActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ControlCenterControlAndMaterrActivity_ViewBinding(
      final ControlCenterControlAndMaterrActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", TextInputEditText.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", HScrollListView.class);
    view = Utils.findRequiredView(source, R.id.selectTv, "field 'selectTv' and method 'onClick'");
    target.selectTv = Utils.castView(view, R.id.selectTv, "field 'selectTv'", TextView.class);
    selectTvView = view;
    // A debouncing listener drops rapid repeat clicks, so a quick double tap opens the filter
    // popup once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", LinearLayout.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.firstTv, "method 'onFirstClick'");
    firstTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFirstClick();
      }
    });
  }

  @Override
  public void unbind() {
    ControlCenterControlAndMaterrActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call before any field is
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.swipeLayout = null;
    target.bodyLayout = null;
    target.query = null;
    target.menu = null;
    target.selectTv = null;
    target.searchBar = null;
    target.numTv = null;

    // Listeners are detached so the views no longer hold references back to the activity.
    selectTvView.setOnClickListener(null);
    selectTvView = null;
    firstTvView.setOnClickListener(null);
    firstTvView = null;

    // Base-class bindings are released last, after this class's own fields and listeners.
    super.unbind();
  }
}
