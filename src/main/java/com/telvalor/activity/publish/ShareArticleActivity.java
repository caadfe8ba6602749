/*
 * Shows a paged, pull-to-refresh list of shared posts for the user named in the launching intent,
 * and routes taps on each row to detail screens, file opening, comments, likes and a share board.
 * getDatas posts the request with OkGo and feeds the result into the ReleaseAdapter, delivering a
 * cached first page before the network reply. PAGE_SIZE holds the next page number and is shared
 * by refresh, load-more and the response callbacks. Sharing goes through shareMethod, which
 * normalizes the link, stores type and parentId for umShareListener, and opens a Umeng share board
 * with custom buttons and social platforms. The update2 callbacks edit a liked or unliked row in
 * place.
 */
package com.telvalor.activity.publish;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.annotation.Nullable;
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
 * Acts as the ICircleView handed to the circle presenter, as the refresh listener of swipeLayout
 * and as the load-more listener of mAdapter. Refresh always ends in getDatas, and load-more ends
 * in getDatas or in the adapter.
 */
public class ShareArticleActivity extends BaseEventBusActivity implements ICircleView,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.video_full_container)
    FrameLayout videoFullContainer;

    @BindView(R.id.bottom_container)
    FrameLayout bottomContainer;
    /**
     * Delay in milliseconds applied before every fetch started from initPresenter, onRefresh and
     * onLoadMoreRequested.
     */
    private long delayMillis = 500;

    /**
     * Adapter holding the loaded rows; item clicks, load-more and the like callbacks all index
     * into its data by position.
     */
    ReleaseAdapter mAdapter;
    /**
     * Page number of the next request, despite the name. initPresenter and onRefresh reset it to
     * 1, and only a successful non-cached response advances it, so after pages 1 and 2 have
     * arrived from the network it holds 3.
     */
    int PAGE_SIZE = 1;
    int firstVisibleItem;
    int lastVisibleItem;

    private boolean isInitCache = false;
    private String mTitle;
    private String argId;
    private String companyId;
    private boolean show = false;
    /**
     * Bracket-stripped type string and id of the entity last passed to shareMethod.
     * umShareListener sends both when a share starts, so they always describe the most recently
     * opened share board.
     */
    private String type = "";//类型
    private String parentId = "";
    private String filterText;
    private ICirclePresenter goalCompletePresenter;
    private List<UinCommandStarDetailNew> mlist;
    private static String ARG_TITLE = "ARG_TITLE";
    private static String ARG_ID = "ARG_ID";
    /**
     * Number of rows in the most recently delivered page; onLoadMoreRequested stops paging when it
     * is below 10.
     */
    private int mCurrentCounter;
    /**
     * True while the screen is in landscape; set only by onConfigurationChanged.
     */
    boolean mFull;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_share);
    }

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(linearLayoutManager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);
        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        //Item的单击监听
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                UinCommandStarDetailNew uinCommandStarDetailNew = mAdapter.getItem(position);
                // Relative share page path carrying the row's objectId and objectType and the
                // logged-in user's name. Sys.isCheckNull wraps the two row values, while the user
                // name is appended as it is. It is read only by the web-page cases and by the
                // share case.
                String url = "shares/sharePublish.shtml?id=" + Sys.isCheckNull(uinCommandStarDetailNew.getObjectId()) + "&classify=" + Sys.isCheckNull(uinCommandStarDetailNew.getObjectType()) + "&userName=" + LoginInformation.getInstance().getUser().getUserName();
                switch (view.getId()) {
                    case R.id.buyLayout:

                        // The meeting and appointment branches repeat across buyLayout, layRe and
                        // layTo; only the fallback differs, and here it opens the purchase screen
                        // with the whole row passed as the entity extra.
                        if ("U会".equals(uinCommandStarDetailNew.getObjectType())) {
                            Intent intent = new Intent(ShareArticleActivity.this, MeetingDetailedActivity.class);
                            intent.putExtra("meetid", Sys.isCheckNull(uinCommandStarDetailNew.getObjectId()));
                            ShareArticleActivity.this.startActivity(intent);
                        } else if ("预约".equals(uinCommandStarDetailNew.getObjectType())) {
                            Intent intent = new Intent(ShareArticleActivity.this, AppoinmentDetailActivity.class);
                            intent.putExtra("id", uinCommandStarDetailNew.getObjectId());
                            intent.putExtra("from", 2);
                            ShareArticleActivity.this.startActivity(intent);
                        } else {
                            Intent intent = new Intent(ShareArticleActivity.this.getContext(), WeiboBuyActivity.class);
                            intent.putExtra("entity", uinCommandStarDetailNew);
                            ShareArticleActivity.this.startActivity(intent);
                        }
                        break;
                    case R.id.layRe:
                        // Same object-type routing as buyLayout, but rows of other types open
                        // their web page through goToH5WebActivity.
                        if ("U会".equals(uinCommandStarDetailNew.getObjectType())) {
                            Intent intent = new Intent(ShareArticleActivity.this, MeetingDetailedActivity.class);
                            intent.putExtra("meetid", Sys.isCheckNull(uinCommandStarDetailNew.getObjectId()));
                            ShareArticleActivity.this.startActivity(intent);
                        } else if ("预约".equals(uinCommandStarDetailNew.getObjectType())) {
                            Intent intent = new Intent(ShareArticleActivity.this, AppoinmentDetailActivity.class);
                            intent.putExtra("id", uinCommandStarDetailNew.getObjectId());
                            intent.putExtra("from", 2);
                            ShareArticleActivity.this.startActivity(intent);
                        } else {
                            goToH5WebActivity(uinCommandStarDetailNew, url);
                        }
                        break;
                    case R.id.fileStv:
                        //打开文档
                        try {
                            // Only the first entry of the comma-separated video field is used, so
                            // a value of "a.pdf,b.pdf" targets "a.pdf". A null field or any other
                            // exception lands in the catch and shows the same toast as an empty
                            // entry.
                            String url1 = uinCommandStarDetailNew.getVideo().split(",")[0];
                            if (Sys.isNotNull(url1)) {
                                String fileName = MediaFile.getFileName(url1);
                                // Looks for a file of the same name in the public Downloads
                                // directory and opens it directly when present; otherwise the url
                                // is downloaded and then opened.
                                File file = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + fileName);
                                if (file.exists()) {
                                    FileUtil.openFile(file, ShareArticleActivity.this.getContext());
                                } else {
                                    MyUtil.downloadFileAndOpen(url1, ShareArticleActivity.this.getContext());
                                }
                            } else {
                                MyUtil.showToast("文件不存在");
                            }
                        } catch (Exception e) {
                            MyUtil.showToast("文件不存在");
                        }
                        break;
                    case R.id.tv_title:
                        // Vote and survey rows open native screens using ids from their nested
                        // models, so those models must be present for those object types; every
                        // other type falls back to the web page.
                        if ("投票".equals(uinCommandStarDetailNew.getObjectType())) {
                            //跳转投票的详情
                            Intent intent = new Intent(ShareArticleActivity.this.getContext(), QuanToupiaoDetailActivity.class);
                            intent.putExtra("id", uinCommandStarDetailNew.getVoteModel().getId());
                            ShareArticleActivity.this.startActivity(intent);
                        } else if ("问卷".equals(uinCommandStarDetailNew.getObjectType())) {
                            Intent intent = new Intent(ShareArticleActivity.this.getContext(), SurveyPrelookActivity.class);
                            intent.putExtra("survey_id", uinCommandStarDetailNew.getSurveyModel().getId());
                            intent.putExtra("action_type", 2);
                            intent.putExtra("title", uinCommandStarDetailNew.getSurveyModel().getTitle());
                            ShareArticleActivity.this.startActivity(intent);
                        } else {
                            goToH5WebActivity(uinCommandStarDetailNew, url);
                        }
                        break;
                    case R.id.avatar:
                        // Both the avatar and the name open the author's profile through
                        // goUserInfo.
                        goUserInfo(uinCommandStarDetailNew);
                        break;
                    case R.id.txtName:
                        goUserInfo(uinCommandStarDetailNew);
                        break;
                    case R.id.layTo:
                        if ("U会".equals(uinCommandStarDetailNew.getObjectType())) {
                            Intent intent = new Intent(ShareArticleActivity.this, MeetingDetailedActivity.class);
                            intent.putExtra("meetid", Sys.isCheckNull(uinCommandStarDetailNew.getObjectId()));
                            ShareArticleActivity.this.startActivity(intent);
                        } else if ("预约".equals(uinCommandStarDetailNew.getObjectType())) {
                            Intent intent = new Intent(ShareArticleActivity.this, AppoinmentDetailActivity.class);
                            intent.putExtra("id", uinCommandStarDetailNew.getObjectId());
                            intent.putExtra("from", 2);
                            ShareArticleActivity.this.startActivity(intent);
                        } else {
                            goToH5WebActivity(uinCommandStarDetailNew, url);
                        }
                        break;
                    //评论
                    case R.id.pinlunNumTv:
                        // The comments screen receives the row id and object type; parentId is
                        // added only when mTitle equals "网盘".
                        Intent intent = new Intent(ShareArticleActivity.this.getContext(), WeiboCommentListNewActivity.class);
                        intent.putExtra("id", uinCommandStarDetailNew.getId());
                        intent.putExtra("objectType", uinCommandStarDetailNew.getObjectType());
                        if ("网盘".equals(mTitle)) {
                            intent.putExtra("parentId", uinCommandStarDetailNew.getParentId());
                        }
                        ShareArticleActivity.this.startActivity(intent);
                        break;
                    //分享
                    case R.id.soucangNumTv:
                        // Builds the entity handed to shareMethod from the row's title, icon, ids
                        // and object type.
                        ShareEntity shareEntity = new ShareEntity();
                        shareEntity.setTitle(uinCommandStarDetailNew.getTitle());
                        shareEntity.setIcon(uinCommandStarDetailNew.getIcon());
                        shareEntity.setId(uinCommandStarDetailNew.getId());
                        shareEntity.setObjectId(uinCommandStarDetailNew.getObjectId());
                        shareEntity.setObjectType(uinCommandStarDetailNew.getObjectType());
                        StringBuilder contentText = new StringBuilder();
                        // Music rows get a line with the current user's nickname. Because the next
                        // check tests only for video, music rows also receive the content excerpt
                        // from its else branch.
                        if ("音乐".equals(uinCommandStarDetailNew.getObjectType())) {
                            contentText.append("@" + LoginInformation.getInstance().getUser().getNickName());
                            contentText.append("发现一首好听的歌，你尽管点开，不好听算我的");
                        }
                        if ("视频".equals(uinCommandStarDetailNew.getObjectType())) {
                            shareEntity.setBarcode(uinCommandStarDetailNew.getVideo());
                            contentText.append("@" + LoginInformation.getInstance().getUser().getNickName());
                            contentText.append("发现一部视频，你尽管点开，不好听算我的");
                        } else {
                            // Content is HTML-filtered and cut to its first 30 characters, so 45
                            // filtered characters become 30. Shorter non-empty content is appended
                            // whole, with the newline added before filtering. Empty content adds
                            // nothing.
                            if (HtmlRegexpUtil.filterHtml(uinCommandStarDetailNew.getContent()).length() > 30) {
                                contentText.append(HtmlRegexpUtil.filterHtml(uinCommandStarDetailNew.getContent()).substring(0, 30));
                            } else if (Sys.isNotNull(uinCommandStarDetailNew.getContent())) {
                                contentText.append(HtmlRegexpUtil.filterHtml(uinCommandStarDetailNew.getContent() + "\n"));
                            }
                        }
                        shareEntity.setContent(contentText.toString());
                        // Role is 1 when the logged-in user posted the row and 0 otherwise; type
                        // is always 10 on this path.
                        shareEntity.setRole(LoginInformation.getInstance().getUser().getUserName().equals(uinCommandStarDetailNew.getUserName()) ? 1 : 0);
                        shareEntity.setType(10);
                        shareEntity.setUrl(MyURL.kBaseURL + url);
                        // The final share url is the row's html link when that is non-empty,
                        // otherwise the relative path; shareMethod later adds the base url and the
                        // isApp flag.
                        if (Sys.isNotNull(uinCommandStarDetailNew.getHtml())) {
                            shareEntity.setUrl(uinCommandStarDetailNew.getHtml());
                        } else {
                            shareEntity.setUrl(url);
                        }
                        shareMethod(shareEntity);
                        break;
                    case R.id.dianzanNT://点赞
                        // A row whose isFavour is "1" is unliked; any other value, including "0",
                        // sends a new like record. isFavour must be non-null because it is the
                        // receiver of equals.
                        if (uinCommandStarDetailNew.getIsFavour().equals("1")) {
                            goalCompletePresenter.cancerFavour(position, uinCommandStarDetailNew.getId(), ShareArticleActivity.this);
                        } else {
                            // The like record takes the row's id as its objectId, not the row's
                            // objectId, and the current user's name.
                            UinCommandStarDetail uinCommandStarDetail = new UinCommandStarDetail();
                            uinCommandStarDetail.setObjectId(uinCommandStarDetailNew.getId());
                            uinCommandStarDetail.setObjectType(uinCommandStarDetailNew.getObjectType());
                            uinCommandStarDetail.setUserName(LoginInformation.getInstance().getUser().getUserName());
                            uinCommandStarDetail.setType("点赞");
                            goalCompletePresenter.saveStarDetailSon(uinCommandStarDetail, position, ShareArticleActivity.this);
                        }
                        break;
                }
            }

            // Opens the in-app web view for a row, passing both the page url and a ShareEntity so
            // the page can be shared from there. Unlike the share-button case, the music and video
            // texts carry no nickname and music rows get no content excerpt. The url is the row's
            // html link when set, else the relative path.
            private void goToH5WebActivity(UinCommandStarDetailNew uinCommandStarDetailNew, String url) {
                Intent intent = new Intent(ShareArticleActivity.this.getContext(), X5WebViewActivity.class);
                ShareEntity shareEntity = new ShareEntity();
                shareEntity.setTitle(uinCommandStarDetailNew.getTitle());
                shareEntity.setIcon(uinCommandStarDetailNew.getIcon());
                shareEntity.setId(uinCommandStarDetailNew.getId());
                shareEntity.setObjectId(uinCommandStarDetailNew.getObjectId());
                shareEntity.setObjectType(uinCommandStarDetailNew.getObjectType());
                StringBuilder contentText = new StringBuilder();
                if ("音乐".equals(uinCommandStarDetailNew.getObjectType())) {
                    contentText.append("发现一首好听的歌，你尽管点开，不好听算我的");
                } else if ("视频".equals(uinCommandStarDetailNew.getObjectType())) {
                    contentText.append("发现一部视频，你尽管点开，不好听算我的");
                } else {
                    if (HtmlRegexpUtil.filterHtml(uinCommandStarDetailNew.getContent()).length() > 30) {
                        contentText.append(HtmlRegexpUtil.filterHtml(uinCommandStarDetailNew.getContent()).substring(0, 30));
                    } else if (Sys.isNotNull(uinCommandStarDetailNew.getContent())) {
                        contentText.append(HtmlRegexpUtil.filterHtml(uinCommandStarDetailNew.getContent() + "\n"));
                    }
                }
                shareEntity.setContent(contentText.toString());
                shareEntity.setRole(LoginInformation.getInstance().getUser().getUserName().equals(uinCommandStarDetailNew.getUserName()) ? 1 : 0);
                shareEntity.setType(10);
                shareEntity.setUrl(url);
                if (Sys.isNotNull(uinCommandStarDetailNew.getHtml())) {
                    intent.putExtra("url", uinCommandStarDetailNew.getHtml());
                    shareEntity.setUrl(uinCommandStarDetailNew.getHtml());
                } else {
                    intent.putExtra("url", url);
                    shareEntity.setUrl(url);
                }
                intent.putExtra("shareEntity", shareEntity);
                ShareArticleActivity.this.startActivity(intent);
            }
        });
        // Subscribes to the broadcast action that handleReceiver turns into a refresh, so that
        // broadcast reloads the list from page 1.
        registerReceiver(new String[]{"com.telvalor.save_stardetail"});
    }

    /**
     * Opens the author's profile, choosing between the personal and the company screen. When
     * isPublic is "0", Sys.isNull on companyName selects the personal screen; for any other
     * non-null isPublic, Sys.isNull on uNo does. A null isPublic opens nothing. The two company
     * branches differ in accountId: the first sends serviceAccountId converted to a string, the
     * second sends accountId.
     */
    private void goUserInfo(UinCommandStarDetailNew uinCommandStarDetailNew) {
        if (uinCommandStarDetailNew.getIsPublic() != null && "0".equals(uinCommandStarDetailNew.getIsPublic())) {
            if (Sys.isNull(uinCommandStarDetailNew.getCompanyName())) {
                Intent intent = new Intent(getContext(), UserInfoActivity.class);
                intent.putExtra("id", uinCommandStarDetailNew.getUser().getMobile());
                baseStartActivity(intent);
            } else {
                Intent intent = new Intent(getContext(), CompanyInfoActivity.class);
                intent.putExtra("id", uinCommandStarDetailNew.getUser().getMobile());
                intent.putExtra("uNo", uinCommandStarDetailNew.getuNo());
                intent.putExtra("from", 1);
                intent.putExtra("accountId", uinCommandStarDetailNew.getServiceAccountId() + "");
                intent.putExtra("companyId", uinCommandStarDetailNew.getCompanyId());
                baseStartActivity(intent);
            }


        } else if (uinCommandStarDetailNew.getIsPublic() != null && !"0".equals(uinCommandStarDetailNew.getIsPublic())) {
            if (Sys.isNull(uinCommandStarDetailNew.getuNo())) {
                Intent intent = new Intent(getContext(), UserInfoActivity.class);
                intent.putExtra("id", uinCommandStarDetailNew.getUser().getMobile());
                baseStartActivity(intent);
            } else {
                Intent intent = new Intent(getContext(), CompanyInfoActivity.class);
                intent.putExtra("id", uinCommandStarDetailNew.getUser().getMobile());
                intent.putExtra("uNo", uinCommandStarDetailNew.getuNo());
                intent.putExtra("from", 1);
                intent.putExtra("accountId", uinCommandStarDetailNew.getAccountId());
                intent.putExtra("companyId", uinCommandStarDetailNew.getCompanyId());
                baseStartActivity(intent);
            }
        }
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // Refreshes when the registered save action arrives; getAction must return non-null for
        // this comparison.
        if (intent.getAction().equals("com.telvalor.save_stardetail")) {
            onRefresh();
        }
    }

    /**
     * 初始化添加适配器
     */
    private void initAdapter() {
        // The empty view is inflated against the RecyclerView's parent without attaching it, and
        // load-more requests come back to this activity's onLoadMoreRequested.
        mAdapter = new ReleaseAdapter(mlist, getContext(), false);
        lv.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, lv);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        mAdapter.setEmptyView(view);
    }

    @Override
    public void initPresenter() {
        // Creates the presenter and adapter before the first fetch, which is required because the
        // response callbacks write into mAdapter; the first page is requested after delayMillis.
        goalCompletePresenter = new CirclePresenterImpl();
        initAdapter();
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        // Lets the video player leave a full-window video after the normal back handling.
        GSYVideoManager.backFromWindowFull(this);
    }

     @Override
     public void onConfigurationChanged(Configuration newConfig) {
         super.onConfigurationChanged(newConfig);
         // mFull is true in landscape and false in every other orientation.
         mFull = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
     }

     @Override
     public void onDestroy() {
         super.onDestroy();
         // Releases all player instances and undoes the EventBus registration made in onCreate.
         GSYVideoManager.releaseAllVideos();
         EventBus.getDefault().unregister(this);
     }

     @Override
     public void onPause() {
         super.onPause();
         // Pauses the current video whenever the screen leaves the foreground.
         GSYVideoManager.onPause();
     }

     @Override
     public void onResume() {
         super.onResume();
     }

     @Override
     public void onRefresh() {
         // Resets to page 1 and reloads after delayMillis; handleReceiver also lands here. A
         // page-1 response replaces the adapter data and stops the spinner.
         PAGE_SIZE = 1;
         new Handler().postDelayed(new Runnable() {
             public void run() {
                 getDatas();
             }
         }, delayMillis);
     }

     /**
      * Receives results from the share actions built in shareMethod. onStart reports the forward
      * to the server using the type and parentId stored by shareMethod, before the share outcome
      * is known, and the response body is not read.
      */
     private UMShareListener umShareListener = new UMShareListener() {
         @Override
         public void onStart(SHARE_MEDIA platform) {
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

         @Override
         public void onResult(SHARE_MEDIA platform) {
             // Success and error each show a short toast naming the platform; a cancel shows
             // nothing.
             Toast.makeText(ShareArticleActivity.this, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
         }

         @Override
         public void onError(SHARE_MEDIA platform, Throwable t) {
             Toast.makeText(ShareArticleActivity.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
         }

         @Override
         public void onCancel(SHARE_MEDIA platform) {
         }
     };

     /**
      * Requests page PAGE_SIZE of the user's shared posts and feeds the reply into mAdapter; the
      * page is captured so stale replies can be dropped.
      */
     private void getDatas() {
        filterText = "";
        // Builds the channel parameter from the channel list saved in SharedPreferences, joining
        // titles with commas: titles A, B and C give "A,B,C". A missing key, an empty list or a
        // null parse result leaves it empty.
        String channel = MyApplication.getInstance().getSP().getString("explore_title_selected_2_new99", "");
        Gson gson = new Gson();
        List<ChannelItem> userChannelList = gson.fromJson(channel, new TypeToken<List<ChannelItem>>() {
        }.getType());
        StringBuilder channelString = new StringBuilder();
        if (userChannelList != null && !userChannelList.isEmpty()) {
            for (int i = 0; i < userChannelList.size(); i++) {
                if (i + 1 == userChannelList.size()) {
                    channelString.append(userChannelList.get(i).title);
                } else {
                    channelString.append(userChannelList.get(i).title).append(",");
                }
            }
        }

        // Cancels any in-flight request carrying the same title-and-page tag, so repeating a fetch
        // for one page keeps only the newest; the same string serves as the tag and cache key
        // below.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), "commandList" + mTitle + PAGE_SIZE);
        // userName and currentUserName both come from the launching intent's userName extra, type
        // is fixed to the forward type string, and companyId comes from
        // Setting.getMyAppSpWithCompany.
        PostRequest<LzyResponse<UinCommandStarDetailNew>> request =
                OkGo.<LzyResponse<UinCommandStarDetailNew>>post(MyURL.kBaseURL + "commandStar/getPublishListShare.do")
                        .params("userName", getIntent().getStringExtra("userName"))
                        .params("type", "转发")
                        .params("companyId", Setting.getMyAppSpWithCompany())
                        .params("currentUserName", getIntent().getStringExtra("userName"))
                        .params("objectId", "")
                        .params("channel", channelString.toString())
                        .params("page", PAGE_SIZE);
        request.tag("commandList" + mTitle + PAGE_SIZE);
        // FIRST_CACHE_THEN_REQUEST delivers any cached copy through onCacheSuccess first and then
        // the network reply through onSuccess.
        request.cacheKey("commandList" + mTitle + PAGE_SIZE).cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST);
        // For the title "组织发布" the request also passes argId as the companyId parameter.
        if ("组织发布".equals(mTitle)) {
            request.params("companyId", argId);
        }
        // Captures the requested page so the callbacks can tell whether PAGE_SIZE has moved on,
        // for example after a refresh reset it to 1.
        final int page = PAGE_SIZE;
        request.execute(new JsonCallback<LzyResponse<UinCommandStarDetailNew>>() {
            @Override
            public void onSuccess(Response<LzyResponse<UinCommandStarDetailNew>> response) {
                List<UinCommandStarDetailNew> data = response.body().list;
                // Drops replies for a page other than the one now expected: with page 2 in flight
                // and a refresh resetting PAGE_SIZE to 1, the late page-2 reply is ignored.
                if (page != PAGE_SIZE) {
                    return;
                }
                try {
                    // Page 1 replaces the list, stops the refresh spinner and re-enables paging;
                    // later pages are appended after closing the load-more footer.
                    if (PAGE_SIZE == 1) {
                        mAdapter.setNewData(data);
                        swipeLayout.setRefreshing(false);
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        mAdapter.loadMoreComplete();
                        mAdapter.addData(data);
                    }
                    // onLoadMoreRequested reads this count. Only network replies advance the page,
                    // so a cached page 1 followed by its network copy moves PAGE_SIZE from 1 to 2,
                    // not to 3.
                    mCurrentCounter = data.size();
                    if (!response.isFromCache()) {
                        PAGE_SIZE++;
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onCacheSuccess(Response<LzyResponse<UinCommandStarDetailNew>> response) {
                // Cached data is shown only for the first page. It goes through onSuccess, which
                // sees isFromCache and leaves PAGE_SIZE at 1 for the network reply.
                if (PAGE_SIZE == 1) {
                    onSuccess(response);
                    isInitCache = true;
                }
            }

            @Override
            public void onError(Response<LzyResponse<UinCommandStarDetailNew>> response) {
                super.onError(response);
                // A failed request stops the refresh spinner and fails a load-more. The page
                // number is left unchanged.
                swipeLayout.setRefreshing(false);
                // A failed first page only stops the spinner; only a later page that is still the
                // expected one marks load-more failed.
                if (page > 1 && page == PAGE_SIZE) {
                    mAdapter.loadMoreFail();
                }
            }
        });
    }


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

    @Override
    public void shareMethod(ShareEntity shareEntity) {
        if (shareEntity != null) {
            // Stores the bracket-stripped type string and the id for umShareListener.onStart;
            // getTypeStr and getUrl must return non-null here.
            type = shareEntity.getTypeStr().replace("[", "").replace("]", "");
            parentId = shareEntity.getId();
            // Forces the app flag off in the shared link. A link without "&isApp=" gets "&isApp=0"
            // appended, any base url is removed and put back once, and "isApp=1" becomes
            // "isApp=0". For example, "shares/x.shtml?id=5" becomes kBaseURL +
            // "shares/x.shtml?id=5&isApp=0".
            if (!shareEntity.getUrl().contains("&isApp=")) {
                shareEntity.setUrl(shareEntity.getUrl() + "&isApp=0");
            }
            String url = MyURL.kBaseURL + shareEntity.getUrl().replace(MyURL.kBaseURL, "").replace("isApp=1", "isApp=0");
            // The seven addButton keywords are the ones onclick tests below. The four social
            // keywords are handled inside the null-media branch, which maps each one to its
            // SHARE_MEDIA value itself.
            new ShareAction(ShareArticleActivity.this)
                    .addButton("shareuMeeting", "shareuMeeting", "share_logo", "share_logo")
                    .addButton("shareBarcode", "shareBarcode", "share_barcode", "share_barcode")
                    .addButton("shareReord", "shareReord", "share_record", "share_record")
                    .addButton("umeng_socialize_text_qq_key", "qq", "umeng_socialize_qq", "umeng_socialize_qq")
                    .addButton("umeng_socialize_text_qq_zone_key", "qzone", "umeng_socialize_qzone", "umeng_socialize_qzone")
                    .addButton("umeng_socialize_text_weixin_key", "wechat", "umeng_socialize_wechat", "umeng_socialize_wechat")
                    .addButton("umeng_socialize_text_weixin_circle_key", "wxcircle", "umeng_socialize_wxcircle", "umeng_socialize_wxcircle")
                    .setCallback(umShareListener)
                    .setShareboardclickCallback(new ShareBoardlistener() {
                        @Override
                        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                            if (share_media == null) {
                                // shareuMeeting hands the whole entity to ShareUActivity.
                                if (snsPlatform.mKeyword.equals("shareuMeeting")) {
                                    Intent intent = new Intent(ShareArticleActivity.this, ShareUActivity.class);
                                    intent.putExtra(ShareUActivity.forShare, shareEntity);
                                    startActivity(intent);
                                } else if (snsPlatform.mKeyword.equals("shareBarcode")) {
                                    // shareBarcode opens the code screen with the entity's
                                    // barcode, the normalized url, its icon, title and the entity
                                    // itself; this activity's click handler fills barcode only for
                                    // video rows.
                                    Intent intent = new Intent(ShareArticleActivity.this, MeetingBarCodeActivity.class);
                                    intent.putExtra("barcode", shareEntity.getBarcode()).putExtra("url", url).putExtra("logo", shareEntity.getIcon());
                                    intent.putExtra("title", shareEntity.getTitle());
                                    intent.putExtra("shareEntity", shareEntity);
                                    startActivity(intent);
                                } else if (snsPlatform.mKeyword.equals("shareReord")) {
                                    // shareReord builds a forward record for CreateCircleActivity.
                                    // When the stripped type string is "发布", the entity's own
                                    // objectType is kept; otherwise the type string itself becomes
                                    // the objectType. The content loses its HTML and every
                                    // whitespace character, so "a b\nc" becomes "abc", and the
                                    // entity title and icon are copied into the fromUser nickname
                                    // and icon.
                                    UinCommandStarDetail uinCommandStarDetail = new UinCommandStarDetail();
                                    uinCommandStarDetail.setObjectId(shareEntity.getObjectId());
                                    String s = shareEntity.getTypeStr().replace("[", "").replace("]", "");
                                    if (s.equals("发布")) {
                                        uinCommandStarDetail.setObjectType(shareEntity.getObjectType());
                                    } else {
                                        uinCommandStarDetail.setObjectType(s);
                                    }
                                    uinCommandStarDetail.setContent(HtmlRegexpUtil.filterHtml(shareEntity.getContent()).replace("\r", "").replaceAll("\\s", "").replace("\t", "").replace("\n", ""));
                                    uinCommandStarDetail.setTitle(shareEntity.getTitle());
                                    uinCommandStarDetail.setIcon(shareEntity.getIcon());
                                    UserModel userModel = new UserModel();
                                    userModel.setNickName(shareEntity.getTitle());
                                    userModel.setIcon(shareEntity.getIcon());
                                    uinCommandStarDetail.setFromUser(userModel);
                                    uinCommandStarDetail.setId(shareEntity.getId());
                                    Intent intent = new Intent(ShareArticleActivity.this, CreateCircleActivity.class);
                                    intent.putExtra("id", shareEntity.getId());
                                    intent.putExtra("circleType", shareEntity.getTypeStr().replace("[", "").replace("]", ""));
                                    intent.putExtra("zhuanEntity", uinCommandStarDetail);
                                    intent.putExtra("type", "10");
                                    startActivity(intent);
                                } else if (snsPlatform.mKeyword.equals("qq")
                                        || snsPlatform.mKeyword.equals("qzone")
                                        || snsPlatform.mKeyword.equals("wechat")
                                        || snsPlatform.mKeyword.equals("wxcircle")) {
                                    // Video shares and other types alike use the normalized url
                                    // built above.
                                    if ("视频".equals(shareEntity.getObjectType())) {
                                        // Video entries share a UMVideo on the url with the raw
                                        // entity content as description; other entries share a
                                        // UMWeb whose description has HTML and all whitespace
                                        // removed. Both use the entity icon as thumbnail, or the
                                        // bundled share_logo when Sys.isNull holds for the icon.
                                        UMImage imagelocal = null;
                                        if (Sys.isNull(shareEntity.getIcon())) {
                                            imagelocal = new UMImage(ShareArticleActivity.this, BitmapFactory.decodeResource(getResources(), R.drawable.share_logo));
                                        } else {
                                            imagelocal = new UMImage(ShareArticleActivity.this, shareEntity.getIcon());
                                        }
                                        UMVideo umVideo = new UMVideo(url);
                                        umVideo.setTitle(shareEntity.getTitle());
                                        //缩略图
                                        umVideo.setThumb(imagelocal);
                                        umVideo.setDescription(shareEntity.getContent());
                                        ShareAction sa = new ShareAction(ShareArticleActivity.this);
                                        // Maps the four keywords one to one onto platforms; the
                                        // share reports back through umShareListener and uses the
                                        // entity title as its text.
                                        if (snsPlatform.mKeyword.equals("qq")) {
                                            sa.setPlatform(SHARE_MEDIA.QQ);
                                        } else if (snsPlatform.mKeyword.equals("qzone")) {
                                            sa.setPlatform(SHARE_MEDIA.QZONE);
                                        } else if (snsPlatform.mKeyword.equals("wechat")) {
                                            sa.setPlatform(SHARE_MEDIA.WEIXIN);
                                        } else if (snsPlatform.mKeyword.equals("wxcircle")) {
                                            sa.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                                        }
                                        sa.setCallback(umShareListener);
                                        sa.withMedia(umVideo);
                                        sa.withText(shareEntity.getTitle());
                                        sa.share();
                                    } else {
                                        UMImage imagelocal = null;
                                        if (Sys.isNull(shareEntity.getIcon())) {
                                            imagelocal = new UMImage(ShareArticleActivity.this, BitmapFactory.decodeResource(getResources(), R.drawable.share_logo));
                                        } else {
                                            imagelocal = new UMImage(ShareArticleActivity.this, shareEntity.getIcon());
                                        }
                                        UMWeb web = new UMWeb(url);
                                        web.setTitle(shareEntity.getTitle());
                                        web.setThumb(imagelocal);
                                        web.setDescription(HtmlRegexpUtil.filterHtml(shareEntity.getContent()).replace("\r", "").replaceAll("\\s", "").replace("\t", "").replace("\n", ""));
                                        ShareAction sa = new ShareAction(ShareArticleActivity.this);
                                        if (snsPlatform.mKeyword.equals("qq")) {
                                            sa.setPlatform(SHARE_MEDIA.QQ);
                                        } else if (snsPlatform.mKeyword.equals("qzone")) {
                                            sa.setPlatform(SHARE_MEDIA.QZONE);
                                        } else if (snsPlatform.mKeyword.equals("wechat")) {
                                            sa.setPlatform(SHARE_MEDIA.WEIXIN);
                                        } else if (snsPlatform.mKeyword.equals("wxcircle")) {
                                            sa.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                                        }
                                        sa.setCallback(umShareListener);
                                        sa.withMedia(web);
                                        sa.withText(shareEntity.getTitle());
                                        sa.share();
                                    }
                                }
                            } else {
                                // Entries that carry a platform get the same video or web payload
                                // as the keyword branch, sent straight to that platform.
                                if ("视频".equals(shareEntity.getObjectType())) {
                                    UMImage imagelocal = null;
                                    if (Sys.isNull(shareEntity.getIcon())) {
                                        imagelocal = new UMImage(ShareArticleActivity.this, BitmapFactory.decodeResource(getResources(), R.drawable.share_logo));
                                    } else {
                                        imagelocal = new UMImage(ShareArticleActivity.this, shareEntity.getIcon());
                                    }
                                    UMVideo umVideo = new UMVideo(url);
                                    umVideo.setTitle(shareEntity.getTitle());
                                    //缩略图
                                    umVideo.setThumb(imagelocal);
                                    umVideo.setDescription(shareEntity.getContent());
                                    ShareAction sa = new ShareAction(ShareArticleActivity.this);
                                    sa.setPlatform(share_media);
                                    sa.setCallback(umShareListener);
                                    sa.withMedia(umVideo);
                                    sa.withText(shareEntity.getTitle());
                                    sa.share();
                                } else {
                                    UMImage imagelocal = null;
                                    if (Sys.isNull(shareEntity.getIcon())) {
                                        imagelocal = new UMImage(ShareArticleActivity.this, BitmapFactory.decodeResource(getResources(), R.drawable.share_logo));
                                    } else {
                                        imagelocal = new UMImage(ShareArticleActivity.this, shareEntity.getIcon());
                                    }
                                    UMWeb web = new UMWeb(url);
                                    web.setTitle(shareEntity.getTitle());
                                    web.setThumb(imagelocal);
                                    web.setDescription(HtmlRegexpUtil.filterHtml(shareEntity.getContent()).replace("\r", "").replaceAll("\\s", "").replace("\t", "").replace("\n", ""));
                                    ShareAction sa = new ShareAction(ShareArticleActivity.this);
                                    sa.setPlatform(share_media);
                                    sa.setCallback(umShareListener);
                                    sa.withMedia(web);
                                    sa.withText(shareEntity.getTitle());
                                    sa.share();
                                }
                            }
                        }
                    }).open();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);//注册消息
    }

    @Subscribe
    @Override
    public void onEventMainThread(EventCenter event) {
        // Redraws every row when a RELEASE_MUSIC event arrives and mTitle is "音乐" or "推荐"; other
        // events and titles are ignored.
        if (event != null) {
            if (event.getEventCode() == EventCenter.RELEASE_MUSIC && ("音乐".equals(mTitle) || "推荐".equals(mTitle))) {
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public boolean isBindEventBusHere() {
        return false;
    }

    @Override
    public void refreshCircleList(List<UinFriendCircle> paiXuCircleList) {

    }

    @Override
    public void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig) {

    }

    @Override
    public void update2DeleteCircle(String circleId) {

    }

    @Override
    public void update2AddFavorite(int circlePosition, UserModel userModel) {

    }

    @Override
    public void update2AddFavorite2(int circlePosition, UinCommandStarDetailNew uinCommandStarDetailNew) {
        // Marks the row at circlePosition as liked and raises its count by one, so a count of 3
        // shows 4; a null item leaves the row unchanged. circlePosition must index the adapter's
        // current data.
        if (uinCommandStarDetailNew != null) {
            UinCommandStarDetailNew detailNew = mAdapter.getData().get(circlePosition);
            detailNew.setIsFavour("1");
            detailNew.setFavourCount(detailNew.getFavourCount() + 1);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void update2AddFavorite2(int circlePosition, UinCommandStarDetail uinCommandStarDetail) {
        // Same update as the overload above, but it runs without checking the item for null.
        UinCommandStarDetailNew detailNew = mAdapter.getData().get(circlePosition);
        detailNew.setIsFavour("1");
        detailNew.setFavourCount(detailNew.getFavourCount() + 1);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void update2DeleteFavort(int circlePosition, String favortId) {
        // Reverses a like: isFavour becomes "0" and the count drops by one, for example from 4 to
        // 3. The whole list is redrawn rather than the single row.
        UinCommandStarDetailNew detailNew = mAdapter.getData().get(circlePosition);
        detailNew.setIsFavour("0");
        detailNew.setFavourCount(detailNew.getFavourCount() - 1);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void update2AddComment2(int circlePosition, UinCommandStarDetail addItem) {

    }

    @Override
    public void update2AddComment(int circlePosition, UinCircleMessage addItem) {

    }

    @Override
    public void update2DeleteComment(int circlePosition, String commentId) {

    }

    @Override
    public void update2loadData(int loadType, List<UinFriendCircle> datas) {

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

    @Override
    public void myToShare(String shareType) {

    }
}
