/*
 * Shows a service's state to the user: the intent's isOpen flag picks either a data panel with the
 * remaining count and plan text, or a buy button. Either visible button opens
 * BuyCompanyServiceActivity and passes on the mark, destType and destId extras unchanged. The
 * activity declines event bus registration and its event handler is empty.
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

public class MathServiceActivity extends BaseEventBusActivity {
    @BindView(R.id.numTv)
    TextView numTv;
    @BindView(R.id.num1Tv)
    TextView num1Tv;
    @BindView(R.id.changeBtn)
    Button changeBtn;
    @BindView(R.id.dataLayout)
    LinearLayout dataLayout;
    @BindView(R.id.buyBtn)
    Button buyBtn;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_company_service);
    }

    @Override
    public void initView() {
        setToolbarTitle("数字作战");

        // The status bar and the toolbar are given the same black3b color.
        StatusBarCompat.setStatusBarColor(MathServiceActivity.this, getResources().getColor(R.color.black3b));
        getToolbar().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black3b));

        // isOpen defaults to 0 when absent, so only an explicit 1 shows the data panel. For
        // example, surplusCount 30 shows "当前剩余：30", while a missing surplusAmount prints
        // "套餐：null".
        if (getIntent().getIntExtra("isOpen", 0) == 1) {
            dataLayout.setVisibility(View.VISIBLE);
            buyBtn.setVisibility(View.GONE);

            numTv.setText("当前剩余：" + getIntent().getIntExtra("surplusCount", 0));
            num1Tv.setText("套餐：" + getIntent().getStringExtra("surplusAmount"));
        } else {
            dataLayout.setVisibility(View.GONE);
            buyBtn.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.changeBtn, R.id.buyBtn})
    public void onViewClicked(View view) {
        // Both buttons land here. The three extras are copied as strings, so a missing one arrives
        // as null in the new activity.
        Intent intent = new Intent(getContext(), BuyCompanyServiceActivity.class);
        intent.putExtra("mark", getIntent().getStringExtra("mark"));
        intent.putExtra("destType", getIntent().getStringExtra("destType"));
        intent.putExtra("destId", getIntent().getStringExtra("destId"));
        startActivity(intent);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

}
