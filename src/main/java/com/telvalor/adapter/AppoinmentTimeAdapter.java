/*
 * Binds appointment time-slot options into rows. Each row shows the slot's start and end time and
 * a summary of who has booked it. Its background reflects whether the slot is a rest period, busy
 * or open. The selection highlight is applied last, so it overrides the state background.
 */
package com.telvalor.adapter;

import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.ScheduleAppointmentOption;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

public class AppoinmentTimeAdapter extends BaseQuickAdapter<ScheduleAppointmentOption, BaseViewHolder> {

    public AppoinmentTimeAdapter(List<ScheduleAppointmentOption> list) {
        super(R.layout.schedule_appointment_option, list);

    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleAppointmentOption item) {

        helper.setText(R.id.timeTv, Sys.isCheckNull(item.getStartTime()) + " - " + Sys.isCheckNull(item.getEndTime()));
        // With two users, the first named A, the text reads "A等2人已预约" (A and 2 people booked). An
        // empty list clears the text so a recycled row shows nothing from another slot.
        if (item.getUserList().size() > 0)
            helper.setText(R.id.contentTv, item.getUserList().get(0).getNickName() + "等" + item.getUserList().size() + "人已预约");
        else
            helper.setText(R.id.contentTv, "");

        if (item.getIsWorkOrRest().equals("1")) // 休息
        {
            // A rest slot replaces the booking summary written just above, so this must come after
            // it.
            helper.setBackgroundRes(R.id.list_itease_layout, R.color.reset);
            helper.setText(R.id.contentTv, "休息");
        } else {
            if (item.getIsBusy().equals("1"))
                helper.setBackgroundRes(R.id.list_itease_layout, R.color.red01);
            else if (item.getIsBusy().equals("2"))
                MyUtil.loadImageDymicAsBmToBackGround(R.drawable.pitch_on_big, (LinearLayout) helper.getView(R.id.list_itease_layout), 0);
            else {
                helper.setBackgroundRes(R.id.list_itease_layout, R.color.griditem_bg);
            }
        }

        // This runs after the state branch so that a selected slot's pitch_on_big background wins
        // over the state background.
        if (item.isSelected()) {
            MyUtil.loadImageDymicAsBmToBackGround(R.drawable.pitch_on_big, (LinearLayout) helper.getView(R.id.list_itease_layout), 0);
        }
    }
}
