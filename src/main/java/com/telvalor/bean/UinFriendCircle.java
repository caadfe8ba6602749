/*
 * Holds one circle post as it moves between the app and its data layer: author, visibility,
 * location, forward details, like list and attached messages, with counters for views and likes.
 * Most accessors store and return fields unchanged, but a few getters substitute a fresh default
 * object or 0 for null so callers can use the result directly. The like list feeds hasFavort and
 * getCurUserFavortId, which matches a given id against each liker's mobile value. The userName
 * field backs both the UserName and CreateName accessor pairs, so a write through either pair
 * changes what both pairs read.
 */
package com.telvalor.bean;

import android.text.TextUtils;

import com.yc.everydaymeeting.model.MapLocation;
import com.yc.everydaymeeting.utils.Sys;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 描述:信息管理
 */

public class UinFriendCircle implements Serializable {

	private String id;//编号
	private UserModel user;//创建人
	private String parentId;
	private String userName;//创建人姓名
	private String createTime;
	private String teamIds;//分组id 例如：1001_1002
	private String mapLocation;//位置名称
	private String mapCoordinate;//定位信息,如:L37.162911_E106.985443
	private String isPublic;//是否公开  0：公开，1：私密
	private MapLocation mapLocationModel;//定位信息
	private String groupIds;//家族圈id （如果为圈子用，隔开）
	private String isWorkOrFriend;//0工作圈 1 朋友圈 2战争圈
	private String companyIds;//所属企业ids组，例如:1001_1002
	private String content;//内容
	private String icon;//头像
	private String partUserIds;//所属群组人员ids
	private String userNames;//所属群组人员name
	private Integer mapId;//地图id,如果有地图的话
	private String remindPersons;//推送人idum_1002_1003
	private String isFavour;//0
	private Integer browseNum;//浏览量
	private Integer giveNum;//点赞量
	private String filePath;//头像名称 多个以_隔开

	//附件
	private ArrayList<UinCircleMessage> circleMessageList;//附件
	/**
	 * Read by hasFavort and getCurUserFavortId, and may stay null when unset, which both treat as
	 * no likes.
	 */
	private ArrayList<UserModel> favourUserList;//点赞集合


	private String retitle;//转发标题
	private String retype;//TXT	转发类型
	private String relogo;//转发图标
	private String reurl;//转发的链接
	private String redetail;//转发详情
	private String higherIcon;
	private String higherName;
	private Integer higherId;
	private Integer circleType;//'动态类型 0 发表动态 1 对外回复 2 官员回复 3 预约 4自由传播',  5 签发
	private Integer isCanEdit;//是否可以编辑
	private UinCommandStarDetail parentDetail;//原来的数据

	public String getHigherName() {
		return higherName;
	}

	public void setHigherName(String higherName) {
		this.higherName = higherName;
	}

	public String getHigherIcon() {
		return higherIcon;
	}

	public void setHigherIcon(String higherIcon) {
		this.higherIcon = higherIcon;
	}

	public Integer getHigherId() {
		return higherId;
	}

	public void setHigherId(Integer higherId) {
		this.higherId = higherId;
	}

	/**
	 * Unlike getIsCanEdit, this returns null when unset, so unboxing it (for example in a switch)
	 * throws NullPointerException.
	 */
	public Integer getCircleType() {
		return circleType;
	}

	public void setCircleType(Integer circleType) {
		this.circleType = circleType;
	}

	/**
	 * Substitutes 0 for null so a caller can unbox the result or compare it with == against an int
	 * without a NullPointerException.
	 */
	public Integer getIsCanEdit() {
		return isCanEdit == null ? 0 : isCanEdit;
	}

	public void setIsCanEdit(Integer isCanEdit) {
		this.isCanEdit = isCanEdit;
	}

	public UinCommandStarDetail getParentDetail() {
		return parentDetail;
	}

	public void setParentDetail(UinCommandStarDetail parentDetail) {
		this.parentDetail = parentDetail;
	}

	public Integer getGiveNum() {
		return giveNum;
	}

	public void setGiveNum(Integer giveNum) {
		this.giveNum = giveNum;
	}

	public Integer getBrowseNum() {
		return browseNum;
	}

	public void setBrowseNum(Integer browseNum) {
		this.browseNum = browseNum;
	}
	public String getReurl() {
		return reurl;
	}

	public void setReurl(String reurl) {
		this.reurl = reurl;
	}

	public String getRedetail() {
		return redetail;
	}

	public void setRedetail(String redetail) {
		this.redetail = redetail;
	}

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}



	public String getRetitle() {
		return retitle;
	}

	public void setRetitle(String retitle) {
		this.retitle = retitle;
	}

	public String getRetype() {
		return retype;
	}

	public void setRetype(String retype) {
		this.retype = retype;
	}

	public String getRelogo() {
		return relogo;
	}

	public void setRelogo(String relogo) {
		this.relogo = relogo;
	}
	public String getPartUserIds() {
		return partUserIds;
	}

	public void setPartUserIds(String partUserIds) {
		this.partUserIds = partUserIds;
	}

	public String getTeamIds() {
		return teamIds;
	}

	public void setTeamIds(String teamIds) {
		this.teamIds = teamIds;
	}

	public String getUserNames() {
		return userNames;
	}

	public void setUserNames(String userNames) {
		this.userNames = userNames;
	}

	/**
	 * True only when the like list exists and holds at least one entry; a null list and an empty
	 * list both give false.
	 */
	public boolean hasFavort() {
		return favourUserList != null && favourUserList.size() > 0 ;
	}


	/**
	 * Checks circleMessageList, the attachment list, in the same way: a null or empty list gives
	 * false.
	 */
	public boolean hasComment() {
		return circleMessageList != null && circleMessageList.size() > 0;
	}


	public String getRemindPersons() {
		return remindPersons;
	}

	public void setRemindPersons(String remindPersons) {
		this.remindPersons = remindPersons;
	}

	public String getIsFavour() {
		return isFavour;
	}

	public void setIsFavour(String isFavour) {
		this.isFavour = isFavour;
	}

	/**
	 * When no user is set, each call builds a new empty UserModel that is not stored, so changes
	 * made to it are lost; call setUser to keep one.
	 */
	public UserModel getUser() {
		return user == null ? new UserModel() : user;
	}

	public void setUser(UserModel user) {
		this.user = user;
	}

	public ArrayList<UserModel> getFavourUserList() {
		return favourUserList;
	}


	public void setFavourUserList(ArrayList<UserModel> favourUserList) {
		this.favourUserList = favourUserList;
	}

	public ArrayList<UinCircleMessage> getCircleMessageList() {
		return circleMessageList;
	}

	public void setCircleMessageList(ArrayList<UinCircleMessage> circleMessageList) {
		this.circleMessageList = circleMessageList;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * Follows the same rule as getUser: a null field yields a fresh MapLocation on each call, and
	 * that object is not kept.
	 */
	public MapLocation getMapLocationModel() {
		return mapLocationModel == null ? new MapLocation() : mapLocationModel;
	}

	public void setMapLocationModel(MapLocation mapLocationModel) {
		this.mapLocationModel = mapLocationModel;
	}

	public String getMapLocation() {
		return mapLocation;
	}

	public void setMapLocation(String mapLocation) {//位置名称
		this.mapLocation = mapLocation;
	}

	public String getMapCoordinate() {
		return mapCoordinate;
	}

	/**
	 * 设置定位信息
	 * 例如：L10.1_E50.2
	 * L表示一个经度，E表示一个纬度
	 */
	public void setMapCoordinate(String mapCoordinate) {
		// Stored as given; nothing here checks the format or parses it into mapLocationModel, so
		// the two location fields can disagree.
		this.mapCoordinate = mapCoordinate;
	}

	/**
	 * Passes the stored value through Sys.isCheckNull instead of returning it directly, unlike
	 * most getters here.
	 */
	public String getIsPublic() {
		return Sys.isCheckNull(isPublic);
	}

	/**
	 * 设置是否公开
	 *
	 * @param isPublic 0：公开，1：私密
	 */
	public void setIsPublic(String isPublic) {
		this.isPublic = isPublic;
	}

	public String getCompanyIds() {
		return companyIds;
	}

	/**
	 * 设置所属企业ids组，例如:1001_1002
	 */
	public void setCompanyIds(String companyIds) {
		this.companyIds = companyIds;
	}

	public String getGroupIds() {
		return groupIds;
	}

	/**
	 * 设置家族圈id （如果为圈子用，隔开）
	 */
	public void setGroupIds(String groupIds) {
		this.groupIds = groupIds;
	}

	public String getIsWorkOrFriend() {
		return isWorkOrFriend;
	}

	/**
	 * 设置0工作圈 1 朋友圈 2战争圈
	 */
	public void setIsWorkOrFriend(String isWorkOrFriend) {
		this.isWorkOrFriend = isWorkOrFriend;
	}

	/**
	 * Reads the same userName field as getUserName; there is no separate creator-name field.
	 */
	public String getCreateName() {
		return userName;
	}

	/**
	 * Writes userName, so it also changes what getUserName returns.
	 */
	public void setCreateName(String userName) {
		this.userName = userName;
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getContent() {
		return content;
	}

	/**
	 * 设置内容
	 */
	public void setContent(String content) {
		this.content = content;
	}

	public String getFilePath() {
		return filePath;
	}

	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}

	public String getIcon() {
		return icon;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}
	public Integer getMapId() {
		return mapId;
	}

	public void setMapId(Integer mapId) {
		this.mapId = mapId;
	}

	/**
	 * 获取当前用户是否点赞过此条心情
	 */
	public String getCurUserFavortId(String id) {
		if (!TextUtils.isEmpty(id) && hasFavort()) {
			for (UserModel userName:favourUserList){
				if (id.equals(userName.getMobile())){
					return userName.getMobile();
				}
			}
		}
		return "";
	}
}
