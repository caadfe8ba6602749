/*
 * Builds form parameters for company, department, team and product requests and posts each one to
 * a fixed server path through MyHttpService.post, passing the caller's MyJsonHttpResponseHandler
 * along unchanged. The logged-in user from LoginInformation supplies identity, as userName for
 * some endpoints and as userId for others. The current company comes from one of three places: the
 * method's argument, the value stored in application preferences under spId, or
 * Setting.getMyAppSpWithCompany(). Each method builds its own RequestParams, so the methods share
 * no request state and can be called in any order.
 */
package com.telvalor.dao.impl;

import com.loopj.android.http.RequestParams;
import com.telvalor.base.Setting;
import com.telvalor.bean.UinCompanyProduct;
import com.telvalor.dao.interfaces.ICompanyDao;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UinCompany;
import com.yc.everydaymeeting.model.UinDepartment;
import com.yc.everydaymeeting.utils.Sys;

/**
 * Implements ICompanyDao on top of BaseDaoImpl. The only fields are the two preference keys, and
 * both are fixed when the object is created.
 */
public class CompanyDaoImpl extends BaseDaoImpl implements ICompanyDao {
    /**
     * Key built from the current user's name at construction, so user "u1" gives
     * "u1_current_company_name". Creating this object therefore needs a logged-in user, because a
     * null from getUser() would throw NullPointerException here.
     */
    String spStr = LoginInformation.getInstance().getUser().getUserName() + "_current_company_name";
    /**
     * Per-user key for the stored current company id, for example "u1_current_company_id". It
     * keeps the name of the user who was logged in when this object was built. ExitCompany,
     * deleteCompanyDepartment, companyAddCommonUsers, getCompanyMember,
     * getCompanyMobileBookListNew, getCompanyTeamList and doApply read the company id through this
     * key instead of taking it from a caller's argument.
     */
    String spId = LoginInformation.getInstance().getUser().getUserName() + "_current_company_id";

    @Override
    public void getCompanyInfo(String companyId, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // The user name is read from LoginInformation at call time, not from the cached keys, so
        // this request follows whoever is logged in now.
        params.put("userName", LoginInformation.getInstance().getUser().getUserName());
        params.put("companyId", companyId);
        MyHttpService.post("company/searchCompanyInfo.shtml", params, handler);
    }

    @Override
    public void getKefuByUsername(String companyId, int page, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("companyId", companyId);
        params.put("userName", LoginInformation.getInstance().getUser().getUserName());
        // String.valueOf turns the page into decimal text, so 2 is sent as "2". No lower or upper
        // bound is checked before sending.
        params.put("page", String.valueOf(page));
        MyHttpService.post("company/searchCompanyService.shtml", params, handler);
    }

    @Override
    public void getKefuByUsernamenew(String companyId, int page, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("companyId", companyId);
        params.put("userName", LoginInformation.getInstance().getUser().getUserName());
        params.put("page", String.valueOf(page));
        // Sends the same companyId, userName and page fields as getKefuByUsername, but posts them
        // under the service/ path instead of company/.
        MyHttpService.post("service/searchCompanyServiceNew.shtml", params, handler);


    }

    @Override
    public void cancerWatchCompany(String companyId, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // Identifies the user by numeric id rather than name, while the company comes from the
        // argument.
        params.put("userId", LoginInformation.getInstance().getUser().getId());
        params.put("companyId", companyId);
        params.put("meetingBelong", "1");// 所属公司
        // The endpoint is taken from the MyURL constant. focusCompany sends the same three fields
        // to user/watchCompany.shtml.
        MyHttpService.post(MyURL.kCancerWatchCompany, params, handler);

    }

    @Override
    public void focusCompany(String companyId, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("userId", LoginInformation.getInstance().getUser().getId());
        params.put("companyId", companyId);
        params.put("meetingBelong", "1");// 所属公司
        MyHttpService.post("user/watchCompany.shtml", params, handler);

    }

    @Override
    public void ExitJoinCompany(String companyId, String depId, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("userId", LoginInformation.getInstance().getUser().getId());
        params.put("companyId", companyId);
        params.put("depId", depId);
        // Sends the same userId, companyId and depId fields as kCancelJoinCompany; only the
        // endpoint path differs.
        MyHttpService.post("company/exitJoinCompany.do", params, handler);

    }

    @Override
    public void kCancelJoinCompany(String companyId, String depId, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("userId", LoginInformation.getInstance().getUser().getId());
        params.put("companyId", companyId);
        params.put("depId", depId);
        MyHttpService.post("company/cancerJoinCompany.do", params, handler);

    }

    @Override
    public void getCompanyMeetings(String userId, int page, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        // Concatenating with an empty string gives the same text as String.valueOf, so page 3 is
        // sent as "3".
        params.put("page", "" + page);
        // userId comes from the argument, while userName always comes from the logged-in user, so
        // the two can refer to different people.
        params.put("userName", LoginInformation.getInstance().getUser().getUserName());
        MyHttpService.post("uinMeetings/searchCompanyMeetings.shtml", params, handler);
    }

    @Override
    public void getCompanyQuanzi(String companyId, int page, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // companyId passes through Sys.isCheckNull before it is added. Most other methods here put
        // companyId in directly.
        params.put("companyId", Sys.isCheckNull(companyId));
        params.put("page", "" + page);
        MyHttpService.post("circle/getCompanyCircle.shtml", params, handler);

    }

    @Override
    public void getKefuMessageInfo(String accountId, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // accountId is filtered through Sys.isCheckNull in the same way as companyId in
        // getCompanyQuanzi.
        params.put("accountId", Sys.isCheckNull(accountId));
        params.put("userName", LoginInformation.getInstance().getUser().getUserName());
        MyHttpService.post("company/leaveMessage.shtml", params, handler);

    }

    @Override
    public void saveCompanyService(UinCompanyProduct product, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // Each product field, including id, is mapped to a form key with the same name through
        // insertParams. userName comes from the login rather than from the product.
        insertParams("companyId", params, product.getCompanyId());
        insertParams("icon", params, product.getIcon());
        insertParams("productName", params, product.getProductName());
        insertParams("productDesc", params, product.getProductDesc());
        insertParams("productType", params, product.getProductType());
        insertParams("faceCustomer", params, product.getFaceCustomer());
        insertParams("userName", params, LoginInformation.getInstance().getUser().getUserName());
        insertParams("id", params, product.getId());
        MyHttpService.post("company/saveOrUpdateCompanyProduct.do", params, handler);

    }

    @Override
    public void getCompanyProductList(UinCompanyProduct product, int page, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        insertParams("companyId", params, product.getCompanyId());
        insertParams("productName", params, product.getProductName());
        // The page is converted to text before insertParams, so 1 becomes "1".
        insertParams("page", params, page + "");
        MyHttpService.post("company/getCompanyProductList.do", params, handler);
    }

    @Override
    public void deleteCompanyService(String productId, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        insertParams("productId", params, productId);
        MyHttpService.post("company/deleteCompanyProduct.do", params, handler);
    }

    @Override
    public void deleteCompany(String companyId, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        insertParams("companyId", params, companyId);
        MyHttpService.post("company/deleteCompany.do", params, handler);
    }

    @Override
    public void addCompanyUser(String companyId, String userNames, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        insertParams("companyId", params, companyId);
        // userNames is passed as a single string. Its list format is left entirely to the caller.
        insertParams("userNames", params, userNames);
        MyHttpService.post("company/companyAddUsers.do", params, handler);
    }

    @Override
    public void addCompanyAdminUser(String companyId, String userNames, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        insertParams("companyId", params, companyId);
        insertParams("userNames", params, userNames);
        MyHttpService.post("company/companyAddAdminUsers.do", params, handler);
    }


    @Override
    public void addCompanyAccountAdminUser(String companyId, String userNames, String type, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        insertParams("companyId", params, companyId);
        insertParams("userNames", params, userNames);
        // The type argument is passed through as given, and is the only difference from
        // addCompanyAdminUser's fields.
        insertParams("type", params, type);
        MyHttpService.post("company/addCompanyAccountAdminUser.do", params, handler);
    }

    @Override
    public void ExitCompany(String companyId, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        insertParams("userId", params, LoginInformation.getInstance().getUser().getId());
        // The company is the one stored under spId, with "0" given as the default value. The
        // companyId argument is not part of this request.
        insertParams("companyId", params, MyApplication.getInstance().getSP().getString(spId, "0"));

        MyHttpService.post("company/exitCompany.do", params, handler);
    }

    @Override
    public void deleteCompanyDepartment(String depId, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        insertParams("userName", params, LoginInformation.getInstance().getUser().getUserName());
        insertParams("depId", params, depId);
        // As in ExitCompany, the company id is read from preferences under spId with "0" as the
        // default, while depId comes from the caller.
        insertParams("companyId", params, MyApplication.getInstance().getSP().getString(spId, "0"));
        MyHttpService.post("company/deleteDep.do", params, handler);

    }

    @Override
    public void companyAddCommonUsers(String userIds, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        insertParams("userIds", params, userIds);
        // The company again comes from the spId preference, so this call always targets the stored
        // current company.
        insertParams("companyId", params, MyApplication.getInstance().getSP().getString(spId, "0"));
        MyHttpService.post("company/companyAddCommonUsers.do", params, handler);

    }

    @Override
    public void kJoinCompanyDep(String companyId, String teamId, String reason, String depId,
                                MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // The request carries userName, companyId, depId and the reason text as applyReason.
        insertParams("userName", params, LoginInformation.getInstance().getUser().getUserName());
        insertParams("companyId", params, companyId);
        insertParams("depId", params, depId);
        insertParams("applyReason", params, reason);
        MyHttpService.post("company/applyDepartment.do", params, handler);
    }

    @Override
    public void deleteCompanyUser(String userNames, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // Here companyId comes from Setting.getMyAppSpWithCompany(), not from the spId preference
        // used by the neighbouring methods.
        insertParams("companyId", params, Setting.getMyAppSpWithCompany());
        insertParams("userNames", params, userNames);
        MyHttpService.post("company/companyDeleteUsers.do", params, handler);
    }

    @Override
    public void deleteCompanyAdmin(String companyId, String userNames, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        insertParams("companyId", params, companyId);
        insertParams("userNames", params, userNames);
        MyHttpService.post("company/companyDeleteAdmin.do", params, handler);
    }


    @Override
    public void deleteAccountCompanyAdmin(String companyId, String userNames, String type, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        insertParams("companyId", params, companyId);
        insertParams("userNames", params, userNames);
        // Mirrors addCompanyAccountAdminUser's companyId, userNames and type fields, but posts to
        // the delete endpoint.
        insertParams("type", params, type);
        MyHttpService.post("company/deleteAccountCompanyAdmin.do", params, handler);
    }

    @Override
    public void kApplyJoinCompany(String companyId, String teamId, String reason, String intro,
                                  MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("userName", LoginInformation.getInstance().getUser().getUserName());
        params.put("companyId", companyId);
        params.put("teamId", teamId);
        // applyReason is filled from intro and sent alongside teamId, so this request targets a
        // team within the company.
        params.put("applyReason", intro);
        MyHttpService.post("company/applyCompanyTeam.do", params, handler);
    }

    @Override
    public void getCompanyMemberMgr(String teamId, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("userName", LoginInformation.getInstance().getUser().getUserName());
        // The team is identified only by teamId, plus the current user's name.
        params.put("teamId", teamId);
        MyHttpService.post("company/getCompanyTeamInfo.do", params, handler);
    }

    @Override
    public void addTeamUser(String teamId, String userNames, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("userNames", userNames);
        params.put("teamId", teamId);
        // addTeamUser, addTeamAdminUser and companyTeamDeleteUsers send the same userNames and
        // teamId pair and differ only in their endpoint.
        MyHttpService.post("company/companyTeamAddUsers.do", params, handler);
    }

    @Override
    public void addTeamAdminUser(String teamId, String userNames, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("userNames", userNames);
        params.put("teamId", teamId);
        MyHttpService.post("company/companyTeamAddAdmin.do", params, handler);
    }

    @Override
    public void companyTeamDeleteUsers(String teamId, String userNames, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("userNames", userNames);
        params.put("teamId", teamId);
        MyHttpService.post("company/companyTeamDeleteUsers.do", params, handler);
    }

    @Override
    public void getCompanyMember(MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // Posts to the same endpoint as getCompanyBook. This method always sends the spId-stored
        // company id and no userName.
        params.put("companyId", MyApplication.getInstance().getSP().getString(spId, "0"));
        MyHttpService.post("user/getCompanyMobileBookList.do", params, handler);
    }


    @Override
    public void getCompanyMobileBookListNew(Integer type, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        params.put("companyId", MyApplication.getInstance().getSP().getString(spId, "0"));
        // The Integer is appended to an empty string, so 5 is sent as "5" and a null type is sent
        // as the text "null".
        params.put("type", type+"");
        MyHttpService.post("user/getCompanyMobileBookListNew.do", params, handler);
    }

    //获取公司名片
    @Override
    public void getCompanyBook(String companyId, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // The value "0" leaves the companyId key out, so getCompanyBook("0", h) posts only
        // userName, while "12" posts both fields. A null companyId throws NullPointerException at
        // equals.
        if (!companyId.equals("0")) {
            params.put("companyId", companyId);
        }
        params.put("userName", LoginInformation.getInstance().getUser().getUserName());
        MyHttpService.post("user/getCompanyMobileBookList.do", params, handler);
    }

    @Override
    public void getcompanyAdminUserList(String companyId, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // Uses the same "0" rule as getCompanyBook: companyId "0" is omitted and any other value
        // is sent. A null companyId fails at equals.
        if (!companyId.equals("0")) {
            params.put("companyId", companyId);
        }
        params.put("userName", LoginInformation.getInstance().getUser().getUserName());
        MyHttpService.post("company/getCompanyAdminUserList.do", params, handler);

    }

    @Override
    public void getcompanyAccountAdminUserList(String companyId, int type, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();

        // Unlike getcompanyAdminUserList, companyId is sent even when it is "0". type is sent as
        // text, so 2 becomes "2".
        params.put("companyId", companyId);
        params.put("type", type + "");
        params.put("userName", LoginInformation.getInstance().getUser().getUserName());
        MyHttpService.post("company/getcompanyAccountAdminUserList.do", params, handler);

    }

    @Override
    public void getCompanyTeamList(String companyId, String parentId, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // companyId is read from the spId preference rather than from the argument. parentId is
        // taken from the caller and selects which level of the department list is requested.
        params.put("companyId", MyApplication.getInstance().getSP().getString(spId, "0"));
        params.put("parentId", parentId);
        MyHttpService.post("company/getDepartmentList.do", params, handler);
    }

    @Override
    public void kJoinCompany(String companyId, String applyType, String applyReason,
                             MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // This request uses the lower-case key "username", while most other requests here use
        // "userName".
        insertParams("username", params, LoginInformation.getInstance().getUser().getUserName());
        insertParams("companyId", params, companyId);
        insertParams("applyType", params, applyType);
        insertParams("applyReason", params, applyReason);
        MyHttpService.post("company/applyJoinCompany.shtml", params, handler);

    }

    @Override
    public void doApply(String companyId, String username, int isAgree, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        insertParams("userName", params, username);
        // The company comes from the spId preference. username names the user being decided on,
        // and isAgree goes out as text, so 1 is sent as "1".
        params.put("companyId", MyApplication.getInstance().getSP().getString(spId, "0"));
        insertParams("isAgree", params, isAgree + "");
        MyHttpService.post("company/isApproveUserjoinCompany.do", params, handler);
    }

    @Override
    public void saveDepartment(UinDepartment department, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        // Department fields map to form keys with the same names. createBy is the logged-in user's
        // id, and companyId comes from Setting.getMyAppSpWithCompany().
        insertParams("depName", params, department.getDepName());
        insertParams("depLogo", params, department.getDepLogo());
        insertParams("userIds", params, department.getUserIds());
        insertParams("depDesc", params, department.getDepDesc());
        insertParams("dutyUserIds", params, department.getDutyUserIds());
        insertParams("adminUserIds", params, department.getAdminUserIds());
        insertParams("depAddress", params, department.getDepAddress());
        insertParams("parentId", params, department.getParentId());
        insertParams("id", params, department.getId());
        insertParams("createBy", params, LoginInformation.getInstance().getUser().getId());
        params.put("userName", LoginInformation.getInstance().getUser().getUserName());
        params.put("companyId", Setting.getMyAppSpWithCompany());
        MyHttpService.post("company/createDepartment.do", params, handler);
    }

    @Override
    public void getCompanyList(int page, UinCompany company, MyJsonHttpResponseHandler handler) {
        RequestParams params = new RequestParams();
        insertParams("companyName", params, company.getCompanyName());
        insertParams("page", params, page + "");
        insertParams("address", params, company.getAddress());
        // Removes the literal 不限 from the company type, so a type consisting only of that text is
        // sent as an empty string. A null company type throws NullPointerException here.
        insertParams("companyType", params, company.getCompanyType().replace("不限", ""));
        // The request is tied to the current user by id, in addition to the search filters taken
        // from the company object.
        insertParams("userId", params, LoginInformation.getInstance().getUser().getId());
        MyHttpService.post("company/getCompanys.shtml", params, handler);

    }

    public void getCommandPersonList(String objectId, String objectType, MyJsonHttpResponseHandler handler){
        RequestParams params = new RequestParams();
        insertParams("objectId", params, objectId);
        insertParams("objectType", params, objectType);
        MyHttpService.post("flow/getCommandPersonList.do", params, handler);
    }

}
