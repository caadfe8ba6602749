/*
 * Shows a paged, searchable list of targets and lets the user open, accept or refuse each one.
 * Every load goes through getDatas. It sends the presenter the current page, the type taken from
 * the arguments, the search text, the filter text shown in selectTv and the activity's "groupId"
 * extra. The presenter answers through refreshListUi, which either replaces or appends the rows
 * and then advances the page counter. A fresh first-page load starts from many places: the first
 * load, picking a filter in the popup, typing in the search box, pull-to-refresh, the
 * "com.telvalor.goal_action" broadcast, and a successful accept or refuse.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.goal.GoalDetailActivity;
import com.telvalor.activity.view.IGoalView;
import com.telvalor.activity.view.popup.GoalMenuPopup;
import com.telvalor.adapter.TargetDListAdapter;
import com.telvalor.base.BaseUinFragment;
import com.telvalor.bean.LzyResponse;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.impl.GoalCompletePresenterImpl;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UinTarget;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment representing a list of Items.
 * <p>
 */
public class TargetDFragment extends BaseUinFragment implements IGoalView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * ARG_PAGE carries the int read into type, and ARG_TITLE carries the string read into mTitle.
     */
    public static final String ARG_PAGE = "ARG_PAGE";
    public static final String ARG_TITLE = "ARG_TITLE";
    public static final String ARG_USERNAME = "ARG_USERNAME";
    @BindView(R.id.selectTv)
    TextView selectTv;
    @BindView(R.id.lv)
    RecyclerView lv;

    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.query)
    TextInputEditText query;
    @BindView(R.id.search_bar)
    LinearLayout searchBar;

    private TargetDListAdapter adapter;

    private String mTitle;
    private int type;
    /**
     * Holds the size of the last page delivered. Load-more stops once this falls below 10.
     */
    private int mCurrentCounter;
    /**
     * Despite its name, this holds the page number sent with the next request. It is reset to 1
     * for a fresh list, and refreshListUi increments it after each page arrives.
     */
    private int PAGE_SIZE = 1;

    private GoalMenuPopup mMenuPopup;

    private ArrayList<UinTarget> orders;
    private int delayMillis = 500;
    /**
     * This handler is kept in a field so that typing can cancel the search reload still waiting.
     * The other delayed reloads use throwaway Handlers and cannot be cancelled.
     */
    private final Handler searchHandler = new Handler();
    GoalCompletePresenterImpl presenter;

    public TargetDFragment() {
    }

    public static TargetDFragment newInstance(int columnCount, String title) {
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE, columnCount);
        args.putString(ARG_TITLE, title);
        TargetDFragment fragment = new TargetDFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        // Falls back to 0 when the argument is absent.
        type = getArguments().getInt(ARG_PAGE, 0);

        mMenuPopup = new GoalMenuPopup(getActivity());
        // This text is also the filter value, because getDatas sends selectTv's text to the
        // presenter.
        selectTv.setText("待完成/待审核");
        mMenuPopup.setOnListPopupItemClickListener(new GoalMenuPopup.OnListPopupItemClickListener() {
            @Override
            public void onItemClick(String title) {
                // The chosen title becomes the new filter, and the list reloads from page 1 after
                // delayMillis.
                selectTv.setText(title);
                mMenuPopup.dismiss();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        PAGE_SIZE = 1;
                        getDatas();
                    }
                }, delayMillis);
            }
        });

        mTitle = getArguments().getString(ARG_TITLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        lv.setLayoutManager(linearLayoutManager);

        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);

        orders = new ArrayList<>();
        initAdapter();
    }

    private void initAdapter() {
        adapter = new TargetDListAdapter(orders);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, lv);

        // Shown by the adapter whenever it holds no rows.
        View notDataView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        adapter.setEmptyView(notDataView);

        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // The outer field is named explicitly because the callback's own adapter parameter
                // hides it.
                UinTarget order = TargetDFragment.this.adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.list_itease_layout:
                        // 查看详情：携带 targetId 跳转详情界面
                        Intent intent = new Intent(getActivity(), GoalDetailActivity.class);
                        intent.putExtra("targetId", order.getId());
                        startActivity(intent);
                        break;
                    case R.id.acceptBtn:
                        // Sends isApprove 1 for accept; refuseBtn sends 2.
                        actionMethod(1, order.getId());
                        break;
                    case R.id.refuseBtn:
                        actionMethod(2, order.getId());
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
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit drops the reload still waiting and posts a new one after delayMillis.
                searchHandler.removeCallbacksAndMessages(null);
                searchHandler.postDelayed(new Runnable() {
                    public void run() {
                        PAGE_SIZE = 1;
                        getDatas();
                    }
                }, delayMillis);
            }
        });
    }

    @Override
    public void initPresenter() {
        presenter = new GoalCompletePresenterImpl();
        PAGE_SIZE = 1;
        // The first load waits delayMillis before it starts.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                getDatas();
            }
        }, delayMillis);
        // After an approval elsewhere, the "com.telvalor.goal_action" broadcast reloads the first page.
        // That reload happens at once, without the delay.
        registerReceiver(new String[]{"com.telvalor.goal_action"});
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // Other actions this receiver may get are ignored here.
        if ("com.telvalor.goal_action".equals(intent.getAction())) {
            PAGE_SIZE = 1;
            getDatas();
        }
    }

    private void getDatas() {
        // Once the fragment is detached, getActivity() is null, so this stops before the intent
        // lookup below would fail.
        if (getActivity() == null) {
            return;
        }
        String containers = Sys.checkEditText(query);
        // The empty string is passed as-is. Results come back to refreshListUi because this
        // fragment is the view argument.
        presenter.getMyCreateTargetList(PAGE_SIZE, type, containers, selectTv.getText().toString(), "", Sys.isCheckNull(getActivity().getIntent().getStringExtra("groupId")), this);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_matter_g_list;
    }

    @OnClick(R.id.selectTv)
    public void onClick() {
        mMenuPopup.showPopupWindow(searchBar);
    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new Runnable() {
            public void run() {
                PAGE_SIZE = 1;
                getDatas();
            }
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is turned off until the posted check runs, so a refresh cannot reset
        // PAGE_SIZE in the middle of deciding on load-more.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A short last page means there are no more pages. For example, if page 1
                    // returned 6 rows, mCurrentCounter is 6 and loading ends. If it returned 10
                    // rows, page 2 is requested after the delay.
                    if (mCurrentCounter < 10) {
                        adapter.loadMoreEnd(true);
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                // No reset is needed here: PAGE_SIZE was already advanced by the
                                // last refreshListUi.
                                getDatas();
                            }
                        }, delayMillis);
                    }
                    swipeLayout.setEnabled(true);
                } catch (Exception e) {
                    // The adapter shows its load-failure state if the check throws.
                    adapter.loadMoreFail();
                }
            }
        });
    }

    public void actionMethod(int action, String entityId) {
        // Sends the logged-in user name, the action and the target id as POST parameters.
        // DialogCallback is given the activity to show its dialog.
        OkGo.<LzyResponse<String>>post(MyURL.kBaseURL + "target/updateTargetIsApprove.do")
                .params("userName", Sys.isCheckNull(LoginInformation.getInstance().getUser().getUserName()))
                .params("isApprove", action + "")
                .params("targetId", entityId + "").execute(new DialogCallback<LzyResponse<String>>(getActivity()) {
            @Override
            public void onSuccess(Response<LzyResponse<String>> response) {
                // On success the list reloads from page 1 after delayMillis, and the server's
                // resultInfo appears as a toast.
                onRefresh();
                MyUtil.showToast( response.body().resultInfo);
            }
        });
    }

    @Override
    public void refreshListUi(List<UinTarget> list) {
        try {
            // Page 1 means a fresh list. It replaces the rows, stops the refresh spinner and turns
            // load-more back on. Any later page is appended and ends the load-more state instead.
            if (PAGE_SIZE == 1) {
                adapter.setNewData(list);
                swipeLayout.setRefreshing(false);
                adapter.setEnableLoadMore(true);
            } else {
                adapter.loadMoreComplete();
                adapter.addData(list);
            }
            // For example, if page 2 returns 10 rows, mCurrentCounter becomes 10 and PAGE_SIZE
            // becomes 3, so the next load-more asks for page 3.
            mCurrentCounter = list.size();
            PAGE_SIZE++;
        } catch (Exception e) {
        }
    }
}
