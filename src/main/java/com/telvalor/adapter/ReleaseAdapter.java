/*
 * Binds a mixed feed of published items into list rows, one layout per item type code. The
 * constructor maps codes to layouts, and convert dispatches on the row's view type to a binder
 * method. The binders share setAvatar, setNums and setCost for the author, counters and price.
 * Most taps are registered as child clicks for the hosting screen to handle. Others are handled
 * here: photo taps open a preview or a web page, document entries open or download a file, and
 * music rows start playback. Music rows (code 10) are bound after the switch in convert, not
 * inside it.
 */
package com.telvalor.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.allen.library.SuperTextView;
import com.dallavex.utils.FileUtil;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.telvalor.activity.publish.X5WebViewActivity;
import com.telvalor.activity.view.custominputview.MyPickUtils;
import com.telvalor.bean.ShareEntity;
import com.telvalor.bean.UinCommandStarDetailNew;
import com.telvalor.bean.UinRadio;
import com.telvalor.bean.UinSurvey;
import com.telvalor.listener.SampleListener;
import com.telvalor.mediaplayer.MediaPlayerUtils;
import com.telvalor.mediaplayer.MpListUtils;
import com.telvalor.music.fragment.NetMoreFragment;
import com.telvalor.music.info.MusicInfo;
import com.telvalor.util.HtmlRegexpUtil;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.adapter.QuanVoteDetailAdapter;
import com.yc.everydaymeeting.http.MediaFile;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UinGroupVote;
import com.yc.everydaymeeting.model.UinGroupVoteDetail;
import com.yc.everydaymeeting.service.MusicPlayer;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * The base adapter picks each row's layout from the item's getItemType(), so every code an item
 * can carry needs a matching addItemType call in the constructor.
 */
public class ReleaseAdapter extends BaseMultiItemQuickAdapter<UinCommandStarDetailNew, BaseViewHolder> {
    /**
     * Given to every video player as its play tag in setVideoView, so all players in this list
     * share one tag.
     */
    public static final String TAG = "WeiboAdapter";
    /**
     * Context passed to the constructor; used for file icons, the vote adapter and opening
     * documents. Elsewhere the inherited mContext is used.
     */
    private Context context;
    private BGANinePhotoLayout mCurrentClickNpl;
    /**
     * When true, each binder that checks it makes tv_buy visible and registers it as a child
     * click; when false, tv_buy keeps whatever visibility the row already has.
     */
    private boolean showBuy;

    public ReleaseAdapter(List<UinCommandStarDetailNew> data, Context mContext, boolean showBuy) {
        super(data);
        this.context = mContext;
        this.showBuy = showBuy;
        // Codes 1 (resource), 3 (article), 4 (file), 6 (generic), 7 (vote), 8 (survey), 9 (video)
        // and 10 (music) get layouts; an item with any other code has no registered layout here.
        addItemType(1, R.layout.adapter_release_u);
        addItemType(3, R.layout.adapter_release_w);
        addItemType(6, R.layout.adapter_weibo_new);
        addItemType(7, R.layout.adapter_release_v);
        addItemType(8, R.layout.adapter_release_j);
        addItemType(9, R.layout.adapter_release_s);
        addItemType(4, R.layout.adapter_release_f);
        //音乐通用单曲电台
        addItemType(10, R.layout.fragment_musci_common_item);
    }

    @Override
    protected void convert(BaseViewHolder helper, UinCommandStarDetailNew item) {
        try {
            // Fallback web address for the item, used only when setArticleView hands it to
            // goToH5WebActivity and the item has no html. For objectId "42" and objectType T it
            // reads "shares/sharePublish.shtml?id=42&classify=T".
            String url = "shares/sharePublish.shtml?id=" + Sys.isCheckNull(item.getObjectId()) + "&classify=" + Sys.isCheckNull(item.getObjectType());
            // Cases that return finish binding here. Cases 9 and 10 break instead, so they go on
            // to the music binding after the catch.
            switch (helper.getItemViewType()) {

                case 1:
                    setUView(helper, item, url);
                    return;
                case 3://文章
                    setArticleView(helper, item, url);
                    return;

                case 4://文件
                    setNums(helper, item);
                    setAvatar(helper, item);
                    SuperTextView fileStv = helper.getView(R.id.fileStv);
                    // The file's path is read from the video field, and its file type selects the
                    // left icon.
                    fileStv.setLeftIcon(ContextCompat.getDrawable(context, FileUtil.getFileTypeImageId(context, item.getVideo())));
                    fileStv.setLeftString(item.getTitle());
                    helper.addOnClickListener(R.id.fileStv);
                    helper.addOnClickListener(R.id.avatar);
                    helper.addOnClickListener(R.id.txtName);
                    return;
                case 6:
                    setOView(helper, item);

                    return;
                case 7://投票
                    setArticleView(helper, item, url);
                    // Articles and votes share setArticleView; the vote list is only added when
                    // the item carries a vote model.
                    UinGroupVote voteModel = item.getVoteModel();
                    if (voteModel != null) {
                        ListView toupiaoLayout = (ListView) helper.getView(R.id.toupiaoLayout);
                        helper.setText(R.id.quan_toupiao_num, "共" + voteModel.getVoteCount() + "票");
                        List<UinGroupVoteDetail> voteDetailList = voteModel.getVoteDetailList();
                        toupiaoLayout.setAdapter(new QuanVoteDetailAdapter(voteDetailList, context, voteModel.getVoteCount()));
                        // Called after setAdapter so the nested list is measured with the new vote
                        // rows.
                        MyUtil.reSetListViewHeight(toupiaoLayout);
                    }
                    return;
                case 8://调查
                    setJView(helper, item, url);
                    return;
                case 9://视频
                    setNums(helper, item);
                    StandardGSYVideoPlayer video = helper.getView(R.id.video_item_player);
                    setAvatar(helper, item);
                    helper.addOnClickListener(R.id.avatar);
                    helper.addOnClickListener(R.id.txtName);
                    setVideoView(helper, item, video);
                    break;
                case 10:
                    break;
                default:
                    return;
            }
        } catch (Exception ee) {
            // Any exception while binding aborts the row right here, and the music binding below
            // is skipped.
            ee.printStackTrace();
            return;
        }
        try {
            //音乐-单曲电台
            helper.setText(R.id.viewpager_list_toptext, item.getRadio().getTitle());
            helper.setText(R.id.viewpager_list_bottom_text, item.getRadio().getAuthor());

            // The play-state icon shows only on the row whose objectId matches the audio now
            // playing. For example, a current id of 57 and objectId "57" show it. In this helper,
            // setGone(id, true) makes the view visible and false makes it GONE.
            if (MusicPlayer.getCurrentAudioId() == Integer.parseInt(item.getObjectId())) {
                helper.setGone(R.id.play_state, true);
                helper.setImageResource(R.id.play_state, R.drawable.song_play_icon);
            } else {
                helper.setGone(R.id.play_state, false);
            }
            // The icon field may hold several comma-separated addresses; only the first is used as
            // the cover. For example, "a.jpg,b.jpg" gives "a.jpg".
            MyUtil.loadImageDymic(Arrays.asList(item.getIcon().split(",")).get(0), helper.getView(R.id.playbar_img), 1);
            // The "more" button builds a MusicInfo for this one track and opens the options sheet
            // for it.
            helper.getView(R.id.viewpager_list_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MusicInfo musicInfo = new MusicInfo();

                    UinRadio radioModel = item.getRadio();

                    try {
                        // A radio id that is not a number gives songId -1 instead of failing the
                        // click.
                        musicInfo.songId = Integer.parseInt(radioModel.getId());
                    } catch (NumberFormatException e) {
                        musicInfo.songId = -1;
                    }
                    try {
                        // If the item id is not numeric, albumId keeps the default value of
                        // MusicInfo.
                        musicInfo.albumId = Integer.parseInt(item.getId());
                    } catch (NumberFormatException e) {
                    }
                    musicInfo.musicName = radioModel.getTitle();
                    musicInfo.artist = radioModel.getAuthor();
                    musicInfo.islocal = false;
                    musicInfo.albumName = radioModel.getAlbum();
                    musicInfo.albumData = radioModel.getIcon();
                    musicInfo.lrc = radioModel.getLyrics();
                    musicInfo.setIslocal(false);
                    musicInfo.setData(radioModel.getSource());

                    // The inherited context must be an AppCompatActivity. This cast runs inside
                    // the click handler, outside the try around binding, so a failure here is not
                    // caught.
                    NetMoreFragment.newInstance(musicInfo, 0).show(((AppCompatActivity) mContext).getSupportFragmentManager(), "music");
                }
            });
            // Tapping a music row queues every type-10 item in the adapter and starts playback at
            // the tapped row.
            helper.getView(R.id.music_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HashMap<Long, MusicInfo> musicList = new HashMap<Long, MusicInfo>();
                    // ids is as long as the whole data list and is indexed by position, so
                    // non-music positions stay 0 and each position matches a row. For example,
                    // data [article, music id 5, music id 9] gives ids [0, 5, 9]; tapping the last
                    // row passes position 2.
                    long[] ids = new long[getData().size()];
                    for (int j = 0; j < getData().size(); j++) {
                        if (getData().get(j).getItemType() == 10) {
                            MusicInfo musicInfo = new MusicInfo();
                            UinRadio radioModel = getData().get(j).getRadio();
                            try {
                                musicInfo.songId = Integer.parseInt(radioModel.getId());
                            } catch (Exception e) {
                                musicInfo.songId = -1;
                            }
                            musicInfo.musicName = radioModel.getTitle();
                            musicInfo.artist = radioModel.getAuthor();
                            musicInfo.islocal = false;
                            musicInfo.albumName = radioModel.getAlbum();
                            musicInfo.albumData = radioModel.getIcon();
                            musicInfo.lrc = radioModel.getLyrics();
                            musicInfo.setIslocal(false);
                            musicInfo.setData(radioModel.getSource());
                            ids[j] = musicInfo.songId;
                            // Tracks are keyed by songId, so two items with the same id, including
                            // two that both fell back to -1, keep only the later one in the map.
                            musicList.put(ids[j], musicInfo);
                        }
                    }
                    MusicPlayer.playAll(musicList, ids, helper.getLayoutPosition(), false);
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * An item with a uNo shows the uNo and the account icon. Otherwise the linked user's icon and
     * nickname are shown, which needs getUser() to be non-null.
     */
    private void setAvatar(BaseViewHolder helper, UinCommandStarDetailNew item) {
        AvatarImageView avatar = helper.getView(R.id.avatar);
        if (Sys.isNotNull(item.getuNo())) {
            helper.setText(R.id.txtName, Sys.isCheckNull(item.getuNo()));
            MyUtil.loadImageDymic(Sys.isCheckNull(item.getAccountIcon()), avatar, 1);
        } else {
            MyUtil.loadImageDymic(item.getUser().getIcon(), avatar, 1);
            helper.setText(R.id.txtName, item.getUserNickName());
        }

    }

    /**
     * Fills the repost, like and comment counters and registers them as child clicks. A
     * getIsFavour() of exactly "1" selects the liked icon.
     */
    private void setNums(BaseViewHolder helper, UinCommandStarDetailNew item) {
        helper.setText(R.id.soucangNumTv, item.getTranspondCount() + "");
        helper.setText(R.id.dianzanNT, item.getFavourCount() + "");
        helper.setText(R.id.pinlunNumTv, item.getCommentCount() + "");
        helper.addOnClickListener(R.id.pinlunNumTv);
        helper.addOnClickListener(R.id.dianzanNT);
        helper.addOnClickListener(R.id.soucangNumTv);
        TextView dianzanNT = helper.getView(R.id.dianzanNT);
        if (item.getIsFavour().equals("1")) {
            MyUtil.setDrawbleLeft(mContext, R.drawable.toolbar_icon_like, dianzanNT);
        } else {
            MyUtil.setDrawbleLeft(mContext, R.drawable.toolbar_icon_unlike, dianzanNT);
        }
        if (showBuy) {
            helper.setVisible(R.id.tv_buy, true);
            helper.addOnClickListener(R.id.tv_buy);
        }
        if (!item.getIsCharge().equals("0")) {
            item.getIsCharge().equals("0.00");
        }
    }

    /**
     * Binds a survey row. The survey model must be present, since its title and explanation are
     * read without a null check.
     */
    private void setJView(BaseViewHolder helper, UinCommandStarDetailNew item, String url) {

        UinSurvey model = item.getSurveyModel();
        helper.setText(R.id.tv_title, model.getTitle());
        // In survey rows costTv shows the survey explanation rather than a price; setCost is not
        // called here.
        helper.setText(R.id.costTv, model.getExplain());
        setAvatar(helper, item);
        helper.setText(R.id.tx_type, item.getObjectType());
        helper.setText(R.id.txtDesc, MyUtil.getDatePoor2(item.getCreateTime(), Sys.getCtime3()));
        // Replaces the survey title set above, so the row ends up showing the item's own title.
        helper.setText(R.id.tv_title, item.getTitle());
        helper.setText(R.id.soucangNumTv, item.getTranspondCount() + "");
        helper.setText(R.id.dianzanNT, item.getFavourCount() + "");
        helper.setText(R.id.pinlunNumTv, item.getCommentCount() + "");
        helper.addOnClickListener(R.id.pinlunNumTv);
        helper.addOnClickListener(R.id.dianzanNT);
        helper.addOnClickListener(R.id.soucangNumTv);
        helper.addOnClickListener(R.id.txtName);
        helper.addOnClickListener(R.id.tv_title);
        TextView dianzanNT = helper.getView(R.id.dianzanNT);
        if (item.getIsFavour().equals("1")) {
            MyUtil.setDrawbleLeft(mContext, R.drawable.toolbar_icon_like, dianzanNT);
        } else {
            MyUtil.setDrawbleLeft(mContext, R.drawable.toolbar_icon_unlike, dianzanNT);
        }
        if (showBuy) {
            helper.setVisible(R.id.tv_buy, true);
            helper.addOnClickListener(R.id.tv_buy);
        }

    }

    /**
     * Binds the generic row (code 6). Rows are recycled, so the video player, document list and
     * photo grid are first hidden or emptied before this item decides which of them to show.
     */
    private void setOView(BaseViewHolder helper, UinCommandStarDetailNew item) {
        helper.setText(R.id.tv_title, item.getTitle());
        setCost(helper, item);
        setAvatar(helper, item);
        helper.setText(R.id.tx_type, item.getObjectType());
        helper.setText(R.id.txtDesc, MyUtil.getDatePoor2(item.getCreateTime(), Sys.getCtime3()));
        SuperTextView layRe = helper.getView(R.id.layRe);
        StandardGSYVideoPlayer videoPlayer = helper.getView(R.id.video_item_player);
        LinearLayout fileLayout = helper.getView(R.id.fileLayout);
        videoPlayer.setVisibility(View.GONE);
        // setMedia appends one view per document. Clearing first keeps entries from a previously
        // bound item from piling up in a reused row.
        fileLayout.removeAllViews();
        layRe.setLeftString(item.getTitle());
        BGANinePhotoLayout npl = helper.getView(R.id.npl_item_moment_photos);
        npl.setVisibility(View.GONE);
        Glide.with(mContext).load(item.getIcon()).into(layRe.getLeftIconIV());
        // objectType is tested as a substring of one combined list of the album, video and
        // document type names. A null objectType throws here and aborts the row through convert's
        // catch.
        if ("相册,视频,文档".contains(item.getObjectType())) {
            // Media items hide the layRe summary row and show photos, a video or a document list
            // in its place.
            helper.setGone(R.id.layRe, false);
            // The photo grid appears only for the album type, and only when the item has icons.
            if (Sys.isNotNull(item.getIcon()) && "相册".equals(item.getObjectType())) {
                npl.setVisibility(View.VISIBLE);
                try {
                    //多张的封面的逻辑
                    ArrayList<String> datas = new ArrayList<>(Arrays.asList(item.getIcon().split(",")));
                    if (datas.size() > 0) {
                        npl.setData(datas);
                        npl.setDelegate(new BGANinePhotoLayout.Delegate() {
                            @Override
                            public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
                                // In generic rows a photo tap opens a preview of the whole grid
                                // rather than the web page.
                                MyPickUtils.photoPreviewWrapper(mContext, ninePhotoLayout);//图片预览
                            }
                        });
                    }
                } catch (Exception e) {
                }
            } else {
                npl.setVisibility(View.GONE);
            }
            setMedia(helper, item, videoPlayer, fileLayout);
        } else {
            // Items of other types show layRe and put their first icon into playbar_img.
            helper.setGone(R.id.layRe, true);
            try {
                MyUtil.loadImageDymic(Arrays.asList(item.getIcon().split(",")).get(0), helper.getView(R.id.playbar_img), 1);
            } catch (Exception e) {
                // If reading the icon fails, for example when it is null, the placeholder image
                // goes into layRe's left icon instead.
                Glide.with(mContext).load(R.drawable.im_pub_no_image).into(layRe.getLeftIconIV());
            }
        }

        // Only the exact strings "0" and "0.00" count as free, which leaves the right text empty.
        // Any other value shows as a red price; for example, "12.5" shows "￥12.5", and so does
        // "0.0" as "￥0.0".
        if (item.getIsCharge().equals("0") || item.getIsCharge().equals("0.00")) {
            layRe.setRightString("");
        } else {
            layRe.setRightString("￥" + item.getIsCharge());
            layRe.setRightTextColor(ContextCompat.getColor(mContext, R.color.red));
        }
        helper.addOnClickListener(R.id.buyLayout);
        helper.addOnClickListener(R.id.layRe);
        helper.addOnClickListener(R.id.txtContent);
        helper.addOnClickListener(R.id.txtName);
        helper.addOnClickListener(R.id.pinlunNumTv);
        helper.addOnClickListener(R.id.dianzanNT);

        helper.addOnClickListener(R.id.soucangNumTv);
        helper.addOnClickListener(R.id.tv_title);
        helper.setText(R.id.soucangNumTv, item.getTranspondCount() + "");
        helper.setText(R.id.dianzanNT, item.getFavourCount() + "");
        helper.setText(R.id.pinlunNumTv, item.getCommentCount() + "");
        AvatarImageView imgPhoto = helper.getView(R.id.imgPhoto);

        // The name and avatar are set a second time here with a text fallback; this overrides what
        // setAvatar wrote into txtName.
        setUserAvactor(helper, item, imgPhoto);
        TextView dianzanNT = helper.getView(R.id.dianzanNT);
        if (item.getIsFavour().equals("1")) {
            MyUtil.setDrawbleLeft(mContext, R.drawable.toolbar_icon_like, dianzanNT);
        } else {
            MyUtil.setDrawbleLeft(mContext, R.drawable.toolbar_icon_unlike, dianzanNT);
        }
        if (showBuy) {
            helper.setVisible(R.id.tv_buy, true);
            helper.addOnClickListener(R.id.tv_buy);
        }
    }

    /**
     * Binds a resource row (code 1), with its title and first icon in layRe and the price on
     * layRe's right side.
     */
    private void setUView(BaseViewHolder helper, UinCommandStarDetailNew item, String url) {
        helper.setText(R.id.tx_type, item.getObjectType());
        helper.setText(R.id.txtDesc, MyUtil.getDatePoor2(item.getCreateTime(), Sys.getCtime3()));


        setAvatar(helper, item);
        SuperTextView layRe = helper.getView(R.id.layRe);
        layRe.setLeftString(item.getTitle());
        TextView dianzanNT = helper.getView(R.id.dianzanNT);
        if (item.getIsFavour().equals("1")) {
            MyUtil.setDrawbleLeft(mContext, R.drawable.toolbar_icon_like, dianzanNT);
        } else {
            MyUtil.setDrawbleLeft(mContext, R.drawable.toolbar_icon_unlike, dianzanNT);
        }

        helper.setText(R.id.soucangNumTv, item.getTranspondCount() + "");
        helper.setText(R.id.dianzanNT, item.getFavourCount() + "");
        helper.setText(R.id.pinlunNumTv, item.getCommentCount() + "");
        helper.addOnClickListener(R.id.pinlunNumTv);
        helper.addOnClickListener(R.id.dianzanNT);
        helper.addOnClickListener(R.id.soucangNumTv);
        helper.addOnClickListener(R.id.txtName);
        // A null icon throws here and the rest of the row stays unbound, through convert's catch.
        List<String> split = Arrays.asList(item.getIcon().split(","));
        // The placeholder is set as the background, so it shows until the loaded image covers it.
        layRe.getLeftIconIV().setBackground(ContextCompat.getDrawable(mContext, R.drawable.im_pub_no_image));
        MyUtil.loadImageDymic(split.get(0), layRe.getLeftIconIV(), 1);
        if (showBuy) {
            helper.setVisible(R.id.tv_buy, true);
            helper.addOnClickListener(R.id.tv_buy);
        }
        if (item.getIsCharge().equals("0") || item.getIsCharge().equals("0.00")) {
            layRe.setRightString("");
        } else {
            layRe.setRightString("￥" + item.getIsCharge());
            layRe.setRightTextColor(ContextCompat.getColor(mContext, R.color.red));
        }
    }


    /**
     * Shared by articles (code 3) and votes (code 7). Unlike the generic row, a photo tap here
     * opens the item's web page.
     */
    private void setArticleView(BaseViewHolder helper, UinCommandStarDetailNew item, String url) {
        setAvatar(helper, item);
        helper.setText(R.id.tx_type, item.getObjectType());
        helper.setText(R.id.txtDesc, MyUtil.getDatePoor2(item.getCreateTime(), Sys.getCtime3()));
        helper.setText(R.id.tv_title, item.getTitle());
        setCost(helper, item);
        BGANinePhotoLayout npl = helper.getView(R.id.npl_item_moment_photos);
        npl.setVisibility(View.GONE);
        if (Sys.isNotNull(item.getIcon())) {
            npl.setVisibility(View.VISIBLE);
            try {
                //多张的封面的逻辑
                ArrayList<String> datas = new ArrayList<>(Arrays.asList(item.getIcon().split(",")));
                if (datas.size() > 0) {
                    npl.setData(datas);
                    npl.setDelegate(new BGANinePhotoLayout.Delegate() {
                        @Override
                        public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
                            // item and url are captured by the listener, so each photo tap opens
                            // the page of the item bound to this row when the delegate was last
                            // set.
                            goToH5WebActivity(item, url);

                        }
                    });
                }
            } catch (Exception e) {
            }
        } else {
            npl.setVisibility(View.GONE);
        }
        helper.setText(R.id.soucangNumTv, item.getTranspondCount() + "");
        helper.setText(R.id.dianzanNT, item.getFavourCount() + "");
        helper.setText(R.id.pinlunNumTv, item.getCommentCount() + "");
        helper.addOnClickListener(R.id.pinlunNumTv);
        helper.addOnClickListener(R.id.dianzanNT);
        helper.addOnClickListener(R.id.soucangNumTv);
        helper.addOnClickListener(R.id.txtName);
        helper.addOnClickListener(R.id.layTo);
        helper.addOnClickListener(R.id.tv_title);
        helper.addOnClickListener(R.id.avatar);


        TextView dianzanNT = helper.getView(R.id.dianzanNT);
        if (item.getIsFavour().equals("1")) {
            MyUtil.setDrawbleLeft(mContext, R.drawable.toolbar_icon_like, dianzanNT);
        } else {
            MyUtil.setDrawbleLeft(mContext, R.drawable.toolbar_icon_unlike, dianzanNT);
        }
        if (showBuy) {
            helper.setVisible(R.id.tv_buy, true);
            helper.addOnClickListener(R.id.tv_buy);
        }
    }

    /**
     * For a free item the text is set to the free label, but the view is hidden (setGone false
     * means GONE). A paid item shows its price in red. For example, "0.00" hides costTv, and "3"
     * shows "￥3".
     */
    private void setCost(BaseViewHolder helper, UinCommandStarDetailNew item) {
        if (item.getIsCharge().equals("0") || item.getIsCharge().equals("0.00")) {
            helper.setText(R.id.costTv, "免费");
            helper.setGone(R.id.costTv, false);
            helper.setTextColor(R.id.costTv, ContextCompat.getColor(mContext, R.color.green));
        } else {
            helper.setText(R.id.costTv, "￥" + item.getIsCharge());
            helper.setGone(R.id.costTv, true);
            helper.setTextColor(R.id.costTv, ContextCompat.getColor(mContext, R.color.red));
        }
    }


    /**
     * Picks the name source the same way as setAvatar. When no icon exists, the avatar draws text
     * taken from the name, with the row position passed along with it.
     */
    private void setUserAvactor(BaseViewHolder helper, UinCommandStarDetailNew item, AvatarImageView userAvactor) {
        if (Sys.isNull(item.getuNo())) {
            helper.setText(R.id.txtName, item.getUser().getNickName());
            if (Sys.isNull(item.getUser().getIcon())) {
                userAvactor.setTextAndColor2(MyUtil.subStringName(item.getUser().getNickName()), helper.getLayoutPosition());
            } else {
                MyUtil.loadImageDymic(item.getUser().getIcon(), userAvactor, 2);
            }
        } else {
            helper.setText(R.id.txtName, item.getuNo());
            if (Sys.isNull(item.getAccountIcon())) {
                userAvactor.setTextAndColor2(MyUtil.subStringName(item.getuNo()), helper.getLayoutPosition());
            } else {

                MyUtil.loadImageDymic(item.getAccountIcon(), userAvactor, 2);
            }
        }

    }

    /**
     * Does nothing when the video field is empty. For documents, the field is a comma-separated
     * list of paths; each path gets its own entry. Any other media type gets the video player.
     */
    private void setMedia(BaseViewHolder helper, UinCommandStarDetailNew item, StandardGSYVideoPlayer videoPlayer, LinearLayout fileLayout) {
        if (Sys.isNotNull(item.getVideo())) {
            if ("文档".equals(item.getObjectType())) {
                final String[] site = item.getVideo().split(",");

                //文件
                for (int i = 0; i < site.length; i++) {
                    try {
                        LayoutInflater inflater = LayoutInflater.from(mContext);
                        View file_item = inflater.inflate(R.layout.adapter_landmark_listitem, null);
                        // A copy of i that the click listener can capture, since the loop counter
                        // changes.
                        int finalI = i;

                        TextView titleTv = (TextView) file_item.findViewById(R.id.titleTv);
                        titleTv.setText(Sys.isCheckNull(MediaFile.getFileName(site[i])));
                        fileLayout.addView(file_item);
                        file_item.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                String url = site[finalI];
                                boolean videoFileType = MediaFile.isVideoFileType(url);
                                // Video files are handed to an external viewer with an mp4 MIME
                                // type. Other files are looked up in the public Downloads folder.
                                if (videoFileType) {
                                    Uri data = Uri.parse(url);
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setDataAndType(data, "video/mp4");
                                    mContext.startActivity(intent);
                                } else {
                                    String fileName = MediaFile.getFileName(url);
                                    //文件地址
                                    File fi = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + fileName);
                                    //判断文件是否存在
                                    if (fi.exists()) {
                                        com.telvalor.timutil.FileUtil.openFile(fi, context);
                                    } else {
                                        MyUtil.downloadFileAndOpen(url, context);
                                    }
                                }
                            }
                        });
                    } catch (Exception e) {
                        // Each entry has its own try, so one bad path is logged and skipped and
                        // the other entries are still added.
                        Log.e("xgx", "" + e.getMessage());
                    }
                }
            } else {
                setVideoView(helper, item, videoPlayer);
            }

        }
    }

    /**
     * Hides the player when the item has no video. Otherwise it sets up a player with the icon as
     * thumbnail and the item title. The buy button check at the end runs in both cases.
     */
    private void setVideoView(BaseViewHolder helper, UinCommandStarDetailNew item, final StandardGSYVideoPlayer gsyVideoPlayer) {
        if (Sys.isNull(item.getVideo())) {
            gsyVideoPlayer.setVisibility(View.GONE);
        } else {
            String imageSrc = item.getVideo();
            gsyVideoPlayer.setVisibility(View.VISIBLE);
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(mContext).load(item.getIcon()).into(imageView);
            gsyVideoPlayer.setThumbImageView(imageView);
            // The second argument asks the player to cache while playing; no cache path is given.
            gsyVideoPlayer.setUp(imageSrc, true, null, item.getTitle());
            gsyVideoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
            gsyVideoPlayer.getTitleTextView().setSingleLine(true);
            gsyVideoPlayer.getTitleTextView().setTextSize(13);
            gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
            //设置全屏按键功能
            gsyVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resolveFullBtn(gsyVideoPlayer);
                }
            });
            gsyVideoPlayer.setRotateViewAuto(true);
            gsyVideoPlayer.setLockLand(true);
            gsyVideoPlayer.setPlayTag(TAG);
            gsyVideoPlayer.setShowFullAnimation(true);
            gsyVideoPlayer.setNeedLockFull(true);


            gsyVideoPlayer.setNeedShowWifiTip(true);


            // The shared tag and this row's layout position together identify the row's player to
            // the library's playback manager.
            gsyVideoPlayer.setPlayPosition(helper.getLayoutPosition());
            gsyVideoPlayer.setVideoAllCallBack(new SampleListener() {
                @Override
                public void onClickStartIcon(String url, Object... objects) {
                    super.onClickStartIcon(url, objects);
                    // Starting a video pauses the audio players kept by MpListUtils and clears
                    // MediaPlayerUtils.currentPlayId, so audio and video do not play at the same
                    // time.
                    MpListUtils.getInstance().pauseAllMp();
                    MediaPlayerUtils.currentPlayId = "";
                }

                @Override
                public void onClickStop(String url, Object... objects) {
                    super.onClickStop(url, objects);
                    // Stopping the video also pauses the audio players.
                    MpListUtils.getInstance().pauseAllMp();
                }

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


        if (showBuy) {
            helper.setVisible(R.id.tv_buy, true);
            helper.addOnClickListener(R.id.tv_buy);
        }
    }

    /**
     * Opens the item in the in-app web view and passes a ShareEntity for sharing. Its url is the
     * item's html when present, or else the fallback url built in convert.
     */
    private void goToH5WebActivity(UinCommandStarDetailNew item, String url) {
        Intent intent = new Intent(mContext, X5WebViewActivity.class);
        ShareEntity shareEntity = new ShareEntity();
        shareEntity.setTitle(item.getTitle());
        shareEntity.setIcon(item.getIcon());
        shareEntity.setId(item.getId());
        shareEntity.setObjectId(item.getObjectId());
        StringBuilder builder = new StringBuilder();
        shareEntity.setObjectType(item.getObjectType());
        // Music and video items get a fixed share text after "@" and the nickname of the logged-in
        // user, so a logged-in user is required here.
        if ("音乐".equals(item.getObjectType())) {
            builder.append("@" + LoginInformation.getInstance().getUser().getNickName());
            builder.append("发现一首好听的音乐，你尽管点开，不好听算我的");
        } else if ("视频".equals(item.getObjectType())) {
            builder.append("@" + LoginInformation.getInstance().getUser().getNickName());
            builder.append("发现一部视频，你尽管点开，不好听算我的");
        } else {
            // Other types use the content with HTML tags removed. Text over 30 characters is used
            // as is; shorter non-empty content is stripped with a newline appended first.
            if (HtmlRegexpUtil.filterHtml(item.getContent()).length() > 30) {
                builder.append(HtmlRegexpUtil.filterHtml(item.getContent()));
            } else if (Sys.isNotNull(item.getContent())) {
                builder.append(HtmlRegexpUtil.filterHtml(item.getContent() + "\n"));
            }
        }

        shareEntity.setContent(builder.toString());
        // Role 1 marks the logged-in user as the author of the item; any other match, including a
        // null item user name, gives 0.
        shareEntity.setRole(LoginInformation.getInstance().getUser().getUserName().equals(item.getUserName()) ? 1 : 0);
        shareEntity.setType(ShareEntity.Type_Publish);
        if (Sys.isNotNull(item.getHtml())) {
            intent.putExtra("url", item.getHtml());
            shareEntity.setUrl(item.getHtml());
        } else {
            intent.putExtra("url", url);
            shareEntity.setUrl(url);
        }
        intent.putExtra("shareEntity", shareEntity);
        mContext.startActivity(intent);
    }

    /**
     * Opens the player full window with both of the library's action-bar and status-bar flags set
     * to true.
     */
    private void resolveFullBtn(final StandardGSYVideoPlayer gsyVideoPlayer) {
        //直接横屏
        gsyVideoPlayer.startWindowFullscreen(mContext, true, true);
    }
}
