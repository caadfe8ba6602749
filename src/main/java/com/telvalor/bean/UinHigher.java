/*
 * Holds one entry's profile and list data as a serializable bean with plain accessors and no
 * logic. Field types differ in how an unset value shows: id and configId are Integer and come back
 * null, isWatch is a primitive int and comes back 0, and the rest are Strings that come back null.
 * Class and config each appear as an id and a name that nothing here keeps in step.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class UinHigher implements Serializable {
    private String address;
    private String classId;
    private String className;
    private Integer configId;
    private String configName;
    private String description;
    /**
     * fanNum, fxNum and orderNum are held as text, so numeric use needs parsing, and sorting them
     * as Strings puts "10" before "9".
     */
    private String fanNum;
    private String fxNum;
    private Integer id;
    /**
     * Primitive, so a missing value cannot be told from an explicit 0.
     */
    private int isWatch;
    private String label;
    private String logo;
    private String name;
    private String orderNum;
    /**
     * sex is free text; no set of allowed values is enforced here.
     */
    private String sex;
    /**
     * userId is a String while id is an Integer; the two are separate values.
     */
    private String userId;

    public UinHigher() {
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public Integer getConfigId() {
        return configId;
    }

    public void setConfigId(Integer configId) {
        this.configId = configId;
    }

    public String getConfigName() {
        return configName;
    }

    public void setConfigName(String configName) {
        this.configName = configName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getFanNum() {
        return fanNum;
    }

    public void setFanNum(String fanNum) {
        this.fanNum = fanNum;
    }

    public String getFxNum() {
        return fxNum;
    }

    public void setFxNum(String fxNum) {
        this.fxNum = fxNum;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public int getIsWatch() {
        return isWatch;
    }

    public void setIsWatch(int isWatch) {
        this.isWatch = isWatch;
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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
