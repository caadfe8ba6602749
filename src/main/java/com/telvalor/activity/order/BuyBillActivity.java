/*
 * Shows a paged list of orders, buyer or seller side chosen by the "type" extra, filtered by a
 * status picked from a popup menu. getDatas posts the page number, type, company and status.
 * refreshUi replaces the list for page 1 and appends for later pages, then advances the page.
 * Initial load, pull-to-refresh and a filter change all reset to page 1 and fetch after a 500 ms
 * delay. Load-more fetches only when the last page held at least 10 orders. Tapping a child view
 * of a row opens the order's detail, or BuyActivity for paying.
 */
package com.telvalor.activity.order;

import android.content.Intent;
import android.os.Handler;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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
import com.telvalor.activity.marketing.MarketingOrderDetailActivity;
import com.telvalor.activity.view.popup.BuyBillMenuPopup;
import com.telvalor.adapter.BuyBillAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinServiceOrder;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;

import java.util.ArrayList;
import java.util.List;

/**
 * 买单/卖单列表
 */
public class BuyBillActivity extends BaseAppCompatActivity implements
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.query)
    TextInputEditText query;
    @BindView(R.id.search_bar)
    LinearLayout searchBar;
    @BindView(R.id.selectTv)
    TextView selectTv;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.main_frame)
    FrameLayout mainFrame;

    private BuyBillMenuPopup mMenuPopup;


    private ArrayList<UinServiceOrder> orders;
    private BuyBillAdapter adapter;
    /**
     * Holds the next page number to request, not a size. It starts at 1, is reset to 1 on every
     * reload and grows by one after each response handled in refreshUi.
     */
    private int PAGE_SIZE = 1;
    /**
     * Delay, in milliseconds, before every fetch.
     */
    private int delayMillis = 500;
    /**
     * Number of orders in the last page received; below 10 means no more pages.
     */
    private int mCurrentCounter = 0;
    /**
     * Sent as the request's type, passed to the adapter, and "seller" picks the sell-side title.
     */
    private String type;


    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_buy_bill);
    }

    @Override
    public void initView() {
        type = getIntent().getStringExtra("type");
        // Any other value, null included, gets the buy-side title.
        if("seller".equals(type)){
            setToolbarTitle("卖单");
        } else {
            setToolbarTitle("买单");
        }
        LinearLayoutManager manager = new LinearLayoutManager(this);
        lv.setLayoutManager(manager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        // The list must exist before initAdapter, which wraps it.
        orders = new ArrayList<>();
        initAdapter();

        selectTv.setText("全部");
        mMenuPopup = new BuyBillMenuPopup(this);
        mMenuPopup.setOnListPopupItemClickListener(new BuyBillMenuPopup.OnListPopupItemClickListener() {
            @Override
            public void onItemClick(String text) {
                selectTv.setText(text);
                mMenuPopup.dismiss();
                PAGE_SIZE = 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page is reset again when the delayed fetch runs, so a response that
                        // advanced it during the delay is not used.
                        PAGE_SIZE = 1;
                        getDatas();
                    }
                },delayMillis);
            }
        });




    }


    @OnClick(R.id.selectTv)
    public void onClick() {
        mMenuPopup.showPopupWindow(selectTv);
    }

    private void initAdapter() {
        // type is read before this call, so the adapter gets the value from the intent.
        adapter = new BuyBillAdapter(orders,type);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, lv);
        //无数据视图
        View view = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        adapter.setEmptyView(view);

        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {



            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                final UinServiceOrder entity = (UinServiceOrder) adapter.getItem(position);
                switch (view.getId()){

                    // This case has no break and falls into titleStv, so both views open the
                    // detail screen.
                    case R.id.tv_orderDetail:

                    case R.id.titleStv:
                        Intent intentDetail = new Intent(BuyBillActivity.this, MarketingOrderDetailActivity.class);
                        intentDetail.putExtra("entity",entity);
                        startActivity(intentDetail);
                        break;
                    case R.id.tv_bn2:
                        // BuyActivity reads the same "entity" extra and pays for the order's first
                        // detail.
                        Intent i = new Intent(BuyBillActivity.this, BuyActivity.class);
                        i.putExtra("entity",entity);
                        startActivity(i);
                        break;
                }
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
        },delayMillis);
    }

    /**
     * 获取列表
     */
    private void getDatas() {
        // Cancels any list request still running under this tag, so a slower earlier response
        // cannot overwrite the new page.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        PostRequest<LzyResponse<UinServiceOrder>> request1 = OkGo.<LzyResponse<UinServiceOrder>>post(MyURL.kBaseURL + "fw/getOrderList.do")
                .params("page", "" + PAGE_SIZE)
                .params("type", type)
                .params("companyId", Setting.getMyAppSpWithCompany())
                .tag(this);
        // The status filter comes from the picked label, as on the my-orders tabs: "全部" sends
        // none, and a cancelled order is an unpaid one with finish "1".
        String select = selectTv.getText().toString();
        // A label that matches none of these, "全部" included, sends no status or finish, giving
        // every order.
        if (select.equals("待付款")) {
            request1.params("status", "0");
        } else if (select.equals("已付款")) {
            request1.params("status", "1");
        } else if (select.equals("已取消")) {
            request1.params("status", "0");
            request1.params("finish", "1");
        }
        request1.execute(new JsonCallback<LzyResponse<UinServiceOrder>>() {
            @Override
            public void onSuccess(Response<LzyResponse<UinServiceOrder>> response) {
                // A null list makes data.size() in refreshUi throw, which lands in its catch.
                List<UinServiceOrder> data = response.body().list;
                refreshUi(data);
            }
        });
    }

    private void refreshUi(List<UinServiceOrder> data) {
        try{
            // The first page replaces the data, stops the refresh spinner and re-enables
            // load-more, which loadMoreEnd may have turned off.
            if (PAGE_SIZE == 1) {
                adapter.setNewData(data);
                swipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            }else{
                // Later pages close the loading footer and then append.
                adapter.loadMoreComplete();
                adapter.addData(data);
            }
            // For example, 10 orders give 10, so the next scroll fetches again, while 7 give 7 and
            // end the list.
            mCurrentCounter = data.size();
            PAGE_SIZE = PAGE_SIZE+1;
        }catch (Exception e){
            // Any exception, such as a null list, stops the spinner and shows load-more as failed.
            swipeLayout.setRefreshing(false);
            adapter.loadMoreFail();
        }
    }



    @Override
    public void onRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PAGE_SIZE = 1;
                getDatas();
            }
        },delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while load-more decides. It is turned back on as soon as the
        // decision is made, before the delayed fetch returns.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mCurrentCounter < 10) {
                        //数据全部加载完毕
                        adapter.loadMoreEnd(true);
                    } else {
                        // PAGE_SIZE was already advanced by the last refreshUi, so this requests
                        // the following page.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getDatas();
                            }
                        },delayMillis);
                    }
                } catch (Exception e) {
                    adapter.loadMoreFail();
                }
                swipeLayout.setEnabled(true);
            }
        });
    }
}
