/*
 * Connects the views of MyCreateMeetingInfoActivity's layout to its annotated fields and releases
 * them again. Binding runs the parent binding first, then looks up each view by id and expected
 * type. unbind clears the same seven fields and then the parent's, and it may run only once per
 * binding.
 */
package com.telvalor.activity.umeeting;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.melnykov.fab.FloatingActionButton;
import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class MyCreateMeetingInfoActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
    private MyCreateMeetingInfoActivity target;

    @UiThread
    public MyCreateMeetingInfoActivity_ViewBinding(MyCreateMeetingInfoActivity target) {
        // Uses the window's decor view as the root, so every id is looked up across the whole
        // activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyCreateMeetingInfoActivity_ViewBinding(MyCreateMeetingInfoActivity target, View source) {
        // The parent binding handles the base activity's fields before this class fills its own.
        super(target, source);

        this.target = target;

        // The quoted field name is used in the error raised when a required view is missing or has
        // another type.
        target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
        // query and searchClear are looked up with ids from com.necer.ncalendar.R rather than the
        // app's R.
        target.query = Utils.findRequiredViewAsType(source, com.necer.ncalendar.R.id.query, "field 'query'", EditText.class);
        target.searchClear = Utils.findRequiredViewAsType(source, com.necer.ncalendar.R.id.search_clear, "field 'searchClear'", ImageButton.class);
        target.searchLayout = Utils.findRequiredViewAsType(source, R.id.searchLayout, "field 'searchLayout'", LinearLayout.class);
        target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
        target.fab = Utils.findRequiredViewAsType(source, R.id.fab, "field 'fab'", FloatingActionButton.class);
    }

    @Override
    public void unbind() {
        MyCreateMeetingInfoActivity target = this.target;
        // The first call clears target, so a second unbind finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lv = null;
        target.swipeLayout = null;
        target.query = null;
        target.searchClear = null;
        target.searchLayout = null;
        target.bodyLayout = null;
        target.fab = null;

        super.unbind();
    }
}
