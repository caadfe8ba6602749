/*
 * Binds ControlCenterServiceActivity's ButterKnife fields by looking each view up in a root view,
 * and routes clicks on selectTv and firstTv to the activity's handlers. unbind reverses this by
 * clearing those fields and listeners.
 */
package com.telvalor.activity.control;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.activity.view.HScrollListView.HScrollListView;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class ControlCenterServiceActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
    private ControlCenterServiceActivity target;

    private View view2131299525;
    private View view2131297602;

    @UiThread
    public ControlCenterServiceActivity_ViewBinding(ControlCenterServiceActivity target) {
        // Uses the window's decor view as the root for every lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ControlCenterServiceActivity_ViewBinding(final ControlCenterServiceActivity target, View source) {
        // The base class binds its own fields first. Each required lookup fails if the view is
        // absent or of the wrong type, and names the field in the message.
        super(target, source);

        this.target = target;

        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
        target.query = Utils.findRequiredViewAsType(source, com.necer.ncalendar.R.id.query, "field 'query'", TextInputEditText.class);
        target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", HScrollListView.class);
        // selectTv is looked up once as a plain View so the same reference can both be cast for
        // the field and keep its listener for removal in unbind.
        View view = Utils.findRequiredView(source, R.id.selectTv, "field 'selectTv' and method 'onSelectClick'");
        target.selectTv = Utils.castView(view, R.id.selectTv, "field 'selectTv'", TextView.class);
        view2131299525 = view;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a double tap opens the popup once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.firstTv, "method 'onClick'");
        view2131297602 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        ControlCenterServiceActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv = null;
        target.swipeLayout = null;
        target.bodyLayout = null;
        target.query = null;
        target.menu = null;
        target.selectTv = null;

        view2131299525.setOnClickListener(null);
        view2131299525 = null;
        view2131297602.setOnClickListener(null);
        view2131297602 = null;

        super.unbind();
    }
}
