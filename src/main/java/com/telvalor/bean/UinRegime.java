/*
 * Serializable record for one regime: title, type, description, file path, access and publish
 * flags, validity time, signing requirement, and the people and teams tied to it. It extends
 * BaseBean and otherwise only stores values. Name and id strings such as userNames and teamIds sit
 * beside parsed lists that are set separately. The getters for the user, SSO and admin lists and
 * for the creator return a new empty value when the field is null. getIsPublic falls back to an
 * empty string, and getValidTime goes through Sys.isCheckNull.
 */
package com.telvalor.bean;

import com.yc.everydaymeeting.utils.Sys;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 制度
 */
public class UinRegime extends BaseBean implements Serializable {


    private String id;//编号
    private String parentId;
    private String regimeTitle;//标题
    private String regimeType;//类型
    private String userNames;//人
    private String regimeDesc;//描述
    private String filePath;//路径
    private String isLimit;//是否受限  0：公开，1：私密 ，2，防密。'
    private String isPublic;//是否发布  0：未发布，1：已发布。
    private String isCharge;//负责人
    private String industry;//行业
    private String adminUserNames;//管理人
    private String userName;//创建人
    private String createTime;
    private String validTime;
    private String contentJson;//json
    private String teamIds;//团队id
    private ArrayList<UinCompanyTeam> teamList;
    private ArrayList<UserModel> userList;
    private UserModel createUser;
    private String regimeCode;
    private String level;
    private Integer isSign;//0不需要签批 1需要签批
    private String signContent;//签批公文内容
    private ArrayList<SsoParame> ssoParameList;
    private ArrayList<UserModel> adminUserList;

    public String getRegimeCode() {
        return regimeCode;
    }

    public void setRegimeCode(String regimeCode) {
        this.regimeCode = regimeCode;
    }


    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    /**
     * Returns null when unset, and unboxing it, as in getIsSign() == 1, throws
     * NullPointerException, so check for null or use equals.
     */
    public Integer getIsSign() {
        return isSign;
    }

    public void setIsSign(Integer isSign) {
        this.isSign = isSign;
    }

    public String getSignContent() {
        return signContent;
    }

    public void setSignContent(String signContent) {
        this.signContent = signContent;
    }

    public String getContentJson() {
        return contentJson;
    }

    public void setContentJson(String contentJson) {
        // Stored as an unparsed string.
        this.contentJson = contentJson;
    }

    public String getTeamIds() {
        return teamIds;
    }

    public void setTeamIds(String teamIds) {
        this.teamIds = teamIds;
    }

    /**
     * Returns the field unchanged, so the result may be null, unlike getUserList and the other
     * list getters.
     */
    public ArrayList<UinCompanyTeam> getTeamList() {
        return teamList;
    }

    public void setTeamList(ArrayList<UinCompanyTeam> teamList) {
        this.teamList = teamList;
    }

    /**
     * A null field yields a new empty list on each call, and that list is not stored, so additions
     * to it vanish; use setUserList.
     */
    public ArrayList<UserModel> getUserList() {
        return userList == null ? new ArrayList<>() : userList;
    }

    public void setUserList(ArrayList<UserModel> userList) {
        this.userList = userList;
    }

    /**
     * Falls back to a new, unstored UserModel, so a caller can read its fields without a null
     * check.
     */
    public UserModel getCreateUser() {
        return createUser == null ? new UserModel() : createUser;
    }

    public void setCreateUser(UserModel createUser) {
        this.createUser = createUser;
    }

    /**
     * Uses the same unstored empty-list fallback as getUserList.
     */
    public ArrayList<SsoParame> getSsoParameList() {
        return ssoParameList == null ? new ArrayList<>() : ssoParameList;
    }

    public void setSsoParameList(ArrayList<SsoParame> ssoParameList) {
        this.ssoParameList = ssoParameList;
    }

    /**
     * Uses the same unstored empty-list fallback as getUserList.
     */
    public ArrayList<UserModel> getAdminUserList() {
        return adminUserList == null ? new ArrayList<>() : adminUserList;
    }

    public void setAdminUserList(ArrayList<UserModel> adminUserList) {
        this.adminUserList = adminUserList;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    /**
     * id and parentId are strings here, so compare them with equals.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRegimeTitle() {
        return regimeTitle;
    }

    public void setRegimeTitle(String regimeTitle) {
        this.regimeTitle = regimeTitle;
    }

    public String getRegimeType() {
        return regimeType;
    }

    public void setRegimeType(String regimeType) {
        this.regimeType = regimeType;
    }

    public String getUserNames() {
        return userNames;
    }

    public void setUserNames(String userNames) {
        this.userNames = userNames;
    }

    public String getRegimeDesc() {
        return regimeDesc;
    }

    public void setRegimeDesc(String regimeDesc) {
        this.regimeDesc = regimeDesc;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    /**
     * Returns the raw flag, which is null when unset, unlike getIsPublic.
     */
    public String getIsLimit() {
        return isLimit;
    }

    public void setIsLimit(String isLimit) {
        this.isLimit = isLimit;
    }

    /**
     * Substitutes an empty string for null, so a call such as getIsPublic().equals("1") never
     * throws NullPointerException.
     */
    public String getIsPublic() {
        return isPublic == null ? "" : isPublic;
    }

    public void setIsPublic(String isPublic) {
        this.isPublic = isPublic;
    }

    public String getIsCharge() {
        return isCharge;
    }

    public void setIsCharge(String isCharge) {
        this.isCharge = isCharge;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    /**
     * Returned unchanged here, whereas UinObjectResult passes its adminUserNames through
     * Sys.isCheckNull; adminUserList is set separately.
     */
    public String getAdminUserNames() {
        return adminUserNames;
    }

    public void setAdminUserNames(String adminUserNames) {
        this.adminUserNames = adminUserNames;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Passes validTime through Sys.isCheckNull rather than returning it directly, unlike
     * createTime.
     */
    public String getValidTime() {
        return Sys.isCheckNull(validTime);
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }
}
