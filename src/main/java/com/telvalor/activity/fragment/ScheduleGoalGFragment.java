package com.telvalor.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.loopj.android.http.RequestParams;
import com.necer.ncalendar.R;
import com.telvalor.activity.view.IGoalView;
import com.telvalor.activity.view.popup.GoalMenuPopup;
import com.telvalor.base.BaseUinFragment;
import com.telvalor.presenter.impl.GoalCompletePresenterImpl;
import com.telvalor.presenter.interfaces.IGoalCompletePresenter;
import com.yc.everydaymeeting.adapter.ScheduleGoalAdapter;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UinTarget;
import com.yc.everydaymeeting.utils.EmptyViewHelper;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

public class ScheduleGoalGFragment extends BaseUinFragment implements
        IGoalView, ScheduleGoalAdapter.ActionInterface {

    @BindView(R.id.listview)
    PullToRefreshListView mListView;
    @BindView(com.yc.everydaymeeting.R.id.parentLy)
    FrameLayout parentLy;
    @BindView(R.id.query)
    TextInputEditText query;
    @BindView(qiu.niorgai.R.id.search_bar)
    LinearLayout searchBar;
    @BindView(com.yc.everydaymeeting.R.id.selectTv)
    TextView selectTv;

    /**
     * Opens the filter menu anchored under the search bar. The chosen item's text is sent as a
     * filter with every later request.
     */
    @OnClick(com.yc.everydaymeeting.R.id.selectTv)
    public void onClick() {
        mMenuPopup.showPopupWindow(searchBar);
    }

    private GoalMenuPopup mMenuPopup;
    private ScheduleGoalAdapter mAdapter;
    /**
     * Formats the time stamped on the header after a clear, and on the footer after an appended
     * page.
     */
    private SimpleDateFormat formater = new SimpleDateFormat("MM月dd日   HH:mm");
    /**
     * Next page to request. A pull-up sends it unchanged, so refreshListUi must leave it at
     * requestedPage + 1 after each response.
     */
    private int currentPage = 1;
    /**
     * Page sent with the most recent request. A response is placed according to this value, so
     * several page-1 reloads in flight each replace the list rather than append to it.
     */
    private int requestedPage = 1;
    private String groupId;

    @Override
    public int getLayoutRes() {
        return com.yc.everydaymeeting.R.layout.pullfreshlist_with_query2_layout;
    }

    /**
     * Views and listeners are set up before the first load, because LoadDataExecute reads query
     * and selectTv and the response fills mAdapter.
     */
    @Override
    public void initView() {
        setViews();
        setListeners();
        currentPage = 1;
        LoadDataExecute();
        // After this, handleReceiver reloads page 1 for each goal-action broadcast.
        registerReceiver(new String[]{"com.telvalor.goal_action"});
    }

    @Override
    public void initPresenter() {
        groupId = getActivity().getIntent().getStringExtra("groupId");
    }
    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // Any "com.telvalor.goal_action" broadcast reloads the list from page 1.
        if (intent.getAction().equals("com.telvalor.goal_action")) {
            currentPage = 1;
            LoadDataExecute();
        }
    }

    private void setViews() {
        mMenuPopup = new GoalMenuPopup(getActivity());
        mMenuPopup.hideCancleMenu();
        mMenuPopup
                .setOnListPopupItemClickListener(new GoalMenuPopup.OnListPopupItemClickListener() {
                    // A new filter resets paging to page 1, so its response replaces the current
                    // list instead of extending it.
                    @Override
                    public void onItemClick(String what) {
                        selectTv.setText(what);
                        mMenuPopup.dismiss();
                        currentPage = 1;
                        LoadDataExecute();
                    }
                });
        // 设置刷新两种模式
        mListView.setMode(PullToRefreshBase.Mode.BOTH);
        // Header (pull-down) labels come first, then the footer (pull-up) labels.
        mListView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel("");
        mListView.getLoadingLayoutProxy(true, false).setRefreshingLabel("正在刷新");
        mListView.getLoadingLayoutProxy(true, false).setReleaseLabel("松手可刷新");

        mListView.getLoadingLayoutProxy(false, true).setLastUpdatedLabel("");
        mListView.getLoadingLayoutProxy(false, true).setPullLabel("");
        mListView.getLoadingLayoutProxy(false, true).setRefreshingLabel("正在加载...");
        mListView.getLoadingLayoutProxy(false, true).setReleaseLabel("放开以加载");
        // Attaches an empty-state message to the list inside parentLy.
        new EmptyViewHelper(mListView.getRefreshableView(), "当前没有组织目标", parentLy);
        // 设置listview adapter
        mAdapter = new ScheduleGoalAdapter(getActivity());
        // The adapter starts with an empty list before any response arrives.
        mAdapter.setData(new ArrayList<UinTarget>());
        mAdapter.setActionInterface(this);
        mListView.setAdapter(mAdapter);
        //监听输入框改变事件
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Runs after every edit, so typing a word of five letters issues five page-1 requests
            // in turn.
            @Override
            public void afterTextChanged(Editable s) {
                currentPage = 1;
                LoadDataExecute();
            }
        });
    }

    private void LoadDataExecute() {
        IGoalCompletePresenter presenter = new GoalCompletePresenterImpl();
        // Captured just before the request so that the reply is placed by the page it answers, not
        // by whatever currentPage holds when it arrives.
        requestedPage = currentPage;
        // 0 is passed as the second argument. The groupId extra is read from the activity intent
        // each time, and the third filter argument is empty.
        presenter.getMyCreateTargetList(currentPage, 0, Sys.checkEditText(query), selectTv.getText().toString(), "", Sys.isCheckNull(getActivity().getIntent().getStringExtra("groupId")), this);
    }

    private void setListeners() {
        mListView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
                    @Override
                    public void onRefresh(
                            PullToRefreshBase<ListView> refreshView) {
                        // A pull-down reloads from page 1. A pull-up sends currentPage, which the
                        // previous response already advanced.
                        if (refreshView.isHeaderShown()) {
                            currentPage = 1;
                            LoadDataExecute();
                        } else {
                            LoadDataExecute();
                        }
                    }
                });
    }

    public void m_updatePage(int page) {
        currentPage = page;
    }

    /**
     * Appends one page of results and chooses the next refresh mode from the page size. With 9
     * items pull-up is turned off because the page counts as the last one; with 10 both directions
     * stay enabled. A final page of exactly 10 therefore allows one further pull-up that brings
     * back 0 items.
     */
    public void m_updateListView(List<UinTarget> list) {
        try {
            mAdapter.addDatas(list);
            mAdapter.notifyDataSetChanged();
            // For a page-1 result m_clearListView has just set currentPage to 1, so this footer
            // timestamp is written only when a later page is appended.
            if (currentPage > 1) {
                mListView.getLoadingLayoutProxy(false, true).setLastUpdatedLabel(formater.format(new Date()));
            }
            // Stops the refresh spinner of whichever pull started this load.
            mListView.onRefreshComplete();
            //少于10条视为没有更多数据，只允许下拉刷新
            if (list.size() < 10) {
                mListView.setMode(PullToRefreshBase.Mode.PULL_DOWN_TO_REFRESH);
            } else {
                mListView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Empties the adapter for a page-1 result, resets currentPage to 1 and stamps the header time.
     */
    public void m_clearListView() {
        try {
            mAdapter.removeAllData();
            currentPage = 1;
            mListView.getLoadingLayoutProxy(true, false).setLastUpdatedLabel(formater.format(new Date()));
        } catch (Exception e) {

        }
    }

    /**
     * Example: after a page-2 request returns 10 items, requestedPage is 2, so nothing is cleared,
     * the items are appended and currentPage becomes 3. A page-1 reply instead clears first and
     * leaves currentPage at 2.
     */
    @Override
    public void refreshListUi(List<UinTarget> infoList) {
        if (requestedPage == 1) {
            m_clearListView();
        }
        m_updateListView(infoList);
        m_updatePage(requestedPage + 1);
    }

    /**
     * Sends the new isApprove value for one target with the logged-in user's name, and shows
     * progress until the reply.
     */
    @Override
    public void actionMethod(int isApprove, String targetId) {
        showProgress();
        RequestParams params = new RequestParams();
        params.put("userName", Sys.isCheckNull(LoginInformation.getInstance().getUser().getUserName()));
        params.put("isApprove", "" + isApprove);
        params.put("targetId", "" + targetId);
        MyHttpService.post("target/updateTargetIsApprove.do", params, new MyJsonHttpResponseHandler(getContext()) {
            @Override
            public void onSuccess(int statusCode, JSONObject json) {
                super.onSuccess(statusCode, json);
                // Progress is hidden before the result is checked, so it ends even when the reload
                // below is skipped.
                hideProgress();
                // A result of "000" reloads page 1 to show the changed state. The resultInfo toast
                // is shown whatever the result, and a failed request only hides the progress.
                if (json.optString("result", "").equals("000")) {
                    currentPage = 1;
                    LoadDataExecute();
                }
                MyUtil.showToast(json.optString("resultInfo", ""));
            }

            @Override
            public void onFailure(int statusCode, Header[] headers,
                                  byte[] responseBody, Throwable error) {
                super.onFailure(statusCode, headers, responseBody, error);
                hideProgress();
            }
        });
    }
}
