/*
 * Shows the live-streaming service screen. When the launching intent marks the service as open, it
 * shows the remaining count and the package; otherwise it shows a buy button. Either button opens
 * BuyLiveServiceActivity with the caller's identifying extras.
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

public class LiveServiceActivity extends BaseEventBusActivity {

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_live_service);
    }

    @BindView(R.id.buyBtn)
    Button buyBtn;
    @BindView(R.id.todayNumTv)
    TextView todayNumTv;
    @BindView(R.id.monthNumTv)
    TextView monthNumTv;
    @BindView(R.id.changeBtn)
    Button changeBtn;
    @BindView(R.id.dataLayout)
    LinearLayout dataLayout;
    @BindView(R.id.numTv)
    TextView numTv;
    @BindView(R.id.num1Tv)
    TextView num1Tv;

    @Override
    public void initView() {
        setToolbarTitle("直播");
        StatusBarCompat.setStatusBarColor(this,getResources().getColor(R.color.black3b));
        getToolbar().setBackgroundColor(ContextCompat.getColor(getContext(),R.color.black3b));
        // A missing isOpen extra reads as 0, so the buy view is the default. surplusCount also
        // defaults to 0, and a missing surplusAmount prints as "null" through string
        // concatenation.
        if (getIntent().getIntExtra("isOpen",0)==1){
            dataLayout.setVisibility(View.VISIBLE);
            buyBtn.setVisibility(View.GONE);
            numTv.setText("当前剩余："+getIntent().getIntExtra("surplusCount",0));
            num1Tv.setText("套餐："+getIntent().getStringExtra("surplusAmount"));
        }else{
            dataLayout.setVisibility(View.GONE);
            buyBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public boolean isBindEventBusHere() {
        // Returns false to the base class's event-bus registration check.
        return false;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and the click handler through LiveServiceActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.buyBtn, R.id.changeBtn})
    public void onViewClicked(View view) {
        // Both buttons lead to the same purchase screen; mark, destType and destId are passed on
        // unchanged, or as null if absent.
        Intent intent=new Intent(getContext(),BuyLiveServiceActivity.class);
        intent.putExtra("mark",getIntent().getStringExtra("mark"));
        intent.putExtra("destType",getIntent().getStringExtra("destType"));
        intent.putExtra("destId",getIntent().getStringExtra("destId"));
        startActivity(intent);
    }
}
