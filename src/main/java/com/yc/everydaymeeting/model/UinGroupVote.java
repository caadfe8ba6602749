/*
 * Serializable holder for a vote together with its creator, its option rows and the users who
 * voted. Accessors store and return the given references as they are, so a list passed to a setter
 * stays shared with the caller. Times, flags and type are kept as Strings, while the count is an
 * int.
 */
package com.yc.everydaymeeting.model;

import com.telvalor.bean.UserModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UinGroupVote implements Serializable {
    private String createTime;
    private String endTime;
    private String icon;
    private String id;
    private String isHidename;
    /**
     * isHidename and isVote are String flags. This class never checks their values.
     */
    private String isVote;
    private String title;
    private String type;
    private UserModel user;
    /**
     * A primitive int, so it reads 0 before any set, unlike the nullable Integer count on each
     * UinGroupVoteDetail.
     */
    private int voteCount;
    /**
     * The option rows are null until setVoteDetailList is called, so callers must check before
     * iterating.
     */
    private List<UinGroupVoteDetail> voteDetailList;
    /**
     * Declared as ArrayList rather than List, so the setter accepts only that concrete type.
     * Serializing this object also serializes every UserModel in the list, which needs UserModel
     * to be Serializable.
     */
    private ArrayList<UserModel> voteUserList;

    public UinGroupVote() {
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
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

    public String getIsHidename() {
        return isHidename;
    }

    public void setIsHidename(String isHidename) {
        this.isHidename = isHidename;
    }

    public String getIsVote() {
        return isVote;
    }

    public void setIsVote(String isVote) {
        this.isVote = isVote;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public int getVoteCount() {
        return voteCount;
    }

    public void setVoteCount(int voteCount) {
        this.voteCount = voteCount;
    }

    public List<UinGroupVoteDetail> getVoteDetailList() {
        return voteDetailList;
    }

    public void setVoteDetailList(List<UinGroupVoteDetail> voteDetailList) {
        this.voteDetailList = voteDetailList;
    }

    public ArrayList<UserModel> getVoteUserList() {
        return voteUserList;
    }

    public void setVoteUserList(ArrayList<UserModel> voteUserList) {
        this.voteUserList = voteUserList;
    }
}
