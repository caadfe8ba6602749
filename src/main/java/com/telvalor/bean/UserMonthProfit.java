/*
 * Records one profit entry as three Strings, a creation time, a money amount and a product name,
 * in a Serializable bean with plain accessors; the amount is text and needs parsing before any
 * sum.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class UserMonthProfit implements Serializable {
    private String createTime;
    private String money;
    private String productName;

    public UserMonthProfit() {
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }
}
