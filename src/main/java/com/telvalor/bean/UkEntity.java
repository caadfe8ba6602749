/*
 * Bundles a user summary (id, Integer userId, nick name, mobile number, icon, state, level) with a
 * list of UkOrderDetailEntity lines, a list of UinProductServicePackage entries, a total fee and a
 * last order time, as a Serializable bean. Members are plain private fields with getters and
 * setters. totalFee is stored, not computed from detailList, so the two are not kept in agreement
 * here.
 */
package com.telvalor.bean;

import java.io.Serializable;
import java.util.List;

public class UkEntity implements Serializable {
    /**
     * The getter returns the list that was set, uncopied, and it is null until a list is set.
     */
    private List<UkOrderDetailEntity> detailList;
    private String icon;
    private String id;
    /**
     * Kept as text; comparing two such values as Strings orders them by characters, not by time.
     */
    private String lastOrderTime;
    private String mobileNo;
    private String nickName;
    private List<UinProductServicePackage> packageList;
    private String state;
    /**
     * A String amount; summing needs parsing, e.g. new BigDecimal("12.50") gives 12.50, while
     * non-numeric text throws NumberFormatException.
     */
    private String totalFee;
    /**
     * userId is an Integer while id above is a String, so the two identifiers are typed
     * differently and a null userId must be checked before unboxing.
     */
    private Integer userId;
    private String vipLevel;

    public UkEntity() {
    }

    public List<UkOrderDetailEntity> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<UkOrderDetailEntity> detailList) {
        this.detailList = detailList;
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

    public String getLastOrderTime() {
        return lastOrderTime;
    }

    public void setLastOrderTime(String lastOrderTime) {
        this.lastOrderTime = lastOrderTime;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public List<UinProductServicePackage> getPackageList() {
        return packageList;
    }

    public void setPackageList(List<UinProductServicePackage> packageList) {
        this.packageList = packageList;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(String vipLevel) {
        this.vipLevel = vipLevel;
    }
}
