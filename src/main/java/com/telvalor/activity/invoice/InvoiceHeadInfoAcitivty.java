/*
 * Shows one invoice header, passed in as the "entity" extra, as read-only text with a QR code of
 * that header, and lets the header's owner open it for editing. initPresenter copies the bean into
 * the bound text views and shows the company section only for type 1. It then wraps the bean in an
 * IndexModel with the EventCenter.INVOICE_HEAD_REFRESH topic, serializes that to JSON, draws it as
 * a QR bitmap and hands the PNG bytes to Glide. onCreateOptionsMenu adds the edit item only for
 * the owner, and onMenuItemClick forwards the same extra to CreateInvoiceHeadAcitivty.
 */
package com.telvalor.activity.invoice;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.dallavex.bean.EventCenter;
import com.bumptech.glide.Glide;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.IndexModel;
import com.telvalor.bean.InvoiceHeadBean;
import com.telvalor.util.QRCodeUtil;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.Sys;

import java.io.ByteArrayOutputStream;

public class InvoiceHeadInfoAcitivty extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener {


    @BindView(R.id.typeTv)
    TextView typeTv;
    @BindView(R.id.invoice_nameEt)
    TextView invoiceNameEt;
    @BindView(R.id.invoice_noEt)
    TextView invoiceNoEt;
    @BindView(R.id.invoice_addressEt)
    TextView invoiceAddressEt;
    @BindView(R.id.invoice_mobileEt)
    TextView invoiceMobileEt;
    @BindView(R.id.invoice_bankEt)
    TextView invoiceBankEt;
    @BindView(R.id.invoice_bankNoEt)
    TextView invoiceBankNoEt;
    @BindView(R.id.companyLayout)
    LinearLayout companyLayout;
    @BindView(R.id.barcodeIv)
    ImageView barcodeIv;
    /**
     * Header read from the intent in initPresenter; it stays null when the extra is absent, and
     * then every view keeps its layout defaults.
     */
    private InvoiceHeadBean bean;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_invoice_head_info);
    }

    @Override
    public void initView() {
        setToolbarTitle("发票抬头");
        // Toolbar menu clicks arrive in onMenuItemClick below.
        getToolbar().setOnMenuItemClickListener(this);
    }

    @Override
    public void initPresenter() {
        bean = (InvoiceHeadBean) getIntent().getSerializableExtra("entity");
        if (bean != null) {
            invoiceNameEt.setText(bean.getName());
            invoiceNoEt.setText(bean.getInvoiceNumber());
            invoiceBankNoEt.setText(bean.getBankCardNumber());
            invoiceMobileEt.setText(bean.getMobile());
            invoiceBankEt.setText(bean.getBankName());
            invoiceAddressEt.setText(bean.getAddress());
            // Only type 1 counts as a company header; any other value, including 0, takes the
            // personal branch and hides the company-only fields.
            if (1 == bean.getType()) {
                typeTv.setText("单位发票抬头");
                companyLayout.setVisibility(View.VISIBLE);
            } else {
                typeTv.setText("个人发票抬头");
                companyLayout.setVisibility(View.GONE);
            }
            Bitmap codeBitmap;
            IndexModel model = new IndexModel();
            // The topic is the constant turned into a string, so whatever reads the QR code gets
            // it as a JSON string rather than a number.
            model.setTopc(EventCenter.INVOICE_HEAD_REFRESH + "");
            model.setObj(bean);
            // The QR payload is the whole bean as JSON inside the IndexModel, drawn at size 700 in
            // black on white from the app's colour resources.
            codeBitmap = QRCodeUtil.createQRCodeBitmap(JSON.toJSONString(model),
                    700,
                    "UTF-8", null, null,
                    ContextCompat.getColor(getContext(), R.color.black),
                    ContextCompat.getColor(getContext(), R.color.white),
                    null, null, 0.1f);
            //对二维码二次封装
            //ByteArrayOutputStream是字节数组输出流
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            //将指定的bitmap按照100品质压缩，并且将压缩数据转移至stream
            codeBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            //以字节数组的形式返回此ByteArrayOutputStream的内容
            byte[] bytes = baos.toByteArray();

            // Glide receives the encoded PNG bytes rather than the Bitmap itself and loads them
            // into barcodeIv.
            Glide.with(getContext())
                    .load(bytes)
                    .into(barcodeIv);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reads the extra again into a local variable, because this callback does not use the
        // field filled in initPresenter.
        InvoiceHeadBean bean = (InvoiceHeadBean) getIntent().getSerializableExtra("entity");
        // The edit item appears only when the header has a userId that passes Sys.isNotNull and
        // equals the logged-in user's id; for any other header the menu stays empty.
        if (bean != null && Sys.isNotNull(bean.getUserId())
                && bean.getUserId().equals(LoginInformation.getInstance().getUser().getId())) {
            getMenuInflater().inflate(R.menu.save_menu, menu);
            // Reuses the save menu's first item and relabels it, so its id is still action_save.
            menu.getItem(0).setTitle("编辑");
        }
        // Returns true even when nothing was inflated.
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            // Passes the original serialized extra through unchanged, not the field.
            startActivity(new Intent(getContext(), CreateInvoiceHeadAcitivty.class)
                    .putExtra("entity", getIntent().getSerializableExtra("entity")));
        }
        return super.onOptionsItemSelected(item);
    }
}
