/*
 * Carries one product record as seven string fields with plain getters and setters. There are no
 * checks or defaults, so any field not set reads back as null. Being Serializable, an instance can
 * pass whole through Java serialization.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class UinCompanyProduct implements Serializable {
    private String companyId;
    private String faceCustomer;
    private String icon;
    private String id;
    private String productDesc;
    private String productName;
    /**
     * Free text, not an enum, so grouping products by type has to compare strings and handle null.
     */
    private String productType;

    public UinCompanyProduct() {
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getFaceCustomer() {
        return faceCustomer;
    }

    public void setFaceCustomer(String faceCustomer) {
        this.faceCustomer = faceCustomer;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductDesc() {
        return productDesc;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }
}
