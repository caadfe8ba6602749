/*
 * Links CreateInvoiceHeadAcitivty's annotated view fields to the views in its layout. The
 * one-argument constructor uses the window's decor view as the search root. Each lookup uses
 * findRequiredViewAsType, which throws if the id is absent or the view has another type, and puts
 * the field name in the error message. unbind nulls every field it set and then lets the base
 * binding clear its own.
 */
package com.telvalor.activity.invoice;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class CreateInvoiceHeadAcitivty_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private CreateInvoiceHeadAcitivty target;

  @UiThread
  public CreateInvoiceHeadAcitivty_ViewBinding(CreateInvoiceHeadAcitivty target) {
    // The decor view is the root of the whole window, so any id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateInvoiceHeadAcitivty_ViewBinding(CreateInvoiceHeadAcitivty target, View source) {
    // The base binding is set up first, so the base activity's views are already bound before this
    // class binds its own fields.
    super(target, source);

    this.target = target;

    target.invoiceNameEt = Utils.findRequiredViewAsType(source, R.id.invoice_nameEt, "field 'invoiceNameEt'", EditText.class);
    target.invoiceNoEt = Utils.findRequiredViewAsType(source, R.id.invoice_noEt, "field 'invoiceNoEt'", EditText.class);
    target.invoiceAddressEt = Utils.findRequiredViewAsType(source, R.id.invoice_addressEt, "field 'invoiceAddressEt'", EditText.class);
    target.invoiceMobileEt = Utils.findRequiredViewAsType(source, R.id.invoice_mobileEt, "field 'invoiceMobileEt'", EditText.class);
    target.invoiceBankEt = Utils.findRequiredViewAsType(source, R.id.invoice_bankEt, "field 'invoiceBankEt'", EditText.class);
    target.invoiceBankNoEt = Utils.findRequiredViewAsType(source, R.id.invoice_bankNoEt, "field 'invoiceBankNoEt'", EditText.class);
    target.type1 = Utils.findRequiredViewAsType(source, R.id.type1, "field 'type1'", RadioButton.class);
    target.type2 = Utils.findRequiredViewAsType(source, R.id.type2, "field 'type2'", RadioButton.class);
    target.typeGroup = Utils.findRequiredViewAsType(source, R.id.typeGroup, "field 'typeGroup'", RadioGroup.class);
    target.companyLayout = Utils.findRequiredViewAsType(source, R.id.companyLayout, "field 'companyLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CreateInvoiceHeadAcitivty target = this.target;
    // A second unbind call throws here because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invoiceNameEt = null;
    target.invoiceNoEt = null;
    target.invoiceAddressEt = null;
    target.invoiceMobileEt = null;
    target.invoiceBankEt = null;
    target.invoiceBankNoEt = null;
    target.type1 = null;
    target.type2 = null;
    target.typeGroup = null;
    target.companyLayout = null;

    // The base binding is cleared last, after this class's fields.
    super.unbind();
  }
}
