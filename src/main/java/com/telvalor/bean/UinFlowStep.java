/*
 * Holds one step of a flow: a flag string and an id naming a matter or a control, the matter and
 * control objects themselves, and the users attached to the step. All getters return fields as
 * stored, with no defaults, so each may be null. Nothing here checks that isMatterOrControl agrees
 * with which of the four object fields is set.
 */
package com.telvalor.bean;

import com.yc.everydaymeeting.model.ScheduleExamineEntity;
import com.yc.everydaymeeting.model.UinMatter;

import java.io.Serializable;
import java.util.List;

public class UinFlowStep implements Serializable {
    private String isMatterOrControl;
    private String matterOrControlId;
    /**
     * Typed as ScheduleExamineEntity rather than a bean from this package; uinFlowControl holds
     * the UinFlowControl separately.
     */
    private ScheduleExamineEntity uinControl;
    private UinFlowControl uinFlowControl;
    private UinFlowMatter uinFlowMatter;
    private UinMatter uinMatter;
    /**
     * Declared as List, so for the step to serialize, the list given to setUserList must itself be
     * serializable, as ArrayList is.
     */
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

    public ScheduleExamineEntity getUinControl() {
        return uinControl;
    }

    public void setUinControl(ScheduleExamineEntity uinControl) {
        this.uinControl = uinControl;
    }

    public UinFlowControl getUinFlowControl() {
        return uinFlowControl;
    }

    public void setUinFlowControl(UinFlowControl uinFlowControl) {
        this.uinFlowControl = uinFlowControl;
    }

    public UinFlowMatter getUinFlowMatter() {
        return uinFlowMatter;
    }

    public void setUinFlowMatter(UinFlowMatter uinFlowMatter) {
        this.uinFlowMatter = uinFlowMatter;
    }

    public UinMatter getUinMatter() {
        return uinMatter;
    }

    public void setUinMatter(UinMatter uinMatter) {
        this.uinMatter = uinMatter;
    }

    public List<UserModel> getUserList() {
        return userList;
    }

    public void setUserList(List<UserModel> userList) {
        this.userList = userList;
    }
}
