/*
 * Settings screen for an organization, offering two rows: one opens CompanyExitActivity and the
 * other builds a ShareEntity from the UinCompany passed in the "entity" intent extra and hands it
 * to shareMethod. Views are bound in onCreate, and clicks on both rows go through onViewClicked.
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

public class CompanySettingActivity extends BaseEventBusActivity {
    @BindView(R.id.share_stv)
    SuperTextView shareStv;

    @BindView(R.id.exit_stv)
    SuperTextView exitStv;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_commpany_setting);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {
        setToolbarTitle("组织设置");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife looks up share_stv and exit_stv and wires onViewClicked; it runs after
        // super.onCreate because the bindings need the content view to exist already.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.exit_stv, R.id.share_stv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.exit_stv:
                startActivity(new Intent(CompanySettingActivity.this,CompanyExitActivity.class));
                break;
                case R.id.share_stv:
                // The extra is read at click time; if the caller passed no UinCompany, tapping
                // share does nothing.
                UinCompany entity = (UinCompany) getIntent().getSerializableExtra("entity");
                if (entity != null) {
                    ShareEntity shareEntity = new ShareEntity();
                    shareEntity.setTitle(entity.getRealName());
                    shareEntity.setIcon(entity.getLogoUrl());
                    shareEntity.setId(entity.getCompanyId());
                    // With personNum 12 and a signature "Hi" the content is "人数:12\nHi"; the
                    // signature goes through Sys.isCheckNull before being appended.
                    shareEntity.setContent("人数:"+entity.getPersonNum()+"\n"+Sys.isCheckNull(entity.getCompanySign()));
                    shareEntity.setType(1);
                    // The share link is kShareCompanyInfo followed directly by the company id,
                    // with no separator added here.
                    shareEntity.setUrl(MyURL.kShareCompanyInfo + entity.getCompanyId());
                    shareMethod(shareEntity);
                }

                break;
        }
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }
}
