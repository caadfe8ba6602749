package com.telvalor.bean;

import java.io.Serializable;

/**
 * A named label with an id, a rank and a remark, all strings passed through their accessors
 * unchanged.
 */
public class ResumeLabel implements Serializable {
    private String id;
    private String name;
    /**
     * Because rank is a string, it sorts as text, so "10" comes before "9" unless it is parsed
     * first.
     */
    private String rank;
    private String remark;

    public ResumeLabel() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
