/*
 * View contract extending IBaseView with two callbacks: one builds an adapter from
 * GoalSummedEntity items, the other fills a detail view from one UinTarget.
 */
package com.telvalor.activity.view;

import com.telvalor.base.IBaseView;
import com.telvalor.bean.GoalSummedEntity;
import com.yc.everydaymeeting.model.UinTarget;

import java.util.List;

public interface IGoalCompleteView extends IBaseView {
    void initAdapter(List<GoalSummedEntity> list);

    void initDetailView(UinTarget uinTarget);

}
