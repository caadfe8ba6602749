/*
 * Binds nine views of a MarketingCenterFragment and sends taps on four of them, the cash, history,
 * buy and month-total layouts, to one onViewClicked(View). The tapped view is passed along so the
 * fragment can tell the four apart. Each clickable view is also stored in a private field, because
 * unbind nulls the fragment's fields first and then uses these references to remove the listeners.
 * Construction binds everything; unbind undoes it once and throws if called again.
 */
package com.telvalor.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.telvalor.widget.MyRecyclerView;
import com.yc.everydaymeeting.R;

public class MarketingCenterFragment_ViewBinding implements Unbinder {
  private MarketingCenterFragment target;

  /**
   * One reference per clickable view, each non-null from construction until unbind clears it.
   */
  private View cashLayoutView;
  private View historyLayoutView;
  private View buyLayoutView;
  private View monthTotalLayoutView;

  @UiThread
  public MarketingCenterFragment_ViewBinding(final MarketingCenterFragment target, View source) {
    this.target = target;

    // The three text views get no listener, so unbind only nulls them.
    target.totalFeeTv = Utils.findRequiredViewAsType(source, R.id.total_feeTv, "field 'totalFeeTv'", TextView.class);
    target.monthFeeTv = Utils.findRequiredViewAsType(source, R.id.month_feeTv, "field 'monthFeeTv'", TextView.class);
    target.balanceTv = Utils.findRequiredViewAsType(source, R.id.balanceTv, "field 'balanceTv'", TextView.class);
    View view;
    // The description names both the field and the method, so an error for a missing id points at
    // both.
    view = Utils.findRequiredView(source, R.id.cashLayout, "field 'cashLayout' and method 'onViewClicked'");
    target.cashLayout = Utils.castView(view, R.id.cashLayout, "field 'cashLayout'", LinearLayout.class);
    cashLayoutView = view;
    // v is the tapped view itself; for example, a tap on historyLayout calls onViewClicked with
    // that LinearLayout, which the fragment can compare by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.historyLayout, "field 'historyLayout' and method 'onViewClicked'");
    target.historyLayout = Utils.castView(view, R.id.historyLayout, "field 'historyLayout'", LinearLayout.class);
    historyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.buyLayout, "field 'buyLayout' and method 'onViewClicked'");
    // Unlike the three LinearLayout targets, buyLayout is cast to SuperTextView; if the layout
    // gives this id another view type, the cast fails here.
    target.buyLayout = Utils.castView(view, R.id.buyLayout, "field 'buyLayout'", SuperTextView.class);
    buyLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // lv and lv2 are bound as MyRecyclerView with no listener.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", MyRecyclerView.class);
    target.lv2 = Utils.findRequiredViewAsType(source, R.id.lv2, "field 'lv2'", MyRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.monthTotal_layout, "field 'monthTotalLayout' and method 'onViewClicked'");
    target.monthTotalLayout = Utils.castView(view, R.id.monthTotal_layout, "field 'monthTotalLayout'", LinearLayout.class);
    monthTotalLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MarketingCenterFragment target = this.target;
    // Throws on a repeated unbind, before any listener removal could hit an already-nulled
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalFeeTv = null;
    target.monthFeeTv = null;
    target.balanceTv = null;
    target.cashLayout = null;
    target.historyLayout = null;
    target.buyLayout = null;
    target.lv = null;
    target.lv2 = null;
    target.monthTotalLayout = null;

    // The four removals mirror the four setOnClickListener calls above. A clickable view added to
    // the constructor needs its own field and its own line here, or its listener keeps holding
    // target.
    cashLayoutView.setOnClickListener(null);
    cashLayoutView = null;
    historyLayoutView.setOnClickListener(null);
    historyLayoutView = null;
    buyLayoutView.setOnClickListener(null);
    buyLayoutView = null;
    monthTotalLayoutView.setOnClickListener(null);
    monthTotalLayoutView = null;
  }
}
