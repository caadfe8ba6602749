/*
 * Lists editable time slots titled by their position. Each slot shows a start time and an end
 * time, and taps on either go to the adapter's item-child click listener.
 */
package com.telvalor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.AttendanceTimeEntity;
import com.yc.everydaymeeting.R;

import java.util.List;

public class AttendanceTimeAdapter extends BaseQuickAdapter<AttendanceTimeEntity, BaseViewHolder> {
    public AttendanceTimeAdapter(List<AttendanceTimeEntity> data) {
        super(R.layout.adapter_attendance_time_item,data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AttendanceTimeEntity item) {
        // The number is the layout position plus one, so the third row reads 时间段3. After a
        // removal, later rows get new numbers only when they are rebound.
        baseViewHolder.setText(R.id.title,"时间段"+ (baseViewHolder.getLayoutPosition() + 1));
        baseViewHolder.addOnClickListener(R.id.startTimeTv);
        baseViewHolder.addOnClickListener(R.id.endTimeTv);
        baseViewHolder.setText(R.id.startTimeTv,item.getStartTime());
        baseViewHolder.setText(R.id.endTimeTv,item.getEndTime());
    }
}
