/*
 * Shows a paged list of published items for one tab, and the tab title given at creation decides
 * the list layout, the query sent to commandStar/getPublishListNew.do and some click behaviour.
 * getDatas fetches pages when the presenter is first set up, each time the tab becomes visible, on
 * pull-to-refresh, on the save_stardetail broadcast and on load-more. PAGE_SIZE holds the page
 * number to request next, and each response is checked against it so that late replies for another
 * page are dropped. Child clicks on an item open comment, detail, profile, file, vote, survey or
 * web screens, toggle likes through the circle presenter, or open a share board. shareMethod
 * stores the item's type and id in fields that the share listener reads when a share starts, so it
 * can report the forward to the server.
 */
package com.telvalor.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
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
import com.telvalor.activity.main.base.BaseFragment;
import com.telvalor.activity.main.ui.activity.WeiboBuyActivity;
import com.telvalor.activity.main.ui.activity.WeiboCommentListNewActivity;
import com.telvalor.activity.publish.X5WebViewActivity;
import com.telvalor.activity.umeeting.MeetingBarCodeActivity;
import com.telvalor.activity.umeeting.MeetingDetailedActivity;
import com.telvalor.activity.view.ICircleView;
import com.telvalor.activity.view.channeltagview.bean.ChannelItem;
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
 * Acts as the circle view for CirclePresenterImpl, so that like and unlike results come back
 * through update2AddFavorite2 and update2DeleteFavort. It also receives pull-to-refresh and
 * adapter load-more callbacks, and both of these go through getDatas.
 */
public class BigShotReleaseFragment extends BaseFragment implements ICircleView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    @BindView(R.id.bottom_container)
    FrameLayout bottomContainer;

    /**
     * Argument key for the tab title. The other arguments use literal keys ("companyId", "type",
     * "uId"), and later reads must use the same literals.
     */
    private static String ARG_TITLE = "ARG_TITLE";
    private static String ARG_ID = "ARG_ID";
    /**
     * Company id read from the arguments in initView. It is sent as companyId only for the 组织发布
     * tab, in place of the app-wide company setting.
     */
    private String argId;
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.video_full_container)
    FrameLayout videoFullContainer;
    /**
     * Sends like and unlike requests. It is created in initPresenter, so a like click before that
     * point has no presenter to use.
     */
    private ICirclePresenter goalCompletePresenter;

    ReleaseAdapter mAdapter;
    /**
     * Delay used before every fetch scheduled from initPresenter, onRefresh and load-more.
     */
    private long delayMillis = 500;
    /**
     * Size of the last page that was applied. onLoadMoreRequested stops paging when it is under
     * 10.
     */
    private int mCurrentCounter;
    int firstVisibleItem, lastVisibleItem;
    /**
     * Despite the name, this is the page number sent as "page". It starts at 1, is reset to 1 on
     * refresh or visibility, and goes up by one only after a network (non-cache) reply is applied.
     */
    int PAGE_SIZE = 1;
    /**
     * Set once a cached first page has been shown. It is not read elsewhere in this class.
     */
    private boolean isInitCache = false;
    private String mTitle;
    private List<UinCommandStarDetailNew> mlist;
    /**
     * Value sent under objectKey. It equals the title, except that the 推荐 tab queries 发布.
     */
    private String queryTitle;
    /**
     * True while the device is in landscape, as set in onConfigurationChanged.
     */
    boolean mFull;


    /**
     * Every value is read back from the arguments by key. The title picks the layout and the
     * query, and "uId" is sent as serviceAccountId. argId is read from "companyId" too.
     */
    public static BigShotReleaseFragment newInstance(String title, String companyId, String uId,int type) {
        // The bundle holds the four values under fixed keys. setUserVisibleHint, initView and
        // getDatas read them back, so getArguments() must never be null once this fragment is in
        // use.
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString("companyId", companyId);
        args.putInt("type",type);
        args.putString("uId", uId);

        BigShotReleaseFragment fragment = new BigShotReleaseFragment();
        fragment.setArguments(args);
        return fragment;
    }
    private boolean show = false;
    private String companyId;
    /**
     * Bracket-stripped type string of the entity passed to the last shareMethod call.
     * umShareListener.onStart sends it to addTransmit.do.
     */
    private String type="";
    /**
     * Id of the entity passed to the last shareMethod call. umShareListener.onStart sends it as
     * parentId.
     */
    private String parentId="";

    /**
     * Runs for each visibility change. The title and company id are read here as well because this
     * can run before initView, and getDatas needs mTitle.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The page is reset even when the tab is hidden, so the next fetch always starts again
        // from page 1.
        PAGE_SIZE=1;
        mTitle = getArguments().getString(ARG_TITLE);
        companyId = getArguments().getString("companyId");
        // Only becoming visible triggers a fetch, and it runs at once rather than after
        // delayMillis.
        if (isVisibleToUser) {
            getDatas();

        }
    }


    /**
     * Picks the layout manager by title, wires the refresh and touch listeners, and registers for
     * the star-detail broadcast. The bottom container stays hidden unless the title is 音乐.
     */
    @Override
    public void initView() {
        mTitle = getArguments().getString(ARG_TITLE);
        argId = getArguments().getString("companyId");
        bottomContainer.setVisibility(View.GONE);
        // The 视频 tab uses a two-column vertical staggered grid. Every other title uses a
        // single-column linear list.
        if (mTitle.equals("视频")){
            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            lv.setLayoutManager(staggeredGridLayoutManager);
        }else if (mTitle.equals("音乐")){
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            lv.setLayoutManager(linearLayoutManager);
            bottomContainer.setVisibility(View.VISIBLE);
            // The music control bar is added to the bottom container only once. Later calls just
            // show the same child fragment. Any exception from the transaction is swallowed, and
            // the list still works without the bar.
            try {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                if (fragment == null) {
                    fragment = QuickControlsFragment.newInstance();
                    // commitAllowingStateLoss lets the add go through even if the host state was
                    // already saved.
                    transaction.add(R.id.bottom_container, fragment).commitAllowingStateLoss();
                } else {
                    transaction.show(fragment).commitAllowingStateLoss();
                }
            }catch (Exception ex){

            }
        }else  {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            lv.setLayoutManager(linearLayoutManager);
        }
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        // Both scroll overrides only call super, so this listener adds no behaviour. The local
        // firstVisibleItem and lastVisibleItem hide the fields of the same names.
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
        // Item taps do nothing. Only taps on child views inside a row are handled, dispatched by
        // the clicked view's id.
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                UinCommandStarDetailNew ucsdn = mAdapter.getItem(position);
                // Relative share path built from the item's object id and object type plus the
                // current user's name. It is used when an item has no html page of its own.
                String shareUrl = "shares/sharePublish.shtml?id=" + Sys.isCheckNull(ucsdn.getObjectId()) + "&classify=" + Sys.isCheckNull(ucsdn.getObjectType()) + "&userName=" + LoginInformation.getInstance().getUser().getUserName();
                Intent intent = new Intent(getContext(), WeiboBuyActivity.class);
                switch (view.getId()) {
                    // Opens the comment list for this item. Only the 网盘 tab also passes the parent
                    // id.
                    case R.id.pinlunNumTv: {
                        Intent intent1 = new Intent(getContext(), WeiboCommentListNewActivity.class);
                        intent1.putExtra("id", ucsdn.getId());
                        intent1.putExtra("objectType", ucsdn.getObjectType());
                        if (mTitle.equals("网盘")) {
                            intent1.putExtra("parentId", ucsdn.getParentId());
                        }
                        startActivity(intent1);
                        break;
                    }
                    // Builds a ShareEntity from the row and hands it to shareMethod, which shows
                    // the share board.
                    case R.id.soucangNumTv: {
                        //收藏点击分享
                        ShareEntity shareEntity = new ShareEntity();
                        shareEntity.setTitle(ucsdn.getTitle());
                        shareEntity.setIcon(ucsdn.getIcon());
                        shareEntity.setId(ucsdn.getId());
                        shareEntity.setObjectId(ucsdn.getObjectId());
                        shareEntity.setObjectType(ucsdn.getObjectType());
                        StringBuilder builder = new StringBuilder();
                        // For 音乐 and 视频 objects the text is "@nickname" followed by a fixed
                        // phrase, and the video also becomes the barcode. For other objects, a
                        // filtered content longer than 30 characters is cut to its first 30. For
                        // example, 45 characters give characters 0 to 29. Shorter non-empty
                        // content is kept whole, with a trailing newline.
                        if ("音乐".equals(ucsdn.getObjectType())) {
                            builder.append("@" + LoginInformation.getInstance().getUser().getNickName());
                            builder.append("发现一首好听的歌，你尽管点开，不好听算我的");
                        } else if ("视频".equals(ucsdn.getObjectType())) {
                            shareEntity.setBarcode(ucsdn.getVideo());
                            builder.append("@" + LoginInformation.getInstance().getUser().getNickName());
                            builder.append("发现一部视频，你尽管点开，不好听算我的");
                        } else {
                            if (HtmlRegexpUtil.filterHtml(ucsdn.getContent()).length() > 30) {
                                builder.append(HtmlRegexpUtil.filterHtml(ucsdn.getContent()).substring(0, 30));
                            } else {
                                if (Sys.isNotNull(ucsdn.getContent())) {
                                    builder.append(HtmlRegexpUtil.filterHtml(ucsdn.getContent() + "\n"));
                                }
                            }
                        }
                        shareEntity.setContent(builder.toString());
                        // Role 1 marks the current user as the author of the item, and 0 marks
                        // anyone else.
                        shareEntity.setRole(LoginInformation.getInstance().getUser().getUserName().equals(ucsdn.getUserName()) ? 1 : 0);
                        shareEntity.setType(10);
                        shareEntity.setUrl(MyURL.kBaseURL + shareUrl);
                        // The URL finally kept is the item's html page when it has one, otherwise
                        // the relative shareUrl. shareMethod adds the base URL and the isApp flag
                        // later.
                        if (Sys.isNotNull(ucsdn.getHtml())){
                            shareEntity.setUrl(ucsdn.getHtml());
                        }else {
                            shareEntity.setUrl(shareUrl);
                        }
                        shareMethod(shareEntity);
                        break;
                    }
                    case R.id.buyLayout:
                        // Meetings (U会) open the meeting detail by object id, and appointments
                        // (预约) open the appointment detail with from=2. Any other type opens
                        // WeiboBuyActivity with the whole row entity.
                        if ("U会".equals(ucsdn.getObjectType())) {
                            Intent intent2 = new Intent(getActivity(), MeetingDetailedActivity.class);
                            intent2.putExtra("meetid", Sys.isCheckNull(ucsdn.getObjectId()));
                            startActivity(intent2);
                        } else if ("预约".equals(ucsdn.getObjectType())) {
                            Intent intent2 = new Intent(getActivity(), AppoinmentDetailActivity.class);
                            intent2.putExtra("id", ucsdn.getObjectId());
                            intent2.putExtra("from", 2);
                            startActivity(intent2);
                        } else {
                            intent.putExtra("entity", ucsdn);
                            startActivity(intent);
                        }
                        break;
                    // Both the avatar and the name open the same profile, chosen by goUserInfo.
                    case R.id.avatar:
                        goUserInfo(ucsdn);
                        break;
                    case R.id.txtName:
                        goUserInfo(ucsdn);
                        break;
                    // Only the first of the comma-separated video URLs is used. If a file with
                    // that name is already in the public Downloads folder it is opened directly;
                    // otherwise it is downloaded and then opened. An empty URL shows the 文件不存在
                    // toast, and so does any exception, for example one caused by a missing video
                    // value.
                    case R.id.fileStv: {
                        String urlStr = "";
                        try {
                            urlStr = ucsdn.getVideo().split(",")[0];
                            if (Sys.isNotNull(urlStr)) {
                                String pathStr = MediaFile.getFileName(urlStr);
                                File file = new File(Environment.getExternalStorageDirectory() + "/" +
                                        Environment.DIRECTORY_DOWNLOADS + "/" + pathStr);
                                if (file.exists()) {
                                    FileUtil.openFile(file, getContext());
                                } else {
                                    MyUtil.downloadFileAndOpen(urlStr, getContext());
                                }
                            } else {
                                MyUtil.showToast("文件不存在");
                            }
                        } catch (Exception ex) {
                            MyUtil.showToast("文件不存在");
                        }

                        break;
                    }

                    case R.id.tv_title: {
                        // Votes (投票) open the vote detail, and questionnaires (问卷) open the survey
                        // preview with action_type 2. Any other type opens the web page.
                        if ("投票".equals(ucsdn.getObjectType())) {
                            Intent intent1 = new Intent(getContext(), QuanToupiaoDetailActivity.class);
                            intent1.putExtra("id", ucsdn.getVoteModel().getId());
                            startActivity(intent1);
                        } else if ("问卷".equals(ucsdn.getObjectType())) {
                            Intent intent1 = new Intent(getContext(), SurveyPrelookActivity.class);
                            intent1.putExtra("survey_id", ucsdn.getSurveyModel().getId());
                            intent1.putExtra("action_type", 2);
                            intent1.putExtra("title", ucsdn.getSurveyModel().getTitle());
                            startActivity(intent1);
                        } else {
                            goToH5WebActivity(ucsdn, shareUrl);
                        }
                        break;
                    }
                    case R.id.dianzanNT:

                        // Toggles the like. An item marked "1" asks the presenter to cancel that
                        // like. Otherwise a 点赞 record is built for the item and saved. In both
                        // cases the row position goes along, so the callback can update the right
                        // row.
                        if (ucsdn.getIsFavour().equals("1")) {
                            goalCompletePresenter.cancerFavour(position, ucsdn.getId(), BigShotReleaseFragment.this);
                        } else {
                            UinCommandStarDetail save = new UinCommandStarDetail();
                            save.setObjectId(ucsdn.getId());
                            save.setObjectType(ucsdn.getObjectType());
                            save.setUserName(LoginInformation.getInstance().getUser().getUserName());
                            save.setType("点赞");
                            goalCompletePresenter.saveStarDetailSon(save, position, BigShotReleaseFragment.this);

                        }

                        break;
                    // layRe and layTo route exactly like buyLayout, except that a type that is
                    // neither a meeting nor an appointment goes to the web page instead of the buy
                    // screen.
                    case R.id.layRe:
                        if ("U会".equals(ucsdn.getObjectType())) {
                            Intent intent2 = new Intent(getActivity(), MeetingDetailedActivity.class);
                            intent2.putExtra("meetid", Sys.isCheckNull(ucsdn.getObjectId()));
                            startActivity(intent2);
                        } else if ("预约".equals(ucsdn.getObjectType())) {
                            Intent intent2 = new Intent(getActivity(), AppoinmentDetailActivity.class);
                            intent2.putExtra("id", ucsdn.getObjectId());
                            intent2.putExtra("from", 2);
                            startActivity(intent2);
                        } else {
                            goToH5WebActivity(ucsdn, shareUrl);
                        }

                        break;
                    case R.id.layTo:

                        if ("U会".equals(ucsdn.getObjectType())) {
                            Intent intent2 = new Intent(getActivity(), MeetingDetailedActivity.class);
                            intent2.putExtra("meetid", Sys.isCheckNull(ucsdn.getObjectId()));
                            startActivity(intent2);
                        } else if ("预约".equals(ucsdn.getObjectType())) {
                            Intent intent2 = new Intent(getActivity(), AppoinmentDetailActivity.class);
                            intent2.putExtra("id", ucsdn.getObjectId());
                            intent2.putExtra("from", 2);
                            startActivity(intent2);
                        } else {
                            goToH5WebActivity(ucsdn, shareUrl);
                        }

                        break;
                }
            }

            // Opens X5WebViewActivity on the item's html page if it has one, else on the relative
            // shareUrl. The page URL is also copied into a ShareEntity so the web screen can share
            // it. The share text follows the same rules as the share button, but without the
            // "@nickname" prefix.
            private void goToH5WebActivity(UinCommandStarDetailNew ucsdn, String shareUrl) {
                Intent intent1 = new Intent(getContext(), X5WebViewActivity.class);
                ShareEntity shareEntity = new ShareEntity();
                shareEntity.setTitle(ucsdn.getTitle());
                shareEntity.setIcon(ucsdn.getIcon());
                shareEntity.setId(ucsdn.getId());
                shareEntity.setObjectId(ucsdn.getObjectId());
                shareEntity.setObjectType(ucsdn.getObjectType());
                StringBuilder builder = new StringBuilder();
                if ("音乐".equals(ucsdn.getObjectType())) {
                    builder.append("发现一首好听的歌，你尽管点开，不好听算我的");
                } else if ("视频".equals(ucsdn.getObjectType())) {
                    builder.append("发现一部视频，你尽管点开，不好听算我的");
                } else {
                    if (HtmlRegexpUtil.filterHtml(ucsdn.getContent()).length() > 30) {
                        builder.append(HtmlRegexpUtil.filterHtml(ucsdn.getContent()).substring(0, 30));
                    } else {
                        if (Sys.isNotNull(ucsdn.getContent())) {
                            builder.append(HtmlRegexpUtil.filterHtml(ucsdn.getContent() + "\n"));
                        }
                    }
                }
                shareEntity.setContent(builder.toString());
                shareEntity.setRole(LoginInformation.getInstance().getUser().getUserName().equals(ucsdn.getUserName()) ? 1 : 0);
                shareEntity.setType(10);
                shareEntity.setUrl(shareUrl);
                if (Sys.isNotNull(ucsdn.getHtml())) {
                    intent1.putExtra("url", ucsdn.getHtml());
                    shareEntity.setUrl(ucsdn.getHtml());
                } else {
                    intent1.putExtra("url", shareUrl);
                    shareEntity.setUrl(shareUrl);
                }
                intent1.putExtra("shareEntity", shareEntity);
                startActivity(intent1);
            }
        });
        // Pairs with handleReceiver. Broadcasts of this action make the list refresh.
        registerReceiver(new String[]{"com.telvalor.save_stardetail"});

    }

    /**
     * A null isPublic opens nothing. When isPublic is "0", the company page is chosen by a
     * non-empty company name and receives serviceAccountId. For any other value it is chosen by a
     * non-empty uNo and receives accountId. In every other case the personal profile opens, keyed
     * by the user's mobile number.
     */
    private void goUserInfo(UinCommandStarDetailNew ucsdn) {
        if (ucsdn.getIsPublic() != null && "0".equals(ucsdn.getIsPublic())) {
            if (Sys.isNull(ucsdn.getCompanyName())) {
                Intent intent1 = new Intent(getContext(), UserInfoActivity.class);
                intent1.putExtra("id", ucsdn.getUser().getMobile());
                baseStartActivity(intent1);
            } else {
                Intent intent = new Intent(getContext(), CompanyInfoActivity.class);
                intent.putExtra("id", ucsdn.getUser().getMobile());
                intent.putExtra("uNo", ucsdn.getuNo());
                intent.putExtra("from", 1);
                intent.putExtra("accountId", ucsdn.getServiceAccountId() + "");
                intent.putExtra("companyId",ucsdn.getCompanyId());
                baseStartActivity(intent);
            }
        } else {
            if (ucsdn.getIsPublic() != null && !"0".equals(ucsdn.getIsPublic())) {
                if (Sys.isNull(ucsdn.getuNo())) {
                    Intent intent1 = new Intent(getContext(), UserInfoActivity.class);
                    intent1.putExtra("id", ucsdn.getUser().getMobile());
                    baseStartActivity(intent1);
                } else {
                    Intent intent = new Intent(getContext(), CompanyInfoActivity.class);
                    intent.putExtra("id", ucsdn.getUser().getMobile());
                    intent.putExtra("uNo", ucsdn.getuNo());
                    intent.putExtra("from", 1);
                    intent.putExtra("accountId", ucsdn.getAccountId());
                    intent.putExtra("companyId",ucsdn.getCompanyId());
                    baseStartActivity(intent);
                }
            }
        }
    }

    /**
     * Any save_stardetail broadcast, for example after a like or favourite made on another screen,
     * reloads from page 1 after the usual delay.
     */
    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        String action = intent.getAction();
        //如果是收藏点赞相关的，进行刷新界面
        if (action.equals("com.telvalor.save_stardetail")) {
            onRefresh();
        }
    }

    /**
     * Creates the adapter over mlist and ties its load-more to lv, which makes the adapter call
     * onLoadMoreRequested. The empty view is inflated against the list's parent without attaching,
     * so the adapter can show it when a page has no rows.
     */
    private void initAdapter() {
        mAdapter = new ReleaseAdapter(mlist, getContext(),false);
        lv.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, lv);
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        mAdapter.setEmptyView(emptyView);
    }

    /**
     * The adapter must exist before getDatas runs, because its callbacks write into mAdapter. The
     * first fetch is posted delayMillis later and starts at page 1.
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

    /**
     * Returns what GSYVideoManager.backFromWindowFull returns, so the caller can tell whether the
     * back press was used to leave full-screen video.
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
     * Releases every video player and drops the EventBus registration made in onCreate, so no
     * events reach a destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Pauses the shared video player whenever the fragment pauses.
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
     * Pull-to-refresh and the broadcast both land here. The page goes back to 1 so the reply
     * replaces the list instead of being appended.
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
     * Builds and sends the list request for the current title and page, then applies the reply to
     * the adapter. Data is applied only if PAGE_SIZE still equals the page the request was built
     * for.
     */
    private void getDatas() {
        String objectKey = "objectType";
        // The 推荐 tab filters by menuType=发布. Every other tab filters by objectType, using its own
        // title.
        if (mTitle.equals("推荐")) {
            objectKey = "menuType";
        }
        queryTitle = mTitle;
        if (mTitle.equals("推荐")) {
            queryTitle = "发布";
        }
        SharedPreferences sharedPreferences = MyApplication.getInstance().getSP();
        // The saved channel selection is a JSON list of ChannelItem. When nothing is stored, or
        // the list is empty, channel is sent empty.
        final String json = sharedPreferences.getString("explore_title_selected_2_new99", "");
        Gson gson = new Gson();
        java.lang.reflect.Type listType = new TypeToken<List<ChannelItem>>() {
        }.getType();
        List<ChannelItem> difList = gson.fromJson(json, listType);
        StringBuilder builder = new StringBuilder();
        if (difList != null && !difList.isEmpty()) {
            // Joins the channel titles with commas and no trailing comma. For example, titles A, B
            // and C give "A,B,C".
            for (int i = 0, size = difList.size(); i < size; i++) {
                if (i + 1 == difList.size()) {
                    builder.append(difList.get(i).title);
                } else {
                    builder.append(difList.get(i).title);
                    builder.append(",");
                }
            }
        }
        // The 网盘 tab asks for type 评论. Every other tab asks for type object.
        String type = mTitle.equals("网盘") ? "评论" : "object";
        // Cancels any request still running for this title and page, so that two requests for the
        // same page don't both deliver.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), "commandList" + mTitle + PAGE_SIZE);

        PostRequest<LzyResponse<UinCommandStarDetailNew>> request = OkGo.<LzyResponse<UinCommandStarDetailNew>>post(MyURL.kBaseURL + "commandStar/getPublishListNew.do")
                .params("userName",  LoginInformation.getInstance().getUser().getUserName())
                .params("type", type)
                .params(objectKey, queryTitle)
                .params("companyId", Setting.getMyAppSpWithCompany())
                .params("currentUserName",  LoginInformation.getInstance().getUser().getUserName())
                .params("objectId", "")
                .params("channel", builder.toString())
                .params("serviceAccountId", getArguments().getString("uId"))
                .params("page", PAGE_SIZE);
        // The tag, and the cache key, are title plus page. With FIRST_CACHE_THEN_REQUEST, OkGo
        // first delivers any cached copy through onCacheSuccess and then sends the network
        // request.
        request.tag("commandList" + mTitle + PAGE_SIZE)
                .cacheKey("commandList" + mTitle + PAGE_SIZE)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST);
        // Only the 组织发布 tab adds its own companyId from the arguments.
        if ("组织发布".equals(mTitle)) {
            request.params("companyId", argId);
        }
        // Captures the page this request is for. If a refresh resets PAGE_SIZE to 1 while page 3
        // is loading, the page-3 reply has page 3 ≠ 1 and is ignored.
        final int page = PAGE_SIZE;
        request.execute(new JsonCallback<LzyResponse<UinCommandStarDetailNew>>() {
            @Override
            public void onSuccess(Response<LzyResponse<UinCommandStarDetailNew>> response) {
                List<UinCommandStarDetailNew> itemList = response.body().list;
                try {
                    if (page != PAGE_SIZE) {
                        return;
                    }
                    // Page 1 replaces the list, stops the refresh spinner and turns load-more back
                    // on. A later page closes the load-more footer and appends its rows.
                    if (PAGE_SIZE == 1) {
                        mAdapter.setNewData(itemList);
                        swipeLayout.setRefreshing(false);
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        mAdapter.loadMoreComplete();
                        mAdapter.addData(itemList);
                    }
                    // A network reply moves PAGE_SIZE to the next page and a cached reply does
                    // not. For example, after a refresh the cached page 1 shows while PAGE_SIZE
                    // stays 1. The network page 1 then replaces it and sets PAGE_SIZE to 2, which
                    // the next load-more requests.
                    mCurrentCounter = itemList.size();
                    if (response.isFromCache()) {
                    } else {
                        PAGE_SIZE++;
                    }
                } catch (Exception ex) {
                }
            }

            // Cached copies are used only for the first page. Later pages wait for the network.
            @Override
            public void onCacheSuccess(Response<LzyResponse<UinCommandStarDetailNew>> response) {
                if (PAGE_SIZE == 1) {
                    onSuccess(response);
                    isInitCache = true;
                }
            }

            @Override
            public void onError(Response<LzyResponse<UinCommandStarDetailNew>> response) {
                super.onError(response);
                swipeLayout.setRefreshing(false);
                // The refresh spinner always stops. The load-more footer is marked failed only
                // when a later page failed and is still the page being waited for.
                if (page > 1 && page == PAGE_SIZE) {
                    mAdapter.loadMoreFail();
                }
            }
        });

    }

    /**
     * Pull-to-refresh is disabled while the load-more decision is made, so a refresh can't reset
     * the page at the same moment. It is enabled again at the end of the posted runnable.
     */
    @Override
    public void onLoadMoreRequested() {
        swipeLayout.setEnabled(false);

        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A last page under 10 rows is taken as the end of the data. For example, 7
                    // rows end paging and 10 rows fetch the next page after delayMillis.
                    // loadMoreEnd(true) ends load-more with its end view hidden.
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
                } catch (Exception ex) {
                    mAdapter.loadMoreFail();
                }
                swipeLayout.setEnabled(true);
            }
        });
    }

    /**
     * Callbacks from the circle presenter that this list has no rows for are left empty. Only the
     * favour callbacks further down change the list.
     */
    @Override
    public void update2loadData(int loadType, List<UinFriendCircle> datas) {

    }

    @Override
    public void refreshCircleList(List<UinFriendCircle> items) {

    }

    @Override
    public void update2DeleteCircle(String circleId) {

    }

    @Override
    public void update2AddFavorite(int addType, UserModel userModels) {

    }

    @Override
    public void update2AddComment(int addType, UinCircleMessage ccm) {

    }

    @Override
    public void update2DeleteComment(int position, String commentId) {

    }

    /**
     * type is used as the index into the adapter data. That row is marked liked, its count goes up
     * by one, and the whole list is redrawn.
     */
    @Override
    public void update2AddFavorite2(int type, UinCommandStarDetail uinCommandStarDetail) {
        UinCommandStarDetailNew ucsdn1 = mAdapter.getData().get(type);
        ucsdn1.setIsFavour("1");
        ucsdn1.setFavourCount(ucsdn1.getFavourCount() + 1);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Same update as the overload above, applied only when the presenter returned a non-null
     * record.
     */
    @Override
    public void update2AddFavorite2(int type, UinCommandStarDetailNew uinCommandStarDetail) {
        if (uinCommandStarDetail != null) {
            UinCommandStarDetailNew ucsdn1 = mAdapter.getData().get(type);
            ucsdn1.setIsFavour("1");
            ucsdn1.setFavourCount(ucsdn1.getFavourCount() + 1);
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void update2AddComment2(int pos, UinCommandStarDetail ccm) {
    }

    /**
     * Reverses a like at the given row: the row is marked "0", its count goes down by one, and the
     * list is redrawn.
     */
    @Override
    public void update2DeleteFavort(int position, String favourId) {

        UinCommandStarDetailNew ucsdn1 = mAdapter.getData().get(position);
        ucsdn1.setIsFavour("0");
        ucsdn1.setFavourCount(ucsdn1.getFavourCount() - 1);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateEditTextBodyVisible(int visibleGone, CommentConfig commentConfig) {

    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_weibo;
    }

    /**
     * Stops and then pauses every MpListUtils player when the view goes away, so audio started
     * from this list doesn't keep playing.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MpListUtils.getInstance().stopAllMp();
        MpListUtils.getInstance().pauseAllMp();
    }

    @Override
    public void myToShare(String shareStr) {

    }
/**
 * Shared callback for the share board and for every direct share. When a share starts it reports
 * the forward to commandStar/addTransmit.do, using the parentId and type that shareMethod stored.
 */
private UMShareListener umShareListener=new UMShareListener(){

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        // The reply is not used. The request only records that the item was forwarded.
        PostRequest<LzyResponse<UinCommandStarDetail>> request = OkGo.<LzyResponse<UinCommandStarDetail>>post(MyURL.kBaseURL + "commandStar/addTransmit.do")
                .params("parentId", parentId)
                .params("type", type)
                .params("userName",  LoginInformation.getInstance().getUser().getUserName());
        request.execute(new JsonCallback<LzyResponse<UinCommandStarDetail>>() {
            @Override

            public void onSuccess(Response<LzyResponse<UinCommandStarDetail>> response) {

            }
        });
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // Both toasts show the platform name followed by a fixed success or failure text.
        // Cancelling shows nothing.
        Toast.makeText(getActivity(), share_media + " 分享成功啦", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        Toast.makeText(getActivity(), share_media + " 分享失败啦", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {

    }
};
    /**
     * Opens the share board for one entity. A null entity does nothing. The entity's type and id
     * are stored first, because umShareListener.onStart reads them once a platform share begins.
     */
    public void shareMethod(final ShareEntity shareEntity) {

        if (shareEntity != null) {
            //0表示分享App外的，1表示App内分享
            type=shareEntity.getTypeStr().replace("[","").replace("]","");
            parentId=shareEntity.getId();
            // Outside shares always carry isApp=0. The flag is appended when missing, and any
            // isApp=1 is then rewritten to isApp=0.
            if (!shareEntity.getUrl().contains("&isApp=")) {
                shareEntity.setUrl(shareEntity.getUrl() + "&isApp=0");
            }
            // Removing the base URL first and then adding it back means both a relative path and a
            // full URL end up as base URL plus path. For example,
            // "shares/sharePublish.shtml?id=5…&isApp=0" becomes kBaseURL plus that path.
            final String url = MyURL.kBaseURL + shareEntity.getUrl().replace(MyURL.kBaseURL, "").replace("isApp=1", "isApp=0");

            // Three in-app buttons (forward inside the app, barcode, repost) and four custom
            // platform buttons are added to the board. All of them report through umShareListener.
            ShareAction shareAction =   new ShareAction(getActivity()).addButton("shareuMeeting", "shareuMeeting", "share_logo", "share_logo")
                    .addButton("shareBarcode", "shareBarcode", "share_barcode", "share_barcode")
                    .addButton("shareReord", "shareReord", "share_record", "share_record")
                    .addButton("umeng_socialize_text_qq_key", "qq", "umeng_socialize_qq", "umeng_socialize_qq")
                    .addButton("umeng_socialize_text_qq_zone_key", "qzone", "umeng_socialize_qzone", "umeng_socialize_qzone")
                    .addButton("umeng_socialize_text_weixin_key", "wechat", "umeng_socialize_wechat", "umeng_socialize_wechat")
                    .addButton("umeng_socialize_text_weixin_circle_key", "wxcircle", "umeng_socialize_wxcircle", "umeng_socialize_wxcircle").setCallback(umShareListener)
                    .setShareboardclickCallback(new ShareBoardlistener() {
                        @Override
                        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                            // Custom buttons arrive with a null share_media and are told apart by
                            // their keyword. Built-in platforms arrive with share_media set and
                            // are shared on it directly in the else branch.
                            if (share_media == null) {
                                if (snsPlatform.mKeyword.equals("shareuMeeting")) {
                                    Intent intent = new Intent(getActivity(), ShareUActivity.class);
                                    intent.putExtra(ShareUActivity.forShare, shareEntity);
                                    startActivity(intent);
                                } else if (snsPlatform.mKeyword.equals("shareBarcode")) {
                                    // The barcode screen gets the entity's barcode, which is only
                                    // set for videos, along with the outside share URL, icon,
                                    // title and the whole entity.
                                    Intent intent = new Intent(getActivity(), MeetingBarCodeActivity.class);
                                    intent.putExtra("barcode", shareEntity.getBarcode())
                                            .putExtra("url", url)
                                            .putExtra("logo", shareEntity.getIcon());
                                    intent.putExtra("title", shareEntity.getTitle());
                                    intent.putExtra("shareEntity", shareEntity);
                                    startActivity(intent);
                                } else if (snsPlatform.mKeyword.equals("shareReord")) {
                                    UinCommandStarDetail uinCommandStarDetail = new UinCommandStarDetail();
                                    uinCommandStarDetail.setObjectId(shareEntity.getObjectId());
                                    // The repost record keeps the entity's own objectType when the
                                    // type string is 发布, and otherwise uses the type string as its
                                    // object type. All whitespace is removed from its content.
                                    String type1 = shareEntity.getTypeStr().replace("[", "").replace("]", "");
                                    if (type1.equals("发布")) {

                                        uinCommandStarDetail.setObjectType(shareEntity.getObjectType());
                                    } else {
                                        uinCommandStarDetail.setObjectType(type1);
                                    }
                                    uinCommandStarDetail.setContent(HtmlRegexpUtil.filterHtml(shareEntity.getContent()).replace("\r", "")
                                            .replaceAll("\\s", "")
                                            .replace("\t", "")
                                            .replace("\n", ""));
                                    uinCommandStarDetail.setTitle(shareEntity.getTitle());
                                    uinCommandStarDetail.setIcon(shareEntity.getIcon());
                                    UserModel userModel = new UserModel();
                                    // The repost's from-user shows the entity's title and icon as
                                    // its nickname and avatar.
                                    userModel.setNickName(shareEntity.getTitle());
                                    userModel.setIcon(shareEntity.getIcon());
                                    uinCommandStarDetail.setFromUser(userModel);

                                    uinCommandStarDetail.setId(shareEntity.getId());
                                    Intent intent1 = new Intent(getActivity(), CreateCircleActivity.class);
                                    intent1.putExtra("id", shareEntity.getId());
                                    intent1.putExtra("circleType", shareEntity.getTypeStr().replace("[", "").replace("]", ""));
                                    intent1.putExtra("zhuanEntity", uinCommandStarDetail);
                                    intent1.putExtra("type", "10");
                                    startActivity(intent1);
                                } else if (snsPlatform.mKeyword.equals("qq") ||
                                        snsPlatform.mKeyword.equals("qzone") ||
                                        snsPlatform.mKeyword.equals("wechat") ||
                                        snsPlatform.mKeyword.equals("wxcircle")) {
                                    // Videos are shared as a UMVideo on the outside URL, and every
                                    // other type as a UMWeb page. Either way the thumbnail is the
                                    // entity's icon URL, or the bundled share_logo bitmap when the
                                    // icon is empty.
                                    if ("视频".equals(shareEntity.getObjectType())) {
                                        boolean noImage = false;
                                        UMImage image = null;
                                        if (Sys.isNull(shareEntity.getIcon())) {
                                            noImage = true;
                                        } else {
                                            image = new UMImage(getActivity(), shareEntity.getIcon());//网络图片
                                        }
                                        if (noImage) {
                                            Bitmap bitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.share_logo);
                                            image = new UMImage(getActivity(), bitmap);
                                        }
                                        UMVideo video = new UMVideo(url);

                                        video.setTitle(shareEntity.getTitle());
                                        video.setThumb(image);
                                        video.setDescription(shareEntity.getContent());
                                        ShareAction share = new ShareAction(getActivity());
                                        // Maps each custom button keyword to its platform. The
                                        // four keywords match the ones checked in the enclosing
                                        // condition, so a platform is always set here.
                                        if (snsPlatform.mKeyword.equals("qq")) {
                                            share.setPlatform(SHARE_MEDIA.QQ);
                                        } else if (snsPlatform.mKeyword.equals("qzone")) {
                                            share.setPlatform(SHARE_MEDIA.QZONE);
                                        } else if (snsPlatform.mKeyword.equals("wechat")) {
                                            share.setPlatform(SHARE_MEDIA.WEIXIN);

                                        } else if (snsPlatform.mKeyword.equals("wxcircle")) {
                                            share.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                                        }
                                        share.setCallback(umShareListener);
                                        share.withMedia(video);
                                        share.withText(shareEntity.getTitle());
                                        share.share();
                                    } else {
                                        UMImage image = null;
                                        if (Sys.isNull(shareEntity.getIcon())) {
                                            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.share_logo);
                                            image = new UMImage(getActivity(), bitmap);
                                        } else {
                                            image = new UMImage(getActivity(), shareEntity.getIcon());//网络图片
                                        }
                                        UMWeb web = new UMWeb(url);
                                        web.setTitle(shareEntity.getTitle());//标题
                                        web.setThumb(image);  //缩略图
                                        // The web description is the HTML-filtered content with
                                        // every whitespace character removed, so multi-line
                                        // content becomes one unbroken line.
                                        web.setDescription(HtmlRegexpUtil.filterHtml(shareEntity.getContent()).replace("\r", "")
                                                .replaceAll("\\s", "")
                                                .replace("\t", "")
                                                .replace("\n", ""));//描述
                                        ShareAction share = new ShareAction(getActivity());
                                        if (snsPlatform.mKeyword.equals("qq")) {
                                            share.setPlatform(SHARE_MEDIA.QQ);
                                        } else if (snsPlatform.mKeyword.equals("qzone")) {
                                            share.setPlatform(SHARE_MEDIA.QZONE);
                                        } else if (snsPlatform.mKeyword.equals("wechat")) {
                                            share.setPlatform(SHARE_MEDIA.WEIXIN);
                                        } else if (snsPlatform.mKeyword.equals("wxcircle")) {
                                            share.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                                        }
                                        share.setCallback(umShareListener);
                                        share.withMedia(web);
                                        //让web标题和文本都显示
                                        share.withText(shareEntity.getTitle());
                                        share.share();
                                    }
                                }
                            } else {
                                // Same media building as the custom-button branch, except the
                                // platform is the one the board reported.
                                if ("视频".equals(shareEntity.getObjectType())) {
                                    boolean noImage = false;
                                    UMImage image = null;
                                    if (Sys.isNull(shareEntity.getIcon())) {
                                        noImage = true;
                                    } else {
                                        image = new UMImage(getActivity(), shareEntity.getIcon());//网络图片
                                    }
                                    if (noImage) {
                                        Bitmap bitmap = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.share_logo);
                                        image = new UMImage(getActivity(), bitmap);
                                    }
                                    UMVideo video = new UMVideo(url);

                                    video.setTitle(shareEntity.getTitle());
                                    video.setThumb(image);
                                    video.setDescription(shareEntity.getContent());
                                    ShareAction share = new ShareAction(getActivity());
                                    share.setPlatform(share_media);
                                    share.setCallback(umShareListener);
                                    share.withMedia(video);
                                    share.withText(shareEntity.getTitle());
                                    share.share();
                                } else {
                                    UMImage image = null;
                                    if (Sys.isNull(shareEntity.getIcon())) {
                                        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.share_logo);
                                        image = new UMImage(getActivity(), bitmap);
                                    } else {
                                        image = new UMImage(getActivity(), shareEntity.getIcon());//网络图片
                                    }
                                    UMWeb web = new UMWeb(url);
                                    web.setTitle(shareEntity.getTitle());//标题
                                    web.setThumb(image);  //缩略图
                                    web.setDescription(HtmlRegexpUtil.filterHtml(shareEntity.getContent()).replace("\r", "")
                                            .replaceAll("\\s", "")
                                            .replace("\t", "")
                                            .replace("\n", ""));//描述
                                    ShareAction share = new ShareAction(getActivity());
                                    share.setPlatform(share_media);
                                    share.setCallback(umShareListener);
                                    share.withMedia(web);
                                    //让web标题和文本都显示
                                    share.withText(shareEntity.getTitle());
                                    share.share();
                                }
                            }
                        }
                    });


            // Nothing is shared until the user picks a button. The chosen action then runs in the
            // board callback above.
            shareAction.open();
        }
    }


    /**
     * Registers for EventBus here, and onDestroy unregisters, so events arrive for the fragment's
     * whole life.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * When a music release event arrives, only the 音乐 and 推荐 tabs redraw their rows. Other tabs
     * ignore it.
     */
    @Subscribe
    public void onEventMainThread(EventCenter eventCenter) {
        if (eventCenter != null) {
            if (eventCenter.getEventCode() == EventCenter.RELEASE_MUSIC) {
                if (mTitle.equals("音乐")||mTitle.equals("推荐")) {
                    mAdapter.notifyDataSetChanged();
                }
            }

        }
    }

    /**
     * The music control bar child fragment. initView creates it once, and after that only shows it
     * again.
     */
    private QuickControlsFragment fragment;

    /**
     * While this fragment is hidden the activity ignores the orientation sensor. When it is shown
     * again, the sensor decides orientation.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        } else {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }
}
