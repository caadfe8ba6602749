/*
 * Binds ShareArticleActivity's list, swipe-refresh layout and two frame containers to their views
 * after the base binding runs, and clears them again on unbind. The one-argument constructor uses
 * the window's decor view as the lookup root. Each lookup is required, so a layout lacking any of
 * these ids fails at bind time instead of leaving a null field.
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

public class ShareArticleActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {

    private ShareArticleActivity target;

    @UiThread
    public ShareArticleActivity_ViewBinding(ShareArticleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShareArticleActivity_ViewBinding(ShareArticleActivity target, View source) {
        super(target, source);

        this.target = target;

        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        target.videoFullContainer = Utils.findRequiredViewAsType(source, R.id.video_full_container, "field 'videoFullContainer'", FrameLayout.class);
        target.bottomContainer = Utils.findRequiredViewAsType(source, R.id.bottom_container, "field 'bottomContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        ShareArticleActivity target = this.target;
        // A second unbind throws here, since the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv = null;
        target.swipeLayout = null;
        target.videoFullContainer = null;
        target.bottomContainer = null;

        // This class's fields are nulled before the base binding releases its own.
        super.unbind();
    }
}
