// Stand-in for NCalendar's ACalendar point (library not served): a day ("yyyy-MM-dd") marked with a status dot.
package com.necer.ncalendar.calendar;

public class ACalendar {
    private String date;
    private String status;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
