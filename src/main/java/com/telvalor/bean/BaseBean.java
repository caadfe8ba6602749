/*
 * Serves as a shared base bean holding user and trade identifiers, favour and collect flags, a
 * system marker and a set of counts. Most getters replace a null field with a default, so
 * subclasses such as AttendanceStatisticsEntity inherit values that can be read without null
 * checks.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class BaseBean implements Serializable {
    /**
     * ISSYSTEM is 4. Because getIsSystem turns a null field into -1, comparing it with ISSYSTEM
     * yields false for an unset bean instead of throwing on unboxing.
     */
    public static final int ISSYSTEM = 4;
    private String currentUserName;
    private String tradeIds;
    /**
     * isFavour and isCollect are strings whose getters return "0" when unset; any other stored
     * text is passed through unchanged.
     */
    private String isFavour ;
    private String isCollect ;
    private Integer isSystem;
    /**
     * All seven counts are boxed Integer, and their getters return 0 when the field is null, so an
     * unset commentCount reads as 0 and unboxes to int without error.
     */
    private Integer commentCount,favourCount,collectCount,quoteCount,buyCount,transpondCount,childNum ;
    private Integer num;//编号

    /**
     * getNum, getCurrentUserName and getTradeIds return the raw field, so they give null until
     * set.
     */
    public Integer getNum() {
        return num;
    }

    public void setNum(Integer num) {
        this.num = num;
    }

    public Integer getIsSystem() {
        return isSystem == null ? -1 : isSystem;
    }

    public void setIsSystem(Integer isSystem) {
        this.isSystem = isSystem;
    }

    public String getCurrentUserName() {
        return currentUserName;
    }

    public void setCurrentUserName(String currentUserName) {
        this.currentUserName = currentUserName;
    }

    public String getTradeIds() {
        return tradeIds;
    }

    public void setTradeIds(String tradeIds) {
        this.tradeIds = tradeIds;
    }

    public Integer getTranspondCount() {
        return transpondCount == null ? 0 : transpondCount;
    }

    public void setTranspondCount(Integer transpondCount) {
        this.transpondCount = transpondCount;
    }

    public String getIsFavour() {
        return isFavour == null ? "0" : isFavour;
    }

    public void setIsFavour(String isFavour) {
        this.isFavour = isFavour;
    }

    public String getIsCollect() {
        return isCollect == null ? "0" : isCollect;
    }

    public Integer getChildNum() {
        return childNum == null ? 0 : childNum;
    }

    public void setChildNum(Integer childNum) {
        this.childNum = childNum;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public Integer getCommentCount() {
        return commentCount ==null?0:commentCount;
    }

    public void setCommentCount(Integer commentCount) {
        this.commentCount = commentCount;
    }

    public Integer getFavourCount() {
        return favourCount ==null?0:favourCount;
    }

    public void setFavourCount(Integer favourCount) {
        this.favourCount = favourCount;
    }

    public Integer getCollectCount() {
        return collectCount ==null?0:collectCount;
    }

    public void setCollectCount(Integer collectCount) {
        this.collectCount = collectCount;
    }

    public Integer getQuoteCount() {
        return quoteCount ==null?0:quoteCount;
    }

    public void setQuoteCount(Integer quoteCount) {
        this.quoteCount = quoteCount;
    }

    public Integer getBuyCount() {
        return buyCount ==null?0:buyCount;
    }

    public void setBuyCount(Integer buyCount) {
        this.buyCount = buyCount;
    }
}
