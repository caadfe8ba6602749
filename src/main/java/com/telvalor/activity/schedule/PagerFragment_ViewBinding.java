/*
 * Finds the fragment's grouped recycler view under the given root and stores it in the fragment's
 * field; unbind() nulls it and throws if called twice. Unlike the activity bindings here, it has
 * no base binding and no constructor without a root, so the caller must pass the fragment's view.
 */
package com.telvalor.activity.schedule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telvalor.activity.schedule.group.GroupRecyclerView;
import com.yc.everydaymeeting.R;

/**
 * Binds the views of PagerFragment by resource id;
 * unbind() clears them again.
 */
public class PagerFragment_ViewBinding implements Unbinder {
  private PagerFragment target;

  @UiThread
  public PagerFragment_ViewBinding(PagerFragment target, View source) {
    this.target = target;

    // A missing recyclerView id, or a view that is not a GroupRecyclerView, makes the required
    // lookup throw.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", GroupRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PagerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
