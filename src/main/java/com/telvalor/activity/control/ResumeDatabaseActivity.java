/*
 * Shows a searchable, filterable, paged list of resumes and opens the tapped one in
 * ResumeDetailedActivity. initSearchView builds three option lists and an address view as
 * drop-down panels over a swipe-refresh RecyclerView. Each filter choice, search edit,
 * pull-to-refresh or search broadcast resets PAGE_SIZE to 1 and calls getData. getData reads the
 * checked options, the address tag and the search text, posts them with the page number, and gives
 * the result to the adapter: it replaces the list on page 1 and appends on later pages. PAGE_SIZE
 * and mCurrentCounter are shared state: the first is the page sent and moves forward after each
 * network result, and the second, the size of the last result, decides whether load-more asks for
 * another page.
 */
package com.telvalor.activity.control;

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
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.view.popup.MutiListUtil;
import com.telvalor.adapter.DataCenterResumeAdapter;
import com.telvalor.adapter.ListDropDownAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.JsonCallback;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yyydjk.library.DropDownMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as the pull-to-refresh listener of the swipe layout and as the load-more listener of the
 * adapter.
 */
public class ResumeDatabaseActivity extends BaseAppCompatActivity implements
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {


    @BindView(R.id.query)
    TextInputEditText query;

    @BindView(R.id.search_bar)
    LinearLayout searchBar;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    /**
     * The order must match headers: time, education and age panels, then the address view, so tab
     * i opens entry i.
     */
    private List<View> popupViews = new ArrayList<>();
    private ListDropDownAdapter timeAdapter, educationAdapter, agesAdapter;

    private String[] headers = {"工作年限", "学历", "年龄", "地点"};
    /**
     * In each option array the first entry "无" means no filter, and getData sends an empty string
     * for it.
     */
    private String[] times = {"无", "0-1年", "1-2年", "2-3年", "3-5年", "5-10年"};
    private String[] education = {"无", "大专", "本科", "硕士", "博士"};
    private String[] ages = {"无", "15-20", "20-23", "23-25", "25-28", "28-30", "30-35"};
    private RecyclerView contentView;

    private SwipeRefreshLayout swipeLayout;

    private DataCenterResumeAdapter adapter;
    /**
     * Size of the most recent result list. Below 10, load-more treats the list as complete.
     */
    private int mCurrentCounter;

    private View addressView;
    private MutiListUtil abview;
    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_resume_database);

    }

    @Override
    public void initView() {
        setToolbarTitle("简历库");
        abview=new MutiListUtil(this);
        initSearchView();
    }

    @Override
    public void initPresenter() {
        // Created before the first fetch because onSuccess calls clear() on it for page 1, outside
        // its try block.
        sourceDateList = new ArrayList<>();
        getData();
    }

    /**
     * Delay before every posted fetch: search edits, refresh, the search broadcast and load-more.
     */
    private long delayMillis = 500;
    private boolean isInitCache = false;

    private void initSearchView() {
        addressView = LayoutInflater.from(getContext()).inflate(R.layout.search_type_three_layout, null);
        //init popupViews
        ListView timeListView = new ListView(this);
        timeListView.setDividerHeight(0);
        timeAdapter = new ListDropDownAdapter(this, Arrays.asList(times));
        timeListView.setAdapter(timeAdapter);

        ListView educationListView = new ListView(this);
        educationListView.setDividerHeight(0);
        educationAdapter = new ListDropDownAdapter(this, Arrays.asList(education));
        educationListView.setAdapter(educationAdapter);

        ListView ageListView = new ListView(this);
        ageListView.setDividerHeight(0);
        agesAdapter = new ListDropDownAdapter(this, Arrays.asList(ages));
        ageListView.setAdapter(agesAdapter);

        popupViews.add(timeListView);
        popupViews.add(educationListView);
        popupViews.add(ageListView);
        // The address view is the fourth panel, under the "地点" header.
        popupViews.add(addressView);

        //add content view
        View recycleLayout = LayoutInflater.from(getContext()).inflate(R.layout.base_recycle_view, null);
        contentView = (RecyclerView) recycleLayout.findViewById(R.id.lv);

        swipeLayout = (SwipeRefreshLayout) recycleLayout.findViewById(R.id.swipeLayout);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);

        contentView.setLayoutManager(new LinearLayoutManager(getContext()));
        contentView.setHasFixedSize(true);
        // Starts empty; onSuccess supplies rows through setNewData or addData.
        adapter = new DataCenterResumeAdapter(new ArrayList<>(), 2);
        adapter.setOnLoadMoreListener(this, contentView);
        adapter.openLoadAnimation();
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) contentView.getParent(), false);
        adapter.setEmptyView(emptyView);


        contentView.setAdapter(adapter);
        contentView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                super.onItemChildClick(baseQuickAdapter, view, i);
            }

            @Override
            public void onItemChildLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                super.onItemChildLongClick(baseQuickAdapter, view, i);
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // Sent as the "userModel" extra, which ResumeDetailedActivity reads. Without it,
                // that screen shows the logged-in user's own resume instead.
                UserModel u = adapter.getItem(i);

                Intent intent = new Intent(ResumeDatabaseActivity.this, ResumeDetailedActivity.class);
                intent.putExtra("userModel", u);
                startActivity(intent);
            }
        });

        // Each filter click labels the tab with the chosen text, closes the menu, marks the row
        // checked and refetches from page 1. The time and age panels below do the same.
        educationListView.setOnItemClickListener((parent, view, position, id) -> {
            dropDownMenu.setTabText(education[position]);
            dropDownMenu.closeMenu();
            educationAdapter.setCheckItem(position);
            PAGE_SIZE = 1;
            getData();
        });
        // Only education starts checked, at "无". Time and age start with no checked item, which
        // getData's null check also treats as no filter.
        educationAdapter.setCheckItem(0);
        timeListView.setOnItemClickListener((parent, view, position, id) -> {
            dropDownMenu.setTabText(times[position]);
            dropDownMenu.closeMenu();
            timeAdapter.setCheckItem(position);
            PAGE_SIZE = 1;
            getData();
        });

        ageListView.setOnItemClickListener((parent, view, position, id) -> {
            dropDownMenu.setTabText(ages[position]);
            dropDownMenu.closeMenu();
            agesAdapter.setCheckItem(position);
            PAGE_SIZE = 1;
            getData();
        });

        //init dropMenu with call setDropDownMenu method
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, recycleLayout);
        query.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit posts its own delayed fetch, so quick typing queues several. The
                // cancelTag call in getData drops any earlier request still in flight.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        PAGE_SIZE = 1;
                        getData();
                    }
                }, delayMillis);
            }
        });
        // Both actions are handled in handleReceiver below.
        registerReceiver(new String[]{"com.telvalor.search_umeeting", "com.telvalor.load_data_success"});
    }
    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if (intent.getAction().equals("com.telvalor.search_umeeting")) {
            PAGE_SIZE = 1;
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    getData();
                }
            }, delayMillis);
        } else if (intent.getAction().equals("com.telvalor.load_data_success")) {
            // Resets the page without fetching, so the next fetch, from any trigger, starts at
            // page 1.
            abview.showAddressLayout(this,addressView,dropDownMenu);
            PAGE_SIZE = 1;
        }

    }
    @Override
    public void onRefresh() {
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            public void run() {
                getData();
            }
        }, delayMillis);
    }

    @Override
    public void onLoadMoreRequested() {

        // Pull-to-refresh is turned off while this runnable runs and back on at its end, which
        // comes before the delayed fetch finishes.
        swipeLayout.setEnabled(false);
        contentView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // For example, a last result of 8 rows ends loading, while 10 rows schedules
                    // another page.
                    if (mCurrentCounter < 10) {
                        //数据全部加载完毕
                        adapter.loadMoreEnd(true);
                    } else {
                        //成功获取更多数据
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                // If only the cached page 1 has arrived, PAGE_SIZE is still 1.
                                // Forcing 2 makes this fetch ask for page 2 and take the append
                                // path instead of replacing page 1.
                                if (PAGE_SIZE == 1)
                                    PAGE_SIZE = 2;
                                getData();
                            }
                        }, delayMillis);
                    }
                } catch (Exception e) {
                    //获取更多数据失败
                    adapter.loadMoreFail();
                }
                swipeLayout.setEnabled(true);
            }
        });
    }

    private List<UserModel> sourceDateList;
    /**
     * The page number sent as "page". It starts at 1 and grows by one after each network result.
     */
    private int PAGE_SIZE = 1;

    /**
     * Builds the request from the current filter, address and search state, tags it with this
     * activity, and keys its cache on all of these plus the user id and page.
     */
    private void getData() {
        // "无" means no filter is selected
        String education = educationAdapter.getCheckItem() == null || educationAdapter.getCheckItem().equals("无") ? "" : educationAdapter.getCheckItem();

        // For example, "0-1年" becomes "0,1," after both replacements.
        String time = timeAdapter.getCheckItem() == null || timeAdapter.getCheckItem().equals("无") ? "" : timeAdapter.getCheckItem().replace("-", "," ).replace( "年",",");
        // For example, "15-20" becomes "15,20".
        String age = agesAdapter.getCheckItem() == null || agesAdapter.getCheckItem().equals("无") ? "" : agesAdapter.getCheckItem().replace("-", ",") ;

        // The address filter is whatever tag has been set on addressView, as a string, or empty
        // when there is none.
        String address=addressView.getTag()==null?"":addressView.getTag().toString();
        // Cancels this screen's requests (tagged with this), so a slow older search cannot
        // overwrite a newer one.
        OkGo.getInstance().cancelTag(this);
        ((PostRequest)((PostRequest)((PostRequest)((PostRequest)((PostRequest)((PostRequest)((PostRequest)((PostRequest)(
                OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL + "user/getResumeList.do").params("userName", LoginInformation.getInstance().getUser().getUserName())
                        .params("page", PAGE_SIZE + "")).params("key", query.getText().toString()))
                .params("age", age ))
                .params("workYear", time))
                .params("education", education))
                .params("address", address))
                .cacheKey("user/getResumeList.do" + LoginInformation.getInstance().getUser().getId() + PAGE_SIZE + query.getText().toString() + age + time + education + address))
                .tag(this))
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)).execute(new JsonCallback<LzyResponse<UserModel>>() {
            @Override
            public void onSuccess(Response<LzyResponse<UserModel>> response) {
                // On page 1 it clears before replacing the reference. The adapter keeps whichever
                // list setNewData() was given.
                if (PAGE_SIZE == 1)
                    sourceDateList.clear();
                sourceDateList = response.body().list;

                try {
                    if (PAGE_SIZE == 1) {
                        adapter.setNewData(sourceDateList);

                        swipeLayout.setRefreshing(false);
                        adapter.setEnableLoadMore(true);
                    } else {
                        adapter.addData(sourceDateList);
                    }
                    adapter.loadMoreComplete();
                    // Counts this result alone, including a cached page 1, and drives the
                    // load-more check.
                    mCurrentCounter = sourceDateList.size();
                    //不是缓存则加1
                    if (response.isFromCache() == false)
                        PAGE_SIZE++;

                } catch (Exception e) {
                }
            }

            // With FIRST_CACHE_THEN_REQUEST, the cached copy of page 1 (keyed by user id, page,
            // search and filters) is shown first and then the network result arrives. Only the
            // latter advances the page; later pages use only the network result.
            @Override
            public void onCacheSuccess(Response<LzyResponse<UserModel>> response) {
                super.onCacheSuccess(response);
                if (PAGE_SIZE == 1)
                    onSuccess(response);
            }
        });
    }
}
