/*
 * Binds CompanyJoinStyleActivity's views after the base binding has bound its own. It finds each
 * required view by id, casts it, stores it in the activity's field and routes clicks on the type
 * field to onClick. unbind reverses all of this and may run only once.
 */
package com.telvalor.activity.company;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class CompanyJoinStyleActivity_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private CompanyJoinStyleActivity target;

  private View createCompanyTypeView;

  @UiThread
  public CompanyJoinStyleActivity_ViewBinding(CompanyJoinStyleActivity target) {
    // Uses the window's decor view as the root in which views are looked up.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyJoinStyleActivity_ViewBinding(final CompanyJoinStyleActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The failure message names both the field and the method bound to this view, and is used if
    // the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.create_company_typeEt, "field 'createCompanyTypeEt' and method 'onClick'");
    target.createCompanyTypeEt = Utils.castView(view, R.id.create_company_typeEt, "field 'createCompanyTypeEt'", TextView.class);
    createCompanyTypeView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before calling the activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.createCompanyDetailEt = Utils.findRequiredViewAsType(source, R.id.create_company_detailEt, "field 'createCompanyDetailEt'", EditText.class);
    target.typeLayout = Utils.findRequiredViewAsType(source, R.id.typeLayout, "field 'typeLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CompanyJoinStyleActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.createCompanyTypeEt = null;
    target.createCompanyDetailEt = null;
    target.typeLayout = null;

    // Removing the listener drops the handler's reference to the activity; the view is kept in its
    // own field for this step.
    createCompanyTypeView.setOnClickListener(null);
    createCompanyTypeView = null;

    super.unbind();
  }
}
