/*
 * Binds the activity's annotated view fields from a root view, wires the selectTv and firstTv
 * clicks to onSelectClick and onClick, and on unbind clears the fields and detaches both
 * listeners.
 */
package com.telvalor.activity.control;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.activity.view.HScrollListView.HScrollListView;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class ControlCenterProductActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
    private ControlCenterProductActivity target;

    private View selectTvView;
    private View firstTvView;

    @UiThread
    public ControlCenterProductActivity_ViewBinding(ControlCenterProductActivity target) {
        // Uses the window's decor view as the root to search for views.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ControlCenterProductActivity_ViewBinding(final ControlCenterProductActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each required lookup throws if the id is missing from the layout or the view has the
        // wrong type.
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
        target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", EditText.class);
        target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", HScrollListView.class);
        View view = Utils.findRequiredView(source, R.id.selectTv, "field 'selectTv' and method 'onSelectClick'");
        target.selectTv = Utils.castView(view, R.id.selectTv, "field 'selectTv'", TextView.class);
        selectTvView = view;
        // The debouncing listener ignores a repeat click that arrives before the previous one's
        // click handling has finished.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectClick();
            }
        });
        target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.firstTv, "field 'firstTv' and method 'onClick'");
        target.firstTv = Utils.castView(view, R.id.firstTv, "field 'firstTv'", TextView.class);
        firstTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        target.numTv = Utils.findRequiredViewAsType(source, R.id.numTv, "field 'numTv'", TextView.class);
    }

    @Override
    public void unbind() {
        ControlCenterProductActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv = null;
        target.swipeLayout = null;
        target.bodyLayout = null;
        target.query = null;
        target.menu = null;
        target.selectTv = null;
        target.searchBar = null;
        target.firstTv = null;
        target.numTv = null;

        // The two click listeners are detached before the view references are dropped.
        selectTvView.setOnClickListener(null);
        selectTvView = null;
        firstTvView.setOnClickListener(null);
        firstTvView = null;

        super.unbind();
    }
}
