/*
 * Binds TargetLogActivity's lv and swipeLayout fields by looking each id up in the source view and
 * casting it, and clears both fields on unbind.
 */
package com.telvalor.activity.goal;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class TargetLogActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private TargetLogActivity target;

  @UiThread
  public TargetLogActivity_ViewBinding(TargetLogActivity target) {
    // Uses the activity window's decor view as the view to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TargetLogActivity_ViewBinding(TargetLogActivity target, View source) {
    super(target, source);

    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TargetLogActivity target = this.target;
    // A second unbind fails here because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.swipeLayout = null;

    super.unbind();
  }
}
