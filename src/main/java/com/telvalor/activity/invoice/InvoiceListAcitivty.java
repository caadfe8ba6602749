/*
 * Hosts three invoice lists in a ViewPager, one InvoiceListFragment per page index from 0 to 2,
 * kept in step with a SegmentTabLayout whose labels come from mTitles. initPresenter creates the
 * fragments first, and tl_3 then attaches the adapter and links the two controls both ways:
 * selecting a tab moves the pager, and a page change moves the tab. The back icon closes the
 * activity. The more icon shows a popup menu that is built on first use and reused afterwards; its
 * items open the invoicing screen, the invoice-header screen, a verification web page in
 * X5WebViewActivity and the scanner.
 */
package com.telvalor.activity.invoice;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aries.ui.widget.menu.MenuItemEntity;
import com.aries.ui.widget.menu.UIPopupMenu;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.necer.ncalendar.R;
import com.telvalor.activity.fragment.InvoiceListFragment;
import com.telvalor.activity.publish.X5WebViewActivity;
import com.telvalor.activity.scan.ScanActivity;
import com.telvalor.base.BaseAppCompatActivity;

import java.util.ArrayList;

/**
 * 发票列表
 */
public class InvoiceListAcitivty extends BaseAppCompatActivity {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(com.yc.everydaymeeting.R.id.iv_more)
    ImageView ivMore;
    @BindView(com.yc.everydaymeeting.R.id.tl_3)
    SegmentTabLayout tl3;
    @BindView(com.yc.everydaymeeting.R.id.vp_2)
    ViewPager vp2;

    /**
     * The position in this array is the tab and page index, and getPageTitle reads it by position,
     * so it needs at least as many entries as mFragments.
     */
    private String[] mTitles = {"待开具", "已退回", "已开具"};
    /**
     * Built on the first tap of the more icon and reused on every later tap.
     */
    private UIPopupMenu uiPopupMenu;
    private ArrayList<MenuItemEntity> listMenus;
    /**
     * The pager adapter hands out these instances, so they must be added before tl_3 sets the
     * adapter.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public void initContentView() {
        baseSetContentView(com.yc.everydaymeeting.R.layout.activity_invoice_list);
    }

    @Override
    public void initView() {
        getToolbar().setVisibility(View.GONE);

    }

    @Override
    public void initPresenter() {
        // Each fragment's argument equals its page position, which matches the title at the same
        // index.
        mFragments.add(InvoiceListFragment.newInstance(0));
        mFragments.add(InvoiceListFragment.newInstance(1));
        mFragments.add(InvoiceListFragment.newInstance(2));
        tl_3();
    }

    private void tl_3() {
        // The adapter reads mFragments from here on, so the list is already full at this point.
        vp2.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        tl3.setTabData(mTitles);
        tl3.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {

                // A tab tap moves the pager to the page with the same index.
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
                // A swipe moves the tab highlight to the same index.
                tl3.setCurrentTab(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // With three pages, a limit of 2 keeps every page alive once created: from page 0, pages 1
        // and 2 are both within reach.
        vp2.setOffscreenPageLimit(2);
        vp2.setCurrentItem(0);
    }

    @OnClick({R.id.iv_back, com.yc.everydaymeeting.R.id.iv_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case com.yc.everydaymeeting.R.id.iv_more:
                initMenu(view);
                break;
        }
    }

    private void initMenu(View view) {
        // Later taps reuse the built popup and show it at the same offset as the first time.
        if (uiPopupMenu != null) {
            uiPopupMenu.showAsDropDown(view, -200, 0);


        } else {
            uiPopupMenu = new UIPopupMenu(this);
            listMenus = new ArrayList<>();

            listMenus.clear();
            listMenus.add(new MenuItemEntity(com.yc.everydaymeeting.R.drawable.icon_release, "我要开票"));
            listMenus.add(new MenuItemEntity(com.yc.everydaymeeting.R.drawable.icon_umeeting, "发票抬头"));
            listMenus.add(new MenuItemEntity(com.yc.everydaymeeting.R.drawable.icon_makeanappointment, "发票查验"));
            listMenus.add(new MenuItemEntity(com.yc.everydaymeeting.R.drawable.icon_saoyisao, "扫一扫"));
            uiPopupMenu.setAlpha(0.5f)
                    .setMargin(0, 0, 0, 0)
                    .setMenuItems(listMenus)
                    .setBackgroundResource(com.yc.everydaymeeting.R.drawable.popup_bg)
                    .setOnMenuItemClickListener(new UIPopupMenu.OnMenuItemClickListener() {
                        @Override
                        public void onMenuItemClick(int position) {
                            // The positions follow the order of listMenus, so reordering the
                            // entries above changes which screen each one opens.
                            switch (position) {
                                case 0:
                                    startActivity(new Intent(getContext(), CreateInvoiceAcitivty.class));
                                    break;
                                case 1:
                                    startActivity(new Intent(getContext(), InvoiceHeadAcitivty.class));
                                    break;
                                case 2:

                                    // The verification page is opened in the in-app web view
                                    // through its "url" extra.
                                    startActivity(new Intent(getContext(), X5WebViewActivity.class)
                                            .putExtra("url", "https://inv-veri.chinatax.gov.cn/"));
                                    break;
                                case 3:
                                    startActivity(new Intent(getContext(), ScanActivity.class));
                                    break;
                            }
                        }
                    })
                    .setAnimationEnable(true)
                    .showAsDropDown(view, -200, 0);
        }
    }

    /**
     * Returns the prebuilt fragments from mFragments instead of creating them in getItem.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count follows the list, so all three fragments are shown.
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

}
