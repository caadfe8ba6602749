/*
 * Shows the circle publishing screen as a row of tabs, each backed by a CircleReleaseFragment for
 * one publishing category. initView reads the group id from the intent. getTitleData loads the
 * default categories of the "通用" group from the publish_type.json asset, plus the user's saved tab
 * choices from shared preferences. setNewAdapter then combines both into allDatas and builds one
 * fragment per entry. mFragments, mSelectedDatas and allDatas are shared by these steps and by the
 * pager adapter, so they must be rebuilt together whenever the tab set changes.
 */
package com.telvalor.activity.im.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dallavex.bean.EventCenter;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvalor.activity.fragment.ChannelDialogNewActivity;
import com.telvalor.activity.fragment.CircleReleaseFragment;
import com.telvalor.activity.fragment.PublishMarketFragment;
import com.telvalor.activity.publish.PublishTypeActivity;
import com.telvalor.activity.view.NoScrollViewPager2;
import com.telvalor.activity.view.channeltagview.bean.ChannelItem;
import com.telvalor.activity.view.channeltagview.bean.GroupItem;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.bean.ChannelChangeEntity;
import com.telvalor.bean.PublishTypeBean;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.ABViewUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CircleReleaseActivity extends BaseEventBusActivity {
    private Gson mGson;
    @BindView(com.necer.ncalendar.R.id.search_clear)
    ImageButton searchClear;
    @BindView(R.id.vp)
    NoScrollViewPager2 vp;
    @BindView(R.id.st_Layout)
    SlidingTabLayout stLayout;
    @BindView(R.id.icon_category)
    ImageView iconCategory;
    private String groupId;
    /**
     * Fixed at 2. It forms part of the preference keys for saved tabs, is passed to the channel
     * editor, and is the type a channel change event must carry to be applied here.
     */
    private int type = 2;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    public List<ChannelItem> mSelectedDatas = new ArrayList<>();
    public List<ChannelItem> mUnSelectedDatas = new ArrayList<>();
    /**
     * In allDatas, defaultDatas always come first, followed by the user's selected tabs.
     */
    public List<ChannelItem> defaultDatas = new ArrayList<>();
    public List<ChannelItem> allDatas = new ArrayList<>();
    private CircleReleaseActivity.MyPagerAdapter mAdapter;

    public CircleReleaseActivity() {
        mGson = new Gson();
    }

    @BindView(com.necer.ncalendar.R.id.query)
    EditText query;
    @Override
    protected void onEventComming(EventCenter eventCenter) {
        eventCenter.getEventCode();
    }

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_circle_release);
    }

    @Override
    public void initView() {
        groupId = getIntent().getStringExtra("groupId");
        setToolbarTitle("圈发布");

        getTitleData();
        setNewAdapter();
    }


    private void setNewAdapter() {
        // The fragment list and allDatas are both rebuilt from scratch, so the pager gets a fresh
        // fragment per tab and titles line up with fragments by index.
        mFragments.clear();
        mFragments = new ArrayList<Fragment>();
        allDatas.clear();
        allDatas.addAll(defaultDatas);
        allDatas.addAll(mSelectedDatas);
        for (int i = 0; i < allDatas.size(); i++) {
            // Every tab, default or selected, gets a CircleReleaseFragment with its title and the
            // current group id.
            CircleReleaseFragment fragment = CircleReleaseFragment.newInstance(allDatas.get(i).title, "",groupId);
            mFragments.add(fragment);
        }
        setAdapter();
    }

    private void setAdapter() {
        mAdapter = new CircleReleaseActivity.MyPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(mAdapter);
        // A limit of size minus one keeps every tab's fragment alive while swiping, so 5 tabs give
        // a limit of 4.
        vp.setOffscreenPageLimit(allDatas.size() - 1);
        String[] mTitles = new String[allDatas.size()];
        for (int i = 0; i < allDatas.size(); i++) {
            mTitles[i] = allDatas.get(i).title;
        }
        // Titles are handed to the tab strip only when at least one tab exists.
        if (mTitles.length > 0) {
            stLayout.setViewPager(vp, mTitles);
        }
    }


    @OnClick(R.id.icon_category)
    public void onViewClicked() {
        // Opens the channel editor for this screen's type, 2.
        startActivity(new Intent(getContext(), ChannelDialogNewActivity.class).putExtra("type",  type));
    }

    private void getTitleData() {
        mSelectedDatas = new ArrayList<ChannelItem>();
        mUnSelectedDatas = new ArrayList<ChannelItem>();

        // Saved choices live under keys built from the type, such as
        // explore_title_selected_2_new99. An empty string is returned when nothing is stored.
        String user_selected = MyApplication.getInstance().getSP().getString("explore_title_selected_" + type + "_new99", "");
        String user_unselected = MyApplication.getInstance().getSP().getString("explore_title_unselected_" + type + "_new99", "");

        String stringExtra = ABViewUtil.getJson(this, "publish_type.json");
        List<PublishTypeBean> publishTypes = parseData(stringExtra);
        for (int i = 0; i < publishTypes.size(); i++) {
            GroupItem groupItem = new GroupItem();
            groupItem.category = publishTypes.get(i).getName();
            // Only the group named "通用" supplies default tabs. Each of its classify entries
            // becomes a ChannelItem with the group index as id, the entry's name as title and its
            // type as category.
            if (publishTypes.get(i).getName().equals("通用")) {
                for (int j = 0; j < publishTypes.get(i).getClassify().size(); j++) {
                    String title = publishTypes.get(i).getClassify().get(j).getName();
                    String category = publishTypes.get(i).getClassify().get(j).getType();
                    ChannelItem channelItem = new ChannelItem();
                    channelItem.id = i;
                    channelItem.title = title;
                    channelItem.category = category;
                    defaultDatas.add(channelItem);
                }
            }
        }

        try {
            Type token1 = new TypeToken<List<ChannelItem>>() {
            }.getType();
            // When nothing is stored, Gson returns null for the empty string and addAll throws.
            // The catch absorbs this, so the lists stay empty. A failure in the first addAll also
            // skips the unselected list.
            List<ChannelItem> mSelectedData = mGson.fromJson(user_selected, token1);
            Type token2 = new TypeToken<List<ChannelItem>>() {
            }.getType();
            List<ChannelItem> mUnselectedData = mGson.fromJson(user_unselected, token2);
            mSelectedDatas.addAll(mSelectedData);
            mUnSelectedDatas.addAll(mUnselectedData);
        } catch (Exception e) {
        }
    }

    public List<PublishTypeBean> parseData(String s) {
        List<PublishTypeBean> publishTypes = new ArrayList<>();
        try {
            // On a parse exception the stack trace is printed and the empty list created above is
            // returned.
            publishTypes = JSON.parseArray(s, PublishTypeBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return publishTypes;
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
            return allDatas.get(position).title;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Returning each fragment's identity hash as its item id makes FragmentPagerAdapter
            // treat a replaced fragment at the same position as new. Without this, it would reuse
            // the fragment it cached under the old id.
            return System.identityHashCode(mFragments.get(position));
        }
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    private void reset(EventCenter Event) {
        // A channel change event is applied only when its type matches this screen's type. Each
        // branch updates the selected list, then setNewAdapter rebuilds every page.
        if (Event.getEventCode() == EventCenter.First_move_2) {
            ChannelChangeEntity enity = (ChannelChangeEntity) Event.getData();
            if (type == enity.getType()) {
                listMove(mSelectedDatas, enity.getFromPos(), enity.getToPos());
                listMove(mFragments, enity.getFromPos(), enity.getToPos());
                setNewAdapter();
            }
        } else if (Event.getEventCode() == EventCenter.First_remove_2) {
            ChannelChangeEntity enity = (ChannelChangeEntity) Event.getData();
            if (type == enity.getType()) {
                mSelectedDatas.remove(enity.getFromPos());
                mFragments.remove(enity.getFromPos());
                setNewAdapter();
            }
        } else if (Event.getEventCode() == EventCenter.First_add_2) {
            ChannelChangeEntity enity = (ChannelChangeEntity) Event.getData();
            if (type == enity.getType()) {
                ChannelItem item = enity.getItem();
                mSelectedDatas.add(item);
                PublishMarketFragment fragment = PublishMarketFragment.newInstance(item.title, "");
                mFragments.add(fragment);
                setNewAdapter();
            }
        }
    }

    /**
     * 将 from 位置的元素移动到 to 位置
     */
    private void listMove(List list, int from, int to) {
        // The element is removed before it is inserted, so to is an index in the shortened list.
        // Moving from 0 to 2 in [A, B, C] gives [B, C, A].
        Object o = list.get(from);
        list.remove(from);
        list.add(to, o);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and click handlers to this activity once the base
        // onCreate has returned.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.searchbar)
    public void onViewClicked(View view) {
        // Opens the publish type chooser for the same group, passing its id along.
        Intent intent = new Intent(this, PublishTypeActivity.class);
        intent.putExtra("groupId",groupId);
        startActivity(intent);
    }
}
