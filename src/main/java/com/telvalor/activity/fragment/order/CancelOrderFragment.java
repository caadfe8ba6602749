/*
 * Shows the signed-in user's orders, fetched with status 0 and finish "1", as a paged list with
 * pull-to-refresh, with the same row routing and cancel, delete and pay actions as the paid tab.
 * initView builds the adapter and loads page 1. Refresh, load-more, a successful cancel and a
 * failed delete all fetch through getDatas into refreshUi. PAGE_SIZE is the next page to request
 * and mCurrentCounter the size of the last page. Each list request remembers the page it asked
 * for, and its answer is dropped unless PAGE_SIZE still equals that page. A delete removes the row
 * at once and reloads the list only if the server reports an error.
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
 * <p>
 * 已取消
 *
 */
public class CancelOrderFragment extends BaseEventBusFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private List<UinServiceOrder> list;
    private OrderAdapter adapter;
    /**
     * Next page number to send. refreshUi replaces the rows when it is 1, appends otherwise, then
     * adds one.
     */
    private int PAGE_SIZE = 1;
    private int delayMillis = 500;
    /**
     * Row count of the last page handled; a value under 10 ends paging.
     */
    private int mCurrentCounter = 0;
    public int status;

    public static CancelOrderFragment newInstance(){
        Bundle bundle = new Bundle();
        CancelOrderFragment fragment = new CancelOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(layoutManager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        list = new ArrayList<>();
        initAdapter();
        PAGE_SIZE = 1;
        getDatas();
    }

    @Override
    public void initPresenter() {
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {

            }
        }, delayMillis);
    }

    /**
     * 获取我的订单
     */
    private void getDatas(){
        SysUserModel user = LoginInformation.getInstance().getUser();
        // Unlike the paid tab, earlier list requests are not cancelled first, so a refresh and a
        // load-more can both deliver. A response for a page other than the current one is ignored.
        final int page = PAGE_SIZE;
        OkGo.<LzyResponse<UinServiceOrder>>post(MyURL.kBaseURL+"order/getOrderListForMoblie.do")
                .params("page",""+PAGE_SIZE)
                .params("userId",user.getId())
                .params("status",0)
                .params("finish","1")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<UinServiceOrder>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinServiceOrder>> response) {
                        if (page != PAGE_SIZE) {
                            return;
                        }
                        List<UinServiceOrder> list1 = response.body().list;
                        refreshUi(list1);
                    }

                    @Override
                    public void onError(Response<LzyResponse<UinServiceOrder>> response) {
                        super.onError(response);
                        if (page != PAGE_SIZE) {
                            return;
                        }
                        // A failed first page stops the refresh spinner; a failed later page marks
                        // the load-more footer as failed.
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
        // The reset happens at once, before the 500 ms delay. Any answer still in flight for a
        // later page is therefore discarded by the page check in getDatas.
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
        // Swipe refresh is off only while the posted runnable decides whether to page, not during
        // the delayed fetch.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Example: a last page of 10 rows schedules the next page after 500 ms. A last
                    // page of 9 or fewer rows, including 0, ends paging with loadMoreEnd(true).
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
                } catch (Exception ex) {
                    adapter.loadMoreFail();
                }
                swipeLayout.setEnabled(true);
            }
        });
    }

    private void refreshUi(List<UinServiceOrder> newList){
        try{
            // When a first page replaces the rows, load-more is switched back on for the new list.
            if (PAGE_SIZE == 1) {
                adapter.setNewData(newList);
                swipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreComplete();
                adapter.addData(newList);
            }
            mCurrentCounter = newList.size();
            // Advancing here makes a later duplicate answer for the old page number fail the page
            // check in getDatas. Example: after page 2 is applied, PAGE_SIZE is 3, so a second
            // page-2 answer is ignored.
            PAGE_SIZE++;
        }catch (Exception e){
            return;
        }
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        adapter = new OrderAdapter(list);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        // Makes reaching the end of lv call onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, lv);
        //空布局
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        // The adapter shows this view when it holds no rows.
        adapter.setEmptyView(emptyView);
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                UinServiceOrder order = (UinServiceOrder) adapter.getItem(position);
                // Routes by object type. "1" opens the meeting detail screen, "3" opens the venue
                // screen with request code 9002, and "2" or any other value does nothing.
                switch (order.getObjectType()){
                    case "1"://会议
                        Intent intent = new Intent(getContext(), MeetingDetailedActivity.class);
                        intent.putExtra("meetid", Sys.isCheckNull(""+order.getObjectId()));
                        getContext().startActivity(intent);
                        break;
                    case "2":
                        break;
                    case "3"://场地
                        Intent intent3 = new Intent(getContext(), GroundInfoActivity.class);
                        intent3.putExtra("id", ""+order.getObjectId());
                        startActivityForResult(intent3, 9002);
                        break;
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // The order is read before any removal, so its id is still at hand after the row
                // leaves the adapter.
                UinServiceOrder order = (UinServiceOrder) adapter.getItem(position);
                switch (view.getId()){
                    case R.id.tv_cancel://取消订单
                         cancelOrder(order.getId());
                        break;
                    case R.id.tv_delete://删除订单
                        // The row is removed from the adapter before the server answers; a failed
                        // delete reloads the first page.
                        adapter.remove(position);
                        delete(order.getId());
                        break;
                    case R.id.tv_pay://支付
                        pay(order);
                        break;
                }
            }
        });
    }

    /**
     * 支付
     */
    private void pay(UinServiceOrder order) {
        // Payment only navigates. It routes like a row tap, except that the type "3" extra carries
        // getObjectId() as returned rather than in string form.
        switch (order.getObjectType()){
            case "1"://会议
                Intent intent2 = new Intent(getContext(), MeetingDetailedActivity.class);
                intent2.putExtra("meetid", Sys.isCheckNull("" + order.getObjectId()));
                getContext().startActivity(intent2);
                break;
            case "2":
                break;
            case "3"://场地
                Intent intent = new Intent(getContext(), GroundInfoActivity.class);
                intent.putExtra("id", order.getObjectId());
                startActivityForResult(intent, 9002);
                break;
        }
    }

    /**
     * 取消订单
     */
    private void cancelOrder(String id){
        // Cancels any earlier cancel request for this order id, so repeated taps leave only the
        // latest in flight.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(),id);
        OkGo.<LzyResponse<UinServiceOrder>>post(MyURL.kBaseURL+"order/cancelOrder.do")
                .params("id",id)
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
     * 删除我的订单
     */
    private void delete(String id){
        // The order id tag keeps delete requests apart from list requests, which are tagged with
        // the fragment.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(),id);
        OkGo.<LzyResponse<UinServiceOrder>>post(MyURL.kBaseURL+"order/deleteMyOrder.do")
                .params("id",id)
                .tag(id)
                .execute(new JsonCallback<LzyResponse<UinServiceOrder>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinServiceOrder>> response) {
                        // The row was removed before the request, so success only shows a toast.
                        MyUtil.showToast("删除成功");
                    }

                    @Override
                    public void onError(Response<LzyResponse<UinServiceOrder>> response) {
                        super.onError(response);
                        // A failure reloads from page 1, so the removed row comes back if the
                        // server still lists it.
                        PAGE_SIZE = 1;
                        getDatas();
                    }
                });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_order;
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }
}
