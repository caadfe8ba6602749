/*
 * Connects MyShareActivity's list, refresh layout and two frame containers to views found by id.
 * Binding happens in the constructor, either on a given root or on the window's decor view. unbind
 * clears all four fields and then passes on to the parent's unbind. It can run only once per
 * binding.
 */
package com.telvalor.activity.publish;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class MyShareActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
    private MyShareActivity target;

    @UiThread
    public MyShareActivity_ViewBinding(MyShareActivity target) {
        // Delegates to the two-argument constructor with the decor view, so lookups cover the full
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyShareActivity_ViewBinding(MyShareActivity target, View source) {
        super(target, source);

        this.target = target;

        // Every view here is required; a missing id or wrong type makes the lookup fail with the
        // field name given as its description.
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        // Both containers are typed as FrameLayout and read from the video_full_container and
        // bottom_container ids.
        target.videoFullContainer = Utils.findRequiredViewAsType(source, R.id.video_full_container, "field 'videoFullContainer'", FrameLayout.class);
        target.bottomContainer = Utils.findRequiredViewAsType(source, R.id.bottom_container, "field 'bottomContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        MyShareActivity target = this.target;
        // Clearing twice is refused with an exception, since the stored target is set to null on
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv = null;
        target.swipeLayout = null;
        target.videoFullContainer = null;
        target.bottomContainer = null;

        // Base-class bindings are released only after this class has cleared its own fields.
        super.unbind();
    }
}
