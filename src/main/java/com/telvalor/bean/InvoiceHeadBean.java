/*
 * Holds the details of one invoice header as plain mutable properties: a record id, owner and
 * company ids, a name, an invoice number, an address, a mobile number, a bank name and card
 * number, and an integer type. Each getter returns exactly what its setter last stored, with no
 * checks or conversion. The String fields stay null and type stays 0 until they are set.
 * Implementing Serializable lets instances go through Java object serialization, which works here
 * because every field is a String or an int.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class InvoiceHeadBean implements Serializable {
    private String address;
    private String bankCardNumber;
    private String bankName;
    private String companyId;
    private String id;
    private String invoiceNumber;
    private String mobile;
    private String name;
    /**
     * This is the only primitive field, so an unset type reads as 0 rather than null and cannot
     * mark a missing value.
     */
    private int type;
    private String userId;

    public InvoiceHeadBean() {
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBankCardNumber() {
        return bankCardNumber;
    }

    public void setBankCardNumber(String bankCardNumber) {
        this.bankCardNumber = bankCardNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInvoiceNumber() {
        return invoiceNumber;
    }

    public void setInvoiceNumber(String invoiceNumber) {
        this.invoiceNumber = invoiceNumber;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
