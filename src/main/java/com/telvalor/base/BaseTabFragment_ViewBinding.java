/*
 * Connects BaseTabFragment's tab strip, app bar and ViewPager fields to views found by id in the
 * fragment's layout, and nulls them on unbind. It implements Unbinder directly with no parent
 * binding, so these three fields are all it binds.
 */
package com.telvalor.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.everydaymeeting.R;

/**
 * Binds the views of BaseTabFragment by resource id;
 * unbind() clears them again.
 */
public class BaseTabFragment_ViewBinding implements Unbinder {
  private BaseTabFragment target;

  @UiThread
  public BaseTabFragment_ViewBinding(BaseTabFragment target, View source) {
    this.target = target;

    // The tab strip is looked up under toolbar_tab1. A layout missing any of the three ids makes
    // the constructor throw.
    target.toolbarTab = Utils.findRequiredViewAsType(source, R.id.toolbar_tab1, "field 'toolbarTab'", TabLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.mainVpContainer = Utils.findRequiredViewAsType(source, R.id.main_vp_container, "field 'mainVpContainer'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseTabFragment target = this.target;
    // A second unbind throws because the first one nulls the target. Being @CallSuper, overrides
    // must call this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTab = null;
    target.appBarLayout = null;
    target.mainVpContainer = null;
  }
}
