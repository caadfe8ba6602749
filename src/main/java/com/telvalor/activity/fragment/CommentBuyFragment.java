/*
 * Shows a paged, pull-to-refresh list of UinCommandStarDetail entries for the object whose id and
 * type come from the host activity's intent. Initial load, refresh and a save_stardetail broadcast
 * all reset to page 1 and fetch after a 500 ms delay through the circle presenter. The presenter
 * hands results back to refreshUi, which replaces the list for page 1 or appends otherwise, then
 * advances the page. Load more stops once a page comes back with fewer than 10 items. After each
 * update the item count is pushed to the host CommentActivity.
 */
package com.telvalor.activity.fragment;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.telvalor.activity.control.CommentActivity;
import com.telvalor.activity.view.EmojiEditText;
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

public class CommentBuyFragment extends BaseUinFragment implements IView<UinCommandStarDetail>, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    public static final String ARG_TITLE = "ARG_TITLE";
    public static final String ARG_PAGE = "ARG_PAGE";
    public static final String ARG_USERNAME = "ARG_USERNAME";

    /**
     * Size of the most recent response; onLoadMoreRequested uses it to decide whether another page
     * can exist.
     */
    private int mCurrentCounter;


    private View notLoadingView;
    private CommentZanListAdapter adapter;
    private ArrayList<UinCommandStarDetail> orders;
    ICirclePresenter presenter;
    /**
     * Holds the page number to request next, not a page size; a value of 1 makes the next response
     * replace the list instead of appending.
     */
    private int PAGE_SIZE = 1;
    @BindView(R.id.sendIv)
    ImageView sendIv;
    @BindView(R.id.circleEt)
    EmojiEditText circleEt;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.editTextBodyLl)
    LinearLayout editTextBodyLl;

    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private LinearLayoutManager layoutManager;
    /**
     * mTitle is sent as the query's type, while type and id from the host intent become its object
     * type and object id.
     */
    private String mTitle;
    private String type;
    private String id;

    public static CommentBuyFragment newInstance(int page, String title) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        args.putString(ARG_TITLE, title);
        CommentBuyFragment fragment = new CommentBuyFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public int getLayoutRes() {
        return R.layout.fragment_page;
    }

    @Override
    public void initView() {
        mTitle = getArguments().getString(ARG_TITLE);
        id=getActivity().getIntent().getStringExtra("id");
        type=getActivity().getIntent().getStringExtra("type");
        layoutManager = new LinearLayoutManager(getActivity());
        lv.setLayoutManager(layoutManager);
        // Glide requests are paused while the list moves and resumed once it is idle.
        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(getContext()).resumeRequests();
                } else {
                    Glide.with(getContext()).pauseRequests();
                }
            }
        });

        lv.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // This fragment handles pull-to-refresh itself through onRefresh.
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        orders = new ArrayList<>();
        initAdapter();
    }


    private void initAdapter() {
        presenter = new CirclePresenterImpl();
        adapter = new CommentZanListAdapter(orders);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, lv);
        // The empty view is shown by the adapter whenever its data is empty.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        adapter.setEmptyView(emptyView);
        lv.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                view.getId();
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

    }
    /**
     * Each load, refresh and broadcast reload waits this many milliseconds before calling
     * getDatas.
     */
    private int delayMillis = 500;
    @Override
    public void initPresenter() {

        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
        // A com.telvalor.save_stardetail broadcast restarts loading from page 1, as handled in
        // handleReceiver.
        registerReceiver(new String[]{"com.telvalor.save_stardetail"});
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // Same reset as onRefresh: page goes back to 1, so the response replaces the list.
        if (intent.getAction().equals("com.telvalor.save_stardetail")) {
            PAGE_SIZE = 1;
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getDatas();
                }
            }, delayMillis);
        }
    }

    private void getDatas() {
        // Builds the query afresh each time from the current fields and the logged-in user, then
        // asks for page PAGE_SIZE.
        UinCommandStarDetail uinOrder = new UinCommandStarDetail();
        uinOrder.setType(mTitle);
        uinOrder.setObjectType(type);
        uinOrder.setObjectId(id);
        uinOrder.setUserName(LoginInformation.getInstance().getUser().getUserName());
        presenter.getCommandList(PAGE_SIZE, uinOrder, this);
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
        // Pull-to-refresh is disabled while the load-more decision runs and enabled again at the
        // end of the posted runnable.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Example: a last response of 7 items ends load more; one of 10 fetches the
                    // next page after the delay.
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

    }

    @Override
    public void refreshUi(List<UinCommandStarDetail> content) {
        try {
            // PAGE_SIZE is only incremented after a response, so 1 here means this is the reply to
            // a reset; after it the value is 2 and the next load more asks for page 2.
            if (PAGE_SIZE == 1) {
                adapter.setNewData(content);
                swipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            } else {
                // Later pages close the load-more footer and append, keeping earlier rows.
                adapter.loadMoreComplete();
                adapter.addData(content);
            }
            mCurrentCounter = content.size();
            PAGE_SIZE++;
            ((CommentActivity) getActivity()).switchNumForTv("购买", adapter.getData().size());
        } catch (Exception e) {
        }
    }
}
