/*
 * View contract extending IBaseView whose single callback refreshes the meeting UI with
 * UinMeetingsEntity items.
 */
package com.telvalor.activity.view;

import com.telvalor.base.IBaseView;
import com.yc.everydaymeeting.model.UinMeetingsEntity;

import java.util.List;

public interface IMeetingsView extends IBaseView {
    void refreshMeetingUi(List<UinMeetingsEntity> list);

}
