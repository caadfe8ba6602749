/*
 * Shows each already selected industry as a row holding only its name in titleTv; no state or
 * click handling is attached, so any interaction lives in the host.
 */
package com.telvalor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.SsoParame;
import com.yc.everydaymeeting.R;

import java.util.List;

/**
 * 已选行业适配器
 */
public class IndustriesSelectAdapter extends BaseQuickAdapter<SsoParame,BaseViewHolder> {

    public IndustriesSelectAdapter(List<SsoParame> data) {
        super(R.layout.schedule_appointment_seleted_option,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SsoParame item) {
        helper.setText(R.id.titleTv,item.getName());
    }
}
