/*
 * Sets the RangeActivity hooks so that time slots are offered without being the only choice, with
 * MeetingTimeViewActivity opened to pick a slot.
 */
package com.telvalor.activity.meeting;

import com.telvalor.activity.ground.RangeActivity;

/**
 * 会议时间：整天（结果码1600，"time" 为逗号隔开的日期）或进入时段选择（结果码1009，"startTime"、"endTime"）
 */
public class MeetingRangeActivity extends RangeActivity {

    @Override
    protected boolean hasSlots() {
        return true;
    }

    @Override
    protected boolean isSlotOnly() {
        return false;
    }

    @Override
    protected Class<?> slotPicker() {
        return MeetingTimeViewActivity.class;
    }
}
