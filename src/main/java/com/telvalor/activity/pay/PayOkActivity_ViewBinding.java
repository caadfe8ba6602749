/*
 * Connects PayOkActivity's five view fields to views found under a source view and sends taps on
 * goBtn and detailBtn to the activity's onClick through debouncing listeners. The two button views
 * are also kept in this binding's own fields so that unbind can detach their listeners. unbind
 * nulls the activity's fields, removes both listeners and then defers to the base binding.
 */
package com.telvalor.activity.pay;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class PayOkActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private PayOkActivity target;

  /**
   * These views are kept only so unbind can clear the click listeners set in the constructor.
   */
  private View goBtnView;
  private View detailBtnView;

  @UiThread
  public PayOkActivity_ViewBinding(PayOkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayOkActivity_ViewBinding(final PayOkActivity target, View source) {
    super(target, source);

    this.target = target;

    target.resultIcon = Utils.findRequiredViewAsType(source, R.id.resultIcon, "field 'resultIcon'", ImageView.class);
    target.resultTv = Utils.findRequiredViewAsType(source, R.id.resultTv, "field 'resultTv'", TextView.class);
    View view;
    // findRequiredView followed by castView keeps the plain View, so the same object can get the
    // listener and be stored in goBtnView.
    view = Utils.findRequiredView(source, R.id.goBtn, "field 'goBtn' and method 'onClick'");
    target.goBtn = Utils.castView(view, R.id.goBtn, "field 'goBtn'", Button.class);
    goBtnView = view;
    // The debouncing listener keeps rapid repeated taps from reaching onClick more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.detailBtn, "field 'detailBtn' and method 'onClick'");
    target.detailBtn = Utils.castView(view, R.id.detailBtn, "field 'detailBtn'", Button.class);
    detailBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.resultContent = Utils.findRequiredViewAsType(source, R.id.resultContent, "field 'resultContent'", TextView.class);
  }

  @Override
  public void unbind() {
    PayOkActivity target = this.target;
    // Throwing here, before goBtnView is touched, stops a repeated unbind from reaching the
    // listener fields that the first call already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resultIcon = null;
    target.resultTv = null;
    target.goBtn = null;
    target.detailBtn = null;
    target.resultContent = null;

    goBtnView.setOnClickListener(null);
    goBtnView = null;
    detailBtnView.setOnClickListener(null);
    detailBtnView = null;

    super.unbind();
  }
}
