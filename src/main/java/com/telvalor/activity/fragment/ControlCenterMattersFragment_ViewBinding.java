/*
 * Does the same view binding for ControlCenterMattersFragment. The constructor resolves the
 * required views into the fragment's fields and routes debounced clicks on selectTv and firstTv to
 * onClick and onFirstClick. unbind releases them, and it must follow construction exactly once.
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
import com.yc.everydaymeeting.R;

public class ControlCenterMattersFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind, so it doubles as the "still bound" flag.
   */
  private ControlCenterMattersFragment target;

  /**
   * Same view as target.selectTv, but kept here because unbind nulls that field before detaching
   * the listener.
   */
  private View selectTvView;

  private View firstTvView;

  @UiThread
  public ControlCenterMattersFragment_ViewBinding(final ControlCenterMattersFragment target,
      View source) {
    this.target = target;

    View view;
    // Lookups run in this order. The first missing or mistyped view throws and leaves the later
    // fields unset.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    // The id comes from another package's R class, so the inflated layout must contain that
    // library's view id.
    target.query = Utils.findRequiredViewAsType(source, com.necer.ncalendar.R.id.query, "field 'query'", TextInputEditText.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", HScrollListView.class);
    view = Utils.findRequiredView(source, R.id.selectTv, "field 'selectTv' and method 'onClick'");
    // castView checks the type of the view already found, so the layout is not searched twice.
    target.selectTv = Utils.castView(view, R.id.selectTv, "field 'selectTv'", TextView.class);
    selectTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.searchBar = Utils.findRequiredViewAsType(source, qiu.niorgai.R.id.search_bar, "field 'searchBar'", LinearLayout.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    target.fabButtonGroup = Utils.findRequiredViewAsType(source, R.id.fab_button_group, "field 'fabButtonGroup'", BadgeFloatingActionButton.class);
    view = Utils.findRequiredView(source, R.id.firstTv, "method 'onFirstClick'");
    firstTvView = view;
    // The listener is tied only to this view. No fragment field receives firstTv.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFirstClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ControlCenterMattersFragment target = this.target;
    // Guards against a double unbind. The first call has already cleared target.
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
    target.fabButtonGroup = null;

    // Without this, the views would keep references to the listeners, and through them to the
    // fragment, after unbind.
    selectTvView.setOnClickListener(null);
    selectTvView = null;
    firstTvView.setOnClickListener(null);
    firstTvView = null;
  }
}
