/*
 * Shows a tabbed pager of historical releases for one company, with one ReleaseHistoricalFragment
 * page per selected channel item. Tab titles come from two JSON lists in shared preferences. If
 * either list is empty, they are built from the bundled publish_type.json, using only the classify
 * entries of the group named "通用". Each page is built with the tab title, the companyId extra and
 * the uId extra. Move, remove and add events from the channel editor are applied to both
 * mSelectedDatas and mFragments at the same index, and then the whole adapter is rebuilt.
 */
package com.telvalor.activity.company;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dallavex.bean.EventCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmetix.bean.CommentConfig;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvalor.activity.fragment.AppoinmentFragment;
import com.telvalor.activity.fragment.ChannelDialogNewActivity;
import com.telvalor.activity.fragment.MeetingListFragment;
import com.telvalor.activity.fragment.ReleaseFragment;
import com.telvalor.activity.fragment.ReleaseHistoricalFragment;
import com.telvalor.activity.view.ICircleView;
import com.telvalor.activity.view.channeltagview.bean.ChannelItem;
import com.telvalor.activity.view.channeltagview.bean.GroupItem;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.bean.ChannelChangeEntity;
import com.telvalor.bean.PublishTypeBean;
import com.telvalor.bean.UinCircleMessage;
import com.telvalor.bean.UinCommandStarDetail;
import com.telvalor.bean.UinCommandStarDetailNew;
import com.telvalor.bean.UinFriendCircle;
import com.telvalor.bean.UserModel;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.ABViewUtil;

import java.util.ArrayList;
import java.util.List;

public class HistoricalReleaseActivity extends BaseEventBusActivity implements ICircleView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.st_Layout)
    SlidingTabLayout stLayout;
    @BindView(R.id.icon_category)
    ImageView iconCategory;

    /**
     * Holds one page per entry of mSelectedDatas, in the same order; index i is the page for item
     * i, and reset keeps the two lists the same length and order.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();

    private MyPagerAdapter mAdapter;

    private Gson mGson = new Gson();
    /**
     * The tabs currently shown, in display order; the adapter reads titles from here by position.
     */
    public List<ChannelItem> mSelectedDatas = new ArrayList<>();
    /**
     * Filled only from the stored preference list; the asset fallback leaves it empty, and the
     * pager never reads it.
     */
    public List<ChannelItem> mUnSelectedDatas = new ArrayList<>();

    /**
     * Channel kind for this screen. It is sent to the channel editor and compared with each
     * event's type, so only edits for this kind change the tabs.
     */
    private int type;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_historical_release);
    }

    private String companyId;

    @Override
    public void initView() {
        setToolbarTitle("历史发布");
        // Must be set before any event arrives, because reset drops events whose type differs.
        type = 2;
        getTitleData();
        setNewAdapter();

    }

    @Override
    public void initPresenter() {
        companyId = getIntent().getStringExtra("companyId");
    }


    /**
     * Rebuilds every page from scratch. Each fragment captures companyId and the intent's uId when
     * it is created, so companyId has to be read before this runs.
     */
    private void setNewAdapter() {
        mFragments.clear();
        mFragments = new ArrayList<Fragment>();
        for (int i = 0; i < mSelectedDatas.size(); i++) {

            ReleaseHistoricalFragment fragment = ReleaseHistoricalFragment.newInstance(mSelectedDatas.get(i).title,companyId,getIntent().getStringExtra("uId"));

            mFragments.add(fragment);
        }
        setAdapter();
    }

    /**
     * Makes a new adapter on every change rather than notifying the old one. The offscreen limit
     * equals the tab count (3 tabs gives a limit of 3), so every page stays alive. The tab strip
     * gets a titles array built in the same order as the pages.
     */
    private void setAdapter() {
        mAdapter = new MyPagerAdapter(getBaseFragmentManager());
        vp.setAdapter(mAdapter);
        vp.setOffscreenPageLimit(mSelectedDatas.size());

        String[] ss = new String[mSelectedDatas.size()];
        for(int i=0;i<mSelectedDatas.size();i++) {
            ss[i] =  mSelectedDatas.get(i).title;
        }
        stLayout.setViewPager(vp, ss);

    }

    /**
     * Reads the activity's shared lists directly, so getCount and getPageTitle only agree while
     * mFragments and mSelectedDatas have equal length.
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
            return mSelectedDatas.get(position).title  ;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        /**
         * FragmentPagerAdapter tags and looks up fragments by item id. Using the fragment's hash
         * instead of the position means that, after a move, each fragment is found under its own
         * id rather than the one that used to sit at that index.
         */
        @Override
        public long getItemId(int position) {
            return mFragments.get(position).hashCode();
        }

    }
    @OnClick(R.id.icon_category)
    public void onViewClicked() {
        startActivity(new Intent(HistoricalReleaseActivity.this, ChannelDialogNewActivity.class).putExtra("type",type));
    }

    /**
     * Replaces both lists with new ones, so earlier references to the old lists no longer track
     * the tabs. The preference keys always carry the suffix 9, whatever the value of type.
     */
    private void getTitleData() {
        mSelectedDatas = new ArrayList<>();
        mUnSelectedDatas = new ArrayList<>();
        String selectedDatasJson = MyApplication.getInstance().getSP().getString("explore_title_selected" + 9, "");
        String unSelectedDatasJson = MyApplication.getInstance().getSP().getString("explore_title_unselected" + 9, "");
        // Both stored strings must be non-empty to be used; if only one is present, both are
        // ignored and the asset fallback is used.
        if (TextUtils.isEmpty(selectedDatasJson) || TextUtils.isEmpty(unSelectedDatasJson)) {
            String jsonString = ABViewUtil.getJson(HistoricalReleaseActivity.this, "publish_type.json");
            List<PublishTypeBean> list = parseData(jsonString);
            for (int i = 0; i < list.size(); i++) {
                GroupItem group = new GroupItem();
                group.category = list.get(i).getName();
                String main_type = list.get(i).getName();
                if (main_type.equals("通用")) {
                    for (int j = 0; j < list.get(i).getClassify().size(); j++) {
                        String type_name = list.get(i).getClassify().get(j).getName();
                        String type = list.get(i).getClassify().get(j).getType();

                        ChannelItem channel = new ChannelItem();
                        // id is the group index, not the item index, so every item taken from the
                        // same group shares one id.
                        channel.id = i;
                        channel.title = type_name;
                        // category holds the classify entry's type code, not the group name.
                        channel.category = type;
                        mSelectedDatas.add(channel);
                    }
                }
            }
        } else {
            List<ChannelItem> selectedDatastemp = mGson.fromJson(selectedDatasJson, new TypeToken<List<ChannelItem>>() {
            }.getType());
            List<ChannelItem> unselectedDatastemp = mGson.fromJson(unSelectedDatasJson, new TypeToken<List<ChannelItem>>() {
            }.getType());
            mSelectedDatas.addAll(selectedDatastemp);
            mUnSelectedDatas.addAll(unselectedDatastemp);
        }
    }

    /**
     * Any parse exception is printed, and the empty list created above is returned instead, so the
     * loop in getTitleData then adds no tabs.
     */
    public List<PublishTypeBean> parseData(String result) {//fastjson 解析
        List<PublishTypeBean> datas = new ArrayList<PublishTypeBean>();
        try {
            datas = JSON.parseArray(result, PublishTypeBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return datas;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        reset(eventCenter);
    }

    /**
     * Each of the three event codes carries a ChannelChangeEntity whose positions index
     * mSelectedDatas. Because of that, the same index is applied to mFragments before the adapter
     * is rebuilt.
     */
    private void reset(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == EventCenter.First_move_2) {
            @SuppressWarnings("unchecked")
            ChannelChangeEntity entity = (ChannelChangeEntity) eventCenter.getData();
            if (type == entity.getType()) {
                // Both lists move by the same indices so that page i still matches title i.
                listMove(mSelectedDatas, entity.getFromPos(), entity.getToPos());
                listMove(mFragments, entity.getFromPos(), entity.getToPos());
                setAdapter();
            }
        } else if (eventCenter.getEventCode() == EventCenter.First_remove_2) {
            @SuppressWarnings("unchecked")
            ChannelChangeEntity entity = (ChannelChangeEntity) eventCenter.getData();
            if (type == entity.getType()) {
                // getFromPos is an int, so this removes by position rather than by object.
                mSelectedDatas.remove(entity.getFromPos());
                mFragments.remove(entity.getFromPos());
                setAdapter();
            }
        } else if (eventCenter.getEventCode() == EventCenter.First_add_2) {
            @SuppressWarnings("unchecked")
            ChannelChangeEntity entity = (ChannelChangeEntity) eventCenter.getData();
            if (type == entity.getType()) {
                ChannelItem item = entity.getItem();
                // New items go at the end, and their page is appended at the same index below.
                mSelectedDatas.add(item);
                // Type is always 2 here, so added pages are ReleaseHistoricalFragment built from
                // the title, companyId and uId.
                if (type == 1) {
                    mFragments.add(MeetingListFragment.newInstance(item.title));
                } else if (type == 2) {
                    mFragments.add(ReleaseHistoricalFragment.newInstance(item.title, companyId, getIntent().getStringExtra("uId")));
                } else if (type == 3) {
                    mFragments.add(AppoinmentFragment.newInstance(item.title));
                }
                setAdapter();
            }
        }
    }

    /**
     * 把list中的数据从原位置移动到目标位置
     *
     * @param list     数据
     * @param fromPosi 原位置
     * @param toPosi   目标位置
     */
    private void listMove(List list, int fromPosi, int toPosi) {
        Object object = list.get(fromPosi);
        list.remove(fromPosi);
        list.add(toPosi, object);
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void refreshCircleList(List<UinFriendCircle> newList) {

    }

    @Override
    public void update2DeleteCircle(String circleId) {

    }

    @Override
    public void update2DeleteFavort(int circlePosition, String pId) {

    }

    @Override
    public void update2AddFavorite(int circlePosition, UserModel addItem) {

    }

    @Override
    public void update2DeleteComment(int circlePosition, String commentId) {

    }

    @Override
    public void myToShare(String title) {

    }

    @Override
    public void update2AddFavorite2(int circlePosition, UinCommandStarDetail addItem) {

    }

    @Override
    public void update2AddFavorite2(int circlePosition, UinCommandStarDetailNew addItem) {

    }
    @Override
    public void update2AddComment(int circlePosition, UinCircleMessage newItem) {

    }

    @Override
    public void update2AddComment2(int circlePosition, UinCommandStarDetail newItem) {

    }

    @Override
    public void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig) {

    }

    @Override
    public void update2loadData(int loadType, List<UinFriendCircle> datas) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMoreRequested() {
        ;
    }

}
