/*
 * Holds one service product: descriptive text, pictures and file paths, a price, counters, and
 * entry and market strings for several roles. It also holds four workflow processes, each paired
 * with an id, and lists of admin users, command types, SSO parameters and teams. Most accessors
 * simply store and return fields. Three getters, getAdminUserList, getCommandTypeList and
 * getTeamList, return a new empty ArrayList when their field is null, and getCreateUser returns a
 * new UserModel; none of these fallbacks is stored back. Instances are Serializable, and
 * serializing one also writes every nested object and list that is set.
 */
package com.telvalor.bean;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;

/**
 * No equals or hashCode is defined, so two products with the same id count as different objects in
 * sets and maps.
 */
public class UinServiceProduct implements Serializable {
    /**
     * The field may be null even though its getter never returns null. adminUserNames below is
     * stored separately and is not derived from this list.
     */
    private ArrayList<UserModel> adminUserList;
    private String adminUserNames;
    /**
     * The URL and file path fields (appFilePath, filePath, url, openUrl, openServiceUrl,
     * serviceUrl, middleManUrl and the other app file paths) are independent strings. Nothing here
     * checks their format or chooses between them.
     */
    private String appFilePath;
    /**
     * Counts such as buyCount, childNum, commentCount, favourCount and transpondCount are strings,
     * so numeric use needs parsing; num is held as an Integer instead.
     */
    private String buyCount;
    /**
     * categoryId is stored apart from uinServiceCategory; neither setter updates the other.
     */
    private String categoryId;
    private String childNum;
    private ArrayList<UinCommandType> commandTypeList;
    private String commentCount;
    private String content;
    /**
     * contentJson and content are independent fields; this class neither parses the JSON nor
     * derives one from the other.
     */
    private String contentJson;
    private String createTime;
    /**
     * The raw field may be null. getCreateUser hides that by returning a fresh UserModel, while
     * user further down has no such fallback.
     */
    private UserModel createUser;
    private String cycle;
    /**
     * The enter and market strings for the plain, middle and openService roles are all separate
     * fields with no cross-checks between them.
     */
    private String enter;
    private String enterMarket;
    /**
     * Each of the four UinFlow fields (entryProcess, middlemanProcess, saasProcess,
     * userSaasProcess) sits beside a matching id string. The two halves are set separately, so an
     * id can be present while its object is null, or the reverse.
     */
    private UinFlow entryProcess;
    private String entryProcessId;
    private String favourCount;
    private String filePath;
    private String fwCode;
    private String icon;
    private String id;
    /**
     * isCharge, isFavour and isPublic are text flags, not booleans; their allowed values are not
     * fixed here.
     */
    private String isCharge;
    private String isFavour;
    private String isPublic;
    /**
     * Boxed, so null when unset; unboxing it then throws NullPointerException.
     */
    private Integer isSystem;
    private String middleEnter;
    private String middleManAppFilePath;
    private String middleManUrl;
    private String middleMarket;
    private UinFlow middlemanProcess;
    private String middlemanProcessId;
    private String name;
    /**
     * Integer, so null when unset, unlike the string counts above.
     */
    private Integer num;
    private String openServiceRegistEnter;
    private String openServiceRegistMarket;
    private String openServiceUrl;
    private String openServiceUseEnter;
    private String openServiceUseEnterMarket;
    private String openUrl;
    /**
     * parentId and parentName are stored independently; nothing looks the name up from the id.
     */
    private String parentId;
    private String parentName;
    private String picture;
    /**
     * BigDecimal keeps decimal prices exact; for example, 0.10 plus 0.20 gives 0.30, unlike the
     * Double used for UinServiceOrder.totalFee. Null when no price was set.
     */
    private BigDecimal price;
    private UinFlow saasProcess;
    private String saasProcessId;
    private String serviceAgreement;
    private String serviceAppFileEnterPath;
    private String serviceAppFilePath;
    private String serviceUrl;
    /**
     * Declared as ArrayList like the other lists, but its getter has no null fallback.
     */
    private ArrayList<SsoParame> ssoParameList;
    private String subTitle;
    private String targetIds;
    /**
     * teamIds and teamList are stored separately; the ids string is not built from the list.
     */
    private String teamIds;
    private ArrayList<UinCompanyTeam> teamList;
    private String tradeIds;
    private String transpondCount;
    private UinServiceCategory uinServiceCategory;
    private String url;
    private UserModel user;
    private UinFlow userSaasProcess;
    private String userSaasProcessId;

    public UinServiceProduct() {
    }

    /**
     * Returns a new empty list when the field is null and does not store it, so items added to
     * that list are lost. Call setAdminUserList first to keep additions. Once the field is set,
     * the stored list itself is returned, and changes made through it persist.
     */
    public ArrayList<UserModel> getAdminUserList() {
        return adminUserList == null ? new ArrayList<>() : adminUserList;
    }

    /**
     * Accepts null, after which the getter again returns a fresh empty list on each call.
     */
    public void setAdminUserList(ArrayList<UserModel> adminUserList) {
        this.adminUserList = adminUserList;
    }

    public String getAdminUserNames() {
        return adminUserNames;
    }

    public void setAdminUserNames(String adminUserNames) {
        this.adminUserNames = adminUserNames;
    }

    public String getAppFilePath() {
        return appFilePath;
    }

    public void setAppFilePath(String appFilePath) {
        this.appFilePath = appFilePath;
    }

    public String getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(String buyCount) {
        this.buyCount = buyCount;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getChildNum() {
        return childNum;
    }

    public void setChildNum(String childNum) {
        this.childNum = childNum;
    }

    /**
     * Same fallback as getAdminUserList: two calls on a null field return two different empty
     * lists.
     */
    public ArrayList<UinCommandType> getCommandTypeList() {
        return commandTypeList == null ? new ArrayList<>() : commandTypeList;
    }

    public void setCommandTypeList(ArrayList<UinCommandType> commandTypeList) {
        this.commandTypeList = commandTypeList;
    }

    public String getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(String commentCount) {
        this.commentCount = commentCount;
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

    /**
     * When createUser is null, each call builds a new UserModel, so values set on it never reach
     * this product and two calls return different objects. Store one with setCreateUser to keep
     * changes.
     */
    public UserModel getCreateUser() {
        return createUser == null ? new UserModel() : createUser;
    }

    public void setCreateUser(UserModel createUser) {
        this.createUser = createUser;
    }

    public String getCycle() {
        return cycle;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public String getEnter() {
        return enter;
    }

    public void setEnter(String enter) {
        this.enter = enter;
    }

    public String getEnterMarket() {
        return enterMarket;
    }

    public void setEnterMarket(String enterMarket) {
        this.enterMarket = enterMarket;
    }

    public UinFlow getEntryProcess() {
        return entryProcess;
    }

    public void setEntryProcess(UinFlow entryProcess) {
        this.entryProcess = entryProcess;
    }

    public String getEntryProcessId() {
        return entryProcessId;
    }

    public void setEntryProcessId(String entryProcessId) {
        this.entryProcessId = entryProcessId;
    }

    public String getFavourCount() {
        return favourCount;
    }

    public void setFavourCount(String favourCount) {
        this.favourCount = favourCount;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFwCode() {
        return fwCode;
    }

    public void setFwCode(String fwCode) {
        this.fwCode = fwCode;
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

    public Integer getIsSystem() {
        return isSystem;
    }

    public void setIsSystem(Integer isSystem) {
        this.isSystem = isSystem;
    }

    public String getMiddleEnter() {
        return middleEnter;
    }

    public void setMiddleEnter(String middleEnter) {
        this.middleEnter = middleEnter;
    }

    public String getMiddleManAppFilePath() {
        return middleManAppFilePath;
    }

    public void setMiddleManAppFilePath(String middleManAppFilePath) {
        this.middleManAppFilePath = middleManAppFilePath;
    }

    public String getMiddleManUrl() {
        return middleManUrl;
    }

    public void setMiddleManUrl(String middleManUrl) {
        this.middleManUrl = middleManUrl;
    }

    public String getMiddleMarket() {
        return middleMarket;
    }

    public void setMiddleMarket(String middleMarket) {
        this.middleMarket = middleMarket;
    }

    public UinFlow getMiddlemanProcess() {
        return middlemanProcess;
    }

    public void setMiddlemanProcess(UinFlow middlemanProcess) {
        this.middlemanProcess = middlemanProcess;
    }

    public String getMiddlemanProcessId() {
        return middlemanProcessId;
    }

    public void setMiddlemanProcessId(String middlemanProcessId) {
        this.middlemanProcessId = middlemanProcessId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public String getOpenServiceRegistEnter() {
        return openServiceRegistEnter;
    }

    public void setOpenServiceRegistEnter(String openServiceRegistEnter) {
        this.openServiceRegistEnter = openServiceRegistEnter;
    }

    public String getOpenServiceRegistMarket() {
        return openServiceRegistMarket;
    }

    public void setOpenServiceRegistMarket(String openServiceRegistMarket) {
        this.openServiceRegistMarket = openServiceRegistMarket;
    }

    public String getOpenServiceUrl() {
        return openServiceUrl;
    }

    public void setOpenServiceUrl(String openServiceUrl) {
        this.openServiceUrl = openServiceUrl;
    }

    public String getOpenServiceUseEnter() {
        return openServiceUseEnter;
    }

    public void setOpenServiceUseEnter(String openServiceUseEnter) {
        this.openServiceUseEnter = openServiceUseEnter;
    }

    public String getOpenServiceUseEnterMarket() {
        return openServiceUseEnterMarket;
    }

    public void setOpenServiceUseEnterMarket(String openServiceUseEnterMarket) {
        this.openServiceUseEnterMarket = openServiceUseEnterMarket;
    }

    public String getOpenUrl() {
        return openUrl;
    }

    public void setOpenUrl(String openUrl) {
        this.openUrl = openUrl;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    /**
     * Returns the stored BigDecimal; since BigDecimal is immutable, callers cannot change the
     * product's price through it.
     */
    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public UinFlow getSaasProcess() {
        return saasProcess;
    }

    public void setSaasProcess(UinFlow saasProcess) {
        this.saasProcess = saasProcess;
    }

    public String getSaasProcessId() {
        return saasProcessId;
    }

    public void setSaasProcessId(String saasProcessId) {
        this.saasProcessId = saasProcessId;
    }

    public String getServiceAgreement() {
        return serviceAgreement;
    }

    public void setServiceAgreement(String serviceAgreement) {
        this.serviceAgreement = serviceAgreement;
    }

    public String getServiceAppFileEnterPath() {
        return serviceAppFileEnterPath;
    }

    public void setServiceAppFileEnterPath(String serviceAppFileEnterPath) {
        this.serviceAppFileEnterPath = serviceAppFileEnterPath;
    }

    public String getServiceAppFilePath() {
        return serviceAppFilePath;
    }

    public void setServiceAppFilePath(String serviceAppFilePath) {
        this.serviceAppFilePath = serviceAppFilePath;
    }

    public String getServiceUrl() {
        return serviceUrl;
    }

    public void setServiceUrl(String serviceUrl) {
        this.serviceUrl = serviceUrl;
    }

    /**
     * Returns the field as it is, so the result is null until setSsoParameList is called; callers
     * must check before iterating.
     */
    public ArrayList<SsoParame> getSsoParameList() {
        return ssoParameList;
    }

    public void setSsoParameList(ArrayList<SsoParame> ssoParameList) {
        this.ssoParameList = ssoParameList;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getTargetIds() {
        return targetIds;
    }

    public void setTargetIds(String targetIds) {
        this.targetIds = targetIds;
    }

    public String getTeamIds() {
        return teamIds;
    }

    public void setTeamIds(String teamIds) {
        this.teamIds = teamIds;
    }

    /**
     * Falls back to a fresh, unsaved empty list when teamList is null, as getAdminUserList does.
     */
    public ArrayList<UinCompanyTeam> getTeamList() {
        return teamList == null ? new ArrayList<>() : teamList;
    }

    public void setTeamList(ArrayList<UinCompanyTeam> teamList) {
        this.teamList = teamList;
    }

    public String getTradeIds() {
        return tradeIds;
    }

    public void setTradeIds(String tradeIds) {
        this.tradeIds = tradeIds;
    }

    public String getTranspondCount() {
        return transpondCount;
    }

    public void setTranspondCount(String transpondCount) {
        this.transpondCount = transpondCount;
    }

    /**
     * Null until set; the category holds its own id, which nothing here compares with categoryId.
     */
    public UinServiceCategory getUinServiceCategory() {
        return uinServiceCategory;
    }

    public void setUinServiceCategory(UinServiceCategory uinServiceCategory) {
        this.uinServiceCategory = uinServiceCategory;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * No fallback here: returns null when no user was set, unlike getCreateUser.
     */
    public UserModel getUser() {
        return user;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }

    public UinFlow getUserSaasProcess() {
        return userSaasProcess;
    }

    public void setUserSaasProcess(UinFlow userSaasProcess) {
        this.userSaasProcess = userSaasProcess;
    }

    public String getUserSaasProcessId() {
        return userSaasProcessId;
    }

    public void setUserSaasProcessId(String userSaasProcessId) {
        this.userSaasProcessId = userSaasProcessId;
    }
}
