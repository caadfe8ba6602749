/*
 * Binds each UinCommandStarDetail into a feed row of layout adapter_weibo, in one of three looks:
 * a netdisk look chosen by the constructor's title, a media post (album, video or document), and a
 * compact like or favorite card with a single thumbnail. convert first resets the recycled video
 * player and file list, then fills in text, counts, price, avatar and like icon. It also registers
 * child click ids, which the host handles through the adapter's child click listener. setMedia
 * sends document paths to file rows and other media to setVideoView, which sets up a GSY player
 * whose fullscreen button calls resolveFullBtn.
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
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.telvalor.activity.view.custominputview.MyPickUtils;
import com.telvalor.bean.UinCommandStarDetail;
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

/**
 * 微博
 */

public class WeiboAdapter extends BaseQuickAdapter<UinCommandStarDetail, BaseViewHolder> {
    /**
     * Used as the play tag of every video player this adapter sets up.
     */
    public static final String TAG = "WeiboAdapter";

    /**
     * Host activity, passed to FileUtil.openFile and MyUtil.downloadFileAndOpen when a document
     * row is tapped.
     */
    private Activity mActivity;
    private BGANinePhotoLayout mCurrentClickNpl;
    /**
     * Compared with "网盘" (netdisk) in convert; when they are equal, every row takes the netdisk
     * look whatever its object type.
     */
    private String mTitle = "";

    public WeiboAdapter(List<UinCommandStarDetail> list, Activity activity, String mTitle) {
        super(R.layout.adapter_weibo, list);
        this.mActivity = activity;
        this.mTitle = mTitle;

    }

    @Override
    protected void convert(final BaseViewHolder helper, final UinCommandStarDetail item) {

        SuperTextView itemImg = helper.getView(R.id.layRe);
        StandardGSYVideoPlayer itemVideo = helper.getView(R.id.video_item_player);
        LinearLayout fileLayout = helper.getView(R.id.fileLayout);
        // Rows are recycled, so the player is hidden and earlier file rows are removed before
        // binding; setMedia shows or re-adds them only for items that have media.
        itemVideo.setVisibility(View.GONE);
        fileLayout.removeAllViews();
        BGANinePhotoLayout imgNpl = helper.getView(R.id.npl_item_moment_photos);
        imgNpl.setVisibility(View.GONE);
        try {
            // In netdisk mode the purchase line, the purchase layout and the compact card are
            // hidden, and only the text content area is shown.
            if (mTitle.equals("网盘")) { //过滤网盘内容

                helper.setGone(R.id.buyLine, false);
                helper.setGone(R.id.buyLayout, false);
                helper.setGone(R.id.layRe, false);
                helper.setGone(R.id.txtContent, true);

            } else {
                // The object type is matched as a substring of the comma-joined list of album,
                // video and document, so "视频" takes this branch while a like or favorite type
                // falls through to the compact card.
                if ("相册,视频,文档".contains(item.getObjectType())) {
                    helper.setGone(R.id.layRe, false);
                    // From API 24 fromHtml takes a flags argument; both branches build the same
                    // markup: the nickname, the object type, then the title in blue and
                    // underlined.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                        helper.setText(R.id.txtName, Html.fromHtml(Sys.isCheckNull(item.getFromUser().getNickName()) + "   " + item.getObjectType() + "  <font color = '#1B96D4' > <u>" + item.getTitle() + "</u></font>", Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        helper.setText(R.id.txtName, Html.fromHtml(Sys.isCheckNull(item.getFromUser().getNickName()) + "   " + item.getObjectType() + "  <font color = '#1B96D4' > <u>" + item.getTitle() + "</u></font>"));
                    }
                    // The content is shown with its HTML markup stripped by HtmlRegexpUtil.
                    helper.setText(R.id.txtContent, HtmlRegexpUtil.filterHtml(item.getContent()));
                    // The photo grid appears only for album items with a non-empty icon field; for
                    // albums that field holds all the photo URLs.
                    if (Sys.isNotNull(item.getIcon()) && "相册".equals(item.getObjectType())) {
                        imgNpl.setVisibility(View.VISIBLE);
                        try {
                            // Splits the icon field on commas, so "a.jpg,b.jpg" gives two grid
                            // photos.
                            List<String> datas = new ArrayList<String>(Arrays.asList(item.getIcon().split(",")));
                            if (datas.size() > 0) {
                                imgNpl.setData(datas);
                                imgNpl.setDelegate(new BGANinePhotoLayout.Delegate() {
                                    @Override
                                    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
                                        // Tapping any photo opens a preview that MyPickUtils
                                        // builds from the tapped grid.
                                        MyPickUtils.photoPreviewWrapper(mContext, ninePhotoLayout);//点击预览
                                    }
                                });
                            }
                        } catch (Exception e) {
                        }
                    } else {
                        imgNpl.setVisibility(View.GONE);
                    }
                    // Video or document attachments are added after the text, into the views that
                    // were reset at the top of convert.
                    setMedia(helper, item, itemVideo, fileLayout);
                } else {
                    //点赞，收藏
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                        helper.setText(R.id.txtName, Html.fromHtml(Sys.isCheckNull(item.getFromUser().getNickName()) + "   " + item.getObjectType(), Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        helper.setText(R.id.txtName, Html.fromHtml(Sys.isCheckNull(item.getFromUser().getNickName()) + "   " + item.getObjectType()));
                    }
                    // Likes and favorites use the compact card instead: the name line shows only
                    // the nickname and type, and the content line is emptied so no text from a
                    // recycled row remains.
                    helper.setGone(R.id.layRe, true);
                    helper.setText(R.id.txtContent, "");
                    try {
                        List<String> datas = new ArrayList<String>(Arrays.asList(item.getIcon().split(",")));

                        // The first comma-separated entry of the icon field becomes the card's
                        // left icon; if anything throws, such as a null icon field, the
                        // placeholder drawable is loaded instead.
                        MyUtil.loadImageDymic(datas.get(0), itemImg.getLeftIconIV(), 0);
                    } catch (Exception e) {
                        MyUtil.loadImageDymic(R.drawable.im_pub_no_image, itemImg.getLeftIconIV(), 0);
                    }
                    itemImg.setLeftString(item.getTitle());
                }
            }
            // These ids are reported to the adapter's child click listener, so the host decides
            // what taps on buy, comment, like, forward, the card, the content or the name do.
            helper.addOnClickListener(R.id.buyLayout);//购买
            helper.addOnClickListener(R.id.pinlunLayout);//评论
            helper.addOnClickListener(R.id.dianzanLayout);//点赞
            helper.addOnClickListener(R.id.zhuanTv);//转发
            helper.addOnClickListener(R.id.layRe);
            helper.addOnClickListener(R.id.txtContent);
            helper.addOnClickListener(R.id.txtName);
            // isCharge holds the price: "0" is shown as free in green, and any other value is
            // prefixed with the yuan sign in red, so "12" shows as "￥12".
            if (item.getIsCharge().equals("0")) {
                helper.setText(R.id.costTv, "免费");
                helper.setTextColor(R.id.costTv, ContextCompat.getColor(mContext, R.color.green));
            } else {
                helper.setText(R.id.costTv, "￥" + item.getIsCharge());
                helper.setTextColor(R.id.costTv, ContextCompat.getColor(mContext, R.color.red));
            }

            // Appending "" turns each count into a string, so setText does not treat the number as
            // a string resource id.
            helper.setText(R.id.soucangNumTv, item.getTranspondCount()+"");
            helper.setText(R.id.dianzanNT, item.getFavourCount()+"");
            helper.setText(R.id.pinlunNumTv, item.getCommentCount()+"");
            helper.setText(R.id.buyNumTv, item.getBuyCount()+"");
            // Shows the time between the item's creation time and the current time, as worked out
            // by MyUtil.getDatePoor2.
            helper.setText(R.id.txtDesc, MyUtil.getDatePoor2(item.getCreateTime(), Sys.getCtime3()));


            AvatarImageView imgHead = helper.getView(R.id.imgPhoto);
            // Without an avatar URL, the view draws a fragment of the nickname on a color chosen
            // from the row position; otherwise the image is loaded.
            if (Sys.isNull(item.getFromUser().getIcon())) {
                imgHead.setTextAndColor2(MyUtil.subStringName(item.getFromUser().getNickName()), helper.getLayoutPosition());
            } else {
                MyUtil.loadImageDymic(item.getFromUser().getIcon(), imgHead, 2);
            }


            TextView likeTv = helper.getView(R.id.dianzanNT);
            // isFavour "1" picks the filled like icon; any other value shows the empty one.
            if (item.getIsFavour().equals("1")) { //是否点赞
                MyUtil.setDrawbleLeft(mContext, R.drawable.toolbar_icon_like, likeTv);
            } else {
                MyUtil.setDrawbleLeft(mContext, R.drawable.toolbar_icon_unlike, likeTv);
            }


        } catch (Exception e) {
            // An exception in any step above ends binding of this row at that step, leaving the
            // later fields as they were for this pass.
            e.getStackTrace();
        }

    }

    //多媒体播放
    private void setMedia(BaseViewHolder helper, UinCommandStarDetail item, StandardGSYVideoPlayer itemVideo, LinearLayout fileLayout) {
        //设置视频现实界面
        if (Sys.isNotNull(item.getVideo())) {
            // For documents the video field holds comma-separated file paths, each shown as its
            // own clickable row; other types pass the whole field to setVideoView.
            if ("文档".equals(item.getObjectType())) {// 文档

                final String[] filePath = item.getVideo().split(",");
                for (int i = 0; i < filePath.length; i++) {
                    try {
                        // Each path gets its own inflated row, created with no parent and then
                        // added to fileLayout, so two paths give two rows.
                        final View layoutItem = LayoutInflater.from(mContext).inflate(R.layout.adapter_landmark_listitem, null);
                        TextView titleTv = (TextView) layoutItem.findViewById(R.id.titleTv);
                        titleTv.setText(Sys.isCheckNull(MediaFile.getFileName(filePath[i])));
                        fileLayout.addView(layoutItem);
                        // The loop index is copied into a final variable so the click listener can
                        // read the path for its own row.
                        final int finalI = i;
                        layoutItem.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String file = filePath[finalI];
                                // Paths that MediaFile recognises as video open in an external
                                // player as video/mp4; other files are looked up by name in the
                                // public Downloads folder and opened from there, or downloaded
                                // first if they are not found.
                                if (MediaFile.isVideoFileType(file)) {
                                    Uri uri = Uri.parse(file);
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setDataAndType(uri, "video/mp4");
                                    mContext.startActivity(intent);
                                } else {
                                    String fileName = MediaFile.getFileName(file);
                                    File file2 = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + fileName);
                                    if (file2.exists()) {
                                        FileUtil.openFile(file2, mActivity);
                                    } else {
                                        MyUtil.downloadFileAndOpen(file, mActivity);
                                    }
                                }
                            }
                        });
                    } catch (Exception e) {
                        // A failure on one path is logged, and the loop goes on to the next path.
                        Log.e("xgx", "" + e.getMessage());
                    }


                }

            } else {
                setVideoView(helper, item, itemVideo);
            }
        }
    }


    //设置视频界面
    private void setVideoView(BaseViewHolder helper, UinCommandStarDetail item, final StandardGSYVideoPlayer gsyVideoPlayer) {
        if (Sys.isNull(item.getVideo())) { //没有视频则隐藏
            gsyVideoPlayer.setVisibility(View.GONE);
        } else {
            String source1 = item.getVideo();
            gsyVideoPlayer.setVisibility(View.VISIBLE);
            //增加封面
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A new cover ImageView is made on each bind, and Glide loads the item's icon into it
            // as the thumbnail shown before playback.
            Glide.with(mContext).load(item.getIcon()).into(imageView);
            gsyVideoPlayer.setThumbImageView(imageView);

            // The whole video field is used as the source URL, together with the item title.
            gsyVideoPlayer.setUp(source1, true, null, item.getTitle());

            //隐藏title
            gsyVideoPlayer.getTitleTextView().setVisibility(View.GONE);
            //隐藏返回键
            gsyVideoPlayer.getBackButton().setVisibility(View.GONE);

            //设置全屏按键功能
            gsyVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resolveFullBtn(gsyVideoPlayer);
                }
            });

            //自动旋转
            gsyVideoPlayer.setRotateViewAuto(true);
            // Together with automatic rotation, this keeps fullscreen playback locked in
            // landscape.
            gsyVideoPlayer.setLockLand(true);
            // The tag and the row's layout position identify this row's player among the list's
            // players.
            gsyVideoPlayer.setPlayTag(TAG);
            //设置全屏动画
            gsyVideoPlayer.setShowFullAnimation(true);
            //设置全屏锁定屏幕功能
            gsyVideoPlayer.setNeedLockFull(true);
            gsyVideoPlayer.setNeedShowWifiTip(true);
            gsyVideoPlayer.setPlayPosition(helper.getLayoutPosition());
            // The callbacks forward to SampleListener; onPrepared also writes a debug log.
            gsyVideoPlayer.setVideoAllCallBack(new SampleListener() {
                @Override
                public void onPrepared(String url, Object... objects) {
                    super.onPrepared(url, objects);
                    Debuger.printfLog("onPrepared");
                    gsyVideoPlayer.isIfCurrentIsFullscreen();
                }

                @Override
                public void onQuitFullscreen(String url, Object... objects) {
                    super.onQuitFullscreen(url, objects);
                }

                @Override
                public void onEnterFullscreen(String url, Object... objects) {
                    super.onEnterFullscreen(url, objects);
                }
            });
        }
    }


    /**
     * 全屏显示
     *
     * @param gsyVideoPlayer 要全屏播放的播放器
     */
    private void resolveFullBtn(final StandardGSYVideoPlayer gsyVideoPlayer) {

        // Starts the player's own window fullscreen from the adapter's context; both flags are
        // passed as true.
        gsyVideoPlayer.startWindowFullscreen(mContext, true, true);

    }

}
