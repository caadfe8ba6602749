/*
 * Shows a paged list of messages of one type, chosen by the "type" intent extra, with
 * pull-to-refresh and load-more. initPresenter() starts the first fetch. getDatas() posts the user
 * name, type and page number with OkGo and hands the result to refreshUi(), which either replaces
 * the list (page 1) or appends to it, then advances the page counter. onRefresh() resets to page 1
 * and bumps a generation counter so replies from before the refresh are dropped, and
 * onLoadMoreRequested() fetches the next page only while the previous page held at least 10 items.
 * Tapping an item opens a detail screen chosen by its message and target types.
 */
package com.telvalor.activity.im.ui;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.dallavex.bean.EventCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.goal.ExamineDetailActivity;
import com.telvalor.activity.goal.GoalSummedUpListActivity;
import com.telvalor.activity.goal.MatterDetailActivity;
import com.telvalor.adapter.ScheduleMessageAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.SystemMessage;
import com.telvalor.bean.UinScheduleMessage;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ScheduleMessageActivity extends BaseAppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private ScheduleMessageAdapter messageAdapter;
    /**
     * Holds the next page number to request: it starts at 1, is reset to 1 by onRefresh() and is
     * incremented after each page refreshUi() handles without error.
     */
    private int PAGE_SIZE = 1;
    /**
     * Size of the most recent page; a value below 10 tells onLoadMoreRequested() that no further
     * page exists.
     */
    private int mCurrentCounter;//ListView当前条目
    /**
     * Delay before every fetch started by refresh or load-more.
     */
    private long delayMillis = 200;
    /**
     * Incremented on each refresh; getDatas() captures it so a reply to a request issued before
     * the refresh is ignored.
     */
    private int loadGeneration;
    private String type;//日程消息，广场消息

    /**
     * Initial backing list given to the adapter; setNewData() later replaces the adapter's data
     * with each first-page response.
     */
    private List<UinScheduleMessage> list = new ArrayList<>();

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_schedule_messages);
    }

    @Override
    public void initView() {

        type = getIntent().getStringExtra("type");
        // type must be supplied, because switching on a null String throws NullPointerException;
        // values other than the two cases keep the default toolbar title.
        switch (type) {
            case "日程"://日程消息
                setToolbarTitle("日程消息");
                break;
            case "广场"://广场消息
                setToolbarTitle("广场消息");
                break;
        }

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(manager);

        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);

        initAdapter();
    }

    private void initAdapter() {
        messageAdapter = new ScheduleMessageAdapter(list, getContext());
        lv.setAdapter(messageAdapter);

        // Registers this activity as the load-more callback, which fires when the list is scrolled
        // to its end.
        messageAdapter.setOnLoadMoreListener(this, lv);

        // Inflated against the RecyclerView's parent for layout params but not attached; the
        // adapter shows it while the data is empty.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        messageAdapter.setEmptyView(view);

        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {
                UinScheduleMessage message = (UinScheduleMessage) adapter.getData().get(i);
                // Branches are tested in order. Any message type containing 日程 with target 评论
                // takes the first one, so the exact-match branches below only see 審批 targets; all
                // other combinations do nothing.
                if (message.getMessageType().contains("日程") && "评论".equals(message.getTargetType())) {//总结
                    Intent intent = new Intent(getContext(), GoalSummedUpListActivity.class);

                    intent.putExtra("id", message.getTargetId());
                    intent.putExtra("type", message.getMessageType());
                    intent.putExtra("showBack", true);

                    // Started for a result with request code 1003, unlike the other two screens.
                    startActivityForResult(intent, 1003);
                } else if (message.getMessageType().equals("日程事项") && "审批".equals(message.getTargetType())) {//事项
                    Intent intent = new Intent(getContext(), MatterDetailActivity.class);

                    intent.putExtra("id", message.getTargetId());

                    getContext().startActivity(intent);
                } else if (message.getMessageType().equals("日程管控") && "审批".equals(message.getTargetType())) {
                    Intent intent = new Intent(getContext(), ExamineDetailActivity.class);

                    intent.putExtra("id", message.getTargetId());

                    getContext().startActivity(intent);
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                super.onItemChildClick(adapter, view, i);
            }
        });
    }

    /**
     * 消息设置为已读
     */
    private void readMessage(final SystemMessage message) {
        OkGo.<LzyResponse>post(MyURL.kBaseURL + "message/updateMessageCount.do")
                .params("id", message.getId())
                .params("userId", message.getUserId())
                .execute(new JsonCallback<LzyResponse>() {
                    @Override
                    public void onSuccess(Response<LzyResponse> response) {

                        message.setReadType(1);
                        messageAdapter.notifyDataSetChanged();

                        EventBus.getDefault().post(new EventCenter<>(EventCenter.MESSAGE_TYPE));
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse> response) {

                    }
                });
    }

    @Override
    public void initPresenter() {

        getDatas();
    }

    private void getDatas() {
        // Requires a logged-in user, whose user name is sent as targetUser.
        SysUserModel user = LoginInformation.getInstance().getUser();
        // Page and generation are captured before the request so onSuccess can tell whether the
        // state moved on while the request was in flight.
        final int page = PAGE_SIZE;
        final int generation = loadGeneration;

        OkGo.<LzyResponse<UinScheduleMessage>>post(MyURL.kBaseURL + "scheduleMessage/getList.do")
                .params("targetUser", user.getUserName())
                .params("messageType", type)
                .params("page", PAGE_SIZE)
                .execute(new JsonCallback<LzyResponse<UinScheduleMessage>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinScheduleMessage>> response) {
                        // Drops stale replies. Example: page 3 is in flight when the user pulls to
                        // refresh; onRefresh() sets PAGE_SIZE to 1 and loadGeneration from 0 to 1,
                        // so the page-3 reply fails this check and is not appended to the fresh
                        // list. A page mismatch also drops a second reply for a page that another
                        // response has already advanced past.
                        if (generation != loadGeneration || page != PAGE_SIZE) {
                            return;
                        }

                        List<UinScheduleMessage> list = response.body().list;

                        refreshUi(list);

                        // Posted after every accepted page, so EventBus subscribers of
                        // MESSAGE_READ hear of each load.
                        EventBus.getDefault().post(new EventCenter<>(EventCenter.MESSAGE_READ));
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<UinScheduleMessage>> response) {
                    }
                });
    }

    @Override
    public void onRefresh() {
        // The page is reset and the generation bumped at once, before the delayed fetch, so any
        // reply already in flight is rejected even during the delay.
        PAGE_SIZE = 1;
        loadGeneration++;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }

        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        // Refresh is disabled while the load-more decision is made and re-enabled at the end of
        // the posted runnable, before the delayed fetch has returned.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A last page with fewer than 10 items ends paging. Example: page 1 returns 10
                    // items, so mCurrentCounter is 10 and PAGE_SIZE is 2, and page 2 is fetched;
                    // page 2 returns 4 items, so the next request ends paging instead of fetching
                    // page 3.
                    if (mCurrentCounter < 10) {

                        messageAdapter.loadMoreEnd(true);

                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getDatas();
                            }

                        }, delayMillis);
                    }

                } catch (Exception e) {
                    // If scheduling fails, the footer switches to its failure state.
                    messageAdapter.loadMoreFail();
                }
                swipeLayout.setEnabled(true);//启用刷新
            }
        });
    }

    public void refreshUi(List<UinScheduleMessage> list) {
        try {
            // Page 1 replaces the list, stops the refresh spinner and re-enables load-more, which
            // an earlier loadMoreEnd() may have switched off; later pages clear the footer's
            // loading state and append.
            if (PAGE_SIZE == 1) {
                messageAdapter.setNewData(list);

                swipeLayout.setRefreshing(false);
                messageAdapter.setEnableLoadMore(true);
            } else {
                messageAdapter.loadMoreComplete();
                messageAdapter.addData(list);
            }

            // The counter and page advance only when the whole block succeeds, so after an
            // exception the same page is requested again.
            mCurrentCounter = list.size();
            PAGE_SIZE++;
        } catch (Exception e) {
            // On failure, page 1 only stops the spinner, while a later page puts the footer into
            // its failure state; a null list, for example, throws at the latest when its size is
            // read.
            if (PAGE_SIZE == 1) {
                swipeLayout.setRefreshing(false);
            } else {
                messageAdapter.loadMoreFail();
            }
        }
    }
}
