/*
 * Sends attendance and customer-service administration requests: listing and saving work classes,
 * rest and holiday rules, attendance groups, service accounts and service seats, plus check-in
 * signing and attendance lookups. Each method fills a RequestParams through insertParams and posts
 * it to a fixed endpoint with the caller's handler, which alone receives the reply. Most requests
 * carry the logged-in user's name and a company id read from app preferences under the key held in
 * spId. The list methods share one shape: page number, user name and company id.
 */
package com.telvalor.dao.impl;

import com.loopj.android.http.RequestParams;
import com.telvalor.bean.UinCheckWorkClass;
import com.telvalor.bean.UinCheckWorkGroup;
import com.telvalor.bean.UinCheckWorkHolidayCommon;
import com.telvalor.bean.UinCheckWorkRest;
import com.telvalor.bean.UinServiceAccount;
import com.telvalor.bean.UinServiceSeat;
import com.telvalor.dao.interfaces.IAttendanceDao;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.login.LoginInformation;

public class AttendanceDaoImpl extends BaseDaoImpl implements IAttendanceDao {
    String spStr = LoginInformation.getInstance().getUser().getUserName() + "_current_company_name";
    /**
     * Preference key for the current company id, built once when this object is constructed, from
     * the user logged in at that moment; for user name u100 it is "u100_current_company_id".
     * Building the object therefore needs LoginInformation to already hold a user.
     */
    String spId = LoginInformation.getInstance().getUser().getUserName() + "_current_company_id";

    /**
     * Lists work classes page by page, so page 1 is sent as "1". The company id comes from
     * preferences under spId and falls back to "0" when nothing is stored there, so a user with no
     * stored company queries with companyId "0".
     */
    @Override
    public void getAttendanceList(int page, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        insertParams("page", params, page + "");
        insertParams("userName", params, LoginInformation.getInstance().getUser().getUserName());
        insertParams("companyId", params, MyApplication.getInstance().getSP().getString(spId, "0"));
        MyHttpService.post("commandCheckWork/getCheckClassList.do", params, handler);
    }

    /**
     * Sends every field of ucwc, including its id, to the saveOrUpdateCheckClass endpoint; the
     * values go out exactly as the getters return them, with no conversion.
     */
    @Override
    public void saveAttendanceClass(UinCheckWorkClass ucwc, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        insertParams("userName", params, LoginInformation.getInstance().getUser().getUserName());
        insertParams("companyId", params, MyApplication.getInstance().getSP().getString(spId, "0"));
        insertParams("workTime", params, ucwc.getWorkTime());
        insertParams("startTime", params, ucwc.getStartTime());
        insertParams("endTime", params, ucwc.getEndTime());
        insertParams("week", params, ucwc.getWeek());
        insertParams("className", params, ucwc.getClassName());
        insertParams("classType", params, ucwc.getClassType());
        insertParams("id", params, ucwc.getId());
        insertParams("flexibletime", params, ucwc.getFlexibletime());
        insertParams("restTimes", params, ucwc.getRestTimes());
        insertParams("controlId", params, ucwc.getControlId());
        insertParams("onTime", params, ucwc.getOnTime());
        insertParams("offTime", params, ucwc.getOffTime());
        MyHttpService.post("commandCheckWork/saveOrUpdateCheckClass.do", params, handler);
    }

    /**
     * Lists rest rules with the same page, user and company fields as getAttendanceList, against
     * getCheckCommonList.
     */
    @Override
    public void getAttendanceRest(int page, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        insertParams("page", params, page + "");
        insertParams("userName", params, LoginInformation.getInstance().getUser().getUserName());
        insertParams("companyId", params, MyApplication.getInstance().getSP().getString(spId, "0"));
        MyHttpService.post("commandCheckWork/getCheckCommonList.do", params, handler);
    }

    /**
     * This overload and the next both post to saveOrUpdateCheck.do. This one sends a named rest
     * period with its start, end and work dates, while the holiday overload sends a single day, a
     * type and a remark; Java picks the overload from the static type of ucwc.
     */
    @Override
    public void saveAttendanceRest(UinCheckWorkRest ucwc, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        insertParams("userName", params, LoginInformation.getInstance().getUser().getUserName());
        insertParams("companyId", params, MyApplication.getInstance().getSP().getString(spId, "0"));
        insertParams("restName", params, ucwc.getRestName());
        insertParams("startDate", params, ucwc.getStartDate());
        insertParams("endDate", params, ucwc.getEndDate());
        insertParams("workDate", params, ucwc.getWorkDate());
        insertParams("id", params, ucwc.getId());
        MyHttpService.post("commandCheckWork/saveOrUpdateCheck.do", params, handler);
    }

    @Override
    public void saveAttendanceRest(UinCheckWorkHolidayCommon ucwc, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        insertParams("userName", params, LoginInformation.getInstance().getUser().getUserName());
        insertParams("companyId", params, MyApplication.getInstance().getSP().getString(spId, "0"));
        insertParams("day", params, ucwc.getDay());
        // type is concatenated with "" so a non-string type such as 2 goes out as "2".
        insertParams("type", params, ucwc.getType() + "");
        insertParams("remark", params, ucwc.getRemark());
        // A null id becomes an empty string instead of being concatenated, so an entry with no id
        // is sent with id "" while one with id 12 is sent as "12".
        insertParams("id", params, ucwc.getId() == null ? "" : ucwc.getId() + "");
        MyHttpService.post("commandCheckWork/saveOrUpdateCheck.do", params, handler);
    }

    /**
     * Lists attendance groups with the shared page, user and company fields.
     */
    @Override
    public void getAttendanceGroup(int page, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        insertParams("page", params, page + "");
        insertParams("userName", params, LoginInformation.getInstance().getUser().getUserName());
        insertParams("companyId", params, MyApplication.getInstance().getSP().getString(spId, "0"));
        MyHttpService.post("commandCheckWork/getCheckGroupList.do", params, handler);
    }

    /**
     * Saves a group with its name, class type, mobile-work flag, address, scope, member group ids
     * and map coordinate; id and controlId pass through from ucwc unchanged.
     */
    @Override
    public void saveAttendanceGroup(UinCheckWorkGroup ucwc, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        insertParams("userName", params, LoginInformation.getInstance().getUser().getUserName());
        insertParams("companyId", params, MyApplication.getInstance().getSP().getString(spId, "0"));
        insertParams("workGroupName", params, ucwc.getWorkGroupName());
        insertParams("classType", params, ucwc.getClassType());
        insertParams("isMobileWork", params, ucwc.getIsMobileWork());
        insertParams("checkAddress", params, ucwc.getCheckAddress());
        insertParams("scope", params, ucwc.getScope());
        insertParams("groupIds", params, ucwc.getGroupIds());
        insertParams("mapCoordinate", params, ucwc.getMapCoordinate());
        insertParams("id", params, ucwc.getId());
        insertParams("controlId", params, ucwc.getControlId());
        MyHttpService.post("commandCheckWork/saveOrUpdateCheckGroup.do", params, handler);
    }

    /**
     * The two service list calls differ only in endpoint: accounts come from getServiceAccountList
     * and seats from getServiceSeatList.
     */
    @Override
    public void getCustomServiceAccount(int page, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        insertParams("userName", params, LoginInformation.getInstance().getUser().getUserName());
        insertParams("companyId", params, MyApplication.getInstance().getSP().getString(spId, "0"));
        insertParams("page", params, page + "");
        MyHttpService.post("service/getServiceAccountList.do", params, handler);
    }

    @Override
    public void getCustomServiceSeat(int page, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        insertParams("userName", params, LoginInformation.getInstance().getUser().getUserName());
        insertParams("companyId", params, MyApplication.getInstance().getSP().getString(spId, "0"));
        insertParams("page", params, page + "");
        MyHttpService.post("service/getServiceSeatList.do", params, handler);
    }

    /**
     * Unlike the other save calls, this also sends the logged-in user's numeric id as text, so 57
     * becomes "57". The seat's mobile number goes under the lower-case key mobileno and its group
     * id under the plural key groupIds, and openMetting is turned into text with + "".
     */
    @Override
    public void saveServiceSeat(UinServiceSeat u, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        insertParams("id", params, u.getId());
        insertParams("userName", params, LoginInformation.getInstance().getUser().getUserName());
        insertParams("userId", params, LoginInformation.getInstance().getUser().getId() + "");
        insertParams("companyId", params, MyApplication.getInstance().getSP().getString(spId, "0"));
        insertParams("seatName", params, u.getSeatName());
        insertParams("mobileno", params, u.getMobileNo());
        insertParams("isMobileMessage", params, u.getIsMobileMessage());
        insertParams("isUService", params, u.getIsUService());
        insertParams("groupIds", params, u.getGroupId());
        insertParams("schedule", params, u.getSchedule());
        insertParams("dutyUserName", params, u.getDutyUserName());
        insertParams("seatClasses", params, u.getSeatClasses());
        insertParams("seatClasses", params, u.getSeatClasses());
        insertParams("openMetting", params, u.getOpenMetting() + "");
        MyHttpService.post("service/saveServiceMobileSeat.do", params, handler);
    }

    @Override
    public void saveCustomServiceAccount(UinServiceAccount u, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        insertParams("userName", params, LoginInformation.getInstance().getUser().getUserName());
        insertParams("companyId", params, MyApplication.getInstance().getSP().getString(spId, "0"));
        insertParams("serviceName", params, u.getServiceName());
        insertParams("serviceDesc", params, u.getServiceDesc());
        insertParams("seatId", params, u.getSeatId());
        insertParams("serviceSystem", params, u.getServiceSystem());
        insertParams("flowId", params, u.getFlowId());
        insertParams("serviceType", params, u.getServiceType());
        insertParams("icon", params, u.getIcon());
        insertParams("id", params, u.getId());
        insertParams("teamIds", params, u.getTeamIds());
        // isSystem uses -1 to mean unset: -1 is sent as an empty string and any other value as its
        // text, so 0 becomes "0" and 1 becomes "1".
        insertParams("isSystem", params, u.getIsSystem() == -1 ? ""
                : (u.getIsSystem() + ""));
        insertParams("adminUserNames", params, u.getAdminUserNames());
        // customType is added only when it is non-null, so when it is absent the request has no
        // customType key at all instead of an empty value.
        if (u.getCustomType() != null) {
            insertParams("customType", params, u.getCustomType() + "");
        }
        insertParams("chlidType", params, u.getChlidType());
        insertParams("customName", params, u.getCustomName());
        insertParams("relationType", params, u.getRelationType()+"");
        insertParams("customAddress",params,u.getCustomAddress());
        MyHttpService.post("service/saveServiceAccount.do", params, handler);
    }

    /**
     * Records a check-in for groupId. The location text, coordinate, isOut flag and picture pass
     * through as given, together with the user name and the company id from preferences.
     */
    @Override
    public void checkWorkSign(String groupId, String mapCoordinate, String mapLocation, String isOut, String picture, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        insertParams("userName", params, LoginInformation.getInstance().getUser().getUserName());
        insertParams("companyId", params, MyApplication.getInstance().getSP().getString(spId, "0"));
        insertParams("groupId", params, groupId);
        insertParams("mapLocation", params, mapLocation);
        insertParams("mapCoordinate", params, mapCoordinate);
        insertParams("isOut", params, isOut);
        insertParams("picture", params, picture);
        MyHttpService.post("commandCheckWork/checkWorkSign.do", params, handler);
    }

    /**
     * Fetches one group's information for one day; unlike the list calls, no company id is sent,
     * only the user name, groupId and day.
     */
    @Override
    public void getAttendanceGroupInfo(String groupId, String day, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        insertParams("userName", params, LoginInformation.getInstance().getUser().getUserName());
        insertParams("groupId", params, groupId);
        insertParams("day", params, day);
        MyHttpService.post("commandCheckWork/getCheckGroupInfo.do", params, handler);
    }

    /**
     * Fetches sign-in records for a group from getMonthCheckSignList; month and day are both sent
     * as given.
     */
    @Override
    public void getAttendanceStatistics(String groupId, String month, String day, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        insertParams("userName", params, LoginInformation.getInstance().getUser().getUserName());
        insertParams("groupId", params, groupId);
        insertParams("month", params, month);
        insertParams("day", params, day);
        MyHttpService.post("commandCheckWork/getMonthCheckSignList.do", params, handler);
    }
}
