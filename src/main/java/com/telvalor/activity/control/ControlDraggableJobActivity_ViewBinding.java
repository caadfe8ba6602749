/*
 * Connects ControlDraggableJobActivity's three view fields to the views with matching ids in its
 * layout, and clears them again on unbind. The one-argument constructor searches the window's
 * decor view; the two-argument one searches a given root after the base binding has run.
 */
package com.telvalor.activity.control;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class ControlDraggableJobActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private ControlDraggableJobActivity target;

  @UiThread
  public ControlDraggableJobActivity_ViewBinding(ControlDraggableJobActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ControlDraggableJobActivity_ViewBinding(ControlDraggableJobActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // the wrong type.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
    target.descriptionTv = Utils.findRequiredViewAsType(source, R.id.description_tv, "field 'descriptionTv'", TextView.class);
    target.bodyLayout = Utils.findRequiredViewAsType(source, R.id.bodyLayout, "field 'bodyLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ControlDraggableJobActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;
    target.descriptionTv = null;
    target.bodyLayout = null;

    // Clears this class's fields first, then lets the base binding clear its own.
    super.unbind();
  }
}
