/*
 * Holds the values the timetable needs for one entry and hands them over through getSchedule().
 * Each call copies the current values of all six fields into a new Schedule, so anything changed
 * through the setters shows up on the next call.
 */
package com.telvalor.activity.schedule;

import com.cynofen.timetable.model.Schedule;
import com.cynofen.timetable.model.ScheduleEnable;

import java.util.List;

/**
 * An arrangement as the week timetable shows it.
 */
public class MySubject implements ScheduleEnable {

    private String id;
    private String name;
    private int day;
    private int start;
    private int step;
    private List<Integer> weekList;

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setWeekList(List<Integer> weekList) {
        this.weekList = weekList;
    }

    /**
     * Each call builds a new Schedule from the current fields; fields that were never set pass
     * Java defaults, which are null for the references and 0 for the ints.
     */
    @Override
    public Schedule getSchedule() {
        Schedule schedule = new Schedule();
        schedule.setId(id);
        schedule.setName(name);
        schedule.setDay(day);
        schedule.setStart(start);
        schedule.setStep(step);
        schedule.setWeekList(weekList);
        return schedule;
    }
}
