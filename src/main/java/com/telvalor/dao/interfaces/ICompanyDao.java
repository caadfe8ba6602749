/*
 * Declares the company requests: listing, joining and leaving companies, members and departments,
 * admins and labelled account admins, products and services, kefu lookups, meetings and deletion.
 * Every method returns void and takes a MyJsonHttpResponseHandler as its last parameter, so
 * results arrive only through that handler.
 */
package com.telvalor.dao.interfaces;

import com.telvalor.bean.UinCompanyProduct;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.model.UinCompany;
import com.yc.everydaymeeting.model.UinDepartment;

public interface ICompanyDao extends IBaseDao{
	public void getCompanyList(int page ,UinCompany uinCompany, MyJsonHttpResponseHandler handler);
	
	/**
	 * This is the only method that takes companyId as an Integer rather than a String. The type
	 * allows null, and int callers rely on autoboxing.
	 */
	public void getCompanyMobileBookListNew(Integer companyId, MyJsonHttpResponseHandler handler);
	
	public void getCompanyBook(String i, MyJsonHttpResponseHandler handler);

	public void addCompanyUser(String companyId, String userName, MyJsonHttpResponseHandler handler);

	public void focusCompany(String companyId, MyJsonHttpResponseHandler handler);

	public void cancerWatchCompany(String companyId, MyJsonHttpResponseHandler handler);

	public void getCompanyMemberMgr(String companyId, MyJsonHttpResponseHandler handler);
	
	public void saveDepartment(UinDepartment uinDepartment, MyJsonHttpResponseHandler handler);

	public void getCompanyTeamList(String companyId, String teamId, MyJsonHttpResponseHandler handler);

	public void deleteCompanyDepartment(String teamId, MyJsonHttpResponseHandler handler);

	public void getcompanyAdminUserList(String companyId, MyJsonHttpResponseHandler handler);

	public void addCompanyAdminUser(String companyId, String username, MyJsonHttpResponseHandler handler);

	public void deleteCompanyAdmin(String companyId, String userId, MyJsonHttpResponseHandler handler);

	public void getCompanyQuanzi(String companyId, int page, MyJsonHttpResponseHandler handler);
	
	public void getCompanyProductList(UinCompanyProduct uinCompanyProduct, int page, MyJsonHttpResponseHandler handler);
	
	public void saveCompanyService(UinCompanyProduct bean, MyJsonHttpResponseHandler handler);

	/**
	 * Account admins are paged. Unlike getcompanyAdminUserList, they carry a labelId when added
	 * and a companyLabelId when deleted.
	 */
	public void getcompanyAccountAdminUserList(String companyId, int page, MyJsonHttpResponseHandler handler);

	public void addCompanyAccountAdminUser(String companyId, String userName,
			String labelId, MyJsonHttpResponseHandler handler);

	public void getKefuMessageInfo(String userId,	MyJsonHttpResponseHandler handler);

	/**
	 * getKefuByUsername and getKefuByUsernamenew have the same parameter list, so only the method
	 * name chooses which request is made.
	 */
	public void getKefuByUsername(String username, int page,
			MyJsonHttpResponseHandler handler);

	public void getKefuByUsernamenew(String username, int page,
			MyJsonHttpResponseHandler handler);

	public void deleteAccountCompanyAdmin(String companyId,
			String adminId, String companyLabelId, MyJsonHttpResponseHandler handler);

	public void addTeamUser(String id, String userName,
			MyJsonHttpResponseHandler handler);

	public void addTeamAdminUser(String id, String userName,
			MyJsonHttpResponseHandler handler);
	
	public void companyAddCommonUsers(String companyId, MyJsonHttpResponseHandler handler);

	public void companyTeamDeleteUsers(String ids, String companyId,
			MyJsonHttpResponseHandler handler);

	public void deleteCompanyUser(String id, MyJsonHttpResponseHandler handler);
	
	public void deleteCompanyService(String id, MyJsonHttpResponseHandler handler);

	public void getCompanyMember(MyJsonHttpResponseHandler handler);

	public void getCompanyMeetings(String companyId, int page, MyJsonHttpResponseHandler handler);

	public void deleteCompany(String id, MyJsonHttpResponseHandler handler);

	/**
	 * ExitJoinCompany takes a username besides the id, while ExitCompany takes the id alone.
	 */
	public void ExitJoinCompany(String id,	String username, MyJsonHttpResponseHandler handler);

	public void ExitCompany(String id, MyJsonHttpResponseHandler handler);

	/**
	 * Apart from the page counts, this int is the only primitive parameter in the interface.
	 */
	public void doApply(String id, String companyId, int i, MyJsonHttpResponseHandler handler);

	/**
	 * kApplyJoinCompany and kCancelJoinCompany both take companyId and userName; the apply call
	 * adds edittext and mobileNo.
	 */
	public void kApplyJoinCompany(String companyId, String userName,
			String edittext, String mobileNo, MyJsonHttpResponseHandler handler);

	public void kCancelJoinCompany(String companyId, String userName, MyJsonHttpResponseHandler handler);

	public void kJoinCompany(String id, String userId, String yg,	MyJsonHttpResponseHandler handler);

	/**
	 * Follows kJoinCompany's arguments with a departmentId added after the company id.
	 */
	public void kJoinCompanyDep(String companyId, String departmentId,  String uid, String yg, MyJsonHttpResponseHandler handler);

	public void getCompanyInfo(String companyId, MyJsonHttpResponseHandler handler);
}
