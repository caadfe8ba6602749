/*
 * Lists WorkExperience entries, with each row showing the company, the time range with the
 * position, and the description. A separator line is visible on every row but the last, and a tap
 * on the root is reported as a child click.
 */
package com.telvalor.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.WorkExperience;
import com.yc.everydaymeeting.R;

import java.util.List;

public class WorkExperienceAdapter extends BaseQuickAdapter<WorkExperience, BaseViewHolder> {

    /**
     * The list reference given to the adapter at construction.
     */
    private List<WorkExperience> data;

    public WorkExperienceAdapter(@Nullable List<WorkExperience> data) {
        super(R.layout.adapter_work_experience, data);
        this.data = data;
    }


    @Override
    protected void convert(BaseViewHolder holder, WorkExperience item) {
        // 最后一项隐藏分隔线，其余项显示（视图会被复用）
        holder.setVisible(R.id.last_line, getData().size() != holder.getLayoutPosition() + 1);
        holder.setText(R.id.tv_companyName, item.getCompanyName());
        // A start of "A", an end of "B" and a position of "P" show as "A~B,P".
        holder.setText(R.id.tv_time_positionName, item.getStartWorkTime() + "~" + item.getEndWorkTime() + "," + item.getPositionName());
        holder.setText(R.id.tv_des, item.getWorkDesc());
        holder.addOnClickListener(R.id.root_layout);
    }
}
