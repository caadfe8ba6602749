/*
 * Shows a paged, pull-to-refresh list of meetings for the title passed in through newInstance, and
 * lets a logged-in user open a meeting's details or sign up for it. Every load goes through
 * getDatas. On first use, getDatas fetches the meeting type names and stores them in shared
 * preferences, then asks the presenter for page PAGE_SIZE, passing this fragment as the
 * IBaseCacheView whose refreshUi takes each batch. initPresenter, onRefresh and the city-change
 * broadcast reset the page to 1 and load after delayMillis. onLoadMoreRequested asks for the next
 * page only when the last batch held at least 10 items. refreshUi replaces the list on page 1 and
 * appends on later pages, then moves the page on unless the batch was the last.
 */
package com.telvalor.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dallavex.view.DividerItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.login.LoginActivity;
import com.telvalor.activity.main.base.BaseFragment;
import com.telvalor.activity.main.event.TabSelectedEvent;
import com.telvalor.activity.pay.BuyMeetingActivity;
import com.telvalor.activity.umeeting.MeetingDetailedActivity;
import com.telvalor.activity.view.IBaseCacheView;
import com.telvalor.activity.view.TipView;
import com.telvalor.adapter.UmeetingMultiItemAdapter;
import com.telvalor.bean.LzyResponse;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.presenter.impl.MeetingsPresenterImpl;
import com.telvalor.presenter.interfaces.IMeetingsPresenter;
import com.yc.everydaymeeting.DemoHelper;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UinMeetingEntity;
import com.yc.everydaymeeting.model.UinMeetingType;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;

/**
 * 会议类
 */

public class MeetingListFragment extends BaseFragment implements IBaseCacheView<UinMeetingEntity>,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.headerLayout)
    LinearLayout headerLayout;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    private UmeetingMultiItemAdapter adapter;
    private IMeetingsPresenter presenter;
    private View notLoadingView;
    /**
     * Every load path waits this many milliseconds (500) before calling getDatas.
     */
    private long delayMillis = 500;
    /**
     * Backing list handed to the adapter in initAdapter; after that, data reaches the screen
     * through adapter.setNewData and addData.
     */
    private ArrayList<UinMeetingEntity> meetings;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_meeting_page;
    }


    /**
     * The title is stored under the "title" argument; initView reads it into mTitle, which
     * getDatas passes to presenter.loadMeetingLists.
     */
    public static MeetingListFragment newInstance(String parama) {
        Bundle bundle = new Bundle();
        bundle.putString("title", parama);
        MeetingListFragment fragment = new MeetingListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * Only the tab at position 1 matters. If the list is already at the top, the spinner is shown
     * and page 1 reloads. Otherwise the first tap only scrolls up, and a second tap at the top
     * then refreshes.
     */
    @Subscribe
    public void onTabSelectedEvent(TabSelectedEvent event) {
        if (event.position != 1) return;
        if (mInAtTop) {
            swipeLayout.setRefreshing(true);
            onRefresh();
        } else {
            scrollToTop();
        }
    }

    private void scrollToTop() {
        lv.smoothScrollToPosition(0);

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }


    private int mScrollTotal;
    private boolean isCache = false;
    /**
     * True while the list cannot scroll further up; the scroll listener updates it and
     * onTabSelectedEvent reads it.
     */
    private boolean mInAtTop = true;

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(layoutManager);
        lv.addItemDecoration(new DividerItemDecoration(getContext(),
                1, R.drawable.divide_line));
        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // canScrollVertically(-1) is false only when the first row is fully at the top, so
                // the flag becomes true exactly then.
                mInAtTop = !recyclerView.canScrollVertically(-1);
            }
        });

        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        meetings = new ArrayList<>();
        initAdapter();
        // Registers for city changes; handleReceiver then reloads page 1.
        registerReceiver(new String[]{BroadCastContact.FOUND_CITYCHANGE});

        // getDatas sends mTitle to the presenter, so it has to be read here before any load runs.
        mTitle = getArguments().getString("title");


    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if (intent.getAction().equals(BroadCastContact.FOUND_CITYCHANGE)) {
            // Resetting to page 1 makes refreshUi replace the list instead of appending, so
            // results for the new city don't mix with the old ones.
            PAGE_SIZE = 1;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getDatas();
                }
            }, delayMillis);

        }
    }

    private void initAdapter() {
        adapter = new UmeetingMultiItemAdapter(meetings);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        // The parent is passed only for layout parameters, and the view is not attached (false);
        // the adapter shows it when it has no data.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view,
                (ViewGroup) lv.getParent(), false);
        adapter.setEmptyView(emptyView);
        adapter.setOnLoadMoreListener(this, lv);
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guests are sent to login instead of the detail screen; child clicks below use
                // the same check.
                if (!DemoHelper.getInstance().isLoggedIn()) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                UinMeetingEntity meetingEntity = (UinMeetingEntity) adapter.getData().get(position);
                Intent intent = new Intent(getContext(), MeetingDetailedActivity.class);
                intent.putExtra("meetid", Sys.isCheckNull(meetingEntity.getId()));
                startActivity(intent);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                super.onItemChildClick(MeetingListFragment.this.adapter, view, position);
                if (!DemoHelper.getInstance().isLoggedIn()) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                final UinMeetingEntity meetingEntity = MeetingListFragment.this.adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.meetingicon:
                        Intent intent = new Intent(getContext(), MeetingDetailedActivity.class);
                        intent.putExtra("meetid", Sys.isCheckNull(meetingEntity.getId()));
                        startActivity(intent);
                        break;
                    case R.id.join_meeting:

                        if (meetingEntity.getIsJoin().intValue() == 1) {
                            //如果已经报名,就不能在报名了
                            MyUtil.showToast("已经报过名啦");
                            return;
                        }

                        // A charge above 0 sends the user to the purchase screen with the whole
                        // entity. A charge of 0 joins directly with a POST of the user name and
                        // meeting id.
                        int meetingCharge = Sys.StrToInt(meetingEntity.getMeetingCharge());
                        if (meetingCharge > 0) {

                            Intent i = new Intent(getActivity(), BuyMeetingActivity.class);
                            i.putExtra("entity", meetingEntity);
                            startActivity(i);

                        } else {
                            OkGo.<LzyResponse>post(MyURL.kBaseURL + "schedule/joinMeeting.shtml").params("userId", LoginInformation.getInstance().getUser().getUserName())
                                    .params("meetingId", meetingEntity.getId()).execute(new DialogCallback<LzyResponse>(getActivity()) {
                                @Override
                                public void onSuccess(Response<LzyResponse> response) {
                                    // On success, the join flag is set to 1 locally, so a second
                                    // tap stops at the already-joined check without a new request;
                                    // position is the one captured at click time.
                                    MeetingListFragment.this.adapter.getItem(position).setIsJoin(1);
                                    MeetingListFragment.this.adapter.notifyDataSetChanged();
                                }
                            });
                        }

                        break;
                    case R.id.midlayout:
                        Intent intent1 = new Intent(getContext(), MeetingDetailedActivity.class);
                        intent1.putExtra("meetid", Sys.isCheckNull(meetingEntity.getId()));
                        startActivity(intent1);
                        break;
                }


            }
        });


    }

    @Override
    public void initPresenter() {
        presenter = new MeetingsPresenterImpl();
        // Starting at page 1 makes the first refreshUi call replace the data instead of appending.
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    /**
     * Page number of the next request, not a page size: starts at 1 and rises by one after each
     * page that is not the last. Each channel's page keeps its own counter.
     */
    private int PAGE_SIZE = 1;

    private void getDatas() {
        // The "mettingType" set works as a first-run check. While it is empty, the type list is
        // fetched first, and the meeting load runs from that request's success callback. After
        // that, loads go straight to the presenter.
        Set<String> set = MyApplication.getInstance().getSP().getStringSet("mettingType", new HashSet<String>());
        if (set.isEmpty()) {
            // FIRST_CACHE_THEN_REQUEST with a fixed cache key can deliver a stored copy through
            // onCacheSuccess. That path only calls super and loads no meetings, so meetings load
            // once the network reply reaches onSuccess.
            OkGo.<LzyResponse<UinMeetingType>>post(MyURL.kBaseURL + "uinMeetings/searchMeetingsTypeAndLabel.shtml")
                    .params("parentType", "U会")
                    .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                    .cacheKey("uinMeetings/searchMeetingsTypeAndLabel.shtml" + "U会")
                    .tag(this)
                    .execute(new JsonCallback<LzyResponse<UinMeetingType>>() {
                        @Override
                        public void onSuccess(Response<LzyResponse<UinMeetingType>> response) {

                            List<UinMeetingType> list = response.body().list;
                            Set<String> typeList = new HashSet<>();
                            for (int i = 0; i < list.size(); i++) {

                                typeList.add(list.get(i).getMeetingTypeName());
                            }
                            // Names go into a HashSet, so duplicates collapse. If the server
                            // returns an empty list, the stored set stays empty and the next
                            // getDatas fetches the types again.
                            MyApplication.getInstance().getSP().edit().putStringSet("mettingType", typeList).apply();
                            presenter.loadMeetingLists(PAGE_SIZE, mTitle, MeetingListFragment.this);
                        }

                        @Override
                        public void onCacheSuccess(Response<LzyResponse<UinMeetingType>> response) {
                            super.onCacheSuccess(response);
                        }
                    });

        } else {
            presenter.loadMeetingLists(PAGE_SIZE, mTitle, MeetingListFragment.this);
        }
    }


    @BindView(R.id.tip_view)
    TipView mTipView;
    private int mCurrentCounter;

    @Override
    public void onRefresh() {
        // Page 1 again, so the fresh results replace everything shown; the tip with its fixed text
        // is shown as soon as the delayed load starts.
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
                mTipView.show("U会已为你更新20条最新消息");
            }
        }, delayMillis);

    }


    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is turned off while the load-more decision is made and turned back on at
        // the end of the posted runnable.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // mCurrentCounter is the size of the last batch refreshUi received. Fewer than
                    // 10 ends paging with loadMoreEnd(true). For example, a batch of 7 stops
                    // paging, while a batch of 20 schedules the next page.
                    if (mCurrentCounter < 10) {
                        adapter.loadMoreEnd(true);
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // After a non-last first page, refreshUi has already raised the
                                // page to 2. This check only matters when page 1 came back marked
                                // last but still held 10 or more items, and it keeps page 1 from
                                // being asked for again.
                                if (PAGE_SIZE == 1) {
                                    PAGE_SIZE = 2;
                                }
                                getDatas();
                            }
                        }, delayMillis);

                    }
                } catch (Exception e) {
                    // Tells the adapter the load-more attempt failed.
                    adapter.loadMoreFail();
                }
                swipeLayout.setEnabled(true);
            }
        });

    }


    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(com.wyt.searchbox.R.id.container)
    FrameLayout container;
    @BindView(R.id.jumperView)
    ImageView jumperView;
    Unbinder unbinder;
    private String mTitle;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the inflated view. onDestroyView releases them through
        // unbinder, so bound views must not be used after that.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Toggles the container. When it is visible, it is hidden and the arrow shows f_down;
     * otherwise it is shown with f_upward.
     */
    @OnClick(R.id.jumperView)
    public void onClick() {
        if (container.getVisibility() == View.VISIBLE) {
            jumperView.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.f_down));
            container.setVisibility(View.GONE);
        }else{
            jumperView.setImageDrawable(ContextCompat.getDrawable(getContext(),R.drawable.f_upward));
            container.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refreshUi(List<UinMeetingEntity> items, boolean isLast) {
        try {
            for (UinMeetingEntity item : items) {
                // Each item gets a fresh image list first, so text-only rows carry an empty list.
                item.setImages(new ArrayList<String>());
                String imgs = item.getMeetingColorPhoto();
                if (TextUtils.isEmpty(imgs)) {
                    item.setItemType(UinMeetingEntity.TEXT);
                    continue;
                }
                // A non-empty photo field makes the item an image row. The comma-separated field
                // becomes its images list, so "a.jpg,b.jpg" gives two entries.
                item.setItemType(UinMeetingEntity.IMG);
                String[] split = imgs.split(",");
                if (split != null) {
                    List<String> imgList = new ArrayList<>();
                    for (String string : split) {
                        imgList.add(string);
                    }
                    item.setImages(imgList);
                }
            }
            // Page 1 replaces all data, turns load-more back on (loadMoreEnd may have turned it
            // off) and stops the refresh spinner. Later pages close the load-more footer and
            // append.
            if (PAGE_SIZE == 1) {
                adapter.setNewData(items);
                adapter.setEnableLoadMore(true);
                swipeLayout.setRefreshing(false);
            } else {
                adapter.loadMoreComplete();
                adapter.addData(items);
            }

            // The batch size is kept for onLoadMoreRequested's 10-item test. The page only moves
            // on when more remain: page 1 not marked last leads to PAGE_SIZE 2, so the next
            // load-more asks for page 2.
            mCurrentCounter = items.size();
            if (!isLast) {
                PAGE_SIZE++;
            }
            Log.i("xgx_meeting_time", "endUi" + Sys.getCtime2());
        } catch (Exception e) {

        }
    }
}
