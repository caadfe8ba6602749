/*
 * Form screen for creating or editing one invoice header and saving it to the server. If the
 * launching intent carries an InvoiceHeadBean under "entity", initPresenter copies its fields into
 * the inputs and checks the matching type radio. That same bean is reused on save, so fields the
 * form does not touch stay on it; otherwise a new bean is built. The type radio group shows or
 * hides the company-only fields and changes the name hint. Saving posts the bean as JSON, and on
 * success closes the screen and posts INVOICE_HEAD_REFRESH on EventBus so the list screen reloads.
 */
package com.telvalor.activity.invoice;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.dallavex.bean.EventCenter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.InvoiceHeadBean;
import com.telvalor.bean.LzyResponse;
import com.telvalor.presenter.DialogCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import org.greenrobot.eventbus.EventBus;

public class CreateInvoiceHeadAcitivty  extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener {


    @BindView(R.id.invoice_nameEt)
    EditText invoiceNameEt;
    @BindView(R.id.invoice_noEt)
    EditText invoiceNoEt;
    @BindView(R.id.invoice_addressEt)
    EditText invoiceAddressEt;
    @BindView(R.id.invoice_mobileEt)
    EditText invoiceMobileEt;
    @BindView(R.id.invoice_bankEt)
    EditText invoiceBankEt;
    @BindView(R.id.invoice_bankNoEt)
    EditText invoiceBankNoEt;
    @BindView(R.id.type1)
    RadioButton type1;
    @BindView(R.id.type2)
    RadioButton type2;
    @BindView(R.id.typeGroup)
    RadioGroup typeGroup;
    @BindView(R.id.companyLayout)
    LinearLayout companyLayout;

   /**
    * Null in create mode and set to the passed entity in edit mode; on the first save that passes
    * validation, a null bean is replaced by a new one.
    */
   private InvoiceHeadBean bean;
    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_invoice_head);
    }

    @Override
    public void initView() {
        setToolbarTitle("新建发票抬头");
        getToolbar().setOnMenuItemClickListener(this);
    }

    @Override
    public void initPresenter() {
        // The listener is registered before the restore below, so the setChecked calls there fire
        // it and the company section and hint match the restored type.
        typeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // type2 is the company option: it reveals companyLayout and asks for an
                // organization name; any other checked id hides that section and asks for a
                // personal name.
                if (i==R.id.type2){
                    companyLayout.setVisibility(View.VISIBLE);
                    invoiceNameEt.setHint("单位名称（必填）");
                }else {
                    companyLayout.setVisibility(View.GONE);
                    invoiceNameEt.setHint("个人名称（必填）");
                }
            }
        });

        bean= (InvoiceHeadBean) getIntent().getSerializableExtra("entity");
        if (bean!=null){
            invoiceNameEt.setText(bean.getName());
            invoiceNoEt.setText(bean.getInvoiceNumber());
            invoiceBankNoEt.setText(bean.getBankCardNumber());
            invoiceMobileEt.setText(bean.getMobile());
            invoiceBankEt.setText(bean.getBankName());
            invoiceAddressEt.setText(bean.getAddress());
            if (1==bean.getType()){
                type2.setChecked(true);
            }else {
                type1.setChecked(true);
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            // Only the name is checked; the other fields are sent exactly as typed, possibly
            // empty.
            if (Sys.isNull(invoiceNameEt.getText().toString())){
                MyUtil.showToast("名称不能为空");
            } else {
                if(bean==null)
                    bean = new InvoiceHeadBean();
                bean.setName(invoiceNameEt.getText().toString());
                bean.setInvoiceNumber(invoiceNoEt.getText().toString());
                bean.setAddress(invoiceAddressEt.getText().toString());
                bean.setBankName(invoiceBankEt.getText().toString());
                bean.setBankCardNumber(invoiceBankNoEt.getText().toString());
                bean.setMobile(invoiceMobileEt.getText().toString());
                // Type becomes 0 only when type1 is checked, so an unchecked group also saves as
                // 1.
                bean.setType(type1.isChecked()?0:1);
                // The owner user id and company id are stamped from the login session and app
                // settings on every save, overwriting any values already on the bean.
                bean.setUserId(LoginInformation.getInstance().getUser().getId());
                bean.setCompanyId(Setting.getMyAppSpWithCompany());
                ((PostRequest)OkGo.post(MyURL.kBaseURL + "invoice/saveInvoiceHead.shtml").upJson(JSON.toJSONString(bean)))
                        .execute(new DialogCallback<LzyResponse<InvoiceHeadBean>>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<InvoiceHeadBean>> response) {
                        LzyResponse<InvoiceHeadBean> lzyResponse = response.body();
                        // The toast shows the server's resultInfo text.
                        MyUtil.showToast(lzyResponse.resultInfo);
                        CreateInvoiceHeadAcitivty.this.finish();
                        // InvoiceHeadAcitivty listens for this code and reloads its list.
                        EventBus.getDefault().post(new EventCenter(EventCenter.INVOICE_HEAD_REFRESH));
                    }

                    @Override
                    public void onError(Response<LzyResponse<InvoiceHeadBean>> response) {
                        // DialogCallback's own error handling runs first, and then the response
                        // message is shown.
                        super.onError(response);
                        MyUtil.showToast(response.message());
                    }
                });
            }

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife fills the @BindView fields here through
        // CreateInvoiceHeadAcitivty_ViewBinding; until this runs, those fields are null.
        ButterKnife.bind(this);
    }
}
