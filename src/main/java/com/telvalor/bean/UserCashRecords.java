/*
 * Records one time-and-amount pair as two Strings; money is kept as text, so totals need parsing,
 * and unparseable text fails at that parse rather than here.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class UserCashRecords implements Serializable {
    private String createTime;
    private String money;

    public UserCashRecords() {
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
}
