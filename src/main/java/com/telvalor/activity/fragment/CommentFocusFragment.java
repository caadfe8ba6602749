/*
 * Shows a paged list of UinCommandStarDetail records for the object whose id and type come from
 * the host activity's intent, filtered by the title argument and the logged-in user's name. A page
 * counter drives loading. initPresenter, pull-to-refresh and the save_stardetail broadcast reset
 * it to 1 and fetch after a delay, while the adapter's load-more callback fetches the next page
 * only when the last page held at least 10 items. Every fetch goes through the presenter, which
 * calls back refreshUi. refreshUi replaces or appends data depending on the counter, advances it,
 * and pushes the list size to the host CommentActivity.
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

//收藏
public class CommentFocusFragment extends BaseUinFragment implements IView<UinCommandStarDetail>, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    /**
     * Page number passed to getCommandList, not a size. A value of 1 makes the next response
     * replace the list, and any higher value appends to it; refreshUi increments it after each
     * response, so it is 2 once the first page has arrived.
     */
    private int PAGE_SIZE = 1;
    /**
     * Delay in milliseconds before each fetch is started, for the first load, refresh, broadcast
     * reload and load-more alike.
     */
    private int delayMillis = 500;

    //用来判断加载更多
    private int mCurrentCounter;
    //适配器
    private CommentZanListAdapter adapter;

    /**
     * Bundle keys for newInstance; in this class only ARG_TITLE is read back, in initView.
     */
    public static final String ARG_PAGE = "ARG_PAGE";
    public static final String ARG_USERNAME = "ARG_USERNAME";
    public static final String ARG_TITLE = "ARG_TITLE";
    /**
     * Title argument, sent as the record type of every list request.
     */
    private String mTitle;

    private View notLoadingView;

    /**
     * Object id and type taken from the host activity's intent extras; both go into each request.
     */
    private String id, type;
    private LinearLayoutManager layoutManager;
    ICirclePresenter presenter;
    /**
     * Backing list handed to the adapter at creation; later pages are set or appended through the
     * adapter itself.
     */
    private ArrayList<UinCommandStarDetail> orders;
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.circleEt)
    EmojiEditText circleEt;
    @BindView(R.id.sendIv)
    ImageView sendIv;
    @BindView(R.id.editTextBodyLl)
    LinearLayout editTextBodyLl;

    /**
     * Puts page and title into the arguments. initView reads the title back with getArguments, so
     * the fragment needs arguments holding ARG_TITLE before initView runs.
     */
    public static CommentFocusFragment newInstance(int page, String title) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        args.putString(ARG_TITLE, title);
        CommentFocusFragment fragment = new CommentFocusFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        mTitle = getArguments().getString(ARG_TITLE);
        // Extras come from the activity's intent, so every instance of this fragment in the same
        // activity targets the same object.
        id = getActivity().getIntent().getStringExtra("id");
        type = getActivity().getIntent().getStringExtra("type");
        layoutManager = new LinearLayoutManager(getActivity());

        lv.setLayoutManager(layoutManager);
        //设置点击事件
        lv.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        swipeLayout.setOnRefreshListener(this);
        //下面的style设置刷新轮的颜色
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);

        // Must exist before initAdapter, which hands it to the adapter.
        orders = new ArrayList<>();

        initAdapter();

    }


    /**
     * Creates the presenter together with the adapter; getDatas uses presenter, so this must have
     * run before any fetch. Registering this fragment as load-more listener makes the adapter call
     * onLoadMoreRequested when the list is scrolled to its end.
     */
    private void initAdapter() {
        presenter = new CirclePresenterImpl();
        adapter = new CommentZanListAdapter(orders);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, lv);
        // The empty view is inflated against the RecyclerView's parent without attaching, so its
        // layout params fit that parent; the adapter shows it while the data is empty.
        View empty = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        adapter.setEmptyView(empty);

        //item点击事件
        lv.addOnItemTouchListener(new SimpleClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {

                }
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }

    @Override
    public void initPresenter() {
        // Start from page 1 so the first response replaces the list rather than appending.
        PAGE_SIZE = 1;
        // The fetch is posted with delayMillis (500 ms) on a Handler bound to the calling thread's
        // looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
        // A "com.telvalor.save_stardetail" broadcast reloads the list from page 1 after the same delay.
        registerReceiver(new String[]{"com.telvalor.save_stardetail"});
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // Only the save_stardetail action triggers a reload; any other action reaches just the
        // base handler.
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
        // Each request is a fresh query object carrying the title as type, the intent's object
        // type and id, and the logged-in user's name; PAGE_SIZE selects the page and the result
        // comes back through refreshUi.
        UinCommandStarDetail star = new UinCommandStarDetail();
        star.setType(mTitle);
        star.setObjectType(type);
        star.setObjectId(id);
        star.setUserName(LoginInformation.getInstance().getUser().getUserName());
        presenter.getCommandList(PAGE_SIZE, star, this);
    }

    @Override
    public void onRefresh() {
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {//这里负责网络数据的请求
                getDatas();
            }
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while a load-more request is pending, so it cannot reset
        // PAGE_SIZE before that response arrives.
        swipeLayout.setEnabled(false);
        // Posting to the RecyclerView runs the decision on its message queue after the current
        // callback returns.
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Fewer than 10 items in the last response is taken as the final page: a page
                    // of 7 ends loading and re-enables refresh, while a page of 10 fetches page
                    // PAGE_SIZE after the delay and leaves refresh off until refreshUi turns it
                    // back on.
                    if (mCurrentCounter < 10) {
                        adapter.loadMoreEnd(true);
                        swipeLayout.setEnabled(true);
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {//这里负责网络数据的请求
                                getDatas();
                            }
                        }, delayMillis);
                    }
                } catch (Exception e) {
                    // On any exception the adapter shows its load-more failure state and refresh
                    // is enabled again.
                    adapter.loadMoreFail();
                    swipeLayout.setEnabled(true);
                }
            }
        });
    }

    @Override
    public void refreshUi(List<UinCommandStarDetail> list) {
        try {
            // PAGE_SIZE 1 marks a fresh load: data is replaced, the spinner stopped and load-more
            // re-enabled after any earlier loadMoreEnd. Otherwise the page is appended and
            // refresh, turned off in onLoadMoreRequested, is turned back on.
            if (PAGE_SIZE == 1) {
                adapter.setNewData(list);
                swipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreComplete();
                adapter.addData(list);
                swipeLayout.setEnabled(true);
            }
            // Only this response's size, not the total, is what onLoadMoreRequested compares with
            // 10.
            mCurrentCounter = list.size();
            // Advancing here makes the next load-more ask for the following page, e.g. 1 becomes 2
            // after the first response.
            PAGE_SIZE++;
            //---改变上面的收藏数量
            ((CommentActivity) getActivity()).switchNumForTv("收藏", adapter.getData().size());
        } catch (Exception e) {
        }

    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_page;
    }
}
