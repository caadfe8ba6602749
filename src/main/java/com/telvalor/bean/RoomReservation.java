/*
 * Carries one room reservation: who booked it (username, nick name, phone number, company id and
 * name), the room, the start and end dates, a day list, a time map, the head count, a remark, a
 * password and the creation time. Every field passes straight through its accessor. The List and
 * the Map are stored by reference, so later edits to them by the caller show here. Dates and
 * counts are plain strings, and nothing here checks that start comes before end.
 */
package com.telvalor.bean;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class RoomReservation implements Serializable {
    private String companyId;
    private String companyName;
    private String createTime;
    private String dateDetail;
    /**
     * Each entry is a day held as a string. The list stays null until set, so callers must check
     * for null before iterating. Serializing a reservation also needs this list, the time map and
     * every value in that map to be serializable.
     */
    private List<String> dayList;
    private String endDate;
    /**
     * id and roomId are boxed Integers and are null when absent.
     */
    private Integer id;
    private String nickName;
    private String password;
    private String peopleNum;
    private String phoneNum;
    private String remark;
    private Integer roomId;
    private String startDate;
    /**
     * Values are typed only as Object, so a reader must cast each one to whatever type the
     * producer stored.
     */
    private Map<String,Object> timeMap;
    private String username;

    public RoomReservation() {
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDateDetail() {
        return dateDetail;
    }

    public void setDateDetail(String dateDetail) {
        this.dateDetail = dateDetail;
    }

    public List<String> getDayList() {
        return dayList;
    }

    public void setDayList(List<String> dayList) {
        this.dayList = dayList;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPeopleNum() {
        return peopleNum;
    }

    public void setPeopleNum(String peopleNum) {
        this.peopleNum = peopleNum;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Integer getRoomId() {
        return roomId;
    }

    public void setRoomId(Integer roomId) {
        this.roomId = roomId;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public Map<String,Object> getTimeMap() {
        return timeMap;
    }

    public void setTimeMap(Map<String,Object> timeMap) {
        this.timeMap = timeMap;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
