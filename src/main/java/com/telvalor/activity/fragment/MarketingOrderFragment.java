/*
 * Shows a paged, pull-to-refresh list of UinServiceOrder entries loaded from hp/orderList.do.
 * PAGE_SIZE holds the next page number to request, not a size. getDatas posts that number.
 * refreshUi then either replaces the list (page 1) or appends to it, and advances the number.
 * mCurrentCounter keeps the size of the last batch so onLoadMoreRequested can tell when to stop.
 * The first load, pull-to-refresh and any of three subscribed broadcasts all reset the page to 1
 * before fetching. Tapping an order's detail button or title opens MarketingOrderDetailActivity
 * with that order, and the selectTv label opens a three-entry popup menu.
 */
package com.telvalor.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.marketing.MarketingOrderDetailActivity;
import com.telvalor.activity.view.popup.MatterMenuPopup;
import com.telvalor.adapter.GroupAdapter;
import com.telvalor.adapter.MarketingOrderAdapter;
import com.telvalor.base.BaseUinFragment;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinServiceOrder;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.http.MyURL;

import java.util.ArrayList;
import java.util.List;

/***
 * 营销订单，分成，营销智师接的单
 */
public class MarketingOrderFragment extends BaseUinFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.selectTv)
    TextView selectTv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.main_frame)
    FrameLayout mainFrame;
    private TextView tvtitle;
    @BindView(R.id.query)
    TextInputEditText query;
    @BindView(R.id.search_bar)
    LinearLayout searchBar;

    /**
     * Created on the first showWindow call and reused afterwards, together with view, lv_group and
     * groups.
     */
    private PopupWindow popupWindow;

    private MarketingOrderAdapter adapter;
    private View top_title;
    private ListView lv_group;
    private List<String> groups;
    private ArrayList<UinServiceOrder> orders;
    private View view;

    /**
     * 列表的加载更多
     */
    private int PAGE_SIZE = 1;
    /**
     * Delay in milliseconds before the initial, refresh and load-more fetches are sent.
     */
    private int delayMillis = 500;
    /**
     * Size of the most recent page response; onLoadMoreRequested treats fewer than 10 as the last
     * page.
     */
    private int mCurrentCounter = 0;
    private MatterMenuPopup mMenuPopup;

    public static MarketingOrderFragment newInstance() {
        Bundle bundle = new Bundle();
        MarketingOrderFragment fragment = new MarketingOrderFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_matter_g_list;
    }

    /**
     * orders is created before initAdapter so the adapter starts on an empty backing list; the
     * filter label starts on the same text as the popup's first entry.
     */
    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        lv.setLayoutManager(manager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        orders = new ArrayList<>();
        initAdapter();

        selectTv.setText("全部");

    }

    /**
     * Registers this fragment as the load-more listener and installs an empty-state view. That
     * view is inflated against the RecyclerView's parent without being attached to it. Child-view
     * clicks are routed here, while plain item clicks do nothing.
     */
    private void initAdapter() {
        adapter = new MarketingOrderAdapter(orders);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, lv);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        adapter.setEmptyView(view);
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // adapter here is the listener parameter, which shadows the field; the cast
                // expects every row to be a UinServiceOrder.
                UinServiceOrder item = (UinServiceOrder) adapter.getItem(position);
                switch (view.getId()) {
                    // The detail button and the title lead to the same screen, with the order
                    // under the "entity" extra, so UinServiceOrder must remain storable in an
                    // Intent.
                    case R.id.tv_orderDetail:
                        Intent intent = new Intent(getActivity(), MarketingOrderDetailActivity.class);
                        intent.putExtra("entity", item);
                        startActivity(intent);
                        break;
                    case R.id.titleStv:
                        intent = new Intent(getActivity(), MarketingOrderDetailActivity.class);
                        intent.putExtra("entity", item);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    /**
     * Starts from page 1 and fetches after delayMillis (500 ms) instead of at once; it also
     * subscribes to the three actions that handleReceiver reacts to.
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
        registerReceiver(new String[]{BroadCastContact.MATTER_ACTION, "com.telvalor.goal_action", BroadCastContact.EXAMINE_ACTION});
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // Any of the three subscribed actions restarts from page 1 with no delay, so the list is
        // rebuilt rather than appended to.
        if (BroadCastContact.MATTER_ACTION.equals(intent.getAction()) || "com.telvalor.goal_action".equals(intent.getAction()) || BroadCastContact.EXAMINE_ACTION.equals(intent.getAction())) {

            PAGE_SIZE = 1;
            getDatas();
        }
    }

    private void getDatas() {
        // Cancels requests still tagged with this fragment so that an earlier response cannot
        // reach refreshUi after this one and be applied with the wrong page number.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        // PAGE_SIZE is sent as the page number; the response's list field carries that page's
        // orders.
        PostRequest<LzyResponse<UinServiceOrder>> request = OkGo.<LzyResponse<UinServiceOrder>>post(MyURL.kBaseURL + "hp/orderList.do")
                .params("page", PAGE_SIZE + "");
        request.tag(this).execute(new JsonCallback<LzyResponse<UinServiceOrder>>() {
            @Override
            public void onSuccess(Response<LzyResponse<UinServiceOrder>> response) {

                List<UinServiceOrder> list = response.body().list;
                refreshUi(list);
            }
        });
    }

    private void refreshUi(List<UinServiceOrder> list) {

        try {
            // Page 1 replaces the data, stops the refresh spinner and re-enables load-more, which
            // an earlier loadMoreEnd turns off. Later pages close the load-more footer and append.
            if (PAGE_SIZE == 1) {
                adapter.setNewData(list);
                swipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreComplete();
                adapter.addData(list);
            }
            // Example: page 1 returns 10 items, so mCurrentCounter is 10 and PAGE_SIZE becomes 2;
            // a later page of 4 items sets it to 4, and the next load-more ends the list. If
            // anything above throws, the catch drops it and PAGE_SIZE is not advanced.
            mCurrentCounter = list.size();
            PAGE_SIZE++;
        } catch (Exception e) {

        }
    }

    @OnClick({R.id.selectTv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.selectTv:
                showWindow(view);
            default:
                break;
        }
    }


    /**
     * Builds the popup once and reuses it. Each call re-applies the focus, outside-touch and
     * background settings, drops the popup below the tapped view and sets the row listener again.
     */
    private void showWindow(View view) {
        // 加载弹窗布局
        if (popupWindow == null) {
            this.view = View.inflate(getContext(), R.layout.layout_popupwindow, null);

            lv_group = (ListView) this.view.findViewById(R.id.lvGroup);

            // 加载数据
            groups = new ArrayList<String>();
            groups.add("全部");
            groups.add("已分成");
            groups.add("待分成");

            GroupAdapter adapter = new GroupAdapter(getContext(), groups);
            lv_group.setAdapter(adapter);

            // 创建一个PopuWidow对象
            popupWindow = new PopupWindow(this.view, 200, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // 使其聚集
        popupWindow.setFocusable(true);
        // 设置允许在外点击消失
        popupWindow.setOutsideTouchable(true);
        // 这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        popupWindow.showAsDropDown(view);
        lv_group.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen label is shown in a toast; selectTv and the request parameters are
                // not changed here.
                Toast.makeText(getContext(), groups.get(position), Toast.LENGTH_LONG).show();

                // 如果点击了，那么PopupWindow就会关闭
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
    }


    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Resets to page 1 so refreshUi replaces the list instead of appending; the fetch waits
        // delayMillis.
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
        // Pull-to-refresh is disabled while load-more decides, so a refresh cannot reset the page
        // at the same moment. It is re-enabled at the end of the posted runnable, before the
        // delayed fetch actually runs.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A last batch under 10 items means no further page, so load-more ends instead
                    // of requesting another; otherwise the next page is fetched after delayMillis.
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
                    // On an exception the footer switches to its load-more failure state.
                    adapter.loadMoreFail();
                }
                swipeLayout.setEnabled(true);
            }
        });
    }
}
