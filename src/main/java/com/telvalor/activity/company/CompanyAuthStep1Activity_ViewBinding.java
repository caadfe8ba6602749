/*
 * Binds the four input fields of CompanyAuthStep1Activity and routes clicks on the type field to
 * its onClick. Only that field gets a listener, and it is kept for unbind. unbind clears the
 * fields and detaches the listener, and a second call throws.
 */
package com.telvalor.activity.company;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class CompanyAuthStep1Activity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private CompanyAuthStep1Activity target;

  private View createAuthTypeEtView;

  @UiThread
  public CompanyAuthStep1Activity_ViewBinding(CompanyAuthStep1Activity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyAuthStep1Activity_ViewBinding(final CompanyAuthStep1Activity target, View source) {
    super(target, source);

    this.target = target;

    target.createAuthNameEt = Utils.findRequiredViewAsType(source, R.id.create_auth_nameEt, "field 'createAuthNameEt'", EditText.class);
    View view;
    // Fetched as a plain View so the same reference can be cast to TextView and also kept for
    // detaching its listener.
    view = Utils.findRequiredView(source, R.id.create_auth_typeEt, "field 'createAuthTypeEt' and method 'onClick'");
    target.createAuthTypeEt = Utils.castView(view, R.id.create_auth_typeEt, "field 'createAuthTypeEt'", TextView.class);
    createAuthTypeEtView = view;
    // The debouncing listener ignores a click that follows another right away, so a double tap
    // opens the type sheet once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.createAuthFrnameEt = Utils.findRequiredViewAsType(source, R.id.create_auth_frnameEt, "field 'createAuthFrnameEt'", EditText.class);
    target.createCompanyIdEt = Utils.findRequiredViewAsType(source, R.id.create_company_IdEt, "field 'createCompanyIdEt'", EditText.class);
  }

  @Override
  public void unbind() {
    CompanyAuthStep1Activity target = this.target;
    // Nulling target first turns a repeated unbind into this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.createAuthNameEt = null;
    target.createAuthTypeEt = null;
    target.createAuthFrnameEt = null;
    target.createCompanyIdEt = null;

    // Detaching the listener removes the view's reference to the activity held through the
    // anonymous class.
    createAuthTypeEtView.setOnClickListener(null);
    createAuthTypeEtView = null;

    super.unbind();
  }
}
