/*
 * Lists the logged-in user's subscribed orders in pages, loading each page first from the local
 * cache and then from the server. initPresenter, pull-to-refresh and load-more all go through
 * getDatas, whose callback fills or extends the adapter. Only a server reply advances the page
 * counter. Tapping a row opens the order's detail screen, and a tap on a child view opens a tab
 * screen for the order's linked object. Load-more stops once a page holds fewer than 10 orders.
 */
package com.telvalor.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.contact.AppoinmentDetailActivity;
import com.telvalor.adapter.SubscribeListAdapter;
import com.telvalor.base.BaseTabActivity;
import com.telvalor.base.BaseUinFragment;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinCommandStarDetail;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UinOrder;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

public class SubscribeFragment extends BaseUinFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    /**
     * Order count of the last page shown, from cache or server; fewer than 10 ends paging.
     */
    private int mCurrentCounter;
    /**
     * Delay in milliseconds before a fetch is sent.
     */
    private long delayMillis = 500;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Number of the next page to request. Being static, it is one counter shared by every instance
     * of this fragment. It is reset to 1 on first load and refresh, and incremented after each
     * server page.
     */
    private static int PAGE_SIZE = 1;
    private SubscribeListAdapter adapter;
    private List<UinOrder> orders;
    public static SubscribeFragment newInstance(int orderType,String shortName,int businessId) {
        Bundle bundle = new Bundle();
        SubscribeFragment fragment = new SubscribeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(manager);
        swipeLayout.setOnRefreshListener(this);
            /*顶部刷新栏进度颜色*/
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        orders = new ArrayList<>();
        initAdapter();
        registerReceiver(new String[]{BroadCastContact.CREATE_CENTER_MATTER});
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_subscribe;
    }

    /**
     * Starts the first load from page 1 after delayMillis.
     */
    @Override
    public void initPresenter() {
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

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
     * Fewer than 10 orders in the last page ends paging; otherwise the next page is fetched after
     * delayMillis. Refresh is re-enabled as soon as this check runs, so when a page is being
     * fetched it is on again before the delayed request is even sent.
     */
    @Override
    public void onLoadMoreRequested() {
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mCurrentCounter < 10) {
                        adapter.loadMoreEnd(true);
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getDatas();
                            }
                        }, delayMillis);
                    }
                } catch (Exception e) {
                    adapter.loadMoreFail();
                }
                swipeLayout.setEnabled(true);
            }
        });
    }


    private void initAdapter() {
        adapter = new SubscribeListAdapter(orders);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, lv);
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A row tap opens the detail screen with the order id and a from value of 2.
                Intent intent = new Intent(getActivity(), AppoinmentDetailActivity.class);
                intent.putExtra("id",((UinOrder)adapter.getItem(position)).getId());
                intent.putExtra("from",2);
                startActivity(intent);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // A child tap wraps the order's object id in a new record typed as an appointment,
                // then passes it with the order id and type 22 to BaseTabActivity.
                UinOrder item = (UinOrder) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), BaseTabActivity.class);
                UinCommandStarDetail entity = new UinCommandStarDetail();
                entity.setId(item.getObjectId());
                entity.setObjectType("预约");
                intent.putExtra("entity",entity);
                intent.putExtra("id",item.getId());
                intent.putExtra("type",22);
                startActivity(intent);
            }
        });
    }
    private void getDatas() {
                // The cache key joins the path, page number and user name, so each page is cached
                // per user; e.g. page 2 for a user is stored apart from page 1. With
                // FIRST_CACHE_THEN_REQUEST, OkGo delivers any cached reply to onCacheSuccess and
                // then the server reply to onSuccess.
                OkGo.<LzyResponse<UinOrder>>post(MyURL.kBaseURL + "order/getSubscribeOrder.do")
                        .params("userName", LoginInformation.getInstance().getUser().getUserName())
                        .params("page", PAGE_SIZE)
                        .cacheKey("order/getSubscribeOrder.do" + PAGE_SIZE + LoginInformation.getInstance().getUser().getUserName())
                        .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new JsonCallback<LzyResponse<UinOrder>>() {
                    // Rows from the cache appended for this page, removed again when the server
                    // page arrives. It is kept per request, since each call makes a new callback.
                    private int cachedCount;
                    // Set when applying the server page throws, so onFinish leaves the failure
                    // footer in place.
                    private boolean loadFailed;

                    @Override
                    public void onSuccess(Response<LzyResponse<UinOrder>> response) {
                        try {
                            orders = response.body().list;
                            if (PAGE_SIZE == 1) {
                                adapter.setNewData(orders);
                                swipeLayout.setRefreshing(false);
                                adapter.setEnableLoadMore(true);
                            } else {
                                // Swaps cached rows for server rows. If the cache added 10 rows
                                // for page 3, the last 10 adapter rows are removed before the
                                // server's page is appended, so the page is not shown twice.
                                adapter.loadMoreComplete();
                                for (int i = 0; i < cachedCount; i++) {
                                    adapter.remove(adapter.getData().size() - 1);
                                }
                                cachedCount = 0;
                                adapter.addData(orders);
                            }
                            mCurrentCounter = response.body().list.size();
                            // Only the server reply advances the page; a cache hit leaves
                            // PAGE_SIZE where it was, so the server reply for that page still
                            // takes the same branch.
                            PAGE_SIZE++;
                            Log.i("xgx_meeting_time", "endUi" + Sys.getCtime2());
                        } catch (Exception e) {
                            Log.e("xgx_meeting_time", "load failed", e);
                            loadFailed = true;
                            adapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<UinOrder>> response) {
                        super.onCacheSuccess(response);
                        // Applies cached rows the same way as the server reply, but records how
                        // many were appended and does not advance the page.
                        try {
                            orders = response.body().list;
                            if (PAGE_SIZE == 1) {
                                adapter.setNewData(orders);
                                swipeLayout.setRefreshing(false);
                                adapter.setEnableLoadMore(true);
                            } else {
                                adapter.loadMoreComplete();
                                adapter.addData(orders);
                                cachedCount = orders.size();
                            }
                            mCurrentCounter = response.body().list.size();
                            Log.i("xgx_meeting_time", "endUi" + Sys.getCtime2());
                        } catch (Exception e) {
                        }
                    }

                    // Runs after success or failure, so the refresh spinner never stays on and
                    // the load-more footer is reset unless a load failure is being shown.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        if (!loadFailed) {
                            adapter.loadMoreComplete();
                        }
                        swipeLayout.setRefreshing(false);
                    }
                });
    }

}
