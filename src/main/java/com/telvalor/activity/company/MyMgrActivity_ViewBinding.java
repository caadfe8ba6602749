/*
 * Connects MyMgrActivity's collapsing-header layout, text fields and eight tappable rows to the
 * activity, and unlike the other screens it implements Unbinder directly with no base binding. The
 * constructor finds each id under a root view and assigns the activity's fields. Tappable views
 * also get a debouncing listener that forwards to the activity's onClick(View), and are stored
 * here. unbind() nulls the activity's fields, detaches each stored listener, and throws if the
 * bindings were already cleared.
 */
package com.telvalor.activity.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.easemob.chatuidemo.widget.AvatarImageView;
import com.yc.everydaymeeting.R;

/**
 * Binds the views of MyMgrActivity by resource id and wires its click handlers;
 * unbind() clears them again.
 */
public class MyMgrActivity_ViewBinding implements Unbinder {
  /**
   * Null only after unbind(); the guard there relies on this to reject a second call.
   */
  private MyMgrActivity target;

  /**
   * Eight views are kept for listener removal, including bigCafeSettingLayout, which has no
   * activity field and is reachable only through this binding.
   */
  private View moreMgrLayoutView;

  private View authenticationMgrLayoutView;

  private View memberMgrLayoutView;

  private View managerMgrLayoutView;

  private View shareMgrLayoutView;

  private View tagMgrLayoutView;

  private View realNameView;

  private View bigCafeSettingLayoutView;

  @UiThread
  public MyMgrActivity_ViewBinding(MyMgrActivity target) {
    // The decor view is the search root, so the layout must already be set as content or every
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyMgrActivity_ViewBinding(final MyMgrActivity target, View source) {
    // There is no base binding, so all of the screen's views, including the toolbar and app bar,
    // are bound by this class alone.
    this.target = target;

    View view;
    // findRequiredViewAsType throws on a missing id or a view of another type; the quoted text
    // identifies the field in that error.
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", CoordinatorLayout.class);
    target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
    target.headerBg = Utils.findRequiredViewAsType(source, R.id.header_bg, "field 'headerBg'", ImageView.class);
    target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AvatarImageView.class);
    target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // One lookup feeds the field cast, the listener and the stored reference used by unbind().
    view = Utils.findRequiredView(source, R.id.moreMgrLayout, "field 'moreMgrLayout' and method 'onClick'");
    target.moreMgrLayout = Utils.castView(view, R.id.moreMgrLayout, "field 'moreMgrLayout'", LinearLayout.class);
    moreMgrLayoutView = view;
    // The listener holds target, so the view references the activity until unbind() clears it; the
    // debouncing base class suppresses rapid repeated taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight tappable views share this onClick(View), which receives the tapped view and
        // must distinguish them itself.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.authenticationMgrLayout, "field 'authenticationMgrLayout' and method 'onClick'");
    target.authenticationMgrLayout = Utils.castView(view, R.id.authenticationMgrLayout, "field 'authenticationMgrLayout'", LinearLayout.class);
    authenticationMgrLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.memberMgrLayout, "field 'memberMgrLayout' and method 'onClick'");
    target.memberMgrLayout = Utils.castView(view, R.id.memberMgrLayout, "field 'memberMgrLayout'", LinearLayout.class);
    memberMgrLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.managerMgrLayout, "field 'managerMgrLayout' and method 'onClick'");
    target.managerMgrLayout = Utils.castView(view, R.id.managerMgrLayout, "field 'managerMgrLayout'", LinearLayout.class);
    managerMgrLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareMgrLayout, "field 'shareMgrLayout' and method 'onClick'");
    target.shareMgrLayout = Utils.castView(view, R.id.shareMgrLayout, "field 'shareMgrLayout'", LinearLayout.class);
    shareMgrLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tagMgrLayout, "field 'tagMgrLayout' and method 'onClick'");
    target.tagMgrLayout = Utils.castView(view, R.id.tagMgrLayout, "field 'tagMgrLayout'", LinearLayout.class);
    tagMgrLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only text fields get no listener and are only nulled at unbind().
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    // This id is a clickable LinearLayout, so the cast targets LinearLayout even though the field
    // holds a row, not text.
    view = Utils.findRequiredView(source, R.id.real_name, "field 'realName' and method 'onClick'");
    target.realName = Utils.castView(view, R.id.real_name, "field 'realName'", LinearLayout.class);
    realNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.authStatusTv = Utils.findRequiredViewAsType(source, R.id.auth_statusTv, "field 'authStatusTv'", TextView.class);
    // Bound for its tap only: the activity gets no field, so nothing is nulled on the activity for
    // it in unbind().
    view = Utils.findRequiredView(source, R.id.bigCafeSettingLayout, "method 'onClick'");
    bigCafeSettingLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * CallSuper requires any subclass overriding unbind() to call this version, or the fields and
   * listeners here stay bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field nulled before cleanup, so a repeated call
    // throws at once.
    MyMgrActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all nineteen fields the constructor assigned, so the activity no longer holds
    // references to its views.
    target.appBarLayout = null;
    target.collapsingToolbarLayout = null;
    target.rootLayout = null;
    target.nsv = null;
    target.headerBg = null;
    target.avatar = null;
    target.headLayout = null;
    target.toolbar = null;
    target.moreMgrLayout = null;
    target.authenticationMgrLayout = null;
    target.memberMgrLayout = null;
    target.managerMgrLayout = null;
    target.shareMgrLayout = null;
    target.tagMgrLayout = null;
    target.nameTv = null;
    target.type = null;
    target.address = null;
    target.realName = null;
    target.authStatusTv = null;

    // Replacing each listener with null drops the captured activity reference from the view;
    // nothing follows, as there is no base binding to unbind.
    moreMgrLayoutView.setOnClickListener(null);
    moreMgrLayoutView = null;
    authenticationMgrLayoutView.setOnClickListener(null);
    authenticationMgrLayoutView = null;
    memberMgrLayoutView.setOnClickListener(null);
    memberMgrLayoutView = null;
    managerMgrLayoutView.setOnClickListener(null);
    managerMgrLayoutView = null;
    shareMgrLayoutView.setOnClickListener(null);
    shareMgrLayoutView = null;
    tagMgrLayoutView.setOnClickListener(null);
    tagMgrLayoutView = null;
    realNameView.setOnClickListener(null);
    realNameView = null;
    bigCafeSettingLayoutView.setOnClickListener(null);
    bigCafeSettingLayoutView = null;
  }
}
