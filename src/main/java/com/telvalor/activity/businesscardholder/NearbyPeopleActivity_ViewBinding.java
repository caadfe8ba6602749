/*
 * Binds the list and swipe-refresh views of a NearbyPeopleActivity by resource id after the base
 * binding, and unbind() clears them again.
 */
package com.telvalor.activity.businesscardholder;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class NearbyPeopleActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
    private NearbyPeopleActivity target;

    @UiThread
    public NearbyPeopleActivity_ViewBinding(NearbyPeopleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NearbyPeopleActivity_ViewBinding(NearbyPeopleActivity target, View source) {
        super(target, source);

        this.target = target;

        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        NearbyPeopleActivity target = this.target;
        // A second unbind() fails here, because the first call has already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv = null;
        target.swipeLayout = null;

        // The base unbind runs after this class's own fields are cleared.
        super.unbind();
    }
}
