/*
 * Feeds a ViewPager one fragment per position with an optional tab title; the page count comes
 * from the fragment list alone.
 */
package com.dallavex.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages of fragments with their tab titles (a title may be missing).
 */
public class TabPagerAdapter extends FragmentPagerAdapter {

    private final List<String> titles;
    private final List<Fragment> fragments;

    public TabPagerAdapter(FragmentManager fm, List<String> titles, List<Fragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // With no title list, or fewer titles than fragments, the tab gets null; for example, 3
        // fragments and 2 titles leave position 2 untitled.
        return titles != null && position < titles.size() ? titles.get(position) : null;
    }
}
