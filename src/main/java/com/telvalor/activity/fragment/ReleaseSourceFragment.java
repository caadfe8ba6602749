/*
 * Shows a paged feed of star-detail entries for one tab title, loaded from the
 * commandStar/getStarDetailList.do endpoint with pull-to-refresh and load-more. initPresenter
 * builds the presenter and adapter and schedules the first getDatas call; refresh, becoming
 * visible and the save_stardetail broadcast reset PAGE_SIZE to 1 and reload, while load-more
 * reuses the page number left by the last network reply. Each request shows its per-title cache
 * first, then the network reply. Taps on item children open detail, comment, repost or H5 screens,
 * or toggle a favour through the presenter. The presenter then calls update2AddFavorite2 or
 * update2DeleteFavort with the same adapter position to patch the row.
 */
package com.telvalor.activity.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.dalmetix.bean.CommentConfig;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.telvalor.activity.company.CompanyInfoActivity;
import com.telvalor.activity.contact.AppoinmentDetailActivity;
import com.telvalor.activity.contact.UserInfoActivity;
import com.telvalor.activity.control.CreateCircleNewActivity;
import com.telvalor.activity.goal.H5WebActivity;
import com.telvalor.activity.main.base.BaseFragment;
import com.telvalor.activity.main.ui.activity.WeiboBuyActivity;
import com.telvalor.activity.main.ui.activity.WeiboCommentListNewActivity;
import com.telvalor.activity.umeeting.MeetingDetailedActivity;
import com.telvalor.activity.view.ICircleView;
import com.telvalor.adapter.ReleaseAdapter;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.ShareEntity;
import com.telvalor.bean.UinCircleMessage;
import com.telvalor.bean.UinCommandStarDetail;
import com.telvalor.bean.UinCommandStarDetailNew;
import com.telvalor.bean.UinFriendCircle;
import com.telvalor.bean.UserModel;
import com.telvalor.mediaplayer.MpListUtils;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.presenter.impl.CirclePresenterImpl;
import com.telvalor.presenter.interfaces.ICirclePresenter;
import com.telvalor.util.HtmlRegexpUtil;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

/**
 * The tab title in the arguments decides the request parameters and some click behaviour. Video
 * playback is stopped once the playing row scrolls out of view.
 */
public class ReleaseSourceFragment extends BaseFragment implements ICircleView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    private static String ARG_TITLE = "ARG_TITLE";
    private static String ARG_ID = "ARG_ID";
    /**
     * Butter Knife fills these three views. They are used only after binding, in initView and the
     * request callbacks.
     */
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    @BindView(R.id.video_full_container)
    FrameLayout videoFullContainer;
    /**
     * Built in initAdapter. Every load, favour callback and click handler reads rows from this
     * adapter by position.
     */
    ReleaseAdapter mAdapter;
    private String mTitle;
    /**
     * The company id read in initView. getDatas sends it in place of companyId only for the "组织发布"
     * tab.
     */
    private String argId;
    private List<UinCommandStarDetailNew> mlist;
    private ICirclePresenter goalCompletePresenter;
    /**
     * The delay, in milliseconds, before each first load, refresh and load-more request is sent.
     */
    private long delayMillis = 500;
    /**
     * The row count of the last reply. onLoadMoreRequested reads it to decide whether another page
     * can exist.
     */
    private int mCurrentCounter;
    /**
     * Holds the page number sent as the "page" parameter. It is reset to 1 on refresh and
     * visibility, and set to the request's page plus one after a network reply.
     */
    int PAGE_SIZE = 1;
    int firstVisibleItem;
    int lastVisibleItem;
    private String companyId, queryValue;
    LinearLayoutManager layoutManager;
    /**
     * True while the configuration is landscape. Scrolling a playing video off screen does not
     * release it in that state.
     */
    boolean mFull;
    /**
     * 是否已读取过缓存
     */
    private boolean isInitCache = false;

    public ReleaseSourceFragment() {
    }

    /**
     * Puts the title under ARG_TITLE and the company id under the key "companyId" into the
     * arguments of a new ReleaseFragment, which is the type this method returns.
     */
    public static ReleaseFragment newInstance(String param1, String companyId) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, param1);
        args.putString("companyId", companyId);
        ReleaseFragment fragment = new ReleaseFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig) {
    }

    @Override
    public void update2loadData(int loadType, List<UinFriendCircle> datas) {
    }

    @Override
    public void update2AddComment(int circlePosition, UinCircleMessage addItem) {

    }

    @Override
    public void update2AddComment2(int circlePosition, UinCommandStarDetail addItem) {
    }

    @Override
    public void update2DeleteCircle(String circleId) {

    }

    @Override
    public void update2AddFavorite(int circlePosition, UserModel addItem) {

    }

    @Override
    public void update2DeleteComment(int circlePosition, String commentId) {

    }

    /**
     * Marks the row at circlePosition as favoured and adds one to its count. The whole list is
     * then redrawn; nothing is refetched.
     */
    @Override
    public void update2AddFavorite2(int circlePosition, UinCommandStarDetail addItem) {
        UinCommandStarDetailNew resultBean = mAdapter.getData().get(circlePosition);
        resultBean.setIsFavour("1");
        resultBean.setFavourCount(resultBean.getFavourCount() + 1);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        PAGE_SIZE = 1;
        mTitle = getArguments().getString(ARG_TITLE);
        companyId = getArguments().getString("companyId");
        if (isVisibleToUser) getDatas();
    }

    @Override
    public void initView() {
        mTitle = getArguments().getString(ARG_TITLE);
        argId = getArguments().getString("companyId");
        layoutManager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(layoutManager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // These counters belong to the listener and are separate from the fragment's fields of
            // the same names.
            int firstVisibleItem;
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                // Applies only when a video is playing (position 0 or more) and its tag is
                // "WeiboAdapter". Example: a video plays at row 2 and rows 5 to 9 are visible
                // after scrolling, so it is released unless the screen is landscape. The list is
                // then redrawn so the row shows its stopped state.
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    int position = GSYVideoManager.instance().getPlayPosition();
                    if (GSYVideoManager.instance().getPlayTag().equals("WeiboAdapter")) {
                        if ((position < firstVisibleItem || position > lastVisibleItem)) {
                            if (!mFull) {
                                GSYVideoManager.releaseAllVideos();
                                mAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            }
        });
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, final View view, final int position) {
                super.onItemChildClick(adapter, view, position);
                UinCommandStarDetailNew entity = mAdapter.getItem(position);
                // A relative H5 path built from the item's objectId and objectType. It is used by
                // the title, layRe and layTo branches that fall through to goToH5WebActivity.
                String urlH5 = "shares/sharePublish.shtml?id="
                        + Sys.isCheckNull(entity.getObjectId()) + "&classify=" + Sys.isCheckNull(entity.getObjectType());
                switch (view.getId()) {
                    // The "U会" type opens the meeting screen and "预约" opens the appointment screen
                    // with from=2. Any other type passes the whole entity to the buy screen.
                    case R.id.buyLayout:
                        if ("U会".equals(entity.getObjectType())) {
                            Intent intent = new Intent(getActivity(), MeetingDetailedActivity.class);
                            intent.putExtra("meetid", Sys.isCheckNull(entity.getObjectId()));
                            startActivity(intent);
                        } else if ("预约".equals(entity.getObjectType())) {
                            Intent intent = new Intent(getActivity(), AppoinmentDetailActivity.class);
                            intent.putExtra("id", entity.getObjectId());
                            intent.putExtra("from", 2);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(getContext(), WeiboBuyActivity.class);
                            intent.putExtra("entity", entity);
                            startActivity(intent);
                        }
                        break;
                    case R.id.dianzanNT://点赞
                        // Toggles the favour. A row already marked "1" is cancelled by its id.
                        // Otherwise a "点赞" detail record is saved under the current user name.
                        // Both presenter calls receive the position, so the result callbacks can
                        // update this same row.
                        if (entity.getIsFavour().equals("1")) {
                            goalCompletePresenter.cancerFavour(position, entity.getId(), ReleaseSourceFragment.this);
                        } else {
                            UinCommandStarDetail item = new UinCommandStarDetail();
                            item.setObjectId(entity.getId());
                            item.setObjectType(entity.getObjectType());
                            item.setUserName(LoginInformation.getInstance().getUser().getUserName());
                            item.setType("点赞");
                            goalCompletePresenter.saveStarDetailSon(item, position, ReleaseSourceFragment.this);
                        }
                        break;
                    // Same type branching as buyLayout, but types other than the meeting and
                    // appointment types open the H5 page instead of the buy screen.
                    case R.id.layRe:
                        if ("U会".equals(entity.getObjectType())) {
                            Intent intent = new Intent(getActivity(), MeetingDetailedActivity.class);
                            intent.putExtra("meetid", Sys.isCheckNull(entity.getObjectId()));
                            startActivity(intent);
                        } else if ("预约".equals(entity.getObjectType())) {
                            Intent intent = new Intent(getActivity(), AppoinmentDetailActivity.class);
                            intent.putExtra("id", entity.getObjectId());
                            intent.putExtra("from", 2);
                            startActivity(intent);
                        } else {
                            goToH5WebActivity(entity, urlH5);
                        }
                        break;
                    // Behaves exactly like the layRe case.
                    case R.id.layTo:
                        if ("U会".equals(entity.getObjectType())) {
                            Intent intent = new Intent(getActivity(), MeetingDetailedActivity.class);
                            intent.putExtra("meetid", Sys.isCheckNull(entity.getObjectId()));
                            startActivity(intent);
                        } else if ("预约".equals(entity.getObjectType())) {
                            Intent intent = new Intent(getActivity(), AppoinmentDetailActivity.class);
                            intent.putExtra("id", entity.getObjectId());
                            intent.putExtra("from", 2);
                            startActivity(intent);
                        } else {
                            goToH5WebActivity(entity, urlH5);
                        }
                        break;
                    case R.id.pinlunNumTv://查看评论
                        Intent intent1 = new Intent(getContext(), WeiboCommentListNewActivity.class);
                        intent1.putExtra("id", entity.getId());
                        intent1.putExtra("objectType", entity.getObjectType());
                        // Only the "网盘" tab also passes the entry's parentId to the comment list.
                        if (mTitle.equals("网盘")){
                            intent1.putExtra("parentId", entity.getParentId());
                        }
                        startActivity(intent1);
                        break;
                    case R.id.soucangNumTv:
                        // Opens the circle editor with type "10" and the whole entry as
                        // zhuanEntity.
                        Intent intent2 = new Intent(getContext(), CreateCircleNewActivity.class);
                        intent2.putExtra("id", entity.getId());
                        intent2.putExtra("circleType", entity.getObjectType());
                        intent2.putExtra("zhuanEntity", entity);
                        intent2.putExtra("type","10");
                        startActivity(intent2);
                        break;
                    case R.id.tv_title:
                        goToH5WebActivity(entity,urlH5);
                        break;
                    case R.id.txtName:
                        // When isPublic is "0", an empty company name opens the personal profile
                        // and anything else opens the company profile. For any other non-null
                        // isPublic, the choice depends on uNo instead. A null isPublic opens
                        // nothing. Both profile screens receive the author's mobile number as
                        // "id".
                        if (entity.getIsPublic() != null && "0".equals(entity.getIsPublic())) {
                            if (Sys.isNull(entity.getCompanyName())) {//个人
                                Intent intent = new Intent(getContext(), UserInfoActivity.class);
                                intent.putExtra("id", entity.getUser().getMobile());
                                baseStartActivity(intent);
                            } else {//企业
                                Intent intent = new Intent(getContext(), CompanyInfoActivity.class);
                                intent.putExtra("id", entity.getUser().getMobile());
                                intent.putExtra("uNo", entity.getuNo());
                                intent.putExtra("from", 1);
                                intent.putExtra("accountId", entity.getAccountId());
                                intent.putExtra("companyId", entity.getCompanyId());
                                baseStartActivity(intent);
                            }
                        } else if (entity.getIsPublic() != null && !"0".equals(entity.getIsPublic())) {
                            if (Sys.isNull(entity.getuNo())) {//个人
                                Intent intent = new Intent(getContext(), UserInfoActivity.class);
                                intent.putExtra("id", entity.getUser().getMobile());
                                baseStartActivity(intent);
                            } else {//企业
                                Intent intent = new Intent(getContext(), CompanyInfoActivity.class);
                                intent.putExtra("id", entity.getUser().getMobile());
                                intent.putExtra("uNo", entity.getuNo());
                                intent.putExtra("from", 1);
                                intent.putExtra("accountId", entity.getAccountId());
                                intent.putExtra("companyId", entity.getCompanyId());
                                baseStartActivity(intent);
                            }
                        }
                        break;
                }
            }

            // Builds the ShareEntity handed to the H5 screen, with the same url as both the page
            // to load and the share link.
            private void goToH5WebActivity(UinCommandStarDetailNew entity, String url) {
                Intent intent = new Intent(getContext(), H5WebActivity.class);
                intent.putExtra("url", url);
                ShareEntity shareEntity = new ShareEntity();
                shareEntity.setTitle(entity.getTitle());
                shareEntity.setIcon(entity.getIcon());
                shareEntity.setId(entity.getId());
                StringBuilder content = new StringBuilder();
                // Music and video entries get a fixed sentence prefixed with "@" and the current
                // user's nickname. Other entries share their HTML-stripped text, cut to its first
                // 30 characters when longer. Example: 45 stripped characters yield characters 0 to
                // 29, while a 12-character text is kept whole with a trailing newline added before
                // stripping.
                if ("音乐".equals(entity.getObjectType())) {
                    content.append("@" + LoginInformation.getInstance().getUser().getNickName());
                    content.append("发现一首好听的歌，你尽管点开，不好听算我的");
                } else if ("视频".equals(entity.getObjectType())) {
                    content.append("@" + LoginInformation.getInstance().getUser().getNickName());
                    content.append("发现一部视频，你尽管点开，不好听算我的");
                } else if (HtmlRegexpUtil.filterHtml(entity.getContent()).length() > 30) {
                    content.append(HtmlRegexpUtil.filterHtml(entity.getContent()).substring(0, 30));
                } else if (Sys.isNotNull(entity.getContent())) {
                    content.append(HtmlRegexpUtil.filterHtml(entity.getContent() + "\n"));
                }
                shareEntity.setContent(content.toString());
                // The role is 1 when the current user is the entry's author, otherwise 0.
                shareEntity.setRole(LoginInformation.getInstance().getUser().getUserName().equals(entity.getUserName()) ? 1 : 0);
                shareEntity.setType(10);
                shareEntity.setUrl(url);
                intent.putExtra("shareEntity", shareEntity);
                startActivity(intent);
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        // Subscribes to this action so that handleReceiver can reload the list when it arrives.
        registerReceiver(new String[]{"com.telvalor.save_stardetail"});
    }

    @Override
    public void myToShare(String toId) {
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if (intent.getAction().equals("com.telvalor.save_stardetail")) {
            onRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        MpListUtils.getInstance().stopAllMp();
        MpListUtils.getInstance().pauseAllMp();
    }


    /**
     * Attaches the adapter and registers this fragment for load-more on lv. The empty view is
     * inflated against lv's parent for layout parameters but not attached there; the adapter shows
     * it when there are no rows.
     */
    private void initAdapter() {
        mAdapter = new ReleaseAdapter(mlist, getContext(), false);
        lv.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, lv);
        View inflate = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        mAdapter.setEmptyView(inflate);
    }


    @Override
    public int getLayoutRes() {
        return R.layout.fragment_weibo;
    }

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
     * Returns true when GSYVideoManager has left a full-window video, letting the host activity
     * skip its normal back handling.
     */
    public boolean onBackPressed() {
        return GSYVideoManager.backFromWindowFull(getActivity());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mFull = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public void onDestroy() {
        // Releases every GSYVideoManager player when the fragment is destroyed.
        super.onDestroy();
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the current video when the fragment pauses.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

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
     * The tab title chooses the request's parameters. Example: "网盘" sends type=评论 and
     * objectType=网盘, "推荐" sends type=object and menuType=发布, and any other title T sends
     * type=object and objectType=T.
     */
    private void getDatas() {
        String type ;
        if (mTitle.equals("网盘")){
            type="评论" ;
        }else {
            type = "object";
        }
        queryValue = mTitle;
        String objectType = "objectType";
        if(mTitle.equals("推荐")){
            objectType = "menuType" ;
            queryValue = "发布";
        }

        PostRequest<LzyResponse<UinCommandStarDetailNew>> request = OkGo.<LzyResponse<UinCommandStarDetailNew>>post(MyURL.kBaseURL + "commandStar/getStarDetailList.do")
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .params("type", type)
                .params(objectType, queryValue)
                .params("companyId", companyId)
                .params("currentUserName", LoginInformation.getInstance().getUser().getUserName())//自己的用户名
                .params("objectId", "")
                .params("page", PAGE_SIZE);
        // The cache key includes the title, so each tab keeps its own cached page.
        // FIRST_CACHE_THEN_REQUEST can deliver onCacheSuccess before onSuccess.
        request.tag(this).cacheKey("commandList" + mTitle).cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST);
        // For the "组织发布" tab, argId is added under the key companyId after the value taken from
        // companyId.
        if ("组织发布".equals(mTitle)) {
            request.params("companyId", argId);
        }
        // Captures the page number of this request, so its callbacks act on that page even if
        // PAGE_SIZE changes before the reply arrives.
        final int page = PAGE_SIZE;
        request.execute(new JsonCallback<LzyResponse<UinCommandStarDetailNew>>() {

            @Override
            public void onSuccess(Response<LzyResponse<UinCommandStarDetailNew>> response) {
                List<UinCommandStarDetailNew> data = response.body().list;
                try {
                    // A page-1 reply replaces all rows, stops the refresh spinner and turns
                    // load-more back on. A later page finishes the load-more state and appends its
                    // rows.
                    if (page == 1) {
                        mAdapter.setNewData(data);
                        swipeLayout.setRefreshing(false);
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        mAdapter.loadMoreComplete();
                        mAdapter.addData(data);
                    }
                    // Stored for onLoadMoreRequested. A reply with fewer than 10 rows ends paging.
                    mCurrentCounter = data.size();
                    // The page advances only for a network response, never for the cached one.
                    // Example: cache shown at page 1, network reply at page 1 replaces it, then
                    // the page becomes 2.
                    if (!response.isFromCache()) PAGE_SIZE = page + 1;
                } catch (Exception e) {
                }
            }

            @Override
            public void onCacheSuccess(Response<LzyResponse<UinCommandStarDetailNew>> response) {
                // With FIRST_CACHE_THEN_REQUEST the cache arrives before the network reply. Only
                // the first cached delivery in this fragment's life is shown; later cache hits are
                // ignored and the network reply alone updates the list. Only a page-1 request
                // shows the cache.
                if (!isInitCache && page == 1) {
                    onSuccess(response);
                    isInitCache = true;
                }
            }

            @Override
            public void onError(Response<LzyResponse<UinCommandStarDetailNew>> response) {
                super.onError(response);
                // On failure the spinner stops and a failed load-more is reported to the adapter;
                // the list and page number stay as they were.
                swipeLayout.setRefreshing(false);
                if (page > 1) mAdapter.loadMoreFail();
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
                    // Example: a last reply of 7 rows calls loadMoreEnd(true), so no further page
                    // is requested. A reply of 10 or more rows asks for page PAGE_SIZE after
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

    @Override
    public void onHiddenChanged(boolean hidden) {
        getActivity().setRequestedOrientation(hidden ? ActivityInfo.SCREEN_ORIENTATION_NOSENSOR
                : ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    @Override
    public void update2AddFavorite2(int circlePosition, UinCommandStarDetailNew favortItem) {
        if (favortItem == null) return;
        UinCommandStarDetailNew resultBean = mAdapter.getData().get(circlePosition);
        resultBean.setIsFavour("1");
        resultBean.setFavourCount(resultBean.getFavourCount() + 1);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void update2DeleteFavort(int circlePosition, String favorId) {
        UinCommandStarDetailNew resultBean = mAdapter.getData().get(circlePosition);
        resultBean.setIsFavour("0");
        resultBean.setFavourCount(resultBean.getFavourCount() - 1);
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void refreshCircleList(List<UinFriendCircle> circleList) {
    }
}
