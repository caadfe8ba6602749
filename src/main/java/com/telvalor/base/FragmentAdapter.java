/*
 * Pager adapter whose pages come from a two-entry FragmentFactory. The type given to the
 * constructor is passed on each getItem call to choose which pair of fragments is built.
 */
package com.telvalor.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

/**
 * FragmentStatePagerAdapter 更省内存
 */
public class FragmentAdapter extends FragmentStatePagerAdapter {

    private FragmentFactory mFragmentFactory = new FragmentFactory(2);

    private int type = 0;

    public FragmentAdapter(FragmentManager fm, int type) {
        super(fm);
        this.type = type;
    }

    @Override
    public int getCount() {
        return mFragmentFactory.getSize();
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentFactory.createFragment(position, type);
    }
}
