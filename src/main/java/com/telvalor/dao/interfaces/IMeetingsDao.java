/*
 * Declares meeting operations beyond IBaseDao: label search, paged room and meeting searches,
 * meeting creation, and paged current and history lists. Each method reports through its
 * MyJsonHttpResponseHandler.
 */
package com.telvalor.dao.interfaces;

import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.model.UinMeetingRoom;
import com.yc.everydaymeeting.model.UinMeetingsEntity;

public interface IMeetingsDao extends IBaseDao {
    void searchMeetingLabel(String t, MyJsonHttpResponseHandler myJsonHttpResponseHandler);

    /**
     * Paged searches pass the page number first and the filter bean second.
     */
    void searchGround(int page,UinMeetingRoom meetingRoom,MyJsonHttpResponseHandler myJsonHttpResponseHandler);

    void createMeeting(UinMeetingsEntity meetingsEntity, MyJsonHttpResponseHandler myJsonHttpResponseHandler);

    void searchMeeting(int page,UinMeetingsEntity meetingsEntity, MyJsonHttpResponseHandler myJsonHttpResponseHandler);

    void loadMeetingList(int page, MyJsonHttpResponseHandler myJsonHttpResponseHandler);

    void loadHistroyMeetingList(int page, MyJsonHttpResponseHandler myJsonHttpResponseHandler);

}
