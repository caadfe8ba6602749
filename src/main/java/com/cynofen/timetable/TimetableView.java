package com.cynofen.timetable;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.cynofen.timetable.listener.ISchedule;
import com.cynofen.timetable.listener.OnSlideBuildAdapter;
import com.cynofen.timetable.model.Schedule;
import com.cynofen.timetable.model.ScheduleEnable;
import com.cynofen.timetable.operater.AbsOperater;
import com.cynofen.timetable.operater.SimpleOperater;

import java.util.ArrayList;
import java.util.List;

/**
 * A week timetable: a header with the dates of the week, a column of slot labels and one column
 * per day holding the entries of the shown week. Configure it with the chained setters, then call
 * showView(). Tapping an empty cell shows a "+" box there; tapping the box reports the cell.
 */
public class TimetableView extends LinearLayout {

    private final List<Schedule> dataSource = new ArrayList<>();
    private int curWeek = 1;
    private String curTerm = "";
    private int maxSlideItem = 12;
    private int monthWidthDp = 40;
    private ISchedule.OnItemClickListener onItemClickListener;
    private ISchedule.OnItemLongClickListener onItemLongClickListener;
    private ISchedule.OnWeekChangedListener onWeekChangedListener;
    private ISchedule.OnFlaglayoutClickListener onFlaglayoutClickListener;
    private ISchedule.OnSlideBuildListener onSlideBuildListener = new OnSlideBuildAdapter();
    private final AbsOperater operater = new SimpleOperater();

    public TimetableView(Context context) {
        this(context, null);
    }

    public TimetableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        operater.init(context, attrs, this);
    }

    public TimetableView source(List<? extends ScheduleEnable> list) {
        dataSource.clear();
        if (list != null) {
            for (ScheduleEnable e : list) {
                dataSource.add(e.getSchedule());
            }
        }
        return this;
    }

    public List<Schedule> dataSource() {
        return dataSource;
    }

    public TimetableView curWeek(int curWeek) {
        this.curWeek = curWeek;
        return this;
    }

    public int curWeek() {
        return curWeek;
    }

    public TimetableView curTerm(String curTerm) {
        this.curTerm = curTerm;
        return this;
    }

    public String curTerm() {
        return curTerm;
    }

    public TimetableView maxSlideItem(int maxSlideItem) {
        this.maxSlideItem = maxSlideItem;
        return this;
    }

    public int maxSlideItem() {
        return maxSlideItem;
    }

    public TimetableView monthWidthDp(int monthWidthDp) {
        this.monthWidthDp = monthWidthDp;
        return this;
    }

    public int monthWidthDp() {
        return monthWidthDp;
    }

    public TimetableView callback(ISchedule.OnItemClickListener listener) {
        this.onItemClickListener = listener;
        return this;
    }

    public TimetableView callback(ISchedule.OnItemLongClickListener listener) {
        this.onItemLongClickListener = listener;
        return this;
    }

    public TimetableView callback(ISchedule.OnWeekChangedListener listener) {
        this.onWeekChangedListener = listener;
        return this;
    }

    public TimetableView callback(ISchedule.OnFlaglayoutClickListener listener) {
        this.onFlaglayoutClickListener = listener;
        return this;
    }

    public ISchedule.OnItemClickListener onItemClickListener() {
        return onItemClickListener;
    }

    public ISchedule.OnItemLongClickListener onItemLongClickListener() {
        return onItemLongClickListener;
    }

    public ISchedule.OnFlaglayoutClickListener onFlaglayoutClickListener() {
        return onFlaglayoutClickListener;
    }

    public ISchedule.OnSlideBuildListener onSlideBuildListener() {
        return onSlideBuildListener;
    }

    /**
     * The header's date builder, to update the dates to another week or mark today.
     */
    public ISchedule.OnDateBuildListener onDateBuildListener() {
        return (ISchedule.OnDateBuildListener) operater;
    }

    public void showView() {
        operater.showView();
    }

    public void updateSlideView() {
        operater.updateSlideView();
    }

    /**
     * Shows the entries of the given week; the current week stays as it is.
     */
    public void changeWeekOnly(int week) {
        operater.changeWeek(week, false);
    }

    /**
     * Makes the given week the current one without redrawing.
     */
    public void changeWeekOnlybat(int week) {
        operater.changeWeekbat(week, false);
    }

    /**
     * Makes the given week the current one and shows it with its dates.
     */
    public void changeWeekForce(int week) {
        operater.changeWeek(week, true);
    }

    private void setCurWeekInternal(int week) {
        int old = curWeek;
        curWeek = week;
        if (old != week && onWeekChangedListener != null) {
            onWeekChangedListener.onWeekChanged(week);
        }
    }

    /**
     * Hides the "+" box of an empty cell.
     */
    public void hideFlaglayout() {
        LinearLayout flag = operater.getFlagLayout();
        if (flag != null) {
            flag.setVisibility(GONE);
        }
    }

    /**
     * Lets the operater change the current week (and tell the week listener).
     */
    public static void setCurWeek(TimetableView view, int week) {
        view.setCurWeekInternal(week);
    }
}
