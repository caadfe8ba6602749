/*
 * Shows a paged, pull-to-refresh list of UinDynamicForm items that the presenter fetches and hands
 * back through refreshUi. PAGE_SIZE carries the page number: each full reload sets it to 1 and
 * calls getDatas after delayMillis, and each reply replaces the list on page 1 or appends to it
 * otherwise, then advances the number. Scrolling to the end asks for another page only while the
 * last reply held at least 10 items. Tapping an item's add button returns that item to the calling
 * activity as result 3001, and tapping its logo or content opens a detail screen.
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

public class DynamicFormTjFragment extends BaseUinFragment implements IView<UinDynamicForm>, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    public static final String ARG_PAGE = "ARG_PAGE";
    public static final String ARG_TITLE = "ARG_TITLE";
    public static final String ARG_USERNAME = "ARG_USERNAME";

    @BindView(R.id.lv)
    RecyclerView lv;
    /**
     * Page number sent to the presenter, not a size: refreshUi advances it after each reply, so
     * between requests it names the next page, and refreshUi reads it to choose between replacing
     * and appending.
     */
    private int PAGE_SIZE = 1;
    private DynamicFormAdapter adapter;
    private IControlCenterPresenter presenter;
    private ArrayList<UinDynamicForm> orders;
    private String typename;

    private int delayMillis = 500;
    private View notLoadingView;
    /**
     * Item count of the latest reply; onLoadMoreRequested treats fewer than 10 as the last page.
     */
    private int mCurrentCounter;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private int mPage;
    private String mTitle;


    /**
     * initView reads both arguments back, so the fragment must be built here; without arguments
     * getArguments() returns null and initView throws.
     */
    public static DynamicFormTjFragment newInstance(int page, String title) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        args.putString(ARG_TITLE, title);
        DynamicFormTjFragment fragment = new DynamicFormTjFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_page;
    }


    /**
     *
     *  初始化视图
     */
    @Override
    public void initView() {
        mPage = getArguments().getInt(ARG_PAGE);
        mTitle = getArguments().getString(ARG_TITLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        lv.setLayoutManager(layoutManager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        orders = new ArrayList<>();
        initAdapter();
        // Inflated against lv's parent only for layout parameters and not attached; the adapter
        // shows it while the list has no items.
        View empty = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        ImageView icon = (ImageView) empty.findViewById(qiu.niorgai.R.id.icon);
        icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.iconfont_nodata));
        adapter.setEmptyView(empty);
        // Either action reloads from page 1 in handleReceiver.
        registerReceiver(new String[]{"com.telvalor.create_dynamicform", BroadCastContact.CENTER_CHANGECOMPANY});
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if (intent.getAction().equals("com.telvalor.create_dynamicform") || intent.getAction().equals(BroadCastContact.CENTER_CHANGECOMPANY)) {
            // Drops any next-page fetch still queued by onLoadMoreRequested, so it cannot go out
            // after the reset and ask for page 1 a second time.
            loadMoreHandler.removeCallbacksAndMessages(null);
            // Reset before posting, so the deferred getDatas asks for page 1 and refreshUi
            // replaces the list.
            PAGE_SIZE = 1;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getDatas();
                }
            }, delayMillis);
        }


    }


    private void initAdapter() {
        adapter = new DynamicFormAdapter(orders);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        // The adapter calls onLoadMoreRequested when lv is scrolled to its end.
        adapter.setOnLoadMoreListener(this, lv);
        lv.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.addBtn:
                        Intent mIntent = new Intent();
                        // The cast needs the item to be Serializable; otherwise it throws
                        // ClassCastException here.
                        mIntent.putExtra("entity", (Serializable) DynamicFormTjFragment.this.adapter.getItem(position));
                        // Hands the chosen form back to the activity that started this one, under
                        // result code 3001, and closes the screen.
                        getActivity().setResult(3001, mIntent);
                        getActivity().finish();
                        break;
                    case R.id.logo:
                        Intent lIntent = new Intent(getContext(), DynamicFormItemDetailActivity.class);
                        lIntent.putExtra("entity", (Serializable) DynamicFormTjFragment.this.adapter.getItem(position));
                        startActivity(lIntent);
                        break;
                    case R.id.content:
                        Intent intent = new Intent(getContext(), DynamicFormItemDetailActivity.class);
                        intent.putExtra("entity", (Serializable) DynamicFormTjFragment.this.adapter.getItem(position));
                        startActivity(intent);
                        break;
                }
            }
        });


    }

    /**
     *
     * 完成presenter初始化view的定义
     */
    @Override
    public void initPresenter() {
        // Null when the hosting activity was started without this extra; it is passed to the
        // presenter as it is.
        typename = getActivity().getIntent().getStringExtra("typename");


        presenter = new ControlCenterPresenterImpl();
        PAGE_SIZE = 1;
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
     * Holds only next-page fetches, so onRefresh and handleReceiver can cancel them without
     * touching other posted work.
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
        // Pull-to-refresh stays off while the next-page decision is pending and is switched back
        // on after the try block, so it returns even when that block fails.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Example: a reply of 7 items ends loading, while a reply of 10 schedules
                    // getDatas for the page refreshUi already advanced to, such as page 2 after
                    // the first load.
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
                    adapter.loadMoreFail();
                }

                swipeLayout.setEnabled(true);
            }

        });
    }


    /**
     * Called by the presenter with one page of results. An exception is swallowed before the
     * counters change, so PAGE_SIZE stays where it was and a later request asks for the same page
     * again.
     */
    @Override
    public void refreshUi(List<UinDynamicForm> list) {
        try {
            if (PAGE_SIZE == 1) {
                adapter.setNewData(list);
                swipeLayout.setRefreshing(false);
                // Re-arms load more, which loadMoreEnd may have stopped after an earlier short
                // page.
                adapter.setEnableLoadMore(true);
            } else {
                // Ends the loading state before appending so the next scroll to the end can
                // request again.
                adapter.loadMoreComplete();
                adapter.addData(list);
            }
            mCurrentCounter = list.size();
            PAGE_SIZE++;
        } catch (Exception e) {

        }
    }
}
