/*
 * Builds form parameters for meeting requests and posts each set to a server path through
 * MyHttpService.post, leaving the reply to the caller's MyJsonHttpResponseHandler. Every method
 * except searchMeetingLabel and searchGround dereferences
 * LoginInformation.getInstance().getUser(), so a user must be set before those calls.
 * loadMeetingList and searchMeeting post to the same searchMeetings.shtml path and differ in where
 * meetingArea comes from.
 */
package com.telvalor.dao.impl;

import com.loopj.android.http.RequestParams;
import com.telvalor.base.Setting;
import com.telvalor.dao.interfaces.IMeetingsDao;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UinMeetingRoom;
import com.yc.everydaymeeting.model.UinMeetingsEntity;
import com.yc.everydaymeeting.utils.Sys;

/**
 * Holds no state of its own; each call starts a fresh RequestParams and fills most fields through
 * the inherited insertParams.
 */
public class MeetingsDaoImpl extends BaseDaoImpl implements IMeetingsDao{

	/**
	 * The area is the app-wide current city from MyApplication, and page becomes a decimal string,
	 * so page 2 is sent as "2". Fields go in through RequestParams.put directly, and the user name
	 * first passes through Sys.isCheckNull.
	 */
	@Override
	public void loadMeetingList(int page, MyJsonHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("meetingArea",MyApplication.getInstance().getCurrentCity());
		params.put("page",page+"");
		params.put("userName", Sys.isCheckNull(LoginInformation.getInstance().getUser().getUserName()));
		MyHttpService.post("uinMeetings/searchMeetings.shtml",params, handler);
	}

	/**
	 * The user name is sent under the key userId, wrapped in Sys.isCheckNull as in
	 * loadMeetingList.
	 */
	@Override
	public void loadHistroyMeetingList(int page, MyJsonHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("userId",Sys.isCheckNull(LoginInformation.getInstance().getUser().getUserName()));
		params.put("page",page+"");
		MyHttpService.post("uinMeetings/getByHistoryUserId.shtml",params,handler);
	}

	/**
	 * meetings must be non-null because its getters are called without a check. The area comes
	 * from the cleaned meetingOfflineSite, not from the current city as in loadMeetingList.
	 */
	@Override
	public void searchMeeting(int page, UinMeetingsEntity meetings,
			MyJsonHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		insertParams("meetingStarttime",params,meetings.getMeetingStarttime());
		insertParams("meetingName",params,meetings.getMeetingName());
		insertParams("meetingEndtime",params,meetings.getMeetingEndtime());
		insertParams("meetingType", params, meetings.getMeetingType());
		insertParams("meetingSecondType", params, meetings.getMeetingSecondType());
		insertParams("meetingLabel", params, meetings.getMeetingLabel());
		// Removes " 无 " before the bare "无" so the surrounding spaces go with it; "上海 无 " becomes
		// "上海", while the reverse order would leave "上海  ". A null offline site leaves the
		// area out of the request.
		if (meetings.getMeetingOfflineSite() != null) {
			insertParams("meetingArea",params,meetings.getMeetingOfflineSite().replace(" 无 ", "").replace("无", ""));
		}
		// The user name goes to insertParams as is, without the Sys.isCheckNull wrapping that
		// loadMeetingList uses.
		insertParams("userName", params, LoginInformation.getInstance().getUser().getUserName());
		insertParams("isOnline", params, meetings.getIsOnline());
		insertParams("page", params, page+"");
		MyHttpService.post("uinMeetings/searchMeetings.shtml",params,handler);
	}
	
	/**
	 * The only request in this file that sends neither a user nor a page, just parentType.
	 */
	@Override
	public void searchMeetingLabel(String parentType, MyJsonHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		insertParams("parentType", params, parentType);
		MyHttpService.post("uinMeetings/searchMeetingsLabel.shtml", params, handler);
	}

	/**
	 * The UinMeetingRoom fields are sent next to page. companyId comes from
	 * Setting.getMyAppSpWithCompany() rather than from the logged-in user.
	 */
	@Override
	public void searchGround(int page, UinMeetingRoom room, MyJsonHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		insertParams("startTime", params, room.getStartTime());
		insertParams("endTime", params, room.getEndTime());
		insertParams("roomType", params, room.getRoomType());
		insertParams("ispublic", params, room.getIspublic());
		insertParams("roomName", params, room.getRoomName());
		insertParams("roomAddress", params, room.getRoomAddress());
		insertParams("minContainPeople", params, room.getMinContainPeople());
		insertParams("maxContainPeople", params, room.getMaxContainPeople());
		insertParams("page", params, page+"");
		insertParams("companyId", params, Setting.getMyAppSpWithCompany());
		MyHttpService.post("meetingSite/searchBusinessRooms.shtml", params, handler);
	}
	
	/**
	 * meetingArea and meetingOfflineSite are sent unchanged here, with no removal of "无" as in
	 * searchMeeting. The creator is identified by user name under the key userId.
	 */
	@Override
	public void createMeeting(UinMeetingsEntity meetings,
			MyJsonHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		insertParams("userIds", params, meetings.getUserIds());
		insertParams("meetingStarttime", params, meetings.getMeetingStarttime());
		insertParams("meetingEndtime", params, meetings.getMeetingEndtime());
		insertParams("meetingArea", params, meetings.getMeetingArea());
		insertParams("meetingOfflineSite", params, meetings.getMeetingOfflineSite());
		insertParams("meetingName", params, meetings.getMeetingName());
		insertParams("isOnline", params, meetings.getIsOnline());
		insertParams("meetingJoinPeople", params, meetings.getMeetingJoinPeople());
		insertParams("isPublic",params,meetings.getIsPublic());
		insertParams("meetingDescribe", params, meetings.getMeetingDescribe());
		insertParams("meetingBelong", params, meetings.getMeetingBelong());
		insertParams("meetingCharge", params, meetings.getMeetingCharge());
		insertParams("userId", params, LoginInformation.getInstance().getUser().getUserName());
		insertParams("meetingSecondType", params, meetings.getMeetingSecondType());
		insertParams("meetingLabel", params, meetings.getMeetingLabel());
		insertParams("meetingColorPhoto", params, meetings.getMeetingColorPhoto());
		insertParams("routine", params, meetings.getRoutine());
		insertParams("icon", params, meetings.getIcon());
		MyHttpService.post("uinMeetings/saveMeetings.shtml", params, handler);
	}
}
