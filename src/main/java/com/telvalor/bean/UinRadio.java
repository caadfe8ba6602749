/*
 * Holds one record's text, counts, flags and links to a survey, a vote and a service account as
 * plain fields. Each field is read and written through a getter and setter pair with no checks or
 * conversion. Instances are Serializable. They are also MultiItemEntity items, so the imported
 * multi-type list adapter can pick a row layout from the value stored in itemType. Every setter
 * replaces the field and every getter returns the stored reference itself, so a caller that
 * changes a returned nested object also changes this record.
 */
package com.telvalor.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.yc.everydaymeeting.model.UinGroupVote;

import java.io.Serializable;

/**
 * MultiItemEntity obliges the class to provide getItemType. Java serialization of an instance
 * succeeds only when every non-null object field, including surveyModel, uinServiceAccount and
 * voteModel, is itself serializable.
 */
public class UinRadio implements MultiItemEntity, Serializable {
    private String album;
    private String author;
    /**
     * Counts such as buyCount, commentCount, favourCount and transpondCount are kept as strings,
     * so any arithmetic needs parsing first, and null or non-numeric text is left to the caller.
     */
    private String buyCount;
    private String classify;
    private String commentCount;
    private String content;
    private String createTime;
    private String currentUserName;
    private String favourCount;
    private String fee;
    private String icon;
    private String id;
    /**
     * The favour flag is held as text exactly as set; nothing here maps it to a boolean.
     */
    private String isFavour;
    /**
     * Boxed Integer, so it stays null until set, unlike itemType; unboxing a null value into an
     * int throws NullPointerException.
     */
    private Integer isSystem;
    /**
     * Primitive int defaulting to 0, so a record whose type was never set reports type 0 to the
     * adapter.
     */
    private int itemType;
    private String lyrics;
    private String source;
    private Integer status;
    /**
     * Nested models are held by reference and are null when absent, so callers must check before
     * reading their fields.
     */
    private UinSurvey surveyModel;
    private String title;
    private String transpondCount;
    private String type;
    private UinServiceAccount uinServiceAccount;
    private String userId;
    private UinGroupVote voteModel;

    /**
     * Leaves every object field null and itemType at 0; values arrive only through the setters.
     */
    public UinRadio() {
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public String getBuyCount() {
        return buyCount;
    }

    public void setBuyCount(String buyCount) {
        this.buyCount = buyCount;
    }

    public String getClassify() {
        return classify;
    }

    public void setClassify(String classify) {
        this.classify = classify;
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCurrentUserName() {
        return currentUserName;
    }

    public void setCurrentUserName(String currentUserName) {
        this.currentUserName = currentUserName;
    }

    public String getFavourCount() {
        return favourCount;
    }

    public void setFavourCount(String favourCount) {
        this.favourCount = favourCount;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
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

    public String getIsFavour() {
        return isFavour;
    }

    public void setIsFavour(String isFavour) {
        this.isFavour = isFavour;
    }

    public Integer getIsSystem() {
        return isSystem;
    }

    public void setIsSystem(Integer isSystem) {
        this.isSystem = isSystem;
    }

    /**
     * Required by MultiItemEntity; the adapter reads it for each row to choose a layout, so the
     * value must match a type the adapter has a layout for.
     */
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getLyrics() {
        return lyrics;
    }

    public void setLyrics(String lyrics) {
        this.lyrics = lyrics;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public UinServiceAccount getUinServiceAccount() {
        return uinServiceAccount;
    }

    public void setUinServiceAccount(UinServiceAccount uinServiceAccount) {
        this.uinServiceAccount = uinServiceAccount;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public UinGroupVote getVoteModel() {
        return voteModel;
    }

    public void setVoteModel(UinGroupVote voteModel) {
        this.voteModel = voteModel;
    }
}
