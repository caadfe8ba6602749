/*
 * Binds UFirstTabFragment's views from its root. Three clickable views (search, add and city) are
 * stored and routed to the fragment's single onClick, which receives the tapped view. The app bar,
 * tabs, pager and title layout are stored without listeners. unbind may run only once; it nulls
 * all seven fields and detaches the three listeners.
 */
package com.telvalor.activity.main.ui.fragment.first;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yc.everydaymeeting.R;

/**
 * Binds the views of UFirstTabFragment by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class UFirstTabFragment_ViewBinding implements Unbinder {
  private UFirstTabFragment target;

  /**
   * These views are saved apart from the fragment's fields so that unbind can detach their
   * listeners after nulling those fields.
   */
  private View searchViewView;

  private View umeetingTitleAddView;

  private View umeetingTitleCityView;

  @UiThread
  public UFirstTabFragment_ViewBinding(final UFirstTabFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView then throws if the view isn't a
    // TextView; each message includes the field name.
    view = Utils.findRequiredView(source, R.id.searchView, "field 'searchView' and method 'onClick'");
    target.searchView = Utils.castView(view, R.id.searchView, "field 'searchView'", TextView.class);
    searchViewView = view;
    // Debouncing drops taps that arrive before the listener re-enables itself, so a quick double
    // tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These are plain lookups with no listener, so no view is saved for them.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.umeeting_title_add, "field 'umeetingTitleAdd' and method 'onClick'");
    target.umeetingTitleAdd = Utils.castView(view, R.id.umeeting_title_add, "field 'umeetingTitleAdd'", ImageView.class);
    umeetingTitleAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.umeeting_title_city, "field 'umeetingTitleCity' and method 'onClick'");
    target.umeetingTitleCity = Utils.castView(view, R.id.umeeting_title_city, "field 'umeetingTitleCity'", TextView.class);
    umeetingTitleCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UFirstTabFragment target = this.target;
    // A second unbind throws because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchView = null;
    target.appBarLayout = null;
    target.tab = null;
    target.viewPager = null;
    target.titleLayout = null;
    target.umeetingTitleAdd = null;
    target.umeetingTitleCity = null;

    // Detaching the listeners drops the anonymous classes, each of which holds the fragment
    // through the captured target.
    searchViewView.setOnClickListener(null);
    searchViewView = null;
    umeetingTitleAddView.setOnClickListener(null);
    umeetingTitleAddView = null;
    umeetingTitleCityView.setOnClickListener(null);
    umeetingTitleCityView = null;
  }
}
