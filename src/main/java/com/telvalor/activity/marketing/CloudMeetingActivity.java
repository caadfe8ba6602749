/*
 * Shows the cloud meeting screen in one of two states, chosen by the launching Intent. When isOpen
 * is 1, it shows the remaining count and package text and hides the buy button; otherwise it shows
 * only the buy button. Either button opens BuyLiveServiceActivity with the mark, destType and
 * destId extras copied from the incoming Intent.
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
 * 描述：云会议
 */

public class CloudMeetingActivity extends BaseEventBusActivity {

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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_cloud_meeting);
    }

    @Override
    public void initView() {
        setToolbarTitle("云会议");

        StatusBarCompat.setStatusBarColor(this, getResources().getColor(R.color.black3b));
        getToolbar().setBackgroundColor(ContextCompat.getColor(getContext(),R.color.black3b));
        // A missing isOpen extra reads as 0, so the buy state is the default.
        if (getIntent().getIntExtra("isOpen", 0) == 1) {
            dataLayout.setVisibility(View.VISIBLE);
            buyBtn.setVisibility(View.GONE);
            // surplusCount defaults to 0. A missing surplusAmount is null and is joined into the
            // label as the text null.
            numTv.setText("当前剩余：" + getIntent().getIntExtra("surplusCount", 0));
            num1Tv.setText("套餐：" + getIntent().getStringExtra("surplusAmount"));
        }else {
            dataLayout.setVisibility(View.GONE);
            buyBtn.setVisibility(View.VISIBLE);
        }

    }

    @OnClick({R.id.buyBtn, R.id.changeBtn})
    public void onViewClicked(View view) {

        Intent intent = new Intent(getContext(), BuyLiveServiceActivity.class);
        // Extras are passed on as strings, and any that are absent arrive as null.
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
