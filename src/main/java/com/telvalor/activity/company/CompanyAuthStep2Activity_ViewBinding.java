/*
 * Wires CompanyAuthStep2Activity's fields to the views of its layout and routes upload-button
 * clicks to its onClick, after the parent binding handles the base class. The one-argument
 * constructor binds against the window's decor view. unbind reverses every assignment and may run
 * only once.
 */
package com.telvalor.activity.company;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class CompanyAuthStep2Activity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private CompanyAuthStep2Activity target;

  private View uploadView;

  @UiThread
  public CompanyAuthStep2Activity_ViewBinding(CompanyAuthStep2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyAuthStep2Activity_ViewBinding(final CompanyAuthStep2Activity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type,
    // so a layout mismatch fails at bind time.
    target.createAuthAccountEt = Utils.findRequiredViewAsType(source, R.id.create_auth_accountEt, "field 'createAuthAccountEt'", EditText.class);
    target.createAuthMoneyEt = Utils.findRequiredViewAsType(source, R.id.create_auth_moneyEt, "field 'createAuthMoneyEt'", EditText.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.uploadBtn, "field 'uploadBtn' and method 'onClick'");
    target.uploadBtn = Utils.castView(view, R.id.uploadBtn, "field 'uploadBtn'", Button.class);
    // The raw view is kept so unbind can detach its listener.
    uploadView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a double tap opens
    // the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CompanyAuthStep2Activity target = this.target;
    // Nulling target first makes a second unbind fail here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.createAuthAccountEt = null;
    target.createAuthMoneyEt = null;
    target.logo = null;
    target.uploadBtn = null;

    uploadView.setOnClickListener(null);
    uploadView = null;

    // Parent bindings are released only after this class's own.
    super.unbind();
  }
}
