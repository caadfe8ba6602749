// Stand-in for Android-PickerView's TimePickerView (library not served): year/month/day/hour/minute/second wheels in a dialog; reports the picked date.
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Date;

public class TimePickerView extends BasePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private Calendar startDate;
        private Calendar endDate;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which wheels to show: year, month, day, hour, minute, second. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        public TimePickerView build() {
            TimePickerView picker = new TimePickerView(context, listener);
            picker.type = type;
            picker.startDate = startDate;
            picker.endDate = endDate;
            return picker;
        }
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final OnTimeSelectListener listener;
    private boolean[] type;
    private Calendar startDate;
    private Calendar endDate;
    private final Calendar date = Calendar.getInstance();
    private final NumberPicker[] wheelsByField = new NumberPicker[6];

    private TimePickerView(Context context, OnTimeSelectListener listener) {
        super(context);
        this.listener = listener;
    }

    public void setDate(Calendar date) {
        this.date.setTimeInMillis(date.getTimeInMillis());
    }

    @Override
    protected void addWheels(LinearLayout parent) {
        if (startDate != null && date.before(startDate)) {
            date.setTimeInMillis(startDate.getTimeInMillis());
        }
        if (endDate != null && date.after(endDate)) {
            date.setTimeInMillis(endDate.getTimeInMillis());
        }
        for (int i = 0; i < FIELDS.length; i++) {
            wheelsByField[i] = null;
            if (i < type.length && type[i]) {
                final int field = FIELDS[i];
                NumberPicker wheel = new NumberPicker(context);
                wheelsByField[i] = wheel;
                fill(i);
                wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                        if (field == Calendar.YEAR || field == Calendar.MONTH) {
                            // keep the day inside the new month (31 Jan -> February gives 28/29 Feb)
                            int day = date.get(Calendar.DAY_OF_MONTH);
                            date.set(Calendar.DAY_OF_MONTH, 1);
                            date.set(field, newVal);
                            date.set(Calendar.DAY_OF_MONTH, Math.min(day, date.getActualMaximum(Calendar.DAY_OF_MONTH)));
                        } else {
                            date.set(field, newVal);
                        }
                        fill(2);
                    }
                });
                parent.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            }
        }
    }

    /** Sets a wheel's range (the days follow the month) and its value from the date. */
    private void fill(int index) {
        NumberPicker wheel = wheelsByField[index];
        if (wheel == null) {
            return;
        }
        int field = FIELDS[index];
        int min = date.getActualMinimum(field);
        int max = date.getActualMaximum(field);
        // Only the year wheel is bounded by startDate and endDate here, while the month, day and
        // time wheels keep their full ranges, so returnData can report a date outside the range;
        // the library narrows those wheels in the boundary years.
        if (field == Calendar.YEAR) {
            min = startDate != null ? startDate.get(Calendar.YEAR) : 1900;
            max = endDate != null ? endDate.get(Calendar.YEAR) : 2100;
        }
        wheel.setMinValue(min);
        wheel.setMaxValue(max);
        if (field == Calendar.MONTH) {
            String[] months = new String[12];
            for (int m = 0; m < 12; m++) {
                months[m] = (m + 1) + "月";
            }
            wheel.setDisplayedValues(months);
        }
        wheel.setValue(Math.max(min, Math.min(max, date.get(field))));
    }

    @Override
    public void returnData() {
        for (int i = 0; i < FIELDS.length; i++) {
            if (wheelsByField[i] != null) {
                date.set(FIELDS[i], wheelsByField[i].getValue());
            }
        }
        if (listener != null) {
            listener.onTimeSelect(date.getTime(), clickView);
        }
    }
}
