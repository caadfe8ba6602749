/*
 * Connects InvoiceHeadInfoAcitivty's @BindView fields to their views. The constructor finds each
 * view by id inside the source view, casts it to the field's type and stores it in the activity.
 * unbind reverses this by clearing the fields and its own target reference before the superclass
 * clears its share. The one-argument form uses the window's decor view as the source.
 */
package com.telvalor.activity.invoice;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class InvoiceHeadInfoAcitivty_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private InvoiceHeadInfoAcitivty target;

  @UiThread
  public InvoiceHeadInfoAcitivty_ViewBinding(InvoiceHeadInfoAcitivty target) {
    // The decor view contains the whole window, so any id in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceHeadInfoAcitivty_ViewBinding(InvoiceHeadInfoAcitivty target, View source) {
    // The base class binds its own views first.
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is of another type, and the
    // quoted field name appears in that error.
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.typeTv, "field 'typeTv'", TextView.class);
    target.invoiceNameEt = Utils.findRequiredViewAsType(source, R.id.invoice_nameEt, "field 'invoiceNameEt'", TextView.class);
    target.invoiceNoEt = Utils.findRequiredViewAsType(source, R.id.invoice_noEt, "field 'invoiceNoEt'", TextView.class);
    target.invoiceAddressEt = Utils.findRequiredViewAsType(source, R.id.invoice_addressEt, "field 'invoiceAddressEt'", TextView.class);
    target.invoiceMobileEt = Utils.findRequiredViewAsType(source, R.id.invoice_mobileEt, "field 'invoiceMobileEt'", TextView.class);
    target.invoiceBankEt = Utils.findRequiredViewAsType(source, R.id.invoice_bankEt, "field 'invoiceBankEt'", TextView.class);
    target.invoiceBankNoEt = Utils.findRequiredViewAsType(source, R.id.invoice_bankNoEt, "field 'invoiceBankNoEt'", TextView.class);
    target.companyLayout = Utils.findRequiredViewAsType(source, R.id.companyLayout, "field 'companyLayout'", LinearLayout.class);
    target.barcodeIv = Utils.findRequiredViewAsType(source, R.id.barcodeIv, "field 'barcodeIv'", ImageView.class);
  }

  @Override
  public void unbind() {
    InvoiceHeadInfoAcitivty target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeTv = null;
    target.invoiceNameEt = null;
    target.invoiceNoEt = null;
    target.invoiceAddressEt = null;
    target.invoiceMobileEt = null;
    target.invoiceBankEt = null;
    target.invoiceBankNoEt = null;
    target.companyLayout = null;
    target.barcodeIv = null;

    // Base-class bindings are released after this class's own fields.
    super.unbind();
  }
}
