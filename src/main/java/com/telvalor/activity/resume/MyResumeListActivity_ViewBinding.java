/*
 * Wires MyResumeListActivity's recycler view field to the layout view with id recyclerView and
 * clears it on unbind. The one-argument constructor uses the window's decor view as the search
 * root. findRequiredViewAsType fails at bind time if that id is missing or is another view type.
 */
package com.telvalor.activity.resume;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class MyResumeListActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
    private MyResumeListActivity target;

    @UiThread
    public MyResumeListActivity_ViewBinding(MyResumeListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyResumeListActivity_ViewBinding(MyResumeListActivity target, View source) {
        super(target, source);
        this.target = target;

        target.lv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'lv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyResumeListActivity target = this.target;
        // Unbinding twice throws, since the first call nulls the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv = null;

        super.unbind();
    }
}
