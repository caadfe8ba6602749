/*
 * Shows one group vote and lets the user cast a vote. initPresenter reads the vote id, finds the
 * views and fetches the vote; setDatas then fills the header fields and a list of choices from the
 * result. The button's role depends on whether the user has already voted: a user who has voted is
 * sent to the voter list, and anyone else submits the choices ticked in the adapter. A successful
 * vote broadcasts QUAN_VOTE_ACTION so the group's vote list reloads, then fetches this vote again.
 * The entity and qAdapter fields carry state from the fetch to the click handler.
 */
package com.yc.everydaymeeting.quanzi;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.telvalor.base.BaseAppCompatActivity;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.adapter.QuanVoteDetailAdapter;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UinGroupVote;
import com.yc.everydaymeeting.model.UinGroupVoteDetail;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class QuanToupiaoDetailActivity extends BaseAppCompatActivity {
    private String id;
    private ImageView quan_toupiao_userIcon;
    private TextView quan_toupiao_username;
    private TextView quan_toupiao_createTime;
    private TextView quan_toupiao_detail;
    private TextView quan_toupiao_num;
    private Button toupiaoBtn;
    private UinGroupVote entity;
    private TextView quan_toupiao_type;
    private ListView toupiaoLayout;
    private ImageView quan_toupiao_logo;
    private QuanVoteDetailAdapter qAdapter;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.quan_toupiao_detail_layout);
    }

    @Override
    public void initView() {
        setToolbarTitle("投票详情");
    }

    @Override
    public void initPresenter() {
        // Views are looked up here rather than in initView. This must happen before getDatas,
        // because setDatas writes to these fields.
        id = getIntent().getStringExtra("id");
        initViews();
        // Without an id no request is made, and only a toast appears over the unfilled layout.
        if (Sys.isNotNull(id)) {
            getDatas();
        } else {
            MyUtil.showToast("投票不存在");
        }
    }

    private void getDatas() {
        showProgress("正在获取详情...");
        MyHttpService.stop(this, true);
        RequestParams params = new RequestParams();
        params.put("voteId", id);
        params.put("userName", LoginInformation.getInstance().getUser().getUserName());
        MyHttpService.post(MyURL.kSearchGroupVoteInfo, params, new MyJsonHttpResponseHandler(this) {
            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                hideProgress();
                // The progress dialog is hidden before the result check, so it also closes when
                // the server returns an error code.
                if (response.optString("result", "").equals("000")) {
                    entity = JSON.parseObject(response.optString("model", ""), UinGroupVote.class);
                    setDatas();
                }
            }

            @Override
            public void onFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, throwable, errorResponse);
                hideProgress();
            }
        });
    }

    private void setDatas() {
        // If parsing the model gives null, nothing on screen changes and the button keeps its
        // layout state.
        if (entity != null) {
            MyUtil.loadImageDymic(entity.getIcon(), quan_toupiao_logo, 7);
            MyUtil.loadImageDymic(entity.getUser().getIcon(), quan_toupiao_userIcon, 6);
            quan_toupiao_username.setText(Sys.isCheckNull(entity.getUser().getNickName()));
            quan_toupiao_createTime.setText(MyUtil.getDatePoor1(entity.getCreateTime(), Sys.getCtime2()));
            quan_toupiao_detail.setText(Sys.isCheckNull(entity.getTitle()));
            quan_toupiao_num.setText("共" + entity.getVoteCount() + "票");
            quan_toupiao_type.setText(Sys.isCheckNull(entity.getType()));

            // Only an isVote value of "1" leads to the results branch. Any other value leads to
            // the voting branch.
            if (Sys.isCheckNull(entity.getIsVote()).equals("1")) {
                //如果已投票，点击显示投票人员分布详情
                toupiaoBtn.setText("已投票，查看结果");
                toupiaoBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent i = new Intent(QuanToupiaoDetailActivity.this, QuanToupiaoPersonDetailActivity.class);
                        // The voter list is cast to ArrayList so that it can travel as a
                        // Serializable extra. QuanToupiaoPersonDetailActivity reads it back under
                        // the same "list" key.
                        i.putExtra("list", (ArrayList) entity.getVoteUserList());
                        startActivity(i);
                    }
                });
            } else {
                //否则投票
                toupiaoBtn.setText("立即投票");
                // Only the voting branch enables the button. The voted branch leaves the enabled
                // state as the layout or an earlier pass set it.
                toupiaoBtn.setEnabled(true);
                toupiaoBtn.setOnClickListener(this);
            }
            //单选、多选（最多两项）、多选（无限制）
            int selectType = 0;
            if (entity.getType().equals("单选")) {
                selectType = 0;
            } else if (entity.getType().equals("多选，最多两项")) {
                selectType = 1;
            } else if (entity.getType().equals("多选，无限制")) {
                selectType = 2;
            }
            List<UinGroupVoteDetail> voteDetailList = entity.getVoteDetailList();
            qAdapter = new QuanVoteDetailAdapter(voteDetailList, this, entity.getVoteCount(), entity.getIsVote(), selectType);
            toupiaoLayout.setAdapter(qAdapter);
            // Recomputes the ListView height from its rows, so this call has to come after
            // setAdapter.
            MyUtil.reSetListViewHeight(toupiaoLayout);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (v == toupiaoBtn) {
            //判断选择的投票项
            StringBuilder builder = new StringBuilder();

            // states maps row positions to checked flags held by the adapter. Each position
            // flagged true appends that row's option id followed by a comma.
            HashMap<Integer, Boolean> states = qAdapter.getStates();
            for (Integer i : states.keySet()) {
                if (states.get(i)) {
                    builder.append(qAdapter.getItem(i).getId() + ",");
                }
            }
            //若长度大于0  表示有选中数据 否则提示选择投票项
            if (builder.length() > 0) {
                // Drops the trailing comma. With options 12 and 15 checked, builder holds "12,15,"
                // and "12,15" is sent. The order follows the HashMap's key iteration, not the
                // order in which the options were ticked.
                String id = builder.toString().substring(0, builder.length() - 1);
                //投票
                showProgress("正在投票...");
                MyHttpService.stop(this, true);
                RequestParams params = new RequestParams();
                params.put("voteDetailIds", id);
                params.put("userName", LoginInformation.getInstance().getUser().getUserName());
                MyHttpService.post(MyURL.kGroupVoting, params, new MyJsonHttpResponseHandler(this) {
                    @Override
                    public void onSuccess(int statusCode, JSONObject response) {
                        super.onSuccess(statusCode, response);
                        hideProgress();
                        // On success the broadcast makes QuanToupiaoActivity reload its list.
                        // getDatas reloads this vote so that setDatas can redraw the button from
                        // the new isVote value.
                        if (response.optString("result", "").equals("000")) {
                            sendBroadcast(new Intent(BroadCastContact.QUAN_VOTE_ACTION));
                            getDatas();
                        }
                        // The server's resultInfo text is shown as a toast whatever the result
                        // code is.
                        MyUtil.showToast(response.optString("resultInfo", ""));
                    }

                    @Override
                    public void onFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, throwable, errorResponse);
                        hideProgress();
                    }
                });

            } else {
                MyUtil.showToast("请选择投票选项");
            }


        }
    }

    private void initViews() {
        quan_toupiao_userIcon = findViewById(R.id.quan_toupiao_userIcon);
        quan_toupiao_type = findViewById(R.id.quan_toupiao_type);
        quan_toupiao_logo = findViewById(R.id.quan_toupiao_logo);
        quan_toupiao_username = findViewById(R.id.quan_toupiao_username);
        quan_toupiao_createTime = findViewById(R.id.quan_toupiao_createTime);
        quan_toupiao_detail = findViewById(R.id.quan_toupiao_detail);
        quan_toupiao_num = findViewById(R.id.quan_toupiao_num);
        toupiaoBtn = findViewById(R.id.toupiaoBtn);
        toupiaoLayout = findViewById(R.id.toupiaoLayout);
    }


}
