/*
 * Shows a company's circle list in a swipe-to-refresh RecyclerView and pages it through
 * ICompanyPresenter. initView reads the fragment arguments and builds the adapter. initPresenter
 * and onRefresh reset the page to 1 and fetch after a one-second delay, while onLoadMoreRequested
 * fetches the next page. The presenter answers through refreshQuanziUI, which replaces the list on
 * page 1 and appends otherwise, then records the page's size and advances the page. PAGE_SIZE and
 * mCurrentCounter are the state shared between the request side and this callback, and a page of
 * fewer than 10 items ends paging.
 */
package com.telvalor.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telvalor.activity.login.LoginActivity;
import com.telvalor.activity.view.ICompanyView;
import com.telvalor.adapter.CompanyQuanziAdapter;
import com.telvalor.base.BaseCoordinatorCompatFragment;
import com.telvalor.bean.UinServiceAccount;
import com.telvalor.presenter.impl.CompanyPresenterImpl;
import com.telvalor.presenter.interfaces.ICompanyPresenter;
import com.yc.everydaymeeting.DemoHelper;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.QuanziEntity;
import com.yc.everydaymeeting.model.UinCompany;
import com.yc.everydaymeeting.model.UinMeetingsEntity;

import java.util.ArrayList;
import java.util.List;

public class CompanyQuanziFragment extends BaseCoordinatorCompatFragment implements ICompanyView, BaseQuickAdapter
        .RequestLoadMoreListener, SwipeRefreshLayout
        .OnRefreshListener {
    /**
     * Page number sent with the next request; it starts at 1 and each refreshQuanziUI response
     * increments it.
     */
    private int PAGE_SIZE=1;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    public static final String ARG_PAGE = "ARG_PAGE";
    public static final String ARG_TITLE = "ARG_TITLE";
    public static final String ARG_USERNAME = "ARG_USERNAME";
    private CompanyQuanziAdapter adapter;
    private int mPage;
    private String mTitle;
    private int delayMillis = 1000;
    /**
     * Size of the last page received; onLoadMoreRequested compares it with 10 to decide whether
     * more pages exist.
     */
    private int mCurrentCounter;


    private ArrayList<QuanziEntity> orders;


    ICompanyPresenter presenter;
    private String companyId;
    @BindView(R.id.lv)
    RecyclerView lv;
    /**
     * Packs the arguments into a Bundle so they survive fragment re-creation; initView reads them
     * back and uses the ARG_USERNAME value as companyId.
     */
    public static CompanyQuanziFragment newInstance(int page, String title, String username) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        args.putString(ARG_TITLE, title);
        args.putString(ARG_USERNAME, username);
        CompanyQuanziFragment fragment = new CompanyQuanziFragment();
        fragment.setArguments(args);
        return fragment;

    }

    @Override
    public void initView() {
        mPage = getArguments().getInt(ARG_PAGE);
        mTitle = getArguments().getString(ARG_TITLE);
        // companyId is the value stored under ARG_USERNAME, and it is the id passed to the
        // presenter for every page.
        companyId = getArguments().getString(ARG_USERNAME);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());

        lv.setLayoutManager(manager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color
                        .holo_orange_light, android.R.color.holo_green_light);
        // orders starts empty; the adapter below is built on it and gets data only when the first
        // response arrives.
        orders =   new ArrayList<>();
        initAdapter();
    }
    private void initAdapter() {
        adapter = new CompanyQuanziAdapter(orders);

        adapter.openLoadAnimation();

        lv.setAdapter(adapter);
        // Registers this fragment for the adapter's load-more requests when the list is scrolled
        // to its end.
        adapter.setOnLoadMoreListener(this, lv);
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(final BaseQuickAdapter adapter, View view, final int position) {
                QuanziEntity entity = (QuanziEntity) adapter.getData().get(position);
                // Opening a group needs a login: signed-in users go to the group detail screen
                // with the entity's group ids, and others go to LoginActivity.
                if (DemoHelper.getInstance().isLoggedIn()){
                    Intent intent = new Intent(getContext(), com.telvalor.activity.im.ui.TimGroupDetailActivity.class);
                    // it's group chat
                    intent.putExtra("groupId", entity.getHxGroupId());
                    intent.putExtra("gid", entity.getId());
                    startActivity(intent);
                }else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
            }
        });

    }

    @Override
    public void initPresenter() {
        presenter=new CompanyPresenterImpl();
        PAGE_SIZE=1;
        // The first fetch is posted 1000 ms later instead of running at once, and it uses the page
        // 1 set on the line above.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    private void getDatas(){

        presenter.getCompanyQuanzi(companyId,PAGE_SIZE, this);
    }
    @Override
    public void onRefresh() {
            // Resetting to 1 makes the next response take the replace branch in refreshQuanziUI,
            // which also stops the refresh spinner.
            PAGE_SIZE=1;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getDatas();
                }
            }, delayMillis);
    }
    @Override
    public void onLoadMoreRequested() {
        try {
            // Pull-to-refresh is blocked while load-more decides and until its page is requested,
            // so a refresh cannot reset the page in between. It is re-enabled when paging ends
            // or once the delayed fetch has been sent.
            swipeLayout.setEnabled(false);
            lv.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Example: the first page returns 10 items, so mCurrentCounter is 10 and
                        // PAGE_SIZE becomes 2, and this request fetches page 2. If that page
                        // returns 4 items, they are appended and mCurrentCounter becomes 4, so the
                        // next request takes this branch and ends paging.
                        if (mCurrentCounter < 10) {
                            //数据全部加载完毕
                            adapter.loadMoreEnd(true);
                            swipeLayout.setEnabled(true);
                        } else {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getDatas();
                                    // swipeLayout is checked here because this runs a second
                                    // later, when the bound view may already be gone.
                                    if (swipeLayout != null) {
                                        swipeLayout.setEnabled(true);
                                    }
                                }
                            }, delayMillis);
                        }
                    } catch (Exception e1) {
                        adapter.loadMoreFail();
                        swipeLayout.setEnabled(true);
                    }
                }
            });

        } catch (Exception e) {

        }
    }
    @Override
    public void refreshCompanyUi(UinCompany entity, int joinState) {

    }

    @Override
    public void refreshKefuUi(List<UinServiceAccount> list) {

    }

    @Override
    public void refreshCancelButton(int joinState) {

    }

    /**
     * Presenter callback with one page of circles. Which branch runs depends on PAGE_SIZE, so
     * PAGE_SIZE must still hold the number of the page that was requested.
     */
    @Override
    public void refreshQuanziUI(List<QuanziEntity> orders) {
        try {
            if (PAGE_SIZE==1) {//第一次请求数据，或者是刷新进来的
                adapter.setNewData(orders);
                swipeLayout.setRefreshing(false);
                // Load-more is switched on again here so a refreshed list can page again.
                adapter.setEnableLoadMore(true);
            }else {
                adapter.loadMoreComplete();
                adapter.addData(orders);

            }
            // A null list throws here before PAGE_SIZE++, so the page number does not advance; the
            // catch below takes the exception.
            mCurrentCounter=orders.size();
            PAGE_SIZE++;

        } catch (Exception e) {
        }
    }

    @Override
    public void refreshCompanyMeetingUI(List<UinMeetingsEntity> meetings) {

    }

    @Override
    public int getLayoutRes() {
        // The layout must contain swipeLayout and lv, the views bound by id above.
        return R.layout.fragment_page;
    }
}
