/*
 * Shows the current user's circles as an expandable list, each header a circle and its children
 * that circle's groups. initPresenter first renders the circle list cached in shared preferences,
 * then posts a request to the server. On a successful reply the handler stores every group through
 * GroupDao, caches the raw list JSON under chat_conversation_sp and calls refresh. refresh turns
 * tempList into groupList and childList and hands both to the adapter. initPresenter needs
 * initView to have run, since its listeners and handlers use the list view, adapter and loadingTv
 * created there; broadcasts either reload from the server or only redraw tempList.
 */
package com.telvalor.activity.main.ui.fragment.third;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dallavex.bean.GroupDao;
import com.dallavex.bean.GroupInfo;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.loopj.android.http.RequestParams;
import com.telvalor.activity.find.SearchFriendActivity;
import com.telvalor.activity.group.CreateGroupActivity;
import com.telvalor.activity.main.adapter.QuanExpandableListAdapter;
import com.telvalor.activity.main.base.BaseMainFragment;
import com.telvalor.activity.view.BadgeFloatingActionButton;
import com.telvalor.bean.ChatListEntity;
import com.telvalor.bean.GroupSection;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.expandlistview.ExpandGroup;
import com.yc.everydaymeeting.expandlistview.PinnedHeaderExpandableListView;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.QuanziEntity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Acts as its own click, group-click, pinned-header and adapter delete callback, so the adapter
 * and list view call back into this fragment.
 */
public class QuanziWithGroupFragment extends BaseMainFragment implements View.OnClickListener,
        ExpandableListView.OnChildClickListener, ExpandableListView.OnGroupClickListener, PinnedHeaderExpandableListView.OnHeaderUpdateListener, QuanExpandableListAdapter.DelItemInterface {

    private PullToRefreshExpandableListView explistview;
    private ImageView righticon;
    private BadgeFloatingActionButton createQzBtn;
    private TextView loadingTv, query;
    private QuanExpandableListAdapter adapter;
    /**
     * groupList and childList are the same objects given to the adapter in initExpandListView;
     * refresh clears and refills them in place rather than replacing them.
     */
    private ArrayList<GroupSection<QuanziEntity>> groupList;
    private ArrayList<List<QuanziEntity>> childList;
    /**
     * The last parsed circle entries, from the preferences cache or the latest server reply;
     * refresh reads only this list.
     */
    private List<ChatListEntity> tempList;

    // preferences key under which the circle list of the current user is cached
    String chat_conversation_sp = "chat_conversation_" + LoginInformation.getInstance().getUser().getUserName();

    /**
     * Arguments are an empty bundle; nothing in this class reads them.
     */
    public static QuanziWithGroupFragment newInstance() {
        Bundle args = new Bundle();
        QuanziWithGroupFragment fragment = new QuanziWithGroupFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Built in initHttpHanler and reused for every request LoadDataExecute posts.
     */
    private MyJsonHttpResponseHandler initHandler;

    @Override
    public int getLayoutRes() {
        return R.layout.quan_list_new_layout;
    }


    /**
     * This class only reads the flag: while true, showing the fragment skips the redraw, and
     * onSaveInstanceState stores it.
     */
    protected boolean isConflict;


    @Override
    public void initView() {

        createQzBtn = (BadgeFloatingActionButton) mLayoutView
                .findViewById(R.id.fab_button_group);
        createQzBtn.setVisibility(View.VISIBLE);
        createQzBtn.setOnClickListener(this);

        loadingTv = (TextView) mLayoutView.findViewById(R.id.loadingTv);

        righticon = (ImageView) mLayoutView
                .findViewById(R.id.umeeting_title_add);
        righticon.setOnClickListener(this);
        // The query view opens SearchFriendActivity instead of filtering this list.
        query = (TextView) mLayoutView
                .findViewById(com.necer.ncalendar.R.id.query);
        query.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                Intent intent = new Intent(getContext(), SearchFriendActivity.class);
                startActivity(intent);
            }
        });

        // Creates the lists, tempList and adapter that refresh and the response handler rely on
        // later.
        initExpandListView();

    }

    /**
     * Last value from onHiddenChanged, so onResume skips redrawing while the fragment is hidden.
     */
    private boolean hidden;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (!hidden && !isConflict) {
            refresh();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws from tempList only; no request is sent on resume.
        if (!hidden) {
            refresh();
        }
    }

    @Override
    public void initPresenter() {
        // The handler must exist before LoadDataExecute at the end of this method passes it to the
        // request.
        initHttpHanler();
        setListeners();
        // "quanzi.apply.count" is registered, but handleReceiver has no branch for it, so that
        // action reaches only the base class handler.
        registerReceiver(new String[]{BroadCastContact.CREATE_CENTER_TEAM, "com.umeetingfragment.createQuanzi",
                "com.yc.everydaymeeting.logout", "com.yc.everydaymeeting.login", "new_message", "quanzi.apply.count", BroadCastContact.changUnreadNum
        });

        // The cache key includes the user name, set when the fragment is constructed and again on
        // login, so each user sees only their own cached list.
        String temp_json = MyApplication.getInstance().getSP().getString(chat_conversation_sp, "");
        // A parse failure leaves tempList as it was and skips this early redraw; the server fetch
        // below still runs.
        try {
            tempList = JSON.parseArray(temp_json, ChatListEntity.class);
            refresh();
        } catch (Exception ex) {
        }
        // Always fetches, so the cached view is replaced once a successful reply arrives.
        LoadDataExecute();
    }

    /**
     * Rebuilds the two lists in step, so groupList[i] heads childList[i]. A null tempList or a
     * non-numeric type stops the rebuild, and the adapter is then given the entries added so far.
     */
    public void refresh() {
        try {
            childList.clear();
            groupList.clear();
            // With two cached circles, two headers are added and groupList.get(1) heads the groups
            // in childList.get(1).
            for (int i = 0; i < tempList.size(); i++) {
                ChatListEntity temp = tempList.get(i);
                // Integer.valueOf throws NumberFormatException for a non-numeric type; the catch
                // below still pushes the entries built so far.
                groupList.add(new GroupSection<QuanziEntity>(true, temp.getCircleName(), temp.getCircleNum(), temp.getOnLineNum(), Integer.valueOf(temp.getType()), false));
                childList.add(temp.getGroupList());
            }
            adapter.refreshList(groupList, childList);
        } catch (Exception e) {
            adapter.refreshList(groupList, childList);
        }
    }

    private void initExpandListView() {
        explistview = (PullToRefreshExpandableListView) mLayoutView
                .findViewById(R.id.main_pull_refresh_view);

        groupList = new ArrayList<GroupSection<QuanziEntity>>();
        childList = new ArrayList<List<QuanziEntity>>();
        tempList = new ArrayList<>();

        adapter = new QuanExpandableListAdapter(this, groupList, childList);
        adapter.setDelItemInterface(this);
        // getRefreshableView returns the inner ExpandableListView that actually holds the adapter
        // and the click listeners.
        explistview.getRefreshableView().setAdapter(adapter);
        explistview.getRefreshableView().setDividerHeight(0);
        explistview.getRefreshableView().setOnChildClickListener(this);
        explistview.getRefreshableView().setOnGroupClickListener(this);
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Returning false leaves the list's default expand and collapse on a header tap in place.
        return false;
    }


    @Override
    public boolean onChildClick(ExpandableListView arg0, View arg1, int arg2,
                                int arg3, long arg4) {
        // Not consuming the event: a child tap does nothing here.
        return false;
    }

    @Override
    public View getPinnedHeader() {
        // A new header view is inflated on each call and stretched to the full width.
        View headerView = getActivity().getLayoutInflater().inflate(
                R.layout.group, null);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return headerView;
    }

    @Override
    public void updatePinnedHeader(View headerView, int firstVisibleGroupPos) {
        // The adapter's group objects must be ExpandGroup instances, or this cast throws.
        ExpandGroup firstVisibleGroup = (ExpandGroup) adapter
                .getGroup(firstVisibleGroupPos);
        TextView groupto = (TextView) headerView.findViewById(R.id.groupto);
        TextView groupnum = (TextView) headerView.findViewById(R.id.groupnum);
        // Both sides are the same child count, so a circle with three groups shows "3/3".
        groupnum.setText(adapter.getChildrenCount(firstVisibleGroupPos) + "/"
                + adapter.getChildrenCount(firstVisibleGroupPos)
        );
        groupto.setText(firstVisibleGroup.getTitle());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.getBoolean("isConflict", false))
            return;
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The flag is saved only when true; onActivityCreated reads it back with false as the
        // default.
        if (isConflict) {
            outState.putBoolean("isConflict", true);
        }
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);

        if (intent.getAction().equals("com.umeetingfragment.createQuanzi")) {
            LoadDataExecute();
        } else if (intent.getAction().equals("new_message")) {
            try {
                refresh();
            } catch (Exception e) {

            }
        } else if (intent.getAction()
                .equals("com.yc.everydaymeeting.logout")) {
            // Logout only shows a prompt in loadingTv; the list keeps its current rows.
            loadingTv.setText("需要登陆，才能查看圈子");
            loadingTv.setVisibility(View.VISIBLE);
        } else if (intent.getAction().equals(BroadCastContact.CREATE_CENTER_TEAM)) {
            LoadDataExecute();
        } else if (intent.getAction().equals(
                "com.yc.everydaymeeting.login")) {
            loadingTv.setText("正在加载...");
            loadingTv.setVisibility(View.VISIBLE);
            // The cache key is rebuilt for the new user before fetching, so the reply is cached
            // under that user's key.
            chat_conversation_sp = "chat_conversation_" + LoginInformation.getInstance().getUser().getUserName();
            LoadDataExecute();
        } else if (intent.getAction().equals(BroadCastContact.changUnreadNum)) {
            refresh();
        }
    }

    @Override
    public void onClick(View v) {
        // righticon also routes here, but only the create button starts an activity.
        if (v == createQzBtn) {
            startActivity(new Intent(getActivity(), CreateGroupActivity.class));
        }
    }

    /**
     * Posts the current user name; the reply arrives asynchronously in initHandler.
     */
    private void LoadDataExecute() {
        RequestParams map = new RequestParams();
        map.put("userName", LoginInformation.getInstance().getUser()
                .getUserName());

        MyHttpService.post("circle/getCircleEntityList_20170703.do", map, initHandler);
    }

    private void setListeners() {
        explistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ExpandableListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ExpandableListView> refreshView) {
                // Both branches do the same thing, so a pull at either end reloads the whole list.
                if (refreshView.isHeaderShown()) {
                    LoadDataExecute();
                } else {
                    LoadDataExecute();
                }

            }
        });
    }

    private void initHttpHanler() {
        initHandler = new MyJsonHttpResponseHandler(getActivity()) {

            @Override
            public void onSuccess(int statusCode, JSONObject response) {
                super.onSuccess(statusCode, response);
                // Indicators are cleared on every successful HTTP reply, whatever the result code
                // in the body.
                loadingTv.setVisibility(View.GONE);
                explistview.onRefreshComplete();
                // Only a result of "000" replaces tempList, the stored groups and the cache; any
                // other result leaves the previous tempList to be redrawn.
                if (response.optString("result", "").equals("000")) {
                    tempList = JSON.parseArray(response.optString("list", ""), ChatListEntity.class);

                    try {
                        int j, k;
                        ArrayList<GroupInfo> data_list = new ArrayList<GroupInfo>();
                        ArrayList<QuanziEntity> temp_list;
                        QuanziEntity temp_tizi;
                        // Flattens all groups of all circles into one list for a single
                        // GroupDao.insertFile call.
                        for (j = 0; j < tempList.size(); j++) {

                            temp_list = tempList.get(j).getGroupList();
                            for (k = 0; k < temp_list.size(); k++) {
                                temp_tizi = temp_list.get(k);
                                GroupInfo gInfo = new GroupInfo(temp_tizi.getMsgType() + temp_tizi.getId());
                                gInfo.setIcon(temp_tizi.getIcon());
                                gInfo.setName(temp_tizi.getName());
                                gInfo.setGroupId(temp_tizi.getId());
                                gInfo.setMsgType(temp_tizi.getMsgType());
                                gInfo.setUsername(temp_tizi.getUsername());
                                gInfo.setTximGroupId(temp_tizi.getTximGroupId());
                                gInfo.setOnlineNum(temp_tizi.getOnlineNum());
                                gInfo.setMemberNum(temp_tizi.getMemberNum());
                                data_list.add(gInfo);
                            }
                        }
                        // An exception anywhere in the loop or in the store skips storing but not
                        // the caching and refresh that follow.
                        GroupDao.insertFile(data_list);
                    } catch (Exception ex) {

                    }


                    // The raw list string is cached so the next initPresenter can render before
                    // the server replies.
                    MyApplication.getInstance().getSP().edit().
                            putString(chat_conversation_sp, response.optString("list", ""))
                            .apply();


                }
                // Runs whether or not the result code matched.
                refresh();
            }

            @Override
            public void onFailure(int statusCode, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, throwable, errorResponse);
                // On failure the current list stays and only the loading text and pull-to-refresh
                // indicator are cleared.
                loadingTv.setVisibility(View.GONE);
                explistview.onRefreshComplete();
            }
        };
    }

    /**
     * Left empty: this fragment changes nothing in the adapter's empty view.
     */
    @Override
    public void changEmptyTv(TextView emptyTv, ImageView createBtn, int group) {

    }
}
