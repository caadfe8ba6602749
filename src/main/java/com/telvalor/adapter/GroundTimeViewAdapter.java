/*
 * Binds each GroundTime into a row with its time and description. The background colour comes from
 * the t flag and the type, and a line drawable shows when b is set.
 */
package com.telvalor.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.GroundTime;
import com.yc.everydaymeeting.R;

import java.util.List;

public class GroundTimeViewAdapter extends BaseQuickAdapter<GroundTime, BaseViewHolder> {

    Context context;
    public GroundTimeViewAdapter(@Nullable List<GroundTime> data,Context context) {
        super(R.layout.adapter_ground_time_view, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GroundTime item) {
        helper.setText(R.id.titleTv, item.time);
        helper.setText(R.id.contentTv, item.des);
        // White is set first so a recycled row does not keep an old colour when neither branch
        // below applies.
        helper.setBackgroundColor(R.id.root_layout, ContextCompat.getColor(context, com.allen.library.R.color.white));
        // With t set, types 1 and 2 share one colour and type 3 gets another. Other types stay
        // white, as does any row with t unset.
        if(item.t&&((item.type==1)||item.type==2)){
            helper.setBackgroundColor(R.id.root_layout, ContextCompat.getColor(context, R.color.F2626F));
        }else if(item.t&&(item.type==3)){
            helper.setBackgroundColor(R.id.root_layout, ContextCompat.getColor(context, R.color.FEEFF1));
        }
        // Cleared before the check so the line shows only on rows whose b is true.
        helper.setBackgroundRes(R.id.l_line,0);
        if(item.b){
            helper.setBackgroundRes(R.id.l_line,R.drawable.x_line);
        }
    }
}
