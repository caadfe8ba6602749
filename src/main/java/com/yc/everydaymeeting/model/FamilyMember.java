/*
 * Serializable bean for one family-member record: id, a user id, real name, relation, address and
 * work company, all as strings with plain accessors and no validation.
 */
package com.yc.everydaymeeting.model;

import java.io.Serializable;

public class FamilyMember implements Serializable {
    private String address;
    private String id;
    private String realName;
    /**
     * relation is free text; nothing here restricts its values.
     */
    private String relation;
    /**
     * The accessors are named getuUsername and setuUsername, the bean-style form for a field whose
     * second letter is uppercase; renaming them changes the bean property name.
     */
    private String uUsername;
    private String userId;
    private String workCompany;

    public FamilyMember() {
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getRelation() {
        return relation;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public String getuUsername() {
        return uUsername;
    }

    public void setuUsername(String uUsername) {
        this.uUsername = uUsername;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getWorkCompany() {
        return workCompany;
    }

    public void setWorkCompany(String workCompany) {
        this.workCompany = workCompany;
    }
}
