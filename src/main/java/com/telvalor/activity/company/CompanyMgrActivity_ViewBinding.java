/*
 * Connects CompanyMgrActivity to its layout without any base binding class. Nine LinearLayout rows
 * are looked up, stored in the activity's fields, and all send clicks to one onClick(View). Twelve
 * more views, covering the collapsing header, app bar, scroll container and text labels, are
 * stored as fields only and get no listener. unbind() clears all twenty-one fields and detaches
 * the nine listeners. The constructor must run first, and unbind() can run only once.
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
 * Implements Unbinder directly rather than extending a base binding, so this class alone holds
 * everything the activity needs bound.
 */
public class CompanyMgrActivity_ViewBinding implements Unbinder {
    private CompanyMgrActivity target;

    /**
     * There is one saved View per clickable row; unbind() uses these to remove listeners, and each
     * is nulled once that is done.
     */
    private View memberMgrLayoutClickView;
    private View shareMgrLayoutClickView;
    private View authenticationMgrLayoutClickView;
    private View managerMgrLayoutClickView;
    private View serverMgrLayoutClickView;
    private View tagMgrLayoutClickView;
    private View moreMgrLayoutClickView;
    private View productMgrLayoutClickView;
    private View settingLayoutClickView;

    @UiThread
    public CompanyMgrActivity_ViewBinding(CompanyMgrActivity target) {
        // The decor view is used as the search root, so any id in the activity's window can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanyMgrActivity_ViewBinding(final CompanyMgrActivity target, View source) {
        // target must be stored first, because unbind() treats a null target as a sign that it has
        // already run.
        this.target = target;

        View view;
        // Fails with an exception if the id is missing; the description string names both the
        // field and the handler for that error.
        view = Utils.findRequiredView(source, R.id.memberMgrLayout, "field 'memberMgrLayout' and method 'onClick'");
        // castView checks the found view against LinearLayout, so changing the layout's widget
        // type breaks binding at startup rather than at click time.
        target.memberMgrLayout = Utils.castView(view, R.id.memberMgrLayout, "field 'memberMgrLayout'", LinearLayout.class);
        memberMgrLayoutClickView = view;
        // DebouncingOnClickListener drops repeat clicks that arrive while an earlier one is still
        // being handled, so a double tap opens one screen, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every row shares this handler, so onClick must branch on the id of clickedView.
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.shareMgrLayout, "field 'shareMgrLayout' and method 'onClick'");
        target.shareMgrLayout = Utils.castView(view, R.id.shareMgrLayout, "field 'shareMgrLayout'", LinearLayout.class);
        shareMgrLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.authenticationMgrLayout, "field 'authenticationMgrLayout' and method 'onClick'");
        target.authenticationMgrLayout = Utils.castView(view, R.id.authenticationMgrLayout, "field 'authenticationMgrLayout'", LinearLayout.class);
        authenticationMgrLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.managerMgrLayout, "field 'managerMgrLayout' and method 'onClick'");
        target.managerMgrLayout = Utils.castView(view, R.id.managerMgrLayout, "field 'managerMgrLayout'", LinearLayout.class);
        managerMgrLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.serverMgrLayout, "field 'serverMgrLayout' and method 'onClick'");
        target.serverMgrLayout = Utils.castView(view, R.id.serverMgrLayout, "field 'serverMgrLayout'", LinearLayout.class);
        serverMgrLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tagMgrLayout, "field 'tagMgrLayout' and method 'onClick'");
        target.tagMgrLayout = Utils.castView(view, R.id.tagMgrLayout, "field 'tagMgrLayout'", LinearLayout.class);
        tagMgrLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.moreMgrLayout, "field 'moreMgrLayout' and method 'onClick'");
        target.moreMgrLayout = Utils.castView(view, R.id.moreMgrLayout, "field 'moreMgrLayout'", LinearLayout.class);
        moreMgrLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });

        // From here on, views are bound as typed fields only, with no click handling;
        // findRequiredViewAsType does the lookup and the type check in one call.
        target.headerBg = Utils.findRequiredViewAsType(source, R.id.header_bg, "field 'headerBg'", ImageView.class);
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AvatarImageView.class);
        target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
        target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", CoordinatorLayout.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
        target.authStatusTv = Utils.findRequiredViewAsType(source, R.id.auth_statusTv, "field 'authStatusTv'", TextView.class);
        // The toolbar id is taken from com.necer.ncalendar.R instead of the app's R, so the layout
        // must use that library's id for the lookup to succeed.
        target.toolbar = Utils.findRequiredViewAsType(source, com.necer.ncalendar.R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // Click bindings resume here for two more rows, so the lookup order in this constructor
        // does not follow the order of the field declarations.
        view = Utils.findRequiredView(source, R.id.productMgrLayout, "field 'productMgrLayout' and method 'onClick'");
        target.productMgrLayout = Utils.castView(view, R.id.productMgrLayout, "field 'productMgrLayout'", LinearLayout.class);
        productMgrLayoutClickView = view;
        // Same shared handler as above; adding a row means one more saved View, one more listener
        // here and one more release in unbind().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.settingLayout, "field 'settingLayout' and method 'onClick'");
        target.settingLayout = Utils.castView(view, R.id.settingLayout, "field 'settingLayout'", LinearLayout.class);
        settingLayoutClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyMgrActivity target = this.target;
        // Guards against a repeat call: the first call nulls target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's view fields drops its references to the layout, so code that runs
        // after unbind() must not touch these fields.
        target.memberMgrLayout = null;
        target.shareMgrLayout = null;
        target.authenticationMgrLayout = null;
        target.managerMgrLayout = null;
        target.serverMgrLayout = null;
        target.tagMgrLayout = null;
        target.moreMgrLayout = null;
        target.headerBg = null;
        target.avatar = null;
        target.type = null;
        target.address = null;
        target.headLayout = null;
        target.collapsingToolbarLayout = null;
        target.appBarLayout = null;
        target.nsv = null;
        target.rootLayout = null;
        target.nameTv = null;
        target.authStatusTv = null;
        target.toolbar = null;
        target.productMgrLayout = null;
        target.settingLayout = null;

        // The saved click views are used here because the activity fields above have already been
        // cleared.
        memberMgrLayoutClickView.setOnClickListener(null);
        memberMgrLayoutClickView = null;
        shareMgrLayoutClickView.setOnClickListener(null);
        shareMgrLayoutClickView = null;
        authenticationMgrLayoutClickView.setOnClickListener(null);
        authenticationMgrLayoutClickView = null;
        managerMgrLayoutClickView.setOnClickListener(null);
        managerMgrLayoutClickView = null;
        serverMgrLayoutClickView.setOnClickListener(null);
        serverMgrLayoutClickView = null;
        tagMgrLayoutClickView.setOnClickListener(null);
        tagMgrLayoutClickView = null;
        moreMgrLayoutClickView.setOnClickListener(null);
        moreMgrLayoutClickView = null;
        productMgrLayoutClickView.setOnClickListener(null);
        productMgrLayoutClickView = null;
        settingLayoutClickView.setOnClickListener(null);
        // There is no super.unbind() call, since this class has no base binding to release.
        settingLayoutClickView = null;
    }
}
