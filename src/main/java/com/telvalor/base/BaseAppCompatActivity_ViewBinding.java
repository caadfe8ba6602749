/*
 * Binds six views from a BaseAppCompatActivity's layout to that activity's fields, and clears them
 * again on unbind. Each constructor looks up every view by id under one root view and fails if a
 * view is missing or has the wrong type. unbind nulls the stored target before clearing the
 * fields, so only the first call succeeds.
 */
package com.telvalor.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.necer.ncalendar.R;
import com.telvalor.activity.view.BadgeFloatingActionButton;

public class BaseAppCompatActivity_ViewBinding implements Unbinder {
  private BaseAppCompatActivity target;

  @UiThread
  public BaseAppCompatActivity_ViewBinding(BaseAppCompatActivity target) {
    // Uses the window's decor view as the root, so a view anywhere in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseAppCompatActivity_ViewBinding(BaseAppCompatActivity target, View source) {
    this.target = target;

    // The toolbar id comes from a different generated R class than the other five ids. Each id
    // must exist in the inflated layout, or findRequiredViewAsType throws.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarSubtitle = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.toolbar_subtitle, "field 'toolbarSubtitle'", TextView.class);
    target.searchView = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.search_view, "field 'searchView'", EditText.class);
    target.fabButtonGroup = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.fab_button_group, "field 'fabButtonGroup'", BadgeFloatingActionButton.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, com.yc.everydaymeeting.R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseAppCompatActivity target = this.target;
    // Because target is set to null right after this check, a second unbind fails here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.toolbarTitle = null;
    target.toolbarSubtitle = null;
    target.searchView = null;
    target.fabButtonGroup = null;
    target.appBarLayout = null;
  }
}
