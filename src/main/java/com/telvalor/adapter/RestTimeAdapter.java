/*
 * Lists attendance rest periods: each row shows a numbered title with its start and end time and
 * reports child clicks on the start, end and delete views.
 */
package com.telvalor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.AttendanceTimeEntity;
import com.yc.everydaymeeting.R;

import java.util.List;

public class RestTimeAdapter extends BaseQuickAdapter<AttendanceTimeEntity, BaseViewHolder> {

    public RestTimeAdapter(List<AttendanceTimeEntity> listdepts) {
        super(R.layout.adapter_rest_time_item, listdepts);
    }

    @Override
    protected void convert(BaseViewHolder helper, AttendanceTimeEntity item) {
        // Titles count from one by layout position, so position 0 reads 时间段1 and position 2 reads
        // 时间段3.
        helper.setText(R.id.title, "时间段"+(helper.getLayoutPosition()+1));
        helper.addOnClickListener(R.id.startTimeTv);
        helper.addOnClickListener(R.id.endTimeTv);
        helper.setText(R.id.startTimeTv,item.getStartTime());
        helper.setText(R.id.endTimeTv,item.getEndTime());
        helper.addOnClickListener(R.id.deletBtn);
    }

}
