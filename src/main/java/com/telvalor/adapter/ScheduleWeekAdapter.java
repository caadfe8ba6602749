/*
 * Binds one row per day, titled with the day and its weekday. The row lists every arranged item of
 * that day as its start time and title, separated by two spaces.
 */
package com.telvalor.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.ScheduleWeekEntity;
import com.telvalor.util.DateUtil;
import com.yc.everydaymeeting.R;

import java.util.List;

public class ScheduleWeekAdapter extends BaseQuickAdapter<ScheduleWeekEntity, BaseViewHolder> {


    public ScheduleWeekAdapter(List<ScheduleWeekEntity> data) {
        super(R.layout.adapter_schedule_week, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleWeekEntity items) {
        try {
            // The day, with its weekday from DateUtil on the next line. If this throws, the title
            // shows the day alone.
            helper.setText(R.id.titleTv, items.getDay() +  "\n" + DateUtil.dayForWeek(items.getDay()));
        } catch (Exception e) {
            e.printStackTrace();
            helper.setText(R.id.titleTv, items.getDay());
        }

        LinearLayout llWeek = helper.getView(R.id.contentLayout);
        // Emptied first, because a recycled row still holds the lines of its previous day. Unlike
        // the month rows, the number of lines has no cap and the lines are not limited to a single
        // ellipsized line.
        llWeek.removeAllViews();
        for (int i = 0; i < items.getArrangeDayList().size(); i++) {
            TextView tvQuickReply = new TextView(mContext);

            tvQuickReply.setText(items.getArrangeDayList().get(i).getStartTime() + "  " + items.getArrangeDayList().get(i).getTitle());
            llWeek.addView(tvQuickReply);
        }
    }
}
