/*
 * Renders one attendance summary row per person: name, department, day count and subsidy. It also
 * shows a count and a deduction for personal leave, sick leave and lateness, plus the number of
 * vacation days.
 */
package com.telvalor.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.bean.UinAttendanceSheet;
import com.yc.everydaymeeting.R;

import java.util.List;

public class AttendanceSheetAdapter extends BaseQuickAdapter<UinAttendanceSheet, BaseViewHolder> {

    public AttendanceSheetAdapter(@Nullable List<UinAttendanceSheet> data) {
        super(R.layout.adapter_attendance_sheet, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, UinAttendanceSheet item) {
        baseViewHolder.setText(R.id.tv_userName, item.getUserName());
        baseViewHolder.setText(R.id.tv_dept, item.getDept());
        // Values are joined by string concatenation, so a null field shows the text "null" rather
        // than a blank.
        baseViewHolder.setText(R.id.tv_num, item.getNum() + "天");
        // The empty-string prefix makes the value text. If the value were an int, it would
        // otherwise pick the setText overload that takes a string resource id.
        baseViewHolder.setText(R.id.tv_subsudy,"" + item.getSubsudy());
        baseViewHolder.setText(R.id.tv_comLeave,"事假天数：" + item.getComLeave());
        baseViewHolder.setText(R.id.tv_comLeaveMoney,"扣款：" + item.getComLeaveMoney());
        baseViewHolder.setText(R.id.tv_sickLeave,"病假天数：" + item.getSickLeave());
        baseViewHolder.setText(R.id.tv_sickLeaveMoney,"扣款：" + item.getSickLeaveMoney());
        baseViewHolder.setText(R.id.tv_late,"迟到早退：" + item.getLate());
        baseViewHolder.setText(R.id.tv_lateMoney,"扣款：" + item.getLateMoney());
        baseViewHolder.setText(R.id.tv_vacation,"休假天数：" + item.getVacation());
    }
}
