/*
 * Shows a paged, searchable list of matters for the logged-in user, loaded from the server by
 * getDatas with PAGE_SIZE as the next page number to request. Search edits, the goal_action
 * broadcast, pull-to-refresh and a successful agree or disagree all set PAGE_SIZE back to 1 and
 * reload, so page 1 replaces the adapter's data while later pages are appended through the
 * load-more callback. mCurrentCounter, the size of the last page received, decides whether another
 * page is requested. Tapping a row opens a goal or matter detail screen, and buttons inside a row
 * forward, accept or reject the matter.
 */
package com.telvalor.activity.goal;

import android.content.Context;
import android.content.Intent;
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
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.contact.UinContactActivity;
import com.telvalor.adapter.MatterDListAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.presenter.impl.MatterPresenterImpl;
import com.telvalor.presenter.interfaces.IMatterPresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.ScheduleExamineEntity;
import com.yc.everydaymeeting.model.UinMatter;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

public class MatterListActivity extends BaseAppCompatActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener{
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.selectTv)
    TextView selectTv;
    @BindView(com.necer.ncalendar.R.id.query)
    TextInputEditText query;
    @BindView(qiu.niorgai.R.id.search_bar)
    LinearLayout searchBar;
    @BindView(R.id.lv)
    RecyclerView rvList;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.main_frame)
    FrameLayout mainFrame;

    private MatterDListAdapter adapter;
    /**
     * Page number sent with the next request: set back to 1 before any full reload and raised by
     * one after each successful reply.
     */
    private int PAGE_SIZE = 1;
    private List<UinMatter> beans;
    /**
     * Number of items in the most recently received page; onLoadMoreRequested treats fewer than 10
     * as the last page.
     */
    private int mCurrentCounter;
    /**
     * Delay in milliseconds before a pull-to-refresh or load-more request is actually sent.
     */
    private int delayMillis = 1000;
    private int type;
    IMatterPresenter presenter;
    @Override
    public void initContentView() {
        baseSetContentView(R.layout.fragment_matter_g_list);
    }

    @Override
    public void initView() {
        setToolbarTitle("处理列表");
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        selectTv.setVisibility(View.GONE);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built on this list, so it must exist before initAdapter runs.
        beans = new ArrayList<>();
        initAdapter();
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit restarts from page 1 with the new title filter; getDatas cancels the
                // request still running for the previous text.
                PAGE_SIZE = 1;
                getDatas();
            }
        });
        // A "com.telvalor.goal_action" broadcast reloads the list from page 1; see handleReceiver.
        registerReceiver(new String[]{"com.telvalor.goal_action"});
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if (intent.getAction().equals("com.telvalor.goal_action")) {
            PAGE_SIZE = 1;
            getDatas();
        }
    }

    @Override
    public void initPresenter() {
        presenter = new MatterPresenterImpl();
        type = getIntent().getIntExtra("type", -1);
        PAGE_SIZE = 1;
        // getDatas reads the query field and its reply drives the adapter and swipeLayout, so it
        // relies on initView having set these up first.
        getDatas();
    }
    private void getDatas() {
        // Every request from this screen is tagged with this activity, so this drops any earlier
        // request still in flight and only the newest reply reaches onSuccess.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), MatterListActivity.this);
        PostRequest request = OkGo.<LzyResponse<UinMatter>>post(MyURL.kBaseURL + "schedule/getMatterListByObjectId.do")
                .params("page", PAGE_SIZE + "")
                .params("matterTitle", query.getText().toString())
                .params("userName", LoginInformation.getInstance().getUser().getUserName());

        // When the screen was opened with an "id" extra the list is narrowed by a JSON fragment;
        // an id of 42 is sent as "id":42, including the trailing comma.
        if(Sys.isNotNull(getIntent().getStringExtra("id"))){
            request.params("objectJson", "\"id\":"+ getIntent().getStringExtra("id")+",");
        }
        request.tag(MatterListActivity.this);
        request.execute(new JsonCallback<LzyResponse<UinMatter>>() {
            @Override
            public void onSuccess(Response<LzyResponse<UinMatter>> response) {
                // Any exception while applying the reply is swallowed; if the reply's list is
                // null, beans.size() throws and PAGE_SIZE is left unchanged.
                try {
                    beans = response.body().list;
                    // A first page replaces the whole list and stops the refresh spinner;
                    // re-enabling load more undoes an earlier loadMoreEnd from a previous short
                    // page.
                    if (PAGE_SIZE == 1) {
                        adapter.setNewData(beans);
                        swipeLayout.setRefreshing(false);
                        adapter.setEnableLoadMore(true);
                    } else {
                        // Later pages are appended after the load-more footer is marked complete.
                        adapter.loadMoreComplete();
                        adapter.addData(beans);
                    }
                    // Example: a reply of 10 items for page 2 leaves mCurrentCounter at 10 and
                    // PAGE_SIZE at 3, so the next scroll to the end asks for page 3.
                    mCurrentCounter = beans.size();
                    PAGE_SIZE++;
                } catch (Exception e) {
                }
            }
        });
    }
    @Override
    public void onRefresh() {
        // The reset happens when the delayed fetch runs, so it always asks for page 1 even if a
        // reply arrives meanwhile.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                PAGE_SIZE = 1;
                getDatas();
            }
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is switched off while the load-more decision is made so both cannot
        // start together; it is switched back on as soon as the fetch is scheduled, not when it
        // finishes.
        swipeLayout.setEnabled(false);
        rvList.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A page of fewer than 10 items is taken as the last one: 7 items ends paging,
                    // while 10 items schedules getDatas after delayMillis with PAGE_SIZE already
                    // pointing past the last loaded page.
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
                } catch (Exception e) {
                    adapter.loadMoreFail();
                }
                swipeLayout.setEnabled(true);
            }
        });
    }
    private void initAdapter() {
        // The adapter starts on the same list object as beans; later replies reassign beans and
        // hand each new list to the adapter.
        adapter = new MatterDListAdapter(beans,this);
        adapter.openLoadAnimation();
        rvList.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, rvList);
        // Inflated against the RecyclerView's parent only for layout parameters and not attached;
        // the adapter shows it whenever the list is empty.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) rvList.getParent(), false);
        adapter.setEmptyView(view);
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                UinMatter bean = (UinMatter) adapter.getItem(position);
                // Matters of type "目标" open the goal detail with otherTypeId passed as "targetId";
                // every other type opens the matter detail by its id.
                if(bean.getMatterType().equals("目标")){
                    Intent intent = new Intent(getContext(), GoalDetailActivity.class);
                    intent.putExtra("targetId", Sys.isCheckNull(bean.getOtherTypeId()));
                    getContext().startActivity(intent);
                }else{
                    Intent intent = new Intent(getContext(), MatterDetailActivity.class);
                    intent.putExtra("id", bean.getId());
                    getContext().startActivity(intent);
                }
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                UinMatter bean = (UinMatter) adapter.getItem(position);
                switch (view.getId()) {
                    // Forwarding opens a single-choice contact picker with type 3 and the matter
                    // id, started for a result under request code 1004.
                    case R.id.zhuanBtn:
                        if(bean != null){
                            Intent contactIntent = new Intent(getContext(), UinContactActivity.class);
                            contactIntent.putExtra("isSingle", "single");
                            contactIntent.putExtra("type", 3);
                            contactIntent.putExtra("matterId", bean.getId());
                            startActivityForResult(contactIntent, 1004);
                        }
                        break;
                    case R.id.acceptBtn:
                        // Accept and refuse go through the presenter with the values 1 and 2
                        // respectively.
                        presenter.setMatterIsApprove(bean.getId(), 1, MatterListActivity.this);
                        break;
                    case R.id.refuseBtn:
                        presenter.setMatterIsApprove(bean.getId(), 2, MatterListActivity.this);
                        break;
                    case R.id.applyBtn:
                        // These two buttons call setData directly with isAgree "1" or "2", empty
                        // remark, file, icon, address and coordinate fields, and the matter id
                        // also sent as positionId.
                        setData("3", bean.getId(), "1", "", "", "", "","", bean.getId());
                        break;
                    case R.id.jujueBtn:
                        setData("3", bean.getId(), "2", "", "", "", "", "", bean.getId());
                        break;
                }
            }
        });

    }
    public void setData(String objectType, String matterId,String isAgree,String remark, String filePath, String icon,String address, String mapCoordinate,String positionId){
        // Posts the agree or disagree decision for one matter, sending each argument under its own
        // parameter name.
        OkGo.<LzyResponse<ScheduleExamineEntity>>post(MyURL.kBaseURL + "schedule/setMatterIsAgree.do")
                .params("id", matterId)
                .params("isAgree", isAgree)
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .params("remark", remark)
                .params("icon", icon)
                .params("filePath", filePath)
                .params("address", address)
                .params("positionId", positionId)
                .params("mapCoordinate", mapCoordinate)
                .execute(new DialogCallback<LzyResponse<ScheduleExamineEntity>>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<ScheduleExamineEntity>> response) {
                        // On success the server's result message is shown and the list reloads
                        // from page 1 so the changed matter's state is shown.
                        MyUtil.showToast(response.body().resultInfo);
                        PAGE_SIZE = 1;
                        getDatas();
                    }
                });
    }
}
