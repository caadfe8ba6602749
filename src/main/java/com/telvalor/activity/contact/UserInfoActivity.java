/*
 * Shows a user's profile screen, either another user's or the signed-in user's own, with a
 * collapsing header and a fading toolbar. The target user is read from the launch intent in
 * initPresenter, and getData then loads the profile first from the OkGo cache and then from the
 * network. For another user it chains a relationship request, which fills the shared friends and
 * shared companies, and then a request for the user's position in a company. The fields user,
 * companyList, commonUserList and publishIconList are filled by those responses and later read by
 * the click, menu, activity-result and EventBus handlers. The scroll and pull-header listeners
 * share mOffset and mScrollY so that both can move the parallax image.
 */
package com.telvalor.activity.contact;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.ButtonBarLayout;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallavex.bean.EventCenter;
import com.dallavex.bean.UserDao;
import com.dallavex.bean.UserInfo;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.SimpleMultiPurposeListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.tencent.imsdk.TIMConversationType;
import com.telvalor.activity.find.FindMyAppoinmentActivity;
import com.telvalor.activity.find.FriendListActivity;
import com.telvalor.activity.im.ui.ChatActivity;
import com.telvalor.activity.im.ui.UserImMessageActivity;
import com.telvalor.activity.login.LoginActivity;
import com.telvalor.activity.view.StretchTextView;
import com.telvalor.activity.view.popup.ListPopup;
import com.telvalor.base.BaseCoordinatorCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.ShareEntity;
import com.telvalor.bean.UinUserBusinessCard;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.presenter.impl.ContactPresenterImpl;
import com.telvalor.util.StatusBarUtil;
import com.telvalor.widget.AlertDialog;
import com.yc.everydaymeeting.DemoHelper;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.model.UinCompany;
import com.yc.everydaymeeting.mycenter.UserWorkExperienceActivity;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.PermissionsManager;
import com.yc.everydaymeeting.utils.PermissionsResultAction;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Listens for toolbar menu clicks itself; the menu is inflated into the toolbar by getData rather
 * than by onCreateOptionsMenu.
 */
public class UserInfoActivity extends BaseCoordinatorCompatActivity implements Toolbar.OnMenuItemClickListener {


    @BindView(R.id.jobTv)
    TextView jobTv;
    @BindView(R.id.relationship)
    LinearLayout relationship;
    @BindView(R.id.depTv)
    TextView depTv;
    @BindView(R.id.userNameLayout)
    RelativeLayout userNameLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapse)
    CollapsingToolbarLayout collapse;
    @BindView(R.id.panel_lyt)
    RelativeLayout panelLyt;
    @BindView(R.id.phoneTv)
    TextView phoneTv;
    /**
     * Popup of shared companies, built by initCompanyList after the relationship response; it
     * stays null until then, so the companyNumTv click checks it first.
     */
    private ListPopup mListPopup;
    /**
     * Companies shared with the viewed user, copied from the relationship response; its first
     * entry is the default when no company has been picked and saved.
     */
    private ArrayList<UinCompany> companyList;

    /**
     * Shared friends from the relationship response; it is passed to FriendListActivity, and a
     * null or empty list shows a toast instead.
     */
    private ArrayList<UserModel> commonUserList;
    @BindView(R.id.companyNumTv)
    TextView companyNumTv;
    @BindView(R.id.company_nameTv)
    TextView companyNameTv;
    @BindView(R.id.userCodeTv)
    TextView userCodeTv;
    @BindView(R.id.contentTv)
    StretchTextView contentTv;
    @BindView(R.id.emailTv)
    TextView emailTv;
    @BindView(R.id.userNameTv)
    TextView userNameTv;
    @BindView(R.id.labelLayout)
    LinearLayout labelLayout;
    @BindView(R.id.panel)
    RelativeLayout panel;
    @BindView(R.id.positionLayout)
    LinearLayout positionLayout;
    @BindView(R.id.avatar)
    AvatarImageView avatar;
    @BindView(R.id.parallax)
    ImageView parallax;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.preBtn)
    TextView preBtn;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R.id.buttonBarLayout)
    ButtonBarLayout buttonBar;
    @BindView(R.id.sendMessageBtn)
    Button sendMessageBtn;
    @BindView(R.id.addFrendBtn)
    Button addFrendBtn;
    @BindView(R.id.toolbar_avatar)
    AvatarImageView toolbarAvatar;
    @BindView(R.id.addressTv)
    TextView addressTv;
    @BindView(R.id.labelTv)
    TextView labelTv;
    @BindView(R.id.depLayout)
    LinearLayout depLayout;
    @BindView(R.id.designLayout)
    LinearLayout designLayout;
    @BindView(R.id.codeTv)
    TextView codeTv;
    @BindView(R.id.designTv)
    TextView designTv;
    @BindView(R.id.friendNumTv)
    TextView friendNumTv;
    @BindView(R.id.visitor)
    TextView visitor;
    @BindView(R.id.fansNum)
    TextView fansNum;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_History)
    TextView tvHistory;
    @BindView(R.id.iv_imageView1)
    ImageView ivImageView1;
    @BindView(R.id.iv_imageView2)
    ImageView ivImageView2;
    @BindView(R.id.iv_imageView3)
    ImageView ivImageView3;
    @BindView(R.id.y_imageView1)
    ImageView yImageView1;
    @BindView(R.id.y_imageView2)
    ImageView yImageView2;
    @BindView(R.id.y_imageView3)
    ImageView yImageView3;
    @BindView(R.id.s_imageView1)
    ImageView sImageView1;
    @BindView(R.id.s_imageView2)
    ImageView sImageView2;
    @BindView(R.id.s_imageView3)
    ImageView sImageView3;
    @BindView(R.id.layout_service)
    LinearLayout layoutService;
    @BindView(R.id.layout_yuyue)
    LinearLayout layoutYuyue;
    @BindView(R.id.layout_release)
    LinearLayout layoutRelease;
    /**
     * Icon URLs from the profile response; at most the first three are shown, one per ivImageView
     * slot.
     */
    private List<String> publishIconList;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_user_info);
    }

    /**
     * Profile returned by getData, or the entity passed back from the label screen; it is null
     * until the first response arrives, which is why onClick checks it.
     */
    private SysUserModel user;
    /**
     * User name of the profile to load, taken from the URI path or the "id" extra and sent as the
     * userName parameter; it also forms part of both cache keys.
     */
    private String id;
    /**
     * Shown as-is in emailTv; it only comes from the "email" extra, so it stays null when the
     * screen is opened through a URI.
     */
    private String email;
    /**
     * Set after the first cached response is rendered, so a later getData call (after the update
     * broadcast) renders only network responses.
     */
    private boolean isInitCache;
    /**
     * Launch mode from the "from" extra, -1 when missing or when opened through a URI; 3 shows the
     * department and position rows, 2 shows the follow button text, and 0 and 1 hide it.
     */
    private int from = -1;

    @Override
    public void initView() {
        // Subscribes, through the base class, to the update broadcast that handleReceiver answers
        // by reloading the profile.
        registerReceiver(BroadCastContact.UPDATE_USERINFO);
        setSupportActionBar(toolbar);
        // Toolbar keeps one navigation listener, so this one is replaced by the onBackPressed
        // listener set a few lines below.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        EventBus.getDefault().register(this);
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPaddingSmart(this, toolbar);
        // Only pull-to-refresh is used; the header drag drives the parallax and toolbar effects.
        refreshLayout.setEnableLoadMore(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        refreshLayout.setOnMultiPurposeListener(new SimpleMultiPurposeListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Ends the refresh animation after 3000 ms; the profile is not reloaded here.
                refreshLayout.finishRefresh(3000);
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore(2000);
            }

            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                // Halving the header offset moves the background at half the pull speed; for
                // example a 200 px pull with mScrollY 0 moves the parallax down 100 px.
                mOffset = offset / 2;
                parallax.setTranslationY(mOffset - mScrollY);
                // Fades the toolbar out as the header is pulled: percent 0.4 gives alpha 0.6, and
                // any percent of 1 or more gives 0.
                toolbar.setAlpha(1 - Math.min(percent, 1));
            }
        });


        // Fades in the toolbar colour and the title bar and lifts the parallax image over the
        // first 170 dp of scroll.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            int lastScrollY = 0;
            // Fade distance in pixels, e.g. 510 px on a screen of density 3.
            int h = DensityUtil.dp2px(170);
            // Masking with 0x00ffffff drops the colour's alpha byte so the scroll handler can put
            // its own alpha in the top byte.
            int color = ContextCompat.getColor(getApplicationContext(), com.necer.ncalendar.R.color.holo_blue_light) & 0x00ffffff;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Tests the previous event's position, so the fade stops once an event reaches h
                // and starts again one event after scrolling back below h.
                if (lastScrollY < h) {
                    scrollY = Math.min(h, scrollY);
                    mScrollY = scrollY > h ? h : scrollY;
                    buttonBar.setAlpha(1f * mScrollY / h);
                    // The alpha byte grows linearly with scroll: with h 510 and mScrollY 255 it is
                    // 255*255/510 = 127, a half-transparent toolbar.
                    toolbar.setBackgroundColor(((255 * mScrollY / h) << 24) | color);
                    parallax.setTranslationY(mOffset - mScrollY);
                }
                // Holds the clamped value when the block ran and the raw value otherwise.
                lastScrollY = scrollY;
            }
        });
        // Starts fully transparent so the header image shows until the user scrolls.
        buttonBar.setAlpha(0);
        toolbar.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if (BroadCastContact.UPDATE_USERINFO.equals(intent.getAction())) {
            getData();
        }
    }

    @Override
    public void initPresenter() {
        if (getIntent().getData() != null) {
            try {
                // The first path segment is the user name; an empty path makes get(0) throw, which
                // shows a toast and closes the screen.
                id = getIntent().getData().getPathSegments().get(0);
            } catch (Exception e) {
                MyUtil.showToast("会议查询失败，缺少会议id");
                finish();
                return;
            }
        } else {
            from = getIntent().getIntExtra("from", -1);
            id = getIntent().getStringExtra("id");
            email = getIntent().getStringExtra("email");
        }
        // Runs before the menu listener is set; the menu items themselves only exist once a
        // response has inflated them.
        getData();
        toolbar.setOnMenuItemClickListener(this);
        // Mode 3 shows both rows at once, before any company data; the relationship response may
        // hide them again.
        if (from == 3) {
            depLayout.setVisibility(View.VISIBLE);
            positionLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Renders the profile in onSuccess, which runs for the network response and, once per
     * activity, for the cached one through onCacheSuccess.
     */
    private void getData() {
        // FIRST_CACHE_THEN_REQUEST delivers the cached response keyed by "userinfo" plus id, if
        // any, and then the network response, so onSuccess can run twice for one call.
        OkGo.<LzyResponse<SysUserModel>>post(MyURL.kBaseURL + MyURL.kSearchUserInfoURL)
                .params("userName", id)
                .params("currentUserId", LoginInformation.getInstance().getUser().getId())
                .tag(this)
                .cacheKey("userinfo" + id)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new JsonCallback<LzyResponse<SysUserModel>>() {
                    @Override
                    public void onSuccess(final Response<LzyResponse<SysUserModel>> response) {
                        // Both fields are overwritten on every delivery, so the network result
                        // replaces what the cache showed.
                        user = response.body().user;
                        publishIconList = response.body().publishIconList;
                        if (user != null) {
                            try {
                                // Copies the name, id, nick name and icon into the local UserDao
                                // store; a failure is only logged and rendering goes on.
                                UserInfo entity = new UserInfo();
                                entity.setUserName(user.getUserName());
                                entity.setId(user.getId());
                                entity.setNickName(user.getNickName());
                                entity.setIcon(user.getIcon());
                                UserDao.insertFile(entity);
                            } catch (Exception e) {
                                Log.d("userInfo_dao", e.getMessage());
                            }

                            // The header background is always the same blurred drawable, not the
                            // user's picture.
                            MyUtil.loadImageDymicAsBmToBlur(R.drawable.changdi_logo, parallax);
                            // With no icon the avatars show text from subStringName of the nick
                            // name; the toolbar one gets a random colour from the first five
                            // COLORS entries.
                            if (Sys.isNull(user.getIcon())) {
                                avatar.setTextAndColor2(MyUtil.subStringName(user.getNickName()), 2);
                                toolbarAvatar.setTextAndColor(MyUtil.subStringName(user.getNickName()), AvatarImageView.COLORS[new Random().nextInt(5)]);
                            } else {
                                try {
                                    Glide.with(UserInfoActivity.this).load(user.getIcon()).into(avatar);
                                    MyUtil.loadImageDymic(Sys.isCheckNull(user.getIcon()), toolbarAvatar, 4);
                                } catch (Exception e) {
                                }
                            }

                            userNameTv.setText(user.getNickName());
                            // In mode 3 the staff number goes into codeTv at once; the company
                            // position request may later overwrite it.
                            if (from == 3) {
                                codeTv.setText(user.getStaffNumber());
                            }
                            title.setText(user.getNickName());

                            //个人简介
                            if (Sys.isNotNull(user.getProfessorDesc())) {
                                contentTv.setText(user.getProfessorDesc());
                                contentTv.setVisibility(View.VISIBLE);
                            } else {
                                contentTv.setVisibility(View.GONE);
                            }

                            //个人地址
                            if (Sys.isNotNull(user.getAddress())) {
                                addressTv.setText(user.getAddress());
                                addressTv.setVisibility(View.VISIBLE);
                            } else {
                                addressTv.setVisibility(View.GONE);
                            }

                            //员工编号
                            if (Sys.isNotNull(user.getStaffNumber())) {
                                userCodeTv.setText(user.getStaffNumber());
                                userCodeTv.setVisibility(View.VISIBLE);
                            } else {
                                userCodeTv.setVisibility(View.GONE);
                            }

                            designTv.setText(user.getNickNameRemark());
                            labelTv.setText(user.getLabel());

                            phoneTv.setText(user.getMobileNo());
                            emailTv.setText(email);
                            // The menu is cleared on every response, cached or network, so items
                            // are not inflated twice. One's own profile gets it too (its work
                            // history opens from yinsiInfoBtn).
                            toolbar.getMenu().clear();
                            getMenuInflater().inflate(R.menu.menu_professor, toolbar.getMenu());
                            // Item 0 stays hidden unless the friend check below makes it
                            // visible again.
                            try {
                                toolbar.getMenu().getItem(0).setVisible(false);
                            } catch (Exception e) {
                            }

                            // Comparing user names with the signed-in user picks the own-profile
                            // branch, which hides the follow button, retitles menu items 1 and 2
                            // and skips the relationship requests.
                            if (user.getUserName().equals(LoginInformation.getInstance().getUser().getUserName())) {
                                preBtn.setVisibility(View.GONE);
                                try {
                                    toolbar.getMenu().getItem(1).setTitle("索要简历");
                                    toolbar.getMenu().getItem(2).setTitle("交换名片");
                                } catch (Exception e) {
                                }
                            } else {
                                // Mode 2 only changes the follow button text from isWatch; mode 3
                                // hides menu item 1; any other mode hides the button.
                                if (from == 2) {
                                    if (user.getIsWatch() == 1) {
                                        preBtn.setText("取消关注");
                                        //取消关注
                                    } else {
                                        preBtn.setText("关注");
                                        //关注
                                    }
                                } else if (from == 1 || from == 0) {
                                    preBtn.setVisibility(View.GONE);
                                } else if (from == 3) {
                                    toolbar.getMenu().getItem(1).setVisible(false);
                                } else {
                                    preBtn.setVisibility(View.GONE);
                                }
                                // Any isFriend value other than 1 shows the add button; 1 shows
                                // the message button and menu item 0.
                                if (user.getIsFriend() != 1) {//不是好友
                                    addFrendBtn.setVisibility(View.VISIBLE);
                                    sendMessageBtn.setVisibility(View.GONE);
                                } else {
                                    addFrendBtn.setVisibility(View.GONE);
                                    sendMessageBtn.setVisibility(View.VISIBLE);
                                    try {
                                        toolbar.getMenu().getItem(0).setVisible(true);
                                    } catch (Exception e) {
                                    }
                                }
                                fansNum.setText(user.getFanNum() + "粉丝");
                                // Asks for what the viewer and the viewed user share; it is keyed
                                // by id and also served cache-first, so its callback can run twice
                                // as well.
                                OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL + MyURL.kGetUserRelationship)
                                        .params("friendId", user.getId())
                                        .params("userId", LoginInformation.getInstance().getUser().getId())
                                        .tag(this)
                                        .cacheKey(MyURL.kGetUserRelationship + id)
                                        .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                                        .execute(new JsonCallback<LzyResponse<UserModel>>() {
                                            @Override
                                            public void onSuccess(Response<LzyResponse<UserModel>> relationResponse) {
                                                try {
                                                    // If the response list is null, the ArrayList
                                                    // constructor throws and the catch leaves the friend
                                                    // count unchanged.
                                                    commonUserList = new ArrayList<>(relationResponse.body().userList);
                                                    if (commonUserList != null & commonUserList.size() > 0) {
                                                        friendNumTv.setText(commonUserList.size() + "个共同好友");
                                                    }
                                                } catch (Exception e) {
                                                }
                                                try {
                                                    // A null company list makes the constructor throw,
                                                    // and the catch then skips the rows, the position
                                                    // request and the popup.
                                                    companyList = new ArrayList<>(relationResponse.body().companyList);
                                                    if (companyList != null & companyList.size() > 0) {
                                                        // Keys join the viewer's and the viewed user's names
                                                        // with a suffix, e.g. "u1" and "u2" give
                                                        // "u1u2_company_name", so each pair keeps its own
                                                        // chosen company.
                                                        String keyName = LoginInformation.getInstance().getUser().getUserName() + user.getUserName() + "_company_name";
                                                        String keyId = LoginInformation.getInstance().getUser().getUserName() + user.getUserName() + "_company_id";

                                                        companyNumTv.setText(companyList.size() + "个共同组织");
                                                        // Shows the saved company name, or the first shared
                                                        // company's name by default, then asks for the
                                                        // viewed user's department and staff number in the
                                                        // saved company id or the first company's id.
                                                        companyNameTv.setText(SPUtils.getInstance().getString(keyName, companyList.get(0).getCompanyName()));

                                                        //获取用户在该公司的职位
                                                        OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL + "user/getUserPositionInCompany.do")
                                                                .params("companyId", SPUtils.getInstance().getString(keyId, companyList.get(0).getCompanyId()))
                                                                .params("friendId", user.getUserName())
                                                                .execute(new JsonCallback<LzyResponse<UserModel>>() {
                                                                    @Override
                                                                    public void onSuccess(Response<LzyResponse<UserModel>> response) {
                                                                        UserModel model = response.body().model;
                                                                        if (model != null) {
                                                                            depTv.setText(model.getDepName());
                                                                            codeTv.setText(model.getStaffNumber());
                                                                        }
                                                                    }
                                                                });

                                                        // Rows are shown only when there is at least one
                                                        // shared company and hidden otherwise, overriding
                                                        // the mode 3 setting from initPresenter.
                                                        depLayout.setVisibility(View.VISIBLE);
                                                        positionLayout.setVisibility(View.VISIBLE);
                                                    } else {
                                                        depLayout.setVisibility(View.GONE);
                                                        positionLayout.setVisibility(View.GONE);
                                                    }
                                                    // Rebuilds the popup on every relationship delivery;
                                                    // an empty list builds a popup with no items.
                                                    initCompanyList(companyList);

                                                } catch (Exception e) {

                                                }

                                                fansNum.setText(user.getFanNum() + "粉丝");
                                            }
                                        });
                            }
                        }

                        // Runs for both own and other profiles, and even when user is null.
                        if (publishIconList != null) {

                            // Index i runs from 1 to size and the switch fills only cases 1 to 3;
                            // a list of two fills ivImageView1 and ivImageView2 and leaves the
                            // third as it was.
                            for (int i = 1; i <=publishIconList.size() ; i++) {
                                switch (i){
                                    case 1:
                                        Glide.with(UserInfoActivity.this).load(    publishIconList.get(i-1)).into(ivImageView1);
                                        break;

                                    case 2:
                                        Glide.with(UserInfoActivity.this).load(    publishIconList.get(i-1)).into(ivImageView2);

                                        break;

                                    case 3:
                                        Glide.with(UserInfoActivity.this).load(    publishIconList.get(i-1)).into(ivImageView3);

                                        break;
                                }

                            }

                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<SysUserModel>> response) {
                        // Only the first cached delivery is rendered; the flag is set after
                        // rendering, so a later getData falls back to network results only.
                        if (!isInitCache) {
                            onSuccess(response);
                            isInitCache = true;
                        }
                    }
                });
    }

    /**
     * Builds the company chooser from the shared companies; a choice saves the company under the
     * viewer and viewed user key and posts a refresh event that onEventMainThread handles.
     */
    private void initCompanyList(ArrayList<UinCompany> data) {
        ListPopup.Builder builder = new ListPopup.Builder(this);
        for (int i = 0; i < data.size(); i++) {
            builder.addItem(data.get(i));
        }
        mListPopup = builder.build();
        mListPopup.setOnListPopupItemClickListener(new ListPopup.OnListPopupItemClickListener() {
            @Override
            public void onItemClick(int position) {
                mListPopup.dismiss();
                // Reads the chosen company back from the builder's own item list by the clicked
                // position.
                UinCompany entity = (UinCompany) builder.getItemEventList().get(position);
                String companyName = entity.getCompanyName();
                String companyId = entity.getCompanyId();
                // A null logo is stored as an empty string.
                String companyLogo = entity.getLogoUrl() == null ? "" : entity.getLogoUrl();
                // These keys must match the ones built in getData and onEventMainThread, or the
                // saved choice is not found.
                String keyName = LoginInformation.getInstance().getUser().getUserName() + user.getUserName() + "_company_name";
                String keyLogo = LoginInformation.getInstance().getUser().getUserName() + user.getUserName() + "_company_logo";
                String keyId = LoginInformation.getInstance().getUser().getUserName() + user.getUserName() + "_company_id";

                Setting.setFriendSp(companyName, keyName);
                Setting.setFriendSp(companyId, keyId);
                Setting.setFriendSp(companyLogo, keyLogo);
                // Every registered instance of this screen receives this event and refreshes its
                // own company name and position.
                EventBus.getDefault().post(new EventCenter<>(EventCenter.SCHEDULE_COMPANY_REFRESH));
            }
        });
    }


    /**
     * Vertical offset of the pulled header, half the raw offset, shared with the scroll listener.
     */
    private int mOffset = 0;
    /**
     * Scroll position clamped to the fade distance, shared with the header listener for the
     * parallax translation.
     */
    private int mScrollY = 0;

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            // Deletion only runs from the confirm button; the cancel button does nothing but close
            // the dialog.
            case R.id.deleteBtn: {
                AlertDialog dialog = new AlertDialog(this);
                dialog.builder();
                dialog.setTitle("请注意！");
                dialog.setMsg("你真的要删除该圈友吗？");
                dialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                dialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new ContactPresenterImpl().deleteContact(user.getId(), UserInfoActivity.this);
                    }
                });
                dialog.show();
            }
            break;
            // Builds a share entry whose URL carries the user's id and name in the query string.
            case R.id.shareBtn: {
                ShareEntity data = new ShareEntity();
                data.setTitle(user.getNickName());
                data.setIcon(user.getIcon());
                data.setId(user.getUserName() + "");
                data.setType(19);
                data.setContent(LoginInformation.getInstance().getUser().getNickName() + "向您推荐一位好友");
                data.setUrl(MyURL.kBaseURL + String.format("share/sharePerInfo.shtml?userId=%s&userName=%s", user.getId(), user.getUserName()));
                shareMethod(data);
            }
            break;
            // Opens the card list in selection mode; the chosen card comes back to
            // onActivityResult with request and result code 1003.
            case R.id.changeCardBtn: {
                Intent intent = new Intent(this, NameCardListActivity.class);
                intent.putExtra("isSelect", true);
                intent.putExtra("isMine", true);
                startActivityForResult(intent, 1003);
            }
            break;
            // The own profile opens the work experience screen; another user's profile goes to the
            // presenter's getYinsiInfo.
            case R.id.yinsiInfoBtn: {
                if (user.getUserName().equals(LoginInformation.getInstance().getUser().getUserName())) {
                    startActivity(new Intent(getContext(), UserWorkExperienceActivity.class));
                } else {
                    new ContactPresenterImpl().getYinsiInfo(user, this);
                }
            }
            break;
        }
        // The return value comes from the base class for every item, the handled ones included.
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.addFrendBtn, R.id.companyNumTv,
            R.id.designLayout, R.id.layout_service,R.id.layout_release,R.id.friendNumTv, R.id.labelLayout, R.id.tv_History, R.id.layout_yuyue,
            R.id.phoneTv, R.id.sendMessageBtn})
    public void onClick(View view) {
        if (user == null) {
            MyUtil.showToast("无法获取个人信息");
            return;
        }
        switch (view.getId()) {
            case R.id.addFrendBtn: {
                // Cancels all pending requests tagged with this activity, such as a running
                // profile load, before sending the friend request.
                OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
                OkGo.<LzyResponse<UinUserBusinessCard>>post(MyURL.kBaseURL + "circle/addFriend.shtml")
                        .params("friendUserName", user.getUserName())
                        .params("userId", LoginInformation.getInstance().getUser().getId())
                        .execute(new DialogCallback<LzyResponse<UinUserBusinessCard>>(this) {
                            @Override
                            public void onSuccess(Response<LzyResponse<UinUserBusinessCard>> response) {
                                MyUtil.showToast("添加圈友申请已发送");
                            }
                        });

            }
            break;
            case R.id.friendNumTv: {

                // Null and empty lists both give a toast instead of opening the list.
                if (commonUserList == null || commonUserList.size() == 0) {
                    ToastUtils.showShort("没有共同好友！");
                } else {
                    Intent intent = new Intent(this, FriendListActivity.class);
                    intent.putExtra("userList", commonUserList);
                    startActivity(intent);
                }
            }
            break;
            case R.id.labelLayout: {
                Intent intent = new Intent(this, UserInfoLabelActivity.class);
                intent.putExtra("entity", user);
                // Request 1002 with result code 3 returns an updated user entity, which replaces
                // user in onActivityResult.
                startActivityForResult(intent, 1002);
            }
            break;
            case R.id.phoneTv: {
                final String mobile = user.getMobileNo();
                if (Sys.isNotNull(mobile)) {
                    // Without the call permission the request goes through
                    // grantLoactionPermissons, which dials only once it is granted.
                    if (!PermissionsManager.getInstance().hasPermission(this, Manifest.permission.CALL_PHONE)) {
                        grantLoactionPermissons(mobile);
                    } else {
                        Intent phone = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));
                        // Checks the platform permission again right before the call intent; if it
                        // is missing the click does nothing.
                        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                        startActivity(phone);
                    }
                } else {
                    MyUtil.showToast("联系电话不存在");
                }
            }
            break;
            case R.id.designLayout: {
                // The remark editor returns its text under "content" with result code 3, which
                // onActivityResult writes into designTv.
                Intent intent = new Intent(this, CreateUInfoActivity.class);
                intent.putExtra("type", R.string.editDesign);
                intent.putExtra("content", user.getNickNameRemark());
                intent.putExtra("userName", user.getUserName());
                startActivityForResult(intent, 1001);
            }
            break;
            case R.id.sendMessageBtn: {
                // Chat needs the IM helper's login; otherwise the login screen is opened instead.
                if (DemoHelper.getInstance().isLoggedIn()) {
                    ChatActivity.navToChat(this, user.getUserName(), TIMConversationType.C2C);
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
            }
            break;
            case R.id.layout_biji: {
                Intent intent = new Intent(this, NoteListActivity.class);
                intent.putExtra("nickName", user.getNickName());
                intent.putExtra("userName", user.getUserName());
                startActivity(intent);
            }
            break;
            case R.id.layout_yuyue: {
                Intent intent = new Intent(this, FindMyAppoinmentActivity.class);
                intent.putExtra("userName", user.getUserName());
                startActivity(intent);
            }
            break;
            case R.id.tv_History: {
                Intent intent = new Intent(this, UserImMessageActivity.class);
                // Opens the one-to-one message history between the signed-in user and this user.
                intent.putExtra("type", TIMConversationType.C2C.name());
                intent.putExtra("fromAccount", LoginInformation.getInstance().getUser().getUserName());
                intent.putExtra("toAccount", user.getUserName());
                startActivity(intent);

            }
            break;


            case R.id.layout_release: {
                Intent intent = new Intent(this, UserCircleActivity.class);
                intent.putExtra("nickName", user.getNickName());
                intent.putExtra("userName", user.getUserName());
                startActivity(intent);
            }
            break;

            case R.id.companyNumTv: {
                // The popup exists only after a relationship response with a company list, so
                // earlier taps do nothing.
                if (mListPopup != null) {
                    mListPopup.showPopupWindow();
                }
            }
            break;
        }
    }

    /**
     * Asks for the call permission for the given number and dials it from onGranted; a denial does
     * nothing.
     */
    private void grantLoactionPermissons(String mobile) {
        PermissionsManager.getInstance().requestPermissionsIfNecessaryForResult(this,
                new String[]{Manifest.permission.CALL_PHONE}, new PermissionsResultAction() {
            @Override
            public void onGranted() {
                Intent phone = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + mobile));
                // Dials only when the platform also reports the permission as granted.
                if (ActivityCompat.checkSelfPermission(UserInfoActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                startActivity(phone);
            }

            @Override
            public void onDenied(String permission) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Result code 3 from the remark editor carries the new remark text.
            if (requestCode == 1001 && resultCode == 3) {
                String content = data.getStringExtra("content");
                designTv.setText(content);
            }
            if (requestCode == 1002 && resultCode == 3) {
                // Replaces the whole profile with the edited entity; only the label view is
                // refreshed from it.
                user = (SysUserModel) data.getSerializableExtra("entity");
                labelTv.setText(user.getLabel());
            }
            // The chosen card id is sent with this user's name as a card exchange request.
            if (requestCode == 1003 && resultCode == 1003) {
                String cardId = data.getStringExtra("cardId");
                // Cancels pending requests tagged with this activity before posting the exchange.
                OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
                OkGo.<LzyResponse<UinUserBusinessCard>>post(MyURL.kBaseURL + "user/exchangeBusinessCard.do")
                        .params("friendUserName", user.getUserName())
                        .params("cardId", cardId)
                        .execute(new DialogCallback<LzyResponse<UinUserBusinessCard>>(this) {
                            @Override
                            public void onSuccess(Response<LzyResponse<UinUserBusinessCard>> response) {
                                MyUtil.showToast("交换名片申请已发送");
                            }
                        });
            }
        } catch (Exception e) {
        }
    }


    @Subscribe
    public void onEventMainThread(EventCenter event) {
        if (event.getEventCode() == EventCenter.SCHEDULE_COMPANY_REFRESH) {
            // Uses the same viewer and viewed user keys as getData and the popup, so the choice
            // just saved is read back here.
            String keyName = LoginInformation.getInstance().getUser().getUserName() + user.getUserName() + "_company_name";
            String keyId = LoginInformation.getInstance().getUser().getUserName() + user.getUserName() + "_company_id";
            // Falls back to the first shared company when nothing is saved, then asks for the
            // position in the chosen company to refill depTv and codeTv.
            companyNameTv.setText(SPUtils.getInstance().getString(keyName, companyList.get(0).getCompanyName()));
            OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL + "user/getUserPositionInCompany.do")
                    .params("companyId", SPUtils.getInstance().getString(keyId, companyList.get(0).getCompanyId()))
                    .params("friendId", user.getUserName())
                    .execute(new DialogCallback<LzyResponse<UserModel>>(this) {
                        @Override
                        public void onSuccess(Response<LzyResponse<UserModel>> response) {
                            UserModel model = response.body().model;
                            if (model != null) {
                                depTv.setText(model.getDepName());
                                codeTv.setText(model.getStaffNumber());
                            }
                        }
                    });

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
