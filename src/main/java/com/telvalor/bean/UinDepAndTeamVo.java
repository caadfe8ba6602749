/*
 * Holds one list entry identified by objectId and objectType, as a flat serializable bean. Its
 * getters and setters are plain and have no defaults.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class UinDepAndTeamVo implements Serializable {
    private String icon;
    /**
     * Primitive int, so it reads 0 until set, unlike the String isAdd on UinCompanyTeam. The two
     * cannot be compared without conversion.
     */
    private int isAdd;
    private String name;
    private String objectId;
    private String objectType;
    private String parentName;
    /**
     * Count kept as a string; parse it before arithmetic and allow for null.
     */
    private String personCount;
    private String sortLetters;

    public UinDepAndTeamVo() {
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getIsAdd() {
        return isAdd;
    }

    public void setIsAdd(int isAdd) {
        this.isAdd = isAdd;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getObjectType() {
        return objectType;
    }

    public void setObjectType(String objectType) {
        this.objectType = objectType;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getPersonCount() {
        return personCount;
    }

    public void setPersonCount(String personCount) {
        this.personCount = personCount;
    }

    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
