/*
 * Lists rest-day rules, each with its remark, its day, and whether that day is a rest day or a
 * working day.
 */
package com.telvalor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.UinCheckWorkHolidayCommon;
import com.yc.everydaymeeting.R;

import java.util.List;

public class AttendanceRestAdapter extends BaseQuickAdapter<UinCheckWorkHolidayCommon, BaseViewHolder> {
    public AttendanceRestAdapter(List<UinCheckWorkHolidayCommon> data) {
        super(R.layout.adapter_attendance_rest_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UinCheckWorkHolidayCommon item) {

        baseViewHolder.setText(R.id.title, item.getRemark());
        // Turning the type into text lets it be compared with "0" whatever its type. Only "0"
        // shows 休息 (rest); any other value shows 上班 (work).
        String type = item.getType() + "";
        if(type.equals("0")){
            baseViewHolder.setText(R.id.time1,"休息");
        }else{
            baseViewHolder.setText(R.id.time1,"上班");
        }
        baseViewHolder.setText(R.id.time3,item.getDay());

    }


}
