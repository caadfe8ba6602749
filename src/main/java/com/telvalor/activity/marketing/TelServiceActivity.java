/*
 * Shows the phone-meeting service screen in one of two states chosen by the launching intent, and
 * sends both of its buttons to the purchase screen. initView reads isOpen. When it is 1, the usage
 * panel with the remaining count and the package text is shown and the buy button is hidden;
 * otherwise only the buy button is visible. Clicks pass the caller's mark, destType and destId
 * extras through unchanged, so whoever starts this screen must supply them if the purchase screen
 * is to receive them.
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
 * 电话会议 开通
 */

public class TelServiceActivity extends BaseEventBusActivity {


    @BindView(R.id.buyBtn)
    Button buyBtn;
    @BindView(R.id.todayNumTv)
    TextView todayNumTv;
    @BindView(R.id.monthNumTv)
    TextView monthNumTv;
    @BindView(R.id.numTv)
    TextView numTv;
    @BindView(R.id.num1Tv)
    TextView num1Tv;
    @BindView(R.id.changeBtn)
    Button changeBtn;
    @BindView(R.id.dataLayout)
    LinearLayout dataLayout;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_tel_service);
    }

    @Override
    public boolean isBindEventBusHere() {
        // Returns false, and onEventComming below is empty, so this screen reacts to no bus
        // events.
        return false;
    }

    @Override
    public void initView() {
        setToolbarTitle("电话会议");
        StatusBarCompat.setStatusBarColor(TelServiceActivity.this, getResources().getColor(R.color.black3b));
        getToolbar().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black3b));

        // isOpen：1 已开通，0 未开通
        if (getIntent().getIntExtra("isOpen", 0) == 1) {
            dataLayout.setVisibility(View.VISIBLE);
            buyBtn.setVisibility(View.GONE);
            // A missing surplusCount shows 0; for example, surplusCount 30 renders the
            // remaining-count label followed by 30.
            numTv.setText("当前剩余：" + getIntent().getIntExtra("surplusCount", 0));
            num1Tv.setText("套餐：" + getIntent().getStringExtra("surplusAmount"));
        } else {
            dataLayout.setVisibility(View.GONE);
            buyBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the click method to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }


    @OnClick({R.id.buyBtn, R.id.changeBtn})
    public void onViewClicked(View view) {
        // The clicked view is never examined, so the buy and change buttons open the same screen
        // with the same extras.
        Intent intent = new Intent(getContext(), BuyLiveTelServiceActivity.class);
        intent.putExtra("mark", getIntent().getStringExtra("mark"));
        intent.putExtra("destType", getIntent().getStringExtra("destType"));
        intent.putExtra("destId", getIntent().getStringExtra("destId"));
        startActivity(intent);
    }
}
