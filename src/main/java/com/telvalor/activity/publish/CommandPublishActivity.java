/*
 * Shows a paged list of published entries, either for the logged-in user or for a user id passed
 * in the intent. Each page comes from publish/getSelfArticle.do through OkGo and is shown in a
 * RecyclerView via CommandPublishAdapter. The shared page counter drives loading: pull-to-refresh
 * and publish events reset it to 1 and replace the list, while load-more appends and uses
 * mCurrentCounter, the size of the last page, to decide whether to fetch more. Taps on item
 * children route by the entry's classify value to detail, purchase or web screens, or confirm and
 * post a cancel or publish request followed by a refresh. Embedded video playback is released when
 * its row scrolls away and follows the activity's pause, resume and destroy.
 */
package com.telvalor.activity.publish;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.support.design.widget.TextInputEditText;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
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

import com.alibaba.fastjson.JSON;
import com.dallavex.bean.EventCenter;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.telvalor.activity.contact.AppoinmentDetailActivity;
import com.telvalor.activity.main.ui.activity.WeiboBuyActivity;
import com.telvalor.activity.umeeting.MeetingDetailedActivity;
import com.telvalor.adapter.CommandPublishAdapter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.PublishTypeBean;
import com.telvalor.bean.ShareEntity;
import com.telvalor.bean.UinRadio;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.util.HtmlRegexpUtil;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.ABViewUtil;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered for EventBus delivery through isBindEventBusHere, and serves as both the
 * swipe-refresh listener and the adapter's load-more listener.
 */
public class CommandPublishActivity extends BaseEventBusActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * True while the device is in landscape, as set in onConfigurationChanged; the scroll listener
     * then keeps the playing video instead of releasing it.
     */
    boolean mFull = false;
    private CommandPublishAdapter mAdapter;
    private List<UinRadio> mlist;
    
    /**
     * Number of items in the most recent applied response; onLoadMoreRequested treats fewer than
     * 10 as the last page, e.g. a page of 7 ends paging while a full page of 10 schedules another
     * fetch.
     */
    private int mCurrentCounter;
    /**
     * Next page to request; it advances only after a network response, never a cached one, so a
     * cached page and its live response share one number.
     */
    private int page = 1;
    /**
     * Delay in milliseconds before a load-more fetch starts.
     */
    private long delayMillis = 500;

    /**
     * Flips once and stays true, so cached data is applied at most once for this activity
     * instance.
     */
    private boolean isInitCache = false;
    private LinearLayoutManager layoutManager;
    /**
     * userName is sent as the userId of the listed entries; empty or null means the logged-in
     * user. nickName only feeds the toolbar title.
     */
    private String userName = "",nickName="";

    @BindView(R.id.selectTv) TextView selectTv;
    @BindView(com.necer.ncalendar.R.id.query) TextInputEditText query;
    @BindView(qiu.niorgai.R.id.search_bar) LinearLayout searchBar;
    @BindView(R.id.lv) RecyclerView lv;
    @BindView(R.id.swipeLayout) SwipeRefreshLayout swipeLayout;
    @BindView(R.id.bodyLayout) RelativeLayout bodyLayout;
    @BindView(R.id.main_frame) FrameLayout mainFrame;

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Reloads from page 1 so a newly published entry shows up.
        if (EventCenter.CENTER_SERVICE_PUBLISH == eventCenter.getEventCode()) {
           page = 1;
           getData();
        }
    }

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.fragment_matter_g_list);
    }

    @Override
    public void initView() {

        // The search bar is hidden here, but its query field still gets a text watcher below.
        searchBar.setVisibility(View.GONE);
        // Both extras may be absent; getStringExtra then gives null, which StringUtils.isEmpty
        // treats like an empty string, so the own-list title is used.
        userName = getIntent().getStringExtra("userName");
        nickName = getIntent().getStringExtra("nickName");
        if(StringUtils.isEmpty(userName)){
            setToolbarTitle("发布列表");
        }else{
            setToolbarTitle(nickName+"的发布");
        }
        // The label is set before its text watcher is attached, so this assignment triggers no
        // fetch.
        selectTv.setText("通用");
        mlist = new ArrayList<>();

        // Opens the publish type picker with request code 1001; the list reloads when a
        // CENTER_SERVICE_PUBLISH event arrives.
        fabButtonGroup.setVisibility(View.VISIBLE);
        fabButtonGroup.setOnClickListener(view -> {
            Intent intent = new Intent(CommandPublishActivity.this, PublishTypeActivity.class);
            startActivityForResult(intent, 1001);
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
                // Each edit fetches again with the current page value; the query text itself is
                // not sent as a request parameter.
                getData();
            }
        });

        selectTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires whenever the wheel dialog writes a new type into selectTv; as with the
                // query, the label is not part of the request.
                getData();
            }
        });
        // The list is built after the watchers; the first fetch comes from initPresenter.
        initRecycleView();
    }

    /**
     * Sets up the layout manager, refresh colours, video-aware scrolling and child-click routing,
     * then creates the adapter.
     */
    private void initRecycleView() {
        layoutManager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(layoutManager);

        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light
                , android.R.color.holo_green_light);

        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int firstVisibleItem, lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // getPlayPosition is negative when nothing is playing, so the visibility check
                // runs only while a video row is active.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    // release the playing video once it scrolls out of view, unless in fullscreen
                    int position = GSYVideoManager.instance().getPlayPosition();
                    // Only videos tagged "WeiboAdapter" are handled; a play position outside the
                    // visible range, e.g. 2 while rows 5 to 9 show, counts as off screen.
                    if (GSYVideoManager.instance().getPlayTag().equals("WeiboAdapter")) {
                        if ((position < firstVisibleItem || position > lastVisibleItem)) {
                            if (mFull) {
                                return;
                            }
                            GSYVideoManager.releaseAllVideos();
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });

        // Child clicks look up the entry by adapter position. In the buy, article and name
        // branches, "U会" entries open MeetingDetailedActivity and "预约" entries open
        // AppoinmentDetailActivity whichever of those children was tapped.
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                UinRadio entity = mAdapter.getItem(position);
                // Relative review URL built before the switch so the article and name branches
                // share it; the id passes through Sys.isCheckNull first.
                String url = "publish/articleReview.shtml?id=" + Sys.isCheckNull(entity.getId());

                switch (view.getId()) {
                    // Other entries go to WeiboBuyActivity with the whole entity as an extra.
                    case R.id.buyLayout://购买
                        if("U会".equals(entity.getClassify())){
                            Intent intent = new Intent(CommandPublishActivity.this, MeetingDetailedActivity.class);
                            intent.putExtra("meetid", Sys.isCheckNull(entity.getId()));
                            startActivity(intent);
                        }else if ("预约".equals(entity.getClassify())) {  //预约
                            Intent intent = new Intent(CommandPublishActivity.this, AppoinmentDetailActivity.class);
                            intent.putExtra("id", entity.getId());
                            intent.putExtra("from", 2);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getContext(), WeiboBuyActivity.class);
                            intent.putExtra("entity", entity);
                            startActivity(intent);
                        }

                        break;
                    case R.id.layRe://文章
                        if("U会".equals(entity.getClassify())){
                            Intent intent = new Intent(CommandPublishActivity.this, MeetingDetailedActivity.class);
                            intent.putExtra("meetid", Sys.isCheckNull(entity.getId()));
                            startActivity(intent);
                        }else if ("预约".equals(entity.getClassify())) {  //预约
                            Intent intent = new Intent(CommandPublishActivity.this, AppoinmentDetailActivity.class);
                            intent.putExtra("id", entity.getId());
                            intent.putExtra("from", 2);
                            startActivity(intent);
                        } else {
                            // Other entries open the web view with a ShareEntity whose id and
                            // objectId are both the entry id and whose type is 10.
                            Intent intent = new Intent(getContext(), X5WebViewActivity.class);
                            intent.putExtra("url", url);
                            ShareEntity shareEntity = new ShareEntity();
                            shareEntity.setTitle(entity.getTitle());
                            shareEntity.setIcon(entity.getIcon());
                            shareEntity.setId(entity.getId());
                            shareEntity.setObjectId(entity.getId());
                            StringBuilder stringBuilder = new StringBuilder();
                            if(entity.getContent()!=null){
                                // Share text is the HTML-stripped content cut to its first 30
                                // characters, e.g. 45 plain characters become 30; shorter text is
                                // kept whole.
                                if(HtmlRegexpUtil.filterHtml(entity.getContent()).length()>30){
                                    stringBuilder.append(HtmlRegexpUtil.filterHtml(entity.getContent()).substring(0,30));
                                }else{
                                    if(Sys.isNotNull(entity.getContent())) {
                                        stringBuilder.append(HtmlRegexpUtil.filterHtml(entity.getContent()));
                                    }
                                }
                            }
                            shareEntity.setContent(stringBuilder.toString());
                            // Role is 1 when the viewer owns the entry or Setting reports the
                            // company role, otherwise 0.
                            shareEntity.setRole((LoginInformation.getInstance().getUser().getId().equals(entity.getUserId()) || Setting.getMyAppSpWithCompanyRole()) ? 1 : 0);
                            shareEntity.setType(10);
                            shareEntity.setUrl(url);
                            intent.putExtra("shareEntity", shareEntity);
                            startActivity(intent);
                        }
                        break;
                    case R.id.txtName:
                        if("U会".equals(entity.getClassify())){
                            Intent intent = new Intent(CommandPublishActivity.this, MeetingDetailedActivity.class);
                            intent.putExtra("meetid", Sys.isCheckNull(entity.getId()));
                            startActivity(intent);
                        }else if ("预约".equals(entity.getClassify())) {  //预约
                            Intent intent = new Intent(CommandPublishActivity.this, AppoinmentDetailActivity.class);
                            intent.putExtra("id", entity.getId());
                            intent.putExtra("from", 2);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getContext(), X5WebViewActivity.class);
                            intent.putExtra("url", url);
                            ShareEntity shareEntity = new ShareEntity();
                            shareEntity.setTitle(entity.getTitle());
                            shareEntity.setIcon(entity.getIcon());
                            shareEntity.setId(entity.getId());
                            shareEntity.setObjectId(entity.getId());
                            StringBuilder stringBuilder = new StringBuilder();
                            // Here the raw content is measured before any stripping: above 20
                            // characters its first 12 raw characters go through Html.fromHtml,
                            // otherwise the whole content plus a newline is converted.
                            if (entity.getContent() != null && entity.getContent().length() > 20) {
                                stringBuilder.append(Html.fromHtml(entity.getContent().substring(0, 12)));
                            } else {
                                if(Sys.isNotNull(entity.getContent())){
                                    stringBuilder.append(Html.fromHtml(entity.getContent()+"\n"));
                                }
                            }
                            shareEntity.setContent(stringBuilder.toString());
                            shareEntity.setType(10);
                            shareEntity.setRole((LoginInformation.getInstance().getUser().getId().equals(entity.getUserId()) || Setting.getMyAppSpWithCompanyRole()) ? 1 : 0);
                            shareEntity.setUrl(url);
                            intent.putExtra("shareEntity", shareEntity);
                            startActivity(intent);
                        }
                        break;
                    case R.id.tv_quxiao:
                        // Asks for confirmation; only onSecond, the "确定" button, posts
                        // deleteRadioFlag.do with the entry id and refreshes from page 1 on
                        // success.
                        StyledDialog.buildIosAlert("确认", "确定取消吗？", new MyDialogListener() {
                            @Override
                            public void onFirst() {
                            }

                            @Override
                            public void onSecond() {
                                PostRequest request = OkGo.post(MyURL.kBaseURL + "publish/deleteRadioFlag.do")
                                        .params("id", entity.getId());
                                request.execute(new DialogCallback<LzyResponse<String>>(getContext()) {
                                    @Override
                                    public void onSuccess(Response<LzyResponse<String>> response) {
                                        MyUtil.showToast("取消成功");
                                        onRefresh();
                                    }
                                });
                            }
                        }).setBackground(R.drawable.material_card).setBtnText("取消", "确定").setBtnColor(com.necer.ncalendar.R.color.contentGray, com.necer.ncalendar.R.color.holo_blue_light, com.necer.ncalendar.R.color.contentGray).show();

                        break;
                    case R.id.tv_fabu:
                        // Same confirm-then-post flow, against publishMarketRadio.do.
                        StyledDialog.buildIosAlert("确认", "确定发布吗？", new MyDialogListener() {
                            @Override
                            public void onFirst() {
                            }

                            @Override
                            public void onSecond() {
                                PostRequest request = OkGo.post(MyURL.kBaseURL + "publish/publishMarketRadio.do")
                                        .params("id", entity.getId());
                                request.execute(new DialogCallback<LzyResponse>(getContext()) {
                                    @Override
                                    public void onSuccess(Response<LzyResponse> response) {
                                        MyUtil.showToast("发布成功");
                                        onRefresh();
                                    }
                                });
                            }
                        }).setBackground(R.drawable.material_card).setBtnText("取消", "确定").setBtnColor(com.necer.ncalendar.R.color.contentGray, com.necer.ncalendar.R.color.holo_blue_light, com.necer.ncalendar.R.color.contentGray).show();

                        break;
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        initAdapter();
    }

    private void initAdapter() {
        // The adapter starts with mlist as its data; the third argument is an empty string.
        mAdapter = new CommandPublishAdapter(mlist,this,"");
        lv.setAdapter(mAdapter);
        // Load-more is tied to lv so the adapter can detect when the list end is reached.
        mAdapter.setOnLoadMoreListener(this, lv);

        // Inflated against the list's parent with attachToRoot false so its layout params resolve
        // without adding it to that parent; the adapter shows it when it has no data.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        mAdapter.setEmptyView(emptyView);
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape is taken as fullscreen video; any other orientation clears the flag.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mFull = true;
        } else {
            mFull = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every player after the base teardown so no video keeps playing once the screen
        // is gone.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the shared video manager together with the activity.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the shared video manager together with the activity.
        GSYVideoManager.onResume();
    }
    /**
     * Posts one page request, with userId set to the intent's userName when present, otherwise the
     * logged-in user's id. With FIRST_CACHE_THEN_REQUEST and a cache key per page, e.g.
     * publish/getSelfArticle.do3 for page 3, a stored copy can reach onCacheSuccess before the
     * live response reaches onSuccess.
     */
    private void getData() {
        PostRequest<LzyResponse<UinRadio>> request = OkGo.<LzyResponse<UinRadio>>post(MyURL.kBaseURL + "publish/getSelfArticle.do")
                .params("page", page + "")
                .params("userId", StringUtils.isEmpty(userName)?LoginInformation.getInstance().getUser().getId():userName)
                .params("companyId", Setting.getMyAppSpWithCompany())
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheKey("publish/getSelfArticle.do" + page);
        request.execute(new DialogCallback<LzyResponse<UinRadio>>(this) {
            @Override
            public void onSuccess(Response<LzyResponse<UinRadio>> response) {
                List<UinRadio> data = response.body().list;
                // Any exception thrown in this block is caught and ignored, leaving page and the
                // refresh indicator as they were.
                try {
                    // Page 1 replaces the list, stops the spinner and re-enables load-more; later
                    // pages finish the load-more state and append.
                    if (page == 1) {
                        mAdapter.setNewData(data);
                        swipeLayout.setRefreshing(false);
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        mAdapter.loadMoreComplete();
                        mAdapter.addData(data);
                    }
                    mCurrentCounter = data.size();
                    // E.g. on page 1 a cached list is shown, the network list then replaces it,
                    // and only that live response moves page to 2.
                    if (!response.isFromCache()) {
                        page++;
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onCacheSuccess(Response<LzyResponse<UinRadio>> response) {
                if (!isInitCache) {//只是第一次进入界面的时候调用，手动刷新或者上啦刷新并不调用
                    // Reuses onSuccess, which leaves page unchanged because the response reports
                    // it came from cache.
                    onSuccess(response);
                    isInitCache = true;
                }
            }

            @Override
            public void onError(Response<LzyResponse<UinRadio>> response) {
                super.onError(response);
                // Stops the spinner on failure; page is not changed, so the next refresh or
                // load-more asks for the same page.
                swipeLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Reset at once; the fetch itself starts after 200 ms.
        page = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
            }
        }, 200);
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is off while the decision is made and is turned back on at the end of
        // the posted runnable, before the delayed fetch runs.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mCurrentCounter < 10) {
                        mAdapter.loadMoreEnd(true);//传入true，则加载更多则看不到“没有更多数据”
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getData();
                            }
                        }, delayMillis);
                    }
                } catch (Exception e) {
                    // Marks load-more as failed if the check or the scheduling throws.
                    mAdapter.loadMoreFail();
                }
                swipeLayout.setEnabled(true);
            }
        });
    }

    @Override
    public void initPresenter() {
        // Initial load of page 1; a cached copy, if stored, is shown through onCacheSuccess first.
        getData();
    }

    /**
     * Wired by the view binding to selectTv's debounced click listener.
     */
    @OnClick({R.id.selectTv})
    public void onViewClicked() {
        initTypeData();
    }

    private void initTypeData() {

        //联动数据
        String secondData = ABViewUtil.getJson(this, "publish_type.json");//获取assets目录下的json文件数据
        // The parsed beans feed the wheel dialog, which writes the chosen type into selectTv, and
        // its watcher then refetches.
        List<PublishTypeBean> secondDataBeans = parseData(secondData);
        ABViewUtil.showSecondWheelDialog(this,secondDataBeans, selectTv);
    }

    /**
     * 解析json数据源
     *
     * @param result
     * @return
     */
    public List<PublishTypeBean> parseData(String result) {
        // Starts as an empty list so a parse failure returns an empty list rather than null.
        List<PublishTypeBean> secondtypeBeanLists = new ArrayList<>();
        try {
            secondtypeBeanLists = JSON.parseArray(result, PublishTypeBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return secondtypeBeanLists;
    }
    
}
