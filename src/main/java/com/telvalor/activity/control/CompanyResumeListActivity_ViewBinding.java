/*
 * Binds the list and pull-to-refresh views of CompanyResumeListActivity from a root view after the
 * base binding has run, and clears them again on unbind. The one-argument constructor uses the
 * activity window's decor view as that root.
 */
package com.telvalor.activity.control;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class CompanyResumeListActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private CompanyResumeListActivity target;

  @UiThread
  public CompanyResumeListActivity_ViewBinding(CompanyResumeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyResumeListActivity_ViewBinding(CompanyResumeListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    CompanyResumeListActivity target = this.target;
    // The target is cleared on the first unbind, so a second unbind call throws. The two views are
    // nulled before the base class unbinds its own fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.swipeLayout = null;

    super.unbind();
  }
}
