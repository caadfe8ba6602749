/*
 * Presents the SMS notification service. When the intent's isOpen is 1 it shows the data panel
 * with the remaining count and plan text; otherwise it shows the open panel. Both changeBtn and
 * buyBtn open BuySmsServiceActivity and pass through the caller's mark, destType and destId
 * extras. Event bus registration is declined and the event handler is empty.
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

public class SmsServiceActivity extends BaseEventBusActivity {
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
    @BindView(R.id.buyBtn)
    Button buyBtn;
    @BindView(R.id.openLayout)
    LinearLayout openLayout;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_sms_service);
    }

    @Override
    public void initView() {
        setToolbarTitle("短信通知");

        StatusBarCompat.setStatusBarColor(SmsServiceActivity.this, getResources().getColor(R.color.black3b));
        getToolbar().setBackgroundColor(ContextCompat.getColor(getContext(), R.color.black3b));

        // An absent isOpen reads as 0, so the open panel is the default. With isOpen 1 and
        // surplusCount 120, numTv reads "当前剩余：120", and a null surplusAmount prints "套餐：null".
        if (getIntent().getIntExtra("isOpen", 0) == 1) {
            dataLayout.setVisibility(View.VISIBLE);
            openLayout.setVisibility(View.GONE);

            numTv.setText("当前剩余：" + getIntent().getIntExtra("surplusCount", 0));
            num1Tv.setText("套餐：" + getIntent().getStringExtra("surplusAmount"));
        } else {
            dataLayout.setVisibility(View.GONE);
            openLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding fills the @BindView fields and attaches onViewClicked to both buttons through
        // SmsServiceActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.changeBtn, R.id.buyBtn})
    public void onViewClicked(View view) {
        // Both buttons go to the same purchase screen; which one was tapped is not passed on.
        Intent intent = new Intent(getContext(), BuySmsServiceActivity.class);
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
