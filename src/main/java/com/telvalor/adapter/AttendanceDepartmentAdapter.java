/*
 * Lists attendance groups with the shift class each one uses. The group name is the title and the
 * class name the subtitle. The row also shows the class's flexible time plus either the parsed
 * fixed-shift days and hours or the scheduled-shift work time.
 */
package com.telvalor.adapter;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.AttendanceTimeEntity;
import com.telvalor.bean.UinCheckWorkClass;
import com.telvalor.bean.UinCheckWorkGroup;
import com.yc.everydaymeeting.R;

import java.util.List;

/**
 * description：部门考勤列表adapter
 */

public class AttendanceDepartmentAdapter extends BaseQuickAdapter<UinCheckWorkGroup, BaseViewHolder> {

    /**
     * Reuses the class-list row layout without wiring its checkbox or swipe delete.
     */
    public AttendanceDepartmentAdapter(List<UinCheckWorkGroup> data) {
        super(R.layout.adapter_attendance_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UinCheckWorkGroup item) {

        helper.setText(R.id.title, item.getWorkGroupName());


        UinCheckWorkClass uinCheckWorkClass=item.getWorkClass();
        // Without a work class, the time views are cleared and the subtitle below is
        // blank.
        if (uinCheckWorkClass != null) {
            // The flexible time is shown for both shift types.
            helper.setText(R.id.time2, uinCheckWorkClass.getFlexibletime());
            // Same split as the class list: free days join with commas, and each working day adds
            // a "week am pm" line. A parse failure clears the time views.
            if (uinCheckWorkClass.getClassType().equals("固定班次")) {
                helper.setGone(R.id.freeLayout, true);
                try {
                    StringBuilder weekStrBuilder = new StringBuilder();
                    StringBuilder timesStrBuilder = new StringBuilder();

                    // The class's work-time JSON is parsed into one entity per weekday entry.
                    // Malformed JSON lands in the catch.
                    List<AttendanceTimeEntity> entities = JSON.parseArray(uinCheckWorkClass.getWorkTime(), AttendanceTimeEntity.class);
                    for (int i = 0; i < entities.size(); i++) {
                        if (entities.get(i).isFree()) {
                            weekStrBuilder.append(entities.get(i).getWeek());
                            weekStrBuilder.append(",");
                        } else {
                            timesStrBuilder.append(entities.get(i).getWeek() + " " + entities.get(i).getAm() + " " + entities.get(i).getPm());
                            timesStrBuilder.append("\n");
                        }
                    }

                    String weekStr = weekStrBuilder.toString();
                    if (weekStrBuilder.length() > 0) {
                        // Drops the last comma, e.g. "Sat,Sun," becomes "Sat,Sun". With no free
                        // days the string stays empty.
                        weekStr = weekStr.substring(0, weekStrBuilder.length() - 1);
                    }
                    helper.setText(R.id.time3, weekStr);
                    helper.setText(R.id.time1, timesStrBuilder.toString());

                } catch (Exception e) {
                    helper.setText(R.id.time3, "");
                    helper.setText(R.id.time1, "");
                }

            } else if (uinCheckWorkClass.getClassType().equals("排班制")) {
                helper.setGone(R.id.freeLayout, false);
                helper.setText(R.id.time1, uinCheckWorkClass.getWorkTime());
            }
        } else {
            // All three time views are blanked and freeLayout is hidden, so a recycled row shows
            // nothing from a previous group's class.
            helper.setGone(R.id.freeLayout, false);
            helper.setText(R.id.time1, "");
            helper.setText(R.id.time2, "");
            helper.setText(R.id.time3, "");
        }

        // Unlike the class list, the subtitle here is the class name rather than its type.
        helper.setText(R.id.subTitleTv, uinCheckWorkClass == null ? "" : uinCheckWorkClass.getClassName());
    }
}
