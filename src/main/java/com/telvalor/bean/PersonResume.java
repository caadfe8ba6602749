/*
 * Serializable record linking two resumes. It holds the origin and destination resume ids, a
 * status for each side, the originating user, a remark, a creation time and a read count. Every
 * field is a boxed type, so unset values stay null.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class PersonResume implements Serializable {

    /**
     * Fixed at 1 so that serialized instances stay readable after compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    private Integer id;
    private Integer originStatus;
    private Integer destinationStatus;
    private String remark;
    private Integer originResumeId;
    private Integer destinResumeId;
    private Integer originUserId;
    /**
     * createTime is kept as a String, so no date parsing or format check happens in this class.
     */
    private String createTime;
    /**
     * This is a boxed Long, so unboxing it for arithmetic or comparison throws a
     * NullPointerException when no value was set.
     */
    private Long readNum;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Status values are plain Integers, and this class does not fix what each value means.
     */
    public Integer getOriginStatus() {
        return originStatus;
    }

    public void setOriginStatus(Integer originStatus) {
        this.originStatus = originStatus;
    }

    public Integer getDestinationStatus() {
        return destinationStatus;
    }

    public void setDestinationStatus(Integer destinationStatus) {
        this.destinationStatus = destinationStatus;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getOriginResumeId() {
        return originResumeId;
    }

    public void setOriginResumeId(Integer originResumeId) {
        this.originResumeId = originResumeId;
    }

    public Integer getDestinResumeId() {
        return destinResumeId;
    }

    public void setDestinResumeId(Integer destinResumeId) {
        this.destinResumeId = destinResumeId;
    }

    public Integer getOriginUserId() {
        return originUserId;
    }

    public void setOriginUserId(Integer originUserId) {
        this.originUserId = originUserId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public Long getReadNum() {
        return readNum;
    }

    public void setReadNum(Long readNum) {
        this.readNum = readNum;
    }
}
