/*
 * Stores a salary record for one user: a numeric id, the user's id and name, a status string and
 * the salary data as one JSON string, all through plain getters and setters.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class UinSalaryCalculate implements Serializable {
    /**
     * Integer id, null until set, unlike the string ids used by the other beans in this package.
     */
    private Integer id;
    /**
     * Kept as raw text; this class never parses it, so its structure is checked only by the code
     * that reads it.
     */
    private String salaryJson;
    private String status;
    private String userId;
    private String userName;

    public UinSalaryCalculate() {
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getSalaryJson() {
        return salaryJson;
    }

    public void setSalaryJson(String salaryJson) {
        this.salaryJson = salaryJson;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
