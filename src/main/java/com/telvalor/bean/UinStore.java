/*
 * Holds one store record as eleven String fields with plain getters and setters in a Serializable
 * bean: identifiers, owner user id and name, store name, address, phone, logo, label, status and
 * an h5StoreData string. Nothing is parsed or validated, and a new instance has every field null.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class UinStore implements Serializable {
    private String address;
    /**
     * Spelled conpanyId in the field and in both accessors, so property lookups by name must use
     * that spelling.
     */
    private String conpanyId;
    /**
     * A single opaque string; this bean neither splits nor parses it.
     */
    private String h5StoreData;
    private String id;
    private String label;
    private String logo;
    /**
     * Free text: any value set is returned as is, with no fixed set of states enforced here.
     */
    private String status;
    private String storeName;
    private String tel;
    private String userId;
    private String userName;

    public UinStore() {
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getConpanyId() {
        return conpanyId;
    }

    public void setConpanyId(String conpanyId) {
        this.conpanyId = conpanyId;
    }

    public String getH5StoreData() {
        return h5StoreData;
    }

    public void setH5StoreData(String h5StoreData) {
        this.h5StoreData = h5StoreData;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
