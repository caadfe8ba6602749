/*
 * Shows a pull-to-refresh, load-more list of UinCommandStarDetail entries for the object named by
 * the host activity's "id" and "type" intent extras, fetched one page at a time through
 * ICirclePresenter. A page reload can start three ways: initPresenter, a refresh swipe, or a
 * "com.telvalor.save_stardetail" broadcast. Each one resets the page to 1 and fetches after a
 * short delay. The adapter's load-more callback fetches the following page instead. Every reply
 * arrives in refreshUi, which replaces or appends rows depending on the page number, advances it,
 * and reports the row total to the host CommentActivity. getDatas uses the presenter created in
 * initAdapter, so initView must have run before the first delayed fetch fires.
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

public class CommentZanFragment extends BaseUinFragment implements IView<UinCommandStarDetail>,
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    public static final String ARG_PAGE = "ARG_PAGE";
    public static final String ARG_TITLE = "ARG_TITLE";
    public static final String ARG_USERNAME = "ARG_USERNAME";
    /**
     * Size of the most recently delivered page; onLoadMoreRequested treats any value under 10 as
     * the last page.
     */
    private int mCurrentCounter;
    private String mTitle;
    /**
     * Holds the 1-based number of the page to request next. It is set to 1 before every reload,
     * sent as-is by getDatas, and compared with 1 in refreshUi to choose between replace and
     * append. It is incremented only after a page has been shown.
     */
    private int PAGE_SIZE = 1;
    /**
     * Object id from the host intent's "id" extra, sent as objectId; the type field below comes
     * from the "type" extra and is sent as objectType.
     */
    private String id;
    private String type;
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private ArrayList<UinCommandStarDetail> orders;
    private CommentZanListAdapter adapter;
    private View notLoadingView;
    ICirclePresenter presenter;
    private LinearLayoutManager layoutManager;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.circleEt)
    EmojiEditText circleEt;
    @BindView(R.id.sendIv)
    ImageView sendIv;
    @BindView(R.id.editTextBodyLl)
    LinearLayout editTextBodyLl;
    /**
     * initView reads back only the title stored here and sends it as the request's type.
     */
    public static CommentZanFragment newInstance(int page, String title) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        args.putString(ARG_TITLE, title);
        CommentZanFragment fragment = new CommentZanFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private int delayMillis = 500;

    @Override
    public void initView() {
        // getArguments() is null unless the fragment was given arguments, as newInstance does, so
        // this line depends on them.
        mTitle = getArguments().getString(ARG_TITLE);
        id = getActivity().getIntent().getStringExtra("id");
        type = getActivity().getIntent().getStringExtra("type");
        layoutManager = new LinearLayoutManager(getActivity());
        lv.setLayoutManager(layoutManager);
        lv.addOnItemTouchListener(new SimpleClickListener(){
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
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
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
        // Inflated against lv's parent for its layout params but not attached; the adapter shows
        // it while it holds no rows.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view,(ViewGroup)lv.getParent(),false);
        adapter.setEmptyView(view);
        lv.addOnItemTouchListener(new SimpleClickListener(){
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {

                }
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

    @Override
    public void initPresenter() {
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
        // A broadcast with this action triggers the same page-1 reload in handleReceiver.
        registerReceiver(new String[]{"com.telvalor.save_stardetail"});
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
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
        UinCommandStarDetail params=new UinCommandStarDetail();
        params.setType(mTitle);
        params.setObjectType(type);
        params.setObjectId(id);
        // A logged-in user must be available at the moment the delayed fetch runs.
        params.setUserName(LoginInformation.getInstance().getUser().getUserName());
        // Results come back through refreshUi because this fragment is passed as the IView.
        presenter.getCommandList(PAGE_SIZE,params, this);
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
        // Pull-to-refresh is off while the load-more decision is made, so a refresh cannot reset
        // PAGE_SIZE in that window. It is switched back on at the end of the posted runnable,
        // before any delayed fetch actually runs.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A full page means more may follow. After a 10-row page, the next page is
                    // fetched in 500 ms. After a 7-row page, loadMoreEnd(true) ends load-more
                    // until a reload re-enables it.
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
    public void refreshUi(List<UinCommandStarDetail> list) {
        // If anything in this block throws, for instance on a null list, the remaining steps are
        // skipped. PAGE_SIZE is then not advanced, and the next fetch asks for the same page
        // again.
        try {
            // A page-1 result is a reload: it replaces all rows, stops the refresh spinner and
            // turns load-more back on after any earlier loadMoreEnd.
            if (PAGE_SIZE == 1) {
                adapter.setNewData(list);
                swipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            } else {
                // Later pages close the load-more footer and append to the existing rows.
                adapter.loadMoreComplete();
                adapter.addData(list);
            }
            // Example: page 2 returns 10 rows, so mCurrentCounter becomes 10 and PAGE_SIZE becomes
            // 3. The host is then told the adapter's new total under a fixed label.
            mCurrentCounter = list.size();
            PAGE_SIZE++;
            ((CommentActivity)getActivity()).switchNumForTv("点赞",adapter.getData().size());
        }catch (Exception e){

        }
    }

}
