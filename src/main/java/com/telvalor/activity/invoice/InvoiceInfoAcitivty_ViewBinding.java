/*
 * Connects InvoiceInfoAcitivty's @BindView fields and its @OnClick handler to the views. The
 * constructor looks up each required view by id in the source view and casts it into the matching
 * activity field. For invoice_moreLy it also installs a click listener that calls onViewClicked,
 * and it keeps that view so unbind can remove the listener. unbind clears the target, every bound
 * field and the listener, then lets the superclass release its own bindings.
 */
package com.telvalor.activity.invoice;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class InvoiceInfoAcitivty_ViewBinding extends BaseAppCompatActivity_ViewBinding {
  private InvoiceInfoAcitivty target;

  /**
   * Kept after the fields are cleared so the listener can still be removed in unbind.
   */
  private View invoiceMoreLyView;

  @UiThread
  public InvoiceInfoAcitivty_ViewBinding(InvoiceInfoAcitivty target) {
    // Uses the decor view so views anywhere in the window can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceInfoAcitivty_ViewBinding(final InvoiceInfoAcitivty target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.typeTitle1 = Utils.findRequiredViewAsType(source, R.id.typeTitle1, "field 'typeTitle1'", TextView.class);
    target.invoiceNameEt = Utils.findRequiredViewAsType(source, R.id.invoice_nameEt, "field 'invoiceNameEt'", TextView.class);
    target.invoiceNoEt = Utils.findRequiredViewAsType(source, R.id.invoice_noEt, "field 'invoiceNoEt'", TextView.class);
    target.invoiceMoreEt = Utils.findRequiredViewAsType(source, R.id.invoice_moreEt, "field 'invoiceMoreEt'", TextView.class);
    // invoice_moreLy is found and cast in two steps because the same view must also get the click
    // listener; the description names both the field and the method for errors.
    view = Utils.findRequiredView(source, R.id.invoice_moreLy, "field 'invoiceMoreLy' and method 'onViewClicked'");
    target.invoiceMoreLy = Utils.castView(view, R.id.invoice_moreLy, "field 'invoiceMoreLy'", LinearLayout.class);
    invoiceMoreLyView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // runs, so a quick double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.invoiceAddressEt = Utils.findRequiredViewAsType(source, R.id.invoice_addressEt, "field 'invoiceAddressEt'", TextView.class);
    target.invoiceMobileEt = Utils.findRequiredViewAsType(source, R.id.invoice_mobileEt, "field 'invoiceMobileEt'", TextView.class);
    target.invoiceBankEt = Utils.findRequiredViewAsType(source, R.id.invoice_bankEt, "field 'invoiceBankEt'", TextView.class);
    target.invoiceBankNoEt = Utils.findRequiredViewAsType(source, R.id.invoice_bankNoEt, "field 'invoiceBankNoEt'", TextView.class);
    target.moreLayout = Utils.findRequiredViewAsType(source, R.id.moreLayout, "field 'moreLayout'", LinearLayout.class);
    target.invoiceOrderEt = Utils.findRequiredViewAsType(source, R.id.invoice_orderEt, "field 'invoiceOrderEt'", TextView.class);
    target.invoiceContentEt = Utils.findRequiredViewAsType(source, R.id.invoice_contentEt, "field 'invoiceContentEt'", TextView.class);
    target.invoicePriceEt = Utils.findRequiredViewAsType(source, R.id.invoice_priceEt, "field 'invoicePriceEt'", TextView.class);
    target.invoiceMailEt = Utils.findRequiredViewAsType(source, R.id.invoice_mailEt, "field 'invoiceMailEt'", TextView.class);
    // The order of the lookups does not matter, since each one fills a separate field.
    target.typeNoTv = Utils.findRequiredViewAsType(source, R.id.typeNoTv, "field 'typeNoTv'", TextView.class);
  }

  @Override
  public void unbind() {
    InvoiceInfoAcitivty target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.typeTitle1 = null;
    target.invoiceNameEt = null;
    target.invoiceNoEt = null;
    target.invoiceMoreEt = null;
    target.invoiceMoreLy = null;
    target.invoiceAddressEt = null;
    target.invoiceMobileEt = null;
    target.invoiceBankEt = null;
    target.invoiceBankNoEt = null;
    target.moreLayout = null;
    target.invoiceOrderEt = null;
    target.invoiceContentEt = null;
    target.invoicePriceEt = null;
    target.invoiceMailEt = null;
    target.typeNoTv = null;

    // Removing the listener means the view no longer holds the anonymous class, and through it the
    // activity.
    invoiceMoreLyView.setOnClickListener(null);
    invoiceMoreLyView = null;

    super.unbind();
  }
}
