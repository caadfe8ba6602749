/*
 * Binds PayTeamActivity's RecyclerView field lv to the view with id lv under the given source,
 * which defaults to the window's decor view, and nulls it on unbind.
 */
package com.telvalor.activity.pay;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class PayTeamActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private PayTeamActivity target;

  @UiThread
  public PayTeamActivity_ViewBinding(PayTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayTeamActivity_ViewBinding(PayTeamActivity target, View source) {
    super(target, source);

    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PayTeamActivity target = this.target;
    // target serves as the bound flag, so calling unbind twice throws here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;

    super.unbind();
  }
}
