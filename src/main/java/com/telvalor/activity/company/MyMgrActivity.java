/*
 * Shows the logged-in user's profile header in a collapsing app bar, with nickname, gender,
 * address and real-name verification status, and opens other management screens when rows are
 * tapped. initView reads the company id and name from the launching intent and subscribes to a
 * company-created broadcast. initPresenter runs getDatas for the first load, and handleReceiver
 * runs it again to refresh the header. getDatas fills the text from the cached login user, posts a
 * verification query, and loads the avatar with a blurred copy behind it. onOffsetChanged fades
 * the header block and swaps the toolbar title as the bar collapses, using a flag so each fade
 * starts only when the state changes.
 */
package com.telvalor.activity.company;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.jaeger.library.StatusBarUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.find.FindMyBookActivity;
import com.telvalor.base.BaseCoordinatorCompatActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinReal;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.impl.CompanyPresenterImpl;
import com.telvalor.presenter.interfaces.ICompanyPresenter;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.mycenter.InfoEditAcitivty;
import com.yc.everydaymeeting.mycenter.MyFamilyActivity;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

public class MyMgrActivity extends BaseCoordinatorCompatActivity implements AppBarLayout.OnOffsetChangedListener {
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.collapsing_toolbar_layout)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @BindView(R.id.root_layout)
    CoordinatorLayout rootLayout;
    private boolean mIsTheTitleVisible = false;
    /**
     * Starts true because the header block is visible when the bar is expanded. handleAlphaOnTitle
     * checks it so a fade starts only on a crossing, not on every offset callback.
     */
    private boolean mIsTheTitleContainerVisible = true;
    private static final int ALPHA_ANIMATIONS_DURATION = 200;
    private static final float PERCENTAGE_TO_SHOW_TITLE_AT_TOOLBAR = 0.9f;
    /**
     * Collapse fraction at or above which the header block fades out. With a scroll range of 400
     * px, an offset of -120 gives 0.3, which starts the fade.
     */
    private static final float PERCENTAGE_TO_HIDE_TITLE_DETAILS = 0.3f;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.header_bg)
    ImageView headerBg;
    @BindView(R.id.avatar)
    AvatarImageView avatar;
    @BindView(R.id.head_layout)
    RelativeLayout headLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.moreMgrLayout)
    LinearLayout moreMgrLayout;
    @BindView(R.id.authenticationMgrLayout)
    LinearLayout authenticationMgrLayout;
    @BindView(R.id.memberMgrLayout)
    LinearLayout memberMgrLayout;
    @BindView(R.id.managerMgrLayout)
    LinearLayout managerMgrLayout;
    @BindView(R.id.shareMgrLayout)
    LinearLayout shareMgrLayout;
    @BindView(R.id.tagMgrLayout)
    LinearLayout tagMgrLayout;
    @BindView(R.id.nameTv)
    TextView nameTv;
    private ICompanyPresenter presenter;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.address)
    TextView address;
    /**
     * Both come from intent extras and are null if the launcher left them out. They are passed on
     * unchanged to the circle and label screens.
     */
    private String companyId;
    private String name;
    @BindView(R.id.real_name)
    LinearLayout realName;
    @BindView(R.id.auth_statusTv)
    TextView authStatusTv;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_my_mgr);
    }

    @Override
    public void initView() {
        name = getIntent().getStringExtra("name");
        companyId = getIntent().getStringExtra("id");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);//showb返回键
        // Registers this activity so onOffsetChanged runs on every scroll step of the app bar.
        appBarLayout.addOnOffsetChangedListener(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Subscribes to the company-created action; handleReceiver below reloads the header when
        // it arrives.
        registerReceiver(BroadCastContact.CREATE_CENTER_COMPANY);
    }

    @Override
    protected void handleReceiver(Context context, Intent intent) {
        super.handleReceiver(context, intent);
        // Any other action only reaches the base class handler.
        if (intent.getAction().equals(BroadCastContact.CREATE_CENTER_COMPANY)) {
            getDatas();
        }
    }

    @Override
    public void initPresenter() {
        presenter = new CompanyPresenterImpl();
        // Runs the first load here, after the views have been bound by initView.
        getDatas();
    }

    private void getDatas() {
        nameTv.setText(LoginInformation.getInstance().getUser().getNickName());
        // Only the exact value "M" shows 男; any other value, including null, shows 女.
        type.setText("M".equals(LoginInformation.getInstance().getUser().getGender()) ? "男" : "女");
        address.setText(Sys.isCheckNull(LoginInformation.getInstance().getUser().getAddress()));
        // Each load first resets the status to unverified grey. Only a later successful response
        // can switch the text, and the colour stays grey.
        authStatusTv.setText("未认证");
        authStatusTv.setTextColor(ContextCompat.getColor(getContext(), R.color.contentGray));
        try {

            // Posts the login user name to realNameByName.do. DialogCallback is given this
            // activity and the response arrives in onSuccess.
            OkGo.<LzyResponse<UinReal>>post(MyURL.kBaseURL + "user/realNameByName.do")
                    .params("userName", LoginInformation.getInstance().getUser().getUserName())
                    .execute(new DialogCallback<LzyResponse<UinReal>>(this) {
                        @Override
                        public void onSuccess(Response<LzyResponse<UinReal>> responses) {
                            UinReal realInfo = responses.body().model;
                            // A null model or a status of "0" leaves the status unverified; any
                            // other status string marks it verified.
                            if (realInfo != null && !"0".equals(realInfo.getStatus())) {
                                authStatusTv.setText("已认证");
                            }
                        }
                    });
            // Starts loading the avatar right after queuing the request, without waiting for the
            // reply. Any exception from building the request or loading the image is swallowed, so
            // the text set above remains.
            loadBlurAndSetStatusBar(LoginInformation.getInstance().getUser().getIcon());
        } catch (Exception e) {
        }

    }


    @OnClick({R.id.moreMgrLayout, R.id.authenticationMgrLayout, R.id.memberMgrLayout, R.id.managerMgrLayout, R.id.shareMgrLayout, R.id.tagMgrLayout, R.id.bigCafeSettingLayout, R.id.real_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.moreMgrLayout:
                Intent intent = new Intent(this, InfoEditAcitivty.class);
                // Opens the profile editor with isMgr set to true.
                intent.putExtra("isMgr", true);
                startActivity(intent);
                break;
            case R.id.memberMgrLayout:
                Intent intent1 = new Intent();
                intent1.setClass(this, FindMyBookActivity.class);
                // Opens the book screen with a type extra of 0.
                intent1.putExtra("type", 0);
                startActivity(intent1);
                break;
            case R.id.managerMgrLayout:
                startActivity(new Intent(this, MyFamilyActivity.class));
                break;
            case R.id.shareMgrLayout:
                Intent intent2 = new Intent(this, MyQuanziAcitivity.class);
                // Forwards the company id received in initView.
                intent2.putExtra("id", companyId);
                startActivity(intent2);
                break;
            case R.id.tagMgrLayout:
                Intent intent3 = new Intent(this, CompanyMgrLabelActivity.class);
                intent3.putExtra("id", companyId);
                intent3.putExtra("name", name);
                startActivity(intent3);
                break;
            case R.id.bigCafeSettingLayout:
                startActivity(new Intent(this, BigCafeSettingActivity.class));
                break;
            case R.id.real_name:
                Intent intent4 = new Intent(this, RealNameActivity.class);
                intent4.putExtra("isMgr", true);
                startActivity(intent4);
                break;
        }
    }

    /**
     * Shows the avatar and a blurred copy of it as header background.
     *
     * @param source avatar image url
     */
    private void loadBlurAndSetStatusBar(String source) {
        // Makes the status bar translucent with alpha 112 on StatusBarUtil's 0 to 255 scale, so
        // the header shows beneath it.
        StatusBarUtil.setTranslucent(this, 112);
        if (Sys.isNull(source)) {
            // With no icon URL, the avatar shows text taken from the nickname, and the blurred
            // background is not set.
            avatar.setTextAndColor2(MyUtil.subStringName(LoginInformation.getInstance().getUser().getNickName()), 2);
        } else {
            Glide.with(this)
                    .asBitmap()
                    .load(source)
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            avatar.setImageBitmap(resource);
                            // Both views use the same downloaded bitmap; the background is a blur
                            // of it at scale 1 with radius 20.
                            headerBg.setImageBitmap(ImageUtils.fastBlur(resource, 1, 20, true));
                        }
                    });
        }
    }

    @Override
    public void onOffsetChanged(final AppBarLayout appBarLayout, final int offset) {
        // The offset runs from 0 when fully expanded to minus the total scroll range when fully
        // collapsed.
        final int maxScroll = appBarLayout.getTotalScrollRange();
        // Turns the offset into a collapse fraction from 0 to 1; for example, range 500 and offset
        // -250 give 0.5.
        final float percentage = (float) Math.abs(offset) / maxScroll;
        handleAlphaOnTitle(percentage);
        // Shows the nickname once the bar has scrolled past half the header height. With a 300 px
        // header, the title appears at offset -150 or below.
        if (offset <= -headLayout.getHeight() / 2) {
            collapsingToolbarLayout.setTitle(LoginInformation.getInstance().getUser() == null ? "" : LoginInformation.getInstance().getUser().getNickName());
        } else {
            // A blank title keeps the nickname out of the toolbar while the header block still
            // shows it.
            collapsingToolbarLayout.setTitle(" ");
        }
    }


    private void handleAlphaOnTitle(float percentage) {
        if (percentage >= PERCENTAGE_TO_HIDE_TITLE_DETAILS) {
            // The flag ensures the fade-out starts once per crossing, not on every callback above
            // the threshold.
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
     * Animates alpha only; the visibility argument chooses the direction and the view's visibility
     * property is never changed.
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


    /**
     * Shows a toast with the platform name when sharing succeeds or fails; start and cancel events
     * do nothing.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(MyMgrActivity.this, share_media + " 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Toast.makeText(MyMgrActivity.this, share_media + " 分享失败啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }
    };
}
