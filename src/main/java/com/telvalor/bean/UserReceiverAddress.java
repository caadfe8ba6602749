/*
 * Serializable holder for a receiver's postal address: contact name, mobile, province, city,
 * district, street address, zip code, an id and a default marker. Each field is a String with a
 * plain getter and setter and no checks. Every field stays null until it is set, and any value,
 * empty or malformed, is stored as given.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class UserReceiverAddress implements Serializable {
    private String address;
    private String city;
    private String district;
    private String id;
    /**
     * Kept as a String, not a boolean; this class gives its text no meaning, so callers decide
     * which values mark the default address.
     */
    private String isDefault;
    private String mobile;
    private String nickName;
    private String province;
    private String zipCode;

    public UserReceiverAddress() {
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
