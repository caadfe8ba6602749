/*
 * Attaches CompanyMgrMemmberPendingActivity's two annotated views, the list and the count label,
 * by id and type against its window, and clears them in unbind. No click listeners are wired here.
 * Calling unbind a second time throws, because target is set to null on the first call.
 */
package com.telvalor.activity.company;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class CompanyMgrMemmberPendingActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private CompanyMgrMemmberPendingActivity target;

  @UiThread
  public CompanyMgrMemmberPendingActivity_ViewBinding(CompanyMgrMemmberPendingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyMgrMemmberPendingActivity_ViewBinding(CompanyMgrMemmberPendingActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Both lookups are required, so the layout must define lv and numTv.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
  }

  @Override
  public void unbind() {
    CompanyMgrMemmberPendingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.numTv = null;

    super.unbind();
  }
}
