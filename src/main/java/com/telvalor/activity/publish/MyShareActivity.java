/*
 * Shows a paged list of posts from commandStar/getPublishListNew.do and lets the user open, like,
 * comment on, download from or share each one. initPresenter reads the title and id extras, builds
 * the adapter and schedules the first getDatas. onRefresh, the save_stardetail broadcast and
 * load-more all reload through getDatas, which uses the PAGE_SIZE field as the page number to
 * request. Taps on a row's child views are routed by view id to detail screens, to the web view
 * with a built ShareEntity, or to shareMethod. shareMethod opens a share board and stores the post
 * id and type in the type and parentId fields, which umShareListener sends to addTransmit.do when
 * a share starts. The presenter's favour callbacks patch the row at the given position in place.
 */
package com.telvalor.activity.publish;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.telvalor.activity.umeeting.MeetingBarCodeActivity;
import com.telvalor.activity.umeeting.MeetingDetailedActivity;
import com.telvalor.activity.view.ICircleView;
import com.telvalor.activity.view.channeltagview.bean.ChannelItem;
import com.telvalor.adapter.ReleaseAdapter;
import com.telvalor.base.BaseEventBusActivity;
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

/**
 * Acts as its own ICircleView for the circle presenter, its own pull-to-refresh listener and its
 * own load-more listener, so presenter callbacks and page loads all write straight into mAdapter.
 */
public class MyShareActivity extends BaseEventBusActivity implements ICircleView,SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.bottom_container)
    FrameLayout bottomContainer;
    /**
     * The list of posts; initAdapter attaches mAdapter to it and binds load-more to it.
     */
    @BindView(R.id.lv)
    RecyclerView lv;
    /**
     * Pull-to-refresh wrapper; its spinner is stopped when page 1 arrives or any request fails,
     * and it is disabled while a load-more check runs.
     */
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.video_full_container)
    FrameLayout videoFullContainer;

    /**
     * Delay in milliseconds before each getDatas call made from initPresenter, onRefresh and
     * onLoadMoreRequested.
     */
    private long delayMillis = 500;
    /**
     * Page number sent with the next request, starting at 1. getDatas also puts it in the request
     * tag and cache key. Only a non-cached success increments it, and initPresenter and onRefresh
     * reset it to 1.
     */
    int PAGE_SIZE = 1;
    /**
     * Set to true once a cached first page has been passed to onSuccess.
     */
    private boolean isInitCache = false;

    /**
     * Sends like and unlike requests; the outcome comes back through update2AddFavorite2 and
     * update2DeleteFavort with the same row position.
     */
    private ICirclePresenter goalCompletePresenter;
    private boolean show = false;
    /**
     * True while the screen is in landscape, updated on every configuration change.
     */
    boolean mFull;
    int firstVisibleItem;
    int lastVisibleItem;
    /**
     * Read from the ARG_ID extra; getDatas sends it as companyId when the title is "组织发布".
     */
    private String argId;
    private String companyId;// 组织ID
    ReleaseAdapter mAdapter;
    /**
     * Number of items in the most recent page; onLoadMoreRequested treats fewer than 10 as the end
     * of the list.
     */
    private int mCurrentCounter;
    /**
     * Read from the ARG_TITLE extra. It picks the query type and parameter in getDatas, is part of
     * the request tag and cache key, and decides whether a comment-list intent carries parentId.
     */
    private String mTitle;
    private List<UinCommandStarDetailNew> mlist;
    /**
     * Value sent under the objectType or menuType parameter: the title itself, or "发布" when the
     * title is "推荐".
     */
    private String queryValue;
    private QuickControlsFragment fragment;



    /**
     * Keys of the intent extras that initPresenter reads into mTitle and argId.
     */
    private static String ARG_TITLE = "ARG_TITLE";
    private static String ARG_ID = "ARG_ID";

    @Override
    public void initContentView() {

        // Inflates activity_my_share through the base class.
        baseSetContentView(R.layout.activity_my_share);
    }

    /**
     * Sets up the list, the refresh colours and the child-tap routing, then registers for the
     * broadcast that triggers a reload.
     */
    @Override
    public void initView() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(layoutManager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        // Only forwards to the default behaviour. Its own lastVisibleItem and firstVisibleItem
        // hide the activity fields of the same names inside this listener.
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
            }
        });
        // Taps on child views of a row arrive in onItemChildClick and are dispatched on the tapped
        // view's id; a tap on the row itself reaches onSimpleItemClick, which does nothing.
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, int position) {

                super.onItemChildClick(adapter, view, position);


                // Every branch below works on this row's post, read from the adapter's current
                // data at the tapped position.
                final UinCommandStarDetailNew item = mAdapter.getItem(position);
                // Relative share path built for every tap from the null-checked object id and type
                // plus the current user name. It is the fallback link when the post has no html
                // URL. Example: objectId 42, type 投票, user u1 gives
                // shares/sharePublish.shtml?id=42&classify=投票&userName=u1.
                final String shareUrl = "shares/sharePublish.shtml?id=" + Sys.isCheckNull(item.getObjectId()) + "&classify=" + Sys.isCheckNull(item.getObjectType()) + "&userName=" + LoginInformation.getInstance().getUser().getUserName();

                switch (view.getId()) {


                    // Tapping the avatar or the name (txtName) both open the poster's profile
                    // through goUserInfo.
                    case R.id.avatar:

                        goUserInfo(item);

                        break;
                    // "U会" posts open meeting details by object id, "预约" posts open appointment
                    // details, and any other type opens the buy screen with the whole post as the
                    // "entity" extra.
                    case R.id.buyLayout:

                        if("U会".equals(item.getObjectType())){
                            Intent intent = new Intent(MyShareActivity.this, MeetingDetailedActivity.class);
                            intent.putExtra("meetid", Sys.isCheckNull(item.getObjectId()));

                            startActivity(intent);


                        }else if("预约".equals(item.getObjectType())){
                            Intent intent = new Intent(MyShareActivity.this, AppoinmentDetailActivity.class);
                            intent.putExtra("id", item.getObjectId());
                            intent.putExtra("from", 2);

                            startActivity(intent);
                        }
                        else {
                            Intent intent = new Intent(getContext(), WeiboBuyActivity.class);
                            intent.putExtra("entity", item);
                            startActivity(intent);
                        }

                        break;
                    // An isFavour of "1" means the current user already liked the post, so the tap
                    // unlikes it; otherwise it sends a new 点赞 record. equals is called on the
                    // returned value, so isFavour must be non-null here.
                    case R.id.dianzanNT:
                        if (item.getIsFavour().equals("1")) {
                            goalCompletePresenter.cancerFavour(position, item.getId(), MyShareActivity.this);
                        } else {
                            // The like record refers to the post by its own id, not by its object
                            // id, and carries the current user name.
                            UinCommandStarDetail uinCommandStarDetail12 = new UinCommandStarDetail();
                            uinCommandStarDetail12.setObjectId(item.getId());
                            uinCommandStarDetail12.setObjectType(item.getObjectType());
                            uinCommandStarDetail12.setUserName(LoginInformation.getInstance().getUser().getUserName());
                            uinCommandStarDetail12.setType("点赞");
                            goalCompletePresenter.saveStarDetailSon(uinCommandStarDetail12, position, MyShareActivity.this);
                        }

                        break;

                    // "U会" and "预约" open the same detail screens as buyLayout. Any other type
                    // opens the web view with a ShareEntity, so the page can be shared from there.
                    case R.id.layTo:
                        if("U会".equals(item.getObjectType())){
                            Intent intent = new Intent(MyShareActivity.this, MeetingDetailedActivity.class);
                            intent.putExtra("meetid", Sys.isCheckNull(item.getObjectId()));

                            startActivity(intent);


                        }else if("预约".equals(item.getObjectType())){
                            Intent intent = new Intent(MyShareActivity.this, AppoinmentDetailActivity.class);
                            intent.putExtra("id", item.getObjectId());
                            intent.putExtra("from", 2);

                            startActivity(intent);
                        }else {

                            Intent intent0 = new Intent(getContext(), X5WebViewActivity.class);

                            ShareEntity shareEntity = new ShareEntity();
                            shareEntity.setTitle(item.getTitle());
                            shareEntity.setIcon(item.getIcon());
                            shareEntity.setId(item.getId());
                            shareEntity.setObjectId(item.getObjectId());
                            shareEntity.setObjectType(item.getObjectType());
                            StringBuilder stringBuilder = new StringBuilder();
                            // 音乐 and 视频 posts get a fixed description; all others use their
                            // content as described below.
                            if ("音乐".equals(item.getObjectType())) {
                                stringBuilder.append("发现一首好听的歌，你尽管点开，不好听算我的");
                            } else if ("视频".equals(item.getObjectType())) {
                                stringBuilder.append("发现一部视频，你尽管点开，不好听算我的");
                            } else {
                                // The description keeps at most 30 characters of the content after
                                // HTML is removed. Shorter content is used whole with a line break
                                // added.
                                if (HtmlRegexpUtil.filterHtml(item.getContent()).length() > 30) {
                                    stringBuilder.append(HtmlRegexpUtil.filterHtml(item.getContent()).substring(0, 30));
                                } else if (Sys.isNotNull(item.getContent())) {
                                    stringBuilder.append(HtmlRegexpUtil.filterHtml(item.getContent() + "\n"));
                                }

                            }

                            shareEntity.setContent(stringBuilder.toString());
                            // Role is 1 when the current user wrote the post and 0 otherwise.
                            boolean isAdmin = LoginInformation.getInstance().getUser().getUserName().equals(item.getUserName());
                            shareEntity.setRole(isAdmin ? 1 : 0);
                            shareEntity.setType(10);
                            shareEntity.setUrl( shareUrl);

                            // The post's html link wins when present; otherwise the relative share
                            // path is used. The intent url and the entity url always get the same
                            // value.
                            if (Sys.isNotNull(item.getHtml())) {
                                intent0.putExtra("url", item.getHtml());
                                shareEntity.setUrl(item.getHtml());
                            } else {
                                intent0.putExtra("url", shareUrl);
                                shareEntity.setUrl(shareUrl);
                            }
                            intent0.putExtra("shareEntity", shareEntity);
                            startActivity(intent0);

                        }

                        break;
                    // Behaves exactly like layTo: the same detail screens for "U会" and "预约", and
                    // the same web view with a ShareEntity for other types.
                    case R.id.layRe:
                        if("U会".equals(item.getObjectType())){
                            Intent intent = new Intent(MyShareActivity.this, MeetingDetailedActivity.class);
                            intent.putExtra("meetid", Sys.isCheckNull(item.getObjectId()));

                            startActivity(intent);


                        }else if("预约".equals(item.getObjectType())){
                            Intent intent = new Intent(MyShareActivity.this, AppoinmentDetailActivity.class);
                            intent.putExtra("id", item.getObjectId());
                            intent.putExtra("from", 2);

                            startActivity(intent);
                        }else {

                            Intent intent0 = new Intent(getContext(), X5WebViewActivity.class);

                            ShareEntity shareEntity = new ShareEntity();
                            shareEntity.setTitle(item.getTitle());
                            shareEntity.setIcon(item.getIcon());
                            shareEntity.setId(item.getId());
                            shareEntity.setObjectId(item.getObjectId());
                            shareEntity.setObjectType(item.getObjectType());
                            StringBuilder stringBuilder = new StringBuilder();
                            if ("音乐".equals(item.getObjectType())) {
                                stringBuilder.append("发现一首好听的歌，你尽管点开，不好听算我的");
                            } else if ("视频".equals(item.getObjectType())) {
                                stringBuilder.append("发现一部视频，你尽管点开，不好听算我的");
                            } else {
                                // Same rule as in layTo: plain-text content longer than 30
                                // characters is cut to its first 30, shorter non-empty content is
                                // kept whole with a line break.
                                if (HtmlRegexpUtil.filterHtml(item.getContent()).length() > 30) {
                                    stringBuilder.append(HtmlRegexpUtil.filterHtml(item.getContent()).substring(0, 30));
                                } else if (Sys.isNotNull(item.getContent())) {
                                    stringBuilder.append(HtmlRegexpUtil.filterHtml(item.getContent() + "\n"));
                                }
                            }

                            shareEntity.setContent(stringBuilder.toString());
                            boolean isAdmin = LoginInformation.getInstance().getUser().getUserName().equals(item.getUserName());
                            shareEntity.setRole(isAdmin ? 1 : 0);
                            shareEntity.setType(10);
                            shareEntity.setUrl( shareUrl);

                            if (Sys.isNotNull(item.getHtml())) {
                                intent0.putExtra("url", item.getHtml());
                                shareEntity.setUrl(item.getHtml());
                            } else {
                                intent0.putExtra("url", shareUrl);
                                shareEntity.setUrl(shareUrl);
                            }
                            intent0.putExtra("shareEntity", shareEntity);
                            startActivity(intent0);
                        }

                        break;


                    // "投票" opens the vote detail using the vote model's id, "问卷" opens the survey
                    // preview using the survey model's id and title, and other types open the web
                    // view as in layTo. The vote or survey model must be present for those two
                    // types.
                    case R.id.tv_title:
                        if("投票".equals(item.getObjectType())){

                            Intent intent = new Intent(getContext(), QuanToupiaoDetailActivity.class);
                            intent.putExtra("id",item.getVoteModel().getId());

                            startActivity(intent);

                    }

                        else if("问卷".equals(item.getObjectType())){


                            Intent intent = new Intent(getContext(), SurveyPrelookActivity.class);
                            intent.putExtra("survey_id",item.getSurveyModel().getId());
                            intent.putExtra("action_type",2);
                            intent.putExtra("title", item.getSurveyModel().getTitle());

                            startActivity(intent);
                        }
                        else {

                            Intent intent0 = new Intent(getContext(), X5WebViewActivity.class);

                            ShareEntity shareEntity = new ShareEntity();
                            shareEntity.setTitle(item.getTitle());
                            shareEntity.setIcon(item.getIcon());
                            shareEntity.setId(item.getId());
                            shareEntity.setObjectId(item.getObjectId());
                            shareEntity.setObjectType(item.getObjectType());
                            StringBuilder stringBuilder = new StringBuilder();
                            if ("音乐".equals(item.getObjectType())) {
                                stringBuilder.append("发现一首好听的歌，你尽管点开，不好听算我的");
                            } else if ("视频".equals(item.getObjectType())) {
                                stringBuilder.append("发现一部视频，你尽管点开，不好听算我的");
                            } else {
                                // For example, content that is 45 characters long after HTML is
                                // removed contributes only its first 30 characters.
                                if (HtmlRegexpUtil.filterHtml(item.getContent()).length() > 30) {
                                    stringBuilder.append(HtmlRegexpUtil.filterHtml(item.getContent()).substring(0, 30));
                                } else if (Sys.isNotNull(item.getContent())) {
                                    stringBuilder.append(HtmlRegexpUtil.filterHtml(item.getContent() + "\n"));
                                }
                            }

                            shareEntity.setContent(stringBuilder.toString());
                            boolean isAdmin = LoginInformation.getInstance().getUser().getUserName().equals(item.getUserName());
                            shareEntity.setRole(isAdmin ? 1 : 0);
                            shareEntity.setType(10);
                            shareEntity.setUrl(shareUrl);

                            if (Sys.isNotNull(item.getHtml())) {
                                intent0.putExtra("url", item.getHtml());
                                shareEntity.setUrl(item.getHtml());

                            } else {
                                intent0.putExtra("url", shareUrl);
                                shareEntity.setUrl( shareUrl);
                            }
                            intent0.putExtra("shareEntity", shareEntity);
                            startActivity(intent0);

                        }

                        break;
                    case R.id.txtName:

                        goUserInfo(item);

                        break;
                    // Opens the post's attached file: the first comma-separated entry of the video
                    // field is the file URL, looked up by name in the public Downloads folder.
                    case R.id.fileStv:
                        try {

                            // Example: a video field of "a.pdf,b.pdf" gives "a.pdf". Any exception
                            // on the way, such as a null field, ends in the catch below with the
                            // same "文件不存在" toast as an empty URL.
                            String objectUrl = item.getVideo().split(",")[0];

                            if (Sys.isNotNull(objectUrl)) {

                                String fileName = MediaFile.getFileName(objectUrl);

                                File downloadedFile = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + fileName);

                                // A file already saved under that name is opened directly;
                                // otherwise MyUtil downloads it and then opens it.
                                if (downloadedFile.exists()) {
                                    FileUtil.openFile(downloadedFile,MyShareActivity.this.getContext());

                                } else {
                                    MyUtil.downloadFileAndOpen(objectUrl, getContext());
                                }
                            } else {
                                MyUtil.showToast("文件不存在");
                            }
                        } catch (Exception e) {
                            MyUtil.showToast("文件不存在");
                        }


                        break;
                    // The share count does not open a screen; it builds a ShareEntity and opens
                    // the share board through shareMethod.
                    case R.id.soucangNumTv:
                        final ShareEntity shareEntity = new ShareEntity();
                        shareEntity.setTitle(item.getTitle());
                        shareEntity.setIcon(item.getIcon());
                        shareEntity.setId(item.getId());
                        shareEntity.setObjectId(item.getObjectId());

                        shareEntity.setObjectType(item.getObjectType());


                        StringBuilder stringBuilder = new StringBuilder();

                        // For 音乐 and 视频 the description starts with "@" plus the current user's
                        // nickname. For 视频 the video field is also stored as the barcode, which
                        // the board's barcode button passes on.
                        if ("音乐".equals(item.getObjectType())) {
                            stringBuilder.append("@" + LoginInformation.getInstance().getUser().getNickName());
                            stringBuilder.append("发现一首好听的歌，你尽管点开，不好听算我的");
                        } else if ("视频".equals(item.getObjectType())) {
                            shareEntity.setBarcode(item.getVideo());
                            stringBuilder.append("@" + LoginInformation.getInstance().getUser().getNickName());
                            stringBuilder.append("发现一部视频，你尽管点开，不好听算我的");
                        } else {
                            if (HtmlRegexpUtil.filterHtml(item.getContent()).length() > 30) {
                                stringBuilder.append(HtmlRegexpUtil.filterHtml(item.getContent()).substring(0, 30));
                            } else if (Sys.isNotNull(item.getContent())) {
                                stringBuilder.append(HtmlRegexpUtil.filterHtml(item.getContent() + "\n"));
                            }
                        }
                        shareEntity.setContent(stringBuilder.toString());
                        boolean role = LoginInformation.getInstance().getUser().getUserName().equals(item.getUserName());
                        shareEntity.setRole(role ? 1 : 0);
                        shareEntity.setType(10);
                        String shareurl = shareUrl;
                        // Both branches below overwrite this value, so shareMethod gets either the
                        // html link or the relative share path. shareMethod then builds the
                        // absolute link itself.
                        shareEntity.setUrl(MyURL.kBaseURL + shareurl);

                        if (Sys.isNotNull(item.getHtml())) {
                            shareEntity.setUrl(item.getHtml());
                        } else {
                            shareEntity.setUrl(shareurl);
                        }
                        shareMethod(shareEntity);

                        break;
                    // Opens the comment list by post id and type; parentId is added only when this
                    // list's title is "网盘".
                    case R.id.pinlunNumTv:
                        Intent intent = new Intent(MyShareActivity.this.getContext(), WeiboCommentListNewActivity.class);

                        intent.putExtra("id", item.getId());
                        intent.putExtra("objectType", item.getObjectType());
                        if ("网盘".equals(mTitle)) {
                            intent.putExtra("parentId", item.getParentId());
                        }
                        startActivity(intent);

                        break;
                    default:
                        break;

                }

            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // Registers through the base class for the broadcast that handleReceiver turns into a
        // refresh.
        registerReceiver(new String[]{"com.telvalor.save_stardetail"});


    }

    /**
     * mTitle and argId must be read before getDatas runs, because the query and cache key depend
     * on them. initAdapter must come first too, because the load callbacks write into mAdapter.
     */
    @Override
    public void initPresenter() {

        goalCompletePresenter = new CirclePresenterImpl();
        mTitle = getIntent().getStringExtra(ARG_TITLE);
        argId = getIntent().getStringExtra(ARG_ID);
        initAdapter();
        PAGE_SIZE = 1;

        // The first load runs on this thread's looper after delayMillis, using the page number
        // just reset to 1.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();

            }
        }, delayMillis);
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {

        super.handleReceiver(context, intent);
        // The "com.telvalor.save_stardetail" broadcast registered in initView reloads the list from
        // page 1.
        if (intent.getAction().equals("com.telvalor.save_stardetail")) {


            onRefresh();
        }

    }

    /**
     * The adapter starts from mlist. Load-more is bound to lv, so scrolling to the end calls
     * onLoadMoreRequested. The empty view is inflated against lv's parent without being attached
     * to it.
     */
    private void initAdapter() {
        mAdapter = new ReleaseAdapter(mlist,getContext(), false);
        lv.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, lv);

        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);

        mAdapter.setEmptyView(emptyView);
    }
    /**
     * A companyId of "0" means a personal poster: the user profile opens with the poster's mobile
     * as id, whether or not uNo is set. Any other companyId, including a null or empty one, opens
     * the company page with the poster's mobile, uNo, accountId and companyId.
     */
    private void goUserInfo(UinCommandStarDetailNew item) {

        if (Sys.isNotNull(item.getCompanyId()) && "0".equals(item.getCompanyId())) {
            if (Sys.isNull(item.getuNo())) {
                Intent userIntent = new Intent(getContext(), UserInfoActivity.class);
                userIntent.putExtra("id", item.getUser().getMobile());
                baseStartActivity(userIntent);
            } else {
                Intent userIntent = new Intent(getContext(), UserInfoActivity.class);
                userIntent.putExtra("id", item.getUser().getMobile());
                baseStartActivity(userIntent);
            }

        } else {
            Intent companyInfoIntent = new Intent(getContext(), CompanyInfoActivity.class);
            companyInfoIntent.putExtra("id", item.getUser().getMobile());
            companyInfoIntent.putExtra("uNo", item.getuNo());
            companyInfoIntent.putExtra("from", 1);
            companyInfoIntent.putExtra("accountId", item.getAccountId());
            companyInfoIntent.putExtra("companyId", item.getCompanyId());
            baseStartActivity(companyInfoIntent);
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Any full-screen video window is left first. The normal back handling runs only when none is open.
        if (GSYVideoManager.backFromWindowFull(this)) {
            return;
        }
        super.onBackPressedSupport();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape sets mFull to true; any other orientation sets it to false.
        mFull = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;

    }

    /**
     * Releases every video player, unregisters from EventBus, and stops and then pauses all
     * players held by MpListUtils.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
        EventBus.getDefault().unregister(this);
        MpListUtils.getInstance().stopAllMp();
        MpListUtils.getInstance().pauseAllMp();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the current video whenever the activity leaves the foreground.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }



    /**
     * Called by the pull gesture and by the save_stardetail broadcast. Resetting to page 1 makes
     * the next success replace the whole list and stop the spinner.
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
     * Builds and sends the list request for the page in PAGE_SIZE. Example: title "推荐" sends
     * type=object and menuType=发布; title "网盘" sends type=评论 and objectType=网盘.
     */
    private void getDatas() {
        String type = "object";
        if ("网盘".equals(mTitle)) {
            type = "评论";
        }
        String typeParam ="objectType";
        queryValue=mTitle;
        if("推荐".equals(mTitle)){
            typeParam ="menuType";
            queryValue="发布";
        }

        // The selected channels are stored in shared preferences as a JSON list of ChannelItem.
        // Their titles are joined with commas, for example A, B and C give "A,B,C". If the stored
        // value does not give a non-empty list, channel is sent empty.
        String string = MyApplication.getInstance().getSP().getString("explore_title_selected_2_new99", "");

        List<ChannelItem> all = new Gson().fromJson(string,new TypeToken<List<ChannelItem>>(){}.getType());

        StringBuilder sb = new StringBuilder();

        if(all!= null && !all.isEmpty()){

            for (int i = 0; i < all.size(); i++) {

                if(i+1 == all.size()){
                    sb.append(all.get(i).title);
                }else {
                    sb.append(all.get(i).title).append(",");
                }

            }
        }
        // Cancels any in-flight request with the same title and page, so a repeated call for one
        // page leaves only the newest request running. Requests for other pages keep running.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), "commandList" + mTitle + PAGE_SIZE);

        // userName and currentUserName both carry the logged-in user. companyId here comes from
        // Setting.getMyAppSpWithCompany.
        PostRequest<LzyResponse<UinCommandStarDetailNew>> commandStar = OkGo.<LzyResponse<UinCommandStarDetailNew>>post(MyURL.kBaseURL + "commandStar/getPublishListNew.do")
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .params("type", type)
                .params(typeParam,queryValue)
                .params("companyId", Setting.getMyAppSpWithCompany())
                .params("currentUserName",LoginInformation.getInstance().getUser().getUserName())
                .params("objectId","")
                .params("channel",sb.toString())
                .params("page", PAGE_SIZE);
        // Tag and cache key share one string per title and page. With FIRST_CACHE_THEN_REQUEST,
        // OkGo first delivers any cached copy to onCacheSuccess and then makes the network
        // request.
        commandStar.tag("commandList" + mTitle + PAGE_SIZE)
                .cacheKey("commandList" + mTitle + PAGE_SIZE)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST);

        // For "组织发布" a second companyId parameter carrying argId is added after the first.
        if ("组织发布".equals(mTitle)) {
            commandStar.params("companyId", argId);
        }
        // Captures the page this request is for. A response whose page no longer equals PAGE_SIZE
        // is dropped, for example a page-3 reply that arrives after a refresh has reset PAGE_SIZE
        // to 1.
        final int page = PAGE_SIZE;
        commandStar.execute(new JsonCallback<LzyResponse<UinCommandStarDetailNew>>() {


            @Override
            public void onSuccess(final Response<LzyResponse<UinCommandStarDetailNew>> response) {
                List<UinCommandStarDetailNew> data = response.body().list;
                if (page != PAGE_SIZE) {
                    return;
                }
                try {
                    // Page 1 replaces all rows, stops the spinner and re-enables load-more. Later
                    // pages close the load-more footer and append their rows.
                    if (PAGE_SIZE == 1) {

                        mAdapter.setNewData(data);

                        swipeLayout.setRefreshing(false);
                        mAdapter.setEnableLoadMore(true);

                    } else {
                        mAdapter.loadMoreComplete();
                        mAdapter.addData(data);
                    }
                    // Any exception in this block is swallowed, leaving PAGE_SIZE and
                    // mCurrentCounter as they were.
                    mCurrentCounter = data.size();
                    // Only network replies advance the page, so a cached page 1 and then the
                    // network page 1 both render as page 1, the second replacing the first.
                    // Example: PAGE_SIZE 1, the cache arrives and is shown, PAGE_SIZE stays 1; the
                    // network reply then replaces it and PAGE_SIZE becomes 2.
                    if (!response.isFromCache()) {
                        PAGE_SIZE++;
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onCacheSuccess(Response<LzyResponse<UinCommandStarDetailNew>> response) {
                // Cached data is shown only for the first page; cached copies of later pages are
                // ignored, so appends always come from the network.
                if (PAGE_SIZE == 1) {
                    onSuccess(response);
                    isInitCache = true;
                }

            }

            @Override
            public void onError(Response<LzyResponse<UinCommandStarDetailNew>> response) {
                super.onError(response);
                // A failed request stops the spinner and fails a load-more. The page number stays
                // as it was, so the same page is asked for again next time.
                swipeLayout.setRefreshing(false);
                if (page > 1 && page == PAGE_SIZE) {
                    mAdapter.loadMoreFail();
                }
            }
        });


    }

    /**
     * Pull-to-refresh is disabled while this check runs and re-enabled at the end of the posted
     * runnable. That is before any delayed getDatas it schedules has finished.
     */
    @Override
    public void onLoadMoreRequested() {

        swipeLayout.setEnabled(false);

        lv.post(new Runnable() {
            @Override
            public void run() {
                try {

                    // A last page with fewer than 10 rows ends the list. Example: a page of 7 rows
                    // ends load-more, while a page of 10 triggers another getDatas after
                    // delayMillis.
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
     * Locks the orientation against the sensor while hidden and lets the sensor control it again
     * when shown.
     */
    public void onHiddenChanged(boolean hidden) {

        setRequestedOrientation(hidden?ActivityInfo.SCREEN_ORIENTATION_NOSENSOR:ActivityInfo.SCREEN_ORIENTATION_SENSOR);

    }


    @Override
    public void updateEditTextBodyVisible(int visibility, CommentConfig commentConfi) {

    }

    /**
     * Marks the row at circlePosition as liked, raises its count by one and redraws the whole
     * list.
     */
    @Override
    public void update2AddFavorite2(int circlePosition, UinCommandStarDetail addItem) {

        UinCommandStarDetailNew data = mAdapter.getData().get(circlePosition);
        data.setIsFavour("1");
        data.setFavourCount(data.getFavourCount()+1);
        mAdapter.notifyDataSetChanged();
    }


    /**
     * Same update as the other overload, applied only when the presenter returns a non-null item.
     */
    @Override
    public void update2AddFavorite2(int circlePosition, UinCommandStarDetailNew addItem) {
        if (addItem != null) {


            UinCommandStarDetailNew data = mAdapter.getData().get(circlePosition);
            data.setIsFavour("1");
            data.setFavourCount(data.getFavourCount()+1);
            mAdapter.notifyDataSetChanged();
        }

    }
    @Override
    public void update2AddComment(int circlePosition, UinCircleMessage addItem) {

    }

    @Override
    public void update2AddComment2(int circlePosition, UinCommandStarDetail addItem) {

    }

    @Override
    public void update2DeleteComment(int circlePosition, String commentId) {

    }

    /**
     * Marks the row at circlePosition as not liked, lowers its count by one and redraws the whole
     * list.
     */
    @Override
    public void update2DeleteFavort(int circlePosition, String favortId) {

        UinCommandStarDetailNew data = mAdapter.getData().get(circlePosition);
        data.setIsFavour("0");
        data.setFavourCount(data.getFavourCount()-1);
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void myToShare(String text) {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    /**
     * Tells the base class false for its EventBus-binding hook.
     */
    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void refreshCircleList(List<UinFriendCircle> newsList) {

    }


    @Override
    public void update2DeleteCircle(String circleId) {

    }

    @Override
    public void update2loadData(int loadType, List<UinFriendCircle> datas) {

    }

    /**
     * Type of the post being shared, with brackets stripped; set by shareMethod and sent by
     * umShareListener.onStart.
     */
    private String type = "";






    /**
     * Id of the post being shared, set by shareMethod. It always holds the values of the latest
     * shareMethod call.
     */
    private String parentId = "";
    /**
     * When a share starts, reports it to addTransmit.do with the stored parentId and type plus the
     * current user, and ignores the reply. Success and error each show a toast naming the
     * platform; a cancel does nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {


            PostRequest<LzyResponse<UinCommandStarDetail>> lzyResponsePostRequest = OkGo.<LzyResponse<UinCommandStarDetail>>post(MyURL.kBaseURL + "commandStar/addTransmit.do")
                    .params("parentId", parentId)
                    .params("type", type)
                    .params("userName", LoginInformation.getInstance().getUser().getUserName())
            ;
            lzyResponsePostRequest.execute(new JsonCallback<LzyResponse<UinCommandStarDetail>>() {
                @Override
                public void onSuccess(Response<LzyResponse<UinCommandStarDetail>> response) {

                }


            });


        }

        @Override
        public void onResult(SHARE_MEDIA platform) {

            Toast.makeText(MyShareActivity.this, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();


        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(MyShareActivity.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {

        }
    };
    /**
     * Does nothing for a null entity. Otherwise it records the post's id and type for
     * umShareListener, builds the absolute link url1, and opens a board with three custom buttons
     * and four platform buttons.
     */
    @Override
    public void shareMethod(final ShareEntity shareEntity0) {


        // 存储ID 获取类型
        if(shareEntity0 != null){
            // Example: a type string of "[发布]" becomes "发布".
            String tempTitle = shareEntity0.getTypeStr().replace("[", "").replace("]", "");
            type = tempTitle;
            parentId =shareEntity0.getId();


            // Adds isApp=0 only when the URL has no isApp parameter yet. The next line turns an
            // existing isApp=1 into isApp=0.
            if(!shareEntity0.getUrl().contains("&isApp=")){

                shareEntity0.setUrl(shareEntity0.getUrl()+"&isApp=0");
            }
            // Strips kBaseURL wherever it appears and puts it back once at the front, so relative
            // paths and absolute links under that base both come out absolute. Example:
            // shares/sharePublish.shtml?id=42&classify=X&userName=u1 becomes kBaseURL plus that
            // path plus &isApp=0.
            final String url1 = MyURL.kBaseURL+shareEntity0.getUrl().replace(MyURL.kBaseURL, "").replace("isApp=1","isApp=0");



                new ShareAction(MyShareActivity.this)
                        .addButton("shareuMeeting", "shareuMeeting", "share_logo", "share_logo")
                        .addButton("shareBarcode", "shareBarcode", "share_barcode", "share_barcode")
                        .addButton("shareReord", "shareReord", "share_record", "share_record")
                        .addButton("umeng_socialize_text_qq_key", "qq", "umeng_socialize_qq", "umeng_socialize_qq")
                        .addButton("umeng_socialize_text_qq_zone_key", "qzone", "umeng_socialize_qzone", "umeng_socialize_qzone")
                        .addButton("umeng_socialize_text_weixin_key", "wechat", "umeng_socialize_wechat", "umeng_socialize_wechat")
                        .addButton("umeng_socialize_text_weixin_circle_key", "wxcircle", "umeng_socialize_wxcircle", "umeng_socialize_wxcircle")
                        .setCallback(umShareListener).setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {


                        // A null share_media is handled as one of the added buttons and dispatched
                        // on snsPlatform.mKeyword, which matches the second argument given to
                        // addButton.
                        if (share_media == null) {


                            // The shareuMeeting button hands the whole entity to ShareUActivity.
                            if (snsPlatform.mKeyword.equals("shareuMeeting")) {

                                Intent intent = new Intent(MyShareActivity.this, ShareUActivity.class);
                                intent.putExtra(ShareUActivity.forShare, shareEntity0);
                                startActivity(intent);
                            } else if (snsPlatform.mKeyword.equals("shareBarcode")) {
                                Intent intent = new Intent(MyShareActivity.this, MeetingBarCodeActivity.class);
                                intent.putExtra("barcode", shareEntity0.getBarcode()).putExtra("url", url1).putExtra("logo", shareEntity0.getIcon());
                                intent.putExtra("title", shareEntity0.getTitle());
                                intent.putExtra("shareEntity", shareEntity0);


                                startActivity(intent);

                            } else if (snsPlatform.mKeyword.equals("shareReord")) {
                                UinCommandStarDetail entity = new UinCommandStarDetail();
                                entity.setObjectId(shareEntity0.getObjectId());
                                String tempTitle = shareEntity0.getTypeStr().replace("[", "").replace("]", "");
                                if (tempTitle.equals("发布")) {
                                    entity.setObjectType(shareEntity0.getObjectType());
                                } else {
                                    entity.setObjectType(tempTitle);
                                }

                                // HTML is filtered out and then every whitespace character is
                                // removed. Example: after filtering, "a b\nc" becomes "abc".
                                entity.setContent(HtmlRegexpUtil.filterHtml(shareEntity0.getContent()).replace("\r", "") //去掉回车换行
                                        .replaceAll("\\s", "")
                                        .replace("\t", "")
                                        .replace("\n", ""));
                                entity.setTitle(shareEntity0.getTitle());
                                entity.setIcon(shareEntity0.getIcon());
                                UserModel userModel = new UserModel();
                                userModel.setNickName(shareEntity0.getTitle());
                                userModel.setIcon(shareEntity0.getIcon());
                                entity.setFromUser(userModel);
                                entity.setId(shareEntity0.getId());

                                Intent intent = new Intent(MyShareActivity.this, CreateCircleActivity.class);
                                intent.putExtra("id", shareEntity0.getId());
                                intent.putExtra("circleType", shareEntity0.getTypeStr().replace("[", "").replace("]", ""));
                                intent.putExtra("zhuanEntity", entity);
                                intent.putExtra("type", "10");

                                startActivity(intent);

                            } else if (snsPlatform.mKeyword.equals("qq") ||
                                    snsPlatform.mKeyword.equals("qzone") ||
                                    snsPlatform.mKeyword.equals("wechat") ||
                                    snsPlatform.mKeyword.equals("wxcircle")) {

                                // The four platform keywords map to QQ, QZONE, WEIXIN and
                                // WEIXIN_CIRCLE, and the share goes straight to that platform. 视频
                                // posts go out as a video link and all other posts as a web page.
                                if ("视频".equals(shareEntity0.getObjectType())) {

                                    UMImage image;

                                    // With no icon, the bundled share_logo drawable is used as the
                                    // thumbnail; otherwise the icon URL is loaded.
                                    if (Sys.isNull(shareEntity0.getIcon())) {
                                        image = new UMImage(MyShareActivity.this, BitmapFactory.decodeResource(MyShareActivity.this.getResources(), R.drawable.share_logo));
                                    } else {
                                        image = new UMImage(MyShareActivity.this, shareEntity0.getIcon());//网络图片
                                    }

                                    UMVideo video = new UMVideo(url1);
                                    video.setTitle(shareEntity0.getTitle());//视频的标题
                                    video.setThumb(image);//视频的缩略图
                                    // The video description is the content unchanged, while the
                                    // web-page description below has HTML and all whitespace
                                    // removed.
                                    video.setDescription(shareEntity0.getContent());//视频的描述
                                    ShareAction shareAction = new ShareAction(MyShareActivity.this);

                                    if (snsPlatform.mKeyword.equals("qq")) {
                                        shareAction.setPlatform(SHARE_MEDIA.QQ);
                                    } else if (snsPlatform.mKeyword.equals("qzone")) {
                                        shareAction.setPlatform(SHARE_MEDIA.QZONE);
                                    } else if (snsPlatform.mKeyword.equals("wechat")) {
                                        shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
                                    } else if (snsPlatform.mKeyword.equals("wxcircle")) {
                                        shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                                    }
                                    shareAction.setCallback(umShareListener).withMedia(video)
                                            .withText(shareEntity0.getTitle())
                                            .share();
                                } else {
                                    UMImage image;

                                    if (Sys.isNull(shareEntity0.getIcon())) {
                                        image = new UMImage(MyShareActivity.this, BitmapFactory.decodeResource(MyShareActivity.this.getResources(), R.drawable.share_logo));
                                    } else {
                                        image = new UMImage(MyShareActivity.this, shareEntity0.getIcon());//网络图片
                                    }
                                    UMWeb web = new UMWeb(url1);
                                    web.setTitle(shareEntity0.getTitle());//标题
                                    web.setThumb(image);  //缩略图
                                    web.setDescription(
                                            HtmlRegexpUtil.filterHtml(shareEntity0.getContent()).replace("\r", "") //去掉回车换行
                                                    .replaceAll("\\s", "")
                                                    .replace("\t", "")
                                                    .replace("\n", ""));//描述


                                    ShareAction shareAction = new ShareAction(MyShareActivity.this);

                                    if (snsPlatform.mKeyword.equals("qq")) {
                                        shareAction.setPlatform(SHARE_MEDIA.QQ);
                                    } else if (snsPlatform.mKeyword.equals("qzone")) {
                                        shareAction.setPlatform(SHARE_MEDIA.QZONE);
                                    } else if (snsPlatform.mKeyword.equals("wechat")) {
                                        shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
                                    } else if (snsPlatform.mKeyword.equals("wxcircle")) {
                                        shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                                    }
                                    shareAction.setCallback(umShareListener).withMedia(web)
                                            .withText(shareEntity0.getTitle())
                                            .share();


                                }


                            }


                        } else {
                            // A non-null share_media means a built-in platform was chosen on the
                            // board, so the share goes to that platform directly, with the same
                            // split between video and web page.
                            if ("视频".equals(shareEntity0.getObjectType())) {
                                UMImage image;

                                if (Sys.isNull(shareEntity0.getIcon())) {
                                    image = new UMImage(MyShareActivity.this, BitmapFactory.decodeResource(MyShareActivity.this.getResources(), R.drawable.share_logo));
                                } else {
                                    image = new UMImage(MyShareActivity.this, shareEntity0.getIcon());//网络图片
                                }

                                UMVideo video = new UMVideo(url1);
                                video.setTitle(shareEntity0.getTitle());//视频的标题
                                video.setThumb(image);//视频的缩略图
                                video.setDescription(shareEntity0.getContent());//视频的描述
                                ShareAction shareAction = new ShareAction(MyShareActivity.this);
                                shareAction.setPlatform(share_media);
                                shareAction.setCallback(umShareListener).withMedia(video)
                                        .withText(shareEntity0.getTitle())
                                        .share();

                            } else {
                                UMImage image;


                                if (Sys.isNull(shareEntity0.getIcon())) {
                                    image = new UMImage(MyShareActivity.this, BitmapFactory.decodeResource(MyShareActivity.this.getResources(), R.drawable.share_logo));
                                } else {
                                    image = new UMImage(MyShareActivity.this, shareEntity0.getIcon());//网络图片
                                }
                                UMWeb web = new UMWeb(url1);
                                web.setTitle(shareEntity0.getTitle());//标题
                                web.setThumb(image);  //缩略图
                                web.setDescription(
                                        HtmlRegexpUtil.filterHtml(shareEntity0.getContent()).replace("\r", "") //去掉回车换行
                                                .replaceAll("\\s", "")
                                                .replace("\t", "")
                                                .replace("\n", ""));//描述
                                ShareAction shareAction = new ShareAction(MyShareActivity.this);
                                shareAction.setPlatform(share_media);
                                shareAction.setCallback(umShareListener).withMedia(web)
                                        .withText(shareEntity0.getTitle())
                                        .share();

                            }



                        }

                    }
                }).open();







        }



    }

    /**
     * A like that carries a user model changes nothing in this list.
     */
    @Override
    public void update2AddFavorite(int circlePosition, UserModel user) {

    }

}
