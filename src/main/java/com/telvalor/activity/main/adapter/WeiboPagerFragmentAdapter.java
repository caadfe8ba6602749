/*
 * A pager adapter whose page count and titles come from a caller-owned list, while the content of
 * each page is fixed by its position.
 */
package com.telvalor.activity.main.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.telvalor.activity.main.ui.fragment.first.WeiboCommentListFragment;
import com.telvalor.activity.main.ui.fragment.first.WeiboFavortListFragment;

import java.util.List;

/**
 * 详情页下方三页：评论、收藏、点赞；标题取自调用方的列表（其中带着数量），列表变化后notifyDataSetChanged即更新
 */
public class WeiboPagerFragmentAdapter extends FragmentStatePagerAdapter {

    private List<String> mTabs;

    public WeiboPagerFragmentAdapter(FragmentManager fm, List<String> tabs) {
        super(fm);
        this.mTabs = tabs;
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 is the comment list, 1 is the favourites list built with "收藏", and any later
        // position is the list built with no argument. FragmentStatePagerAdapter may call this
        // again for a page it has destroyed, so each call makes a new fragment.
        if (position == 0) {
            return WeiboCommentListFragment.newInstance();
        } else if (position == 1) {
            return WeiboFavortListFragment.newInstance("收藏");
        } else {
            return WeiboFavortListFragment.newInstance();
        }
    }

    @Override
    public int getCount() {
        return mTabs.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTabs.get(position);
    }
}
