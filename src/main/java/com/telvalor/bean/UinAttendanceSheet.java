/*
 * Carries one person's attendance summary within a company: identity fields, plus counts and money
 * amounts for allowances, self-service leave, sick-leave attendance, late or early departures,
 * personal leave and days attended. It is a plain bean with getters and setters only. Nothing here
 * computes or checks the figures, so each value is returned exactly as set, and unset fields are
 * null.
 */
package com.telvalor.bean;

import java.math.BigDecimal;

public class UinAttendanceSheet {
    /**
     * Integer wrappers let id, userId and companyId stay null when never set, rather than
     * defaulting to 0.
     */
    private Integer id;
    private String dept;
    private Integer userId;
    private String userName;
    private Integer companyId;
    /**
     * time is a plain string, and no format is enforced here.
     */
    private String time;
    /**
     * Counts and money amounts all use BigDecimal, so a count can hold a fraction and money keeps
     * exact decimal values without floating-point rounding. Compare them with compareTo, because
     * equals also checks scale: 2.0 and 2.00 are not equal.
     */
    private BigDecimal subsudy;//补贴次数
    private BigDecimal comLeave;//自助调休次数
    private BigDecimal comLeaveMoney;//自助调休金额
    private BigDecimal sickLeave;//病假出勤次数
    private BigDecimal sickLeaveMoney;//病假出勤金额
    private BigDecimal late;//迟到/早退次数
    private BigDecimal lateMoney;//迟到/早退金额
    private BigDecimal vacation;//事假次数
    private BigDecimal num;//当月出勤次数
    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDept() {
        return dept;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public BigDecimal getSubsudy() {
        return subsudy;
    }

    public void setSubsudy(BigDecimal subsudy) {
        this.subsudy = subsudy;
    }

    public BigDecimal getComLeave() {
        return comLeave;
    }

    public void setComLeave(BigDecimal comLeave) {
        this.comLeave = comLeave;
    }

    public BigDecimal getComLeaveMoney() {
        return comLeaveMoney;
    }

    public void setComLeaveMoney(BigDecimal comLeaveMoney) {
        this.comLeaveMoney = comLeaveMoney;
    }

    public BigDecimal getSickLeave() {
        return sickLeave;
    }

    public void setSickLeave(BigDecimal sickLeave) {
        this.sickLeave = sickLeave;
    }

    public BigDecimal getSickLeaveMoney() {
        return sickLeaveMoney;
    }

    public void setSickLeaveMoney(BigDecimal sickLeaveMoney) {
        this.sickLeaveMoney = sickLeaveMoney;
    }

    public BigDecimal getLate() {
        return late;
    }

    public void setLate(BigDecimal late) {
        this.late = late;
    }

    public BigDecimal getLateMoney() {
        return lateMoney;
    }

    public void setLateMoney(BigDecimal lateMoney) {
        this.lateMoney = lateMoney;
    }

    public BigDecimal getVacation() {
        return vacation;
    }

    public void setVacation(BigDecimal vacation) {
        this.vacation = vacation;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }

    public BigDecimal getNum() {
        return num;
    }

    public void setNum(BigDecimal num) {
        this.num = num;
    }
}
