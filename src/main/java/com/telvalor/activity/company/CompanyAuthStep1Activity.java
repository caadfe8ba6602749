/*
 * Edits the organization details for step 1 of verification. It fills four inputs from the
 * "entity" record and lets the user pick the type from an action sheet. On the toolbar save action
 * it checks that all four fields are filled, writes them into the record and saves it through the
 * control-center presenter. Inputs are locked when the status is "1" or "2", so they can be edited
 * only for other statuses.
 */
package com.telvalor.activity.company;

import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.presenter.impl.ControlCenterPresenterImpl;
import com.telvalor.presenter.interfaces.IControlCenterPresenter;
import com.telvalor.widget.ActionSheetDialog;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.UinCompany;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.Arrays;

/**
 * 类描述：填写组织信息
 */
public class CompanyAuthStep1Activity extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener {

    @BindView(R.id.create_auth_nameEt)
    EditText createAuthNameEt;
    /**
     * A TextView rather than an input, because its value is chosen from the sheet instead of
     * typed.
     */
    @BindView(R.id.create_auth_typeEt)
    TextView createAuthTypeEt;
    @BindView(R.id.create_auth_frnameEt)
    EditText createAuthFrnameEt;
    @BindView(R.id.create_company_IdEt)
    EditText createCompanyIdEt;
    private IControlCenterPresenter presenter;
    private UinCompany company;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_company_auth_step1);
    }

    @Override
    public void initView() {
        setToolbarTitle("填写组织信息");
        getToolbar().setOnMenuItemClickListener(this);
        // Later edits are written into this same object before it is saved.
        company = (UinCompany) getIntent().getSerializableExtra("entity");
        createAuthNameEt.setText(company.getAuthCompanyName());
        createAuthTypeEt.setText(company.getAuthCompanyType());
        createAuthFrnameEt.setText(company.getRealName());
        createCompanyIdEt.setText(company.getIdCard());

        // Covers the in-progress and approved statuses; "0", "3" and any other value stay
        // editable.
        if (company.getIsApprove().equals("1") || company.getIsApprove().equals("2")){//认证中或已认证
            createAuthNameEt.setEnabled(false);
            createAuthTypeEt.setEnabled(false);
            createAuthFrnameEt.setEnabled(false);
            createCompanyIdEt.setEnabled(false);
        }
    }

    @Override
    public void initPresenter() {
        // Used only by the save action.
        presenter = new ControlCenterPresenterImpl();
    }

    @OnClick({R.id.create_auth_typeEt})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.create_auth_typeEt://组织的分类
                // Lists the entries of the company_type array; passing createAuthTypeEt gives the
                // dialog the view that shows the chosen entry.
                new ActionSheetDialog(getContext())
                        .addActionItem(Arrays.asList(getResources().getStringArray(R.array.company_type)), createAuthTypeEt);
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The save item comes from save_menu, and its click is handled by onMenuItemClick through
        // the toolbar listener set in initView.
        getMenuInflater().inflate(R.menu.save_menu, menu);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            // Checks the fields in screen order and stops at the first empty one with a toast. For
            // example, a name with no type selected shows the type prompt and saves nothing.
            if (Sys.isNull(Sys.checkEditText(createAuthNameEt))) {
                MyUtil.showToast("请输入组织名称");
            } else if (Sys.isNull(createAuthTypeEt.getText().toString())) {
                MyUtil.showToast("请选择类型");
            } else if (Sys.isNull(Sys.checkEditText(createAuthFrnameEt))) {
                MyUtil.showToast("请输入法人名称");
            } else if (Sys.isNull(Sys.checkEditText(createCompanyIdEt))) {
                MyUtil.showToast("请输入法人身份证");
            } else {
                // The record is changed only after all four checks pass, so a failed check leaves
                // it untouched.
                company.setAuthCompanyName(Sys.checkEditText(createAuthNameEt));
                company.setAuthCompanyType(createAuthTypeEt.getText().toString());
                company.setRealName(Sys.checkEditText(createAuthFrnameEt));
                company.setIdCard(Sys.checkEditText(createCompanyIdEt));
                presenter.saveCompany(company,this);
            }
        }

        return super.onOptionsItemSelected(item);
    }
}
