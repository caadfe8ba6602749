/*
 * A fragment that only supplies the attendance sheet layout; its presenter and view setup hooks do
 * nothing.
 */
package com.telvalor.activity.fragment;

import android.os.Bundle;

import com.telvalor.base.BaseUinFragment;
import com.yc.everydaymeeting.R;

public class AttendanceSheetFragment extends BaseUinFragment{

    /**
     * Sets an empty Bundle as arguments, so getArguments() returns non-null.
     */
    public static AttendanceSheetFragment newInstance() {
        Bundle args = new Bundle();
        AttendanceSheetFragment fragment = new AttendanceSheetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_attendance_sheet;

    }

}
