/*
 * Shows orders in five swipeable tabs. A fixed title array and a list of fragment instances are
 * paired by position through a FragmentPagerAdapter, and SlidingTabLayout links the titles to the
 * pager. The titles and fragments must stay the same length and in the same order: the page count
 * comes from the list, while titles are read from the array by index.
 */
package com.telvalor.activity.order;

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

public class OrderActivity extends BaseAppCompatActivity {


    @BindView(R.id.st_Layout)
    SlidingTabLayout stLayout;
    @BindView(R.id.vp)
    ViewPager vp;

    /**
     * Index i titles the fragment at index i in mFragments.
     */
    private final String[] mTitles = {
            "全部", "待付款", "已付款", "已取消", "待评论"
    };
    private MyPagerAdapter mAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_order);
    }

    @Override
    public void initView() {
        setToolbarTitle("订单");

        CompleteOrderFragment fragment = CompleteOrderFragment.newInstance();
        PayOrderFragment payFragment = PayOrderFragment.newInstance();
        AlreadyPayOrderFragment payOKOrderFragment = AlreadyPayOrderFragment.newInstance();
        CancelOrderFragment cancelFragment = CancelOrderFragment.newInstance();
        mFragments.add(fragment);
        mFragments.add(payFragment);
        mFragments.add(payOKOrderFragment);
        mFragments.add(cancelFragment);
        // The fifth tab, titled "待评论", is backed by a second AlreadyPayOrderFragment instance.
        mFragments.add(AlreadyPayOrderFragment.newInstance());


        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        // The adapter is set before setViewPager, which reads the pager's adapter and expects the
        // title count to match its page count.
        vp.setAdapter(mAdapter);

        stLayout.setViewPager(vp, mTitles);
    }

    @Override
    public void initPresenter() {

    }


    /**
     * 标题适配器
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * 页面数量
         */
        @Override
        public int getCount() {
            // Counts the fragments, so every position up to this size needs a matching title.
            return mFragments.size();
        }

        /**
         * 标签标题
         */
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];

        }

        /**
         * 对应位置的Fragment
         */
        @Override
        public Fragment getItem(int position) {
            // Returns the prebuilt instance; FragmentPagerAdapter asks for it only when the
            // fragment manager holds no fragment for that position.
            return mFragments.get(position);
        }

    }
}
