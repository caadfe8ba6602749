/*
 * Binds HistoryFootActivity's tab bar, app bar and pager fields to the views with the matching ids
 * and clears them on unbind.
 */
package com.telvalor.activity.contact;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class HistoryFootActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private HistoryFootActivity target;

  @UiThread
  public HistoryFootActivity_ViewBinding(HistoryFootActivity target) {
    // Uses the window's decor view as the root searched for the three ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryFootActivity_ViewBinding(HistoryFootActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another view type, naming the
    // field in the message.
    target.toolbarTab = Utils.findRequiredViewAsType(source, R.id.toolbar_tab1, "field 'toolbarTab'", TabLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.mainVpContainer = Utils.findRequiredViewAsType(source, R.id.main_vp_container, "field 'mainVpContainer'", ViewPager.class);
  }

  @Override
  public void unbind() {
    HistoryFootActivity target = this.target;
    // A second unbind throws, because target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTab = null;
    target.appBarLayout = null;
    target.mainVpContainer = null;

    super.unbind();
  }
}
