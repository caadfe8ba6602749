/*
 * Holds one invoice record as a mutable serializable object. It carries buyer company details
 * (name, address, bank name and number, mobile, number), company and user ids, order id, detail
 * text, name, invoice number and price, plus an id, status and type. Every field passes straight
 * through a plain getter and setter, with no validation or derived value.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class InvoiceBean implements Serializable {
    /**
     * The buyCom fields are independent Strings; nothing here requires them to be filled together
     * or checks their format.
     */
    private String buyCom;
    private String buyComAddress;
    private String buyComBankName;
    private String buyComBankNo;
    private String buyComMobile;
    private String buyComNumber;
    private String companyId;
    private String detail;
    /**
     * id and status are boxed Integers that start null, while type is a primitive int that starts
     * at 0. Unboxing id or status before they are set throws NullPointerException.
     */
    private Integer id;
    private String invoiceNo;
    private String name;
    /**
     * orderid keeps its all-lowercase spelling in getOrderid and setOrderid, unlike the camelCase
     * companyId and userId.
     */
    private String orderid;
    /**
     * price is a String, so any sum or comparison needs parsing by the caller, where a null or
     * non-numeric value would fail.
     */
    private String price;
    private Integer status;
    private int type;
    private String userId;

    public InvoiceBean() {
    }

    public String getBuyCom() {
        return buyCom;
    }

    public void setBuyCom(String buyCom) {
        this.buyCom = buyCom;
    }

    public String getBuyComAddress() {
        return buyComAddress;
    }

    public void setBuyComAddress(String buyComAddress) {
        this.buyComAddress = buyComAddress;
    }

    public String getBuyComBankName() {
        return buyComBankName;
    }

    public void setBuyComBankName(String buyComBankName) {
        this.buyComBankName = buyComBankName;
    }

    public String getBuyComBankNo() {
        return buyComBankNo;
    }

    public void setBuyComBankNo(String buyComBankNo) {
        this.buyComBankNo = buyComBankNo;
    }

    public String getBuyComMobile() {
        return buyComMobile;
    }

    public void setBuyComMobile(String buyComMobile) {
        this.buyComMobile = buyComMobile;
    }

    public String getBuyComNumber() {
        return buyComNumber;
    }

    public void setBuyComNumber(String buyComNumber) {
        this.buyComNumber = buyComNumber;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getInvoiceNo() {
        return invoiceNo;
    }

    public void setInvoiceNo(String invoiceNo) {
        this.invoiceNo = invoiceNo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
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
