/*
 * Binds CashRecordsActivity's header, list and refresh views from the layout by id, and clears
 * those fields again on unbind.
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

public class CashRecordsActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private CashRecordsActivity target;

  @UiThread
  public CashRecordsActivity_ViewBinding(CashRecordsActivity target) {
    // The window's decor view is used as the root, so lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CashRecordsActivity_ViewBinding(CashRecordsActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted text names
    // the field in that error.
    target.svMonthProfit = Utils.findRequiredViewAsType(source, R.id.sv_month_profit, "field 'svMonthProfit'", SuperTextView.class);
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CashRecordsActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svMonthProfit = null;
    target.lv = null;
    target.swipeLayout = null;

    super.unbind();
  }
}
