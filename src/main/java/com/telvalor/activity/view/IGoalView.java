/*
 * View contract extending IBaseView whose single callback redraws a list from UinTarget items.
 */
package com.telvalor.activity.view;

import com.telvalor.base.IBaseView;
import com.yc.everydaymeeting.model.UinTarget;

import java.util.List;

public interface IGoalView extends IBaseView {
    void refreshListUi(List<UinTarget> list);
}
