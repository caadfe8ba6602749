/*
 * Shows a material-market screen whose tabs are pages of PublishMarketFragment, one per channel
 * title. initView reads the default channels from the bundled publish_type.json asset and the
 * user's selected channels from shared preferences, then setNewAdapter joins them into allDatas
 * and rebuilds the fragments and pager. Event-bus events from the channel editor opened by the
 * category icon move, remove or add selected channels, and each change rebuilds the pager from
 * allDatas. The order of tabs is always the default channels first, then the selected ones.
 */
package com.telvalor.activity.publish;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dallavex.bean.EventCenter;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvalor.activity.fragment.ChannelDialogNewActivity;
import com.telvalor.activity.fragment.PublishMarketFragment;
import com.telvalor.activity.view.NoScrollViewPager2;
import com.telvalor.activity.view.channeltagview.bean.ChannelItem;
import com.telvalor.activity.view.channeltagview.bean.GroupItem;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.bean.ChannelChangeEntity;
import com.telvalor.bean.PublishTypeBean;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.ABViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 素材市场
 */

public class PublishMarketActivity extends BaseEventBusActivity {


    @BindView(com.necer.ncalendar.R.id.query)
    EditText query;
    @BindView(com.necer.ncalendar.R.id.search_clear)
    ImageButton searchClear;
    @BindView(R.id.st_Layout)
    SlidingTabLayout stLayout;
    @BindView(R.id.icon_category)
    ImageView iconCategory;
    @BindView(R.id.vp)
    NoScrollViewPager2 vp;


    private MyPagerAdapter mAdapter;
    private Gson mGson = new Gson();
    /**
     * Channel set id; it is part of the preference keys, is passed to the channel editor, and is
     * what incoming change events must match.
     */
    private int type = 2;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Indexes in move and remove events are applied to this list directly, so they count only
     * selected channels, not the default ones in front of them.
     */
    public List<ChannelItem> mSelectedDatas = new ArrayList<>();

    public List<ChannelItem> mUnSelectedDatas = new ArrayList<>();

    public List<ChannelItem> defaultDatas = new ArrayList<>();//默认

    public List<ChannelItem> allDatas = new ArrayList<>();//默认+已选
    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Publish-service events are ignored; every other code goes to reset, which acts only on
        // the move, remove and add codes.
        switch (eventCenter.getEventCode()) {
            case EventCenter.CENTER_SERVICE_PUBLISH: {
                break;
            }
            default: {
                reset(eventCenter);
                break;
            }
        }
    }

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_publish_market);
    }


    @Override
    public void initView() {
        setToolbarTitle("素材市场");
        getTitleData();
        setNewAdapter();


    }

    private void setNewAdapter() {
        // The fragment list is replaced rather than reused, so each rebuild makes fresh fragments
        // for every title in allDatas.
        mFragments.clear();
        mFragments = new ArrayList<>();
        allDatas.clear();
        allDatas.addAll(defaultDatas);
        allDatas.addAll(mSelectedDatas);


        for (int i = 0; i < allDatas.size(); i++) {

            PublishMarketFragment fragment = PublishMarketFragment.newInstance(allDatas.get(i).title,"");

            mFragments.add(fragment);
        }
        setAdapter();

    }

    private void setAdapter() {
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(mAdapter);
        // Keeps every page alive when off screen; with five tabs the limit is four.
        vp.setOffscreenPageLimit(allDatas.size() - 1);
        String[] strings = new String[allDatas.size()];
        for (int i = 0; i < allDatas.size(); i++) {
            strings[i] = allDatas.get(i).title;
        }
        // The tab strip is attached only when there is at least one title.
        if (strings.length > 0) {
            stLayout.setViewPager(vp, strings);
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }


    @OnClick(R.id.icon_category)
    public void onViewClicked() {
        // The editor is told which channel set to edit; its changes come back as events handled in
        // reset.
        startActivity(new Intent(getContext(), ChannelDialogNewActivity.class).putExtra("type",type));
    }

    /**
     * 获取数据
     */
    private void getTitleData() {
        mSelectedDatas = new ArrayList<>();
        mUnSelectedDatas = new ArrayList<>();
        // Both keys end with the type, so with type 2 they read the set-2 selected and unselected
        // lists.
        String selectedJson = MyApplication.getInstance().getSP().getString("explore_title_selected_" + type + "_new99", "");
        String unSelectedJson = MyApplication.getInstance().getSP().getString("explore_title_unselected_" + type + "_new99", "");

        String str = ABViewUtil.getJson(PublishMarketActivity.this, "publish_type.json");
        List<PublishTypeBean> list = parseData(str);


        for (int i = 0; i < list.size(); i++) {
            GroupItem parent = new GroupItem();
            parent.category = list.get(i).getName();
            // Only the group named "通用" feeds the default tabs; other groups are read but add
            // nothing.
            if (list.get(i).getName().equals("通用")) {
                for (int j = 0; j < list.get(i).getClassify().size(); j++) {
                    String name = list.get(i).getClassify().get(j).getName();
                    String type = list.get(i).getClassify().get(j).getType();
                    ChannelItem item = new ChannelItem();
                    // The id is the group's index, not the entry's, so three entries from group 0
                    // all get id 0.
                    item.id = i;
                    item.title = name;
                    // The category field holds the entry's type string, not the group name.
                    item.category = type;
                    defaultDatas.add(item);
                }
            }


        }


        // A failure in either parse or add is caught silently; anything added before it stays, so
        // the screen can open with only default tabs.
        try {
            List<ChannelItem> list1 = mGson.fromJson(selectedJson, new TypeToken<List<ChannelItem>>() {
            }.getType());
            List<ChannelItem> list2 = mGson.fromJson(unSelectedJson, new TypeToken<List<ChannelItem>>() {
            }.getType());
            mSelectedDatas.addAll(list1);
            mUnSelectedDatas.addAll(list2);
        } catch (Exception e) {
        }


    }


    /**
     * Pages come from mFragments and titles from allDatas at the same position, so both must have
     * the same length and order.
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
            return allDatas.get(position).title;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    /**
     * Returns an empty list when the text cannot be parsed, so getTitleData then adds no default
     * tabs.
     */
    public List<PublishTypeBean> parseData(String str) {
        List<PublishTypeBean> entityList = new ArrayList<>();
        try {
            entityList = JSON.parseArray(str, PublishTypeBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return entityList;
    }


    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();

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


    private void reset(EventCenter eventCenter) {
        // Every branch acts only when the event's type equals this screen's type, so edits to
        // other channel sets are ignored.
        if (eventCenter.getEventCode() == EventCenter.First_move_2) {
            ChannelChangeEntity entity = (ChannelChangeEntity) eventCenter.getData();
            if (type == entity.getType()) {
                // A move from position 0 to 2 in [A, B, C] gives [B, C, A].
                listMove(mSelectedDatas, entity.getFromPos(), entity.getToPos());
                listMove(mFragments, entity.getFromPos(), entity.getToPos());

                setNewAdapter();
            }
        }else   if (eventCenter.getEventCode() == EventCenter.First_remove_2){
            ChannelChangeEntity entity =(ChannelChangeEntity) eventCenter.getData();
            if (type == entity.getType()) {
                // Removes by int index, using the overload that takes a position rather than an
                // object.
                mSelectedDatas.remove(entity.getFromPos());
                mFragments.remove(entity.getFromPos());
                setNewAdapter();
            }
        }else  if (eventCenter.getEventCode() == EventCenter.First_add_2){
            ChannelChangeEntity entity =(ChannelChangeEntity) eventCenter.getData();
            if (type == entity.getType()) {
                ChannelItem addItem =  entity.getItem();
                // The new channel is appended, so its tab comes last after all default and
                // selected tabs.
                mSelectedDatas.add(addItem);
                PublishMarketFragment fragment = PublishMarketFragment.newInstance(addItem.title,"");
                mFragments.add(fragment);
                setNewAdapter();
            }
        }
    }

    /**
     * Removing first shifts later items left, so toPos is an index into the shortened list.
     */
    private void listMove(List list, int fromPos, int toPos) {
        Object object = list.get(fromPos);
        list.remove(fromPos);
        list.add(toPos, object);
    }
}
