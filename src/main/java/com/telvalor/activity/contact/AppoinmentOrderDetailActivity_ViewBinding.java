/*
 * Connects AppoinmentOrderDetailActivity to its layout. The constructor looks up thirteen typed
 * views and a focus button by id and writes them into the activity's fields. It gives the button a
 * debounced listener that calls onClick(). The button is also stored here, so unbind() can remove
 * the listener once the activity's fields have been nulled. unbind() sets target to null first, so
 * a second call throws.
 */
package com.telvalor.activity.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.activity.view.StretchTextView;
import com.telvalor.widget.MyRecyclerView;
import com.yc.everydaymeeting.R;

/**
 * Binds the views of AppoinmentOrderDetailActivity by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class AppoinmentOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind(), which checks it to refuse a second release.
   */
  private AppoinmentOrderDetailActivity target;

  /**
   * Held separately because unbind() nulls target.focusBtn before detaching the listener.
   */
  private View focusBtnView;

  /**
   * Resolves views from the window's decor view, so the content view must be set first or the
   * required lookups throw.
   */
  @UiThread
  public AppoinmentOrderDetailActivity_ViewBinding(AppoinmentOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the click listener's anonymous class can capture it.
   */
  @UiThread
  public AppoinmentOrderDetailActivity_ViewBinding(final AppoinmentOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws IllegalStateException naming the field, so
    // a broken layout fails during binding.
    target.headerBg = Utils.findRequiredViewAsType(source, R.id.header_bg, "field 'headerBg'", ImageView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AvatarImageView.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", CoordinatorLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", StretchTextView.class);
    // Looked up as a plain View so the same instance can be cast into target.focusBtn and also be
    // kept for detaching the listener.
    view = Utils.findRequiredView(source, R.id.focusBtn, "field 'focusBtn' and method 'onClick'");
    target.focusBtn = Utils.castView(view, R.id.focusBtn, "field 'focusBtn'", TextView.class);
    focusBtnView = view;
    // The debouncing listener ignores a click that comes before it re-enables after the previous
    // one, so a double tap calls onClick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // Each lookup is independent, so binding type after the click wiring does not change the
    // result.
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppoinmentOrderDetailActivity target = this.target;
    // Guard against releasing twice: target is already null after the first unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerBg = null;
    target.avatar = null;
    target.headLayout = null;
    target.appBarLayout = null;
    target.collapsingToolbarLayout = null;
    target.toolbar = null;
    target.nsv = null;
    target.rootLayout = null;
    target.recyclerView = null;
    target.companyName = null;
    target.name = null;
    target.content = null;
    target.focusBtn = null;
    target.type = null;

    // Detaching the listener removes the view's path to the activity held by the anonymous class.
    focusBtnView.setOnClickListener(null);
    focusBtnView = null;
  }
}
