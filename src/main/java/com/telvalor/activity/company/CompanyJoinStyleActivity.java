/*
 * Collects a join request for a company, a department or a team and submits it from the toolbar's
 * save item. The Intent's objectType picks the target: 1 means a department, 2 a team, and any
 * other value, including the default -1 when the extra is absent, the company itself. The first
 * two retitle the screen and hide the join-type row. The company request takes the join type from
 * the type field's tag rather than its text.
 */
package com.telvalor.activity.company;

import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.presenter.impl.CompanyPresenterImpl;
import com.telvalor.presenter.interfaces.ICompanyPresenter;
import com.telvalor.widget.ActionSheetDialog;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.Sys;

import java.util.Arrays;
import java.util.List;

public class CompanyJoinStyleActivity extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener {
    @BindView(R.id.create_company_typeEt)
    TextView createCompanyTypeEt;
    @BindView(R.id.create_company_detailEt)
    EditText createCompanyDetailEt;
    @BindView(R.id.typeLayout)
    LinearLayout typeLayout;
    private String companyId;
    private String depId;

    private int objectType;//侦验业务为处理部门还是团队
    private  String name;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_company_join_style);
    }

    @Override
    public void initView() {
        setToolbarTitle("申请加入");

        companyId = getIntent().getStringExtra("id");
        depId = Sys.isCheckNull(getIntent().getStringExtra("depId"));
        name = Sys.isCheckNull(getIntent().getStringExtra("name"));
        objectType = getIntent().getIntExtra("objectType", -1);
        if (objectType==1){//申请加入部门----处理部门
            setToolbarTitle("申请加入部门");
            typeLayout.setVisibility(View.GONE);//隐藏方式
        }else if (objectType==2){//申请加入团队
            setToolbarTitle("申请加入团队");
            typeLayout.setVisibility(View.GONE);//隐藏方式
        }
        // Menu clicks arrive in onMenuItemClick through this toolbar listener, so the save item
        // works only after the menu has been inflated.
        getToolbar().setOnMenuItemClickListener(this);

    }

    @Override
    public void initPresenter() {

    }

    @OnClick({R.id.create_company_typeEt})
    public void onClick() {
        // The options come from the companyjoin_type array, and ActionSheetDialog is given the
        // type TextView to receive the choice.
        List<String> list = Arrays.asList(getResources().getStringArray(R.array.companyjoin_type));

        new ActionSheetDialog(getContext())
                .addActionItem(list, createCompanyTypeEt);

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        // Only the first item of save_menu is retitled; onMenuItemClick recognises it by the id
        // action_save.
        menu.getItem(0).setTitle("申请");
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            //申请
            ICompanyPresenter presenter = new CompanyPresenterImpl();
            // The department and team requests send the type field's text, the detail text and
            // depId. A missing depId extra has been passed through Sys.isCheckNull in initView.
            if (objectType==1){//申请加入部门   ----处理部门
                presenter.kJoinCompanyDep(companyId, createCompanyTypeEt.getText().toString(),
                        createCompanyDetailEt.getText().toString(),depId,this);
            }else if(objectType==2){//申请加入团队
                presenter.kApplyJoinCompany(companyId,depId, createCompanyTypeEt.getText().toString(),
                        createCompanyDetailEt.getText().toString(),this);
            }else {//申请加入企业
                // A null tag sends an empty join type.
                presenter.kJoinCompany(companyId, createCompanyTypeEt.getTag() != null ? createCompanyTypeEt.getTag().toString() : ""
                        , createCompanyDetailEt.getText().toString(), this);
            }
        }

        // The click result is whatever the base options handler returns for this item.
        return super.onOptionsItemSelected(item);
    }
}
