/*
 * Finds the RecyclerView and the SwipeRefreshLayout by id, stores them in AddResumeListActivity's
 * fields, and clears them again in unbind. Both views must exist in the layout, otherwise
 * construction throws.
 */
package com.telvalor.activity.control;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class AddResumeListActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private AddResumeListActivity target;

  @UiThread
  public AddResumeListActivity_ViewBinding(AddResumeListActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddResumeListActivity_ViewBinding(AddResumeListActivity target, View source) {
    super(target, source);

    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AddResumeListActivity target = this.target;
    // A second unbind throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.swipeLayout = null;

    super.unbind();
  }
}
