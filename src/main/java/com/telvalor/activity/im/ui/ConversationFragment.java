package com.telvalor.activity.im.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.qcloud.presentation.event.MessageEvent;
import com.tencent.qcloud.presentation.event.RefreshEvent;
import com.telvalor.activity.im.ConversationAdapter;
import com.telvalor.activity.main.base.BaseFragment;
import com.telvalor.activity.main.event.BrageNumEvent;
import com.telvalor.timutil.model.Conversation;
import com.telvalor.timutil.model.NomalConversation;
import com.yc.everydaymeeting.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息页的会话列表：IM的单聊、群聊会话，最新的在前，可按名称搜索；点开进入聊天，长按删除。
 * 收到新消息或会话变化时刷新，并把未读总数显示到底部“消息”标签上
 */
public class ConversationFragment extends BaseFragment implements Observer {

    /**
     * 底部标签中“消息”的位置
     */
    private static final int MESSAGE_TAB = 2;

    private ListView listView;
    private EditText searchEt;
    private List<Conversation> conversations = new ArrayList<>();
    private List<Conversation> shown = new ArrayList<>();
    private ConversationAdapter adapter;

    public static ConversationFragment newInstance() {
        Bundle args = new Bundle();
        ConversationFragment fragment = new ConversationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_conversation;
    }

    @Override
    public void initView() {
        listView = (ListView) mLayoutView.findViewById(R.id.conversation_list);
        searchEt = (EditText) mLayoutView.findViewById(R.id.searchEt);
        adapter = new ConversationAdapter(getContext(), R.layout.item_conversation, shown);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Conversation conversation = shown.get(position);
                ChatActivity.navToChat(getContext(), conversation.getIdentify(), typeOf(conversation));
            }
        });
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                final Conversation conversation = shown.get(position);
                new AlertDialog.Builder(getContext()).setMessage("删除与“" + conversation.getName() + "”的会话？")
                        .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                TIMManager.getInstance().deleteConversation(typeOf(conversation), conversation.getIdentify());
                                refresh();
                            }
                        }).setNegativeButton("取消", null).show();
                return true;
            }
        });
        searchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                textChangedListener();
            }
        });
    }

    @Override
    public void initPresenter() {
        MessageEvent.getInstance().addObserver(this);
        RefreshEvent.getInstance().addObserver(this);
        refresh();
    }

    private static TIMConversationType typeOf(Conversation conversation) {
        return conversation instanceof NomalConversation ? ((NomalConversation) conversation).getType() : TIMConversationType.C2C;
    }

    /**
     * 重新读出全部会话
     */
    private void refresh() {
        conversations.clear();
        for (TIMConversation item : TIMManager.getInstance().getConversationList()) {
            if (item.getType() == TIMConversationType.C2C || item.getType() == TIMConversationType.Group) {
                conversations.add(new NomalConversation(item));
            }
        }
        Collections.sort(conversations);
        textChangedListener();
    }

    /**
     * 按搜索框的文字重新筛选并显示会话，同时更新未读总数
     */
    public void textChangedListener() {
        String key = searchEt.getText().toString().trim();
        shown.clear();
        long unread = 0;
        for (Conversation conversation : conversations) {
            unread += conversation.getUnreadNum();
            if (key.isEmpty() || (conversation.getName() != null && conversation.getName().contains(key))) {
                shown.add(conversation);
            }
        }
        adapter.notifyDataSetChanged();
        EventBus.getDefault().post(new BrageNumEvent((int) unread, MESSAGE_TAB));
    }

    @Override
    public void update(Observable observable, Object data) {
        if (getActivity() == null) {
            return;
        }
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                refresh();
            }
        });
    }

    @Override
    public void onDestroyView() {
        MessageEvent.getInstance().deleteObserver(this);
        RefreshEvent.getInstance().deleteObserver(this);
        super.onDestroyView();
    }
}
