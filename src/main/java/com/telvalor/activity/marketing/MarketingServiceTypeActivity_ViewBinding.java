/*
 * Binds the RecyclerView and SwipeRefreshLayout of MarketingServiceTypeActivity from a layout root
 * and releases them on unbind. The base binding class handles its own part both ways, and each
 * instance allows a single unbind.
 */
package com.telvalor.activity.marketing;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class MarketingServiceTypeActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private MarketingServiceTypeActivity target;

  @UiThread
  public MarketingServiceTypeActivity_ViewBinding(MarketingServiceTypeActivity target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MarketingServiceTypeActivity_ViewBinding(MarketingServiceTypeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MarketingServiceTypeActivity target = this.target;
    // A repeated unbind throws rather than clearing the fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.swipeLayout = null;

    super.unbind();
  }
}
