/*
 * Shows a paged, filterable list of child targets (UinTarget) under one parent target and lets the
 * user approve, refuse or open them. Every load goes through getDatas, which sends the current
 * page number, the search text, the status text shown in selectTv and the parent id, and records
 * that page in requestedPage. The response comes back through refreshListUi. Editing the search
 * text, picking a status from the popup, pulling to refresh or receiving the goal broadcast each
 * reset the list to page 1. Load-more asks for the next page only after a full page of 10 rows.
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
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telvalor.activity.view.IGoalView;
import com.telvalor.activity.view.popup.GoalMenuPopup;
import com.telvalor.adapter.GoalSonListAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.UinCommandType;
import com.telvalor.presenter.impl.GoalCompletePresenterImpl;
import com.telvalor.presenter.interfaces.IGoalCompletePresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.UinTarget;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

public class GoalSonListActivity extends BaseAppCompatActivity implements IGoalView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.selectTv)
    TextView selectTv;
    @BindView(qiu.niorgai.R.id.search_bar)
    LinearLayout searchBar;
    @BindView(com.necer.ncalendar.R.id.query)
    TextInputEditText query;
    @BindView(R.id.lv)
    RecyclerView rvList;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.main_frame)
    FrameLayout mainFrame;
    private GoalSonListAdapter adapter;
    private List<UinTarget> beans;
    /**
     * Page number for the next request; reset to 1 for reloads and set by refreshListUi to one
     * past the page last received.
     */
    private int PAGE_SIZE = 1;
    /** Page sent with the most recent request. */
    private int requestedPage = 1;
    private boolean isErr;
    private View notLoadingView;
    private int type;
    IGoalCompletePresenter presenter;
    private int delayMillis = 1000;
    /**
     * Row count of the last page received; below 10, load-more ends the list.
     */
    private int mCurrentCounter;
    private GoalMenuPopup mMenuPopup;
    /**
     * Parent target id from the "id" extra. It is sent as a list filter and passed on to other
     * screens as "parentId".
     */
    private String targetId;
    /**
     * Passed on unchanged to CreateScheduleGoalActivity.
     */
    private UinCommandType commandType;
    private String targetShowType;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.fragment_matter_g_list);
    }

    @Override
    public void initView() {
        setToolbarTitle("子目标列表");
        // Initial status filter; getDatas sends whatever text selectTv shows.
        selectTv.setText("待完成/待审核");
        swipeLayout.setOnRefreshListener(this);
        commandType = (UinCommandType) getIntent().getSerializableExtra("commandType");
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        beans = new ArrayList<>();
        initAdapter();
        mMenuPopup = new GoalMenuPopup(this);
        mMenuPopup.setOnListPopupItemClickListener(new GoalMenuPopup.OnListPopupItemClickListener() {
            @Override
            public void onItemClick(String string) {
                // Choosing a status shows it in selectTv, where getDatas reads it, and then
                // reloads from page 1.
                selectTv.setText(string);
                mMenuPopup.dismiss();
                PAGE_SIZE = 1;
                getDatas();
            }
        });
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit of the search field reloads from page 1, so each keystroke sends a
                // request.
                PAGE_SIZE = 1;
                getDatas();
            }
        });
        registerReceiver(new String[]{"com.telvalor.goal_action"});
        targetShowType = getIntent().getStringExtra("targetShowType");
        // The fab is shown only when the targetShowType extra contains "1". The extra must be
        // present, because contains is called on it directly.
        if (targetShowType.contains("1")) {
            fabButtonGroup.setVisibility(View.VISIBLE);
        }
        fabButtonGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Creates a child goal under the current target, passing targetId as "parentId"
                // and forwarding commandType.
                Intent intent = new Intent(getContext(), CreateScheduleGoalActivity.class);
                intent.putExtra("parentId", targetId);
                intent.putExtra("commandType", commandType);
                startActivity(intent);
            }
        });
        // Broadcasts com.telvalor.refresh_goal_ui once the screen is set up.
        sendBroadcast(new Intent("com.telvalor.refresh_goal_ui"));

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
        targetId = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", -1);
        presenter = new GoalCompletePresenterImpl();
        PAGE_SIZE = 1;
        getDatas();
    }

    private void getDatas() {
        // Recording the page that was sent lets refreshListUi choose between replacing and
        // appending by the request that produced the response, even if PAGE_SIZE has been reset
        // since.
        requestedPage = PAGE_SIZE;
        // A new presenter instance is created for each list request; the presenter field is used
        // only for the approve and refuse calls.
        new GoalCompletePresenterImpl()
                .getParentTargetList(PAGE_SIZE, Sys.checkEditText(query), selectTv.getText().toString(), targetId, this);
    }

    @Override
    public void onRefresh() {
        // Waits delayMillis (1000 ms) before reloading page 1.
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
        // Refresh is disabled while the load-more decision runs and re-enabled when the posted
        // runnable ends.
        swipeLayout.setEnabled(false);
        rvList.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // For example, page 1 returned 10 rows, so PAGE_SIZE is 2 and page 2 is
                    // requested after 1 s. A page of 7 rows ends the list on the next load-more.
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
        adapter = new GoalSonListAdapter(beans);
        adapter.openLoadAnimation();
        rvList.setAdapter(adapter);
        // Load-more requests for this list go to onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, rvList);
        // Inflated against the list's parent without attaching; the adapter shows it when there is
        // no data.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) rvList.getParent(), false);
        adapter.setEmptyView(emptyView);
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(GoalSonListActivity.this.adapter, view, position);
                int id = view.getId();
                // acceptBtn sends approval "1" for the row's target id and refuseBtn sends "2". A
                // tap on list_itease_layout opens the detail screen, and any other child view does
                // nothing.
                if (id != R.id.acceptBtn) {
                    if (id != R.id.list_itease_layout) {
                        if (id == R.id.refuseBtn) {
                            presenter.updateTargetIsApprove(GoalSonListActivity.this.adapter.getItem(position).getId(), "2", GoalSonListActivity.this);
                        }
                    } else {
                        // Opens the row's target in GoalDetailActivity together with this list's
                        // parent id.
                        Intent intent = new Intent(getContext(), GoalDetailActivity.class);
                        intent.putExtra("targetId", GoalSonListActivity.this.adapter.getItem(position).getId());
                        intent.putExtra("parentId", targetId);
                        getContext().startActivity(intent);
                    }
                } else {
                    presenter.updateTargetIsApprove(GoalSonListActivity.this.adapter.getItem(position).getId(), "1", GoalSonListActivity.this);
                }
            }
        });
    }

    @OnClick(R.id.selectTv)
    public void onClick() {
        // The status popup is anchored to the search bar.
        mMenuPopup.showPopupWindow(searchBar);
    }

    @Override
    public void refreshListUi(List<UinTarget> beans) {
        this.beans = beans;
        try {
            // requestedPage 1 means a fresh load: the data is replaced, the spinner stops and
            // load-more is re-enabled. Any other page ends the load-more state and is appended.
            if (requestedPage == 1) {
                adapter.setNewData(beans);
                swipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreComplete();
                adapter.addData(beans);
            }
            mCurrentCounter = beans.size();
            // For example, a response for page 3 sets PAGE_SIZE to 4, whatever PAGE_SIZE held when
            // it arrived.
            PAGE_SIZE = requestedPage + 1;
        } catch (Exception e) {
        }
    }
}
