/*
 * Binds the activity's views by id for ButterKnife and wires the add button's click to
 * onViewClicked, and unbind undoes it. The one-argument constructor binds against the window's
 * decor view. Each required lookup throws if its view is missing from the layout or has another
 * type.
 */
package com.telvalor.activity.businesscardholder;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class SelectCardGroupListActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
    private SelectCardGroupListActivity target;

    /**
     * Holds the add button view so unbind can remove its click listener.
     */
    private View view7f0901e6;

    @UiThread
    public SelectCardGroupListActivity_ViewBinding(SelectCardGroupListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectCardGroupListActivity_ViewBinding(final SelectCardGroupListActivity target, View source) {
        super(target, source);

        this.target = target;

        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
        target.sideBar = Utils.findRequiredViewAsType(source, R.id.side_bar, "field 'sideBar'", WaveSideBar.class);
        View view;
        view = Utils.findRequiredView(source, R.id.addBtn, "field 'addBtn' and method 'onViewClicked'");
        target.addBtn = Utils.castView(view, R.id.addBtn, "field 'addBtn'", Button.class);
        view7f0901e6 = view;
        // DebouncingOnClickListener ignores a repeat tap that comes too soon after the last one,
        // so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        SelectCardGroupListActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv = null;
        target.swipeLayout = null;
        target.bodyLayout = null;
        target.sideBar = null;
        target.addBtn = null;

        view7f0901e6.setOnClickListener(null);
        view7f0901e6 = null;

        // The base class clears its own bindings last.
        super.unbind();
    }
}
