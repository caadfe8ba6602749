/*
 * Binds the views of a ProfessorDetailActivity's layout to that activity's fields through Butter
 * Knife and routes clicks on preBtn and addBtn to the activity's onClick. The constructor does all
 * the lookups at once, so the layout must already be inflated into the source view when it runs.
 * unbind reverses the work by nulling every field and removing both click listeners, and it may be
 * called only once per binding.
 */
package com.telvalor.activity.contact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.ButtonBarLayout;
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

import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.activity.view.StretchTextView;
import com.yc.everydaymeeting.R;

public class ProfessorDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null here marks the bindings as already cleared.
     */
    private ProfessorDetailActivity target;

    /**
     * The raw clickable view is kept apart from target.preBtn so unbind can still remove its
     * listener after the activity's field has been nulled.
     */
    private View boundPreBtnView;

    private View boundAddBtnView;

    @UiThread
    public ProfessorDetailActivity_ViewBinding(ProfessorDetailActivity target) {
        // Uses the window's decor view as the search root, so this must run after setContentView
        // or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProfessorDetailActivity_ViewBinding(final ProfessorDetailActivity target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException if the id is missing or the view has
        // another type; the quoted text names the field in that message.
        target.headerBg = Utils.findRequiredViewAsType(source, R.id.header_bg, "field 'headerBg'", ImageView.class);
        target.headLayout = Utils.findRequiredViewAsType(source, R.id.head_layout, "field 'headLayout'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.collapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.collapsing_toolbar_layout, "field 'collapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.toolbarTab = Utils.findRequiredViewAsType(source, R.id.toolbar_tab, "field 'toolbarTab'", TabLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.mainVpContainer = Utils.findRequiredViewAsType(source, R.id.main_vp_container, "field 'mainVpContainer'", ViewPager.class);
        target.nsv = Utils.findRequiredViewAsType(source, R.id.nsv, "field 'nsv'", NestedScrollView.class);
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", CoordinatorLayout.class);
        target.avatar = Utils.findRequiredViewAsType(source, R.id.avatar, "field 'avatar'", AvatarImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", StretchTextView.class);
        target.companyName = Utils.findRequiredViewAsType(source, R.id.company_name, "field 'companyName'", TextView.class);
        View view;
        // The view is found and cast in two steps because the uncast view is needed for the
        // listener and for boundPreBtnView.
        view = Utils.findRequiredView(source, R.id.preBtn, "field 'preBtn' and method 'onClick'");
        target.preBtn = Utils.castView(view, R.id.preBtn, "field 'preBtn'", TextView.class);
        boundPreBtnView = view;
        // The debouncing listener ignores clicks that arrive in quick succession, so a fast double
        // tap reaches doClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // Both buttons share this one handler, so onClick must tell them apart by the
                // clicked view, for example by its id.
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.addBtn, "field 'addBtn' and method 'onClick'");
        target.addBtn = Utils.castView(view, R.id.addBtn, "field 'addBtn'", Button.class);
        boundAddBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.addLayout = Utils.findRequiredViewAsType(source, R.id.addLayout, "field 'addLayout'", LinearLayout.class);
        target.toolbarAvatar = Utils.findRequiredViewAsType(source, R.id.toolbar_avatar, "field 'toolbarAvatar'", AvatarImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.buttonBarLayout = Utils.findRequiredViewAsType(source, R.id.buttonBarLayout, "field 'buttonBarLayout'", ButtonBarLayout.class);
    }

    /**
     * Subclasses that override unbind must call this implementation so these fields and listeners
     * are still released.
     */
    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the fields be cleared after this.target is set to null.
        ProfessorDetailActivity target = this.target;
        // A second unbind fails here instead of clearing an activity that is no longer bound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerBg = null;
        target.headLayout = null;
        target.toolbar = null;
        target.collapsingToolbarLayout = null;
        target.toolbarTab = null;
        target.appBarLayout = null;
        target.mainVpContainer = null;
        target.nsv = null;
        target.rootLayout = null;
        target.avatar = null;
        target.name = null;
        target.type = null;
        target.content = null;
        target.companyName = null;
        target.preBtn = null;
        target.addBtn = null;
        target.addLayout = null;
        target.toolbarAvatar = null;
        target.title = null;
        target.buttonBarLayout = null;

        // Dropping the anonymous listeners removes the last reference they hold to the activity,
        // so the views no longer keep it reachable.
        boundPreBtnView.setOnClickListener(null);
        boundPreBtnView = null;
        boundAddBtnView.setOnClickListener(null);
        boundAddBtnView = null;
    }
}
