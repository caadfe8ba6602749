/*
 * Lists the orders the logged-in user created, one server page at a time, filtered by the order
 * name typed into query. The initial load, pull-to-refresh, the search box and the
 * CREATE_CENTER_MATTER broadcast all reset PAGE_SIZE to 1 and call getDatas after delayMillis.
 * getDatas replaces the rows on page 1, appends them on later pages, and then advances the page.
 * onLoadMoreRequested fetches again only if the last page held at least 10 rows. A row's child
 * click asks for confirmation before posting a status update for that order.
 */
package com.telvalor.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.telvalor.activity.contact.AppoinmentDetailActivity;
import com.telvalor.activity.view.IAppoinmentView;
import com.telvalor.adapter.MyCreateOrderAdapter;
import com.telvalor.bean.LzyResponse;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.widget.AlertDialog;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.model.UinOrder;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

public class AppoinmentFragment extends com.telvalor.activity.main.base.BaseFragment implements IAppoinmentView,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Holds the next page number sent as "page", not a size. Each instance of this fragment keeps
     * its own.
     */
    private int PAGE_SIZE = 1;

    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private List<UinOrder> orders;
    private MyCreateOrderAdapter adapter;
    /**
     * Row count of the last page received; onLoadMoreRequested compares it with 10 to decide
     * whether more pages exist.
     */
    private int mCurrentCounter;
    private String mTitle;
    private View notLoadingView;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.headerLayout)
    LinearLayout headerLayout;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.query)
    TextInputEditText query;
    @BindView(R.id.jumperView)
    ImageView jumperView;
    @BindView(R.id.titleTv)
    TextView titleTv;
    /**
     * The same 500 ms delay is used before every reload: search, refresh, broadcast, initial load
     * and load-more.
     */
    private long delayMillis = 500;
    /**
     * A single shared handler is kept for search so a pending search reload can be cancelled; the
     * other delayed reloads each post through a new Handler and cannot be cancelled this way.
     */
    private final Handler searchHandler = new Handler();

    public static AppoinmentFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("title", title);
        AppoinmentFragment fragment = new AppoinmentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_appoinment_find;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    public void initView() {
        // getArguments() is non-null only when the fragment was made through newInstance;
        // otherwise this line throws.
        mTitle = getArguments().getString("title");
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(manager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        orders = new ArrayList<UinOrder>();
        initAdapter();
        // Subscribes to the CREATE_CENTER_MATTER action, which handleReceiver answers by reloading
        // the first page.
        registerReceiver(new String[]{BroadCastContact.CREATE_CENTER_MATTER});
query.addTextChangedListener(new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each edit drops the reload still waiting and posts a new one after delayMillis.
        searchHandler.removeCallbacksAndMessages(null);
        searchHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Resetting to page 1 makes the filtered results replace the list instead of being
                // appended to it.
                PAGE_SIZE=1;
                getDatas();
            }
        }, delayMillis);
    }
});
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // Any matching broadcast triggers a full reload from page 1 after the usual delay.
        if (intent.getAction().equals(BroadCastContact.CREATE_CENTER_MATTER)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    PAGE_SIZE =1;
                    getDatas();
                }
            }, delayMillis);
        }
    }

    private void initAdapter() {
        adapter = new MyCreateOrderAdapter(orders);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        // Tied to lv, so the adapter calls onLoadMoreRequested when the user scrolls to the end of
        // the list.
        adapter.setOnLoadMoreListener(this, lv);
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), AppoinmentDetailActivity.class);
                intent.putExtra("id", ((UinOrder) adapter.getItem(position)).getId());
                intent.putExtra("from", 2);
                startActivity(intent);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // Declared final so the positive-button listener below can capture this row's
                // order.
                final UinOrder model = (UinOrder) adapter.getItem(position);
                AlertDialog dialog = new AlertDialog(getContext());
                dialog.builder();
                dialog.setTitle("请注意！");
                dialog.setMsg("确认发布吗");
                dialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                dialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updataStatus(model);
                    }
                });
                dialog.show();


            }

        });
    }

    private void updataStatus(final UinOrder model) {
        OkGo.<LzyResponse<UinOrder>>post(MyURL.kBaseURL + "order/updateStatus.do")
                .params("id", model.getId())
                .execute(new JsonCallback<LzyResponse<UinOrder>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinOrder>> response) {
                        // The local status is set only after the server reports success;
                        // notifyDataSetChanged then redraws every row to show the new state.
                        model.setStatus(1);
                        adapter.notifyDataSetChanged();
                        MyUtil.showToast("发布成功");
                    }
                });
    }

    public void initPresenter() {
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    private void getDatas() {
        OkGo.<LzyResponse<UinOrder>>post(MyURL.kBaseURL + "order/getMyCreateOrderList.do")
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .params("currentUserName", LoginInformation.getInstance().getUser().getUserName())
                .params("orderName",query.getText().toString())
                .params("page", PAGE_SIZE)
                .execute(new JsonCallback<LzyResponse<UinOrder>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinOrder>> response) {
                        try {
                            orders = response.body().list;
                            // Example: the first call sends page 1, replaces the rows, stops the
                            // refresh spinner and re-enables load-more, then PAGE_SIZE becomes 2.
                            // The next load-more sends 2 and appends its rows.
                            if (PAGE_SIZE == 1) {
                                adapter.setNewData(orders);
                                swipeLayout.setRefreshing(false);
                                adapter.setEnableLoadMore(true);
                            } else {
                                adapter.loadMoreComplete();
                                adapter.addData(orders);
                            }
                            // If the body or its list is null, an exception is thrown inside the
                            // try and caught, so neither mCurrentCounter nor PAGE_SIZE changes.
                            mCurrentCounter = response.body().list.size();
                            PAGE_SIZE++;
                            Log.i("xgx_meeting_time", "endUi" + Sys.getCtime2());
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        adapter.loadMoreComplete();
                        swipeLayout.setRefreshing(false);
                    }
                });
    }

    @Override
    public void refreshList(List<SysUserModel> list) {

    }

    @Override
    public void refreshUI(UinOrder order) {

    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PAGE_SIZE = 1;
                getDatas();
            }
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while the load-more check runs, so a refresh cannot reset
        // the page mid-step. It is turned back on at the end of the posted runnable.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A page shorter than 10 rows means the end was reached. For example, 7 rows
                    // calls loadMoreEnd(true), while 10 rows fetches the next page after the
                    // delay. PAGE_SIZE was already advanced by the previous success, so it is not
                    // incremented here.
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

    @OnClick(R.id.titleTv)
    public void onClick() {
        // Toggles the container; the arrow shows f_down when the container is hidden and f_upward
        // when it is shown.
        if (container.getVisibility() == View.VISIBLE) {
            jumperView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.f_down));
            container.setVisibility(View.GONE);
        } else {
            jumperView.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.f_upward));
            container.setVisibility(View.VISIBLE);
        }
    }
}
