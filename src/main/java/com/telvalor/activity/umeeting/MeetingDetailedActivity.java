/*
 * Shows one meeting's details and lets the signed-in user enroll, cancel, delete, comment, like,
 * follow the organiser, share, and open the online, offline or live venue. initPresenter takes the
 * meeting id from a deep-link path or from intent extras and calls getDatas. The response fills
 * entity and the organiser fields, and setDatas turns them into views. A network response, but not
 * a cached one, also loads the comment page and the member grid. Most actions need entity to be
 * loaded, and they end by calling getDatas again, posting an EventBus refresh, or patching the
 * views in place. The enroll label decides what a tap on it does, and comment paging state is
 * shared by loadPinlunListWithPage and the load-more tap.
 */
package com.telvalor.activity.umeeting;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavex.bean.EventCenter;
import com.bumptech.glide.Glide;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.easemob.chatuidemo.widget.PageControlView;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.config.ConfigBean;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.company.CompanyDetailActivity;
import com.telvalor.activity.company.IDAuthActivity;
import com.telvalor.activity.contact.NameCardListActivity;
import com.telvalor.activity.contact.UserInfoActivity;
import com.telvalor.activity.goal.GoalSummedUpListActivity;
import com.telvalor.activity.live.LiveActivity;
import com.telvalor.activity.login.LoginActivity;
import com.telvalor.activity.pay.BuyMeetingActivity;
import com.telvalor.activity.resume.MyResumeListActivity;
import com.telvalor.activity.view.custominputview.MyPickUtils;
import com.telvalor.activity.view.htmlspanner.HtmlSpanner;
import com.telvalor.activity.view.htmlspanner.LinkMovementMethodExt;
import com.telvalor.activity.view.htmlspanner.MyImageSpan;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.ShareEntity;
import com.telvalor.bean.UinMeetingAuth;
import com.telvalor.bean.UinReal;
import com.telvalor.bean.UinUserBusinessCard;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.timutil.FileUtil;
import com.telvalor.util.HtmlRegexpUtil;
import com.telvalor.util.QRCodeUtil;
import com.yc.everydaymeeting.DemoHelper;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.adapter.MemberGridAdapter;
import com.yc.everydaymeeting.adapter.PinglunAdapter;
import com.yc.everydaymeeting.http.MediaFile;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.huangye.MyGridView;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.model.UinMeetingsComment;
import com.yc.everydaymeeting.model.UinMeetingsEntity;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.ScreenUtils;
import com.yc.everydaymeeting.utils.Sys;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Umo详情
 */
public class MeetingDetailedActivity extends BaseAppCompatActivity implements ViewPager.OnPageChangeListener, Toolbar.OnMenuItemClickListener {
    @BindView(R.id.lefttitle)
    TextView lefttitle;
    @BindView(R.id.companyIcon)
    ImageView companyIcon;
    @BindView(R.id.companyNameTv)
    TextView companyNameTv;
    @BindView(R.id.meetingliulannum)
    TextView meetingliulannum;
    @BindView(R.id.emptyTv)
    TextView emptyTv;
    @BindView(R.id.guide_viewpager)
    ViewPager guideViewpager;
    @BindView(R.id.guide_control)
    PageControlView guideControl;
    @BindView(R.id.viewpagerLayout)
    RelativeLayout viewpagerLayout;
    @BindView(R.id.meeting_pingzheng)
    TextView meetingPingzheng;
    @BindView(R.id.isOnlineIv)
    ImageView isOnlineIv;
    @BindView(R.id.meeting_name)
    TextView meetingName;
    @BindView(R.id.fanweiTv)
    TextView fanweiTv;
    @BindView(R.id.meeting_member)
    TextView meetingMember;
    @BindView(R.id.meeting_label)
    TextView meetingLabel;
    @BindView(R.id.meeting_secondtype)
    TextView meetingSecondtype;
    @BindView(R.id.meeting_sign)
    TextView meetingSign;
    @BindView(R.id.costTv)
    TextView costTv;
    @BindView(R.id.nickNameTv)
    TextView nickNameTv;
    @BindView(R.id.meeting_num)
    TextView meetingNum;
    @BindView(R.id.meetingTimeTv)
    TextView meetingTimeTv;
    @BindView(R.id.meetingAddressTv)
    TextView meetingAddressTv;
    @BindView(R.id.meetingOnlineAddressTv)
    TextView meetingOnlineAddressTv;
    @BindView(R.id.meetingLiveAddressTv)
    TextView meetingLiveAddressTv;
    @BindView(R.id.umeeting_details)
    LinearLayout umeetingDetails;
    @BindView(R.id.umeeting_resLayout)
    LinearLayout umeetingResLayout;
    @BindView(R.id.pinglunLayout)
    LinearLayout pinglunLayout;
    @BindView(R.id.sponsor_layout)
    RelativeLayout sponsorLayout;
    @BindView(R.id.resLayout)
    LinearLayout resLayout;
    @BindView(R.id.pinglunListView)
    ListView pinglunListView;
    @BindView(R.id.umeeting_childListTv)
    LinearLayout umeetingChildListTv;
    @BindView(R.id.umeeting_childNumTv)
    TextView umeetingChildNumTv;
    @BindView(R.id.memberGridView)
    MyGridView memberGridView;
    @BindView(R.id.meeting_memberLayout)
    LinearLayout meetingMemberLayout;
    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;
    /**
     * Follow button. setDatas enables or disables it from isWatch, and guanzhuMeeting disables it
     * after a successful follow. It is hidden when the viewer owns the meeting.
     */
    @BindView(R.id.guanzhuBtn)
    TextView guanzhuBtn;
    @BindView(R.id.type_layout)
    LinearLayout typeLayout;
    @BindView(R.id.senior_layout)
    LinearLayout seniorLayout;
    @BindView(R.id.umeeting_jiabingTv)
    TextView umeetingJiabingTv;
    @BindView(R.id.jiabingLayout)
    LinearLayout jiabingLayout;
    @BindView(R.id.loadingTv)
    TextView loadingTv;
    /**
     * The label on this view is also state. onBtnClick compares it with the string resources to
     * choose between cancel, delete and join. Any change to the labels set in setDatas or
     * cancelMeeting must keep those comparisons matching.
     */
    @BindView(R.id.enroll)
    TextView enroll;
    @BindView(R.id.addMemberBtn)
    ImageView addMemberBtn;
    @BindView(R.id.meeting_zanTv)
    TextView meetingZanTv;
    @BindView(R.id.pinglunTv)
    TextView pinglunTv;
    @BindView(R.id.zhubanfangIcon)
    AvatarImageView zhubanfangIcon;
    @BindView(R.id.bottomLayout)
    LinearLayout bottomLayout;
    @BindView(R.id.umeeting_jianxunNumTv)
    TextView umeetingJianxunNumTv;
    @BindView(R.id.umeeting_jianxunTv)
    LinearLayout umeetingJianxunTv;
    @BindView(R.id.meeting_typeTv)
    TextView meetingTypeTv;
    @BindView(R.id.bottomlayout)
    LinearLayout bottomlayout;
    @BindView(R.id.pinglunTitle)
    TextView pinglunTitle;
    /**
     * Shown only while fewer comments are held than the server total. Both loadPinlunListWithPage
     * and the load-more tap toggle it.
     */
    @BindView(R.id.loadMoreTv)
    TextView loadMoreTv;
    @BindView(R.id.erweima)
    ImageView erweima;
    /**
     * Assigned in initPager by looking up the same id that guideControl is bound to.
     */
    private PageControlView pageControlView;
    private ArrayList<View> views; // ViewPager的数据源
    private ViewPagerAdapter vpAdapter;
    /**
     * Rebuilt on every initPopupMenu call. onBtnClick checks only whether the most recently built
     * window is still showing.
     */
    private PopupWindow popupWindow;
    private View popupWindowView;
    private Button btnSend;
    private RatingBar ratingBar1;
    private TextView ratingTv;
    private EditText edtComments;
    /**
     * Comments gathered across pages. A response for page 1 clears it first, and any later page is
     * appended after what is already held.
     */
    private List<UinMeetingsComment> mPinlunlist;
    /**
     * The comment page to request next, starting at 1. It is reset to 1 after sending a comment or
     * liking one, and each load-more tap raises it.
     */
    private int currentpage = 1;
    private PinglunAdapter pinglunAdapter;
    private MemberGridAdapter mAdapter;
    /**
     * Replaced by the server's member list in loadMeetingMember, cut down to at most three entries
     * for the grid.
     */
    private List<SysUserModel> mUserlist;
    /**
     * Renders the meeting description from HTML at screen width. It reports image events through
     * handler, defined at the end of the class.
     */
    private HtmlSpanner htmlSpanner;
    /**
     * Set from the deep-link path or the "meetid" extra. It is sent with the detail, member and
     * child-meeting requests and forms part of their cache keys.
     */
    private String meetid;
    /**
     * Null until the first getDatas response arrives. onBtnClick rejects taps while it is null,
     * and most other methods dereference it without checking.
     */
    private UinMeetingsEntity entity;
    private String companyId;
    private String nickName;
    private String companyName;
    private String companyLogo;
    /**
     * Total comment count reported by the server. It is compared with mPinlunlist.size() to decide
     * whether more pages remain.
     */
    private int total;
    private SysUserModel userModel;
    /**
     * Checked only for emptiness before opening the creator's profile. The navigation itself uses
     * userName.
     */
    private String userid;
    private String userName;
    /**
     * Follow state from the detail response: 1 means the viewer already follows the organiser, and
     * any other value shows the follow button.
     */
    private int isWatch;
    /**
     * Shared by the two cache callbacks in getDatas and setDatas. Whichever cached response is
     * applied first sets it, and from then on neither callback applies a cached response again.
     */
    private boolean isInitCache = false;
    /**
     * Present only when the screen was opened from the "orderNo" extra. When set, the enroll tap
     * pays that order through payOrder instead of following the label logic.
     */
    private String orderNo;
    /**
     * True until the first load-more tap. While true, a comment response fills the list only if it
     * is non-empty, and it never hides the load-more button.
     */
    private boolean showListFirst = true;//是否显示评论列表
    @Override
    public void initContentView() {
        baseSetContentView(R.layout.meeting_info_layout);
    }

    /**
     * Builds a fresh comment sheet from pinglun_layout, wires the star label and the send button,
     * then shows it. Each call inflates new views, so a rating or text from an earlier sheet is
     * not carried over.
     */
    private void initPopupMenu() {
        popupWindowView = ((LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.pinglun_layout, null);
        popupWindow = new PopupWindow(popupWindowView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        // PopupWindow needs a background drawable for outside touches to dismiss it on older
        // Android versions. This one also dims the screen with translucent black.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        popupWindow.setBackgroundDrawable(dw);
        ratingBar1 = (RatingBar) popupWindowView.findViewById(R.id.ratingBar1);
        ratingTv = (TextView) popupWindowView.findViewById(R.id.ratingTv);
        edtComments = (EditText) popupWindowView.findViewById(R.id.edt_comments);
        btnSend = (Button) popupWindowView.findViewById(R.id.btn_send);
        ratingBar1.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Maps whole-star ratings from 0 to 5 onto a label. A fractional rating matches no
                // branch and leaves the previous label in place. For example, dragging to 3 stars
                // shows the third phrase.
                if (ratingBar1.getRating() == 0) {
                    ratingTv.setText("滑动星星评分");
                } else if (ratingBar1.getRating() == 1) {
                    ratingTv.setText("太差了！");
                } else if (ratingBar1.getRating() == 2) {
                    ratingTv.setText("不太好！");
                } else if (ratingBar1.getRating() == 3) {
                    ratingTv.setText("还可以！");
                } else if (ratingBar1.getRating() == 4) {
                    ratingTv.setText("挺不错！");
                } else if (ratingBar1.getRating() == 5) {
                    ratingTv.setText("太棒了！");
                }
            }
        });
        btnSend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // pinlun returns true when validation fails, so the sheet stays open for the user
                // to correct it. Once the request has been sent, the sheet closes without waiting
                // for the reply.
                if (pinlun()) return;
                popupWindow.dismiss();
            }
        });
        popupWindow.setAnimationStyle(R.style.PopupWindowAnimation);
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);//设置要求输入软件
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // pinglunTv only provides the window to attach to. Gravity.BOTTOM with zero offsets pins
        // the sheet to the bottom edge, and the resize input mode lets the keyboard push it up.
        popupWindow.showAtLocation(pinglunTv, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Returns true to mean stop. That happens when no star is given (rating below 1) or the text
     * is empty. Otherwise it posts the comment and returns false straight away, before the server
     * answers.
     */
    private boolean pinlun() {
        if (ratingBar1.getRating() < 1) {
            MyUtil.showToast("请给会打分！");
            return true;
        }
        if (Sys.isNull(Sys.checkEditText(edtComments))) {
            MyUtil.showToast("说点什么吧！");
            return true;
        }
        // The grade is sent as the float's string form, so 4 stars goes out as "4.0". On success
        // the page is reset to 1 and the list reloaded, so the new comment appears among the first
        // page.
        OkGo.<LzyResponse<UinMeetingsEntity>>post(MyURL.kBaseURL + "uinMeetings/commentMeeting.do")//
                .params("meetId", entity.getId())//
                .params("userid", LoginInformation.getInstance().getUser().getId())//
                .params("content", Sys.checkEditText(edtComments))//
                .params("page", currentpage)//
                .params("grade", ratingBar1.getRating() + "")//
                .execute(new DialogCallback<LzyResponse<UinMeetingsEntity>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinMeetingsEntity>> response) {
                        currentpage = 1;
                        MyUtil.showToast(response.body().resultInfo);
                        loadPinlunListWithPage();
                    }
                });
        return false;
    }

    @Override
    public void initView() {
        // ScreenUtils must be initialised before HtmlSpanner, because the spanner is built with
        // ScreenUtils.getScreenW().
        ScreenUtils.initScreen(this);
        htmlSpanner = new HtmlSpanner(getContext(), ScreenUtils.getScreenW(), handler);
        userModel = LoginInformation.getInstance().getUser();
        setToolbarTitle(getResources().getString(R.string.umeeting_info));

        initPinlunListView();//初始化评论列表
        mUserlist = new ArrayList<>();
        mAdapter = new MemberGridAdapter(mUserlist, this);
        memberGridView.setAdapter(mAdapter);
        // Opens the tapped member's profile. UserInfoActivity receives the member's userName under
        // the key "id".
        memberGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(MeetingDetailedActivity.this, UserInfoActivity.class);
                intent.putExtra("id", mUserlist.get(position).getUserName());
                startActivity(intent);
            }
        });
        // Menu clicks go to onMenuItemClick. The menu items themselves are inflated later, in
        // setDatas, once ownership is known.
        getToolbar().setOnMenuItemClickListener(this);
        // an edit of the meeting (saved from CreateScheduleMeetingActivity) is shown on return
        registerReceiver("com.umeetingfragment.createU");
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // Reloads the detail on the meeting broadcast. deleteMeeting finishes this screen before
        // it sends the same broadcast, so the check stops a reload on a closing screen.
        if (!isFinishing()) {
            getDatas();
        }
    }

    /**
     * 初始化评论列表
     */
    private void initPinlunListView() {
        // The empty view appears whenever the adapter holds no comments, including before the
        // first page arrives.
        pinglunListView.setEmptyView(emptyTv);
        mPinlunlist = new ArrayList<>();
        pinglunAdapter = new PinglunAdapter(mPinlunlist, this);
        pinglunListView.setAdapter(pinglunAdapter);
        pinglunAdapter.setCheckLikeInterface(new PinglunAdapter.CheckLikeInterface() {
            @Override
            public void like(String id) {
                // Likes one comment by its id. On success the list is reset to page 1 and
                // reloaded, so the new count shows but any extra pages loaded earlier are dropped.
                OkGo.<LzyResponse>post(MyURL.kBaseURL + "uinMeetings/updateFavourCount.do")//
                        .params("id", id)
                        .execute(new DialogCallback<LzyResponse>(MeetingDetailedActivity.this) {
                            @Override
                            public void onSuccess(Response<LzyResponse> response) {
                                MyUtil.showToast("点赞成功");
                                currentpage = 1;
                                loadPinlunListWithPage();
                            }
                        });
            }
        });
    }

    @Override
    public void initPresenter() {
        // A deep link carries the meeting id as the first path segment. An empty path throws,
        // which shows a toast and finishes. When the user is not logged in, the login screen opens
        // and meetid stays unset.
        if (getIntent().getData() != null) {
            try {
                if (DemoHelper.getInstance().isLoggedIn()) {
                    meetid = getIntent().getData().getPathSegments().get(0);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
            } catch (Exception e) {
                MyUtil.showToast("会议查询失败，缺少会议id");
                finish();
            }
        } else {
            meetid = getIntent().getStringExtra("meetid");
            orderNo = getIntent().getStringExtra("orderNo");
        }

        // The detail is requested only when the network is up. Without a network the screen closes
        // right away.
        if (MyUtil.isNetworkAvailable()) {
            getDatas();
        } else {
            MyUtil.showToast("当前网络不可用");
            finish();
        }
    }

    /**
     * Fetches the meeting detail with FIRST_CACHE_THEN_REQUEST. OkGo first hands any stored copy
     * to onCacheSuccess, then the network reply to onSuccess. The cache key joins the path, meetid
     * and user name, so each user keeps a separate cached copy of each meeting.
     */
    private void getDatas() {
        OkGo.<LzyResponse<UinMeetingsEntity>>post(MyURL.kBaseURL + "uinMeetings/searchMeetingInfo.shtml")
                .params("meetingId", meetid)
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .cacheKey("uinMeetings/searchMeetingInfo.shtml" + meetid + LoginInformation.getInstance().getUser().getUserName())
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new JsonCallback<LzyResponse<UinMeetingsEntity>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinMeetingsEntity>> response) {
                        entity = response.body().uinMeeting;
                        companyName = response.body().companyName;
                        companyLogo = response.body().companyLogo;
                        nickName = response.body().nickName;
                        userid = response.body().userId;
                        userName = response.body().userName;
                        companyId = response.body().companyId;
                        isWatch = response.body().isWatch;
                        setDatas();
                        // Comments and members load only for the network reply. That way a cached
                        // render does not fire them twice. entity has just been set here, which
                        // loadPinlunListWithPage needs for the meeting id. loadingTv stays visible
                        // until the comment page arrives.
                        if (!response.isFromCache()) {
                            loadingTv.setVisibility(View.VISIBLE);
                            loadPinlunListWithPage();//重新加载评论列表
                            loadMeetingMember();//加载与会者
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<UinMeetingsEntity>> response) {
                        super.onCacheSuccess(response);
                        // The cached copy is rendered at most once. When this cache callback
                        // arrives after the child-meeting cache callback has already set the
                        // shared flag, the stored detail is skipped and only the network reply
                        // renders it.
                        if (!isInitCache) {
                            onSuccess(response);
                            isInitCache = true;
                        }
                    }
                });
    }

    /**
     * 加载参会成员
     */
    private void loadMeetingMember() {
        // Always asks for page 1 of the members. If the list is null the grid keeps what it had.
        // Otherwise only the first three are shown; for example, 8 members become entries 0–2.
        OkGo.<LzyResponse<SysUserModel>>post(MyURL.kBaseURL + "uinMeetings/searchMeetingJoinUsersInfo.shtml")//
                .params("page", "1")//
                .params("id", meetid)
                .execute(new JsonCallback<LzyResponse<SysUserModel>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<SysUserModel>> response) {
                        mUserlist = response.body().userList;
                        if (mUserlist != null) {
                            lefttitle.setText("成员");
                            if (mUserlist.size() > 3) {
                                mUserlist = mUserlist.subList(0, 3);
                            }
                            mAdapter.refresh(mUserlist);
                        }
                    }
                });
    }

    /**
     * 加载评论列表
     */
    private void loadPinlunListWithPage() {
        // Needs entity to be loaded, because it sends entity.getId(). The current value of
        // currentpage selects the page, and the response decides between replacing the list and
        // appending to it.
        OkGo.<LzyResponse<UinMeetingsComment>>post(MyURL.kBaseURL + "uinMeetings/commentMeetingList.do")
                .params("meetId", entity.getId())
                .params("page", currentpage)
                .execute(new JsonCallback<LzyResponse<UinMeetingsComment>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinMeetingsComment>> response) {
                        loadingTv.setVisibility(View.GONE);
                        if (currentpage == 1) {
                            mPinlunlist.clear();
                        }
                        // Appending without dedup relies on currentpage never being requested
                        // twice. Otherwise a repeated page would show its comments twice.
                        mPinlunlist.addAll(response.body().list);
                        total = response.body().total;
                        pinglunTitle.setText("———  评论(" + total + ")  ———");
                        // The page counter is left as is; the load-more click advances it before
                        // fetching the next page. The button shows while fewer than total
                        // comments are held and hides once the list reaches total.
                        if (showListFirst) {
                            // First-view mode updates the list only when something was returned.
                            // For example, 10 comments held against a total of 23 shows the
                            // load-more button. An empty first page leaves the adapter untouched
                            // and the empty view visible.
                            if (mPinlunlist.size() > 0) {
                                pinglunAdapter.refresh(mPinlunlist);
                                MyUtil.reSetListViewHeight(pinglunListView);
                                if (mPinlunlist.size() < total) {
                                    loadMoreTv.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            // After the first load-more tap, the button hides once everything is
                            // held. For example, after page 3 brings the count to 23 of 23, the
                            // button hides and the list height is recomputed for the new rows.
                            if (mPinlunlist.size() < total) {
                                showListFirst = false;
                                loadMoreTv.setVisibility(View.VISIBLE);
                            } else {
                                loadMoreTv.setVisibility(View.GONE);
                            }
                            pinglunAdapter.refresh(mPinlunlist);
                            MyUtil.reSetListViewHeight(pinglunListView);
                        }
                    }
                });
    }

    /**
     * 设置数据
     */
    private void setDatas() {
        // An entity without an id counts as an outdated meeting. The screen closes and nothing
        // else is rendered.
        if (entity == null || Sys.isNull(entity.getId())) {
            MyUtil.showToast("会议已过时");
            finish();
            return;
        }
        if (entity.getIsJoin() != 1) {//未参加时隐藏参会凭证
            meetingPingzheng.setVisibility(View.GONE);
        } else {
            meetingPingzheng.setVisibility(View.VISIBLE);
        }
        // A parentId of "0" or null hides the child-meeting entry. The child-meeting request at
        // the end of this method may show it again if children exist.
        if ("0".equals(entity.getParentId()) || entity.getParentId() == null) {
            umeetingChildListTv.setVisibility(View.GONE);
        }
        // Loads the organiser logo when a URL is present. Otherwise the avatar draws a shortened
        // form of companyName instead of an image.
        if (Sys.isNotNull(companyLogo)) {
            MyUtil.loadImageDymic(companyLogo, zhubanfangIcon, 2);
        } else {
            zhubanfangIcon.setTextAndColor2(MyUtil.subStringName(companyName), 2);
        }
        meetingName.setText(entity.getMeetingName());
        fanweiTv.setText(entity.getPublicString());
        companyNameTv.setText(companyName);
        nickNameTv.setText(nickName);
        StringBuilder timeBuffer = new StringBuilder();
        // Builds the time line from the formatted time and the routine value. For example, "周例行"
        // appends " 每周 <weekday> 例行" taken from the start time, and "月例行" appends the day of the
        // month. "不例行" adds nothing, and any unknown routine text is appended as is.
        timeBuffer.append(MyUtil.ToDBC(Sys.isCheckNull(entity.getMeetingFormatTime())));
        String routine = Sys.isCheckNull(entity.getRoutine());//例行数据字典
        if ("单例行".equals(routine)) {
            timeBuffer.append("  每日例行");
        } else if ("周例行".equals(routine) || "双周例行".equals(routine)) {
            timeBuffer.append(" 每周 " + Sys.getWeekOfDay(entity.getMeetingStarttime()) + " 例行");
        } else if ("月例行".equals(routine)) {
            timeBuffer.append(" 每月 " + Sys.getDay(entity.getMeetingStarttime()) + "日 例行");
        } else if ("不例行".equals(routine)) {
            timeBuffer.append("");
        } else {
            timeBuffer.append(routine);
        }
        meetingTimeTv.setText(timeBuffer.toString());
        if (Sys.isNotNull(entity.getMeetingType())) {
            meetingTypeTv.setText(entity.getMeetingType());
        }
        meetingliulannum.setText((entity.getBrowseCount() + "") + "人浏览");
        if (Sys.isNull(entity.getMeetingJoinPeople())) {
            jiabingLayout.setVisibility(View.GONE);
        } else {
            umeetingJiabingTv.setText(Sys.isCheckNull(entity.getMeetingJoinPeople()));
        }
        meetingLabel.setText(Sys.isCheckNull(entity.getMeetingLabel()));
        meetingSecondtype.setText(Sys.isCheckNull(entity.getMeetingSecondType()));


        // A charge that is empty or exactly "0" shows as free, in green. Any other value is shown
        // with a yuan sign in red, so "50" becomes "¥50".
        if (Sys.isCheckNull(entity.getMeetingCharge()).equals("0") || Sys.isNull(entity.getMeetingCharge())) {
            costTv.setText("免费");
            costTv.setTextColor(getResources().getColor(R.color.green));
        } else {
            costTv.setText("¥" + entity.getMeetingCharge());
            costTv.setTextColor(getResources().getColor(R.color.red));
        }
        meetingMember.setText(entity.getJoinCount() + "人");
        if (Sys.isNotNull(entity.getMeetingDescribe())) {
            // HTML parsing runs on a worker thread. The result is applied through runOnUiThread,
            // because views may only be touched on the main thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final Spannable spanned = htmlSpanner.fromHtml(entity.getMeetingDescribe());
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            meetingSign.setText(spanned);
                            // The custom movement method receives handler and ImageSpan.class, so
                            // taps on links and inline images in the description reach handler as
                            // well as the link targets.
                            meetingSign.setMovementMethod(LinkMovementMethodExt.getInstance(handler, ImageSpan.class));
                        }
                    });

                }
            }).start();
        } else {
            meetingSign.setVisibility(View.GONE);
        }
        meetingZanTv.setText("赞(" + entity.getZanNum() + ")");
        meetingNum.setText("已报名" + entity.getJoinCount() + "人");
        meetingAddressTv.setText("" + entity.getMeetingOfflineSite());
        // setDatas runs again on every reload, so old attachment rows are removed first to avoid
        // duplicates.
        umeetingResLayout.removeAllViews();
        if (Sys.isNotNull(entity.getAttachfile())) {
            // attachfile is a comma-separated list of URLs, and each one becomes a tappable
            // underlined row. An exception while building one row skips only that row.
            String[] attachFiles = entity.getAttachfile().split(",");
            if (attachFiles.length > 0) {
                for (int i = 0; i < attachFiles.length; i++) {
                    try {
                        View view = LayoutInflater.from(this).inflate(R.layout.adapter_landmark_listitem, null);
                        TextView titleTv = (TextView) view.findViewById(R.id.titleTv);
                        titleTv.setText("附件:" + Sys.isCheckNull(MediaFile.getFileName(attachFiles[i])));
                        titleTv.setTextColor(ContextCompat.getColor(this, R.color.holo_blue_light));
                        titleTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                        String url = attachFiles[i];
                        view.setOnClickListener(v -> {
                            String name = MediaFile.getFileName(url);
                            // A file already saved in the public Downloads folder under the URL's
                            // file name is opened directly. Otherwise it is downloaded and then
                            // opened.
                            File file = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + name);
                            if (file.exists()) {
                                FileUtil.openFile(file, MeetingDetailedActivity.this);
                            } else {
                                MyUtil.downloadFileAndOpen(url, MeetingDetailedActivity.this);
                            }
                        });
                        umeetingResLayout.addView(view);
                    } catch (Exception e) {
                    }
                }
            }
        } else {
            resLayout.setVisibility(View.GONE);
        }
        // The live entry appears only when a push URL exists. The meeting's userId is compared
        // with the viewer's userName to decide whether the viewer is the owner, which changes the
        // label between start and enter.
        if (!TextUtils.isEmpty(entity.getLivePushUrl())) {
            if (entity.getUserId().equals(LoginInformation.getInstance().getUser().getUserName())) {
                meetingLiveAddressTv.setText("开始直播");
            } else {
                meetingLiveAddressTv.setText("进入直播");
            }
            meetingLiveAddressTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            meetingLiveAddressTv.getPaint().setAntiAlias(true);//去掉锯齿
            meetingLiveAddressTv.setVisibility(View.VISIBLE);
        }
        // Any isOnline value other than "0" shows the online address. The owner sees both the host
        // and meeting passwords, and the host password is shown even when no meeting password
        // exists. A joined guest sees the site plus the password only when one exists; without
        // one, the view keeps its previous text. Users who have not joined see a prompt instead.
        if (!"0".equals(entity.getIsOnline())) {
            meetingOnlineAddressTv.setVisibility(View.VISIBLE);
            meetingOnlineAddressTv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            meetingOnlineAddressTv.getPaint().setAntiAlias(true);//去掉锯齿
            if (entity.getIsJoin() == 1) {//如果参加了会议，显示密码，否则提示参加会议
                if (entity.getUserId().equals(LoginInformation.getInstance().getUser().getUserName())) {
                    if (Sys.isNotNull(entity.getMeetpwd())) {
                        meetingOnlineAddressTv.setText(Sys.isCheckNull(entity.getMeetingOnlineSite()) + "\n(主持人密码：" + Sys.isCheckNull(entity.getHostpwd()) + ")\n(密码：" + Sys.isCheckNull(entity.getMeetpwd()) + ")");
                    } else {
                        meetingOnlineAddressTv.setText(Sys.isCheckNull(entity.getMeetingOnlineSite()) + "\n(主持人密码：" + Sys.isCheckNull(entity.getHostpwd()) + ")");
                    }
                } else {
                    if (Sys.isNotNull(entity.getMeetpwd())) {
                        meetingOnlineAddressTv.setText(Sys.isCheckNull(entity.getMeetingOnlineSite()) + "\n(密码：" + Sys.isCheckNull(entity.getMeetpwd()) + ")");
                    }
                }
            } else {
                meetingOnlineAddressTv.setText("请参加会议查看链接");
            }
        }
        // The owner always gets the cancel-meeting label, which onBtnClick sends to deleteMeeting.
        // Other users get a cancel or a join label, chosen by isJoin, with offline and online
        // wording chosen by isOnline.
        if (entity.getUserId().equals(LoginInformation.getInstance().getUser().getUserName())) {
            enroll.setText("取消会议");
        } else {
            if (entity.getIsJoin() == 1) {
                if ("0".equals(entity.getIsOnline())) {
                    enroll.setText(getResources().getString(R.string.umeeting_cancelenroll));
                } else {
                    enroll.setText(getResources().getString(R.string.umeeting_cancelejoin));
                }
            } else {
                if ("0".equals(entity.getIsOnline())) {
                    enroll.setText(getResources().getString(R.string.umeeting_enroll));
                } else {
                    enroll.setText(getResources().getString(R.string.umeeting_join));
                }
            }
        }

        if (isWatch == 1) {
            guanzhuBtn.setText("已关注");
            guanzhuBtn.setEnabled(false);
            guanzhuBtn.setActivated(false);
        } else {
            guanzhuBtn.setEnabled(true);
            guanzhuBtn.setText("关注");
            guanzhuBtn.setClickable(true);
            guanzhuBtn.setActivated(true);
        }

        getToolbar().getMenu().clear(); // a reload (after joining, after an edit) builds it anew
        getMenuInflater().inflate(R.menu.meeting_menu, getToolbar().getMenu());
        // Menu items at index 1 and 2 are switched by position, so this depends on the item order
        // in meeting_menu. The owner and users listed in adminUserName see them. Everyone else
        // loses them, and also loses the add-member button.
        if (LoginInformation.getInstance().getUser().getUserName().equals(entity.getUserId())) {
            guanzhuBtn.setVisibility(View.GONE);
            getToolbar().getMenu().getItem(1).setVisible(true);
            getToolbar().getMenu().getItem(2).setVisible(true);
        } else {
            if (MyURL.adminUserName.contains(LoginInformation.getInstance().getUser().getUserName())) {
                getToolbar().getMenu().getItem(1).setVisible(true);
                getToolbar().getMenu().getItem(2).setVisible(true);
            } else {
                addMemberBtn.setVisibility(View.GONE);
                getToolbar().getMenu().getItem(1).setVisible(false);
                getToolbar().getMenu().getItem(2).setVisible(false);
            }
        }
        //如果不想显示，隐藏
        if ("无".equals(meetingOnlineAddressTv.getText().toString())) {
            meetingOnlineAddressTv.setVisibility(View.GONE);
        }
        // These checks read back the texts set earlier in this method, so they must stay after
        // those assignments. The server's "无" placeholder hides the whole row.
        if ("无".equals(meetingAddressTv.getText().toString())) {
            meetingAddressTv.setVisibility(View.GONE);
        }
        if (Sys.isNull(entity.getMeetingJoinPeople())) {
            umeetingJiabingTv.setVisibility(View.GONE);
        }

        if (Sys.isNull(entity.getMeetingJoinPeople())) {
            umeetingJiabingTv.setVisibility(View.GONE);
        }
        // Any isPublic value other than "0" hides comments, sponsor, price, banner, like and
        // voucher. Only a public meeting builds the image pager.
        if (!"0".equals(entity.getIsPublic())) {
            pinglunLayout.setVisibility(View.GONE);
            sponsorLayout.setVisibility(View.GONE);
            costTv.setVisibility(View.GONE);
            viewpagerLayout.setVisibility(View.GONE);
            pinglunTv.setVisibility(View.INVISIBLE);
            meetingZanTv.setVisibility(View.INVISIBLE);
            meetingPingzheng.setVisibility(View.INVISIBLE);
        } else {
            initPager();
        }
        //加载子会议
        OkGo.<LzyResponse<UinMeetingsEntity>>post(MyURL.kBaseURL + MyURL.getMeetingListByParentId)
                .params("page", "1")
                .params("meetId", meetid + "")
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .cacheKey(MyURL.getMeetingListByParentId + meetid + LoginInformation.getInstance().getUser().getUserName())
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new JsonCallback<LzyResponse<UinMeetingsEntity>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinMeetingsEntity>> response) {
                        // The entry is shown with the number of children returned on page 1, so
                        // the count shown is the size of that first page only.
                        if (response.body().list != null && response.body().list.size() > 0) {
                            umeetingChildListTv.setVisibility(View.VISIBLE);
                            umeetingChildNumTv.setText(response.body().list.size() + "");
                        } else {
                            umeetingChildListTv.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<UinMeetingsEntity>> response) {
                        super.onCacheSuccess(response);
                        // Shares isInitCache with getDatas. The first cached response of either
                        // request sets the flag, and after that neither callback applies a cached
                        // response again.
                        if (!isInitCache) {
                            isInitCache = true;
                            onSuccess(response);
                        }
                    }
                });
    }

    /**
     * 初始化banner
     */
    private void initPager() {
        LayoutInflater inflater = LayoutInflater.from(this);
        // meetingColorPhoto is a comma-separated list of image URLs. When it is empty, the whole
        // banner area is hidden.
        String imageStr = Sys.isCheckNull(entity.getMeetingColorPhoto());
        if (Sys.isNotNull(imageStr)) {
            views = new ArrayList<>();
            ArrayList<String> urlList = new ArrayList<>();
            String[] imageUrls = imageStr.split(",");
            if (imageUrls != null && imageUrls.length > 0) {
                for (int i = 0; i < imageUrls.length; i++) {
                    String url = imageUrls[i];
                    View itemView = inflater.inflate(R.layout.umo_guideitem_layout, null);
                    ImageView guideItem = (ImageView) itemView.findViewById(R.id.guide_item);
                    MyUtil.loadImageDymic(url, guideItem, 1);
                    // The copied index lets each page open the preview at its own image. urlList
                    // is filled as the loop runs, so by the time of any tap it holds every URL in
                    // order.
                    int finalI = i;
                    guideItem.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            MyPickUtils.photoPreviewWrapper(getContext(), urlList, finalI);
                        }
                    });
                    views.add(itemView);
                    urlList.add(url);
                }
            }
            // A new adapter and set of page views are built on every render, so a reload replaces
            // any pages shown before.
            vpAdapter = new ViewPagerAdapter(views);
            guideViewpager.setAdapter(vpAdapter);
            guideViewpager.setOnPageChangeListener(this);
            pageControlView = (PageControlView) findViewById(R.id.guide_control);
            pageControlView.setCount(views.size());
            pageControlView.generatePageControl(0, 1);
        } else {
            viewpagerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 成员相关
     *
     * @param view
     */
    @OnClick({R.id.addMemberBtn, R.id.meeting_member})
    public void onViewClicked(View view) {
        // Opens the member screen with both the meeting id and the whole entity. Taps do nothing
        // before the detail has loaded.
        if (entity != null) {
            Intent intent = new Intent(this, MeetingMemberAcitivty.class);
            intent.putExtra("id", entity.getId());
            intent.putExtra("entity", entity);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding happens after super.onCreate. From here on, the @BindView fields and @OnClick
        // methods refer to the views of the inflated layout.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.companyNameTv, R.id.enroll, R.id.meetingOnlineAddressTv,
            R.id.meetingAddressTv, R.id.meetingLiveAddressTv, R.id.meeting_zanTv, R.id.nickNameTv,
            R.id.pinglunTv, R.id.loadMoreTv, R.id.umeeting_childListTv, R.id.zhubanfangIcon, R.id.umeeting_details,
            R.id.meeting_pingzheng, R.id.umeeting_jianxunTv, R.id.guanzhuBtn})
    public void onBtnClick(View view) {
        // Every listed view first requires a login and a loaded entity. Without a login, the login
        // screen opens instead.
        if (!DemoHelper.getInstance().isLoggedIn()) {
            startActivity(new Intent(this, LoginActivity.class));
            return;
        }
        if (entity == null) {
            MyUtil.showToast("数据未加载完毕");
            return;
        }
        switch (view.getId()) {
            case R.id.companyNameTv://点击名字去详情
            case R.id.zhubanfangIcon://点击头像去详情
                // meetingBelong "1" opens the company page with companyId, and "0" opens the
                // personal profile with userName. Any other value does nothing.
                if ("1".equals(entity.getMeetingBelong())) {
                    Intent intent = new Intent(this, CompanyDetailActivity.class);
                    intent.putExtra("username", companyId);
                    startActivityForResult(intent, 1001);
                } else if ("0".equals(entity.getMeetingBelong())) {
                    Intent intent = new Intent(this, UserInfoActivity.class);
                    intent.putExtra("id", userName);
                    startActivityForResult(intent, 1001);
                }
                break;
            case R.id.enroll:
                // An order passed in through the intent takes priority: the tap pays for it.
                // Otherwise the current label selects cancel-enrolment, cancel-join, delete, or
                // enrolment through joinMeeting.
                if (!TextUtils.isEmpty(orderNo)) {
                    payOrder();
                } else {
                    if (enroll.getText().equals(getResources().getString(R.string.umeeting_cancelenroll))) {
                        cancelMeeting("是否要取消报名【" + entity.getMeetingName() + "】");//取消报名
                    } else if (enroll.getText().equals(getResources().getString(R.string.umeeting_cancelejoin))) {
                        cancelMeeting("是否要取消参加【" + entity.getMeetingName() + "】");//取消参加
                    } else if (enroll.getText().equals(getResources()
                            .getString(R.string.umeeting_delete)) || enroll.getText().equals("取消会议")) {
                        deleteMeeting("是否要删除【" + entity.getMeetingName() + "】");
                    } else {
                        joinMeeting();//报名
                    }
                }

                break;
            case R.id.pinglunTv://评论
                // Only members who have joined may comment. A second tap while the sheet is
                // showing closes it.
                if (entity != null && entity.getIsJoin() != 1) {
                    MyUtil.showToast("报名会后，才能评论！");
                    return;
                }
                if (popupWindow == null || !popupWindow.isShowing()) {
                    initPopupMenu();
                } else {
                    popupWindow.dismiss();
                }
                break;
            case R.id.loadMoreTv://加载更多
                // The first tap ends first-view mode; each tap advances the counter and fetches
                // that page while more comments remain.
                if (showListFirst) {
                    pinglunAdapter.refresh(mPinlunlist);
                    MyUtil.reSetListViewHeight(pinglunListView);
                    showListFirst = false;
                    if (mPinlunlist.size() < total) {
                        currentpage++;
                        showListFirst = false;
                        loadMoreTv.setVisibility(View.VISIBLE);
                        loadPinlunListWithPage();
                    } else {
                        loadMoreTv.setVisibility(View.GONE);
                    }
                } else {
                    currentpage++;
                    loadPinlunListWithPage();
                }
                break;
            case R.id.meetingAddressTv://线下地址
                MyUtil.goOverlayMapActivity(entity.getMapLocationModel(), this);
                break;
            case R.id.meetingOnlineAddressTv://线上地址
                // The join label means the user has not joined yet, so entry is refused. The owner
                // enters with the host URL and host password and passes "1"; anyone else uses the
                // public site and meeting password and passes "4".
                if (enroll.getText().equals(getResources().getString(R.string.umeeting_join))) {
                    MyUtil.showToast("请先参加会议 ，才能进入会议室");
                } else {
                    String userName = LoginInformation.getInstance().getUser().getNickName();
                    //如果是创建人，使用主持密码和会议id跳转
                    if (entity.getUserId().equals(LoginInformation.getInstance().getUser().getUserName())) {
                        MyUtil.goCloodRoomApk(entity.getHosturl(), entity.getHostpwd(), userName, entity.getYunwuMeetId(), "1", this);
                    } else {
                        MyUtil.goCloodRoomApk(entity.getMeetingOnlineSite(), entity.getMeetpwd(), userName, entity.getYunwuMeetId(), "4", this);
                    }
                }
                break;
            case R.id.meetingLiveAddressTv:
                // The owner opens LiveActivity with the push URL and viewers with the play URL.
                // Both also receive the chat group id.
                if (entity.getUserId().equals(LoginInformation.getInstance().getUser().getUserName())) {
                    Intent intent = new Intent(this, LiveActivity.class);
                    intent.putExtra("rtmpUrl", entity.getLivePushUrl());
                    intent.putExtra("mGroupId", entity.getTximGroupId());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(this, LiveActivity.class);
                    intent.putExtra("rtmpUrl", entity.getLivePlayUrl());
                    intent.putExtra("mGroupId", entity.getTximGroupId());
                    startActivity(intent);
                }
                break;
            case R.id.nickNameTv://创建人
                // An empty userid blocks the profile tap, even though the profile is then opened
                // with userName.
                if (Sys.isNull(userid)) {
                    MyUtil.showToast("无法获取联系人信息");
                    return;
                }
                Intent intent = new Intent(this, UserInfoActivity.class);
                intent.putExtra("id", userName);
                startActivity(intent);
                break;
            case R.id.meeting_zanTv:
                zanMeeting();
                break;
            case R.id.guanzhuBtn:
                guanzhuMeeting();
                break;
            case R.id.umeeting_childListTv://子会议列表
                Intent childIntent = new Intent(this, MeetingChildListActivity.class);
                childIntent.putExtra("parentId", entity.getId());
                startActivity(childIntent);
                break;
            case R.id.umeeting_details://参会详情
                Intent joinIntent = new Intent(this, MeetingJoinDetailsActivity.class);
                joinIntent.putExtra("meetingId", entity.getId());
                startActivity(joinIntent);
                break;
            case R.id.meeting_pingzheng://显示参加凭证
                View codeView = View.inflate(getContext(), R.layout.user_code, null);
                ((TextView) codeView.findViewById(R.id.showText)).setText("依次出示二维码，管理员扫码入场");
                ImageView imageView = (ImageView) codeView.findViewById(R.id.ubarcode);
                // Encodes a validation URL containing the meeting id and the viewer's user id as a
                // black-on-white QR bitmap. This is the voucher that organisers scan at entry.
                Bitmap bmp = QRCodeUtil.createQRCodeBitmap(MyURL.kBaseURL + "schedule/validateCode.do?meetingId=" + entity.getId() + "&userId=" + LoginInformation.getInstance().getUser().getId(), 700, "UTF-8", null, null, ContextCompat.getColor(this, R.color.black), ContextCompat.getColor(this, R.color.white), null, null, 0.1f);
                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                // The bitmap is turned into PNG bytes and handed to Glide, which loads it into the
                // dialog's image view.
                bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
                byte[] purchaseByte = baos.toByteArray();
                Glide.with(this).load(purchaseByte).into(imageView);
                ConfigBean cb = StyledDialog.buildCustom(codeView, Gravity.CENTER);
                cb.setBackground(R.color.white);
                cb.setCancelable(false, true);
                cb.show();
                break;
            case R.id.umeeting_jianxunTv://简讯
                Intent intent3 = new Intent(getContext(), GoalSummedUpListActivity.class);
                intent3.putExtra("id", entity.getId());
                intent3.putExtra("type", "U会简讯");
                intent3.putExtra("meetingName", entity.getMeetingName());
                // Uses request code 1003, the same code as the business-card picker.
                // onActivityResult acts on 1003 only when the result code is also 1003.
                startActivityForResult(intent3, 1003);
                break;
        }
    }

    /**
     * Submits the enrolment check. cardId falls back to 0 when it is unset, as it is for types 0
     * and 1. On success a paid meeting goes to the purchase screen. A free one is joined at once,
     * after which the detail reloads and listeners are told to refresh.
     */
    private void meetingsAuth(UinMeetingAuth model) {
        OkGo.<LzyResponse<UinMeetingAuth>>post(MyURL.kBaseURL + "uinMeetings/meetingsAuth.do")//
                .params("userId", LoginInformation.getInstance().getUser().getId())//
                .params("meetingId", model.getMeetingId())//
                .params("type", model.getType())//
                .params("cardId", model.getCardId() == null ? 0 : model.getCardId())//
                .execute(new DialogCallback<LzyResponse<UinMeetingAuth>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinMeetingAuth>> response) {
                        MyUtil.showToast(response.body().resultInfo);
                        // StrToInt turns the charge text into a number, so "0" joins directly and
                        // "30" opens BuyMeetingActivity with the entity.
                        if (Sys.StrToInt(entity.getMeetingCharge()) > 0) {//如果收费，跳转支付会议页面，否则直接加入会议
                            Intent intent = new Intent(MeetingDetailedActivity.this, BuyMeetingActivity.class);
                            intent.putExtra("entity", entity);
                            startActivity(intent);
                        } else {
                            //加入会议室
                            OkGo.<LzyResponse<UinMeetingsEntity>>post(MyURL.kBaseURL + "schedule/joinMeeting.shtml")//
                                    .params("userId", LoginInformation.getInstance().getUser().getUserName())//参会人员ID
                                    .params("meetingId", entity.getId())//会议ID
                                    .execute(new DialogCallback<LzyResponse<UinMeetingsEntity>>(MeetingDetailedActivity.this) {

                                        @Override
                                        public void onSuccess(Response<LzyResponse<UinMeetingsEntity>> response) {
                                            getDatas();
                                            EventBus.getDefault().post(new EventCenter<>(EventCenter.FIRST_UMEETING_REFRESH));
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * Pays for the order whose id came in the "orderId" extra. A paid meeting opens the purchase
     * screen with that order id. A free one is settled directly, and then the detail reloads and
     * the refresh event is posted.
     */
    private void payOrder() {
        String orderId = getIntent().getStringExtra("orderId");
        if (Sys.StrToInt(entity.getMeetingCharge()) > 0) {//跳转支付会议页面
            Intent intent = new Intent(MeetingDetailedActivity.this, BuyMeetingActivity.class);
            intent.putExtra("entity", entity);
            intent.putExtra("orderId", orderId);
            startActivity(intent);
        } else {
            OkGo.<LzyResponse<UinMeetingsEntity>>post(MyURL.kBaseURL + "order/payMyOrder.shtml")//
                    .params("userId", LoginInformation.getInstance().getUser().getId())//
                    .params("id", orderId)//
                    .params("objectId", entity.getId())
                    .execute(new DialogCallback<LzyResponse<UinMeetingsEntity>>(this) {
                        @Override
                        public void onSuccess(Response<LzyResponse<UinMeetingsEntity>> response) {
                            getDatas();
                            EventBus.getDefault().post(new EventCenter<>(EventCenter.FIRST_UMEETING_REFRESH));
                        }
                    });
        }
    }

    /**
     * 报名
     */
    private void joinMeeting() {
        // Refuses a second enrolment. The switch then picks the verification the meeting requires.
        // A meetingModel outside "0"–"3" does nothing.
        if (entity.getIsJoin() == 1) {
            MyUtil.showToast("已经报过名啦");
            return;
        }
        //0不需要审核，1实名制，2电子名片，3附带简历
        switch (entity.getMeetingModel()) {
            case "0"://不需要审核
                UinMeetingAuth model = new UinMeetingAuth();
                // The meeting id and user id are parsed as integers, so a non-numeric id throws
                // NumberFormatException here.
                model.setMeetingId(Integer.parseInt(entity.getId()));
                model.setType(0);
                model.setUserId(Integer.parseInt(LoginInformation.getInstance().getUser().getId()));
                meetingsAuth(model);
                break;
            case "1"://实名制
                OkGo.<LzyResponse<UinReal>>post(MyURL.kBaseURL + "user/realNameByName.do")
                        .params("userName", LoginInformation.getInstance().getUser().getUserName())
                        .execute(new DialogCallback<LzyResponse<UinReal>>(this) {
                            @Override
                            public void onSuccess(Response<LzyResponse<UinReal>> response) {
                                UinReal model = response.body().model;
                                if (model != null) {
                                    // A status of "0" sends the user to identity verification, and
                                    // enrolment stops there. Any other status submits a type-1
                                    // auth. A null model does nothing.
                                    if ("0".equals(model.getStatus())) {//未实名认证
                                        Intent intent = new Intent(MeetingDetailedActivity.this, IDAuthActivity.class);
                                        startActivity(intent);
                                    } else {//已实名认证
                                        UinMeetingAuth model2 = new UinMeetingAuth();
                                        model2.setMeetingId(Integer.parseInt(entity.getId()));
                                        model2.setType(1);
                                        model2.setUserId(Integer.parseInt(LoginInformation.getInstance().getUser().getId()));
                                        meetingsAuth(model2);
                                    }
                                }
                            }
                        });
                break;
            case "2"://电子名片
                Intent intent2 = new Intent(this, NameCardListActivity.class);
                intent2.putExtra("isSelect", true);//是否是选择我的名片
                intent2.putExtra("isMine", true);
                // The chosen card comes back in onActivityResult under request and result code
                // 1003, where the type-2 auth is sent.
                startActivityForResult(intent2, 1003);
                break;
            case "3"://附带简历
                Intent intent3 = new Intent(this, MyResumeListActivity.class);
                intent3.putExtra("isCenter", false);
                // The chosen resume comes back under code 2000, and its id is sent as cardId in a
                // type-3 auth.
                startActivityForResult(intent3, 2000);
                break;
        }
    }

    /**
     * 是否删除会议
     */
    private void deleteMeeting(String messgae) {
        // Asks for confirmation before deleting. Both the owner's cancel-meeting label and the
        // delete menu item lead here.
        AlertDialog.Builder builder = new AlertDialog.Builder(MeetingDetailedActivity.this);
        builder.setMessage(messgae);
        builder.setTitle("请注意");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                OkGo.<LzyResponse<UinMeetingsEntity>>post(MyURL.kBaseURL + "uinMeetings/deleteMeeting.shtml")//
                        .params("id", entity.getId())//
                        .execute(new DialogCallback<LzyResponse<UinMeetingsEntity>>(MeetingDetailedActivity.this) {

                            @Override
                            public void onSuccess(Response<LzyResponse<UinMeetingsEntity>> response) {
                                MyUtil.showToast("删除会议成功");
                                // The screen finishes before the broadcast goes out.
                                // handleReceiver sees isFinishing and does not reload a deleted
                                // meeting, while other screens that registered for the action can
                                // refresh their lists.
                                MeetingDetailedActivity.this.finish();
                                MyApplication.getInstance().sendBroadcast(new Intent("com.umeetingfragment.createU"));
                            }
                        });
            }
        });
        builder.show();
    }

    /**
     * 是否取消参加会议
     */
    private void cancelMeeting(String messgae) {
        // Asks for confirmation before withdrawing the user from the meeting.
        AlertDialog.Builder builder = new AlertDialog.Builder(MeetingDetailedActivity.this);
        builder.setMessage(messgae);
        builder.setTitle("请注意");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                OkGo.<LzyResponse<UinMeetingsEntity>>post(MyURL.kBaseURL + "schedule/cancelJoinMeeting.shtml")//
                        .params("userId", LoginInformation.getInstance().getUser().getUserName())//参会人员ID
                        .params("meetingId", entity.getId())//会议ID
                        .execute(new DialogCallback<LzyResponse<UinMeetingsEntity>>(MeetingDetailedActivity.this) {
                            @Override
                            public void onSuccess(Response<LzyResponse<UinMeetingsEntity>> response) {
                                MyUtil.showToast("取消会议成功");
                                // The UI is patched in place instead of calling getDatas. The
                                // label goes back to enroll or join depending on isOnline, isJoin
                                // is set to 0 so comment and like checks apply again, and the
                                // voucher is hidden.
                                enroll.setVisibility(View.VISIBLE);
                                if (entity.getIsOnline().equals("0")) {
                                    enroll.setText(getResources().getString(R.string.umeeting_enroll));
                                } else {
                                    enroll.setText(getResources().getString(R.string.umeeting_join));
                                }
                                entity.setIsJoin(0);
                                meetingPingzheng.setVisibility(View.GONE);
                                enroll.setEnabled(true);
                                EventBus.getDefault().post(new EventCenter<>(EventCenter.FIRST_UMEETING_REFRESH));
                            }
                        });
            }
        });
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 1001 returns from the company or profile page and needs no action.
        if (requestCode == 1001) {
            //企业风采返回

        } else if (requestCode == 1003 && resultCode == 1003) {//电子名片返回
            // The picker returns the selected card as a serialised extra under "entity". Its id is
            // parsed to an integer and sent as cardId in a type-2 auth.
            UinUserBusinessCard model = (UinUserBusinessCard) data.getSerializableExtra("entity");
            UinMeetingAuth model2 = new UinMeetingAuth();
            model2.setMeetingId(Integer.parseInt(entity.getId()));
            model2.setType(2);
            model2.setUserId(Integer.parseInt(LoginInformation.getInstance().getUser().getId()));
            model2.setCardId(Integer.parseInt(model.getId()));
            meetingsAuth(model2);
        } else if (requestCode == 2000 && resultCode == 2000) {//附带简历返回
            String resumeId = data.getStringExtra("id");
            UinMeetingAuth model2 = new UinMeetingAuth();
            model2.setMeetingId(Integer.parseInt(entity.getId()));
            model2.setType(3);
            model2.setUserId(Integer.parseInt(LoginInformation.getInstance().getUser().getId()));
            // The resume id travels in the cardId field, and type 3 tells the server to read it as
            // a resume.
            model2.setCardId(Integer.parseInt(resumeId));
            meetingsAuth(model2);
        }
    }

    /**
     * 赞红心
     */
    private void zanMeeting() {
        // Only members who have joined may like the meeting.
        if (entity != null && entity.getIsJoin() != 1) {
            MyUtil.showToast("报名会后，才能点赞！");
            return;
        }
        OkGo.<LzyResponse<UinMeetingsEntity>>post(MyURL.kBaseURL + "uinMeetings/favourMeeting.do")
                .params("userId", LoginInformation.getInstance().getUser().getUserName())
                .params("meetingId", entity.getId())
                .execute(new DialogCallback<LzyResponse<UinMeetingsEntity>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinMeetingsEntity>> response) {
                        // The count is updated locally as the loaded count plus one, so a meeting
                        // with 5 likes shows "已赞(6)". The entity itself is not changed.
                        meetingZanTv.setText("已赞(" + (entity.getZanNum() + 1) + ")");
                    }
                });
    }

    /**
     * 关注公司
     */
    private void guanzhuMeeting() {
        // Follows the organiser, sending companyId together with meetingBelong. On success the
        // button is disabled and relabelled, and the refresh event is posted. On error the
        // exception message is shown as a toast.
        OkGo.<LzyResponse<UinMeetingsEntity>>post(MyURL.kBaseURL + "user/watchCompany.shtml")
                .params("userId", LoginInformation.getInstance().getUser().getId())
                .params("companyId", companyId)
                .params("meetingBelong", entity.getMeetingBelong())
                .execute(new DialogCallback<LzyResponse<UinMeetingsEntity>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinMeetingsEntity>> response) {
                        guanzhuBtn.setEnabled(false);
                        guanzhuBtn.setActivated(false);
                        guanzhuBtn.setText("已关注");
                        EventBus.getDefault().post(new EventCenter<>(EventCenter.FIRST_UMEETING_REFRESH));
                    }

                    @Override
                    public void onError(Response<LzyResponse<UinMeetingsEntity>> response) {
                        super.onError(response);
                        MyUtil.showToast(response.getException().getMessage());
                    }
                });
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Edit opens the creation screen with the loaded entity. Its save comes back as the
        // registered broadcast, which reloads this screen.
        switch (item.getItemId()) {
            case R.id.action_edit://编辑
                Intent createIntent = new Intent(this, CreateScheduleMeetingActivity.class);
                createIntent.putExtra("meeting", entity);
                startActivity(createIntent);

                return true;
            case R.id.action_share://分享
                ShareEntity shareModel = new ShareEntity();
                shareModel.setTitle(entity.getMeetingName());
                shareModel.setIcon(entity.getIcon());
                shareModel.setId(entity.getId());
                StringBuilder sb = new StringBuilder();
                // The share text is the description with HTML removed. Text longer than 24
                // characters is cut to its first 24 plus "...", so a 30-character text keeps 24.
                // Shorter non-empty text is kept whole with a trailing CRLF.
                String htmlStr = HtmlRegexpUtil.filterHtml(entity.getMeetingDescribe());
                if (htmlStr.length() > 24) {
                    sb.append(htmlStr.substring(0, 24) + "...");
                } else if (Sys.isNotNull(htmlStr)) {
                    sb.append(htmlStr + "\r\n");
                }
                shareModel.setContent(sb.toString());
                shareModel.setType(2);
                shareModel.setBarcode(entity.getBarcode());
                // The share URL is a relative path carrying the meeting id. The type is set to 2
                // for this meeting share.
                shareModel.setUrl("share/shareView.shtml?meetId=" + entity.getId());
                shareMethod(shareModel);

                return true;
            case R.id.action_delete://删除
                deleteMeeting("删除会议");
                return true;
            default:
                return false;
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything. The toolbar menu is filled in setDatas, once
        // the viewer's ownership is known.
        return true;
    }

    // 填充ViewPager的数据适配器
    class ViewPagerAdapter extends PagerAdapter {
        /**
         * Holds the page views built in initPager. Pages are never created here; the adapter only
         * attaches and detaches those views.
         */
        private List<View> views;

        public ViewPagerAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView(views.get(position));
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public int getCount() {
            if (views != null) {
                return views.size();
            }
            return 0;
        }

        @Override
        public Object instantiateItem(View container, final int position) {
            ((ViewPager) container).addView(views.get(position), 0);
            // The view itself serves as the page key. isViewFromObject relies on this by comparing
            // by identity.
            return views.get(position);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return (view == object);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    /**
     * Receives messages from HtmlSpanner and the link movement method. what=1 carries an image URL
     * string, which is collected. what=2 carries the tapped MyImageSpan, which opens the preview
     * at that image.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    String url = (String) msg.obj;
                    imglist.add(url);
                    break;

                case 2:
                    MyImageSpan img = (MyImageSpan) msg.obj;
                    int position = 0;
                    // Finds the first collected URL equal to the tapped span's URL. If none
                    // matches, the preview opens at position 0.
                    for (int i = 0; i < imglist.size(); i++) {
                        if (img.getUrl().equals(imglist.get(i))) {
                            position = i;
                            break;
                        }
                    }
                    MyPickUtils.photoPreviewWrapper(getContext(), imglist, position);
                    break;
            }
        }
    };
    /**
     * Initialised when the activity is constructed, before any message can reach handler. Nothing
     * here clears it, so each new rendering of the description appends its URLs again, and lookups
     * take the first match.
     */
    private ArrayList<String> imglist = new ArrayList<String>();

}
