/*
 * Binds each UkOrderDetailEntity into a booking-record row showing its first picture, time range,
 * price and name.
 */
package com.telvalor.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.UkOrderDetailEntity;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.List;

/* 预定记录列表
 * */
public class GroundMgrOrderMemberDetailedAdapter extends BaseQuickAdapter<UkOrderDetailEntity, BaseViewHolder> {


    public GroundMgrOrderMemberDetailedAdapter(List<UkOrderDetailEntity> entities) {
        super(R.layout.activity_ground_mgrorder_member_detailed, entities);
    }

    @Override
    protected void convert(final BaseViewHolder helper, UkOrderDetailEntity item) {

        ImageView iv_icon = helper.getView(R.id.iv_icon);
        // The picture field holds comma-separated entries and only the first is loaded, so
        // "a.jpg,b.jpg" loads "a.jpg". Any exception here is swallowed and the image is left as it
        // was.
        try {
            MyUtil.loadImageDymic(item.getPicture().split(",") != null ? item.getPicture().split(",")[0] : "", iv_icon, 4);
        } catch (Exception e) {
        }
        // A null start or end becomes empty text, so start 09:00 with no end gives "时间：09:00-".
        helper.setText(R.id.tv_time, "时间：" + (item.getStartTime() != null ? item.getStartTime() : "") + "-" + (item.getEndTime() != null ? item.getEndTime() : ""));
        helper.setText(R.id.tv_amount, "金额：" + item.getPrice());
        helper.setText(R.id.tv_name, item.getName());

    }


}
