/*
 * Connects ApplyFriendActivity's list and swipe-refresh fields to their views and clears them
 * again. The one-argument constructor searches the window's decor view. The two-argument one looks
 * up lv and swipeLayout by id and fails if either is absent or of another type. unbind may run
 * only once: it nulls both fields, then lets the base class release its own bindings.
 */
package com.telvalor.activity.im.ui;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class ApplyFriendActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private ApplyFriendActivity target;

  @UiThread
  public ApplyFriendActivity_ViewBinding(ApplyFriendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyFriendActivity_ViewBinding(ApplyFriendActivity target, View source) {
    super(target, source);

    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ApplyFriendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.swipeLayout = null;

    super.unbind();
  }
}
