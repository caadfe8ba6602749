/*
 * Plain data for one timetable entry. SimpleOperater places it by day, start and step and shows it
 * only for the weeks in weekList, and WeekView counts it once for each of those weeks.
 */
package com.cynofen.timetable.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One entry of the timetable: shown on day (1 = Monday ... 7 = Sunday) from slot start for step
 * slots, in the weeks of weekList.
 */
public class Schedule implements Serializable {

    private String id;
    private String name;
    private int day;
    private int start;
    /**
     * Height in slots; SimpleOperater treats any value below 1 as one row.
     */
    private int step = 1;
    private List<Integer> weekList = new ArrayList<>();

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public List<Integer> getWeekList() {
        return weekList;
    }

    public void setWeekList(List<Integer> weekList) {
        // Null becomes an empty list, so getWeekList never returns null and the entry simply shows
        // in no week.
        this.weekList = weekList == null ? new ArrayList<Integer>() : weekList;
    }
}
