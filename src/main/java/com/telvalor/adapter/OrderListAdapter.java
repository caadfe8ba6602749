/*
 * Binds orders into adapter_my_create_order_item rows: the name, the work date and address, the
 * booked and remaining counts, the browse count, the price and the online site. The join_meeting
 * view is made INVISIBLE on every row.
 */
package com.telvalor.adapter;

import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.UinOrder;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

public class OrderListAdapter extends BaseQuickAdapter<UinOrder, BaseViewHolder> {

    public OrderListAdapter(List<UinOrder> datas) {
        super(R.layout.adapter_my_create_order_item, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, UinOrder item) {
        helper.setText(R.id.meetingname, item.getOrderName());
        helper.setText(R.id.timeTv, item.getWorkDate() + "    " + item.getAddress());
        helper.setText(R.id.num, "已预约" + item.getOrderNum() + "人");
        helper.setText(R.id.reNumTv, "剩余" + item.getRemainOrderNum() + "位");
        helper.setText(R.id.liulannum, item.getBrowseCount() + "人浏览");
        // The price shows as free in green when Sys.isCheckNull gives "0" or Sys.isNull holds.
        // Otherwise the charge gets a currency sign and shows in red, so "25" appears as ￥25.
        if (Sys.isCheckNull(item.getOrderCharge()).equals("0") || Sys.isNull(item.getOrderCharge())) {
            helper.setText(R.id.costTv, "免费");
            helper.setTextColor(R.id.costTv, ContextCompat.getColor(mContext, R.color.green));
        } else {
            helper.setText(R.id.costTv, "￥" + item.getOrderCharge());
            helper.setTextColor(R.id.costTv, ContextCompat.getColor(mContext, R.color.red));
        }
        helper.setVisible(R.id.join_meeting, false);
        helper.setText(R.id.addressTv, item.getOnlineSite());
    }
}
