/*
 * Holds one apply-list entry as a mutable serializable record: address, company logo and name,
 * invite time, and boxed id, isRead and status.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class CompanyApplyListVo implements Serializable {
    private String address;
    private String companyLogo;
    private String companyName;
    /**
     * id, isRead and status are boxed Integers that start null. Unboxing one before it is set
     * throws NullPointerException, and == between two Integers compares references rather than
     * values.
     */
    private Integer id;
    /**
     * inviteTime is kept as text; nothing here parses it.
     */
    private String inviteTime;
    private Integer isRead;
    private Integer status;

    public CompanyApplyListVo() {
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCompanyLogo() {
        return companyLogo;
    }

    public void setCompanyLogo(String companyLogo) {
        this.companyLogo = companyLogo;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getInviteTime() {
        return inviteTime;
    }

    public void setInviteTime(String inviteTime) {
        this.inviteTime = inviteTime;
    }

    public Integer getIsRead() {
        return isRead;
    }

    public void setIsRead(Integer isRead) {
        this.isRead = isRead;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }
}
