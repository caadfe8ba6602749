/*
 * Declares meeting operations: loading, searching and history of meetings, label and room
 * searches, and meeting creation. Each method reports its result to the view passed last.
 */
package com.telvalor.presenter.interfaces;

import com.telvalor.activity.view.IBaseCacheView;
import com.telvalor.activity.view.IGroundsView;
import com.telvalor.activity.view.ILabelView;
import com.telvalor.activity.view.IMeetingsView;
import com.telvalor.base.IBaseView;
import com.yc.everydaymeeting.model.UinMeetingEntity;
import com.yc.everydaymeeting.model.UinMeetingRoom;
import com.yc.everydaymeeting.model.UinMeetingsEntity;

public interface IMeetingsPresenter extends IBasePresenter {

    void loadMeetingList(int page, IBaseCacheView<UinMeetingsEntity> meetingsView);

    void searchMeetingLabel(String label, ILabelView labelView);
    void createMeeting(UinMeetingsEntity meetingsEntity , IBaseView view);

    void searchGround(int type, UinMeetingRoom room,IGroundsView groundView);

    void searchMeeting(int type, UinMeetingsEntity meetingsEntity,IMeetingsView meetingsView);

    void loadHistoryMeeting(int page,IMeetingsView meetingsView);

    /**
     * Unlike loadMeetingList, which lists UinMeetingsEntity, this one takes an id and lists
     * UinMeetingEntity items, a different type.
     */
    void loadMeetingLists(int page, String id, IBaseCacheView<UinMeetingEntity> meetingView);
}
