package com.telvalor.bean;

import java.io.Serializable;

/**
 * Serializable record of four strings, id, gMoney, gName and gNo, each returned as set.
 */
public class SalaryGrade implements Serializable {
    /**
     * Every field, gMoney included, is a String that stays null until set. None is parsed or
     * checked here.
     */
    private String gMoney;
    private String gName;
    private String gNo;
    private String id;

    public SalaryGrade() {
    }

    public String getgMoney() {
        return gMoney;
    }

    public void setgMoney(String gMoney) {
        this.gMoney = gMoney;
    }

    public String getgName() {
        return gName;
    }

    public void setgName(String gName) {
        this.gName = gName;
    }

    public String getgNo() {
        return gNo;
    }

    public void setgNo(String gNo) {
        this.gNo = gNo;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
