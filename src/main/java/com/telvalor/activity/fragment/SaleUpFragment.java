/*
 * Shows a paged, pull-to-refresh list of service sale configurations for the logged-in user's
 * company, with edit, status-toggle and delete actions on each row. initPresenter builds the
 * adapter and fetches page 1. getDatas posts the page counter and, on success, either replaces the
 * rows (page 1) or appends them, then advances the counter. Refresh, a menu choice and load-more
 * all reach getDatas after a 500 ms delay, and they share the PAGE_SIZE and mCurrentCounter
 * fields. Status changes and deletes use a separate request tag and, on success, update the
 * adapter row by its clicked position.
 */
package com.telvalor.activity.fragment;

import android.content.Intent;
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
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.melnykov.fab.FloatingActionButton;
import com.telvalor.activity.marketing.CreateServiceMarketModelActivity;
import com.telvalor.activity.view.popup.ControlCenterMenuPopup;
import com.telvalor.activity.view.popup.SaleMenuPopup;
import com.telvalor.adapter.SaleUpAdapter;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinProductServiceConfig;
import com.telvalor.bean.UinServiceProduct;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The fragment implements both listeners itself, so the adapter calls back into
 * onLoadMoreRequested and the swipe layout calls back into onRefresh.
 */
public class SaleUpFragment extends com.telvalor.activity.main.base.BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Created in initAdapter. Every network callback below uses it, so no request may start before
     * initAdapter has run.
     */
    SaleUpAdapter mAdapter;
    /**
     * After the first response this holds only the most recently received page; the adapter keeps
     * the accumulated rows.
     */
    private List<UinProductServiceConfig> list;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.selectTv)
    TextView selectTv;
    @BindView(R.id.query)
    TextInputEditText query;
    @BindView(R.id.search_bar)
    LinearLayout searchBar;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.lv)
    RecyclerView lv;
    /**
     * Row count of the last page received. onLoadMoreRequested treats fewer than 10 rows as the
     * end of the data.
     */
    private int mCurrentCounter;
    /**
     * Despite the name, this is the next page number sent as "page", not a size. Each instance of
     * this fragment keeps its own.
     */
    private int PAGE_SIZE = 1;
    /**
     * A separate tag for status and delete requests, so cancelling one of those never cancels the
     * list fetch tagged with the fragment itself, and the reverse.
     */
    private final Object actionTag = new Object();
    /**
     * Delay in milliseconds before refresh, menu-choice and load-more fetches start.
     */
    private long delayMillis = 500;
    Unbinder unbinder;

    public static SaleUpFragment newInstance(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        SaleUpFragment page1Fragment = new SaleUpFragment();
        page1Fragment.setArguments(bundle);
        return page1Fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_sale_up;
    }

    @Override
    public void initView() {
        // Reset to page 1 here because the value may still hold a later page from an earlier
        // view.
        PAGE_SIZE = 1;
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(manager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(
                android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        fab.attachToRecyclerView(lv);

        final SaleMenuPopup mMenuPopup = new SaleMenuPopup(getActivity());
        // Choosing a menu entry shows its text in selectTv and reloads from page 1 after the
        // delay. The counter is reset again inside the runnable because a load-more success during
        // the wait would have advanced it.
        mMenuPopup.setOnListPopupItemClickListener(new ControlCenterMenuPopup.OnListPopupItemClickListener() {
            @Override
            public void onItemClick(String text) {
                selectTv.setText(text);
                mMenuPopup.dismiss();
                PAGE_SIZE = 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        PAGE_SIZE = 1;
                        getDatas();
                    }
                }, delayMillis);
            }
        });
    }

    /**
     * The fab opens the create screen with no "entity" extra, whereas the row edit button passes
     * the clicked item.
     */
    @OnClick({R.id.fab})
    public void Onclick(View view) {
        switch (view.getId()) {
            case R.id.fab:
                Intent intent = new Intent(getContext(), CreateServiceMarketModelActivity.class);
                getActivity().startActivity(intent);
                break;
        }
    }

    /**
     * Cancels an earlier list request tagged with this fragment first. Status changes and deletes
     * use their own tag.
     */
    private void getDatas() {
        SysUserModel userModel = LoginInformation.getInstance().getUser();
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        String url = MyURL.kBaseURL + "fw/getFwListNew.do";
        OkGo.<LzyResponse<UinProductServiceConfig>>post(url)
                .params("page", PAGE_SIZE + "")
                .params("companyId", Setting.getMyAppSpWithCompany())
                .params("userId", userModel.getId())
                .tag(this)
                .execute(new JsonCallback<LzyResponse<UinProductServiceConfig>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinProductServiceConfig>> response) {
                        // Trace: the first call sends page=1, setNewData replaces the rows and
                        // PAGE_SIZE becomes 2. The next load-more sends page=2 and appends its
                        // rows, after which PAGE_SIZE becomes 3.
                        list = response.body().list;
                        try {
                            // Page 1 comes from the initial load, a refresh or a menu choice, so
                            // this branch stops the spinner and turns load-more back on for the
                            // new list.
                            if (PAGE_SIZE == 1) {
                                mAdapter.setNewData(list);
                                swipeLayout.setRefreshing(false);
                                mAdapter.setEnableLoadMore(true);
                            } else {
                                mAdapter.loadMoreComplete();
                                mAdapter.addData(list);
                            }
                            // The counter advances only here, on success, so a failed page is
                            // requested again under the same number.
                            mCurrentCounter = list.size();
                            PAGE_SIZE++;
                        } catch (Exception e) {

                        }

                    }

                    @Override
                    public void onError(Response<LzyResponse<UinProductServiceConfig>> response) {
                        super.onError(response);
                        // The counter is not advanced on failure. For page 1 this only stops the
                        // spinner; for later pages the adapter shows its load-failed state.
                        if (PAGE_SIZE == 1) {
                            swipeLayout.setRefreshing(false);
                        } else {
                            mAdapter.loadMoreFail();
                        }
                    }
                });
    }

    @Override
    public void initPresenter() {
        initAdapter();
    }

    /**
     * Uses lv, so the views must already be bound. It ends by fetching page 1.
     */
    private void initAdapter() {
        list = new ArrayList<>();
        mAdapter = new SaleUpAdapter(list);
        mAdapter.openLoadAnimation();
        lv.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, lv);
        // Inflated against lv's parent without attaching, so its layout params come from that
        // parent while the adapter owns the view.
        View empty = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        mAdapter.setEmptyView(empty);

        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                super.onItemChildClick(adapter, view, position);
                // Row buttons are handled as child clicks; the item is looked up by its adapter
                // position.
                final UinProductServiceConfig item = (UinProductServiceConfig) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_bj:
                        Intent intent= new Intent(getContext(), CreateServiceMarketModelActivity.class);
                        intent.putExtra("entity",item);
                        getActivity().startActivity(intent);
                        break;
                    // Status 1 or 2 is sent as 0, and status 0 is sent as 1. For example, a row
                    // with status 2 sends status=0. Any other status sends no request.
                    case R.id.tv_xj:
                        if (1 == item.getStatus()) {
                            offShelf(item.getId(), position, 0);
                        } else if (item.getStatus() == 0) {
                            offShelf(item.getId(), position, 1);
                        } else if (2 == item.getStatus()) {
                            offShelf(item.getId(), position, 0);
                        }
                        break;
                    case R.id.tv_delete:
                        delete(item.getId(), position);
                        break;
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });

        getDatas();
    }

    /**
     * Sends the new status. On success only the row at the clicked position is updated locally,
     * with no refetch.
     */
    private void offShelf(String id, final int position, final int status) {
        // Cancels any pending status or delete request, so only the reply to the latest action
        // changes the list.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), actionTag);
        String url = MyURL.kBaseURL + "fw/saleUpdateStatus.do";
        OkGo.<LzyResponse<UinServiceProduct>>post(url)
                .params("id", id)
                .params("status", status)
                .params("companyId", Setting.getMyAppSpWithCompany())
                .tag(actionTag)
                .execute(new JsonCallback<LzyResponse<UinServiceProduct>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinServiceProduct>> response) {
                        MyUtil.showToast("操作成功");
                        // Redraws all rows so the changed status label shows.
                        mAdapter.getItem(position).setStatus(status);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * The row at the clicked position is removed only after the server confirms. On failure the
     * list is left unchanged and JsonCallback's error handling runs.
     */
    private void delete(String id, final int position) {
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), actionTag);
        String url = MyURL.kBaseURL + "fw/deleteFwSale.shtml";
        OkGo.<LzyResponse<UinServiceProduct>>post(url)
                .params("id", id)
                .params("companyId", Setting.getMyAppSpWithCompany())
                .tag(actionTag)
                .execute(new JsonCallback<LzyResponse<UinServiceProduct>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinServiceProduct>> response) {
                        MyUtil.showToast("删除成功");
                        mAdapter.remove(position);
                    }

                    @Override
                    public void onError(Response<LzyResponse<UinServiceProduct>> response) {
                        super.onError(response);
                    }
                });
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while the decision below runs. It is re-enabled at the end
        // of the posted runnable, before the delayed fetch itself starts.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Example: if the last page returned 7 rows, the adapter shows its end state
                    // and no request is sent. If it returned 10, the next page is fetched after
                    // the delay.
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

    /**
     * The spinner is cleared in the page-1 success branch of getDatas, or when that request fails.
     */
    @Override
    public void onRefresh() {
        // Resetting before the delay makes any load-more success that lands in the meantime
        // advance from 1, which the delayed fetch then sees.
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {
                getDatas();
            }
        }, delayMillis);
    }

}
