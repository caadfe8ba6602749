/*
 * Shows an orders screen as four swipeable pages under a sliding tab strip. initView puts four
 * order fragments into mFragments in a fixed order. It wraps that list in an inner
 * FragmentPagerAdapter, which answers count, page and title by position from mFragments and
 * mTitles, and sets it on the ViewPager. It then hands the pager and the titles to the tab strip.
 * Both lists are read by the same index, so entry i of mTitles labels fragment i.
 */
package com.telvalor.activity.marketing.buy;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.telvalor.activity.fragment.order.AlreadyPayOrderFragment;
import com.telvalor.activity.fragment.order.CancelOrderFragment;
import com.telvalor.activity.fragment.order.CompleteOrderFragment;
import com.telvalor.activity.fragment.order.PayOrderFragment;
import com.telvalor.base.BaseAppCompatActivity;
import com.yc.everydaymeeting.R;

import java.util.ArrayList;

/**
 *  我的订单
 */
public class OrderActivity extends BaseAppCompatActivity {

    @BindView(R.id.st_Layout)
    SlidingTabLayout stLayout;
    @BindView(R.id.vp)
    ViewPager vp;

    private MyPagerAdapter mAdapter;

    /**
     * Holds four titles. getPageTitle indexes this array with positions up to mFragments.size() -
     * 1, so a fifth fragment added without a fifth title throws ArrayIndexOutOfBoundsException.
     */
    private final String[] mTitles = {"全部", "待付款", "已付款", "已取消"};

    /**
     * Filled only in initView; the adapter reads it directly, so its order is the tab order.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public void initPresenter() {

    }

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_order);
    }

    @Override
    public void initView() {
        setToolbarTitle("我的订单");

        CompleteOrderFragment completeOrderFragment = CompleteOrderFragment.newInstance();
        PayOrderFragment payOrderFragment = PayOrderFragment.newInstance();
        AlreadyPayOrderFragment alreadyPayOrder = AlreadyPayOrderFragment.newInstance();
        CancelOrderFragment cancelOrderFragment = CancelOrderFragment.newInstance();
        // The order of these adds fixes each page's position, from CompleteOrderFragment at 0 to
        // CancelOrderFragment at 3.
        mFragments.add(completeOrderFragment);
        mFragments.add(payOrderFragment);
        mFragments.add(alreadyPayOrder);
        mFragments.add(cancelOrderFragment);

        // FragmentPagerAdapter keeps every fragment it creates in the support FragmentManager and
        // detaches pages that scroll away rather than destroying them.
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(mAdapter);
        // The pager gets its adapter first, so the tab strip receives a pager that is already set
        // up, with one title per page.
        stLayout.setViewPager(vp, mTitles);
    }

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
        public Fragment getItem(int pos) {
            return mFragments.get(pos);
        }

    }

}
