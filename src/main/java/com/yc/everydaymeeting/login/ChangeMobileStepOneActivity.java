/*
 * First step of changing the bound phone number: shows the number passed in the "phone" extra and
 * opens ChangeMobileStepTwoActivity when commit is pressed. It also listens for the initMyInfo
 * broadcast and finishes itself when that broadcast arrives.
 */
package com.yc.everydaymeeting.login;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvalor.base.BaseAppCompatActivity;
import com.yc.everydaymeeting.R;

public class ChangeMobileStepOneActivity extends BaseAppCompatActivity {

    @BindView(R.id.phoneTv)
    TextView phoneTv;
    @BindView(R.id.commitBtn)
    Button commitBtn;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_change_mobile_setp_one);
    }

    @Override
    public void initView() {
        setToolbarTitle("手机号");
        String phone = getIntent().getStringExtra("phone");
        phoneTv.setText(phone);
    }

    @Override
    public void initPresenter() {
        // Registered here so handleReceiver below can close this screen once the my-info broadcast
        // is sent.
        registerReceiver(new String[]{"com.yc.everydaymeeting.mycenter.initMyInfo"});
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if(intent.getAction().equals("com.yc.everydaymeeting.mycenter.initMyInfo")){
            finish();
        }
    }

    @OnClick(R.id.commitBtn)
    public void onClick() {
        // This screen stays open behind step two; only the broadcast handled in handleReceiver
        // closes it.
        startActivity(new Intent(this,ChangeMobileStepTwoActivity.class));
    }
}
