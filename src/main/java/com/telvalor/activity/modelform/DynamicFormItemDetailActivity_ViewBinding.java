/*
 * Binds DynamicFormItemDetailActivity's RecyclerView field by id from the window's decor view and
 * clears it again in unbind, after which the binding cannot be reused.
 */
package com.telvalor.activity.modelform;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class DynamicFormItemDetailActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private DynamicFormItemDetailActivity target;

  @UiThread
  public DynamicFormItemDetailActivity_ViewBinding(DynamicFormItemDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicFormItemDetailActivity_ViewBinding(DynamicFormItemDetailActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Fails at bind time if the layout lacks this id or the view is not a RecyclerView.
    target.lv = Utils.findRequiredViewAsType(source, R.id.lv, "field 'lv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DynamicFormItemDetailActivity target = this.target;
    // Guards against a second unbind. target is nulled next, so any later call ends here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lv = null;

    super.unbind();
  }
}
