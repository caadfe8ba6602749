/*
 * Binds the two RecyclerViews of a ReleaseCenterToolFragment, recyclerView and otherRecyclerView,
 * from distinct ids in the source view, and clears both in unbind.
 */
package com.telvalor.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.everydaymeeting.R;

/**
 * Binds the views of ReleaseCenterToolFragment by resource id;
 * unbind() clears them again.
 */
public class ReleaseCenterToolFragment_ViewBinding implements Unbinder {
  private ReleaseCenterToolFragment target;

  @UiThread
  public ReleaseCenterToolFragment_ViewBinding(ReleaseCenterToolFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The second list is looked up under its own id; either one being absent or not a RecyclerView
    // throws.
    target.otherRecyclerView = Utils.findRequiredViewAsType(source, R.id.other_recycler_view, "field 'otherRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseCenterToolFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The saved local copy lets the fields be cleared after the binding has dropped its own
    // reference.
    this.target = null;

    target.recyclerView = null;
    target.otherRecyclerView = null;
  }
}
