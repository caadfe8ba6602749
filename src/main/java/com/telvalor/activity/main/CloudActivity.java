/*
 * Shows the cloud screen: a ViewPager backed by FragmentAdapter in mode 1, with tabs linked to it
 * and relabelled from TITLES.
 */
package com.telvalor.activity.main;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.FragmentAdapter;
import com.yc.everydaymeeting.R;

/**
 * 云盘：两页，云盘文件夹（CloudPlateFragment）与网盘动态（WeiboFragment "网盘"），由FragmentAdapter类型1提供
 */
public class CloudActivity extends BaseAppCompatActivity {

    private static final String[] TITLES = {"云盘", "动态"};

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_cloud);
    }

    @Override
    public void initView() {
        setToolbarTitle("云盘");
        TabLayout tabLayout = (TabLayout) findViewById(R.id.toolbar_tab);
        ViewPager viewPager = (ViewPager) findViewById(R.id.main_vp_container);
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), 1));
        // setupWithViewPager rebuilds the tabs from the adapter, so the labels are set after it.
        // If the adapter has fewer pages than TITLES, getTabAt returns null and this loop throws.
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < TITLES.length; i++) {
            tabLayout.getTabAt(i).setText(TITLES[i]);
        }
    }

    @Override
    public void initPresenter() {

    }
}
