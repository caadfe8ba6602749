/*
 * Shows one user's profile under a collapsing header with tabbed pages, and offers follow,
 * add-contact, delete, card-exchange and privacy actions. initPresenter reads the id extra and
 * asks GoalCompletePresenterImpl for the profile. The result arrives in initProfessorUi, which
 * fills the header, builds the tabs and picks which buttons and menu items show from the from
 * extra and the friend and follow flags. User-info broadcasts and refreshUI(UinOrder) reload the
 * whole profile. Header parallax and toolbar fading come from two listeners that share mOffset and
 * mScrollY.
 */
package com.telvalor.activity.contact;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.ButtonBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.telvalor.activity.find.FindNameCardActivity;
import com.telvalor.activity.view.IAppoinmentView;
import com.telvalor.activity.view.IContactView;
import com.telvalor.activity.view.IProfessorView;
import com.telvalor.activity.view.StretchTextView;
import com.telvalor.adapter.ViewPagerAdapter;
import com.telvalor.base.BaseCoordinatorCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinUserBusinessCard;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.impl.AppoinmentPresenterImpl;
import com.telvalor.presenter.impl.ContactPresenterImpl;
import com.telvalor.presenter.impl.GoalCompletePresenterImpl;
import com.telvalor.presenter.interfaces.IGoalCompletePresenter;
import com.telvalor.util.StatusBarUtil;
import com.telvalor.widget.AlertDialog;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.model.UinOrder;
import com.yc.everydaymeeting.mycenter.UserWorkExperienceActivity;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;
import java.util.Random;

public class ProfessorDetailActivity extends BaseCoordinatorCompatActivity implements AppBarLayout.OnOffsetChangedListener, IProfessorView, IContactView, IAppoinmentView, Toolbar.OnMenuItemClickListener {
    private boolean mIsTheTitleVisible = false;
    private boolean mIsTheTitleContainerVisible = true;
    private int scrollY =0;
    /**
     * Scroll position clamped to the fade height. The scroll listener writes it and
     * onOffsetChanged reads it, so both combine the same two offsets for the header image.
     */
    private int mScrollY = 0;
    private int scrollFadeHeight = DensityUtil.dp2px(170);
    private int color = 0;
    @BindView(R.id.preBtn)
    TextView preBtn;
    @BindView(R.id.header_bg)
    ImageView headerBg;
    @BindView(R.id.buttonBarLayout)
    ButtonBarLayout buttonBarLayout;
    @BindView(R.id.main_vp_container)
    ViewPager mainVpContainer;
    IGoalCompletePresenter presenter;
    @BindView(R.id.content)
    StretchTextView content;
    @BindView(R.id.avatar)
    AvatarImageView avatar;
    @BindView(R.id.toolbar_avatar)
    AvatarImageView toolbarAvatar;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.company_name)
    TextView companyName;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_tab)
    TabLayout toolbarTab;
    @BindView(R.id.head_layout)
    RelativeLayout headLayout;
    @BindView(R.id.addBtn)
    Button addBtn;
    @BindView(R.id.addLayout)
    LinearLayout addLayout;
    @BindView(R.id.root_layout)
    CoordinatorLayout rootLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    private ViewPagerAdapter vpAdapter;
    private String id;
    private static final int ALPHA_ANIMATIONS_DURATION = 200;
    private static final float PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR = 0.9f;
    private static final float PERCENTAGE_TO_HIDE_TITLE_DETAILS = 0.3f;
    private int from;
    private SysUserModel user;
    private int lastScrollY = 0;
    /**
     * Half of the app bar's vertical offset, set in onOffsetChanged and reused by the scroll
     * listener.
     */
    private int mOffset = 0;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_professor_detail);
    }

    @Override
    public void initView() {
        // Masking with 0x00ffffff keeps the RGB bytes and drops alpha, turning 0xAARRGGBB into
        // 0x00RRGGBB so an alpha byte can be OR'd in later.
        color= ContextCompat.getColor(this, R.color.holo_blue_light) & 0x00ffffff;
        user = new SysUserModel();
        // Defaults to -1 when the extra is absent. For another user's profile, initProfessorUi
        // treats 2, 1 and 0 specially, and any other value just hides preBtn.
        from = getIntent().getIntExtra("from", -1);
        setSupportActionBar(toolbar);
        toolbar.setOnMenuItemClickListener(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProfessorDetailActivity.this.onBackPressed();
            }
        });
        appBarLayout.addOnOffsetChangedListener(this);
        mainVpContainer = (ViewPager) findViewById(R.id.main_vp_container);
        vpAdapter = new ViewPagerAdapter(getSupportFragmentManager(), this);
        mainVpContainer.setAdapter(vpAdapter);
        // Listeners in both directions plus setupWithViewPager keep the selected tab and the
        // visible page in step.
        mainVpContainer.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(toolbarTab));
        toolbarTab.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mainVpContainer));
        toolbarTab.setupWithViewPager(mainVpContainer);
        StatusBarUtil.immersive(this);
        StatusBarUtil.setPaddingSmart(this, toolbar);
        // The button bar and toolbar start fully transparent and fade in as the scroll listener
        // runs.
        buttonBarLayout.setAlpha(0);
        toolbar.setBackgroundColor(Color.TRANSPARENT);
        registerReceiver(new String[]{BroadCastContact.UPDATE_USERINFO});
        nsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            // These fields shadow the activity's lastScrollY and color. The scrollY parameter
            // below shadows the activity field, so the clamp in onScrollChange changes only the
            // parameter.
            private int lastScrollY = 0;
            private int h = DensityUtil.dp2px(170);
            private int color = ContextCompat.getColor(getApplicationContext(), R.color.holo_blue_light) & 0x00ffffff;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // The check uses the previous event's position. Once the view was at or past h,
                // the fade stops updating until an event arrives from below h.
                if (lastScrollY < h) {
                    scrollY = Math.min(h, scrollY);
                    mScrollY = scrollY > h ? h : scrollY;
                    buttonBarLayout.setAlpha(1f * mScrollY / h);
                    // Alpha is 255 * mScrollY / h in integer math, shifted into the top byte. For
                    // example, h = 510 px and mScrollY = 255 give alpha 127, so 0x7F sits in front
                    // of the RGB.
                    toolbar.setBackgroundColor(((255 * mScrollY / h) << 24) | color);
                    // The header image moves by the app bar's half offset minus the scroll, so
                    // both collapsing and scrolling push it up.
                    headerBg.setTranslationY(mOffset - mScrollY);
                }
                lastScrollY = scrollY;
            }
        });
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if (BroadCastContact.UPDATE_USERINFO.equals(intent.getAction())) {
            getDatas();
        }
    }

    @Override
    public void initPresenter() {
        // The id must be read before getDatas, which hands it to the presenter.
        id = getIntent().getStringExtra("id");
        presenter = new GoalCompletePresenterImpl();
        getDatas();
    }

    private void getDatas() {
        presenter.getProfessorInfo(id, this);
    }

    private void loadBlurAndSetStatusBar(String url) {
        // Without an icon URL both avatars show text from the nickname, and the toolbar avatar
        // gets a random one of the first five entries of AvatarImageView.COLORS.
        if (Sys.isNull(url)) {
            avatar.setTextAndColor2(MyUtil.subStringName(user.getNickName()), 2);
            toolbarAvatar.setTextAndColor(MyUtil.subStringName(user.getNickName()), AvatarImageView.COLORS[new Random().nextInt(5)]);
        } else {
            try {
                // With a URL, the big avatar loads it through Glide, the toolbar avatar loads
                // user.getIcon() through MyUtil, and the header blur uses a fixed drawable rather
                // than the URL. Any exception here is swallowed.
                Glide.with(this).load(url).into(avatar);
                MyUtil.loadImageDymic(Sys.isCheckNull(user.getIcon()), toolbarAvatar, 4);
                MyUtil.loadImageDymicAsBmToBlur(R.drawable.changdi_logo, headerBg);
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // verticalOffset is 0 when the bar is fully expanded and negative as it collapses; halving
        // it makes the header image move at half speed.
        mOffset = verticalOffset / 2;
        headerBg.setTranslationY(mOffset - mScrollY);
        int maxScroll = appBarLayout.getTotalScrollRange();
        // For example, an offset of -150 with a total range of 300 gives 0.5 and a toolbar alpha
        // of 0.5; Math.min keeps the alpha from going below 0.
        float percentage = (float) Math.abs(verticalOffset) / maxScroll;
        toolbar.setAlpha(1 - Math.min(percentage, 1));
    }

    /**
     * Fills the screen from a loaded profile and stores it in user, so later clicks and menu items
     * act on it. It reads toolbar menu items 0 to 2, so menu_professor must already be inflated
     * with at least three items.
     */
    @Override
    public void initProfessorUi(SysUserModel user) {
        this.user = user;
        loadBlurAndSetStatusBar(user.getIcon());
        name.setText(user.getNickName());
        type.setText(user.getProfessorType());
        content.setText(user.getProfessorDesc());
        companyName.setText(user.getCompany().getCompanyName());
        // Tabs come from the user's menu list. A page limit of 4 keeps up to four pages on each
        // side of the current one alive.
        vpAdapter.setTabTitles(user.getUserMenuList(), this.user.getUserName());
        mainVpContainer.setOffscreenPageLimit(4);
        // Item 0 starts hidden. It is shown again only for a friend reached with from 0 or 1, or
        // after refreshUI(List) reports a new contact.
        toolbar.getMenu().getItem(0).setVisible(false);

        // Viewing one's own profile hides the follow button and retitles menu items 1 and 2.
        if (this.user.getUserName().equals(LoginInformation.getInstance().getUser().getUserName())) {
            preBtn.setVisibility(View.GONE);
            toolbar.getMenu().getItem(1).setTitle("索要简历");
            toolbar.getMenu().getItem(2).setTitle("交换名片");
        } else {
            if (from == 2) {
                // The label names the action to take: an isWatch of 1 means the user is already
                // followed, so the button offers to unfollow.
                if (this.user.getIsWatch().intValue() == 1) {
                    preBtn.setText("取消关注");
                } else {
                    preBtn.setText("关注");
                }
            } else if (from == 1 || from == 0) {
                preBtn.setVisibility(View.GONE);
                // A non-friend sees the add-contact layout in place of the tabs and pages;
                // refreshUI(List) reverses this.
                if (this.user.getIsFriend().intValue() != 1) {       //判断是否是好友
                    toolbarTab.setVisibility(View.GONE);
                    mainVpContainer.setVisibility(View.GONE);
                    addLayout.setVisibility(View.VISIBLE);
                } else {
                    toolbar.getMenu().getItem(0).setVisible(true);
                }
            } else {
                preBtn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Reloads the whole profile instead of patching fields, so preBtn's label follows the server's
     * new follow state.
     */
    @Override
    public void refreshUI(UinOrder order) {
        //重新调用接口刷新数据
        getDatas();
    }

    /**
     * preBtn follows or unfollows depending on the current isWatch flag; addBtn sends a contact
     * request for the shown user.
     */
    @OnClick({R.id.preBtn, R.id.addBtn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.preBtn:
                if (user != null) {
                    if (user.getIsWatch().intValue() == 1) {
                        new AppoinmentPresenterImpl().cancleWatchProfessor(user.getUserName(), this);
                    } else {
                        new AppoinmentPresenterImpl().watchProfessor(user.getUserName(), this);
                    }
                }
                break;
            case R.id.addBtn:
                //运行加好友
                new ContactPresenterImpl().addContact(user.getUserName(), this);
                break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_professor, menu);
        return true;
    }

    /**
     * Handles three menu actions. Delete runs only after the dialog's confirm button, and the card
     * exchange continues in onActivityResult under request code 1003.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.deleteBtn:
                AlertDialog dialog = new AlertDialog(getContext());
                dialog.builder();
                dialog.setTitle("请注意！");
                dialog.setMsg("你真的要删除该圈友吗？");
                dialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });
                dialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        new ContactPresenterImpl().deleteContact(user.getId(), ProfessorDetailActivity.this);
                    }
                });
                dialog.show();
                break;
            case R.id.changeCardBtn:
                Intent intent = new Intent(this, FindNameCardActivity.class);
                intent.putExtra("isSelect", true);
                startActivityForResult(intent, 1003);
                break;
            case R.id.yinsiInfoBtn:
                // For one's own profile the work-experience screen opens; for anyone else, the
                // privacy info is fetched through the presenter.
                if (user.getUserName().equals(LoginInformation.getInstance().getUser().getUserName())) {
                    startActivity(new Intent(getContext(), UserWorkExperienceActivity.class));
                } else {
                    new ContactPresenterImpl().getYinsiInfo(user, this);
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void refreshList(List<SysUserModel> userList) {

    }

    @Override
    public void refreshUI(List<UserModel> list) {
        toolbarTab.setVisibility(View.VISIBLE);
        mainVpContainer.setVisibility(View.VISIBLE);
        addLayout.setVisibility(View.GONE);
        toolbar.getMenu().getItem(0).setVisible(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker must finish with result code 1003 as well, and a matching result must carry
        // data with a cardId extra.
        if (requestCode == 1003 && resultCode == requestCode) {       //选择名片
            final String id = data.getStringExtra("cardId");
            // Cancels in-flight requests tagged with this activity before sending the exchange
            // request, which carries the friend's user name and the chosen card id.
            OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
            PostRequest<LzyResponse<UinUserBusinessCard>> request = OkGo.<LzyResponse<UinUserBusinessCard>>post(MyURL.kBaseURL + "user/exchangeBusinessCard.do")
                    .params("friendUserName", user.getUserName())
                    .params("cardId", id);
            // DialogCallback is given this activity, and only a successful reply shows the sent
            // toast.
            request.execute(new DialogCallback<LzyResponse<UinUserBusinessCard>>(this) {
                @Override
                public void onSuccess(Response<LzyResponse<UinUserBusinessCard>> response) {
                    MyUtil.showToast("交换名片申请已发送");
                }
            });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Connects the @BindView fields and the @OnClick handler through the Butter Knife binding.
        ButterKnife.bind(this);
    }
}
