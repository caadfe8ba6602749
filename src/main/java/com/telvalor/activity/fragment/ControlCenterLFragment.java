/*
 * Displays a paged, pull-to-refresh list of UinFlow items for the logged-in user, with a floating
 * button that opens the create-flow screen. initPresenter, onRefresh and onLoadMoreRequested all
 * end in getDatas, which asks the presenter for page number PAGE_SIZE and passes this fragment in
 * as the view. Results arrive in refreshListUi. There, page 1 replaces the list and any later page
 * is appended, and PAGE_SIZE then moves to the next page. mCurrentCounter holds the size of the
 * last page, and load-more uses it to decide whether more pages exist.
 */
package com.telvalor.activity.fragment;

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
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telvalor.activity.control.CreateFlowControlAcitivity;
import com.telvalor.activity.view.ICenterControlFlowView;
import com.telvalor.adapter.CenterControlLAdapter;
import com.telvalor.base.BaseUinFragment;
import com.telvalor.bean.UinFlow;
import com.telvalor.presenter.impl.ControlCenterPresenterImpl;
import com.telvalor.presenter.interfaces.IControlCenterPresenter;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionButton;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.login.LoginInformation;

import java.util.ArrayList;
import java.util.List;

/**
 * 按流程任务
 */
public class ControlCenterLFragment extends BaseUinFragment implements ICenterControlFlowView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    public static final String ARG_PAGE = "ARG_PAGE";
    public static final String ARG_TITLE = "ARG_TITLE";
    public static final String ARG_USERNAME = "ARG_USERNAME";
    private int mPage;
    @BindView(R.id.lv)
    RecyclerView lv;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private int mCurrentCounter;
    private View notLoadingView;
    private ArrayList<UinFlow> orders;
    private CenterControlLAdapter adapter;
    private String mTitle;
    IControlCenterPresenter presenter;
    /**
     * Despite its name, this holds the next page number to request, starting from 1.
     */
    private int PAGE_SIZE = 1;
    /**
     * Delay in milliseconds used before every fetch that is posted through a Handler.
     */
    private int delayMillis = 500;
    @BindView(R.id.fab_button_group)
    RapidFloatingActionButton fabButtonGroup;

    /**
     * The page index and menu name travel in the arguments Bundle, which initView reads back.
     */
    public static ControlCenterLFragment newInstance(int page, String menuName) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        args.putString(ARG_TITLE, menuName);
        ControlCenterLFragment professorDetailFragment = new ControlCenterLFragment();
        professorDetailFragment.setArguments(args);
        return professorDetailFragment;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_l_page;
    }

    @Override
    public void initView() {
        // Assumes the fragment was created through newInstance; without arguments, getArguments()
        // is null and this line throws.
        mPage = getArguments().getInt(ARG_PAGE);
        mTitle = getArguments().getString(ARG_TITLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        lv.setLayoutManager(layoutManager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        orders = new ArrayList<UinFlow>();
        initAdapter();
        // The empty view is inflated against lv's parent with attach set to false, so its layout
        // params resolve without adding it to that parent.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view,
                (ViewGroup) lv.getParent(), false);
        ImageView view = (ImageView) emptyView.findViewById(R.id.icon);
        view.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.z_no));
        adapter.setEmptyView(emptyView);
    }


    private void initAdapter() {
        // The adapter is constructed with the orders list, and this fragment is passed in as its
        // third argument.
        adapter = new CenterControlLAdapter(orders, false, this);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        // Load-more is attached to lv, and the adapter calls onLoadMoreRequested when the end of
        // the list is reached.
        adapter.setOnLoadMoreListener(this, lv);
    }

    @Override
    public void initPresenter() {
        presenter = new ControlCenterPresenterImpl();
        // Resets paging so the first result replaces the list rather than being appended to it.
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    private void getDatas() {
        UinFlow entity = new UinFlow();
        entity.setUserName(LoginInformation.getInstance().getUser().getUserName());
        // Requests page PAGE_SIZE for the user named on the request entity.
        presenter.getCenterFlow(entity, PAGE_SIZE, this);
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
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while the load-more decision runs, so a refresh cannot reset
        // PAGE_SIZE at the same moment.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A page shorter than 10 is treated as the last one; for example, 7 items ends
                    // paging with the end view hidden, while 10 items schedules a fetch of the
                    // next page.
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
                    adapter.loadMoreFail();
                }
                // Swipe is enabled again right away, even though the posted fetch may still be
                // pending.
                swipeLayout.setEnabled(true);
            }
        });


    }

    @Override
    public void refreshListUi(List<UinFlow> list) {
        try {
            // PAGE_SIZE is 1 only after a reset, so that result replaces the data; for example,
            // after page 1, PAGE_SIZE is 2 and the next result is appended.
            if (PAGE_SIZE == 1) {
                adapter.setNewData(list);
                swipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreComplete();
                adapter.addData(list);
            }
            // Records this page's size for the check of fewer than 10 in onLoadMoreRequested.
            mCurrentCounter = list.size();
            PAGE_SIZE++;
        } catch (Exception e) {

        }
    }

    @Override
    public List<UinFlow> getSeletedEntity() {
        // No selection is offered from this list, so null is returned.
        return null;
    }

    @OnClick(R.id.fab_button_group)
    public void onFabClick() {
        Intent intent = new Intent(getContext(), CreateFlowControlAcitivity.class);
        startActivity(intent);
    }
}
