// Stand-in for NCalendar's OnCalendarChangedListener (library not served): told the date the calendar now shows as selected.
package com.necer.ncalendar.listener;

import org.joda.time.DateTime;

public interface OnCalendarChangedListener {
    void onCalendarChanged(DateTime dateTime);
}
