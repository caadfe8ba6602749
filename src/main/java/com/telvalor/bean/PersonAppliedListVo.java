package com.telvalor.bean;

import java.io.Serializable;

public class PersonAppliedListVo implements Serializable {
    private BasicResume basicResume;
    private int isRead;
    private int status;

    public PersonAppliedListVo() {
    }

    public BasicResume getBasicResume() {
        return basicResume;
    }

    public void setBasicResume(BasicResume basicResume) {
        this.basicResume = basicResume;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
