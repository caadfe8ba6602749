/*
 * Links SmsServiceActivity's eight view fields to a layout root and sends clicks on buyBtn and
 * changeBtn to its onViewClicked. Construction needs every id to be present with the declared
 * type. unbind, allowed once, nulls the fields, detaches both click listeners through the saved
 * button views and finally lets the base binding release its own views.
 */
package com.telvalor.activity.marketing;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class SmsServiceActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private SmsServiceActivity target;

  /**
   * Saved so unbind can still remove the listener after target.buyBtn has been nulled.
   */
  private View buyBtnView;

  private View changeBtnView;

  @UiThread
  public SmsServiceActivity_ViewBinding(SmsServiceActivity target) {
    // The one-argument constructor looks views up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmsServiceActivity_ViewBinding(SmsServiceActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView followed by castView keeps one reference for both the field and the
    // listener. A missing id or a wrong type aborts binding, with the quoted text in the message.
    view = Utils.findRequiredView(source, R.id.buyBtn, "field 'buyBtn' and method 'onViewClicked'");
    target.buyBtn = Utils.castView(view, R.id.buyBtn, "field 'buyBtn'", Button.class);
    buyBtnView = view;
    // The debouncing listener ignores a repeat tap that arrives before it re-enables itself, so a
    // double tap starts BuySmsServiceActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.todayNumTv = Utils.findRequiredViewAsType(source, R.id.todayNumTv, "field 'todayNumTv'", TextView.class);
    target.monthNumTv = Utils.findRequiredViewAsType(source, R.id.monthNumTv, "field 'monthNumTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    target.num1Tv = Utils.findRequiredViewAsType(source, R.id.num1Tv, "field 'num1Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.changeBtn, "field 'changeBtn' and method 'onViewClicked'");
    target.changeBtn = Utils.castView(view, R.id.changeBtn, "field 'changeBtn'", Button.class);
    changeBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.dataLayout, "field 'dataLayout'", LinearLayout.class);
    target.openLayout = Utils.findRequiredViewAsType(source, R.id.openLayout, "field 'openLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SmsServiceActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buyBtn = null;
    target.todayNumTv = null;
    target.monthNumTv = null;
    target.numTv = null;
    target.num1Tv = null;
    target.changeBtn = null;
    target.dataLayout = null;
    target.openLayout = null;

    // The field clears above leave these saved views as the only remaining handles for detaching
    // the button listeners.
    buyBtnView.setOnClickListener(null);
    buyBtnView = null;
    changeBtnView.setOnClickListener(null);
    changeBtnView = null;

    super.unbind();
  }
}
