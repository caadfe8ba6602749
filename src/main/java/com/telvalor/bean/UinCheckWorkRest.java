/*
 * Describes a named rest period by start and end date strings, plus a separate work date, under
 * its own id.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class UinCheckWorkRest implements Serializable {
    /**
     * Dates are plain strings, so nothing here checks that endDate falls on or after startDate.
     */
    private String endDate;
    private String id;
    private String restName;
    private String startDate;
    private String workDate;

    public UinCheckWorkRest() {
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRestName() {
        return restName;
    }

    public void setRestName(String restName) {
        this.restName = restName;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getWorkDate() {
        return workDate;
    }

    public void setWorkDate(String workDate) {
        this.workDate = workDate;
    }
}
