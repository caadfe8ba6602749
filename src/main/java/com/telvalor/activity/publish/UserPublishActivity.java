/*
 * Shows a paged, searchable list of publish entries for the user named in the intent, or a general
 * list when no user name is given. Data comes from OkGo posts to user/getUserPublishList.do and is
 * displayed by WeiboAdapter inside a SwipeRefreshLayout. Pull to refresh, search edits, type
 * selection and the publish event each reset page to 1 and call getData, while load-more calls
 * getData with the current page. The shared page counter advances only after a network success,
 * and mCurrentCounter (the last batch size) decides when load-more stops. Item child clicks open
 * meeting, appointment, share-page, repost or buy screens depending on the item's object type, and
 * the video player is paused, resumed and released with the lifecycle and scrolling.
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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.telvalor.activity.contact.AppoinmentDetailActivity;
import com.telvalor.activity.control.CreateCircleActivity;
import com.telvalor.activity.goal.H5WebActivity;
import com.telvalor.activity.main.ui.activity.WeiboBuyActivity;
import com.telvalor.activity.umeeting.MeetingDetailedActivity;
import com.telvalor.adapter.WeiboAdapter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.PublishTypeBean;
import com.telvalor.bean.ShareEntity;
import com.telvalor.bean.UinCommandStarDetail;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.util.HtmlRegexpUtil;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.ABViewUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

public class UserPublishActivity extends BaseEventBusActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Next page number to request; starts at 1, and getData moves it to the page after the one it
     * asked for only when the answer comes from the network, not from cache.
     */
    private int page = 1;
    /**
     * Wait in milliseconds before a load-more fetch starts.
     */
    private long delayMillis = 500;
    /**
     * Becomes true after the first cached response is shown, so cached data is displayed only once
     * for this activity and later requests ignore their cache callbacks.
     */
    private boolean isInitCache = false;
    @BindView(R.id.lv)
    RecyclerView lv;
    private List<UinCommandStarDetail> mlist;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    @BindView(R.id.main_frame)
    FrameLayout mainFrame;
    /**
     * Sent as friendUserName; when the intent has no userName the title becomes the general list
     * title instead of the nickname.
     */
    private String userName = "";
    private String nickName = "";
    @BindView(com.necer.ncalendar.R.id.query)
    TextInputEditText query;
    @BindView(R.id.selectTv)
    TextView selectTv;
    @BindView(qiu.niorgai.R.id.search_bar)
    LinearLayout searchBar;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Another screen signalling a new publish forces a reload from the first page.
        if (eventCenter.getEventCode() == EventCenter.CENTER_SERVICE_PUBLISH) {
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
        userName = getIntent().getStringExtra("userName");
        nickName = getIntent().getStringExtra("nickName");
        if (StringUtils.isEmpty(userName)) {
            setToolbarTitle("通用发布");
        } else {
            setToolbarTitle(nickName + "的发布");
        }
        selectTv.setText("通用");
        mlist = new ArrayList<>();
        // The floating button opens PublishTypeActivity to start a new publish.
        fabButtonGroup.setVisibility(View.VISIBLE);
        fabButtonGroup.setOnClickListener(view -> {
            Intent intent = new Intent(UserPublishActivity.this, PublishTypeActivity.class);
            startActivity(intent);
        });
        // Each edit restarts from page 1 with the typed text sent as the title filter, so every
        // keystroke fires a request.
        query.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                page = 1;
                getData();
            }
        });
        // Choosing a type changes selectTv's text, which triggers a page-1 reload that reads the
        // new tag and content description in getData.
        selectTv.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                page = 1;
                getData();
            }
        });
        initRecycleView();
    }

    private LinearLayoutManager layoutManager;

    private void initRecycleView() {
        layoutManager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(layoutManager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);

        // Releases inline video playback once the playing row scrolls out of view.
        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastVisibleItem;
            int firstVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //监听RecyclerView 当前显示最顶部item的位置
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                //监听RecyclerView 当前显示最底部item的位置
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                // Example: the video at position 3 plays and rows 5 to 9 are visible, so 3 < 5
                // and, unless the screen is in landscape (mFull), all videos are released and the
                // list is redrawn to reset the player row.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    //对应的播放列表TAG
                    if (GSYVideoManager.instance().getPlayTag().equals("WeiboAdapter") && (position < firstVisibleItem || position > lastVisibleItem)) {
                        //滑出屏幕上方或下方时释放视频
                        //是否全屏
                        if (!mFull) {
                            GSYVideoManager.releaseAllVideos();
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }

            }
        });
        // Row taps are ignored; only taps on child views inside a row navigate.
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                Intent intent;
                UinCommandStarDetail item = mAdapter.getItem(position);
                // The clicked child's id selects the action for the tapped item.
                switch (view.getId()) {
                    case R.id.layRe:
                        // Meeting and appointment items open their detail screens by object id;
                        // any other type opens the share web page with a ShareEntity built from
                        // the item.
                        if ("U会".equals(item.getObjectType())) {
                            intent = new Intent(UserPublishActivity.this, MeetingDetailedActivity.class);
                            intent.putExtra("meetid", Sys.isCheckNull(item.getObjectId()));
                            startActivity(intent);
                        } else if ("预约".equals(item.getObjectType())) {
                            intent = new Intent(UserPublishActivity.this, AppoinmentDetailActivity.class);
                            intent.putExtra("id", item.getObjectId());
                            intent.putExtra("from", 2);
                            startActivity(intent);
                        } else {
                            intent = new Intent(getContext(), H5WebActivity.class);
                            intent.putExtra("url", "shares/sharePublish.shtml?id=" + Sys.isCheckNull(item.getObjectId()));
                            ShareEntity shareEntity = new ShareEntity();
                            shareEntity.setTitle(item.getTitle());
                            shareEntity.setIcon(item.getIcon());
                            shareEntity.setId(item.getId());
                            // The preview text is the content with HTML removed, cut to 30
                            // characters when that text is longer than 30.
                            StringBuilder content = new StringBuilder();
                            if (HtmlRegexpUtil.filterHtml(item.getContent()).length() > 30) {
                                content.append(HtmlRegexpUtil.filterHtml(item.getContent()).substring(0, 30));
                            } else if (Sys.isNotNull(item.getContent())) {
                                content.append(HtmlRegexpUtil.filterHtml(item.getContent()));
                            }
                            shareEntity.setContent(content.toString());
                            // Role is 1 when the logged-in user wrote the item, otherwise 0.
                            shareEntity.setRole(LoginInformation.getInstance().getUser().getUserName().equals(item.getUserName()) ? 1 : 0);
                            shareEntity.setType(10);
                            shareEntity.setUrl("shares/sharePublish.shtml?id=" + Sys.isCheckNull(item.getObjectId()));
                            intent.putExtra("shareEntity", shareEntity);
                            startActivity(intent);
                        }
                        break;
                    // Repost: passes the whole item to CreateCircleActivity along with its id and
                    // object type.
                    case R.id.zhuanTv:
                        intent = new Intent(getContext(), CreateCircleActivity.class);
                        intent.putExtra("id", item.getId());
                        intent.putExtra("circleType", item.getObjectType());
                        intent.putExtra("zhuanEntity", item);
                        intent.putExtra("type", "10");
                        startActivity(intent);
                        break;
                    // Meeting and appointment items open their detail screens; other types open
                    // WeiboBuyActivity with the item.
                    case R.id.buyLayout:
                        if ("U会".equals(item.getObjectType())) {
                            intent = new Intent(UserPublishActivity.this, MeetingDetailedActivity.class);
                            intent.putExtra("meetid", Sys.isCheckNull(item.getObjectId()));
                            startActivity(intent);
                        } else if ("预约".equals(item.getObjectType())) {
                            intent = new Intent(UserPublishActivity.this, AppoinmentDetailActivity.class);
                            intent.putExtra("id", item.getObjectId());
                            intent.putExtra("from", 2);
                            startActivity(intent);
                        } else {
                            intent = new Intent(getContext(), WeiboBuyActivity.class);
                            intent.putExtra("entity", item);
                            startActivity(intent);
                        }
                        break;
                    // Same routing as layRe, but the preview text goes through Html.fromHtml and
                    // the share id is the object id rather than the item id.
                    case R.id.txtName:
                        if ("U会".equals(item.getObjectType())) {
                            intent = new Intent(UserPublishActivity.this, MeetingDetailedActivity.class);
                            intent.putExtra("meetid", Sys.isCheckNull(item.getObjectId()));
                            startActivity(intent);
                        } else if ("预约".equals(item.getObjectType())) {
                            intent = new Intent(UserPublishActivity.this, AppoinmentDetailActivity.class);
                            intent.putExtra("id", item.getObjectId());
                            intent.putExtra("from", 2);
                            startActivity(intent);
                        } else {
                            intent = new Intent(getContext(), H5WebActivity.class);
                            intent.putExtra("url", "shares/sharePublish.shtml?id=" + Sys.isCheckNull(item.getObjectId()));
                            ShareEntity shareEntity = new ShareEntity();
                            shareEntity.setTitle(item.getTitle());
                            shareEntity.setIcon(item.getIcon());
                            shareEntity.setId(item.getObjectId());
                            StringBuilder content = new StringBuilder();
                            if (item.getContent().length() > 20) {
                                content.append(Html.fromHtml(item.getContent().substring(0, 12)));
                            } else if (Sys.isNotNull(item.getContent())) {
                                content.append((Html.fromHtml(item.getContent() + "\n")));
                            }
                            shareEntity.setContent(content.toString());
                            shareEntity.setRole(LoginInformation.getInstance().getUser().getUserName().equals(item.getUserName()) ? 1 : 0);
                            shareEntity.setType(10);
                            shareEntity.setUrl("shares/sharePublish.shtml?id=" + Sys.isCheckNull(item.getObjectId()));
                            intent.putExtra("shareEntity", shareEntity);
                            startActivity(intent);
                        }
                        break;
                }
            }

        });

        initAdapter();
    }

    WeiboAdapter mAdapter;

    /**
     * Load-more is attached to lv so the adapter calls onLoadMoreRequested near the list end; the
     * empty view shows while the list has no items.
     */
    private void initAdapter() {
        mAdapter = new WeiboAdapter(mlist, this,"");
        lv.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, lv);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        mAdapter.setEmptyView(view);
    }

    /**
     * True while the device is in landscape; keeps scrolling from releasing a video playing full
     * screen.
     */
    boolean mFull;

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        mFull = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the shared player so no video keeps running after the screen is gone.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }

    private void getData() {
        // Captures the page at call time so the callbacks handle the page this request asked for,
        // even if page is reset before the response arrives.
        final int requestPage = page;
        // The type filter is selectTv's tag and the classify filter is its content description,
        // each sent as empty when unset; FIRST_CACHE_THEN_REQUEST delivers a cached copy under a
        // per-page key before the network result.
        OkGo.<LzyResponse<UinCommandStarDetail>>post(MyURL.kBaseURL + "user/getUserPublishList.do")//
                .params("page", requestPage + "")//
                .params("friendUserName", userName)//
                .params("type", selectTv.getTag() == null ? "" : selectTv.getTag().toString())//
                .params("classify", selectTv.getContentDescription() == null ? "" : selectTv.getContentDescription().toString())//
                .params("title", query.getText().toString())//
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheKey("user/getUserPublishList.do" + page)
                .execute(new DialogCallback<LzyResponse<UinCommandStarDetail>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinCommandStarDetail>> response) {
                        List<UinCommandStarDetail> publishList = response.body().publishList;
                        try {
                            // Page 1 replaces the list, stops the refresh spinner and re-enables
                            // load-more, which loadMoreEnd may have switched off; later pages are
                            // appended after ending the load-more spinner.
                            if (requestPage == 1) {
                                mAdapter.setNewData(publishList);
                                swipeLayout.setRefreshing(false);
                                mAdapter.setEnableLoadMore(true);
                            } else {
                                mAdapter.loadMoreComplete();
                                mAdapter.addData(publishList);
                            }
                            // Stored for onLoadMoreRequested to decide whether another page may
                            // exist.
                            mCurrentCounter = publishList.size();
                            // Example: page 1 comes from cache and is shown while page stays 1;
                            // the network copy then replaces it and page becomes 2.
                            if (!response.isFromCache()) {
                                page = requestPage + 1;
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<UinCommandStarDetail>> response) {
                        // Only the first cache hit of the activity is shown, through the same
                        // handling as a network result.
                        if (!isInitCache) {
                            this.onSuccess(response);
                            isInitCache = true;
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<UinCommandStarDetail>> response) {
                        // Stops the refresh spinner; for later pages it also marks load-more as
                        // failed so the user can retry.
                        super.onError(response);
                        swipeLayout.setRefreshing(false);
                        if (requestPage != 1) {
                            mAdapter.loadMoreFail();
                        }
                    }

                });
    }

    @Override
    public void onRefresh() {
        page = 1;
        // The fetch starts 200 ms after the pull gesture.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                getData();
            }
        }, 200);

    }

    /**
     * Size of the most recent batch; 0 until the first response.
     */
    private int mCurrentCounter = 0;

    @Override
    public void onLoadMoreRequested() {
        // Pull to refresh is off while load-more is decided so the two cannot start together; it
        // is turned back on at the end of the posted runnable, before the delayed fetch runs.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A batch of fewer than 10 items is taken as the last page: with 7 items
                    // load-more ends, with 10 the next page is fetched after delayMillis.
                    if (mCurrentCounter < 10) {
                        mAdapter.loadMoreEnd(true);
                    } else {
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                getData();
                            }
                        }, delayMillis);
                    }
                } catch (Exception e) {
                    mAdapter.loadMoreFail();
                }
                swipeLayout.setEnabled(true);
            }
        });
    }


    @Override
    public void initPresenter() {
        // First load of page 1 when the screen starts.
        getData();
    }

    @OnClick(R.id.selectTv)
    public void onViewClicked() {
        initTypeData();
    }

    /**
     * Reads the type options from publish_type.json through ABViewUtil and shows a two-level wheel
     * dialog bound to selectTv.
     */
    private void initTypeData() {
        String json = ABViewUtil.getJson(this, "publish_type.json");
        //解析数据
        List<PublishTypeBean> options2Items = parseData(json);

        ABViewUtil.showSecondWheelDialog(this, options2Items, selectTv);
    }

    /**
     * If parsing throws, the empty list created first is returned.
     */
    public List<PublishTypeBean> parseData(String json) {
        List<PublishTypeBean> provinceBeanList = new ArrayList<>();
        try {
            provinceBeanList = JSON.parseArray(json, PublishTypeBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return provinceBeanList;
    }

    @Override
    public boolean isBindEventBusHere() {
        // Registers this screen for events, which is how onEventComming receives the publish
        // signal.
        return true;
    }
}
