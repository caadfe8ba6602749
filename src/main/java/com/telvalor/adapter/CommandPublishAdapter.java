/*
 * Binds each published item into a feed row whose layout depends on the screen title, the item
 * type and its classify value. The bind first resets the video player, file rows and photo grid,
 * then sets the publish/cancel buttons from status. In the title-matched mode the purchase row and
 * card are hidden. Otherwise media-type items get an HTML name line, text, a photo grid and either
 * file rows or an inline player through setMedia and setVideoView. Other types get a SuperTextView
 * card with the first icon. Counts, fee, avatar and the like icon are then set for every row.
 * Every inline player shares GSYVideoManager, whose global mute flag changes as players enter and
 * leave fullscreen.
 */
package com.telvalor.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.telvalor.activity.view.custominputview.MyPickUtils;
import com.telvalor.bean.UinRadio;
import com.telvalor.listener.SampleListener;
import com.telvalor.timutil.FileUtil;
import com.telvalor.util.HtmlRegexpUtil;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MediaFile;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommandPublishAdapter extends BaseQuickAdapter<UinRadio, BaseViewHolder> {
    /**
     * Also used as the play tag for every inline player this adapter sets up.
     */
    public static final String TAG = "CommandPublishAdapter";

    private BGANinePhotoLayout mCurrentClickNpl;
    private Activity mActivity;
    /**
     * Compared against a fixed title literal on each bind to choose the reduced, purchase-free
     * layout.
     */
    private String mTitle="";

    public CommandPublishAdapter(List<UinRadio> data, Activity activity,String title) {
        super(R.layout.adapter_weibo, data);
        this.mActivity = activity;
        this.mTitle=title;
    }


    /**
     * Player, file rows and grid are hidden or cleared before any branch runs, so a recycled
     * holder only shows what this item enables.
     */
    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final UinRadio data) {

        SuperTextView super1 = baseViewHolder.getView(R.id.layRe);
        StandardGSYVideoPlayer gsyVideoPlayer = baseViewHolder.getView(R.id.video_item_player);
        LinearLayout fileLayout = baseViewHolder.getView(R.id.fileLayout);
        gsyVideoPlayer.setVisibility(View.GONE);
        fileLayout.removeAllViews();
        BGANinePhotoLayout nineIv = baseViewHolder.getView(R.id.npl_item_moment_photos);
        nineIv.setVisibility(View.GONE);
        // Status 1 hides tv_fabu and shows tv_quxiao; any other status does the reverse.
        if (data.getStatus() == 1) {
            baseViewHolder.setGone(R.id.tv_fabu, false);
            baseViewHolder.setGone(R.id.tv_quxiao, true);

        } else {

            baseViewHolder.setGone(R.id.tv_fabu, true);
            baseViewHolder.setGone(R.id.tv_quxiao, false);
        }
        //我的网盘
        if(mTitle.equals("网盘")) {
            // In this mode the purchase line, buy layout and card are hidden, and only the content
            // text view stays visible.
            baseViewHolder.setGone(R.id.buyLine, false);
            baseViewHolder.setGone(R.id.buyLayout, false);
            baseViewHolder.setGone(R.id.layRe, false);
            baseViewHolder.setGone(R.id.txtContent, true);
        }else{
            // This is a substring test on one comma-joined literal, so a type equal to any listed
            // word, or to any part of the literal, takes the media branch.
            if ("相册,视频,文档".contains(data.getType())) {
                super1.setVisibility(View.GONE);
                // Html.fromHtml with a mode flag exists only from API 24; older devices use the
                // one-argument form. Both render the title coloured and underlined after author
                // and classify.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    baseViewHolder.setText(R.id.txtName, Html.fromHtml(Sys.isCheckNull(data.getAuthor()) + "   " + data.getClassify() + "  <font color = '#1B96D4' > <u>" + data.getTitle() + "</u></font>", Html.FROM_HTML_MODE_LEGACY));
                } else {
                    baseViewHolder.setText(R.id.txtName, Html.fromHtml(Sys.isCheckNull(data.getAuthor()) + "   " + data.getClassify() + "  <font color = '#1B96D4' > <u>" + data.getTitle() + "</u></font>"));

                }
                baseViewHolder.setText(R.id.txtContent, HtmlRegexpUtil.filterHtml(data.getContent()));
                // The grid is filled only when icons exist and classify equals the album literal,
                // so other media classifies never show photos here.
                if (Sys.isNotNull(data.getIcon()) && "相册".equals(data.getClassify())) {
                    nineIv.setVisibility(View.VISIBLE);
                    try {
                        ArrayList<String> stringArrayList = new ArrayList<>(Arrays.asList(data.getIcon().split(",")));
                        if (stringArrayList.size() > 0) {
                            nineIv.setData(stringArrayList);
                            nineIv.setDelegate(new BGANinePhotoLayout.Delegate() {
                                @Override
                                public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
                                    MyPickUtils.photoPreviewWrapper(mContext, ninePhotoLayout);
                                }
                            });
                        }
                    } catch (Exception e) {
                    }

                } else {
                    nineIv.setVisibility(View.GONE);
                }
                // Adds either document rows or an inline player, depending on classify.
                setMedia(baseViewHolder, data, gsyVideoPlayer, fileLayout);
            } else {

                // Non-media types show a name line without the title, leave the content text empty
                // and show the card with the title and first icon.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    baseViewHolder.setText(R.id.txtName, Html.fromHtml(Sys.isCheckNull(data.getAuthor()) + "   " + data.getClassify(), Html.FROM_HTML_MODE_LEGACY));

                } else {
                    baseViewHolder.setText(R.id.txtName, Html.fromHtml(Sys.isCheckNull(data.getAuthor()) + "   " + data.getClassify()));
                }
                super1.setVisibility(View.VISIBLE);
                baseViewHolder.setText(R.id.txtContent, "");
                try {

                    // Only the first comma-separated icon is used. A null icon field or a split
                    // with no elements throws, and the catch loads the placeholder drawable
                    // instead.
                    List<String> sources = Arrays.asList(data.getIcon().split(","));

                    MyUtil.loadImageDymic(sources.get(0), super1.getLeftIconIV(), 0);
                } catch (Exception e) {
                    MyUtil.loadImageDymic(R.drawable.im_pub_no_image, super1.getLeftIconIV(), 0);

                }
                super1.setLeftString(data.getTitle());
            }
        }
        // These ids forward taps to the hosting screen's item-child click listener.
        baseViewHolder.addOnClickListener(R.id.tv_quxiao);
        baseViewHolder.addOnClickListener(R.id.tv_fabu);
        baseViewHolder.addOnClickListener(R.id.buyLayout);
        baseViewHolder.addOnClickListener(R.id.pinlunLayout);
        baseViewHolder.addOnClickListener(R.id.dianzanLayout);
        baseViewHolder.addOnClickListener(R.id.zhuanTv);
        baseViewHolder.addOnClickListener(R.id.layRe);
        baseViewHolder.addOnClickListener(R.id.txtContent);
        baseViewHolder.addOnClickListener(R.id.txtName);
        // A fee of exactly "0" shows the free label in green; any other value is shown after a
        // currency sign in red.
        if (data.getFee().equals("0")) {
            baseViewHolder.setText(R.id.costTv, "免费");
            baseViewHolder.setTextColor(R.id.costTv, ContextCompat.getColor(mContext, R.color.green));
        } else {
            baseViewHolder.setText(R.id.costTv, "￥" + data.getFee());
            baseViewHolder.setTextColor(R.id.costTv, ContextCompat.getColor(mContext, R.color.red));
        }


        baseViewHolder.setText(R.id.soucangNumTv, data.getTranspondCount() + "");
        baseViewHolder.setText(R.id.dianzanNT, data.getFavourCount() + "");
        baseViewHolder.setText(R.id.pinlunNumTv, data.getCommentCount() + "");
        // A null buy count is shown as "0" rather than "null".
        baseViewHolder.setText(R.id.buyNumTv, data.getBuyCount() == null ? "0" : data.getBuyCount() + "");


        baseViewHolder.setText(R.id.txtDesc, MyUtil.getDatePoor2(data.getCreateTime(), Sys.getCtime3()));

        AvatarImageView imgPhoto = baseViewHolder.getView(R.id.imgPhoto);
        // The avatar here is always drawn as initials from the author name; no image is loaded.
        imgPhoto.setTextAndColor2(MyUtil.subStringName(data.getAuthor()), baseViewHolder.getLayoutPosition());


        TextView dianzanNT = baseViewHolder.getView(R.id.dianzanNT);
        // An isFavour of "1" marks the item as already liked and picks the filled icon.
        if (data.getIsFavour().equals("1")) {//已赞

            MyUtil.setDrawbleLeft(mContext, R.drawable.toolbar_icon_like, dianzanNT);
        } else {

            MyUtil.setDrawbleLeft(mContext, R.drawable.toolbar_icon_unlike, dianzanNT);
        }


    }

    /**
     * Does nothing when the source is empty. The document classify turns the comma-separated
     * source into one clickable row per file, and any other classify gets an inline video player.
     */
    private void setMedia(final BaseViewHolder baseViewHolder, UinRadio data, final StandardGSYVideoPlayer gsyVideoPlayer, LinearLayout fileLayout) {

        if (Sys.isNotNull(data.getSource())) {

            if ("文档".equals(data.getClassify())) {

                final String[] filePath = data.getSource().split(",");
                for (int i = 0; i < filePath.length; i++) {
                    try {
                        View inflate = LayoutInflater.from(mContext).inflate(R.layout.adapter_landmark_listitem, null);
                        ((TextView) inflate.findViewById(R.id.titleTv)).setText(Sys.isCheckNull(MediaFile.getFileName(filePath[i])));
                        fileLayout.addView(inflate);
                        final int finalI = i;
                        inflate.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View arg0) {
                                // A video URL opens in an external viewer. Another file is looked
                                // up by name in the public Downloads directory and opened, or
                                // downloaded and then opened when absent.
                                String url = filePath[finalI];

                                boolean videoFileType = MediaFile.isVideoFileType(url);
                                if (videoFileType) {//是视频
                                    Uri uri = Uri.parse(url);
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setDataAndType(uri, "video/mp4");
                                    mContext.startActivity(intent);

                                } else {
                                    String fileName = MediaFile.getFileName(url);
                                    File file = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + fileName);

                                    //本地存在
                                    if (file.exists()) {
                                        FileUtil.openFile(file, mActivity);
                                    } else {

                                        //下载并打开文件
                                        MyUtil.downloadFileAndOpen(url, mActivity);
                                    }

                                }

                            }
                        });
                    } catch (Exception e) {
                        Log.e("xgx", "" + e.getMessage());
                    }

                }

            } else {
                setVideoView(baseViewHolder, data, gsyVideoPlayer);
            }
        }

    }

    /**
     * The player is set up again on every bind with a fresh thumbnail view and this item's source
     * and title, so recycled players do not keep an earlier item's video.
     */
    private void setVideoView(BaseViewHolder holder, UinRadio moment, final StandardGSYVideoPlayer gsyVideoPlayer) {
        if (Sys.isNull(moment.getSource())) {
            gsyVideoPlayer.setVisibility(View.GONE);

        } else {

            String source = moment.getSource();

            gsyVideoPlayer.setVisibility(View.VISIBLE);

            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            gsyVideoPlayer.setThumbImageView(imageView);
            gsyVideoPlayer.setUp(source, true, null, moment.getTitle());

            gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);
            gsyVideoPlayer.getBackButton().setVisibility(View.GONE);

            // The fullscreen button is redirected to resolveFullBtn, which opens a fullscreen
            // window from this adapter's context.
            gsyVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    resolveFullBtn(gsyVideoPlayer);
                }
            });
            gsyVideoPlayer.setRotateViewAuto(true);
            gsyVideoPlayer.setLockLand(true);
            // The tag and layout position mark this row's player, so the shared manager can tell
            // which list item is playing.
            gsyVideoPlayer.setPlayTag(TAG);
            gsyVideoPlayer.setShowFullAnimation(true);
            gsyVideoPlayer.setNeedLockFull(true);
            gsyVideoPlayer.setNeedShowWifiTip(true);
            gsyVideoPlayer.setPlayPosition(holder.getLayoutPosition());
            // Inline playback starts muted unless already fullscreen. Entering fullscreen unmutes,
            // and leaving fullscreen mutes again. The flag lives on the GSYVideoManager singleton,
            // so it applies to whichever player is active.
            gsyVideoPlayer.setVideoAllCallBack(new SampleListener() {
                @Override
                public void onPrepared(String url, Object... objects) {
                    super.onPrepared(url, objects);
                    Debuger.printfLog("onPrepared");
                    if (!gsyVideoPlayer.isIfCurrentIsFullscreen()) {
                        //静音
                        GSYVideoManager.instance().setNeedMute(true);
                    }
                }

                @Override
                public void onQuitFullscreen(String url, Object... objects) {
                    super.onQuitFullscreen(url, objects);
                    GSYVideoManager.instance().setNeedMute(true);
                }

                @Override
                public void onEnterFullscreen(String url, Object... objects) {
                    super.onEnterFullscreen(url, objects);
                    GSYVideoManager.instance().setNeedMute(false);

                }
            });
        }
    }


    private void resolveFullBtn(StandardGSYVideoPlayer standardGSYVideoPlayer) {

        standardGSYVideoPlayer.startWindowFullscreen(mContext, true, true);
    }

}
