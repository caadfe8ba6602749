/*
 * Holds one product service entry that also serves as a row in a multi-type list adapter from the
 * BaseRecyclerViewAdapterHelper library. Implementing MultiItemEntity means the adapter calls
 * getItemType to pick the layout for each row, so itemType chooses which registered layout the row
 * uses. The constructors let a caller build a row with just a type, or with a type plus
 * pinnedHeaderName, leaving the data fields null and status 0. packageList links to the packages
 * under this entry, and each UinProductServicePackage can point back here through its config
 * field.
 */
package com.telvalor.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

public class UinProductServiceConfig implements MultiItemEntity, Serializable {
    private String companyId;
    private UserModel createUser;
    private String id;
    private String isHome;
    private String isPublic;
    /**
     * Primitive int, defaulting to 0 when the no-argument constructor is used.
     */
    private int itemType;
    private String logo;
    private String name;
    /**
     * May hold packages whose config refers back to this object; Java serialization writes such a
     * cycle once and restores it by back-reference.
     */
    private List<UinProductServicePackage> packageList;
    private String pinnedHeaderName;
    private String serviceId;
    /**
     * status is a primitive int, so an unset value reads 0.
     */
    private int status;
    private String storeId;
    private String userId;

    public UinProductServiceConfig() {
    }

    public UinProductServiceConfig(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Example: new UinProductServiceConfig(1, "A") gives itemType 1 and pinnedHeaderName "A", with
     * every other field unset.
     */
    public UinProductServiceConfig(int itemType, String pinnedHeaderName) {
        this.itemType = itemType;
        this.pinnedHeaderName = pinnedHeaderName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public UserModel getCreateUser() {
        return createUser;
    }

    public void setCreateUser(UserModel createUser) {
        this.createUser = createUser;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsHome() {
        return isHome;
    }

    public void setIsHome(String isHome) {
        this.isHome = isHome;
    }

    public String getIsPublic() {
        return isPublic;
    }

    public void setIsPublic(String isPublic) {
        this.isPublic = isPublic;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<UinProductServicePackage> getPackageList() {
        return packageList;
    }

    public void setPackageList(List<UinProductServicePackage> packageList) {
        this.packageList = packageList;
    }

    public String getPinnedHeaderName() {
        return pinnedHeaderName;
    }

    public void setPinnedHeaderName(String pinnedHeaderName) {
        this.pinnedHeaderName = pinnedHeaderName;
    }

    public String getServiceId() {
        return serviceId;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
