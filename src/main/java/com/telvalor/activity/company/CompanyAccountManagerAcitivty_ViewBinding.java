/*
 * Butter Knife binding for CompanyAccountManagerAcitivty. It assigns the list, count label,
 * refresh layout and body layout from the given root view, and nulls them again on unbind.
 */
package com.telvalor.activity.company;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class CompanyAccountManagerAcitivty_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private CompanyAccountManagerAcitivty target;

  @UiThread
  public CompanyAccountManagerAcitivty_ViewBinding(CompanyAccountManagerAcitivty target) {
    // Without an explicit root, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyAccountManagerAcitivty_ViewBinding(CompanyAccountManagerAcitivty target,
      View source) {
    super(target, source);

    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CompanyAccountManagerAcitivty target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.numTv = null;
    target.swipeLayout = null;
    target.bodyLayout = null;

    super.unbind();
  }
}
