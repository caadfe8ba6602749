/*
 * Lets the user check members in a list passed in through the intent and submit them, with a typed
 * reason, as committee nominees for a group. initView reads the group id and the serialized user
 * list from the intent and wraps the list in an adapter that keeps a position-to-checked map. The
 * save menu item reads that map, joins the checked users' ids into one comma-separated string and
 * posts it with the group id and the reason. On a "000" result it broadcasts a refresh action and
 * closes, and the server's resultInfo message is toasted either way.
 */
package com.yc.everydaymeeting.quanzi;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.ListView;

import com.loopj.android.http.RequestParams;
import com.telvalor.base.BaseAppCompatActivity;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.adapter.QuanWeihuiTimingAdapter;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 类功能描述：组建委员会提名会员
 */
public class QuanWeihuiTimingActivity extends BaseAppCompatActivity implements
        Toolbar.OnMenuItemClickListener {

    private ListView listView;
    private QuanWeihuiTimingAdapter mAdapter;
    /**
     * Users shown in the list; it is never null after initView, since a missing or unreadable
     * "list" extra falls back to an empty list.
     */
    private List<SysUserModel> mlist;
    private EditText quan_timing_titleEt;
    /**
     * Group the nominations are posted under, taken from the "groupId" extra.
     */
    private String groupId;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.quanwei_huitiming);
    }

    @Override
    public void initView() {
        getToolbar().setOnMenuItemClickListener(this);
        listView = (ListView) findViewById(R.id.listView);
        quan_timing_titleEt = (EditText) findViewById(R.id.quan_timing_titleEt);
        groupId = getIntent().getStringExtra("groupId");

        // 获取得到的user对象信息，用于填充初始数据
        try {
            // A non-list extra throws on this cast and is caught below, which leaves an empty list
            // instead of failing the screen.
            mlist = (List<SysUserModel>) getIntent().getSerializableExtra("list");
            if (mlist == null) {
                mlist = new ArrayList<>();
            }
        } catch (Exception e) {
            mlist = new ArrayList<>();
        }

        mAdapter = new QuanWeihuiTimingAdapter(mlist, this);
        // 将适配器填充进ListView
        listView.setAdapter(mAdapter);
        setToolbarTitle("我要提名");
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // 把选择导入到菜单
        getMenuInflater().inflate(R.menu.save_menu, menu);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save:
                // A blank reason stops the save before any selection is looked at; returning true
                // marks the click as handled.
                if (Sys.isNull(Sys.checkEditText(quan_timing_titleEt))) {
                    MyUtil.showToast("请输入理由");
                    return true;
                }
                StringBuilder builder = new StringBuilder();
                // 用户选择好的数据都在mAdapter中的states存着呢，直接拿来用就可以
                HashMap<Integer, Boolean> states = mAdapter.getStates();
                // The states map can hold false entries for unchecked rows, so only true values
                // add an id; e.g. positions 0 and 2 checked with ids 5 and 9 build "5,9," in the
                // map's iteration order.
                for (Integer integer : states.keySet()) {
                    Boolean aBoolean = states.get(integer);
                    if (aBoolean) {
                        builder.append(mAdapter.getItem(integer).getId()).append(",");

                    }
                }
                if (builder.length() > 0) {
                    // Drops the trailing comma, so "5,9," becomes "5,9"; the length check above
                    // guarantees at least one id is present.
                    String userIds = builder.toString().substring(0, builder.length() - 1);
                    showProgress("正在提名中...");
                    MyHttpService.stop(QuanWeihuiTimingActivity.this, true);
                    RequestParams params = new RequestParams();
                    params.put("groupId", groupId);
                    params.put("userId", userIds);
                    params.put("voteDesc", Sys.checkEditText(quan_timing_titleEt));
                    MyHttpService.post(MyURL.kInsertWaitCommitteeMember, params,
                            new MyJsonHttpResponseHandler(QuanWeihuiTimingActivity.this) {

                                @Override
                                public void onSuccess(int statusCode, JSONObject response) {
                                    super.onSuccess(statusCode, response);
                                    hideProgress();
                                    // Only the "000" result counts as success; the toast below
                                    // runs on both paths, so the server's message is shown even as
                                    // the screen finishes.
                                    if (response.optString("result", "").equals("000")) {
                                        // Broadcasts QUAN_REL_ACTION so any receiver registered
                                        // for it can react to the new nomination.
                                        sendBroadcast(new Intent(BroadCastContact.QUAN_REL_ACTION));
                                        finish();
                                    }
                                    MyUtil.showToast(response.optString("resultInfo", ""));
                                }

                                @Override
                                public void onFailure(int statusCode, Throwable e,
                                                      JSONObject errorResponse) {
                                    super.onFailure(statusCode, e, errorResponse);
                                    // Only the progress indicator is dismissed on failure; the
                                    // screen stays open with the selection intact so the user can
                                    // save again.
                                    hideProgress();
                                }
                            });
                } else {
                    MyUtil.showToast("请选择提名人员");
                }

                break;
        }
        return true;
    }
}
