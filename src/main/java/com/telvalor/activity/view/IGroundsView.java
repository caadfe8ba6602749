/*
 * View contract extending IBaseView whose single callback refreshes the ground UI with a list of
 * UinMeetingRoom items.
 */
package com.telvalor.activity.view;

import com.telvalor.base.IBaseView;
import com.yc.everydaymeeting.model.UinMeetingRoom;

import java.util.List;

public interface IGroundsView extends IBaseView {
    void refreshGroundUi(List<UinMeetingRoom> list);

}
