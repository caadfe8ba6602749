/*
 * Extends the base activity binding with two views, a SwipeRefreshLayout and a RecyclerView,
 * looked up in the window's decor view or a given root and released again in unbind before the
 * base class releases its own.
 */
package com.telvalor.activity.goal;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class GoalLandListActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private GoalLandListActivity target;

  @UiThread
  public GoalLandListActivity_ViewBinding(GoalLandListActivity target) {
    // Works only after the activity has set its content view, since the ids are searched in the
    // decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoalLandListActivity_ViewBinding(GoalLandListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GoalLandListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeLayout = null;
    target.rvList = null;

    super.unbind();
  }
}
