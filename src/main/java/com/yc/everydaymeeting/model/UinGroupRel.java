/*
 * Plain serializable holder that pairs a UserModel with id, voted-flag, count and description
 * strings. Each accessor reads or replaces one field, with no checks and no copying.
 */
package com.yc.everydaymeeting.model;

import com.telvalor.bean.UserModel;

import java.io.Serializable;

public class UinGroupRel implements Serializable {
    private String id;
    /**
     * The flag is kept as a String, so callers compare text rather than a boolean. It is null
     * until set.
     */
    private String isVoted;
    private UserModel user;
    /**
     * The count is stored as text, so numeric use needs parsing. A null or non-numeric value makes
     * that parsing fail.
     */
    private String voteCount;
    private String voteDesc;

    public UinGroupRel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsVoted() {
        return isVoted;
    }

    public void setIsVoted(String isVoted) {
        this.isVoted = isVoted;
    }

    public UserModel getUser() {
        return user;
    }

    public void setUser(UserModel user) {
        this.user = user;
    }

    public String getVoteCount() {
        return voteCount;
    }

    public void setVoteCount(String voteCount) {
        this.voteCount = voteCount;
    }

    public String getVoteDesc() {
        return voteDesc;
    }

    public void setVoteDesc(String voteDesc) {
        this.voteDesc = voteDesc;
    }
}
