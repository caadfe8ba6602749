/*
 * Shows the votes of one group. initView reads the group id from the intent, connects an adapter
 * to a pull-to-refresh list and fetches the votes. A broadcast receiver fetches them again
 * whenever a vote changes elsewhere. Both the PostPollBtn button and the toolbar save item open
 * CreateQuanToupiaoActivity with the same group extras. Each successful fetch replaces mlist with
 * a new list and passes that list to the adapter.
 */
package com.yc.everydaymeeting.quanzi;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.alibaba.fastjson.JSON;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.RequestParams;
import com.telvalor.base.BaseAppCompatActivity;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.adapter.QuanToupiaoAdapter;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UinGroupVote;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class QuanToupiaoActivity extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener {

    private PullToRefreshListView listView;
    private String groupId;
    private QuanToupiaoAdapter mAdapter;
    private List<UinGroupVote> mlist;
    private LinearLayout emptyView;
    private Button PostPollBtn;

    @Override
    public void initPresenter() {

    }

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.quan_toupiao_layout);
    }

    @Override
    public void initView() {
        setToolbarTitle("圈投票");
        getToolbar().setOnMenuItemClickListener(this);

        // groupId comes only from the launching intent. Every fetch and both paths to creating a
        // vote reuse it.
        groupId = getIntent().getStringExtra("groupId");
        listView = findViewById(R.id.listView);

        mlist = new ArrayList<>();
        mAdapter = new QuanToupiaoAdapter(mlist, this);
        listView.setAdapter(mAdapter);

        emptyView = findViewById(R.id.emptyView);
        PostPollBtn = findViewById(R.id.PostPollBtn);

        // The activity itself is the click listener. onClick below tells the button apart by
        // comparing object identity.
        PostPollBtn.setOnClickListener(this);

        getDatas();

        // A QUAN_VOTE_ACTION broadcast, such as the one QuanToupiaoDetailActivity sends after a
        // successful vote, reaches handleReceiver and reloads the list.
        registerReceiver(new String[]{BroadCastContact.QUAN_VOTE_ACTION});
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if (intent.getAction().equals(BroadCastContact.QUAN_VOTE_ACTION)) {
            getDatas();
        }
    }

    private void getDatas() {
        MyHttpService.stop(this, true);

        RequestParams params = new RequestParams();
        params.put("userName", LoginInformation.getInstance().getUser().getUserName());
        params.put("groupId", groupId);
        MyHttpService.post(MyURL.kGetGroupVoteList, params, new MyJsonHttpResponseHandler(this) {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                // Only the result code "000" updates the list. Any other code, or a failed
                // request, leaves the rows already on screen.
                if (response.optString("result", "").equals("000")) {
                    mlist = JSON.parseArray(response.optString("list", ""), UinGroupVote.class);
                    mAdapter.refreshList(mlist);
                    // The empty view is attached only after the first successful response, so it
                    // is not shown while the first request is still pending.
                    listView.setEmptyView(emptyView);
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, throwable, errorResponse);
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view == PostPollBtn) {
            //发起投票
            Intent intent = new Intent(this, CreateQuanToupiaoActivity.class);
            intent.putExtra("groupId", groupId);
            intent.putExtra("timGroupId", getIntent().getStringExtra("timGroupId"));
            startActivity(intent);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        // The shared save menu is reused here. Its first item is retitled to publish a vote, and
        // onMenuItemClick handles it through action_save.
        menu.getItem(0).setTitle("发布投票");
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            Intent intent = new Intent(this, CreateQuanToupiaoActivity.class);
            intent.putExtra("groupId", groupId);
            // Like the button in onClick, this forwards "timGroupId" for the share to the chat.
            intent.putExtra("timGroupId", getIntent().getStringExtra("timGroupId"));
            startActivity(intent);
        }
        // Returns true for every item, so every toolbar item click counts as handled.
        return true;
    }
}
