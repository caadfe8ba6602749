/*
 * Shows the signed-in user's appointment orders as a paged list that supports pull-to-refresh and
 * loads more rows as the user scrolls. Every load goes through getDatas, which posts the user name
 * and the page counter PAGE_SIZE to the order list endpoint. A reply for page 1 replaces the
 * adapter's data, a reply for any later page is appended, and each successful reply advances the
 * counter. Becoming visible, the create broadcast, pull-to-refresh and initPresenter all reset the
 * counter to 1 before loading, while load-more keeps it. mCurrentCounter, the row count of the
 * last page, decides whether another page is fetched.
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
import com.telvalor.activity.contact.AppoinmentOrderDetailActivity;
import com.telvalor.activity.main.base.BaseFragment;
import com.telvalor.activity.view.IAppoinmentView;
import com.telvalor.adapter.AppoinmentOrderAdapter;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinAppoinmentOrder;
import com.telvalor.presenter.JsonCallback;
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

public class AppoinmentOrderFragment extends BaseFragment implements IAppoinmentView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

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
    private String mTitle;
    /**
     * Holds the next page number to request, not a size. It starts at 1 and is raised after each
     * successful load. Because it is static, its value is shared by every instance of this
     * fragment.
     */
    private static int PAGE_SIZE = 1;
    /**
     * Delay in milliseconds before the delayed reload paths call getDatas.
     */
    private long delayMillis = 500;

    private List<UinAppoinmentOrder> orders;
    private AppoinmentOrderAdapter adapter;
    private View notLoadingView;
    /**
     * Row count of the most recent page; a value under 10 is taken to mean that the last page has
     * been reached.
     */
    private int mCurrentCounter;

    public static AppoinmentOrderFragment newInstance() {
        Bundle bundle = new Bundle();
        AppoinmentOrderFragment fragment = new AppoinmentOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_appoinment_order;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            PAGE_SIZE = 1;
            getDatas();
        }
    }

    @Override
    public void initView() {
        mTitle = getArguments().getString("title");
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(manager);
        swipeLayout.setOnRefreshListener(this);
        // 设置下拉刷新按钮的颜色，可添加多个
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        // initAdapter needs this list to exist before it builds the adapter around it.
        orders = new ArrayList<>();
        initAdapter();

        // A newly created item is announced with this broadcast, and handleReceiver answers it
        // with a reload from page 1.
        registerReceiver(new String[]{
                BroadCastContact.CREATE_CENTER_MATTER,
        });
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // Only CREATE_CENTER_MATTER is acted on here; the reload waits delayMillis (500 ms) before
        // it runs.
        if (intent.getAction().equals(BroadCastContact.CREATE_CENTER_MATTER)) {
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
//初始化适配器
        adapter = new AppoinmentOrderAdapter(orders);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        // Ties load-more to the RecyclerView, so onLoadMoreRequested fires when the list is
        // scrolled to its end.
        adapter.setOnLoadMoreListener(this, lv);

        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(),AppoinmentOrderDetailActivity.class);
                UinAppoinmentOrder item = (UinAppoinmentOrder) adapter.getItem(position);
                intent.putExtra("id",""+item.getOrderId());
                intent.putExtra("from",2);
                intent.putExtra("userName",item.getUserName());
                startActivity(intent);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
            }
        });
    }

    private void updataStatus(UinOrder model) {

        OkGo.<LzyResponse<UinOrder>>post(MyURL.kBaseURL + "order/updateStatus.do").params("id", model.getId())
                .execute(new JsonCallback<LzyResponse<UinOrder>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinOrder>> response) {
                        model.setStatus(1);
                        adapter.notifyDataSetChanged();
                        MyUtil.showToast("发布成功");
                    }
                });
    }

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

    private void getDatas() {
        // Requests page PAGE_SIZE for the signed-in user and sends the same user name as both
        // userName and currentUserName.
        OkGo.<LzyResponse<UinAppoinmentOrder>>post(MyURL.kBaseURL + "order/getAppoinmentOrderList.do")
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .params("currentUserName", LoginInformation.getInstance().getUser().getUserName())
                .params("page", PAGE_SIZE)
                .execute(new JsonCallback<LzyResponse<UinAppoinmentOrder>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinAppoinmentOrder>> response) {
                        try {
                            // orders now refers only to the page just received, not to everything
                            // the adapter shows.
                            orders = response.body().list;
                            // Page 1 replaces all rows, stops the refresh spinner and re-enables
                            // load-more, which loadMoreEnd may have switched off. Later pages stop
                            // the footer spinner and append their rows.
                            if (PAGE_SIZE == 1) {
                                adapter.setNewData(orders);
                                swipeLayout.setRefreshing(false);
                                adapter.setEnableLoadMore(true);
                            } else {
                                adapter.loadMoreComplete();
                                adapter.addData(orders);
                            }
                            // For example, a page of 10 rows lets the next scroll to the end fetch
                            // the following page, while a page of 7 rows makes onLoadMoreRequested
                            // end loading.
                            mCurrentCounter = response.body().list.size();

                            // Reached only on success, so a failed request, or an exception thrown
                            // above, leaves the next call asking for the same page again.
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
    public void onRefresh() {
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while the end-of-list check runs. It is re-enabled at the
        // end of the posted runnable, which is right after any fetch is scheduled rather than
        // after that fetch returns.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A last page with fewer than 10 rows means there are no more pages.
                    // loadMoreEnd(true) stops load-more and hides the end footer.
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
                    // If the check throws, the footer shows its load-failed state.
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
    public void refreshList(List<SysUserModel> list) {

    }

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
