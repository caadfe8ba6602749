/*
 * Fills the view fields of a CompanyDetailActivity from its layout, sends clicks on the cancel
 * button and the phone text to its onClick, and undoes both in unbind. The one-argument
 * constructor uses the window's decor view as the lookup root. The two-argument constructor looks
 * up each id under source and fails with the quoted field description if the view is missing or
 * has the wrong type. The two clickable views are also kept in fields of this binding, because
 * unbind clears the activity's fields before it detaches the listeners.
 */
package com.telvalor.activity.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.activity.view.StretchTextView;
import com.yc.everydaymeeting.R;

public class CompanyDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private CompanyDetailActivity target;

  /**
   * Keeps the clickable views apart from target.cancleBtn and target.phoneTv so that unbind can
   * still reach them after it nulls the activity's fields.
   */
  private View cancleBtnListenerView;
  private View phoneTvListenerView;

  @UiThread
  public CompanyDetailActivity_ViewBinding(CompanyDetailActivity target) {
    // Looks up views from the whole decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyDetailActivity_ViewBinding(final CompanyDetailActivity target, View source) {
    this.target = target;

    View view;
    target.headerBg = Utils.findRequiredViewAsType(source, R.id.header_bg, "field 'headerBg'", ImageView.class);
    target.iconView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconView'", ImageView.class);
    target.companyType = Utils.findRequiredViewAsType(source, R.id.companyType, "field 'companyType'", TextView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    // findRequiredView followed by castView, rather than findRequiredViewAsType, keeps the untyped
    // View at hand so the listener can be attached to it and the view remembered.
    view = Utils.findRequiredView(source, R.id.cancleBtn, "field 'cancleBtn' and method 'onClick'");
    target.cancleBtn = Utils.castView(view, R.id.cancleBtn, "field 'cancleBtn'", Button.class);
    cancleBtnListenerView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. Both clickable views forward to the
    // same target.onClick, which has to tell them apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.urlTv = Utils.findRequiredViewAsType(source, R.id.urlTv, "field 'urlTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.addressTv, "field 'addressTv'", TextView.class);
    // Same find, cast, remember and listen pattern as the cancel button, and it feeds the same
    // onClick.
    view = Utils.findRequiredView(source, R.id.phoneTv, "field 'phoneTv' and method 'onClick'");
    target.phoneTv = Utils.castView(view, R.id.phoneTv, "field 'phoneTv'", TextView.class);
    phoneTvListenerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.companyLabel = Utils.findRequiredViewAsType(source, R.id.company_label, "field 'companyLabel'", TextView.class);
    target.quanziDetailTv = Utils.findRequiredViewAsType(source, R.id.quanziDetailTv, "field 'quanziDetailTv'", StretchTextView.class);
    target.header = Utils.findRequiredViewAsType(source, R.id.header, "field 'header'", LinearLayout.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", CoordinatorLayout.class);
    target.toolbarTab = Utils.findRequiredViewAsType(source, R.id.toolbar_tab, "field 'toolbarTab'", TabLayout.class);
    target.mainVpContainer = Utils.findRequiredViewAsType(source, R.id.main_vp_container, "field 'mainVpContainer'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyDetailActivity target = this.target;
    // A second call finds the target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated or re-entrant unbind hits the guard above.
    this.target = null;

    target.headerBg = null;
    target.iconView = null;
    target.companyType = null;
    target.companyName = null;
    target.cancleBtn = null;
    target.urlTv = null;
    target.addressTv = null;
    target.phoneTv = null;
    target.companyLabel = null;
    target.quanziDetailTv = null;
    target.header = null;
    target.headLayout = null;
    target.toolbar = null;
    target.collapsingToolbarLayout = null;
    target.appBarLayout = null;
    target.nsv = null;
    target.rootLayout = null;
    target.toolbarTab = null;
    target.mainVpContainer = null;

    // Uses the saved views because target.cancleBtn and target.phoneTv are already null at this
    // point. Removing the listeners stops later clicks from reaching a released activity.
    cancleBtnListenerView.setOnClickListener(null);
    cancleBtnListenerView = null;
    phoneTvListenerView.setOnClickListener(null);
    phoneTvListenerView = null;
  }
}
