/*
 * Presents one BigShotReleaseFragment per selected channel in a ViewPager, paired with a
 * SlidingTabLayout strip. On start, initView fixes type at 2 and reads the channel list from saved
 * preferences, or from the bundled publish_type.json if either saved string is empty, then creates
 * the pages. Titles in mSelectedDatas and pages in mFragments share indices. Move, remove and add
 * events from the channel editor change both lists identically before setAdapter replaces the
 * pager adapter. Events whose type differs from this activity's type are ignored.
 */
package com.telvalor.activity.publish;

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
import com.telvalor.activity.fragment.BigShotReleaseFragment;
import com.telvalor.activity.fragment.ChannelDialogNewActivity;
import com.telvalor.activity.fragment.MeetingListFragment;
import com.telvalor.activity.fragment.ReleaseFragment;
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

/**
 * 大咖发布
 */
public class BigShotReleaseActivity extends BaseEventBusActivity implements ICircleView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.st_Layout)
    SlidingTabLayout stLayout;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.icon_category)
    ImageView iconCategory;
    /**
     * Compared with each ChannelChangeEntity's type to decide whether an edit belongs to this tab
     * set; fixed at 2 in initView.
     */
    private int type;

    /**
     * One page per entry of mSelectedDatas, in the same order.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;


    private Gson mGson = new Gson();
    public List<ChannelItem> mSelectedDatas = new ArrayList<>();
    /**
     * Holds the unshown channels only when restored from preferences; the JSON fallback leaves it
     * empty.
     */
    public List<ChannelItem> mUnSelectedDatas = new ArrayList<>();
    private String companyId;


    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_historical_release);
    }

    @Override
    public void initView() {
        setToolbarTitle(getIntent().getStringExtra("title"));
        type = 2;
        // Must run before setNewAdapter, because the fragments are created from mSelectedDatas.
        getTitleData();
        setNewAdapter();
    }

    @Override
    public void initPresenter() {

        companyId = getIntent().getStringExtra("companyId");
    }

    private void setNewAdapter() {
        mFragments.clear();
        mFragments = new ArrayList<>();

        for (int i = 0; i < mSelectedDatas.size(); i++) {
            // Passes the channel title, companyId from initPresenter, and the intent's uId and
            // type extras to each page.
            BigShotReleaseFragment mBigShotReleaseFragment = BigShotReleaseFragment.newInstance(mSelectedDatas.get(i).title, companyId, getIntent().getStringExtra("uId"), getIntent().getIntExtra("type", 0));
            mFragments.add(mBigShotReleaseFragment);
        }
        setAdapter();
    }

    /**
     * A new adapter is installed on every change instead of being notified. The offscreen limit is
     * set to the tab count, so with 4 tabs none of the 4 pages is ever torn down by swiping.
     */
    private void setAdapter() {
        mAdapter = new MyPagerAdapter(getBaseFragmentManager());
        vp.setAdapter(mAdapter);
        vp.setOffscreenPageLimit(mSelectedDatas.size());


        // Labels are produced in the same order as mFragments so each tab names its own page.
        String[] ss = new String[mSelectedDatas.size()];
        for (int i = 0; i < mSelectedDatas.size(); i++) {
            ss[i] = mSelectedDatas.get(i).title;
        }

        stLayout.setViewPager(vp, ss);
    }

    @OnClick(R.id.icon_category)
    public void onViewClicked() {
        // Launches the channel editor tagged with type; only events returning the same type are
        // applied by reset.
        startActivity(new Intent(this, ChannelDialogNewActivity.class).putExtra("type", type));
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
            return mSelectedDatas.get(position).title;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        /**
         * The fragment's identity hash serves as the item id that FragmentPagerAdapter uses for
         * its fragment tag. This way a reordered page is matched to its own fragment, not to the
         * old occupant of its position.
         */
        @Override
        public long getItemId(int position) {
            return System.identityHashCode(mFragments.get(position));
        }
    }

    private void getTitleData() {
        mSelectedDatas = new ArrayList<>();
        mUnSelectedDatas = new ArrayList<>();

        // Reads the same preference keys as ArticleReadActivity, so the two screens share one
        // saved channel list.
        String string_selected = MyApplication.getInstance().getSP().getString("explore_title_selected9", "");

        String string_unselected = MyApplication.getInstance().getSP().getString("explore_title_unselected9", "");

        // If either saved string is empty, the defaults are rebuilt from the bundled asset
        // instead.
        if (TextUtils.isEmpty(string_selected) || TextUtils.isEmpty(string_unselected)) {

            List<PublishTypeBean> listData = parseData(ABViewUtil.getJson(this, "publish_type.json"));

            for (int i = 0; i < listData.size(); i++) {
                GroupItem mGroupItem = new GroupItem();
                mGroupItem.category = listData.get(i).getName();
                // Only the 通用 group's classify entries become tabs, all marked selected, with id
                // set to the group's index. For example, a 通用 group at index 2 with 4 entries
                // gives 4 tabs with id 2.
                if (listData.get(i).getName().equals("通用")) {
                    for (int j = 0; j < listData.get(i).getClassify().size(); j++) {
                        String title = listData.get(i).getClassify().get(j).getName();
                        String category = listData.get(i).getClassify().get(j).getType();
                        ChannelItem mChannelItem = new ChannelItem();
                        mChannelItem.id = i;
                        mChannelItem.title = title;
                        mChannelItem.category = category;
                        mSelectedDatas.add(mChannelItem);
                    }
                }
            }
        } else {

            // Both saved lists are JSON arrays of ChannelItem; the anonymous TypeToken keeps the
            // List element type for Gson.
            List<ChannelItem> sList = mGson.fromJson(string_selected, new TypeToken<List<ChannelItem>>() {
            }.getType());

            List<ChannelItem> uList = mGson.fromJson(string_unselected, new TypeToken<List<ChannelItem>>() {
            }.getType());
            mSelectedDatas.addAll(sList);
            mUnSelectedDatas.addAll(uList);
        }
    }

    /**
     * Returns an empty list if fastjson throws, so bad asset JSON simply yields no default tabs.
     */
    public List<PublishTypeBean> parseData(String result) {// fastjson 解析
        List<PublishTypeBean> datas = new ArrayList<>();
        try {
            datas = JSON.parseArray(result, PublishTypeBean.class);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return datas;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        reset(eventCenter);
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Routes editor events by code. Each branch checks the event's type first, then applies one
     * identical edit to titles and pages and rebuilds the pager.
     */
    private void reset(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == EventCenter.First_move_2) {
            ChannelChangeEntity channelChangeEntity = (ChannelChangeEntity) eventCenter.getData();
            if (type == channelChangeEntity.getType()) {
                // Moving both lists with the same indices keeps each title attached to its page.
                listMove(mSelectedDatas, channelChangeEntity.getFromPos(), channelChangeEntity.getToPos());
                listMove(mFragments, channelChangeEntity.getFromPos(), channelChangeEntity.getToPos());

                setAdapter();
            }
        } else if (eventCenter.getEventCode() == EventCenter.First_remove_2) {
            ChannelChangeEntity channelChangeEntity = (ChannelChangeEntity) eventCenter.getData();
            if (type == channelChangeEntity.getType()) {
                // Removing by the same position in both lists keeps the remaining entries aligned.
                mSelectedDatas.remove(channelChangeEntity.getFromPos());
                mFragments.remove(channelChangeEntity.getFromPos());

                setAdapter();
            }
        } else if (eventCenter.getEventCode() == EventCenter.First_add_2) {
            ChannelChangeEntity channelChangeEntity = (ChannelChangeEntity) eventCenter.getData();
            if (type == channelChangeEntity.getType()) {
                ChannelItem mChannelItem = channelChangeEntity.getItem();
                mSelectedDatas.add(mChannelItem);

                // Picks the page kind by type; since type is 2 here, the appended page is a
                // BigShotReleaseFragment built like those in setNewAdapter.
                if (type == 1) {
                    mFragments.add(MeetingListFragment.newInstance(mChannelItem.title));
                } else if (type == 2) {
                    mFragments.add(BigShotReleaseFragment.newInstance(mChannelItem.title, companyId, getIntent().getStringExtra("uId"), getIntent().getIntExtra("type", 0)));
                } else if (type == 3) {
                    mFragments.add(AppoinmentFragment.newInstance(mChannelItem.title));
                }

                setAdapter();
            }
        }
    }

    /**
     * Takes the element out, then reinserts it, with toPosition counted after the removal. For
     * example, [A,B,C] moved from 2 to 0 becomes [A,B], then [C,A,B]. Invalid indices throw
     * IndexOutOfBoundsException.
     */
    private void listMove(List list, int fromPosition, int toPosition) {
        // 从之前的位置删除该item
        Object item = list.get(fromPosition);
        list.remove(fromPosition);

        // 放到新的位置
        list.add(toPosition, item);

    }

    /**
     * Every ICircleView, refresh and load-more callback from here down has an empty body and has
     * no effect on this screen.
     */
    @Override
    public void refreshCircleList(List<UinFriendCircle> mWorkLogs) {

    }

    @Override
    public void update2DeleteFavort(int circlePosition, String favortId) {

    }

    @Override
    public void update2AddFavorite(int circlePosition, UserModel addItem) {

    }

    @Override
    public void update2AddFavorite2(int circlePosition, UinCommandStarDetail addItem) {

    }

    @Override
    public void update2AddFavorite2(int circlePosition, UinCommandStarDetailNew addItem) {

    }

    @Override
    public void myToShare(String url) {

    }

    @Override
    public void update2DeleteCircle(String circleId) {

    }

    @Override
    public void update2AddComment(int circlePosition, UinCircleMessage addItem) {

    }

    @Override
    public void update2AddComment2(int circlePosition, UinCommandStarDetail addItem) {

    }

    @Override
    public void update2DeleteComment(int circlePosition, String commentId) {

    }

    @Override
    public void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void update2loadData(int loadType, List<UinFriendCircle> mCircleList) {

    }

    @Override
    public void onLoadMoreRequested() {

    }
}
