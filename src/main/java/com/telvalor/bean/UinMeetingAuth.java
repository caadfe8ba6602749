/*
 * Holds one meeting auth record, pairing a card (text, id and image) with the meeting, user, type
 * and time it applies to. meetingId, type and userId are primitive ints that read 0 when unset,
 * while cardId is an Integer that reads null.
 */
package com.telvalor.bean;

import java.io.Serializable;

public class UinMeetingAuth implements Serializable {
    private String card;
    private Integer cardId;
    private String cardImg;
    private int meetingId;
    /**
     * time is plain text; no format is parsed or checked here.
     */
    private String time;
    private int type;
    /**
     * userId and userModel are set independently; nothing here fills one from the other.
     */
    private int userId;
    private UserModel userModel;

    public UinMeetingAuth() {
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public Integer getCardId() {
        return cardId;
    }

    public void setCardId(Integer cardId) {
        this.cardId = cardId;
    }

    public String getCardImg() {
        return cardImg;
    }

    public void setCardImg(String cardImg) {
        this.cardImg = cardImg;
    }

    public int getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(int meetingId) {
        this.meetingId = meetingId;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public UserModel getUserModel() {
        return userModel;
    }

    public void setUserModel(UserModel userModel) {
        this.userModel = userModel;
    }
}
