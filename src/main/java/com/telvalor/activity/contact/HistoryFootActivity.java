/*
 * Shows five history tabs, each a page of CenterControlPagerAdapter in a ViewPager. initView links
 * the pager and the TabLayout in both directions, gives the adapter its five titles from Setting
 * constants, and keeps all five pages alive off screen.
 */
package com.telvalor.activity.contact;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.telvalor.adapter.CenterControlPagerAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.yc.everydaymeeting.R;

import java.util.ArrayList;
import java.util.List;

public class HistoryFootActivity extends BaseAppCompatActivity {
    @BindView(R.id.toolbar_tab1)
    TabLayout toolbarTab;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.main_vp_container)
    ViewPager mainVpContainer;
    private CenterControlPagerAdapter vpAdapter;
    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_control_center);
    }

    @Override
    public void initView() {
        setToolbarTitle("历史足迹");
        vpAdapter = new CenterControlPagerAdapter(getSupportFragmentManager(), this);
        mainVpContainer.setAdapter(vpAdapter);
        // Every override only calls super, so the tabs follow the pager exactly as
        // TabLayoutOnPageChangeListener does.
        mainVpContainer.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(toolbarTab) {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
            }
        });
        // Tab taps select the matching pager page, completing the two-way link with the page
        // listener above.
        toolbarTab.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mainVpContainer));
        toolbarTab.setupWithViewPager(mainVpContainer);

        List<String> list = new ArrayList<>();
        list.add(Setting.History_meeting);
        list.add(Setting.History_target);
        list.add(Setting.History_matter);
        list.add(Setting.History_exmine);
        list.add(Setting.History_appoinment);

        // Titles are handed to the adapter only after the tabs were linked to the pager.
        vpAdapter.setTabTitles(list);
        // A limit of 5 with five pages keeps each created page in memory instead of rebuilding it
        // on swipe.
        mainVpContainer.setOffscreenPageLimit(5);
    }

    @Override
    public void initPresenter() {

    }
}
