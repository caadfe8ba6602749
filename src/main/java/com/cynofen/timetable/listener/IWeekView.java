/*
 * Two callbacks the week bar uses: a tapped week number, and a tap on its left label.
 */
package com.cynofen.timetable.listener;

/**
 * The week bar's callbacks.
 */
public interface IWeekView {

    interface OnWeekItemClickedListener {
        void onWeekClicked(int week);
    }

    interface OnWeekLeftClickedListener {
        void onWeekLeftClicked();
    }
}
