/*
 * Connects the fragment's view fields to their views in the inflated layout and sends clicks on
 * the selector text to the fragment's onClick, then clears those fields and that listener on
 * unbind. The constructor has to run before the fragment uses its views, and unbind may run only
 * once.
 */
package com.telvalor.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.yc.everydaymeeting.R;

public class ObjectDFragment_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the same fragment; set to null by unbind, which is how a second
     * call is detected.
     */
    private ObjectDFragment target;

    /**
     * Holds the selector view so unbind can detach the click listener set on it.
     */
    private View view2131299525;

    @UiThread
    public ObjectDFragment_ViewBinding(final ObjectDFragment target, View source) {
        this.target = target;

        View view;
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        // Looked up once as a plain view so the same reference fills selectTv and receives the
        // listener; a missing view makes these lookups throw naming the quoted field.
        view = Utils.findRequiredView(source, R.id.selectTv, "field 'selectTv' and method 'onClick'");
        target.selectTv = Utils.castView(view, R.id.selectTv, "field 'selectTv'", TextView.class);
        view2131299525 = view;
        // DebouncingOnClickListener forwards through doClick and drops taps that come in too
        // quickly after one another, so quick repeat taps do not call onClick several times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", TextInputEditText.class);
        target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ObjectDFragment target = this.target;
        // A second unbind finds target already null and throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv = null;
        target.swipeLayout = null;
        target.selectTv = null;
        target.query = null;
        target.searchBar = null;

        view2131299525.setOnClickListener(null);
        view2131299525 = null;
    }
}
