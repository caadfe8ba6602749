/*
 * Wires ResumeCollectionActivity's list and swipe layout fields to views with ids lv and
 * swipeLayout, and nulls them on unbind. Without a root view, the one-argument constructor
 * searches from the window's decor view. Each lookup fails at bind time if the view is absent or
 * of a different type than the field expects.
 */
package com.telvalor.activity.resume;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class ResumeCollectionActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding  {
  private ResumeCollectionActivity target;

  @UiThread
  public ResumeCollectionActivity_ViewBinding(ResumeCollectionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumeCollectionActivity_ViewBinding(ResumeCollectionActivity target, View source) {
    super(target, source);
    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ResumeCollectionActivity target = this.target;
    // A second unbind throws because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.swipeLayout = null;

    // Subclass fields are cleared first, then the base class releases its own bindings.
    super.unbind();
  }
}
