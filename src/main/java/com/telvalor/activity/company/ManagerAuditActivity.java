/*
 * Builds a tabbed "类型管理" screen of ManagerAuditFragment pages, one per numeric code in title3
 * followed by title4. initView creates the fragments in that order, then setAdapter hands them to
 * the pager and connects the tab strip. Tab labels come from titles by position. Its 21 labels
 * line up with the 11 codes in title3 plus the 10 in title4.
 */
package com.telvalor.activity.company;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.telvalor.activity.fragment.ManagerAuditFragment;
import com.telvalor.activity.view.NoScrollViewPager2;
import com.telvalor.base.BaseAppCompatActivity;
import com.yc.everydaymeeting.R;

import java.util.ArrayList;

public class ManagerAuditActivity extends BaseAppCompatActivity {
    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;
    @BindView(R.id.st_Layout)
    SlidingTabLayout stLayout;
    @BindView(R.id.vp)
    NoScrollViewPager2 vp;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Tab labels by page index. Index i labels the i-th fragment built in initView. For example,
     * index 11, "客户购买", is the page created from code 36.
     */
    private String[] titles = {"医生", "教师", "媒体人", "公务员", "顾问", "专家", "企业家", "名流", "自由职业",
            "其他", "微商", "客户购买", "售后(技术)支持", "营销活动", "合作伙伴", "培训认证","人才招聘", "投资关系", "供应采购", "内部服务", "其他服务"};
    private String[] title = {"医生", "教师", "媒体人", "公务员", "顾问", "专家", "企业家", "名流", "自由职业",
            "其他", "微商"};
    private String[] title1 = {"客户购买", "售后(技术)支持", "营销活动", "合作伙伴", "培训认证","人才招聘",
            "投资关系", "供应采购", "内部服务", "其他服务"};
    /**
     * Each string is parsed with Integer.parseInt and passed to ManagerAuditFragment.newInstance.
     * The codes 12 to 22 pair with the first 11 labels, and 36 to 45 with the last 10.
     */
    private String[]title3={"12","13","14","15","16","17","18","19","20","21","22"};
    private String[]title4={"36","37","38","39","40","41","42","43","44","45"};
    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_manager_audit);
    }

    @Override
    public void initView() {
        setToolbarTitle("类型管理");
        // Starts from an empty list so the page count equals exactly the number of codes added
        // below.
        mFragments=new ArrayList<>();
        for (int i=0;i<title3.length;i++){
            ManagerAuditFragment managerAuditFragment=ManagerAuditFragment.newInstance(Integer.parseInt(title3[i]));
            mFragments.add(managerAuditFragment);
        }
        for (int i=0;i<title4.length;i++){
            ManagerAuditFragment managerAuditFragment=ManagerAuditFragment.newInstance(Integer.parseInt(title4[i]));
            mFragments.add(managerAuditFragment);
        }
        setAdapter();
    }

    private void setAdapter() {
        MyPagerAdapter adapter = new MyPagerAdapter(getBaseFragmentManager());
        vp.setAdapter(adapter);
        //自定义滑动条左右的数据
        String[] tabTitles = new String[titles.length];
        for (int i = 0; i < titles.length; i++) {
            tabTitles[i] = titles[i];
        }
        stLayout.setViewPager(vp, tabTitles);
    }

    @Override
    public void initPresenter() {

    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The page count comes from the fragments, so titles must have at least as many
            // entries or getPageTitle would index past its end.
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the already-built instance for that position. FragmentPagerAdapter only asks
            // for it when the fragment is not already attached.
            return mFragments.get(position);
        }
    }
}
