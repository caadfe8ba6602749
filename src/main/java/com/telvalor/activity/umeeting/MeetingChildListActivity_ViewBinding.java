/*
 * Binds the RecyclerView lv and the SwipeRefreshLayout for MeetingChildListActivity. unbind nulls
 * both fields once and then clears the base bindings.
 */
package com.telvalor.activity.umeeting;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class MeetingChildListActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private MeetingChildListActivity target;

  @UiThread
  public MeetingChildListActivity_ViewBinding(MeetingChildListActivity target) {
    // With no root given, the window's decor view is searched, so the content view must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetingChildListActivity_ViewBinding(MeetingChildListActivity target, View source) {
    super(target, source);
    this.target = target;

    // A view that is absent or has a different type makes findRequiredViewAsType fail, so the
    // layout needs both ids.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MeetingChildListActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.swipeLayout = null;

    super.unbind();
  }
}
