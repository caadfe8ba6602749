/*
 * Turns a list of UinCommandStarDetailNew entries into feed rows for posts, votes, surveys, files,
 * videos, albums and music, choosing each row's layout from the entry's item type. convert builds
 * a relative share path from the object id and type, then passes the row to one of the set*View
 * helpers. Those helpers fill in the author, relative time, price, counters and media. Two
 * constructor flags reach every helper: type decides which counters stay visible, and showBuy
 * reveals the buy button. Most child taps are only registered with addOnClickListener for the
 * hosting screen to handle, while photo grids, document rows, fullscreen and music rows carry
 * their own handlers.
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
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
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
 * Each entry's item type must be one registered in the constructor, since only those types are
 * mapped to a layout to inflate.
 */
public class ArticleReadAdapter extends BaseMultiItemQuickAdapter<UinCommandStarDetailNew, BaseViewHolder>  {
    public static final String TAG = "ArticleReadAdapter";
    private BGANinePhotoLayout mCurrentClickNpl;
    /**
     * Context supplied by the caller, used for the vote sub-adapter, the file-type icon and
     * opening documents; the other bindings use the base adapter's mContext.
     */
    private Context context;
    /**
     * When true, each binder that checks it makes tv_buy visible and clickable; when false, tv_buy
     * is left as the layout or the recycled row has it.
     */
    private boolean showBuy;
    /**
     * Counter mode: 1 keeps only the comment count, 2 keeps only the forward count, and any other
     * value leaves all three counters visible.
     */
    private int type;

    /**
     * Types 2 and 5 get no layout here, and types 3 and 7 use different layouts although convert
     * sends both through setArticleView.
     */
    public ArticleReadAdapter(List<UinCommandStarDetailNew> data, Context context, boolean showBuy, int type) {
        super(data);
        this.context = context;
        this.showBuy = showBuy;
        this.type=type;
        addItemType(1, R.layout.adapter_article_u);
        addItemType(3, R.layout.adapter_article_w);
        addItemType(6, R.layout.adapter_article_new);
        addItemType(7, R.layout.adapter_release_v);
        addItemType(8, R.layout.adapter_article_j);
        addItemType(9, R.layout.adapter_article_s);
        addItemType(4, R.layout.adapter_article_f);
        addItemType(10, R.layout.fragment_musci_common_item);
    }

    /**
     * Any exception thrown while binding goes to the outer catch, which prints it; the rest of
     * that row's binding is skipped and the row stays partly filled instead of the error
     * propagating.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final UinCommandStarDetailNew entity) {
        try {
            // Relative share path; for example objectId 42 with type 视频 gives
            // shares/sharePublish.shtml?id=42&classify=视频. Only the article binder uses it, as the
            // page to open when the entry has no html link.
            String url = "shares/sharePublish.shtml?id=" + Sys.isCheckNull(entity.getObjectId())+"&" +
                    "classify=" +Sys.isCheckNull(entity.getObjectType());
            // The view type comes from the entry's item type; a type with no case here binds
            // nothing.
            switch (helper.getItemViewType()) {
                case 1:
                    setUView(helper, entity, url);
                    break;
                case 3:
                    setArticleView(helper, entity, url);
                    break;
                case 6:
                    setOView(helper, entity);
                    break;
                case 7: //vote
                    setArticleView(helper, entity, url);
                    // Vote rows are first bound as articles, and the option list is added only
                    // when a vote model exists.
                    UinGroupVote groupVote = entity.getVoteModel();
                    if (groupVote != null) {
                        // The height is reset after setAdapter so that the measurement covers the
                        // vote options just attached.
                        ListView listView = helper.getView(R.id.toupiaoLayout);
                        // Total votes, e.g. 12 gives 共12票; the same total is handed to the
                        // sub-adapter together with the options.
                        helper.setText(R.id.quan_toupiao_num, "共" + groupVote.getVoteCount() + "票");
                        List<UinGroupVoteDetail> details = groupVote.getVoteDetailList();
                        QuanVoteDetailAdapter quanVoteDetailAdapter = new QuanVoteDetailAdapter(details, context, groupVote.getVoteCount());
                        listView.setAdapter(quanVoteDetailAdapter);
                        MyUtil.reSetListViewHeight(listView);
                    }
                    break;
                case 8:
                    setJView(helper, entity, url);
                    break;
                // File rows keep the file path in the video field, and FileUtil picks the left
                // icon from it; taps on the row, avatar and name are passed on to the host.
                case 4:
                    setNums(helper, entity);
                    setAvatar(helper, entity);
                    SuperTextView superTextView = helper.getView(R.id.fileStv);
                    superTextView.setLeftIcon(ContextCompat.getDrawable(context, FileUtil.getFileTypeImageId(context, entity.getVideo())));
                    superTextView.setLeftString(entity.getTitle());
                    helper.addOnClickListener(R.id.fileStv);
                    helper.addOnClickListener(R.id.avatar);
                    helper.addOnClickListener(R.id.txtName);
                    break;
                // Video rows bind counters, author and player, then fall into the music binding.
                // When that binding fails, for example because the entry has no radio, its inner
                // catch absorbs the error and the video part stays bound.
                case 9:
                    setNums(helper, entity);
                    final StandardGSYVideoPlayer gsyVideoPlayer = helper.getView(R.id.video_item_player);
                    setAvatar(helper, entity);
                    helper.addOnClickListener(R.id.avatar);
                    helper.addOnClickListener(R.id.txtName);
                    setVideoView(helper, entity, gsyVideoPlayer);
                    // falls through to the music binding below
                case 10: //音乐
                    // Inner catch: a failure anywhere in the music binding, such as a non-numeric
                    // objectId in parseInt, skips the remaining music steps without reaching
                    // convert's outer catch.
                    try {
                    helper.setText(R.id.viewpager_list_toptext, entity.getRadio().getTitle());
                    helper.setText(R.id.viewpager_list_bottom_text, entity.getRadio().getAuthor());
                    // The play-state icon is shown only on the row whose objectId equals
                    // MusicPlayer's current audio id. Every other row hides it explicitly, so a
                    // recycled row does not keep the icon.
                    if (MusicPlayer.getCurrentAudioId() == Integer.parseInt(entity.getObjectId())) {
                        helper.setGone(R.id.play_state, true);
                        helper.setImageResource(R.id.play_state, R.drawable.song_play_icon);
                    } else
                        helper.setGone(R.id.play_state, false);
                    // Only the first of the comma-separated icon URLs is used as the cover; for
                    // example a.jpg,b.jpg gives a.jpg.
                    String img = Arrays.asList(entity.getIcon().split(",")).get(0);
                    MyUtil.loadImageDymic(img, (ImageView) helper.getView(R.id.playbar_img), 1);
                    // These click handlers run outside convert's try. A non-numeric radio id gives
                    // songId -1; a context that is not an AppCompatActivity throws at click time.
                    helper.getView(R.id.viewpager_list_button).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Builds a MusicInfo for this single track from the radio model and
                            // shows it in NetMoreFragment with index 0.
                            final MusicInfo musicInfo = new MusicInfo();
                            UinRadio radio = entity.getRadio();
                            try {
                                musicInfo.songId = Integer.parseInt(radio.getId());
                            } catch (NumberFormatException e) {
                                musicInfo.songId = -1;
                            }
                            // albumId is parsed from the entry id; if that id is not numeric the
                            // field keeps the value MusicInfo gives it by default.
                            try {
                                musicInfo.albumId = Integer.parseInt(entity.getId());
                            } catch (NumberFormatException e) {
                            }
                            musicInfo.musicName = radio.getTitle();
                            musicInfo.artist = radio.getAuthor();
                            musicInfo.islocal = false;
                            musicInfo.albumName = radio.getAlbum();
                            musicInfo.albumData = radio.getIcon();
                            musicInfo.lrc = radio.getLyrics();
                            musicInfo.setIslocal(false);
                            musicInfo.setData(radio.getSource());
                            NetMoreFragment.newInstance(musicInfo, 0).show(((AppCompatActivity) mContext).getSupportFragmentManager(), "music");
                        }
                    });
                    // Tapping the row queues every music entry in the adapter and starts playback
                    // at this row's layout position.
                    helper.getView(R.id.music_layout).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HashMap<Long, MusicInfo> infos = new HashMap<>();
                            // ids is sized to the whole data list and indexed by data position, so
                            // non-music slots stay 0; for example data [music, post, music] gives
                            // ids [id0, 0, id2].
                            long[] ids = new long[getData().size()];
                            for (int i = 0; i < getData().size(); i++) {
                                if (getData().get(i).getItemType() == 10) {
                                    MusicInfo musicInfo = new MusicInfo();
                                    UinRadio radio = getData().get(i).getRadio();
                                    try {
                                        musicInfo.songId = Integer.parseInt(radio.getId());
                                    } catch (Exception e) {
                                        musicInfo.songId = -1;
                                    }
                                    musicInfo.musicName = radio.getTitle();
                                    musicInfo.artist = radio.getAuthor();
                                    musicInfo.islocal = false;
                                    musicInfo.albumName = radio.getAlbum();
                                    musicInfo.albumData = radio.getIcon();
                                    musicInfo.lrc = radio.getLyrics();
                                    musicInfo.setIslocal(false);
                                    musicInfo.setData(radio.getSource());
                                    ids[i] = musicInfo.songId;
                                    // The map is keyed by songId, so entries that share an id,
                                    // including several -1 fallbacks, keep only the last MusicInfo
                                    // put.
                                    infos.put(ids[i], musicInfo);
                                }
                            }
                            MusicPlayer.playAll(infos, ids, helper.getLayoutPosition(), false);
                        }
                    });

                    } catch (Exception e) {
                    }
                    break;
            }
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * An isPublic of 0 shows the company: its logo, or the user icon when the company name is
     * empty, and the name text is set to companyName even when that is empty. Any other value
     * shows uNo with the account icon, or the user's name and icon when uNo is empty. A null flag
     * sets nothing, so the row keeps its earlier values.
     */
    private void setAvatar(BaseViewHolder helper, UinCommandStarDetailNew entity) {
        if(entity.getIsPublic()!=null && "0".equals(entity.getIsPublic())){
            AvatarImageView imgPhoto=helper.getView(R.id.avatar);
            if(Sys.isNull(entity.getCompanyName())) {
                MyUtil.loadImageDymic(entity.getUser().getIcon(), imgPhoto, 1);
            }else{
                MyUtil.loadImageDymic(entity.getCompanyLogo(), imgPhoto, 1);
            }
            helper.setText(R.id.txtName,entity.getCompanyName());
        }else if(entity.getIsPublic()!=null && !"0".equals(entity.getIsPublic())){
            AvatarImageView imgPhoto=helper.getView(R.id.avatar);
            if(Sys.isNull(entity.getuNo())) {
                MyUtil.loadImageDymic(entity.getUser().getIcon(), imgPhoto, 1);
                helper.setText(R.id.txtName,entity.getUser().getUserName());
            }else{
                helper.setText(R.id.txtName,entity.getuNo());
                MyUtil.loadImageDymic(entity.getAccountIcon(), imgPhoto, 1);
            }
        }
    }

    /**
     * Used by file and video rows to fill counter visibility, counts, the favour icon and the buy
     * button.
     */
    private void setNums(BaseViewHolder helper, UinCommandStarDetailNew entity) {
        // setGone with true makes a view visible and with false removes it. All three counters
        // therefore start visible and the type removes two; for example type 1 leaves only
        // pinlunNumTv and type 2 leaves only soucangNumTv.
        helper.setGone(R.id.dianzanNT,true);
        helper.setGone(R.id.soucangNumTv,true);
        helper.setGone(R.id.pinlunNumTv,true);
        if (type == 1) {
            helper.setGone(R.id.dianzanNT,false);
            helper.setGone(R.id.soucangNumTv,false);
            helper.setGone(R.id.pinlunNumTv,true);
        } else if (type == 2) {
            helper.setGone(R.id.dianzanNT,false);
            helper.setGone(R.id.soucangNumTv,true);
            helper.setGone(R.id.pinlunNumTv,false);
        }

        helper.setGone(R.id.dianzanNT,true);
        helper.setGone(R.id.soucangNumTv,true);
        helper.setGone(R.id.pinlunNumTv,true);
        if (type == 1) {
            helper.setGone(R.id.dianzanNT,false);
            helper.setGone(R.id.soucangNumTv,false);
            helper.setGone(R.id.pinlunNumTv,true);
        } else if (type == 2) {
            helper.setGone(R.id.dianzanNT,false);
            helper.setGone(R.id.soucangNumTv,true);
            helper.setGone(R.id.pinlunNumTv,false);
        }
        // soucangNumTv shows the forward count, dianzanNT the favour count and pinlunNumTv the num
        // field. The "" prefix turns each value into text, so a numeric count is not read as a
        // string resource id.
        helper.setText(R.id.soucangNumTv, "" + entity.getTranspondCount());
        helper.setText(R.id.dianzanNT, "" + entity.getFavourCount());
        helper.setText(R.id.pinlunNumTv, "" + entity.getNum());
        helper.addOnClickListener(R.id.pinlunNumTv);
        helper.addOnClickListener(R.id.dianzanNT);
        helper.addOnClickListener(R.id.soucangNumTv);
        TextView dimension = helper.getView(R.id.dianzanNT);
        // Only the exact string 1 counts as favoured; a null isFavour throws, and convert's catch
        // ends the binding of that row.
        if (entity.getIsFavour().equals("1")) {
            MyUtil.setDrawbleLeft(mContext, R.drawable.toolbar_icon_like, dimension);
        } else {
            MyUtil.setDrawbleLeft(mContext, R.drawable.toolbar_icon_unlike, dimension);
        }
        if (showBuy) {
            helper.setVisible(R.id.tv_buy, true);
            helper.addOnClickListener(R.id.tv_buy);
        }
        String charge=entity.getIsCharge();
        if(charge.equals("0")){

        }else if(charge.equals("0.00")){

        }else{

        }

    }

    /**
     * Survey rows put the survey's explanation into costTv; a null survey model throws before
     * anything else is bound.
     */
    private void setJView(BaseViewHolder helper, UinCommandStarDetailNew entity, final String mTitle) {
        UinSurvey surveyModel = entity.getSurveyModel();
        helper.setText(R.id.tv_title, surveyModel.getTitle());
        helper.setText(R.id.costTv, surveyModel.getExplain());
        setAvatar(helper, entity);
        helper.setText(R.id.tx_type, entity.getObjectType());
        helper.setText(R.id.txtDesc,MyUtil.getDatePoor2(entity.getCreateTime(),Sys.getCtime3()));
        // tv_title ends up showing the entry title, because this write comes after the survey
        // title.
        helper.setText(R.id.tv_title, entity.getTitle());
        helper.setGone(R.id.dianzanNT,true);
        helper.setGone(R.id.soucangNumTv,true);
        helper.setGone(R.id.pinlunNumTv,true);
        if (type == 1) {
            helper.setGone(R.id.dianzanNT,false);
            helper.setGone(R.id.soucangNumTv,false);
            helper.setGone(R.id.pinlunNumTv,true);
        } else if (type == 2) {
            helper.setGone(R.id.dianzanNT,false);
            helper.setGone(R.id.soucangNumTv,true);
            helper.setGone(R.id.pinlunNumTv,false);
        }
        helper.setText(R.id.soucangNumTv, "" + entity.getTranspondCount());
        helper.setText(R.id.dianzanNT, "" + entity.getFavourCount());
        helper.setText(R.id.pinlunNumTv, "" + entity.getNum());
        helper.addOnClickListener(R.id.pinlunNumTv);
        helper.addOnClickListener(R.id.dianzanNT);
        helper.addOnClickListener(R.id.soucangNumTv);
        helper.addOnClickListener(R.id.txtName);
        helper.addOnClickListener(R.id.tv_title);
        TextView dimension = helper.getView(R.id.dianzanNT);
        if (entity.getIsFavour().equals("1")) {
            MyUtil.setDrawbleLeft(mContext, R.drawable.toolbar_icon_like, dimension);
        } else {
            MyUtil.setDrawbleLeft(mContext, R.drawable.toolbar_icon_unlike, dimension);
        }
        if (showBuy) {
            helper.setVisible(R.id.tv_buy, true);
            helper.addOnClickListener(R.id.tv_buy);
        }
    }

    /**
     * Type 6 rows show either media (album, video or document) or a single cover image, together
     * with the price on layRe, the counters and the publisher in imgPhoto.
     */
    private void setOView(BaseViewHolder helper, UinCommandStarDetailNew entity) {
        helper.setText(R.id.tv_title, entity.getTitle());
        setCost(helper, entity);
        setAvatar(helper, entity);
        helper.setText(R.id.tx_type, entity.getObjectType());
        helper.setText(R.id.txtDesc,MyUtil.getDatePoor2(entity.getCreateTime(),Sys.getCtime3()));
        //作用于addOnClickListener(R.id.layRe)
        final SuperTextView medialayRe = helper.getView(R.id.layRe);
        StandardGSYVideoPlayer gsyVideoPlayer = helper.getView(R.id.video_item_player);
        LinearLayout fileLayout = helper.getView(R.id.fileLayout);

        // The player, file rows and photo grid are reset first because the row may be recycled;
        // the branches below then show only what this entry has. Without removeAllViews, document
        // rows would pile up on each rebind.
        gsyVideoPlayer.setVisibility(View.GONE);
        fileLayout.removeAllViews();
        medialayRe.setLeftString(entity.getTitle());
        Glide.with(mContext).load(entity.getUser().getIcon()).into(medialayRe.getLeftIconIV());
        BGANinePhotoLayout nplItemMomentPhotos = helper.getView(R.id.npl_item_moment_photos);
        nplItemMomentPhotos.setVisibility(View.GONE);

        // This is a substring test against the literal list, not an exact match: 视频 and 文档 match,
        // 音乐 does not, an empty type also matches, and a null type throws.
        if ("相册,视频,文档".contains(entity.getObjectType()))  {  //媒体
            // Media rows remove layRe; all other rows keep it visible and show their cover in
            // playbar_img.
            helper.setGone(R.id.layRe,false);
            if(Sys.isNotNull(entity.getIcon()) && "相册".equals(entity.getObjectType())) {
                nplItemMomentPhotos.setVisibility(View.VISIBLE);
                try {
                    ArrayList<String> imgArray = new ArrayList<String>(Arrays.asList(entity.getIcon().split(",")));
                    // split drops trailing empty strings, so an icon consisting only of a comma
                    // yields no entries, and the grid stays visible with no data given.
                    if (imgArray.size() > 0) {
                        nplItemMomentPhotos.setData(imgArray);
                        nplItemMomentPhotos.setDelegate(new BGANinePhotoLayout.Delegate() {
                            @Override
                            public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
                                // Tapping an album photo opens the picker's preview for the whole
                                // grid.
                                MyPickUtils.photoPreviewWrapper(mContext, ninePhotoLayout);
                            }
                        });
                    }
                } catch (Exception e) {

                }
            }else{
                nplItemMomentPhotos.setVisibility(View.GONE);
            }
            setMedia(helper,entity, gsyVideoPlayer, fileLayout);
        }else{
            helper.setGone(R.id.layRe,true);
            try {
                // If the icon is null the split throws, and the catch loads the no-image
                // placeholder instead.
                String img = Arrays.asList(entity.getIcon().split(",")).get(0);
                MyUtil.loadImageDymic(img, (ImageView) helper.getView(R.id.playbar_img), 1);
            } catch (Exception e) {
                    Glide.with(mContext).load(R.drawable.im_pub_no_image).into((ImageView) helper.getView(R.id.playbar_img));
            }
        }

        String charge=entity.getIsCharge();
        // Any charge other than 0 or 0.00 is shown in red on layRe's right; for example 9.90 gives
        // ￥9.90. Free items clear the right text so a recycled row loses an old price.
        if(!charge.equals("0") && !charge.equals("0.00")){
            medialayRe.setRightString("￥"+entity.getIsCharge());
            medialayRe.setRightTextColor(ContextCompat.getColor(mContext,R.color.red));
        }else {
            medialayRe.setRightString("");
        }
        helper.addOnClickListener(R.id.buyLayout);
        helper.addOnClickListener(R.id.layRe);
        helper.addOnClickListener(R.id.txtContent);
        helper.addOnClickListener(R.id.txtName);
        helper.addOnClickListener(R.id.pinlunNumTv);
        helper.addOnClickListener(R.id.dianzanNT);
        helper.addOnClickListener(R.id.soucangNumTv);
        helper.addOnClickListener(R.id.tv_title);

        helper.setGone(R.id.dianzanNT,true);
        helper.setGone(R.id.soucangNumTv,true);
        helper.setGone(R.id.pinlunNumTv,true);
        if (type == 1) {
            helper.setGone(R.id.dianzanNT,false);
            helper.setGone(R.id.soucangNumTv,false);
            helper.setGone(R.id.pinlunNumTv,true);
        } else if (type == 2) {
            helper.setGone(R.id.dianzanNT,false);
            helper.setGone(R.id.soucangNumTv,true);
            helper.setGone(R.id.pinlunNumTv,false);
        }
        helper.setText(R.id.soucangNumTv, "" + entity.getTranspondCount());
        helper.setText(R.id.dianzanNT, "" + entity.getFavourCount());
        helper.setText(R.id.pinlunNumTv, "" + entity.getNum());

        // setUserAvactor runs after setAvatar and writes txtName as well, so its nickname or uNo
        // is the name this row finally shows.
        final AvatarImageView imgPhoto = helper.getView(R.id.imgPhoto);
        setUserAvactor(helper, entity,imgPhoto);

        final TextView dimension = helper.getView(R.id.dianzanNT);
        if(entity.getIsFavour().equals("1")){
            MyUtil.setDrawbleLeft(mContext, R.drawable.toolbar_icon_like, dimension);
        }else{
            MyUtil.setDrawbleLeft(mContext, R.drawable.toolbar_icon_unlike, dimension);
        }
        if (showBuy) {
            helper.setVisible(R.id.tv_buy, true);
            helper.addOnClickListener(R.id.tv_buy);
        }
    }

    /**
     * Type 1 rows: the title and first icon go into layRe's left text and icon, and the price into
     * its right text.
     */
    private void setUView(BaseViewHolder helper, UinCommandStarDetailNew entity, final String mTitle) {
        helper.setText(R.id.tx_type, entity.getObjectType());
        helper.setText(R.id.txtDesc,MyUtil.getDatePoor2(entity.getCreateTime(),Sys.getCtime3()));
        setAvatar(helper, entity);

        SuperTextView superTextView = helper.getView(R.id.layRe);
        superTextView.setLeftString(entity.getTitle());
        TextView dimension = helper.getView(R.id.dianzanNT);
        if(entity.getIsFavour().equals("1")){
            MyUtil.setDrawbleLeft(mContext, R.drawable.toolbar_icon_like, dimension);
        }else{
            MyUtil.setDrawbleLeft(mContext, R.drawable.toolbar_icon_unlike, dimension);
        }

        helper.setGone(R.id.dianzanNT,true);
        helper.setGone(R.id.soucangNumTv,true);
        helper.setGone(R.id.pinlunNumTv,true);
        if (type == 1) {
            helper.setGone(R.id.dianzanNT,false);
            helper.setGone(R.id.soucangNumTv,false);
            helper.setGone(R.id.pinlunNumTv,true);
        } else if (type == 2) {
            helper.setGone(R.id.dianzanNT,false);
            helper.setGone(R.id.soucangNumTv,true);
            helper.setGone(R.id.pinlunNumTv,false);
        }
        helper.setText(R.id.soucangNumTv, "" + entity.getTranspondCount());
        helper.setText(R.id.dianzanNT, "" + entity.getFavourCount());
        helper.setText(R.id.pinlunNumTv, "" + entity.getNum());
        helper.addOnClickListener(R.id.pinlunNumTv);
        helper.addOnClickListener(R.id.dianzanNT);
        helper.addOnClickListener(R.id.soucangNumTv);
        helper.addOnClickListener(R.id.txtName);

        // A null icon throws here, ending the binding before the buy button and price are set; an
        // empty icon gives one empty URL.
        String[] imgArray = entity.getIcon().split(",");
        List<String> iconList = Arrays.asList(imgArray);
        // The placeholder is set as the icon view's background, separate from the image that
        // loadImageDymic puts into it.
        superTextView.getLeftIconIV().setBackground(ContextCompat.getDrawable(mContext, R.drawable.im_pub_no_image));
        MyUtil.loadImageDymic(iconList.get(0), superTextView.getLeftIconIV(), 1);

        if (showBuy) {
            helper.setVisible(R.id.tv_buy, true);
            helper.addOnClickListener(R.id.tv_buy);
        }
        String charge=entity.getIsCharge();
        if(!charge.equals("0") && !charge.equals("0.00")){
            superTextView.setRightString("￥"+entity.getIsCharge());
            superTextView.setRightTextColor(ContextCompat.getColor(mContext,R.color.red));
        }else {
            superTextView.setRightString("");
        }

    }

    /**
     * Shared by type 3 and vote rows: author, type, time, title, price, an optional photo grid and
     * the counters.
     */
    private void setArticleView(BaseViewHolder helper, final UinCommandStarDetailNew entity, final String mTitle) {
        setAvatar(helper, entity);
        helper.setText(R.id.tx_type, entity.getObjectType());
        helper.setText(R.id.txtDesc,MyUtil.getDatePoor2(entity.getCreateTime(),Sys.getCtime3()));
        helper.setText(R.id.tv_title, entity.getTitle());
        setCost(helper,entity);

        BGANinePhotoLayout nplItemMomentPhotos = helper.getView(R.id.npl_item_moment_photos);
        nplItemMomentPhotos.setVisibility(View.GONE);
        // Any non-empty icon string shows the grid, and a tap on any photo opens goToH5WebActivity
        // with the share path built in convert.
        if(Sys.isNotNull(entity.getIcon())) {
            nplItemMomentPhotos.setVisibility(View.VISIBLE);
            try {
                ArrayList<String> imgArray = new ArrayList<String>(Arrays.asList(entity.getIcon().split(",")));
                if (imgArray.size() > 0) {
                    nplItemMomentPhotos.setData(imgArray);
                    nplItemMomentPhotos.setDelegate(new BGANinePhotoLayout.Delegate() {
                        @Override
                        public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
                            goToH5WebActivity(entity, mTitle);
                        }
                    });
                }
            } catch (Exception e) {
            }
        }else{
            nplItemMomentPhotos.setVisibility(View.GONE);
        }
        helper.setGone(R.id.dianzanNT,true);
        helper.setGone(R.id.soucangNumTv,true);
        helper.setGone(R.id.pinlunNumTv,true);
        if (type == 1) {
            helper.setGone(R.id.dianzanNT,false);
            helper.setGone(R.id.soucangNumTv,false);
            helper.setGone(R.id.pinlunNumTv,true);
        } else if (type == 2) {
            helper.setGone(R.id.dianzanNT,false);
            helper.setGone(R.id.soucangNumTv,true);
            helper.setGone(R.id.pinlunNumTv,false);
        }
        helper.setText(R.id.soucangNumTv, "" + entity.getTranspondCount());
        helper.setText(R.id.dianzanNT, "" + entity.getFavourCount());
        helper.setText(R.id.pinlunNumTv, "" + entity.getNum());
        helper.addOnClickListener(R.id.pinlunNumTv);
        helper.addOnClickListener(R.id.dianzanNT);
        helper.addOnClickListener(R.id.soucangNumTv);
        helper.addOnClickListener(R.id.txtName);
        helper.addOnClickListener(R.id.layTo);
        helper.addOnClickListener(R.id.tv_title);
        helper.addOnClickListener(R.id.avatar);
        TextView dimension = helper.getView(R.id.dianzanNT);
        if(entity.getIsFavour().equals("1")){
            MyUtil.setDrawbleLeft(mContext, R.drawable.toolbar_icon_like, dimension);
        }else{
            MyUtil.setDrawbleLeft(mContext, R.drawable.toolbar_icon_unlike, dimension);
        }

        if (showBuy) {
            helper.setVisible(R.id.tv_buy, true);
            helper.addOnClickListener(R.id.tv_buy);
        }

    }

    /**
     * Free items, meaning a charge of exactly "0" or "0.00", get a green "免费" but costTv is
     * removed from the layout. The priced branch shows a red "￥" plus the charge and makes costTv
     * visible again.
     */
    private void setCost(BaseViewHolder helper, UinCommandStarDetailNew entity) {
        String charge=entity.getIsCharge();
        if(charge.equals("0")){
            helper.setText(R.id.costTv, "免费");
            helper.setGone(R.id.costTv,false);
            helper.setTextColor(R.id.costTv,ContextCompat.getColor(mContext,R.color.green));
        }else if(charge.equals("0.00")){
            helper.setText(R.id.costTv, "免费");
            helper.setGone(R.id.costTv,false);
            helper.setTextColor(R.id.costTv,ContextCompat.getColor(mContext,R.color.green));
        }else{
            helper.setText(R.id.costTv, "￥" + entity.getIsCharge());
            helper.setGone(R.id.costTv,true);
            helper.setTextColor(R.id.costTv,ContextCompat.getColor(mContext,R.color.red));
        }
    }

    /**
     * Without uNo, the name and avatar come from the user's nickname and icon; with uNo, from uNo
     * and the account icon. When the chosen icon is empty, a text avatar is drawn from
     * subStringName of the name and the row's position.
     */
    private void setUserAvactor(BaseViewHolder helper, UinCommandStarDetailNew entity, final AvatarImageView imgPhoto) {
        if(Sys.isNull(entity.getuNo())) {
            helper.setText(R.id.txtName, entity.getUser().getNickName());
            if (Sys.isNull(entity.getUser().getIcon())) {
                imgPhoto.setTextAndColor2(MyUtil.subStringName(entity.getUser().getNickName()),helper.getLayoutPosition());
            } else {
                MyUtil.loadImageDymic(entity.getUser().getIcon(), imgPhoto, 2);
            }
        }else{
            helper.setText(R.id.txtName, entity.getuNo());
            if (Sys.isNull(entity.getAccountIcon())) {
                imgPhoto.setTextAndColor2(MyUtil.subStringName(entity.getuNo()),helper.getLayoutPosition());
            } else {
                MyUtil.loadImageDymic(entity.getAccountIcon(), imgPhoto, 2);
            }
        }
    }

    /**
     * Does nothing when video is empty. For documents, video holds comma-separated file paths and
     * each one becomes a tappable row in fileLayout; any other type goes to setVideoView.
     */
    private void setMedia(BaseViewHolder helper,final UinCommandStarDetailNew entity, final StandardGSYVideoPlayer gsyVideoPlayer, LinearLayout fileLayout) {
        if(Sys.isNotNull(entity.getVideo())) {
            if("文档".equals(entity.getObjectType())){
                final String[] filePath =entity.getVideo().split(",");
                for (int fi=0;fi<filePath.length;fi++){
                    try {
                        // Each row is built inside its own try, so a path that fails is logged and
                        // skipped while the rest are still added.
                        View itemView = LayoutInflater.from(mContext).inflate(R.layout.adapter_landmark_listitem, null);
                        TextView itemTv = (TextView) itemView.findViewById(R.id.titleTv);
                        itemTv.setText(Sys.isCheckNull(MediaFile.getFileName(filePath[fi])));
                        fileLayout.addView(itemView);

                        final int finalI = fi;
                        itemView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Paths that MediaFile treats as video open in an external viewer
                                // with type video/mp4. Other files are opened from the public
                                // Downloads folder by file name, or downloaded and opened when no
                                // file of that name exists there.
                                String videoUrl = filePath[finalI];
                                if(MediaFile.isVideoFileType(videoUrl)){
                                    Uri uri = Uri.parse(videoUrl);
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setDataAndType(uri, "video/mp4");
                                    mContext.startActivity(intent);
                                }else{
                                    String fileName = MediaFile.getFileName(videoUrl);
                                    // Only the file name is matched, so any existing Downloads
                                    // file with the same name is opened without downloading.
                                    File file = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + fileName);
                                   if(file.exists()){
                                       com.telvalor.timutil.FileUtil.openFile(file,context);
                                   }else {
                                       MyUtil.downloadFileAndOpen(videoUrl, context);
                                   }
                                }
                            }
                        });
                    }catch (Exception e){
                        Log.e("xgx",""+e.getMessage());
                    }
                }
            }else {
                setVideoView(helper, entity, gsyVideoPlayer);
            }
        }
    }

    /**
     * Hides the player when there is no video; otherwise sets it up with the icon as its thumbnail
     * and a one-line title. The buy button is revealed at the end whether or not a video exists.
     */
    private void setVideoView(BaseViewHolder helper,final UinCommandStarDetailNew entity, final StandardGSYVideoPlayer gsyVideoPlayer) {
        if(Sys.isNull(entity.getVideo())) {
            gsyVideoPlayer.setVisibility(View.GONE);
        }else {
            String videoUrl = entity.getVideo();
            gsyVideoPlayer.setVisibility(View.VISIBLE);
            ImageView imageView = new ImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(mContext).load(entity.getIcon()).into(imageView);

            gsyVideoPlayer.setThumbImageView(imageView);
            // The URL is set up with caching during playback, no custom cache path, and the entry
            // title for the title bar.
            gsyVideoPlayer.setUp(videoUrl, true, null, entity.getTitle());
            //增加title
            gsyVideoPlayer.getTitleTextView().setVisibility(View.VISIBLE);
            gsyVideoPlayer.getTitleTextView().setSingleLine(true);
            gsyVideoPlayer.getTitleTextView().setTextSize(13);
            //设置返回键
            gsyVideoPlayer.getBackButton().setVisibility(View.GONE);
            //设置全屏按键功能
            gsyVideoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    resolveFullBtn(gsyVideoPlayer);
                }
            });
            //是否自动旋转
            gsyVideoPlayer.setRotateViewAuto(true);
            gsyVideoPlayer.setLockLand(true);

            //set自定义tag
            gsyVideoPlayer.setPlayTag(TAG);
            //是否需要全屏动画
            gsyVideoPlayer.setShowFullAnimation(true);
            //需要锁定屏幕
            gsyVideoPlayer.setNeedLockFull(true);
            gsyVideoPlayer.setNeedShowWifiTip(true);
            //设置播放过程中的回调
            gsyVideoPlayer.setPlayPosition(helper.getLayoutPosition());
            gsyVideoPlayer.setVideoAllCallBack(new SampleListener() {
                @Override
                public void onClickStartIcon(String url, Object... objects) {
                    super.onClickStartIcon(url, objects);
                    // Starting a video pauses every player MpListUtils tracks and clears
                    // MediaPlayerUtils.currentPlayId, so no list audio keeps playing beside it.
                    MpListUtils.getInstance().pauseAllMp();
                    MediaPlayerUtils.currentPlayId="";
                }

                @Override
                public void onClickStop(String url, Object... objects) {
                    super.onClickStop(url, objects);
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
     * Opens X5WebViewActivity with the page URL and a ShareEntity built from the entry, both
     * passed as intent extras.
     */
    private void goToH5WebActivity(UinCommandStarDetailNew entity, final String mTitle) {
        Intent intent = new Intent(mContext, X5WebViewActivity.class);
        ShareEntity shareEntity=new ShareEntity();
        shareEntity.setTitle(entity.getTitle());
        shareEntity.setIcon(entity.getIcon());
        shareEntity.setId(entity.getId());
        shareEntity.setObjectId(entity.getObjectId());
        StringBuilder builder=new StringBuilder();
        shareEntity.setObjectType(entity.getObjectType());
        // The music check and the video check are separate ifs, so a 音乐 entry gets the music line
        // and then the content from the else branch, while a 视频 entry gets only the video line.
        if("音乐".equals(entity.getObjectType())){
            builder.append("@"+ LoginInformation.getInstance().getUser().getNickName());
            builder.append("发现一首好听的音乐，你尽管点开，不好听算我的");
        }
        if("视频".equals(entity.getObjectType())){
            builder.append("@"+LoginInformation.getInstance().getUser().getNickName());
            builder.append("发现一部视频，你尽管点开，不好听算我的");
        }else {
            // Content longer than 30 characters after HTML filtering is used as filtered; shorter
            // non-empty content is filtered with a trailing newline added first.
            if(HtmlRegexpUtil.filterHtml(entity.getContent()).length()>30){
                builder.append(HtmlRegexpUtil.filterHtml(entity.getContent()));
            }else {
                if(Sys.isNotNull(entity.getContent())){
                    builder.append(HtmlRegexpUtil.filterHtml(entity.getContent()+"\n"));
                }
            }
        }
        shareEntity.setContent(builder.toString());
        // Role is 1 when the logged-in user's name equals the entry's userName, otherwise 0.
        shareEntity.setRole(LoginInformation.getInstance().getUser().getUserName().equals(entity.getUserName())?1:0);
        shareEntity.setType(ShareEntity.Type_Publish);
        // The entry's html link is preferred; without it, the relative share path from convert
        // goes to both the intent and the share entity.
        if(Sys.isNotNull(entity.getHtml())) {
            intent.putExtra("url", entity.getHtml());
            shareEntity.setUrl(entity.getHtml());
        }else{
            intent.putExtra("url", mTitle);
            shareEntity.setUrl(mTitle);
        }
        intent.putExtra("shareEntity", shareEntity);
        mContext.startActivity(intent);
    }

    /**
     * Switches the given player straight into window fullscreen from the adapter's context, with
     * both the action bar and status bar flags set to true.
     */
    private void resolveFullBtn(final StandardGSYVideoPlayer standardGSYVideoPlayer) {
        //直接横屏
        standardGSYVideoPlayer.startWindowFullscreen(mContext, true, true);
    }

}
