/*
 * Holds one day string together with the list of UinArrange entries for that day, as a
 * serializable holder filled through its setters after the no-arg constructor.
 */
package com.telvalor.bean;

import java.io.Serializable;
import java.util.List;

public class ScheduleWeekEntity implements Serializable {
    private List<UinArrange> arrangeDayList;
    private String day;

    public ScheduleWeekEntity() {
    }

    public List<UinArrange> getArrangeDayList() {
        return arrangeDayList;
    }

    public void setArrangeDayList(List<UinArrange> arrangeDayList) {
        this.arrangeDayList = arrangeDayList;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }
}
