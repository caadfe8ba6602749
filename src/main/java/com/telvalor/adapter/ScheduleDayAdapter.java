package com.telvalor.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.github.vipulasri.timelineview.TimelineView;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.UinSchedule;

import java.util.List;

/**
 * 时间线型
 */
public class ScheduleDayAdapter extends BaseQuickAdapter<UinSchedule, BaseViewHolder> {


    public ScheduleDayAdapter(List<UinSchedule> data) {
        super(R.layout.adapter_schedule_day, data);
    }

    /**
     * The view type is the row's timeline kind, worked out from its position and the row count,
     * so the first and last markers can draw their lines differently. The load-more row after the
     * rows keeps the adapter's own type.
     */
    @Override
    public int getItemViewType(int position) {
        if (position >= getData().size()) {
            return super.getItemViewType(position);
        }
        return TimelineView.getTimeLineViewType(position, getData().size());
    }


    @Override
    protected void convert(BaseViewHolder helper, UinSchedule items) {
        TimelineView timelineView = helper.getView(R.id.time_marker);
        // The marker line uses the same type as the row, so it matches where the row sits in the
        // list.
        timelineView.initLine(getItemViewType(helper.getLayoutPosition()));
        try {
            helper.setText(R.id.timeTv, items.getClockTime())
                    .setText(R.id.nameTv, items.getScheduleName())
                    .setText(R.id.contentTv, items.getOfflineAddress());
        } catch (Exception e) {
        }
    }
}
