/*
 * Holds server base addresses and relative endpoint paths as static strings. The two non-final
 * fields select the servers in use at run time, and every other constant is final. No path has a
 * leading slash and every base ends in "/uin/", so plain concatenation builds a request address.
 */
package com.yc.everydaymeeting.http;

import android.os.Environment;

/**
 * 服务器地址和接口路径。kBaseURL / kRestURL 是当前使用的地址：SplashActivity 和 AboutActivity 按
 * SharedPreferences 的 isAppDebug / isAppDebugSetting 设置它们（调试地址，kRestURL 为同一地址的 8060 端口），
 * 否则取正式地址 kBaseCommonURL / kBaseRestCommonURL。路径常量都拼接在 kBaseURL 之后。
 */
public class MyURL {
	//正式服务器
	public static final String kBaseCommonURL = "http://server.example:8080/uin/";
	/**
	 * Same path as the main base address on a different port; it is the default for kRestURL.
	 */
	public static final String kBaseRestCommonURL = "http://server.example:8060/uin/";
	//调试服务器（关于页面调试模式的默认值）
	public static final String kBaseDebugURL = "http://127.0.0.1:8080/uin/";

	/**
	 * Not final, and read each time an address is built, so a change affects only addresses built
	 * after it. It starts as the main base address.
	 */
	public static String kBaseURL = kBaseCommonURL;
	/**
	 * An independent field, so code that switches servers has to set it as well as kBaseURL.
	 */
	public static String kRestURL = kBaseRestCommonURL;

	//文件下载保存目录
	public static final String SDPATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/everydaymeeting/";

	//平台管理员账号，逗号分隔
	public static final String adminUserName = "";

	//登录、注册、密码
	public static final String kBaseGetToken = "mobile/getToken.shtml";
	/**
	 * Example: kBaseURL + kGetSign ends in "/uin/mobile/getUserSig.shtml".
	 */
	public static final String kGetSign = "mobile/getUserSig.shtml";
	public static final String getLoginvercode = "mobile/getLoginVerCode.shtml";
	public static final String KLoginByVerCode = "mobile/loginByVerCode.shtml";
	public static final String loginAuth = "mobile/loginAuth.shtml";
	public static final String kGetCaptchaURL = "mobile/getCaptcha.shtml";
	public static final String kCheckMobileURL = "mobile/checkCaptcha.shtml";
	public static final String kResetPwdURL = "mobile/resetPwd.shtml";
	public static final String kInitMyInfoURL = "mobile/initMyInfo.shtml";

	//用户
	public static final String getUserInfo = "user/getUserInfo.do";
	/**
	 * Each constant is a path under kBaseURL, not a full address; used alone it carries no host.
	 */
	public static final String kSearchUserInfoURL = "user/searchUserInfo.shtml";
	public static final String kGetUserRelationship = "user/getUserRelationship.do";
	public static final String kGetShenfen = "user/getShenfen.do";
	public static final String kPayPwdSet = "user/setPayPwd.do";
	public static final String kCancerWatchCompany = "user/cancerWatchCompany.shtml";
	//家庭成员
	public static final String kSearchFamilyMemberList = "user/searchFamilyMemberList.do";
	public static final String kSaveFamilyMember = "user/saveFamilyMember.do";
	public static final String kUpdateFamilyMember = "user/updateFamilyMember.do";
	public static final String kDeleteFamilyMember = "user/deleteFamilyMember.do";
	//隐私资料
	public static final String kSearchIfSecret = "user/searchIfSecret.do";
	public static final String kApplySecretInfo = "user/applySecretInfo.do";
	public static final String kApplySecretList = "user/applySecretList.do";
	public static final String kRefuseOragreeSecret = "user/refuseOrAgreeSecret.do";
	//简历
	public static final String kuploadResume = "resume/uploadResume.do";

	//账户、支付
	public static final String kgetCompanyAccount = "company/getCompanyAccount.do";
	public static final String getAccountAuthority = "company/getAccountAuthority.do";
	public static final String getTeamList = "company/getTeamList.do";
	public static final String getUfuList = "service/getUfuList.do";
	public static final String getAccount = "pay/getAccount.do";
	public static final String uinpay = "pay/uinPay.do";
	public static final String pay = "pay/pay.do";

	//圈子：投票、委员会
	public static final String kgetMyCompanyCircle = "circle/getMyCompanyCircle.shtml";
	public static final String kGetGroupVoteList = "circle/getGroupVoteList.do";
	public static final String kCreateGroupVote = "circle/createGroupVote.do";
	public static final String kSearchGroupVoteInfo = "circle/searchGroupVoteInfo.do";
	public static final String kGroupVoting = "circle/groupVoting.do";
	public static final String kGetCommitteeMemberList = "circle/getCommitteeMemberList.do";
	public static final String kGetWaitCommitteeMemberList = "circle/getWaitCommitteeMemberList.do";
	public static final String kInsertWaitCommitteeMember = "circle/insertWaitCommitteeMember.do";
	public static final String kUpdateWaitCommitteeVoteCount = "circle/updateWaitCommitteeVoteCount.do";

	//会议、场地
	public static final String getMeetingListByParentId = "uinMeetings/getMeetingListByParentId.shtml";
	/**
	 * kBaseURL + ksearchMeetingRoom ends in "/uin/meetingSite/searchMeetingRoom.shtml".
	 */
	public static final String kMeetingsByUserAndCompany = "uinMeetings/searchMeetingsByUserAndCompany.shtml";
	public static final String ksearchMeetingRoom = "meetingSite/searchMeetingRoom.shtml";
	public static final String kGetApproveTypeList = "schedule/getApproveTypeList.do";

	//分享链接（相对地址，分享时拼接 kBaseURL）
	public static final String kShareCard = "share/shareCard.shtml?id=";
	/**
	 * Ends with "?id=", so the id is appended straight after it: kBaseURL + kShareCard + "42" ends
	 * in "/uin/share/shareCard.shtml?id=42".
	 */
	public static final String kShareCompanyInfo = "share/shareCompany.shtml?id=";
}
