/*
 * Binds the reason EditText of CompanyExitActivity on top of the bindings set up by the base
 * constructor, which runs first. unbind clears this field and then hands over to the base unbind.
 */
package com.telvalor.activity.company;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class CompanyExitActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private CompanyExitActivity target;

  @UiThread
  public CompanyExitActivity_ViewBinding(CompanyExitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyExitActivity_ViewBinding(CompanyExitActivity target, View source) {
    super(target, source);

    // This class keeps its own target so that its unbind can detect a repeat call before
    // delegating.
    this.target = target;

    target.createCompanyDetailEt = Utils.findRequiredViewAsType(source, R.id.create_company_detailEt, "field 'createCompanyDetailEt'", EditText.class);
  }

  @Override
  public void unbind() {
    CompanyExitActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.createCompanyDetailEt = null;

    // Runs last, after this class's field is cleared, so the base bindings are released as well.
    super.unbind();
  }
}
