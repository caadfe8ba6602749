/*
 * Generic reply envelope in which result and resultInfo report the outcome. Each call fills
 * whichever optional payload fields it needs, and the rest stay null, zero or false.
 */
package com.telvalor.bean;

import com.yc.everydaymeeting.model.QuanziEntity;
import com.yc.everydaymeeting.model.UinCompany;
import com.yc.everydaymeeting.model.UinStudyExperience;
import com.yc.everydaymeeting.model.UinWorkExperience;

import java.io.Serializable;
import java.util.List;

public class LzyResponse<T> implements Serializable {
	/**
	 * Kept fixed so that compatible field changes do not break reading of instances that were
	 * already serialized.
	 */
	private static final long serialVersionUID = 5213230387175987834L;
	/// 返回结果：0异常,1正常
	public String result;
	/// 返回结果信息
	public String resultInfo;

	/// 查询模型
	public T model;

	/// 查询模型
	public T jsonModel;
	public int status;
	///我的企业
	public List<UinCompany> companyList;
	/// 查询列表
	public List<T> list;
	/// 查询列表
	public T group;
	public List<QuanziEntity> myFriendList;
	public List<QuanziEntity> myFansList;
	public List<QuanziEntity> myGroupList;
	public List<QuanziEntity> myCompanyGroupList;
	public int isWatch;


	public List<UinCommandStarDetail> publishList;
	public List<String> publishIconList;
	/// 查询列表
	public List<QuanziEntity> myProfessorList;

	public  String  startTime;
	public  String endTime;
	public int total = 0;
	/// 查询对象
	public T user;

	///0没有参与，1参与会议
	public String  meetingGrade;

	///微信登陆返回
	public boolean isAdmin;
	public String id;
	public String token;
	public String userName;
	public String sign;
	public String account;
	public String userId;
	public String icon;
	public String nickName;
	public String companyName;
	public String companyId;
	public String companyLogo;
	public String companyAccount;
	/**
	 * This is a boxed Integer, so unlike the int fields status and isWatch it stays null when
	 * unset and must be checked before unboxing.
	 */
	public Integer isOpenMeeting;

	///用户句柄
	public List<T> userList;
	/**
	 * The same T types model, jsonModel, group, user, room, product, uinRadio, uinMeetingRoom and
	 * uinMeeting, so a response typed LzyResponse<X> reads each of them as X.
	 */
	public T room;
	public T product;
	public T uinRadio;
	public T uinMeetingRoom;

	public List<UinStudyExperience> studyList;
	public List<UinWorkExperience> workList;

	public T uinMeeting;

	public boolean openCloudTeam;
	public boolean openLive;
}
