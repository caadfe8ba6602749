/*
 * Company settings screen with two entries. Exit opens CompanyExitActivity. Share builds a
 * ShareEntity from the UinCompany passed under "entity" and hands it to shareMethod. No event-bus
 * registration is requested, so onEventComming does nothing.
 */
package com.telvalor.activity.company;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.dallavex.bean.EventCenter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.bean.ShareEntity;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.model.UinCompany;
import com.yc.everydaymeeting.utils.Sys;

public class CompanyPenddingSettingActivity extends BaseEventBusActivity {

    @BindView(R.id.share_stv)
    SuperTextView shareStv;
    @BindView(R.id.exit_stv)
    SuperTextView exitStv;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_commpany_setting);

    }

    @Override
    public void initView() {
        setToolbarTitle("组织设置");
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler below to this activity.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.exit_stv, R.id.share_stv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exit_stv:
                startActivity(new Intent(this,CompanyExitActivity.class));
                break;
            case R.id.share_stv:
                // Read at click time; without a UinCompany extra, tapping share does nothing.
                UinCompany company=(UinCompany)getIntent().getSerializableExtra("entity");
                if (company!=null){
                    ShareEntity entity=new ShareEntity();
                    entity.setTitle(company.getRealName());
                    entity.setIcon(company.getLogoUrl());
                    entity.setId(company.getCompanyId());
                    // Content is a headcount line ("人数" means number of people), then the company
                    // signature on the next line after passing through Sys.isCheckNull.
                    entity.setContent("人数:"+company.getPersonNum()+"\n"+ Sys.isCheckNull(company.getCompanySign()));
                    entity.setType(1);
                    // Share link is the company-info base URL followed by the company id.
                    entity.setUrl(MyURL.kShareCompanyInfo+company.getCompanyId());
                    shareMethod(entity);
                }
                break;
        }
    }
}
