/*
 * Shows the phone verification layout under its toolbar title and does nothing more: no presenter
 * setup, no event bus registration, and an empty event handler.
 */
package com.telvalor.activity.marketing;

import com.dallavex.bean.EventCenter;
import com.telvalor.base.BaseEventBusActivity;
import com.yc.everydaymeeting.R;

public class OpenValidPhoneActivity extends BaseEventBusActivity {
    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_open_validphone);
    }

    @Override
    public void initView() {
        setToolbarTitle("验证手机号");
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
