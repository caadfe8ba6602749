/*
 * Binds the activity's five view fields by id from a source view and clears them on unbind. The
 * one-argument constructor uses the window's decor view as that source. The base binding is set up
 * before these fields and torn down after them.
 */
package com.telvalor.activity.payment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class CreateSalaryCalculateActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private CreateSalaryCalculateActivity target;

  @UiThread
  public CreateSalaryCalculateActivity_ViewBinding(CreateSalaryCalculateActivity target) {
    // Passes the whole decor view, so the ids are searched across the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateSalaryCalculateActivity_ViewBinding(CreateSalaryCalculateActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails with an exception that names the field if the id is missing or the view
    // has a different type.
    target.layoutAppend = Utils.findRequiredViewAsType(source, R.id.layout_append, "field 'layoutAppend'", LinearLayout.class);
    target.layoutFixed = Utils.findRequiredViewAsType(source, R.id.layout_fixed, "field 'layoutFixed'", LinearLayout.class);
    target.etSf = Utils.findRequiredViewAsType(source, R.id.et_sf, "field 'etSf'", EditText.class);
    target.etYf = Utils.findRequiredViewAsType(source, R.id.et_yf, "field 'etYf'", EditText.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
  }

  @Override
  public void unbind() {
    CreateSalaryCalculateActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layoutAppend = null;
    target.layoutFixed = null;
    target.etSf = null;
    target.etYf = null;
    target.tvUserName = null;

    super.unbind();
  }
}
