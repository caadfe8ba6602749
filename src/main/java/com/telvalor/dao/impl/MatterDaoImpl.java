/*
 * Builds form parameters for matter and approval requests and posts each to a schedule/ endpoint
 * through MyHttpService, with the response going to the caller's handler. The query methods turn a
 * UI state label into numeric filter codes. Where an int type is passed, it chooses between two
 * endpoints. The save methods copy an entity's fields one by one. Company scope comes either from
 * the per-user preference keys built at construction or from Setting.getMyAppSpWithCompany,
 * depending on the method. Nothing is returned, and the fields are not changed after construction.
 */
package com.telvalor.dao.impl;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.telvalor.base.Setting;
import com.telvalor.dao.interfaces.IMatterDao;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.ScheduleExamineEntity;
import com.yc.everydaymeeting.model.UinMatter;
import com.yc.everydaymeeting.utils.Sys;

public class MatterDaoImpl extends BaseDaoImpl implements IMatterDao {

    /**
     * Built from the current user's name when the object is constructed; for user bob this is
     * bob_current_company_name. An existing instance keeps the key of the user at that time.
     */
    String spStr = LoginInformation.getInstance().getUser().getUserName()+"_current_company_name";
    /**
     * Preference key for the current company's id, read with default "0" by saveMatter and
     * getExminDlist.
     */
    String spId = LoginInformation.getInstance().getUser().getUserName()+"_current_company_id";

    @Override
    public void getMatterDList(int page, int type, String title, String state,
                               MyJsonHttpResponseHandler handler) {
        RequestParams params=new RequestParams();
        insertParams("page",params,""+page);
        insertParams("userName",params,Sys.isCheckNull(LoginInformation.getInstance().getUser().getUserName()));
        insertParams("matterTitle", params,title);
        //状态
        if(state.equals("已终止")){
            // 已终止 maps to isCurrnetEnd 2. 待接受/待处理 sets both isCurrnetEnd and isEnd to 0. 已处理 gives
            // isCurrnetEnd 1, and 草稿 adds only isEnd 3. Other labels add neither key.
            insertParams("isCurrnetEnd", params,"2");
        }else if(state.equals("待接受/待处理")){
            insertParams("isCurrnetEnd", params,"0");
            insertParams("isEnd", params,"0");
        }else if(state.equals("已处理")){
            insertParams("isCurrnetEnd", params,"1");
        }else if(state.equals("草稿")){
            insertParams("isEnd", params,"3");
        }
        params.put("userName", LoginInformation.getInstance().getUser().getUserName());
        // Company here comes from Setting.getMyAppSpWithCompany, not from the spId preference that
        // saveMatter reads.
        insertParams("companyId",params,Setting.getMyAppSpWithCompany());
        if(type==0){
            MyHttpService.post("schedule/getMatterListByCreateUserName.do", params, handler);
        }else if(type==1){
            MyHttpService.post("schedule/getMatterList.do", params, handler);
        }
    }

    @Override
    public void saveMatter(UinMatter entity, MyJsonHttpResponseHandler handler) {
        RequestParams params=new RequestParams();
        // userName is taken from the entity rather than from the login, unlike the query methods
        // in this class.
        params.put("userName", entity.getUserName());
        params.put("matterTitle", entity.getMatterTitle());
        params.put("parentId", entity.getParentId());
        params.put("matterType", entity.getMatterType());
        params.put("matterSecondType", entity.getMatterSecondType());
        params.put("endTime", entity.getEndTime());
        params.put("matterContent", entity.getMatterContent());
        params.put("followType", entity.getFollowType());
        params.put("isFollow", entity.getIsFollow());
        params.put("address", entity.getAddress());
        params.put("icon", entity.getIcon());
        params.put("fileAttach", entity.getFileAttach());
        params.put("noticePersons", entity.getNoticePersons());
        params.put("managePerson", entity.getManagePerson());
        params.put("flowIds", entity.getFlowIds());
        params.put("objectId", entity.getObjectId());
        params.put("objectType", entity.getObjectType());
        params.put("contentJson", entity.getContentJson());
        params.put("objectJson", entity.getObjectJson());
        params.put("mathJson", entity.getMathJson());
        params.put("bingValue", entity.getBingValue());
        params.put("isEnd", entity.getIsEnd());
        params.put("targetId", entity.getTargetId());
        params.put("targetFlowJsonString", entity.getTargetFlowJsonString());
        // A matter with a group id is sent with companyId -1 plus that groupId. Without one, the
        // stored company id (default "0") is used and no groupId is sent.
        if(Sys.isNotNull(entity.getGroupId())){
            insertParams("companyId", params,"-1");
            params.put("groupId", entity.getGroupId());
        }else{
            insertParams("companyId", params,MyApplication.getInstance().getSP().getString(spId, "0"));
        }
        params.put("id", entity.getId());
        MyHttpService.post("schedule/saveMatter.do", params, handler);
    }

    @Override
    public void getMatterHistoryList(int page,
                                     MyJsonHttpResponseHandler handler) {
        RequestParams params=new RequestParams();
        // Both history queries send only the checked user name and the page, with no company or
        // state filter.
        params.put("userName",Sys.isCheckNull(LoginInformation.getInstance().getUser().getUserName()));
        params.put("page", ""+page);
        MyHttpService.post("schedule/getHistoryMatterList.do", params, handler);
    }

    @Override
    public void getExmineHistroyList(int page,
                                     MyJsonHttpResponseHandler handler) {
        RequestParams params=new RequestParams();
        params.put("userName",Sys.isCheckNull(LoginInformation.getInstance().getUser().getUserName()));
        params.put("page", ""+page);
        MyHttpService.post("schedule/getHistoryApproveList.do", params, handler);
    }

    @Override
    public void getExminDlist(int page, int type, String title, String state,
                              String groupId, MyJsonHttpResponseHandler handler) {
        RequestParams params=new RequestParams();
        insertParams("page",params,""+page);
        insertParams("userName", params,Sys.isCheckNull(LoginInformation.getInstance().getUser().getUserName()));
        insertParams("approveTitle", params,title);
        insertParams("groupId", params,groupId);
        // companyId is added only when the stored company name is not 私人. A missing name defaults
        // to 指挥中心, so companyId is then sent.
        if(!(MyApplication.getInstance().getSP().getString(spStr, "指挥中心").equals("私人"))){
            insertParams("companyId", params,MyApplication.getInstance().getSP().getString(spId, "0"));
        }
        if(type==0){
            // 待管控, 已批准 and 已拒绝 map to 0, 1 and 2; other labels add no state filter.
            if(state.equals("待管控")){
                insertParams("isCurrnetEnd", params,"0");
            }else if(state.equals("已批准")){
                insertParams("isCurrnetEnd", params,"1");
            }else if(state.equals("已拒绝")){
                insertParams("isCurrnetEnd", params,"2");
            }
            MyHttpService.post("schedule/getCurrentApproveByUserName.do", params, handler);
        }else if(type==1){
            // Uses the same codes as the branch above, plus 已撤销 as 4, but applies them to isEnd.
            if(state.equals("待管控")){
                insertParams("isEnd", params,"0");
            }else if(state.equals("已批准")){
                insertParams("isEnd", params,"1");
            }else if(state.equals("已拒绝")){
                insertParams("isEnd", params,"2");
            }else if(state.equals("已撤销")){
                insertParams("isEnd", params,"4");
            }
            MyHttpService.post("schedule/getApproveCreateByUserName.do", params, handler);
        }
    }

    @Override
    public void cancelMatter(String id, MyJsonHttpResponseHandler handler) {
        RequestParams params=new RequestParams();
        insertParams("userName",params,LoginInformation.getInstance().getUser().getUserName());
        insertParams("matterId", params,id);
        MyHttpService.post("schedule/cancelMatter.shtml", params, handler);
    }

    @Override
    public void cancelExamine(String id, MyJsonHttpResponseHandler handler) {
        RequestParams params=new RequestParams();
        insertParams("userName",params,LoginInformation.getInstance().getUser().getUserName());
        insertParams("approveId", params,id);
        MyHttpService.post("schedule/cancelApprove.shtml", params, handler);
    }

    @Override
    public void getExamineSonList(int page, String id,
                                  MyJsonHttpResponseHandler handler) {
        RequestParams params=new RequestParams();
        insertParams("userName",params,LoginInformation.getInstance().getUser().getUserName());
        insertParams("id", params,id);
        insertParams("page",params,""+page);
        MyHttpService.post("schedule/getChildrenApproveList.do", params, handler);
    }

    @Override
    public void getMatterSonList(int page, String id,
                                 MyJsonHttpResponseHandler handler) {
        RequestParams params=new RequestParams();
        insertParams("userName",params,LoginInformation.getInstance().getUser().getUserName());
        insertParams("id", params,id);
        insertParams("page",params,""+page);
        MyHttpService.post("schedule/getChildrenMatterList.do", params, handler);
    }

    @Override
    public void getMatterTargetList(int page, String id,
                                    MyJsonHttpResponseHandler handler) {
        RequestParams params=new RequestParams();
        insertParams("userName",params,LoginInformation.getInstance().getUser().getUserName());
        insertParams("id", params,id);
        insertParams("page",params,""+page);
        MyHttpService.post("schedule/getMatterTargetList.do", params, handler);
    }

    @Override
    public void setMatterIsApprove(String matterid, int isApprove,
                                   MyJsonHttpResponseHandler handler) {
        RequestParams params=new RequestParams();
        insertParams("userName",params,LoginInformation.getInstance().getUser().getUserName());
        insertParams("matterId", params,matterid);
        insertParams("isApprove", params,isApprove+"");
        MyHttpService.post("schedule/setMatterIsApprove.shtml", params, handler);
    }

    @Override
    public void saveExamine(ScheduleExamineEntity entity, MyJsonHttpResponseHandler handler) {
        RequestParams params=new RequestParams();
        insertParams("userName",params, LoginInformation.getInstance().getUser().getUserName());
        insertParams("approveTitle", params,entity.getApproveTitle());//标题
        insertParams("approveType", params,entity.getApproveType());//审批类型
        insertParams("parentId", params,entity.getParentId());//父ID
        insertParams("approveContent", params,entity.getApproveContent());//内容
        insertParams("copyUserNames", params,entity.getCopyUserNames());//抄送人
        insertParams("icon", params,entity.getIcon());//icon
        insertParams("fileAttach", params,entity.getFileAttach());//路径
        insertParams("approveDetail", params,entity.getApproveDetail());//详情

        insertParams("flowIds", params,entity.getFlowIds());//流程ids
        insertParams("dispatchPositionLists", params, JSON.toJSONString(entity.getDispatchPositionList()));
        insertParams("handlePositionLists", params,JSON.toJSONString(entity.getHandlePositionList()));

        insertParams("flowIds", params,entity.getFlowIds());//流程ids
        insertParams("isEnd", params,entity.getIsEnd());

        insertParams("companyId", params,Setting.getMyAppSpWithCompany());//公司ID

        insertParams("contentJson", params,entity.getContentJson());
        params.put("objectJson", entity.getObjectJson());
        params.put("mathJson", entity.getMathJson());
        insertParams("bingValue", params,entity.getBingValue());

        //新版保存流程
        MyHttpService.post("schedule/saveApproveNew.do", params, handler);
    }

}
