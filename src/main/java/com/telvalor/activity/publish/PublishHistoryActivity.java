/*
 * Shows the signed-in user's published items in a pull-to-refresh list that loads further pages as
 * the user scrolls down, and lets each item be edited, deleted, returned to the caller or opened.
 * getDatas posts the page counter PAGE_SIZE to radioList.do with FIRST_CACHE_THEN_REQUEST, so a
 * cached page can arrive before the network one. PAGE_SIZE is shared state: refresh and the
 * publish event reset it to 1, load-more reads it, and only a network success advances it. A page
 * of 1 replaces the list and any later page is appended. A scroll listener stops video playback
 * once the playing row leaves the screen, except in landscape.
 */
package com.telvalor.activity.publish;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.dallavex.bean.EventCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyDialogListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.telvalor.activity.goal.H5WebActivity;
import com.telvalor.adapter.PublishStoreAdapter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.ShareEntity;
import com.telvalor.bean.UinRadio;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.util.HtmlRegexpUtil;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.quanzi.QuanToupiaoDetailActivity;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

/**
 * Description：发布管理页面
 */
public class PublishHistoryActivity extends BaseEventBusActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Assigned by PublishHistoryActivity_ViewBinding from R.id.lv; it is null again after unbind.
     */
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;
    /**
     * Backing list handed to the adapter at construction; later pages reach the adapter through
     * setNewData and addData.
     */
    private ArrayList<UinRadio> mlist = new ArrayList<>();
    private PublishStoreAdapter mAdapter;
    private LinearLayoutManager layoutManager;//线性管理者，
    /**
     * Page number sent as the "page" parameter. For example, after the first network load it is 2,
     * so the next load-more requests page 2.
     */
    private int PAGE_SIZE = 1;//第一页
    /**
     * Size of the list from the last onSuccess, cache replays included; onLoadMoreRequested stops
     * paging when it is below 10.
     */
    private int mCurrentCounter = 0;//记录最近一次加载的数据条数
    /**
     * Lets a cached response reach onSuccess only until the first response has been shown.
     * Cached calls never advance the page number.
     */
    private boolean isInitCache = false;//标识是否已加载缓存数据
    /**
     * Delay before the fetches started by refresh and by load-more.
     */
    private long delayMillis = 200;

    @Override
    protected void onEventComming(EventCenter eventCenter) {
       // Reloads from the first page, so the list is replaced.
       if(eventCenter.getEventCode()== EventCenter.CENTER_SERVICE_PUBLISH){
            // The reset happens whatever the adapter's load-more state, unlike onRefresh, which
            // drops a refresh while a load-more is pending.
            PAGE_SIZE = 1;
            getDatas();
        }
    }

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_publish_history);
    }

    @Override
    public void initView() {
        setToolbarTitle("发布管理");
        fabButtonGroup.setVisibility(View.VISIBLE);
        fabButtonGroup.setOnClickListener(v -> {
            Intent intent = new Intent(PublishHistoryActivity.this, PublishSendAcitity.class);
            startActivity(intent);
        });
        layoutManager = new LinearLayoutManager(this);
        lv.setLayoutManager(layoutManager);
        initAdapter();
        swipeLayout.setOnRefreshListener(PublishHistoryActivity.this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        // On every scroll, compares the playing video's adapter position with the visible range of
        // rows.
        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int lastVisibleItem, firstVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // A negative play position means nothing is playing, so the tag check is skipped.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    //对应的播放列表TAG
                    if (GSYVideoManager.instance().getPlayTag().equals("WeiboAdapter") && (position < firstVisibleItem || position > lastVisibleItem)) {
                        // mFull is set by onConfigurationChanged; in landscape the player is kept
                        // even when its row is off screen. Otherwise the videos are released and
                        // notifyDataSetChanged redraws the rows without a player.
                        if (!mFull) {
                            GSYVideoManager.releaseAllVideos();
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }
            }
        });
        lv.addOnItemTouchListener(new OnItemClickListener() {

            // Whole-row clicks do nothing; only child views of a row react.
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                final UinRadio entity = mAdapter.getItem(position);
                final String classify = entity.getClassify();
                // Relative page path used only when tv_title opens the web page and for sharing.
                String url = "shares/sharePublish.shtml?id=" + Sys.isCheckNull(entity.getId()) + "&classify=" + Sys.isCheckNull(entity.getClassify());
                switch (view.getId()) {
                    // Picks an editor by classify. Only 文章/公告 and 音乐 pass the id, and only 投票
                    // passes the whole entity. Any other classify returns type and classify to the
                    // caller with result 1001 and closes this screen.
                    case R.id.editBtn://编辑
                        if ("文章".equals(classify) || "公告".equals(classify)) {
                            Intent intent = new Intent(PublishHistoryActivity.this, CreateCommandPublishActivity.class);
                            intent.putExtra("type", entity.getType());
                            intent.putExtra("classify", classify);
                            intent.putExtra("id", entity.getId());
                            intent.putExtra("title", "发布文章");
                            startActivity(intent);
                        } else if ("文档".equals(classify)) {
                            Intent intent = new Intent(PublishHistoryActivity.this, CreateDocPublishActivity.class);
                            intent.putExtra("type", entity.getType());
                            intent.putExtra("classify", classify);
                            intent.putExtra("title", "发布文档");
                            startActivity(intent);
                        } else if ("视频".equals(classify)) {
                            Intent intent = new Intent(PublishHistoryActivity.this, CreateVideoPublishActivity.class);
                            intent.putExtra("type", entity.getType());
                            intent.putExtra("classify", classify);
                            intent.putExtra("title", "发布视频");
                            startActivity(intent);
                        } else if ("音乐".equals(classify)) {
                            Intent intent = new Intent(PublishHistoryActivity.this, CreateMusicPublishActivity.class);
                            intent.putExtra("type", entity.getType());
                            intent.putExtra("id", entity.getId());
                            intent.putExtra("title", "发布音乐");
                            intent.putExtra("classify", classify);
                            startActivity(intent);
                        } else if ("图片".equals(classify)) {
                            Intent intent = new Intent(PublishHistoryActivity.this, CreatePicPublishActivity.class);
                            intent.putExtra("type", entity.getType());
                            intent.putExtra("title", "发布图片");
                            intent.putExtra("classify", classify);
                            startActivity(intent);
                        } else if ("问卷".equals(classify)) {
                            Intent intent = new Intent(PublishHistoryActivity.this, CreateQuestionPublishActivity.class);
                            intent.putExtra("type", entity.getType());
                            intent.putExtra("title", "发布问卷");
                            intent.putExtra("classify", classify);
                            startActivity(intent);
                        } else if ("投票".equals(classify)) {
                            Intent intent = new Intent(PublishHistoryActivity.this, CreateVotePublishActivity.class);
                            intent.putExtra("type", entity.getType());
                            intent.putExtra("classify", classify);
                            intent.putExtra("entity", entity);
                            intent.putExtra("title", "发布投票");
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent();
                            intent.putExtra("type", entity.getType());
                            intent.putExtra("classify", classify);
                            setResult(1001, intent);
                            finish();
                        }
                        break;
                    // Deletion runs only from onSecond, the second button of the alert; setBtnText
                    // labels the buttons 取消 and 确定.
                    case R.id.deleteBtn:
                        StyledDialog.buildIosAlert("注意", "确定删除该发布吗？", new MyDialogListener() {
                            @Override
                            public void onFirst() {
                            }

                            @Override
                            public void onSecond() {
                                PostRequest postRequest = OkGo.<LzyResponse<String>>post(MyURL.kBaseURL + "publish/deleteRadioFlag.do").params("id", entity.getId());
                                postRequest.execute(new DialogCallback<LzyResponse<String>>(getContext()) {
                                    @Override
                                    public void onSuccess(Response<LzyResponse<String>> response) {
                                        MyUtil.showToast("删除成功");
                                        // Removes the row at the position captured when it was
                                        // clicked, and only after the server call succeeds.
                                        adapter.remove(position);
                                    }
                                });
                            }
                        }).setBackground(R.drawable.material_card).setBtnText("取消", "确定").setBtnColor(com.necer.ncalendar.R.color.contentGray, com.necer.ncalendar.R.color.holo_blue_light, com.necer.ncalendar.R.color.contentGray).show();
                        break;
                    // Returns the tapped entity with result 1001 whether or not the screen was
                    // opened for selection.
                    case R.id.layRe:
                        Intent intent = new Intent();
                        intent.putExtra("entity", entity);
                        setResult(1001, intent);
                        finish();
                        break;
                    case R.id.tv_title:
                        // With the isSelected extra, tapping the title returns the entity instead
                        // of opening it. Otherwise a 投票 item opens the vote detail by its vote
                        // model id, and every other item opens the web page.
                        if (getIntent().getBooleanExtra("isSelected", false)) {
                            Intent intent2 = new Intent();
                            intent2.putExtra("entity", entity);
                            setResult(1001, intent2);
                            finish();
                        } else {
                            if ("投票".equals(entity.getClassify())) {
                                Intent intent3 = new Intent(getContext(), QuanToupiaoDetailActivity.class);
                                intent3.putExtra("id", entity.getVoteModel().getId());
                                startActivity(intent3);
                            } else {
                                goToH5WebActivity(entity, url);
                            }
                        }
                        break;
                }
            }

            // Builds the share data for the web page. For 音乐 and 视频 the text is a fixed message
            // after the current user's nickname. For other items it is the HTML-stripped content,
            // cut to its first 30 characters when longer: a stripped length of 45 gives 30
            // characters, and a length of 12 gives the content with a newline appended, passed
            // through filterHtml.
            private void goToH5WebActivity(UinRadio entity, String url) {
                Intent intent = new Intent(getContext(), H5WebActivity.class);
                intent.putExtra("url", url);
                ShareEntity shareEntity = new ShareEntity();
                shareEntity.setTitle(entity.getTitle());
                shareEntity.setIcon(entity.getIcon());
                shareEntity.setId(entity.getId());
                StringBuilder stringBuilder = new StringBuilder();
                if ("音乐".equals(entity.getClassify())) {
                    stringBuilder.append("@" + LoginInformation.getInstance().getUser().getNickName());
                    stringBuilder.append("发现一首好听的歌，你尽管点开，不好听算我的");
                } else if ("视频".equals(entity.getClassify())) {
                    stringBuilder.append("@" + LoginInformation.getInstance().getUser().getNickName());
                    stringBuilder.append("发现一部视频，你尽管点开，不好听算我的");
                } else {
                    if (HtmlRegexpUtil.filterHtml(entity.getContent()).length() > 30)
                        stringBuilder.append(HtmlRegexpUtil.filterHtml(entity.getContent()).substring(0, 30));
                    else if (Sys.isNotNull(entity.getContent())) {
                        stringBuilder.append(HtmlRegexpUtil.filterHtml(entity.getContent() + "\n"));
                    }
                }
                shareEntity.setContent(stringBuilder.toString());
                // Role is 1 when the current user's user name equals the item's currentUserName,
                // otherwise 0.
                shareEntity.setRole(LoginInformation.getInstance().getUser().getUserName().equals(entity.getCurrentUserName()) ? 1 : 0);
                shareEntity.setType(10);
                shareEntity.setUrl(url);
                intent.putExtra("shareEntity", shareEntity);
                startActivity(intent);
            }
        });
    }

    private void initAdapter() {
        mAdapter = new PublishStoreAdapter(mlist, getContext());
        lv.setAdapter(mAdapter);
        // Binds load-more to lv, so scrolling to the end calls onLoadMoreRequested.
        mAdapter.setOnLoadMoreListener(this, lv);
        // The empty view is inflated against lv's parent for layout parameters but not attached;
        // the adapter shows it when the list is empty.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        mAdapter.setEmptyView(emptyView);
    }


    @Override
    public boolean isBindEventBusHere() {
        // Subscribes this screen to events, so onEventComming receives CENTER_SERVICE_PUBLISH.
        return true;
    }

    @Override
    public void initPresenter() {
        // First load; PAGE_SIZE is still 1, so the result replaces the list.
        getDatas();
    }


    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }

    //视频
    private boolean mFull;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape counts as full screen for the scroll listener's release check.
        mFull = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every player, including one still playing in a row.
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
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // A pending load-more keeps the current page; the refresh is dropped.
        if (mAdapter.isLoading()) {
            swipeLayout.setRefreshing(false);
            return;
        }
        // Reset before the delayed fetch, so its result replaces the list instead of being
        // appended.
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    private void getDatas() {
        // Both userName and currentUserName carry the signed-in user's user name.
        PostRequest<LzyResponse<UinRadio>> request = OkGo.<LzyResponse<UinRadio>>post(MyURL.kBaseURL + "publish/radioList.do")
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .params("companyId", Setting.getMyAppSpWithCompany())
                .params("currentUserName", LoginInformation.getInstance().getUser().getUserName())
                .params("userId", LoginInformation.getInstance().getUser().getId())
                .params("page", PAGE_SIZE);
        // The request is tagged with this activity. The cache key holds the company but not the
        // page, so every page reads and writes the same cache entry.
        request.tag(this).cacheKey("publish/radioList.do" + Setting.getMyAppSpWithCompany()).cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST);//加载缓存
        request.execute(new JsonCallback<LzyResponse<UinRadio>>() {
            @Override
            public void onSuccess(Response<LzyResponse<UinRadio>> response) {
                List<UinRadio> list = response.body().list;
                try {
                    // Page 1 replaces the data, stops the refresh spinner and turns load-more back
                    // on; any later page ends the pending load-more and appends.
                    if (PAGE_SIZE == 1) {
                        mAdapter.setNewData(list);
                        swipeLayout.setRefreshing(false);
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        mAdapter.loadMoreComplete();
                        mAdapter.addData(list);
                    }
                    // Trace for one load-more: with PAGE_SIZE 2 and the last list at 10 items,
                    // page 2 is fetched. The cache replay is skipped because isInitCache is
                    // already true, the network list is appended and PAGE_SIZE becomes 3. If that
                    // list has 7 items, the next load-more ends paging.
                    mCurrentCounter = list.size();
                    // Cached replays do not advance the page. On first open: cache shows page 1
                    // (page stays 1), then the network replaces page 1 (page becomes 2).
                    if (!response.isFromCache()) {
                        PAGE_SIZE++;
                        isInitCache = true;
                    }
                } catch (Exception e) {
                }
            }

            /**加载缓存最新一页数据*/
            @Override
            public void onCacheSuccess(Response<LzyResponse<UinRadio>> response) {
                // isInitCache also becomes true after any network success, so a cache result that
                // arrives later is ignored.
                if (!isInitCache) {
                    // This replay comes from the cache, so it does not advance the page.
                    onSuccess(response);//加载缓存最新一页数据
                    isInitCache = true;
                }
            }

            @Override
            public void onError(Response<LzyResponse<UinRadio>> response) {
                super.onError(response);
                // PAGE_SIZE is left unchanged, so a retry requests the same page again.
                swipeLayout.setRefreshing(false);
                if (mAdapter.isLoading()) {
                    // Marks only a pending load-more as failed, which lets the adapter offer a
                    // retry.
                    mAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled only while this runnable decides. It is enabled again before
        // the delayed fetch runs, and onRefresh then drops any refresh while that load is pending.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // For example, a last list of 7 items calls loadMoreEnd(true), which ends
                    // paging; 10 or more items fetch the next page after delayMillis.
                    if (mCurrentCounter < 10) {
                        mAdapter.loadMoreEnd(true);
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getDatas();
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
}
