/*
 * Shows a paged list of UinOrder records for the username passed in the arguments, loaded through
 * IAppoinmentPresenter with pull-to-refresh and load-more. The presenter reports each batch back
 * through refreshUi, which also advances the page counter held in PAGE_SIZE. PAGE_SIZE is reset to
 * 1 before the first fetch and before every refresh. While it is 1, a batch replaces the adapter
 * data; otherwise the batch is appended. Load-more stops once a batch has fewer than 10 items, and
 * taps open a detail screen only under the "预约" title.
 */
package com.telvalor.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telvalor.activity.contact.AppoinmentDetailActivity;
import com.telvalor.activity.view.IBaseCacheView;
import com.telvalor.adapter.AppointmentListNewAdapter;
import com.telvalor.base.BaseCoordinatorCompatFragment;
import com.telvalor.presenter.impl.AppoinmentPresenterImpl;
import com.telvalor.presenter.interfaces.IAppoinmentPresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.UinOrder;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("ALL")
public class ProfessorDetailFragment extends BaseCoordinatorCompatFragment implements
        IBaseCacheView<UinOrder>, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Bundle keys shared by newInstance, which writes them, and initView, which reads them back.
     */
    public static final String ARG_PAGE = "ARG_PAGE";
    public static final String ARG_TITLE = "ARG_TITLE";
    public static final String ARG_USERNAME = "ARG_USERNAME";
    private int mPage;
    private String mUsername;
    private String mTitle;
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    IAppoinmentPresenter presenter;
    private View notLoadingView;
    private int mCurrentCounter;
    private AppointmentListNewAdapter adapter;
    /**
     * Despite its name this is the page number sent to the presenter, starting at 1; refreshUi
     * also uses it to choose between replacing and appending.
     */
    private int PAGE_SIZE = 1;
    private ArrayList<UinOrder> orders;
    /**
     * Every fetch, whether initial, refresh or load-more, runs only after this delay in
     * milliseconds.
     */
    private int delayMillis = 1000;

    public static ProfessorDetailFragment newInstance(int page, String title, String username) {

        Bundle args = new Bundle();

        args.putInt(ARG_PAGE, page);
        args.putString(ARG_TITLE, title);
        args.putString(ARG_USERNAME, username);
        ProfessorDetailFragment fragment = new ProfessorDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        // The title read here decides later which fetch getDatas makes and whether a tap opens
        // details, so getDatas must not run before this.
        mPage = getArguments().getInt(ARG_PAGE);
        mTitle = getArguments().getString(ARG_TITLE);
        mUsername = getArguments().getString(ARG_USERNAME);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        lv.setLayoutManager(manager);

        swipeLayout.setOnRefreshListener(this);
        //设置颜色
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);

        orders = new ArrayList<UinOrder>();
        initAdapter();

    }

    /**
     * The adapter is built on the orders list, and load-more is wired to lv so that scrolling to
     * the end calls onLoadMoreRequested.
     */
    private void initAdapter() {
        adapter = new AppointmentListNewAdapter(orders);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this,lv);
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Item taps only act under the "预约" title; the UinOrder at the tapped position
                // supplies the id passed to AppoinmentDetailActivity as the "id" extra.
                if (mTitle.equals("预约")) {
                    UinOrder order = (UinOrder) adapter.getData().get(position);
                    Intent intent = new Intent(getContext(), AppoinmentDetailActivity.class);
                    intent.putExtra("id", order.getId());
                    getContext().startActivity(intent);
                }
            }
        });

    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_page;
    }

    @Override
    public void initPresenter() {
        presenter = new AppoinmentPresenterImpl();
        // Starting at page 1 makes the first refreshUi call replace the list rather than append to
        // it.
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);

    }

    /**
     * Both recognised titles make the same presenter call, and any other title makes no request at
     * all; mTitle must be non-null here.
     */
    private void getDatas() {
        if (mTitle.equals("预约")) {
            presenter.getCreateAppoinmentListByUsername(mUsername, PAGE_SIZE, this);
        }
        if (mTitle.equals("发现")) {
            presenter.getCreateAppoinmentListByUsername(mUsername, PAGE_SIZE, this);
        }
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 makes the next refreshUi reset the adapter with setNewData and stop
        // the refresh spinner.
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
      try
    {
        // Pull-to-refresh is turned off while load-more is decided, then turned back on at the end
        // of the posted runnable, which runs before any delayed fetch returns.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // mCurrentCounter is the size of the last batch: for example, 10 items means
                    // another page is fetched after delayMillis, while 4 items ends load-more with
                    // loadMoreEnd(true).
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
                swipeLayout.setEnabled(true);
            }
        });
    }catch (Exception e){}
    }

    @Override
    public void refreshUi(final List<UinOrder> list, boolean endUi) {
        try
        {      if (PAGE_SIZE == 1) {
            adapter.setNewData(list);
            adapter.setEnableLoadMore(true);
            swipeLayout.setRefreshing(false);
        }else {
            adapter.loadMoreComplete();
            adapter.addData(list);
        }
        mCurrentCounter = list.size();
        // The page only advances when the presenter says this is not the last batch. If anything
        // above throws, for example list.size() on a null list, the catch returns before this and
        // the page stays the same.
        if(!endUi){
            PAGE_SIZE = PAGE_SIZE + 1;}
        Log.i("xgx_meeting_time", "endUi" + Sys.getCtime2());}catch (Exception e){
            return ;
        }

    }
}
