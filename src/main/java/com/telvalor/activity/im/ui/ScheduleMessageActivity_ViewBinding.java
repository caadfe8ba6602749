/*
 * Binds ScheduleMessageActivity's RecyclerView and SwipeRefreshLayout fields by id under a root
 * view and clears them again in unbind(). Both lookups are required, so a layout lacking either id
 * makes the constructor throw. The single-argument constructor uses the window's decor view as the
 * root. unbind() may run only once, and a second call throws because target is already null.
 */
package com.telvalor.activity.im.ui;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class ScheduleMessageActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private ScheduleMessageActivity target;

  @UiThread
  public ScheduleMessageActivity_ViewBinding(ScheduleMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleMessageActivity_ViewBinding(ScheduleMessageActivity target, View source) {
    super(target, source);

    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ScheduleMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.swipeLayout = null;

    super.unbind();
  }
}
