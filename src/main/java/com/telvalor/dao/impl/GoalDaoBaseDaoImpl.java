/*
 * Builds form parameters for goal (target) operations and posts them to server endpoints through
 * MyHttpService, passing each response to the caller's MyJsonHttpResponseHandler. Each method
 * fills a fresh RequestParams from its arguments, the entity passed in and the current login, then
 * posts once. Nothing is returned, and no state changes between calls. The two per-user preference
 * keys built at construction are shared by the save and list methods to read the selected
 * company's id and name from the application's shared preferences. Some parameters go in with put
 * directly, others through the inherited insertParams.
 */
package com.telvalor.dao.impl;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.telvalor.bean.GoalSummedEntity;
import com.telvalor.dao.interfaces.IGoalDaoBaseDao;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UinTarget;
import com.yc.everydaymeeting.model.UinTargetDetail;
import com.yc.everydaymeeting.utils.Sys;

public class GoalDaoBaseDaoImpl extends BaseDaoImpl implements IGoalDaoBaseDao {

    /**
     * Preference key for the current company's name; for user alice it is
     * alice_current_company_name. It is built once, when the object is constructed, so a later
     * change of logged-in user does not change the key of an existing instance.
     */
    String spStr = LoginInformation.getInstance().getUser().getUserName()+"_current_company_name";
    /**
     * Preference key for the current company's id, read with default "0" by createGoal,
     * getHistoryGoal and the two list queries.
     */
    String spId = LoginInformation.getInstance().getUser().getUserName()+"_current_company_id";

    @Override
    public void goalComplete(UinTarget entity, MyJsonHttpResponseHandler handler) {
        RequestParams params=new RequestParams();
        params.put("id",entity.getId());
        params.put("isEnd",entity.getIsEnd());
        params.put("endDesc",entity.getEndDesc());
        params.put("endRemark",entity.getEndRemark());
        params.put("endFilePath",entity.getEndFilePath());
        params.put("endIcon",entity.getEndIcon());
        params.put("createName", LoginInformation.getInstance().getUser().getUserName());
        MyHttpService.post("target/finishTarget.shtml", params, handler);
    }

    @Override
    public void getGoalInfo(String id, MyJsonHttpResponseHandler handler) {
        RequestParams params=new RequestParams();
        params.put("targetId",id);
        params.put("userName", LoginInformation.getInstance().getUser().getUserName());
        MyHttpService.post("target/searchTargetInfo.shtml", params, handler);
    }

    @Override
    public void getGoalSummedUpList(int type, String id, int page, MyJsonHttpResponseHandler handler) {
        RequestParams params=new RequestParams();
        params.put("targetId",id);
        params.put("page",page+"");
        params.put("type",type+"");
        params.put("userName", LoginInformation.getInstance().getUser().getUserName());
        MyHttpService.post("target/commentTargetList.shtml", params, handler);
    }

    @Override
    public void saveGoalSummedUp(GoalSummedEntity entity,
                                 MyJsonHttpResponseHandler handler) {
        RequestParams params=new RequestParams();
        params.put("targetId",entity.getTargetId());
        params.put("type",entity.getType());
        params.put("content",entity.getContent());
        params.put("icon",entity.getIcon());
        params.put("filePath",entity.getFilePath());
        params.put("userName", LoginInformation.getInstance().getUser().getUserName());
        // Only the location fields pass through Sys.isCheckNull before sending; the other entity
        // fields go as they are.
        params.put("mapCoordinate",Sys.isCheckNull(entity.getMapCoordinate()));
        params.put("mapLocation",Sys.isCheckNull(entity.getMapLocation()));
        MyHttpService.post("target/commentTarget.shtml", params, handler);

    }

    @Override
    public void createGoal(UinTarget entity,String targetId,
                           MyJsonHttpResponseHandler handler) {
        RequestParams params=new RequestParams();
        params.put("id", entity.getId());
        params.put("createName",entity.getCreateName());
        // A parent id that Sys.isNull flags is replaced by "0", so a goal with no parent is sent
        // with parentId 0.
        params.put("parentId",Sys.isNull(entity.getParentId())?"0":entity.getParentId());
        params.put("name", entity.getName());
        params.put("content", entity.getContent());
        params.put("targetType", entity.getTargetType());
        params.put("endTime", entity.getEndTime());
        params.put("charge", entity.getCharge());
        params.put("isEnd", entity.getIsEnd());
        params.put("reportType", entity.getReportType());
        params.put("groupIds", entity.getGroupIds());
        params.put("reportPersons", entity.getReportPersons());
        params.put("dutyPersons", entity.getDutyPersons());
        params.put("noticePersons", entity.getNoticePersons());
        params.put("examinePersons", entity.getExaminePersons());
        params.put("icon", entity.getIcon());
        params.put("isReport", entity.getIsReport());
        params.put("filePath", entity.getFilePath());
        params.put("contentJson", entity.getContentJson());
        params.put("mathJson", entity.getMathJson());
        params.put("objectJson", entity.getObjectJson());
        // rewardNum and rewardRange are concatenated with an empty string, so their numeric values
        // go as decimal text.
        params.put("rewardNum",entity.getRewardNum()+"");
        params.put("rewardCost", entity.getRewardCost());
        params.put("rewardCompanyids", entity.getRewardCompanyids());
        params.put("rewardRange", entity.getRewardRange()+"");
        params.put("rewardTeamids", entity.getRewardTeamids());
        // The description list is serialized into a single JSON string with fastjson, so the
        // server receives it as one field rather than as repeated parameters.
        params.put("descriptionJson",JSON.toJSONString(entity.getTargetDescriptionList()));
        // targetId comes from the argument, separate from the entity's own id sent above.
        params.put("targetId",targetId);
        // Company comes from shared preferences under spId; if nothing is stored, "0" is sent.
        params.put("companyId", MyApplication.getInstance().getSP().getString(spId, "0"));
        MyHttpService.post("target/saveTarget.shtml", params, handler);
    }

    @Override
    public void getProfessorInfo(String id,
                                 MyJsonHttpResponseHandler handler) {
        RequestParams params=new RequestParams();
        // The id argument is sent as userName, while currentUserId is the logged-in user's id. The
        // endpoint is the MyURL constant, not a path under target/.
        params.put("userName",id);
        params.put("currentUserId", LoginInformation.getInstance().getUser().getId());
        MyHttpService.post(MyURL.kSearchUserInfoURL, params, handler);

    }

    @Override
    public void getHistoryGoal(int page, MyJsonHttpResponseHandler handler) {
        RequestParams params=new RequestParams();
        params.put("page",""+page);
        params.put("createName", LoginInformation.getInstance().getUser().getUserName());
        // History is filtered by page, the creator name and the stored company id, with default
        // "0".
        insertParams("companyId", params,MyApplication.getInstance().getSP().getString(spId, "0"));
        MyHttpService.post("target/getHistoryTargetList.do", params, handler);
    }

    @Override
    public void getMyCreateTargetList(int page, int isMine, String title,
                                      String state, String parentId, String groupId, MyJsonHttpResponseHandler handler) {
        RequestParams params=new RequestParams();
        insertParams("page",params,""+page);
        insertParams("name", params,title);
        insertParams("isMine", params,isMine+"");
        insertParams("parentId", params,parentId+"");
        insertParams("createName", params, LoginInformation.getInstance().getUser().getUserName());
        insertParams("groupId", params,groupId);
        //状态0：待完成 /待审核  1：完成 2：撤销 3：草稿
        if(state.equals("已完成")){
            // Only the four labels in this chain add isEnd; any other label, such as 待接收, leaves
            // it out. state is dereferenced here, so a null state throws NullPointerException.
            insertParams("isEnd", params,"1");
        }else if(state.equals("草稿")){
            insertParams("isEnd", params,"3");
        }else if(state.equals("已撤销")){
            insertParams("isEnd", params,"2");
        }else if(state.equals("待完成/待审核")){
            insertParams("isEnd", params,"0");
        }
        // isApprove is added on both branches: 2 for 已放弃/已拒绝, otherwise 1.
        if(state.equals("已放弃/已拒绝")){
            insertParams("isApprove", params,"2");
        }else{
            insertParams("isApprove", params,"1");
        }
        // For 待接收, a second isApprove of 0 is inserted after the 1 from the block above. 待总结 and
        // 已总结 add isSummary 0 or 1 instead. For example, state 已总结 yields isApprove 1 and
        // isSummary 1, with no isEnd.
        if(state.equals("待接收")){
            insertParams("isApprove", params,"0");
        }else if(state.equals("待总结")){
            insertParams("isSummary", params,"0");
        }else if(state.equals("已总结")){
            insertParams("isSummary", params,"1");
        }

        // When the stored company name is 私人, the query is scoped by userName instead of
        // companyId. With no stored name, the default 指挥中心 is compared, so companyId is sent.
        if(MyApplication.getInstance().getSP().getString(spStr, "指挥中心").equals("私人")){
            params.put("userName", LoginInformation.getInstance().getUser().getUserName());
        }else{
            insertParams("companyId", params,MyApplication.getInstance().getSP().getString(spId, "0"));
        }
        MyHttpService.post("target/getMyCreateTargetList.do", params, handler);
    }

    @Override
    public void updateTargetIsApprove(String targetId, String isApprove,
                                      MyJsonHttpResponseHandler handler) {
        RequestParams params=new RequestParams();
        params.put("userName",Sys.isCheckNull(LoginInformation.getInstance().getUser().getUserName()));
        params.put("isApprove", isApprove+"");
        params.put("targetId", targetId+"");
        MyHttpService.post("target/updateTargetIsApprove.do", params, handler);
    }

    @Override
    public void moveScheduleToOther(String objectType, String objectId,
                                    String userName, MyJsonHttpResponseHandler handler) {
        RequestParams params=new RequestParams();
        // userName is the logged-in user, while the userName argument becomes toUserName, the user
        // who receives the object.
        insertParams("userName", params, LoginInformation.getInstance().getUser().getUserName());
        insertParams("objectId", params, objectId);
        insertParams("toUserName", params, userName);
        insertParams("objectType", params, objectType);
        MyHttpService.post("target/moveScheduleToOther.do", params, handler);
    }

    @Override
    public void getParentTargetList(int page, String name, String state, String parentId,
                                    MyJsonHttpResponseHandler handler) {
        RequestParams params=new RequestParams();
        insertParams("page",params,""+page);
        insertParams("name", params,name);
        insertParams("parentId", params,parentId+"");
        insertParams("createName", params, LoginInformation.getInstance().getUser().getUserName());
        //状态0：待完成 /待审核  1：完成 2：撤销 3：草稿
        if(state.equals("已完成")){
            insertParams("isEnd", params,"1");
        }else if(state.equals("草稿")){
            insertParams("isEnd", params,"3");
        }else if(state.equals("已撤销")){
            insertParams("isEnd", params,"2");
        }else if(state.equals("待完成/待审核")){
            insertParams("isEnd", params,"0");
        }
        if(state.equals("已放弃/已拒绝")){
            insertParams("isApprove", params,"2");
        }else{
            insertParams("isApprove", params,"1");
        }
        if(state.equals("待接收")){
            insertParams("isApprove", params,"0");
        }else if(state.equals("待总结")){
            insertParams("isSummary", params,"0");
        }else if(state.equals("已总结")){
            insertParams("isSummary", params,"1");
        }
        params.put("userName", LoginInformation.getInstance().getUser().getUserName());
        insertParams("companyId",params,MyApplication.getInstance().getSP().getString(spId, "0"));
        MyHttpService.post("target/getChildrenTargetList.do", params, handler);
    }

    @Override
    public void getTargetDetailList(int page, String targetId,
                                    MyJsonHttpResponseHandler handler) {
        RequestParams params=new RequestParams();
        insertParams("page",params,""+page);
        insertParams("targetId", params,targetId);
        MyHttpService.post("target/getTargetDetailList.shtml", params, handler);
    }

    @Override
    public void saveUinTargetDetail(UinTargetDetail detail,
                                    MyJsonHttpResponseHandler handler) {
        RequestParams params=new RequestParams();
        insertParams("name",params,detail.getName());
        insertParams("targetId",params,detail.getTargetId());
        insertParams("id",params,detail.getId());
        insertParams("filePath",params,detail.getFilePath());
        insertParams("icon",params,detail.getIcon());
        insertParams("endTime",params,detail.getEndTime());
        insertParams("userName",params, LoginInformation.getInstance().getUser().getUserName());
        insertParams("content",params,detail.getContent());
        MyHttpService.post("target/saveUinTargetDetail.do", params, handler);
    }

}
