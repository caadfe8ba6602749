/*
 * Models one posted item or comment that can nest. chilerenList holds child items of the same
 * class, favourUserList holds like entries also of this class, and parentDetail points to another
 * item. Each like entry carries the liking user in fromUser, and getCurUserFavortId scans those
 * entries to see whether a given mobile string has liked this item. hasFavort and hasComment
 * report whether each list has entries, and getMapLocationModel never returns null. Most counts
 * and flags are strings; favourCount is the only int.
 */
package com.telvalor.bean;

import com.yc.everydaymeeting.model.MapLocation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UinCommandStarDetail implements Serializable {
    private String atUserName;
    private String buyCount;
    /**
     * Declared as ArrayList, unlike favourUserList; hasComment treats null and empty the same way,
     * as having no comments.
     */
    private ArrayList<UinCommandStarDetail> chilerenList;
    private String collectCount;
    private String commentCount;
    private String companyId;
    private String companyIds;
    private String content;
    private String contentJson;
    private String createTime;
    /**
     * An int, while buyCount, collectCount, commentCount and transpondCount are strings. It is
     * stored on its own and not recomputed from favourUserList, so the two can differ.
     */
    private int favourCount;
    /**
     * Each element is a whole UinCommandStarDetail used as a like record, and getCurUserFavortId
     * reads only its fromUser.
     */
    private List<UinCommandStarDetail> favourUserList;
    private String filePath;
    private UserModel fromUser;
    private String groupIds;
    private String html;
    private String icon;
    private String id;
    /**
     * isAlsoComment, isCharge, isFavour, isFirstComment and isPublic are strings, not booleans, so
     * tests on them compare text.
     */
    private String isAlsoComment;
    private String isCharge;
    private String isFavour;
    private String isFirstComment;
    private String isPublic;
    /**
     * Location is kept three ways, mapCoordinate and mapLocation as strings and mapLocationModel
     * as an object, and the setters keep them independent.
     */
    private String mapCoordinate;
    private String mapLocation;
    /**
     * May be null inside the object; read it through getMapLocationModel, which substitutes an
     * empty MapLocation.
     */
    private MapLocation mapLocationModel;
    private String objectId;
    private String objectType;
    /**
     * A reference to another item of this class, set apart from parentId; nothing here checks that
     * the two agree.
     */
    private UinCommandStarDetail parentDetail;
    private String parentId;
    private String partUserIds;
    private String relogo;
    private String remindPersons;
    private String retitle;
    private String retype;
    private String teamIds;
    private String title;
    private String toUserName;
    private String transpondCount;
    private String type;
    private UserModel user;
    private String userName;
    private String userNames;
    private String video;

    public UinCommandStarDetail() {
    }

    public String getAtUserName() {
        return atUserName;
    }

    public void setAtUserName(String atUserName) {
        this.atUserName = atUserName;
    }

    public String getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(String buyCount) {
        this.buyCount = buyCount;
    }

    public ArrayList<UinCommandStarDetail> getChilerenList() {
        return chilerenList;
    }

    /**
     * Stores the list by reference, so a later change to it changes what hasComment reports.
     */
    public void setChilerenList(ArrayList<UinCommandStarDetail> chilerenList) {
        this.chilerenList = chilerenList;
    }

    public String getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(String collectCount) {
        this.collectCount = collectCount;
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

    public String getCompanyIds() {
        return companyIds;
    }

    public void setCompanyIds(String companyIds) {
        this.companyIds = companyIds;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentJson() {
        return contentJson;
    }

    public void setContentJson(String contentJson) {
        this.contentJson = contentJson;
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

    /**
     * Returns the stored list itself, so adding to it changes what hasFavort and
     * getCurUserFavortId see.
     */
    public List<UinCommandStarDetail> getFavourUserList() {
        return favourUserList;
    }

    public void setFavourUserList(List<UinCommandStarDetail> favourUserList) {
        this.favourUserList = favourUserList;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public UserModel getFromUser() {
        return fromUser;
    }

    public void setFromUser(UserModel fromUser) {
        this.fromUser = fromUser;
    }

    public String getGroupIds() {
        return groupIds;
    }

    public void setGroupIds(String groupIds) {
        this.groupIds = groupIds;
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

    public String getIsAlsoComment() {
        return isAlsoComment;
    }

    public void setIsAlsoComment(String isAlsoComment) {
        this.isAlsoComment = isAlsoComment;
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

    public String getIsFirstComment() {
        return isFirstComment;
    }

    public void setIsFirstComment(String isFirstComment) {
        this.isFirstComment = isFirstComment;
    }

    public String getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(String isPublic) {
        this.isPublic = isPublic;
    }

    public String getMapCoordinate() {
        return mapCoordinate;
    }

    public void setMapCoordinate(String mapCoordinate) {
        this.mapCoordinate = mapCoordinate;
    }

    public String getMapLocation() {
        return mapLocation;
    }

    public void setMapLocation(String mapLocation) {
        this.mapLocation = mapLocation;
    }

    /**
     * When the field is null, each call builds a new MapLocation and does not store it, so changes
     * made to that returned object are lost; call setMapLocationModel to keep one.
     */
    public MapLocation getMapLocationModel() {
        // A comment without a place has none: the lists read its address unchecked.
        return mapLocationModel == null ? new MapLocation() : mapLocationModel;
    }

    public void setMapLocationModel(MapLocation mapLocationModel) {
        this.mapLocationModel = mapLocationModel;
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

    public UinCommandStarDetail getParentDetail() {
        return parentDetail;
    }

    public void setParentDetail(UinCommandStarDetail parentDetail) {
        this.parentDetail = parentDetail;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getPartUserIds() {
        return partUserIds;
    }

    public void setPartUserIds(String partUserIds) {
        this.partUserIds = partUserIds;
    }

    public String getRelogo() {
        return relogo;
    }

    public void setRelogo(String relogo) {
        this.relogo = relogo;
    }

    public String getRemindPersons() {
        return remindPersons;
    }

    public void setRemindPersons(String remindPersons) {
        this.remindPersons = remindPersons;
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

    public String getTeamIds() {
        return teamIds;
    }

    public void setTeamIds(String teamIds) {
        this.teamIds = teamIds;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getToUserName() {
        return toUserName;
    }

    public void setToUserName(String toUserName) {
        this.toUserName = toUserName;
    }

    public String getTranspondCount() {
        return transpondCount;
    }

    public void setTranspondCount(String transpondCount) {
        this.transpondCount = transpondCount;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public String getUserNames() {
        return userNames;
    }

    public void setUserNames(String userNames) {
        this.userNames = userNames;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    /**
     * True only for a list with at least one entry; a null list gives false before size() is
     * reached, so this never throws.
     */
    public boolean hasFavort() {
        return favourUserList != null && favourUserList.size() > 0;
    }

    /**
     * Applies the same rule as hasFavort to chilerenList.
     */
    public boolean hasComment() {
        return chilerenList != null && chilerenList.size() > 0;
    }

    /**
     * 当前用户是否点赞过此条: the id (a user name) of the matching like, or "" when none.
     */
    public String getCurUserFavortId(String id) {
        // A null or empty id, or a list with no likes, skips the scan and falls through to the
        // empty result; hasFavort also guards favourUserList against null.
        if (id != null && id.length() > 0 && hasFavort()) {
            // Scans in list order and returns on the first match, so a duplicate like for the same
            // mobile does not change the result.
            for (UinCommandStarDetail favort : favourUserList) {
                // Entries with a null fromUser are skipped, and id.equals puts the known non-null
                // value first, so a null mobile on an entry simply fails the test. Example: id
                // "u1" against an entry whose fromUser mobile is "u1" returns "u1", while an entry
                // whose mobile is null returns nothing and the scan moves on.
                if (favort.getFromUser() != null && id.equals(favort.getFromUser().getMobile())) {
                    // The value returned equals id, which was checked to be non-empty, so a
                    // non-empty result always means a match was found.
                    return favort.getFromUser().getMobile();
                }
            }
        }
        // Reached when id is null or empty, the list is null or empty, or no entry's fromUser
        // mobile equals id.
        return "";
    }
}
