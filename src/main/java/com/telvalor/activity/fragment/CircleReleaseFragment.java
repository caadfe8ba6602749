/*
 * Shows one tab of a circle's published-content feed as a pull-to-refresh, load-more list, and
 * sends taps on each item's child views to detail, comment, like, file and share actions. The tab
 * title, company id and circle id come in as fragment arguments from newInstance. getDatas posts
 * them with the selected channel titles and the current page number to the publish-list endpoint,
 * then fills or appends to ReleaseAdapter and advances the page. Refresh, the save broadcast,
 * becoming visible and the first delayed load all reset the page to 1 before fetching; load-more
 * asks for the next page only when the previous result had at least 10 items. Likes go through the
 * circle presenter, whose ICircleView callbacks patch the list entry by position, and shareMethod
 * opens a share board with in-app buttons and social platforms.
 */
package com.telvalor.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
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
 * 发布
 */

public class CircleReleaseFragment extends com.telvalor.activity.main.base.BaseFragment implements ICircleView,
        SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Feed list bound by ButterKnife. initView sets its layout manager from the tab title, and
     * initAdapter attaches ReleaseAdapter to it.
     */
    @BindView(R.id.lv)
    RecyclerView lv;
    /**
     * initView hides this container, so the feed uses the full height.
     */
    @BindView(R.id.bottom_container)
    FrameLayout bottomContainer;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.video_full_container)
    FrameLayout videoFullContainer;

    private QuickControlsFragment fragment;

    /**
     * Created in initPresenter. The like handler passes this fragment as the view, so results can
     * come back through the update2 methods by list position.
     */
    private ICirclePresenter goalCompletePresenter;

    /**
     * Tab title read from ARG_TITLE. It picks the layout manager, the objectType filter sent to
     * the server, the cache key and some click behaviour. It must not be null, because initView
     * and getDatas call equals on it.
     */
    private String mTitle;
    /**
     * Company id read in initView. It is sent as companyId only for the "组织发布" tab.
     */
    private String argId;
    private String companyId;
    /**
     * Delay in milliseconds before every fetch started by initPresenter, onRefresh and load-more.
     */
    private long delayMillis = 500;
    /**
     * Circle id, sent as circleId and used as part of the cache key.
     */
    private String groupId;
    /**
     * Initial data handed to the adapter. Later pages go through setNewData and addData instead.
     */
    private List<UinCommandStarDetailNew> mlist;
    boolean mFull;
    /**
     * Argument key for the tab title. newInstance stores the company and circle ids under the
     * literal keys "companyId" and "groupId", not under ARG_ID.
     */
    private static String ARG_TITLE = "ARG_TITLE";
    private static String ARG_ID = "ARG_ID";
    int lastVisibleItem;
    int firstVisibleItem;
    /**
     * Size of the most recent page result. onLoadMoreRequested treats fewer than 10 items as the
     * end of the list.
     */
    private int mCurrentCounter;
    ReleaseAdapter mAdapter;
    /**
     * Page number sent as "page", not a size. A value of 1 makes the next result replace the list,
     * and higher values append to it. It is incremented after each network result, so once page 1
     * has loaded it holds 2, the next page to request.
     */
    int PAGE_SIZE = 1;
    /**
     * Set once the first cached result has been shown, so only the first cache hit is forwarded to
     * onSuccess. Nothing in this class resets it.
     */
    private boolean isInitCache = false;
    private boolean show = false;

    /**
     * Type and id of the item being shared. shareMethod sets them and umShareListener.onStart
     * reads them to report the share.
     */
    private String type="";
    private String parentId="";
    /**
     * Callbacks for every platform share started from shareMethod. onStart posts
     * commandStar/addTransmit.do with the stored parentId, type and current user name and ignores
     * the response. Success and failure show a toast; cancel does nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

            //share/addTransmit.do  添加分享次数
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
     * Builds the fragment with its tab title under ARG_TITLE and the ids under "companyId" and
     * "groupId". setUserVisibleHint and initView read these keys back, so getArguments must always
     * be set through this factory.
     */
    public static CircleReleaseFragment newInstance(String type, String companyId, String value) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, type);
        args.putString("companyId", companyId);
        args.putString("groupId", value);
        CircleReleaseFragment fragment = new CircleReleaseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A pager calls this whenever the tab's visibility changes. It re-reads the arguments every
     * time and reloads page 1 only when the tab becomes visible. Hiding the tab still resets the
     * page to 1 without fetching.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Resetting to 1 first makes the coming result replace the list instead of appending to
        // it.
        PAGE_SIZE=1;
        mTitle = getArguments().getString(ARG_TITLE);
        companyId = getArguments().getString("companyId");
        groupId = getArguments().getString("groupId");
        if (isVisibleToUser) {// 对用户可见时
            getDatas();
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_weibo;
    }

    /**
     * Reads the title again, hides the bottom container, chooses the layout manager, and wires
     * pull-to-refresh, item child clicks and the save broadcast.
     */
    @Override
    public void initView() {
        mTitle = getArguments().getString(ARG_TITLE);
        argId = getArguments().getString("companyId");
        bottomContainer.setVisibility(View.GONE);
        // Only the "视频" tab uses a two-column vertical staggered grid. Every other title gets a
        // vertical LinearLayoutManager.
        if (mTitle.equals("视频")) {
            StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
            lv.setLayoutManager(manager);
        } else if (mTitle.equals("音乐")) {
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            lv.setLayoutManager(manager);
        } else {
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            lv.setLayoutManager(manager);
        }

        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView view, int scrollState) {
                super.onScrollStateChanged(view, scrollState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Child-view clicks on list items are dispatched here by view id. Plain item clicks do
        // nothing.
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);

                // Takes the item at the tapped position and builds the relative share page path
                // from its object id, its object type and the current user name. Several branches
                // below use this path.
                UinCommandStarDetailNew entity = mAdapter.getItem(position);
                String temp = "shares/sharePublish.shtml?id="
                        + Sys.isCheckNull(entity.getObjectId()) + "&classify="
                        + Sys.isCheckNull(entity.getObjectType()) + "&userName=";
                String url = temp + LoginInformation.getInstance().getUser().getUserName();
                Intent intent;

                switch (view.getId()) {
                    // Opens the first comma-separated entry of the video field as a file. A copy
                    // with the same file name in the public Downloads folder is opened directly;
                    // otherwise the file is downloaded and opened. Any exception, such as a null
                    // video field making split throw, shows the not-found toast.
                    case R.id.fileStv:
                        try {
                            String[] arrVideo = entity.getVideo().split(",");
                            String path = arrVideo[0];
                            if (Sys.isNotNull(path)) {
                                String name = MediaFile.getFileName(path);
                                File file = new File(Environment.getExternalStorageDirectory()
                                        + "/" + Environment.DIRECTORY_DOWNLOADS
                                        + "/" + name);
                                if (file.exists()) {
                                    FileUtil.openFile(file, getContext());
                                } else {
                                    MyUtil.downloadFileAndOpen(path, getContext());
                                }

                            } else {
                                MyUtil.showToast("文件不存在");
                            }
                        } catch (Exception e) {
                            MyUtil.showToast("文件不存在");
                        }

                        break;
                    // The avatar and the name both open the author's profile through goUserInfo.
                    case R.id.avatar:
                    case R.id.txtName:
                        goUserInfo(entity);
                        break;
                    // Buy area: "U会" opens the meeting detail and "预约" opens the appointment
                    // detail with from=2. Any other type opens WeiboBuyActivity with the whole
                    // entity as an extra, so the entity must be Serializable or Parcelable.
                    case R.id.buyLayout:
                        if ("U会".equals(entity.getObjectType())) {
                            intent = new Intent(getActivity(), MeetingDetailedActivity.class);
                            intent.putExtra("meetid", Sys.isCheckNull(entity.getObjectId()));
                            startActivity(intent);
                        } else if ("预约".equals(entity.getObjectType())) {
                            Intent aIntent;
                            aIntent = new Intent(getActivity(), AppoinmentDetailActivity.class);
                            aIntent.putExtra("id", entity.getObjectId());
                            aIntent.putExtra("from", 2);
                            startActivity(aIntent);
                        }else {
                            Intent _Intent = new Intent(getContext(), WeiboBuyActivity.class);
                            _Intent.putExtra("entity", entity);
                            startActivity(_Intent);
                        }
                        break;
                    // Builds a ShareEntity from the item and opens the share board. "音乐" and "视频"
                    // items start with an @nickname line. Every type except "视频" also gets the
                    // HTML-stripped content, cut to 30 characters when longer. The item's html
                    // link, when present, becomes the share url; otherwise the relative path is
                    // used.
                    case R.id.soucangNumTv:
                        ShareEntity shareEntity = new ShareEntity();
                        shareEntity.setTitle(entity.getTitle());
                        shareEntity.setIcon(entity.getIcon());
                        shareEntity.setId(entity.getId());
                        shareEntity.setObjectId(entity.getObjectId());
                        shareEntity.setObjectType(entity.getObjectType());
                        StringBuilder sbssb = new StringBuilder();
                        if ("音乐".equals(entity.getObjectType())){
                            sbssb.append("@" + LoginInformation.getInstance().getUser().getNickName());
                            sbssb.append("发现一首好听的歌，你尽管点开，不好听算我的");
                        }

                        if ("视频".equals(entity.getObjectType())){
                            shareEntity.setBarcode(entity.getVideo());
                            sbssb.append("@" + LoginInformation.getInstance().getUser().getNickName());
                            sbssb.append("发现一部视频，你尽管点开，不好听算我的");
                        }else{
                            // For example, stripped content of 45 characters adds only characters
                            // 0 to 29, while shorter non-empty content is added whole after
                            // filtering it together with a trailing newline.
                            if (HtmlRegexpUtil.filterHtml(entity.getContent()).length() > 30)
                                sbssb.append(HtmlRegexpUtil.filterHtml(entity.getContent()).substring(0, 30));
                            else if (Sys.isNotNull(entity.getContent())) {
                                sbssb.append(HtmlRegexpUtil.filterHtml(entity.getContent() + '\n'));
                            }
                        }


                        shareEntity.setContent(sbssb.toString());
                        // Role 1 marks the current user as the item's author; anyone else gets 0.
                        shareEntity.setRole(LoginInformation.getInstance().getUser().getUserName().equals(entity.getUserName()) ? 1 : 0);
                        shareEntity.setType(10);
                        shareEntity.setUrl(MyURL.kBaseURL + url);
                        // shareMethod later adds the base URL once when it builds downLoadUrl, so
                        // a relative path here still produces an absolute link for web shares.
                        if (Sys.isNotNull(entity.getHtml())) {
                            shareEntity.setUrl(entity.getHtml());
                        }else{
                            shareEntity.setUrl(url);

                        }
                        shareMethod(shareEntity);
                        break;
                    // Body areas: meeting and appointment items open their detail screens, as in
                    // the buy area. Every other type opens the web page through goToH5WebActivity.
                    case R.id.layTo:
                    case R.id.layRe:
                        if ("U会".equals(entity.getObjectType())) {
                            intent = new Intent(getActivity(), MeetingDetailedActivity.class);
                            intent.putExtra("meetid", Sys.isCheckNull(entity.getObjectId()));
                            startActivity(intent);
                        } else if ("预约".equals(entity.getObjectType())) {
                            Intent aIntent;
                            aIntent = new Intent(getActivity(), AppoinmentDetailActivity.class);
                            aIntent.putExtra("id", entity.getObjectId());
                            aIntent.putExtra("from", 2);
                            startActivity(aIntent);
                        } else if ("视频".equals(entity.getObjectType())) {
                            goToH5WebActivity(entity, url);
                        } else {
                            goToH5WebActivity(entity, url);
                        }
                        break;
                    // Opens the comment list for the item. Only the "网盘" tab also passes the
                    // parent id.
                    case R.id.pinlunNumTv:
                        Intent _Intent = new Intent(getContext(), WeiboCommentListNewActivity.class);
                        _Intent.putExtra("id", entity.getId());
                        _Intent.putExtra("objectType", entity.getObjectType());
                        if (mTitle.equals("网盘")) {
                            _Intent.putExtra("parentId", entity.getParentId());
                        }
                        startActivity(_Intent);
                        break;
                    // Toggles the like. An isFavour of "1" means the item is already liked, so a
                    // cancel is sent; any other value saves a new 点赞 record for the current user.
                    // Both calls pass the tapped position so the result can be applied to the same
                    // row.
                    case R.id.dianzanNT:
                        if (entity.getIsFavour().equals("1")) {
                            goalCompletePresenter.cancerFavour(position, entity.getId(), CircleReleaseFragment.this);
                        } else {
                            UinCommandStarDetail star = new UinCommandStarDetail();
                            star.setObjectId(entity.getId());
                            star.setObjectType(entity.getObjectType());
                            star.setUserName(LoginInformation.getInstance().getUser().getUserName());
                            star.setType("点赞");
                            goalCompletePresenter.saveStarDetailSon(star, position, CircleReleaseFragment.this);
                        }
                        break;
                    // Title tap: votes open the vote detail by the vote model's id, and surveys
                    // open the survey preview with action_type 2 and the survey title. Everything
                    // else opens the web page.
                    case R.id.tv_title:
                        Intent intent1;
                        if ("投票".equals(entity.getObjectType())) {
                            intent1 = new Intent(getContext(), QuanToupiaoDetailActivity.class);
                            intent1.putExtra("id", entity.getVoteModel().getId());
                            startActivity(intent1);

                        }else if("问卷".equals(entity.getObjectType())){
                            intent1 = new Intent(getContext(), SurveyPrelookActivity.class);
                            intent1.putExtra("survey_id",entity.getSurveyModel().getId());
                            intent1.putExtra("action_type",2);
                            intent1.putExtra("title",entity.getSurveyModel().getTitle());
                            startActivity(intent1);
                        }else{
                            goToH5WebActivity(entity, url);
                        }

                        break;
                }
            }

            // Opens the item in X5WebViewActivity with a ShareEntity so the web screen can share
            // it. The ShareEntity is built like the share button's, but without the @nickname
            // prefix. Both the loaded url and the share url are the item's html when present;
            // otherwise both are the relative path.
            private void goToH5WebActivity(UinCommandStarDetailNew entity, String url) {
                Intent intent;
                intent = new Intent(getContext(), X5WebViewActivity.class);
                ShareEntity shareEntity = new ShareEntity();
                shareEntity.setTitle(entity.getTitle());
                shareEntity.setIcon(entity.getIcon());
                shareEntity.setId(entity.getId());
                shareEntity.setObjectId(entity.getObjectId());
                shareEntity.setObjectType(entity.getObjectType());
                StringBuilder sbssb = new StringBuilder();
                if ("音乐".equals(entity.getObjectType())){
                    sbssb.append("发现一首好听的歌，你尽管点开，不好听算我的");
                }

                if ("视频".equals(entity.getObjectType())){
                    sbssb.append("发现一部视频，你尽管点开，不好听算我的");
                }else{
                    if (HtmlRegexpUtil.filterHtml(entity.getContent()).length() > 30)
                        sbssb.append(HtmlRegexpUtil.filterHtml(entity.getContent()).substring(0, 30));
                    else if (Sys.isNotNull(entity.getContent())) {
                        sbssb.append(HtmlRegexpUtil.filterHtml(entity.getContent() + '\n'));
                    }
                }
                shareEntity.setContent(sbssb.toString());
                shareEntity.setRole(LoginInformation.getInstance().getUser().getUserName().equals(entity.getUserName()) ? 1 : 0);
                shareEntity.setType(10);
                shareEntity.setUrl(url);
                if (Sys.isNotNull(entity.getHtml())) {
                    intent.putExtra("url", entity.getHtml());
                    shareEntity.setUrl(entity.getHtml());
                }else{
                    intent.putExtra("url", url);
                    shareEntity.setUrl(url);

                }
                intent.putExtra("shareEntity",shareEntity );
                startActivity(intent);
            }
        });

        // A "com.telvalor.save_stardetail" broadcast, handled in handleReceiver, reloads the list from
        // page 1.
        registerReceiver(new String[]{"com.telvalor.save_stardetail"});
    }

    /**
     * Chooses between the personal profile and the company profile. When isPublic is "0", the
     * company profile is used if a company name is set. For any other non-null isPublic, it is
     * used if a uNo is set. A null isPublic opens nothing.
     */
    private void goUserInfo(UinCommandStarDetailNew entity) {
        Intent intent;
        if (entity.getIsPublic() != null && "0".equals(entity.getIsPublic())) {
            //点击公开或者企业内部都可以进入用户详情
            if (Sys.isNull(entity.getCompanyName())) {
                intent = new Intent(getContext(), UserInfoActivity.class);
                intent.putExtra("id", entity.getUser().getMobile());
                baseStartActivity(intent);
            } else {
                intent = new Intent(getContext(), CompanyInfoActivity.class);
                intent.putExtra("id", entity.getUser().getMobile());
                intent.putExtra("uNo", entity.getuNo());
                intent.putExtra("from", 1);
                intent.putExtra("accountId", entity.getAccountId());
                intent.putExtra("companyId",entity.getCompanyId());
                baseStartActivity(intent);
            }
        } else if (entity.getIsPublic() != null && !"0".equals(entity.getIsPublic())) {
            //点击公开或者企业内部都可以进入用户详情
            if (Sys.isNull(entity.getuNo())) {
                intent = new Intent(getContext(), UserInfoActivity.class);
                intent.putExtra("id", entity.getUser().getMobile());
                baseStartActivity(intent);
            } else {
                intent = new Intent(getContext(), CompanyInfoActivity.class);
                intent.putExtra("id", entity.getUser().getMobile());
                intent.putExtra("uNo", entity.getuNo());
                intent.putExtra("from", 1);
                intent.putExtra("accountId", entity.getAccountId());
                intent.putExtra("companyId",entity.getCompanyId());
                baseStartActivity(intent);
            }
        }
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if (intent.getAction().equals("com.telvalor.save_stardetail")) {
            onRefresh();
        }

    }


    /**
     * Creates the adapter on mlist, makes this fragment its load-more listener on lv, and sets the
     * shared empty view. It must run before any result arrives, because onSuccess writes into
     * mAdapter.
     */
    private void initAdapter() {
        mAdapter = new ReleaseAdapter(mlist, getContext(), false);
        lv.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, lv);
        // The list's parent supplies layout params; attachToRoot is false, so the adapter decides
        // where the view is attached.
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        mAdapter.setEmptyView(emptyView);
    }

    /**
     * Creates the presenter and the adapter, resets to page 1, and schedules the first load after
     * delayMillis on a new Handler, which is bound to the calling thread's Looper.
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
     * Returns true when the video player was showing full-window and left that mode to handle the
     * back press, so the host should not handle it further.
     */
    public boolean onBackPressed() {
        if (GSYVideoManager.backFromWindowFull(getActivity())) {
            return true;
        }
        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Records whether the new configuration is landscape.
        mFull = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    /**
     * Releases every video player and unregisters from EventBus, matching the registration in
     * onCreate.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Pauses the video player whenever the fragment leaves the foreground.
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
     * Pull-to-refresh and the save broadcast both end up here. The page goes back to 1 at once, so
     * the result that arrives after the delay replaces the list. onSuccess for page 1 or onError
     * stops the spinner.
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

    //获取首页内容列表
    private void getDatas() {
        // Builds and sends the list request for page PAGE_SIZE. The "网盘" tab asks for type 评论 and
        // every other tab for object. The "推荐" tab filters by menuType 发布, and every other tab
        // filters objectType by its own title.
        PostRequest request;
        String type2="";
        if (mTitle.equals("网盘")) {
            type2 = "评论";
        } else {
            type2 = "object";
        }

        String objectType = "objectType";
        String objectType_value = mTitle;
        if (mTitle.equals("推荐")) {
            objectType = "menuType";
            objectType_value = "发布";
        }
        //把频道管理选中的值传到后台
        String jsonTitles = MyApplication.getInstance().getSP().getString("explore_title_selected_2_new99", "");
        List<ChannelItem> newsTitles = new Gson().fromJson(jsonTitles, new TypeToken<List<ChannelItem>>() {
        }.getType());
        StringBuilder sb = new StringBuilder();
        if (newsTitles!=null && !newsTitles.isEmpty()){
            for (int i=0;i<newsTitles.size();i++){
                if(i+1==newsTitles.size()){
                    sb.append(newsTitles.get(i).title);
                }else{
                    sb.append(newsTitles.get(i).title);
                    sb.append(",");
                }
            }
        }

        // The first companyId comes from the stored app setting. For the "组织发布" tab, argId is
        // added under the same key below.
        request = OkGo.<LzyResponse<UinCommandStarDetailNew>>post(MyURL.kBaseURL + "commandStar/getCirclePublishListNew.do")
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .params("type", type2)
                .params(objectType, objectType_value)
                .params("companyId", Setting.getMyAppSpWithCompany())
                .params("currentUserName", LoginInformation.getInstance().getUser().getUserName())
                .params("objectId", "")
                .params("channel", sb.toString())
                .params("circleId", groupId)
                .params("page", PAGE_SIZE);
        // The cache key differs per tab, per circle and per page, so tabs never read each other's
        // cache. For example, the "视频" tab of circle 7 on page 2 uses "commandList视频72".
        request.tag(this)
                .cacheKey("commandList" + mTitle + groupId + PAGE_SIZE)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST);
        if ("组织发布".equals(mTitle)) {
            request.params("companyId", argId);
        }

        request.execute(new JsonCallback<LzyResponse<UinCommandStarDetailNew>>() {
            // Page 1 replaces the list, stops the spinner and re-enables load-more; later pages
            // end the load-more state and append. The page's size is kept for onLoadMoreRequested.
            // Any exception, such as a null list making size throw, is swallowed before the page
            // number is advanced.
            @Override
            public void onSuccess(Response<LzyResponse<UinCommandStarDetailNew>> response) {
                //得到获取到的圈子数据结果
                List<UinCommandStarDetailNew> data = response.body().list;
                try {
                    if (PAGE_SIZE == 1) {
                        mAdapter.setNewData(data);
                        swipeLayout.setRefreshing(false);
                        //这里多一步操作，启用加载更多功能
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        mAdapter.loadMoreComplete();
                        mAdapter.addData(data);
                    }
                    mCurrentCounter = data.size();
                    // The page number advances only for network results, so a cached pass shows
                    // data without moving to the next page.
                    if (!response.isFromCache())
                        PAGE_SIZE++;
                } catch (Exception e) {

                }
            }

            // With FIRST_CACHE_THEN_REQUEST the cached page arrives before the network one. Only
            // the first cache hit in the fragment's life reaches onSuccess; later refreshes show
            // only network data.
            @Override
            public void onCacheSuccess(Response<LzyResponse<UinCommandStarDetailNew>> response) {
                if (!isInitCache) {
                    onSuccess(response);
                    isInitCache = true;
                }
            }

            // Stops the spinner on failure. The page number is left as it was, so the next attempt
            // asks for the same page.
            @Override
            public void onError(Response<LzyResponse<UinCommandStarDetailNew>> response) {
                super.onError(response);
                swipeLayout.setRefreshing(false);
            }
        });

    }
    /**
     * Disables pull-to-refresh, then posts to the list's queue a check of the last page size.
     * Fewer than 10 items ends load-more; otherwise the next page is fetched after delayMillis,
     * using the page number onSuccess already advanced. For example, a page of 7 items ends the
     * list, while 10 items trigger another request. Refresh is re-enabled as soon as the fetch is
     * scheduled, not when it finishes.
     */
    @Override
    public void onLoadMoreRequested() {
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (mCurrentCounter < 10) {
                        //数据全部加载完毕
                        mAdapter.loadMoreEnd(true);
                    } else {
                        //成功获取更多数据
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getDatas();
                            }
                        }, delayMillis);
                    }
                } catch (Exception e) {
                    //数据错误
                    mAdapter.loadMoreFail();
                }
                swipeLayout.setEnabled(true);
            }
        });
    }

    /**
     * Requests a sensor-free orientation while the tab is hidden and sensor rotation again when it
     * is shown.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        } else {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }

    }
    @Override
    public void refreshCircleList(List<UinFriendCircle> circleList) {

    }

    @Override
    public void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig) {

    }

    @Override
    public void update2DeleteCircle(String circleId) {

    }

    @Override
    public void update2AddFavorite(int circlePosition, UserModel user) {

    }



    /**
     * Marks the item at circlePosition as liked, raises its count by one and redraws the whole
     * list. The position must still lie within the adapter's data, or get throws
     * IndexOutOfBoundsException.
     */
    @Override
    public void update2AddFavorite2(int circlePosition, UinCommandStarDetail star) {
        UinCommandStarDetailNew entity = mAdapter.getData()
                .get(circlePosition);
        entity.setIsFavour("1");

        entity.setFavourCount(entity.getFavourCount() + 1);
        mAdapter.notifyDataSetChanged();

    }

    /**
     * Applies the same update as the overload above, skipped when the returned entity is null.
     * Only its presence matters; its fields are not read.
     */
    @Override
    public void update2AddFavorite2(int circlePosition, UinCommandStarDetailNew entity) {
        if (entity != null) {
            UinCommandStarDetailNew entity0 = mAdapter.getData()
                    .get(circlePosition);
            entity0.setIsFavour("1");

            entity0.setFavourCount(entity0.getFavourCount() + 1);
            mAdapter.notifyDataSetChanged();
        }

    }

    /**
     * Clears the like flag on the item at circlePosition and lowers its count by one, so a count
     * of 4 becomes 3, then redraws the list.
     */
    @Override
    public void update2DeleteFavort(int circlePosition, String id) {

        UinCommandStarDetailNew entity = mAdapter.getData()
                .get(circlePosition);
        entity.setIsFavour("0");

        entity.setFavourCount(entity.getFavourCount() - 1);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void update2AddComment(int circlePosition, UinCircleMessage friendCircleComments) {


    }

    @Override
    public void update2AddComment2(int circlePosition, UinCommandStarDetail fcomment) {

    }

    @Override
    public void update2loadData(int loadType, List<UinFriendCircle> datas) {

    }

    @Override
    public void update2DeleteComment(int circlePosition, String commentId) {

    }

    @Override
    public void myToShare(String toWhere) {

    }

    /**
     * Stops and then pauses every player held by MpListUtils when the fragment's view is
     * destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MpListUtils.getInstance().stopAllMp();
        MpListUtils.getInstance().pauseAllMp();

    }

    /**
     * Opens the share board for entity and returns at once if it is null. Before that it stores
     * the type and id for the transmit report, makes sure the url carries an isApp flag, and
     * builds downLoadUrl for web shares and the barcode screen.
     */
    public void shareMethod(ShareEntity entity){

        if (entity == null)
            return;
        // Brackets are removed, so a typeStr of "[发布]" becomes "发布".
        type = entity.getTypeStr().replace("[", "").replace("]", "");
        parentId=entity.getId();
        // A url without "&isApp=" gets "&isApp=0" appended with an ampersand, which fits urls that
        // already carry a query string, like the sharePublish path.
        if (!entity.getUrl().contains("&isApp=")) {
            entity.setUrl(entity.getUrl() + "&isApp=0");
        }

        // Removes any base-URL prefix and adds it back, so it appears exactly once, and turns
        // isApp=1 into isApp=0. For example, base B plus "shares/x?id=1&isApp=1" becomes B +
        // "shares/x?id=1&isApp=0".
        String downLoadUrl = MyURL.kBaseURL
                + entity.getUrl().replace(MyURL.kBaseURL, "").replace("isApp=1", "isApp=0");

        // The second argument of each button is the keyword that onclick compares against. The
        // three in-app buttons come first, followed by QQ, Qzone, WeChat and WeChat Moments.
        new ShareAction(getActivity()).addButton("shareuMeeting", "shareuMeeting", "share_logo", "share_logo")
                .addButton("shareBarcode", "shareBarcode", "share_barcode", "share_barcode")
                .addButton("shareReord","shareReord", "share_record", "share_record")
                .addButton("umeng_socialize_text_qq_key", "qq", "umeng_socialize_qq", "umeng_socialize_qq")
                .addButton("umeng_socialize_text_qq_zone_key", "qzone", "umeng_socialize_qzone", "umeng_socialize_qzone")
                .addButton("umeng_socialize_text_weixin_key", "wechat", "umeng_socialize_wechat",
                        "umeng_socialize_wechat")
                .addButton("umeng_socialize_text_weixin_circle_key", "wxcircle",
                        "umeng_socialize_wxcircle", "umeng_socialize_wxcircle")
                .setCallback(umShareListener)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA media) {
                        // A null media means a button added above was tapped, and its keyword
                        // picks the action. A non-null media is a built-in platform and is shared
                        // directly in the else branch.
                        if (media == null) {

                            // In-app share passes the whole entity to ShareUActivity under its
                            // forShare key.
                            if (snsPlatform.mKeyword.equals("shareuMeeting")) {
                                Intent intent = new Intent(getActivity(), ShareUActivity.class);
                                intent.putExtra(ShareUActivity.forShare, entity);
                                startActivity(intent);
                            }else if (snsPlatform.mKeyword.equals("shareBarcode")) {

                                // The barcode screen gets the entity's barcode, which the share
                                // button sets from the video field for "视频" items, along with
                                // downLoadUrl, the icon, the title and the entity itself.
                                Intent mIntent = new Intent(getActivity(), MeetingBarCodeActivity.class);
                                mIntent.putExtra("barcode", entity.getBarcode())
                                        .putExtra("url", downLoadUrl)
                                        .putExtra("logo", entity.getIcon());
                                mIntent.putExtra("title", entity.getTitle());
                                mIntent.putExtra("shareEntity", entity);
                                startActivity(mIntent);

                            }else if (snsPlatform.mKeyword.equals("shareReord")) {

                                // Repost: builds a UinCommandStarDetail for CreateCircleActivity.
                                // A typeStr of "发布" keeps the item's own objectType; any other
                                // typeStr replaces it. The quoted author is made from the entity's
                                // title and icon.
                                UinCommandStarDetail detail = new UinCommandStarDetail();
                                detail.setObjectId(entity.getObjectId());
                                String typeStr = entity.getTypeStr().replace("[", "").replace("]", "");
                                if (typeStr.equals("发布"))
                                    detail.setObjectType(entity.getObjectType());
                                else
                                    detail.setObjectType(typeStr);
                                // replaceAll with \s removes every whitespace character, so "a
                                // b\nc" becomes "abc" after the HTML is stripped.
                                detail.setContent(HtmlRegexpUtil.filterHtml(entity.getContent()).replace("\r", "").replaceAll("\\s", "").replace("\t", "")
                                        .replace("\n", ""));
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
                            }else if (snsPlatform.mKeyword.equals("qq")
                                    || snsPlatform.mKeyword.equals("qzone")
                                    || snsPlatform.mKeyword.equals("wechat")
                                    || snsPlatform.mKeyword.equals("wxcircle")) {
                                // Videos are shared as a UMVideo built from the entity url with a
                                // single base URL prefix. Every other type is shared as a web page using
                                // downLoadUrl.
                                if ("视频".equals(entity.getObjectType())) {
                                    // A missing icon falls back to the bundled share_logo bitmap;
                                    // otherwise the icon url is used as the thumbnail.
                                    UMImage thumb = null;
                                    if (Sys.isNull(entity.getIcon())) {
                                        Bitmap thumbBmp = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.share_logo);
                                        thumb = new UMImage(getActivity(), thumbBmp);
                                    } else {
                                        thumb = new UMImage(getActivity(), entity.getIcon());
                                    }
                                    UMVideo video = new UMVideo(MyURL.kBaseURL + entity.getUrl().replace(MyURL.kBaseURL, ""));
                                    video.setTitle(entity.getTitle());//视频的标题
                                    video.setThumb(thumb);//视频的缩略图
                                    video.setDescription(entity.getContent());//视频的描述

                                    // These buttons carry no SHARE_MEDIA, so their keyword is
                                    // mapped to the matching platform here before sharing.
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
                                    shareAction.withText(entity.getTitle());//设置分享文本
                                    shareAction.share();
                                } else {
                                    UMImage thumb = null;
                                    if (Sys.isNull(entity.getIcon())) {
                                        Bitmap thumbBmp = BitmapFactory.decodeResource(getResources(), R.drawable.share_logo);
                                        thumb = new UMImage(getActivity(), thumbBmp);
                                    } else {
                                        thumb = new UMImage(getActivity(), entity.getIcon());
                                    }
                                    // Web shares link to downLoadUrl and use the title as text,
                                    // with the HTML-stripped, whitespace-free content as the
                                    // description.
                                    UMWeb web = new UMWeb(downLoadUrl);
                                    web.setTitle(entity.getTitle());//标题
                                    web.setThumb(thumb);  //缩略图
                                    web.setDescription(HtmlRegexpUtil.filterHtml(entity.getContent()).replace("\r", "").replaceAll("\\s", "").replace("\t", "")
                                            .replace("\n", ""));//描述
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
                                    shareAction.withText(entity.getTitle());//设置分享文本
                                    shareAction.share();
                                }
                            }
                        } else {
                            // Built-in platform taps follow the same video-or-web split and pass
                            // the tapped media straight to setPlatform.
                            if ("视频".equals(entity.getObjectType())) {
                                UMImage thumb = null;
                                if (Sys.isNull(entity.getIcon())) {
                                    Bitmap thumbBmp = BitmapFactory.decodeResource(getActivity().getResources(), R.drawable.share_logo);
                                    thumb = new UMImage(getActivity(), thumbBmp);
                                } else {
                                    thumb = new UMImage(getActivity(), entity.getIcon());
                                }
                                UMVideo video = new UMVideo(MyURL.kBaseURL + entity.getUrl().replace(MyURL.kBaseURL, ""));
                                video.setTitle(entity.getTitle());//视频的标题
                                video.setThumb(thumb);//视频的缩略图
                                video.setDescription(entity.getContent());//视频的描述

                                ShareAction shareAction = new ShareAction(getActivity());
                                shareAction.setPlatform(media);//传入平台
                                shareAction.setCallback(umShareListener);
                                shareAction.withMedia(video);
                                shareAction.withText(entity.getTitle());//设置分享文本
                                shareAction.share();
                            } else {
                                UMImage thumb = null;
                                if (Sys.isNull(entity.getIcon())) {
                                    Bitmap thumbBmp = BitmapFactory.decodeResource(getResources(), R.drawable.share_logo);
                                    thumb = new UMImage(getActivity(), thumbBmp);
                                } else {
                                    thumb = new UMImage(getActivity(), entity.getIcon());
                                }
                                UMWeb web = new UMWeb(downLoadUrl);
                                web.setTitle(entity.getTitle());//标题
                                web.setThumb(thumb);  //缩略图
                                web.setDescription(HtmlRegexpUtil.filterHtml(entity.getContent()).replace("\r", "").replaceAll("\\s", "").replace("\t", "")
                                        .replace("\n", ""));//描述
                                ShareAction shareAction = new ShareAction(getActivity());
                                shareAction.setPlatform(media);//传入平台
                                shareAction.setCallback(umShareListener);
                                shareAction.withMedia(web);
                                shareAction.withText(entity.getTitle());//设置分享文本
                                shareAction.share();
                            }

                        }

                    }
                }).open();


    }

    /**
     * EventBus subscriber, run on the posting thread because no threadMode is given. A
     * RELEASE_MUSIC event redraws the list, but only on the "音乐" and "推荐" tabs.
     */
    @Subscribe
    public void onEventMainThread(EventCenter event) {
        if (event != null && event.getEventCode() == EventCenter.RELEASE_MUSIC
                && (mTitle.equals("音乐") || mTitle.equals("推荐"))) {
            mAdapter.notifyDataSetChanged();
        }

    }
    /**
     * Registers with EventBus here and unregisters in onDestroy, so the subscription lasts for the
     * fragment's whole lifetime, not just while its view exists.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }
}
