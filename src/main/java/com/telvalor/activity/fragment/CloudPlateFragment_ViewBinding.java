/*
 * Finds the fragment's badge text view, note editor and list by id and stores them on the
 * fragment, with no click handlers. unbind() nulls the three fields and throws if called again.
 */
package com.telvalor.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.badgeview.BGABadgeTextView;
import com.yc.everydaymeeting.R;

/**
 * Binds the views of CloudPlateFragment by resource id;
 * unbind() clears them again.
 */
public class CloudPlateFragment_ViewBinding implements Unbinder {
  private CloudPlateFragment target;

  @UiThread
  public CloudPlateFragment_ViewBinding(CloudPlateFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is missing from the view tree or the view
    // is not of the stated class, so a layout lacking one of these views fails while the fragment
    // is being bound.
    target.noticeTv = Utils.findRequiredViewAsType(source, R.id.noticeTv, "field 'noticeTv'", BGABadgeTextView.class);
    target.editNote = Utils.findRequiredViewAsType(source, R.id.edit_note, "field 'editNote'", EditText.class);
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycle_view, "field 'recycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudPlateFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noticeTv = null;
    target.editNote = null;
    target.recycleView = null;
  }
}
