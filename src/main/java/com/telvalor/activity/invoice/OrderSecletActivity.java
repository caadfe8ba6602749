/*
 * Shows a paged, pull-to-refresh list of the signed-in user's orders with status 1, fetched from
 * the server, and lets the user act on or pick one. getDatas posts the request for the page held
 * in PAGE_SIZE, and refreshUi either replaces the list (page 1) or appends to it, then advances
 * the page. PAGE_SIZE and mCurrentCounter are shared between the refresh, load-more and response
 * paths. Tapping a row's invoice button posts the chosen order on the EventBus and closes the
 * screen; other row buttons pay, cancel or delete.
 */
package com.telvalor.activity.invoice;

import android.content.Intent;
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
import com.telvalor.base.BaseEventBusActivity;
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

import org.greenrobot.eventbus.EventBus;

public class OrderSecletActivity extends BaseEventBusActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.lv)
    RecyclerView lv;
    /**
     * Backing list handed to the adapter; it starts empty, and later pages replace or extend the
     * adapter's data.
     */
    private List<UinServiceOrder> list;

    /**
     * Despite the name, this holds the number of the next page to request. It is reset to 1 on
     * refresh and incremented after each handled response.
     */
    private int PAGE_SIZE = 1;

    /**
     * Delay in milliseconds applied before the delayed fetches on startup, refresh and load-more.
     */
    private int delayMillis = 500;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private OrderAdapter adapter;
    /**
     * Size of the most recently received page; onLoadMoreRequested compares it against 10 to
     * decide whether more pages exist.
     */
    private int mCurrentCounter = 0;


    public int status;
    @Override
    public boolean isBindEventBusHere() {
        // This screen does not register to receive events, so onEventComming stays empty; it only
        // posts the invoice selection event.
        return false;
    }
    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.fragment_order);
    }

    @Override
    public void initView() {
        setToolbarTitle("选择订单");

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(manager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        list = new ArrayList<>();
        initAdapter();
        PAGE_SIZE = 1;
        // Immediate first fetch; initPresenter schedules another one 500 ms later, and the
        // cancelTag in getDatas drops whichever request is still pending.
        getDatas();
    }

    @Override
    public void initPresenter() {
        PAGE_SIZE = 1;
        // Posting on a new Handler runs the fetch on the thread that calls initPresenter after
        // delayMillis, resetting to page 1 first.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);

    }

    private void getDatas() {
        SysUserModel user = LoginInformation.getInstance().getUser();
        //   选择订单整理
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(),this);
        // The cancelTag just above drops any list request still tagged with this activity, so a
        // newer fetch supersedes an older one. The status parameter is fixed at 1.
        OkGo.<LzyResponse<UinServiceOrder>>post(MyURL.kBaseURL + "order/getOrderListForMoblie.do")
                .params("page", PAGE_SIZE + "")
                .params("userId", user.getId())
                .params("status", 1)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<UinServiceOrder>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinServiceOrder>> response) {
                        // The page's orders come from the body's list field and go straight to
                        // refreshUi, which also decides between replacing and appending.
                        List<UinServiceOrder> list = response.body().list;
                        refreshUi(list);
                    }
                });


    }


    @Override
    public void onRefresh() {
        //下拉刷新
        PAGE_SIZE = 1;
        // Pending list requests are cancelled at once, and the page-1 fetch follows after
        // delayMillis.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(),this);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is switched off while the load-more decision runs, so a refresh cannot
        // reset PAGE_SIZE mid-decision.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A short last page means the server has no more data. For example, a page of
                    // 7 orders sets mCurrentCounter to 7, and the footer is hidden. A page of 10
                    // instead schedules a fetch of the next page.
                    if (mCurrentCounter < 10) {

                        adapter.loadMoreEnd(true);//true is gone,false is visible

                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getDatas();
                            }
                        }, delayMillis);
                    }
                } catch (Exception e) {

                    // Any exception while deciding shows the adapter's load-failed footer instead.
                    adapter.loadMoreFail();

                }
                // Re-enabled as soon as the decision is made, before the delayed fetch has run.
                swipeLayout.setEnabled(true);
            }
        });


    }

    /**
     * 刷新界面
     *
     * @param data
     */
    private void refreshUi(List<UinServiceOrder> data) {
        try {
            // Page 1 replaces the whole list and stops the refresh spinner. Later pages first
            // clear the load-more footer's loading state and then append.
            if (PAGE_SIZE == 1) {
                adapter.setNewData(data);
                swipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);    //true是打开上拉加载功能

            } else {
                adapter.loadMoreComplete();
                adapter.addData(data);
            }
            // If data.size() throws, the catch below swallows it and PAGE_SIZE is not incremented,
            // so the same page is requested again.
            mCurrentCounter = data.size();

            // After page 1 arrives this becomes 2, so the next load-more asks for page 2.
            PAGE_SIZE++;

        } catch (Exception e) {
        }
    }


    /**
     * 适配器
     */
    private void initAdapter() {
        adapter = new OrderAdapter(list);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        // Scrolling to the end of lv triggers onLoadMoreRequested on this activity.
        adapter.setOnLoadMoreListener(this, lv);
        //空的视图
        View view = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        // The empty view is inflated with lv's parent only for layout parameters; it is not
        // attached there, and the adapter shows it when the data is empty.
        adapter.setEmptyView(view);

        // 设置OnItemClickListener 监听器
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                UinServiceOrder item = (UinServiceOrder) adapter.getItem(position);
                // Type "1" opens the meeting detail and type "3" opens the venue page; every other
                // type does nothing.
                switch (item.getObjectType()) {
                    case "1":
                        //  会议
                        Intent intent = new Intent(getContext(), MeetingDetailedActivity.class);
                        intent.putExtra("meetid", Sys.isCheckNull(item.getObjectId() + ""));
                        getContext().startActivity(intent);
                        break;

                    case "2":

                        break;
                    case "3":
                        //  场地
                        Intent intent2 = new Intent(getContext(), GroundInfoActivity.class);
                        intent2.putExtra("id", item.getObjectId() + "");
                        // The venue page is started for a result with request code 9002.
                        startActivityForResult(intent2, 9002);


                        break;
                    case "0":

                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                UinServiceOrder item = (UinServiceOrder) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_pay:
                        pay(item);
                        break;
                    case R.id.tv_cancel:
                        cancelOrder(item.getId());
                        break;

                    case R.id.tv_delete:
                        // The row is removed from the adapter before the server delete is sent, so
                        // it disappears even if the request later fails.
                        adapter.remove(position);
                        delete(item.getId());
                        //  删除订单
                        break;
                    case R.id.tv_invoice:
                        //  申请发票
                        EventBus.getDefault().post(new EventCenter<UinServiceOrder>(EventCenter.INVOICE_ORDER_SELECT, item));
                        // The selected order is posted first, then this screen closes, so a
                        // subscriber receives the order after the user leaves.
                        finish();
                        break;
                }
            }
        });

    }


    /**
     * 支付
     *
     * @param item
     */
    private void pay(UinServiceOrder item) {
        // Paying reuses the row-click navigation by object type. For type "3", the object id is
        // passed as-is rather than as a string.
        switch (item.getObjectType()) {
            case "1":
                //  会议
                Intent intent = new Intent(getContext(), MeetingDetailedActivity.class);
                intent.putExtra("meetid", Sys.isCheckNull(item.getObjectId() + ""));
                getContext().startActivity(intent);
                break;

            case "2":

                break;
            case "3":
                //  场地
                Intent intent2 = new Intent(getContext(), GroundInfoActivity.class);
                intent2.putExtra("id", item.getObjectId());
                startActivityForResult(intent2, 9002);


                break;
            case "0":

                break;
            default:
                break;
        }

    }

    private void cancelOrder(String id) {
        // This cancels pending list fetches tagged with this activity, while the cancel request
        // itself is tagged with the order id.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(),this);
        OkGo.<LzyResponse<UinServiceOrder>>post(MyURL.kBaseURL + "order/cancelOrder.do")
                .params("id", id)
                .tag(id)
                .execute(new JsonCallback<LzyResponse<UinServiceOrder>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinServiceOrder>> response) {
                        // On success the rows are redrawn from the adapter's current data and a
                        // confirmation toast appears.
                        adapter.notifyDataSetChanged();
                        MyUtil.showToast("取消成功");
                    }
                });
    }

    /**
     * 删除订单
     *
     * @param id
     */
    private void delete(String id) {
        // As in cancelOrder, pending list fetches are cancelled, and this request is tagged with
        // the order id.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(),this);
        OkGo.<LzyResponse<UinServiceOrder>>post(MyURL.kBaseURL + "order/deleteMyOrder.do")
                .params("id", id)
                .tag(id)
                .execute(new JsonCallback<LzyResponse<UinServiceOrder>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinServiceOrder>> response) {
                        adapter.notifyDataSetChanged();
                        MyUtil.showToast("删除成功");
                    }
                });
    }

}
