/*
 * Connects ApplicationServiceActivity's lv field to the RecyclerView with id lv under the given
 * root, which defaults to the window's decor view, and fails at once if the view is missing or of
 * another type; unbind clears the field and then unbinds the base class.
 */
package com.telvalor.activity.marketing;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class ApplicationServiceActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
    private ApplicationServiceActivity target;

    @UiThread
    public ApplicationServiceActivity_ViewBinding(ApplicationServiceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ApplicationServiceActivity_ViewBinding(ApplicationServiceActivity target, View source) {
        super(target, source);
        this.target = target;

        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ApplicationServiceActivity target = this.target;
        // Throws on a repeated unbind, since the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv = null;

        super.unbind();
    }
}
