/*
 * Shows the signed-in user's history matters in a paged, searchable list. The list is fetched by
 * POST with the user name, a page number and the search box text. initView sets up the list,
 * pull-to-refresh, empty view and search watcher, and initPresenter starts the first load after
 * 500 ms. Every load goes through getDatas, which reads PAGE_SIZE as the next page to request:
 * page 1 replaces the list, later pages are appended, and PAGE_SIZE then advances. onRefresh and
 * search edits reset PAGE_SIZE to 1, while onLoadMoreRequested fetches the next page only when the
 * last page held at least 10 items.
 */
package com.telvalor.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.goal.GoalDetailActivity;
import com.telvalor.activity.goal.MatterDetailActivity;
import com.telvalor.activity.view.EmojiEditText;
import com.telvalor.adapter.MatterDListAdapter;
import com.telvalor.base.BaseUinFragment;
import com.telvalor.bean.LzyResponse;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.presenter.impl.MatterPresenterImpl;
import com.telvalor.presenter.interfaces.IMatterPresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UinMatter;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;

public class HistoryMatterFragment extends BaseUinFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    public static final String ARG_PAGE = "ARG_PAGE";
    public static final String ARG_TITLE = "ARG_TITLE";
    public static final String ARG_USERNAME = "ARG_USERNAME";
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Despite its name, this holds the number of the next page to request, starting at 1. After a
     * successful response, getDatas sets it to the requested page plus one.
     */
    private int PAGE_SIZE = 1;
    @BindView(R.id.lv)
    RecyclerView lv;
    Unbinder unbinder;

    private int mPage;
    private String mTitle;
    private IMatterPresenter presenter;


    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.editTextBodyLl)
    LinearLayout editTextBodyLl;
    @BindView(R.id.circleEt)
    EmojiEditText circleEt;
    @BindView(R.id.sendIv)
    ImageView sendIv;

    @BindView(R.id.query)
    EditText query;
    @BindView(R.id.search_clear)
    ImageButton searchClear;
    @BindView(R.id.main_frame)
    FrameLayout mainFrame;

    /**
     * Builds the fragment with its page index and title in the arguments bundle, which initView
     * reads back.
     */
    public static HistoryMatterFragment newInstance(int page, String title) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        args.putString(ARG_TITLE, title);
        HistoryMatterFragment fragment = new HistoryMatterFragment();
        fragment.setArguments(args);
        return fragment;
    }


    private MatterDListAdapter adapter;
    /**
     * Delay in milliseconds before the first load, a refresh or a load-more request calls
     * getDatas.
     */
    private int delayMillis = 500;
    /**
     * Item count of the most recently received page; onLoadMoreRequested treats fewer than 10 as
     * the end of the list.
     */
    private int mCurrentCounter;
    private View notLoadingView;
    /**
     * After each response this holds only the page just received, not the full list the adapter
     * shows.
     */
    private ArrayList<UinMatter> orders;

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_page;
    }


    @Override
    public void initView() {
        mPage = getArguments().getInt(ARG_PAGE);
        mTitle = getArguments().getString(ARG_TITLE);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        lv.setLayoutManager(manager);

        swipeLayout.setOnRefreshListener(this);
        // Refresh indicator colours: blue, red, orange and green
        swipeLayout.setColorSchemeResources(
                android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);


         orders = new ArrayList<UinMatter>();
         initAdapter();
         // The adapter shows this view while its data is empty, such as before the first response
         // or when a search matches nothing.
         View view = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
         ImageView icon = (ImageView) view.findViewById(R.id.icon);
         icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.iconfont_nodata));
         adapter.setEmptyView(view);

        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                    // Each edit restarts from page 1 and requests at once, with no delay, so
                    // typing sends one request per change and each page-1 response replaces the
                    // list.
                    PAGE_SIZE=1;
                    getDatas();
            }
        });
    }


    /**
     * Creates the adapter over orders, registers this fragment for load-more on lv, and opens a
     * detail screen on item tap.
     */
    private void initAdapter() {
        adapter = new MatterDListAdapter(orders,getContext());
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, lv);
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                UinMatter item = HistoryMatterFragment.this.adapter.getItem(position);

                // Items whose type equals this literal open the goal screen keyed by otherTypeId;
                // all others open the matter screen keyed by their own id.
                if (item.getMatterType().equals("目标")) {
                    Intent intent = new Intent(getContext(), GoalDetailActivity.class);
                    intent.putExtra("targetId", Sys.isCheckNull(item.getOtherTypeId()));
                    getContext().startActivity(intent);
                } else {
                    Intent intent = new Intent(getContext(), MatterDetailActivity.class);
                    intent.putExtra("id", item.getId());
                    getContext().startActivity(intent);
                }
            }
        });
    }


    @Override
    public void initPresenter() {
        presenter = new MatterPresenterImpl();
        // Starts from page 1 and delays the first request by delayMillis.
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    private void getDatas() {
        // Captures the page requested now, so the response is applied by that page number even if
        // PAGE_SIZE changes before it arrives.
        final int page = PAGE_SIZE;
        PostRequest request = OkGo.<LzyResponse<UinMatter>>post(MyURL.kBaseURL + "schedule/getHistoryMatterList.do").
                params("userName", LoginInformation.getInstance().getUser().getUserName())
                .params("page", page)
                .params("matterTitle", query.getText().toString());
        request.execute(new JsonCallback<LzyResponse<UinMatter>>() {
                    @Override
            public void onSuccess(Response<LzyResponse<UinMatter>> response) {
                // Any exception while handling the body, such as a missing body or list, is caught
                // with no further action, leaving the list and PAGE_SIZE as they were.
                try {
                        orders = (ArrayList<UinMatter>)response.body().list;


                    // Page 1 replaces the adapter data, turns load-more back on after any earlier
                    // loadMoreEnd, and stops the refresh spinner. Later pages clear the loading
                    // footer and append.
                    if (page == 1) {
                        adapter.setNewData(orders);
                        adapter.setEnableLoadMore(true);

                        swipeLayout.setRefreshing(false);
                    } else {
                        adapter.loadMoreComplete();
                        adapter.addData(orders);
                    }
                    // Example: page 1 returns 10 items, so mCurrentCounter is 10 and PAGE_SIZE
                    // becomes 2; the next scroll to the end then requests page 2.
                    mCurrentCounter = orders.size();
                    PAGE_SIZE = page + 1;
                    Log.i("xgx_meeting_time", "endUi" + Sys.getCtime2());
                } catch (Exception e) {


                }
            }

        });
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts at page 1 after delayMillis, keeping the current search text as
        // the filter.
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
        // Pull-to-refresh is disabled only while the posted load-more decision runs. It is
        // re-enabled at the end of that runnable, before the delayed getDatas call runs.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Fewer than 10 items in the last page means no more pages, so
                    // loadMoreEnd(true) stops load-more and hides the footer. Example: if page 2
                    // returned 7 items, reaching the end again ends the list instead of requesting
                    // page 3.
                    if (mCurrentCounter < 10)
                    {
                        adapter.loadMoreEnd(true);
                    }else
                        {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getDatas();
                            }
                        }, delayMillis);
                    }
                } catch (Exception e) {
                    // If the decision throws, the load-more footer switches to its failed state.
                    adapter.loadMoreFail();
                }

                swipeLayout.setEnabled(true);
            }


        });
    }

}
