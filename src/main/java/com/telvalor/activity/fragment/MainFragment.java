/*
 * Shows a row of channel tabs over a ViewPager, with one child page per channel, for the section
 * type passed in the "type" argument. initView reads the type. getTitleData then fills the default
 * channels and the saved selected and unselected lists. setNewAdapter joins defaults and then
 * selected channels into allDatas, builds one page fragment per entry and installs a fresh pager
 * adapter. Tapping the category icon opens the channel editor. Move, remove and add events for the
 * matching type arrive through onEventComming; each is applied to mSelectedDatas and followed by
 * the same rebuild.
 */
package com.telvalor.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dallavex.bean.EventCenter;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.telvalor.activity.view.channeltagview.bean.ChannelItem;
import com.telvalor.activity.view.channeltagview.bean.GroupItem;
import com.telvalor.base.BaseEventBusFragment;
import com.telvalor.bean.ChannelChangeEntity;
import com.telvalor.bean.PublishTypeBean;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.ABViewUtil;

import java.util.ArrayList;
import java.util.List;

public class MainFragment extends BaseEventBusFragment {
    @BindView(R.id.icon_category)
    ImageView iconCategory;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.st_Layout)
    SlidingTabLayout stLayout;
    @BindView(R.id.root_layout)
    RelativeLayout rootLayout;
    /**
     * Page fragments, index-aligned with allDatas; the pager adapter serves getCount and getItem
     * straight from this list.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private MyPagerAdapter mAdapter;
    private Gson mGson = new Gson();
    /**
     * Channels the user picked, restored from SharedPreferences as Gson JSON; they follow
     * defaultDatas in allDatas, so selected entry k is tab defaultDatas.size()+k.
     */
    public List<ChannelItem> mSelectedDatas = new ArrayList<>();
    /**
     * Fixed channels rebuilt by getTitleData; setNewAdapter always puts them first in the tab row.
     */
    public List<ChannelItem> defaultDatas = new ArrayList<>();


    /**
     * The type is tested as 1, 2 or 3 elsewhere; any other value still loads defaults but builds
     * no pages and installs no adapter.
     */
    public static MainFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        MainFragment fragment = new MainFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Section selector read from the arguments; it picks the preference keys, the default channel
     * source and which page fragment class is built.
     */
    private int type;

    @Override
    public void initView() {
        // getTitleData must run before setNewAdapter, because the rebuild reads the defaultDatas
        // and mSelectedDatas it fills.
        type = getArguments().getInt("type");
        getTitleData();
        setNewAdapter();
    }

    /**
     * Rebuilds the whole tab set from scratch, dropping earlier page instances. Example: 3
     * defaults and 2 selected channels give 5 tabs, with the selected ones at indexes 3 and 4.
     */
    private void setNewAdapter() {
        mFragments.clear();
        allDatas.clear();
        allDatas.addAll(defaultDatas);
        allDatas.addAll(mSelectedDatas);
        if (type == 1) {
            rootLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < allDatas.size(); i++) {
                MeetingListFragment fragment = MeetingListFragment.newInstance(allDatas.get(i).title);
                mFragments.add(fragment);
            }
            setAdapter();
        }
        if (type == 2) {
            rootLayout.setVisibility(View.VISIBLE);
            mFragments = new ArrayList<>();
            for (int i = 0; i < allDatas.size(); i++) {
                ReleaseFragment fragment = ReleaseFragment.newInstance(allDatas.get(i).title, "");
                mFragments.add(fragment);
            }
            setAdapter();

        } else if (type == 3) {
            // Type 3 hides the header container, and every page is built with the same fixed
            // arguments regardless of its channel.
            rootLayout.setVisibility(View.GONE);

            for (int i = 0; i < allDatas.size(); i++) {
                CircleGFragment fragment = CircleGFragment.newInstance(0, "记录", 0);
                mFragments.add(fragment);
            }

            setAdapter();

        }
    }


    /**
     * A new adapter is made on each rebuild; FragmentPagerAdapter reuses a fragment already added
     * to the child FragmentManager under the same item id, and each rebuild gets its own ids.
     */
    private void setAdapter() {
        // The counter is bumped before construction because MyPagerAdapter copies it into its id
        // range when created.
        mAdapterGeneration++;
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        vp.setAdapter(mAdapter);

        // Labels come from allDatas in the same order as mFragments, so label i names page i.
        String[] strings = new String[allDatas.size()];
        for (int i = 0; i < allDatas.size(); i++) {
            strings[i] = allDatas.get(i).title;
        }

        stLayout.setViewPager(vp, strings);
    }


    /**
     * Resets the three channel lists, then loads the defaults. When both saved JSON strings are
     * present, it also loads the saved selected and unselected channels. Preference keys differ
     * per type; an unknown type leaves both strings empty.
     */
    private void getTitleData() {
        mSelectedDatas = new ArrayList<>();
        defaultDatas = new ArrayList<>();
        mUnSelectedDatas = new ArrayList<>();
        String s = "";
        String u = "";
        if (type == 1) {
            s = MyApplication.getInstance().getSP().getString("explore_title_selected9", "");
            u = MyApplication.getInstance().getSP().getString("explore_title_unselected9", "");
        } else if (type == 2) {
            s = MyApplication.getInstance().getSP().getString("explore_title_selected_2_new99", "");
            u = MyApplication.getInstance().getSP().getString("explore_title_unselected_2_new99", "");
        } else if (type == 3) {
            s = MyApplication.getInstance().getSP().getString("explore_title_selected_new39", "");
            u = MyApplication.getInstance().getSP().getString("explore_title_unselected_new39", "");
        }

        if (type == 2) {
            // Only the classify entries of the group named "通用" become defaults, taking their
            // title from name and category from type. They all get that group's index as id, so
            // they share one id. A parse failure gives an empty list and no defaults.
            List<PublishTypeBean> list = parseData(ABViewUtil.getJson(getActivity(), "publish_type.json"));
            for (int i = 0; i < list.size(); i++) {
                GroupItem item = new GroupItem();
                item.category = list.get(i).getName();
                //取通用下的子栏目
                if (list.get(i).getName().equals("通用")) {
                    for (int j = 0; j < list.get(i).getClassify().size(); j++) {
                        String title = list.get(i).getClassify().get(j).getName();
                        String category = list.get(i).getClassify().get(j).getType();

                        ChannelItem item2 = new ChannelItem();
                        item2.id = i;
                        item2.title = title;
                        item2.category = category;
                        defaultDatas.add(item2);
                    }
                }
            }
        } else {
            // Title and category are read from the same u_type entry, and the id is the array
            // position.
            String[] stringArray = getResources().getStringArray(R.array.u_type);
            String[] stringArray2 = getResources().getStringArray(R.array.u_type);
            for (int i = 0; i < stringArray2.length; i++) {
                String title = stringArray[i];
                String category = stringArray2[i];
                ChannelItem item = new ChannelItem();
                item.id = i;
                item.title = title;
                item.category = category;
                defaultDatas.add(item);
            }
        }
        // Saved lists are used only if both strings are non-empty; a lone saved string is ignored
        // and only defaults appear.
        if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(u)) {
            List<ChannelItem> list = mGson.fromJson(s, new TypeToken<List<ChannelItem>>() {
            }.getType());
            List<ChannelItem> list1 = mGson.fromJson(u, new TypeToken<List<ChannelItem>>() {
            }.getType());
            mSelectedDatas.addAll(list);
            mUnSelectedDatas.addAll(list1);
        }
    }


    /**
     * Parses a JSON array into PublishTypeBean objects with fastjson; an exception is printed and
     * leaves the initial empty list as the result.
     */
    public List<PublishTypeBean> parseData(String result) {//fastjson 解析
        List<PublishTypeBean> datas = new ArrayList<>();
        try {
            datas = JSON.parseArray(result, PublishTypeBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return datas;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @OnClick(R.id.icon_category)
    public void onViewClicked() {
        // Passes this fragment's type; edits are applied here only through event-bus events with a
        // matching type, handled in reset.
        Intent intent = new Intent(getActivity(), ChannelDialogNewActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }


    @Override
    protected void onEventComming(EventCenter eventCenter) {
        reset(eventCenter);
    }

    /**
     * Applies a channel edit only if its type matches this fragment's. Each branch changes
     * mSelectedDatas and then calls setNewAdapter, which recreates mFragments from the lists.
     */
    private void reset(EventCenter eventCenter) {

        if (eventCenter.getEventCode() == EventCenter.First_move_2) {
            ChannelChangeEntity data = (ChannelChangeEntity) eventCenter.getData();
            if (this.type == data.getType()) {
                listMove(mSelectedDatas, data.getFromPos(), data.getToPos());
                listMove(mFragments, data.getFromPos(), data.getToPos());
                setNewAdapter();
            }
        } else if (eventCenter.getEventCode() == EventCenter.First_remove_2) {
            ChannelChangeEntity data = (ChannelChangeEntity) eventCenter.getData();
            if (this.type == data.getType()) {
                mSelectedDatas.remove(data.getFromPos());
                mFragments.remove(data.getFromPos());
                setNewAdapter();
            }
        } else if (eventCenter.getEventCode() == EventCenter.First_add_2) {
            ChannelChangeEntity data = (ChannelChangeEntity) eventCenter.getData();
            if (this.type == data.getType()) {
                // The added channel is appended to the selected list, so it becomes the last tab
                // after the rebuild.
                ChannelItem item = data.getItem();
                mSelectedDatas.add(item);
                if (type == 1) {
                    MeetingListFragment fragment = MeetingListFragment.newInstance(item.title);
                    mFragments.add(fragment);
                } else if (type == 2) {
                    ReleaseFragment fragment = ReleaseFragment.newInstance(item.title, "");
                    mFragments.add(fragment);
                } else if (type == 3) {

                    CircleGFragment fragment = CircleGFragment.newInstance(0, "记录", 0);
                    mFragments.add(fragment);
                }
                setNewAdapter();
            }
        }
    }


    /**
     * Moves one element by removing it at fromPos and inserting it at toPos in the shortened list.
     * Example: [A,B,C] with from 0 and to 2 gives [B,C,A]. Out-of-range positions throw
     * IndexOutOfBoundsException.
     */
    private void listMove(List list, int fromPos, int toPos) {
        Object o = list.get(fromPos);
        list.remove(fromPos);
        list.add(toPos, o);
    }


    /**
     * Starts at 0 and is incremented by setAdapter once per new adapter.
     */
    private int mAdapterGeneration;

    /**
     * Reads mFragments and allDatas directly rather than copies, so both must stay equal in length
     * while it is installed.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * Generation captured at construction, after setAdapter has already incremented the
         * counter.
         */
        private final long mGeneration = mAdapterGeneration;

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public long getItemId(int position) {
            // The upper 32 bits carry the generation and the lower bits the position, so ids from
            // different rebuilds differ. Example: generation 2 and position 3 give 2*4294967296+3
            // = 8589934595.
            return (mGeneration << 32) + position;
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
     * Combined tab list, defaults then selected, rebuilt by setNewAdapter and read by the adapter
     * and the tab titles.
     */
    public List<ChannelItem> allDatas = new ArrayList<>();
    /**
     * Channels not chosen, loaded together with the selected ones; tabs are not built from this
     * list.
     */
    public List<ChannelItem> mUnSelectedDatas = new ArrayList<>();

    @Override
    public void initPresenter() {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_main;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }
}
