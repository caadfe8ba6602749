/*
 * Binds PayUfuActivity's RecyclerView field lv to the view with id lv under a source view, which
 * defaults to the window's decor view, and clears it on unbind.
 */
package com.telvalor.activity.pay;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class PayUfuActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private PayUfuActivity target;

  @UiThread
  public PayUfuActivity_ViewBinding(PayUfuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayUfuActivity_ViewBinding(PayUfuActivity target, View source) {
    super(target, source);

    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PayUfuActivity target = this.target;
    // target is the bound flag, so a second unbind throws here; super.unbind runs only after lv is
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;

    super.unbind();
  }
}
