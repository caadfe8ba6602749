/*
 * Shows the signed-in user's material list in a RecyclerView with pull-to-refresh and paged
 * load-more, fetching each page from publish/radioListMarket.do with OkGo's cache-then-request
 * mode. The page counter PAGE_SIZE, the last page size mCurrentCounter and the isInitCache flag
 * are shared by getDatas and its callers: the publish event and refresh reset the counter to 1,
 * and each network success advances it. Child clicks on a row delete it after confirmation, open
 * an editor chosen by its classify, hand it back to the caller with result code 1001, or open a
 * vote detail or web page. Videos playing in the list are released when scrolled out of view in
 * portrait, and when the activity is destroyed.
 */
package com.telvalor.activity.publish;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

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

public class PublishStoreActivity extends BaseEventBusActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, Toolbar.OnMenuItemClickListener {
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.newPublishBtn)
    Button newPublishBtn;
    @BindView(R.id.bodyLayout)
    RelativeLayout bodyLayout;

    /**
     * Adapter over the list rows; mlist is only its starting backing list, and later pages reach
     * it through setNewData and addData.
     */
    private PublishStoreAdapter mAdapter;
    private ArrayList<UinRadio> mlist = new ArrayList<>();
    /**
     * Holds the next page number sent as the page parameter. For example, after page 1 arrives
     * from the network it becomes 2, so the next load-more asks for page 2.
     */
    private int PAGE_SIZE = 1;
    private LinearLayoutManager layoutManager;
    /**
     * Item count of the most recently delivered page; onLoadMoreRequested stops paging when it is
     * below 10.
     */
    private int mCurrentCounter = 0;
    /**
     * True while the screen is in landscape; set by onConfigurationChanged and checked before
     * releasing a video scrolled off screen.
     */
    private boolean mFull;

    /**
     * Stays false until the first response has been shown. Until then a cached response is
     * shown.
     */
    private boolean isInitCache = false;

    /**
     * Delay in milliseconds before a refresh or load-more request is sent.
     */
    private long delayMillis = 200;

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Only CENTER_SERVICE_PUBLISH is handled; it reloads from page 1. By then isInitCache is
        // already true, so a cached copy is not shown and only the network reply replaces the
        // list.
        switch (eventCenter.getEventCode()) {
            case EventCenter.CENTER_SERVICE_PUBLISH:
                PAGE_SIZE = 1;
                getDatas();
                break;
        }
    }

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_publish_store);
    }

    @Override
    public void initView() {
        setToolbarTitle("素材管理");
        getToolbar().setOnMenuItemClickListener(this);
        // Kept in a field because the scroll listener reads the visible positions from it.
        layoutManager = new LinearLayoutManager(this);
        lv.setLayoutManager(layoutManager);
        initAdapter();

        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);

        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int firstVisibleItem, lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //可见的第一个item
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                //可见的最后一个item
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();

                // A negative play position is taken as no video playing, so nothing is released.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    //对应的播放列表TAG
                    if (GSYVideoManager.instance().getPlayTag().equals("WeiboAdapter") && (position < firstVisibleItem || position > lastVisibleItem)) {
                        // In landscape the video keeps playing even when its row is off screen.
                        if (!mFull) {
                            GSYVideoManager.releaseAllVideos();
                            // Rebinds every row so the released player's row redraws without it.
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                }

            }
        });

        // Whole-row clicks do nothing; only the child views handled in onItemChildClick react.
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(final BaseQuickAdapter baseQuickAdapter, View view, final int position) {
                super.onItemChildClick(baseQuickAdapter, view, position);
                final UinRadio entity = mAdapter.getItem(position);
                String classify = entity.getClassify();
                // Built on every child click but used only by the tv_title web branch; it is a
                // relative path with no base URL added here. For example, id 42, classify 文章 and
                // user name u1 give shares/sharePublishMarket.shtml?id=42&classify=文章&userName=u1.
                final String url = "shares/sharePublishMarket.shtml?id=" + Sys.isCheckNull(entity.getId()) + "&classify=" + Sys.isCheckNull(entity.getClassify()) + "&userName=" + LoginInformation.getInstance().getUser().getUserName();
                switch (view.getId()) {
                    case R.id.deleteBtn:
                        // The first button (取消) does nothing; the second (确定) posts the delete
                        // request.
                        StyledDialog.buildIosAlert("注意", "确定删除素材吗？", new MyDialogListener() {
                            @Override
                            public void onFirst() {
                            }

                            @Override
                            public void onSecond() {
                                PostRequest postRequest = OkGo.post(MyURL.kBaseURL + "publish/deleteRadioFlag.do");
                                postRequest.params("id", entity.getId());
                                // On success the row is removed from the adapter locally, without
                                // reloading the list.
                                postRequest.execute(new DialogCallback<LzyResponse<String>>(getContext()) {
                                    @Override
                                    public void onSuccess(Response<LzyResponse<String>> response) {
                                        MyUtil.showToast("删除成功");
                                        baseQuickAdapter.remove(position);
                                    }
                                });
                            }
                        }).setBackground(R.drawable.material_card).setBtnText("取消", "确定").setBtnColor(com.necer.ncalendar.R.color.contentGray, com.necer.ncalendar.R.color.holo_blue_light, com.necer.ncalendar.R.color.contentGray).show();
                        break;
                    case R.id.editBtn:
                        // Each known classify opens its own editor activity with type, classify
                        // and title. Only 文章 and 视频 also pass the id, and only 投票 passes the whole
                        // entity.
                        if ("文档".equals(classify)) {
                            Intent intent0 = new Intent(PublishStoreActivity.this, CreateDocPublishActivity.class);
                            intent0.putExtra("type", entity.getType());
                            intent0.putExtra("classify", classify);
                            intent0.putExtra("title", "发布文档");
                            startActivity(intent0);
                        } else if ("文章".equals(classify)) {
                            Intent intent2 = new Intent(PublishStoreActivity.this, CreateCommandMarketPublishActivity.class);
                            intent2.putExtra("type", entity.getType());
                            intent2.putExtra("classify", classify);
                            intent2.putExtra("id", entity.getId());
                            intent2.putExtra("title", "发布文章");
                            startActivity(intent2);
                        } else if ("图片".equals(classify)) {
                            Intent intent3 = new Intent(PublishStoreActivity.this, CreatePicPublishActivity.class);
                            intent3.putExtra("type", entity.getType());
                            intent3.putExtra("title", "发布图片");
                            intent3.putExtra("classify", classify);
                            startActivity(intent3);
                        } else if ("音乐".equals(classify)) {
                            Intent intent4 = new Intent(PublishStoreActivity.this, CreateMusicPublishActivity.class);
                            intent4.putExtra("type", entity.getType());
                            intent4.putExtra("title", "发布音乐");
                            intent4.putExtra("classify", classify);
                            startActivity(intent4);
                        } else if ("视频".equals(classify)) {
                            Intent intent5 = new Intent(PublishStoreActivity.this, CreateVideoPublishActivity.class);
                            intent5.putExtra("type", entity.getType());
                            intent5.putExtra("id", entity.getId());
                            intent5.putExtra("classify", classify);
                            intent5.putExtra("title", "发布视频");
                            startActivity(intent5);
                        } else if ("问卷".equals(classify)) {
                            Intent questionIntent = new Intent(PublishStoreActivity.this, CreateQuestionPublishActivity.class);
                            questionIntent.putExtra("type", entity.getType());
                            questionIntent.putExtra("title", "发布问卷");
                            questionIntent.putExtra("classify", classify);
                            startActivity(questionIntent);
                        } else if ("投票".equals(classify)) {
                            Intent voteIntent = new Intent(PublishStoreActivity.this, CreateVotePublishActivity.class);
                            voteIntent.putExtra("type", entity.getType());
                            voteIntent.putExtra("classify", classify);//投票vote
                            voteIntent.putExtra("entity", entity);
                            voteIntent.putExtra("title", "发布投票");
                            startActivity(voteIntent);
                        } else {
                            // Any other classify is not edited here: type and classify go back to
                            // the caller with result code 1001 and the activity closes.
                            Intent typeIntent = new Intent();
                            typeIntent.putExtra("type", entity.getType());
                            typeIntent.putExtra("classify", classify);
                            setResult(1001, typeIntent);
                            finish();
                        }
                        break;
                    case R.id.layRe:
                        // Returns the whole entry to the caller with result code 1001 and closes.
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("entity", entity);
                        setResult(1001, resultIntent);
                        finish();
                        break;
                    case R.id.tv_title:
                        // When opened with isSelected true, the title acts as a picker and returns
                        // the entry. Otherwise vote entries open their detail by the vote model id
                        // and the rest open the web page.
                        if (getIntent().getBooleanExtra("isSelected", false)) {
                            Intent intent = new Intent();
                            intent.putExtra("entity", entity);
                            setResult(1001, intent);
                            finish();
                        } else {
                            if ("投票".equals(entity.getClassify())) {
                                //投票详情
                                Intent i = new Intent(getContext(), QuanToupiaoDetailActivity.class);
                                i.putExtra("id", entity.getVoteModel().getId());
                                startActivity(i);
                            } else {
                                goToH5WebActivity(entity, url);
                            }
                        }
                        break;

                }
            }

            // Opens H5WebActivity with the url and a ShareEntity built from the entry. Music and
            // video entries share the user's nickname with fixed text. Other entries share their
            // content with HTML stripped, cut to 30 characters.
            private void goToH5WebActivity(final UinRadio entity, String url) {
                Intent i = new Intent(getContext(), H5WebActivity.class);
                i.putExtra("url", url);
                ShareEntity shareEntity = new ShareEntity();
                shareEntity.setTitle(entity.getTitle());
                shareEntity.setIcon(entity.getIcon());
                shareEntity.setId(entity.getId());
                StringBuilder contentBuilder = new StringBuilder();
                if ("音乐".equals(entity.getClassify())) {
                    contentBuilder.append("@" + LoginInformation.getInstance().getUser().getNickName());
                    contentBuilder.append("发现一首好听的歌，你尽管点开，不好听算我的");
                    // The "视频" test below is chained to this one, so music entries get only the
                    // fixed text.
                } else if ("视频".equals(entity.getClassify())) {
                    contentBuilder.append("@" + LoginInformation.getInstance().getUser().getNickName());
                    contentBuilder.append("发现一部视频，你尽管点开，不好听算我的");
                } else {
                    // For example, content whose stripped text has 45 characters shares its first
                    // 30. Text of 20 characters is shared whole, with a newline added before
                    // stripping. Content that fails Sys.isNotNull adds nothing.
                    if (HtmlRegexpUtil.filterHtml(entity.getContent()).length() > 30) {
                        contentBuilder.append(HtmlRegexpUtil.filterHtml(entity.getContent()).substring(0, 30));
                    } else {
                        if (Sys.isNotNull(entity.getContent())) {
                            contentBuilder.append(HtmlRegexpUtil.filterHtml(entity.getContent() + "\n"));
                        }
                    }
                }
                shareEntity.setContent(contentBuilder.toString());
                // Role is 1 when the signed-in user name equals the entry's currentUserName, else
                // 0; the type is always 10.
                boolean isMine = LoginInformation.getInstance().getUser().getUserName().equals(entity.getCurrentUserName());
                shareEntity.setRole(isMine ? 1 : 0);
                shareEntity.setType(10);
                shareEntity.setUrl(url);
                i.putExtra("shareEntity", shareEntity);
                startActivity(i);
            }


        });
    }

    private void initAdapter() {
        mAdapter = new PublishStoreAdapter(mlist, getContext());
        lv.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, lv);
        // Inflated against the RecyclerView's parent for layout parameters but not attached; the
        // adapter shows it when the list is empty.
        View empty = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        mAdapter.setEmptyView(empty);

    }

    @Override
    public void initPresenter() {
        // Starts the first load; PAGE_SIZE is still 1, so the reply fills the list.
        getDatas();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        //注意，全部销毁
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the shared player; onResume does not resume it.
        GSYVideoManager.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();

    }


    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 before the delayed fetch makes the reply replace the list instead of
        // appending to it.
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputed on every configuration change, so it is true only while in landscape.
        mFull = false;
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mFull = true;
        }
    }

    /**
     * Posts the user id, company, user name and page number. Requests are tagged with this
     * activity. The cache key joins the endpoint with the company value and does not include the
     * page.
     */
    private void getDatas() {
        PostRequest postRequest1 = OkGo.post(MyURL.kBaseURL + "publish/radioListMarket.do");
        postRequest1.params("userId", LoginInformation.getInstance().getUser().getId());
        postRequest1.params("companyId", Setting.getMyAppSpWithCompany());
        postRequest1.params("currentUserName", LoginInformation.getInstance().getUser().getUserName());
        postRequest1.params("page", PAGE_SIZE);
        postRequest1.tag(this).cacheKey("publish/radioListMarket.do" + Setting.getMyAppSpWithCompany()).cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST);
        postRequest1.execute(new JsonCallback<LzyResponse<UinRadio>>() {
            @Override
            public void onSuccess(Response<LzyResponse<UinRadio>> response) {
                // The page's rows are read from the response body's list field.
                List<UinRadio> data = response.body().list;
                try {
                    // Page 1 replaces the data, stops the refresh spinner and turns load-more back
                    // on. Later pages end the load-more state and append.
                    if (PAGE_SIZE == 1) {
                        mAdapter.setNewData(data);
                        swipeLayout.setRefreshing(false);
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        mAdapter.loadMoreComplete();
                        mAdapter.addData(data);
                    }
                    mCurrentCounter = data.size();
                    // The page number advances only for network responses. A cache hit therefore
                    // leaves it at 1, so the network reply reloads page 1.
                    if (!response.isFromCache()) {
                        PAGE_SIZE++;
                        isInitCache = true;
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onCacheSuccess(Response<LzyResponse<UinRadio>> response) {
                // Only a cache delivery before the first network response is shown. It comes
                // from the cache, so it does not advance the page.
                if (!isInitCache) {
                    // Reuses onSuccess; PAGE_SIZE is still 1 at this point, so the cached rows
                    // replace the list.
                    onSuccess(response);
                    isInitCache = true;
                }
            }

            @Override
            public void onError(Response<LzyResponse<UinRadio>> response) {
                // Stops the spinner in every case; the load-more footer is marked failed only when
                // paging beyond page 1.
                super.onError(response);
                swipeLayout.setRefreshing(false);
                if (PAGE_SIZE > 1) {
                    mAdapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while the check runs and re-enabled right after it, before
        // any delayed fetch returns.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {

                try {
                    // For example, a last page of 7 items ends paging, while a page of 10 starts a
                    // fetch of the next page after the delay.
                    if (mCurrentCounter < 10) {
                        //数量不够，不再加载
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

    @OnClick(R.id.newPublishBtn)
    public void onViewClicked() {
        Intent i = new Intent(this, PublishTypeActivity.class);
        startActivity(i);
    }

    @Override
    public boolean isBindEventBusHere() {
        // Registers this activity on the event bus so onEventComming receives publish events.
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reuses save_menu and retitles its first item (素材市场); onMenuItemClick opens
        // PublishMarketActivity for action_save.
        getMenuInflater().inflate(R.menu.save_menu, menu);
        menu.getItem(0).setTitle("素材市场");
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save:
                startActivity(new Intent(getContext(), PublishMarketActivity.class));
                return true;
        }
        return false;
    }
}
