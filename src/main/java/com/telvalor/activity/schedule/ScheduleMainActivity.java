/*
 * Schedule screen with day, week and month pages in a ViewPager that is kept in step with a
 * segmented tab bar. The header text holds currentTime, which starts as today and is shared by the
 * page listener, the date picker and the event handler. Picking a date updates the header and
 * posts SCHEDULE_ARRANGE_DAY with the Date. A SCHEDULE_ARRANGE_TITILE event replaces the header
 * text. The add button opens AddScheduleAcitvity and is hidden on the week page.
 */
package com.telvalor.activity.schedule;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallavex.bean.EventCenter;
import com.bigkoo.pickerview.TimePickerView;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.telvalor.activity.fragment.ScheduleDayFragment;
import com.telvalor.activity.fragment.ScheduleMonthFragment;
import com.telvalor.activity.fragment.ScheduleWeekFragment;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.util.DateUtil;
import com.yc.everydaymeeting.R;

import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class ScheduleMainActivity extends BaseEventBusActivity {


    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_schedule_main);
    }

    /**
     * Order must match mFragments and the tab bar: getPageTitle and the tabs index this array by
     * the same position as the pages.
     */
    private String[] mTitles = {"日", "周", "月" };
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.tl_3)
    SegmentTabLayout mTabLayout_3;
    @BindView(R.id.vp_2)
    ViewPager vp2;

    private DatePickerDialog mDataPicker;

    @Override
    public void initView() {
        setToolbarTitle("安排");
        // currentTime has to be set before any page change, because onPageSelected writes it back
        // into the header.
        currentTime = DateUtil.getToday1();
        timeTv.setText(DateUtil.getToday1());
        mFragments.add(ScheduleDayFragment.newInstance(mTitles[0]));
        mFragments.add(ScheduleWeekFragment.newInstance(mTitles[1]));
        mFragments.add(ScheduleMonthFragment.newInstance(mTitles[2]));
        tl_3();
        // fabButtonGroup is used from the base class; it is shown here because the day page,
        // position 0, is the first one selected.
        fabButtonGroup.setVisibility(View.VISIBLE);
        fabButtonGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ScheduleMainActivity.this,AddScheduleAcitvity.class);
                startActivity(intent);
            }
        });
    }

    private void tl_3() {
            // The adapter is set first so that the tab listener's setCurrentItem calls have pages
            // to move to.
            vp2.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
            mTabLayout_3.setTabData(mTitles);
            mTabLayout_3.setOnTabSelectListener(new OnTabSelectListener() {
                @Override
                public void onTabSelect(int position) {
                    // A tab tap moves the pager, and onPageSelected moves the tab back, so both
                    // stay in step whichever one the user touches.
                    vp2.setCurrentItem(position);
                }

                @Override
                public void onTabReselect(int position) {
                }
            });
            vp2.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    mTabLayout_3.setCurrentTab(position);
                    // Positions 0 and 2 show the add button and 1 hides it; every branch restores
                    // the header to currentTime, undoing any text the previous page set.
                    if (position == 0) {
                        fabButtonGroup.setVisibility(View.VISIBLE);
                        timeTv.setText(currentTime);
                    } else if (position == 1) {
                        fabButtonGroup.setVisibility(View.GONE);
                        timeTv.setText(currentTime);
                    }else if (position == 2) {
                        fabButtonGroup.setVisibility(View.VISIBLE);
                        timeTv.setText(currentTime);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // With three pages, a limit of 2 keeps every fragment attached whichever page is
            // current, so switching pages does not rebuild them.
            vp2.setOffscreenPageLimit(2);
            vp2.setCurrentItem(0);
    }

    @OnClick(R.id.timeTv)
    void openDatePicker(){
            TimePickerView pvTime = new TimePickerView.Builder(getContext(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The picked date is stored as "yyyy-MM-dd" text, which becomes what
                // onPageSelected restores when the page changes.
                currentTime = DateUtil.formateTime(date, "yyyy-MM-dd");
                timeTv.setText(currentTime);
                // The Date object itself is posted, not the formatted text, for
                // SCHEDULE_ARRANGE_DAY subscribers.
                EventBus.getDefault().post(new EventCenter<Date>(EventCenter.SCHEDULE_ARRANGE_DAY, date));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setType(new boolean[]{true, true, true, false, false, false})
                .build();
            pvTime.show();
    }

    /**
     * Returns the pre-built fragments from mFragments and never creates new ones, so each page
     * keeps one instance.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public boolean isBindEventBusHere() {
        // Returning true has the base class register this activity on the event bus, so that
        // onEventComming receives events.
        return true;
    }

    private String currentTime;

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        switch (eventCenter.getEventCode()) {
            case EventCenter.SCHEDULE_ARRANGE_TITILE:
                // The payload is turned into text through string concatenation, so any object type
                // is shown using its toString, and a null becomes the text "null".
                currentTime = eventCenter.getData() + "";
                timeTv.setText(eventCenter.getData() + "");
                break;
        }
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public TextView getTimeTv() {
        return timeTv;
    }

    public void setTimeTv(TextView timeTv) {
        this.timeTv = timeTv;
    }
}
