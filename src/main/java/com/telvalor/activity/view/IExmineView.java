/*
 * View contract extending IBaseView with one callback that hands a list of ScheduleExamineEntity
 * items to refresh the UI.
 */
package com.telvalor.activity.view;

import com.telvalor.base.IBaseView;
import com.yc.everydaymeeting.model.ScheduleExamineEntity;

import java.util.List;

public interface IExmineView extends IBaseView {
    void refreshUi(List<ScheduleExamineEntity> mData);

}
