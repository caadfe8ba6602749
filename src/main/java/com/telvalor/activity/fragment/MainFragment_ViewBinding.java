/*
 * Binds four views of a MainFragment and makes taps on the category icon call the fragment's
 * no-argument onViewClicked. The icon is also kept in a private field so unbind can remove its
 * click listener after it has nulled the fragment's fields. unbind works once; a second call
 * throws.
 */
package com.telvalor.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.yc.everydaymeeting.R;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  /**
   * Needed because unbind nulls target.iconCategory but must still reach the view to detach its
   * listener.
   */
  private View iconCategoryView;

  @UiThread
  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", RelativeLayout.class);
    target.stLayout = Utils.findRequiredViewAsType(source, R.id.st_Layout, "field 'stLayout'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    View view;
    // Fetched as a plain View first so the same reference serves both the typed field and the
    // listener setup.
    view = Utils.findRequiredView(source, R.id.icon_category, "field 'iconCategory' and method 'onViewClicked'");
    target.iconCategory = Utils.castView(view, R.id.icon_category, "field 'iconCategory'", ImageView.class);
    iconCategoryView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainFragment target = this.target;
    // Guards against a second unbind, which would otherwise call setOnClickListener on a nulled
    // field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLayout = null;
    target.stLayout = null;
    target.vp = null;
    target.iconCategory = null;

    // Removing the listener releases the anonymous class, which captures target.
    iconCategoryView.setOnClickListener(null);
    iconCategoryView = null;
  }
}
