/*
 * List entry that pairs a BasicResume with an id, a read flag and a status, passed through its
 * accessors unchanged.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class PersonAppliedListVo implements Serializable {
    private BasicResume basicResume;
    /**
     * The boxed Integer fields stay null until set, so unboxing one into an int before a value
     * arrives throws a NullPointerException.
     */
    private Integer id;
    private Integer isRead;
    private Integer status;

    public PersonAppliedListVo() {
    }

    public BasicResume getBasicResume() {
        return basicResume;
    }

    public void setBasicResume(BasicResume basicResume) {
        this.basicResume = basicResume;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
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
