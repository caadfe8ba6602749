/*
 * Shows each selected appointment option as "start - end", passing both ends through
 * Sys.isCheckNull.
 */
package com.telvalor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.ScheduleAppointmentOption;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

public class AppoinmentSeletedTimeAdapter extends BaseQuickAdapter<ScheduleAppointmentOption, BaseViewHolder> {

    public AppoinmentSeletedTimeAdapter(List<ScheduleAppointmentOption> data) {
        super(R.layout.schedule_appointment_seleted_option, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleAppointmentOption item) {
        helper.setText(R.id.titleTv, Sys.isCheckNull(item.getStartTime())+" - "+Sys.isCheckNull(item.getEndTime()));
    }
}
