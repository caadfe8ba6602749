/*
 * Connects the activity's three view fields to the views with matching ids inside a source view,
 * using the activity's decor view when no source is given. unbind clears the fields and may run
 * only once; a second call throws.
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

public class PublishHistoryActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
    private PublishHistoryActivity target;

    @UiThread
    public PublishHistoryActivity_ViewBinding(PublishHistoryActivity target) {
        // Uses the window's decor view as the root for the id lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishHistoryActivity_ViewBinding(PublishHistoryActivity target, View source) {
        super(target, source);

        this.target = target;

        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PublishHistoryActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv = null;
        target.swipeLayout = null;
        target.bodyLayout = null;

        // The base class releases its own bindings after this class clears the fields.
        super.unbind();
    }
}
