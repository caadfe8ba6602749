/*
 * Supplies three pager tabs titled from mTab, each backed by a MainFragment built for its
 * position.
 */
package com.telvalor.activity.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.telvalor.activity.fragment.MainFragment;

public class UFirstPagerFragmentAdapter extends FragmentPagerAdapter {

    private String[] mTab = new String[]{"U会", "发布", "分享"};

    public UFirstPagerFragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 and 1 map to newInstance(1) and newInstance(2); every other position falls
        // through to newInstance(3), and getCount keeps positions within the three titles.
        if (position == 0) {
            return MainFragment.newInstance(1);
        } else if (position == 1) {
            return MainFragment.newInstance(2);
        } else {
            return MainFragment.newInstance(3);
        }
    }

    @Override
    public int getCount() {
        return mTab.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTab[position];
    }
}
