/*
 * Lists time entries by their start time alone.
 */
package com.telvalor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.AttendanceTimeEntity;
import com.yc.everydaymeeting.R;

import java.util.List;

public class AttendanceRestItemAdapter extends BaseQuickAdapter<AttendanceTimeEntity, BaseViewHolder> {
    public AttendanceRestItemAdapter(List<AttendanceTimeEntity> data) {
        super(R.layout.adapter_create_attendance_rest__item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AttendanceTimeEntity item) {
        baseViewHolder.setText(R.id.startTimeTv,item.getStartTime());
        // Taps on the start time go to the adapter's item-child click listener, which tells the
        // host which row was hit.
        baseViewHolder.addOnClickListener(R.id.startTimeTv);
    }
}
