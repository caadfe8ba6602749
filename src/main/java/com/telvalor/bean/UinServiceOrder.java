/*
 * Holds one service order: number, status, creation time, finish marker and total fee. It stores
 * the ordering user both as a UserModel and as a nickname string, and the ordered object as a type
 * and a numeric id. Line items appear twice, as a detailList of UinServiceOrderDetail and as a
 * single orderDetail, and this class does not keep the two consistent. Every getter returns the
 * stored reference and every setter replaces it without checks.
 */
package com.telvalor.bean;

import java.io.Serializable;
import java.util.List;

public class UinServiceOrder implements Serializable {
    private String createTime;
    /**
     * Null until set; the getter returns this same list, so adding to it changes the order.
     */
    private List<UinServiceOrderDetail> detailList;
    /**
     * The finish marker is a string, not a boolean; its values are not checked here.
     */
    private String finish;
    private String icon;
    private String id;
    /**
     * Integer, unlike the String id of the order itself, and null when unset.
     */
    private Integer objectId;
    private String objectType;
    private UinServiceOrderDetail orderDetail;
    private String orderNo;
    private String status;
    /**
     * A Double, so fractional fees are binary approximations; for example, 0.1 + 0.2 gives
     * 0.30000000000000004. The fee is not recomputed from the detail prices, which are strings.
     */
    private Double totalFee;
    /**
     * user and userNickName are set separately; the nickname is not read from the UserModel.
     */
    private UserModel user;
    private String userNickName;

    public UinServiceOrder() {
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public List<UinServiceOrderDetail> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<UinServiceOrderDetail> detailList) {
        this.detailList = detailList;
    }

    public String getFinish() {
        return finish;
    }

    public void setFinish(String finish) {
        this.finish = finish;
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

    public Integer getObjectId() {
        return objectId;
    }

    public void setObjectId(Integer objectId) {
        this.objectId = objectId;
    }

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public UinServiceOrderDetail getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(UinServiceOrderDetail orderDetail) {
        this.orderDetail = orderDetail;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Double getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(Double totalFee) {
        this.totalFee = totalFee;
    }

    public UserModel getUser() {
        return user;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }

    public String getUserNickName() {
        return userNickName;
    }

    public void setUserNickName(String userNickName) {
        this.userNickName = userNickName;
    }
}
