/*
 * Fills in and submits an invoice request for a service order. Buyer details come from an
 * InvoiceBean passed in the intent under "entity", or from INVOICE_HEAD_SELECT events; the order
 * comes from INVOICE_ORDER_SELECT events, and both are handled in onEventComming. Taps on the head
 * icon and the order field open InvoiceHeadAcitivty and OrderSecletActivity for picking. The int
 * field type holds the chosen invoice kind, set from the bean or by tapping either type layout.
 * The save menu item checks that an order and a buyer name exist, copies the form and order into
 * the bean and posts it as JSON; on success it closes the screen and posts INVOICE_REFRESH.
 */
package com.telvalor.activity.invoice;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dallavex.bean.EventCenter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.InvoiceBean;
import com.telvalor.bean.InvoiceHeadBean;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinServiceOrder;
import com.telvalor.presenter.DialogCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import org.greenrobot.eventbus.EventBus;

/**
 * Registers itself as the toolbar's menu listener in initView, so the save action reaches
 * onMenuItemClick.
 */
public class CreateInvoiceAcitivty extends BaseEventBusActivity implements Toolbar.OnMenuItemClickListener {


    @BindView(R.id.typeTitle1)
    TextView typeTitle1;
    @BindView(R.id.typeSubTitle1)
    TextView typeSubTitle1;
    @BindView(R.id.typeLayout1)
    LinearLayout typeLayout1;
    @BindView(R.id.typeTitle2)
    TextView typeTitle2;
    @BindView(R.id.typeSubTitle2)
    TextView typeSubTitle2;
    @BindView(R.id.typeLayout2)
    LinearLayout typeLayout2;
    @BindView(R.id.invoice_moreLy)
    LinearLayout invoiceMoreLy;
    @BindView(R.id.moreLayout)
    LinearLayout moreLayout;
    @BindView(R.id.invoice_nameEt)
    EditText invoiceNameEt;
    @BindView(R.id.invoice_noEt)
    EditText invoiceNoEt;
    @BindView(R.id.invoice_contentEt)
    TextView invoiceContentEt;
    @BindView(R.id.invoice_priceEt)
    TextView invoicePriceEt;
    @BindView(R.id.invoice_moreEt)
    TextView invoiceMoreEt;
    @BindView(R.id.invoice_addressEt)
    EditText invoiceAddressEt;
    @BindView(R.id.invoice_mobileEt)
    EditText invoiceMobileEt;
    @BindView(R.id.invoice_bankEt)
    EditText invoiceBankEt;
    @BindView(R.id.invoice_bankNoEt)
    EditText invoiceBankNoEt;
    @BindView(R.id.invoice_mailEt)
    EditText invoiceMailEt;
    @BindView(R.id.invoice_zhifubaoEt)
    TextView invoiceZhifubaoEt;
    @BindView(R.id.invoice_weixinEt)
    TextView invoiceWeixinEt;
    @BindView(R.id.invoice_orderEt)
    TextView invoiceOrderEt;
    /**
     * Order picked through an INVOICE_ORDER_SELECT event; it stays null until one arrives, and
     * save refuses to submit while it is null or has no id.
     */
    private UinServiceOrder order;

    /**
     * Invoice being edited: taken from the launching intent, or created on the first save and then
     * reused, so a second save resends the same object with refreshed fields.
     */
    private InvoiceBean bean;

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Each branch casts getData inside a try, so a wrong payload type or a null nested value
        // is swallowed and the event is otherwise ignored.
        if (EventCenter.INVOICE_ORDER_SELECT == eventCenter.getEventCode()) {
            try {
                // order is assigned before any view is filled, so if getOrderDetail() is null the
                // order number is already shown and order is already set for saving, while content
                // and price keep their old text.
                order = (UinServiceOrder) eventCenter.getData();
                invoiceOrderEt.setText(order.getOrderNo());
                // The content label becomes the invoice detail on save; the price label is display
                // only, since save reads getTotalFee() from the order instead.
                invoiceContentEt.setText(order.getOrderDetail().getName() + "订单费用");
                invoicePriceEt.setText(order.getTotalFee() + "元");
            } catch (Exception e) {

            }
        } else if (EventCenter.INVOICE_HEAD_SELECT == eventCenter.getEventCode()) {
            try {
                // A head selection fills only the buyer fields; it leaves type and the chosen
                // order unchanged.
                InvoiceHeadBean ben = (InvoiceHeadBean) eventCenter.getData();
                invoiceNameEt.setText(ben.getName());
                invoiceNoEt.setText(ben.getInvoiceNumber());
                invoiceBankNoEt.setText(ben.getBankCardNumber());
                invoiceMobileEt.setText(ben.getMobile());
                invoiceBankEt.setText(ben.getBankName());
                invoiceAddressEt.setText(ben.getAddress());
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_create_invoice);
    }

    @Override
    public void initView() {
        setToolbarTitle("开具发票");
        getToolbar().setOnMenuItemClickListener(this);
    }

    @Override
    public void initPresenter() {
        // Without the "entity" extra the form starts empty and type keeps its default of 1.
        bean = (InvoiceBean) getIntent().getSerializableExtra("entity");
        if (bean != null) {
            invoiceNameEt.setText(bean.getBuyCom());
            invoiceNoEt.setText(bean.getBuyComNumber());
            invoiceBankNoEt.setText(bean.getBuyComBankNo());
            invoiceMobileEt.setText(bean.getBuyComMobile());
            invoiceBankEt.setText(bean.getBuyComBankName());
            invoiceAddressEt.setText(bean.getBuyComAddress());
            // Type 1 highlights the first option blue with white text and greys the second; any
            // other value, for example 0 or 2, highlights the second, and that value is copied
            // into type unchanged.
            if (1 == bean.getType()) {
                typeLayout1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.btn_blue_selected));
                typeSubTitle1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                typeTitle1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                typeLayout2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.btn_gray_selected));
                typeSubTitle2.setTextColor(ContextCompat.getColor(getContext(), R.color.contentGray));
                typeTitle2.setTextColor(ContextCompat.getColor(getContext(), R.color.contentGray));
            } else {
                typeLayout1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.btn_gray_selected));
                typeSubTitle1.setTextColor(ContextCompat.getColor(getContext(), R.color.contentGray));
                typeTitle1.setTextColor(ContextCompat.getColor(getContext(), R.color.contentGray));
                typeLayout2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.btn_blue_selected));
                typeSubTitle2.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                typeTitle2.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            }
            type = bean.getType();
        }
    }

    @OnClick({R.id.select_head_iv, R.id.typeLayout1, R.id.typeLayout2, R.id.invoice_moreLy, R.id.invoice_orderEt})
    public void onViewClicked(View view) {
        // Views are told apart by id, because one handler serves all five clickable views.
        switch (view.getId()) {
            case R.id.select_head_iv:
                startActivity(new Intent(getContext(), InvoiceHeadAcitivty.class).putExtra("isSelect", true));
                break;
            case R.id.typeLayout1:
                // Selecting the first option stores 1 and swaps the highlight the same way
                // initPresenter does for bean type 1.
                type = 1;
                typeLayout1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.btn_blue_selected));
                typeSubTitle1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                typeTitle1.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                typeLayout2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.btn_gray_selected));
                typeSubTitle2.setTextColor(ContextCompat.getColor(getContext(), R.color.contentGray));
                typeTitle2.setTextColor(ContextCompat.getColor(getContext(), R.color.contentGray));
                break;
            case R.id.typeLayout2:
                // Selecting the second option stores 0.
                type = 0;
                typeLayout1.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.btn_gray_selected));
                typeSubTitle1.setTextColor(ContextCompat.getColor(getContext(), R.color.contentGray));
                typeTitle1.setTextColor(ContextCompat.getColor(getContext(), R.color.contentGray));
                typeLayout2.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.btn_blue_selected));
                typeSubTitle2.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                typeTitle2.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                break;
            case R.id.invoice_orderEt:
                startActivity(new Intent(getContext(), OrderSecletActivity.class));
                break;
            case R.id.invoice_moreLy:
                // Each tap on the "more" row flips the extra section between visible and gone.
                if (moreLayout.getVisibility() == View.VISIBLE) {
                    moreLayout.setVisibility(View.GONE);
                } else {
                    moreLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Invoice kind sent on save: 1 for the first option, 0 for the second, or whatever value the
     * passed bean carried until the user taps an option.
     */
    int type = 1;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.save_menu, menu);
        // Returning true makes the save menu appear.
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            // Validation runs in order, first the order and then the buyer name; each failure
            // shows a toast and returns before any request is made.
            if (order == null || Sys.isNull(order.getId())) {
                MyUtil.showToast("请选择要开具发票的订单");
                return super.onOptionsItemSelected(item);
            }
            if (Sys.isNull(invoiceNameEt.getText().toString())) {
                MyUtil.showToast("购方名称不能为空");
                return super.onOptionsItemSelected(item);
            }
            // A new bean is created only when none came with the intent, so fields not set below
            // keep their intent values when editing.
            if (bean == null) {
                bean = new InvoiceBean();
            }
            bean.setBuyComNumber(invoiceNoEt.getText().toString());
            bean.setBuyComAddress(invoiceAddressEt.getText().toString());
            bean.setBuyComBankName(invoiceBankEt.getText().toString());
            bean.setBuyComBankNo(invoiceBankNoEt.getText().toString());
            bean.setBuyComMobile(invoiceMobileEt.getText().toString());
            bean.setBuyCom(invoiceNameEt.getText().toString());
            bean.setType(type);
            bean.setDetail(invoiceContentEt.getText().toString());
            // Fee and id are turned into strings by concatenation, so a total fee of 12.5 is sent
            // as "12.5".
            bean.setPrice(order.getTotalFee() + "");
            bean.setOrderid(order.getId() + "");
            bean.setInvoiceNo(order.getOrderNo());
            bean.setName(order.getOrderDetail().getName());
            // The logged-in user's id and the stored company id are attached so the request
            // carries its owner.
            bean.setUserId(LoginInformation.getInstance().getUser().getId());
            bean.setCompanyId(Setting.getMyAppSpWithCompany());
            // The whole bean is serialised with fastjson and posted as the JSON body, and
            // DialogCallback receives this screen's context.
            OkGo.<LzyResponse<InvoiceHeadBean>>post(MyURL.kBaseURL + "invoice/saveInvoice.shtml")
                    .upJson(JSON.toJSONString(bean))
                    .execute(new DialogCallback<LzyResponse<InvoiceHeadBean>>(getContext()) {
                        @Override
                        public void onSuccess(Response<LzyResponse<InvoiceHeadBean>> response) {
                            // The server's resultInfo text is shown as the toast, and the screen
                            // is then closed.
                            MyUtil.showToast(response.body().resultInfo);
                            CreateInvoiceAcitivty.this.finish();
                            // The refresh event lets other subscribers reload their invoice lists
                            // after a successful save.
                            EventBus.getDefault().post(new EventCenter(EventCenter.INVOICE_REFRESH));
                        }

                        @Override
                        public void onError(Response<LzyResponse<InvoiceHeadBean>> response) {
                            super.onError(response);
                            // The default error handling of DialogCallback runs first, and the
                            // response message is then shown.
                            MyUtil.showToast(response.message());
                        }
                    });
        }
        // Every menu item, including a save that failed validation, ends by returning the
        // superclass result.
        return super.onOptionsItemSelected(item);
    }
}
