/*
 * Binds the activity's RecyclerView field lv to the view with id lv under a source view, which
 * defaults to the window's decor view, and clears that field again on unbind.
 */
package com.telvalor.activity.pay;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class PayCompanyActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private PayCompanyActivity target;

  @UiThread
  public PayCompanyActivity_ViewBinding(PayCompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayCompanyActivity_ViewBinding(PayCompanyActivity target, View source) {
    super(target, source);

    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PayCompanyActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws here; the subclass field is
    // nulled before super.unbind runs.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;

    super.unbind();
  }
}
