/*
 * Connects ScheduleObjectListActivity's view fields to their views. The constructors look each one
 * up by id inside a source view and cast it to the field's type, and unbind clears them again.
 */
package com.telvalor.activity.goal;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class ScheduleObjectListActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private ScheduleObjectListActivity target;

  @UiThread
  public ScheduleObjectListActivity_ViewBinding(ScheduleObjectListActivity target) {
    // With no explicit source, views are searched in the activity window's decor view, which holds
    // the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleObjectListActivity_ViewBinding(ScheduleObjectListActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if a view is absent or has another type, so the layout must
    // contain all seven ids. The base class binds its own fields first through super.
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.selectTv = Utils.findRequiredViewAsType(source, R.id.selectTv, "field 'selectTv'", TextView.class);
    target.query = Utils.findRequiredViewAsType(source, R.id.query, "field 'query'", TextInputEditText.class);
    target.searchBar = Utils.findRequiredViewAsType(source, R.id.search_bar, "field 'searchBar'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.lv, "field 'rvList'", RecyclerView.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
    target.mainFrame = Utils.findRequiredViewAsType(source, R.id.main_frame, "field 'mainFrame'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ScheduleObjectListActivity target = this.target;
    // A second unbind fails here, because the first unbind cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.selectTv = null;
    target.query = null;
    target.searchBar = null;
    target.rvList = null;
    target.bodyLayout = null;
    target.mainFrame = null;

    super.unbind();
  }
}
