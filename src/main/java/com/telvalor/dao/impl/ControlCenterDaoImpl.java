/*
 * Turns each control-center operation of the interface into a form-encoded POST. Every method
 * builds a fresh RequestParams from the bean or ids it receives, the logged-in user from
 * LoginInformation and the current company from the application's SharedPreferences. It then
 * passes the params, a relative endpoint path and the caller's handler to MyHttpService.post, and
 * returns without reading any reply, which reaches the handler. The only state the methods share
 * is the pair of preference keys held in the fields, so every company-scoped request uses
 * whichever company id was last stored under them. Many list queries repeat the same encodings,
 * such as isSystem -1 becoming an empty value and objectJson being wrapped as an id fragment.
 */
package com.telvalor.dao.impl;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.telvalor.base.Setting;
import com.telvalor.bean.UinBindProcess;
import com.telvalor.bean.UinCommandType;
import com.telvalor.bean.UinCompanyTeam;
import com.telvalor.bean.UinDataManage;
import com.telvalor.bean.UinDynamicForm;
import com.telvalor.bean.UinFlow;
import com.telvalor.bean.UinFlowControl;
import com.telvalor.bean.UinFlowMatter;
import com.telvalor.bean.UinFlowPosition;
import com.telvalor.bean.UinFlowProduce;
import com.telvalor.bean.UinFlowProduct;
import com.telvalor.bean.UinFlowServe;
import com.telvalor.bean.UinRegime;
import com.telvalor.dao.interfaces.IControlCenterDao;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.model.UinCompany;
import com.yc.everydaymeeting.utils.Sys;

/**
 * Inherits the insertParams helper from BaseDaoImpl, and most methods mix it with direct
 * RequestParams.put calls. Keys written with put do not pass through the helper, so before moving
 * a key from one style to the other, check what the helper does with that value.
 */
public class ControlCenterDaoImpl extends BaseDaoImpl implements IControlCenterDao{
    /**
     * Preference key for the current company's name; for a user named u01 it is
     * "u01_current_company_name". savePosition, getDynamicformList and saveDynamicForm compare the
     * stored value with "私人" to decide whether companyId is sent. The key is built once, when the
     * object is created, by dereferencing getUser(), so a user must already be logged in then, and
     * a later login does not change the key this instance reads.
     */
    String spStr = LoginInformation.getInstance().getUser().getUserName() + "_current_company_name";
    /**
     * Preference key for the current company's id, e.g. "u01_current_company_id". Most methods
     * read it with the default "0", so a user with no stored company sends companyId "0". Like
     * spStr, it is fixed when the object is created.
     */
    String spId = LoginInformation.getInstance().getUser().getUserName() + "_current_company_id";

    /**
     * 保存事务/属性，包括增加和修改
     *
     */
    @Override
    public void saveControlMatter(UinFlowMatter matter,
                                           MyJsonHttpResponseHandler handler) {
        // A single request serves both adding and editing a matter: the bean's id goes out with
        // every other field, and nothing here branches on it.
        RequestParams params = new RequestParams();
        insertParams("id", params, matter.getId());
        insertParams("matterName", params, matter.getMatterName());
        insertParams("type", params, matter.getType());
        insertParams("parentType", params, matter.getParentType());
        insertParams("matterDesc", params, matter.getMatterDesc());
        insertParams("isPublic", params, matter.getIsPublic());
        insertParams("filePath", params, matter.getFilePath());
        insertParams("positionId", params, matter.getPositionId());
        insertParams("adminUserNames", params, matter.getAdminUserNames());
        insertParams("isCharge", params, matter.getIsCharge());
        insertParams("contentJson", params, matter.getContentJson());
        insertParams("objectJson", params, matter.getObjectJson());
        insertParams("mathJson", params, matter.getMathJson());
        insertParams("tradeIds", params, matter.getTradeIds());
        insertParams("time", params, matter.getTime());
        insertParams("unit", params, matter.getUnit());
        insertParams("itId", params, matter.getItId());
        // isSystem uses -1 to mean "not set": -1 becomes an empty string and any other value its
        // decimal text, e.g. 0 becomes "0" and 1 becomes "1". Most of the save and list methods
        // below repeat this mapping.
        insertParams("isSystem", params, matter.getIsSystem() == -1 ? "" : matter.getIsSystem() + "");
        insertParams("isNeedApprove", params, matter.getIsNeedApprove());
        insertParams("formIds", params, matter.getFormIds());//绑定表单id
        insertParams("jsonRest", params, matter.getJsonRest());
        // userName and companyId are taken from the session and the preferences, not from the
        // bean, so the matter is always saved under the logged-in user and under the company id
        // stored under spId, or "0" if none is stored.
        insertParams("userName", params,
                LoginInformation.getInstance().getUser().getUserName());
        insertParams("companyId", params,
                MyApplication.getInstance().getSP().getString(spId, "0"));
        insertParams("teamIds", params, matter.getTeamIds());//绑定部门id
        insertParams("handleType", params, matter.getHandleType() + "");//立项为1，执行为2
        insertParams("handleFlowId", params, matter.getHandleFlowId());//绑定立项、执行
        // The path is relative and is handed unchanged to MyHttpService.post together with the
        // caller's handler.
        String url = "flow/saveFlowMatter.do";
        MyHttpService.post(url, params, handler);
    }

    /**
     * 获取事务/属性
     *
     */
    @Override
    public void getCenterMatterList(UinFlowMatter matter, int page,
                                            MyJsonHttpResponseHandler handler) {
        // Paged search. page is sent as its decimal text, e.g. page 2 becomes "2". currentUserName
        // comes from the bean here, not from the session.
        RequestParams params = new RequestParams();
        insertParams("page", params, page + "");
        insertParams("currentUserName", params, matter.getCurrentUserName());
        insertParams("companyId", params,
                MyApplication.getInstance().getSP().getString(spId, "0"));
        // The name and parent type filters go through Sys.isCheckNull before insertion, so both
        // keys are always added in some form.
        insertParams("matterName", params, Sys.isCheckNull(matter.getMatterName()));
        insertParams("parentType", params, Sys.isCheckNull(matter.getParentType()));
        insertParams("isSystem", params,
                matter.getIsSystem() == -1 ? "" : matter.getIsSystem() + "");
        // objectJson is added only when Sys.isNotNull accepts it, and then as a JSON fragment
        // rather than the raw value: an objectJson of 15 goes out as "id":15, including the
        // trailing comma.
        if (Sys.isNotNull(matter.getObjectJson())) {
            insertParams("objectJson", params, "\"id\":" + matter.getObjectJson() + ",");
        }
        // teamIds is likewise conditional, so a filter that Sys.isNotNull rejects leaves the key
        // out of the request entirely.
        if (Sys.isNotNull(matter.getTeamIds())) {
            insertParams("teamIds", params, matter.getTeamIds());
        }
        String url = "flow/searchFlowMatterList.do";
        MyHttpService.post(url, params, handler);
    }

    /**
     * 获取业务事项（流程）
     *
     */
    @Override
    public void getResumeBindMatterList(UinBindProcess uinBindProcess, int page,
                                            MyJsonHttpResponseHandler handler) {

        // Paged by page number and scoped to the company stored under spId, which defaults to "0".
        RequestParams params = new RequestParams();
        insertParams("page", params, page + "");
        insertParams("companyId", params,
                MyApplication.getInstance().getSP().getString(spId, "0"));
        String url = "flow/getResumeBindMatterList.do";
        MyHttpService.post(url, params, handler);
    }

    /**
     * 获取事务/属性,用于指令,目标创建时获取
     *
     */
    @Override
    public void getCenterTargetMatterList(UinFlowMatter matter, int page,
                                                  MyJsonHttpResponseHandler handler) {
        // Uses the same filters as getCenterMatterList plus the matter id, but posts to a separate
        // endpoint that returns matters for command and target creation.
        RequestParams params = new RequestParams();
        insertParams("page", params, page + "");
        // The id is forced to text with + "", so whatever getId returns is sent in its string
        // form.
        insertParams("id", params, matter.getId() + "");
        insertParams("currentUserName", params, matter.getCurrentUserName());
        insertParams("companyId", params,
                MyApplication.getInstance().getSP().getString(spId, "0"));
        insertParams("matterName", params, Sys.isCheckNull(matter.getMatterName()));
        insertParams("parentType", params, Sys.isCheckNull(matter.getParentType()));
        insertParams("isSystem", params,
                matter.getIsSystem() == -1 ? "" : matter.getIsSystem() + "");
        // Same id-fragment wrapping as in getCenterMatterList, e.g. an objectJson of 7 becomes
        // "id":7, and the key is left out when Sys.isNotNull rejects the value.
        if (Sys.isNotNull(matter.getObjectJson())) {
            insertParams("objectJson", params, "\"id\":" + matter.getObjectJson() + ",");
        }
        if (Sys.isNotNull(matter.getTeamIds())) {
            insertParams("teamIds", params, matter.getTeamIds());
        }

        String url = "flow/getCenterTargetMatterList.do";
        MyHttpService.post(url, params, handler);
    }


    /**
     * 保存角色，包括增加和修改
     *
     */
    @Override
    public void saveControl(UinFlowControl control,
                            MyJsonHttpResponseHandler handler) {
        // Builds the save request for a role or control. As with matters, one endpoint covers both
        // add and edit, and the user and company come from the session and spId rather than from
        // the bean.
        RequestParams params = new RequestParams();
        insertParams("id", params, control.getId());
        insertParams("controlName", params, control.getControlName());
        insertParams("controlDesc", params, control.getControlDesc());
        insertParams("matterId", params, control.getMatterId());
        insertParams("controlType", params, control.getControlType());
        insertParams("parentType", params, control.getParentType());
        insertParams("isPublic", params, control.getIsPublic());
        insertParams("filePath", params, control.getFilePath());
        insertParams("positionId", params, control.getPositionId());
        insertParams("adminUserNames", params, control.getAdminUserNames());
        insertParams("userIds", params, control.getUserIds());
        insertParams("isCharge", params, control.getIsCharge());
        insertParams("userName", params,
                LoginInformation.getInstance().getUser().getUserName());
        // The company id is read fresh from the preferences on each call, so switching the stored
        // company between calls changes where the next save goes.
        insertParams("companyId", params,
                MyApplication.getInstance().getSP().getString(spId, "0"));
        insertParams("contentJson", params, control.getContentJson());

        insertParams("objectJson", params, control.getObjectJson());
        insertParams("mathJson", params, control.getMathJson());
        insertParams("tradeIds", params, control.getTradeIds());
        //绑定的表单id
        insertParams("formIds", params, control.getFormIds());
        //是否要否决权
        insertParams("veto", params,control.getVeto() + "");
        //多少比例必须通过
        insertParams("ratio", params,control.getRatio() + "");
        //处理岗位
        insertParams("handlePositionId", params,control.getHandlePositionId());
        //分派岗位
        insertParams("dispatchPositionId", params, control.getDispatchPositionId());
        //流程处理模式 0代表不能退回修改，1可以退回修改
        insertParams("controlMode", params, control.getControlMode()+"");
        // The veto, ratio and controlMode values above are converted with + "", so each is sent as
        // its text form, e.g. a ratio of 60 becomes "60".
        insertParams("jsonRest", params, control.getJsonRest());
        // Same -1-to-empty mapping for isSystem as in saveControlMatter.
        insertParams("isSystem", params,
                control.getIsSystem() == -1 ? "" : control.getIsSystem() + "");
        // teamIds is always included here, unlike getCenterMatterList, which adds it only when
        // Sys.isNotNull accepts it.
        insertParams("teamIds", params, control.getTeamIds());
        String url = "flow/saveFlowControl.do";
        MyHttpService.post(url, params, handler);
    }

    /**
     * 获取角色数据
     *
     */
    @Override
    public void getCenterControlList(UinFlowControl control, int page,
                                             MyJsonHttpResponseHandler handler) {
        // Paged list of controls filtered by name, parent type, objectJson, isSystem and teams.
        RequestParams params = new RequestParams();
        params.put("page", page + "");
        // companyId here comes from Setting.getMyAppSpWithCompany instead of a direct read of
        // spId. If those two sources ever hold different values, this list and saveControl address
        // different companies.
        params.put("companyId", Setting.getMyAppSpWithCompany());
        insertParams("currentUserName", params, control.getCurrentUserName());
        // controlName and parentType go through Sys.isCheckNull and are written with put, the same
        // pre-processing the matter search applies to its name and parent type.
        params.put("controlName", Sys.isCheckNull(control.getControlName()));
        params.put("parentType", Sys.isCheckNull(control.getParentType()));
        // objectJson is added only when Sys.isNotNull accepts it, wrapped as an id fragment, e.g.
        // 3 becomes "id":3,.
        if (Sys.isNotNull(control.getObjectJson())) {
            insertParams("objectJson", params, "\"id\":" + control.getObjectJson() + ",");
        }
        insertParams("isSystem", params,
                control.getIsSystem() == -1 ? "" : control.getIsSystem() + "");
        // teamIds is sent unconditionally in this list query.
        insertParams("teamIds", params, control.getTeamIds());
        String url = "flow/searchFlowControlList.do";
        MyHttpService.post(url, params, handler);
    }

    /**
     * 保存公司，包括增加和修改
     *
     */
    @Override
    public void saveCompany(UinCompany company,
                            MyJsonHttpResponseHandler handler) {
        // Creates or updates a company on a .shtml endpoint, unlike the .do endpoints used
        // elsewhere in this class. The company id comes from the bean, not from spId, so this can
        // target any company the caller passes, not only the current one.
        RequestParams params = new RequestParams();
        insertParams("companyId", params, company.getCompanyId());
        insertParams("companyName", params, company.getCompanyName());
        insertParams("address", params, company.getAddress());
        insertParams("logoUrl", params, company.getLogoUrl());
        insertParams("companySign", params, company.getCompanySign());
        insertParams("companyKey", params, company.getCompanykey());
        insertParams("companyType", params, company.getCompanyType());
        insertParams("linkMan", params, company.getLinkMan());
        insertParams("linkTel", params, company.getLinkTel());
        insertParams("url", params, company.getUrl());
        // createName and dutyId both come from LoginInformation (the user's name and id), so
        // neither can be set through the bean.
        insertParams("createName", params,
                LoginInformation.getInstance().getUser().getUserName());
        insertParams("dutyId", params,
                LoginInformation.getInstance().getUser().getId());

        // Keywords and labels are copied from the bean as they are, with no pre-processing.
        insertParams("keywords", params, company.getKeywords());
        insertParams("companyLabels", params, company.getCompanyLabels());

        // The block from here to isApprove is copied from the bean field by field in the same
        // request as the profile fields above, so one save updates both groups.
        insertParams("authCompanyName", params, company.getAuthCompanyName());
        insertParams("authCompanyType", params, company.getAuthCompanyType());
        insertParams("realName", params, company.getRealName());
        insertParams("idCard", params, company.getIdCard());
        insertParams("businessLicense", params, company.getBusinessLicense());
        insertParams("regMoney", params, company.getRegMoney());
        insertParams("companyCode", params, company.getCompanyCode());
        insertParams("delegateLogo", params, company.getDelegateLogo());
        insertParams("isApprove", params, company.getIsApprove());

        insertParams("personNum", params, company.getPersonNum());
        insertParams("userNames", params, company.getUserNames());
        insertParams("adminUserNames", params, company.getUserNames());
        insertParams("tradeIds", params, company.getTradeIds());
        insertParams("industry", params, company.getIndustry());
        insertParams("latLng", params, company.getLatLng());

        // No companyId is read from the preferences in this method; the request depends only on
        // the bean and the logged-in user.
        String url = "company/createCompany.shtml";
        MyHttpService.post(url, params, handler);
    }

    /**
     * 获取公司数据
     *
     */
    @Override
    public void getCompanyList(UinCompany company, int page,
                                       MyJsonHttpResponseHandler handler) {
        // Both dutyId and userId carry the logged-in user's id. companyName, passed through
        // Sys.isCheckNull, is the only value taken from the bean, and the stored current company
        // is not read.
        RequestParams params = new RequestParams();
        params.put("page", page + "");
        params.put("dutyId",
                LoginInformation.getInstance().getUser().getId());
        params.put("userId",
                LoginInformation.getInstance().getUser().getId());

        params.put("companyName", Sys.isCheckNull(company.getCompanyName()));

        String url = "company/getCompanys.shtml";
        MyHttpService.post(url, params, handler);
    }

    /**
     * 获取公司列表
     *
     */
    @Override
    public void getMyJoinCompanys(UinCompany company, int page,
                                          String userType,
                                          MyJsonHttpResponseHandler handler) {
        // Same user keys as getCompanyList but on a user endpoint, with the caller's userType sent
        // as type. page goes through insertParams here while companyName uses put.
        RequestParams params = new RequestParams();
        insertParams("page", params, page + "");
        insertParams("dutyId", params,
                LoginInformation.getInstance().getUser().getId());
        insertParams("userId", params,
                LoginInformation.getInstance().getUser().getId());
        insertParams("type", params,
                userType);
        params.put("companyName", Sys.isCheckNull(company.getCompanyName()));
        String url = "user/myJoinCompanys.do";
        MyHttpService.post(url, params, handler);
    }

    /**
     * 设置主营单位
     *
     */
    @Override
    public void setMainCompany(String companyId,
                                       MyJsonHttpResponseHandler handler) {
        // Sends the given company id with the logged-in user's id. This method does not write the
        // spId preference itself, so the company the other methods use stays whatever was stored
        // before.
        RequestParams params = new RequestParams();
        insertParams("companyId", params, companyId);
        insertParams("userId", params,
                LoginInformation.getInstance().getUser().getId());
        String url = "user/setMyImportantCompany.do";
        MyHttpService.post(url, params, handler);
    }

    /**
     * 获取团队
     *
     */
    @Override
    public void getTeamList(UinCompanyTeam team, int page,
                                    MyJsonHttpResponseHandler handler) {
        // Team query whose endpoint depends on the bean's userType. page is inserted through the
        // helper, while the session user name, the company from Setting.getMyAppSpWithCompany, and
        // the bean's parentId and teamName are put directly.
        RequestParams params = new RequestParams();
        insertParams("page", params, page + "");
        params.put("userName",
                LoginInformation.getInstance().getUser().getUserName());
        params.put("companyId",
                Setting.getMyAppSpWithCompany());
        params.put("parentId", team.getParentId());
        params.put("teamName", team.getTeamName());
        // userType "2" selects the admin team list and any other value the first-level list, e.g.
        // "1" goes to company/getFirstTeamList.do. equals is called on getUserType(), so a null
        // userType throws NullPointerException before any request is sent.
        if (team.getUserType().equals("2")) {
            String url = "/company/getIsAdminTeamList.do";
            MyHttpService.post(url, params, handler);
        } else {
            String url2 = "company/getFirstTeamList.do";
            MyHttpService.post(url2, params, handler);
        }

    }

    /**
     * 获取未入团队
     *
     */
    @Override
    public void getMyNotJoinTeamList(UinCompanyTeam team, int page,
                                             MyJsonHttpResponseHandler handler) {
        // Same parameters as getTeamList but with a single endpoint and no userType branch, so the
        // bean's userType is not read here.
        RequestParams params = new RequestParams();
        insertParams("page", params, page + "");
        params.put("userName",
                LoginInformation.getInstance().getUser().getUserName());
        params.put("companyId",
                Setting.getMyAppSpWithCompany());
        params.put("parentId", team.getParentId());
        params.put("teamName", team.getTeamName());
        String url2 = "company/getMyNotJoinTeamList.do";
        MyHttpService.post(url2, params, handler);
    }

    /**
     * 增加团队
     *
     */
    @Override
    public void saveTeam(UinCompanyTeam team,
                         MyJsonHttpResponseHandler handler) {
        // Team add or edit. companyId always comes from spId, and the bean's id is sent along with
        // the other fields.
        RequestParams params = new RequestParams();
        insertParams("teamName", params, team.getTeamName());
        insertParams("teamLogo", params, team.getTeamLogo());
        insertParams("parentId", params, team.getParentId());
        insertParams("teamType", params, team.getTeamType());
        insertParams("companyId", params,
                MyApplication.getInstance().getSP().getString(spId, "0"));
        insertParams("isOnline", params, team.getIsOnline());
        insertParams("roomId", params, team.getRoomId());

        insertParams("teamAdminMembers", params, team.getTeamAdminMembers());
        insertParams("teamDesc", params, team.getTeamDesc());
        insertParams("teamMembers", params, team.getTeamMembers());
        // userName comes from the bean here, unlike most save methods in this class, which take it
        // from the session.
        insertParams("userName", params, team.getUserName());
        insertParams("dutyUserIds", params, team.getDutyUserIds());
        insertParams("id", params, team.getId());
        String url = "company/createCompanyTeam.do";
        MyHttpService.post(url, params, handler);
    }

    /**
     * 删除团队
     *
     */
    @Override
    public void deleteTeam(String teamId,
                           MyJsonHttpResponseHandler handler) {
        // Only the team id is sent; unlike most delete methods here, no user name or company id is
        // added.
        RequestParams params = new RequestParams();
        insertParams("teamId", params, teamId);
        String url = "company/deleteCompanyTeam.do";
        MyHttpService.post(url, params, handler);
    }

    /**
     * 保存指令类型
     *
     */
    @Override
    public void saveGoalType(UinCommandType type,
                             MyJsonHttpResponseHandler handler) {
        // Saves a command type. The caller supplies the type fields and the session and
        // preferences supply the user and company.
        RequestParams params = new RequestParams();
        insertParams("userName", params,
                LoginInformation.getInstance().getUser().getUserName());
        insertParams("parentId", params, type.getParentId());

        insertParams("content", params, type.getContent());

        insertParams("parentName", params, type.getParentName());
        insertParams("type", params, type.getType());
        insertParams("companyId", params, type.getCompanyId());
        insertParams("typeName", params, type.getTypeName());
        insertParams("keyResultJson", params, type.getKeyResultJson());
        insertParams("id", params, type.getId());
        // flowIds is written with put directly instead of through insertParams.
        params.put("flowIds", type.getFlowIds());
        insertParams("isCharge", params, type.getIsCharge());
        insertParams("adminUserNames", params, type.getAdminUserNames());
        insertParams("isPublic", params, type.getIsPublic());
        insertParams("tradeIds", params, type.getTradeIds());

        insertParams("contentJson", params, type.getContentJson());
        insertParams("objectJson", params, type.getObjectJson());
        insertParams("mathJson", params, type.getMathJson());

        // The session user name and the company stored under spId are inserted here after the bean
        // fields.
        insertParams("userName", params,
                LoginInformation.getInstance().getUser().getUserName());
        insertParams("companyId", params,
                MyApplication.getInstance().getSP().getString(spId, "0"));
        insertParams("formIds", params, type.getFormIds());
        insertParams("isSystem", params,
                type.getIsSystem() == -1 ? "" : type.getIsSystem() + "");
        insertParams("isExamine", params, type.getIsExamine() + ""); //是否需要走审批（根据执行目标）

        //是否要绑定奖励制度 是否要去创建目标奖
        insertParams("isReward", params, type.getIsReward() + "");

        //频率时间
        insertParams("circle", params, type.getCircle()+"");
        // teamIds is concatenated with "", so the value is always sent as text, and a null teamIds
        // is sent as the text "null".
        insertParams("teamIds", params, type.getTeamIds()+"");

        // Both adding and updating go through this one endpoint.
        String url = "flow/saveOrUpdateCommandType.do";

        MyHttpService.post(url, params, handler);
    }

    /**
     * 获取指令类型
     *
     */
    @Override
    public void getCommandTypeList(UinCommandType type, int page,
                                           MyJsonHttpResponseHandler handler) {
        // Paged list of command types filtered by type, name, parent, objectJson, isSystem and
        // teams.
        RequestParams params = new RequestParams();
        insertParams("type", params, type.getType());
        insertParams("typeName", params, type.getTypeName());
        insertParams("parentId", params, type.getParentId());

        //字典的属性
        if (Sys.isNotNull(type.getObjectJson())) {
            // objectJson is added only when Sys.isNotNull accepts it, wrapped as an id fragment,
            // e.g. 9 becomes "id":9,.
            insertParams("objectJson", params, "\"id\":" + type.getObjectJson() + ",");
        }
        insertParams("page", params, page + "");
        insertParams("companyId", params,
                MyApplication.getInstance().getSP().getString(spId, "0"));
        insertParams("page", params, page + "");
        insertParams("isSystem", params, type.getIsSystem() == -1 ? "" : type.getIsSystem() + "");
        // currentUserName comes from the bean, and teamIds is inserted whatever its value.
        insertParams("currentUserName", params, type.getCurrentUserName());
        insertParams("teamIds", params, type.getTeamIds());

        String url = "flow/getCommandTypeList.do";
        MyHttpService.post(url, params, handler);
    }

    /**
     * 获取组织列表
     *
     */
    @Override
    public void getCenterPositionList(UinFlowPosition position, int page,
                                              MyJsonHttpResponseHandler handler) {
        // Paged position list. positionName goes through Sys.isCheckNull and is put directly,
        // while the parent type, public flag and user go through insertParams.
        RequestParams params = new RequestParams();
        params.put("page", page + "");
        params.put("positionName",
                Sys.isCheckNull(position.getPositionName()));
        insertParams("parentType", params, position.getParentType());// 关联类型
        insertParams("currentUserName", params, position.getCurrentUserName());
        insertParams("isPublic", params, position.getIsPublic());
        // isSystem uses the -1-to-empty mapping.
        insertParams("isSystem", params, position.getIsSystem() == -1 ? "" : position.getIsSystem() + "");
        params.put("companyId",
                MyApplication.getInstance().getSP().getString(spId, "0"));
        // teamIds is put directly and always included.
        params.put("teamIds", position.getTeamIds());
        String url = "flow/searchFlowPositionList.do";
        MyHttpService.post(url, params, handler);
    }

    /**
     * 获取产品列表
     *
     */
    @Override
    public void getCenterProductList(UinFlowProduct product, int page,
                                             MyJsonHttpResponseHandler handler) {
        // The product, data, produce and serve lists below share this exact parameter set: page,
        // name, parentId, companyId, userName and isSystem. They differ only in endpoint and bean
        // type, so a change to one usually belongs in all four.
        RequestParams params = new RequestParams();
        // The logged-in user is read once into a local and reused for userName.
        SysUserModel user = LoginInformation.getInstance().getUser();
        params.put("page", page + "");
        params.put("name", product.getName());
        // parentId is turned into text before Sys.isCheckNull sees it, e.g. a parentId of 0
        // becomes "0".
        params.put("parentId", Sys.isCheckNull(product.getParentId() + ""));
        params.put("companyId",
                MyApplication.getInstance().getSP().getString(spId, "0"));
        params.put("userName", user.getUserName());
        // isSystem uses the -1-to-empty mapping, written with put.
        params.put("isSystem", product.getIsSystem() == -1 ? "" : product.getIsSystem() + "");
        String url = "flowProduct/getList.do";
        MyHttpService.post(url, params, handler);
    }

    /**
     * 获取数据列表
     *
     */
    @Override
    public void getCenterDataList(UinDataManage manage, int page,
                                          MyJsonHttpResponseHandler handler) {
        // Same parameter set as getCenterProductList, posted to the data endpoint.
        RequestParams params = new RequestParams();
        SysUserModel user = LoginInformation.getInstance().getUser();
        params.put("page", page + "");
        params.put("name", manage.getName());
        params.put("parentId", Sys.isCheckNull(manage.getParentId() + ""));
        params.put("companyId",
                MyApplication.getInstance().getSP().getString(spId, "0"));
        params.put("userName", user.getUserName());
        params.put("isSystem", manage.getIsSystem() == -1 ? "" : manage.getIsSystem() + "");
        String url = "flowData/getList.do";
        MyHttpService.post(url, params, handler);
    }

    /**
     * 获取生产列表
     *
     */
    @Override
    public void getCenterProduceList(UinFlowProduce produce, int page,
                                             MyJsonHttpResponseHandler handler) {

        // Same parameter set as getCenterProductList, posted to the produce endpoint.
        RequestParams params = new RequestParams();
        SysUserModel user = LoginInformation.getInstance().getUser();
        params.put("page", page + "");
        params.put("name", produce.getName());
        params.put("parentId", Sys.isCheckNull(produce.getParentId() + ""));
        params.put("companyId",
                MyApplication.getInstance().getSP().getString(spId, "0"));
        params.put("userName", user.getUserName());
        params.put("isSystem", produce.getIsSystem() == -1 ? "" : produce.getIsSystem() + "");
        String url = "flowProduce/getList.do";
        MyHttpService.post(url, params, handler);
    }

    /**
     * 获取服务列表
     *
     */
    @Override
    public void getCenterServeList(UinFlowServe serve, int page,
                                           MyJsonHttpResponseHandler handler) {

        // Same parameter set as getCenterProductList, posted to the service endpoint.
        RequestParams params = new RequestParams();
        SysUserModel user = LoginInformation.getInstance().getUser();
        params.put("page", page + "");
        params.put("name", serve.getName());
        params.put("parentId", Sys.isCheckNull(serve.getParentId() + ""));
        params.put("companyId",
                MyApplication.getInstance().getSP().getString(spId, "0"));
        params.put("userName", user.getUserName());
        params.put("isSystem", serve.getIsSystem() == -1 ? "" : serve.getIsSystem() + "");
        String url = "flowService/getList.do";
        MyHttpService.post(url, params, handler);
    }

    /**
     * 可导入角色列表
     *
     */
    @Override
    public void searchImportFlowPositionList(UinFlowPosition position,
                                                     int page, MyJsonHttpResponseHandler handler) {
        // Lists positions that can be imported. Like the other import searches, it sends isSystem
        // without the -1 mapping.
        RequestParams params = new RequestParams();
        params.put("page", page + "");
        params.put("positionName", Sys.isCheckNull(position.getPositionName()));
        // isPublic goes through Sys.isCheckNull here, while savePosition sends it as text with +
        // "".
        params.put("isPublic", Sys.isCheckNull(position.getIsPublic()));
        insertParams("parentType", params, position.getParentType());
        insertParams("currentUserName", params,
                position.getCurrentUserName());
        // Both currentUserName (from the bean) and userName (from the session) are sent.
        insertParams("userName", params,
                LoginInformation.getInstance().getUser().getUserName());
        params.put("companyId", MyApplication.getInstance().getSP()
                .getString(spId, "0"));
        // No -1 mapping here, so an isSystem of -1 goes out as "-1" rather than as an empty value.
        insertParams("isSystem", params, position.getIsSystem() + "");
        String url = "flow/searchImportFlowPositionList.do";
        MyHttpService.post(url, params, handler);
    }

    /**
     * 可导入事项列表
     *
     */
    @Override
    public void searchImportFlowMatterList(UinFlowMatter matter, int page,
                                                   MyJsonHttpResponseHandler handler) {
        // Both user keys come from the session here. Of the bean, only matterName and isSystem are
        // read.
        RequestParams params = new RequestParams();
        insertParams("page", params, page + "");
        insertParams("currentUserName", params,
                LoginInformation.getInstance().getUser().getUserName());
        insertParams("userName", params,
                LoginInformation.getInstance().getUser().getUserName());
        insertParams("companyId", params, MyApplication.getInstance().getSP()
                .getString(spId, "0"));
        insertParams("matterName", params,
                Sys.isCheckNull(matter.getMatterName()));
        // isSystem is sent as its plain text, -1 included.
        insertParams("isSystem", params, matter.getIsSystem() + "");
        String url = "flow/searchImportFlowMatterList.do";
        MyHttpService.post(url, params, handler);
    }

    /**
     * 可导入业务列表
     *
     */
    @Override
    public void searchImportFlowControlList(UinFlowControl control,
                                                    int page, MyJsonHttpResponseHandler handler) {
        // Both user keys come from the session. Of the bean, only controlName and isSystem are
        // read.
        RequestParams params = new RequestParams();
        params.put("page", page + "");
        params.put("companyId", MyApplication.getInstance().getSP()
                .getString(spId, "0"));
        insertParams("userName", params,
                LoginInformation.getInstance().getUser().getUserName());
        insertParams("currentUserName", params,
                LoginInformation.getInstance().getUser().getUserName());
        params.put("controlName",
                Sys.isCheckNull(control.getControlName()));
        params.put("controlName", Sys.isCheckNull(control.getControlName()));
        // isSystem is sent as its plain text, without the -1 mapping.
        insertParams("isSystem", params, control.getIsSystem() + "");
        String url = "flow/searchImportFlowControlList.do";
        MyHttpService.post(url, params, handler);
    }

    /**
     * 可导入制度列表
     *
     */
    @Override
    public void searchImportUinRegimelList(UinRegime regime, int page,
                                                   MyJsonHttpResponseHandler handler) {
        // isPublic is fixed to "0", and the bean's isSystem is the only value taken from it, sent
        // without the -1 mapping.
        RequestParams params = new RequestParams();
        params.put("page", page + "");
        params.put("isPublic", String.valueOf(0));
        params.put("companyId", MyApplication.getInstance().getSP()
                .getString(spId, "0"));
        params.put("isSystem", regime.getIsSystem() + "");
        String url = "regime/getSearchRegimeLists.do";
        MyHttpService.post(url, params, handler);
    }

    /**
     * 保存角色
     *
     */
    @Override
    public void savePosition(UinFlowPosition position,
                             MyJsonHttpResponseHandler handler) {
        // Saves a position. companyId is the one key sent conditionally, depending on the stored
        // company name.
        RequestParams params = new RequestParams();
        insertParams("id", params, position.getId());
        insertParams("positionName", params, position.getPositionName());
        params.put("userName",
                LoginInformation.getInstance().getUser().getUserName());
        // 当前单位为私人时不传单位id
        if (!MyApplication.getInstance().getSP()
                .getString(spStr, "指挥中心")
                .equals("私人")) {
            // When nothing is stored under spStr, the default "指挥中心" is not "私人", so companyId is
            // still sent and itself defaults to "0". Only a stored name of exactly "私人" leaves the
            // key out.
            params.put("companyId", MyApplication.getInstance().getSP()
                    .getString(spId, "0"));
        }
        insertParams("parentType", params, position.getParentType());

        insertParams("type", params, position.getType());
        insertParams("positionDesc", params, position.getPositionDesc());
        // isPublic and isCharge are turned into text with + "" here, while saveControlMatter and
        // saveControl pass them to insertParams unchanged.
        insertParams("isPublic", params, position.getIsPublic() + "");
        insertParams("isCharge", params, position.getIsCharge() + "");
        insertParams("filePath", params, position.getFilePath());
        insertParams("userIds", params, position.getUserIds());
        insertParams("adminUserNames", params, position.getAdminUserNames());

        insertParams("contentJson", params, position.getContentJson());
        insertParams("tradeIds", params, position.getTradeIds());
        insertParams("itId", params, position.getItId());
        insertParams("teamIds", params, position.getTeamIds());
        // isSystem uses the -1-to-empty mapping.
        insertParams("isSystem", params, position.getIsSystem() == -1 ? "" : position.getIsSystem()+"");

        String url = "flow/saveFlowPosition.do";
        MyHttpService.post(url, params, handler);
    }

    /**
     * 可导入流程列表
     *
     */
    @Override
    public void searchImportFlowList(UinFlow flow, int page,
                                             MyJsonHttpResponseHandler handler) {
        // Import search for flows. flowName and flowIn come from the bean, both user keys from the
        // session, and isSystem is sent without the -1 mapping.
        RequestParams params = new RequestParams();
        insertParams("page", params, page + "");
        insertParams("flowName", params, flow.getFlowName());
        insertParams("flowIn", params, flow.getFlowIn());
        insertParams("currentUserName", params,
                LoginInformation.getInstance().getUser().getUserName());
        insertParams("userName", params,
                LoginInformation.getInstance().getUser().getUserName());
        insertParams("companyId", params, MyApplication.getInstance().getSP()
                .getString(spId, "0"));
        insertParams("isSystem", params, flow.getIsSystem() + "");
        String url = "flow/searchImportFlowList.do";
        MyHttpService.post(url, params, handler);
    }

    /**
     * 可导入指令类型列表
     *
     */
    @Override
    public void searchImportCommandTypeList(UinCommandType type, int page,
                                                    MyJsonHttpResponseHandler handler) {
        // Import search for command types. Only typeName and isSystem come from the bean, and
        // isSystem is sent as plain text.
        RequestParams params = new RequestParams();
        insertParams("page", params, page + "");
        insertParams("typeName", params, type.getTypeName());
        insertParams("currentUserName", params,
                LoginInformation.getInstance().getUser().getUserName());
        insertParams("userName", params,
                LoginInformation.getInstance().getUser().getUserName());
        insertParams("companyId", params, MyApplication.getInstance().getSP()
                .getString(spId, "0"));
        insertParams("isSystem", params, type.getIsSystem() + "");
        String url = "flow/searchImportCommandTypeList.do";
        MyHttpService.post(url, params, handler);
    }

    /**
     * 目标中指令所需要负责人
     *
     */
    @Override
    public void getFlowTargetDutyUserList(String commandTypeId,
                                                  MyJsonHttpResponseHandler handler) {
        // Lookup keyed by the command type id and scoped to the session user and the company
        // stored under spId.
        RequestParams params = new RequestParams();
        insertParams("commandTypeId", params, commandTypeId);
        insertParams("userName", params,
                LoginInformation.getInstance().getUser().getUserName());
        insertParams("companyId", params, MyApplication.getInstance().getSP()
                .getString(spId, "0"));
        String url = "flow/getFlowTargetDutyUserList.do";
        MyHttpService.post(url, params, handler);
    }

    /**
     * 删除目标类型
     *
     */
    @Override
    public void deleteCommandType(String typeId,
                                          MyJsonHttpResponseHandler handler) {
        // Like most delete methods here, it adds the stored company id and the session user name
        // to the single id key.
        RequestParams params = new RequestParams();
        insertParams("typeId", params, typeId);
        params.put("companyId", MyApplication.getInstance().getSP()
                .getString(spId, "0"));
        params.put("userName",
                LoginInformation.getInstance().getUser().getUserName());
        String url = "flow/deleteCommandType.do";
        MyHttpService.post(url, params, handler);
    }

    /**
     * 删除制度
     *
     */
    @Override
    public void deleteRegime(String regimeId,
                                     MyJsonHttpResponseHandler handler) {
        // Same three-key delete shape as deleteCommandType, posted to the regime endpoint.
        RequestParams params = new RequestParams();
        insertParams("regimeId", params, regimeId);
        params.put("companyId", MyApplication.getInstance().getSP()
                .getString(spId, "0"));
        params.put("userName",
                LoginInformation.getInstance().getUser().getUserName());
        String url = "regime/deleteRegime.do";
        MyHttpService.post(url, params, handler);
    }

    /**
     * 删除业务
     *
     */
    @Override
    public void deleteControl(String controlId,
                                      MyJsonHttpResponseHandler handler) {
        // Same three-key delete shape, posted to the control endpoint.
        RequestParams params = new RequestParams();
        insertParams("controlId", params, controlId);
        params.put("companyId", MyApplication.getInstance().getSP()
                .getString(spId, "0"));
        params.put("userName",
                LoginInformation.getInstance().getUser().getUserName());
        String url = "flow/deleteFlowControl.do";
        MyHttpService.post(url, params, handler);
    }

    /**
     * 获取流程列表
     *
     */
    @Override
    public void getCenterFlow(UinFlow flow, int page,
                                      MyJsonHttpResponseHandler handler) {
        // companyId comes from Setting.getMyAppSpWithCompany, as in getCenterControlList. isPublic
        // is sent as text, while isSystem uses the -1 mapping.
        RequestParams params = new RequestParams();
        insertParams("page", params, page + "");
        insertParams("flowName", params, flow.getFlowName());
        insertParams("flowIn", params, flow.getFlowIn());
        insertParams("isSystem", params, flow.getIsSystem() == -1 ? "" : flow.getIsSystem()+"");
        insertParams("isPublic", params, flow.getIsPublic()+"");
        insertParams("currentUserName", params, flow.getCurrentUserName());
        params.put("companyId",
                Setting.getMyAppSpWithCompany());
        // teamIds is put directly and always included.
        params.put("teamIds",flow.getTeamIds());
        String url = "flow/searchFlowList.do";
        MyHttpService.post(url, params, handler);
    }

    /**
     * 保存或修改流程
     *
     */
    @Override
    public void saveFlow(UinFlow flow, MyJsonHttpResponseHandler handler) {
        // Saves or updates a flow. Scalar fields go out as separate keys, and the nested control
        // list goes out as one JSON value.
        RequestParams params = new RequestParams();
        insertParams("flowName", params, flow.getFlowName());
        insertParams("flowType", params, flow.getFlowType());

        insertParams("flowDesc", params, flow.getFlowDesc());
        insertParams("flowIn", params, flow.getFlowIn());
        insertParams("filePath", params, flow.getFilePath());
        insertParams("isPublic", params, flow.getIsPublic());
        insertParams("isCharge", params, flow.getIsCharge());
        insertParams("ownerUserName", params, flow.getOwnerUserName());
        insertParams("adminUserNames", params, flow.getAdminUserNames());

        insertParams("tradeIds", params, flow.getTradeIds());
        insertParams("isSystem", params, flow.getIsSystem() == -1 ? "" : flow.getIsSystem()+"");

        // The id travels with the other fields, so the same request serves both add and edit.
        insertParams("id", params, flow.getId());
        insertParams("contentJson", params, flow.getContentJson());
        insertParams("userName", params,
                LoginInformation.getInstance().getUser().getUserName());
        // companyId comes from Setting.getMyAppSpWithCompany here, not from a direct read of spId.
        insertParams("companyId", params,
                Setting.getMyAppSpWithCompany());
        // fastjson serializes the whole control list into one string, so the nested list travels
        // as a single form value instead of as repeated keys.
        insertParams("flowPositionMatterJson", params,
                JSON.toJSONString(flow.getFlowControlList()));
        insertParams("teamIds", params, flow.getTeamIds());
        String url = "flow/saveFlow.do";
        MyHttpService.post(url, params, handler);
    }

    /**
     * 删除流程
     *
     */
    @Override
    public void deleteFlow(String flowId,
                                   MyJsonHttpResponseHandler handler) {
        // Only the flow id is sent, with no user or company key.
        RequestParams params = new RequestParams();
        insertParams("flowId", params, flowId);
        String url = "flow/deleteFlow.do";
        MyHttpService.post(url, params, handler);
    }

    /**
     * 获取更多
     *
     */
    @Override
    public void getMoreApp(String controlName, String type,
                                   MyJsonHttpResponseHandler handler) {
        // Posts type together with the session user and the stored company to the mobile menu
        // endpoint.
        RequestParams params = new RequestParams();
        params.put("type", type);
        params.put("userName", LoginInformation.getInstance().getUser()
                .getUserName());
        params.put("companyId", MyApplication.getInstance().getSP()
                .getString(spId, "0"));
        String url = "flow/getMobileMenuListWithOutUser.do";
        MyHttpService.post(url, params, handler);
    }

    /**
     * 获取制度
     *
     */
    @Override
    public void getCenterRegime(UinRegime regime, int page,
                                        MyJsonHttpResponseHandler handler) {
        // Paged regime list. Here the session user name goes under currentName, not under
        // currentUserName as in the other list queries.
        RequestParams params = new RequestParams();
        insertParams("page", params, page + "");
        insertParams("regimeTitle", params, regime.getRegimeTitle());
        insertParams("parentId", params, regime.getParentId());
        // isSystem uses the -1-to-empty mapping.
        insertParams("isSystem", params, regime.getIsSystem() == -1 ? "" : regime.getIsSystem()+"");
        params.put("currentName", LoginInformation.getInstance().getUser().getUserName());
        params.put("companyId",
                MyApplication.getInstance().getSP()
                        .getString(spId, "0"));
        params.put("teamIds", regime.getTeamIds());
        String url = "regime/getRegimeList.do";
        MyHttpService.post(url, params, handler);
    }

    /**
     * 保存或修改制度
     *
     */
    @Override
    public void saveRegmine(UinRegime regime,
                            MyJsonHttpResponseHandler handler) {
        // Saves or updates a regime. All bean fields go through insertParams, while the session
        // and company keys below use put.
        RequestParams params = new RequestParams();
        insertParams("parentId", params, regime.getParentId());
        insertParams("id", params, regime.getId());
        insertParams("regimeTitle", params, regime.getRegimeTitle());
        insertParams("regimeType", params, regime.getRegimeType());
        insertParams("isPublic", params, regime.getIsPublic());
        insertParams("adminUserNames", params, regime.getAdminUserNames());
        insertParams("filePath", params, regime.getFilePath());

        insertParams("industry", params, regime.getIndustry());
        insertParams("isCharge", params, regime.getIsCharge());
        insertParams("isLimit", params, regime.getIsLimit());
        insertParams("regimeDesc", params, regime.getRegimeDesc());
        insertParams("validTime", params, regime.getValidTime());
        insertParams("tradeIds", params, regime.getTradeIds());

        insertParams("userNames", params, regime.getUserNames());
        insertParams("contentJson", params, regime.getContentJson());
        insertParams("teamIds", params, regime.getTeamIds());
        insertParams("signContent", params, regime.getSignContent());
        insertParams("level", params, regime.getLevel());
        insertParams("regimeCode", params, regime.getRegimeCode());
        insertParams("isSystem", params, regime.getIsSystem() == -1 ? "" : regime.getIsSystem()+"");

        // userName always comes from the session, not from the bean.
        params.put("userName", LoginInformation.getInstance().getUser().getUserName());
        params.put("isSign", regime.getIsSign() + "");
        params.put("isSign", regime.getIsSign());
        // companyId is read from spId with the default "0".
        params.put("companyId",
                MyApplication.getInstance().getSP()
                        .getString(spId, "0"));
        String url = "regime/saveOrUpdateRegime.do";
        MyHttpService.post(url, params, handler);

    }

    /**
     * 获取动态表单
     *
     */
    @Override
    public void getDynamicformList(String name, int page,
                                           MyJsonHttpResponseHandler handler) {

        // The name argument is sent under the key type.
        RequestParams params = new RequestParams();
        insertParams("type", params, name);

        // Same private-company rule as savePosition: only a stored company name of exactly "私人"
        // leaves companyId out.
        if (!MyApplication.getInstance().getSP().getString(spStr, "指挥中心")
                .equals("私人")) {
            params.put("companyId", MyApplication.getInstance().getSP().getString(spId, "0"));
        }
        params.put("userName", LoginInformation.getInstance().getUser().getUserName());
        String url = "flow/getDynamicFormList.do";
        MyHttpService.post(url, params, handler);
    }

    /**
     * 保存或修改动态表单
     *
     */
    @Override
    public void saveDynamicForm(UinDynamicForm form,
                                MyJsonHttpResponseHandler handler) {
        // Saves or updates a dynamic form from its type, name, contentJson and remark.
        RequestParams params = new RequestParams();
        insertParams("type", params, form.getType());
        insertParams("name", params, form.getName());
        insertParams("contentJson", params, form.getContentJson());
        insertParams("remark", params, form.getRemark());

        // Same private-company check as in getDynamicformList, so a form saved while the stored
        // company is "私人" goes out without a companyId.
        if (!MyApplication.getInstance().getSP().getString(spStr, "指挥中心")
                .equals("私人")) {
            params.put("companyId", MyApplication.getInstance().getSP().getString(spId, "0"));
        }
        params.put("userName", LoginInformation.getInstance().getUser().getUserName());
        String url = "flow/saveOrUpdateDynamicForm.do";
        MyHttpService.post(url, params, handler);

    }

    /**
     * 保存移动端菜单
     *
     */
    @Override
    public void saveMobileMenu(String type,
                               String name,
                               MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // The name argument is sent under the key id, together with the stored company and the
        // session user.
        insertParams("id", params, name);
        params.put("companyId", MyApplication.getInstance().getSP()
                .getString(spId, "0"));
        params.put("userName",
                LoginInformation.getInstance().getUser().getUserName());
        String url = "flow/saveMobileMenu.do";
        MyHttpService.post(url, params, handler);

    }

    /**
     * 删除角色
     */
    @Override
    public void deletePosition(String flowPositionId,
                                       MyJsonHttpResponseHandler handler) {

        // Sends the position id with the stored company and the session user, like the other
        // scoped deletes.
        RequestParams params = new RequestParams();
        insertParams("flowPositionId", params, flowPositionId);
        params.put("companyId", MyApplication.getInstance().getSP()
                .getString(spId, "0"));
        params.put("userName",
                LoginInformation.getInstance().getUser().getUserName());
        String url = "flow/deleteFlowPosition.do";
        MyHttpService.post(url, params, handler);

    }

    /**
     * 删除产品
     */
    @Override
    public void deleteProduct(String id, MyJsonHttpResponseHandler handler) {
        // Same three-key delete shape, posted to the product endpoint.
        RequestParams params = new RequestParams();
        insertParams("id", params, id);
        params.put("companyId", MyApplication.getInstance().getSP()
                .getString(spId, "0"));
        params.put("userName",
                LoginInformation.getInstance().getUser().getUserName());
        String url = "flowProduct/delete.do";
        MyHttpService.post(url, params, handler);

    }

    /**
     * 删除嵌入式产品
     */
    @Override
    public void deleteProductService(String id, MyJsonHttpResponseHandler handler) {
        // Posts to the publish endpoint with only the id and the session user; no companyId is
        // added.
        RequestParams params = new RequestParams();
        insertParams("id", params, id);
        params.put("userName",
                LoginInformation.getInstance().getUser().getUserName());
        String url = "publish/deleteServe.do";
        MyHttpService.post(url, params, handler);

    }

    /**
     * 删除数据
     */
    @Override
    public void deleteData(String id, MyJsonHttpResponseHandler handler) {

        // Same three-key delete shape, posted to the data endpoint.
        RequestParams params = new RequestParams();
        insertParams("id", params, id);
        params.put("companyId", MyApplication.getInstance().getSP()
                .getString(spId, "0"));
        params.put("userName",
                LoginInformation.getInstance().getUser().getUserName());
        String url = "flowData/delete.do";
        MyHttpService.post(url, params, handler);

    }

    /**
     * 删除生产
     */
    @Override
    public void deleteProduce(String id, MyJsonHttpResponseHandler handler) {
        // Same three-key delete shape, posted to the produce endpoint.
        RequestParams params = new RequestParams();
        insertParams("id", params, id);
        params.put("companyId", MyApplication.getInstance().getSP()
                .getString(spId, "0"));
        params.put("userName",
                LoginInformation.getInstance().getUser().getUserName());
        String url = "flowProduce/delete.do";
        MyHttpService.post(url, params, handler);

    }

    /**
     * 删除服务
     */
    @Override
    public void deleteService(String id, MyJsonHttpResponseHandler handler) {
        // Same three-key delete shape, posted to the service endpoint.
        RequestParams params = new RequestParams();
        insertParams("id", params, id);
        params.put("companyId", MyApplication.getInstance().getSP()
                .getString(spId, "0"));
        params.put("userName",
                LoginInformation.getInstance().getUser().getUserName());
        String url = "flowService/delete.do";
        MyHttpService.post(url, params, handler);

    }

    /**
     * 获取行业领域
     */
    @Override
    public void getIndustriesList(MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // parentId is fixed to "0", and no user or company is sent, so the result does not depend
        // on the session.
        insertParams("parentId", params, "0");
        String url = "flow/getParamDataAllList.do";
        MyHttpService.post(url, params, handler);

    }

    /**
     * 获取可选的移动端菜单
     */
    @Override
    public void getChooseMobileMenuList(String name, int page,
                                        MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("page", page + "");
        // type is fixed to "服务中心"; page and name come from the caller.
        insertParams("type", params, "服务中心");
        insertParams("name", params, name);
        // companyId comes from spId, defaulting to "0", and userName from the session.
        params.put("companyId", MyApplication.getInstance().getSP()
                .getString(spId, "0"));
        params.put("userName",
                LoginInformation.getInstance().getUser().getUserName());
        String url = "flow/getChooseMobileMenuList.do";
        MyHttpService.post(url, params, handler);
    }

    /**
     * 删除事务/属性
     *
     */
    @Override
    public void deleteControlMatter(String flowMatterId,
                                    MyJsonHttpResponseHandler handler) {
        // Sends the matter id with the stored company and the session user.
        RequestParams params = new RequestParams();
        insertParams("flowMatterId", params, flowMatterId);
        params.put("companyId", MyApplication.getInstance().getSP()
                .getString(spId, "0"));
        params.put("userName",
                LoginInformation.getInstance().getUser().getUserName());
        String url = "flow/deleteFlowMatter.do";
        MyHttpService.post(url, params, handler);
    }

    /**
     * 删除业务事项（流程）
     *
     */
    @Override
    public void deletebindProcess(String processId,
                                    MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // companyId is added through insertParams from spId, and no user name is sent.
        insertParams("processId", params, processId);
        insertParams("companyId", params,
                MyApplication.getInstance().getSP().getString(spId, "0"));
        String url = "company/deletebindProcess.do";
        MyHttpService.post(url, params, handler);
    }
}
