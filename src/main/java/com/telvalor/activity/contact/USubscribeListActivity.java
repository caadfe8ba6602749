/*
 * Shows a searchable, pull-to-refresh, paged list of subscription orders for the service account
 * passed in the "uId" extra, and lets the user confirm publishing an order. Every reload path
 * (first open, typing in the query box, a broadcast, pull-to-refresh) sets the page to 1 and calls
 * getDatas after a 500 ms delay; most of them also bump mRequestSeq first. Scrolling to the end of
 * the list asks for the next page. getDatas tags each request with a fresh sequence number, so
 * only the newest request may touch the adapter or the spinners, and it advances PAGE_SIZE after
 * each page that loads. A confirmed tap on a child view posts a status update and marks that order
 * as published.
 */
package com.telvalor.activity.contact;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.design.widget.TextInputEditText;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.view.IAppoinmentView;
import com.telvalor.adapter.OrderListAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.widget.AlertDialog;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.model.UinOrder;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

public class USubscribeListActivity extends BaseAppCompatActivity implements IAppoinmentView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.lv)
    RecyclerView lv;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.jumperView)
    ImageView jumperView;
    @BindView(R.id.headerLayout)
    LinearLayout headerLayout;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.query)
    TextInputEditText query;

    /**
     * Adapter behind the RecyclerView; it is created once in initAdapter and filled by getDatas
     * through setNewData or addData.
     */
    private OrderListAdapter adapter;
    /**
     * Number of rows in the last page received; onLoadMoreRequested treats fewer than 10 as the
     * end of the list.
     */
    private int mCurrentCounter;
    /**
     * Holds only the latest page returned by the server, not every row shown in the list.
     */
    private List<UinOrder> orders;
    private View notLoadingView;
    /**
     * Delay in ms before each queued getDatas call, so a burst of keystrokes or refreshes ends in
     * a request that carries the latest query.
     */
    private long delayMillis = 500;
    private String mTitle;
    /**
     * Request counter: getDatas captures a newly incremented value for each request, and its
     * callbacks return early unless the counter still holds that value, so responses to superseded
     * requests are dropped. Callers also bump it before their delayed call, so a request already
     * in flight is ignored at once.
     */
    private int mRequestSeq;
    /**
     * Despite its name, this is the page number the next getDatas call will send; it is reset to 1
     * for a reload and set to page + 1 after a page loads. It is static, so it is shared by every
     * instance of this activity.
     */
    private static int PAGE_SIZE = 1;
    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activty_subscribe_list);
    }

    @Override
    public void initView() {
        setToolbarTitle("U服预约");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(linearLayoutManager);
        swipeLayout.setOnRefreshListener(this);//刷新监听事件
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        orders = new ArrayList<>();
        initAdapter();
        registerReceiver(new String[]{BroadCastContact.CREATE_CENTER_MATTER});
        // Each edit restarts the list from page 1 with the new query text. If "abc" is typed
        // quickly, three delayed calls run, each takes a higher sequence number, and only the
        // response to the last one is applied.
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                PAGE_SIZE = 1;
                mRequestSeq++;
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getDatas();
                    }
                }, delayMillis);
            }
        });
    }
    @Override
    public void initPresenter() {
        PAGE_SIZE = 1;
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // A CREATE_CENTER_MATTER broadcast, registered in initView, reloads the list from page 1.
        if (intent.getAction().equals(BroadCastContact.CREATE_CENTER_MATTER)) {
            PAGE_SIZE = 1;
            mRequestSeq++;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getDatas();
                }
            }, delayMillis);
        }
    }

    private void initAdapter() {
        adapter = new OrderListAdapter(orders);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, lv);
        // Tapping a row opens AppoinmentDetailActivity for that order's id, with from=2 passed
        // along. Tapping a child view inside the row asks for confirmation before publishing.
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(USubscribeListActivity.this, AppoinmentDetailActivity.class);
                intent.putExtra("id", ((UinOrder)adapter.getItem(position)).getId());
                intent.putExtra("from", 2);
                startActivity(intent);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                UinOrder model = (UinOrder) adapter.getItem(position);
                final AlertDialog dialog = new AlertDialog(getContext());
                dialog.builder();
                dialog.setTitle("请注意！");
                dialog.setMsg("确认发布吗");
                // Only the positive button acts; this listener is empty.
                dialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                dialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        updataStatus(model);
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * Posts the order id to order/updateStatus.do. On success it sets the local model's status to
     * 1 and redraws the list, so the change shows without requesting the page again.
     */
    private void updataStatus(final UinOrder model) {
        PostRequest Request = OkGo.<LzyResponse<UinOrder>>post(MyURL.kBaseURL + "order/updateStatus.do")
                .params("id", model.getId());
        Request.execute(new JsonCallback<LzyResponse<UinOrder>>() {
            @Override
            public void onSuccess(Response<LzyResponse<UinOrder>> response) {
                model.setStatus(1);
                adapter.notifyDataSetChanged();
                MyUtil.showToast("发布成功");
            }
        });
    }

    private void getDatas() {
        // page and seq are captured now, so the callbacks act on the values this request was sent
        // with even if a later call changes PAGE_SIZE or mRequestSeq in the meantime.
        final int page = PAGE_SIZE;
        final int seq = ++mRequestSeq;
        // Filters sent: the service account from the "uId" extra, a fixed type of 1, the current
        // query text as orderName, and the page number.
        PostRequest Request = OkGo.<LzyResponse<UinOrder>>post(MyURL.kBaseURL + "order/getSubscribeList.do")
                .params("serviceAccountId", getIntent().getStringExtra("uId"))
                .params("type", 1)
                .params("orderName", query.getText().toString())
                .params("page", page);
        Request.execute(new JsonCallback<LzyResponse<UinOrder>>() {
            @Override
            public void onSuccess(Response<LzyResponse<UinOrder>> response) {
                // A newer request was started after this one, so this result is ignored.
                if (seq != mRequestSeq) {
                    return;
                }
                try {
                    orders = response.body().list;
                    // Page 1 replaces the list, stops the pull spinner and turns load-more back on
                    // after loadMoreEnd may have switched it off. Later pages end the load-more
                    // state and are appended.
                    if (page == 1) {
                        adapter.setNewData(orders);
                        swipeLayout.setRefreshing(false);
                        adapter.setEnableLoadMore(true);
                    } else {
                        adapter.loadMoreComplete();
                        adapter.addData(orders);
                    }
                    // Example: a full page of 10 sets mCurrentCounter to 10, so the next scroll to
                    // the end fetches page + 1; a page of 4 makes load-more stop.
                    mCurrentCounter = response.body().list.size();
                    PAGE_SIZE = page + 1;
                    Log.i("xgx_meeting_time", "endUi" + Sys.getCtime2());
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // This callback runs after success or failure. For the current request it clears
                // both progress indicators, so neither keeps spinning after a failed call.
                if (seq != mRequestSeq) {
                    return;
                }
                adapter.loadMoreComplete();
                swipeLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onRefresh() {
        PAGE_SIZE = 1;
        mRequestSeq++;
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while the load-more decision is made. It is enabled again
        // right after, once the next page is only queued rather than loaded.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Fewer than 10 rows in the last page means there are no more pages, so
                    // load-more is ended instead of fetching.
                    if (mCurrentCounter < 10) {
                        adapter.loadMoreEnd(true);
                    } else {
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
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


    @Override
    public void refreshUI(UinOrder order) {

    }

    @Override
    public void refreshList(List<SysUserModel> model) {

    }

    /**
     * Tapping the header toggles the collapsible container and flips the arrow icon: down when the
     * container is hidden, up when it is shown.
     */
    @OnClick(R.id.headerLayout)
    public void onClick() {
        if (container.getVisibility() == View.VISIBLE) {
            jumperView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.f_down));
            container.setVisibility(View.GONE);
        } else {
            jumperView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.f_upward));
            container.setVisibility(View.VISIBLE);
        }
    }
}
