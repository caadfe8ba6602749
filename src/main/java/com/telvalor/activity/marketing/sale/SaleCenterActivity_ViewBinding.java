/*
 * Binds SaleCenterActivity's lv and swipeLayout fields to their views by id, on top of the base
 * class bindings. unbind clears both fields.
 */
package com.telvalor.activity.marketing.sale;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class SaleCenterActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
    private SaleCenterActivity target;

    @UiThread
    public SaleCenterActivity_ViewBinding(SaleCenterActivity target) {
        // With no source view given, the window's decor view is used as the root for lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SaleCenterActivity_ViewBinding(SaleCenterActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if no view with this id exists or if it is not of the
        // given type.
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        SaleCenterActivity target = this.target;
        // A second unbind throws, because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv = null;
        target.swipeLayout = null;

        super.unbind();
    }
}
