/*
 * Connects the views of CreateInvoiceAcitivty to its fields and click handler. The constructor
 * looks up each bound field in the given root view, and for five clickable views attaches a
 * debouncing listener that forwards to onViewClicked. The viewNNNN fields keep those clickable
 * views so that unbind can detach their listeners. unbind clears the activity's fields and
 * listeners, then calls the superclass unbind; calling it a second time throws
 * IllegalStateException.
 */
package com.telvalor.activity.invoice;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telvalor.base.BaseAppCompatActivity_ViewBinding;
import com.yc.everydaymeeting.R;

public class CreateInvoiceAcitivty_ViewBinding extends BaseAppCompatActivity_ViewBinding {
    /**
     * Held until unbind; null afterwards marks the bindings as already cleared.
     */
    private CreateInvoiceAcitivty target;

    /**
     * Clickable views kept only so that unbind can remove their listeners.
     */
    private View view2131300331;
    private View view2131300332;
    private View view2131297985;
    private View view2131297989;
    /**
     * The select_head_iv view has no matching activity field, so this is its only reference here.
     */
    private View view2131299529;
    @UiThread
    public CreateInvoiceAcitivty_ViewBinding(CreateInvoiceAcitivty target) {
        // With an activity target the window's decor view is the search root, so every id is
        // looked up across the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CreateInvoiceAcitivty_ViewBinding(final CreateInvoiceAcitivty target, View source) {
        // The superclass binds the base class's views first, on the same source.
        super(target, source);

        this.target = target;

        View view;
        // Throws if the id is absent from source or the view is not of the requested type; the
        // description string names the field in that message.
        target.typeTitle1 = Utils.findRequiredViewAsType(source, R.id.typeTitle1, "field 'typeTitle1'", TextView.class);
        target.typeSubTitle1 = Utils.findRequiredViewAsType(source, R.id.typeSubTitle1, "field 'typeSubTitle1'", TextView.class);
        // A view that is both a field and a click target is fetched once with findRequiredView and
        // then cast, so the same instance gets both the field and the listener.
        view = Utils.findRequiredView(source, R.id.typeLayout1, "field 'typeLayout1' and method 'onViewClicked'");
        target.typeLayout1 = Utils.castView(view, R.id.typeLayout1, "field 'typeLayout1'", LinearLayout.class);
        view2131300331 = view;
        // A debouncing listener drops rapid repeat clicks, so one tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view itself is passed on, and onViewClicked switches on its id.
                target.onViewClicked(p0);
            }
        });
        target.typeTitle2 = Utils.findRequiredViewAsType(source, R.id.typeTitle2, "field 'typeTitle2'", TextView.class);
        target.typeSubTitle2 = Utils.findRequiredViewAsType(source, R.id.typeSubTitle2, "field 'typeSubTitle2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.typeLayout2, "field 'typeLayout2' and method 'onViewClicked'");
        target.typeLayout2 = Utils.castView(view, R.id.typeLayout2, "field 'typeLayout2'", LinearLayout.class);
        view2131300332 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.invoice_moreLy, "field 'invoiceMoreLy' and method 'onViewClicked'");
        target.invoiceMoreLy = Utils.castView(view, R.id.invoice_moreLy, "field 'invoiceMoreLy'", LinearLayout.class);
        view2131297985 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.moreLayout = Utils.findRequiredViewAsType(source, R.id.moreLayout, "field 'moreLayout'", LinearLayout.class);
        target.invoiceNameEt = Utils.findRequiredViewAsType(source, R.id.invoice_nameEt, "field 'invoiceNameEt'", EditText.class);
        target.invoiceNoEt = Utils.findRequiredViewAsType(source, R.id.invoice_noEt, "field 'invoiceNoEt'", EditText.class);
        target.invoiceContentEt = Utils.findRequiredViewAsType(source, R.id.invoice_contentEt, "field 'invoiceContentEt'", TextView.class);
        target.invoicePriceEt = Utils.findRequiredViewAsType(source, R.id.invoice_priceEt, "field 'invoicePriceEt'", TextView.class);
        target.invoiceMoreEt = Utils.findRequiredViewAsType(source, R.id.invoice_moreEt, "field 'invoiceMoreEt'", TextView.class);
        target.invoiceAddressEt = Utils.findRequiredViewAsType(source, R.id.invoice_addressEt, "field 'invoiceAddressEt'", EditText.class);
        target.invoiceMobileEt = Utils.findRequiredViewAsType(source, R.id.invoice_mobileEt, "field 'invoiceMobileEt'", EditText.class);
        target.invoiceBankEt = Utils.findRequiredViewAsType(source, R.id.invoice_bankEt, "field 'invoiceBankEt'", EditText.class);
        target.invoiceBankNoEt = Utils.findRequiredViewAsType(source, R.id.invoice_bankNoEt, "field 'invoiceBankNoEt'", EditText.class);
        target.invoiceMailEt = Utils.findRequiredViewAsType(source, R.id.invoice_mailEt, "field 'invoiceMailEt'", EditText.class);
        target.invoiceZhifubaoEt = Utils.findRequiredViewAsType(source, R.id.invoice_zhifubaoEt, "field 'invoiceZhifubaoEt'", TextView.class);
        target.invoiceWeixinEt = Utils.findRequiredViewAsType(source, R.id.invoice_weixinEt, "field 'invoiceWeixinEt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.invoice_orderEt, "field 'invoiceOrderEt' and method 'onViewClicked'");
        target.invoiceOrderEt = Utils.castView(view, R.id.invoice_orderEt, "field 'invoiceOrderEt'", TextView.class);
        view2131297989 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound only for clicks, so it is fetched without a cast and never assigned to a field.
        view = Utils.findRequiredView(source, R.id.select_head_iv, "method 'onViewClicked'");
        view2131299529 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CreateInvoiceAcitivty target = this.target;
        // Guards against a second unbind, since target is nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset, so any later unbind call fails at the guard.
        this.target = null;

        // Nulling each field drops the activity's references to the view tree.
        target.typeTitle1 = null;
        target.typeSubTitle1 = null;
        target.typeLayout1 = null;
        target.typeTitle2 = null;
        target.typeSubTitle2 = null;
        target.typeLayout2 = null;
        target.invoiceMoreLy = null;
        target.moreLayout = null;
        target.invoiceNameEt = null;
        target.invoiceNoEt = null;
        target.invoiceContentEt = null;
        target.invoicePriceEt = null;
        target.invoiceMoreEt = null;
        target.invoiceAddressEt = null;
        target.invoiceMobileEt = null;
        target.invoiceBankEt = null;
        target.invoiceBankNoEt = null;
        target.invoiceMailEt = null;
        target.invoiceZhifubaoEt = null;
        target.invoiceWeixinEt = null;
        target.invoiceOrderEt = null;

        // Each stored view is non-null here, because the constructor set all five; its listener is
        // removed before the reference is dropped.
        view2131300331.setOnClickListener(null);
        view2131300331 = null;
        view2131300332.setOnClickListener(null);
        view2131300332 = null;
        view2131297985.setOnClickListener(null);
        view2131297985 = null;
        view2131297989.setOnClickListener(null);
        view2131297989 = null;
        view2131299529.setOnClickListener(null);
        view2131299529 = null;

        // The base class bindings are cleared last, after this class's own.
        super.unbind();
    }
}
