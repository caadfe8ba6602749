/*
 * Shows a paged list of entries of one type, "点赞" unless another type is passed in, for the item
 * given to the host activity as its "entity" extra; tapping a row opens the sender's user page.
 * initView reads that item, builds the list and creates the presenter, so it must run before any
 * fetch. Each fetch goes through getDatas to the presenter with PAGE_SIZE as the page number, and
 * results come back through refreshUi. refreshUi replaces the rows for page 1, appends them for
 * later pages, then advances PAGE_SIZE. initPresenter, pull-to-refresh and the reload broadcast
 * all reset PAGE_SIZE to 1, while load-more keeps counting up.
 */
package com.telvalor.activity.main.ui.fragment.first;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.telvalor.activity.contact.UserInfoActivity;
import com.telvalor.activity.main.ui.activity.WeiboDetailActivity;
import com.telvalor.activity.view.IView;
import com.telvalor.adapter.CommentZanListAdapter;
import com.telvalor.base.BaseUinFragment;
import com.telvalor.bean.UinCommandStarDetail;
import com.telvalor.presenter.impl.CirclePresenterImpl;
import com.telvalor.presenter.interfaces.ICirclePresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.login.LoginInformation;

import java.util.ArrayList;
import java.util.List;

public class WeiboFavortListFragment extends BaseUinFragment implements IView<UinCommandStarDetail>, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.lv)
    RecyclerView lv; // 列表
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private LinearLayoutManager layoutManager;

    private ArrayList<UinCommandStarDetail> orders;
    private CommentZanListAdapter adapter;

    private View notLoadingView;

    /**
     * Size of the last page received; load-more treats fewer than 10 rows as the end of the list.
     */
    private int mCurrentCounter;
    /**
     * Despite its name, this is the page number to request next, starting at 1; refreshUi also
     * checks it to decide between replacing and appending rows.
     */
    private int PAGE_SIZE = 1; // 当前展示的页数
    /**
     * Wait before every fetch, whether first load, refresh, broadcast reload or load-more.
     */
    private int delayMillis = 500; // 延迟时间


    /**
     * Starts with an empty arguments bundle so newInstance(type) can add to it.
     */
    public static WeiboFavortListFragment newInstance() {
        Bundle args = new Bundle();
        WeiboFavortListFragment professorDetailFragment = new WeiboFavortListFragment();
        professorDetailFragment.setArguments(args);
        return professorDetailFragment;
    }

    /**
     * type is the kind of entries listed, e.g. "收藏"; newInstance() lists "点赞".
     */
    public static WeiboFavortListFragment newInstance(String type) {
        WeiboFavortListFragment fragment = newInstance();
        fragment.getArguments().putString("type", type);
        return fragment;
    }


    @Override
    public int getLayoutRes() {
        return R.layout.base_recycle_view;
    }

    /**
     * Item whose entries are listed; its id and object type go into every query.
     */
    private UinCommandStarDetail entity;

    @Override
    public void initView() {
        entity = (UinCommandStarDetail) getActivity().getIntent().getSerializableExtra("entity");
        layoutManager = new LinearLayoutManager(getActivity());
        lv.setLayoutManager(layoutManager);
        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Glide image requests pause while the list moves and resume once it is idle.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(WeiboFavortListFragment.this.getContext()).resumeRequests();
                } else {
                    Glide.with(WeiboFavortListFragment.this.getContext()).pauseRequests();
                }
            }
        });
        lv.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }

            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }

            @Override
            public void onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }
        });
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color
                .holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        // Must exist before initAdapter, which hands it to the adapter as the starting data.
        orders = new ArrayList<>();
        initAdapter();
        ((WeiboDetailActivity) getActivity()).getFabAnimator().attachToRecyclerView(lv, null, null);

    }

    private void initAdapter() {
        // getDatas uses this presenter, so no fetch may run before initView has reached this
        // point.
        presenter = new CirclePresenterImpl();
        adapter = new CommentZanListAdapter(orders);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        // Passing lv lets the adapter call onLoadMoreRequested when the list is scrolled to its
        // end.
        adapter.setOnLoadMoreListener(this, lv);
        // Inflated with lv's parent for layout parameters but not attached to it; the adapter
        // shows it while there are no rows.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        adapter.setEmptyView(emptyView);
        lv.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()) {
                    default:
                        break;
                }
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }

            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Opens the sender's user page, keyed by the sender's mobile number, with "from"
                // set to 1.
                UinCommandStarDetail entity = adapter.getItem(i);
                Intent intent = new Intent(getContext(), UserInfoActivity.class);
                intent.putExtra("id", entity.getFromUser().getMobile());
                intent.putExtra("from", 1);
                WeiboFavortListFragment.this.startActivity(intent);
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {

            }
        });
    }


    @Override
    public void initPresenter() {
        // A new load always starts at page 1, and the first fetch runs 500 ms later.
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
        // A "com.telvalor.save_stardetail" broadcast reloads the list from page 1.
        registerReceiver(new String[]{"com.telvalor.save_stardetail"});
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        switch (intent.getAction()) {
            case "com.telvalor.save_stardetail":
                PAGE_SIZE = 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getDatas();
                    }
                }, delayMillis);
                break;
        }
    }

    ICirclePresenter presenter;

    private void getDatas() {
        UinCommandStarDetail temp = new UinCommandStarDetail();
        // An instance made with newInstance() has no "type" argument, so the query falls back to
        // "点赞".
        temp.setType(getArguments().getString("type", "点赞"));
        temp.setObjectType(entity.getObjectType());
        temp.setObjectId(entity.getId());
        // Each query also carries the logged-in user's name.
        temp.setUserName(LoginInformation.getInstance().getUser().getUserName());
        // The presenter reports back through refreshUi, because this fragment is passed as the
        // IView.
        presenter.getCommandList(PAGE_SIZE, temp, this);
    }

    @Override
    public void onRefresh() {
        // Back to page 1; refreshUi stops the spinner once page 1 arrives.
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }


    /**
     * 上拉加载
     */
    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is off while the next page is decided and requested, so a refresh cannot
        // start alongside it.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Example: if the last page held 7 rows, 7 < 10, so loadMoreEnd(true) marks
                    // the end and no request is made. With 10 rows, the next page is requested 500
                    // ms later, and refresh is enabled again as soon as the request is sent, not
                    // when it returns.
                    if (mCurrentCounter < 10) {
                        adapter.loadMoreEnd(true);
                        swipeLayout.setEnabled(true);
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getDatas();
                                swipeLayout.setEnabled(true);
                            }
                        }, delayMillis);
                    }
                } catch (Exception e) {
                    // Any exception while deciding marks load-more as failed and turns
                    // pull-to-refresh back on.
                    adapter.loadMoreFail();
                    swipeLayout.setEnabled(true);
                }
            }
        });
    }

    @Override
    public void refreshUi(List<UinCommandStarDetail> o) {
        try {
            // On page 1 the rows are replaced and the spinner stops. Load-more is turned back on,
            // so a refresh after loadMoreEnd lets paging work again.
            if (PAGE_SIZE == 1) {
                adapter.setNewData(o);
                swipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            } else {
                // loadMoreComplete ends the loading footer before the new page is appended below
                // the current rows.
                adapter.loadMoreComplete();
                adapter.addData(o);
            }
            // Example: page 1 returns 10 rows, so mCurrentCounter becomes 10 and PAGE_SIZE becomes
            // 2, and the next load-more asks for page 2.
            mCurrentCounter = o.size();
            PAGE_SIZE++;
        } catch (Exception e) {
        }
    }
}
