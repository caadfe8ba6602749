/*
 * Looks up the single RecyclerView of a ReleaseCenterGFragment by id and stores it in the
 * fragment; unbind clears that one field.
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
 * Binds the views of ReleaseCenterGFragment by resource id;
 * unbind() clears them again.
 */
public class ReleaseCenterGFragment_ViewBinding implements Unbinder {
  private ReleaseCenterGFragment target;

  @UiThread
  public ReleaseCenterGFragment_ViewBinding(ReleaseCenterGFragment target, View source) {
    this.target = target;

    // Throws, naming 'recyclerView', if the source view has no RecyclerView under that id.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReleaseCenterGFragment target = this.target;
    // Guards against a second unbind, which would otherwise run on a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
