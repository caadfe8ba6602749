/*
 * Reuses the account history screen and its list. It changes only the toolbar title and the
 * presenter query that fills the list.
 */
package com.telvalor.activity.pay.alipay;

import com.telvalor.activity.pay.AccountHistoryActivity;

/**
 * 账户的支付记录：与交易记录同一列表，只列出账户 "typeId" 的支付记录
 */
public class PayHistoryActivity extends AccountHistoryActivity {

    @Override
    public void initView() {
        super.initView();
        setToolbarTitle("支付记录");
    }

    @Override
    protected void getDatas() {
        presenter.getPayHistory(PAGE_SIZE, getIntent().getStringExtra("typeId"), this);
    }
}
