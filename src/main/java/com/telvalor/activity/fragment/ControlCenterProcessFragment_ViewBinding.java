/*
 * Connects a ControlCenterProcessFragment to the views inside a given root view. The constructor
 * looks up each required view by id, stores it in a fragment field, and attaches debounced click
 * listeners that call the fragment's onClick and onFirstClick. unbind clears those fields and
 * detaches both listeners, and a second call throws.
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

public class ControlCenterProcessFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; null means the bindings were already cleared.
   */
  private ControlCenterProcessFragment target;

  /**
   * Holds the firstTv view so unbind can remove its listener.
   */
  private View view2131297602;

  /**
   * Holds the selectTv view so unbind can remove its listener.
   */
  private View view2131299525;

  @UiThread
  public ControlCenterProcessFragment_ViewBinding(ControlCenterProcessFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws with the quoted field name if the id is absent from source or the view
    // has another type.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    // This id comes from another package's R class, not the app's own.
    target.query = Utils.findRequiredViewAsType(source, com.necer.ncalendar.R.id.query, "field 'query'", TextInputEditText.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", HScrollListView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.selectTv, "field 'selectTv' and method 'onClick'");
    // The view already found is cast here rather than looked up a second time.
    target.selectTv = Utils.castView(view, R.id.selectTv, "field 'selectTv'", TextView.class);
    view2131299525 = view;
    // Clicks that follow an earlier one too quickly are dropped before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.fabButtonGroup = Utils.findRequiredViewAsType(source, R.id.fab_button_group, "field 'fabButtonGroup'", BadgeFloatingActionButton.class);
    target.searchBar = Utils.findRequiredViewAsType(source, qiu.niorgai.R.id.search_bar, "field 'searchBar'", LinearLayout.class);
    // firstTv gets only a click handler; the fragment keeps no field for it.
    view = Utils.findRequiredView(source, R.id.firstTv, "method 'onFirstClick'");
    view2131297602 = view;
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
    ControlCenterProcessFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.swipeLayout = null;
    target.bodyLayout = null;
    target.query = null;
    target.menu = null;
    target.numTv = null;
    target.selectTv = null;
    target.fabButtonGroup = null;
    target.searchBar = null;

    // Removing the listeners drops the anonymous classes' references to the fragment.
    view2131299525.setOnClickListener(null);
    view2131299525 = null;
    view2131297602.setOnClickListener(null);
    view2131297602 = null;
  }
}
