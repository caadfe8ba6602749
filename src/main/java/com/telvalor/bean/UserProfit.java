/*
 * Holds three money figures, nowMoney, nowMonthTotalMoney and totalFetchMoney, as Strings in a
 * Serializable bean with plain accessors. None is computed from another here, so any relation
 * between them is not enforced and each is returned exactly as set.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class UserProfit implements Serializable {
    private String nowMoney;
    private String nowMonthTotalMoney;
    private String totalFetchMoney;

    public UserProfit() {
    }

    public String getNowMoney() {
        return nowMoney;
    }

    public void setNowMoney(String nowMoney) {
        this.nowMoney = nowMoney;
    }

    public String getNowMonthTotalMoney() {
        return nowMonthTotalMoney;
    }

    public void setNowMonthTotalMoney(String nowMonthTotalMoney) {
        this.nowMonthTotalMoney = nowMonthTotalMoney;
    }

    public String getTotalFetchMoney() {
        return totalFetchMoney;
    }

    public void setTotalFetchMoney(String totalFetchMoney) {
        this.totalFetchMoney = totalFetchMoney;
    }
}
