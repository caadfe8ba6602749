/*
 * Shows a paged, pull-to-refresh list of targets fetched from the server. The list is filtered by
 * a status chosen in a popup menu, by a search text field and, optionally, by an object id passed
 * in the launching intent. The first load, typing, pull-down, a popup choice, a broadcast and an
 * approve or refuse result each reset PAGE_SIZE to 1 and end in getDatas. getDatas posts the
 * request and then either replaces or appends the adapter data depending on that page number.
 * Scrolling to the end asks for the next page unless the previous page came back short.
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.view.popup.GoalMenuPopup;
import com.telvalor.adapter.TargetDListAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UinTarget;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

public class ObjectTargetListActivity extends BaseAppCompatActivity implements BaseQuickAdapter.RequestLoadMoreListener,
        SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Reassigned to the list from each response, so after the first page it holds only the latest
     * page; at first it is the empty list handed to the adapter.
     */
    private List<UinTarget> beans;
    private TargetDListAdapter adapter;

    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.selectTv)
    TextView selectTv;
    @BindView(R.id.search_bar)
    LinearLayout searchBar;
    private GoalMenuPopup mMenuPopup;
    @BindView(R.id.main_frame)
    FrameLayout mainFrame;

    @BindView(R.id.query)
    TextInputEditText query;

    @OnClick({R.id.selectTv})
    public void onClick() {
        mMenuPopup.showPopupWindow(searchBar);
    }


    @Override
    public void initContentView() {
        baseSetContentView(R.layout.fragment_matter_g_list);
    }


    @BindView(R.id.lv)
    RecyclerView rvList;
    /**
     * Number of the next page to request, sent as the "page" parameter; 1 means the next response
     * replaces the list, and anything higher means it is appended. It only advances after a
     * successful response.
     */
    private int PAGE_SIZE = 1;
    /**
     * Size of the last page received; onLoadMoreRequested treats fewer than 10 as the end of the
     * data.
     */
    private int mCurrentCounter;

    @Override
    public void initView() {
        setToolbarTitle("目标处理列表");

        mMenuPopup = new GoalMenuPopup(this);
        selectTv.setText("待完成/待审核");

        mMenuPopup = new GoalMenuPopup(this);
        mMenuPopup.setOnListPopupItemClickListener(new GoalMenuPopup.OnListPopupItemClickListener() {

            @Override
            public void onItemClick(String text) {
                selectTv.setText(text);
                mMenuPopup.dismiss();
                // Changing the status filter restarts the list from page 1 after the refresh
                // delay.
                onRefresh();

            }
        });


        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        // beans must exist before initAdapter, which passes it to the adapter.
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
            public void afterTextChanged(Editable editable) {
                // Each edit restarts at page 1 and fetches at once; because getDatas cancels the
                // previous request, only results for the latest text are applied.
                PAGE_SIZE = 1;
                getDatas();
            }
        });

        // A broadcast with this action makes handleReceiver reload the list from page 1.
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

        PAGE_SIZE = 1;
        getDatas();
    }


    /**
     * Pause in milliseconds before the refresh and load-more requests run.
     */
    private int delayMillis = 1000;

    private void getDatas() {
        // Cancels any request tagged with this activity, so an older response cannot overwrite or
        // append to the list after a newer request has started.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);


        PostRequest post = OkGo.<LzyResponse<UinTarget>>post(MyURL.kBaseURL + "target/getTargetListByObjectId.do")
                .params("page", PAGE_SIZE + "")
                .params("name", query.getText().toString())
                .params("userName", LoginInformation.getInstance().getUser().getUserName());

        // The label shown in selectTv picks the isEnd status code; a label matching none of these
        // sends no isEnd parameter at all.
        String selected = selectTv.getText().toString();
        if (selected.equals("已完成")) {
            post.params("isEnd", "1");
        } else if (selected.equals("草稿")) {
            post.params("isEnd", "3");
        } else if (selected.equals("已撤销")) {
            post.params("isEnd", "4");
        } else if (selected.equals("待完成/待审核")) {
            post.params("isEnd", "0");
        } else if (selected.equals("已放弃/已拒绝")) {
            post.params("isEnd", "2");
        }

        // When the activity was started with an id extra, that id is sent inside a JSON fragment
        // as objectJson.
        if (Sys.isNotNull(getIntent().getStringExtra("id"))) {
            post.params("objectJson", "\"id\":" + getIntent().getStringExtra("id") + ",");
        }


        // The tag lets the next getDatas or onRefresh cancel this request.
        post.tag(this);

        post.execute(new JsonCallback<LzyResponse<UinTarget>>() {
            @Override
            public void onSuccess(Response<LzyResponse<UinTarget>> response) {

                try {
                    beans = response.body().list;
                    // Page 1 replaces the adapter data, stops the refresh spinner and re-enables
                    // load-more; later pages close the load-more footer and append.
                    if (PAGE_SIZE == 1) {
                        adapter.setNewData(beans);
                        swipeLayout.setRefreshing(false);
                        adapter.setEnableLoadMore(true);
                    } else {
                        adapter.loadMoreComplete();
                        adapter.addData(beans);
                    }
                    // Example: page 1 returns 10 items, so mCurrentCounter becomes 10 and
                    // PAGE_SIZE becomes 2; a later scroll to the end then fetches page 2.
                    mCurrentCounter = beans.size();
                    PAGE_SIZE++;
                } catch (Exception e) {
                    if (PAGE_SIZE == 1) {
                        swipeLayout.setRefreshing(false);
                    } else {
                        adapter.loadMoreFail();
                    }
                }

            }
        });
    }

    @Override
    public void onRefresh() {
        // Drop any pending page now so it cannot arrive during the delay as page 1.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        PAGE_SIZE = 1;
        // The Handler is created on the calling thread, so getDatas later runs there after the
        // delay.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }


    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh stays off while this runnable decides what to do, and it is turned back
        // on as soon as the fetch is scheduled, not when it finishes.
        swipeLayout.setEnabled(false);
        rvList.post(new Runnable() {
            @Override
            public void run() {

                try {
                    // A short last page means no more data. With 4 items returned,
                    // loadMoreEnd(true) stops further requests, while 10 or more schedules the
                    // next page.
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
        adapter = new TargetDListAdapter(beans);
        adapter.openLoadAnimation();
        rvList.setAdapter(adapter);
        // Passing rvList makes the adapter call onLoadMoreRequested when the list scrolls to its
        // end.
        adapter.setOnLoadMoreListener(this, rvList);

        // Inflated against rvList's parent only for its layout params, without attaching it; the
        // adapter shows this view while its data is empty.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) rvList.getParent(), false);
        adapter.setEmptyView(view);

        rvList.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
                super.onItemChildClick(adapter, view, position);
                // Reads the row through the activity's adapter field, not through the callback
                // parameter of the same name.
                final  UinTarget item = ObjectTargetListActivity.this.adapter.getItem(position);

                switch (view.getId()) {
                    case R.id.list_itease_layout:
                        Intent intent = new Intent(ObjectTargetListActivity.this, GoalDetailActivity.class);
                        intent.putExtra("targetId", item.getId());
                        startActivity(intent);
                        break;

                    case R.id.refuseBtn:
                        // Refuse sends isApprove 2 and accept sends 1.
                        actionMethod(2, item.getId());
                        break;
                    case R.id.acceptBtn:
                        actionMethod(1, item.getId());
                        break;


                }
            }
        });
    }


    /**
     * Posts the approve or refuse decision for one target along with the current user name. On
     * success it reloads the list from page 1 and shows the server's resultInfo message.
     */
    public void actionMethod(int approve, String targetId) {

        PostRequest post = OkGo.<LzyResponse<String>>post(MyURL.kBaseURL + "target/updateTargetIsApprove.do")
                .params("userName", Sys.isCheckNull(LoginInformation.getInstance().getUser().getUserName()))
                .params("isApprove", "" + approve)
                .params("targetId", "" + targetId);

        post.execute(new DialogCallback<LzyResponse<String>>(this) {
            @Override
            public void onSuccess(Response<LzyResponse<String>> response) {

                onRefresh();
                MyUtil.showToast(response.body().resultInfo);

            }

        });
    }
}
