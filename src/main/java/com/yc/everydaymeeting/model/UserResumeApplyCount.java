/*
 * Serializable holder pairing a nickname with an apply count and the time of the last apply, kept
 * as a plain string. The count is a primitive int, so an unset count reads as 0, never null.
 */
package com.yc.everydaymeeting.model;

import java.io.Serializable;

public class UserResumeApplyCount implements Serializable{
    private int count;
    private String lastApplyTime;
    private String nickName;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getLastApplyTime() {
        return lastApplyTime;
    }

    public void setLastApplyTime(String lastApplyTime) {
        this.lastApplyTime = lastApplyTime;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }
}
