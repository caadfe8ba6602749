/*
 * Renders one day's attendance sign records as a list. Every row shows a sign's time, location and
 * a coloured status badge. The first row also carries the day's summary: sign count, hours worked
 * and the shift's start and end times. Rows in a missing-punch state expose an apply button, and
 * its clicks, like the picBtn clicks, go to the adapter's child-click listener.
 */
package com.telvalor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.AttendanceCalendar;
import com.yc.everydaymeeting.R;

import java.text.SimpleDateFormat;
import java.util.List;

public class AttendanceCalendardapter extends BaseQuickAdapter<AttendanceCalendar, BaseViewHolder> {
    private List<AttendanceCalendar> data;

    public AttendanceCalendardapter(List<AttendanceCalendar> data) {
        super(R.layout.item_attendance, data);
        this.data = data;
    }

    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    protected void convert(BaseViewHolder helper, AttendanceCalendar item) {
        helper.setText(R.id.xiaban_stateTv, item.getStatus());
        // Visibility is reset first because rows are recycled; without this, a summary or apply
        // button from another row would leak into this one. setGone(id, true) shows a view and
        // false removes it from layout.
        helper.setGone(R.id.tv_context,false);
        helper.setGone(R.id.tv_mark,false);
        helper.setGone(R.id.tv_contextTime,false);
        helper.setGone(R.id.iv_location_icon,true);
        helper.setGone(R.id.tv_applyCard,false);
        // Only the top row shows the summary. E.g. index 3 and time "8.5" give "今日打卡3次，工时共计8.5小时".
        // A missing time or work class leaves those parts empty.
        if(helper.getLayoutPosition() == 0){
            helper.setGone(R.id.tv_context,true);
            helper.setGone(R.id.tv_contextTime,true);
            helper.setText(R.id.tv_context,"今日打卡"+item.getIndex()+"次，工时共计"+(item.getTime() == null ? "" :item.getTime())+"小时");
            helper.setText(R.id.tv_contextTime,"上班时间："+(item.getWorkClass() == null ? "" :item.getWorkClass().getStartTime())+"\n下班时间："+(item.getWorkClass() == null ? "" :item.getWorkClass().getEndTime())+"");
        }
        helper.setText(R.id.tv_time, item.getSign() == null ? "" :item.getSign().getSignTime());
        helper.setText(R.id.tv_address, item.getSign() == null ? "" : item.getSign().getMapLocation());
        helper.setText(R.id.tv_mark,"");
        // The picBtn click is registered on every row, regardless of state.
        helper.addOnClickListener(R.id.picBtn);
        // A missing sign maps to "-1", which matches no case and falls to the default normal
        // badge, keeping the status text set above. Every listed case overwrites that text.
        switch (item.getSign() == null ? "-1" : item.getSign().getSignState()) {
            case "0":
                // 正常
                helper.setBackgroundRes(R.id.xiaban_stateTv, R.drawable.bg_text_calendar_normal);
                helper.setText(R.id.xiaban_stateTv, "正常");
                break;
            // States 1 and 2 (late, early leave) share the late badge. State 3 (absent) has its
            // own badge, while rest, field work, leave and business trip use the normal one.
            case "1":
                helper.setBackgroundRes(R.id.xiaban_stateTv, R.drawable.bg_text_calendar_latey);
                try {
                    helper.setText(R.id.xiaban_stateTv, "迟到");
                } catch (Exception e) {
                }
                break;

            case "2":
                helper.setText(R.id.xiaban_stateTv, "早退");
                helper.setBackgroundRes(R.id.xiaban_stateTv, R.drawable.bg_text_calendar_latey);
                break;

            case "3":
                helper.setText(R.id.xiaban_stateTv, "旷工");
                helper.setBackgroundRes(R.id.xiaban_stateTv, R.drawable.bg_text_calendar_kg);
                break;
            case "4":
                helper.setText(R.id.xiaban_stateTv, "休息");
                helper.setBackgroundRes(R.id.xiaban_stateTv, R.drawable.bg_text_calendar_normal);
                break;
            case "5":
                helper.setText(R.id.xiaban_stateTv, "外勤");
                helper.setBackgroundRes(R.id.xiaban_stateTv, R.drawable.bg_text_calendar_normal);
                break;
            // Missing-punch states, 6 (morning) and 7 (afternoon), use an orange badge, hide the
            // location icon, and show the apply button with its click registered.
            case "6":
                helper.setBackgroundRes(R.id.xiaban_stateTv, R.drawable.bg_text_orange);
                helper.setGone(R.id.iv_location_icon,false);
                helper.setText(R.id.xiaban_stateTv, "上午缺卡");
                helper.setGone(R.id.tv_applyCard,true);
                helper.addOnClickListener(R.id.tv_applyCard);
                break;
            case "7":
                helper.setBackgroundRes(R.id.xiaban_stateTv, R.drawable.bg_text_orange);
                helper.setGone(R.id.iv_location_icon,false);
                helper.setText(R.id.xiaban_stateTv, "下午缺卡");
                helper.setGone(R.id.tv_applyCard,true);
                helper.addOnClickListener(R.id.tv_applyCard);
                break;
            case "8":
                helper.setText(R.id.xiaban_stateTv, "请假");
                helper.setBackgroundRes(R.id.xiaban_stateTv, R.drawable.bg_text_calendar_normal);
                break;
            case "9":
                helper.setText(R.id.xiaban_stateTv, "出差");
                helper.setBackgroundRes(R.id.xiaban_stateTv, R.drawable.bg_text_calendar_normal);
                break;
            default:
                helper.setBackgroundRes(R.id.xiaban_stateTv, R.drawable.bg_text_calendar_normal);
                break;
        }
    }
}
