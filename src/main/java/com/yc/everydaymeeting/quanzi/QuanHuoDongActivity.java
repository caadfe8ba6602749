/*
 * Lists circle activities in a pull-to-refresh ListView; tapping a row opens an edit screen and
 * the toolbar menu opens a create screen. initPresenter builds the response handler first, then
 * sets up the list, empty view and refresh listener, reads groupId, starts the first getDatas and
 * registers for the create broadcast. getDatas posts the logged-in user's name. The shared
 * mhandler then replaces mlist and the adapter contents on a "000" result, or shows the server
 * message otherwise. A swipe and the create broadcast both reload through this same path.
 */
package com.yc.everydaymeeting.quanzi;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.telvalor.base.BaseAppCompatActivity;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.adapter.QuanHuoDongAdapter;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.QuanHuoDongEntity;
import com.yc.everydaymeeting.utils.EmptyViewHelper;
import com.yc.everydaymeeting.utils.MyUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class QuanHuoDongActivity extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener{
    private SwipeRefreshLayout swipeRefreshLayout;
    private ListView listView;
    /**
     * Replaced wholesale by each successful load. Item clicks index into it, so it has to match
     * what the adapter shows.
     */
    private List<QuanHuoDongEntity> mlist;
    private QuanHuoDongAdapter madapter;
    /**
     * One handler is reused by every getDatas call. It has to exist before the first request,
     * which is why initHandler runs first in initPresenter.
     */
    private MyJsonHttpResponseHandler mhandler;
    private View emptyView;
    /**
     * Only forwarded to the create/edit screens; the list query itself is keyed by user name.
     */
    private String groupId;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.quan_huodong_layout);
    }

    @Override
    public void initView() {
        setToolbarTitle("圈活动");
        getToolbar().setOnMenuItemClickListener(this);
    }

    @Override
    public void initPresenter() {
        initHandler();
        listView = (ListView) findViewById(R.id.listView);
        mlist = new ArrayList<>();
        madapter = new QuanHuoDongAdapter(mlist,this);
        listView.setAdapter(madapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // If the clicked view has the delete id, deleteHuoDong is called with the entity's
                // id. Any other row opens the edit screen with the entity, groupId and timGroupId.
                if(view.getId()!= R.id.tv_item_bgaswipe_delete) {
                    Intent intent = new Intent(QuanHuoDongActivity.this, CreateQuanHuodongActivity.class);
                    QuanHuoDongEntity huoDong = mlist.get(position);
                    // The cast makes putExtra pick the Serializable overload for the entity.
                    intent.putExtra("entity", (Serializable) huoDong);
                    intent.putExtra("groupId", groupId);
                    intent.putExtra("timGroupId", getIntent().getStringExtra("timGroupId"));
                    startActivity(intent);
                }else{
                    QuanHuoDongEntity huoDong=mlist.get(position);
                    deleteHuoDong(huoDong.getId());
                }
            }
        });
        // Shows the "no activities" text inside the parent FrameLayout when the list is empty; the
        // helper is not kept in a field.
        new EmptyViewHelper(listView, "暂无活动", (FrameLayout) findViewById(R.id.parent));
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_container);
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getDatas();
            }
        });
         groupId = getIntent().getStringExtra("groupId");
        // The spinner is shown before the first load; the handler hides it on both success and
        // failure.
        swipeRefreshLayout.setRefreshing(true);
        getDatas();
        // When the create screen broadcasts this action, handleReceiver reloads the list.
        registerReceiver(new String[]{"com.create_quan_huodongAction"});
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // Only the create broadcast triggers a reload; other registered actions go no further than
        // the super call.
        if(intent.getAction().equals("com.create_quan_huodongAction")){
            getDatas();
        }
    }

    private void deleteHuoDong(String id) {

    }

    /**
     * Posts only the logged-in user's name, not groupId. Results arrive in mhandler, and
     * MyHttpService.stop is called for this activity before each post.
     */
    private void getDatas() {
        MyHttpService.stop(this, true);
        RequestParams params = new RequestParams();
        params.put("userName", LoginInformation.getInstance().getUser().getUserName());
        MyHttpService.post("circle/getGroupActivityList.shtml", params, mhandler);
    }

    private void initHandler() {
        mhandler = new MyJsonHttpResponseHandler(this) {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                swipeRefreshLayout.setRefreshing(false);
                // Only result "000" counts as success, and a missing result field reads as the
                // empty string and takes the toast branch. For example, result "000" fills the
                // list from the list field, while result "101" with resultInfo "x" shows the toast
                // "x".
                if (response.optString("result", "").equals("000")) {
                    mlist = JSON.parseArray(response.optString("list", ""), QuanHuoDongEntity.class);
                    madapter.refreshList(mlist);
                } else {
                    MyUtil.showToast(response.optString("resultInfo", ""));
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                // Only the spinner is reset; the current list stays as it was.
                super.onFailure(statusCode, throwable, errorResponse);
                swipeRefreshLayout.setRefreshing(false);
            }
        };
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Retitles the save menu's first item; onMenuItemClick routes its action_save id to the
        // create screen.
        getMenuInflater().inflate(R.menu.save_menu, menu);
        menu.getItem(0).setTitle("新建");
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()){
            case R.id.action_save:
                // Opens the create screen without an entity, passing the same groupId and
                // timGroupId extras as the edit path.
                Intent intent = new Intent(this, CreateQuanHuodongActivity.class);
                intent.putExtra("groupId", groupId);
                intent.putExtra("timGroupId", getIntent().getStringExtra("timGroupId"));
                startActivity(intent);
                return true;
        }
        return false;
    }
}
