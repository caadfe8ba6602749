/*
 * Fills StoreAttentionActivity's three view fields from the view tree and clears them again. The
 * one-argument constructor searches the window's decor view. The two-argument one lets the base
 * binding run first, then looks up lv, swipeLayout and bodyLayout by id. unbind clears these
 * fields before the base fields and can succeed only once.
 */
package com.telvalor.activity.marketing.buy;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class StoreAttentionActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {

    /**
     * Held from construction until unbind, then null.
     */
    private StoreAttentionActivity target;

    @UiThread
    public StoreAttentionActivity_ViewBinding(StoreAttentionActivity target) {
        // Uses the window's decor view as the root to search for all three ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public StoreAttentionActivity_ViewBinding(StoreAttentionActivity target, View source) {
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is absent or of another
        // view type. The quoted text names the field in that message.
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);

    }

    @Override
    public void unbind() {
        StoreAttentionActivity target = this.target;
        // A repeated unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv = null;
        target.swipeLayout = null;
        target.bodyLayout = null;

        // The base class clears its own fields last, after this class's fields.
        super.unbind();
    }
}
