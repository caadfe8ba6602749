/*
 * Lists the child meetings of the "parentId" extra in a paged RecyclerView with pull-to-refresh
 * and load-more. Both triggers call initPresenter, which posts page, parent id and user name
 * through OkGo with cache-then-network. The shared fields page and mCurrentCounter decide whether
 * results replace or append and whether more pages are requested. Taps on item children first
 * require login. A join tap goes to purchase for a paid meeting or posts a free join. A tap on the
 * icon or middle area opens MeetingDetailedActivity.
 */
package com.telvalor.activity.umeeting;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.login.LoginActivity;
import com.telvalor.activity.pay.BuyMeetingActivity;
import com.telvalor.adapter.UmeetingListAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.DemoHelper;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UinMeetingsEntity;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

public class MeetingChildListActivity extends BaseAppCompatActivity implements
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Next page number to request. Value 1 means the response replaces the list. Only network
     * responses advance it.
     */
    private int page = 1;
    /**
     * Size of the most recently applied page. onLoadMoreRequested stops paging when it is below
     * 10.
     */
    private int mCurrentCounter;
    private String meetid;
    private List<UinMeetingsEntity> mlists;
    private UmeetingListAdapter adapter;
    /**
     * Makes sure that only the first cached response is applied to the list.
     */
    private boolean isInitCache = false;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.base_recycle_view);
    }

    @Override
    public void initView() {
        setToolbarTitle("子会议列表");
        meetid = getIntent().getStringExtra("parentId");
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        lv.setLayoutManager(manager);
        swipeLayout.setOnRefreshListener(this);
        mlists = new ArrayList<>();
        adapter = new UmeetingListAdapter(mlists);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        // Inflated against lv's parent for layout params but not attached, because the adapter
        // shows it whenever the list is empty.
        View emptyView = LayoutInflater.from(getContext())
                .inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        adapter.setEmptyView(emptyView);
        adapter.setOnLoadMoreListener(this, lv);
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(MeetingChildListActivity.this.adapter, view, position);
                // Every child click needs a logged-in user, so a user who is not logged in is sent
                // to LoginActivity and nothing else happens.
                if (!DemoHelper.getInstance().isLoggedIn()) {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                    return;
                }
                UinMeetingsEntity entity = MeetingChildListActivity.this.adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.join_meeting:
                        // isJoin of 1 marks an already joined meeting, so the user gets a toast
                        // and no new request is sent.
                        if (entity.getIsJoin() == 1) {
                            MyUtil.showToast("已经报过名啦");
                            return;
                        }
                        // meetingCharge is parsed by Sys.StrToInt. For example, "50" opens
                        // BuyMeetingActivity with the entity, while "0" posts a free join.
                        if (Sys.StrToInt(entity.getMeetingCharge()) > 0) {
                            Intent intent = new Intent(MeetingChildListActivity.this, BuyMeetingActivity.class);
                            intent.putExtra("entity", entity);
                            startActivity(intent);
                        } else {
                            OkGo.<LzyResponse>post(MyURL.kBaseURL + "schedule/joinMeeting.shtml")
                                    .params("userId", LoginInformation.getInstance().getUser().getUserName())
                                    .params("meetingId", entity.getId())
                                    .execute(new DialogCallback<LzyResponse>(MeetingChildListActivity.this) {
                                        @Override
                                        public void onSuccess(Response<LzyResponse> response) {
                                            // Marks the row as joined locally without reloading,
                                            // so the next tap on it shows the already-joined
                                            // toast.
                                            MeetingChildListActivity.this.adapter.getItem(position).setIsJoin(1);
                                            MeetingChildListActivity.this.adapter.notifyDataSetChanged();
                                        }
                                    });
                        }
                        break;
                    case R.id.meetingicon:
                    case R.id.midlayout:
                        Intent intent = new Intent(getContext(), MeetingDetailedActivity.class);
                        intent.putExtra("meetid", Sys.isCheckNull(entity.getId()));
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        // The cache key combines endpoint, parent id and user name but not the page number.
        // FIRST_CACHE_THEN_REQUEST delivers any cached copy through onCacheSuccess before the
        // network result reaches onSuccess.
        OkGo.<LzyResponse<UinMeetingsEntity>>post(MyURL.kBaseURL + MyURL.getMeetingListByParentId)
                .params("page", "" + page)
                .params("meetId", "" + meetid)
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .cacheKey(MyURL.getMeetingListByParentId + meetid + LoginInformation.getInstance().getUser().getUserName())
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new JsonCallback<LzyResponse<UinMeetingsEntity>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinMeetingsEntity>> response) {
                        try {
                            // Page 1 replaces the data, re-enables load-more and stops the refresh
                            // spinner. Later pages finish the load-more footer and append their
                            // items.
                            if (page == 1) {
                                adapter.setNewData(response.body().list);
                                adapter.setEnableLoadMore(true);
                                swipeLayout.setRefreshing(false);
                            } else {
                                adapter.loadMoreComplete();
                                adapter.addData(response.body().list);
                            }
                            // For example, a page of 10 items allows another load-more, while a
                            // page of 7 ends paging.
                            mCurrentCounter = response.body().list.size();
                            Log.i("xgx_meeting_time", "endUi" + Sys.getCtime2());
                            // A cached response does not advance page, so the network result for
                            // the same page can replace it. For example, cached page 1 is shown,
                            // network page 1 replaces it, and page becomes 2.
                            if (!response.isFromCache())
                                page++;
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<UinMeetingsEntity>> response) {
                        super.onCacheSuccess(response);
                        // Only the first cache hit in this activity is forwarded to onSuccess.
                        // Later cache hits are not applied, and the network result is used
                        // instead.
                        if (!isInitCache) {
                            isInitCache = true;
                            onSuccess(response);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<UinMeetingsEntity>> response) {
                        super.onError(response);
                        // On page 1 only the spinner needs stopping. On later pages loadMoreFail
                        // shows the adapter's retry footer.
                        if (page == 1) {
                            swipeLayout.setRefreshing(false);
                        } else {
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Resets to the first page and then reloads after 200 ms, so the response replaces the
        // list.
        page = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initPresenter();
            }
        }, 200);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while a load-more is being decided and re-enabled right
        // after, before the delayed request finishes.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A previous page with fewer than 10 items is treated as the last, so paging
                    // ends instead of requesting another page.
                    if (mCurrentCounter < 10) {
                        adapter.loadMoreEnd(true);
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                initPresenter();
                            }
                        }, 200);
                    }
                } catch (Exception e) {
                    adapter.loadMoreFail();
                }
                swipeLayout.setEnabled(true);
            }
        });
    }
}
