/*
 * Shows the signed-in user's orders as a paged list that supports pull-to-refresh and load-more,
 * fetched with status -1. getDatas posts the current page number. refreshUi then either replaces
 * the list (page 1) or appends to it, and advances the page. Every list request shares the
 * fragment as its tag, and each callback checks the page it was started with, so late responses
 * are dropped. Row taps open a meeting or venue screen based on the order's object type. The pay,
 * cancel and delete buttons either start those screens or call the order endpoints, and then
 * reload page 1 where needed.
 */
package com.telvalor.activity.fragment.order;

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

import com.dallavex.bean.EventCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.umeeting.MeetingDetailedActivity;
import com.telvalor.adapter.OrderAdapter;
import com.telvalor.base.BaseEventBusFragment;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinServiceOrder;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.ground.GroundInfoActivity;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

/**
 * 已完成
 */
public class CompleteOrderFragment extends BaseEventBusFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Built once in initAdapter from the empty list below; later pages reach it through setNewData
     * and addData.
     */
    private OrderAdapter adapter;
    private List<UinServiceOrder> list;
    public int status;

    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    /**
     * Holds the next page number to request, not a size: it is set to 1 before a refresh and goes
     * up by one after each page is applied.
     */
    private int PAGE_SIZE = 1;
    /**
     * Delay in milliseconds before the refresh and load-more requests run.
     */
    private int delayMillis = 500;
    /**
     * Number of orders in the last applied page; onLoadMoreRequested reads it to decide whether
     * another page may exist.
     */
    private int mCurrentCounter = 0;

    /**
     * The arguments bundle is empty; the fragment needs no parameters.
     */
    public static CompleteOrderFragment newInstance() {

        Bundle bundle = new Bundle();
        CompleteOrderFragment fragment = new CompleteOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * initAdapter has to run before getDatas, because the response callbacks use adapter and
     * swipeLayout to show page 1.
     */
    @Override
    public void initView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());

        lv.setLayoutManager(linearLayoutManager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        list = new ArrayList<>();
        initAdapter();

        PAGE_SIZE = 1;
        getDatas();

    }

    @Override
    public void initPresenter() {
        // Only resets the page counter to 1 here.
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {


            }
        }, delayMillis);

    }

    /**
     * Requests page PAGE_SIZE for the current user. A matching response goes to refreshUi; a
     * failure either stops the refresh spinner or fails the load-more footer.
     */
    private void getDatas() {
        SysUserModel user = LoginInformation.getInstance().getUser();
        // Dropping every request tagged with this fragment means only the newest list call can
        // deliver a response.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        // The page is captured when the request starts, so each callback can tell whether the
        // fragment has moved to another page since.
        final int page = PAGE_SIZE;
        OkGo.<LzyResponse<UinServiceOrder>>post(MyURL.kBaseURL + "order/getOrderListForMoblie.do")
                .params("page", PAGE_SIZE + "")
                .params("userId", user.getId())
                .params("status", -1)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<UinServiceOrder>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinServiceOrder>> response) {
                        // Example: page 3 is in flight and the user pulls to refresh, so PAGE_SIZE
                        // becomes 1; the late page-3 response sees 3 != 1 and is dropped.
                        if (page != PAGE_SIZE) {
                            return;
                        }

                        List<UinServiceOrder> list = response.body().list;
                        refreshUi(list);
                    }

                    @Override
                    public void onError(Response<LzyResponse<UinServiceOrder>> response) {
                        super.onError(response);
                        // A stale failure is ignored for the same reason; a current one either
                        // clears the pull spinner (page 1) or marks the load-more footer as
                        // failed.
                        if (page != PAGE_SIZE) {
                            return;
                        }
                        if (page == 1) {
                            swipeLayout.setRefreshing(false);
                        } else {
                            adapter.loadMoreFail();
                        }
                    }


                });
    }

    //下拉刷新
    @Override
    public void onRefresh() {
        // The reset happens at once, before the delay, so any response for an older page that
        // arrives meanwhile fails the page check in getDatas.
        PAGE_SIZE = 1;

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //获取数据
                getDatas();
            }
        }, delayMillis);
    }

    //上拉加载
    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is turned off while the load-more decision runs, so a refresh cannot
        // reset the page in the middle of it.
        swipeLayout.setEnabled(false);

        lv.post(new Runnable() {
            @Override
            public void run() {
                // Example: if the last page held 7 orders, loading ends with the footer hidden; if
                // it held 10, the next page is requested after delayMillis.
                try {
                    //上一页不足10条，数据已全部加载
                    if (mCurrentCounter < 10) {
                        adapter.loadMoreEnd(true);
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getDatas(); //执行网络请求
                            }
                        }, delayMillis);
                    }
                } catch (Exception e) {
                    adapter.loadMoreFail();
                }
                // Refresh is turned back on right away, before the delayed request has even been
                // sent.
                swipeLayout.setEnabled(true);
            }
        });
    }

    /**
     * Page 1 replaces all rows, stops the spinner and turns load-more back on; any later page
     * closes the footer and appends. Exceptions are swallowed, and because PAGE_SIZE++ runs last,
     * a failure before it leaves the page number unchanged.
     */
    private void refreshUi(List<UinServiceOrder> newList) {

        try {


            if (PAGE_SIZE == 1) {
                adapter.setNewData(newList);
                swipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreComplete();
                adapter.addData(newList);
            }

            // Feeds the fewer-than-10 check in onLoadMoreRequested.
            mCurrentCounter = newList.size();
            PAGE_SIZE++;

        } catch (Exception e) {
        }

    }

    private void initAdapter() {
        adapter = new OrderAdapter(list);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        // Binding load-more to lv lets the adapter call onLoadMoreRequested when the list is
        // scrolled to its end.
        adapter.setOnLoadMoreListener(this, lv);

        //初始化EmptyView
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);        //解决RecyclerView加载刷新时如果没有数据显示emptyView
        // The empty view is inflated with lv's parent only to get layout params and is not
        // attached; the adapter shows it when it has no rows.
        adapter.setEmptyView(emptyView);

        ///给RecyclerView添加点击事件
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                UinServiceOrder order = (UinServiceOrder) adapter.getItem(position);
                // Type "1" opens the meeting detail, and type "3" opens the venue screen for
                // result code 9002; "0", "2" and any other value do nothing.
                switch (order.getObjectType()) {
                    case "0":

                        break;
                    case "1":
                        Intent in2 = new Intent(getContext(), MeetingDetailedActivity.class);
                        in2.putExtra("meetid", Sys.isCheckNull("" + order.getObjectId()));
                        getContext().startActivity(in2);
                        break;
                    case "2":

                        break;
                    case "3"://场地
                        Intent intent = new Intent(getContext(), GroundInfoActivity.class);
                        intent.putExtra("id", "" + order.getObjectId());
                        startActivityForResult(intent, 9002);
                        break;
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                UinServiceOrder order = (UinServiceOrder) adapter.getItem(position);
                // Routes the row's pay, cancel and delete buttons by view id.
                switch (view.getId()) {
                    case R.id.tv_pay:
                        pay(order);
                        break;
                    case R.id.tv_cancel:
                        cancelOrder(order.getId());
                        break;
                    case R.id.tv_delete:
                        // The row is removed locally before the server call, so it disappears at
                        // once whatever the server answers.
                        adapter.remove(position);
                        delete(order.getId());
                        break;
                }
            }
        });


    }

    /**
     * Like a row tap, but it also passes orderNo and orderId, each run through Sys.isCheckNull.
     */
    private void pay(UinServiceOrder order) {
        switch (order.getObjectType()) {
            case "0":

                break;
            case "1":
                Intent in2 = new Intent(getContext(), MeetingDetailedActivity.class);
                in2.putExtra("meetid", Sys.isCheckNull("" + order.getObjectId()));
                in2.putExtra("orderNo", Sys.isCheckNull("" + order.getOrderNo()));
                in2.putExtra("orderId", Sys.isCheckNull("" + order.getId()));
                getContext().startActivity(in2);
                break;
            case "2":

                break;
            case "3"://场地
                Intent intent = new Intent(getContext(), GroundInfoActivity.class);
                intent.putExtra("id", "" + order.getObjectId());
                intent.putExtra("orderNo", Sys.isCheckNull("" + order.getOrderNo()));
                intent.putExtra("orderId", Sys.isCheckNull("" + order.getId()));
                startActivityForResult(intent, 9002);
                break;
        }
    }

    /**
     * Tagged by order id, so a second tap on the same order cancels the earlier request and leaves
     * only the latest one.
     */
    private void cancelOrder(String id) {
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), id);
        OkGo.<LzyResponse<UinServiceOrder>>post(MyURL.kBaseURL + "order/cancelOrder.do")
                .params("id", id)
                .tag(id)
                .execute(new JsonCallback<LzyResponse<UinServiceOrder>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinServiceOrder>> response) {

                        // The first page is reloaded so the list reflects the cancellation.
                        adapter.notifyDataSetChanged();
                        PAGE_SIZE = 1;
                        getDatas();
                        MyUtil.showToast("取消成功");
                    }
                });
    }

    /**
     * Only the server call is made here; the row was already removed by the click handler.
     */
    private void delete(String id) {
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), id);
        OkGo.<LzyResponse<UinServiceOrder>>post(MyURL.kBaseURL + "order/deleteMyOrder.do")
                .params("id", id)
                .tag(id)
                .execute(new JsonCallback<LzyResponse<UinServiceOrder>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinServiceOrder>> response) {

                        // Shows the toast; the row was removed before the call.
                        adapter.notifyDataSetChanged();
                        MyUtil.showToast("删除成功");
                    }

                    @Override
                    public void onError(Response<LzyResponse<UinServiceOrder>> response) {
                        super.onError(response);
                        // Reloads the first page so the row shows again while the order still exists.
                        PAGE_SIZE = 1;
                        getDatas();
                    }
                });
    }

    @Override
    public int getLayoutRes() {
        // The same layout resource is used by PayOrderFragment.
        return R.layout.fragment_order;
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
