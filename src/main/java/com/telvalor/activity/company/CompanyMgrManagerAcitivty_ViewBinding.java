/*
 * Looks up the administrator list screen's RecyclerView, count label, refresh layout and body
 * layout by id, stores them in that activity's fields, and clears the fields again on unbind.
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

public class CompanyMgrManagerAcitivty_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private CompanyMgrManagerAcitivty target;

  @UiThread
  public CompanyMgrManagerAcitivty_ViewBinding(CompanyMgrManagerAcitivty target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyMgrManagerAcitivty_ViewBinding(CompanyMgrManagerAcitivty target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails if the id is absent or the view has another type.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CompanyMgrManagerAcitivty target = this.target;
    // Unbinding works only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.numTv = null;
    target.swipeLayout = null;
    target.bodyLayout = null;

    super.unbind();
  }
}
