/*
 * Serializable record of one job held: company, position, start and end times, a description, its
 * own id and a basicId. Every field has a plain getter and setter with no checks. The times are
 * Strings, so nothing here parses them or checks their order.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class WorkExperience implements Serializable {
    /**
     * Integer, not int, so it stays null until set; unboxing it while null throws
     * NullPointerException.
     */
    private Integer basicId;
    private String companyName;
    /**
     * Any text is accepted, including an end that comes before the start.
     */
    private String endWorkTime;
    private Integer id;
    private String positionName;
    private String startWorkTime;
    private String workDesc;

    public WorkExperience() {
    }

    public Integer getBasicId() {
        return basicId;
    }

    public void setBasicId(Integer basicId) {
        this.basicId = basicId;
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

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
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
