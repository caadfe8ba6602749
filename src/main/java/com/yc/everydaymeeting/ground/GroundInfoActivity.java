/*
 * Shows one venue's details and lets the user comment on it, like comments, follow its organizer,
 * call its contact number, open its certification screen and share it. The room id comes from a
 * link URI or from intent extras. getdatas fetches the room with OkGo, cached copy first and then
 * the network; its onSuccess fills the views, builds the image pager and, for network results
 * only, loads page 1 of comments. Comment, follow and save requests go through MyHttpService to
 * the one cancelresponseHandler, which branches on the request URI. That handler must exist before
 * any such post. Most handlers also read entity, mPinlunlist, currentpage, total and
 * showListFirst, so the room must already be loaded.
 */
package com.yc.everydaymeeting.ground;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Parcelable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dallavex.bean.EventCenter;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.easemob.chatuidemo.widget.ECProgressDialog;
import com.easemob.chatuidemo.widget.PageControlView;
import com.loopj.android.http.RequestParams;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.company.CompanyDetailActivity;
import com.telvalor.activity.control.CreateCircleActivity;
import com.telvalor.activity.goal.ShareUActivity;
import com.telvalor.activity.ground.CreateGroundNewActivity;
import com.telvalor.activity.ground.GroundReserveActivity;
import com.telvalor.activity.ground.SiteCertificationActivity;
import com.telvalor.activity.view.MoneyView;
import com.telvalor.activity.view.custominputview.MyPickUtils;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.ShareEntity;
import com.telvalor.bean.UinCommandStarDetail;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.DialogCallback;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.adapter.GroupPinglunAdapter;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UinMeetingRoom;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.PermissionsManager;
import com.yc.everydaymeeting.utils.PermissionsResultAction;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 场地详情页
 *
 */
public class GroundInfoActivity extends BaseEventBusActivity implements ViewPager.OnPageChangeListener, Toolbar.OnMenuItemClickListener {


    private static final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 10010;
    /**
     * One-based page number for the comment list. It is set to 1 before a fresh load, because a
     * page-1 response clears mPinlunlist; load-more increments it so the next response is
     * appended.
     */
    private int currentpage = 0;
    @BindView(R.id.guide_viewpager)
    ViewPager guide_viewpager;
    private ViewPagerAdapter vpAdapter;
    @BindView(R.id.guide_control)
    PageControlView pageControlView;
    /**
     * Pager pages built by initPager, one inflated view per picture URL, in the same order as the
     * URLs.
     */
    private ArrayList<View> views;
    /**
     * Room shown on this screen, set by getdatas' onSuccess and null until then.
     * loadPinlunListWithPage, setDatas, initPager and most click handlers dereference it without a
     * check, so they assume a room has loaded.
     */
    private UinMeetingRoom entity;
    //话题
    @BindView(R.id.pinglunListView)
    ListView pinglunListView;
    @BindView(R.id.pinglunTitle)
    TextView pinglunTitle;
    @BindView(R.id.pinglunTv)
    TextView pinglunTv;
    @BindView(R.id.ground_info_leixingTv)
    TextView ground_info_leixingTv;
    @BindView(R.id.ground_info_tcdzTv)
    TextView ground_info_tcdzTv;
    @BindView(R.id.ground_info_tcgsTv)
    TextView ground_info_tcgsTv;
    @BindView(R.id.ground_info_shebeiTv)
    TextView ground_info_shebeiTv;
    @BindView(R.id.ground_info_zhuanxiuTv)
    TextView ground_info_zhuanxiuTv;
    @BindView(R.id.ground_info_zsqkTv)
    TextView ground_info_zsqkTv;
    @BindView(R.id.ground_info_tel)
    ImageView ground_info_tel;
    @BindView(R.id.costTv)
    MoneyView costTv;
    @BindView(R.id.ground_info_preCostTv)
    TextView ground_info_preCostTv;
    @BindView(R.id.loadingTv)
    TextView loadingTv;

    private GroupPinglunAdapter pinglunAdapter;
    /**
     * Comments accumulated across pages and handed to pinglunAdapter. Page 1 replaces the contents
     * and later pages append to them.
     */
    private List<UinCommandStarDetail> mPinlunlist;
    /**
     * Single response handler shared by every MyHttpService post on this screen: comment list,
     * comment save and follow. It is created in initHandler and tells requests apart by their URI.
     */
    private MyJsonHttpResponseHandler cancelresponseHandler;
    @BindView(R.id.ground_name)
    TextView ground_name;
    @BindView(R.id.ground_info_addressTv)
    TextView ground_info_addressTv;
    @BindView(R.id.ground_info_chicunTv)
    TextView ground_info_chicunTv;
    @BindView(R.id.ground_info_costDesignTv)
    TextView ground_info_costDesignTv;
    @BindView(R.id.ground_info_designTv)
    TextView ground_info_designTv;
    @BindView(R.id.ground_info_lxrTv)
    TextView ground_info_lxrTv;
    @BindView(R.id.ground_info_mobileTv)
    TextView ground_info_mobileTv;
    @BindView(R.id.ground_info_memberNumTv)
    TextView ground_info_memberNumTv;
    @BindView(R.id.loadMoreTv)
    TextView loadMoreTv;
    //用于全屏滚动
    @BindView(R.id.scroll_view)
    ScrollView scrollView;
    /**
     * When true, a fetched page is only shown if the list is non-empty, and tapping load-more
     * first displays the held list before any further fetch. When false, every comment response
     * refreshes the list and sets load-more visibility in both directions.
     */
    private boolean showListFirst = false;
    private int total;//总记录数
    /**
     * Read from the isManager extra, defaulting to false; in the shown code it only picks which
     * usage label initView displays.
     */
    private boolean isManager;//用户是否是管理者
    @BindView(R.id.ground_info_useTv)
    TextView groundInfoUseTv;

    @BindView(R.id.companyNameTv)
    TextView companyNameTv;//主办方
    /**
     * Makes sure the cached room is applied to the screen at most once per activity instance, even
     * when getdatas runs again after a CREATE_GROUND broadcast.
     */
    private boolean isInitCache = false;
    @BindView(R.id.guanzhuBtn)
    Button guanzhuBtn;//关注
    @BindView(R.id.zhubanfangIcon)
    AvatarImageView zhubanfangIcon;
    @BindView(R.id.ground_info_preCost)
    LinearLayout ground_info_preCost;
    @BindView(R.id.ground_info_certificationLayout)
    LinearLayout groundInfoCertificationLayout;//点击进认证
    @BindView(R.id.ground_info_certificationTv)
    TextView groundInfoCertificationTv;
    @BindView(R.id.zuzhiLayout)
    RelativeLayout zuzhiLayout;
    /**
     * Room id, sent as roomId to the search request and used in its cache key.
     */
    private String id;
    /**
     * Read only on a normal launch; a link launch leaves it null.
     */
    private String orderNo;


    @Override
    public void initContentView() {
        baseSetContentView(R.layout.ground_info_layout);
    }

    @Override
    public void initView() {
        setToolbarTitle("场地详情");
        // Toolbar menu clicks go to onMenuItemClick below.
        getToolbar().setOnMenuItemClickListener(this);
        // Link launch: the id is the first path segment of the data URI, so a path of /123 gives
        // id "123". A URI with no path segments throws in get(0), which shows a toast and finishes
        // the screen.
        if (getIntent().getData() != null) {
            try {
                id = getIntent().getData().getPathSegments().get(0);
            } catch (Exception e) {
                MyUtil.showToast("会议查询失败，缺少会议id");
                finish();
            }
        } else {
            // Normal launch: the id and order number come from the extras.
            id = getIntent().getStringExtra("id");
            orderNo = getIntent().getStringExtra("orderNo");
        }
        // Built here so that cancelresponseHandler exists before any comment, follow or save
        // request passes it to MyHttpService.
        initHandler();
        isManager = getIntent().getBooleanExtra("isManager", false);
        // Chooses between two fixed label strings; neither value is computed from data.
        if (isManager) {
            groundInfoUseTv.setText("使用率：60%");
        } else {
            groundInfoUseTv.setText("使用次数：1次");
        }
    }

    @Override
    public void initPresenter() {
        // The list is created before the adapter and the same object is passed to it; later
        // updates call refresh(mPinlunlist) with that object.
        mPinlunlist = new ArrayList<>();
        pinglunAdapter = new GroupPinglunAdapter(mPinlunlist, this);
        pinglunListView.setAdapter(pinglunAdapter);
        // Starts the room request; comments follow only after a network room response arrives.
        getdatas();
        // A CREATE_GROUND broadcast makes handleReceiver run getdatas again.
        registerReceiver(new String[]{BroadCastContact.CREATE_GROUND});
    }

    //点赞
    public void clickLike(int position) {
        // Called with a row index, which must be valid in mPinlunlist. It posts a like whose
        // objectId and parentId are both that comment's id. On success it reloads from page 1, so
        // counts and rows are rebuilt rather than appended.
        UinCommandStarDetail bean = mPinlunlist.get(position);
        OkGo.<LzyResponse>post(MyURL.kBaseURL + "commandStar/saveStarDetail.do")
                .params("type", "点赞")
                .params("objectType", "场地")
                .params("objectId", bean.getId())
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .params("content", "")
                .params("parentId", bean.getId())
                .params("isPublic", "0")
                .tag(this)
                .execute(new DialogCallback<LzyResponse>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse> response) {
                        MyUtil.showToast("点赞成功");
                        currentpage = 1;
                        loadPinlunListWithPage();
                    }
                });

    }

    private void getdatas() {
        // Cancels any OkGo request still running under this activity's tag, such as an earlier
        // room load or like, before the new room request starts.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        // FIRST_CACHE_THEN_REQUEST delivers a stored response through onCacheSuccess and then the
        // network one through onSuccess. The cache key joins endpoint, user id and room id with no
        // separator; for user 7 and room 42 it is the endpoint followed by "742".
        OkGo.<LzyResponse<UinMeetingRoom>>post(MyURL.kBaseURL + MyURL.ksearchMeetingRoom)
                .params("roomId", id)
                .params("userId", LoginInformation.getInstance().getUser().getId())
                .tag(this)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheKey(MyURL.ksearchMeetingRoom + LoginInformation.getInstance().getUser().getId() + id)
                .execute(new DialogCallback<LzyResponse<UinMeetingRoom>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinMeetingRoom>> response) {
                        // A response with no room changes nothing on screen and loads no comments.
                        entity = response.body().room;
                        if (entity != null) {
                            // The owner is identified by comparing the login user name with the
                            // room's userId. The owner gets the menu item at index 2 made visible
                            // and sees the certification layout.
                            if (LoginInformation.getInstance().getUser().getUserName().equals(entity.getUserId())) {
                                Menu menu = getToolbar().getMenu();
                                if (menu.size() > 1) {
                                    menu.getItem(2).setVisible(true);
                                }
                                groundInfoCertificationLayout.setVisibility(View.VISIBLE);
                            } else {
                                groundInfoCertificationLayout.setVisibility(View.GONE);
                            }
                            // setDatas runs after the owner check and sets the certification
                            // layout's visibility again from the company-role setting, so that
                            // setting decides the final visibility.
                            setDatas();
                            initPager();
                            // The loading text stays visible until a comment-list response hides
                            // it.
                            loadingTv.setVisibility(View.VISIBLE);
                            // A cached replay reaches here through onCacheSuccess with isFromCache
                            // true and requests no comments. Only the network response triggers
                            // the page-1 comment load, so the list is fetched once per refresh.
                            if (!response.isFromCache()) {
                                currentpage = 1;
                                loadPinlunListWithPage();
                            }
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<UinMeetingRoom>> response) {
                        super.onCacheSuccess(response);
                        // Forwards only the first cached response to onSuccess; later cached
                        // replays fall through to the base callback only.
                        if (!isInitCache) {
                            onSuccess(response);
                            isInitCache = true;
                        }
                    }
                });
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // Any other registered action is left to the base class.
        if (intent.getAction().equals(BroadCastContact.CREATE_GROUND)) {
            getdatas();
        }
    }

    /**
     * 请求分页话题
     */
    private void loadPinlunListWithPage() {
        // Builds a comment-list request for the loaded room and the page in currentpage. entity
        // must be set, and the response is handled by the getStarDetailList branch of
        // cancelresponseHandler.
        RequestParams params = new RequestParams();
        params.put("objectType", "场地");
        params.put("objectId", entity.getRoomId());
        params.put("userName", LoginInformation.getInstance().getUser().getUserName());
        params.put("currentUserName", LoginInformation.getInstance().getUser().getUserName());
        params.put("page", String.valueOf(currentpage));
        // Stops earlier MyHttpService requests for this context before posting, so the response
        // that reaches the shared handler belongs to this request.
        MyHttpService.stop(this, true);
        MyHttpService.post("commandStar/getStarDetailList.do", params, cancelresponseHandler);
    }

    private void initHandler() {
        // Only result "000" is handled; any other result just hides the progress dialog. The
        // branch is chosen by which endpoint path the request URI contains.
        cancelresponseHandler = new MyJsonHttpResponseHandler(this) {
            @Override
            public void onSuccess(int i, JSONObject jsonObject) {
                super.onSuccess(i, jsonObject);
                // Returns before touching any view or the progress dialog when isExist() is false.
                if (!isExist())
                    return;
                String uri = this.getRequestURI().toString();
                // Hides the dialog opened by the follow and comment-send actions, whichever
                // request succeeded.
                hideProgress();
                if (jsonObject.optString("result", "").equals("000")) {
                    // A newly saved comment resets paging and reloads page 1, so it appears with a
                    // fresh total.
                    if (uri.contains("commandStar/saveStarDetail.do")) {
                        currentpage = 1;
                        MyUtil.showToast(jsonObject.optString("resultInfo", ""));
                        loadPinlunListWithPage();
                    } else if (uri.contains("user/watchCompany.shtml")) {
                        // The follow button is locked into the followed state, the same state
                        // setDatas shows for isWatch 1.
                        guanzhuBtn.setActivated(false);
                        guanzhuBtn.setEnabled(false);
                        guanzhuBtn.setText("已关注");
                    } else if (uri.contains("commandStar/getStarDetailList.do")) {
                        loadingTv.setVisibility(View.GONE);
                        // Page 1 clears the list and later pages append to it. If the server sends
                        // 10 rows per page and total is 25, page 1 leaves 10 < 25 and shows
                        // load-more; after page 3 the list holds 25 and load-more is hidden.
                        if (currentpage == 1) {
                            mPinlunlist.clear();
                        }
                        List<UinCommandStarDetail> h = JSON.parseArray(jsonObject.optString("list", ""), UinCommandStarDetail.class);
                        mPinlunlist.addAll(JSON.parseArray(jsonObject.optString("list", ""), UinCommandStarDetail.class));
                        // total is the server's count of all comments; fewer held shows load-more.
                        total = jsonObject.optInt("total");
                        // The title shows the server total, not the number of comments loaded so
                        // far.
                        pinglunTitle.setText("———  评论(" + total + ")  ———");
                        if (showListFirst) {
                            // In this mode an empty page leaves the previous rows and load-more
                            // state unchanged.
                            if (mPinlunlist.size() > 0) {
                                pinglunAdapter.refresh(mPinlunlist);
                                MyUtil.reSetListViewHeight(pinglunListView);
                                if (mPinlunlist.size() < total) {
                                    loadMoreTv.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {//点加载
                            // Load-more is shown while fewer comments are held than the server
                            // total, and hidden once all are held.
                            if (mPinlunlist.size() < total) {
                                showListFirst = false;
                                loadMoreTv.setVisibility(View.VISIBLE);
                            } else {
                                loadMoreTv.setVisibility(View.GONE);
                            }
                            pinglunAdapter.refresh(mPinlunlist);
                            MyUtil.reSetListViewHeight(pinglunListView);
                        }
                        // Scrolls the outer scroll view to y = 20 after every comment page.
                        scrollView.smoothScrollTo(0, 20);
                    }
                }
            }

            @Override
            public void onFailure(int i, Throwable throwable, JSONObject jsonObject) {
                // Every failure hides the progress dialog; only a URI containing the meeting-info
                // path also toasts and closes the screen.
                super.onFailure(i, throwable, jsonObject);
                hideProgress();
                if (this.getRequestURI().toString().contains("uinMeetings/searchMeetingInfo.shtml")) {
                    MyUtil.showToast("会议过时");
                    finish();
                }
            }
        };
    }

    /**
     * Copies room fields into the views through Sys.isCheckNull. It also sets the certification
     * label, chooses the organizer block by the public flag and sets the follow button state from
     * isWatch.
     */
    private void setDatas() {
        ground_name.setText(Sys.isCheckNull(entity.getRoomName()));
        ground_info_addressTv.setText(Sys.isCheckNull(entity.getDetailAddress()));
        try {
            // roomSize is "length,width". For numeric parts such as "10,8" the label reads 面积:80㎡
            // with 长 10 and 宽 8. A value without a comma, or a null value, throws; the exception
            // is swallowed and the size view keeps its previous text.
            String[] strs = entity.getRoomSize().split(",");
            ground_info_chicunTv.setText("面积:" + Sys.StrToIntZero(strs[0]) * Sys.StrToInt(strs[1]) + "㎡（长:" + strs[0] + "米*宽:" + strs[1] + "米)");
        } catch (Exception e) {

        }
        ground_info_costDesignTv.setText(Sys.isCheckNull(entity.getRoomCost()));
        // The room description object is read five times in this method without a null check, so
        // it must be present.
        ground_info_designTv.setText(Sys.isCheckNull(entity.getUinMeetingRoomdes().getRoomDetail()));
        ground_info_lxrTv.setText(Sys.isCheckNull(entity.getRoomDuty()));
        ground_info_memberNumTv.setText(Sys.isCheckNull(entity.getContainPeople()));
        ground_info_mobileTv.setText(Sys.isCheckNull(entity.getRoomMobile()));
        ground_info_zhuanxiuTv.setText(Sys.isCheckNull(entity.getRoomLevel()));
        ground_info_leixingTv.setText(Sys.isCheckNull(entity.getRoomType()));
        ground_info_tcdzTv.setText(Sys.isCheckNull(entity.getUinMeetingRoomdes().getFood()));
        ground_info_tcgsTv.setText(Sys.isCheckNull(entity.getUinMeetingRoomdes().getTraffic()));
        ground_info_shebeiTv.setText(Sys.isCheckNull(entity.getUinMeetingRoomdes().getDeviceDes()));
        ground_info_zsqkTv.setText(Sys.isCheckNull(entity.getUinMeetingRoomdes().getCommodity()));
        costTv.setMoneyText(Sys.isCheckNull(entity.getRoomCost()));
        // isApprove codes "0" to "3" map to not certified, in progress, certified and rejected,
        // each with its own color. Any other value leaves the label as it was.
        if ("0".equals(entity.getIsApprove())) {
            groundInfoCertificationTv.setText("未认证");
            groundInfoCertificationTv.setTextColor(ContextCompat.getColor(getContext(), R.color.contentGray));
        } else if ("1".equals(entity.getIsApprove())) {
            groundInfoCertificationTv.setText("认证中");
            groundInfoCertificationTv.setTextColor(ContextCompat.getColor(getContext(), R.color.orange));
        } else if ("2".equals(entity.getIsApprove())) {
            groundInfoCertificationTv.setText("已认证");
            groundInfoCertificationTv.setTextColor(ContextCompat.getColor(getContext(), R.color.holo_blue_light));
        } else if ("3".equals(entity.getIsApprove())) {
            groundInfoCertificationTv.setText("未通过");
            groundInfoCertificationTv.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
        }
        // The company-role setting alone decides this visibility, overriding the owner check made
        // before setDatas was called.
        if (Setting.getMyAppSpWithCompanyRole()) {
            groundInfoCertificationLayout.setVisibility(View.VISIBLE);
        } else {
            groundInfoCertificationLayout.setVisibility(View.GONE);
        }
        // "0" shows the pre-cost block and the organizer row with logo, name and follow state. "1"
        // hides both and only sets the pre-cost text. Any other value leaves both as they were.
        String isPublic = Sys.isCheckNull(entity.getIspublic());
        if (isPublic.equals("0")) {
            ground_info_preCost.setVisibility(View.VISIBLE);
            if (entity.getCompany() != null) {
                MyUtil.loadImageDymic(entity.getCompany().getLogoUrl(), zhubanfangIcon, 3);
                companyNameTv.setText(TextUtils.isEmpty(entity.getCompany().getCompanyName()) ? "暂无" : Sys.isCheckNull(entity.getCompany().getCompanyName()));
                // isWatch 0 enables the follow button and 1 shows it as followed and disabled;
                // other values leave the button unchanged.
                int watchState = entity.getCompany().getIsWatch();
                if (watchState == 0) {
                    guanzhuBtn.setText("关注");
                    guanzhuBtn.setEnabled(true);
                    guanzhuBtn.setActivated(true);
                } else if (watchState == 1) {
                    guanzhuBtn.setText("已关注");
                    guanzhuBtn.setActivated(false);
                    guanzhuBtn.setEnabled(false);
                }
            }
            zuzhiLayout.setVisibility(View.VISIBLE);
        } else if (isPublic.equals("1")) {
            ground_info_preCostTv.setText(Sys.isCheckNull(entity.getOrderCharge()));
            ground_info_preCost.setVisibility(View.GONE);
            zuzhiLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Click handlers bound by ButterKnife; apart from loadMoreTv and pinglunTv, every case
     * dereferences entity, so taps are expected after the room has loaded.
     */
    @OnClick({R.id.companyNameTv, R.id.enroll, R.id.ground_info_addressTv, R.id.ground_info_tel, R.id.guanzhuBtn,
            R.id.loadMoreTv, R.id.pinglunTv, R.id.zhubanfangIcon})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.companyNameTv:
                Intent companyDetailIntent = new Intent(getContext(), CompanyDetailActivity.class);
                // The name and the logo both open the company screen with request code 1001,
                // passing the company id under the "username" key. Nothing happens when the room
                // has no company.
                if (entity.getCompany() != null) {
                    companyDetailIntent.putExtra("username", entity.getCompany().getCompanyId());
                    startActivityForResult(companyDetailIntent, 1001);
                }
                break;
            case R.id.zhubanfangIcon:
                Intent intent = new Intent(getContext(), CompanyDetailActivity.class);
                if (entity.getCompany() != null) {
                    intent.putExtra("username", entity.getCompany().getCompanyId());
                    startActivityForResult(intent, 1001);
                }
                break;
            case R.id.enroll:
                // When opened to pick a venue for a new meeting, it returns the room name and id
                // with result code 9002 and closes. Otherwise it opens reservation with the whole
                // room and the incoming orderId extra.
                if (getIntent().getBooleanExtra("isCreateMeeting", false)) {
                    Intent data = new Intent();
                    data.putExtra("content", entity.getRoomName());
                    data.putExtra("id", entity.getRoomId());
                    setResult(9002, data);
                    finish();
                } else {
                    Intent intent1 = new Intent(getContext(), GroundReserveActivity.class);
                    intent1.putExtra("entity", entity);
                    intent1.putExtra("orderId", getIntent().getStringExtra("orderId"));
                    startActivity(intent1);
                }
                break;
            case R.id.ground_info_addressTv:
                MyUtil.goOverlayMapActivity(entity.getMapLocationModel(), this);
                break;
            case R.id.ground_info_tel:
                String number = entity.getRoomMobile();
                // An empty number only shows a toast. Without CALL_PHONE the permission request is
                // made and dialing happens in its onGranted; with the permission the call starts
                // at once.
                if (Sys.isNotNull(number)) {
                    if (!PermissionsManager.getInstance().hasPermission(this, Manifest.permission.CALL_PHONE)) {
                        grantLoactionPermissons();
                    } else {
                        Intent it = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
                        // Re-checks the permission right before the call intent and returns
                        // silently if it is not granted.
                        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        startActivity(it);
                    }
                } else {
                    MyUtil.showToast("联系电话不存在");
                }
                break;
            case R.id.guanzhuBtn:
                // Needs a company to follow. The request carries the user id, the company id and
                // meetingBelong "1", and its success is handled by the watchCompany branch of the
                // shared handler.
                if (entity.getCompany() == null) break;
                showProgress("正在请求...");
                RequestParams taskParams = new RequestParams();
                taskParams.put("userId", LoginInformation.getInstance().getUser().getId());
                taskParams.put("companyId", entity.getCompany().getCompanyId());
                taskParams.put("meetingBelong", "1");
                MyHttpService.stop(this, true);
                MyHttpService.post("user/watchCompany.shtml", taskParams, this.cancelresponseHandler);
                break;
            case R.id.loadMoreTv:
                // In the showListFirst mode the held list is displayed and the page counter
                // advances without a fetch. Otherwise the counter advances and the next page is
                // fetched, and the handler appends it.
                if (showListFirst) {//先显示列表中部分项
                    pinglunAdapter.refresh(mPinlunlist);
                    MyUtil.reSetListViewHeight(pinglunListView);
                    showListFirst = false;
                    if (mPinlunlist.size() < total) {
                        currentpage++;
                        showListFirst = false;
                        loadMoreTv.setVisibility(View.VISIBLE);
                    } else {
                        loadMoreTv.setVisibility(View.GONE);
                    }
                } else {
                    currentpage++;
                    loadPinlunListWithPage();
                }
                break;
            case R.id.pinglunTv:
                // Toggles the comment popup; each opening builds a new popup through
                // initPopupMenu.
                if (popupWindow == null || !popupWindow.isShowing()) {
                    initPopupMenu();
                } else {
                    popupWindow.dismiss();
                }
                break;
        }


    }

    @OnClick(R.id.ground_info_certificationLayout)
    public void onViewClicked() {
        // Opens certification with request code 1005, passing the photo, useEndTime and room id.
        // Does nothing before the room loads.
        if (entity != null) {
            Intent intent = new Intent(this, SiteCertificationActivity.class);
            intent.putExtra("photo", entity.getPhoto());
            intent.putExtra("useEndTime", entity.getUseEndTime());
            intent.putExtra("groundId", entity.getRoomId());
            startActivityForResult(intent, 1005);
        }
    }

    /**
     * Comment popup and its widgets, replaced every time initPopupMenu runs.
     */
    private PopupWindow popupWindow;
    private View popupWindowView;
    private EditText edtComments;
    private Button btn_send;
    private RatingBar ratingBar1;
    private TextView ratingTv;

    /**
     * Inflates the comment layout into a full-width popup, wires the send button and the
     * star-rating label, and shows it at the bottom of the window that holds pinglunTv.
     */
    private void initPopupMenu() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popupWindowView = inflater.inflate(R.layout.pinglun_layout, null);
        popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // 设置PopupWindow外部区域是否可触摸
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // 设置popWindow的背景
        // 通过颜色生成一个ColorDrawable，然后引用进来。
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);
        ratingBar1 = (RatingBar) popupWindowView.findViewById(R.id.ratingBar1);
        ratingTv = (TextView) popupWindowView.findViewById(R.id.ratingTv);
        edtComments = (EditText) popupWindowView.findViewById(R.id.edt_comments);
        btn_send = (Button) popupWindowView.findViewById(R.id.btn_send);

        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 发送动作
                if (ratingBar1.getRating() < 1) {
                    // A rating below one star is rejected first, then an empty comment; only when
                    // both checks pass is anything sent.
                    MyUtil.showToast("请给会打分！");
                } else if (Sys.isNull(Sys.checkEditText(edtComments))) {
                    MyUtil.showToast("说点什么吧！");
                } else {
                    showProgress("正在请求服务器");
                    MyHttpService.stop(GroundInfoActivity.this, true);
                    RequestParams params = new RequestParams();
                    params.put("objectId", entity.getRoomId());
                    params.put("userName", LoginInformation.getInstance().getUser().getUserName());
                    params.put("type", "评论");
                    params.put("objectType", "场地");
                    params.put("content", Sys.checkEditText(edtComments));
                    params.put("isPublic", "0");
                    // The response goes to the saveStarDetail branch, which toasts the server
                    // message and reloads comments from page 1.
                    MyHttpService.post("commandStar/saveStarDetail.do", params, cancelresponseHandler);
                    // The popup closes as soon as the request is sent, without waiting for the
                    // result.
                    popupWindow.dismiss();
                }
            }
        });

        ratingBar1.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Labels only whole-star values 0 to 5; any other rating value leaves the label
                // text as it was.
                if (rating == 0) {
                    ratingTv.setText("滑动星星评分");
                } else if (rating == 1) {
                    ratingTv.setText("太差了！");
                } else if (rating == 2) {
                    ratingTv.setText("不太好！");
                } else if (rating == 3) {
                    ratingTv.setText("还可以！");
                } else if (rating == 4) {
                    ratingTv.setText("挺不错！");
                } else if (rating == 5) {
                    ratingTv.setText("太棒了！");
                }
            }
        });
        popupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
        // Asks for the soft keyboard and resizes around it so the comment field stays reachable
        // while typing.
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.showAtLocation(pinglunTv, Gravity.BOTTOM, 0, 0);

    }

    /**
     * Requests CALL_PHONE; when granted, it dials the room's current mobile number. Denial does
     * nothing.
     */
    private void grantLoactionPermissons() {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this, new String[]{Manifest.permission.CALL_PHONE}, new PermissionsResultAction() {
            @Override
            public void onGranted() {
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + entity.getRoomMobile()));
                if (ActivityCompat.checkSelfPermission(GroundInfoActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                startActivity(intent);
            }

            @Override
            public void onDenied(String permission) {

            }
        });
    }

    /**
     * roomPic holds comma-separated image URLs and each one becomes a pager page; tapping a page
     * opens a preview of all URLs at that page's index. An empty roomPic hides the whole pager
     * area. The method runs on every room load and replaces the adapter each time.
     */
    private void initPager() {
        LayoutInflater inflater = LayoutInflater.from(this);
        final ArrayList<String> urlList;
        String roomPic = Sys.isCheckNull(entity.getRoomPic());
        if (Sys.isNotNull(roomPic)) {
            views = new ArrayList<>();
            urlList = new ArrayList<>();

            String[] images = roomPic.split(",");
            if (images != null && images.length > 0) {
                for (int i = 0; i < images.length; i++) {
                    final String url = images[i];
                    final View item_pager = inflater.inflate(R.layout.umo_guideitem_layout, null);
                    final ImageView img = (ImageView) item_pager.findViewById(R.id.guide_item);
                    MyUtil.loadImageDymic(url, img, 5);
                    // Captured per iteration so each image opens the preview at its own index.
                    final int position = i;
                    img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            MyPickUtils.photoPreviewWrapper(getContext(), urlList, position);
                        }
                    });
                    views.add(item_pager);
                    // urlList is filled in the same order as views, so a page's position is also
                    // its URL's index. The list is complete before any tap can read it.
                    urlList.add(url);
                }
            }

            vpAdapter = new ViewPagerAdapter(views);
            guide_viewpager.setAdapter(vpAdapter);
            guide_viewpager.setOnPageChangeListener(this);
            // The indicator count matches the number of pages, and the indicator starts on page 0.
            pageControlView.setCount(views.size());
            pageControlView.generatePageControl(0, 1);
        } else {
            findViewById(R.id.viewpagerLayout).setVisibility(View.GONE);
        }
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int position) {
        // Keeps the indicator on the page the user swiped to.
        pageControlView.generatePageControl(position, 1);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }


    /**
     * Serves prebuilt page views: instantiateItem adds the stored view for a position and returns
     * it, and destroyItem removes that same view, so no page is inflated here.
     */
    class ViewPagerAdapter extends PagerAdapter {
        private List<View> views;

        //构造方法，参数是我们的页卡，这样比较方便。
        public ViewPagerAdapter(List<View> views) {
            this.views = views;
        }

        //销毁Item
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(views.get(position));
        }

        //获得当前界面数
        @Override
        public int getCount() {
            // A null view list counts as zero pages.
            if (views != null) {
                return views.size();
            }
            return 0;
        }

        //初始化Item布局
        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(views.get(position), 0);
            return views.get(position);
        }

        //判断是否由对象生成界面
        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the view itself as its key object, so identity comparison
            // matches a page to its view.
            return view == object;
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            // The adapter keeps no state across recreation.
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }
    }

    /**
     * Reports platform share results with a toast; cancel and start do nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(GroundInfoActivity.this, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(GroundInfoActivity.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Menu item 0 is always hidden here; getdatas makes item 2 visible when the owner views
        // the room.
        getMenuInflater().inflate(R.menu.company_menu, menu);
        menu.getItem(0).setVisible(false);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_edit:
                Intent intent = new Intent(this, CreateGroundNewActivity.class);
                // The edit screen receives the whole loaded room under the "ground" key.
                intent.putExtra("ground", entity);
                startActivity(intent);
                break;
            case R.id.action_share:
                // The share board shows four platforms plus two custom buttons identified by
                // keyword. A custom button reaches onclick with a null platform, which is how the
                // two paths are told apart.
                new ShareAction(this).setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .addButton("shareReord", "shareReord", "share_record", "share_record")
                        .addButton("shareuMeeting", "shareuMeeting", "share_logo", "share_logo")
                        .setCallback(umShareListener).setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA shareToPlatform) {
                        if (shareToPlatform == null) {
                            if (snsPlatform.mKeyword.equals("shareuMeeting")) {
                                ShareEntity entity1 = new ShareEntity();
                                entity1.setTitle(entity.getRoomName());
                                try {
                                    // The first picture URL becomes the icon; a null roomPic
                                    // throws and is ignored, leaving the icon unset.
                                    entity1.setIcon(entity.getRoomPic().split(",")[0]);
                                } catch (Exception e) {

                                }
                                entity1.setId(entity.getRoomId());
                                StringBuilder sb = new StringBuilder();
                                sb.append("时间:" + Sys.isCheckNull(entity.getEndTime()) + "\n");
                                sb.append(Sys.isCheckNull(entity.getRoomDesc()));
                                entity1.setContent(sb.toString());
                                entity1.setType(8);
                                Intent intent1 = new Intent(GroundInfoActivity.this, ShareUActivity.class);
                                intent1.putExtra(ShareUActivity.forShare, entity1);
                                startActivity(intent1);
                            } else if (snsPlatform.mKeyword.equals("shareReord")) {
                                // This local shadows the field, so the room is reached through
                                // GroundInfoActivity.this.entity in this branch.
                                UinCommandStarDetail entity = new UinCommandStarDetail();
                                entity.setObjectId(GroundInfoActivity.this.entity.getRoomId());
                                entity.setObjectType("场地");
                                entity.setContent(GroundInfoActivity.this.entity.getRoomDesc());
                                UserModel userModel = new UserModel();
                                userModel.setNickName(GroundInfoActivity.this.entity.getRoomName());
                                try {
                                    userModel.setIcon(GroundInfoActivity.this.entity.getRoomPic().split(",")[0]);
                                } catch (Exception e) {

                                }
                                entity.setFromUser(userModel);
                                Intent intent = new Intent(GroundInfoActivity.this, CreateCircleActivity.class);
                                // Forwards the room to the post-creation screen as a quoted item
                                // of type "10", with the room's name and first picture standing in
                                // for the user shown on it.
                                intent.putExtra("id", GroundInfoActivity.this.entity.getRoomId());
                                intent.putExtra("circleType", "场地");
                                intent.putExtra("zhuanEntity", entity);
                                intent.putExtra("type", "10");
                                startActivity(intent);
                            }
                        } else {
                            UMImage image = null;
                            // With no pictures the bundled share logo is used as the thumbnail,
                            // otherwise the first picture URL; if building it throws, image stays
                            // null.
                            if (Sys.isNull(entity.getRoomPic())) {
                                image = new UMImage(GroundInfoActivity.this, BitmapFactory.decodeResource(getResources(), R.drawable.share_logo));
                            }else {
                                try {
                                    image = new UMImage(GroundInfoActivity.this, entity.getRoomPic().split(",")[0]);
                                } catch (Exception e) {
                                }
                            }
                            //分享网页地址
                            UMWeb web = new UMWeb(MyURL.kBaseURL + "shares/room.shtml?roomId=" + entity.getRoomId());
                            //标题
                            web.setTitle(entity.getRoomName());
                            //缩略图
                            web.setThumb(image);
                            StringBuilder sb = new StringBuilder();
                            String roomDesc = Sys.isCheckNull(entity.getRoomDesc());
                            // The description is cut to 12 characters plus "...", so
                            // "abcdefghijklmnop" becomes "abcdefghijkl...". The end time follows
                            // on a new line when present.
                            if (roomDesc.length() > 12) {
                                sb.append(roomDesc.substring(0, 12) + "...");
                            } else {
                                sb.append(roomDesc);
                            }

                            if (Sys.isNotNull(entity.getEndTime())) {
                                sb.append("\n" + entity.getEndTime());
                            }
                            web.setDescription(sb.toString());
                            new ECProgressDialog(GroundInfoActivity.this).setPressText("正在分享...");
                            ShareAction action = new ShareAction(GroundInfoActivity.this);
                            // Shares the room's web page, built from the base URL and roomId, to
                            // the tapped platform; the result goes to umShareListener.
                            action.setPlatform(shareToPlatform).setCallback(umShareListener).withMedia(web).share();
                        }
                    }
                }).open();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean isBindEventBusHere() {
        // Returns true so that the base class handles event bus registration for this screen;
        // onEventComming below ignores every event.
        return true;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {

    }

}
