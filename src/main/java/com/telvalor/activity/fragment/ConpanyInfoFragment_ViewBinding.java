/*
 * Connects ConpanyInfoFragment's view fields to the views of its layout and later releases them.
 * The constructor looks up each view by id in the given root and stores it in the matching field
 * of the fragment. unbind clears the same fields and drops the fragment reference. Binding must
 * happen before the fragment's code uses these fields, and unbind can run only once.
 */
package com.telvalor.activity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.yc.everydaymeeting.R;

public class ConpanyInfoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is set to null once unbind has run, which is what makes a second
   * unbind fail.
   */
  private ConpanyInfoFragment target;

  /**
   * Must be called on the UI thread. Each lookup uses Butter Knife's findRequiredViewAsType, which
   * throws an exception naming the field if the id is missing from source or the view has another
   * type, so the layout and the fields must stay in step.
   */
  @UiThread
  public ConpanyInfoFragment_ViewBinding(ConpanyInfoFragment target, View source) {
    this.target = target;

    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.createCompanyNameEt = Utils.findRequiredViewAsType(source, R.id.create_company_nameEt, "field 'createCompanyNameEt'", TextView.class);
    target.createCompanyTypeEt = Utils.findRequiredViewAsType(source, R.id.create_company_typeEt, "field 'createCompanyTypeEt'", TextView.class);
    target.instantEt = Utils.findRequiredViewAsType(source, R.id.instantEt, "field 'instantEt'", TextView.class);
    target.instantLayout = Utils.findRequiredViewAsType(source, R.id.instantLayout, "field 'instantLayout'", LinearLayout.class);
    target.createCompanyAddressEt = Utils.findRequiredViewAsType(source, R.id.create_company_addressEt, "field 'createCompanyAddressEt'", TextView.class);
    target.createCompanyUrlEt = Utils.findRequiredViewAsType(source, R.id.create_company_urlEt, "field 'createCompanyUrlEt'", TextView.class);
    target.createCompanyRegMoneyEt = Utils.findRequiredViewAsType(source, R.id.create_company_regMoneyEt, "field 'createCompanyRegMoneyEt'", TextView.class);
    target.createCompanyPersonNumEt = Utils.findRequiredViewAsType(source, R.id.create_company_personNumEt, "field 'createCompanyPersonNumEt'", TextView.class);
    target.createCompanyFuwuEt = Utils.findRequiredViewAsType(source, R.id.create_company_fuwuEt, "field 'createCompanyFuwuEt'", TextView.class);
    target.createCompanyKeyEt = Utils.findRequiredViewAsType(source, R.id.create_company_keyEt, "field 'createCompanyKeyEt'", TextView.class);
    target.createCompanyLinkmanEt = Utils.findRequiredViewAsType(source, R.id.create_company_linkmanEt, "field 'createCompanyLinkmanEt'", TextView.class);
    target.createCompanyPhoneEt = Utils.findRequiredViewAsType(source, R.id.create_company_phoneEt, "field 'createCompanyPhoneEt'", TextView.class);
    target.leftTitle = Utils.findRequiredViewAsType(source, R.id.leftTitle, "field 'leftTitle'", LinearLayout.class);
    target.adminGridView = Utils.findRequiredViewAsType(source, R.id.adminGridView, "field 'adminGridView'", RecyclerView.class);
    target.setMemberLayout = Utils.findRequiredViewAsType(source, R.id.setMemberLayout, "field 'setMemberLayout'", RelativeLayout.class);
    // The order of lookups does not matter, because each one sets only its own field.
    target.createCompanyDescEt = Utils.findRequiredViewAsType(source, R.id.create_company_descEt, "field 'createCompanyDescEt'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    ConpanyInfoFragment target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the 17 views bound in the constructor is set to null so the fragment keeps no view
    // references after unbinding. A view field added to the fragment needs a line both here and in
    // the constructor.
    target.logo = null;
    target.createCompanyNameEt = null;
    target.createCompanyTypeEt = null;
    target.instantEt = null;
    target.instantLayout = null;
    target.createCompanyAddressEt = null;
    target.createCompanyUrlEt = null;
    target.createCompanyRegMoneyEt = null;
    target.createCompanyPersonNumEt = null;
    target.createCompanyFuwuEt = null;
    target.createCompanyKeyEt = null;
    target.createCompanyLinkmanEt = null;
    target.createCompanyPhoneEt = null;
    target.leftTitle = null;
    target.adminGridView = null;
    target.setMemberLayout = null;
    target.createCompanyDescEt = null;
  }
}
