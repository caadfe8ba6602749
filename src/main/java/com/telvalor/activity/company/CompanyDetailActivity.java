/*
 * Company profile screen with a collapsing header and a tab pager of company sections. initView
 * reads the company, id, department and membership status from the intent and links the pager with
 * the tab bar. initPresenter labels the action button from the status and requests company info;
 * the result arrives in refreshCompanyUi, which fills the header and tabs. Scrolling the app bar
 * fades the header block and shows the company name as the collapsed title. The button's current
 * label decides which presenter call a tap makes, and refreshCancelButton relabels the button or
 * closes the screen afterward.
 */
package com.telvalor.activity.company;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaeger.library.StatusBarUtil;
import com.telvalor.activity.view.ICompanyView;
import com.telvalor.activity.view.StretchTextView;
import com.telvalor.adapter.CompanyViewPagerAdapter;
import com.telvalor.base.BaseCoordinatorCompatActivity;
import com.telvalor.bean.UinServiceAccount;
import com.telvalor.presenter.impl.CompanyPresenterImpl;
import com.telvalor.presenter.interfaces.ICompanyPresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.model.QuanziEntity;
import com.yc.everydaymeeting.model.UinCompany;
import com.yc.everydaymeeting.model.UinDepartment;
import com.yc.everydaymeeting.model.UinMeetingsEntity;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

public class CompanyDetailActivity extends BaseCoordinatorCompatActivity implements AppBarLayout.OnOffsetChangedListener, ICompanyView {

    @BindView(R.id.toolbar_tab) TabLayout toolbarTab;
    @BindView(R.id.root_layout) CoordinatorLayout rootLayout;
    @BindView(R.id.header_bg) ImageView headerBg;
    @BindView(R.id.icon) ImageView iconView;
    @BindView(R.id.quanziDetailTv)
    StretchTextView quanziDetailTv;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.addressTv)
    TextView addressTv;
    @BindView(R.id.phoneTv)
    TextView phoneTv;
    @BindView(R.id.urlTv)
    TextView urlTv;
    @BindView(R.id.company_label)
    TextView companyLabel;
    @BindView(R.id.main_vp_container)
    ViewPager mainVpContainer;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.head_layout)
    RelativeLayout headLayout;
    @BindView(R.id.company_name)
    TextView companyName;
    @BindView(R.id.companyType)
    TextView companyType;
    @BindView(R.id.cancleBtn) Button cancleBtn;
    @BindView(R.id.header) LinearLayout header;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Length of each header fade, in milliseconds.
     */
    private static final int ALPHA_ANIMATIONS_DURATION = 200;
    private static final float PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR = 0.9f;
    /**
     * Fraction of the scroll range at or beyond which the header block fades out.
     */
    private static final float PERCENTAGE_TO_HIDE_TITLE_DETAILS = 0.3f;
    private boolean mIsTheTitleVisible = false;
    /**
     * Tracks whether headLayout is shown, so a fade starts only when the threshold is crossed and
     * not on every offset callback.
     */
    private boolean mIsTheTitleContainerVisible = true;
    private ICompanyPresenter presenter;
    private String companyId;
    private UinCompany company;
    private UinDepartment department;
    private CompanyViewPagerAdapter vpAdapter;
    private String companystatus;      //1申请中；2加入了

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_company_detail);
    }

    @Override
    public void initView() {

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The navigation arrow behaves like the back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Offset callbacks drive both the header fade and the collapsed title.
        appBarLayout.addOnOffsetChangedListener(this);

        mainVpContainer = (ViewPager) findViewById(R.id.main_vp_container);
        vpAdapter = new CompanyViewPagerAdapter(getSupportFragmentManager(), this);
        mainVpContainer.setAdapter(vpAdapter);
        mainVpContainer.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(toolbarTab));
        //为tablayout 设置Viewpager
        toolbarTab.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mainVpContainer));
        toolbarTab.setupWithViewPager(mainVpContainer);

        // company may still be null here; onOffsetChanged and the button handler guard for that,
        // and refreshCompanyUi replaces it once data loads.
        company = (UinCompany) getIntent().getSerializableExtra("company");
        // The id later sent to getCompanyInfo comes from the "username" extra.
        companyId = getIntent().getStringExtra("username");
        // department is dereferenced only when leaving or cancelling an application, so it is
        // needed only for statuses "1" and "2".
        department= (UinDepartment) getIntent().getSerializableExtra("department");
        companystatus = getIntent().getStringExtra("companystatus");
    }

    @Override
    public void initPresenter() {
        presenter = new CompanyPresenterImpl();
        // Status "2" gets the exit label and "1" the cancel-application label. Any other status
        // leaves the text for refreshCompanyUi to set from the follow state.
        if (Sys.isCheckNull(companystatus).equals("2")) {
            cancleBtn.setText("退出组织");
        } else if (Sys.isCheckNull(companystatus).equals("1")) {
            cancleBtn.setText("取消申请");
        }
        // Uses companyId read in initView, so initView has to have run first.
        getDatas();
    }

    private void getDatas() {
        presenter.getCompanyInfo(companyId, this);
    }

    private void loadBlurAndSetStatusBar(String path) {
        StatusBarUtil.setTranslucent(this, 112);//配合CollapsingToolbarLayout
        MyUtil.loadImageDymic(path, headerBg, 0);
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        int maxScroll = appBarLayout.getTotalScrollRange();
        // With a 400 px scroll range and offset -150, the percentage is 0.375, past the 0.3
        // threshold, so the header fades out. A zero range at offset 0 gives NaN, which fails the
        // >= test and keeps the header visible.
        float percentage = (float) Math.abs(offset) / (float) maxScroll;
        handleAlphaOnTitle(percentage);

        // Integer division halves the header height. For a 300 px header the name appears once
        // offset reaches -150; otherwise a single space is set as the title.
        if (offset <= - headLayout.getHeight() / 2){
            collapsingToolbarLayout.setTitle(company == null ? "" : company.getCompanyName());
        } else {
            collapsingToolbarLayout.setTitle(" ");
        }
    }

    private void handleAlphaOnTitle(float percentage) {
        // Repeated callbacks on the same side of the threshold do nothing, because the flag
        // already matches.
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

    public static void startAlphaAnimation(View v, long duration, int visibility) {
        // A VISIBLE target fades alpha from 0 to 1, and any other value fades from 1 to 0. Only
        // alpha changes; the view's visibility property is never set.
        AlphaAnimation alphaAnimation = visibility == View.VISIBLE
                ? new AlphaAnimation(0f, 1f)
                : new AlphaAnimation(1f, 0f);
        alphaAnimation.setDuration(duration);
        // Keeps the end alpha after the animation finishes; without it the view would snap back to
        // fully opaque.
        alphaAnimation.setFillAfter(true);
        v.startAnimation(alphaAnimation);
    }

    @Override
    public void refreshCompanyUi(UinCompany company, int isfollow) {
        this.company = company;
        // After the user has joined or applied, the button keeps its exit or cancel label.
        // Otherwise isfollow 0 shows the follow label with an add icon, and any other value shows
        // the unfollow label with -1 passed as the icon.
        if (!Sys.isCheckNull(companystatus).equals("2") && !Sys.isCheckNull(companystatus).equals("1")) {
            if (isfollow == 0) {
                cancleBtn.setText("关注");
                MyUtil.setDrawbleLeft(this, R.drawable.iconfont_tianjia, cancleBtn);
            } else {
                cancleBtn.setText("取消关注");
                MyUtil.setDrawbleLeft(this, -1, cancleBtn);
            }
        }
        setUiData(company);
    }

    private void setUiData(UinCompany company) {
        if (company != null) {
            MyUtil.loadImageDymic(Sys.isCheckNull(company.getLogoUrl()), iconView, 3);
            companyName.setText(Sys.isCheckNull(company.getCompanyName()));
            urlTv.setText(Sys.isCheckNull(company.getUrl()));
            addressTv.setText(Sys.isCheckNull(company.getCity()));

            phoneTv.setText(Sys.isCheckNull(company.getLinkMan()) + " --" + Sys.isCheckNull(company.getLinkTel()));
            quanziDetailTv.setText(Sys.isCheckNull(company.getCompanySign()));
            companyType.setText(Sys.isCheckNull(company.getCompanyType()));
            companyLabel.setText(Sys.isCheckNull(company.getCompanyLabels()));
            // Tab titles and the company id come from the loaded company, so tabs fill in only
            // after getCompanyInfo returns.
            vpAdapter.setTabTitles(company.getCompanyMenuList(), company.getCompanyId());
            // Up to four pages on each side of the current one are kept alive.
            mainVpContainer.setOffscreenPageLimit(4);//设置预加载4个界面
            // The logo URL is reused as the header background image.
            loadBlurAndSetStatusBar(company.getLogoUrl());
        }
    }

    /**
     * 根据关注/退出/取消申请的结果更新按钮
     */
    @Override
    public void refreshCancelButton(int type) {
        // Type 1 sets the follow label and type 0 the unfollow label, and both broadcast the
        // follow-change action. Types 2 and 3 close the screen and broadcast the my-info refresh
        // action. Any other value does nothing.
        if (type == 1) {
            cancleBtn.setText("关注");
            sendBroadcast(new Intent(BroadCastContact.kGuanzhuCompany));
        } else if (type == 0) {
            cancleBtn.setText("取消关注");
            sendBroadcast(new Intent(BroadCastContact.kGuanzhuCompany));
        } else if (type == 2) {
            finish();
            sendBroadcast(new Intent("com.yc.everydaymeeting.mycenter.initMyInfo"));
        } else if (type == 3) {
            finish();
            sendBroadcast(new Intent("com.yc.everydaymeeting.mycenter.initMyInfo"));
        }
    }

    /**
     * 刷新公司会议
     */
    @Override
    public void refreshCompanyMeetingUI(List<UinMeetingsEntity> list) {

    }

    /**
     * 刷新圈子
     */
    @Override
    public void refreshQuanziUI(List<QuanziEntity> list) {

    }

    /**
     * 客服
     */
    @Override
    public void refreshKefuUi(List<UinServiceAccount> list) {

    }

    /**
     * Both ids are bound, but only cancleBtn has a branch, so taps on phoneTv do nothing.
     */
    @OnClick({R.id.cancleBtn, R.id.phoneTv})
    public void onClick(View v) {
        if (v.getId() == R.id.cancleBtn) {
            if (company == null) {
                MyUtil.showToast("信息丢失");
                return;
            }
            // Dispatch depends on the visible label: the unfollow and follow labels call the
            // matching presenter methods. Any other label falls through to the membership branch,
            // where department must be non-null.
            if (cancleBtn.getText().toString().equals("取消关注")) {
                presenter.cancerWatchCompany(company.getCompanyId(), this);
            } else if (cancleBtn.getText().toString().equals("关注")){
                presenter.focusCompany(company.getCompanyId(), this);
            } else {
                // Status "2" leaves the organization and "1" withdraws a pending application. Any
                // other status with a non-follow label makes the tap do nothing.
                if (Sys.isCheckNull(companystatus).equals("2")) {
                    presenter.ExitJoinCompany(company.getCompanyId(),department.getId(),this);
                } else if (Sys.isCheckNull(companystatus).equals("1")) {
                    presenter.kCancelJoinCompany(company.getCompanyId(),department.getId(),this);
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so this activity adds no menu items to the
        // toolbar.
        return  true;
    }

}
