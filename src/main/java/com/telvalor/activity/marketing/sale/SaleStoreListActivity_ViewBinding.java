/*
 * Butter Knife view binding for SaleStoreListActivity: the constructor finds lv and swipeLayout in
 * the given root view and assigns them to the activity's fields, and unbind clears them again. The
 * one-argument constructor uses the window's decor view as that root.
 */
package com.telvalor.activity.marketing.sale;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class SaleStoreListActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private SaleStoreListActivity target;

  @UiThread
  public SaleStoreListActivity_ViewBinding(SaleStoreListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaleStoreListActivity_ViewBinding(SaleStoreListActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, so both
    // fields are non-null once binding finishes.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SaleStoreListActivity target = this.target;
    // unbind may run only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.swipeLayout = null;

    super.unbind();
  }
}
