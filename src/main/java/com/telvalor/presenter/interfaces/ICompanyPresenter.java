/*
 * Declares company, department, team, member, admin and service operations. Queries report through
 * views specific to their data: company list, team, member, company detail, pending members and
 * services. Most mutations report through IBaseView. Every method returns void, so results arrive
 * only through those callbacks. Ids are passed as Strings in nearly every method.
 */
package com.telvalor.presenter.interfaces;

import com.telvalor.activity.view.ICommentView;
import com.telvalor.activity.view.ICompanyListView;
import com.telvalor.activity.view.ICompanyMemberView;
import com.telvalor.activity.view.ICompanyMemmberPendingView;
import com.telvalor.activity.view.ICompanyServiceView;
import com.telvalor.activity.view.ICompanyTeamView;
import com.telvalor.activity.view.ICompanyView;
import com.telvalor.base.IBaseView;
import com.telvalor.bean.UinCompanyProduct;
import com.telvalor.bean.UserModel;
import com.yc.everydaymeeting.model.UinCompany;
import com.yc.everydaymeeting.model.UinDepartment;

public interface ICompanyPresenter extends IBasePresenter {

    /**
     * Page comes before the filter company here, unlike getCompanyProductList, which puts the
     * filter first.
     */
    void  getCompanyList(int page, UinCompany company, ICompanyListView view);

    void getCompanyTeamList(String companyId ,String departmentId ,ICompanyTeamView view);

    void  getCompanyMemberMgr(String companyId ,ICompanyMemberView view);

    void  getCompanyBook(String companyId ,ICompanyMemberView view);

    /**
     * The type is a boxed Integer, so null compiles as an argument; how null is handled is left to
     * the implementation.
     */
    void  getCompanyMemberWithType(ICompanyMemberView view ,Integer type);

    void  getCompanyInfo(String companyId ,ICompanyView view);

    /**
     * Takes no company id, so the implementation decides which company's members it reads.
     */
    void  getCompanyMember(ICompanyMemberView view);

    void  focusCompany(String companyId ,ICompanyView view);

    void  cancerWatchCompany(String companyId ,ICompanyView view);

    void  getCompanyMeetings(String companyId , int page , ICompanyView view);

    void  getCompanyQuanzi(String companyId ,int page ,ICompanyView view);

    void  addTeamUser(String cTid , String cUid , IBaseView view);

    void  deleteCompanyUser(String uid , IBaseView view);

    void  companyAddCommonUsers(String ids , IBaseView view);

    void  addCompanyUser(String cId , String uIds , IBaseView view);

    void  addCompanyAdminUser(String cId , String uId , IBaseView view);

    void  deleteCompanyAdmin(String cId , String uId , IBaseView view);

    void  saveCompanyService(UinCompanyProduct product , IBaseView view);

    void  getcompanyAdminUserList(String cId , ICommentView<UserModel> view);

    void  getCompanyProductList(UinCompanyProduct product , int page , ICompanyServiceView view);

    void  deleteCompanyService(String businessId , IBaseView view);

    void  kJoinCompany(String departmentId , String cId , String uId , IBaseView view);

    /**
     * Takes the same arguments as kJoinCompany plus a secName String before the view.
     */
    void  kJoinCompanyDep(String departmentId , String cId , String uId , String secName , IBaseView view);

    void  kApplyJoinCompany(String userName, String cId ,String uId , String remark, IBaseView view);

    void  deleteCompany(String cId , IBaseView view);

    void  getKefuByUsername(String username , int type , ICompanyView view);

    void  getKefuByUsernamenew(String username , int type , ICompanyView view);

    void  kCancelJoinCompany(String name ,String uId ,ICompanyView view);

    void  getKefuMessageInfo(String messageId , IBaseView view);

    void  ExitJoinCompany(String cId ,String uid ,ICompanyView view);

    void  doApply(String departmentId , String cId , int type ,int state ,ICompanyMemmberPendingView view);

    /**
     * companyId is an int here but a String in the add and delete account-admin methods below, so
     * a caller holding a String id must convert it for this call only.
     */
    void  getcompanyAccountAdminUserList(String accountId, int companyId, ICommentView<UserModel> view);

    void  addCompanyAccountAdminUser(String accountId, String companyId, String id, IBaseView view);

    void  deleteAccountCompanyAdmin(String accountId, String companyId, String id, IBaseView view);

    void  deleteCompanyDepartment(String s, IBaseView view);

    void  saveDepartment(UinDepartment company, IBaseView view);

    void  addTeamAdminUser(String cId, String uId, IBaseView view);
    void  ExitCompany(String userId, IBaseView view);

    /**
     * Takes a user id and a single ids String, so several ids must be packed into that one String
     * in whatever form the implementation parses.
     */
    void companyTeamDeleteUsers(String userId, String ids, IBaseView view);
}
