/*
 * Binds CommentActivity's annotated fields to the views in its layout and routes taps on the buy,
 * like, comment and collect areas to the activity's onClick. The constructor looks up each view by
 * id, failing at once if one is missing or of the wrong type, and keeps the four clickable views
 * so unbind can detach their listeners. unbind clears all of it in one pass and may be called only
 * once.
 */
package com.telvalor.activity.control;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class CommentActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
    /**
     * Held so unbind can reach the activity; null marks the bindings as already cleared.
     */
    private CommentActivity target;

    /**
     * Clickable views kept only so unbind can remove their listeners.
     */
    private View zhuanTvView;
    private View dianzanLayoutView;
    private View pinlunLayoutView;
    private View buyLayoutView;

    @UiThread
    public CommentActivity_ViewBinding(CommentActivity target) {
        // Uses the window's decor view as the root, so each id is searched across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CommentActivity_ViewBinding(final CommentActivity target, View source) {
        // The base class binds its own views before this class binds the activity's.
        super(target, source);

        this.target = target;

        target.toolbarTab = Utils.findRequiredViewAsType(source, R.id.toolbar_tab1, "field 'toolbarTab'", TabLayout.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
        target.mainVpContainer = Utils.findRequiredViewAsType(source, R.id.main_vp_container, "field 'mainVpContainer'", ViewPager.class);
        target.soucangNumTv = Utils.findRequiredViewAsType(source, R.id.soucangNumTv, "field 'soucangNumTv'", TextView.class);
        View view;
        // findRequiredView throws if the id is absent, and castView then checks the view is a
        // LinearLayout before it is stored.
        view = Utils.findRequiredView(source, R.id.zhuanTv, "field 'zhuanTv' and method 'onClick'");
        target.zhuanTv = Utils.castView(view, R.id.zhuanTv, "field 'zhuanTv'", LinearLayout.class);
        zhuanTvView = view;
        // DebouncingOnClickListener ignores clicks arriving before a just-handled click is
        // re-enabled on the next main-loop pass, so near-simultaneous taps reach onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.dianzanNT = Utils.findRequiredViewAsType(source, R.id.dianzanNT, "field 'dianzanNT'", TextView.class);
        view = Utils.findRequiredView(source, R.id.dianzanLayout, "field 'dianzanLayout' and method 'onClick'");
        target.dianzanLayout = Utils.castView(view, R.id.dianzanLayout, "field 'dianzanLayout'", LinearLayout.class);
        dianzanLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.pinlunNumTv = Utils.findRequiredViewAsType(source, R.id.pinlunNumTv, "field 'pinlunNumTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.pinlunLayout, "field 'pinlunLayout' and method 'onClick'");
        target.pinlunLayout = Utils.castView(view, R.id.pinlunLayout, "field 'pinlunLayout'", LinearLayout.class);
        pinlunLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.buyNumTv = Utils.findRequiredViewAsType(source, R.id.buyNumTv, "field 'buyNumTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.buyLayout, "field 'buyLayout' and method 'onClick'");
        target.buyLayout = Utils.castView(view, R.id.buyLayout, "field 'buyLayout'", LinearLayout.class);
        buyLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        CommentActivity target = this.target;
        // A second unbind fails here because the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        this.target = null;

        // Nulling the fields stops the activity from holding its views after unbind.
        target.toolbarTab = null;
        target.appBarLayout = null;
        target.mainVpContainer = null;
        target.soucangNumTv = null;
        target.zhuanTv = null;
        target.dianzanNT = null;
        target.dianzanLayout = null;
        target.pinlunNumTv = null;
        target.pinlunLayout = null;
        target.buyNumTv = null;
        target.buyLayout = null;

        // Listeners are removed so the views no longer call back into the activity.
        zhuanTvView.setOnClickListener(null);
        zhuanTvView = null;

        dianzanLayoutView.setOnClickListener(null);
        dianzanLayoutView = null;

        pinlunLayoutView.setOnClickListener(null);
        pinlunLayoutView = null;

        buyLayoutView.setOnClickListener(null);
        buyLayoutView = null;


        // The base class clears its own bindings last.
        super.unbind();
    }
}
