/*
 * Binds a GoalFlowActivity's RecyclerView, SwipeRefreshLayout and body RelativeLayout to views
 * found in a source view, and clears them on unbind. The one-argument constructor uses the
 * activity window's decor view as that source.
 */
package com.telvalor.activity.goal;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

/**
 * 目标流程界面
 */
public class GoalFlowActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private GoalFlowActivity target;

  @UiThread
  public GoalFlowActivity_ViewBinding(GoalFlowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoalFlowActivity_ViewBinding(GoalFlowActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent from the layout or
    // the view has another type. A layout change without these ids therefore fails here.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GoalFlowActivity target = this.target;
    // The target is nulled right after this check, so unbind works only once per binding and a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.swipeLayout = null;
    target.bodyLayout = null;

    super.unbind();
  }
}
