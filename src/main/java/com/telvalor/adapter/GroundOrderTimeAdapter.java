/*
 * Binds each GroundOrderOption into a time-slot cell showing the slot text. A used slot gets a red
 * background and the booker's nickname. A selected slot gets the selection image and has its
 * booking button hidden. The button stays visible only for slots that are neither used nor
 * selected.
 */
package com.telvalor.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.GroundOrderOption;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

public class GroundOrderTimeAdapter extends BaseQuickAdapter<GroundOrderOption,BaseViewHolder> {


    public GroundOrderTimeAdapter(List<GroundOrderOption> data) {
        super(R.layout.schedule_appointment_option,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GroundOrderOption entity) {
        // Shown first so the branches below only have to hide it. Otherwise a recycled cell would
        // keep its last visibility.
        helper.setGone(R.id.yudingBtn,true);
        helper.setText(R.id.timeTv, Sys.isCheckNull(entity.getDateString()));
        if(entity.getIsUsed() == 1){
            helper.setBackgroundRes(R.id.list_itease_layout,R.color.red01);
            helper.setText(R.id.contentTv, Sys.isCheckNull(entity.getNickName()) + "已预约");
            helper.setGone(R.id.yudingBtn,false);

        }else{
            helper.setBackgroundRes(R.id.list_itease_layout,R.color.griditem_bg);
            helper.setText(R.id.contentTv, "");
        }

        if(entity.isSelected()){
            helper.setGone(R.id.yudingBtn,false);
            MyUtil.loadImageDymicAsBmToBackGround(R.drawable.pitch_on_big,(LinearLayout)helper.getView(R.id.list_itease_layout),0);
        }else{
            // A used slot keeps its button hidden even when it is not selected.
            if(entity.getIsUsed() != 1) {
                helper.setGone(R.id.yudingBtn, true);
            }
        }

    }
}
