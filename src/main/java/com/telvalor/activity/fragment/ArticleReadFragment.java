/*
 * Shows one tab of a paged feed of published items (articles, music, video, votes, surveys, files
 * and more) and lets the user open, like, comment on, buy and share each one. The tab title passed
 * through newInstance picks the list layout, the request parameters and some click behaviour.
 * getDatas fetches a page, sending the page number in PAGE_SIZE, and fills the adapter. Refresh, a
 * broadcast and the first presenter setup reset that page to 1, while load-more reuses the page
 * already advanced by the last network reply. Row child clicks route to detail screens, to the
 * like presenter, or to shareMethod, whose board sets the type and parentId fields that the share
 * listener posts when a share starts.
 */
package com.telvalor.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.dallavex.bean.EventCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dalmetix.bean.CommentConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.talrora.hzyanglili1.mysurvey.activity.edit.SurveyPrelookActivity;
import com.telvalor.activity.company.CompanyInfoActivity;
import com.telvalor.activity.contact.AppoinmentDetailActivity;
import com.telvalor.activity.contact.UserInfoActivity;
import com.telvalor.activity.control.CreateCircleActivity;
import com.telvalor.activity.goal.ShareUActivity;
import com.telvalor.activity.main.ui.activity.WeiboBuyActivity;
import com.telvalor.activity.main.ui.activity.WeiboCommentListNewActivity;
import com.telvalor.activity.publish.X5WebViewActivity;
import com.telvalor.activity.umeeting.MeetingBarCodeActivity;
import com.telvalor.activity.umeeting.MeetingDetailedActivity;
import com.telvalor.activity.view.ICircleView;
import com.telvalor.activity.view.channeltagview.bean.ChannelItem;
import com.telvalor.adapter.ArticleReadAdapter;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.ShareEntity;
import com.telvalor.bean.UinCircleMessage;
import com.telvalor.bean.UinCommandStarDetail;
import com.telvalor.bean.UinCommandStarDetailNew;
import com.telvalor.bean.UinFriendCircle;
import com.telvalor.bean.UserModel;
import com.telvalor.mediaplayer.MpListUtils;
import com.telvalor.music.activity.QuickControlsFragment;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.presenter.impl.CirclePresenterImpl;
import com.telvalor.presenter.interfaces.ICirclePresenter;
import com.telvalor.timutil.FileUtil;
import com.telvalor.util.HtmlRegexpUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMVideo;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MediaFile;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.quanzi.QuanToupiaoDetailActivity;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 文章阅读
 */
public class ArticleReadFragment extends com.telvalor.activity.main.base.BaseFragment implements ICircleView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * ButterKnife bindings: lv shows the feed, swipeLayout drives pull-to-refresh, and
     * bottomContainer hosts the music controls on the 音乐 tab.
     */
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.video_full_container)
    FrameLayout videoFullContainer;
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.bottom_container)
    FrameLayout bottomContainer;

    /**
     * Argument key for the tab title; the other arguments use the literal keys "companyId", "type"
     * and "uId".
     */
    private static String ARG_TITLE = "ARG_TITLE";
    private static String ARG_ID = "ARG_ID";
    private List<UinCommandStarDetailNew> mlist;
    private ICirclePresenter goalCompletePresenter;
    private String mTitle;
    private String companyId;
    /**
     * Delay in milliseconds before each fetch started by initPresenter, onRefresh and load-more.
     */
    private long delayMillis = 500;
    ArticleReadAdapter mAdapter;
    /**
     * Value sent under objectType or menuType; getDatas sets it from the tab title on every fetch.
     */
    private String objectTypeValue;
    private QuickControlsFragment fragment;
    /**
     * Number of items in the most recent successful response; onLoadMoreRequested stops paging
     * when it is below 10.
     */
    private int mCurrentCounter;
    /**
     * True while the device is in landscape, updated in onConfigurationChanged.
     */
    boolean mFull;


    /**
     * Page number sent as the "page" parameter and built into the request tag and cache key. It
     * starts at 1 and is reset to 1 on refresh or on a visibility change. Only a network success
     * for the current page advances it; a cached reply does not.
     */
    int PAGE_SIZE = 1;

    private boolean isInitCache = false;//是否已经初始化了缓存
    private boolean show = false;

    /**
     * Builds the fragment with its arguments: the tab title, a company id, a service account id
     * that getDatas reads back as "uId", and an adapter type that initAdapter passes to
     * ArticleReadAdapter.
     */
    public static ArticleReadFragment newInstance(String title, String companyId, String uId, int type) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TITLE, title);
        bundle.putString("companyId", companyId);
        bundle.putInt("type", type);
        bundle.putString("uId", uId);
        ArticleReadFragment fragment = new ArticleReadFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Each visibility change resets paging to page 1 and rereads the title and company id from the
     * arguments. Only becoming visible starts a fetch, so returning to this tab reloads page 1 at
     * once, without the delay used elsewhere.
     */
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        PAGE_SIZE = 1;
        mTitle = getArguments().getString(ARG_TITLE);
        companyId = getArguments().getString("companyId");
        if (isVisibleToUser) {
            getDatas();
        }
    }

    @Override
    public void myToShare(String content) {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_weibo;
    }

    /**
     * Sets up the list for the tab title and wires refresh and child-click handling. The title
     * must be non-null here, since it is compared with equals.
     */
    @Override
    public void initView() {
        mTitle = getArguments().getString(ARG_TITLE);
        argId = getArguments().getString("companyId");
        bottomContainer.setVisibility(View.GONE);
        // 视频 uses a two-column staggered grid; the second argument 1 is the vertical orientation
        // constant.
        if (mTitle.equals("视频")) {
            final StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, 1);
            lv.setLayoutManager(layoutManager);
        } else if (mTitle.equals("音乐")) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            lv.setLayoutManager(layoutManager);
            // Only the 音乐 tab shows the bottom container with the quick music controls.
            bottomContainer.setVisibility(View.VISIBLE);
            try {
                // The controls fragment is added into bottom_container only once and is just shown
                // again on later calls. commitAllowingStateLoss lets the commit go through even
                // after the activity state was saved.
                final FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                if (fragment == null) {
                    fragment = QuickControlsFragment.newInstance();
                    ft.add(R.id.bottom_container, fragment).commitAllowingStateLoss();
                } else {
                    ft.show(fragment).commitAllowingStateLoss();
                }
            } catch (Exception e) {

            }
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            lv.setLayoutManager(layoutManager);
        }

        // Pull-to-refresh calls onRefresh, which reloads page 1 after the delay.
        swipeLayout.setOnRefreshListener(this);

        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);

        lv.addOnScrollListener(
                new RecyclerView.OnScrollListener() {
                    int firstVisibleItem;
                    int lastVisibleItem;

                    @Override
                    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                        super.onScrollStateChanged(recyclerView, newState);
                    }

                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);

                    }
                }
        );
        // Child-view clicks in a row are dispatched by view id below; plain row clicks do nothing.
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                UinCommandStarDetailNew item = mAdapter.getItem(position);
                //分享链接 1.文章 H5 2.音乐 3.视频
                String urldefault = "shares/sharePublish.shtml?id=" + Sys.isCheckNull(item.getObjectId()) + "&classify=" + Sys.isCheckNull(item.getObjectType())
                        + "&userName=" + LoginInformation.getInstance().getUser().getUserName();
                switch (view.getId()) {
                    // Title click: votes and surveys open their own screens by id, and every other
                    // type opens the item's web page.
                    case R.id.tv_title://问卷投票跳转
                        if ("投票".equals(item.getObjectType())) {
                            Intent toupiao = new Intent(getContext(), QuanToupiaoDetailActivity.class);
                            toupiao.putExtra("id", item.getVoteModel().getId());
                            startActivity(toupiao);
                        } else if ("问卷".equals(item.getObjectType())) {
                            Intent wenjuan = new Intent(getContext(), SurveyPrelookActivity.class);
                            wenjuan.putExtra("survey_id", item.getSurveyModel().getId());
                            wenjuan.putExtra("action_type", 2);
                            wenjuan.putExtra("title", item.getSurveyModel().getTitle());
                            startActivity(wenjuan);
                        } else {
                            goToH5WebActivity(item, urldefault);
                        }
                        break;
                    case R.id.pinlunNumTv://评论数量
                        // Opens the comment list for the item; only the 网盘 tab also passes the
                        // item's parentId.
                        Intent commentNum = new Intent(getContext(), WeiboCommentListNewActivity.class);
                        commentNum.putExtra("id", item.getId());
                        commentNum.putExtra("objectType", item.getObjectType());
                        if (mTitle.equals("网盘")) {
                            commentNum.putExtra("parentId", item.getParentId());
                        }
                        startActivity(commentNum);
                        break;
                    case R.id.soucangNumTv://分享
                        // Share: copies the item's title, icon, ids and object type into a
                        // ShareEntity, adds a share text and URL, then opens the share board
                        // through shareMethod.
                        ShareEntity shareEntity = new ShareEntity();
                        shareEntity.setTitle(item.getTitle());
                        shareEntity.setIcon(item.getIcon());
                        shareEntity.setId(item.getId());
                        shareEntity.setObjectId(item.getObjectId());
                        shareEntity.setObjectType(item.getObjectType());
                        StringBuilder builder = new StringBuilder();
                        if ("音乐".equals(item.getObjectType())) {
                            builder.append("@" + LoginInformation.getInstance().getUser().getNickName());
                            builder.append("发现一首好听的歌，你尽管点开，不好听算我的");
                        } else if ("视频".equals(item.getObjectType())) {
                            // Video items also carry their video value as the barcode content that
                            // the barcode share screen receives.
                            shareEntity.setBarcode(item.getVideo());
                            builder.append("@" + LoginInformation.getInstance().getUser().getNickName());
                            builder.append("发现一部视频，你尽管点开，不好听算我的");
                        } else {
                            // Videos and music get only the prefix text. The excerpt is the
                            // HTML-stripped content cut to 30
                            // characters, e.g. 45 characters of text become the first 30. Shorter
                            // content is kept whole and ends with a newline.
                            if (HtmlRegexpUtil.filterHtml(item.getContent()).length() > 30) {
                                builder.append(HtmlRegexpUtil.filterHtml(item.getContent()).substring(0, 30));
                            } else {
                                if (Sys.isNotNull(item.getContent()))
                                    builder.append(HtmlRegexpUtil.filterHtml(item.getContent() + "\n"));
                            }
                        }
                        shareEntity.setContent(builder.toString());
                        // Role is 1 when the logged-in user published the item and 0 otherwise.
                        shareEntity.setRole(LoginInformation.getInstance().getUser().getUserName().equals(item.getUserName()) ? 1 : 0);
                        shareEntity.setType(10);
                        shareEntity.setUrl(MyURL.kBaseURL + urldefault);
                        //活动分享链接
                        if (Sys.isNotNull(item.getHtml())) {
                            shareEntity.setUrl(item.getHtml());
                        } else {
                            shareEntity.setUrl(urldefault);
                        }
                        shareMethod(shareEntity);
                        break;
                    // Like toggle: a row already marked "1" asks the presenter to cancel the like.
                    // Otherwise a 点赞 record for the item and the current user is saved. The row
                    // position goes along with this fragment as the view to update.
                    case R.id.dianzanNT:
                        if (item.getIsFavour().equals("1")) {//取消点赞
                            goalCompletePresenter.cancerFavour(position, item.getId(), ArticleReadFragment.this);
                        } else {//点赞
                            UinCommandStarDetail entity = new UinCommandStarDetail();
                            entity.setObjectId(item.getId());
                            entity.setObjectType(item.getObjectType());
                            entity.setUserName(LoginInformation.getInstance().getUser().getUserName());
                            entity.setType("点赞");
                            goalCompletePresenter.saveStarDetailSon(entity, position, ArticleReadFragment.this);
                        }
                        break;
                    // Buy: U会 items open the meeting detail and 预约 items the appointment detail
                    // with from=2. All other types pass the whole item to the purchase screen.
                    case R.id.buyLayout://购买
                        if ("U会".equals(item.getObjectType())) {
                            Intent to = new Intent(getActivity(), MeetingDetailedActivity.class);
                            to.putExtra("meetid", Sys.isCheckNull(item.getObjectId()));
                            startActivity(to);
                        } else if ("预约".equals(item.getObjectType())) {
                            Intent intent = new Intent(getActivity(), AppoinmentDetailActivity.class);
                            intent.putExtra("id", item.getObjectId());
                            intent.putExtra("from", 2);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getContext(), WeiboBuyActivity.class);
                            intent.putExtra("entity", item);
                            startActivity(intent);
                        }
                        break;
                    case R.id.txtName:
                        goUserInfo(item);
                        break;
                    case R.id.avatar:
                        goUserInfo(item);
                        break;
                    // The video field holds comma-separated file entries and only the first is
                    // used. A file with the same name already in the public Downloads folder is
                    // opened directly; otherwise the entry is downloaded and opened. An empty
                    // first entry, or any exception such as a null video field, shows the 文件不存在
                    // toast.
                    case R.id.fileStv:
                        try {
                            String[] filePath = item.getVideo().split(",");
                            String str = filePath[0];
                            if (Sys.isNotNull(str)) {
                                String filename = MediaFile.getFileName(str);
                                File file = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + filename);
                                if (file.exists()) {
                                    FileUtil.openFile(file, getContext());
                                } else {
                                    MyUtil.downloadFileAndOpen(str, getContext());
                                }
                            } else {
                                MyUtil.showToast("文件不存在");
                            }
                        } catch (Exception e) {
                            MyUtil.showToast("文件不存在");
                        }
                        break;
                    // Detail click: the same routing as the buy button for U会 and 预约, but other
                    // types open the item's web page instead of the purchase screen.
                    case R.id.layRe://点击查看详情
                        if ("U会".equals(item.getObjectType())) {
                            Intent to = new Intent(getActivity(), MeetingDetailedActivity.class);
                            to.putExtra("meetid", Sys.isCheckNull(item.getObjectId()));
                            startActivity(to);
                        } else if ("预约".equals(item.getObjectType())) {
                            Intent intent = new Intent(getActivity(), AppoinmentDetailActivity.class);
                            intent.putExtra("id", item.getObjectId());
                            intent.putExtra("from", 2);
                            startActivity(intent);
                        } else {
                            goToH5WebActivity(item, urldefault);
                        }
                        break;
                    // Same routing as the detail area above.
                    case R.id.layTo:
                        if ("U会".equals(item.getObjectType())) {
                            Intent to = new Intent(getActivity(), MeetingDetailedActivity.class);
                            to.putExtra("meetid", Sys.isCheckNull(item.getObjectId()));
                            startActivity(to);
                        } else if ("预约".equals(item.getObjectType())) {
                            Intent intent = new Intent(getActivity(), AppoinmentDetailActivity.class);
                            intent.putExtra("id", item.getObjectId());
                            intent.putExtra("from", 2);
                            startActivity(intent);
                        } else {
                            goToH5WebActivity(item, urldefault);
                        }
                        break;
                }
            }

            // Opens the in-app web view for the item and passes a ShareEntity so the page can be
            // shared from there. Unlike the share button, the music and video texts carry no
            // @nickname prefix. Both the page URL and the share URL are the item's html link when
            // it is non-empty, otherwise the relative urldefault.
            private void goToH5WebActivity(UinCommandStarDetailNew item, String urldefault) {
                Intent intent = new Intent(getContext(), X5WebViewActivity.class);
                ShareEntity shareEntity = new ShareEntity();
                shareEntity.setTitle(item.getTitle());
                shareEntity.setIcon(item.getIcon());
                shareEntity.setId(item.getId());
                shareEntity.setObjectId(item.getObjectId());
                shareEntity.setObjectType(item.getObjectType());
                StringBuilder builder = new StringBuilder();
                if ("音乐".equals(item.getObjectType())) {
                    builder.append("发现一首好听的歌，你尽管点开，不好听算我的");
                } else if ("视频".equals(item.getObjectType())) {
                    builder.append("发现一部视频，你尽管点开，不好听算我的");
                } else {
                    if (HtmlRegexpUtil.filterHtml(item.getContent()).length() > 30) {
                        builder.append(HtmlRegexpUtil.filterHtml(item.getContent()).substring(0, 30));
                    } else {
                        if (Sys.isNotNull(item.getContent()))
                            builder.append(HtmlRegexpUtil.filterHtml(item.getContent() + "\n"));
                    }
                }
                shareEntity.setContent(builder.toString());
                shareEntity.setRole(LoginInformation.getInstance().getUser().getUserName().equals(item.getUserName()) ? 1 : 0);
                shareEntity.setType(10);

                shareEntity.setUrl(urldefault);
                if (Sys.isNotNull(item.getHtml())) {
                    intent.putExtra("url", item.getHtml());
                    shareEntity.setUrl(item.getHtml());
                } else {
                    intent.putExtra("url", urldefault);
                    shareEntity.setUrl(urldefault);
                }

                intent.putExtra("shareEntity", shareEntity);
                startActivity(intent);
            }
        });
        // Registers for this broadcast action so that handleReceiver refreshes the list when it
        // arrives.
        registerReceiver("com.telvalor.save_stardetail");
    }

    /**
     * Opens the publisher's profile. With isPublic "0", an empty company name opens a personal
     * profile, otherwise the company page with the service account id as accountId. With any other
     * non-null isPublic, uNo decides instead and the item's accountId is sent. A null isPublic
     * opens nothing, and every branch identifies the user by mobile number.
     */
    private void goUserInfo(UinCommandStarDetailNew item) {
        if (item.getIsPublic() !=null && "0".equals(item.getIsPublic())) {
            if (Sys.isNull(item.getCompanyName())) {
                Intent intent = new Intent(getContext(), UserInfoActivity.class);
                intent.putExtra("id", item.getUser().getMobile());
                baseStartActivity(intent);
            } else {
                Intent intent = new Intent(getContext(), CompanyInfoActivity.class);
                intent.putExtra("id", item.getUser().getMobile());
                intent.putExtra("uNo", item.getuNo());
                intent.putExtra("from", 1);
                intent.putExtra("accountId", item.getServiceAccountId() + "");
                intent.putExtra("companyId", item.getCompanyId());
                baseStartActivity(intent);
            }
        } else if (item.getIsPublic() !=null && !"0".equals(item.getIsPublic())) {
            if (Sys.isNull(item.getuNo())) {
                Intent intent = new Intent(getContext(), UserInfoActivity.class);
                intent.putExtra("id", item.getUser().getMobile());
                baseStartActivity(intent);
            } else {
                Intent intent = new Intent(getContext(), CompanyInfoActivity.class);
                intent.putExtra("id", item.getUser().getMobile());
                intent.putExtra("uNo", item.getuNo());
                intent.putExtra("from", 1);
                intent.putExtra("accountId", item.getAccountId());
                intent.putExtra("companyId", item.getCompanyId());
                baseStartActivity(intent);
            }
        }
    }

    /**
     * The save_stardetail broadcast, registered in initView, triggers a full refresh from page 1.
     */
    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if (intent.getAction().equals("com.telvalor.save_stardetail")) {
            onRefresh();
        }
    }

    private String argId;

    /**
     * The adapter type comes from the "type" argument, and the adapter watches lv to trigger
     * load-more. The empty view is inflated against lv's parent for its layout params without
     * being attached to it.
     */
    private void initAdapter() {
        mAdapter = new ArticleReadAdapter(mlist, getContext(), false, getArguments().getInt("type"));
        lv.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, lv);
        View empty = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, ((ViewGroup) lv.getParent()), false);
        mAdapter.setEmptyView(empty);
    }

    /**
     * The presenter and adapter are created before the first fetch is scheduled, because the fetch
     * callbacks write into mAdapter. The first page is then requested after delayMillis.
     */
    @Override
    public void initPresenter() {
        goalCompletePresenter = new CirclePresenterImpl();
        initAdapter();
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    @Override
    public void update2loadData(int loadType, List<UinFriendCircle> datas) {

    }

    /**
     * Presenter callback after a like was saved: marks the row at that position as liked, adds one
     * to its count, then redraws the list.
     */
    @Override
    public void update2AddFavorite2(int circlePosition, UinCommandStarDetail letterDetail) {
        UinCommandStarDetailNew item = mAdapter.getData().get(circlePosition);
        item.setIsFavour("1");
        item.setFavourCount(item.getFavourCount() + 1);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Presenter callback after a like was cancelled: marks the row unliked and lowers its count by
     * one, for example from 5 to 4.
     */
    @Override
    public void update2DeleteFavort(int circlePosition, String favortId) {
        UinCommandStarDetailNew item = mAdapter.getData().get(circlePosition);
        item.setIsFavour("0");
        item.setFavourCount(item.getFavourCount() - 1);
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void refreshCircleList(List<UinFriendCircle> datas) {

    }

    @Override
    public void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig) {

    }

    /**
     * Returns true when this back press closed a full-screen video window.
     */
    public boolean onBackPressed() {
        return GSYVideoManager.backFromWindowFull(getActivity());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mFull = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Releases all video players and unregisters from EventBus, matching the register in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the current video while the fragment is not in the foreground.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Resets to page 1 and refetches after delayMillis; the page-1 success stops the refresh
     * spinner.
     */
    @Override
    public void onRefresh() {
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    /**
     * Builds and sends the list request for the current page. On the 网盘 tab the type is 评论,
     * otherwise object. The title is sent as objectType, except on 推荐, which sends menuType=发布
     * instead.
     */
    private void getDatas() {
        String objectType = mTitle.equals("网盘") ? "评论" : "object";
        String objectTypetag = "objectType";
        objectTypeValue = mTitle;
        if (mTitle.equals("推荐")) {
            objectTypeValue = "发布";
            objectTypetag = "menuType";
        }
        // Selected channels are stored as a JSON list of ChannelItem, and their titles are joined
        // with commas; for example, three items titled A, B and C give "A,B,C". Missing or empty
        // JSON makes Gson return null, which leaves the channel parameter empty.
        String json = MyApplication.getInstance().getSP().getString("explore_title_selected_2_new99", "");
        List<ChannelItem> list = new Gson().fromJson(json, new TypeToken<List<ChannelItem>>() {
        }.getType());
        StringBuilder builder = new StringBuilder();
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                if (i + 1 == list.size()) {
                    builder.append(list.get(i).title);
                } else {
                    builder.append(list.get(i).title);
                    builder.append(",");
                }
            }
        }
        // Cancels any request still running for the same tab and page before sending a new one, so
        // a double trigger does not fetch the same page twice.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), "commandList" + mTitle + PAGE_SIZE);
        // Every request carries the logged-in user's name twice, the company from Setting, the
        // channel string and the "uId" argument as serviceAccountId.
        PostRequest<LzyResponse<UinCommandStarDetailNew>> postRequest = OkGo.<LzyResponse<UinCommandStarDetailNew>>post(MyURL.kBaseURL + "commandStar/getPublishListNew.do")
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .params("type", objectType)
                .params(objectTypetag, objectTypeValue)
                .params("companyId", Setting.getMyAppSpWithCompany())
                .params("currentUserName", LoginInformation.getInstance().getUser().getUserName())
                .params("objectId", "")
                .params("channel", builder.toString())
                .params("serviceAccountId", getArguments().getString("uId"))
                .params("page", PAGE_SIZE);
        // The tag and the cache key share the form "commandList" + title + page, for example
        // "commandList音乐2". FIRST_CACHE_THEN_REQUEST delivers a stored response to onCacheSuccess
        // first, then the network response to onSuccess.
        postRequest.tag("commandList" + mTitle + PAGE_SIZE)
                .cacheKey("commandList" + mTitle + PAGE_SIZE)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST);
        // Only the 组织发布 tab adds companyId again, this time from argId (the "companyId"
        // argument). This is added after the shared parameters.
        if ("组织发布".equals(mTitle)) {
            postRequest.params("companyId", argId);
        }
        // The page this request was sent for. The callbacks compare it with PAGE_SIZE, which may
        // have changed in the meantime.
        final int page = PAGE_SIZE;
        postRequest.execute(new JsonCallback<LzyResponse<UinCommandStarDetailNew>>() {

            @Override
            public void onSuccess(Response<LzyResponse<UinCommandStarDetailNew>> response) {
                List<UinCommandStarDetailNew> result = response.body().list;
                // A reply for a page that is no longer current is dropped. For example, if page 2
                // is in flight and a refresh resets PAGE_SIZE to 1, the page-2 reply arrives with
                // 2 != 1 and is ignored.
                if (page != PAGE_SIZE) {
                    return;
                }
                try {
                    // Page 1 replaces the list, stops the refresh spinner and turns load-more back
                    // on. Later pages end the load-more state and append.
                    if (PAGE_SIZE == 1) {
                        mAdapter.setNewData(result);
                        swipeLayout.setRefreshing(false);
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        mAdapter.loadMoreComplete();
                        mAdapter.addData(result);
                    }
                    mCurrentCounter = result.size();
                    // Cached replies never advance the page, so the network reply for page 1 that
                    // follows the cache still replaces the list and then moves PAGE_SIZE to 2.
                    if (!response.isFromCache()) {
                        PAGE_SIZE++;
                    }
                } catch (Exception ignored) {

                }
            }

            @Override
            public void onCacheSuccess(Response<LzyResponse<UinCommandStarDetailNew>> response) {
                // Cache is shown only for the first page; cached later pages are ignored and the
                // list waits for the network.
                if (PAGE_SIZE == 1) {
                    onSuccess(response);
                    isInitCache = true;
                }
            }

            @Override
            public void onError(Response<LzyResponse<UinCommandStarDetailNew>> response) {
                super.onError(response);
                // A failed request stops the refresh spinner and fails a load-more, and PAGE_SIZE
                // is left unchanged.
                swipeLayout.setRefreshing(false);
                // For example, a failed page-3 request marks load-more as failed only while
                // PAGE_SIZE is still 3. A failed page-1 request just stops the spinner.
                if (page > 1 && page == PAGE_SIZE) {
                    mAdapter.loadMoreFail();
                }
            }
        });
    }

    int firstVisibleItem;
    int lastVisibleItem;

    /**
     * The adapter calls this when the list nears its end. Pull-to-refresh stays off until the
     * posted check has run, and is then enabled again. A last batch under 10 items, for example 7,
     * ends paging. Otherwise the next page is fetched after delayMillis, using the page number
     * already advanced by the last network success.
     */
    @Override
    public void onLoadMoreRequested() {
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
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

    /**
     * A hidden tab locks rotation with NOSENSOR; a shown tab lets the sensor rotate the screen
     * again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        getActivity().setRequestedOrientation(hidden ?
                ActivityInfo.SCREEN_ORIENTATION_NOSENSOR : ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    @Override
    public void update2AddFavorite(int circlePosition, UserModel praiseUserId) {

    }

    /**
     * Same as the other like callback, but skipped when the presenter returns a null result.
     */
    @Override
    public void update2AddFavorite2(int circlePosition, UinCommandStarDetailNew uinCommandStarDetailNew) {
        if (uinCommandStarDetailNew != null) {
            UinCommandStarDetailNew item = mAdapter.getData().get(circlePosition);
            item.setIsFavour("1");
            item.setFavourCount(item.getFavourCount() + 1);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void update2AddComment2(int circlePosition, UinCommandStarDetail commandDetail) {

    }

    @Override
    public void update2AddComment(int circlePosition, UinCircleMessage addItem) {

    }

    @Override
    public void update2DeleteComment(int circlePosition, String commentId) {

    }

    @Override
    public void update2DeleteCircle(String circleId) {

    }

    /**
     * Stops and pauses every music player tracked by MpListUtils when the view goes away.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MpListUtils.getInstance().stopAllMp();
        MpListUtils.getInstance().pauseAllMp();
    }

    /**
     * Share state that shareMethod sets and umShareListener.onStart reads, so each share records
     * the entity last passed to shareMethod.
     */
    private String type = "";
    private String parentId = "";

    private UMShareListener umShareListener = new UMShareListener() {

        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // Each share start posts a transmit record with the shared item id as parentId, the
            // type string and the current user. The reply is ignored and the share goes ahead
            // regardless.
            OkGo.<LzyResponse<UinCommandStarDetail>>post(MyURL.kBaseURL + "commandStar/addTransmit.do")
                    .params("parentId", parentId)
                    .params("type", type)
                    .params("userName", LoginInformation.getInstance().getUser().getUserName())
                    .execute(new JsonCallback<LzyResponse<UinCommandStarDetail>>() {
                        @Override
                        public void onSuccess(Response<LzyResponse<UinCommandStarDetail>> response) {

                        }
                    });
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(getActivity(), platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(getActivity(), platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    /**
     * Opens the share board for the entity; a null entity does nothing.
     */
    public void shareMethod(final ShareEntity shareEntity) {
        final ShareEntity entity = shareEntity;
        if (entity != null) {
            // The type string is stripped of square brackets, for example "[发布]" becomes "发布".
            type = entity.getTypeStr().replace("[", "").replace("]", "");
            parentId = entity.getId();
            // Marks the link as shared outside the app: "shares/sharePublish.shtml?id=5" becomes
            // "shares/sharePublish.shtml?id=5&isApp=0". The base URL is then stripped and prefixed
            // once, so a link that already starts with it does not get it twice, and any isApp=1
            // becomes isApp=0.
            if (!entity.getUrl().contains("&isApp=")) {
                entity.setUrl(entity.getUrl() + "&isApp=0");
            }
            final String url = MyURL.kBaseURL + entity.getUrl().replace(MyURL.kBaseURL, "").replace("isApp=1", "isApp=0");
            // Seven buttons: in-app share, barcode and repost, plus keyword buttons for QQ, Qzone,
            // WeChat and WeChat Moments.
            new ShareAction(getActivity()).
                    addButton("shareuMeeting", "shareuMeeting", "share_logo", "share_logo")
                    .addButton("shareBarcode", "shareBarcode", "share_barcode", "share_barcode")
                    .addButton("shareReord", "shareReord", "share_record", "share_record")
                    .addButton("umeng_socialize_text_qq_key", "qq", "umeng_socialize_qq", "umeng_socialize_qq")
                    .addButton("umeng_socialize_text_qq_zone_key", "qzone", "umeng_socialize_qzone", "umeng_socialize_qzone")
                    .addButton("umeng_socialize_text_weixin_key", "wechat", "umeng_socialize_wechat", "umeng_socialize_wechat")
                    .addButton("umeng_socialize_text_weixin_circle_key", "wxcircle", "umeng_socialize_wxcircle", "umeng_socialize_wxcircle")
                    .setCallback(umShareListener).setShareboardclickCallback(new ShareBoardlistener() {
                @Override
                public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA media) {
                    // A null media means one of the buttons added above, which are told apart by
                    // keyword. A non-null media shares straight to that platform.
                    if (media == null) {
                        if (snsPlatform.mKeyword.equals("shareuMeeting")) {
                            // In-app share hands the whole entity to ShareUActivity.
                            Intent intent = new Intent(getActivity(), ShareUActivity.class);
                            intent.putExtra(ShareUActivity.forShare, entity);
                            startActivity(intent);
                        } else if (snsPlatform.mKeyword.equals("shareBarcode")) {
                            // The barcode screen gets the barcode, the final share URL, the icon,
                            // the title and the entity.
                            Intent intent = new Intent(getActivity(), MeetingBarCodeActivity.class);
                            intent.putExtra("barcode", entity.getBarcode()).putExtra("url", url).putExtra("logo", entity.getIcon());
                            intent.putExtra("title", entity.getTitle());
                            intent.putExtra("shareEntity", entity);
                            startActivity(intent);
                        } else if (snsPlatform.mKeyword.equals("shareReord")) {
                            // 分享链接 1.文章 H5 2.音乐 3.视频
                            UinCommandStarDetail detail = new UinCommandStarDetail();
                            detail.setObjectId(entity.getObjectId());
                            String typeStr = entity.getTypeStr().replace("[", "").replace("]", "");
                            if (typeStr.equals("发布")) {
                                detail.setObjectType(entity.getObjectType());
                            } else {
                                detail.setObjectType(typeStr);
                            }
                            detail.setContent(HtmlRegexpUtil.filterHtml(entity.getContent()).replace("\r", "").replaceAll("\\s", "").replace("\t", "").replace("\n", ""));
                            detail.setTitle(entity.getTitle());
                            detail.setIcon(entity.getIcon());
                            UserModel fromUser = new UserModel();
                            fromUser.setNickName(entity.getTitle());
                            fromUser.setIcon(entity.getIcon());
                            detail.setFromUser(fromUser);
                            detail.setId(entity.getId());
                            Intent intent = new Intent(getActivity(), CreateCircleActivity.class);
                            intent.putExtra("id", entity.getId());
                            intent.putExtra("circleType", entity.getTypeStr().replace("[", "").replace("]", ""));
                            intent.putExtra("zhuanEntity", detail);
                            intent.putExtra("type", "10");
                            startActivity(intent);
                        } else if (snsPlatform.mKeyword.equals("qq") || snsPlatform.mKeyword.equals("qzone")
                                || snsPlatform.mKeyword.equals("wechat") || snsPlatform.mKeyword.equals("wxcircle")) {
                            // Video items go out as a UMVideo with the raw content as its
                            // description. Other items go out as a UMWeb page whose description
                            // has HTML and whitespace removed. With no icon, the bundled
                            // share_logo bitmap is the thumbnail; otherwise the icon is loaded
                            // from its URL.
                            if ("视频".equals(entity.getObjectType())) {
                                UMImage image;
                                if (Sys.isNull(entity.getIcon())) {
                                    image = new UMImage(getActivity(), BitmapFactory
                                            .decodeResource(
                                                    getActivity()
                                                            .getResources(),
                                                    R.drawable.share_logo));
                                } else {
                                    image = new UMImage(getActivity(), entity.getIcon());//网络图片
                                }
                                UMVideo video = new UMVideo(url);
                                video.setTitle(entity.getTitle());//视频的标题
                                video.setThumb(image);//视频的缩略图
                                video.setDescription(entity.getContent());//视频的描述

                                ShareAction s = new ShareAction(getActivity());
                                // Maps the button keyword to its platform.
                                if (snsPlatform.mKeyword.equals("qq")) {
                                    s.setPlatform(SHARE_MEDIA.QQ);
                                } else if (snsPlatform.mKeyword.equals("qzone")) {
                                    s.setPlatform(SHARE_MEDIA.QZONE);
                                } else if (snsPlatform.mKeyword.equals("wechat")) {
                                    s.setPlatform(SHARE_MEDIA.WEIXIN);
                                } else if (snsPlatform.mKeyword.equals("wxcircle")) {
                                    s.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                                }
                                s.setCallback(umShareListener);
                                s.withMedia(video);
                                s.withText(entity.getTitle());
                                s.share();
                            } else {
                                //设置图片
                                UMImage image;
                                if (Sys.isNull(entity.getIcon())) {
                                    image = new UMImage(getActivity(), BitmapFactory
                                            .decodeResource(
                                                    getResources(),
                                                    R.drawable.share_logo));
                                } else {
                                    image = new UMImage(getActivity(), entity.getIcon());//网络图片
                                }
                                //设置网页
                                UMWeb web = new UMWeb(url);
                                web.setTitle(entity.getTitle());//标题
                                web.setThumb(image);  //缩略图
                                web.setDescription(HtmlRegexpUtil.filterHtml(entity.getContent()).replace("\r", "").replaceAll("\\s", "")
                                        .replace("\t", "").replace("\n", ""));//描述

                                //友盟功能的使用
                                ShareAction s = new ShareAction(getActivity());
                                if (snsPlatform.mKeyword.equals("qq")) {
                                    s.setPlatform(SHARE_MEDIA.QQ);
                                } else if (snsPlatform.mKeyword.equals("qzone")) {
                                    s.setPlatform(SHARE_MEDIA.QZONE);
                                } else if (snsPlatform.mKeyword.equals("wechat")) {
                                    s.setPlatform(SHARE_MEDIA.WEIXIN);
                                } else if (snsPlatform.mKeyword.equals("wxcircle")) {
                                    s.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                                }
                                s.setCallback(umShareListener);
                                s.withMedia(web);
                                s.withText(entity.getTitle());
                                s.share();
                            }
                        }
                    } else {

                        // Same video and web split as above, sent to the platform the board
                        // returned.
                        if ("视频".equals(entity.getObjectType())) {
                            UMImage image;
                            if (Sys.isNull(entity.getIcon())) {
                                image = new UMImage(getActivity(), BitmapFactory
                                        .decodeResource(
                                                getActivity()
                                                        .getResources(),
                                                R.drawable.share_logo));
                            } else {
                                image = new UMImage(getActivity(), entity.getIcon());//网络图片
                            }
                            UMVideo video = new UMVideo(url);
                            video.setTitle(entity.getTitle());//视频的标题
                            video.setThumb(image);//视频的缩略图
                            video.setDescription(entity.getContent());//视频的描述

                            ShareAction s = new ShareAction(getActivity());
                            s.setPlatform(media);
                            s.setCallback(umShareListener);
                            s.withMedia(video);
                            s.withText(entity.getTitle());
                            s.share();
                        } else {
                            //设置图片
                            UMImage image;
                            if (Sys.isNull(entity.getIcon())) {
                                image = new UMImage(getActivity(), BitmapFactory
                                        .decodeResource(
                                                getResources(),
                                                R.drawable.share_logo));
                            } else {
                                image = new UMImage(getActivity(), entity.getIcon());//网络图片
                            }
                            //设置网页
                            UMWeb web = new UMWeb(url);
                            web.setTitle(entity.getTitle());//标题
                            web.setThumb(image);  //缩略图
                            web.setDescription(HtmlRegexpUtil.filterHtml(entity.getContent()).replace("\r", "").replaceAll("\\s", "")
                                    .replace("\t", "").replace("\n", ""));//描述
                            //友盟功能的使用
                            ShareAction s = new ShareAction(getActivity());
                            s.setPlatform(media);
                            s.setCallback(umShareListener);
                            s.withMedia(web);
                            s.withText(entity.getTitle());
                            s.share();
                        }
                    }
                }
            }).open();
        }

    }


    /**
     * Registers for EventBus events; onDestroy undoes the registration.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * A RELEASE_MUSIC event redraws the list on the 音乐 and 推荐 tabs; other events and other tabs
     * are ignored.
     */
    @Subscribe
    public void onEventMainThread(EventCenter eventCenter) {
        if (eventCenter != null) {
            if (eventCenter.getEventCode() == EventCenter.RELEASE_MUSIC) {
                if (mTitle.equals("音乐") || mTitle.equals("推荐")) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
