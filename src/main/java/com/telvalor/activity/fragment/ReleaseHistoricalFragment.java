/*
 * Lists items fetched from commandStar/getPublishListNew.do in a pull-to-refresh, paged
 * RecyclerView, choosing the layout and request parameters from the title argument. Pages are
 * requested with OkGo, cache first and then network. PAGE_SIZE is the page counter shared by
 * refresh, load-more and visibility changes, and it advances only on network results. Child clicks
 * on a row open detail, comment, profile, file or H5 screens, or go to shareMethod, which opens a
 * share board and records the share through umShareListener. Like toggles go to the circle
 * presenter with this fragment as its view, and the favourite callbacks update that row's state
 * and count in place.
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
 * Implements ICircleView so the circle presenter can call back into this fragment,
 * OnRefreshListener for the swipe gesture, and RequestLoadMoreListener so the adapter can ask for
 * the next page when the list bottom is reached.
 */
public class ReleaseHistoricalFragment  extends com.telvalor.activity.main.base.BaseFragment implements  ICircleView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Created in initPresenter; used only for the like and unlike calls from row clicks.
     */
    private ICirclePresenter goalCompletePresenter;
    /**
     * Rewritten from the "companyId" argument on every visibility change.
     */
    private String companyId;
    /**上拉刷新 和 下拉加载 的间隔时间*/
    private long delayMillis = 500;
    /**
     * Holds the page number sent as the "page" parameter, starting at 1. It is reset to 1 by
     * refresh, by visibility changes and by initPresenter, and it is incremented after each
     * network page is applied.
     */
    int PAGE_SIZE=1;
    /**
     * Key under which newInstance stores the tab title that drives layout and request choices.
     */
    private static String ARG_TITLE = "ARG_TITLE";
    private static String ARG_ID = "ARG_ID";
    private String mTitle;
    /**
     * Copy of the "companyId" argument, sent as companyId only for the "组织发布" tab.
     */
    private String argId;
    /**
     * Size of the most recently applied page; onLoadMoreRequested treats fewer than 10 as the last
     * page.
     */
    private int mCurrentCounter;
    /**
     * 是否是全屏
     */
    boolean mFull;
    @BindView(R.id.bottom_container)
    FrameLayout fBottomContainer;
    ReleaseAdapter mAdapter;
    /**
     * Set to true once a cached first page has been shown.
     */
    private boolean isInitCache = false;
    int firstVisibleItem, lastVisibleItem;
    @BindView(R.id.lv)
    RecyclerView lv;
    /**下拉刷新*/
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    /**
     * 全屏
     */
    @BindView(R.id.video_full_container)
    FrameLayout fVideoFullContainer;
    /**
     * Child playback-controls fragment, added only on the "音乐" tab and reused if initView runs
     * again.
     */
    private QuickControlsFragment fragment;
    /**
     * Stores the title under ARG_TITLE, and stores companyId and uId under plain keys. uId is
     * later sent as serviceAccountId, and companyId feeds both the companyId field and argId.
     */
    public static ReleaseHistoricalFragment newInstance(String title, String companyId,String uId) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TITLE,title);
        bundle.putString("companyId",companyId);
        bundle.putString("uId",uId);
        ReleaseHistoricalFragment fragment = new ReleaseHistoricalFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {


        super.setUserVisibleHint(isVisibleToUser);

        PAGE_SIZE=1;
        mTitle=getArguments().getString(ARG_TITLE);
        companyId=getArguments().getString("companyId");
        if (isVisibleToUser) {
            getDatas();
        }
    }
    @Override
    public void initView() {

        // Reads the title again here because the layout choice below depends on it.
        mTitle=getArguments().getString(ARG_TITLE);
        argId = getArguments().getString("companyId");
        // Hidden by default; only the "音乐" branch shows it.
        fBottomContainer.setVisibility(View.GONE);
        if(mTitle.equals("视频")){
            // "视频" items are laid out in a two-column vertical staggered grid, and the other tabs
            // use a single-column list.
            StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
            lv.setLayoutManager(manager);
        }else if (mTitle.equals("音乐")){
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            lv.setLayoutManager(manager);
            fBottomContainer.setVisibility(View.VISIBLE);
            // Any exception from the transaction is swallowed, so the list still works without the
            // controls. commitAllowingStateLoss lets the commit go through even after the host
            // state is saved.
            try {
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                if (fragment == null) {
                    fragment = QuickControlsFragment.newInstance();
                    transaction.add(R.id.bottom_container,fragment).commitAllowingStateLoss();
                }else{
                    transaction.show(fragment).commitAllowingStateLoss();
                }
            }catch (Exception e){
            }
        }else {
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            lv.setLayoutManager(manager);
        }
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {


            int lastVisibleItem,firstVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);


            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


            }
        });

        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);

                final UinCommandStarDetailNew ucsdn = mAdapter.getItem(position);

                // Relative share path for this item, built for every click; it is the H5 fallback
                // URL when the item has no html address. For example, id 5, classify 音乐 and user u
                // give "shares/sharePublish.shtml?id=5&classify=音乐&userName=u".
                String web = "shares/sharePublish.shtml?id=" + Sys.isCheckNull(ucsdn.getObjectId()) + "&classify=" + Sys.isCheckNull(ucsdn.getObjectType()) + "&userName=" + LoginInformation.getInstance().getUser().getUserName();
                switch (view.getId()){
                    case R.id.pinlunNumTv:

                        Intent pinlun=new Intent(getContext(), WeiboCommentListNewActivity.class);
                        pinlun.putExtra("id", ucsdn.getId());
                        pinlun.putExtra("objectType", ucsdn.getObjectType());
                        // The parent id is passed to the comment list only on the "网盘" tab.
                        if(mTitle.equals("网盘"))
                            pinlun.putExtra("parentId", ucsdn.getParentId());
                        startActivity(pinlun);
                        break;
                    case R.id.dianzanNT:
                        // isFavour "1" means already liked, so this tap unlikes; any other value
                        // likes. The presenter gets the row position and this fragment as view, so
                        // the matching row can be patched afterwards.
                        if (ucsdn.getIsFavour().equals("1")) {
                            //已经点赞
                            goalCompletePresenter.cancerFavour(
                                    position,
                                    ucsdn.getId(),
                                    ReleaseHistoricalFragment.this);
                        } else {
                            //没有点赞
                            UinCommandStarDetail uinCommandStarDetail = new UinCommandStarDetail();
                            uinCommandStarDetail.setObjectId(ucsdn.getId());
                            uinCommandStarDetail.setObjectType(ucsdn.getObjectType());
                            uinCommandStarDetail.setUserName(LoginInformation.getInstance().getUser().getUserName());
                            // The literal type value marks this star record as a like.
                            uinCommandStarDetail.setType("点赞");
                            goalCompletePresenter.saveStarDetailSon(uinCommandStarDetail, position, ReleaseHistoricalFragment.this);
                        }
                        break;
                    case R.id.buyLayout:
                        // "U会" items open meeting detail and "预约" items open appointment detail
                        // with from=2. Everything else opens the list of tips for the whole
                        // entity.
                        if("U会".equals(ucsdn.getObjectType())){
                            Intent intent1=new Intent(getActivity(), MeetingDetailedActivity.class);
                            intent1.putExtra("meetid", Sys.isCheckNull(ucsdn.getObjectId()));
                            startActivity(intent1);
                        }else if("预约".equals(ucsdn.getObjectType())){
                            Intent intent1=new Intent(getActivity(),AppoinmentDetailActivity.class);
                            intent1.putExtra("id", ucsdn.getObjectId());
                            intent1.putExtra("from", 2);
                            startActivity(intent1);
                        } else{
                            //查看打赏列表
                            Intent buy = new Intent(getContext(), WeiboBuyActivity.class);
                            buy.putExtra("entity",ucsdn);
                            startActivity(buy);
                        }
                        break;
                    case R.id.avatar:

                        goUserInfo(ucsdn);
                        break;
                    case R.id.txtName:

                        goUserInfo(ucsdn);
                        break;
                    // Title taps open the vote or survey screen by the nested model id for "投票"
                    // and "问卷"; other types open the H5 page.
                    case R.id.tv_title:
                        if ("投票".equals(ucsdn.getObjectType())) {
                            Intent intent = new Intent(getContext(), QuanToupiaoDetailActivity.class);
                            intent.putExtra("id", ucsdn.getVoteModel().getId());
                            startActivity(intent);
                        } else if ("问卷".equals(ucsdn.getObjectType())) {
                            Intent intent = new Intent(getContext(), SurveyPrelookActivity.class);
                            intent.putExtra("survey_id", ucsdn.getSurveyModel().getId());
                            intent.putExtra("action_type", 2);
                            intent.putExtra("title",ucsdn.getSurveyModel().getTitle());
                            startActivity(intent);
                        } else {
                            goToH5WebActivity(ucsdn,web);
                        }
                        break;
                    // Uses the same meeting and appointment routing as buyLayout, but falls back
                    // to the H5 page instead of the tip list.
                    case R.id.layTo:
                        if("U会".equals(ucsdn.getObjectType())){
                            Intent intent1=new Intent(getActivity(),MeetingDetailedActivity.class);
                            intent1.putExtra("meetid", Sys.isCheckNull(ucsdn.getObjectId()));
                            startActivity(intent1);
                        }else if("预约".equals(ucsdn.getObjectType())){
                            Intent intent1=new Intent(getActivity(),AppoinmentDetailActivity.class);
                            intent1.putExtra("id", ucsdn.getObjectId());
                            intent1.putExtra("from", 2);
                            startActivity(intent1);
                        }else {
                            goToH5WebActivity(ucsdn,web);
                        }
                        break;
                    case R.id.layRe:
                        if("U会".equals(ucsdn.getObjectType())){
                            Intent intent1=new Intent(getActivity(),MeetingDetailedActivity.class);
                            intent1.putExtra("meetid", Sys.isCheckNull(ucsdn.getObjectId()));
                            startActivity(intent1);
                        }else if("预约".equals(ucsdn.getObjectType())){
                            Intent intent1=new Intent(getActivity(),AppoinmentDetailActivity.class);
                            intent1.putExtra("id", ucsdn.getObjectId());
                            intent1.putExtra("from", 2);
                            startActivity(intent1);
                        }else {
                            goToH5WebActivity(ucsdn,web);
                        }
                        break;
                    case R.id.fileStv:
                        try {
                            // The file address is the first comma-separated entry of the video
                            // field. If the local copy under external Downloads exists, it is
                            // opened; otherwise the file is downloaded and opened. Any exception,
                            // such as a null field, shows the same not-found toast as an empty
                            // address.
                            String url= ucsdn.getVideo().split(",")[0];
                            if(Sys.isNotNull(url)){


                                String name= MediaFile.getFileName(url);
                                // Local path is the external storage root plus the Downloads
                                // directory plus the file name taken from the URL.
                                String nPath= Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS+"/"+name;

                                File file=new File(nPath);
                                if(file.exists()){
                                    FileUtil.openFile(file,getContext());
                                }else {
                                    MyUtil.downloadFileAndOpen(url,getContext());
                                }
                            }else{
                                MyUtil.showToast("文件不存在");
                            }
                        }catch (Exception e){
                            MyUtil.showToast("文件不存在");
                        }
                        break;
                    case R.id.soucangNumTv:

                        //分享
                        ShareEntity shareEntity = new ShareEntity();
                        shareEntity.setTitle(ucsdn.getTitle());
                        shareEntity.setIcon(ucsdn.getIcon());
                        shareEntity.setId(ucsdn.getId());
                        shareEntity.setObjectId(ucsdn.getObjectId());
                        shareEntity.setObjectType(ucsdn.getObjectType());

                        // Share text: "音乐" and "视频" get an @nickname prefix plus a fixed phrase.
                        // Every type except "视频" also gets its HTML-stripped content, cut to the
                        // first 30 characters when longer, or whole with a trailing newline
                        // otherwise. A music item with content "<p>hi</p>" therefore gets the
                        // prefix, the phrase and "hi".
                        StringBuilder sb = new StringBuilder();

                        if("音乐".equals(ucsdn.getObjectType())){
                            sb.append("@"+LoginInformation.getInstance().getUser().getNickName()).append("发现一首好听的歌，你尽管点开，不好听算我的");
                        }
                        if("视频".equals(ucsdn.getObjectType())){
                            // For video items the barcode carries the raw video field.
                            shareEntity.setBarcode(ucsdn.getVideo());
                            sb.append("@"+LoginInformation.getInstance().getUser().getNickName()).append("发现一部视频，你尽管点开，不好听算我的");
                        }else{
                            if(HtmlRegexpUtil.filterHtml(ucsdn.getContent()).length()>30)
                                sb.append(HtmlRegexpUtil.filterHtml(ucsdn.getContent()).substring(0,30));
                            else if(Sys.isNotNull(ucsdn.getContent()))
                                sb.append(HtmlRegexpUtil.filterHtml(ucsdn.getContent()+"\n"));
                        }
                        shareEntity.setContent(sb.toString());

                        // Role is 1 when the current user is the item's author, otherwise 0.
                        shareEntity.setRole(LoginInformation.getInstance().getUser().getUserName().equals(ucsdn.getUserName()) ? 1 : 0);
                        shareEntity.setType(10);
                        String url = web;
                        // The URL finally set is the item's html address when present, otherwise
                        // the relative web path; shareMethod then prefixes kBaseURL and adds
                        // isApp=0.
                        shareEntity.setUrl(MyURL.kBaseURL+url);
                        if (Sys.isNotNull(ucsdn.getHtml())) {
                            shareEntity.setUrl(ucsdn.getHtml());
                        } else {
                            shareEntity.setUrl(url);
                        }
                        shareMethod(shareEntity);
                        break;
                }
            }

            // Opens the in-app web view on the item's html address, or on the relative share path
            // when html is empty. It passes along a ShareEntity built like the share case, but its
            // phrases carry no @nickname prefix, so the web page can share the same item.
            private void goToH5WebActivity(UinCommandStarDetailNew ucsdn, String url) {
                Intent intent = new Intent(getContext(), X5WebViewActivity.class);
                final ShareEntity shareEntity = new ShareEntity();
                shareEntity.setTitle(ucsdn.getTitle());
                shareEntity.setIcon(ucsdn.getIcon());
                shareEntity.setId(ucsdn.getId());
                shareEntity.setObjectId(ucsdn.getObjectId());
                shareEntity.setObjectType(ucsdn.getObjectType());

                StringBuilder sb = new StringBuilder();

                if("音乐".equals(ucsdn.getObjectType())){
                    sb.append("发现一首好听的歌，你尽管点开，不好听算我的");
                }
                if("视频".equals(ucsdn.getObjectType())){
                    sb.append("发现一部视频，你尽管点开，不好听算我的");
                }else{
                    if(HtmlRegexpUtil.filterHtml(ucsdn.getContent()).length()>30)
                        sb.append(HtmlRegexpUtil.filterHtml(ucsdn.getContent()).substring(0,30));
                    else if(Sys.isNotNull(ucsdn.getContent()))
                        sb.append(HtmlRegexpUtil.filterHtml(ucsdn.getContent()+"\n"));
                }
                shareEntity.setContent(sb.toString());

                shareEntity.setRole(LoginInformation.getInstance().getUser().getUserName().equals(ucsdn.getUserName()) ? 1 : 0);
                shareEntity.setType(10);
                shareEntity.setUrl(url);
                if (Sys.isNotNull(ucsdn.getHtml())) {
                    intent.putExtra("url", ucsdn.getHtml());
                    shareEntity.setUrl(ucsdn.getHtml());
                } else {
                    intent.putExtra("url", url);
                    shareEntity.setUrl(url);
                }
                intent.putExtra("shareEntity", shareEntity);
                startActivity(intent);
            }
        });

        // A "com.telvalor.save_stardetail" broadcast triggers a full refresh through handleReceiver.
        registerReceiver(new String[]{"com.telvalor.save_stardetail"});

    }
    /**
     * Chooses a personal or company profile. When isPublic is "0", an empty company name means
     * personal; for any other non-null isPublic, an empty uNo means personal. The two company
     * branches differ only in the accountId: serviceAccountId as a string versus getAccountId. A
     * null isPublic opens nothing.
     */
    private void goUserInfo( UinCommandStarDetailNew ucsdn) {
        if (ucsdn.getIsPublic() != null && "0".equals(ucsdn.getIsPublic())) {
            if (Sys.isNull(ucsdn.getCompanyName())) {
                //个人信息
                Intent userInfo = new Intent(getContext(), UserInfoActivity.class);
                userInfo.putExtra("id", ucsdn.getUser().getMobile());
                baseStartActivity(userInfo);
            } else {
                //公司信息
                Intent userInfo = new Intent(getContext(), CompanyInfoActivity.class);
                userInfo.putExtra("id", ucsdn.getUser().getMobile());
                userInfo.putExtra("uNo",ucsdn.getuNo());
                userInfo.putExtra("from",1);
                userInfo.putExtra("accountId",  ""+ucsdn.getServiceAccountId());
                userInfo.putExtra("companyId", ucsdn.getCompanyId());
                baseStartActivity(userInfo);
            }

        } else if (ucsdn.getIsPublic() != null && !"0".equals(ucsdn.getIsPublic())) {
            if (Sys.isNull(ucsdn.getuNo())) {
                //个人信息
                Intent userInfo = new Intent(getContext(), UserInfoActivity.class);
                userInfo.putExtra("id", ucsdn.getUser().getMobile());
                baseStartActivity(userInfo);
            } else {
                //公司信息
                Intent userInfo = new Intent(getContext(), CompanyInfoActivity.class);
                userInfo.putExtra("id", ucsdn.getUser().getMobile());
                userInfo.putExtra("uNo",ucsdn.getuNo());
                userInfo.putExtra("from",1);
                userInfo.putExtra("accountId",  ucsdn.getAccountId());
                userInfo.putExtra("companyId",  ucsdn.getCompanyId());
                baseStartActivity(userInfo);
            }
        }
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);


        if (intent.getAction().equals("com.telvalor.save_stardetail")) {
            //刷新
            this.onRefresh();

        }
    }

    /**
     * Data handed to the adapter at creation; nothing in this fragment assigns it.
     */
    private List<UinCommandStarDetailNew> mlist;

    /**
     * 初始化列表
     */
    private void initAdapter() {

        // The third constructor argument is passed as false.
        mAdapter = new ReleaseAdapter(mlist,getContext(),false);

        lv.setAdapter(mAdapter);
        // Binding load-more to lv lets the adapter call onLoadMoreRequested when the end of the
        // list is reached.
        mAdapter.setOnLoadMoreListener(this, lv);

        // Inflated against the list's parent for layout parameters but not attached; the adapter
        // shows it when the data is empty.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        mAdapter.setEmptyView(view);

    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_weibo;
    }

    @Override
    public void initPresenter() {

        // The presenter and adapter must exist before the first getDatas, because callbacks write
        // into mAdapter.
        goalCompletePresenter = new CirclePresenterImpl();
        initAdapter();
        PAGE_SIZE=1;
        // 自动下拉刷新
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }




        }, delayMillis);
    }
    /**
     * Returns true when the video player left window full screen, so the caller should treat back
     * as consumed; otherwise returns false.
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
        // Tracks whether the device is now in landscape.
        mFull = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases all video players and undoes the EventBus registration from onCreate.
        GSYVideoManager.releaseAllVideos();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses video playback while the fragment is paused.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onRefresh() {
        PAGE_SIZE=1;
        // 自动下拉刷新
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }




        }, delayMillis);
    }
    /**
     * Value sent under the chosen key: the title itself, or "发布" for the "推荐" tab.
     */
    private String objectValue;
    /**
     * 加载发布列表
     */
    private void getDatas() {

        String objectType = "objectType";

        String type = "object";
        // The "网盘" tab sends type "评论"; every other tab sends "object".
        if (mTitle.equals("网盘")) {
            type = "评论";
        }
        objectValue = mTitle;
        // The "推荐" tab filters by menuType=发布 instead of objectType=<title>.
        if (mTitle.equals("推荐")) {
            objectType = "menuType";
            objectValue = "发布";
        }

        // Joins the titles of the channel list stored as JSON in shared preferences with commas,
        // so titles A, B and C give "A,B,C". A missing or empty list leaves channel empty.
        String alChannel = MyApplication.getInstance().getSP().getString("explore_title_selected_2_new99", "");
        List<ChannelItem> result = new Gson().fromJson(alChannel, new TypeToken<List<ChannelItem>>() {
        }.getType());
        StringBuilder stringBuilder = new StringBuilder();
        if (result != null && !result.isEmpty()) {
            for (int i = 0; i < result.size(); i++) {
                if (i + 1 == result.size())
                    stringBuilder.append(result.get(i).title);
                else {
                    stringBuilder.append(result.get(i).title);
                    stringBuilder.append(",");
                }
            }
        }

        // Tag and cache key combine the title and page, for example "commandList音乐2". Cancelling
        // that tag first drops any in-flight request for the same tab and page before a new one
        // starts.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), "commandList" + mTitle + PAGE_SIZE);
        PostRequest<LzyResponse<UinCommandStarDetailNew>> request = OkGo.<LzyResponse<UinCommandStarDetailNew>>post(MyURL.kBaseURL + "commandStar/getPublishListNew.do")
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .params("type", type)
                .params(objectType, objectValue)
                .params("companyId", Setting.getMyAppSpWithCompany())
                .params("currentUserName", LoginInformation.getInstance().getUser().getUserName())
                .params("objectId", "")
                .params("channel", stringBuilder.toString())
                .params("serviceAccountId", getArguments().getString("uId"))
                .params("page", PAGE_SIZE);

        // FIRST_CACHE_THEN_REQUEST delivers any stored response through onCacheSuccess first and
        // then the network response through onSuccess.
        request.tag("commandList" + mTitle + PAGE_SIZE).cacheKey("commandList" + mTitle + PAGE_SIZE).cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST);
        // The "组织发布" tab adds the argument company id as companyId.
        if ("组织发布".equals(mTitle)) {
            request.params("companyId", argId);
        }


        // Captures the page this request was built for, so results can be compared with PAGE_SIZE
        // later.
        final int page = PAGE_SIZE;
        request.execute(new JsonCallback<LzyResponse<UinCommandStarDetailNew>>() {

            @Override
            public void onSuccess(Response<LzyResponse<UinCommandStarDetailNew>> response) {

                LzyResponse<UinCommandStarDetailNew> lzyResponse = response.body();
                List<UinCommandStarDetailNew> sdlist = lzyResponse.list;
                // Drops a result whose page no longer matches PAGE_SIZE. For example, if a refresh
                // reset PAGE_SIZE to 1 while page 3 was loading, the page-3 result is ignored.
                if (page != PAGE_SIZE) {
                    return;
                }

                try {
                    if (PAGE_SIZE == 1) {

                        mAdapter.setNewData(sdlist);
                        swipeLayout.setRefreshing(false);
                        mAdapter.setEnableLoadMore(true);

                    } else {
                        // Finishes the adapter's load-more state before appending, so the footer
                        // can trigger the next page.
                        mAdapter.loadMoreComplete();
                        mAdapter.addData(sdlist);


                    }
                    mCurrentCounter = sdlist.size();
                    // Cached responses leave PAGE_SIZE unchanged, so the network response for the
                    // same page still passes the stale check and is applied over the cached data.
                    if (!response.isFromCache()) {
                        PAGE_SIZE++;
                    }

                } catch (Exception e) {

                }


            }

            @Override
            public void onCacheSuccess(Response<LzyResponse<UinCommandStarDetailNew>> response) {
                // A cache hit is shown only for the first page, through the same onSuccess path.
                if (PAGE_SIZE == 1) {
                    onSuccess(response);
                    isInitCache = true;
                }
            }

            @Override
            public void onError(Response<LzyResponse<UinCommandStarDetailNew>> response) {
                super.onError(response);
                // On error the spinner is stopped and a load-more fails. PAGE_SIZE is unchanged,
                // so the next attempt requests the same page.
                swipeLayout.setRefreshing(false);
                // Only a failed load-more for the current page marks the footer as failed; page-1
                // errors just stop the spinner.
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
        // The orientation is fixed while hidden and follows the sensor while shown.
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
    public void update2AddFavorite(int circlePosition, UserModel praiseUser) {

    }

    @Override
    public void update2AddFavorite2(int circlePosition, UinCommandStarDetail scd) {
        UinCommandStarDetailNew uinCommandStarDetail = mAdapter.getData().get(circlePosition);
        uinCommandStarDetail.setIsFavour("1");
        uinCommandStarDetail.setFavourCount(uinCommandStarDetail.getFavourCount()+1);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void update2AddFavorite2(int circlePosition, UinCommandStarDetailNew scd) {
        if(scd!=null){
            UinCommandStarDetailNew uinCommandStarDetail = mAdapter.getData().get(circlePosition);
            uinCommandStarDetail.setIsFavour("1");
            uinCommandStarDetail.setFavourCount(uinCommandStarDetail.getFavourCount()+1);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void update2DeleteFavort(int circlePosition, String praiseUserId) {

        UinCommandStarDetailNew uinCommandStarDetail = mAdapter.getData().get(circlePosition);
        uinCommandStarDetail.setIsFavour("0");
        uinCommandStarDetail.setFavourCount(uinCommandStarDetail.getFavourCount()-1);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void myToShare(String content) {

    }
    @Override
    public void update2AddComment(int circlePosition, UinCircleMessage circleMessage) {

    }

    @Override
    public void update2DeleteComment(int circlePosition, String commentId) {

    }

    @Override
    public void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig) {

    }

    @Override
    public void update2DeleteCircle(String circleId) {

    }

    @Override
    public void update2loadData(int loadType, List<UinFriendCircle> circleList) {

    }
    @Override
    public void update2AddComment2(int position, final UinCommandStarDetail uc) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops and pauses every media player tracked by MpListUtils when the view goes away.
        MpListUtils.getInstance().stopAllMp();
        MpListUtils.getInstance().pauseAllMp();
    }
    /**
     * Receives share events for every share started in shareMethod. onStart records a transmit
     * with the parentId and type fields, so those fields must already be set by shareMethod before
     * a share begins.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // 记录转发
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
            // Toasts the platform name with a success or failure suffix.
            Toast.makeText(getActivity(), platform + " 分享成功啦", Toast.LENGTH_SHORT)
                    .show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(getActivity(), platform + " 分享失败啦",
                    Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };
    /**
     * Last shared item id and bracket-stripped type, written by shareMethod and read when a share
     * starts; each new shareMethod call overwrites them.
     */
    private String parentId = "";
    private String type = "";

    /**
     * Opens a share board for obj with three in-app actions and four social platform buttons, and
     * routes the picked button by keyword or by platform. A null obj does nothing.
     */
    public void shareMethod(final ShareEntity obj) {

        if (obj == null) {
            return;
        } else {
            // Strips the brackets from the type string, so "[发布]" becomes "发布".
            type = obj.getTypeStr().replace("[", "").replace("]", "");
            parentId = obj.getId();
        }

        // Appends isApp=0 when the URL has no "&isApp=" parameter. newUrl then removes any
        // kBaseURL prefix, adds exactly one, and changes isApp=1 to isApp=0. A relative
        // "shares/x?id=1" becomes kBaseURL + "shares/x?id=1&isApp=0".
        if (!obj.getUrl().contains("&isApp=")) {
            obj.setUrl(obj.getUrl() + "&isApp=0");
        }
        final String newUrl = MyURL.kBaseURL + obj.getUrl().replace(MyURL.kBaseURL, "").replace("isApp=1", "isApp=0");


        new ShareAction(getActivity()).
                addButton("shareuMeeting", "shareuMeeting", "share_logo", "share_logo").
                addButton("shareBarcode", "shareBarcode", "share_barcode", "share_barcode").
                addButton("shareReord", "shareReord", "share_record", "share_record").
                addButton("umeng_socialize_text_qq_key", "qq",
                        "umeng_socialize_qq", "umeng_socialize_qq").addButton("umeng_socialize_text_qq_zone_key",
                "qzone", "umeng_socialize_qzone", "umeng_socialize_qzone").addButton("umeng_socialize_text_weixin_key",
                "wechat", "umeng_socialize_wechat", "umeng_socialize_wechat").addButton("umeng_socialize_text_weixin_circle_key", "wxcircle",
                "umeng_socialize_wxcircle", "umeng_socialize_wxcircle")
                .setCallback(umShareListener)
                .setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform,
                                        SHARE_MEDIA share_media) {
                        // Buttons added with addButton arrive here with a null platform, so they
                        // are told apart by keyword. That includes the four social buttons, which
                        // are mapped to their SHARE_MEDIA values below.
                        if (share_media == null) {

                            if (snsPlatform.mKeyword.equals("shareuMeeting")) {
                                Intent shareuMeeting = new Intent(getActivity(), ShareUActivity.class);
                                shareuMeeting.putExtra(ShareUActivity.forShare, obj);
                                startActivity(shareuMeeting);
                            } else if (snsPlatform.mKeyword.equals(
                                    "shareBarcode")) {
                                Intent shareBarcode = new Intent(getActivity(), MeetingBarCodeActivity.class);
                                shareBarcode.putExtra("barcode", obj.getBarcode())
                                        .putExtra("url", newUrl)
                                        .putExtra("logo", obj.getIcon());
                                shareBarcode.putExtra("title", obj.getTitle());
                                shareBarcode.putExtra("shareEntity", obj);
                                startActivity(shareBarcode);
                            } else if (snsPlatform.mKeyword.equals("shareReord")) {


                                UinCommandStarDetail ucsd = new UinCommandStarDetail();
                                ucsd.setObjectId(obj.getObjectId());
                                // A "发布" type reposts under the item's own object type; any other
                                // type is used directly.
                                String type2 = obj.getTypeStr().replace("[", "").replace("]", "");
                                if (type2.equals("发布")) {
                                    ucsd.setObjectType(obj.getObjectType());
                                } else {
                                    ucsd.setObjectType(type2);
                                }
                                // The repost content is HTML-stripped with all whitespace removed,
                                // so "a b\nc" becomes "abc".
                                ucsd.setContent(HtmlRegexpUtil.filterHtml(obj.getContent()).replace("\r", "").replaceAll("\\s", "").replace("\t", "").replace("\n", ""));//删除回车换行
                                ucsd.setTitle(obj.getTitle());
                                ucsd.setIcon(obj.getIcon());
                                UserModel fromUserModel = new UserModel();
                                fromUserModel.setNickName(obj.getTitle());
                                fromUserModel.setIcon(obj.getIcon());
                                ucsd.setFromUser(fromUserModel);
                                ucsd.setId(obj.getId());

                                // Opens the repost editor with the built detail, the
                                // bracket-stripped type as circleType, and type "10".
                                Intent zhuanfa = new Intent(getActivity(), CreateCircleActivity.class);
                                zhuanfa.putExtra("id", obj.getId());
                                zhuanfa.putExtra("circleType", obj.getTypeStr().replace("[", "").replace("]", ""));
                                zhuanfa.putExtra("zhuanEntity", ucsd);
                                zhuanfa.putExtra("type", "10");
                                startActivity(zhuanfa);
                            } else if (snsPlatform.mKeyword.equals("qq")
                                    || snsPlatform.mKeyword.equals(
                                    "qzone")
                                    || snsPlatform.mKeyword.equals("wechat")
                                    || snsPlatform.mKeyword.equals(
                                    "wxcircle")) {


                                // Video items are shared as UMVideo and other items as UMWeb,
                                // both on newUrl. Both fall back to the bundled share_logo image when
                                // the icon is empty.
                                if ("视频".equals(obj.getObjectType())) {
                                    UMImage umImage = null;
                                    umImage = Sys.isNull(obj.getIcon()) ? new UMImage(getActivity(), BitmapFactory.decodeResource(
                                            getActivity().getResources(), R.drawable.share_logo))
                                            : new UMImage(getActivity(), obj.getIcon());

                                    UMVideo video = new UMVideo(newUrl);
                                    video.setTitle(obj.getTitle());//视频的标题
                                    video.setThumb(umImage);//视频的缩略图
                                    // The video description uses the raw content, while web shares
                                    // use the stripped text.
                                    video.setDescription(obj.getContent());//视频的描述


                                    ShareAction shareAction = new ShareAction(getActivity());
                                    if (snsPlatform.mKeyword.equals("qq")) {
                                        shareAction.setPlatform(SHARE_MEDIA.QQ);
                                    } else if (snsPlatform.mKeyword.equals("qzone")) {
                                        shareAction.setPlatform(SHARE_MEDIA.QZONE);
                                    } else if (snsPlatform.mKeyword.equals("wechat")) {

                                        shareAction.setPlatform(SHARE_MEDIA.WEIXIN);

                                    } else if (snsPlatform.mKeyword.equals(
                                            "wxcircle")) {
                                        shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                                    }
                                    shareAction.setCallback(umShareListener);
                                    shareAction.withMedia(video);
                                    shareAction.withText(obj.getTitle());
                                    shareAction.share();
                                } else {

                                    UMImage umImage = null;
                                    umImage = Sys.isNull(obj.getIcon()) ? new UMImage(getActivity(), BitmapFactory.decodeResource(
                                            getResources(), R.drawable.share_logo))
                                            : new UMImage(getActivity(), obj.getIcon());

                                    UMWeb web = new UMWeb(newUrl);
                                    web.setTitle(obj.getTitle());

                                    web.setThumb(umImage);
                                    web.setDescription(HtmlRegexpUtil.filterHtml(obj.getContent()).replace("\r", "").replaceAll("\\s", "").replace("\t", "").replace("\n", ""));
                                    ShareAction shareAction = new ShareAction(getActivity());
                                    if (snsPlatform.mKeyword.equals("qq")) {
                                        shareAction.setPlatform(SHARE_MEDIA.QQ);
                                    } else if (snsPlatform.mKeyword.equals("qzone")) {
                                        shareAction.setPlatform(SHARE_MEDIA.QZONE);
                                    } else if (snsPlatform.mKeyword.equals("wechat")) {
                                        shareAction.setPlatform(SHARE_MEDIA.WEIXIN);
                                    } else if (snsPlatform.mKeyword.equals(
                                            "wxcircle")) {
                                        shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE);
                                    }
                                    shareAction.setCallback(umShareListener);
                                    shareAction.withMedia(web);
                                    shareAction.withText(obj.getTitle());
                                    shareAction.share();
                                }
                            }
                        } else {
                            // A platform chosen by the board itself is passed directly to the
                            // share action, using the same video-or-web media as the custom
                            // buttons.
                            if ("视频".equals(obj.getObjectType())) {
                                UMImage umImage = null;
                                umImage = Sys.isNull(obj.getIcon()) ? new UMImage(getActivity(), BitmapFactory.decodeResource(
                                        getActivity().getResources(), R.drawable.share_logo))
                                        : new UMImage(getActivity(), obj.getIcon());

                                UMVideo video = new UMVideo(newUrl);
                                video.setTitle(obj.getTitle());//视频的标题
                                video.setThumb(umImage);//视频的缩略图
                                video.setDescription(obj.getContent());//视频的描述


                                ShareAction shareAction = new ShareAction(getActivity());
                                shareAction.setPlatform(share_media);
                                shareAction.setCallback(umShareListener);
                                shareAction.withMedia(video);
                                shareAction.withText(obj.getTitle());
                                shareAction.share();
                            } else {
                                UMImage umImage = null;
                                umImage = Sys.isNull(obj.getIcon()) ? new UMImage(getActivity(), BitmapFactory.decodeResource(
                                        getResources(), R.drawable.share_logo))
                                        : new UMImage(getActivity(), obj.getIcon());

                                UMWeb web = new UMWeb(newUrl);
                                web.setTitle(obj.getTitle());
                                web.setThumb(umImage);
                                web.setDescription(HtmlRegexpUtil.filterHtml(obj.getContent()).replace("\r", "").replaceAll("\\s", "").replace("\t", "").replace("\n", ""));

                                ShareAction shareAction = new ShareAction(getActivity());
                                shareAction.setPlatform(share_media);
                                shareAction.setCallback(umShareListener);
                                shareAction.withMedia(web);
                                shareAction.withText(obj.getTitle());
                                shareAction.share();
                            }
                        }
                    }
                }).open();
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }
    @Subscribe
    public void onEventMainThread(EventCenter eventCenter) {
        if (eventCenter != null && eventCenter.getEventCode() == EventCenter.RELEASE_MUSIC) {
            if(mTitle.equals("音乐")||mTitle.equals("推荐")){
                mAdapter.notifyDataSetChanged();
            }
        }
    }
}
