package com.telvalor.bean;

import java.io.Serializable;

/**
 * Serializable record of id, dFid, dName and dNo, with each accessor returning what was stored.
 */
public class SalaryData implements Serializable {
    /**
     * dFid and id are boxed Integers that stay null until set, and the two string fields are null
     * until set as well.
     */
    private Integer dFid;
    private String dName;
    private String dNo;
    private Integer id;

    public SalaryData() {
    }

    public Integer getdFid() {
        return dFid;
    }

    public void setdFid(Integer dFid) {
        this.dFid = dFid;
    }

    public String getdName() {
        return dName;
    }

    public void setdName(String dName) {
        this.dName = dName;
    }

    public String getdNo() {
        return dNo;
    }

    public void setdNo(String dNo) {
        this.dNo = dNo;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
