/*
 * Finds the RecyclerView and SwipeRefreshLayout by id under the given root view, which is the
 * window's decor view by default, and assigns them to the activity's fields. Each lookup fails if
 * its view is absent or of the wrong type. unbind clears both fields, then the base bindings.
 */
package com.telvalor.activity.invoice;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class OrderSecletActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private OrderSecletActivity target;

  @UiThread
  public OrderSecletActivity_ViewBinding(OrderSecletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderSecletActivity_ViewBinding(OrderSecletActivity target, View source) {
    super(target, source);

    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderSecletActivity target = this.target;
    // A second unbind throws, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.swipeLayout = null;

    super.unbind();
  }
}
