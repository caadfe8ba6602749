/*
 * Fills each appointment row with the order's name, its date and time joined by a space, and its
 * type and label. The status badge shows the fixed text 可预约 (bookable) on every row, whatever the
 * order holds.
 */
package com.telvalor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.UinOrder;

import java.util.List;

public class AppointmentListAdapter extends BaseQuickAdapter<UinOrder, BaseViewHolder> {


    public AppointmentListAdapter(List<UinOrder> data) {
        super(R.layout.adapter_appoinment_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UinOrder item) {

        helper.setText(R.id.name, item.getOrderName());
        helper.setText(R.id.timeTv, item.getWorkDate() + " " + item.getWorkTime());
        helper.setText(R.id.titleicon, "可预约");
        helper.setText(R.id.typeTv, item.getOrderType());
        helper.setText(R.id.labelTv, item.getOrderLabel());
    }
}
