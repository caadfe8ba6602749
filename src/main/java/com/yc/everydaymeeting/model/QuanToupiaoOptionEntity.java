/*
 * Serializable pair of strings describing one vote option, voteName and voteHintName; both start
 * null, have plain accessors and are not validated or linked to each other.
 */
package com.yc.everydaymeeting.model;

import java.io.Serializable;

public class QuanToupiaoOptionEntity implements Serializable {
    private String voteHintName;
    private String voteName;

    public QuanToupiaoOptionEntity() {
    }

    public String getVoteHintName() {
        return voteHintName;
    }

    public void setVoteHintName(String voteHintName) {
        this.voteHintName = voteHintName;
    }

    public String getVoteName() {
        return voteName;
    }

    public void setVoteName(String voteName) {
        this.voteName = voteName;
    }
}
