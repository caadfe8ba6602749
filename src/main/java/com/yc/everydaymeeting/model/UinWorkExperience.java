/*
 * Serializable record for one work-experience entry. It holds company, position, description,
 * start and end times, and the further fields fuli, gongzi, gqfh, jl, jtbz and ryjl, all as
 * Strings. Each field has a getter that returns it and a setter that replaces it, with no
 * validation or conversion.
 */
package com.yc.everydaymeeting.model;

import java.io.Serializable;

public class UinWorkExperience implements Serializable {
    private String companyName;
    /**
     * Start and end work times are plain strings. An unset end time stays null, and no check keeps
     * it after the start.
     */
    private String endWorkTime;
    /**
     * fuli, gongzi, gqfh, jl, jtbz and ryjl are all free text here. Any numeric meaning has to be
     * parsed by the caller.
     */
    private String fuli;
    private String gongzi;
    private String gqfh;
    private String id;
    private String jl;
    private String jtbz;
    private String positionName;
    private String ryjl;
    private String startWorkTime;
    /**
     * The description text has no length limit set in this class.
     */
    private String workDesc;

    public UinWorkExperience() {
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getEndWorkTime() {
        return endWorkTime;
    }

    public void setEndWorkTime(String endWorkTime) {
        this.endWorkTime = endWorkTime;
    }

    public String getFuli() {
        return fuli;
    }

    public void setFuli(String fuli) {
        this.fuli = fuli;
    }

    public String getGongzi() {
        return gongzi;
    }

    public void setGongzi(String gongzi) {
        this.gongzi = gongzi;
    }

    public String getGqfh() {
        return gqfh;
    }

    public void setGqfh(String gqfh) {
        this.gqfh = gqfh;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJl() {
        return jl;
    }

    public void setJl(String jl) {
        this.jl = jl;
    }

    public String getJtbz() {
        return jtbz;
    }

    public void setJtbz(String jtbz) {
        this.jtbz = jtbz;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getRyjl() {
        return ryjl;
    }

    public void setRyjl(String ryjl) {
        this.ryjl = ryjl;
    }

    public String getStartWorkTime() {
        return startWorkTime;
    }

    public void setStartWorkTime(String startWorkTime) {
        this.startWorkTime = startWorkTime;
    }

    public String getWorkDesc() {
        return workDesc;
    }

    public void setWorkDesc(String workDesc) {
        this.workDesc = workDesc;
    }
}
