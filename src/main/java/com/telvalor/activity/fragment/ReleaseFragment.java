/*
 * Shows one tab of a paged feed of published items in a RecyclerView, with the tab title and a
 * company id taken from the fragment arguments. Pull-to-refresh, load-more, visibility changes and
 * a broadcast all lead to getDatas, which posts the page number held in PAGE_SIZE and serves a
 * cached first page before the network result. Network results replace or extend the adapter, and
 * only they advance the page. Taps on child views of a row are routed by view id and object type
 * to detail screens, a web view, a local file, the comment list, like or unlike through the
 * presenter, or the share board. The presenter reports back through the ICircleView callbacks,
 * which patch the like state of the row at the same position. shareMethod stores type and parentId
 * in fields, and umShareListener sends them to the server when a share starts.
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
import com.telvalor.activity.contact.BigShotActivity;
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
 * Acts as the ICircleView for a CirclePresenterImpl, and also as the refresh listener and the
 * load-more listener of its own list, so every data path ends in getDatas or in one of the update
 * callbacks below.
 */
public class ReleaseFragment extends com.telvalor.activity.main.base.BaseFragment implements ICircleView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    private List<UinCommandStarDetailNew> mlist;
    ReleaseAdapter mAdapter;
    /**
     * Argument key for the tab title. The company id is stored under the literal key "companyId"
     * instead.
     */
    private static String ARG_TITLE = "ARG_TITLE";
    private static String ARG_ID = "ARG_ID";
    private ICirclePresenter goalCompletePresenter;
    /**
     * Wait in milliseconds before each fetch started from initPresenter, onRefresh and
     * onLoadMoreRequested.
     */
    private long delayMillis = 500;
    /**
     * Holds the 1-based page number to request next, not a size. It is reset to 1 by refresh, by
     * visibility changes and by initPresenter, and it is increased only after a page arrives from
     * the network.
     */
    int PAGE_SIZE = 1;
    private String mTitle;
    /**
     * Value sent under typeKey in getDatas. It is the tab title, except on the 推荐 tab, where it
     * becomes 发布.
     */
    private String mQueryType;
    private String companyId;
    int firstVisibleItem;
    int lastVisibleItem;
    /**
     * Size of the last list received. onLoadMoreRequested treats a value below 10 as the end of
     * the feed.
     */
    private int mCurrentCounter;
    /**
     * Set once a cached first page has been shown. No other code in the class reads it.
     */
    private boolean isInitCache = false;
    private boolean show=false;
    /**
     * Both values are written by shareMethod and read by umShareListener.onStart, so a share
     * reports the item most recently passed to shareMethod.
     */
    private String type="";
    private String parentId="";
    /**
     * Hosts the music controls fragment. It is visible only on the 音乐 tab.
     */
    @BindView(R.id.bottom_container)
    FrameLayout bottomContainer;
    @BindView(R.id.video_full_container)
    FrameLayout videoFullContainer;

    /**
     * Stores the title under ARG_TITLE and the company id under "companyId". setUserVisibleHint
     * and initView read both keys back, so both must be set before the fragment is used.
     */
    public static ReleaseFragment newInstance(String titles, String companyId) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, titles);
        args.putString("companyId", companyId);
        ReleaseFragment fragment = new ReleaseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs on every visibility change. It resets the page to 1 and re-reads the arguments, then
     * fetches only when the tab becomes visible. If this fetch overlaps the delayed one from
     * initPresenter, the cancelTag call in getDatas drops the earlier page-1 request.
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

    /**
     * Company id from the arguments. getDatas sends it only on the 组织发布 tab.
     */
    private String argId;
    private QuickControlsFragment fragment;

    /**
     * Chooses the layout from the title: a two-column staggered grid for 视频, a linear list with
     * music controls for 音乐, and a linear list for every other tab. The title argument must be
     * non-null, because equals is called on it.
     */
    @Override
    public void initView() {
        mTitle = getArguments().getString(ARG_TITLE);
        argId = getArguments().getString("companyId");
        // Hidden first, so that only the 音乐 branch makes it visible.
        bottomContainer.setVisibility(View.GONE);
        if (mTitle.equals("视频")) {
            StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);//这里用线性宫格显示 类似于grid view
            lv.setLayoutManager(manager);
        } else if (mTitle.equals("音乐")) {
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            lv.setLayoutManager(manager);
            //音乐初始化
            bottomContainer.setVisibility(View.VISIBLE);
            // Adds the controls fragment once and shows the existing instance on later calls. Any
            // exception from the transaction is swallowed, which leaves the list usable without
            // controls.
            try {
                FragmentTransaction supportFragmentManager = getChildFragmentManager().beginTransaction();
                if (fragment == null) {
                    fragment = QuickControlsFragment.newInstance();
                    supportFragmentManager.add(R.id.bottom_container, fragment).commitAllowingStateLoss();
                } else {
                    supportFragmentManager.show(fragment).commitAllowingStateLoss();
                }
            } catch (Exception e) {
            }
        } else {
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            lv.setLayoutManager(manager);
        }
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(//通过增加对应的关键帧为4，来增加刷新的进度条的颜色
                android.R.color.holo_blue_light, android.R.color.holo_red_light,
                android.R.color.holo_orange_light, android.R.color.holo_green_light);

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

        // A single touch listener dispatches taps on child views of each row. Its
        // onSimpleItemClick does nothing, so a tap on the row itself has no effect.
        lv.addOnItemTouchListener(new OnItemClickListener() {
            // Opens the web view with a ShareEntity built from the row. The text is the 音乐 slogan
            // when that type applies, the 视频 slogan for videos, and for every other type, music
            // included, the HTML-stripped content cut to 30 characters. For example, 50 stripped
            // characters keep the first 30, while 20 characters keep all 20 plus the newline that
            // is appended before filtering. Role is 1 when the current user published the item.
            // The html field, when present, overrides the given url for both the intent and the
            // entity.
            private void goToH5WebActivity(UinCommandStarDetailNew ucsdn, String url) {
                Intent intent = new Intent(getContext(), X5WebViewActivity.class);
                ShareEntity entity = new ShareEntity();
                entity.setTitle(ucsdn.getTitle());
                entity.setIcon(ucsdn.getIcon());
                entity.setId(ucsdn.getId());
                entity.setObjectId(ucsdn.getObjectId());
                entity.setObjectType(ucsdn.getObjectType());
                StringBuilder s = new StringBuilder();
                if ("音乐".equals(ucsdn.getObjectType())) {
                    s.append("发现一首好听的歌，你尽管点开，不好听算我的");
                }
                if ("视频".equals(ucsdn.getObjectType())) {
                    s.append("发现一部视频，你尽管点开，不好听算我的");
                } else {
                    if (HtmlRegexpUtil.filterHtml(ucsdn.getContent()).length() > 30) {
                        s.append(HtmlRegexpUtil.filterHtml(ucsdn.getContent()).substring(0, 30));
                    } else {
                        if (Sys.isNotNull(ucsdn.getContent())) {
                            s.append(HtmlRegexpUtil.filterHtml(ucsdn.getContent() + "\n"));
                        }
                    }
                }
                entity.setContent(s.toString());
                entity.setRole(LoginInformation.getInstance().getUser().getUserName().equals(ucsdn.getUserName()) ? 1 : 0);
                entity.setType(10);
                entity.setUrl(url);
                if (Sys.isNotNull(ucsdn.getHtml())) {
                    intent.putExtra("url", ucsdn.getHtml());
                    entity.setUrl(ucsdn.getHtml());
                } else {
                    intent.putExtra("url", url);
                    entity.setUrl(url);
                }
                intent.putExtra("shareEntity", entity);
                startActivity(intent);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // Looks up the row by the adapter position that the click reported.
                UinCommandStarDetailNew ucsdn = mAdapter.getItem(position);
                // Relative share-page path built from the object id, the object type and the
                // current user name. shareMethod later adds the base URL.
                String url = "shares/sharePublish.shtml?id=" +
                        Sys.isCheckNull(ucsdn.getObjectId()) +
                        "&classify=" +
                        Sys.isCheckNull(ucsdn.getObjectType()) + "&userName=" + LoginInformation.getInstance().getUser().getUserName();
                switch (view.getId()) {
                    // layTo and layRe behave identically. Meetings go to meeting details,
                    // appointments go to appointment details with from=2, and every other type
                    // goes to the web view.
                    case R.id.layTo:
                        if ("U会".equals(ucsdn.getObjectType())) {
                            Intent intent = new Intent(getActivity(), MeetingDetailedActivity.class);
                            intent.putExtra("meetid", Sys.isCheckNull(ucsdn.getObjectId()));
                            startActivity(intent);
                        } else if ("预约".equals(ucsdn.getObjectType())) {
                            Intent intent = new Intent(getActivity(), AppoinmentDetailActivity.class);
                            intent.putExtra("id", ucsdn.getObjectId());
                            intent.putExtra("from", 2);
                            startActivity(intent);
                        } else {
                            goToH5WebActivity(ucsdn, url);
                        }
                        break;
                    case R.id.layRe:

                        if ("U会".equals(ucsdn.getObjectType())) {
                            Intent intent = new Intent(getActivity(), MeetingDetailedActivity.class);
                            intent.putExtra("meetid", Sys.isCheckNull(ucsdn.getObjectId()));
                            startActivity(intent);
                        } else if ("预约".equals(ucsdn.getObjectType())) {
                            Intent intent = new Intent(getActivity(), AppoinmentDetailActivity.class);
                            intent.putExtra("id", ucsdn.getObjectId());
                            intent.putExtra("from", 2);
                            startActivity(intent);
                        } else {
                            goToH5WebActivity(ucsdn, url);
                        }
                        break;
                    // Votes open the vote detail with the vote model id, and surveys open the
                    // survey preview with action_type 2. Both read nested models, so the row must
                    // carry the model that matches its type.
                    case R.id.tv_title://标题
                        if ("投票".equals(ucsdn.getObjectType())) {
                            Intent intent = new Intent(getContext(), QuanToupiaoDetailActivity.class);
                            intent.putExtra("id", ucsdn.getVoteModel().getId());
                            startActivity(intent);
                        } else if ("问卷".equals(ucsdn.getObjectType())) {
                            Intent intent = new Intent(getContext(), SurveyPrelookActivity.class);
                            intent.putExtra("survey_id", ucsdn.getSurveyModel().getId());
                            intent.putExtra("action_type", 2);
                            intent.putExtra("title", ucsdn.getSurveyModel().getTitle());
                            startActivity(intent);
                        } else {
                            goToH5WebActivity(ucsdn, url);
                        }
                        break;
                    // Treats the first comma-separated entry of the video field as a file URL. If
                    // a file of the same name already exists in the public Downloads folder it is
                    // opened directly, and return ends the handler. Otherwise the file is
                    // downloaded and then opened. An empty path and any exception, such as a null
                    // video field, both show the same toast.
                    case R.id.fileStv:
                        try {
                            String path = ucsdn.getVideo().split(",")[0];
                            if (Sys.isNotNull(path)){
                                String fileName = MediaFile.getFileName(path);
                                File file = new File(Environment.getExternalStorageDirectory() + "/"+ Environment.DIRECTORY_DOWNLOADS+"/" +fileName);
                                if (file.exists()){
                                    FileUtil.openFile(file,getContext());
                                    return;
                                }
                                MyUtil.downloadFileAndOpen(path,getContext());
                            }else{
                                MyUtil.showToast("文件不存在");
                            }
                        }catch (Exception e){
                           MyUtil.showToast("文件不存在");
                        }
                        break;
                    case R.id.txtName://用户信息界面
                        goUserInfo(ucsdn);
                        break;
                    // Opens the comment list. The parent id is added only on the 网盘 tab.
                    case R.id.pinlunNumTv://评论
                        Intent mIntent = new Intent(getContext(), WeiboCommentListNewActivity.class);
                        mIntent.putExtra("id", ucsdn.getId());
                        mIntent.putExtra("objectType", ucsdn.getObjectType());
                        if (mTitle.equals("网盘"))
                            mIntent.putExtra("parentId", ucsdn.getParentId());
                        startActivity(mIntent);
                        break;
                    // An isFavour of "1" means the item is already liked, so the like is
                    // cancelled. Otherwise a 点赞 record for this item and the current user is
                    // saved. The presenter answers through update2DeleteFavort or
                    // update2AddFavorite2 with the same position.
                    case R.id.dianzanNT://点赞
                        if (ucsdn.getIsFavour().equals("1")) {
                            goalCompletePresenter.cancerFavour(position, ucsdn.getId(), ReleaseFragment.this);
                        } else {
                            UinCommandStarDetail ucsdp = new UinCommandStarDetail();
                            ucsdp.setObjectId(ucsdn.getId());
                            ucsdp.setObjectType(ucsdn.getObjectType());
                            ucsdp.setUserName(LoginInformation.getInstance().getUser().getUserName());
                            ucsdp.setType("点赞");
                            goalCompletePresenter.saveStarDetailSon(ucsdp, position, ReleaseFragment.this);
                        }
                        break;
                    // Builds a ShareEntity and opens the share board. Its text rules match
                    // goToH5WebActivity, except that both slogans are prefixed with @ and the
                    // current user's nickname, and videos also carry the video field as the
                    // barcode.
                    case R.id.soucangNumTv://收藏
                        ShareEntity se = new ShareEntity();
                        se.setTitle(ucsdn.getTitle());
                        se.setIcon(ucsdn.getIcon());
                        se.setId(ucsdn.getId());
                        se.setObjectId(ucsdn.getObjectId());
                        se.setObjectType(ucsdn.getObjectType());
                        StringBuilder s = new StringBuilder();
                        if ("音乐".equals(ucsdn.getObjectType())) {
                            s.append("@" + LoginInformation.getInstance().getUser().getNickName());
                            s.append("发现一首好听的歌，你尽管点开，不好听算我的");
                        }
                        if ("视频".equals(ucsdn.getObjectType())) {
                            se.setBarcode(ucsdn.getVideo());
                            s.append("@" + LoginInformation.getInstance().getUser().getNickName());
                            s.append("发现一部视频，你尽管点开，不好听算我的");
                        } else {
                            if (HtmlRegexpUtil.filterHtml(ucsdn.getContent()).length() > 30) {
                                s.append(HtmlRegexpUtil.filterHtml(ucsdn.getContent()).substring(0, 30));
                            } else {
                                if (Sys.isNotNull(ucsdn.getContent())) {
                                    s.append(HtmlRegexpUtil.filterHtml(ucsdn.getContent() + "\n"));
                                }
                            }
                        }
                        se.setContent(s.toString());
                        se.setRole(LoginInformation.getInstance().getUser().getUserName().equals(ucsdn.getUserName()) ? 1 : 0);
                        se.setType(10);
                        se.setUrl(MyURL.kBaseURL + url);
                        // The url ends up as the html field when present, otherwise as the
                        // relative path, and shareMethod prefixes the base URL in both cases.
                        if (Sys.isNotNull(ucsdn.getHtml())) {
                            se.setUrl(ucsdn.getHtml());
                        } else {
                            se.setUrl(url);
                        }
                        shareMethod(se);
                        break;
                    // Meetings and appointments open their detail screens. Every other type opens
                    // the buy screen with the whole row object.
                    case R.id.buyLayout:

                        if ("U会".equals(ucsdn.getObjectType())) {
                            Intent intent = new Intent(getActivity(), MeetingDetailedActivity.class);
                            intent.putExtra("meetid", Sys.isCheckNull(ucsdn.getObjectId()));
                            startActivity(intent);
                        } else if ("预约".equals(ucsdn.getObjectType())) {
                            Intent intent = new Intent(getActivity(), AppoinmentDetailActivity.class);
                            intent.putExtra("id", ucsdn.getObjectId());
                            intent.putExtra("from", 2);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getContext(), WeiboBuyActivity.class);
                            intent.putExtra("entity", ucsdn);
                            startActivity(intent);
                        }

                        break;
                    case R.id.avatar:
                        goUserInfo(ucsdn);
                        break;
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
            }

        });
        // The action registered here is handled in handleReceiver.
        registerReceiver("com.telvalor.save_stardetail");
    }

    /**
     * A company id of "0" marks a personal publisher. Without a uNo this opens the user info
     * screen keyed by mobile. With a uNo it opens BigShotActivity, where the second "id" extra
     * replaces the first, so the account id is what gets sent. Any other company id opens the
     * company screen with all of the publisher's identifiers.
     */
    private void goUserInfo(UinCommandStarDetailNew ucsdn) {
        if (Sys.isNotNull(ucsdn.getCompanyId()) && "0".equals(ucsdn.getCompanyId())) {
            if (Sys.isNull(ucsdn.getuNo())) {
                Intent intent = new Intent(getContext(), UserInfoActivity.class);
                intent.putExtra("id", ucsdn.getUser().getMobile());
                baseStartActivity(intent);
            } else {
                Intent intent = new Intent(getContext(), BigShotActivity.class);
                intent.putExtra("id", ucsdn.getUser().getMobile());
                intent.putExtra("id", ucsdn.getAccountId());
                baseStartActivity(intent);
            }
        } else {
            Intent intent = new Intent(getContext(), CompanyInfoActivity.class);
            intent.putExtra("id", ucsdn.getUser().getMobile());
            intent.putExtra("uNo", ucsdn.getuNo());
            intent.putExtra("from", 1);
            intent.putExtra("accountId", ucsdn.getAccountId());
            intent.putExtra("companyId", ucsdn.getCompanyId());
            baseStartActivity(intent);
        }
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // A "com.telvalor.save_stardetail" broadcast triggers a full reload after the usual delay.
        if (intent.getAction().equals("com.telvalor.save_stardetail")) {
            onRefresh();
        }
    }

    /**
     * Wraps mlist in the adapter and binds load-more to lv. The empty view is inflated against
     * lv's parent only for layout params and is not attached there, because the adapter shows it
     * itself.
     */
    private void initAdapter() {
        mAdapter = new ReleaseAdapter(mlist, getContext(), false);
        lv.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, lv);
        View v = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        mAdapter.setEmptyView(v);
    }

    /**
     * The presenter and the adapter are created before the delayed fetch is posted, since the
     * response callbacks write to mAdapter.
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
     * Gives the video player the first chance to leave full-window mode, and returns its result to
     * the caller.
     */
    public boolean onBackPressed() {
        return GSYVideoManager.backFromWindowFull(getActivity());
    }

    boolean mFull;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // True while the device is in landscape. It is recorded here and not read elsewhere in the
        // class.
        mFull = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Releases every video player and unregisters from EventBus, matching the register call in
     * onCreate.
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
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Also invoked by the broadcast in handleReceiver. It restarts from page 1 after the usual
     * delay.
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
     * Builds and sends the feed request for the current tab and page. On 网盘 the type is 评论 and on
     * other tabs it is object. On 推荐 the filter key becomes menuType with the value 发布, while
     * other tabs send objectType with their title.
     */
    private void getDatas() {

        String type = mTitle.equals("网盘") ? "评论" : "object";
        mQueryType = mTitle;
        String typeKey = "objectType";
        if (mTitle.equals("推荐")) {
            typeKey = "menuType";
            mQueryType = "发布";
        }
        // Reads the saved channel selection as JSON. An empty string makes Gson return null, which
        // the check below treats as no channels.
        String channelData = MyApplication.getInstance().getSP().getString("explore_title_selected_2_new99", "");
        List<ChannelItem> channelItem = new Gson().fromJson(channelData, new TypeToken<List<ChannelItem>>() {
        }.getType());
        StringBuilder sb = new StringBuilder();
        if (channelItem != null && !channelItem.isEmpty()) {
            // Joins the channel titles with commas and no trailing comma. For example, the titles
            // A, B and C become "A,B,C".
            for (int i = 0; i < channelItem.size(); i++) {
                if (i + 1 == channelItem.size()) {
                    sb.append(channelItem.get(i).title);
                } else {
                    sb.append(channelItem.get(i).title);
                    sb.append(",");
                }
            }
        }

        // Cancels any request still in flight for the same tab and page, so repeated triggers for
        // one page leave only the newest request.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), "commandList" + mTitle + PAGE_SIZE);
        // Tag and cache key both combine tab title and page, so every page of every tab has its
        // own cache entry.
        PostRequest<LzyResponse<UinCommandStarDetailNew>> tag = OkGo.<LzyResponse<UinCommandStarDetailNew>>post(MyURL.kBaseURL + "commandStar/getPublishListNew.do")
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .params("type", type)
                .params(typeKey, mQueryType)
                .params("companyId", Setting.getMyAppSpWithCompany())
                .params("currentUserName", LoginInformation.getInstance().getUser().getUserName())
                .params("objectId", "")
                .params("channel", sb.toString())
                .params("page", PAGE_SIZE)
                .tag("commandList" + mTitle + PAGE_SIZE)
                .cacheKey("commandList" + mTitle + PAGE_SIZE);
        // Delivers a cached copy first through onCacheSuccess, then the network result through
        // onSuccess.
        tag.cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST);
        // Sends the company id from the fragment arguments for the 组织发布 tab.
        if ("组织发布".equals(mTitle)) {
            tag.params("companyId", argId);
        }
        // Captures the page this request was for, so that a late reply can be recognised as stale.
        final int page = PAGE_SIZE;
        tag.execute(new JsonCallback<LzyResponse<UinCommandStarDetailNew>>() {
            @Override
            public void onSuccess(Response<LzyResponse<UinCommandStarDetailNew>> response) {
                List<UinCommandStarDetailNew> list = response.body().list;
                // Drops replies for a page that is no longer current. For example, if a page-3
                // request is in flight and the user pulls to refresh, PAGE_SIZE becomes 1, and the
                // page-3 reply arrives with 3 != 1 and is ignored.
                if (page != PAGE_SIZE) {
                    return;
                }
                try {
                    // Page 1 replaces the list, stops the spinner and re-enables load-more after
                    // an earlier loadMoreEnd. Later pages close the load-more footer and append.
                    if (PAGE_SIZE == 1) {
                        mAdapter.setNewData(list);
                        swipeLayout.setRefreshing(false);
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        mAdapter.loadMoreComplete();
                        mAdapter.addData(list);
                    }
                    mCurrentCounter = list.size();
                    // Only network replies advance the page. A cached page 1 is shown while
                    // PAGE_SIZE stays 1, then the network page 1 replaces it and PAGE_SIZE becomes
                    // 2.
                    if (!response.isFromCache()) {
                        PAGE_SIZE++;
                    }
                } catch (Exception e) {

                }
            }

            // Only a cached first page is shown. Cached later pages are skipped, so the network
            // reply for them is appended only once.
            @Override
            public void onCacheSuccess(Response<LzyResponse<UinCommandStarDetailNew>> response) {
                if (PAGE_SIZE == 1) {
                    onSuccess(response);
                    isInitCache = true;
                }
            }

            // Always stops the spinner. For a load-more page that is still current, it marks the
            // footer as failed so the user can retry.
            @Override
            public void onError(Response<LzyResponse<UinCommandStarDetailNew>> response) {
                super.onError(response);
                swipeLayout.setRefreshing(false);
                if (page > 1 && page == PAGE_SIZE) {
                    mAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * Disables pull-to-refresh while a page is being queued. If the last reply had fewer than 10
     * items, for example 7, the feed is treated as ended and the footer is hidden. Otherwise the
     * next page is fetched after the delay. Refresh is re-enabled as soon as that fetch is
     * scheduled, not when it completes.
     */
    @Override
    public void onLoadMoreRequested() {
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mCurrentCounter < 10) {
                        mAdapter.loadMoreEnd(true);//true is gone,false is visible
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

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Locks the orientation while the tab is hidden and follows the sensor while it is shown.
        getActivity().setRequestedOrientation(hidden ? ActivityInfo.SCREEN_ORIENTATION_NOSENSOR : ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    @Override
    public void update2AddComment(int position, UinCircleMessage message) {

    }

    @Override
    public void update2AddComment2(int position, UinCommandStarDetail message) {


    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_weibo;
    }

    @Override
    public void update2AddFavorite(int position, UserModel userInfo) {

    }

    /**
     * Called after a like is saved. It marks the row liked, adds one to its count and redraws the
     * list. The position must still index the same row in the adapter data.
     */
    @Override
    public void update2AddFavorite2(int position, UinCommandStarDetail message) {
        UinCommandStarDetailNew item = mAdapter.getData().get(position);
        item.setIsFavour("1");
        item.setFavourCount(item.getFavourCount() + 1);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Same update as the other overload, applied only when the returned item is non-null.
     */
    @Override
    public void update2AddFavorite2(int position, UinCommandStarDetailNew ucsdn) {
        if (ucsdn != null) {
            UinCommandStarDetailNew item = mAdapter.getData().get(position);
            item.setIsFavour("1");
            item.setFavourCount(item.getFavourCount() + 1);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void update2DeleteComment(int position, String commentId) {

    }

    /**
     * Called after a like is cancelled. It clears the flag and subtracts one from the count.
     */
    @Override
    public void update2DeleteFavort(int position, String userId) {
        UinCommandStarDetailNew item = mAdapter.getData().get(position);
        item.setIsFavour("0");
        item.setFavourCount(item.getFavourCount() - 1);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void refreshCircleList(List<UinFriendCircle> circlelist) {

    }

    @Override
    public void update2loadData(int loadType, List<UinFriendCircle> datas) {

    }

    @Override
    public void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig) {

    }

    @Override
    public void update2DeleteCircle(String circleId) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops and then pauses every media player held by MpListUtils when the view is torn down.
        MpListUtils.getInstance().stopAllMp();
        MpListUtils.getInstance().pauseAllMp();
    }

    @Override
    public void myToShare(String res) {

    }

    /**
     * Records the type and parent id for umShareListener, then opens the board. For example, a
     * typeStr of "[发布]" becomes 发布. "&isApp=0" is appended when the url lacks "&isApp=". The url
     * is then rebuilt as the base URL plus the path with any base removed and isApp=1 changed to
     * isApp=0, so absolute and relative urls both end up with exactly one base prefix.
     */
    public void shareMethod(final ShareEntity entity) {
        if (null == entity) {
            return;
        }
        type = entity.getTypeStr().replace("[","").replace("]","");
        parentId = entity.getId();
        if(!entity.getUrl().contains("&isApp=")){
            entity.setUrl(entity.getUrl()+"&isApp=0");
        }
        final String url = MyURL.kBaseURL + entity.getUrl().replace(MyURL.kBaseURL,"").replace("isApp=1","isApp=0");
        // Three custom buttons and four platform buttons are registered on the board. Clicks on
        // any of these seven arrive with a null share_media and are told apart by keyword.
        new ShareAction(getActivity()).
                addButton("shareuMeeting", "shareuMeeting", "share_logo", "share_logo").
                addButton("shareBarcode", "shareBarcode", "share_barcode", "share_barcode").
                addButton("shareReord", "shareReord", "share_record", "share_record").
                addButton("umeng_socialize_text_qq_key", "qq", "umeng_socialize_qq", "umeng_socialize_qq").
                addButton("umeng_socialize_text_qq_zone_key", "qzone", "umeng_socialize_qzone", "umeng_socialize_qzone").
                addButton("umeng_socialize_text_weixin_key", "wechat", "umeng_socialize_wechat", "umeng_socialize_wechat").
                addButton("umeng_socialize_text_weixin_circle_key", "wxcircle", "umeng_socialize_wxcircle", "umeng_socialize_wxcircle").
                setCallback(umShareListener).setShareboardclickCallback(new ShareBoardlistener() {
            @Override
            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                if (null == share_media) {
                    // Hands the whole entity to the in-app share screen.
                    if (snsPlatform.mKeyword.equals("shareuMeeting")) {
                        Intent i = new Intent(getActivity(), ShareUActivity.class);
                        i.putExtra(ShareUActivity.forShare, entity);
                        startActivity(i);
                    } else if (snsPlatform.mKeyword.equals("shareBarcode")) {
                        // Opens the barcode screen with the barcode, the rebuilt url, the icon,
                        // the title and the entity.
                        Intent it = new Intent(getActivity(),MeetingBarCodeActivity.class);
                        it.putExtra("barcode", entity.getBarcode()).putExtra("url",url).putExtra("logo",entity.getIcon());
                        it.putExtra("title",entity.getTitle());
                        it.putExtra("shareEntity", entity);
                        startActivity(it);
                    } else if (snsPlatform.mKeyword.equals("shareReord")) {
                        // Builds a repost record for the circle editor. Its object type is the
                        // bracket-free typeStr, except that 发布 falls back to the entity's object
                        // type. The content has its HTML and all whitespace removed, and the title
                        // and icon also stand in as the source user's nickname and icon.
                        UinCommandStarDetail mUinCommandStarDetail = new UinCommandStarDetail();
                        mUinCommandStarDetail.setObjectId(entity.getObjectId());
                        String s = entity.getTypeStr().replace("[", "").replace("]", "");
                        if (s.equals("发布")) {
                            mUinCommandStarDetail.setObjectType(entity.getObjectType());
                        } else {
                            mUinCommandStarDetail.setObjectType(s);
                        }
                        String plainContent = HtmlRegexpUtil.filterHtml(entity.getContent()).replace("\r", "").replaceAll("\\s", "").replace("\t", "").replace("\n", "");
                        mUinCommandStarDetail.setContent(plainContent);
                        mUinCommandStarDetail.setTitle(entity.getTitle());
                        mUinCommandStarDetail.setIcon(entity.getIcon());
                        UserModel userModel = new UserModel();
                        userModel.setNickName(entity.getTitle());
                        userModel.setIcon(entity.getIcon());
                        mUinCommandStarDetail.setFromUser(userModel);
                        mUinCommandStarDetail.setId(entity.getId());
                        Intent intent = new Intent(getActivity(), CreateCircleActivity.class);
                        intent.putExtra("id", entity.getId());
                        intent.putExtra("circleType", entity.getTypeStr().replace("[", "").replace("]", ""));
                        intent.putExtra("zhuanEntity", mUinCommandStarDetail);
                        intent.putExtra("type", "10");
                        startActivity(intent);
                    } else if (snsPlatform.mKeyword.equals("qq") || snsPlatform.mKeyword.equals("qzone") || snsPlatform.mKeyword.equals("wechat") || snsPlatform.mKeyword.equals("wxcircle")) {
                        if ("视频".equals(entity.getObjectType())) {//视频
                            // Uses the item icon as the thumbnail, or the bundled share logo when
                            // the icon is empty.
                            UMImage image = Sys.isNull(entity.getIcon()) ? new UMImage(getActivity(), BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.share_logo)) : new UMImage(getActivity(), entity.getIcon());
                            UMVideo video = new UMVideo(url);
                            video.setTitle(entity.getTitle());
                            video.setThumb(image);
                            video.setDescription(entity.getContent());
                            ShareAction shareAction = new ShareAction(getActivity());
                            if (snsPlatform.mKeyword.equals("qq")) {
                                shareAction.setPlatform(SHARE_MEDIA.QQ);
                            } else if (snsPlatform.mKeyword.equals("qzone")) {
                                shareAction.setPlatform(SHARE_MEDIA.QZONE);
                            } else if (snsPlatform.mKeyword.equals("wechat")) {
                                shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
                            } else if (snsPlatform.mKeyword.equals("wxcircle")) {
                                shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                            }
                            shareAction.setCallback(umShareListener);
                            shareAction.withMedia(video);
                            shareAction.withText(entity.getTitle());
                            shareAction.share();
                        } else { //非视频分享
                            // Non-video items are shared as a web page whose description is the
                            // content with HTML and all whitespace removed.
                            UMImage image = Sys.isNull(entity.getIcon()) ? new UMImage(getActivity(), BitmapFactory.decodeResource(getResources(), R.drawable.share_logo)) : new UMImage(getActivity(), entity.getIcon());
                            UMWeb web = new UMWeb(url);
                            web.setTitle(entity.getTitle());//标题
                            web.setThumb(image);  //缩略图
                            String s = HtmlRegexpUtil.filterHtml(entity.getContent()).replace("\r", "").replaceAll("\\s", "").replace("\t", "").replace("\n", "");
                            web.setDescription(s);//描述
                            ShareAction shareAction = new ShareAction(getActivity());
                            if (snsPlatform.mKeyword.equals("qq")) {
                                shareAction.setPlatform(SHARE_MEDIA.QQ);
                            } else if (snsPlatform.mKeyword.equals("qzone")) {
                                shareAction.setPlatform(SHARE_MEDIA.QZONE);
                            } else if (snsPlatform.mKeyword.equals("wechat")) {
                                shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
                            } else if (snsPlatform.mKeyword.equals("wxcircle")) {
                                shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                            }
                            shareAction.setCallback(umShareListener);
                            shareAction.withMedia(web);
                            shareAction.withText(entity.getTitle());
                            shareAction.share();
                        }
                    }
                } else {//社会化五方,平台分享方式
                    if ("视频".equals(entity.getObjectType())) {//视频
                        UMImage image = Sys.isNull(entity.getIcon()) ? new UMImage(getActivity(), BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.share_logo)) : new UMImage(getActivity(), entity.getIcon());
                        UMVideo video = new UMVideo(url);
                        video.setTitle(entity.getTitle());
                        video.setThumb(image);
                        video.setDescription(entity.getContent());
                        ShareAction shareAction = new ShareAction(getActivity());
                        shareAction.setPlatform(share_media);
                        shareAction.setCallback(umShareListener);
                        shareAction.withMedia(video);
                        shareAction.withText(entity.getTitle());
                        shareAction.share();
                    } else {//非视频分享
                        UMImage image = Sys.isNull(entity.getIcon()) ? new UMImage(getActivity(), BitmapFactory.decodeResource(getResources(), R.drawable.share_logo)) : new UMImage(getActivity(), entity.getIcon());
                        UMWeb web = new UMWeb(url);
                        web.setTitle(entity.getTitle());//标题
                        web.setThumb(image);  //缩略图
                        String s = HtmlRegexpUtil.filterHtml(entity.getContent()).replace("\r", "").replaceAll("\\s", "").replace("\t", "").replace("\n", "");
                        web.setDescription(s);//描述
                        ShareAction shareAction = new ShareAction(getActivity());
                        shareAction.setPlatform(share_media);
                        shareAction.setCallback(umShareListener);
                        shareAction.withMedia(web);
                        shareAction.withText(entity.getTitle());
                        shareAction.share();
                    }
                }
            }
        }).open();

    }

    /**
     * onStart reports the share to the server with the parentId and type stored by the latest
     * shareMethod call. The reply is ignored. Success and failure each show a toast naming the
     * platform.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            OkGo.<LzyResponse<UinCommandStarDetail>>post(MyURL.kBaseURL+"commandStar/addTransmit.do").params("parentId",parentId)
                    .params("type",type).params("userName",LoginInformation.getInstance().getUser().getUserName())
                    .execute(new JsonCallback<LzyResponse<UinCommandStarDetail>>() {
                        @Override
                        public void onSuccess(Response<LzyResponse<UinCommandStarDetail>> response) {

                        }
                    });
        }

            @Override
            public void onResult(SHARE_MEDIA s) {
                Toast.makeText(getActivity(), s + " 分享成功啦", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(SHARE_MEDIA s, Throwable throwable) {
                Toast.makeText(getActivity(), s + " 分享失败啦", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel(SHARE_MEDIA s) {
            }
        };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so events arrive for the whole life of
        // the fragment.
        EventBus.getDefault().register(this);
    }
    @Subscribe
    public void onEventMainThread(EventCenter eventCenter) {
        if (eventCenter!=null&&eventCenter.getEventCode()==EventCenter.RELEASE_MUSIC){
            if (mTitle.equals("音乐") || mTitle.equals("推荐")){
                mAdapter.notifyDataSetChanged();
            }
        }
    }
}
