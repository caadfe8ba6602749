/*
 * Lists UinProductServiceConfig items page by page, with pull-to-refresh and load-more, and lets a
 * row's add button put that product in the cart. getDatas sends PAGE_SIZE as the page number. A
 * response while PAGE_SIZE is 1 replaces the adapter's data, a later page is appended, and each
 * success moves PAGE_SIZE on by one. onRefresh and a pick in the sale menu reset PAGE_SIZE to 1
 * and reload after delayMillis. onLoadMoreRequested asks for the next page only when the last page
 * held at least 10 items, and list and cart requests carry separate tags.
 */
package com.telvalor.activity.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallavex.bean.EventCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.melnykov.fab.FloatingActionButton;
import com.telvalor.activity.view.popup.ControlCenterMenuPopup;
import com.telvalor.activity.view.popup.SaleMenuPopup;
import com.telvalor.adapter.ServiceBuyListAdapter;
import com.telvalor.base.BaseEventBusFragment;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinProductServiceConfig;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

public class ServiceBuyListFragment extends BaseEventBusFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Static, so every instance of this fragment shares one counter; it holds the next page number
     * to request, starting at 1.
     */
    private static int PAGE_SIZE = 1;
    @BindView(R.id.selectTv)
    TextView selectTv;
    @BindView(qiu.niorgai.R.id.search_bar)
    LinearLayout searchBar;
    @BindView(com.necer.ncalendar.R.id.query)
    TextInputEditText query;
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Wait before a refresh, a menu-triggered reload or a load-more request is sent.
     */
    private long delayMillis = 500;
    private List<UinProductServiceConfig> list;
    private ServiceBuyListAdapter mAdapter;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    /**
     * Item count of the last page received; onLoadMoreRequested compares it with 10 to decide
     * whether more pages exist.
     */
    private int mCurrentCounter;
    private final Object cartTag = new Object();

    @Override
    protected void onEventComming(EventCenter eventCenter) {
    }

    public static ServiceBuyListFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        ServiceBuyListFragment mBaseFragmentV4 = new ServiceBuyListFragment();
        mBaseFragmentV4.setArguments(bundle);
        return mBaseFragmentV4;
    }

    @Override
    public void initView() {
        fab.setVisibility(View.GONE);
        // Reset here so a new fragment starts from page 1 even if another instance left the shared
        // counter higher.
        PAGE_SIZE = 1;
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(manager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(
                android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        fab.attachToRecyclerView(lv);

        final SaleMenuPopup mMenuPopup = new SaleMenuPopup(getActivity());
        mMenuPopup.setOnListPopupItemClickListener(new ControlCenterMenuPopup.OnListPopupItemClickListener() {
            @Override
            public void onItemClick(String text) {
                selectTv.setText(text);
                mMenuPopup.dismiss();
                // PAGE_SIZE is reset both now and again inside the delayed run, so a load-more
                // that succeeds in between cannot leave it above 1.
                PAGE_SIZE = 1;
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        PAGE_SIZE = 1;
                        getDatas();
                    }
                }, delayMillis);
            }
        });

    }

    @Override
    public void initPresenter() {
        // The first load starts here, through initAdapter, rather than in initView.
        initAdapter();
    }

    private void getDatas() {
        LoginInformation.getInstance().getUser();
        // Cancels any earlier list request with this fragment's tag, so only the latest list
        // response is applied.
        OkGo.getInstance().cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        OkGo.<LzyResponse<UinProductServiceConfig>>post(MyURL.kBaseURL + "fw/getFwListNew.do")
                .params("page", "" + PAGE_SIZE)
                .params("status", 1)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<UinProductServiceConfig>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<UinProductServiceConfig>> response) {
                        // A null list throws inside the try. The exception ends the refresh or
                        // load-more as failed, and PAGE_SIZE then does not advance.
                        list = response.body().list;
                        try {
                            // Page 1 replaces the whole list, stops the swipe spinner and turns
                            // load-more back on after a refresh; later pages finish the load-more
                            // and are appended.
                            if (PAGE_SIZE == 1) {
                                mAdapter.setNewData(list);
                                swipeLayout.setRefreshing(false);
                                mAdapter.setEnableLoadMore(true);
                            } else {
                                mAdapter.loadMoreComplete();
                                mAdapter.addData(list);
                            }
                            // For example, a page of 7 items stores 7, and the next load-more
                            // request then ends the list instead of fetching.
                            mCurrentCounter = list.size();
                            PAGE_SIZE++;
                        } catch (Exception e) {
                            // Mirrors the success branch: on page 1 only the spinner stops, while
                            // a later page marks the load-more as failed.
                            if (PAGE_SIZE == 1) {
                                swipeLayout.setRefreshing(false);
                            } else {
                                mAdapter.loadMoreFail();
                            }
                        }
                    }
                });
    }

    private void initAdapter() {
        // Starts empty; each later response replaces this field with its own list.
        list = new ArrayList<>();
        mAdapter = new ServiceBuyListAdapter(list);
        mAdapter.openLoadAnimation();
        lv.setAdapter(mAdapter);

        mAdapter.setOnLoadMoreListener(this, lv);
        // Inflated against lv's parent only for its layout params and not attached; the adapter
        // shows it while it has no data.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        mAdapter.setEmptyView(view);
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // Only the buy and add buttons are handled; a click on any other child view falls
                // through the switch.
                UinProductServiceConfig product = (UinProductServiceConfig) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_buy:
                        buy(product.getId());
                        break;
                    case R.id.tv_add:
                        add(product.getId());
                        break;
                }
            }
        });
        getDatas();

    }


    private void add(String productId) {
        SysUserModel user = LoginInformation.getInstance().getUser();
        // Uses its own tag, so adding cancels only an earlier cart request still in flight.
        OkGo.getInstance().cancelTag(OkGo.getInstance().getOkHttpClient(), cartTag);
        OkGo.<LzyResponse>post(MyURL.kBaseURL + "fw/addUCart.do")
                .params("page", "" + PAGE_SIZE)
                .params("userId", user.getId())
                .params("productId", productId)
                .tag(cartTag)
                .execute(new DialogCallback<LzyResponse>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse> response) {
                        MyUtil.showToast("加入成功");
                    }
                });

    }

    @Override
    public void onRefresh() {
        // Waits delayMillis, then restarts from page 1; the spinner is stopped by the page-1
        // branch in getDatas.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                PAGE_SIZE = 1;
                getDatas();
            }
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while the decision is made and enabled again at the end of
        // this runnable, before any delayed request has been sent.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A last page under 10 items is taken as the end. For example, 9 items call
                    // loadMoreEnd(true), while 10 items request page PAGE_SIZE after delayMillis.
                    if (mCurrentCounter < 10) {
                        mAdapter.loadMoreEnd(true);
                    } else {
                        new Handler().postDelayed(new Runnable() {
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

    private void buy(String productId) {
    }

    private void showSkuDialog() {
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_sale_up;
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }
}
