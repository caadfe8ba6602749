/*
 * Shows the organisation management screen in one of two states, chosen by the launching Intent.
 * When isOpen is 1, it shows the remaining count and package and hides buyBtn; otherwise it shows
 * only buyBtn. Both buttons open BuyCompanyServiceActivity, forwarding the mark, destType and
 * destId extras.
 */
package com.telvalor.activity.marketing;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavex.bean.EventCenter;
import com.telvalor.base.BaseEventBusActivity;
import com.yc.everydaymeeting.R;

import qiu.niorgai.StatusBarCompat;

/**
 * 描述：企业服务
 */

public class CompanyServiceActivity extends BaseEventBusActivity {
    @BindView(R.id.buyBtn)
    Button buyBtn;
    @BindView(R.id.numTv)
    TextView numTv;
    @BindView(R.id.num1Tv)
    TextView num1Tv;
    @BindView(R.id.changeBtn)
    Button changeBtn;
    @BindView(R.id.dataLayout)
    LinearLayout dataLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_company_service);
    }

    @Override
    public void initView() {
        setToolbarTitle("组织管理");
        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.black3b));
        getToolbar().setBackgroundColor(ContextCompat.getColor(getContext(),R.color.black3b));

        // Without an isOpen extra the value is 0, and the buy state is shown.
        if (getIntent().getIntExtra("isOpen", 0) == 1) {
            dataLayout.setVisibility(View.VISIBLE);
            buyBtn.setVisibility(View.GONE);
            numTv.setText("当前剩余：" + getIntent().getIntExtra("surplusCount", 0));
            // An absent surplusAmount is null and shows as the text null after 套餐：.
            num1Tv.setText("套餐：" + getIntent().getStringExtra("surplusAmount"));
        }else {
            dataLayout.setVisibility(View.GONE);
            buyBtn.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.buyBtn, R.id.changeBtn})
    public void onViewClicked(View view) {
        Intent intent = new Intent(getContext(), BuyCompanyServiceActivity.class);
        // The three extras are copied unchanged, and missing ones are passed on as null.
        intent.putExtra("mark",getIntent().getStringExtra("mark"));
        intent.putExtra("destType",getIntent().getStringExtra("destType"));
        intent.putExtra("destId",getIntent().getStringExtra("destId"));
        startActivity(intent);
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }
}
