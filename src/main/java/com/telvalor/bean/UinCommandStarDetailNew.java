/*
 * Holds one detail item as a mutable bean that can be serialized and shown in a multi-type list.
 * Each field has a plain getter and setter with no checks, so a field left unset reads back as
 * null, or 0 for the two int fields. The item can carry three nested models (radio, survey and
 * vote) plus a user model. None of these is created here, so callers must check each for null
 * before reading into it.
 */
package com.telvalor.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.yc.everydaymeeting.model.UinGroupVote;

import java.io.Serializable;

/**
 * Implementing MultiItemEntity lets a multi-type adapter from the BaseRecyclerViewAdapterHelper
 * library call getItemType when choosing a row layout. Serializable lets the object pass through
 * Java serialization, which needs every non-null nested model to be serializable as well.
 */
public class UinCommandStarDetailNew implements MultiItemEntity, Serializable {
    private String accountIcon;
    private String accountId;
    /**
     * This count and transpondCount are strings, so adding to them means parsing first. An empty
     * or non-numeric value makes Integer.parseInt throw NumberFormatException.
     */
    private String commentCount;
    private String companyId;
    private String companyLogo;
    private String companyName;
    private String content;
    private String createTime;
    /**
     * Unlike the string counts, this is a primitive int. It can be incremented directly and reads
     * 0, not null, when never set.
     */
    private int favourCount;
    private String html;
    private String icon;
    private String id;
    /**
     * The is-prefixed flags are strings rather than booleans. Tests on them must compare text and
     * also allow for null.
     */
    private String isCharge;
    private String isFavour;
    private String isPublic;
    /**
     * Primitive int that reads 0 when never set, so anything calling getItemType treats an
     * unconfigured item as type 0.
     */
    private int itemType;
    private String num;
    private String objectId;
    private String objectType;
    private String parentId;
    /**
     * Starts null, as do surveyModel and voteModel. Setting one of them leaves the others
     * untouched.
     */
    private UinRadio radio;
    private String serviceAccountId;
    private UinSurvey surveyModel;
    private String title;
    private String transpondCount;
    private String uNo;
    private UserModel user;
    private String userName;
    private String userNickName;
    private String video;
    private UinGroupVote voteModel;

    public UinCommandStarDetailNew() {
    }

    public String getAccountIcon() {
        return accountIcon;
    }

    public void setAccountIcon(String accountIcon) {
        this.accountIcon = accountIcon;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getFavourCount() {
        return favourCount;
    }

    public void setFavourCount(int favourCount) {
        this.favourCount = favourCount;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsCharge() {
        return isCharge;
    }

    public void setIsCharge(String isCharge) {
        this.isCharge = isCharge;
    }

    public String getIsFavour() {
        return isFavour;
    }

    public void setIsFavour(String isFavour) {
        this.isFavour = isFavour;
    }

    public String getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(String isPublic) {
        this.isPublic = isPublic;
    }

    /**
     * Returns the stored type unchanged; this is the method MultiItemEntity requires.
     */
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public UinRadio getRadio() {
        return radio;
    }

    public void setRadio(UinRadio radio) {
        this.radio = radio;
    }

    public String getServiceAccountId() {
        return serviceAccountId;
    }

    public void setServiceAccountId(String serviceAccountId) {
        this.serviceAccountId = serviceAccountId;
    }

    public UinSurvey getSurveyModel() {
        return surveyModel;
    }

    public void setSurveyModel(UinSurvey surveyModel) {
        this.surveyModel = surveyModel;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTranspondCount() {
        return transpondCount;
    }

    public void setTranspondCount(String transpondCount) {
        this.transpondCount = transpondCount;
    }

    /**
     * The accessor names keep the field's lower-case first letter, so callers must use getuNo and
     * setuNo exactly.
     */
    public String getuNo() {
        return uNo;
    }

    public void setuNo(String uNo) {
        this.uNo = uNo;
    }

    public UserModel getUser() {
        return user;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public UinGroupVote getVoteModel() {
        return voteModel;
    }

    public void setVoteModel(UinGroupVote voteModel) {
        this.voteModel = voteModel;
    }
}
