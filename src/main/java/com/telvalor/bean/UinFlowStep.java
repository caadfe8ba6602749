package com.telvalor.bean;

import java.io.Serializable;
import java.util.List;

public class UinFlowStep implements Serializable {
    private String isMatterOrControl;
    private String matterOrControlId;
    private String uinControl;
    private String uinFlowControl;
    private String uinFlowMatter;
    private String uinMatter;
    private List<UserModel> userList;

    public UinFlowStep() {
    }

    public String getIsMatterOrControl() {
        return isMatterOrControl;
    }

    public void setIsMatterOrControl(String isMatterOrControl) {
        this.isMatterOrControl = isMatterOrControl;
    }

    public String getMatterOrControlId() {
        return matterOrControlId;
    }

    public void setMatterOrControlId(String matterOrControlId) {
        this.matterOrControlId = matterOrControlId;
    }

    public String getUinControl() {
        return uinControl;
    }

    public void setUinControl(String uinControl) {
        this.uinControl = uinControl;
    }

    public String getUinFlowControl() {
        return uinFlowControl;
    }

    public void setUinFlowControl(String uinFlowControl) {
        this.uinFlowControl = uinFlowControl;
    }

    public String getUinFlowMatter() {
        return uinFlowMatter;
    }

    public void setUinFlowMatter(String uinFlowMatter) {
        this.uinFlowMatter = uinFlowMatter;
    }

    public String getUinMatter() {
        return uinMatter;
    }

    public void setUinMatter(String uinMatter) {
        this.uinMatter = uinMatter;
    }

    public List<UserModel> getUserList() {
        return userList;
    }

    public void setUserList(List<UserModel> userList) {
        this.userList = userList;
    }
}
