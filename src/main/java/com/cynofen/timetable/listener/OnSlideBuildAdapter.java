/*
 * Supplies the default label for each row of the timetable's slot column. SimpleOperater calls
 * getView once per slot, counting from 0, each time it rebuilds that column, and uses the returned
 * view as the row's label.
 */
package com.cynofen.timetable.listener;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Labels the slots with the given times ("08:00"...), or with their numbers where no time is
 * given.
 */
public class OnSlideBuildAdapter implements ISchedule.OnSlideBuildListener {

    /**
     * Optional labels by slot index; when null or shorter than the slot count, the missing rows
     * get numbers instead.
     */
    private String[] times;
    private int timeTextColor = Color.GRAY;

    public OnSlideBuildAdapter setTimes(String[] times) {
        this.times = times;
        return this;
    }

    public OnSlideBuildAdapter setTimeTextColor(int color) {
        this.timeTextColor = color;
        return this;
    }

    @Override
    public View getView(Context context, int pos, int itemHeight) {
        TextView tv = new TextView(context);
        tv.setGravity(Gravity.CENTER_HORIZONTAL);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        tv.setTextColor(timeTextColor);
        // pos is 0-based, so with four times given, pos 3 shows times[3] and pos 5 shows "6".
        tv.setText(times != null && pos < times.length ? times[pos] : String.valueOf(pos + 1));
        return tv;
    }
}
