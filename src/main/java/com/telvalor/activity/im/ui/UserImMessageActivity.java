/*
 * Shows a chat history list: initView sets up a RecyclerView with an initially empty adapter and
 * wires pull-to-refresh, and initPresenter triggers the first load through onRefresh. Each refresh
 * posts type, fromAccount and toAccount from the launching intent to the im/getMsgHistory.do
 * endpoint and passes the response list to the adapter's setNewData. The callbacks use swipeLayout
 * and adapter, so initView has to run before initPresenter.
 */
package com.telvalor.activity.im.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.im.UserImMessageAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.MsgBodyBean;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;

import java.util.ArrayList;

/**
 * 聊天记录：单聊（"type" C2C，"fromAccount" 自己、"toAccount" 对方）或群聊（"type" Group，"fromAccount" 为群id）的历史消息
 */
public class UserImMessageActivity extends BaseAppCompatActivity implements SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout swipeLayout;
    private UserImMessageAdapter adapter;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_user_im_message);
    }

    @Override
    public void initView() {
        setToolbarTitle("聊天记录");
        swipeLayout = (SwipeRefreshLayout) findViewById(R.id.swipeLayout);
        RecyclerView lv = (RecyclerView) findViewById(R.id.lv);
        lv.setLayoutManager(new LinearLayoutManager(this));
        // Starts with an empty list so the screen renders before the first response arrives.
        adapter = new UserImMessageAdapter(new ArrayList<MsgBodyBean>(), this);
        lv.setAdapter(adapter);
        swipeLayout.setOnRefreshListener(this);
    }

    @Override
    public void initPresenter() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Tagged with the activity so the request can be cancelled by tag; every refresh sends the
        // same three extras, so it reloads the whole history rather than paging.
        OkGo.<LzyResponse<MsgBodyBean>>post(MyURL.kBaseURL + "im/getMsgHistory.do")
                .tag(this)
                .params("type", getIntent().getStringExtra("type"))
                .params("fromAccount", getIntent().getStringExtra("fromAccount"))
                .params("toAccount", getIntent().getStringExtra("toAccount"))
                .execute(new JsonCallback<LzyResponse<MsgBodyBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<MsgBodyBean>> response) {
                        // The spinner is stopped on success and on error alike, so a failed
                        // request does not leave it spinning.
                        swipeLayout.setRefreshing(false);
                        adapter.setNewData(response.body().list);
                    }

                    @Override
                    public void onError(Response<LzyResponse<MsgBodyBean>> response) {
                        super.onError(response);
                        swipeLayout.setRefreshing(false);
                    }
                });
    }
}
