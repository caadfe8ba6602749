/*
 * Builds the pages for FragmentAdapter. Type 0 gives PersonalAttendanceFragment and
 * PersonalStatisticsFragment at positions 0 and 1. Type 1 gives CloudPlateFragment and a
 * WeiboFragment created with a fixed label. getSize reports the size passed to the constructor as
 * the page count.
 */
package com.telvalor.base;

import android.support.v4.app.Fragment;

import com.telvalor.activity.fragment.CloudPlateFragment;
import com.telvalor.activity.fragment.PersonalAttendanceFragment;
import com.telvalor.activity.fragment.PersonalStatisticsFragment;
import com.telvalor.activity.fragment.WeiboFragment;

public class FragmentFactory {

    private Fragment mFragment;
    private int mSize;

    public FragmentFactory(int size) {
        this.mSize = size;
    }

    public Fragment createFragment(int position, int type) {
        if (type == 0) {
            switch (position) {
                case 0:
                    mFragment = new PersonalAttendanceFragment();
                    break;
                case 1:
                    mFragment = new PersonalStatisticsFragment();
                    break;
            }
        } else if (type == 1) {
            switch (position) {
                case 0:
                    mFragment = new CloudPlateFragment();
                    break;
                case 1:
                    mFragment = WeiboFragment.newInstance("网盘");
                    break;

            }
        }
        return mFragment;
    }

    /**
     * Fragment看个数
     */
    public int getSize() {
        return mSize;
    }
}
