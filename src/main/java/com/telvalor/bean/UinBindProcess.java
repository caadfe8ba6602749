/*
 * Holds one record that binds an approval process to companies, a position, member names,
 * administrators and a matter name. Every one of its nine fields has a plain getter and setter
 * with no default or check, so any value, the Integer ids included, may be null.
 */
package com.telvalor.bean;

public class UinBindProcess {


    private Integer id;
    //审批流程Id
    private Integer processId;
    /**
     * A single company id, kept beside the plural companyIds string; the two are separate fields
     * and nothing here keeps them consistent.
     */
    private Integer companyId;
    /**
     * Member names are held as one String, and no accessor splits or checks it.
     */
    private String memberNames;
    //用人单位Ids
    private String companyIds;
    //职务Id
    private Integer positionId;
    //职务名称
    private String postionName;
    //管理人员Ids
    private String adminIds;
    //审批事项
    private String matterName;

    public String getMemberNames() {
        return memberNames;
    }

    public void setMemberNames(String memberNames) {
        this.memberNames = memberNames;
    }

    public String getPostionName() {
        return postionName;
    }

    public void setPostionName(String postionName) {
        this.postionName = postionName;
    }

    public String getMatterName() {
        return matterName;
    }

    public void setMatterName(String matterName) {
        this.matterName = matterName;
    }

    public String getCompanyIds() {
        return companyIds;
    }

    public void setCompanyIds(String companyIds) {
        this.companyIds = companyIds;
    }

    public String getAdminIds() {
        return adminIds;
    }

    public void setAdminIds(String adminIds) {
        this.adminIds = adminIds;
    }

    public Integer getPositionId() {
        return positionId;
    }

    public void setPositionId(Integer positionId) {
        this.positionId = positionId;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getProcessId() {
        return processId;
    }

    public void setProcessId(Integer processId) {
        this.processId = processId;
    }

    public Integer getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Integer companyId) {
        this.companyId = companyId;
    }
}
