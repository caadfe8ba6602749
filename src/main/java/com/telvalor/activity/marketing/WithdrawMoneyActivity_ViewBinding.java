/*
 * Binds WithdrawMoneyActivity's balance header, amount field and withdraw button by id, and routes
 * button clicks through a debouncing listener to the activity's onClick. Each lookup fails on a
 * missing id or a wrong view type. unbind may run only once; it clears the three fields and the
 * click listener before the base binding releases its own.
 */
package com.telvalor.activity.marketing;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.allen.library.SuperTextView;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class WithdrawMoneyActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private WithdrawMoneyActivity target;

  private View withdrawBtnClick;

  @UiThread
  public WithdrawMoneyActivity_ViewBinding(WithdrawMoneyActivity target) {
    // Searches the whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawMoneyActivity_ViewBinding(final WithdrawMoneyActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.svMonthProfit = Utils.findRequiredViewAsType(source, R.id.sv_month_profit, "field 'svMonthProfit'", SuperTextView.class);
    target.withdrawEt = Utils.findRequiredViewAsType(source, R.id.withdrawEt, "field 'withdrawEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.withdrawBtn, "field 'withdrawBtn' and method 'onClick'");
    target.withdrawBtn = Utils.castView(view, R.id.withdrawBtn, "field 'withdrawBtn'", Button.class);
    withdrawBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawMoneyActivity target = this.target;
    // A repeated unbind throws here, since the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.svMonthProfit = null;
    target.withdrawEt = null;
    target.withdrawBtn = null;

    // Detaching the listener drops the click handler's hold on the activity.
    withdrawBtnClick.setOnClickListener(null);
    withdrawBtnClick = null;

    super.unbind();
  }
}
