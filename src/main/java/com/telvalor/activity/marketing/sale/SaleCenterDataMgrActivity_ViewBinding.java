/*
 * Binds SaleCenterDataMgrActivity's lv field to its RecyclerView by id, on top of the base class
 * bindings, and clears the field on unbind.
 */
package com.telvalor.activity.marketing.sale;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class SaleCenterDataMgrActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
    private SaleCenterDataMgrActivity target;

    @UiThread
    public SaleCenterDataMgrActivity_ViewBinding(SaleCenterDataMgrActivity target) {
        // With no source view given, the window's decor view is used as the root for lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SaleCenterDataMgrActivity_ViewBinding(SaleCenterDataMgrActivity target, View source) {
        super(target, source);

        this.target = target;

        // Throws if the layout has no lv view or if it is not a RecyclerView.
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        SaleCenterDataMgrActivity target = this.target;
        // A second unbind throws, because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv = null;

        super.unbind();
    }
}
