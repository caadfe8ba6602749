/*
 * Wallet screen: a tab strip over a ViewPager of three fragments, plus a toolbar menu that opens
 * account history or payment password settings. Tab titles come from the bank_titles string array,
 * matched to fragments by index through MyPagerAdapter.
 */
package com.yc.everydaymeeting.quanzi;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.TypedValue;
import android.view.Menu;
import android.view.MenuItem;

import com.easemob.chatuidemo.widget.PagerSlidingTabStrip;
import com.telvalor.activity.pay.AccountHistoryActivity;
import com.telvalor.base.BaseAppCompatActivity;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.mycenter.MyAccountFragment;
import com.yc.everydaymeeting.umeeting.MyPagerAdapter;
import com.yc.everydaymeeting.wxapi.PaySecretSetActivity;

import java.util.ArrayList;
import java.util.List;

public class QuanBankActivity extends BaseAppCompatActivity
        implements Toolbar.OnMenuItemClickListener {
    @Override
    public void initContentView() {
        baseSetContentView(R.layout.tab_viewpager_layout);
    }

    @Override
    public void initView() {
        setToolbarTitle("圈钱包");
        getToolbar().setOnMenuItemClickListener(this);
        initViewPager();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.center_account, menu);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Returns true only for the two handled items; any other item returns false.
        switch (menuItem.getItemId()) {
            case R.id.account_history:
                startActivity(new Intent(this, AccountHistoryActivity.class));
                return true;
            case R.id.account_secret:
                startActivity(new Intent(this, PaySecretSetActivity.class));
                return true;
            default:
                break;
        }
        return false;
    }

    private MyPagerAdapter adapter;
    private PagerSlidingTabStrip tabs;
    private ViewPager pager;
    private String[] TITLES;
    List<Fragment> fragmentlist = new ArrayList<>();

    /**
     * The fragment order fixes which tab shows which page: QuanBankFukuanFragment,
     * MyAccountFragment, then a second QuanBankFukuanFragment instance.
     */
    private void initViewPager() {
        fragmentlist.add(new QuanBankFukuanFragment());
        fragmentlist.add(new MyAccountFragment());
        fragmentlist.add(new QuanBankFukuanFragment());
        TITLES = getResources().getStringArray(R.array.bank_titles);
        pager = (ViewPager) findViewById(R.id.pager);
        tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        adapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentlist, TITLES);
        pager.setAdapter(adapter);
        // Converts a 4dp gap between pages to pixels; e.g. at density 2.0 this is 8 px.
        final int pageMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources()
                .getDisplayMetrics());
        pager.setPageMargin(pageMargin);
        // Binding the tab strip comes after setAdapter, because the strip builds its tabs from the
        // pager's adapter.
        tabs.setViewPager(pager);
    }
}
