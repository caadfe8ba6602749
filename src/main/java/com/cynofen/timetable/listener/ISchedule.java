package com.cynofen.timetable.listener;

import android.content.Context;
import android.view.View;

import com.cynofen.timetable.model.Schedule;

import java.util.List;

/**
 * The timetable's callbacks.
 */
public interface ISchedule {

    /**
     * A tap on an entry; the list holds every entry in that cell (overlapping ones too).
     */
    interface OnItemClickListener {
        void onItemClick(View v, List<Schedule> scheduleList);
    }

    /**
     * A long press on an entry; the view's tag is its {@link Schedule}.
     */
    interface OnItemLongClickListener {
        void onLongClick(View v, int day, int start);
    }

    interface OnWeekChangedListener {
        void onWeekChanged(int curWeek);
    }

    /**
     * A tap on the "+" box shown on an empty cell; day counts from 0 (Monday).
     */
    interface OnFlaglayoutClickListener {
        void onFlaglayoutClick(int day, int start);
    }

    /**
     * Builds the header with the dates of the shown week.
     */
    interface OnDateBuildListener {
        void onHighLight();

        void onUpdateDate(int curWeek, int targetWeek);
    }

    /**
     * Builds the labels of the slot column on the left.
     */
    interface OnSlideBuildListener {
        View getView(Context context, int pos, int itemHeight);
    }
}
