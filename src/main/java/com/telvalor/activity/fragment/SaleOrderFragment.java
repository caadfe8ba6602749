/*
 * Shows the logged-in seller's sale orders in a paged list with pull-to-refresh, and reloads from
 * page one on a refresh or on any of three broadcast actions. initView builds the adapter over the
 * orders list, and initPresenter schedules the first fetch and registers the receivers. getDatas
 * posts the page counter and the seller id, then refreshUi_saleInfo either replaces or appends the
 * rows and advances the counter. The refresh, broadcast and load-more paths all share that
 * counter. Tapping an order's detail button or title opens the detail screen with the order
 * attached, and selectTv opens a drop-down of three labels.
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
import android.view.WindowManager;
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

/***
 * 营销管理-订单
 */
public class SaleOrderFragment extends com.telvalor.activity.main.base.BaseFragment
        implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.search_bar)
    LinearLayout searchBar;
    @BindView(R.id.query)
    TextInputEditText query;
    @BindView(R.id.selectTv)
    TextView selectTv;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.main_frame)
    FrameLayout mainFrame;
    /**
     * ListView inside the drop-down popup; it is created on the first showWindow call and reused
     * along with popupWindow.
     */
    private ListView lv_group;

    private MatterMenuPopup mMenuPopup;

    /**
     * Labels for the drop-down, built once with three entries; the popup's item listener reads the
     * tapped label from it by position.
     */
    private List<String> groups;

    private View view;

    private PopupWindow popupWindow;

    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private SaleOrderAdapter adapter;
    /**
     * Despite its name, this is the number of the next page to request. Refresh, broadcasts and
     * initPresenter reset it to 1, and every handled response increments it. For example, after
     * the first response it is 2, so the next load-more asks for page 2.
     */
    private int PAGE_SIZE = 1;


    public static SaleOrderFragment newInstance() {
        Bundle args = new Bundle();
        SaleOrderFragment fragment = new SaleOrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        lv.setLayoutManager(manager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        // Created before initAdapter so the adapter wraps this list from the start.
        orders = new ArrayList<>();

        initAdapter();
        selectTv.setText("全部");

    }


    private  ArrayList<UinServiceOrder> orders;

    private void initAdapter() {

        adapter = new SaleOrderAdapter(orders);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        // Binding load-more to lv makes the adapter call onLoadMoreRequested when the list scrolls
        // to its footer.
        adapter.setOnLoadMoreListener(this, lv);
        // Inflated with the list's parent for layout params but not attached; the adapter shows it
        // while it holds no rows.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        adapter.setEmptyView(view);

        // Only child-view clicks act. The detail button and the title both open the same detail
        // screen with the tapped order as the "entity" extra, and plain row taps do nothing.
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                UinServiceOrder item = (UinServiceOrder) adapter.getItem(position);

                switch (view.getId()) {
                    case R.id.tv_orderDetail:
                        Intent intent = new Intent(getActivity(), MarketingOrderDetailActivity.class);
                        intent.putExtra("entity", item);
                        startActivity(intent);
                        break;
                    case R.id.titleStv:
                        Intent intent1 = new Intent(getActivity(), MarketingOrderDetailActivity.class);
                        intent1.putExtra("entity", item);
                        startActivity(intent1);
                        break;
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

    }


    /**
     * Row count of the most recent response; onLoadMoreRequested treats fewer than 10 as the last
     * page.
     */
    private int mCurrentCounter = 0;

    @Override
    public void initPresenter() {
        // Start from page one so the first response replaces the adapter data.
        PAGE_SIZE = 1;
        // The first fetch waits delayMillis (500 ms) before it runs.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
        // Any of these three actions reaches handleReceiver, which reloads from page one.
        registerReceiver(new String[]{BroadCastContact.MATTER_ACTION, "com.telvalor.goal_action", BroadCastContact.EXAMINE_ACTION});
    }


    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // These are the same three actions registered in initPresenter; other actions only reach
        // the base handler.
        if (BroadCastContact.MATTER_ACTION.equals(intent.getAction())
                || "com.telvalor.goal_action".equals(intent.getAction()) || BroadCastContact.EXAMINE_ACTION.equals(intent.getAction())) {

            PAGE_SIZE = 1;
            getDatas();
        }
    }

    private void getDatas() {
        // Cancels any request still tagged with this fragment, so an older page's response cannot
        // arrive after a newer one and be applied to the wrong page.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        PostRequest request = OkGo.<LzyResponse<UinServiceOrder>>post(MyURL.kBaseURL + "fw/getSaleOrderList.do");

        // The page number is sent as a string and the seller id comes from the logged-in user;
        // tag(this) lets the line above cancel this request.
        request.params("page", PAGE_SIZE + "")
                .params("sellerUserId", LoginInformation.getInstance().getUser().getId())
                .tag(this)
                .execute(new JsonCallback<LzyResponse<UinServiceOrder>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinServiceOrder>> response) {
                        // Only the list field of the response body is used.
                        List<UinServiceOrder> data2 = response.body().list;
                        refreshUi_saleInfo(data2);
                    }
                });
    }
    /**
     * Applies one page to the adapter. The branch checks PAGE_SIZE when the response arrives: a
     * response for page 1 replaces the rows, and any later page appends them.
     */
    private void refreshUi_saleInfo(List<UinServiceOrder> data1) {
        try {
            if (PAGE_SIZE == 1) {
                // Replacing the data also stops the swipe spinner and re-arms load-more, which
                // loadMoreEnd may have switched off at the end of an earlier list.
                adapter.setNewData(data1);
                swipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            } else {
                // Clears the adapter's loading footer before appending the new rows.
                adapter.loadMoreComplete();
                adapter.addData(data1);
            }

            // If page 1 returns 10 rows, mCurrentCounter becomes 10 and PAGE_SIZE becomes 2, so
            // the next load-more fetches page 2; a page of 7 rows ends loading instead. A null
            // list throws at size(), and the catch leaves both values unchanged.
            mCurrentCounter = data1.size();
            PAGE_SIZE++;
        } catch (Exception e) {
        }


    }


    @OnClick({ R.id.selectTv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.selectTv:
                showWindow(view);
                break;
        }
    }

    /**
     * popupWindow显示
     *
     * @param view
     */
    private void showWindow(View view) {

        // The popup and its list are built on the first tap only; later taps show the same window
        // again.
        if (popupWindow == null) {
            this.view = View.inflate(getContext(), R.layout.layout_popupwindow, null);
            //	获取lv_group
            lv_group = (ListView) this.view.findViewById(R.id.lvGroup);
            //	    获取数据
            groups = new ArrayList<>();
            groups.add("全部");
            groups.add("已分成");
            groups.add("待分成");
            //	给lv添加数据
            GroupAdapter adapter = new GroupAdapter(getContext(), groups);
            lv_group.setAdapter(adapter);
            //	实例化popupwindow
            popupWindow = new PopupWindow(this.view, 200,  WindowManager.LayoutParams.WRAP_CONTENT);
        }
        //	 1.设置popupwindow获取焦点
        popupWindow.setFocusable(true);
        // 2.点击部分不是popupwindow，popupwindow消失
        popupWindow.setOutsideTouchable(true);
        //设置背景，是点击外部区域popupwindow消失，返回键才有效果的
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // Anchored below the tapped selectTv.
        popupWindow.showAsDropDown(view);

        // The listener is set again on each show; picking an entry toasts its label and closes the
        // popup.
        lv_group.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Toast.makeText(getContext(), groups.get(position), Toast.LENGTH_LONG).show();
                if (popupWindow != null) {
                    //让popupwindow消失
                    popupWindow.dismiss();
                }
            }
        });
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_matter_g_list;
    }

    /**
     * Delay in milliseconds before the initial, refresh and load-more fetches.
     */
    private int delayMillis = 500;

    @Override
    public void onRefresh() {
        // Reset before the delay so the response replaces the list whenever it arrives.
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
        // Pull-to-refresh is disabled while the check below runs and is re-enabled right after it,
        // before any delayed fetch completes.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A last page shorter than 10 rows means there is no more data, so loading
                    // ends with the footer hidden; otherwise page PAGE_SIZE is fetched after the
                    // delay.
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
                    // Reached only if the check above throws; it marks the load as failed.
                    adapter.loadMoreFail();
                }
                swipeLayout.setEnabled(true);
            }
        });
    }

}
