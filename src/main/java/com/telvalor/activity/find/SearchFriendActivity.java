/*
 * Searches the groups held in a cached chat conversation list and opens a chat for a tapped
 * result. onCreate reads the JSON stored in shared preferences under a per-user key into tempList
 * once; each edit of the search box then collects every QuanziEntity whose name contains the typed
 * text into mlist, which backs the adapter. A tap opens a group or one-to-one chat after a 200 ms
 * delay, or the login screen when the IM session is not logged in. The back icon closes the screen
 * and the close icon empties the search field, which also clears the results.
 */
package com.telvalor.activity.find;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.necer.ncalendar.R;
import com.tencent.imsdk.TIMConversationType;
import com.telvalor.activity.im.ui.ChatActivity;
import com.telvalor.activity.login.LoginActivity;
import com.telvalor.adapter.SearchFriendAdapter;
import com.telvalor.bean.ChatListEntity;
import com.yc.everydaymeeting.DemoHelper;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.QuanziEntity;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：搜索聊天群组
 */

public class SearchFriendActivity extends AppCompatActivity {

    @BindView(R.id.iv_search_back)
    ImageView ivSearchBack;
    @BindView(R.id.et_search_keyword)
    EditText etSearchKeyword;
    @BindView(com.yc.everydaymeeting.R.id.iv_search_close)
    ImageView iv_search_close;
    @BindView(com.yc.everydaymeeting.R.id.rv_search_result)
    RecyclerView rvSearchResult;

    /**
     * Same list the adapter was built with; afterTextChanged clears and refills it in place.
     */
    private List<QuanziEntity> mlist;
    SearchFriendAdapter mAdapter;
    /**
     * Built when the activity is constructed from the logged-in user's name, so each account reads
     * its own cached conversations.
     */
    String chat_conversation_sp =
            "chat_conversation_" + LoginInformation.getInstance().getUser().getUserName();
    /**
     * Filled once in onCreate; it stays null if parsing throws, and every search then yields an
     * empty list.
     */
    private List<ChatListEntity> tempList;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.yc.everydaymeeting.R.layout.activity_search_friend);
        ButterKnife.bind(this);
        rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
        mlist = new ArrayList<>();
        mAdapter = new SearchFriendAdapter(mlist);
        rvSearchResult.setAdapter(mAdapter);
        rvSearchResult.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is read inside run, so after the 200 ms delay it indexes whatever list
                // the adapter holds at that moment.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (DemoHelper.getInstance().isLoggedIn()) {
                            try {
                                // msgType "0" marks a group, opened by its IM group id as a Group
                                // conversation; any other value opens a C2C chat with the
                                // username. A null msgType or a stale position lands in the catch
                                // and shows the not-found toast.
                                ChatActivity.navToChat(
                                        SearchFriendActivity.this,
                                        mAdapter.getItem(position).getMsgType().equals("0") ?
                                                mAdapter.getItem(position).getTximGroupId() :
                                                mAdapter.getItem(position).getUsername(),
                                        mAdapter.getItem(position).getMsgType().equals("0") ?
                                                TIMConversationType.Group : TIMConversationType.C2C
                                );
                            } catch (Exception e) {
                                MyUtil.showToast("未找到联系人");
                            }
                        } else {
                            startActivity(new Intent(SearchFriendActivity.this, LoginActivity.class));
                        }
                    }
                }, 200);
            }
        });

        String userList1 = MyApplication.getInstance().getSP().getString(chat_conversation_sp, "");
        try {
            tempList = JSON.parseArray(userList1, ChatListEntity.class);

        } catch (Exception e) {

        }

        etSearchKeyword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                mlist.clear();
                // Empty text gives no results rather than every group.
                if (!TextUtils.isEmpty(s.toString()) && tempList != null) {

                    for (int i = 0; i < tempList.size(); i++) {
                        ChatListEntity model = tempList.get(i);
                        // Only the groups nested in each conversation entry are searched; matching
                        // is a case-sensitive substring test, e.g. "an" matches "Plan" but not
                        // "AN".
                        for (int j = 0; j < model.getGroupList().size(); j++) {
                            QuanziEntity quanziEntity = model.getGroupList().get(j);
                            if (quanziEntity.getName().contains(s.toString())) {
                                mlist.add(quanziEntity);
                            }
                        }
                    }
                }
                // The adapter is handed the same mlist it already holds.
                mAdapter.setNewData(mlist);
            }
        });
    }

    @OnClick({R.id.iv_search_back, com.yc.everydaymeeting.R.id.iv_search_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search_back:
                finish();
                break;
            case com.yc.everydaymeeting.R.id.iv_search_close:
                // Setting empty text fires afterTextChanged, which clears the result list.
                etSearchKeyword.setText("");
                break;
        }
    }
}
