/*
 * Shows one tab of a paged, pull-to-refresh feed of UinCommandStarDetailNew items, filtered by the
 * tab title passed to newInstance, and routes taps on each row's child views to detail, purchase,
 * download, like and share actions. getDatas posts the list request through OkGo with
 * cache-then-network delivery, and its callback fills or extends the ReleaseAdapter. The PAGE_SIZE
 * counter holds the page number and is shared by setUserVisibleHint, onRefresh,
 * onLoadMoreRequested and the response handler; resetting it to 1 makes the next reply replace the
 * list instead of appending. Like and unlike go through the circle presenter, and its
 * update2AddFavorite2 and update2DeleteFavort callbacks patch the row in place. EventBus
 * registration in onCreate is paired with unregistration in onDestroy.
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
import com.telvalor.activity.main.base.BaseFragment;
import com.telvalor.activity.main.ui.activity.WeiboBuyActivity;
import com.telvalor.activity.main.ui.activity.WeiboCommentListNewActivity;
import com.telvalor.activity.publish.X5WebViewActivity;
import com.telvalor.activity.umeeting.MeetingBarCodeActivity;
import com.telvalor.activity.umeeting.MeetingDetailedActivity;
import com.telvalor.activity.view.ICircleView;
import com.telvalor.adapter.ReleaseAdapter;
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
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.presenter.impl.CirclePresenterImpl;
import com.telvalor.presenter.interfaces.ICirclePresenter;
import com.telvalor.timutil.FileUtil;
import com.telvalor.util.HtmlRegexpUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.HttpCallBack;
import com.yc.everydaymeeting.http.MediaFile;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.model.UinMeetingsEntity;
import com.yc.everydaymeeting.quanzi.QuanToupiaoDetailActivity;
import com.yc.everydaymeeting.utils.ABViewUtil;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements ICircleView so CirclePresenterImpl can report back to it,
 * SwipeRefreshLayout.OnRefreshListener for pull-to-refresh, and the adapter's load-more listener
 * for paging.
 */
public class PublishMarketFragment extends BaseFragment implements ICircleView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Built in initAdapter, which runs from initPresenter; every response and presenter callback
     * below reads rows from it.
     */
    ReleaseAdapter mAdapter;
    @BindView(R.id.bottom_container)
    FrameLayout bottomContainer;
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * Bundle key for the tab title; newInstance stores the company id under the literal key
     * "companyId" instead.
     */
    private static String ARG_TITLE = "ARG_TITLE";
    /**
     * Key read into argId by initView.
     */
    private static String ARG_ID = "ARG_ID";
    /**
     * Value sent with objectKey in getDatas: the tab title, or "发布" when the title is "推荐".
     */
    private String filterValue;
    private String mTitle;
    /**
     * Handed to the adapter at construction; fetched rows arrive later through setNewData and
     * addData.
     */
    private List<UinCommandStarDetailNew> mlist;
    private String argId;
    private QuickControlsFragment fragment;
    /**
     * Delay in milliseconds before each fetch started from initPresenter, onRefresh and load-more.
     */
    private long delayMillis = 500;
    /**
     * Row count of the last page received; onLoadMoreRequested treats fewer than 10 as the end of
     * the feed. PAGE_SIZE below is the page number sent as the "page" parameter, not a row count.
     */
    private int mCurrentCounter;
    private ICirclePresenter goalCompletePresenter;
    /**
     * True while the last configuration change reported landscape, false otherwise.
     */
    boolean mFull;

    // 第一次请求的页数
    int PAGE_SIZE = 1;


    /**
     * Stores the title under ARG_TITLE and the company id under "companyId"; setUserVisibleHint
     * reads both back from these arguments.
     */
    public static PublishMarketFragment newInstance(String title, String companyId) {
        PublishMarketFragment fg = new PublishMarketFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TITLE, title);
        bundle.putString("companyId", companyId);
        fg.setArguments(bundle);
        return fg;
    }

    /**
     * False until the first cache hit has been delivered. While it is false, successful replies do
     * not advance the page; once true, later cache hits are ignored and every successful network
     * reply increments PAGE_SIZE.
     */
    private boolean isInitCache = false;
    private String companyId;


    /**
     * Each call resets paging to page 1 and re-reads the arguments. When the tab becomes visible
     * it fetches right away, so the feed reloads from the first page every time the user returns
     * to the tab.
     */
    @Override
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
    public int getLayoutRes() {
        return R.layout.fragment_weibo;
    }

    /**
     * This and the other empty ICircleView callbacks do nothing here; only the favour updates
     * further down change the list.
     */
    @Override
    public void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig) {

    }

    @Override
    public void myToShare(String id) {

    }

    @Override
    public void refreshCircleList(List<UinFriendCircle> friendCircles) {

    }

    @Override
    public void update2AddFavorite(int circlePosition, UserModel item) {

    }

    @Override
    public void update2AddComment(int circlePosition, UinCircleMessage addItem) {

    }

    @Override
    public void update2DeleteComment(int circlePosition, String commentId) {

    }

    /**
     * Reads the arguments, hides the bottom container and picks a layout manager from the title.
     * It then wires pull-to-refresh, the row child-click router and a broadcast receiver for saved
     * star details.
     */
    @Override
    public void initView() {
        mTitle = getArguments().getString(ARG_TITLE);
        argId = getArguments().getString(ARG_ID);
        bottomContainer.setVisibility(View.GONE);
        // The title argument must be non-null, since equals is called on it. "视频" gets a
        // two-column staggered grid; "音乐" and every other title get the same vertical
        // LinearLayoutManager.
        if (mTitle.equals("视频")) {
            StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            lv.setLayoutManager(layoutManager);

        } else if (mTitle.equals("音乐")) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            lv.setLayoutManager(layoutManager);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            lv.setLayoutManager(layoutManager);
        }
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(
                android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);

        // Both overrides only forward to super.
        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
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
        });


        // Plain row taps do nothing; all actions come from child views and are chosen by the
        // tapped view's id.
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // position indexes the adapter's current data, the same list the favour callbacks
                // patch by index.
                UinCommandStarDetailNew entity = mAdapter.getItem(position);
                // Relative share path, for example objectId "42" and type "X" give
                // "shares/sharePublish.shtml?id=42&classify=X". shareMethod later prefixes it with
                // MyURL.kBaseURL; goToH5WebActivity passes it on unprefixed.
                String shareUrl = "shares/sharePublish.shtml?id=" + Sys.isCheckNull(entity.getObjectId())
                        + "&classify=" + Sys.isCheckNull(entity.getObjectType());
                switch (view.getId()) {
                    // layTo and layRe route the same way: "U会" opens the meeting screen by meetid,
                    // "预约" opens the appointment screen with from=2, and any other type opens the
                    // web page.
                    case R.id.layTo:
                        if ("U会".equals(entity.getObjectType())) {
                            Intent intent = new Intent(getActivity(), MeetingDetailedActivity.class);
                            intent.putExtra("meetid", Sys.isCheckNull(entity.getObjectId()));
                            startActivity(intent);
                        } else if ("预约".equals(entity.getObjectType())) {
                            //跳转到预约
                            Intent intent = new Intent(getActivity(), AppoinmentDetailActivity.class);
                            intent.putExtra("id", entity.getObjectId());
                            intent.putExtra("from", 2);
                            startActivity(intent);
                        } else {
                            goToH5WebActivity(entity, shareUrl);
                        }
                        break;
                    case R.id.layRe:
                        if ("U会".equals(entity.getObjectType())) {
                            Intent intent = new Intent(getActivity(), MeetingDetailedActivity.class);
                            intent.putExtra("meetid", Sys.isCheckNull(entity.getObjectId()));
                            startActivity(intent);
                        } else if ("预约".equals(entity.getObjectType())) {
                            //跳转到预约
                            Intent intent = new Intent(getActivity(), AppoinmentDetailActivity.class);
                            intent.putExtra("id", entity.getObjectId());
                            intent.putExtra("from", 2);
                            startActivity(intent);
                        } else {
                            goToH5WebActivity(entity, shareUrl);
                        }
                        break;
                    // Avatar and name share one route. isPublic "0" chooses by company name: empty
                    // gives the user profile, otherwise the company page. Any other non-null
                    // isPublic chooses the same way by uNo. A null isPublic opens nothing.
                    case R.id.avatar:
                    case R.id.txtName:
                        if (entity.getIsPublic() != null && "0".equals(entity.getIsPublic())) {
                            if (Sys.isNull(entity.getCompanyName())) {
                                Intent intent5 = new Intent(getContext(), UserInfoActivity.class);
                                intent5.putExtra("id", entity.getUser().getMobile());
                                baseStartActivity(intent5);
                            } else {
                                Intent intent1 = new Intent(getContext(), CompanyInfoActivity.class);
                                intent1.putExtra("id", entity.getUser().getMobile());
                                intent1.putExtra("uNo", entity.getuNo());
                                intent1.putExtra("from", 1);
                                intent1.putExtra("accountId", entity.getAccountId());
                                intent1.putExtra("companyId", entity.getCompanyId());
                                baseStartActivity(intent1);
                            }
                        } else {
                            if (entity.getIsPublic() != null && !"0".equals(entity.getIsPublic())) {
                                if (Sys.isNull(entity.getuNo())) {
                                    Intent intent5 = new Intent(getContext(), UserInfoActivity.class);
                                    intent5.putExtra("id", entity.getUser().getMobile());
                                    baseStartActivity(intent5);
                                } else {
                                    Intent intent2 = new Intent(getContext(), CompanyInfoActivity.class);
                                    intent2.putExtra("id", entity.getUser().getMobile());
                                    intent2.putExtra("uNo", entity.getuNo());
                                    intent2.putExtra("from", 1);
                                    intent2.putExtra("accountId", entity.getAccountId());
                                    intent2.putExtra("companyId", entity.getCompanyId());
                                    baseStartActivity(intent2);
                                }
                            }
                        }
                        break;
                    // isFavour "1" means already liked, so it is cancelled; otherwise a "点赞"
                    // record is saved. The position and this view go to the presenter so the
                    // update2 callbacks below can patch that exact row.
                    case R.id.dianzanNT:
                        if ("1".equals(entity.getIsFavour())) {
                            goalCompletePresenter.cancerFavour(position, entity.getId(), PublishMarketFragment.this);
                        } else {
                            UinCommandStarDetail zhuanBean = new UinCommandStarDetail();
                            zhuanBean.setObjectId(entity.getId());
                            zhuanBean.setObjectType(entity.getObjectType());
                            zhuanBean.setUserName(LoginInformation.getInstance().getUser().getUserName());
                            zhuanBean.setType("点赞");
                            goalCompletePresenter.saveStarDetailSon(zhuanBean, position, PublishMarketFragment.this);
                        }
                        break;
                    case R.id.pinlunNumTv:
                        Intent intent = new Intent(getContext(), WeiboCommentListNewActivity.class);
                        intent.putExtra("id", entity.getId());
                        intent.putExtra("objectType", entity.getObjectType());
                        // parentId is only added on the "网盘" tab.
                        if (mTitle.equals("网盘")) {
                            intent.putExtra("parentId", entity.getParentId());
                        }
                        startActivity(intent);
                        break;

                    // Builds the share payload shown on the share board. Music and video get a
                    // templated line with the user's nickname; other types get a text snippet.
                    // Role is 1 when the current user posted the item. The item's html URL wins
                    // over the relative shareUrl when it is non-empty.
                    case R.id.soucangNumTv:
                        ShareEntity zfent = new ShareEntity();
                        zfent.setTitle(entity.getTitle());
                        zfent.setIcon(entity.getIcon());
                        zfent.setId(entity.getId());
                        zfent.setObjectId(entity.getObjectId());
                        zfent.setObjectType(entity.getObjectType());
                        StringBuilder sb = new StringBuilder();
                        if ("音乐".equals(entity.getObjectType()) ) {
                            sb.append("@"+LoginInformation.getInstance().getUser().getNickName());
                            sb.append("发现一首好听的歌，你尽管点开，不好听算我的");
                        } else if ("视频".equals(entity.getObjectType())) {
                            sb.append("@"+LoginInformation.getInstance().getUser().getNickName());
                            sb.append("发现一部视频，你尽管点开，不好听算我的");
                        } else {
                            // The snippet is the HTML-stripped content cut to 30 characters.
                            // Shorter non-empty content is used whole with a trailing newline.
                            if (HtmlRegexpUtil.filterHtml(entity.getContent()).length() > 30) {
                                sb.append(HtmlRegexpUtil.filterHtml(entity.getContent()).substring(0, 30));
                            } else if (Sys.isNotNull(entity.getContent())) {
                                sb.append(HtmlRegexpUtil.filterHtml(entity.getContent() + "\n"));
                            }
                        }

                        zfent.setContent(sb.toString());
                        // Compares login user name against the item's userName; equal names give
                        // role 1, any other give 0.
                        zfent.setRole(LoginInformation.getInstance().getUser().getUserName().equals(entity.getUserName()) ? 1 : 0);
                        zfent.setType(10);
                        zfent.setUrl(shareUrl);
                        if (Sys.isNotNull(entity.getHtml())) {
                            zfent.setUrl(entity.getHtml());
                        } else {
                            zfent.setUrl(shareUrl);
                        }
                        shareMethod(zfent);
                        break;
                    // Opens the first comma-separated entry of the video field, for example
                    // "a.pdf,b.pdf" gives "a.pdf". A copy already in the public Downloads folder
                    // is opened directly; otherwise it is downloaded and opened. Any exception,
                    // such as a null video field, ends in the same "文件不存在" toast.
                    case R.id.fileStv:
                        //下载文件至本地
                        try {
                            String url = entity.getVideo().split(",")[0];
                            if (Sys.isNotNull(url)) {
                                String fname = MediaFile.getFileName(url);
                                // Local path is external storage root + Downloads directory + the
                                // file name MediaFile derives from the URL.
                                File file = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + fname);
                                if (file.exists()) {
                                    FileUtil.openFile(file, getContext());
                                    // Returns from the whole child-click handler; nothing follows
                                    // the switch, so it only skips the download.
                                    return;
                                }
                                //不存在从网络下载
                                MyUtil.downloadFileAndOpen(url, getContext());

                            } else {
                                MyUtil.showToast("文件不存在");
                            }
                        } catch (Exception e) {
                            MyUtil.showToast("文件不存在");
                        }
                        break;
                    // Meetings and appointments route as in layTo; any other type opens the
                    // purchase screen with the whole row passed as the "entity" extra.
                    case R.id.buyLayout:
                        if ("U会".equals(entity.getObjectType())) {
                            Intent intent2 = new Intent(getActivity(), MeetingDetailedActivity.class);
                            intent2.putExtra("meetid", Sys.isCheckNull(entity.getObjectId()));
                            startActivity(intent2);
                        } else if ("预约".equals(entity.getObjectType())) {
                            //跳转到预约
                            Intent intent2 = new Intent(getActivity(), AppoinmentDetailActivity.class);
                            intent2.putExtra("id", entity.getObjectId());
                            intent2.putExtra("from", 2);
                            startActivity(intent2);
                        } else {
                            Intent intent2 = new Intent(getContext(), WeiboBuyActivity.class);
                            intent2.putExtra("entity", entity);
                            startActivity(intent2);
                        }
                        break;
                    // Two dialogs in a row. The price comes from isCharge through Sys.StrToDouble,
                    // and confirming the first dialog opens the second. Only the password
                    // delivered to the second dialog's callback is posted to order/payRadio.shtml,
                    // along with the row id, user id and company id.
                    case R.id.tv_buy:
                        ABViewUtil.showPrePayGoodsView(getContext(), Sys.StrToDouble(entity.getIsCharge()), "购买：" + entity.getTitle(), Setting.getMyAppSpWithCompany(), new HttpCallBack() {
                            @Override
                            public void postPrePay(String pwd) {
                                ABViewUtil.showPreView(getContext(), new HttpCallBack() {

                                    @Override
                                    public void postPrePay(String pwd) {
                                        SysUserModel model = LoginInformation.getInstance().getUser();
                                        OkGo.<LzyResponse<UinMeetingsEntity>>post(MyURL.kBaseURL + "order/payRadio.shtml")
                                                .params("id", entity.getId())
                                                .params("userId", model.getId())
                                                .params("Pwd", pwd)
                                                .params("companyId", Setting.getMyAppSpWithCompany())
                                                .execute(new DialogCallback<LzyResponse<UinMeetingsEntity>>(getContext()) {
                                                    // Only success is handled here: it shows a toast and
                                                    // leaves the list unchanged.
                                                    @Override
                                                    public void onSuccess(Response<LzyResponse<UinMeetingsEntity>> response) {
                                                        MyUtil.showToast("购买成功");
                                                    }
                                                });
                                    }

                                    @Override
                                    public void generateOrder() {

                                    }
                                });
                            }

                            @Override
                            public void generateOrder() {


                            }
                        });
                        break;
                    // "投票" opens the vote detail by the vote model's id, and "问卷" opens the survey
                    // preview with action_type 2. Any other type falls back to the web page.
                    case R.id.tv_title:
                        if ("投票".equals(entity.getObjectType())) {
                            Intent iIntent = new Intent(getContext(), QuanToupiaoDetailActivity.class);
                            iIntent.putExtra("id", entity.getVoteModel().getId());
                            startActivity(iIntent);
                        } else if ("问卷".equals(entity.getObjectType())) {
                            Intent iIntent = new Intent(getContext(), SurveyPrelookActivity.class);
                            iIntent.putExtra("survey_id", entity.getSurveyModel().getId());
                            iIntent.putExtra("action_type", 2);
                            iIntent.putExtra("title", entity.getSurveyModel().getTitle());
                            startActivity(iIntent);
                        } else {
                            goToH5WebActivity(entity, shareUrl);
                        }
                        break;
                }

            }

            // Builds the same share payload as the soucangNumTv branch and hands it to the web
            // view screen. The "url" extra is the item's html when non-empty, otherwise the
            // relative shareUrl as given.
            private void goToH5WebActivity(UinCommandStarDetailNew ucsdn, String shareUrl) {
                Intent intent2;
                intent2 = new Intent(getContext(), X5WebViewActivity.class);
                ShareEntity entity;
                entity = new ShareEntity();
                entity.setTitle(ucsdn.getTitle());
                entity.setIcon(ucsdn.getIcon());
                entity.setId(ucsdn.getId());
                entity.setObjectId(ucsdn.getObjectId());
                entity.setObjectType(ucsdn.getObjectType());
                StringBuilder sb = new StringBuilder();
                if ("音乐".equals(ucsdn.getObjectType()) ) {
                    sb.append("@"+LoginInformation.getInstance().getUser().getNickName());
                    sb.append("发现一首好听的歌，你尽管点开，不好听算我的");
                } else if ("视频".equals(ucsdn.getObjectType())) {
                    sb.append("@"+LoginInformation.getInstance().getUser().getNickName());
                    sb.append("发现一部视频，你尽管点开，不好听算我的");
                } else {
                    if (HtmlRegexpUtil.filterHtml(ucsdn.getContent()).length() > 30) {
                        sb.append(HtmlRegexpUtil.filterHtml(ucsdn.getContent()).substring(0, 30));
                    } else if (Sys.isNotNull(ucsdn.getContent())) {
                        sb.append(HtmlRegexpUtil.filterHtml(ucsdn.getContent() + "\n"));
                    }
                }
                entity.setContent(sb.toString());
                entity.setRole(LoginInformation.getInstance().getUser().getUserName().equals(ucsdn.getUserName()) ? 1 : 0);
                entity.setType(10);
                entity.setUrl(shareUrl);
                if (Sys.isNotNull(ucsdn.getHtml())) {
                    intent2.putExtra("url", ucsdn.getHtml());
                    entity.setUrl(ucsdn.getHtml());
                } else {
                    intent2.putExtra("url", shareUrl);
                    entity.setUrl(shareUrl);
                }
                //传入分享内容
                intent2.putExtra("shareEntity", entity);
                startActivity(intent2);
            }
        });

        // The matching action is handled in handleReceiver, which reloads the feed.
        registerReceiver("com.telvalor.save_stardetail");
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // A saved star detail reloads the list from page 1 through the same delayed path as
        // pull-to-refresh.
        if (intent.getAction().equals("com.telvalor.save_stardetail")) {
            onRefresh();
        }
    }

    /**
     * Must run before any response arrives, since getDatas' callback writes to mAdapter. The
     * load-more listener is bound to lv so the adapter can trigger onLoadMoreRequested when
     * scrolling reaches the end.
     */
    private void initAdapter() {
        mAdapter = new ReleaseAdapter(mlist, getContext(), true);
        lv.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, lv);
        // Inflated against lv's parent for layout params but not attached; the adapter shows it
        // when it has no rows.
        View emptyLay = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        mAdapter.setEmptyView(emptyLay);
    }


    /**
     * The filter key depends on the tab: title "音乐" sends objectType=音乐, while "推荐" sends
     * menuType=发布 instead. The login user name goes out as both userName and currentUserName, type
     * and objectId are empty, and page is the current PAGE_SIZE.
     */
    private void getDatas() {
        filterValue = mTitle;
        String objectKey = "objectType";
        if (mTitle.equals("推荐")) {
            objectKey = "menuType";
            filterValue = "发布";
        }
        PostRequest<LzyResponse<UinCommandStarDetailNew>> post = OkGo.<LzyResponse<UinCommandStarDetailNew>>post(MyURL.kBaseURL + "commandStar/getStarDetailList.do")
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .params("type", "")
                .params(objectKey, filterValue)
                .params("currentUserName", LoginInformation.getInstance().getUser().getUserName())
                .params("objectId", "")
                .params("page", PAGE_SIZE);
        // Each title gets its own cache key, so tabs do not show each other's cached lists.
        // FIRST_CACHE_THEN_REQUEST delivers any cached copy through onCacheSuccess before the
        // network reply reaches onSuccess.
        post.tag(this)
                .cacheKey("commandList" + mTitle)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new JsonCallback<LzyResponse<UinCommandStarDetailNew>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinCommandStarDetailNew>> response) {
                        List<UinCommandStarDetailNew> list = response.body().list;
                        try {
                            // Page 1 replaces the rows, stops the refresh spinner and re-enables
                            // load-more. Later pages close the load-more footer and append.
                            if (PAGE_SIZE == 1) {
                                mAdapter.setNewData(list);
                                swipeLayout.setRefreshing(false);
                                mAdapter.setEnableLoadMore(true);
                            } else {
                                mAdapter.loadMoreComplete();
                                mAdapter.addData(list);
                            }
                            // Recorded for onLoadMoreRequested's end-of-feed check.
                            mCurrentCounter = list.size();
                            // With a cache hit on the first fetch, the cached list is shown
                            // without advancing, the flag flips, and the network reply then moves
                            // PAGE_SIZE from 1 to 2. An exception anywhere above skips this
                            // increment.
                            if (isInitCache) {
                                PAGE_SIZE++;
                            }
                        } catch (Exception e) {
                        }
                    }

                    // Only the first cache hit in this fragment's life is shown; later ones are
                    // dropped so they cannot overwrite fresher rows.
                    @Override
                    public void onCacheSuccess(Response<LzyResponse<UinCommandStarDetailNew>> response) {
                        if (!isInitCache) {
                            onSuccess(response);
                            isInitCache = true;
                        }

                    }

                    // Always stops the refresh spinner; load-more is marked failed only for pages
                    // after the first, where the footer is showing.
                    @Override
                    public void onError(Response<LzyResponse<UinCommandStarDetailNew>> response) {
                        super.onError(response);
                        swipeLayout.setRefreshing(false);
                        if (PAGE_SIZE > 1) {
                            mAdapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * The order matters here: the presenter and adapter exist before the delayed first fetch at
     * page 1 can deliver rows.
     */
    @Override
    public void initPresenter() {
        goalCompletePresenter = new CirclePresenterImpl();
        initAdapter();
        PAGE_SIZE = 1;
        // The Handler runs the fetch on the calling thread's looper after delayMillis, 500 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    /**
     * Returns whether the video player used the back press to leave full-screen playback, so the
     * host can skip its own back handling when true.
     */
    public boolean onBackPressed() {
        return GSYVideoManager.backFromWindowFull(getActivity());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

            mFull = true;
        } else {
            mFull = false;
        }
    }

    /**
     * Releases all players and unregisters from the EventBus registration made in onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Pauses video playback while the fragment is not in the foreground.
     */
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
     * Back to page 1, so the delayed fetch replaces the whole list in the success callback.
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
     * Pull-to-refresh is disabled while the check is posted to the list. A last page of 10 or more
     * rows fetches the next page after 500 ms, while 9 or fewer calls loadMoreEnd(true). Swipe is
     * enabled again as soon as the check runs, not when the fetch finishes.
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
     * Hidden locks orientation with NOSENSOR; visible lets the sensor rotate the activity again.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        getActivity().setRequestedOrientation(hidden ? ActivityInfo.SCREEN_ORIENTATION_NOSENSOR : ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    @Override
    public void update2DeleteCircle(String circleId) {

    }

    /**
     * Marks the row liked, adds one to its count and redraws every row, since notifyDataSetChanged
     * is used rather than a single-item update.
     */
    @Override
    public void update2AddFavorite2(int circlePosition, UinCommandStarDetail item) {
        UinCommandStarDetailNew ucs = mAdapter.getData().get(circlePosition);
        ucs.setIsFavour("1");
        ucs.setFavourCount(ucs.getFavourCount() + 1);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void update2loadData(int loadType, List<UinFriendCircle> datas) {

    }

    /**
     * Same in-place update as the overload above, but skipped when the presenter passes a null
     * item.
     */
    @Override
    public void update2AddFavorite2(int circlePosition, UinCommandStarDetailNew item) {
        if (item != null) {
            UinCommandStarDetailNew ucs = mAdapter.getData().get(circlePosition);
            ucs.setIsFavour("1");
            ucs.setFavourCount(ucs.getFavourCount() + 1);
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void update2AddComment2(int circlePosition, UinCommandStarDetail item) {

    }


    /**
     * Reverses a like at the given position: isFavour "0" and the count drops by one.
     */
    @Override
    public void update2DeleteFavort(int circlePosition, String s) {
        UinCommandStarDetailNew ucs = mAdapter.getData().get(circlePosition);
        ucs.setIsFavour("0");
        ucs.setFavourCount(ucs.getFavourCount() - 1);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Stops and then pauses every player held by MpListUtils when the view goes away.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MpListUtils.getInstance().stopAllMp();
        MpListUtils.getInstance().pauseAllMp();
    }

    /**
     * type and parentId are written by shareMethod and read by umShareListener.onStart, so they
     * always reflect the most recent share board opened.
     */
    private String type = "";
    private String parentId = "";

    /**
     * onStart logs the share to commandStar/addTransmit.do and ignores the reply. Success and
     * failure each show a toast naming the platform, and a cancel does nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
            //用户分享的log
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
            Toast.makeText(getActivity(), platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(getActivity(), platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };


    /**
     * A null entity does nothing. The type strips brackets from typeStr, so "[发布]" becomes "发布".
     * The URL gets "&isApp=0" when it lacks any "&isApp=", and is then rebuilt as kBaseURL plus
     * the path with any base removed and isApp=1 turned into 0. For example,
     * "shares/sharePublish.shtml?id=42&classify=X" becomes kBaseURL +
     * "shares/sharePublish.shtml?id=42&classify=X&isApp=0".
     */
    public void shareMethod(final ShareEntity entity) {
        if (entity != null) {
            type = entity.getTypeStr().replace("[", "").replace("]", "");
            parentId = entity.getId();
            if (!entity.getUrl().contains("&isApp=")) {
                entity.setUrl(entity.getUrl() + "&isApp=0");
            }
            final String url = MyURL.kBaseURL + entity.getUrl().replace(MyURL.kBaseURL, "").replace("isApp=1", "isApp=0");
            // Four SHARE_MEDIA platforms plus three custom buttons; a custom button is identified
            // later by its keyword, not by a platform.
            ShareAction shareAction = new ShareAction(getActivity()).setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE);
            shareAction.addButton("shareuMeeting", "shareuMeeting", "share_logo", "share_logo").addButton("shareBarcode", "shareBarcode", "share_barcode", "share_barcode").addButton("shareReord", "shareReord", "share_record", "share_record");
            shareAction.setCallback(umShareListener);
            shareAction.setShareboardclickCallback(new ShareBoardlistener() {
                @Override
                public void onclick(final SnsPlatform snsPlatform, final SHARE_MEDIA share_media) {
                    // Custom buttons arrive with a null share_media, so the keyword picks the
                    // screen: sharing to the app, a barcode page, or a repost.
                    if (share_media == null) {
                        if (snsPlatform.mKeyword.equals("shareuMeeting")) {
                            Intent intent = new Intent(getActivity(), ShareUActivity.class);
                            intent.putExtra(ShareUActivity.forShare, entity);
                            startActivity(intent);
                        } else if (snsPlatform.mKeyword.equals("shareBarcode")) {
                            Intent intent = new Intent(getActivity(), MeetingBarCodeActivity.class);
                            intent.putExtra("barcode", entity.getBarcode()).putExtra("url", url).putExtra("logo", entity.getIcon());
                            intent.putExtra("title", entity.getTitle());
                            intent.putExtra("shareEntity", entity);
                            startActivity(intent);
                        } else if (snsPlatform.mKeyword.equals("shareReord")) {
                            // The repost object keeps the item's own object type when typeStr is
                            // "发布", otherwise it uses the stripped type. Its fromUser carries the
                            // item's title and icon, not a real user.
                            UinCommandStarDetail zfBean = new UinCommandStarDetail();
                            zfBean.setObjectId(entity.getObjectId());
                            String type = entity.getTypeStr().replace("[", "").replace("]", "");
                            if (type.equals("发布")) {
                                zfBean.setObjectType(entity.getObjectType());
                            } else {
                                zfBean.setObjectType(type);
                            }
                            // Strips HTML and then removes every whitespace character, so the
                            // stored text is one unbroken string.
                            zfBean.setContent(HtmlRegexpUtil.filterHtml(entity.getContent()).replace("\r", "").replaceAll("\\s", "").replace("\t", "").replace("\n", ""));
                            zfBean.setTitle(entity.getTitle());
                            zfBean.setIcon(entity.getIcon());

                            UserModel model = new UserModel();
                            model.setNickName(entity.getTitle());
                            model.setIcon(entity.getIcon());
                            zfBean.setFromUser(model);
                            zfBean.setId(entity.getId());

                            Intent intent = new Intent(getActivity(), CreateCircleActivity.class);
                            intent.putExtra("id", entity.getId());
                            intent.putExtra("circleType", entity.getTypeStr().replace("[", "").replace("]", ""));
                            intent.putExtra("zhuanEntity", zfBean);
                            intent.putExtra("type", "10");

                            startActivity(intent);
                        }
                    } else {
                        // With no icon the bundled share_logo drawable is used as the thumbnail;
                        // otherwise the icon URL.
                        UMImage image = Sys.isNull(entity.getIcon()) ? new UMImage(getActivity(), BitmapFactory.decodeResource(getResources(), R.drawable.share_logo)) : new UMImage(getActivity(), entity.getIcon());
                        // The web card uses the rebuilt absolute URL and the same
                        // whitespace-stripped description as the repost branch.
                        UMWeb umWeb = new UMWeb(url);
                        umWeb.setTitle(entity.getTitle());
                        umWeb.setThumb(image);
                        umWeb.setDescription(HtmlRegexpUtil.filterHtml(entity.getContent()).replace("\r", "").replaceAll("\\s", "").replace("\t", "").replace("\n", ""));
                        ShareAction action = new ShareAction(getActivity());
                        action.setPlatform(share_media);
                        action.setCallback(umShareListener);
                        action.withMedia(umWeb);
                        action.withText(entity.getTitle());
                        action.share();
                    }
                }
            });
            // Nothing is shared until the user picks an entry on the board; the callbacks above
            // handle the choice.
            shareAction.open();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and released in onDestroy, which keeps the subscription matched to the
        // fragment's lifetime.
        EventBus.getDefault().register(this);
    }

    @Subscribe
    public void onEventMainThread(EventCenter eventCenter) {
        // A RELEASE_MUSIC event redraws the rows, but only on the "音乐" tab; other tabs ignore it.
        if (eventCenter != null && eventCenter.getEventCode() == EventCenter.RELEASE_MUSIC) {
            if (mTitle.equals("音乐")) {
                mAdapter.notifyDataSetChanged();

            }
        }
    }

}
