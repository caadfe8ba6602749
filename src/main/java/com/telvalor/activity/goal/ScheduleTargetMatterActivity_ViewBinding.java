/*
 * Finds the schedule activity's swipe-refresh layout and list in a view hierarchy and sends taps
 * on the button group to the activity's onClick through a debouncing listener. The two-argument
 * constructor does the work, and the one-argument form passes the window's decor view as the
 * source. unbind clears these references and the listener before the base class unbinds, and it
 * may run only once.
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

public class ScheduleTargetMatterActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
    /**
     * Set to null by unbind, so a second unbind call finds it empty and throws.
     */
    private ScheduleTargetMatterActivity target;

    /**
     * Held only so unbind can remove its click listener and drop the reference.
     */
    private View fabButtonGroup;

    @UiThread
    public ScheduleTargetMatterActivity_ViewBinding(final ScheduleTargetMatterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ScheduleTargetMatterActivity_ViewBinding(final ScheduleTargetMatterActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.lv, "field 'rvList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.fab_button_group, "method 'onClick'");
        fabButtonGroup = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        ScheduleTargetMatterActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipeLayout = null;
        target.rvList = null;

        // The listener is removed first because the closure it holds keeps a reference to the
        // activity.
        fabButtonGroup.setOnClickListener(null);
        fabButtonGroup = null;

        super.unbind();
    }
}
