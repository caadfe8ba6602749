package com.cynofen.timetable.model;

/**
 * Anything the timetable can show: it hands over its {@link Schedule}.
 */
public interface ScheduleEnable {
    Schedule getSchedule();
}
