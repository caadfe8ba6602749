/*
 * Supplies the fragments of a tab ViewPager from a list of UinUserMenu entries. Menu names 发现 and
 * 商品与服务 get a WeiboFragment for that name. Any other name gets a ProfessorDetailFragment with a
 * 1-based index, the menu name and the user name. setTabTitles swaps the list and user name and
 * notifies the pager.
 */
package com.telvalor.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.telvalor.activity.fragment.ProfessorDetailFragment;
import com.telvalor.activity.fragment.WeiboFragment;
import com.telvalor.bean.UinUserMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 用于顶部的选择
 */
public class ViewPagerAdapter extends FragmentPagerAdapter {
    private List<UinUserMenu> tabTitles = new ArrayList<>();
    private Context context;
    private String mUserName="";

    public ViewPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        tabTitles = new ArrayList<>();
        mUserName="";
    }

    public void setTabTitles(List<UinUserMenu> tabTitles,String userName) {
        this.tabTitles = tabTitles;
        this.mUserName=userName;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {//必须实现
        if (tabTitles.get(position).getMenuName().equals("发现")) {
            return WeiboFragment.newInstance("发现");
        } else if (tabTitles.get(position).getMenuName().equals("商品与服务")) {
            return WeiboFragment.newInstance("商品与服务");
        } else {
            // position+1 makes the index 1-based, e.g. the third tab passes 3.
            return ProfessorDetailFragment.newInstance(position+1, tabTitles.get(position).getMenuName(),mUserName);
        }
    }

    @Override
    public int getCount() {//必须实现
        // An empty list, as after construction, gives no pages.
        return tabTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {//可选实现
        return tabTitles.get(position).getMenuName();
    }

}
