/*
 * Holds one flow entry as a mutable serializable record. It can carry a UinFlowControl, a
 * UinFlowMatter, a list of UserModel entries, and text fields such as flowId, type, isNext and
 * userNames.
 */
package com.telvalor.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class FlowControlItem implements Serializable {
    /**
     * control and matter are separate references that both start null; nothing here requires one
     * to be null when the other is set.
     */
    private UinFlowControl control;
    private String createTime;
    private String flowId;
    /**
     * isNext is a String rather than a boolean, so callers compare its text; it starts null.
     */
    private String isNext;
    private UinFlowMatter matter;
    private String matterOrControlId;
    private String type;
    /**
     * The setter keeps the caller's ArrayList rather than a copy, so later edits to that list
     * change this item. userNames is not derived from userList here.
     */
    private ArrayList<UserModel> userList;
    private String userNames;

    public FlowControlItem() {
    }

    public UinFlowControl getControl() {
        return control;
    }

    public void setControl(UinFlowControl control) {
        this.control = control;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFlowId() {
        return flowId;
    }

    public void setFlowId(String flowId) {
        this.flowId = flowId;
    }

    public String getIsNext() {
        return isNext;
    }

    public void setIsNext(String isNext) {
        this.isNext = isNext;
    }

    public UinFlowMatter getMatter() {
        return matter;
    }

    public void setMatter(UinFlowMatter matter) {
        this.matter = matter;
    }

    public String getMatterOrControlId() {
        return matterOrControlId;
    }

    public void setMatterOrControlId(String matterOrControlId) {
        this.matterOrControlId = matterOrControlId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ArrayList<UserModel> getUserList() {
        return userList;
    }

    public void setUserList(ArrayList<UserModel> userList) {
        this.userList = userList;
    }

    public String getUserNames() {
        return userNames;
    }

    public void setUserNames(String userNames) {
        this.userNames = userNames;
    }
}
