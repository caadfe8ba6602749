/*
 * Shows a paged, searchable list of control-approval entries from the server, filtered by a status
 * picked from a popup menu. Every load goes through getDatas. It cancels any earlier request
 * tagged with this activity and posts the page number, search text, selected status and an
 * optional object id. Page 1 replaces the list; later pages are appended. PAGE_SIZE holds the next
 * page to fetch and mCurrentCounter the size of the last page received. Pull-to-refresh, a new
 * filter, typing in the search box and the goal broadcast all reset PAGE_SIZE to 1, while
 * scrolling to the end asks for the next page.
 */
package com.telvalor.activity.goal;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.view.popup.ExamineMenuPopup;
import com.telvalor.adapter.ExamineDListAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.ScheduleExamineEntity;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own pull-to-refresh listener and its own load-more listener.
 */
public class ObjectExamineListActivity extends BaseAppCompatActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener{


    /**
     * Status filter menu; the text of the chosen item becomes selectTv's label, which getDatas
     * reads back.
     */
    private ExamineMenuPopup mMenuPopup;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.lv)
    RecyclerView rvList;

    private ExamineDListAdapter adapter;

    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;

    @BindView(R.id.selectTv)
    TextView selectTv;

    @BindView(R.id.search_bar)
    LinearLayout searchBar;
    @BindView(R.id.query)
    TextInputEditText query;
    @BindView(R.id.main_frame)
    FrameLayout mainFrame;

    /**
     * Next page number to request, starting at 1. onSuccess adds one after each page, and a value
     * of 1 at send time means a fresh list.
     */
    private int PAGE_SIZE = 1;//开始加载第一页
    /**
     * mCurrentCounter is the item count of the last page loaded; delayMillis is the wait before
     * refresh and load-more requests.
     */
    private int mCurrentCounter, delayMillis = 1000;

    /**
     * Holds only the latest page's items; the adapter keeps the data built up across pages.
     */
    private List<ScheduleExamineEntity> beans;

    @OnClick({R.id.selectTv})
    public void onClick() {
        // Anchors the popup to the search bar.
        mMenuPopup.showPopupWindow(searchBar);
    }

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.fragment_matter_g_list);
    }

    @Override
    public void initView() {
        setToolbarTitle("管控处理列表");
        // Initial filter; getDatas maps this label to status code 0.
        selectTv.setText("待管控");

        mMenuPopup = new ExamineMenuPopup(this, 0);
        mMenuPopup.setOnListPopupItemClickListener(new ExamineMenuPopup.OnListPopupItemClickListener() {
            @Override
            public void onItemClick(String text) {
                selectTv.setText(text);
                mMenuPopup.dismiss();
                // Picking a filter reloads from page 1 after the refresh delay.
                onRefresh();
            }
        });

        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        rvList.setLayoutManager(new LinearLayoutManager(this));

        // Created before initAdapter, which hands this list to the adapter.
        beans = new ArrayList<>();

        initAdapter();

        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit reloads page 1 with no delay; getDatas cancels any request still in
                // flight from earlier keystrokes.
                PAGE_SIZE = 1;
                getDatas();
            }
        });

        // A broadcast with this action reloads the list from page 1 through handleReceiver.
        registerReceiver(new String[]{"com.telvalor.goal_action"});
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if (intent.getAction().equals("com.telvalor.goal_action")) {
            PAGE_SIZE = 1;
            getDatas();
        }
    }

    @Override
    public void initPresenter() {
        PAGE_SIZE = 1;
        getDatas();
    }

    private void getDatas() {
        // Drops any request still tagged with this activity, so an older response cannot arrive
        // after a newer one. The request.tag(this) call below is what makes this cancel apply.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        PostRequest request = OkGo.<LzyResponse<ScheduleExamineEntity>>post(MyURL.kBaseURL + "schedule/getControlListByObjectId.do")
                .params("page", "" + PAGE_SIZE)
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .params("approveTitle", query.getText().toString())
                .params("companyId", Setting.getMyAppSpWithCompany());
        // Maps the label to a code sent as both isCurrnetEnd and isEnd: 待管控 is 0, 已批准 1, 已拒绝 2,
        // 已撤销 4. Any other label sends neither parameter.
        String select = selectTv.getText().toString();
        if (select.equals("待管控")) {
            request.params("isCurrnetEnd", "0");
            request.params("isEnd", "0");
        } else if (select.equals("已批准")) {
            request.params("isCurrnetEnd", "1");
            request.params("isEnd", "1");
        } else if (select.equals("已拒绝")) {
            request.params("isCurrnetEnd", "2");
            request.params("isEnd", "2");
        } else if (select.equals("已撤销")) {
            request.params("isCurrnetEnd", "4");
            request.params("isEnd", "4");
        }
        // With an id extra of 42, objectJson is sent as the fragment "id":42, including the
        // trailing comma.
        if (Sys.isNotNull(getIntent().getStringExtra("id"))) {
            request.params("objectJson", "\"id\":" + getIntent().getStringExtra("id") + ",");
        }
        request.tag(this);
        request.execute(new JsonCallback<LzyResponse<ScheduleExamineEntity>>() {
            @Override
            public void onSuccess(Response<LzyResponse<ScheduleExamineEntity>> response) {
                try {
                    beans = response.body().list;

                    // Page 1 replaces the list, stops the refresh spinner and turns load-more back
                    // on after an earlier loadMoreEnd.
                    if (PAGE_SIZE == 1) {
                        adapter.setNewData(beans);
                        swipeLayout.setRefreshing(false);
                        adapter.setEnableLoadMore(true);
                    } else {
                        adapter.loadMoreComplete();
                        adapter.addData(beans);
                    }

                    // PAGE_SIZE moves on only after a successful load, so a failed load-more asks
                    // for the same page again.
                    mCurrentCounter = beans.size();
                    ++PAGE_SIZE;
                } catch (Exception e) {
                }
            }

            @Override
            public void onError(Response<LzyResponse<ScheduleExamineEntity>> response) {
                super.onError(response);
                // PAGE_SIZE still at 1 means the failed request was a first-page load.
                if (PAGE_SIZE == 1) {
                    swipeLayout.setRefreshing(false);
                } else {
                    adapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // PAGE_SIZE is reset inside the delayed task, so until it runs a load-more can still use
        // the old page number.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PAGE_SIZE = 1;
                getDatas();
            }
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        // Refresh is switched off while the end check runs and switched back on right after it,
        // before the delayed fetch starts.
        swipeLayout.setEnabled(false);
        rvList.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A last page with fewer than 10 items counts as the end. For example, 7 items
                    // calls loadMoreEnd(true) and hides the footer instead of fetching another
                    // page.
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

    private void initAdapter() {
        adapter = new ExamineDListAdapter(beans);
        adapter.openLoadAnimation();
        rvList.setAdapter(adapter);
        // Ties load-more to rvList, so scrolling near the end calls onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, rvList);
        // Inflated with rvList's parent for layout params but not attached to it; the adapter
        // shows it when its data is empty.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) rvList.getParent(), false);
        adapter.setEmptyView(emptyView);
    }
}
