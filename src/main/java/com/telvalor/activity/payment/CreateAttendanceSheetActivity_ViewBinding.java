/*
 * Connects CreateAttendanceSheetActivity's annotated fields to the name and time labels and the
 * nine EditTexts in its layout. The one-argument constructor searches the window's decor view; the
 * other binds from any given root after the base binding. No click handlers are wired here. unbind
 * nulls every field and then clears the base bindings, and it may run only once.
 */
package com.telvalor.activity.payment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class CreateAttendanceSheetActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private CreateAttendanceSheetActivity target;

  @UiThread
  public CreateAttendanceSheetActivity_ViewBinding(CreateAttendanceSheetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateAttendanceSheetActivity_ViewBinding(CreateAttendanceSheetActivity target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type fails with an exception
    // that names the field.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_userName, "field 'tvUserName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.etMun = Utils.findRequiredViewAsType(source, R.id.et_mun, "field 'etMun'", EditText.class);
    target.etSubsudy = Utils.findRequiredViewAsType(source, R.id.et_subsudy, "field 'etSubsudy'", EditText.class);
    target.etComLeave = Utils.findRequiredViewAsType(source, R.id.et_comLeave, "field 'etComLeave'", EditText.class);
    target.etComLeaveMoney = Utils.findRequiredViewAsType(source, R.id.et_comLeaveMoney, "field 'etComLeaveMoney'", EditText.class);
    target.etSickLeave = Utils.findRequiredViewAsType(source, R.id.et_sickLeave, "field 'etSickLeave'", EditText.class);
    target.etSickLeaveMoney = Utils.findRequiredViewAsType(source, R.id.et_sickLeaveMoney, "field 'etSickLeaveMoney'", EditText.class);
    target.etLate = Utils.findRequiredViewAsType(source, R.id.et_late, "field 'etLate'", EditText.class);
    target.etLateMoney = Utils.findRequiredViewAsType(source, R.id.et_lateMoney, "field 'etLateMoney'", EditText.class);
    target.etVacation = Utils.findRequiredViewAsType(source, R.id.et_vacation, "field 'etVacation'", EditText.class);
  }

  @Override
  public void unbind() {
    CreateAttendanceSheetActivity target = this.target;
    // A second unbind throws instead of touching an activity that has already been released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops this binding's references to the views, so they can be freed along
    // with the activity's layout.
    target.tvUserName = null;
    target.tvTime = null;
    target.etMun = null;
    target.etSubsudy = null;
    target.etComLeave = null;
    target.etComLeaveMoney = null;
    target.etSickLeave = null;
    target.etSickLeaveMoney = null;
    target.etLate = null;
    target.etLateMoney = null;
    target.etVacation = null;

    super.unbind();
  }
}
