/*
 * Shows a searchable resume list for the signed-in user's company, loaded from
 * user/getResumeListOnType.do into a RecyclerView with a letter side bar and pull-to-refresh.
 * Start-up, pull-to-refresh and every edit of the search box all go through getDatas, which sends
 * the current query text as the key parameter; the first two wait delayMillis before sending. Each
 * reply replaces controls, is sorted with PinyinResumeComparator and is pushed into the adapter,
 * and the side bar scrolls to the first row whose sort value equals the tapped index. A cached
 * reply is shown at most once per activity, guarded by isInitCache.
 */
package com.telvalor.activity.businesscardholder;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallavex.bean.EventCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gjiazhe.wavesidebar.WaveSideBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.telvalor.adapter.ResumeAddFriendListAdapter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.BasicResume;
import com.telvalor.bean.LzyResponse;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.sortlist.PinyinResumeComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ResumeAddFriendListActivity extends BaseEventBusActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.side_bar)
    WaveSideBar sideBar;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.query)
    EditText query;
    @BindView(R.id.search_clear)
    ImageButton searchClear;

    private ResumeAddFriendListAdapter adapter;
    /**
     * Starts as an empty list so initAdapter can build the adapter before any reply arrives; each
     * successful load replaces this reference with the list from the response.
     */
    private List<BasicResume> controls;
    /**
     * Wait in milliseconds before the start-up and pull-to-refresh loads send their request.
     */
    private long delayMillis = 500;
    /**
     * Set once the first cached reply has been shown; later cache hits are then ignored, so only
     * network replies update the list.
     */
    private boolean isInitCache = false;

    private String type;
    private String title;


    @Override
    public void initContentView() {
       baseSetContentView(R.layout.activity_resume_add_friend);
    }

    @Override
    public void initView() {
        // Must be created before initAdapter below, which hands this list to the adapter.
        controls = new ArrayList<BasicResume>();
        setToolbarTitle("");
        sideBar = (WaveSideBar) findViewById(R.id.side_bar);
        sideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // Scans from the top and stops at the first match. Example: with rows sorted A, A,
                // C, tapping C scrolls position 2 to the top edge (offset 0). If no row matches,
                // the list does not move.
                for (int i = 0; i < adapter.getData().size(); i++) {
                    if (index.equals(adapter.getItem(i).getSort())) {
                        ((LinearLayoutManager) lv.getLayoutManager()).scrollToPositionWithOffset(i, 0);

                        return;
                    }
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        lv.setLayoutManager(layoutManager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(
                android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        initAdapter();

        setToolbarTitle("简历库");


        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each text change sends a request at once, with no delay, so typing three letters
                // sends three requests.
                getDatas();
            }
        });


    }

    @Override
    public void initPresenter() {
        // Empties the list the adapter was built on, then loads after delayMillis.
        controls.clear();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                //execute the task
                getDatas();
            }
        }, delayMillis);

    }


    private void getDatas() {
        String url = MyURL.kBaseURL + "user/getResumeListOnType.do";
        OkGo.<LzyResponse<BasicResume>>post(url)
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .params("page", "")
                .params("companyId", Setting.getMyAppSpWithCompany())
                .params("key", query.getText().toString())
                .params("age", "")
                .params("type", type)
                .params("workYear", "")
                .params("education", "")
                .params("address", "")
                .tag(this)
                .cacheKey(url + LoginInformation.getInstance().getUser().getUserName())
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new JsonCallback<LzyResponse<BasicResume>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<BasicResume>> response) {
                        swipeLayout.setRefreshing(false);
                        // A null list leaves the adapter showing its previous rows, even though
                        // controls itself becomes null.
                        controls = response.body().list;
                        int total = response.body().total;
                        if (null != controls) {
                            // Sorted before setNewData, so the side bar's first-match scan walks
                            // the rows in comparator order.
                            Collections.sort(controls, new PinyinResumeComparator());
                            adapter.setNewData(controls);
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<BasicResume>> response) {
                        super.onCacheSuccess(response);
                        // Only the first cached reply is passed to onSuccess. Without this, each
                        // later search edit would briefly show the shared cached list before its
                        // own network reply.
                        if (isInitCache == false) {
                            onSuccess(response);
                            isInitCache = true;
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<BasicResume>> response) {
                        super.onError(response);
                        // Stops the spinner and keeps the current rows.
                        swipeLayout.setRefreshing(false);
                    }
                });

    }


    @Override
    public void onRefresh() {
        // The spinner started by the pull stays visible until onSuccess or onError clears it.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                //execute the task
                getDatas();
            }
        }, delayMillis);
    }

    private void initAdapter() {
        adapter = new ResumeAddFriendListAdapter(controls);
        adapter.openLoadAnimation();
        lv.setAdapter(adapter);
        adapter.bindToRecyclerView(lv);
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }


            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                BasicResume u = ResumeAddFriendListActivity.this.adapter.getData().get(position);
                int i = view.getId();
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildLongClick(adapter, view, position);
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
      

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through the generated
        // ResumeAddFriendListActivity_ViewBinding, after the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }
}
