/*
 * Serializable option row that extends QuanToupiaoOptionEntity with its own id, selected flag,
 * count and text. The getters and setters shown here touch only these four fields.
 */
package com.yc.everydaymeeting.model;

import java.io.Serializable;

public class UinGroupVoteDetail extends QuanToupiaoOptionEntity implements Serializable {
    private String id;
    private String isSelected;
    /**
     * Boxed Integer, so it stays null until set. Unboxing it into an int before a count arrives
     * throws NullPointerException.
     */
    private Integer voteCount;
    private String voteDetailContent;

    public UinGroupVoteDetail() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(String isSelected) {
        this.isSelected = isSelected;
    }

    public Integer getVoteCount() {
        return voteCount;
    }

    public void setVoteCount(Integer voteCount) {
        this.voteCount = voteCount;
    }

    public String getVoteDetailContent() {
        return voteDetailContent;
    }

    public void setVoteDetailContent(String voteDetailContent) {
        this.voteDetailContent = voteDetailContent;
    }
}
