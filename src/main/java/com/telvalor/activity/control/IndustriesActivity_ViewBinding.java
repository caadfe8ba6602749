/*
 * Binds IndustriesActivity's four annotated view fields to views found by id in a source view,
 * clears them again on unbind, and chains to the base binding class for the fields it handles.
 */
package com.telvalor.activity.control;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class IndustriesActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private IndustriesActivity target;

  @UiThread
  public IndustriesActivity_ViewBinding(IndustriesActivity target) {
    // With no source view given, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IndustriesActivity_ViewBinding(IndustriesActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required, so a layout missing one of these ids fails here instead of leaving
    // the field null.
    target.leftRv = Utils.findRequiredViewAsType(source, R.id.leftRv, "field 'leftRv'", RecyclerView.class);
    target.rightRv = Utils.findRequiredViewAsType(source, R.id.rightRv, "field 'rightRv'", RecyclerView.class);
    target.selectedRv = Utils.findRequiredViewAsType(source, R.id.selectedRv, "field 'selectedRv'", RecyclerView.class);
    target.hasSelectNumTv = Utils.findRequiredViewAsType(source, R.id.hasSelectNumTv, "field 'hasSelectNumTv'", TextView.class);
  }

  @Override
  public void unbind() {
    IndustriesActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftRv = null;
    target.rightRv = null;
    target.selectedRv = null;
    target.hasSelectNumTv = null;

    super.unbind();
  }
}
