/*
 * Binds the ground activity's tab layout and pager fields, routes clicks on the toolbar title to
 * its onClick, and reverses this on unbind. The title view gets no field on the activity; this
 * binding keeps it only so unbind can remove the listener. A second unbind throws, because the
 * stored target is nulled on the first.
 */
package com.telvalor.activity.control;

import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class ControlCenterGroundActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
    private ControlCenterGroundActivity target;

    /**
     * Held only for unbind; the activity has no field for this view.
     */
    private View toolbarTitleView;

    @UiThread
    public ControlCenterGroundActivity_ViewBinding(ControlCenterGroundActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ControlCenterGroundActivity_ViewBinding(final ControlCenterGroundActivity target, View source) {
        super(target, source);

        this.target = target;

        target.toolbarTab = Utils.findRequiredViewAsType(source, R.id.toolbar_tab, "field 'toolbarTab'", TabLayout.class);
        target.mainVpContainer = Utils.findRequiredViewAsType(source, R.id.main_vp_container, "field 'mainVpContainer'", ViewPager.class);
        // Required: the layout must contain toolbar_title or binding throws. The debounced
        // listener ignores a repeat click in the same frame, so one quick double tap opens one
        // dialog.
        View view = Utils.findRequiredView(source, R.id.toolbar_title, "method 'onClick'");
        this.toolbarTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        ControlCenterGroundActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbarTab = null;
        target.mainVpContainer = null;

        toolbarTitleView.setOnClickListener(null);
        toolbarTitleView = null;

        // The base cleanup runs after this class has cleared its own fields.
        super.unbind();
    }
}
