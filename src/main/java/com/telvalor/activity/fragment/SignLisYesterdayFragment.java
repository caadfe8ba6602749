/*
 * Shows the per-user sign time list carried by the AttendanceStatisticsEntity that
 * SignLisTodayFragment posts, so it makes no request of its own. onEventComming stores each
 * SCHEDULE_SIGN_REFRESH entity, and getDatas renders its hardWorkTimeList through
 * refreshDiligenceUi. Pull-to-refresh only replays the stored entity. Tapping a row opens
 * SignListActivity for that user and the day of their start time, and the picture button previews
 * the row's start and end photos.
 */
package com.telvalor.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.Unbinder;

import com.dallavex.bean.EventCenter;
import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telvalor.activity.schedule.SignListActivity;
import com.telvalor.activity.view.custominputview.MyPickUtils;
import com.telvalor.adapter.SignLisYesterdayAdapter;
import com.telvalor.base.BaseEventBusFragment;
import com.telvalor.bean.AttendanceStatisticsEntity;
import com.telvalor.bean.CheckWorkSignInfo;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class SignLisYesterdayFragment extends BaseEventBusFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.lv)
    RecyclerView lv;
    Unbinder unbinder;
    private int mCurrentCounter;

    /**
     * Rows shown by the adapter; getDatas replaces it with the entity's list, which is also the
     * list handed to the adapter, so click positions index it.
     */
    private List<CheckWorkSignInfo> hardWorkTimeList;
    private SignLisYesterdayAdapter adapter;
    private View view;
    private int PAGE_SIZE = 1;
    private long delayMillis = 200;

    public static SignLisYesterdayFragment newInstance() {
        Bundle args = new Bundle();
        SignLisYesterdayFragment fragment = new SignLisYesterdayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returning true makes BaseEventBusFragment register this fragment, which is how
     * onEventComming receives its data.
     */
    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.base_recycle_view;
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(layoutManager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(
                android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);

		// Starts empty so the adapter shows its empty view until the first event arrives.
		hardWorkTimeList = new ArrayList<>();
		initAdapter();

    }

    private void initAdapter() {

        adapter = new SignLisYesterdayAdapter(getContext(), hardWorkTimeList);
        lv.setAdapter(adapter);
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        adapter.setEmptyView(emptyView);


        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                CheckWorkSignInfo workSignInfo = hardWorkTimeList.get(position);
                // The start photo goes first and the end photo second, and preview opens at index
                // 0. A row with neither photo gets a toast instead.
                ArrayList<String> imgList = new ArrayList<String>();
                if(workSignInfo!=null) {

                    if (Sys.isNotNull(workSignInfo.getStartPicture())) {
                        imgList.add(workSignInfo.getStartPicture());
                    }
                    if (Sys.isNotNull(workSignInfo.getEndPicture())) {
                        imgList.add(workSignInfo.getEndPicture());
                    }
                }

                switch (view.getId()) {
                    case R.id.list_contaner:
                        Intent personalIntent = new Intent(getActivity(), SignListActivity.class);
                        String choiceTime = getActivity().getIntent().getStringExtra("choiceTime");
                        String groupId = getActivity().getIntent().getStringExtra("groupId");
                        personalIntent.putExtra("userName", workSignInfo.getUserName());
                        personalIntent.putExtra("month", choiceTime);
                        // The day comes from parsing the row's start time with
                        // TimeUtils.string2Date; if parsing fails, the exception is swallowed and
                        // the intent carries no "day" extra.
                        try {
                            Date date = TimeUtils.string2Date(workSignInfo.getStartTime());
                            String date2String = TimeUtils.date2String(date, new SimpleDateFormat("yyyy-MM-dd"));
                            personalIntent.putExtra("day", date2String);
                        } catch (Exception e) {

                        }
                        personalIntent.putExtra("nickName", workSignInfo.getNickName());
                        personalIntent.putExtra("groupId", groupId);
                        startActivity(personalIntent);
                        break;
                    // Like taps on this list do nothing.
                    case R.id.iv_like:

                        break;
                    case R.id.picBtn:
                        if(imgList.size()>0) {
                            MyPickUtils.photoPreviewWrapper(getContext(), imgList,0);
                        }else{
                            MyUtil.showToast("没有打卡图片");
                        }
                        break;
                }
            }
        });


    }

    @Override
    public void onLoadMoreRequested() {

    }


    private void refreshDiligenceUi(List<CheckWorkSignInfo> data) {
        try {
            // Every call from getDatas sets PAGE_SIZE to 1 first, so these calls always take the
            // replace branch; the else branch would append to the existing rows.
            if (PAGE_SIZE == 1) {
                adapter.setNewData(data);
                swipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreComplete();
                adapter.addData(data);
            }

            // Records the size of the last batch and moves PAGE_SIZE on to the next page.
            mCurrentCounter = data.size();
            PAGE_SIZE++;

        } catch (Exception e) {
        }
    }

    /**
     * Fetches nothing new: after 200 ms getDatas re-renders the last entity received, or only
     * stops the spinner if none has arrived.
     */
    @Override
    public void onRefresh() {
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }


    /**
     * Last entity received by event; it stays null until SignLisTodayFragment's first successful
     * load.
     */
    private AttendanceStatisticsEntity entity;

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        switch (eventCenter.getEventCode()) {
            // Only SCHEDULE_SIGN_REFRESH is handled, and its data is read as an
            // AttendanceStatisticsEntity; other event codes are ignored.
            case EventCenter.SCHEDULE_SIGN_REFRESH:
                entity = (AttendanceStatisticsEntity) eventCenter.getData();
                getDatas();
                break;
        }
    }


    private void getDatas() {

        try {
            PAGE_SIZE = 1;
            // Stops the spinner, so a pull-to-refresh before any event does not spin forever.
            if (entity == null) {
                swipeLayout.setRefreshing(false);
                return;
            }
            hardWorkTimeList = entity.getHardWorkTimeList();
            refreshDiligenceUi(hardWorkTimeList);

        } catch (Exception e) {
        }
    }


}
