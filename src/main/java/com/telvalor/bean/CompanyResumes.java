/*
 * Groups three String ids, companyId, resumeId and toUserId, in a mutable serializable record with
 * no validation. Each id starts null, and the setters accept any value, including null.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class CompanyResumes implements Serializable {
    private String companyId;
    private String resumeId;
    private String toUserId;

    public CompanyResumes() {
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getResumeId() {
        return resumeId;
    }

    public void setResumeId(String resumeId) {
        this.resumeId = resumeId;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }
}
