/*
 * Connects FansNewsActivity's three bound view fields to views found by id under a root view. Each
 * lookup is required and typed. unbind nulls those fields and then calls the parent's unbind, and
 * it may be called only once.
 */
package com.telvalor.activity.publish;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class FansNewsActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
    private FansNewsActivity target;

    @UiThread
    public FansNewsActivity_ViewBinding(FansNewsActivity target) {
        // With no root given, the activity window's decor view is searched, which covers the whole
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FansNewsActivity_ViewBinding(FansNewsActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each lookup fails at once if the id is missing or has a different view type, naming the
        // field in the message.
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        FansNewsActivity target = this.target;
        // A second unbind throws, because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv = null;
        target.swipeLayout = null;
        target.bodyLayout = null;

        // Subclass fields are cleared before the parent releases its own bindings.
        super.unbind();
    }
}
