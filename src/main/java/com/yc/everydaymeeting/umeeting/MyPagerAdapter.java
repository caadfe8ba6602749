package com.yc.everydaymeeting.umeeting;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.dallavex.adapter.TabPagerAdapter;

import java.util.Arrays;
import java.util.List;

/**
 * Pages of fragments titled by the matching entry of the titles array.
 */
public class MyPagerAdapter extends TabPagerAdapter {

    public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm, titles == null ? null : Arrays.asList(titles), fragments);
    }
}
