/*
 * Shows the user's system messages with pull-to-refresh and a load-more footer. getDatas() posts
 * the user name with OkGo and passes the returned list to refreshUi(), which replaces the list on
 * the first load and appends otherwise, then advances PAGE_SIZE; onRefresh() resets PAGE_SIZE to 1
 * before a delayed fetch. Tapping an item's tv_check view marks an unread message as read on the
 * server and opens a screen chosen by the message type.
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
import com.telvalor.activity.control.RegimeDetailActivity;
import com.telvalor.activity.schedule.ApplyControlActivity;
import com.telvalor.adapter.SystemMessageAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.SystemMessage;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SystemMessageActivity extends BaseAppCompatActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    private SystemMessageAdapter messageAdapter;
    /**
     * Counts handled responses: it is 1 before the first load or after a refresh and is
     * incremented after each response refreshUi() handles without error; the request itself sends
     * no page.
     */
    private int PAGE_SIZE = 1;
    /**
     * Item count of the most recent response, read by onLoadMoreRequested().
     */
    private int mCurrentCounter;//ListView当前条目
    private long delayMillis = 200;

    private List<SystemMessage> list = new ArrayList<>();
    /**
     * Formats the date passed to ApplyControlActivity as year-month-day.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_system_messages);
    }

    @Override
    public void initView() {

        setToolbarTitle("系统消息");

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(manager);

        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);

        initAdapter();
    }

    private void initAdapter() {
        messageAdapter = new SystemMessageAdapter(list, getContext());
        lv.setAdapter(messageAdapter);

        messageAdapter.setOnLoadMoreListener(this, lv);

        // Inflated against the RecyclerView's parent for layout params without being attached; the
        // adapter displays it while the list is empty.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        messageAdapter.setEmptyView(view);

        lv.addOnItemTouchListener(new OnItemClickListener() {
            // Taps on the row itself do nothing; only the tv_check child view reacts.
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int i) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                super.onItemChildClick(adapter, view, i);
                switch (view.getId()) {
                    case R.id.tv_check:
                        SystemMessage message = (SystemMessage) adapter.getData().get(i);
                        // Only unread messages (readType 0) trigger the server call, and the
                        // navigation below runs at once without waiting for it.
                        if (message.getReadType() == 0)
                            readMessage(message);

                        Calendar instance = Calendar.getInstance();

                        // Types 1 and 2 open ApplyControlActivity and type 8 opens
                        // RegimeDetailActivity; any other type is only marked as read.
                        switch (message.getType()) {
                            case 1:
                            case 2: {
                                Intent intent = new Intent(getContext(), ApplyControlActivity.class);
                                intent.putExtra("type", 1);
                                // groupId is converted to its String form before it is put in the
                                // extra.
                                intent.putExtra("groupId", message.getGroupId() + "");
                                instance.setTime(new Date());
                                // Subtracting one from DATE gives yesterday; the lenient default
                                // Calendar rolls back across month and year boundaries, so the
                                // first day of a month yields the last day of the month before.
                                instance.set(Calendar.DATE, instance.get(Calendar.DATE) - 1);
                                intent.putExtra("nowTime", SystemMessageActivity.this.sdf.format(instance.getTime()));
                                startActivity(intent);
                            }
                            break;
                            case 8:
                            {
                                Intent intent = new Intent(getContext(), RegimeDetailActivity.class);
                                intent.putExtra("id", message.getGroupId() + "");
                                intent.putExtra("type", true);
                                baseStartActivity(intent);
                            }
                            break;
                        }
                        break;
                }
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

                        // The local item changes only after the server accepts; then the whole
                        // list redraws and MESSAGE_TYPE is posted on EventBus for other
                        // subscribers.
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
        SysUserModel user = LoginInformation.getInstance().getUser();

        // Requires a logged-in user; sends the user's name under the userId key and no page
        // parameter.
        OkGo.<LzyResponse<SystemMessage>>post(MyURL.kBaseURL + "message/getMessage.do")
                .params("userId", user.getUserName())
                .execute(new JsonCallback<LzyResponse<SystemMessage>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<SystemMessage>> response) {

                        List<SystemMessage> list = response.body().list;

                        refreshUi(list);
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<SystemMessage>> response) {
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the delayed response replace the list instead of appending to it.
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
        // Refresh is switched off while the load-more check runs and back on at the end of the
        // posted runnable.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // With fewer than 10 items in the last response, paging ends. The request
                    // carries no page number, so once a page has loaded a further fetch would only
                    // return the same items again, and paging ends as well.
                    if (mCurrentCounter < 10 || PAGE_SIZE > 1) {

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

    public void refreshUi(List<SystemMessage> list) {
        // Exceptions in this block are swallowed: both counters keep their previous values, and
        // the spinner and footer are left as they were.
        try {
            // A first load replaces the adapter data, stops the spinner and re-enables load-more;
            // any later response clears the footer's loading state and is appended.
            if (PAGE_SIZE == 1) {
                messageAdapter.setNewData(list);

                swipeLayout.setRefreshing(false);
                messageAdapter.setEnableLoadMore(true);
            } else {
                messageAdapter.loadMoreComplete();
                messageAdapter.addData(list);
            }

            // Example: a first load of 12 items sets mCurrentCounter to 12 and PAGE_SIZE to 2, so
            // the next load-more request ends paging without fetching.
            mCurrentCounter = list.size();
            PAGE_SIZE++;
        } catch (Exception e) {

        }
    }
}
