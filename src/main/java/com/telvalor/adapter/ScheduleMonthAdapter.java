/*
 * Binds one row per day with its title, a count of that day's arranged items and a preview of at
 * most three of them.
 */
package com.telvalor.adapter;

import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.ScheduleWeekEntity;
import com.telvalor.bean.UinArrange;
import com.yc.everydaymeeting.R;

import java.util.List;

public class ScheduleMonthAdapter extends BaseQuickAdapter<ScheduleWeekEntity, BaseViewHolder> {


    public ScheduleMonthAdapter(List<ScheduleWeekEntity> data) {
        super(R.layout.adapter_schedule_month, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ScheduleWeekEntity items) {
        try {
            helper.setText(R.id.titleTv, items.getDay());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The count covers the whole list, but the loop below shows at most three. A day with five
        // items therefore reads "数量:5" above three preview lines.
        helper.setText(R.id.numTv, "数量:" + items.getArrangeDayList().size());
        LinearLayout llWeek = helper.getView(R.id.contentLayout);
        // Old preview lines are removed because a recycled row still holds the lines of the day it
        // showed before.
        llWeek.removeAllViews();
        for (int i = 0; i < items.getArrangeDayList().size() && i < 3; i++) {
            TextView tvQuickReply = new TextView(mContext);
            tvQuickReply.setMaxLines(1);
            tvQuickReply.setEllipsize(TextUtils.TruncateAt.END);
            tvQuickReply.setText(items.getArrangeDayList().get(i).getStartTime() + "  " + items.getArrangeDayList().get(i).getTitle());
            llWeek.addView(tvQuickReply);
        }
    }
}
