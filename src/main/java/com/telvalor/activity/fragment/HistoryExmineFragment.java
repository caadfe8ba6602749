/*
 * Shows the signed-in user's past approval entries as a paged list, filtered by the approval title
 * typed in the search box, and opens a detail screen when an entry is tapped. initView builds the
 * list, the adapter, the empty view and the search watcher that getDatas writes into. getDatas
 * posts the user name, the title text and the page held in PAGE_SIZE to the history endpoint,
 * setting no cache key or mode. Page 1 replaces the list and later pages are appended, with
 * PAGE_SIZE moving forward after every successful reply. Refresh and search restart at page 1, and
 * load-more stops once a batch holds fewer than 10 items.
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
import com.telvalor.activity.goal.ExamineDetailActivity;
import com.telvalor.activity.view.EmojiEditText;
import com.telvalor.adapter.ExmineAdapter;
import com.telvalor.base.BaseUinFragment;
import com.telvalor.bean.LzyResponse;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.presenter.impl.MatterPresenterImpl;
import com.telvalor.presenter.interfaces.IMatterPresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.ScheduleExamineEntity;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;

/**
 * Serves as its own refresh and load-more listener, so both paths meet in getDatas through
 * PAGE_SIZE.
 */
public class HistoryExmineFragment extends BaseUinFragment implements
        BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.sendIv)
    ImageView sendIv;
    @BindView(R.id.circleEt)
    EmojiEditText circleEt;
    @BindView(R.id.editTextBodyLl)
    LinearLayout editTextBodyLl;
    @BindView(R.id.main_frame)
    FrameLayout mainFrame;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(com.necer.ncalendar.R.id.query)
    EditText query;
    @BindView(com.necer.ncalendar.R.id.search_clear)
    ImageButton searchClear;
    Unbinder unbinder;

    /**
     * The next page number to send, set to 1 whenever the list must restart from the top.
     */
    private int PAGE_SIZE = 1;
    private int delayMillis = 500;
    /**
     * Number of entries in the latest batch; onLoadMoreRequested uses it to decide whether more
     * pages remain.
     */
    private int mCurrentCounter;
    private View notLoadingView;
    public static final String ARG_PAGE = "ARG_PAGE";
    public static final String ARG_TITLE = "ARG_TITLE";
    public static final String ARG_USERNAME = "ARG_USERNAME";
    private int mPage;
    private String mTitle;
    private ExmineAdapter adapter;
    private ArrayList<ScheduleExamineEntity> orders;
    private IMatterPresenter presenter;

    public static HistoryExmineFragment newInstance(int page, String title) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        args.putString(ARG_TITLE, title);
        HistoryExmineFragment ClientServiceFragment = new HistoryExmineFragment();
        ClientServiceFragment.setArguments(args);
        return ClientServiceFragment;
    }


    @Override
    public void initView() {
        // getArguments() returns null unless arguments were set, as newInstance does, and this
        // read would then throw.
        mPage = getArguments().getInt(ARG_PAGE);
        mTitle = getArguments().getString(ARG_TITLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        lv.setLayoutManager(linearLayoutManager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        // Created before initAdapter because the adapter is constructed with this list.
        orders = new ArrayList<>();
        initAdapter();
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        ((ImageView) emptyView.findViewById(qiu.niorgai.R.id.icon)).setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.iconfont_nodata));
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
                // Each text change, one character at a time, sends an immediate page-1 query with
                // the current title.
                PAGE_SIZE=1;
                getDatas();
            }
        });
    }

    private void initAdapter() {
        adapter = new ExmineAdapter(orders);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        // Tied to lv so that reaching the end of the list calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, lv);
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), ExamineDetailActivity.class);
                // HistoryExmineFragment.this is needed because the callback's adapter parameter
                // shadows the field of the same name.
                intent.putExtra("id", HistoryExmineFragment.this.adapter.getItem(position).getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new MatterPresenterImpl();
        PAGE_SIZE=1;
        // The first load runs 500 ms later on a Handler bound to the current thread's Looper.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    private void getDatas() {
        // Captured before the request so that the reply is handled as the page that was asked for,
        // even after a search or refresh resets PAGE_SIZE.
        final int page = PAGE_SIZE;
        PostRequest request = OkGo.post(MyURL.kBaseURL + "schedule/getHistoryApproveList.do");
        request.params("userName", LoginInformation.getInstance().getUser().getUserName());
        request.params("page", page);
        request.params("approveTitle", query.getText().toString());
        request.execute(new JsonCallback<LzyResponse<ScheduleExamineEntity>>() {
            @Override
            public void onSuccess(Response<LzyResponse<ScheduleExamineEntity>> response) {
                try {
                    orders = (ArrayList<ScheduleExamineEntity>) response.body().list;
                    // Page 1 swaps in the new data, turns load-more back on after any earlier
                    // loadMoreEnd and stops the refresh spinner. Other pages close the load-more
                    // state and append.
                    if (page == 1) {
                        adapter.setNewData(orders);
                        adapter.setEnableLoadMore(true);
                        swipeLayout.setRefreshing(false);
                    } else {
                        adapter.loadMoreComplete();
                        adapter.addData(orders);
                    }
                    mCurrentCounter = orders.size();
                    // With no cache pass, every reply moves the counter forward: a reply for page
                    // 3 sets it to 4.
                    PAGE_SIZE = page + 1;
                    Log.i("xgx_meeting_time", "endUi" + Sys.getCtime2());
                } catch (Exception e) {

                }
            }
        });

    }


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_page;
    }


    @Override
    public void onRefresh() {
        // The spinner started by the swipe gesture is cleared by a page-1 onSuccess.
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
        // Refresh is off only while the posted check runs, and it is turned back on before the
        // delayed fetch fires.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {

                try {
                    // For example, a last batch of 4 entries ends load-more, while one of 10
                    // schedules page PAGE_SIZE after 500 ms.
                    if (mCurrentCounter < 10) {
                        //数据全部加载完毕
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
