/*
 * Shows the details of a single invoice from the InvoiceBean passed in as the "entity" extra.
 * initPresenter copies the bean's fields into the bound text views once and picks the type label.
 * Tapping invoice_moreLy toggles a block with more fields. onEventComming is empty and
 * isBindEventBusHere returns false, so no event changes the screen after it loads.
 */
package com.telvalor.activity.invoice;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallavex.bean.EventCenter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.bean.InvoiceBean;
import com.telvalor.bean.UinServiceOrder;
import com.yc.everydaymeeting.R;

public class InvoiceInfoAcitivty extends BaseEventBusActivity {

    @BindView(R.id.typeNoTv)
    TextView typeNoTv;
    @BindView(R.id.typeTitle1)
    TextView typeTitle1;
    @BindView(R.id.invoice_nameEt)
    TextView invoiceNameEt;
    @BindView(R.id.invoice_noEt)
    TextView invoiceNoEt;
    @BindView(R.id.invoice_moreEt)
    TextView invoiceMoreEt;
    @BindView(R.id.invoice_moreLy)
    LinearLayout invoiceMoreLy;
    @BindView(R.id.invoice_addressEt)
    TextView invoiceAddressEt;
    @BindView(R.id.invoice_mobileEt)
    TextView invoiceMobileEt;
    @BindView(R.id.invoice_bankEt)
    TextView invoiceBankEt;
    @BindView(R.id.invoice_bankNoEt)
    TextView invoiceBankNoEt;
    @BindView(R.id.moreLayout)
    LinearLayout moreLayout;
    @BindView(R.id.invoice_orderEt)
    TextView invoiceOrderEt;
    @BindView(R.id.invoice_contentEt)
    TextView invoiceContentEt;
    @BindView(R.id.invoice_priceEt)
    TextView invoicePriceEt;
    @BindView(R.id.invoice_mailEt)
    TextView invoiceMailEt;
    private InvoiceBean bean;
    private UinServiceOrder order;
    /**
     * Starts at 1 and is overwritten from the bean; without a bean it stays 1.
     */
    int type = 1;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_invoice_info);
    }

    @Override
    public void initView() {
        setToolbarTitle("发票详情");

    }


    @Override
    public void initPresenter() {
        bean = (InvoiceBean) getIntent().getSerializableExtra("entity");
        if (bean != null) {
            // The top number view and the order field further down both show getInvoiceNo.
            typeNoTv.setText(bean.getInvoiceNo());
            invoiceNameEt.setText(bean.getName());
            invoiceNoEt.setText(bean.getBuyCom());
            invoiceBankNoEt.setText(bean.getBuyComBankNo());
            invoiceMobileEt.setText(bean.getBuyComMobile());
            invoiceBankEt.setText(bean.getBuyComBankName());
            invoiceAddressEt.setText(bean.getBuyComAddress());
            // The order field shows the order number, which the invoice keeps as its invoiceNo.
            invoiceOrderEt.setText(bean.getInvoiceNo());
            invoiceContentEt.setText(bean.getDetail());
            // The price is followed by the unit suffix, so a price of 12.5 is shown as "12.5元".
            invoicePriceEt.setText(bean.getPrice() + "元");
            type = bean.getType();
            // A type of 1 selects the first label; any other value selects the second.
            typeTitle1.setText((1 == type) ? "电子发票" : "普通发票");

        }

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @OnClick(R.id.invoice_moreLy)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.invoice_moreLy:
                // A layout that is GONE or INVISIBLE becomes VISIBLE, so the first tap after a
                // hidden start shows the block.
                if (moreLayout.getVisibility() == View.VISIBLE) {
                    moreLayout.setVisibility(View.GONE);
                } else {
                    moreLayout.setVisibility(View.VISIBLE);

                }
        }
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }
}
