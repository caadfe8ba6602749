/*
 * Plain Serializable holders for one day of attendance. They carry the day's text fields, an int
 * index, a list of sign records plus a single sign record, and a work-class object with start and
 * end times. They have getters and setters and no logic. Public no-argument constructors let them
 * be built empty and filled field by field.
 */
package com.telvalor.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Being Serializable lets a whole day travel in an Intent or Bundle; the Sign and WorkClass
 * objects it holds are Serializable as well.
 */
public class AttendanceCalendar implements Serializable {
    private String date;
    /**
     * Defaults to 0 when never set.
     */
    private int index;
    /**
     * list and sign are separate fields; nothing here keeps sign among the entries of list.
     */
    private List<Sign> list;
    private String picture;
    private Sign sign;
    /**
     * Setters store any text unchecked, so status and time need no particular format.
     */
    private String status;
    private String time;
    private WorkClass workClass;

    public AttendanceCalendar() {
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public List<Sign> getList() {
        return list;
    }

    public void setList(List<Sign> list) {
        this.list = list;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public Sign getSign() {
        return sign;
    }

    public void setSign(Sign sign) {
        this.sign = sign;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public WorkClass getWorkClass() {
        return workClass;
    }

    public void setWorkClass(WorkClass workClass) {
        this.workClass = workClass;
    }

    /**
     * Static, so a Sign can be created and serialized on its own.
     */
    public static class Sign implements Serializable {
        private String mapLocation;
        private String picture;
        private String signState;
        private String signTime;

        public Sign() {
        }

        public String getMapLocation() {
            return mapLocation;
        }

        public void setMapLocation(String mapLocation) {
            this.mapLocation = mapLocation;
        }

        public String getPicture() {
            return picture;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public String getSignState() {
            return signState;
        }

        public void setSignState(String signState) {
            this.signState = signState;
        }

        public String getSignTime() {
            return signTime;
        }

        public void setSignTime(String signTime) {
            this.signTime = signTime;
        }
    }

    /**
     * Non-static inner class: each WorkClass holds a hidden reference to an enclosing
     * AttendanceCalendar, can only be created as outer.new WorkClass(), and serializing it also
     * writes that outer object.
     */
    public class WorkClass implements Serializable {
        private String endTime;
        private String startTime;

        /**
         * Despite taking no arguments, this constructor still needs the enclosing instance, passed
         * implicitly.
         */
        public WorkClass() {
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }
}
