/*
 * Shows a pull-to-refresh, load-more list of UinServiceProduct items for one company, posting
 * companyId and a page number to serve/serveProduct.do with OkGo. initView takes the company id
 * from the ARG_USERNAME argument and wires the list. initPresenter and each refresh swipe reset
 * the page to 1 and fetch after one second. The adapter's load-more callback fetches the next page
 * while the last page held at least 10 items. onSuccess replaces or appends rows by page number
 * and advances the page; if applying the reply throws, it stops the spinner or marks load-more
 * failed instead.
 */
package com.telvalor.activity.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.adapter.CompanyGoodsAdapter;
import com.telvalor.base.BaseCoordinatorCompatFragment;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinServiceProduct;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;

import java.util.ArrayList;

public class CompanyGoodsFragment extends BaseCoordinatorCompatFragment
        implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    public static final String ARG_PAGE = "ARG_PAGE";
    public static final String ARG_TITLE = "ARG_TITLE";
    public static final String ARG_USERNAME = "ARG_USERNAME";
    private int mPage;
    /**
     * Size of the last page received; a value below 10 ends load-more.
     */
    private int mCurrentCounter;
    private String mTitle;
    /**
     * 1-based number of the page to request next; reset to 1 for a reload and advanced only after
     * a page is applied.
     */
    private int PAGE_SIZE = 1;
    /**
     * Company id, taken from the ARG_USERNAME argument and posted as companyId.
     */
    private String companyId;
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private ArrayList<UinServiceProduct> orders;
    private CompanyGoodsAdapter adapter;
    private View notLoadingView;

    public static CompanyGoodsFragment newInstance(int page, String title, String username) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        args.putString(ARG_TITLE, title);
        args.putString(ARG_USERNAME, username);
        CompanyGoodsFragment fragment = new CompanyGoodsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private int delayMillis = 1000;

    @Override
    public void initView() {
        mPage = getArguments().getInt(ARG_PAGE);
        mTitle = getArguments().getString(ARG_TITLE);
        companyId = getArguments().getString(ARG_USERNAME);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        lv.setLayoutManager(manager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        orders = new ArrayList<>();
        initAdapter();
    }

    private void initAdapter() {
        adapter = new CompanyGoodsAdapter(orders);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, lv);
        lv.addOnItemTouchListener(new OnItemClickListener() {


            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
            }

        });
    }

    @Override
    public void initPresenter() {
        // Starting at page 1 makes the first reply replace the adapter's empty list.
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    private void getDatas() {
        // PAGE_SIZE is sent as a string. onSuccess reads PAGE_SIZE again when the reply arrives,
        // rather than reusing the value sent here.
        OkGo.<LzyResponse<UinServiceProduct>>post(MyURL.kBaseURL + "serve/serveProduct.do")
                .params("companyId", companyId)
                .params("page", "" + PAGE_SIZE)
                .execute(new JsonCallback<LzyResponse<UinServiceProduct>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<UinServiceProduct>> response) {
                        try {
                            // Page 1 replaces all rows, stops the spinner and re-enables load-more
                            // after any earlier loadMoreEnd. Later pages close the load-more
                            // footer and append.
                            if (PAGE_SIZE == 1) {
                                adapter.setNewData(response.body().list);
                                swipeLayout.setRefreshing(false);
                                adapter.setEnableLoadMore(true);
                            } else {
                                adapter.loadMoreComplete();
                                adapter.addData(response.body().list);
                            }
                            // Example: page 3 returns 10 products, so mCurrentCounter is 10 and
                            // PAGE_SIZE becomes 4.
                            mCurrentCounter = response.body().list.size();
                            PAGE_SIZE++;
                        } catch (Exception e) {
                            // Any throw while applying the reply lands here before PAGE_SIZE++.
                            // Page 1 stops the spinner, while a later page calls loadMoreFail so a
                            // retry asks for the same page.
                            if (PAGE_SIZE == 1) {
                                // The null check skips the spinner call when swipeLayout is no
                                // longer set.
                                if (swipeLayout != null) {
                                    swipeLayout.setRefreshing(false);
                                }
                            } else {
                                adapter.loadMoreFail();
                            }
                        }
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
    public int getLayoutRes() {
        return R.layout.fragment_page;
    }

    @Override
    public void onLoadMoreRequested() {
        // Refresh is disabled while load-more decides, so the page counter is not reset in
        // between. It is re-enabled once the delayed fetch has been sent.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Example: a previous page of 10 schedules the next page after one second,
                    // while a page of 6 calls loadMoreEnd(true).
                    if (mCurrentCounter < 10) {
                        adapter.loadMoreEnd(true);
                        // No fetch follows in this branch, so refresh is restored at once.
                        swipeLayout.setEnabled(true);
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getDatas();
                                // The null check skips re-enabling when swipeLayout is no longer
                                // set after the one-second wait.
                                if (swipeLayout != null) {
                                    swipeLayout.setEnabled(true);
                                }
                            }
                        }, delayMillis);
                    }
                } catch (Exception e) {
                    // A throw before scheduling marks load-more failed and restores refresh so the
                    // list is not left locked.
                    adapter.loadMoreFail();
                    swipeLayout.setEnabled(true);
                }
            }
        });
    }

}
