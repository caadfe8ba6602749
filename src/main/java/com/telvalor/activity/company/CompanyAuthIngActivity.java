/*
 * Shows the outcome of a submitted verification from the "entity" record. Status "1" shows the
 * pending text and hides the resubmit button. Status "2" swaps the logo and title to the success
 * state and hides the content text. Any other status leaves the layout as designed with resubmit
 * visible, which reopens CompanyAuthActivity for the same company.
 */
package com.telvalor.activity.company;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvalor.base.BaseAppCompatActivity;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.UinCompany;

/**
 * 组织认证中,组织认证成功
 */
public class CompanyAuthIngActivity extends BaseAppCompatActivity {

    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.contentTv)
    TextView contentTv;
    @BindView(R.id.editTv)
    AppCompatButton editTv;

    private UinCompany company;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_company_authing);
    }

    @Override
    public void initView() {
        setToolbarTitle("组织认证");
    }

    @Override
    public void initPresenter() {
        // The record must be in the "entity" extra and is read here because the whole screen
        // depends on its status.
        company=(UinCompany)getIntent().getSerializableExtra("entity");
        if (company.getIsApprove().equals("1")) {
            StringBuilder sb = new StringBuilder();
            // The font tags colour the two highlighted names when rendered by Html.fromHtml.
            sb.append("我们将在2个工作日内完成认证，结果将会通过app指挥中心通知。如有疑问，请联系<font color='#33b5e5'>U会</font>，或拨打<font color='#33b5e5'>U会热线</font>");
            contentTv.setText(Html.fromHtml(sb.toString()));
            editTv.setVisibility(View.GONE);
        } else if (company.getIsApprove().equals("2")) {
            logo.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.succeed));
            titleTv.setText("恭喜你，组织认证已成功");
            contentTv.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.titleTv, R.id.editTv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.editTv://重新提交
                // Sends both extras because CompanyAuthActivity fetches by "id" and hands "entity"
                // on to its step screens.
                Intent intent = new Intent(this, CompanyAuthActivity.class);
                intent.putExtra("entity",company);
                intent.putExtra("id",company.getCompanyId());
                startActivity(intent);
                break;

        }
    }
}
