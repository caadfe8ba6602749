package com.telvalor.bean;

import java.io.Serializable;

public class PersonAppliedListVo implements Serializable {
    private BasicResume basicResume;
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
