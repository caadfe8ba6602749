/*
 * Shows a service-center screen: a drop-down menu with three tabs over a pull-to-refresh list of
 * menu items, loaded page by page from the server and filtered by the search box. Typing,
 * pull-to-refresh and load-more all funnel into getDatas. getDatas shares PAGE_SIZE,
 * mCurrentCounter and isInitType with its callbacks, so those fields decide which page is asked
 * for next and when paging stops. Choosing a service type, from the toolbar dialog or the charge
 * tab, posts a CENTER_SERVICE_MGR event over EventBus. onEventComming handles that event and swaps
 * which of the two fragment containers is visible.
 */
package com.telvalor.activity.find;

import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavex.bean.EventCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyItemDialogListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.fragment.H5WebFragment;
import com.telvalor.adapter.ListDropDownAdapter;
import com.telvalor.adapter.MoreAppAdapter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.SysMobileMenu;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.presenter.impl.ControlCenterPresenterImpl;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yyydjk.library.DropDownMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Gets its layout, toolbar and EventBus hooks from the base activity, and serves as its own menu,
 * load-more and refresh listener.
 */
public class FindServiceActivity extends BaseEventBusActivity
        implements Toolbar.OnMenuItemClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    private View addressView;
    private View infoView, infoTwoView;
    /**
     * Labels for the third tab; a tapped row's position picks both the tab text and the checked
     * row.
     */
    private String chargeNums[] = {"不限", "免费", "收费"};

    /**
     * Tab titles, paired by index with popupViews: two search layouts first, then the charge list.
     */
    private String headers[] = {"类型", "行业", "免费"};

    private ListDropDownAdapter chargeAdapter;
    private List<View> popupViews = new ArrayList<>();
    private String chargeNum = "";
    /**
     * 网络请求延迟
     */
    private long delayMillis = 200;
    /**
     * A dedicated handler, so clearing its queue cancels only pending search reloads and not
     * refresh or load-more posts.
     */
    private final Handler searchHandler = new Handler();
    private RecyclerView contentView;
    private MoreAppAdapter mAdapter;
    /**
     * Despite the name, this is the next page number to request; it starts at 1 and is reset to 1
     * by a search or refresh.
     */
    private int PAGE_SIZE = 1;
    /**
     * Holds only the page most recently received, not everything the adapter shows.
     */
    private List<SysMobileMenu> mlists;
    /**
     * Once set, later cached replies are ignored, so cached data is applied at most once for the
     * life of the activity.
     */
    private boolean isInitType = false;
    private SwipeRefreshLayout swipeLayout;
    /**
     * Item count of the last page received; load-more treats fewer than 10 as the end of the list.
     */
    private int mCurrentCounter;
    /**
     * Service type from the last CENTER_SERVICE_MGR event; initPresenter passes its current value
     * to the web fragment.
     */
    private String type;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_find_service);
    }

    @Override
    public void initView() {
        setToolbarTitle(Setting.getGrounTitleSp());
        setToolbarTitleDrawble(R.drawable.iconfont_down);
        getToolbar().setOnMenuItemClickListener(this);

        initSearchView();
    }

    /**
     * Builds the popups and the content list, then hands them to dropDownMenu; popupViews must be
     * filled in header order before setDropDownMenu runs.
     */
    private void initSearchView() {


        /*
         * init charge menu
         */
        final ListView cateView = new ListView(this);
        cateView.setDividerHeight(0);
        chargeAdapter = new ListDropDownAdapter(this, Arrays.asList(chargeNums));
        cateView.setAdapter(chargeAdapter);


        // Two separate inflations of the same layout, because one view can't sit in two tabs.
        infoView = LayoutInflater.from(getContext()).inflate(R.layout.search_type_three_layout, null);
        infoTwoView = LayoutInflater.from(getContext()).inflate(R.layout.search_type_three_layout, null);

        /*
         * init popup views
         */
        popupViews.add(infoView);
        popupViews.add(infoTwoView);
        popupViews.add(cateView);

        //init context view
        View view = LayoutInflater.from(getContext()).inflate(R.layout.base_recycle_view, null);
        contentView = view.findViewById(R.id.lv);
        swipeLayout = view.findViewById(R.id.swipeLayout);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        contentView.setLayoutManager(new LinearLayoutManager(getContext()));
        contentView.setHasFixedSize(true);
        mlists = new ArrayList<>();

        mAdapter = new MoreAppAdapter(mlists);
        mAdapter.setOnLoadMoreListener(this, contentView);
        mAdapter.openLoadAnimation();
        // Inflated against the list's parent for layout params but not attached; the adapter shows
        // it when the list is empty.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) contentView.getParent(), false);
        mAdapter.setEmptyView(emptyView);
        contentView.setAdapter(mAdapter);

        //init listener
        cateView.setOnItemClickListener((parent, view1, position, id) -> {
            dropDownMenu.setTabText(chargeNums[position]);
            chargeNum = chargeNums[position];
            dropDownMenu.closeMenu();
            chargeAdapter.setCheckItem(position);
            EventBus.getDefault().post(new EventCenter<String>(EventCenter.CENTER_SERVICE_MGR, getToolbarTitle().getText().toString()));

        });
        // Only child clicks act: the tapped item's id is saved under the service-center menu;
        // plain taps do nothing.
        contentView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                ControlCenterPresenterImpl controlCenterPresenter = new ControlCenterPresenterImpl();
                SysMobileMenu m = mAdapter.getItem(position);
                controlCenterPresenter.saveMobileMenu("服务中心", m.getId(), FindServiceActivity.this);
            }
        });

        //init dropdownview
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, view);
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit drops the reload still waiting and posts a new one after delayMillis.
                searchHandler.removeCallbacksAndMessages(null);
                searchHandler.postDelayed(() -> {
                    PAGE_SIZE = 1;
                    getDatas();
                }, delayMillis);

            }
        });
        registerReceiver(new String[]{"com.telvalor.search_umeeting", "com.telvalor.load_data_success"});
    }


    /**
     * Posts the current query and page number. With FIRST_CACHE_THEN_REQUEST the cached reply for
     * this key is delivered first, then the network reply. The cache key holds the toolbar
     * title, page and query, so each of them keeps its own cached list.
     */
    private void getDatas() {
        // The page is captured so callbacks compare against the page actually requested, even if
        // PAGE_SIZE is reset before the reply arrives.
        final int page = PAGE_SIZE;

        OkGo.<LzyResponse<SysMobileMenu>>post(MyURL.kBaseURL + "flow/" + "getMobileMenuListWithOutUser.do")
                .params("type", "服务中心", new boolean[0])
                .params("userName", LoginInformation.getInstance().getUser().getUserName(), new boolean[0])
                .params("companyId", Setting.getMyAppSpWithCompany(), new boolean[0])
                .params("name", query.getText().toString(), new boolean[0])
                .params("page", page, new boolean[0])
                .tag(this)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheKey("flow/" + "getMobileMenuListWithOutUser.do" + getToolbarTitle().getText().toString() + "/" + page + "/" + query.getText().toString())
                .execute(new JsonCallback<LzyResponse<SysMobileMenu>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<SysMobileMenu>> response) {
                        try {
                            mlists = response.body().list;
                            // Page 1 replaces the list, stops the refresh spinner and turns
                            // load-more back on after an earlier loadMoreEnd. Later pages are
                            // appended.
                            if (page == 1) {
                                mAdapter.setNewData(mlists);
                                swipeLayout.setRefreshing(false);
                                mAdapter.setEnableLoadMore(true);
                            } else {
                                mAdapter.loadMoreComplete();
                                mAdapter.addData(mlists);
                            }
                            mCurrentCounter = mlists.size();
                            // Advanced only on a successful network reply; for example, a page 2
                            // success makes the next request page 3. After a failure the same page
                            // is asked for again.
                            PAGE_SIZE = page + 1;
                        } catch (Exception e) {
                            swipeLayout.setRefreshing(false);
                            mAdapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Re-enables pull-to-refresh, which onLoadMoreRequested turns off, whether
                        // the request succeeded or failed.
                        swipeLayout.setEnabled(true);
                    }


                    @Override
                    public void onCacheSuccess(Response<LzyResponse<SysMobileMenu>> response) {
                        super.onCacheSuccess(response);
                        // Unlike onSuccess, this branches on the shared PAGE_SIZE and never
                        // advances it, leaving that to the network reply. isInitType is set even
                        // when parsing throws.
                        if (!isInitType) {
                            try {
                                mlists = response.body().list;
                                if (PAGE_SIZE == 1) {
                                    mAdapter.setNewData(mlists);
                                    swipeLayout.setRefreshing(false);
                                    mAdapter.setEnableLoadMore(true);
                                } else {
                                    mAdapter.loadMoreComplete();
                                    mAdapter.addData(mlists);
                                }
                                mCurrentCounter = mlists.size();
                            } catch (Exception e) {

                            }
                            isInitType = true;
                        }
                    }

                });

    }


    @Override
    public void initPresenter() {
        // Opens in the internal-service state: the internal container is shown, and the web page
        // loads into fragment_container, which stays hidden until another type is chosen.
        setToolbarTitle("内部服务");
        neiFragmentContainer.setVisibility(View.VISIBLE);
        fragmentContainer.setVisibility(View.GONE);
        loadRootFragment(R.id.fragment_container, H5WebFragment.newInstance(type, "moblieService/outIndex.shtml"));


    }


    @BindView(R.id.nei_fragment_container)
    FrameLayout neiFragmentContainer;

    /**
     * Shows a single-choice list of service types. The choice becomes the toolbar title, which is
     * also part of getDatas' cache key, and is posted as a CENTER_SERVICE_MGR event.
     */
    @OnClick(R.id.ll_ct_choice_lable)
    public void onClick() {
        StyledDialog.buildIosSingleChoose(Arrays.asList(getResources().getStringArray(R.array
                        .service_type)),
                new MyItemDialogListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        setToolbarTitle(text.toString());
                        EventBus.getDefault().post(new EventCenter<String>(EventCenter.CENTER_SERVICE_MGR, text.toString()));

                    }
                }).setBackground(R.drawable.material_card).show();

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Consumes every toolbar menu click without acting on it.
        return true;
    }

    @Override
    public boolean isBindEventBusHere() {
        // Returning true makes the base activity subscribe to EventBus, which is what delivers
        // events to onEventComming.
        return true;
    }

    @Override
    protected void onEventComming(EventCenter center) {
        // Only CENTER_SERVICE_MGR is handled: "内部服务" shows the internal container, and any other
        // type shows fragment_container.
        if (center.getEventCode() == EventCenter.CENTER_SERVICE_MGR) {
            type = (String) center.getData();
            if ("内部服务".equals(type.toString())) {
                neiFragmentContainer.setVisibility(View.VISIBLE);
                fragmentContainer.setVisibility(View.GONE);
            } else {

                neiFragmentContainer.setVisibility(View.GONE);
                fragmentContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler; until this runs those fields
        // are null.
        ButterKnife.bind(this);
    }

    @Override
    public void onRefresh() {
        // After the delay, a pull restarts from page 1, so the list is replaced rather than
        // appended.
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
        // Refresh is disabled so a pull-to-refresh can't reset the page number in the middle of a
        // load-more. It is re-enabled when the requested page finishes loading, or right away if no
        // page is requested.
        swipeLayout.setEnabled(false);
        contentView.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Example: a last page of 7 items ends paging and hides the footer. A page of
                    // 10 or more requests PAGE_SIZE after the delay, and refresh stays off until
                    // onFinish.
                    if (mCurrentCounter < 10) {
                        mAdapter.loadMoreEnd(true);
                        swipeLayout.setEnabled(true);
                    } else {

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getDatas();
                            }
                        }, delayMillis);
                    }
                } catch (Exception e) {
                    // Marks the footer failed and restores refresh, since no request will reach
                    // onFinish.
                    mAdapter.loadMoreFail();
                    swipeLayout.setEnabled(true);
                }
            }
        });
    }

    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    /**
     * Its text is sent as the name filter and is part of the cache key, so each search term keeps
     * its own cached pages.
     */
    @BindView(com.necer.ncalendar.R.id.query)
    TextInputEditText query;
    @BindView(qiu.niorgai.R.id.search_bar)
    LinearLayout searchBar;
}
