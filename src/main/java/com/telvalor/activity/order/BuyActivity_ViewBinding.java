/*
 * Binds BuyActivity's views from a source view into its fields and sends taps on buyBtn to
 * onBuyClick; unbind undoes all of it. The one-argument constructor searches the whole window
 * through the decor view, so the content view must be set before binding.
 */
package com.telvalor.activity.order;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;

import qiu.niorgai.R;

import ren.qinc.numberbutton.NumberButton;

public class BuyActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private BuyActivity target;

  /**
   * The button is kept so that unbind can remove its click listener.
   */
  private View buyBtnView;

  @UiThread
  public BuyActivity_ViewBinding(BuyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyActivity_ViewBinding(final BuyActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each lookup throws when the id is missing or the view has another type, and the quoted text
    // names the field in that message.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.nameTv, "field 'nameTv'", TextView.class);
    target.costTv = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.costTv, "field 'costTv'", TextView.class);
    target.numTv = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.numTv, "field 'numTv'", TextView.class);
    target.numberButton = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.number_button, "field 'numberButton'", NumberButton.class);
    // The text names both the field and the method because this single view supplies both.
    view = Utils.findRequiredView(source, com.yc.everydaymeeting.R.id.buyBtn, "field 'buyBtn' and method 'onBuyClick'");
    target.buyBtn = Utils.castView(view, com.yc.everydaymeeting.R.id.buyBtn, "field 'buyBtn'", Button.class);
    buyBtnView = view;
    // Rapid repeated taps are collapsed into one, so onBuyClick cannot fire twice from a double
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBuyClick();
      }
    });
  }

  @Override
  public void unbind() {
    BuyActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.nameTv = null;
    target.costTv = null;
    target.numTv = null;
    target.numberButton = null;
    target.buyBtn = null;

    // Removing the listener drops the button's hold on the activity through the anonymous
    // listener.
    buyBtnView.setOnClickListener(null);
    buyBtnView = null;

    super.unbind();
  }
}
