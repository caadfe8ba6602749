/*
 * Shows a paged list of targets from the server's history-target endpoint for the logged-in user,
 * filtered by the search box and the company setting. initView builds the RecyclerView, adapter,
 * empty view and swipe refresh, and initPresenter posts the first fetch after delayMillis.
 * getDatas reads query, adapter and swipeLayout, so it needs initView to have run first. Refresh,
 * search edits and load-more all go through getDatas, which sends PAGE_SIZE as the page number and
 * advances it by one after a successful reply. mCurrentCounter keeps the size of the last reply,
 * and load-more stops once that falls below 10.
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
import com.telvalor.activity.goal.GoalDetailActivity;
import com.telvalor.activity.view.BadgeFloatingActionButton;
import com.telvalor.activity.view.EmojiEditText;
import com.telvalor.adapter.GoalAdapter;
import com.telvalor.base.BaseUinFragment;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.presenter.impl.GoalCompletePresenterImpl;
import com.telvalor.presenter.interfaces.IGoalCompletePresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UinTarget;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;

public class HistoryTargetFragment extends BaseUinFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    public static final String ARG_PAGE = "ARG_PAGE";
    public static final String ARG_TITLE = "ARG_TITLE";
    public static final String ARG_USERNAME = "ARG_USERNAME";
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.circleEt)
    EmojiEditText circleEt;
    @BindView(R.id.sendIv)
    ImageView sendIv;
    @BindView(R.id.editTextBodyLl)
    LinearLayout editTextBodyLl;
    @BindView(R.id.fab_button_group)
    BadgeFloatingActionButton fabButtonGroup;
    @BindView(R.id.query)
    EditText query;
    @BindView(R.id.search_clear)
    ImageButton searchClear;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    private String mTitle;
    private int mPage;
    @BindView(R.id.main_frame)
    FrameLayout mainFrame;
    private IGoalCompletePresenter presenter;
    private GoalAdapter adapter;
    private ArrayList<UinTarget> orders;
    @BindView(R.id.lv)
    RecyclerView lv;
    Unbinder unbinder;
    /**
     * Holds the page number the next getDatas call requests, not a row count. It starts at 1, is
     * set back to 1 by refresh, search edits and initPresenter, and becomes page plus one after
     * each successful reply.
     */
    private int PAGE_SIZE = 1;
    /**
     * Delay in milliseconds before the initial, refresh and load-more fetches run.
     */
    private int delayMillis = 500;
    //上次加载到的条目数
    private int mCurrentCounter;
    private View notLoadingView;

    /**
     * Puts page and title in the argument bundle that initView reads back; arguments set this way
     * are kept when the system recreates the fragment.
     */
    public static HistoryTargetFragment newInstance(int page, String title) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        args.putString(ARG_TITLE, title);
        HistoryTargetFragment fragment = new HistoryTargetFragment();
        fragment.setArguments(args);

        return fragment;
    }


    @Override
    public void initView() {
        // Expects the arguments set by newInstance; a fragment created without them has a null
        // bundle here.
        mPage = getArguments().getInt(ARG_PAGE);
        mTitle = getArguments().getString(ARG_TITLE);
        //声明布局管理器
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        lv.setLayoutManager(mLayoutManager);

        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        orders = new ArrayList<>();
        initAdapter();
        // Inflated against the list's parent with attachToRoot false, so its layout params resolve
        // without adding it; the adapter shows it while its data is empty.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        ImageView titleTv = (ImageView) emptyView.findViewById(R.id.icon);
        titleTv.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.iconfont_nodata));
        adapter.setEmptyView(emptyView);
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit resets to page 1 and fetches at once with the current text, so typing
                // sends one request per change.
                PAGE_SIZE=1;
                getDatas();
            }
        });
    }

    private void initAdapter() {
        adapter = new GoalAdapter(orders);
        adapter.openLoadAnimation();//打开动画效果
        lv.setAdapter(adapter);
        // Makes the adapter call onLoadMoreRequested when the list is scrolled to its end.
        adapter.setOnLoadMoreListener(this, lv);//启用上拉加载更多
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapters, View view, int position) {
                super.onItemChildClick(adapters, view, position);
                switch (view.getId()) {
                    case R.id.cardView:
                        Intent intent = new Intent(getContext(), GoalDetailActivity.class);
                        // adapter here is the fragment's field, since the listener's parameter is
                        // named adapters; the clicked target's id goes to GoalDetailActivity under
                        // "targetId".
                        intent.putExtra("targetId", adapter.getItem(position).getId());
                        getContext().startActivity(intent);
                        break;
                }
            }
        });
    }


    @Override
    public void initPresenter() {
        presenter = new GoalCompletePresenterImpl();
        PAGE_SIZE = 1;
        // The Handler posts to the looper of the thread running initPresenter, so the first fetch
        // starts delayMillis, 500 ms, later.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    /**
     * The reply is treated as a refresh or an append according to the page it asked for.
     */
    private void getDatas() {
        // Captures the page requested, because a refresh or search may reset PAGE_SIZE to 1 before
        // this reply arrives.
        final int page = PAGE_SIZE;
        OkGo.<LzyResponse<UinTarget>>post(MyURL.kBaseURL + "target/getHistoryTargetList.do")
                .params("createName", LoginInformation.getInstance().getUser().getUserName())
                .params("page", page)
                .params("companyId",Setting.getMyAppSpWithCompany())
                .params("name", query.getText().toString())
                .execute(new JsonCallback<LzyResponse<UinTarget>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinTarget>> response) {
                        try {
                            // The field is replaced by the reply's list, so orders holds only the
                            // latest page, not everything shown.
                            orders = (ArrayList<UinTarget>) response.body().list;
                            if (page == 1) { //刷新的是第一页
                                adapter.setNewData(orders);
                                // Re-enables load-more, which loadMoreEnd turns off once a short
                                // page has been seen.
                                adapter.setEnableLoadMore(true); //启用加载更多功能
                                swipeLayout.setRefreshing(false);
                            } else { //加载更多
                                adapter.loadMoreComplete(); //完成加载更多
                                adapter.addData(orders);
                            }
                            // Example: page 2 returns 10 rows, so mCurrentCounter becomes 10 and
                            // PAGE_SIZE 3, and the next load-more asks for page 3. Had it returned
                            // 7 rows, the next load-more would end the list instead.
                            mCurrentCounter = orders.size();
                            PAGE_SIZE = page + 1;
                            Log.i("xgx_meeting_time","endUi"+Sys.getCtime2());
                        } catch (Exception e) {
                        }
                    }
                });
    };

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_page;
    }



    @Override
    public void onRefresh() {
        // PAGE_SIZE is reset now but the fetch runs delayMillis later; the spinner is stopped by
        // the page-1 branch of getDatas.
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
        // Pull-to-refresh is disabled while the load-more decision runs. It is re-enabled at the
        // end of the runnable, before the delayed fetch itself runs, because postDelayed returns
        // at once.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Fewer than 10 rows in the last reply is taken as the last page, and
                    // loadMoreEnd(true) stops further requests and hides the end footer. Otherwise
                    // the next page is fetched after delayMillis.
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

}
