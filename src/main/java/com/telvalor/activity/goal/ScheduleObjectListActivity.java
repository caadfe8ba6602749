/*
 * Shows a searchable, paged list of UinObjectResult items fetched with OkGo from
 * schedule/getObjectListNew.do, and returns the tapped item to the caller with result code 1001.
 * Every load goes through getDatas, and PAGE_SIZE is the page number it requests. A search edit,
 * pull-to-refresh, a goal_action broadcast and the first load all reset it to 1, and each applied
 * response advances it by one. The adapter's load-more callback uses mCurrentCounter, the size of
 * the last page, to decide whether to ask for another page.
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
import com.telvalor.adapter.ObjectDListAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinCommandType;
import com.telvalor.bean.UinObjectResult;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.presenter.impl.GoalCompletePresenterImpl;
import com.telvalor.presenter.interfaces.IGoalCompletePresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ScheduleObjectListActivity extends BaseAppCompatActivity implements BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.selectTv)
    TextView selectTv;
    @BindView(R.id.query)
    TextInputEditText query;
    @BindView(R.id.search_bar)
    LinearLayout searchBar;
    @BindView(R.id.lv)
    RecyclerView rvList;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.main_frame)
    FrameLayout mainFrame;

    private ObjectDListAdapter adapter;
    /**
     * Page number sent as the "page" parameter on the next request; it starts at 1 and onSuccess
     * increments it after each applied page.
     */
    private int PAGE_SIZE = 1;
    private List<UinObjectResult> beans;
    private View notLoadingView;

    private int delayMillis = 1000;

    /**
     * Item count of the most recently applied page; onLoadMoreRequested treats a count under 10 as
     * the last page.
     */
    private int mCurrentCounter;

    private UinCommandType commandType;
    private boolean isErr;

    private int type;
    private String targetId;
    IGoalCompletePresenter presenter;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.fragment_matter_g_list);
    }

    @Override
    public void initView() {
        setToolbarTitle("主体列表");
        selectTv.setVisibility(View.GONE);
        swipeLayout.setOnRefreshListener(this);
        commandType = (UinCommandType) getIntent().getSerializableExtra("commandType");
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);

        rvList.setLayoutManager(new LinearLayoutManager(this));
        beans = new ArrayList<>();
        initAdapter();
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable doActionEntity) {
                // Each edit restarts from page 1, so results for the new objectTitle filter
                // replace the list instead of being appended to it.
                PAGE_SIZE = 1;
                getDatas();
            }
        });
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // A "com.telvalor.goal_action" broadcast reloads the first page.
        if (intent.getAction().equals("com.telvalor.goal_action")) {
            PAGE_SIZE = 1;
            getDatas();
        }
    }

    @Override
    public void initPresenter() {
        // Reads the id and type extras, with type falling back to -1 when absent, then issues the
        // first page request.
        targetId = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", -1);
        presenter = new GoalCompletePresenterImpl();
        PAGE_SIZE = 1;
        getDatas();

    }

    private void getDatas() {
        // Cancels any request still in flight with this activity as its tag, so only the newest
        // query's response reaches onSuccess; otherwise, during fast typing, an older response
        // could land after a newer one.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        PostRequest request = OkGo.post(MyURL.kBaseURL + "schedule/getObjectListNew.do")
                .params("page", PAGE_SIZE + "").params("userName", LoginInformation.getInstance().getUser().getUserName()).params("companyId", Setting.getMyAppSpWithCompany()).params("objectTitle", query.getText().toString());

        // The status filter is sent as isCurrnetEnd only when the label text exactly matches one
        // of four strings, which map to codes 2, 0, 1 and 3 in that order; any other text,
        // including an empty label, sends no status filter.
        String sele = selectTv.getText().toString();
        if (sele.equals("已终止")) {
            request.params("isCurrnetEnd", "2");
        } else if (sele.equals("待接受/待处理")) {
            request.params("isCurrnetEnd", "0");
        } else if (sele.equals("已处理")) {
            request.params("isCurrnetEnd", "1");
        } else if (sele.equals("草稿")) {
            request.params("isCurrnetEnd", "3");
        }
        request.tag(this);
        request.execute(new JsonCallback<LzyResponse<UinObjectResult>>() {

            @Override
            public void onSuccess(Response<LzyResponse<UinObjectResult>> response) {
                // If handling the body throws, for example on a null list, the exception is
                // dropped before PAGE_SIZE is incremented, so the same page is requested next
                // time.
                try {
                    beans = response.body().list;
                    // On page 1 the response replaces the adapter data, ends the refresh spinner
                    // and re-enables load-more; later pages are appended after the load-more
                    // footer is marked complete. A refresh returning 10 items leaves PAGE_SIZE at
                    // 2 and mCurrentCounter at 10.
                    if (PAGE_SIZE == 1) {
                        adapter.setNewData(beans);
                        swipeLayout.setRefreshing(false);
                        adapter.setEnableLoadMore(true);
                    } else {
                        adapter.loadMoreComplete();
                        adapter.addData(beans);
                    }
                    mCurrentCounter = beans.size();
                    PAGE_SIZE++;
                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // The fetch starts delayMillis (1000 ms) after the pull gesture, from page 1.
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
        // Pull-to-refresh is disabled while the load-more decision runs. It is re-enabled as soon
        // as that decision is made, before any delayed fetch has returned.
        swipeLayout.setEnabled(false);

        rvList.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A page shorter than 10 items is treated as the last one. For example, 7
                    // items ends load-more, while exactly 10 requests page PAGE_SIZE after
                    // delayMillis.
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
        adapter = new ObjectDListAdapter(beans);
        adapter.openLoadAnimation();
        rvList.setAdapter(adapter);
        adapter.setOnLoadMoreListener(this, rvList);

        // The empty view is inflated against the list's parent with attach set to false, so the
        // parent only supplies layout parameters; the adapter shows it when its data is empty.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) rvList.getParent(), false);
        adapter.setEmptyView(view);
        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Returns the tapped item, which must be Serializable for the cast, with the
                // "position" extra this activity was started with (0 if absent), then closes.
                Intent intent = new Intent();
                intent.putExtra("entity", (Serializable) adapter.getItem(i));
                intent.putExtra("position", getIntent().getIntExtra("position", 0));
                setResult(1001, intent);
                finish();
            }
        });

    }
}
