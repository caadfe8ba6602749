/*
 * Shows one tab of a paged feed of UinCommandStarDetail posts, chosen by the title argument, with
 * pull-to-refresh, load-more, inline video playback and taps that open detail, comment, repost,
 * buy or share screens. initPresenter builds the presenter and adapter, then getDatas posts the
 * current page number and fills or extends the adapter from the cached and network responses.
 * PAGE_SIZE, isInitCache and mCurrentCounter are shared by onRefresh, getDatas and
 * onLoadMoreRequested to decide which page to ask for next and when the list has ended. Favour
 * taps go through the presenter, which calls back update2AddFavorite2 or update2DeleteFavort with
 * the row position to patch.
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
import android.text.Html;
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
import com.telvalor.activity.contact.AppoinmentDetailActivity;
import com.telvalor.activity.control.CreateCircleActivity;
import com.telvalor.activity.goal.H5WebActivity;
import com.telvalor.activity.main.base.BaseFragment;
import com.telvalor.activity.main.ui.activity.WeiboBuyActivity;
import com.telvalor.activity.main.ui.activity.WeiboCommentListActivity;
import com.telvalor.activity.umeeting.MeetingDetailedActivity;
import com.telvalor.activity.view.ICircleView;
import com.telvalor.adapter.WeiboAdapter;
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
import com.telvalor.util.HtmlRegexpUtil;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

public class WeiboFragment extends BaseFragment implements ICircleView, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Bundle keys read back in initView; ARG_ID is only set by the two-argument factory.
     */
    private static String ARG_TITLE = "ARG_TITLE";
    private static String ARG_ID = "ARG_ID";
    /**
     * mTitle selects the tab's request parameters, cache key and click behaviour; argId is only
     * sent when the title is "组织发布".
     */
    private String mTitle, argId;
    WeiboAdapter mAdapter;
    /**
     * Delay before every fetch, whether it comes from the first load, a refresh or a load-more
     * request.
     */
    private long delayMillis = 500;
    private ICirclePresenter goalCompletePresenter;
    /**
     * True while the device is in landscape; it keeps scrolling from releasing a video that is
     * playing full screen.
     */
    boolean mFull;
    /**
     * PAGE_SIZE is the page number sent as the "page" parameter, reset to 1 on refresh; the two
     * visible-item fields are not read, because the scroll listener keeps its own copies.
     */
    int PAGE_SIZE = 1, lastVisibleItem, firstVisibleItem;
    /**
     * Item count of the last response, which onLoadMoreRequested compares against 10 to detect the
     * final page.
     */
    private int mCurrentCounter;

    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    LinearLayoutManager layoutManager;

    @BindView(R.id.video_full_container)
    FrameLayout videoFullContainer;
    /**
     * Set after the first cache callback has been shown; from then on each successful network
     * response moves PAGE_SIZE forward.
     */
    private boolean isInitCache = false;
    private List<UinCommandStarDetail> mlist;

    public WeiboFragment() {
    }

    /**
     * Builds a tab with only a title, so argId stays null and is only used by the "组织发布" tab.
     */
    public static WeiboFragment newInstance(String title) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TITLE, title);
        WeiboFragment fragment = new WeiboFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds a tab with a title and an id; the id becomes the companyId parameter when the title
     * is "组织发布".
     */
    public static WeiboFragment newInstance(String title, String argId) {
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TITLE, title);
        bundle.putString(ARG_ID, argId);
        WeiboFragment fragment = new WeiboFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        // getArguments() must be non-null here, so the fragment has to be created through one of
        // the newInstance factories.
        mTitle = getArguments().getString(ARG_TITLE);
        argId = getArguments().getString(ARG_ID);
        layoutManager = new LinearLayoutManager(getContext());
        lv.setLayoutManager(layoutManager);
        swipeLayout.setOnRefreshListener(this);
        swipeLayout.setColorSchemeResources(
                android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        lv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int firstVisibleItem;
            int lastVisibleItem;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int sta) {
                super.onScrollStateChanged(recyclerView, sta);
            }


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // On each scroll, a playing video tagged "WeiboAdapter" whose row has left the
                // visible range is released unless the screen is full; for example, with playback
                // at position 3 and rows 5 to 9 visible, the video is stopped and every row is
                // rebound.
                firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                //大于0说明有播放
                if (GSYVideoManager.instance().getPlayPosition() >= 0) {
                    //当前播放的位置
                    int position = GSYVideoManager.instance().getPlayPosition();
                    //对应的播放列表TAG
                    if (GSYVideoManager.instance().getPlayTag().equals("WeiboAdapter") && (position < firstVisibleItem || position > lastVisibleItem)) {

                        //是否全屏
                        if (!mFull) {
                            //滑出屏幕上方或下方时释放播放
                            GSYVideoManager.releaseAllVideos();
                            mAdapter.notifyDataSetChanged();
                        }
                    }

                }
            }
        });
        // Only child views react to taps; a tap on the row itself does nothing.
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, int position) {
                super.onItemChildClick(adapter, view, position);
                final UinCommandStarDetail uinCommandStarDetail = mAdapter.getItem(position);
                // Relative share path built from the item's objectId and objectType; it is used
                // only by the H5 branches of layRe and txtName.
                final String url = "shares/sharePublish.shtml?id=" + Sys.isCheckNull(uinCommandStarDetail.getObjectId()) + "&classify=" + Sys.isCheckNull(uinCommandStarDetail.getObjectType());
                switch (view.getId()) {
                    case R.id.dianzanLayout:
                        // An isFavour of "1" means the current user already liked the item, so the
                        // tap removes the like; any other value adds one, and the presenter then
                        // calls back with the same position to patch the row.
                        if (uinCommandStarDetail.getIsFavour().equals("1")) {
                            goalCompletePresenter.cancerFavour(position, uinCommandStarDetail.getId(), WeiboFragment.this);
                        } else {
                            // The new favour record points at the item's own id, not at its
                            // objectId, and carries the logged-in user's name.
                            UinCommandStarDetail favorItem = new UinCommandStarDetail();
                            favorItem.setObjectId(uinCommandStarDetail.getId());
                            favorItem.setObjectType(uinCommandStarDetail.getObjectType());
                            favorItem.setUserName(LoginInformation.getInstance().getUser().getUserName());
                            favorItem.setType("点赞");
                            goalCompletePresenter.saveStarDetailSon(favorItem, position, WeiboFragment.this);
                        }
                        break;
                    case R.id.pinlunLayout:
                        Intent intent1 = new Intent(getContext(), WeiboCommentListActivity.class);
                        intent1.putExtra("entity", uinCommandStarDetail);
                        // On the "网盘" tab the comment list also gets the item id as parentId.
                        if (mTitle.equals("网盘")) {
                            intent1.putExtra("parentId", uinCommandStarDetail.getId());
                        }
                        startActivity(intent1);
                        break;
                    case R.id.zhuanTv:
                        Intent intent = new Intent(getContext(), CreateCircleActivity.class);
                        intent.putExtra("id", uinCommandStarDetail.getId());
                        intent.putExtra("circleType", uinCommandStarDetail.getObjectType());
                        intent.putExtra("zhuanEntity", uinCommandStarDetail);
                        // Opens the circle editor as a repost, passing the original item along
                        // with type "10".
                        intent.putExtra("type", "10");
                        startActivity(intent);
                        break;
                    case R.id.buyLayout:
                        // Items of type "U会" open the meeting screen and items of type "预约" open
                        // the appointment screen with from=2; any other type opens the purchase
                        // screen with the whole item.
                        if ("U会".equals(uinCommandStarDetail.getObjectType())) {
                            Intent meetingIntent = new Intent(getActivity(), MeetingDetailedActivity.class);
                            meetingIntent.putExtra("meetid", Sys.isCheckNull(uinCommandStarDetail.getObjectId()));
                            startActivity(meetingIntent);
                        } else if ("预约".equals(uinCommandStarDetail.getObjectType())) {
                            Intent meetingIntent = new Intent(getActivity(), AppoinmentDetailActivity.class);
                            meetingIntent.putExtra("id", uinCommandStarDetail.getObjectId());
                            meetingIntent.putExtra("from", 2);
                            startActivity(meetingIntent);
                        } else {
                            Intent questionIntent = new Intent(getContext(), WeiboBuyActivity.class);
                            questionIntent.putExtra("entity", uinCommandStarDetail);
                            startActivity(questionIntent);
                        }
                        break;
                    case R.id.layRe:
                        if ("U会".equals(uinCommandStarDetail.getObjectType())) {
                            Intent meetingIntent = new Intent(getActivity(), MeetingDetailedActivity.class);
                            meetingIntent.putExtra("meetid", Sys.isCheckNull(uinCommandStarDetail.getObjectId()));
                            startActivity(meetingIntent);
                        } else if ("预约".equals(uinCommandStarDetail.getObjectType())) {
                            Intent meetingIntent = new Intent(getActivity(), AppoinmentDetailActivity.class);
                            meetingIntent.putExtra("id", uinCommandStarDetail.getObjectId());
                            meetingIntent.putExtra("from", 2);
                            startActivity(meetingIntent);
                        } else {
                            // For other types, opens the web page at the share path and passes a
                            // ShareEntity so the page can be shared.
                            Intent h5Intent = new Intent(getContext(), H5WebActivity.class);
                            h5Intent.putExtra("url", url);
                            ShareEntity entity = new ShareEntity();
                            entity.setTitle(uinCommandStarDetail.getTitle());
                            entity.setIcon(uinCommandStarDetail.getIcon());
                            entity.setId(uinCommandStarDetail.getId());
                            StringBuilder desc = new StringBuilder();
                            // Raw content longer than 30 characters is stripped of tags and cut to
                            // at most 30 characters: 50 raw characters that filter down to 18 keep
                            // all 18. Shorter non-empty content is only stripped.
                            if (uinCommandStarDetail.getContent() != null && uinCommandStarDetail.getContent().length() > 30) {
                                String filtered = HtmlRegexpUtil.filterHtml(uinCommandStarDetail.getContent());
                                // the text without tags may be shorter than the raw content
                                desc.append(filtered.substring(0, Math.min(30, filtered.length())));
                            } else {
                                if (Sys.isNotNull(uinCommandStarDetail.getContent())) {
                                    desc.append(HtmlRegexpUtil.filterHtml(uinCommandStarDetail.getContent()));
                                }
                            }
                            entity.setContent(desc.toString());
                            // Role is 1 when the logged-in user wrote the item and 0 otherwise.
                            entity.setRole(LoginInformation.getInstance().getUser().getUserName().equals(uinCommandStarDetail.getUserName()) ? 1 : 0);
                            entity.setType(10);
                            entity.setUrl(url);
                            h5Intent.putExtra("shareEntity", entity);
                            startActivity(h5Intent);
                        }

                        break;
                    case R.id.txtName:
                        if ("U会".equals(uinCommandStarDetail.getObjectType())) {
                            Intent meetingIntent = new Intent(getActivity(), MeetingDetailedActivity.class);
                            meetingIntent.putExtra("meetid", Sys.isCheckNull(uinCommandStarDetail.getObjectId()));
                            startActivity(meetingIntent);
                        } else if ("预约".equals(uinCommandStarDetail.getObjectType())) {
                            Intent meetingIntent = new Intent(getActivity(), AppoinmentDetailActivity.class);
                            meetingIntent.putExtra("id", uinCommandStarDetail.getObjectId());
                            meetingIntent.putExtra("from", 2);
                            startActivity(meetingIntent);
                        } else {
                            Intent h5Intent = new Intent(getContext(), H5WebActivity.class);

                            h5Intent.putExtra("url", url);
                            ShareEntity entity = new ShareEntity();
                            entity.setTitle(uinCommandStarDetail.getTitle());
                            entity.setIcon(uinCommandStarDetail.getIcon());
                            // Unlike the layRe branch, this share entity uses the item's objectId
                            // as its id.
                            entity.setId(uinCommandStarDetail.getObjectId());
                            StringBuilder desc = new StringBuilder();
                            // Content longer than 20 characters keeps only its first 12 raw
                            // characters before rendering through Html.fromHtml, so 25 characters
                            // become 12. Shorter non-empty content is rendered whole with a
                            // newline added.
                            if (uinCommandStarDetail.getContent() != null && uinCommandStarDetail.getContent().length() > 20) {
                                desc.append(Html.fromHtml(uinCommandStarDetail.getContent().substring(0, 12)));
                            } else {
                                if (Sys.isNotNull(uinCommandStarDetail.getContent())) {
                                    desc.append(Html.fromHtml(uinCommandStarDetail.getContent() + "\n"));
                                }
                            }
                            entity.setContent(desc.toString());
                            entity.setRole(LoginInformation.getInstance().getUser().getUserName().equals(uinCommandStarDetail.getUserName()) ? 1 : 0);
                            entity.setType(10);
                            entity.setUrl(url);
                            h5Intent.putExtra("shareEntity", entity);
                            startActivity(h5Intent);
                        }
                        break;
                }
            }
        });
        // A "com.telvalor.save_stardetail" broadcast reloads the list from page 1.
        registerReceiver(new String[]{"com.telvalor.save_stardetail"});
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // Only the action registered in initView triggers a reload; other actions go no further
        // than the base class.
        if (intent.getAction().equals("com.telvalor.save_stardetail")) {
            onRefresh();
        }
    }

    /**
     * Adds the adapter to the RecyclerView and wires load-more to this fragment; the empty view is
     * inflated against the list's parent for its layout params but is not attached there.
     */
    private void initAdapter() {
        mAdapter = new WeiboAdapter(mlist, getActivity(), mTitle);
        lv.setAdapter(mAdapter);
        mAdapter.setOnLoadMoreListener(this, lv);
        // Shown by the adapter whenever it holds no rows.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_view, (ViewGroup) lv.getParent(), false);
        mAdapter.setEmptyView(view);
    }


    @Override
    public void initPresenter() {
        // The presenter and adapter must exist before the delayed getDatas runs, since the
        // response handlers and click handlers use both.
        goalCompletePresenter = new CirclePresenterImpl();
        initAdapter();
        PAGE_SIZE = 1;
        // The first page is fetched after delayMillis, so it runs on this thread's Looper and not
        // inside initPresenter.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);
    }

    /**
     * Hands back the result of GSYVideoManager.backFromWindowFull, which tells the caller whether
     * the video library took the back press by leaving a full-screen player.
     */
    public boolean onBackPressed() {
        return GSYVideoManager.backFromWindowFull(getActivity());
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Landscape counts as full screen, which makes the scroll listener leave the playing video
        // alone.
        mFull = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops all playback when the fragment is destroyed so no video keeps playing after it.
        GSYVideoManager.releaseAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses or resumes the shared video player along with the fragment's lifecycle.
        GSYVideoManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        GSYVideoManager.onResume();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        // A hidden tab fixes the orientation with NOSENSOR; a visible tab follows the sensor,
        // which lets rotation to landscape set mFull.
        if (hidden) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_NOSENSOR);
        } else {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.fragment_weibo;
    }

    /**
     * Only the favour add and favour delete callbacks change this list; the other ICircleView
     * callbacks are left empty.
     */
    @Override
    public void update2AddFavorite(int circlePosition, UserModel model) {

    }

    @Override
    public void update2AddFavorite2(int circlePosition, UinCommandStarDetailNew bean) {

    }

    @Override
    public void update2AddFavorite2(int circlePosition, UinCommandStarDetail bean) {
        // On a successful like, the row at the given position is marked favoured and its count
        // goes up by one; a null bean leaves the row unchanged.
        if (bean != null) {
            UinCommandStarDetail item = mAdapter.getData().get(circlePosition);
            item.setIsFavour("1");
            item.setFavourCount(item.getFavourCount() + 1);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void update2DeleteFavort(int circlePosition, String modeId) {
        // Undoes a like in place: isFavour becomes "0" and the count drops by one, with no server
        // reload.
        UinCommandStarDetail item = mAdapter.getData().get(circlePosition);
        item.setIsFavour("0");
        item.setFavourCount(item.getFavourCount() - 1);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void update2AddComment(int circlePosition, UinCircleMessage addItem) {
    }

    @Override
    public void update2AddComment2(int circlePosition, UinCommandStarDetail addItem) {
    }

    @Override
    public void update2DeleteComment(int circlePosition, String modeId) {

    }

    @Override
    public void update2DeleteCircle(String circleId) {

    }

    @Override
    public void update2loadData(int loadType, List<UinFriendCircle> datas) {
    }

    @Override
    public void refreshCircleList(List<UinFriendCircle> circleItems) {

    }

    @Override
    public void updateEditTextBodyVisible(int visibility, CommentConfig commentConfig) {

    }

    @Override
    public void onRefresh() {
        // Resetting to page 1 makes the next response replace the adapter data and stop the
        // refresh spinner.
        PAGE_SIZE = 1;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getDatas();
            }
        }, delayMillis);

    }

    private void getDatas() {
        String cType ;
        // The "网盘" tab asks for type "评论"; every other tab asks for type "object". The tab title
        // itself is always sent as objectType.
        if (mTitle.equals("网盘")) {
            cType = "评论";
        } else {
            cType = "object";
        };
        // The cache key depends only on the title, not on the page, and with
        // FIRST_CACHE_THEN_REQUEST the cached copy is delivered before the network reply.
        PostRequest<LzyResponse<UinCommandStarDetail>> mRequest = OkGo.<LzyResponse<UinCommandStarDetail>>post(MyURL.kBaseURL + "commandStar/getStarDetailList.do")
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .params("type", cType)
                .params("objectType", mTitle)
                .params("currentUserName", LoginInformation.getInstance().getUser().getUserName())
                .params("objectId", "")
                .params("page", PAGE_SIZE)
                .tag(this)
                .cacheKey("commandList" + mTitle)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST);
        // companyId is sent only for the "组织发布" tab, using the id from the two-argument factory.
        if ("组织发布".equals(mTitle)) {
            mRequest.params("companyId", argId);
        }
        mRequest.execute(new JsonCallback<LzyResponse<UinCommandStarDetail>>() {
            @Override
            public void onSuccess(Response<LzyResponse<UinCommandStarDetail>> response) {
                // Page 1 replaces the list, stops the spinner and turns load-more back on; later
                // pages end the load-more state and append.
                List<UinCommandStarDetail> responseList = response.body().list;
                try {
                    if (PAGE_SIZE == 1) {
                        mAdapter.setNewData(responseList);
                        swipeLayout.setRefreshing(false);
                        mAdapter.setEnableLoadMore(true);
                    } else {
                        mAdapter.loadMoreComplete();
                        mAdapter.addData(responseList);
                    }
                    // For example, a response of 7 items sets mCurrentCounter to 7, and the next
                    // load-more request then ends the list.
                    mCurrentCounter = responseList.size();
                    // The first cache delivery does not move the page forward, so the network
                    // reply for the same request still counts as page 1 and replaces the cached
                    // rows.
                    if (isInitCache)                      //缓存已加载后才翻页
                        PAGE_SIZE++;
                } catch (Exception e) {
                    // Any exception while applying the response, such as a missing list, stops the
                    // spinner; beyond page 1 it also marks load-more as failed so the footer can
                    // retry.
                    swipeLayout.setRefreshing(false);
                    if (PAGE_SIZE != 1) {
                        mAdapter.loadMoreFail();
                    }
                }
            }

            @Override
            public void onCacheSuccess(Response<LzyResponse<UinCommandStarDetail>> response) {
                // Only the first cache delivery in this fragment's life is shown; cache hits from
                // later refreshes or pages are ignored and only their network replies are used.
                if (!isInitCache) {
                    onSuccess(response);
                    isInitCache = true;
                }
            }

            @Override
            public void onError(Response<LzyResponse<UinCommandStarDetail>> response) {
                super.onError(response);
                // Errors stop the spinner in every case, and also fail the load-more footer when a
                // later page was requested.
                swipeLayout.setRefreshing(false);
                if (PAGE_SIZE != 1) {
                    mAdapter.loadMoreFail();
                }
            }
        });


    }

    @Override
    public void onLoadMoreRequested() {
        // Pull-to-refresh is disabled while load-more is being decided, so a refresh cannot reset
        // PAGE_SIZE in the middle of that check.
        swipeLayout.setEnabled(false);
        lv.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // A last response with fewer than 10 items is taken as the final page, and
                    // loadMoreEnd(true) stops further requests; 10 or more schedule the next page
                    // after delayMillis.
                    if (mCurrentCounter < 10) {
                        //THE END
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
                // Swipe is turned back on as soon as the check has been posted, before the delayed
                // fetch has finished.
                swipeLayout.setEnabled(true);
            }
        });
    }

    @Override
    public void myToShare(String url) {

    }
}
