/*
 * Connects MathServiceActivity's five view fields to a layout root and routes clicks on changeBtn
 * and buyBtn to its onViewClicked. The two button views are kept in their own fields so that
 * unbind can detach their listeners after the target's fields are nulled. The base binding is
 * released last.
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

public class MathServiceActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Cleared on unbind; null here means the bindings are already gone.
   */
  private MathServiceActivity target;

  private View changeBtnView;

  private View buyBtnView;

  @UiThread
  public MathServiceActivity_ViewBinding(MathServiceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MathServiceActivity_ViewBinding(MathServiceActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    target.num1Tv = Utils.findRequiredViewAsType(source, R.id.num1Tv, "field 'num1Tv'", TextView.class);
    // The button is found as a plain View and then cast, so one reference serves as both the field
    // value and the listener host. A missing view or a wrong type throws, with the quoted
    // description in the message.
    view = Utils.findRequiredView(source, R.id.changeBtn, "field 'changeBtn' and method 'onViewClicked'");
    target.changeBtn = Utils.castView(view, R.id.changeBtn, "field 'changeBtn'", Button.class);
    changeBtnView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, so a fast double tap opens the purchase screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.dataLayout = Utils.findRequiredViewAsType(source, R.id.dataLayout, "field 'dataLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.buyBtn, "field 'buyBtn' and method 'onViewClicked'");
    target.buyBtn = Utils.castView(view, R.id.buyBtn, "field 'buyBtn'", Button.class);
    buyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MathServiceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numTv = null;
    target.num1Tv = null;
    target.changeBtn = null;
    target.dataLayout = null;
    target.buyBtn = null;

    // Listeners are removed through the saved views so the buttons stop calling into the released
    // activity.
    changeBtnView.setOnClickListener(null);
    changeBtnView = null;
    buyBtnView.setOnClickListener(null);
    buyBtnView = null;

    super.unbind();
  }
}
