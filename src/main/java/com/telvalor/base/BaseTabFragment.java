/*
 * Fragment form of the tabbed pager. The type comes from the arguments bundle written by
 * newInstance and picks the tab titles. It drives the same CenterControlPagerAdapter through the
 * child fragment manager. Like the activity, it saves the scrolled page in the ClickBean table
 * under the type string and restores it on the next initView. Type 9 also restyles the tab strip,
 * forces the second tab and replaces the text tabs with icon-and-title views built by
 * setupTabIcons and getTabView.
 */
package com.telvalor.base;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dallavex.bean.ClickBean;
import com.telvalor.adapter.CenterControlPagerAdapter;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;

import java.util.ArrayList;
import java.util.List;

public class BaseTabFragment extends BaseUinFragment {

    /**
     * Bundle keys written by newInstance. initView reads ARG_PAGE as the type.
     */
    public static final String ARG_PAGE = "ARG_PAGE";
    public static final String ARG_TITLE = "ARG_TITLE";

    @BindView(R.id.toolbar_tab1)
    TabLayout toolbarTab;

    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;

    @BindView(R.id.main_vp_container)
    ViewPager mainVpContainer;

    private CenterControlPagerAdapter vpAdapter;

    /**
     * 需要使用newInstance传值
     */
    public static BaseTabFragment newInstance(int type, String title) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, type);
        args.putString(ARG_TITLE, title);
        // A fragment made with the bare constructor has no arguments, so getArguments() would be
        // null in initView.
        BaseTabFragment fragment = new BaseTabFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.activity_control_center;
    }

    /**
     * Filled only for type 9. Because it stays empty for every other type, setupTabIcons is
     * skipped for them.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * getTabView indexes this array by tab position, so it needs one entry for each of the three
     * custom tabs.
     */
    private int[] tabIcons = {
            R.drawable.ecode,
            R.drawable.qian,
            R.drawable.ecode
    };
    /**
     * Kept as a field because the scroll listener reads it to build the saved ClickBean key.
     */
    private int type = -1;

    @Override
    public void initView() {
        List<String> list = new ArrayList<>();
        type = getArguments().getInt(BaseTabFragment.ARG_PAGE, -1);
        //切换数据
        if (type == 1) {
            list.add(Setting.GOAL_SEND);
            list.add(Setting.GOAL_RECIVE);
        } else if (type == 3) {
            list.add(Setting.MATTER_MY);
            list.add(Setting.MATTER_TO);

        } else if (type == 31) {
            list.add(Setting.OBJECT_MY_TEAM);
            list.add(Setting.OBJECT_ME);
            list.add(Setting.OBJECT_TEAM);

        } else if (type == 32) {
            list.add(Setting.OBJECT_MY_TEAM);
            list.add(Setting.OBJECT_ME);
            list.add(Setting.OBJECT_TEAM);

        } else if (type == 4) {
            list.add(Setting.CONTROL_MY);
            list.add(Setting.CONTROL_TO);
        } else if (type == 5) {
            list.add(Setting.MODEL_TO);
            list.add(Setting.MODEL_MY);

        } else if (type == 9) {
            list.add(Setting.ACCOUNT_ONE);
            list.add(Setting.ACCOUNT_TWO);
            list.add(Setting.ACCOUNT_ONE1);
            toolbarTab.setBackground(ContextCompat.getDrawable(getContext(),
                    com.necer.ncalendar.R.color.holo_blue_light));
            toolbarTab.setSelectedTabIndicatorColor(ContextCompat.getColor(getContext(),
                    com.necer.ncalendar.R.color.tabIndicatorColor));
            toolbarTab.setTabTextColors(ContextCompat.getColor(getContext(), com.allen.library.R.color.white),
                    ContextCompat.getColor(getContext(), com.allen.library.R.color.white));
            // The indicator height is in pixels, so a value of 1 draws a one-pixel line.
            toolbarTab.setSelectedTabIndicatorHeight(1);

            titles = new ArrayList<>();
            titles.add(Setting.ACCOUNT_ONE);
            titles.add(Setting.ACCOUNT_TWO);
            titles.add(Setting.ACCOUNT_ONE1);

        } else if (type == 13) {
            list.add(Setting.PHONEBOOK_USER);
            list.add(Setting.PHONEBOOK_DEP);
        } else if (type == 18) {
            list.add(Setting.CREATE_MEETING);
            list.add(Setting.CREATE_APPOINMENT);
            list.add(Setting.CREATE_SCHEDULE);
        } else if (type == 19) {
            list.add(Setting.MARKETING_SERVICE);
            list.add(Setting.MARKETING_ORDER);
            list.add(Setting.MARKETING_CENTER);
        } else if (type == 23) {
            list.add(Setting.release_gongkai);
            list.add(Setting.release_zuzhi);
            list.add(Setting.release_tuandui);
        } else if (type == 26) {
            list.add(Setting.CLOUD_OPEN);
            list.add(Setting.CLOUD_SAVE);
            list.add(Setting.CLOUD_REV);
            list.add(Setting.CLOUD_SHAER);
        }

        // The child fragment manager nests the pages inside this fragment's lifecycle.
        vpAdapter = new CenterControlPagerAdapter(getChildFragmentManager(), getContext());
        mainVpContainer.setAdapter(vpAdapter);
        mainVpContainer.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(toolbarTab) {
            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);

                // The activity writes the same rows, so a type used in both places shares its
                // saved page.
                ClickBean clickBean = new ClickBean();
                clickBean.setSid("" + type);
                clickBean.setPosition(position);
                clickBean.setType(type);
                MyApplication.getDaoInstant().getClickBeanDao().insertOrReplace(clickBean);
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

            }
        });
        toolbarTab.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mainVpContainer));
        toolbarTab.setupWithViewPager(mainVpContainer);
        vpAdapter.setTabTitles(list);
        // A fixed limit of 3 keeps every page of these two- to four-tab lists alive. For example,
        // with four tabs and page 0 showing, pages 1 to 3 are retained.
        mainVpContainer.setOffscreenPageLimit(3);
        try {
            ClickBean clickBean = MyApplication.getDaoInstant().getClickBeanDao().load("" + type);
            if (clickBean != null) {
                mainVpContainer.setCurrentItem(clickBean.getPosition());
            }
        } catch (Exception e) {

        }

        // Applied after the restore, so type 9 always opens on its second tab whatever position
        // was saved.
        if (type == 9) {
            mainVpContainer.setCurrentItem(1);
        }

        // The custom tab views need the tabs that setupWithViewPager has already created, so this
        // step comes last.
        if (null != titles && !titles.isEmpty())
            setupTabIcons(toolbarTab);
    }

    /**
     * 绑定图片
     */
    private void setupTabIcons(TabLayout tabLayout) {
        // Requires at least three tabs, which here only type 9 provides.
        tabLayout.getTabAt(0).setCustomView(getTabView(0));
        tabLayout.getTabAt(1).setCustomView(getTabView(1));
        tabLayout.getTabAt(2).setCustomView(getTabView(2));
    }

    public View getTabView(int i) {
        // titles and tabIcons are paired by the same index, so i must be 0 to 2.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.item_tab, null);
        TextView tv = v.findViewById(R.id.txt_title);
        tv.setText(titles.get(i));
        ImageView img = v.findViewById(R.id.img_title);
        img.setImageResource(tabIcons[i]);
        return v;
    }

}
