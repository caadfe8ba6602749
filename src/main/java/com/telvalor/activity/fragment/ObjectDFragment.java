/*
 * Shows a paged, pull-to-refresh list of objects fetched from the server, filtered by a search
 * box, a visibility or team selector and the tab index passed in the arguments. initView reads the
 * arguments and builds the adapter, and initPresenter starts the first load and registers for
 * broadcasts. Refresh, search text changes, the visibility menu, broadcasts and the event bus each
 * reset the page counter to 1 and call getDatas. getDatas posts the filters, drops any response
 * for a page no longer expected, and either replaces or appends rows. Row taps open detail, list,
 * edit and create screens, and some of these return through onActivityResult to open a follow-on
 * create screen.
 */
package com.telvalor.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dallavex.bean.EventCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyItemDialogListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.company.MyTeamAcitivity;
import com.telvalor.activity.control.ControlCenterControlActivity;
import com.telvalor.activity.control.ControlCenterMatterActivity;
import com.telvalor.activity.control.ControlGoalTypeActivity;
import com.telvalor.activity.goal.CreateMatterActivity;
import com.telvalor.activity.goal.CreateObjectActivity;
import com.telvalor.activity.goal.CreateScheduleExamineActivity;
import com.telvalor.activity.goal.CreateScheduleGoalActivity;
import com.telvalor.activity.goal.MatterListActivity;
import com.telvalor.activity.goal.ObjectDetailActivity;
import com.telvalor.activity.goal.ObjectExamineListActivity;
import com.telvalor.activity.goal.ObjectTargetListActivity;
import com.telvalor.activity.view.popup.ControlObjectMenuPopup;
import com.telvalor.adapter.ObjectDListAdapter;
import com.telvalor.base.BaseEventBusFragment;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.ObjectStatusEntity;
import com.telvalor.bean.UinCompanyTeam;
import com.telvalor.bean.UinObjectResult;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.presenter.impl.MatterPresenterImpl;
import com.telvalor.presenter.interfaces.IMatterPresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/***
 * 目标
 */

public class ObjectDFragment extends BaseEventBusFragment implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.selectTv)
    TextView selectTv;
    @BindView(R.id.query)
    TextInputEditText query;
    @BindView(R.id.search_bar)
    LinearLayout searchBar;
    IMatterPresenter presenter;
    /*
    * 当前是第几页
    * */
    private int PAGE_SIZE = 1;
    /**
     * Wait in milliseconds before each fetch started by refresh, search, load-more or the first
     * load.
     */
    private int delayMillis = 500;

    /**
     * Row count of the last page received; onLoadMoreRequested treats fewer than 10 as the end of
     * the list.
     */
    private int mCurrentCounter;
    /**
     * Tab index from the arguments: 0 shows the visibility menu, 2 picks teams, 3 hides the
     * selector, and every value is also sent as typeStr.
     */
    private int mPage;
    public static final String ARG_PAGE = "ARG_PAGE";
    public static final String ARG_USERNAME = "ARG_USERNAME";
    public static final String ARG_TITLE = "ARG_TITLE";
    private String mTitle;
    /**
     * Starts as the adapter's backing list, then is reassigned to each page the server returns.
     */
    private List<UinObjectResult> orders;
    private View notLoadingView;
    private int isFrom;
    private ControlObjectMenuPopup mMenuPopup;
    /**
     * Visibility filter code sent with every request; empty means all, otherwise "0" to "3" as set
     * by the popup menu.
     */
    private String isPublic = "";
    private ObjectDListAdapter adapter;


    /**
     * Arguments are required: initView reads ARG_PAGE and ARG_TITLE from them, so create the
     * fragment through this method.
     */
    public static ObjectDFragment newInstance(int page, String title) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, page);
        args.putString(ARG_TITLE, title);
        ObjectDFragment fragment = new ObjectDFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick({R.id.selectTv})
    public void onClick() {
        if (mPage == 0) {
            mMenuPopup.showPopupWindow(searchBar);
        } else if (mPage == 2) {
            Intent intent1 = new Intent(getContext(), MyTeamAcitivity.class);
            intent1.putExtra("isSeleted", true);
            intent1.putExtra("isSingle", true);
            startActivityForResult(intent1, 10006);
        }
    }


    @Override
    public void initView() {
        // getArguments() is null when the fragment was not built by newInstance, which would throw
        // here.
        mPage = getArguments().getInt(ARG_PAGE);
        mTitle = getArguments().getString(ARG_TITLE);

        if (mPage == 0) {
            selectTv.setText("全部");
            isPublic = "";
        } else if (mPage == 3) {
            selectTv.setVisibility(View.GONE);
        } else if (mPage == 2) {
            selectTv.setText("选择团队");
        }
        mMenuPopup = new ControlObjectMenuPopup(getActivity());

        // Menu labels are matched as literal strings, so renaming a popup item without changing
        // these cases leaves isPublic unchanged.
        mMenuPopup.setOnListPopupItemClickListener(new ControlObjectMenuPopup.OnListPopupItemClickListener() {
            @Override
            public void onItemClick(String item) {
                selectTv.setText(item);
                mMenuPopup.dismiss();

                switch (item) {

                    case "全部":
                        isPublic = "";
                        break;

                    case "完全公开":
                        isPublic = "0";
                        break;

                    case "不公开":
                        isPublic = "1";
                        break;
                    case "组织公开":
                        isPublic = "2";
                        break;
                    case "团队公开":
                        isPublic = "3";
                        break;

                }

                // Any menu choice reloads from page 1, even when the same item is picked again.
                onRefresh();
            }
        });


        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        lv.setLayoutManager(mLayoutManager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        // Must exist before initAdapter, which hands this list to the adapter.
        orders = new ArrayList<>();
        initAdapter();

    }

    private void initAdapter() {

        adapter = new ObjectDListAdapter(orders);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        // Load-more is triggered by the adapter when scrolling near the end of lv and calls
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, lv);
        // Inflated against lv's parent without attaching, so its layout params fit the container
        // while the adapter places it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        adapter.setEmptyView(view);
        // Only child views of a row react; a plain row tap does nothing.
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter mAdapter, View view, int position) {
                super.onItemChildClick(mAdapter, view, position);

                // The row entity supplies the id passed as a string extra to each detail or list
                // screen below.
                UinObjectResult entity = (UinObjectResult) mAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.list_itease_layout: {
                        Intent intent = new Intent(getContext(), ObjectDetailActivity.class);
                        intent.putExtra("id", entity.getId() + "");
                        startActivity(intent);
                        break;
                    }
                    case R.id.target_num_tv:
                        Intent intent = new Intent(getContext(), ObjectTargetListActivity.class);
                        intent.putExtra("id", entity.getId() + "");
                        startActivity(intent);
                        break;
                    case R.id.matter_num_tv:
                        Intent intent1 = new Intent(getContext(), MatterListActivity.class);
                        intent1.putExtra("id", entity.getId() + "");
                        startActivity(intent1);
                        break;
                    case R.id.editBtn:
                        Intent intent2 = new Intent(getActivity(), CreateObjectActivity.class);
                        intent2.putExtra("object", entity);
                        startActivity(intent2);
                        break;
                    case R.id.control_num_tv:
                        Intent intent3 = new Intent(getContext(), ObjectExamineListActivity.class);
                        intent3.putExtra("id", entity.getId() + "");
                        startActivity(intent3);
                        break;

                    case R.id.applyBtn:

                        // Position 0, 1 or 2 of this list picks the target, matter or control type
                        // screen, each with its own request code (1015, 1016, 1017) handled in
                        // onActivityResult.
                        List<String> mItems = Arrays.asList("创建目标", "创建事项", "创建管控");
                        StyledDialog.buildIosSingleChoose(mItems, new MyItemDialogListener() {
                            @Override
                            public void onItemClick(CharSequence text, int position) {
                                switch (position) {
                                    case 0:
                                        Intent intent1 = new Intent(getContext(), ControlGoalTypeActivity.class);//目标
                                        intent1.putExtra("isSeleted", true);
                                        // objectJson carries only the id of the row's flow object,
                                        // while the full row goes in "entity".
                                        intent1.putExtra("objectJson", entity.getUinFlowObject().getId() + "");
                                        intent1.putExtra("title", entity.getObjectTitle() + "目标");
                                        intent1.putExtra("entity", entity);
                                        startActivityForResult(intent1, 1015);
                                        break;

                                    case 1:
                                        Intent intent2 = new Intent(getContext(), ControlCenterMatterActivity.class);//事项
                                        intent2.putExtra("isSeleted", true);
                                        intent2.putExtra("objectJson", entity.getUinFlowObject().getId() + "");
                                        intent2.putExtra("title", entity.getObjectTitle() + "事项");
                                        intent2.putExtra("entity", entity);
                                        startActivityForResult(intent2, 1016);

                                        break;

                                    case 2:
                                        Intent intent3 = new Intent(getContext(), ControlCenterControlActivity.class);//管控
                                        intent3.putExtra("isSeleted", true);
                                        intent3.putExtra("objectJson", entity.getUinFlowObject().getId() + "");
                                        intent3.putExtra("title", entity.getObjectTitle() + "管控");
                                        intent3.putExtra("entity", entity);
                                        startActivityForResult(intent3, 1017);

                                        break;
                                }
                            }
                        }).setBackground(R.drawable.material_card).show();
                        break;


                    case R.id.object_status_tv:
                        ArrayList<String> requiresItems = new ArrayList<>();
                        // The status choices come from the flow object's JSON; if it parses to
                        // null or empty, the dialog opens with no items.
                        List<ObjectStatusEntity> list = JSON.parseArray(entity.getUinFlowObject().getFlowStatusJson(), ObjectStatusEntity.class);
                        if (list != null && list.size() > 0) {
                            for (int i = 0; i < list.size(); i++) {
                                requiresItems.add(list.get(i).getName());
                            }
                        }
                        StyledDialog.buildIosSingleChoose(requiresItems, new MyItemDialogListener() {
                            @Override
                            public void onItemClick(CharSequence text, int position) {

                                // The chosen status name itself is sent as isEnd, together with
                                // the row id.
                                OkGo.<LzyResponse<String>>post(MyURL.kBaseURL + "schedule/setObjectStatus.do")
                                        .params("isEnd", text.toString())
                                        .params("id", entity.getId().intValue())
                                        .execute(new DialogCallback<LzyResponse<String>>(getActivity()) {
                                            @Override
                                            public void onSuccess(Response<LzyResponse<String>> response) {
                                                // The row is updated locally first so the list shows
                                                // the new status until the refresh below replaces
                                                // it.
                                                entity.setIsEnd(text.toString());
                                                mAdapter.notifyDataSetChanged();
                                                onRefresh();

                                            }
                                        });


                            }
                        }).setBackground(R.drawable.material_card).show();


                        break;


                }


            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {

                super.onItemChildLongClick(adapter, view, position);


            }
        });


        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit resets to page 1 and schedules its own fetch 500 ms later; getDatas
                // cancels earlier in-flight requests, so the last keystroke's request is the one
                // whose reply is kept.
                PAGE_SIZE = 1;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getDatas();
                    }
                }, delayMillis);
            }
        });

    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_matter_g_list;
    }


    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void initPresenter() {
        // The first load is delayed like a refresh rather than run at once.
        presenter = new MatterPresenterImpl();

        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
        // These three actions all mean the list may be stale; handleReceiver reloads page 1 for
        // them.
        registerReceiver(new String[]{BroadCastContact.MATTER_ACTION, "com.telvalor.goal_action", BroadCastContact.EXAMINE_ACTION});
    }


    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if (BroadCastContact.MATTER_ACTION.equals(intent.getAction()) || "com.telvalor.goal_action".equals(intent.getAction()) || BroadCastContact.EXAMINE_ACTION.equals(intent.getAction())) {
            // Unlike onRefresh, this reload runs immediately with no delay.
            PAGE_SIZE = 1;
            getDatas();

        }

    }

    /**
     * Builds one request for page PAGE_SIZE, which holds the next page to fetch rather than a
     * size. A successful reply for that page increments it, so after loading pages 1 and 2 it
     * holds 3.
     */
    private void getDatas() {

        try {
            isFrom = getActivity().getIntent().getIntExtra("isFrom", 0);

            // Cancels any earlier list request tagged with this fragment, so only the newest
            // filter set is in flight.
            OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
            // Captured so the callback can tell whether the counter moved on while this request
            // was pending.
            final int page = PAGE_SIZE;
            // teamIds comes from selectTv's content description, filled by the team picker result;
            // groupId is read from the hosting activity's intent.
            PostRequest<LzyResponse<UinObjectResult>> request = OkGo.<LzyResponse<UinObjectResult>>post(MyURL.kBaseURL + "schedule/getObjectListNew.do")
                    .params("page", page + "")
                    .params("userName", LoginInformation.getInstance().getUser().getUserName())
                    .params("companyId", Setting.getMyAppSpWithCompany())
                    .params("objectTitle", query.getText().toString())
                    .params("teamIds", selectTv.getContentDescription() != null ? selectTv.getContentDescription().toString() : "")// 团队id
                    .params("isPublic", isPublic)//是否公开：0完全公开，1不公开，2组织公开，3团队公开
                    .params("typeStr", mPage + "")
                    .params("groupId", getActivity().getIntent().getStringExtra("groupId"));

            request.tag(this);
            request.execute(new JsonCallback<LzyResponse<UinObjectResult>>() {
                @Override
                public void onSuccess(Response<LzyResponse<UinObjectResult>> response) {

                    try {
                        // A reply for a page no longer expected is dropped. Example: page 3 is
                        // pending, a refresh sets the counter to 1, and the late page-3 reply now
                        // fails this check.
                        if (page != PAGE_SIZE) {
                            return;
                        }
                        orders = response.body().list;

                        // Page 1 replaces all rows, stops the refresh spinner and re-enables
                        // load-more that an earlier loadMoreEnd may have turned off; later pages
                        // are appended.
                        if (PAGE_SIZE == 1) {
                            adapter.setNewData(orders);
                            swipeLayout.setRefreshing(false);
                            adapter.setEnableLoadMore(true);
                        } else {
                            adapter.loadMoreComplete();
                            adapter.addData(orders);
                        }
                        // Records this page's size for the end-of-list test and advances to the
                        // next page number.
                        mCurrentCounter = orders.size();
                        PAGE_SIZE++;
                    } catch (Exception e) {

                    }


                }


            });


        } catch (Exception e) {

        }


    }

    @Override
    public void onRefresh() {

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

        // Posted to lv so the adapter's load-more callback finishes before the swipe layout and
        // adapter state change.
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Pull-to-refresh is switched off only while deciding; the delayed fetch runs
                    // after it is re-enabled.
                    swipeLayout.setEnabled(false);
                    // A last page under 10 rows means no more data. Example: 7 rows returned ends
                    // loading, while 10 rows schedules the next page after 500 ms.
                    if (mCurrentCounter < 10) {
                        adapter.loadMoreEnd(true);
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getDatas();
                            }
                        }, delayMillis);
                    }
                    swipeLayout.setEnabled(true);
                } catch (Exception e) {
                    adapter.loadMoreFail();
                }


            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Team picker result: names joined with commas become the visible text and ids joined the
        // same way become the content description read by getDatas. Example: teams "A" id 5 and
        // "B" id 8 give text "A,B" and teamIds "5,8". No reload is started here.
        if (requestCode == 10006 && resultCode == 1001) {
            ArrayList<UinCompanyTeam> uinCompanyTeams = (ArrayList<UinCompanyTeam>) data.getSerializableExtra("list");
            if (uinCompanyTeams != null) {
                final StringBuilder buffer = new StringBuilder();
                final StringBuilder teamIds = new StringBuilder();
                for (int i = 0; i < uinCompanyTeams.size(); i++) {
                    buffer.append(uinCompanyTeams.get(i).getTeamName());
                    teamIds.append(uinCompanyTeams.get(i).getId());
                    // The comma goes between entries only, never after the last.
                    if (i + 1 != uinCompanyTeams.size()) {
                        buffer.append(",");
                        teamIds.append(",");
                    }
                }

                selectTv.setText(buffer.toString());
                selectTv.setContentDescription(teamIds.toString());

            }


        }

        // For the three create flows, result code 1001 with a non-empty list opens the matching
        // create screen using only the first chosen type plus the returned object.
        if (requestCode == 1015 && resultCode == 1001) {

            try {
                final ArrayList<Serializable> list = (ArrayList<Serializable>) data.getSerializableExtra("list");
                final UinObjectResult objectEntity = (UinObjectResult) data.getSerializableExtra("objectEntity");
                if (list != null && list.size() > 0) {
                    Intent intent = new Intent(getActivity(), CreateScheduleGoalActivity.class);
                    intent.putExtra("targetType", list.get(0));
                    intent.putExtra("objectEntity", objectEntity);
                    startActivity(intent);


                }
            } catch (Exception e) {

            }


        }
        if (requestCode == 1016 && resultCode == 1001) {

            try {
                final ArrayList<Serializable> list = (ArrayList<Serializable>) data.getSerializableExtra("list");
                final UinObjectResult objectEntity = (UinObjectResult) data.getSerializableExtra("objectEntity");

                if (list != null && list.size() > 0) {
                    Intent intent = new Intent(getActivity(), CreateMatterActivity.class);
                    intent.putExtra("matterType", list.get(0));
                    intent.putExtra("objectEntity", objectEntity);
                    startActivity(intent);


                }
            } catch (Exception e) {

            }


        }

        if (requestCode == 1017 && resultCode == 1001) {

            try {
                final ArrayList<Serializable> list = (ArrayList<Serializable>) data.getSerializableExtra("list");
                final UinObjectResult objectEntity = (UinObjectResult) data.getSerializableExtra("objectEntity");

                if (list != null && list.size() > 0) {
                    Intent intent = new Intent(getActivity(), CreateScheduleExamineActivity.class);
                    intent.putExtra("controlType", list.get(0));
                    intent.putExtra("objectEntity", objectEntity);
                    startActivity(intent);


                }
            } catch (Exception e) {

            }


        }


    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        if (EventCenter.REFRASH_OBJECT_LIST == eventCenter.getEventCode()) {
            onRefresh();
        }
    }


}
