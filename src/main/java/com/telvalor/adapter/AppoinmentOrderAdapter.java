/*
 * Shows appointment orders with the order number as title, who booked which order and when, the
 * charge, and the creation time. The charge appears as a red price, or as "免费" in green when it is
 * zero or empty.
 */
package com.telvalor.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.UinAppoinmentOrder;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.Sys;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class AppoinmentOrderAdapter extends BaseQuickAdapter<UinAppoinmentOrder, BaseViewHolder> {

    /**
     * One formatter per adapter with pattern yyyy-MM-dd HH:mm:ss, reused for every bound row.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    public AppoinmentOrderAdapter(@Nullable List<UinAppoinmentOrder> data) {
        super(R.layout.adapter_appoinment_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UinAppoinmentOrder item) {

        SuperTextView mSuperTextView = helper.getView(R.id.titleStv);
        mSuperTextView.setLeftString("订单号："+item.getOrderNo());
        // getOrders() is dereferenced directly and must not be null. The booking time is passed
        // through isCheckNull before concatenation.
        helper.setText(R.id.nameTv,item.getNickName()+"预约了("+item.getOrders().getOrderName()+")"+ Sys.isCheckNull(item.getTime()));

        // A price shows only when the charge is neither "0" nor null-like according to Sys. For
        // example, "15" becomes "￥15" in red, while "0" becomes "免费" in green.
        if(!Sys.isCheckNull(item.getOrders().getOrderCharge()).equals("0") && !Sys.isNull(item.getOrders().getOrderCharge())){
            helper.setText(R.id.chargeTv,"￥"+item.getOrders().getOrderCharge());
            helper.setTextColor(R.id.chargeTv, ContextCompat.getColor(mContext,R.color.red));
        }else {
            helper.setText(R.id.chargeTv,"免费");
            helper.setTextColor(R.id.chargeTv, ContextCompat.getColor(mContext,R.color.green));
        }

        try{
            // createTime is in epoch milliseconds. If it is null, the exception is swallowed and
            // contentTv is cleared.
            helper.setText(R.id.contentTv,sdf.format(new Date(item.getCreateTime().longValue())));
        }catch (Exception e){
            helper.setText(R.id.contentTv,"");
        }
    }
}
