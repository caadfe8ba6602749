/*
 * Binds three views of MarketingMonthProfitActivity from a layout root into its fields and clears
 * them again on unbind. The super constructor and super.unbind handle whatever the base activity
 * binds. Each binding instance may be unbound once.
 */
package com.telvalor.activity.marketing;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class MarketingMonthProfitActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private MarketingMonthProfitActivity target;

  @UiThread
  public MarketingMonthProfitActivity_ViewBinding(MarketingMonthProfitActivity target) {
    // With only the activity given, the lookup root is its window's decor view, so the activity's
    // content must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketingMonthProfitActivity_ViewBinding(MarketingMonthProfitActivity target, View source) {
    super(target, source);

    this.target = target;

    target.svMonthProfit = Utils.findRequiredViewAsType(source, R.id.sv_month_profit, "field 'svMonthProfit'", SuperTextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MarketingMonthProfitActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svMonthProfit = null;
    target.lv = null;
    target.swipeLayout = null;

    super.unbind();
  }
}
