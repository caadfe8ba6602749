/*
 * The constructor looks up each required view of PayActivity under the given root and stores it in
 * the activity's fields. It also puts a debounced click listener on the pay button. The binding
 * keeps the target and the pay button view so that unbind can undo exactly that. It then hands
 * over to the base binding, and it can run only once.
 */
package com.yc.everydaymeeting.wxapi;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

/**
 * Binds the views of PayActivity by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class PayActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  /**
   * Set to null by unbind. Null marks the bindings as cleared.
   */
  private PayActivity target;

  /**
   * Kept separately because target.payBtn is set to null before the listener is removed.
   */
  private View payBtnView;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the window are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    // The base binding fills its own fields before this class fills PayActivity's.
    super(target, source);

    this.target = target;

    View view;
    // Throws if the id is absent or the view has another type. The description string is used in
    // that error message.
    target.accountTv = Utils.findRequiredViewAsType(source, R.id.accountTv, "field 'accountTv'", TextView.class);
    target.detailTv = Utils.findRequiredViewAsType(source, R.id.detailTv, "field 'detailTv'", TextView.class);
    target.payStyleTv = Utils.findRequiredViewAsType(source, R.id.payStyleTv, "field 'payStyleTv'", TextView.class);
    target.chargeTv = Utils.findRequiredViewAsType(source, R.id.chargeTv, "field 'chargeTv'", TextView.class);
    target.totalFeeEt = Utils.findRequiredViewAsType(source, R.id.totalFeeEt, "field 'totalFeeEt'", EditText.class);
    // Found first and cast afterwards, because the same view also receives the listener.
    view = Utils.findRequiredView(source, R.id.payBtn, "field 'payBtn' and method 'onClick'");
    target.payBtn = Utils.castView(view, R.id.payBtn, "field 'payBtn'", Button.class);
    payBtnView = view;
    // A debouncing listener ignores repeat clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.checkbox1 = Utils.findRequiredViewAsType(source, R.id.checkbox1, "field 'checkbox1'", RadioButton.class);
    target.checkbox2 = Utils.findRequiredViewAsType(source, R.id.checkbox2, "field 'checkbox2'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.resultTv = Utils.findRequiredViewAsType(source, R.id.resultTv, "field 'resultTv'", TextView.class);
    target.line1 = Utils.findRequiredViewAsType(source, R.id.line1, "field 'line1'", View.class);
    target.line2 = Utils.findRequiredViewAsType(source, R.id.line2, "field 'line2'", View.class);
  }

  @Override
  public void unbind() {
    PayActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.accountTv = null;
    target.detailTv = null;
    target.payStyleTv = null;
    target.chargeTv = null;
    target.totalFeeEt = null;
    target.payBtn = null;
    target.checkbox1 = null;
    target.checkbox2 = null;
    target.radioGroup = null;
    target.resultTv = null;
    target.line1 = null;
    target.line2 = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    payBtnView.setOnClickListener(null);
    payBtnView = null;

    super.unbind();
  }
}
