/*
 * Holds one row of string values: a department, a name and seven more fields under short coded
 * names, each with a getter that returns exactly what its setter stored, or null before any set.
 */
package com.telvalor.bean;

public class AttendanceSheet {

    private String department;
    private String name;
    /**
     * Every field, coded ones included, is a String with no default, so a caller doing arithmetic
     * on kk or the others has to handle null and parse it first.
     */
    private String kk;
    private String xjts;
    private String jb;
    private String bjts;
    private String bt;
    private String sjts;
    private String cdzt;

    public String getDepartment() {
        return department;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getJb() {
        return jb;
    }

    public void setJb(String jb) {
        this.jb = jb;
    }

    public String getBt() {
        return bt;
    }

    public void setBt(String bt) {
        this.bt = bt;
    }

    public String getSjts() {
        return sjts;
    }

    public void setSjts(String sjts) {
        this.sjts = sjts;
    }

    public String getKk() {
        return kk;
    }

    public void setKk(String kk) {
        this.kk = kk;
    }

    public String getBjts() {
        return bjts;
    }

    public void setBjts(String bjts) {
        this.bjts = bjts;
    }

    public String getCdzt() {
        return cdzt;
    }

    public void setCdzt(String cdzt) {
        this.cdzt = cdzt;
    }

    public String getXjts() {
        return xjts;
    }

    public void setXjts(String xjts) {
        this.xjts = xjts;
    }
}
