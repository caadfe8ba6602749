/*
 * Finds OrderActivity's sliding tab layout and view pager by id in a root view and assigns them to
 * its fields. unbind nulls them and then runs the superclass unbind, and it can run only once.
 */
package com.telvalor.activity.marketing.buy;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

/**
 * Binds the views of OrderActivity by resource id;
 * unbind() clears them again.
 */
public class OrderActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private OrderActivity target;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // Defaults the root to the window's decor view, which requires the content view to be set
    // already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target, View source) {
    super(target, source);

    this.target = target;

    target.stLayout = Utils.findRequiredViewAsType(source, R.id.st_Layout, "field 'stLayout'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    OrderActivity target = this.target;
    // A null target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stLayout = null;
    target.vp = null;

    super.unbind();
  }
}
