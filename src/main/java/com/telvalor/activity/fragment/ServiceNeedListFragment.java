/*
 * Shows the logged-in user's service orders as a paged RecyclerView list, with pull-to-refresh and
 * load-more. initView builds the list and adapter. initPresenter schedules the first fetch 500 ms
 * later and registers for three broadcast actions that reload from page 1. getDatas posts the page
 * number and user id, and refreshUi either replaces or appends the returned page and advances the
 * page number. onLoadMoreRequested stops paging once a page comes back with fewer than 10 items.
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
import com.telvalor.activity.marketing.MarketingOrderDetailActivity;
import com.telvalor.activity.view.popup.MatterMenuPopup;
import com.telvalor.adapter.GroupAdapter;
import com.telvalor.adapter.SaleOrderAdapter;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinServiceOrder;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own refresh and load-more listener, so both gestures end in getDatas with a
 * different PAGE_SIZE.
 */
public class ServiceNeedListFragment extends com.telvalor.activity.main.base.BaseFragment implements  BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.main_frame)
    FrameLayout mainFrame;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;

    private TextView tvtitle;
    private View top_title;

    @BindView(R.id.selectTv)
    TextView selectTv;
    @BindView(com.necer.ncalendar.R.id.query)
    TextInputEditText query;
    @BindView(qiu.niorgai.R.id.search_bar)
    LinearLayout searchBar;
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private View view;
    private PopupWindow popupWindow;
    private MatterMenuPopup mMenuPopup;

    private ArrayList<UinServiceOrder> orders;
    private ListView lv_group;
    private List<String> groups;
    private SaleOrderAdapter adapter;

    /**
     * Holds the page number to request next. It starts at 1, is reset to 1 on refresh or on a
     * broadcast, and goes up by one after each page that refreshUi accepts.
     */
    private int PAGE_SIZE = 1;
    /**
     * Delay in milliseconds before the first fetch, each pull-to-refresh fetch and each load-more
     * fetch.
     */
    private int delayMillis = 500;
    /**
     * Item count of the most recently loaded page; onLoadMoreRequested reads it to decide whether
     * another page may exist.
     */
    private int mCurrentCounter = 0;

    /**
     * Builds the fragment with an empty argument bundle; the shown code reads no arguments.
     */
    public static ServiceNeedListFragment newInstance() {
        Bundle args = new Bundle();
        ServiceNeedListFragment fragment = new ServiceNeedListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_matter_g_list;
    }

    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        lv.setLayoutManager(manager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);

        // The list must exist before initAdapter, because the adapter is constructed around it.
        orders = new ArrayList<>();
        initAdapter();

        selectTv.setText("全部");
    }

    private void initAdapter() {
        adapter = new SaleOrderAdapter(orders);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        // Passing lv attaches the load-more footer to this RecyclerView, so scrolling to its end
        // calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, lv);
        // Inflated against lv's parent with attachToRoot false so it gets fitting layout params;
        // the adapter shows it only while its data is empty.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        adapter.setEmptyView(view);
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                super.onItemChildClick(adapter, view, position);
                // Both handled child ids open the same detail screen, with the tapped order passed
                // as the "entity" extra. Any other child id does nothing.
                final UinServiceOrder matter = (UinServiceOrder) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_orderDetail:
                        Intent intent = new Intent(getActivity(), MarketingOrderDetailActivity.class);
                        intent.putExtra("entity", matter);
                        startActivity(intent);
                        break;
                    case R.id.titleStv:
                        Intent intent1 = new Intent(getActivity(), MarketingOrderDetailActivity.class);
                        intent1.putExtra("entity", matter);
                        startActivity(intent1);
                        break;
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @Override
    public void initPresenter() {
        // Starts again from page 1. The fetch runs 500 ms later through a Handler on the calling
        // thread, and its response needs the adapter and swipeLayout set up in initView.
        PAGE_SIZE=1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
        // Any of these three actions makes handleReceiver reload the list from page 1.
        registerReceiver(new String[]{BroadCastContact.MATTER_ACTION, "com.telvalor.goal_action", BroadCastContact.EXAMINE_ACTION});
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // Repeats the registered action list, so any other action reaching this method is ignored
        // here.
        if (BroadCastContact.MATTER_ACTION.equals(intent.getAction()) || "com.telvalor.goal_action".equals(intent.getAction()) || BroadCastContact.EXAMINE_ACTION.equals(intent.getAction())) {
            PAGE_SIZE=1;
            getDatas();
        }
    }

    private void getDatas() {
        // Cancels every request tagged with this fragment first, so only the newest list request
        // can reach refreshUi. A refresh during a load-more drops the older page.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        // Sends the current PAGE_SIZE as a string "page" parameter along with the user id; the
        // list field of the parsed body goes to refreshUi.
        OkGo.<LzyResponse<UinServiceOrder>>post(MyURL.kBaseURL + "fw/getSaleOrderList.do")
                .params("page",""+PAGE_SIZE)
                .params("userId", LoginInformation.getInstance().getUser().getId())
                .tag(this)
                .execute(new JsonCallback<LzyResponse<UinServiceOrder>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinServiceOrder>> response) {
                        List<UinServiceOrder> list = response.body().list;
                        refreshUi(list);
                    }
                });
    }

    /**
     * For page 1 it replaces the adapter data, stops the spinner and re-enables load-more; for
     * later pages it closes the load-more state and appends. Example: a first load of 10 orders
     * leaves PAGE_SIZE at 2 and mCurrentCounter at 10, so the next load-more asks for page 2.
     */
    private void refreshUi(List<UinServiceOrder> list) {
        try {
            if (PAGE_SIZE == 1) {
                adapter.setNewData(list);
                swipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreComplete();
                adapter.addData(list);
            }
            // If list is null, this call throws at the latest. The catch then stops the spinner,
            // marks load-more failed and shows a failure toast. PAGE_SIZE is not advanced, so the
            // same page is requested again.
            mCurrentCounter = list.size();
            PAGE_SIZE++;
        } catch (Exception e) {
            swipeLayout.setRefreshing(false);
            adapter.loadMoreFail();
            Toast.makeText(getContext(), "加载失败", Toast.LENGTH_SHORT).show();
        }
    }

    @OnClick({R.id.selectTv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.selectTv:
                showWindow(v);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the popup and its three-entry ListView once, on first use, and reuses them on later
     * clicks. Each call shows the popup below the clicked view.
     */
    private void showWindow(View view) {
        if (popupWindow == null) {
            this.view = View.inflate(getContext(), R.layout.layout_popupwindow, null);
            lv_group = (ListView) this.view.findViewById(R.id.lvGroup);

            groups = new ArrayList<>();
            groups.add("全部");
            groups.add("已分成");
            groups.add("待分成");
            GroupAdapter adapter_aa = new GroupAdapter(getContext(), groups);
            lv_group.setAdapter(adapter_aa);

            // The width of 200 is in pixels; the height wraps the list.
            popupWindow = new PopupWindow(this.view, 200, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        //设置popuwindow显示位置
        popupWindow.setFocusable(true);// 加上这个popupwindow中的ListView才可以接收点击事件
        popupWindow.setOutsideTouchable(true);
        // With a background set, the outside-touch flag above lets a tap outside the popup dismiss
        // it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(view);

        //popupwindow里的ListView的item点击事件
        lv_group.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //弹出提示
                Toast.makeText(getContext(), groups.get(position), Toast.LENGTH_LONG).show();
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // After 500 ms it resets to page 1 and reloads; the spinner keeps running until refreshUi
        // or its catch stops it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PAGE_SIZE=1;
                getDatas();
            }
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is turned off while the load-more check runs. It is turned on again at
        // the end of the posted task, which comes before any delayed fetch completes.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A last page with fewer than 10 items counts as the end. For example, 7 items
                    // calls loadMoreEnd(true), while 10 items schedules a request for page
                    // PAGE_SIZE after 500 ms.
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
                    // An exception from the check or from scheduling marks load-more as failed, so
                    // the footer does not stay in the loading state.
                    adapter.loadMoreFail();
                }
                swipeLayout.setEnabled(true);
            }
        });
    }
}
