/*
 * Binds the swipe layout and the list of a ScheduleMatterSonActivity by id after the base binding,
 * and routes clicks on the floating button to its onClick. unbind nulls those two fields, removes
 * the listener and then releases the base binding.
 */
package com.telvalor.activity.goal;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

/**
 * 类描述：子事项列表
 */
public class ScheduleMatterSonActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {

    private ScheduleMatterSonActivity target;
    private View fabButtonGroupView;

    @UiThread
    public ScheduleMatterSonActivity_ViewBinding(ScheduleMatterSonActivity target) {
        // Searches the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScheduleMatterSonActivity_ViewBinding(final ScheduleMatterSonActivity target, View source) {
        super(target, source);

        this.target = target;

        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.lv, "field 'rvList'", RecyclerView.class);

        View view;

        // The button is bound only for its click and never assigned to the activity;
        // fabButtonGroupView keeps it so unbind can remove the listener.
        view = Utils.findRequiredView(source, R.id.fab_button_group, "method 'onClick'");
        fabButtonGroupView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {

                target.onClick();

            }
        });

    }

    @Override
    public void unbind() {

        ScheduleMatterSonActivity target = this.target;
        // A second call throws, because target is cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeLayout = null;
        target.rvList = null;

        fabButtonGroupView.setOnClickListener(null);
        fabButtonGroupView = null;

        super.unbind();

    }

}
