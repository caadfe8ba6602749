/*
 * Shows a two-column grid of products under a drop-down filter menu, and lets the user push
 * products one at a time or all at once through POST calls. getDatas fetches a page and refreshUi
 * either replaces the grid (page 1) or appends to it. refreshUi then advances PAGE_SIZE, which
 * holds the next page number to request. Pull-to-refresh and load-more both lead back to getDatas
 * after a delay. Every request is tagged with the activity and first cancels any earlier request
 * with that tag, so starting one call drops whichever is still pending. initView must run before
 * initPresenter, because the list that initPresenter clears is created in initSearchView.
 */
package com.telvalor.activity.marketing;

import android.os.Handler;
import android.support.design.widget.TextInputEditText;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.view.popup.MutiListUtil;
import com.telvalor.adapter.FindMarketingGoodsAdapter;
import com.telvalor.adapter.ListDropDownAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinServiceProduct;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.widget.GridSpacingItemDecoration;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yyydjk.library.DropDownMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FindMarketingGoodsActivity extends BaseAppCompatActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.query)
    TextInputEditText query;
    // 下拉刷新控件
    SwipeRefreshLayout swipeLayout;

    private FindMarketingGoodsAdapter mAdapter;
    /**
     * Size of the most recent page returned; onLoadMoreRequested treats fewer than 10 items as the
     * last page.
     */
    private int mCurrentCounter = 0;


    /**
     * Popup panels in tab order, matched by index to headers: info panel, then price list, then
     * sales list.
     */
    private List<View> popupViews = new ArrayList<>();

    private ListDropDownAdapter chargeAdapter;
    private ListDropDownAdapter priceAdapter;
    private String isCharge;
    private RecyclerView contentView;

    private TextView listResetTv;
    private View infoView;
    private String[] chargenums = {"不限", "销量高", "销量低"};
    private String[] pricenums = {"不限", "价格最低", "价格最高"};
    /**
     * Tab titles are paired by position with popupViews, so the third tab, "销量高", opens the list
     * built from chargenums.
     */
    private String[] headers = {"分类", "价格最低", "销量高"};
    private List<String> labels;

    /**
     * Milliseconds waited before the first load, a refresh or a next-page fetch is sent.
     */
    private long delayMillis = 500;

    private String quanziType = "";
    @BindView(R.id.cancel_market_key)
    LinearLayout cancelMarketKey;
    @BindView(R.id.market_key)
    LinearLayout marketKey;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_find_marketing);
    }

    MutiListUtil abview;

    @Override
    public void initView() {
        setToolbarTitle("助销商品");
        abview = new MutiListUtil(this);


        initSearchView();
    }

    /**
     * The grid, swipe layout and adapter live inside the inflated contentview rather than the
     * activity layout, so they are looked up here instead of being bound.
     */
    private void initSearchView() {
        ListView chargeListVie = new ListView(this);
        chargeListVie.setDividerHeight(0);
        chargeAdapter = new ListDropDownAdapter(this, (Arrays.asList(chargenums)));
        chargeListVie.setAdapter(chargeAdapter);


        ListView priceListVie = new ListView(this);
        priceListVie.setDividerHeight(0);
        priceAdapter = new ListDropDownAdapter(this, (Arrays.asList(pricenums)));
        priceListVie.setAdapter(priceAdapter);

        infoView = LayoutInflater.from(getContext()).inflate(R.layout.search_type_three_layout, null);
        listResetTv = (TextView) infoView.findViewById(R.id.listResetTv);
        listResetTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the tab text changes; no list selection or request parameter is reset.
                dropDownMenu.setTabText("类型");
            }
        });
        popupViews.add(infoView);
        popupViews.add(priceListVie);
        popupViews.add(chargeListVie);


        // This view becomes the menu's content area below the tabs once passed to setDropDownMenu.
        View contentview = LayoutInflater.from(getContext()).inflate(R.layout.base_recycle_view, null);
        contentview.setBackgroundColor(ContextCompat.getColor(this, R.color.gray_background));
        contentView = (RecyclerView) contentview.findViewById(R.id.lv);
        swipeLayout = (SwipeRefreshLayout) contentview.findViewById(R.id.swipeLayout);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        contentView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        int spacing = 10;
        contentView.addItemDecoration(new GridSpacingItemDecoration(2, spacing, false));
        contentView.setHasFixedSize(true);
        // mlists is created here and shared with the adapter, so initPresenter's clear() depends
        // on this having run.
        mlists = new ArrayList<>();
        mAdapter = new FindMarketingGoodsAdapter(mlists);
        // The load-more listener set below calls onLoadMoreRequested when the grid is scrolled
        // near its end.
        contentView.setAdapter(mAdapter);
        //加载更多
        mAdapter.setOnLoadMoreListener(this, contentView);
        mAdapter.openLoadAnimation();
        // The grid's parent is passed only for layout params and the view is not attached; the
        // adapter shows it while it has no data.
        View emptyview = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) contentView.getParent(), false);
        mAdapter.setEmptyView(emptyview);

        //init dropdownview

        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentview);

        //条目点击事件
        contentView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // Only taps on the stv_price child act, pushing the product in that row.
                switch (view.getId()) {
                    case R.id.stv_price:
                        final UinServiceProduct product = (UinServiceProduct) adapter.getItem(position);
                        productUp(product);
                        break;
                }
            }
        });

    }

    /**
     * Posts the product id and shows a toast on success; cancelling by tag first also aborts any
     * page fetch still in flight.
     */
    private void productUp(UinServiceProduct product) {
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        PostRequest<LzyResponse<UinServiceProduct>> request = OkGo.<LzyResponse<UinServiceProduct>>post(MyURL.kBaseURL.concat("hp/productUp.do"))
                .params("productId", product.getId())
                .tag(this);
        request.execute(new JsonCallback<LzyResponse<UinServiceProduct>>() {

            @Override
            public void onSuccess(Response<LzyResponse<UinServiceProduct>> response) {
                MyUtil.showToast("助销成功");
            }

        });
    }

    @Override
    public void onBackPressedSupport() {
        // Back first closes an open drop-down; only with it closed does back leave the screen.
        if (dropDownMenu.isShowing()) {
            dropDownMenu.closeMenu();
        } else {
            super.onBackPressedSupport();
        }
    }

    @Override
    public void initPresenter() {
        // Starts again from page 1 with an empty list and fetches after delayMillis.
        PAGE_SIZE = 1;
        mlists.clear();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);

    }

    private ArrayList<UinServiceProduct> mlists;

    /**
     * Requests page PAGE_SIZE and passes the reply's list to refreshUi; the page is not chosen
     * here, so callers set PAGE_SIZE first.
     */
    private void getDatas() {
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        PostRequest<LzyResponse<UinServiceProduct>> request = OkGo.<LzyResponse<UinServiceProduct>>post(MyURL.kBaseURL.concat("fw/getFwListNew.do"))
                .params("page", "" + PAGE_SIZE)
                .tag(this);
        request.execute(new JsonCallback<LzyResponse<UinServiceProduct>>() {

            @Override
            public void onSuccess(Response<LzyResponse<UinServiceProduct>> response) {
                List<UinServiceProduct> list = response.body().list;
                refreshUi(list);
            }

        });
    }

    private int PAGE_SIZE = 1;

    private void refreshUi(List<UinServiceProduct> list) {

        try {
            // Page 1 replaces the grid, stops the refresh spinner and turns load-more back on;
            // later pages close the load-more footer and append. Example: once page 1 returns 10
            // items PAGE_SIZE becomes 2, so the next load-more asks for page 2 and appends it.
            if (PAGE_SIZE == 1) {
                mAdapter.setNewData(list);
                swipeLayout.setRefreshing(false);
                mAdapter.setEnableLoadMore(true);
            } else {
                mAdapter.loadMoreComplete();
                mAdapter.addData(list);
            }
            // If list is null, size() throws. The catch marks a later page's load as failed and
            // PAGE_SIZE is not advanced, so the same page is asked for next time.
            mCurrentCounter = list.size();
            PAGE_SIZE++;

        } catch (Exception e) {
            // On page 1 a failure shows nothing; only a later page marks load-more as failed.
            if (PAGE_SIZE > 1) {
                mAdapter.loadMoreFail();
            }
        }

    }

    @Override
    public void onRefresh() {
        // Back to page 1 so refreshUi replaces the data instead of appending. Reset when the fetch
        // runs, so a load-more reply landing during the delay cannot move the page on.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PAGE_SIZE = 1;
                getDatas();
            }
        }, delayMillis);
    }


    //上拉加载
    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is off while the posted runnable decides; it is turned back on at the
        // end of that runnable, before any delayed fetch replies.
        swipeLayout.setEnabled(false);
        contentView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A short previous page means no more data. With 7 items loading ends; with 10
                    // the next page is fetched after delayMillis.
                    if (mCurrentCounter < 10) {
                        mAdapter.loadMoreEnd(true);
                    } else {

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getDatas();
                            }
                        }, delayMillis);
                    }
                } catch (Exception e) {
                    mAdapter.loadMoreFail();
                }
                swipeLayout.setEnabled(true);

            }
        });

    }

    @Override
    @OnClick({R.id.cancel_market_key, R.id.market_key})
    public void onClick(View view) {
        // Routes the two header buttons to the bulk push and bulk cancel calls.
        switch (view.getId()) {
            case R.id.cancel_market_key:
                cancelMarketKey();
                break;
            case R.id.market_key:
                marketKey();
                break;
        }
    }

    /**
     * 取消一键助销
     */
    private void cancelMarketKey() {
        // Both bulk calls send the current page counter as "page"; after pages 1 and 2 have loaded
        // its value is 3.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        PostRequest<LzyResponse<String>> request = OkGo.<LzyResponse<String>>post(MyURL.kBaseURL.concat("hp/productAllDown.do"))
                .params("page", "" + PAGE_SIZE)
                .tag(this);
        request.execute(new JsonCallback<LzyResponse<String>>() {

            @Override
            public void onSuccess(Response<LzyResponse<String>> response) {
                MyUtil.showToast("一键取消助销成功");
            }

        });
    }

    /**
     * 一键助销
     */
    private void marketKey() {
        // Same request shape as cancelMarketKey but sent to the push-all endpoint, with its own
        // success toast.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        PostRequest<LzyResponse<String>> request = OkGo.<LzyResponse<String>>post(MyURL.kBaseURL.concat("hp/productAllUp.do"))
                .params("page", "" + PAGE_SIZE)
                .tag(this);
        request.execute(new JsonCallback<LzyResponse<String>>() {

            @Override
            public void onSuccess(Response<LzyResponse<String>> response) {
                MyUtil.showToast("一键助销成功");
            }

        });
    }
}
