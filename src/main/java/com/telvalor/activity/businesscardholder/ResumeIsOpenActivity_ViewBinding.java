/*
 * Connects ResumeIsOpenActivity to its layout: after the superclass binds its own views, the
 * openSw switch is looked up by id and stored in the activity's field. unbind clears that field
 * and the stored target, then lets the superclass release its own bindings.
 */
package com.telvalor.activity.businesscardholder;

import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class ResumeIsOpenActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
    private ResumeIsOpenActivity target;

    @UiThread
    public ResumeIsOpenActivity_ViewBinding(ResumeIsOpenActivity target) {
        // Without an explicit root, views are looked up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResumeIsOpenActivity_ViewBinding(ResumeIsOpenActivity target, View source) {
        super(target, source);

        this.target = target;

        target.openSw = Utils.findRequiredViewAsType(source, R.id.openSw, "field 'openSw'", SwitchCompat.class);
    }

    @Override
    public void unbind() {
        ResumeIsOpenActivity target = this.target;
        // A second unbind call fails here, because the first call nulls the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.openSw = null;

        super.unbind();
    }
}
