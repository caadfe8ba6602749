/*
 * Carries the fields of one flow service as a serializable bean; every field here also appears
 * with the same type on UinFlowProduct, but the classes are unrelated, so one cannot be passed
 * where the other is expected. Three getters replace a null field: the creator with a new
 * UserModel, isSystem with -1 and the team list with a new empty ArrayList, none of which is
 * stored back. Every other getter, getSsoParameList included, returns the field as stored and may
 * return null.
 */
package com.telvalor.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class UinFlowServe implements Serializable {
    private String childNum;
    private String content;
    private String contentJson;
    private UserModel createUser;
    private String filePath;
    private String id;
    private String isCharge;
    /**
     * Boxed Integer; getIsSystem maps null to -1, so unset and -1 cannot be told apart.
     */
    private Integer isSystem;
    private String name;
    private String parentId;
    private String parentName;
    private ArrayList<SsoParame> ssoParameList;
    private ArrayList<UinCompanyTeam> teamList;

    public UinFlowServe() {
    }

    public String getChildNum() {
        return childNum;
    }

    public void setChildNum(String childNum) {
        this.childNum = childNum;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContentJson() {
        return contentJson;
    }

    public void setContentJson(String contentJson) {
        this.contentJson = contentJson;
    }

    public UserModel getCreateUser() {
        // Returns a new UserModel per call when unset; setting fields on it does not reach this
        // object.
        return createUser == null ? new UserModel() : createUser;
    }

    public void setCreateUser(UserModel createUser) {
        this.createUser = createUser;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsCharge() {
        return isCharge;
    }

    public void setIsCharge(String isCharge) {
        this.isCharge = isCharge;
    }

    public Integer getIsSystem() {
        return isSystem == null ? -1 : isSystem;
    }

    public void setIsSystem(Integer isSystem) {
        this.isSystem = isSystem;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public ArrayList<SsoParame> getSsoParameList() {
        return ssoParameList;
    }

    public void setSsoParameList(ArrayList<SsoParame> ssoParameList) {
        this.ssoParameList = ssoParameList;
    }

    public ArrayList<UinCompanyTeam> getTeamList() {
        // A null list gives a fresh empty list, so add to it only after calling setTeamList with a
        // real list.
        return teamList == null ? new ArrayList<>() : teamList;
    }

    public void setTeamList(ArrayList<UinCompanyTeam> teamList) {
        this.teamList = teamList;
    }
}
