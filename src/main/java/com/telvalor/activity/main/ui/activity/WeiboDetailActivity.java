/*
 * Shows one published item (a UinCommandStarDetail passed in the "entity" extra) with its author,
 * HTML text, price, attached files, photo grid, optional video and optional forwarded source,
 * above a tabbed pager. initView builds the tab pager and the three-button floating menu, and
 * initPresenter then reads the intent and fills every view, so it depends on mTabs and vpAdapter
 * already existing. App bar scrolling fades the header and swaps the toolbar title. Video rotation
 * and fullscreen state is shared across the player callbacks, the lifecycle methods and
 * onConfigurationChanged through orientationUtils, isPlay and isPause. The floating menu leads to
 * reply, share or buy screens, all built from the same entity.
 */
package com.telvalor.activity.main.ui.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.SuperTextView;
import com.bumptech.glide.Glide;
import com.dalmetix.activity.ImagePagerActivity;
import com.dalmetix.utils.UrlUtils;
import com.dalmetix.widgets.MultiImageView;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.easemob.chatuidemo.widget.ECProgressDialog;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.listener.LockClickListener;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.telvalor.activity.control.CreateCircleActivity;
import com.telvalor.activity.goal.ShareUActivity;
import com.telvalor.activity.main.adapter.WeiboPagerFragmentAdapter;
import com.telvalor.activity.view.EmojiTextView;
import com.telvalor.activity.view.TimelineDetailScrollView;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.ShareEntity;
import com.telvalor.bean.UinCommandStarDetail;
import com.telvalor.bean.UserModel;
import com.telvalor.listener.SampleListener;
import com.telvalor.timutil.FileUtil;
import com.telvalor.util.DownloadTask;
import com.telvalor.util.FabAnimator;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.wangjie.androidbucket.utils.imageprocess.ABShape;
import com.wangjie.rapidfloatingactionbutton.RapidFloatingActionHelper;
import com.wangjie.rapidfloatingactionbutton.contentimpl.labellist.RFACLabelItem;
import com.wangjie.rapidfloatingactionbutton.contentimpl.labellist.RapidFloatingActionContentLabelList;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MediaFile;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.utils.ABTextUtil;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 文章详情
 */
public class WeiboDetailActivity extends BaseAppCompatActivity implements AppBarLayout.OnOffsetChangedListener, RapidFloatingActionContentLabelList.OnRapidFloatingActionContentLabelListListener {
    /**
     * Tracks whether headLayout was last faded in or out, so handleAlphaOnTitle starts an
     * animation only when the state flips rather than on every offset callback.
     */
    private boolean mIsTheTitleContainerVisible = true;
    public static final String TAG = "WeiboDetailActivity";
    @BindView(R.id.headerLayout)
    LinearLayout headLayout;
    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(R.id.txtContent)
    EmojiTextView txtContent;
    @BindView(R.id.txtDesc)
    TextView txtDesc;
    @BindView(R.id.fileLayout)
    LinearLayout fileLayout;
    @BindView(R.id.imgPhoto)
    AvatarImageView imgPhoto;

    @BindView(R.id.multiImagView)
    MultiImageView multiImagView;
    @BindView(R.id.video_item_player)
    StandardGSYVideoPlayer videoItemPlayer;
    //转发来源
    @BindView(R.id.layRe)
    SuperTextView layRe;
    //背景层
    @BindView(R.id.layBar)
    FrameLayout layBar;
    @BindView(R.id.laySroll)
    TimelineDetailScrollView laySroll;
    //fragment处理
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.layHeaderDivider)
    View layHeaderDivider;
    @BindView(R.id.costTv)
    TextView costTv;
    @BindView(R.id.imgVerified)
    ImageView imgVerified;//是否认证
    /**
     * Read from the intent in initPresenter; every later handler (menu, share, toolbar title,
     * forward click) dereferences it, so none of them may run before that.
     */
    private UinCommandStarDetail entity;
    private WeiboPagerFragmentAdapter vpAdapter;
    /**
     * Titles for the pager tabs; created with placeholder labels in initView and replaced with
     * count-bearing labels in initPresenter.
     */
    private ArrayList<String> mTabs;
    /**
     * Only created when the entity has a video, so every use outside setVideoView is null-checked.
     */
    private OrientationUtils orientationUtils;
    /**
     * Set once the video reports prepared; together with isPause it gates automatic fullscreen on
     * rotation.
     */
    private boolean isPlay;
    private boolean isPause;
    private RapidFloatingActionHelper rfabHelper;
    private FabAnimator fabAnimator;
    @BindView(R.id.layTo)
    RelativeLayout layTo;

    /**
     * 点击转发
     */
    @OnClick(R.id.layRe)
    public void layRe() {
        // Opens this same screen again for the forwarded source item, so a chain of forwards can
        // be walked one level per screen.
        Intent reintent = new Intent(getContext(), WeiboDetailActivity.class);
        reintent.putExtra("entity", entity.getParentDetail());
        startActivity(reintent);
    }

    /**
     * The threshold comes from the fab_scrollthreshold dimension, converted to pixels for the
     * current screen density.
     */
    public void createFabAnimator(View fabBtn) {

        fabAnimator = FabAnimator.create(fabBtn, getResources()
                .getDimensionPixelSize(R.dimen.fab_scrollthreshold));
    }

    /**
     * Returns null until initView has called createFabAnimator.
     */
    public FabAnimator getFabAnimator() {
        return fabAnimator;
    }


    @Override
    public void initContentView() {
        baseSetContentView(R.layout.fragment_weibo_detai);
    }

    @Override
    public void initView() {
        // Sets up only the view structure; no entity data is available yet, which is why the tab
        // labels here are placeholders.
        setToolbarTitle("发布详情");
        appBarLayout.addOnOffsetChangedListener(this);
        //fragmenttabbar
        mTabs = new ArrayList<String>();
        mTabs.add("评论");
        mTabs.add("转发");
        mTabs.add("点赞");
        // The adapter keeps a reference to mTabs, so clearing and refilling that list later and
        // calling notifyDataSetChanged relabels the tabs without building a new adapter.
        vpAdapter = new WeiboPagerFragmentAdapter(getSupportFragmentManager(), mTabs);
        viewPager.setAdapter(vpAdapter);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
        tabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        // setupWithViewPager builds the tabs from the adapter's page titles and keeps them in step
        // with the adapter.
        tabLayout.setupWithViewPager(viewPager);
        //悬浮按钮组
        fabButtonGroup.setVisibility(View.VISIBLE);
        RapidFloatingActionContentLabelList rfaContent = new RapidFloatingActionContentLabelList(this);
        rfaContent.setOnRapidFloatingActionContentLabelListListener(this);
        // The wrapper values 0, 1 and 2 match the positions tested in onRFACItemIconClick; adding
        // or reordering items means updating that switch too.
        List<RFACLabelItem> items = new ArrayList<>();
        items.add(new RFACLabelItem<Integer>()
                .setResId(R.drawable.ic_reply)
                .setIconNormalColor(0xffd84315)
                .setIconPressedColor(0xffbf360c)
                .setWrapper(0));
        items.add(new RFACLabelItem<Integer>()
                .setResId(R.drawable.ic_retweet)
                .setIconNormalColor(0xff4e342e)
                .setIconPressedColor(0xff3e2723)
                .setLabelColor(0xffffffff)
                .setLabelSizeSp(14)
                .setLabelBackgroundDrawable(ABShape.generateCornerShapeDrawable(0xaa000000, ABTextUtil.dip2px(this, 4)))
                .setWrapper(1));
        items.add(new RFACLabelItem<Integer>()
                .setResId(R.drawable.ic_sharp_v2)
                .setIconNormalColor(0xff056f00)
                .setIconPressedColor(0xff0d5302)
                .setLabelColor(0xff056f00)
                .setWrapper(2));
        rfaContent
                .setItems(items)
                .setIconShadowRadius(ABTextUtil.dip2px(this, 5))
                .setIconShadowColor(0xff888888)
                .setIconShadowDy(ABTextUtil.dip2px(this, 5))
        ;
        // build() links the content list, the button and the surrounding layout so that the button
        // expands and collapses the label list.
        rfabHelper = new RapidFloatingActionHelper(
                this,
                rapidFloatingActionLayout,
                fabButtonGroup,
                rfaContent
        ).build();
        createFabAnimator(fabButtonGroup);
    }

    @Override
    public void initPresenter() {
        // Must run after initView: mTabs.clear() and vpAdapter.notifyDataSetChanged() would fail
        // on null otherwise.
        entity = (UinCommandStarDetail) getIntent().getSerializableExtra("entity");
        mTabs.clear();
        // Each label is the tab name followed directly by its count, for example a comment count
        // of 5 gives "评论5".
        mTabs.add("评论" + entity.getCommentCount());
        mTabs.add("收藏" + entity.getCollectCount());
        mTabs.add("点赞" + entity.getFavourCount());
        vpAdapter.notifyDataSetChanged();
        // getFilePath holds a comma-separated list; each entry becomes a clickable row showing
        // only the file name.
        if (Sys.isNotNull(entity.getFilePath())) {
            fileLayout.removeAllViews();
            // Declared final so the click listeners below can read it; each listener captures its
            // own index through finalI.
            final String[] filePath = entity.getFilePath().split(",");
            for (int i = 0; i < filePath.length; i++) {
                // A failure inflating or labelling one row is logged and skipped, so the remaining
                // files are still listed.
                try {
                    View view = LayoutInflater.from(this)
                            .inflate(R.layout.adapter_landmark_listitem, null);
                    TextView tv = (TextView) view.findViewById(R.id.titleTv);
                    tv.setText(Sys.isCheckNull(MediaFile.getFileName(filePath[i])));
                    fileLayout.addView(view);
                    final int finalI = i;
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String path = filePath[finalI];
                            // Video paths are handed to any installed player as video/mp4; every
                            // other type is opened from local storage or downloaded first.
                            if (MediaFile.isVideoFileType(path)) {
                                Uri uri = Uri.parse(path);
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setDataAndType(uri, "video/mp4");
                                startActivity(intent);
                            } else {
                                String filename = MediaFile.getFileName(path);
                                // The local copy is looked up by file name alone under
                                // MyURL.SDPATH, so two paths ending in the same name map to the
                                // same local file.
                                File file = new File(MyURL.SDPATH + filename);
                                if (file.exists()) {
                                    FileUtil.openFile(file, WeiboDetailActivity.this);
                                } else {
                                    //保存路径SDCard
                                    DownloadTask task = new DownloadTask(WeiboDetailActivity.this, path);
                                    // When the file is not stored locally yet, the tap starts a
                                    // download instead of opening anything.
                                    task.execute();
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    Log.e("xgx", e.getMessage() + "");
                }
            }
        }

        // From Android N on, fromHtml needs an explicit mode; FROM_HTML_MODE_LEGACY gives the same
        // output as the single-argument form used on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            txtName.setText(Html.fromHtml(
                    Sys.isCheckNull(entity.getFromUser().getNickName()) + "   " + entity.getObjectType() + "  <font color = '#1B96D4' > <u>" + entity.getTitle() + "</u>"
                            + "</font>", Html.FROM_HTML_MODE_LEGACY));

        } else {
            txtName.setText(Html.fromHtml(
                    Sys.isCheckNull(entity.getFromUser().getNickName()) + "   " + entity.getObjectType() + "  <font color = '#1B96D4' > <u>" + entity.getTitle() + "</u>"
                            + "</font>"));
        }
        //显示价格
        if (entity.getIsCharge().equals("0")) {
            //免费
            costTv.setText("免费");
            // A price of exactly "0" shows as free in green.
            costTv.setTextColor(ContextCompat.getColor(this, R.color.green));
        } else {
            //收费
            costTv.setText("￥" + entity.getIsCharge());
            // Any other value is shown as a price in red, with the raw string after the currency
            // sign, for example "15" becomes "￥15".
            costTv.setTextColor(ContextCompat.getColor(this, R.color.red));
        }
        //转发
        if (entity.getParentDetail() != null && !TextUtils.isEmpty(entity.getParentDetail().getId())) {
            // Shown only when a parent item exists and has a non-empty id; its author icon,
            // nickname and content fill the row that layRe() opens.
            layRe.setVisibility(View.VISIBLE);
            Glide.with(this).load(entity.getParentDetail().getFromUser().getIcon())
                    .into(layRe.getLeftIconIV());
            layRe.setLeftTopString(entity.getParentDetail().getFromUser().getNickName());
            layRe.setLeftBottomString(entity.getParentDetail().getContent());
        } else {
            layRe.setVisibility(View.GONE);
        }
        // Content is left unset when empty; otherwise URLs are formatted first and the result
        // parsed as HTML so links render.
        if (!TextUtils.isEmpty(entity.getContent())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                txtContent.setText(Html.fromHtml(UrlUtils.formatUrlString(entity.getContent()).toString(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                txtContent.setText(Html.fromHtml(UrlUtils.formatUrlString(entity.getContent()).toString()));
            }
        }
        txtDesc.setText(MyUtil.getDatePoor2(entity.getCreateTime(), Sys.getCtime3()));
        // Without an icon URL the avatar shows text derived from the nickname instead of an image.
        if (Sys.isNull(entity.getFromUser().getIcon())) {
            imgPhoto.setTextAndColor2(MyUtil.subStringName(entity.getFromUser().getNickName()), 2);
        } else {
            MyUtil.loadImageDymic(entity.getFromUser().getIcon(), imgPhoto, 2);
        }

        if (Sys.isNotNull(entity.getIcon())) {
            // The icon field is a comma-separated URL list; its order sets the position passed to
            // the image pager.
            final List<String> photos = Arrays.asList(entity.getIcon().split(","));
            multiImagView.setVisibility(View.VISIBLE);
            multiImagView.setList(photos);
            multiImagView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The tapped thumbnail's measured size is passed along with the list and index
                    // so the pager can open from that image.
                    ImagePagerActivity.ImageSize imageSize = new ImagePagerActivity.ImageSize(view.getMeasuredWidth(), view
                            .getMeasuredHeight());
                    ImagePagerActivity.startImagePagerActivity(WeiboDetailActivity.this, photos, position, imageSize);
                }
            });
        } else {
            multiImagView.setVisibility(View.GONE);
        }


        // Called last, once the text and images are in place.
        setVideoView(entity, videoItemPlayer);


    }


    /**
     * The only call passes videoItemPlayer, so the parameter and the videoItemPlayer field used in
     * resolveNormalVideoUI and the lock listener are the same player.
     */
    private void setVideoView(UinCommandStarDetail entity, final StandardGSYVideoPlayer gsyVideoPlayer) {
        if (Sys.isNull(entity.getVideo())) {
            gsyVideoPlayer.setVisibility(View.GONE);
        } else {
            String url = entity.getVideo();
            gsyVideoPlayer.setVisibility(View.VISIBLE);
            // The false argument turns off caching; the title becomes the player's caption.
            gsyVideoPlayer.setUp(url, false, null, entity.getTitle());

            //增加封面
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            gsyVideoPlayer.setThumbImageView(imageView);
            // Hides the player's title and back button in the inline, non-fullscreen view.
            resolveNormalVideoUI();

            //外部辅助的旋转，帮助全屏
            orientationUtils = new OrientationUtils(this, gsyVideoPlayer);
            //初始化不打开外部的旋转
            orientationUtils.setEnable(false);
            // Starts with rotation helper disabled and auto-rotate off, so turning the device does
            // nothing until the video has been prepared.
            gsyVideoPlayer.setIsTouchWiget(true);
            //关闭自动旋转
            gsyVideoPlayer.setRotateViewAuto(false);
            gsyVideoPlayer.setLockLand(false);
            gsyVideoPlayer.setShowFullAnimation(false);
            // With setNeedLockFull, the fullscreen view offers a lock control, handled by the lock
            // listener below.
            gsyVideoPlayer.setNeedLockFull(true);
            //点击事件
            gsyVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //直接横屏
                    orientationUtils.resolveByClick();
                    // The fullscreen button first forces the orientation change, then opens the
                    // player fullscreen with action bar and status bar hidden.
                    gsyVideoPlayer.startWindowFullscreen(WeiboDetailActivity.this, true, true);
                }
            });
            // Only onPrepared and onQuitFullscreen add behaviour; the other overrides just call
            // the base listener.
            gsyVideoPlayer.setVideoAllCallBack(new SampleListener() {
                @Override
                public void onPrepared(String url, Object... objects) {
                    super.onPrepared(url, objects);
                    // Enabling rotation here and setting isPlay lets onConfigurationChanged switch
                    // to fullscreen once playback is ready.
                    orientationUtils.setEnable(true);
                    isPlay = true;
                }


                @Override
                public void onAutoComplete(String url, Object... objects) {
                    super.onAutoComplete(url, objects);
                }

                @Override
                public void onClickStartError(String url, Object... objects) {
                    super.onClickStartError(url, objects);
                }

                @Override
                public void onQuitFullscreen(String url, Object... objects) {
                    super.onQuitFullscreen(url, objects);
                    // Leaving fullscreen restores portrait orientation.
                    if (orientationUtils != null) {
                        orientationUtils.backToProtVideo();
                    }

                }
            });

            // While the fullscreen controls are locked, rotation is disabled, so turning the
            // device cannot leave fullscreen.
            videoItemPlayer.setLockClickListener(new LockClickListener() {
                @Override
                public void onClick(View view, boolean lock) {
                    if (orientationUtils != null) {
                        //配合下方的onConfigurationChanged
                        orientationUtils.setEnable(!lock);
                    }
                }
            });
        }
    }

    /**
     * Back first restores portrait, then, if the player was fullscreen, only leaves fullscreen;
     * the screen itself closes only when backFromWindowFull returns false.
     */
    @Override
    public void onBackPressedSupport() {
        //先返回正常状态
        if (orientationUtils != null) {
            orientationUtils.backToProtVideo();
        }
        // The empty branch is intended: a true result means the back press was used up leaving
        // fullscreen.
        if (GSYVideoManager.backFromWindowFull(this)) {

        } else {
            super.onBackPressedSupport();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // While paused, rotation changes must not trigger fullscreen; onResume clears the flag.
        isPause = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        isPause = false;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the shared video manager and the orientation listener so playback and sensor
        // callbacks stop with this screen.
        GSYVideoManager.releaseAllVideos();
        if (orientationUtils != null)
            orientationUtils.releaseListener();
    }

    /**
     * Only acts after the video is prepared and while the screen is resumed; before that, rotation
     * is ignored here.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        //如果旋转了就全屏
        if (isPlay && !isPause) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {

                // Landscape enters fullscreen unless it is already fullscreen, so repeated
                // landscape events do not stack fullscreen views.
                if (!videoItemPlayer.isIfCurrentIsFullscreen()) {
                    videoItemPlayer.startWindowFullscreen(WeiboDetailActivity.this, true, true);
                }

            } else {
                // Any orientation other than landscape leaves fullscreen if needed and turns
                // rotation handling back on.
                if (videoItemPlayer.isIfCurrentIsFullscreen()) {
                    GSYVideoManager.backFromWindowFull(this);
                }
                if (orientationUtils != null) {
                    orientationUtils.setEnable(true);
                }

            }
        }
    }


    /**
     * Works on the videoItemPlayer field directly rather than on a passed-in player.
     */
    private void resolveNormalVideoUI() {
        videoItemPlayer.getTitleTextView().setVisibility(View.GONE);
        videoItemPlayer.getTitleTextView().setText("测试视频");
        videoItemPlayer.getBackButton().setVisibility(View.GONE);
    }

    /**
     * i is the app bar's vertical offset, 0 when fully expanded and negative while collapsing.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
        final int maxScroll = appBarLayout.getTotalScrollRange();
        // Gives the collapsed fraction, for example i = -150 with a scroll range of 400 gives
        // 0.375. With a range of 0 the result is NaN or Infinity; NaN fails the threshold test and
        // keeps the header visible.
        float percentage = (float) Math.abs(i) / (float) maxScroll;


        handleAlphaOnTitle(percentage);
        // Integer division: for a header 201 pixels high the cut-off is -100, so at -100 or beyond
        // the toolbar shows the author's nickname.
        if (i <= -headLayout.getHeight() / 2) {
            setToolbarTitle(entity.getFromUser().getNickName());
        } else {
            setToolbarTitle("发布详情");
        }


    }

    /**
     * At 30% collapse or more the header fades out; below that it fades back in, each only once
     * per crossing.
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
     * visibility only chooses the fade direction; the view's own visibility is never changed, and
     * setFillAfter keeps the final alpha so a faded-out view stays transparent but still laid out.
     */
    public static void startAlphaAnimation(View v, long duration, int visibility) {
        AlphaAnimation alphaAnimation = (visibility == View.VISIBLE)
                ? new AlphaAnimation(0f, 1f)
                : new AlphaAnimation(1f, 0f);

        alphaAnimation.setDuration(duration);
        alphaAnimation.setFillAfter(true);
        v.startAnimation(alphaAnimation);
    }

    /**
     * Fraction of the app bar's scroll range at which the header detail fades out.
     */
    private static final float PERCENTAGE_TO_HIDE_TITLE_DETAILS = 0.3f;
    /**
     * Fade length in milliseconds.
     */
    private static final int ALPHA_ANIMATIONS_DURATION = 200;
    /**
     * Shared by the share board and the direct platform share; only success and failure show a
     * toast naming the platform.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(WeiboDetailActivity.this, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(WeiboDetailActivity.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
        }
    };

    /**
     * Tapping a label does nothing; only icon taps act.
     */
    @Override
    public void onRFACItemLabelClick(int position, RFACLabelItem item) {
    }

    /**
     * position matches the wrapper values given to the items in initView.
     */
    @Override
    public void onRFACItemIconClick(int position, RFACLabelItem item) {
        switch (position) {
            case 0:
                // Opens the circle editor for this item with type "7", passing its id and object
                // type.
                Intent zongjieCompelteintent = new Intent(getContext(), CreateCircleActivity.class);
                zongjieCompelteintent.putExtra("id", entity.getId());
                zongjieCompelteintent.putExtra("circleType", entity.getObjectType());
                zongjieCompelteintent.putExtra("type", "7");
                startActivity(zongjieCompelteintent);
                break;
            // Opens a share board with four platform buttons plus two custom buttons identified by
            // their keywords.
            case 1:
                //分享
                new ShareAction(this).setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                        .addButton("shareReord", "shareReord", "share_record", "share_record")
                        .addButton("shareuMeeting", "shareuMeeting", "share_logo", "share_logo")
                        .setCallback(umShareListener)
                        .setShareboardclickCallback(new ShareBoardlistener() {
                            @Override
                            public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                // A null share_media means one of the custom addButton entries was
                                // tapped, so the choice is made by its keyword.
                                if (share_media == null) {
                                    // Builds a ShareEntity of type 0 with the title, author icon,
                                    // id and an author-prefixed content, and opens ShareUActivity
                                    // with it.
                                    if (snsPlatform.mKeyword.equals("shareuMeeting")) {
                                        ShareEntity shareEntity = new ShareEntity();
                                        shareEntity.setTitle(entity.getTitle());
                                        shareEntity.setIcon(entity.getFromUser().getIcon());
                                        shareEntity.setId(entity.getId());
                                        shareEntity.setContent("大咖：" + entity.getFromUser().getNickName() + "\n" + Sys.isCheckNull(entity.getContent()));
                                        shareEntity.setType(0);
                                        Intent intent = new Intent(WeiboDetailActivity.this, ShareUActivity.class);
                                        intent.putExtra(ShareUActivity.forShare, shareEntity);
                                        startActivity(intent);
                                    } else if (snsPlatform.mKeyword.equals("shareReord")) {
                                        //分享记录，转载指令星级详情
                                        UinCommandStarDetail shareReor = new UinCommandStarDetail();
                                        // Builds a new item pointing back to this one by id, with
                                        // the title stored as the nickname of its fromUser, and
                                        // passes it to the circle editor as "zhuanEntity" with
                                        // type "10".
                                        shareReor.setObjectId(entity.getId());
                                        shareReor.setObjectType("发布");
                                        shareReor.setContent(entity.getContent());
                                        UserModel userModel = new UserModel();
                                        userModel.setNickName(entity.getTitle());
                                        userModel.setIcon(entity.getFromUser().getIcon());
                                        shareReor.setFromUser(userModel);
                                        Intent intent = new Intent(WeiboDetailActivity.this, CreateCircleActivity.class);
                                        intent.putExtra("id", entity.getId());
                                        intent.putExtra("circleType", entity.getObjectType());
                                        intent.putExtra("zhuanEntity", shareReor);
                                        intent.putExtra("type", "10");
                                        startActivity(intent);
                                    }
                                } else {
                                    //默认分享
                                    String url = MyURL.kBaseURL + "shares/sharePublish.shtml?id=" + entity.getId();

                                    //初始化UMImage
                                    UMImage image;
                                    // The web link is built from MyURL.kBaseURL and the item id;
                                    // its thumbnail is the author icon, or the bundled share_logo
                                    // when the author has none.
                                    if (Sys.isNull(entity.getFromUser().getIcon())) {
                                        image = new UMImage(WeiboDetailActivity.this, BitmapFactory.decodeResource(getResources(), R.drawable.share_logo));
                                    } else {
                                        image = new UMImage(WeiboDetailActivity.this, entity.getFromUser().getIcon());
                                    }
                                    UMWeb web = new UMWeb(url);
                                    web.setTitle(entity.getTitle());//标题
                                    web.setThumb(image);  //icon
                                    StringBuilder sb = new StringBuilder();
                                    sb.append("大咖：" + entity.getFromUser().getNickName() + "\n");
                                    String content = Sys.isCheckNull(entity.getContent());
                                    // Content longer than 12 characters is cut to its first 12
                                    // plus "...", for example 20 characters give 12 and an
                                    // ellipsis; 12 or fewer pass unchanged.
                                    if (content.length() > 12) {
                                        sb.append(content.substring(0, 12) + "...");
                                    } else {
                                        sb.append(content);
                                    }
                                    web.setDescription(sb.toString());//描述
                                    new ECProgressDialog(WeiboDetailActivity.this).setPressText("正在分享...");
                                    // A fresh ShareAction sends the link card straight to the
                                    // chosen platform, reporting through umShareListener.
                                    ShareAction shareAction = new ShareAction(WeiboDetailActivity.this);
                                    shareAction.setPlatform(share_media);
                                    shareAction.setCallback(umShareListener);
                                    shareAction.withMedia(web);
                                    shareAction.share();
                                }
                            }
                        })
                        .open();
                break;
            case 2:
                //购买
                Intent bintent = new Intent(getContext(), WeiboBuyActivity.class);
                bintent.putExtra("entity", entity);
                startActivity(bintent);
                break;
        }


    }
}
