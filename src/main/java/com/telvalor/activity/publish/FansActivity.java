/*
 * Shows a pageable list of follow records for the account id passed in the intent, loaded from a
 * server endpoint. PAGE_SIZE holds the page index to request next. Pull-to-refresh resets it to 0
 * so the result replaces the list. Load-more asks for the next page only if the last response held
 * at least 10 items. Tapping a child view in a row opens a one-to-one chat with that user, or the
 * login screen when nobody is logged in.
 */
package com.telvalor.activity.publish;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.tencent.imsdk.TIMConversationType;
import com.telvalor.activity.im.ui.ChatActivity;
import com.telvalor.activity.login.LoginActivity;
import com.telvalor.adapter.FansAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinServiceAccountFollow;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.DemoHelper;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;

import java.util.ArrayList;
import java.util.List;

/**
 * 粉丝列表
 */
public class FansActivity extends BaseAppCompatActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener  {
    /**
     * Despite its name this is the page index sent as "page": 0 means the response replaces the
     * list, and each successful response increments it.
     */
    private int PAGE_SIZE = 0;
    /**
     * Used in both onRefresh and onLoadMoreRequested to wait this long before requesting.
     */
    private long delayMillis = 200; // 刷新速度
    private boolean isInitCache = false;

    private int mCurrentCounter = 0; // 当前加载了多少条数据 小于10 就是没有更多的 等于10 继续加载数据
    /**
     * Seeds the adapter, but each response later reassigns it to that response's page only; the
     * full list lives inside the adapter.
     */
    private List<UinServiceAccountFollow> data=new ArrayList<>();
    private FansAdapter adapter;

    @BindView(R.id.lv)
    RecyclerView lv; // 列表
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout; // 加载动画
    private String accountId; // 账号id

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_fans);
    }

    @Override
    public void initView() {
        setToolbarTitle("粉丝记录");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        lv.setLayoutManager(layoutManager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        initAdapter();
        // getDatas sends this as "uid", so it has to be read before the first request goes out.
        accountId = getIntent().getStringExtra("accountId");
    }

    private void initAdapter() {
        adapter = new FansAdapter(data);
        lv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, lv);
        // The parent is passed only to get layout params; attach is false because the adapter
        // inserts the empty view itself.
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        adapter.setEmptyView(inflate);
        // Plain row taps do nothing; only clicks on child views inside a row open a chat.
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                UinServiceAccountFollow fansBean = (UinServiceAccountFollow) adapter.getItem(position);
                // 已登录则打开单聊，否则跳转登录
                if (DemoHelper.getInstance().isLoggedIn()) {
                    // Starts a C2C, one-to-one conversation identified by the follower's user
                    // name.
                    ChatActivity.navToChat(getContext(), fansBean.getUserName(),
                            TIMConversationType.C2C);
                } else {
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
            }
        });
    }

    @Override
    public void initPresenter() {
        getDatas();
    }

    @Override
    public void onRefresh() {
        // Resetting to page 0 makes the next success call setNewData, replacing the list rather
        // than appending to it.
        PAGE_SIZE = 0;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        },delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is turned off while load-more decides, so a refresh cannot reset the
        // page index in the middle of paging.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Example: a last page of 4 items ends paging and hides the footer
                    // (loadMoreEnd(true)); a last page of exactly 10 schedules a request for the
                    // next page.
                    if (mCurrentCounter < 10) {
                        adapter.loadMoreEnd(true);
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getDatas();
                            }
                        },delayMillis);
                    }
                } catch (Exception e) {
                    adapter.loadMoreFail();
                }
                // Turned back on as soon as the decision is made, not when the delayed request
                // finishes.
                swipeLayout.setEnabled(true);
            }
        });
    }

    // 请求数据
    private void getDatas() {
        PostRequest<LzyResponse<UinServiceAccountFollow>> request = OkGo.<LzyResponse<UinServiceAccountFollow>> post(MyURL.kBaseURL+"company/getFollowAccountList.shtml")
                .params("uid", accountId)
                .params("page", PAGE_SIZE);
        request.execute(new JsonCallback<LzyResponse<UinServiceAccountFollow>>() {
            @Override
            public void onSuccess(Response<LzyResponse<UinServiceAccountFollow>> response) {
                try {
                    // If anything in this block throws, the remaining steps are skipped, so
                    // PAGE_SIZE and mCurrentCounter keep their old values.
                    data = response.body().list;
                    // A first or refreshed page replaces the adapter data, stops the refresh
                    // spinner and re-enables load-more.
                    if (PAGE_SIZE == 0) {
                        adapter.setNewData(data);
                        swipeLayout.setRefreshing(false);
                        adapter.setEnableLoadMore(true);
                    } else {
                        // Later pages end the load-more state, then append to the adapter's
                        // existing rows.
                        adapter.loadMoreComplete();
                        adapter.addData(data);
                    }
                    // The size of this page alone decides the next load-more check.
                    mCurrentCounter = data.size();
                    // Example: after the first success the value becomes 1, so the next load-more
                    // request sends page=1.
                    PAGE_SIZE++; // 第一次加载为0
                } catch (Exception e) {
                }
            }
        });

    }
}
