/*
 * Holds one dated entry with a day string, an id, a type string and a remark. All four are plain
 * strings with no parsing or checks, so any value, including null, is accepted.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class UinCheckWorkHolidayCommon implements Serializable {
    private String day;
    private String id;
    private String remark;
    private String type;

    public UinCheckWorkHolidayCommon() {
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
