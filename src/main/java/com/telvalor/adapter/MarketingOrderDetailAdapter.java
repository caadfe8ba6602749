/*
 * Shows one row per order detail line with its picture, its name, its unit price prefixed by a
 * full-width yen sign and its quantity prefixed by x, the same fields the order card takes from
 * its first line.
 */
package com.telvalor.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.UinServiceOrderDetail;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.List;

public class MarketingOrderDetailAdapter extends BaseQuickAdapter<UinServiceOrderDetail,BaseViewHolder> {


    public MarketingOrderDetailAdapter(List<UinServiceOrderDetail> data) {
        super(R.layout.adapter_marketing_order_detail,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UinServiceOrderDetail item) {
        ImageView header = helper.getView(R.id.logo);
        // Passes 0, the same value the order card uses for its logo.
        MyUtil.loadImageDymic(item.getPicture(),header,0);
        helper.setText(R.id.nameTv,item.getName());
        helper.setText(R.id.chargeTv,"￥"+item.getPrice());
        helper.setText(R.id.numTv,"x"+item.getNum());
    }
}
