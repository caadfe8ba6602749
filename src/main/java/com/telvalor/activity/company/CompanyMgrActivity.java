/*
 * Shows one company's management screen and routes the admin to its sub-screens. The company id
 * and name come from the launching intent, and the presenter loads the company record into
 * refreshCompanyUi. That callback stores the record and fills the header, auth status and toolbar
 * menu. Every click handler and menu action waits until that record has arrived, and most of them
 * also require userType "1" or "2". The broadcast CREATE_CENTER_COMPANY triggers a reload.
 * Scrolling the collapsing app bar fades the header block and switches the toolbar title.
 */
package com.telvalor.activity.company;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.easemob.chatuidemo.widget.AvatarImageView;
import com.jaeger.library.StatusBarUtil;
import com.telvalor.activity.control.ControlCenterProductActivity;
import com.telvalor.activity.control.ControlCenterServiceActivity;
import com.telvalor.activity.view.ICompanyView;
import com.telvalor.base.BaseCoordinatorCompatActivity;
import com.telvalor.bean.ShareEntity;
import com.telvalor.bean.UinServiceAccount;
import com.telvalor.presenter.impl.CompanyPresenterImpl;
import com.telvalor.presenter.interfaces.ICompanyPresenter;
import com.telvalor.widget.AlertDialog;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.model.QuanziEntity;
import com.yc.everydaymeeting.model.UinCompany;
import com.yc.everydaymeeting.model.UinMeetingsEntity;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

public class CompanyMgrActivity extends BaseCoordinatorCompatActivity implements AppBarLayout.OnOffsetChangedListener, ICompanyView, Toolbar.OnMenuItemClickListener {
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(com.necer.ncalendar.R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.root_layout)
    CoordinatorLayout rootLayout;
    @BindView(R.id.header_bg)
    ImageView headerBg;
    @BindView(R.id.avatar)
    com.easemob.chatuidemo.widget.AvatarImageView avatar;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.head_layout)
    RelativeLayout headLayout;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.auth_statusTv)
    TextView authStatusTv;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.shareMgrLayout)
    LinearLayout shareMgrLayout;
    @BindView(R.id.tagMgrLayout)
    LinearLayout tagMgrLayout;
    @BindView(R.id.authenticationMgrLayout)
    LinearLayout authenticationMgrLayout;
    @BindView(R.id.managerMgrLayout)
    LinearLayout managerMgrLayout;
    @BindView(R.id.moreMgrLayout)
    LinearLayout moreMgrLayout;
    @BindView(R.id.memberMgrLayout)
    LinearLayout memberMgrLayout;
    @BindView(R.id.productMgrLayout)
    LinearLayout productMgrLayout;
    @BindView(R.id.settingLayout)
    LinearLayout settingLayout;
    @BindView(R.id.serverMgrLayout)
    LinearLayout serverMgrLayout;

    /**
     * Read from the "id" extra in initView and passed to the presenter on every load and to the
     * child screens.
     */
    private String companyId;
    private String name;

    private ICompanyPresenter presenter;
    /**
     * Null until the presenter's first refreshCompanyUi callback; the click handlers and the menu
     * handler refuse to act while it is null.
     */
    private UinCompany entity;

    /**
     * Thresholds are fractions of the app bar's total scroll range, as computed in
     * onOffsetChanged.
     */
    private static final float PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR = 0.9f;
    private static final float PERCENTAGE_TO_HIDE_TITLE_DETAILS = 0.3f;
    private static final int ALPHA_ANIMATIONS_DURATION = 200;

    /**
     * Tracks whether headLayout is currently faded in, so a fade runs only when the state actually
     * flips instead of on every offset callback.
     */
    private boolean mIsTheTitleVisible = false;
    private boolean mIsTheTitleContainerVisible = true;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_company_mgr);
    }

    @Override
    public void initView() {
        // Both extras are read before any load, because getDatas and the child intents use
        // companyId and name.
        name = getIntent().getStringExtra("name");
        companyId = getIntent().getStringExtra("id");

        setSupportActionBar(toolbar);
        toolbar.setOnMenuItemClickListener(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        appBarLayout.addOnOffsetChangedListener(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CompanyMgrActivity.this.onBackPressed();
            }
        });
        // Subscribes to company-change broadcasts, which handleReceiver turns into a fresh load of
        // this company.
        registerReceiver(new String[]{BroadCastContact.CREATE_CENTER_COMPANY});
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        if (intent.getAction().equals(BroadCastContact.CREATE_CENTER_COMPANY)) {
            getDatas();
        }
    }

    @Override
    public void initPresenter() {
        presenter = new CompanyPresenterImpl();
        // Starts the first load as soon as the presenter exists; the result arrives later in
        // refreshCompanyUi.
        getDatas();
    }

    /**
     * Each call asks the presenter again for the same companyId and passes this activity as the
     * view to call back.
     */
    private void getDatas() {
        presenter.getCompanyInfo(companyId,this);
    }

    @OnClick({R.id.settingLayout, R.id.shareMgrLayout, R.id.tagMgrLayout,
            R.id.authenticationMgrLayout, R.id.productMgrLayout, R.id.managerMgrLayout, R.id.memberMgrLayout,
            R.id.serverMgrLayout, R.id.moreMgrLayout})
    public void onClick(View view) {
        // Every entry needs the loaded record, because its fields decide access and it is passed
        // on to the target screens.
        if(entity==null){
            MyUtil.showToast("组织信息未加载完毕");
            return;
        }
        // Settings is handled before the role check, so it opens for any member type.
        if (view.getId() == R.id.settingLayout) {
            Intent intent = new Intent(this, CompanySettingActivity.class);
            intent.putExtra("entity", entity);
            startActivity(intent);
            return;
        }
        // userType is read through Sys.isCheckNull; any value other than "1" or "2" blocks all
        // remaining entries with a toast.
        if (!Sys.isCheckNull(entity.getUserType()).equals("1")&&!Sys.isCheckNull(entity.getUserType()).equals("2")) {
            MyUtil.showToast("非组织管理员，不能进入");
            return;
        }
        switch (view.getId()) {
            case R.id.shareMgrLayout:
                Intent intent0 = new Intent(this, CompanyMgrDepartmentActivity.class);
                intent0.putExtra("id", companyId);
                startActivity(intent0);
                break;
            case R.id.tagMgrLayout:
                Intent intent1 = new Intent(this, CompanyMgrLabelActivity.class);
                intent1.putExtra("id", companyId);
                intent1.putExtra("name", name);
                intent1.putExtra("entity", entity);
                startActivity(intent1);
                break;
            case R.id.authenticationMgrLayout:
                // isApprove "1" or "2" opens the in-progress/approved screen; any other value, "3"
                // included, opens the application form again.
                if(entity.getIsApprove().equals("1") || entity.getIsApprove().equals("2")){
                    Intent intent3 = new Intent(this, CompanyAuthIngActivity.class);
                    intent3.putExtra("id", companyId);
                    intent3.putExtra("name", name);
                    intent3.putExtra("entity", entity);
                    startActivity(intent3);
                }else {
                    Intent intent3 = new Intent(this, CompanyAuthActivity.class);
                    intent3.putExtra("id", companyId);
                    intent3.putExtra("name", name);
                    intent3.putExtra("entity", entity);
                    startActivity(intent3);
                }
                break;
            case R.id.managerMgrLayout:
                Intent intent4 = new Intent(this, CompanyMgrManagerAcitivty.class);
                intent4.putExtra("id", companyId);
                intent4.putExtra("entity", entity);
                startActivity(intent4);
                break;

            // Opens the company create screen with the existing record, which is the only data it
            // is given here.
            case R.id.moreMgrLayout:
                Intent intent6 = new Intent(this, CreateCompanyActivity.class);
                intent6.putExtra("entity", entity);
                startActivity(intent6);
                break;
            case R.id.memberMgrLayout:
                Intent intent5 = new Intent(this, CompanyMgrMemberActivity.class);
                intent5.putExtra("id", companyId);
                intent5.putExtra("entity", entity);
                startActivity(intent5);
                break;
            // The product and service entries carry no extras; they open the control center
            // screens as they are.
            case R.id.productMgrLayout:
                startActivity(new Intent(this, ControlCenterProductActivity.class));
                break;
            case R.id.serverMgrLayout:
                startActivity(new Intent(this, ControlCenterServiceActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void refreshCancelButton(int itemSize) {

    }

    @Override
    public void refreshCompanyUi(UinCompany entity, int type) {
        // Stored first so that the click handlers, the menu and the title logic in onOffsetChanged
        // can use the record from now on.
        this.entity = entity;
        nameTv.setText(Sys.isCheckNull(this.entity.getCompanyName()));
        this.type.setText(Sys.isCheckNull(this.entity.getCompanyType()));
        address.setText(Sys.isCheckNull(this.entity.getAddress()));
        // isApprove maps "1", "2" and "3" to three fixed labels in orange, light blue and red. Any
        // other value gets the default label in grey, for example "0".
        if (entity.getIsApprove().equals("1")) {
            authStatusTv.setText("审核中");
            authStatusTv.setTextColor(ContextCompat.getColor(getContext(), R.color.orange));
        } else if (entity.getIsApprove().equals("2")) {
            authStatusTv.setText("已认证");
            authStatusTv.setTextColor(ContextCompat.getColor(getContext(), com.necer.ncalendar.R.color.holo_blue_light));
        } else if (entity.getIsApprove().equals("3")) {
            authStatusTv.setText("未通过，点击查看信息");
            authStatusTv.setTextColor(ContextCompat.getColor(getContext(), R.color.red));
        } else {
            authStatusTv.setText("未认证");
            authStatusTv.setTextColor(ContextCompat.getColor(getContext(), com.necer.ncalendar.R.color.contentGray));
        }


        // Non-admins see the first menu item retitled to exit the company. onMenuItemClick uses
        // the same userType test to choose exit or disband.
        if (!Sys.isCheckNull(this.entity.getUserType()).equals("1")&&!Sys.isCheckNull(this.entity.getUserType()).equals("2")) {
            toolbar.getMenu().getItem(0).setTitle("退出组织");
        }

        // A failure while loading the logo or setting the status bar is ignored, so the text
        // fields above stay filled.
        try {
            loadBlurAndSetStatusBar(this.entity.getLogoUrl());
        } catch (Exception e) {
        }
    }

    @Override
    public void refreshCompanyMeetingUI(List<UinMeetingsEntity> list) {

    }

    @Override
    public void refreshKefuUi(List<UinServiceAccount> list) {

    }

    @Override
    public void refreshQuanziUI(List<QuanziEntity> list) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.company_menu, menu);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Sharing and deleting both read fields of the loaded record.
        if(entity==null){
            MyUtil.showToast("组织信息未加载完毕");
            return true;
        }
        switch (item.getItemId()) {
            case R.id.action_share:
                ShareEntity shareEntity = new ShareEntity();
                shareEntity.setTitle(entity.getRealName());
                shareEntity.setIcon(entity.getLogoUrl());
                shareEntity.setId(entity.getCompanyId());
                // The share text is the person count, a newline, then the company signature. With
                // personNum 12 and no signature, it is the count line followed by an empty second
                // line.
                shareEntity.setContent("人数:" + entity.getPersonNum() + "\n" + Sys.isCheckNull(entity.getCompanySign()));
                shareEntity.setType(1);
                // The share link is the fixed share-info prefix followed directly by the company
                // id.
                shareEntity.setUrl(MyURL.kShareCompanyInfo + entity.getCompanyId());
                shareMethod(shareEntity);
                break;
            case R.id.action_delete:
                final AlertDialog dialog = new AlertDialog(getContext());
                dialog.builder();
                dialog.setTitle("请注意！");
                // Admins ("1" or "2") are asked to confirm disbanding; everyone else is asked to
                // confirm leaving.
                if(Sys.isCheckNull(entity.getUserType()).equals("1")||Sys.isCheckNull(entity.getUserType()).equals("2")){
                    dialog.setMsg("你真的要解散该组织吗？");
                }else {
                    dialog.setMsg("你真的要退出该组织吗？");
                }
                dialog.setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                dialog.setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The role test is repeated at confirm time. Admins call deleteCompany;
                        // other members call ExitCompany, each with this activity as the callback
                        // view.
                        ICompanyPresenter presenter = new CompanyPresenterImpl();
                        if(Sys.isCheckNull(entity.getUserType()).equals("1")||Sys.isCheckNull(entity.getUserType()).equals("2")){
                            presenter.deleteCompany(entity.getCompanyId(), CompanyMgrActivity.this);
                        }else {
                            presenter.ExitCompany(entity.getCompanyId(), CompanyMgrActivity.this);
                        }

                    }
                });
                dialog.show();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    private void loadBlurAndSetStatusBar(String logoUrl) {
        // Makes the status bar translucent with alpha 112 so the header image shows through.
        StatusBarUtil.setTranslucent(this, 112);
        // Without a logo, the avatar draws text taken from the company name and the header
        // background is left unchanged. With a logo, the same URL fills the avatar and a blurred
        // copy fills the header.
        if (Sys.isNull(logoUrl)) {
            avatar.setTextAndColor2(MyUtil.subStringName(entity.getCompanyName()), 2);
        } else {
            MyUtil.loadImageDymic(logoUrl, avatar, 0);
            MyUtil.loadImageDymicAsBmToBlur(logoUrl, headerBg, 0);
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        int maxScroll = appBarLayout.getTotalScrollRange();
        // The offset is zero or negative while collapsing, so its absolute value over the scroll
        // range gives 0 when expanded and 1 when fully collapsed. For example, range 600 and
        // offset -240 give 0.4.
        float percentage = (float) Math.abs(offset) / (float) maxScroll;
        handleAlphaOnTitle(percentage);
        // The company name becomes the title once the bar has scrolled past half of headLayout's
        // height. With a 200 px header that means offset -100 or lower; before the record loads,
        // the title stays empty.
        if (offset <= -headLayout.getHeight() / 2) {
            collapsingToolbarLayout.setTitle(entity == null ? "" : entity.getCompanyName());
        } else {
            collapsingToolbarLayout.setTitle(" ");
        }
    }

    /**
     * At 0.3 and above the header block fades out, and below 0.3 it fades back in. With 0.4 from
     * the example above, the header fades out once and the flag stops further repeats.
     */
    private void handleAlphaOnTitle(float percentage) {
        if (percentage >= PERCENTAGE_TO_HIDE_TITLE_DETAILS) {
            if (mIsTheTitleContainerVisible) {
                startAlphaAnimation(headLayout, ALPHA_ANIMATIONS_DURATION, View.INVISIBLE);
                mIsTheTitleContainerVisible = false;
            }

        } else {

            if (!mIsTheTitleContainerVisible) {
                startAlphaAnimation(headLayout, ALPHA_ANIMATIONS_DURATION, View.VISIBLE);
                mIsTheTitleContainerVisible = true;
            }
        }
    }

    /**
     * The visibility argument only picks the fade direction, 0 to 1 for VISIBLE and 1 to 0
     * otherwise; the view's own visibility is not changed.
     */
    public static void startAlphaAnimation(View v, long duration, int visibility) {
        AlphaAnimation alphaAnimation = (visibility == View.VISIBLE)
                ? new AlphaAnimation(0f, 1f)
                : new AlphaAnimation(1f, 0f);
        alphaAnimation.setDuration(duration);
        // Keeps the final alpha after the animation ends, so a faded-out view stays transparent.
        alphaAnimation.setFillAfter(true);
        v.startAnimation(alphaAnimation);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }
}
