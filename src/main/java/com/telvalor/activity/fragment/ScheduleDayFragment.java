/*
 * Lists one day's schedule entries for the logged-in user, a page at a time, and opens a detail
 * screen chosen by each entry's type. initPresenter creates the presenter and fetches the current
 * page. getDatas reads the selected day from the hosting ScheduleMainActivity, so the fragment
 * only works inside that activity. A request that fails falls back to a cache entry kept per user,
 * page and day, and a reply served from cache does not advance the page counter. A
 * SCHEDULE_ARRANGE_DAY event resets to page 1 and reloads.
 */
package com.telvalor.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.dallavex.bean.EventCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.contact.AppoinmentDetailActivity;
import com.telvalor.activity.schedule.ScheduleDetailActivity;
import com.telvalor.activity.schedule.ScheduleMainActivity;
import com.telvalor.activity.schedule.SignInActivity;
import com.telvalor.activity.umeeting.MeetingDetailedActivity;
import com.telvalor.adapter.ScheduleDayAdapter;
import com.telvalor.base.BaseEventBusFragment;
import com.telvalor.bean.LzyResponse;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.presenter.impl.SchedulePresenterImpl;
import com.telvalor.presenter.interfaces.ISchedulePresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UinSchedule;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

/**
 * 安排的type类型：预约，安排，U会，考勤 ;4个类别；
 */
public class ScheduleDayFragment extends BaseEventBusFragment implements BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.week)
    TextView week;
    @BindView(R.id.haveOrNot)
    TextView haveOrNot;
    @BindView(R.id.view_shadow)
    View viewShadow;
    @BindView(R.id.schedule_day_rl)
    RecyclerView scheduleDayRl;
    private ScheduleDayAdapter mAdapter;
    private List<UinSchedule> mlist;
    private int refe;
    private boolean isInitCache = false;
    /**
     * Next page number to request. It advances only after a success that did not come from the
     * cache.
     */
    private int page=1;

    /**
     * Row count of the last page. Fewer than 10 rows ends load-more.
     */
    private int mCurrentCounter;

    ISchedulePresenter presenter;

    /**
     * A day-arrangement event rebuilds the presenter and reloads the chosen day from its first page.
     */
    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Other event codes are ignored.
        switch (eventCenter.getEventCode()){
            case EventCenter.SCHEDULE_ARRANGE_DAY:
                page = 1;
                initPresenter();
                break;
        }
    }

    public static ScheduleDayFragment newInstance(String title) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        ScheduleDayFragment ScheduleDayFragment = new ScheduleDayFragment();
        ScheduleDayFragment.setArguments(bundle);
        return ScheduleDayFragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_schedule_day;
    }

    @Override
    public void initView() {
        scheduleDayRl.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The list is created before the adapter so the adapter starts with an empty list; the
        // first page replaces it wholesale.
        mlist = new ArrayList<>();
        initAdapter();
        // A tap opens the detail screen for that entry through startActivityWithType.
        scheduleDayRl.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                UinSchedule schedule=mAdapter.getItem(position);
                startActivityWithType(schedule);
            }
        });

        scheduleDayRl.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        });
    }

    /**
     * Compares the type exactly against four labels, and an unmatched type opens nothing. Each
     * branch passes the object id through Sys.isCheckNull. The attendance branch also passes the
     * schedule name and the host activity's selected day, which needs ScheduleMainActivity as the
     * host.
     */
    private void startActivityWithType(UinSchedule uinSchedule){
        if(uinSchedule.getType().equals("预约")){
            Intent intent=new Intent(getContext(), AppoinmentDetailActivity.class);
            intent.putExtra("id",Sys.isCheckNull(uinSchedule.getObjectId()));
            startActivity(intent);

        }else if(uinSchedule.getType().equals("U会")){
            refe=1;
            Intent intent=new Intent(getContext(), MeetingDetailedActivity.class);
            intent.putExtra("meetid",Sys.isCheckNull(uinSchedule.getObjectId()));
            startActivity(intent);

        } else if(uinSchedule.getType().equals("考勤")){
            Intent intent=new Intent(getContext(), SignInActivity.class);
            intent.putExtra("id",Sys.isCheckNull(uinSchedule.getObjectId()));
            intent.putExtra("title",Sys.isCheckNull(uinSchedule.getScheduleName()));
            intent.putExtra("time",((ScheduleMainActivity)getActivity()).getCurrentTime());
            startActivity(intent);
        } else if(uinSchedule.getType().equals("安排")){
            Intent intent=new Intent(getContext(), ScheduleDetailActivity.class);
            intent.putExtra("arrangeId",Sys.isCheckNull(uinSchedule.getObjectId()));
            startActivity(intent);
        }
    }

    private void initAdapter(){
        mAdapter = new ScheduleDayAdapter(mlist);
        mAdapter.setOnLoadMoreListener(this, scheduleDayRl);
        scheduleDayRl.setAdapter(mAdapter);
    }

    @Override
    public void initPresenter() {
        // A new presenter is created on every call, including each arrange-day event.
        presenter = new SchedulePresenterImpl();
        getDatas();
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void onLoadMoreRequested() {
        scheduleDayRl.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Example: a last page of 4 rows ends loading. A page of 10 rows fetches
                    // page+1 after 200 ms.
                    if (mCurrentCounter < 10) {
                        mAdapter.loadMoreEnd(true);
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getDatas();
                            }
                        }, 200);
                    }
                } catch (Exception e) {
                    mAdapter.loadMoreFail();
                }
            }
        });
    }

    private void getDatas(){
        String path="schedule/searchScheduleWithoutWeather.shtml";
        String url= MyURL.kBaseURL+path;
        // startTime is the day currently selected in the host activity, so the fetched day follows
        // that activity's state at call time.
        OkGo.<LzyResponse<UinSchedule>>post(url)
                .params("startTime",((ScheduleMainActivity)getActivity()).getCurrentTime())
                .params("page",page+"")
                .params("username",LoginInformation.getInstance().getUser().getUserName())
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE)
                .cacheKey(path+LoginInformation.getInstance().getUser().getUserName()+page+((ScheduleMainActivity)getActivity()).getCurrentTime())
                .tag(path)
                .execute(new JsonCallback<LzyResponse<UinSchedule>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinSchedule>> response) {
                        try {
                            mlist=response.body().list;
                            if(page==1){
                                mAdapter.setNewData(mlist);
                                mAdapter.setEnableLoadMore(true);
                            }else {
                                mAdapter.loadMoreComplete();
                                mAdapter.addData(mlist);
                            }
                            mCurrentCounter=mlist.size();
                            // A cached reply stands in for a failed request. Not advancing the
                            // counter makes the next load-more ask the network for the same page
                            // again.
                            if(!response.isFromCache()){
                                page++;
                            }
                        }catch (Exception e){
                            mAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<UinSchedule>> response) {
                        super.onCacheSuccess(response);
                        onSuccess(response);
                    }
                });
    }

}
