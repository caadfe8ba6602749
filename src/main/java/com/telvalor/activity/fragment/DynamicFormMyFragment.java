/*
 * Shows a paged list of dynamic forms loaded through IControlCenterPresenter, with pull-to-refresh
 * and load-more. PAGE_SIZE is the number passed to getDynamicformList. It is reset to 1 by
 * initPresenter, by refresh and by the two broadcasts, and it goes up by one after each batch. The
 * presenter calls refreshUi, which replaces the list for number 1 and appends otherwise. Loading
 * more stops once a batch has fewer than ten rows. Tapping add returns the chosen form to the
 * calling activity, and tapping the logo or content opens its detail screen.
 */
package com.telvalor.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.telvalor.activity.modelform.DynamicFormItemDetailActivity;
import com.telvalor.activity.view.IView;
import com.telvalor.adapter.DynamicFormAdapter;
import com.telvalor.base.BaseUinFragment;
import com.telvalor.bean.UinDynamicForm;
import com.telvalor.presenter.impl.ControlCenterPresenterImpl;
import com.telvalor.presenter.interfaces.IControlCenterPresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DynamicFormMyFragment extends BaseUinFragment implements IView<UinDynamicForm>, BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {
    private int mPage;
    private String typename;
    /**
     * Sent with each request and read by refreshUi to choose between replacing and appending. For
     * example, after a refresh 1 is sent and a reply of ten rows makes it 2 for the next
     * load-more.
     */
    private int PAGE_SIZE = 1;

    /**
     * Fragment argument constants.
     */
    public static final String ARG_PAGE = "ARG_PAGE";
    public static final String ARG_TITLE = "ARG_TITLE";
    public static final String ARG_USERNAME = "ARG_USERNAME";
    private DynamicFormAdapter adapter;
    private IControlCenterPresenter presenter;
    private String mTitle;

    public static DynamicFormMyFragment newInstance(int page, String title) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        args.putString(ARG_TITLE, title);
        DynamicFormMyFragment fragment = new DynamicFormMyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_page;
    }

    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    @Override
    public void initView() {
        mPage = getArguments().getInt(ARG_PAGE);
        mTitle = getArguments().getString(ARG_TITLE);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        lv.setLayoutManager(mLayoutManager);
        lv.setHasFixedSize(true);

        swipeLayout.setOnRefreshListener(this);
        //设置刷新时动画的颜色，可以设置4个
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color
                .holo_orange_light, android.R.color.holo_green_light);
        // Must exist before initAdapter, because the adapter is built around this list.
        orders = new ArrayList<>();
        initAdapter();

        // Inflated against the list's parent for layout params but not attached; the adapter shows
        // it when there is no data.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        ((ImageView) view.findViewById(qiu.niorgai.R.id.icon)).setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.iconfont_nodata));
        adapter.setEmptyView(view);
        // Both the form-created action and the company-change action reload the list from the
        // first batch.
        registerReceiver(new String[]{
                "com.telvalor.create_dynamicform",
                BroadCastContact.CENTER_CHANGECOMPANY
        });

    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if (intent.getAction().equals("com.telvalor.create_dynamicform") || intent.getAction().equals(BroadCastContact.CENTER_CHANGECOMPANY)) {
            // Pending load-more posts are dropped first, so a stale append cannot follow the
            // reset.
            loadMoreHandler.removeCallbacksAndMessages(null);
            PAGE_SIZE = 1;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getDatas();
                }
            }, delayMillis);
        }
    }

    private ArrayList<UinDynamicForm> orders;

    private void initAdapter() {
        adapter = new DynamicFormAdapter(orders);

        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, lv);
        lv.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.addBtn:
                        Intent intent = new Intent();
                        // The form is passed as a Serializable extra under "entity", for either
                        // the caller or the detail screen.
                        intent.putExtra("entity", (Serializable) DynamicFormMyFragment.this.adapter.getItem(position));
                        // Hands the form back with result code 3001 and closes the host activity.
                        getActivity().setResult(3001, intent);
                        getActivity().finish();
                        break;
                    case R.id.logo:
                        intent = new Intent(getContext(), DynamicFormItemDetailActivity.class);
                        intent.putExtra("entity", (Serializable) DynamicFormMyFragment.this.adapter.getItem(position));
                        startActivity(intent);
                        break;
                    case com.wyt.searchbox.R.id.content:
                        intent = new Intent(getContext(), DynamicFormItemDetailActivity.class);
                        intent.putExtra("entity", (Serializable) DynamicFormMyFragment.this.adapter.getItem(position));
                        startActivity(intent);
                        break;

                }
            }
        });

    }

    @Override
    public void initPresenter() {
        // typename comes from the host activity's intent and is sent with every request;
        // getStringExtra gives null when it is absent.
        typename = getActivity().getIntent().getStringExtra("typename");
        presenter = new ControlCenterPresenterImpl();
        PAGE_SIZE = 1;
        // The first load waits delayMillis (500 ms) before asking the presenter.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    private void getDatas() {
        presenter.getDynamicformList(PAGE_SIZE, typename, this);

    }


    /**
     * Size of the last batch received; onLoadMoreRequested uses it to decide whether more pages
     * can exist.
     */
    private int mCurrentCounter;

    private int delayMillis = 500;

    /**
     * Load-more requests are posted only on this handler, so refresh and broadcasts can cancel
     * them without touching their own delayed posts.
     */
    private final Handler loadMoreHandler = new Handler();

    @Override
    public void onRefresh() {
        loadMoreHandler.removeCallbacksAndMessages(null);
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
        // Pull-to-refresh is off while the load-more decision runs and is turned back on right
        // after it, not when the data arrives.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                //上一页不足10条时不再加载
                try {
                    // For example, a last batch of 7 ends loading with loadMoreEnd(true), while a
                    // batch of 10 schedules the next request after 500 ms.
                    if (mCurrentCounter < 10) {
                        adapter.loadMoreEnd(true);
                    } else {
                        loadMoreHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getDatas();
                            }
                        }, delayMillis);

                    }
                } catch (Exception e) {
                    // Any exception while deciding marks the load-more as failed, so the footer
                    // can offer a retry.
                    adapter.loadMoreFail();
                }
                swipeLayout.setEnabled(true);
            }
        });
    }

    @Override
    public void refreshUi(List<UinDynamicForm> modelforms) {
        try {
            // The first batch replaces the data, stops the refresh spinner and re-enables
            // load-more after an earlier end.
            if (PAGE_SIZE == 1) {
                adapter.setNewData(modelforms);
                swipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            } else {
                // Later batches close the load-more footer and append to the list.
                adapter.loadMoreComplete();
                adapter.addData(modelforms);
            }
            // A null list throws here and is swallowed, leaving both mCurrentCounter and PAGE_SIZE
            // unchanged.
            mCurrentCounter = modelforms.size();
            // Only increments after a batch is applied, so the next getDatas sends the following
            // number.
            PAGE_SIZE++;
        } catch (Exception e) {

        }
    }

}
