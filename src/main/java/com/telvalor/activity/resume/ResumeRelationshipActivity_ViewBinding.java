/*
 * Connects ResumeRelationshipActivity's lv and swipeLayout fields to the views with the same ids
 * after the base binding has bound its own views, and releases them on unbind. Without a view
 * argument, the lookup runs against the window's decor view. Unbind can run once: it nulls target
 * before clearing the fields, so a repeat call throws IllegalStateException.
 */
package com.telvalor.activity.resume;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class ResumeRelationshipActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private ResumeRelationshipActivity target;

  @UiThread
  public ResumeRelationshipActivity_ViewBinding(ResumeRelationshipActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResumeRelationshipActivity_ViewBinding(ResumeRelationshipActivity target, View source) {
    super(target, source);

    this.target = target;

    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ResumeRelationshipActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.lv = null;
    target.swipeLayout = null;

    super.unbind();
  }
}
