/*
 * Holds attendance results as a plain bean: eleven lists of AttendanceCalendar entries (one
 * general, ten named by short prefixes), ten float counters that share those prefixes, time
 * totals, early and late totals, and a WorkClass holding a start time, end time and class name as
 * strings. Nothing here computes anything. Every getter returns the stored field as is and every
 * setter only assigns, so whoever fills the object must keep lists, counters and totals
 * consistent. Serialization walks the lists and the WorkClass along with the counters.
 */
package com.telvalor.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class AttendancePoints implements Serializable {

    /**
     * List with no prefix, held next to the ten prefixed lists. Like them it stays null until
     * setList is called, and getList hands back that same reference, so changes made through it
     * show up here.
     */
    private  ArrayList<AttendanceCalendar> list;
    /**
     * Each prefixed list has a counter with the same prefix, such as qkList and qkNum, but the two
     * are not linked: after setQkList with three entries, getQkNum still returns 0 until setQkNum
     * is called.
     */
    private ArrayList<AttendanceCalendar> qkList;
    private ArrayList<AttendanceCalendar> workList;
    private ArrayList<AttendanceCalendar> wqList;
    private ArrayList<AttendanceCalendar> kgList;
    private ArrayList<AttendanceCalendar> ccList;
    private ArrayList<AttendanceCalendar> cqList;
    private ArrayList<AttendanceCalendar> qjList;
    private ArrayList<AttendanceCalendar> cdList;
    private ArrayList<AttendanceCalendar> ztList;
    private ArrayList<AttendanceCalendar> zcList;
    /**
     * Null until setWorkClass is given an instance; no default WorkClass is created.
     */
    private WorkClass workClass;
    /**
     * Counters are float, so fractional counts such as 0.5 can be held. They start at 0 and are
     * package-private, so classes in com.telvalor.bean can change them without going through the
     * setters.
     */
    float qkNum = 0;
    float workNum = 0;
    float wqNum = 0;
    float kgNum = 0;
    float ccNum = 0;
    float cqNum = 0;
    float qjNum = 0;
    float cdNum = 0;
    float ztNum = 0;
    float zcNum = 0;
    /**
     * totalTime and averageTime are separate stored values: setTotalTime(40) leaves averageTime at
     * 0, since nothing here derives one from the other.
     */
    float totalTime = 0;
    float averageTime = 0;
    /**
     * Early and late totals are int, unlike the float counters above, so only whole units are
     * held.
     */
    int totalEarlyTime = 0;
    int totalLateTime = 0;

    public WorkClass getWorkClass() {
        return workClass;
    }

    public void setWorkClass(WorkClass workClass) {
        this.workClass = workClass;
    }

    /**
     * WorkClass is an inner, non-static class, so each instance needs an enclosing
     * AttendancePoints and is created as points.new WorkClass(). Serializing a WorkClass also
     * serializes that enclosing object through its hidden reference.
     */
    public class WorkClass implements Serializable{
        private String startTime;
        private String endTime;
        private String className;

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }
    }


    public float getQkNum() {
        return qkNum;
    }

    /**
     * Setters across the class only assign: negative or fractional values are kept as given, with
     * no check against the matching list.
     */
    public void setQkNum(float qkNum) {
        this.qkNum = qkNum;
    }

    public float getWorkNum() {
        return workNum;
    }

    public void setWorkNum(float workNum) {
        this.workNum = workNum;
    }

    public float getWqNum() {
        return wqNum;
    }

    public void setWqNum(float wqNum) {
        this.wqNum = wqNum;
    }

    public float getKgNum() {
        return kgNum;
    }

    public void setKgNum(float kgNum) {
        this.kgNum = kgNum;
    }

    public float getCcNum() {
        return ccNum;
    }

    public void setCcNum(float ccNum) {
        this.ccNum = ccNum;
    }

    public float getCqNum() {
        return cqNum;
    }

    public void setCqNum(float cqNum) {
        this.cqNum = cqNum;
    }

    public float getQjNum() {
        return qjNum;
    }

    public void setQjNum(float qjNum) {
        this.qjNum = qjNum;
    }

    public float getCdNum() {
        return cdNum;
    }

    public void setCdNum(float cdNum) {
        this.cdNum = cdNum;
    }

    public float getZtNum() {
        return ztNum;
    }

    public void setZtNum(float ztNum) {
        this.ztNum = ztNum;
    }

    public float getZcNum() {
        return zcNum;
    }

    public void setZcNum(float zcNum) {
        this.zcNum = zcNum;
    }

    public float getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(float totalTime) {
        this.totalTime = totalTime;
    }

    public float getAverageTime() {
        return averageTime;
    }

    public void setAverageTime(float averageTime) {
        this.averageTime = averageTime;
    }

    public int getTotalEarlyTime() {
        return totalEarlyTime;
    }

    public void setTotalEarlyTime(int totalEarlyTime) {
        this.totalEarlyTime = totalEarlyTime;
    }

    public int getTotalLateTime() {
        return totalLateTime;
    }

    public void setTotalLateTime(int totalLateTime) {
        this.totalLateTime = totalLateTime;
    }

    public ArrayList<AttendanceCalendar> getList() {
        return list;
    }

    public void setList(ArrayList<AttendanceCalendar> list) {
        this.list = list;
    }

    public ArrayList<AttendanceCalendar> getQkList() {
        return qkList;
    }

    public void setQkList(ArrayList<AttendanceCalendar> qkList) {
        this.qkList = qkList;
    }

    public ArrayList<AttendanceCalendar> getWorkList() {
        return workList;
    }

    public void setWorkList(ArrayList<AttendanceCalendar> workList) {
        this.workList = workList;
    }

    public ArrayList<AttendanceCalendar> getWqList() {
        return wqList;
    }

    public void setWqList(ArrayList<AttendanceCalendar> wqList) {
        this.wqList = wqList;
    }

    public ArrayList<AttendanceCalendar> getKgList() {
        return kgList;
    }

    public void setKgList(ArrayList<AttendanceCalendar> kgList) {
        this.kgList = kgList;
    }

    public ArrayList<AttendanceCalendar> getCcList() {
        return ccList;
    }

    public void setCcList(ArrayList<AttendanceCalendar> ccList) {
        this.ccList = ccList;
    }

    public ArrayList<AttendanceCalendar> getCqList() {
        return cqList;
    }

    public void setCqList(ArrayList<AttendanceCalendar> cqList) {
        this.cqList = cqList;
    }

    public ArrayList<AttendanceCalendar> getQjList() {
        return qjList;
    }

    public void setQjList(ArrayList<AttendanceCalendar> qjList) {
        this.qjList = qjList;
    }

    public ArrayList<AttendanceCalendar> getCdList() {
        return cdList;
    }

    public void setCdList(ArrayList<AttendanceCalendar> cdList) {
        this.cdList = cdList;
    }

    public ArrayList<AttendanceCalendar> getZtList() {
        return ztList;
    }

    public void setZtList(ArrayList<AttendanceCalendar> ztList) {
        this.ztList = ztList;
    }

    public ArrayList<AttendanceCalendar> getZcList() {
        return zcList;
    }

    public void setZcList(ArrayList<AttendanceCalendar> zcList) {
        this.zcList = zcList;
    }
}
