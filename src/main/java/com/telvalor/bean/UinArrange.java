/*
 * Describes one scheduled entry: a title and content, an address, start, end and clock times as
 * strings, attachment fields, and the people involved. People appear twice, as strings
 * (managePersons, noticePersons) and as lists of UserModel. The setters store each one on its own,
 * so changing a string leaves its list as it was, and the reverse. The five int fields (curWeek,
 * day, start, step, isAllDay) read 0 when never set.
 */
package com.telvalor.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UinArrange implements Serializable {
    private String address;
    private String clockTime;
    private String content;
    private String createTime;
    /**
     * curWeek, day, start and step are primitive ints; the class neither checks their ranges nor
     * derives one from another.
     */
    private int curWeek;
    private int day;
    private String endTime;
    private String fileAttach;
    private String filePath;
    private String icon;
    private String id;
    /**
     * An int rather than a boolean, so any value can be stored, and no mapping to true or false is
     * made here.
     */
    private int isAllDay;
    /**
     * Declared as List, while noticePersonList below is declared as ArrayList, so this setter
     * accepts any List implementation but the other accepts only ArrayList.
     */
    private List<UserModel> managePersonList;
    private String managePersons;
    /**
     * The getter and setter also fix the ArrayList type, so callers get the concrete class back
     * without a cast.
     */
    private ArrayList<UserModel> noticePersonList;
    private String noticePersons;
    private String routine;
    private int start;
    private String startTime;
    private int step;
    private String title;
    /**
     * A single string, separate from the UserModel lists above.
     */
    private String userName;

    public UinArrange() {
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getClockTime() {
        return clockTime;
    }

    public void setClockTime(String clockTime) {
        this.clockTime = clockTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public int getCurWeek() {
        return curWeek;
    }

    public void setCurWeek(int curWeek) {
        this.curWeek = curWeek;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getFileAttach() {
        return fileAttach;
    }

    public void setFileAttach(String fileAttach) {
        this.fileAttach = fileAttach;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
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

    public int getIsAllDay() {
        return isAllDay;
    }

    public void setIsAllDay(int isAllDay) {
        this.isAllDay = isAllDay;
    }

    /**
     * Returns the stored list itself rather than a copy, so edits by the caller change this
     * object's state.
     */
    public List<UserModel> getManagePersonList() {
        return managePersonList;
    }

    /**
     * Stores the passed list by reference, so later changes to that list show through this object.
     */
    public void setManagePersonList(List<UserModel> managePersonList) {
        this.managePersonList = managePersonList;
    }

    public String getManagePersons() {
        return managePersons;
    }

    public void setManagePersons(String managePersons) {
        this.managePersons = managePersons;
    }

    public ArrayList<UserModel> getNoticePersonList() {
        return noticePersonList;
    }

    public void setNoticePersonList(ArrayList<UserModel> noticePersonList) {
        this.noticePersonList = noticePersonList;
    }

    public String getNoticePersons() {
        return noticePersons;
    }

    public void setNoticePersons(String noticePersons) {
        this.noticePersons = noticePersons;
    }

    public String getRoutine() {
        return routine;
    }

    public void setRoutine(String routine) {
        this.routine = routine;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
