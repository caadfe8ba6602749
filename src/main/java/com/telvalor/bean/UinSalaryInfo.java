/*
 * Plain salary record that links a SalaryData and a SalaryGrade to an id, a company id and a user
 * id, plus a raw salaryJson string. Every getter returns its field unchanged, so unset Integer ids
 * come back as null.
 */
package com.telvalor.bean;

public class UinSalaryInfo {
    private SalaryData data;
    private SalaryGrade grade;
    private Integer id;
    private Integer companyid;
    /**
     * Kept as an unparsed string; nothing here derives data or grade from it, so they can differ
     * from it.
     */
    private String salaryJson;
    private Integer userId;

    public SalaryData getData() {
        return data;
    }

    public void setData(SalaryData data) {
        this.data = data;
    }

    public SalaryGrade getGrade() {
        return grade;
    }

    public void setGrade(SalaryGrade grade) {
        this.grade = grade;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getCompanyid() {
        return companyid;
    }

    public void setCompanyid(Integer companyid) {
        this.companyid = companyid;
    }

    public String getSalaryJson() {
        return salaryJson;
    }

    public void setSalaryJson(String salaryJson) {
        this.salaryJson = salaryJson;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }
}
