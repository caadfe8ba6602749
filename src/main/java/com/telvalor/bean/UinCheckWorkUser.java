/*
 * Holds one person's icon, nick name, sign time string and int ranking.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class UinCheckWorkUser implements Serializable {
    private String icon;
    private String nickName;
    /**
     * A primitive int, so an entry whose ranking was never set reads 0, and the class does not
     * check for gaps or duplicate ranks.
     */
    private int ranking;
    private String signTime;

    public UinCheckWorkUser() {
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public int getRanking() {
        return ranking;
    }

    public void setRanking(int ranking) {
        this.ranking = ranking;
    }

    public String getSignTime() {
        return signTime;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }
}
