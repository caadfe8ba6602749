/*
 * Supplies the fragments for a tabbed company page, one per UinUserMenu. setTabTitles replaces the
 * menu list and company id and then calls notifyDataSetChanged. getCount, getPageTitle and getItem
 * all read that same list, so they follow the latest call. getItem picks the fragment class by
 * menu name and hands it a 1-based index, the name and the company id.
 */
package com.telvalor.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.telvalor.activity.fragment.CompanyFabuFragment;
import com.telvalor.activity.fragment.CompanyGoodsFragment;
import com.telvalor.activity.fragment.CompanyKefuFragment;
import com.telvalor.bean.UinUserMenu;

import java.util.ArrayList;
import java.util.List;

public class CompanyViewPagerAdapter extends FragmentPagerAdapter {
    private Context context;
    /**
     * Starts empty, so the pager has zero pages until setTabTitles is called.
     */
    private List<UinUserMenu> tabTitles = new ArrayList<>();
    private String companyId = "";

    public CompanyViewPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
        this.tabTitles = new ArrayList<>();
        this.companyId = "";
    }

    /**
     * The list is kept by reference. Later changes to it are seen by the adapter, but the pager is
     * notified only here.
     */
    public void setTabTitles(List<UinUserMenu> tabTitles, String companyId) {
        this.tabTitles = tabTitles;
        this.companyId = companyId;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;

        // The literal comes first, so a null name is safe here. Any name other than the three
        // matched ones falls back to CompanyKefuFragment, just like "服务号". For example, position 0
        // named "发布" yields CompanyFabuFragment.newInstance(1, "发布", companyId).
        String menuName = tabTitles.get(position).getMenuName();
        if ("服务号".equals(menuName)) {
            fragment = CompanyKefuFragment.newInstance(position + 1, tabTitles.get(position).getMenuName(), companyId);
        } else if ("发布".equals(menuName)) {
            fragment = CompanyFabuFragment.newInstance(position + 1, tabTitles.get(position).getMenuName(), companyId);
        } else if ("商品与服务".equals(menuName)) {
            fragment = CompanyGoodsFragment.newInstance(position + 1, tabTitles.get(position).getMenuName(), companyId);
        } else {
            fragment = CompanyKefuFragment.newInstance(position + 1, tabTitles.get(position).getMenuName(), companyId);
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return tabTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitles.get(position).getMenuName();
    }

}
