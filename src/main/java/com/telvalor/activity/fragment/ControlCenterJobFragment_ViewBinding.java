/*
 * Binds a ControlCenterJobFragment to its inflated layout. The constructor finds each required
 * view under source, stores it in the fragment's fields, and attaches debounced listeners that
 * call onClick and onFirstClick. unbind reverses this, and clearing target makes it work only
 * once.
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

public class ControlCenterJobFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as spent.
   */
  private ControlCenterJobFragment target;

  private View selectTvView;

  /**
   * The fragment has no field for this view, so this reference is how unbind reaches it to remove
   * the listener.
   */
  private View firstTvView;

  @UiThread
  public ControlCenterJobFragment_ViewBinding(final ControlCenterJobFragment target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws at bind time, and the quoted description
    // appears in the message.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    // The query and searchBar ids come from other packages' R classes, so the layout must use
    // those ids.
    target.query = Utils.findRequiredViewAsType(source, com.necer.ncalendar.R.id.query, "field 'query'", TextInputEditText.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", HScrollListView.class);
    // One lookup serves both the field and the click binding, as its description string says.
    view = Utils.findRequiredView(source, R.id.selectTv, "field 'selectTv' and method 'onClick'");
    target.selectTv = Utils.castView(view, R.id.selectTv, "field 'selectTv'", TextView.class);
    selectTvView = view;
    // Clicks arriving before the listener re-enables itself on the main thread are dropped, so a
    // rapid double tap calls onClick once.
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
    ControlCenterJobFragment target = this.target;
    // A second call stops here instead of running the nulling again.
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

    // Detaching drops the anonymous listeners, which hold the fragment, so the views stop keeping
    // it reachable.
    selectTvView.setOnClickListener(null);
    selectTvView = null;
    firstTvView.setOnClickListener(null);
    firstTvView = null;
  }
}
