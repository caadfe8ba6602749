/*
 * Wires ResumeConnectionsActivity's list and swipe layout fields to views with ids lv and
 * swipeLayout, and nulls them on unbind. The one-argument constructor searches from the window's
 * decor view, while the two-argument form takes any root. Each lookup fails at bind time if the
 * view is absent or of a different type than the field, so a layout change surfaces immediately.
 */
package com.telvalor.activity.resume;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class ResumeConnectionsActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
    private ResumeConnectionsActivity target;

    @UiThread
    public ResumeConnectionsActivity_ViewBinding(ResumeConnectionsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResumeConnectionsActivity_ViewBinding(ResumeConnectionsActivity target, View source) {
        super(target, source);
        this.target = target;

        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ResumeConnectionsActivity target = this.target;
        // Unbind may run only once; the nulled target makes a second call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv = null;
        target.swipeLayout = null;

        // Clears this class's fields before the base class releases the bindings it made.
        super.unbind();
    }
}
