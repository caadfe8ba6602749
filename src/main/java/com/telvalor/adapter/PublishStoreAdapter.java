/*
 * Binds a list of published items into a multi-layout list, choosing each row's layout from the
 * item's type code and filling it with title, time, cost, counters, favour state and media.
 * convert builds a relative share URL from the item's id and classify, resets the header views
 * every row shares, and then hands the row to one binder per type: setArticle, setObjectView,
 * setJView or setUmeetingLayout. Types 4, 7 and 10 are partly bound inline. Most taps are
 * registered with addOnClickListener, so the hosting screen handles them. Photo, document, video
 * and music taps are handled here by opening previews, files, players, a web page or a background
 * play-all task. The context field and the base class's mContext are both used to reach resources
 * and start activities.
 */
package com.telvalor.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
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
import com.telvalor.activity.goal.H5WebActivity;
import com.telvalor.activity.view.custominputview.MyPickUtils;
import com.telvalor.bean.ShareEntity;
import com.telvalor.bean.UinRadio;
import com.telvalor.bean.UinSurvey;
import com.telvalor.listener.SampleListener;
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
import com.yc.everydaymeeting.quanzi.QuanToupiaoDetailActivity;
import com.yc.everydaymeeting.service.MusicPlayer;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Each UinRadio picks its layout through getItemType. Only the seven codes registered in the
 * constructor have a layout and a branch in convert.
 */
public class PublishStoreAdapter extends BaseMultiItemQuickAdapter<UinRadio, BaseViewHolder> {
    /**
     * Besides naming the adapter, this value is passed to setPlayTag in setVideoView. The video
     * library uses it to tell this list's players apart from other lists.
     */
    public static final String TAG = "WeiboAdapter";

    /**
     * Context from the caller, kept alongside the base class's mContext. It is used to build the
     * vote detail adapter, open downloaded files and start the vote detail screen.
     */
    private Context context;
    /**
     * Registers seven pairs of type code and layout. Types 3 and 7 are both bound by setArticle,
     * so both layouts must carry the article views: title, type, time, cost, the photo grid and
     * the counters.
     */
    public PublishStoreAdapter(List<UinRadio> data, Context context) {
        super(data);
        this.context=context;
        addItemType(1, R.layout.adapter_publish_release_u);
        addItemType(3, R.layout.adapter_publish_release_w);
        addItemType(6, R.layout.adapter_publish_weibo_new);
        addItemType(7, R.layout.adapter_publish_vote_new);
        addItemType(8, R.layout.adapter_publish_j_new);
        addItemType(4, R.layout.adapter_publish_f);
        addItemType(10, R.layout.adapter_publish_m);
    }


    /**
     * Every step runs inside one try. An exception from any binder or getter is only printed, and
     * the row keeps whatever was bound before the failure.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, final UinRadio entity) {
        try {
            // Built for every row, but used only by the binders of types 1, 3, 7 and 8. For
            // example, id 42 with classify 视频 gives shares/sharePublish.shtml?id=42&classify=视频.
            // The parts are joined as they are, with no encoding.
            String url="shares/sharePublish.shtml?id="+
                    Sys.isCheckNull(entity.getId())+"&classify="+Sys.isCheckNull(entity.getClassify());
            // Set on every bind because holders are recycled: each row in this list shows the
            // action area and hides the avatar, whatever layout it had before.
            baseViewHolder.setGone(R.id.actionLaout,true);
            baseViewHolder.setGone(R.id.avatar,false);
            // Edit and delete taps go to the host's item-child click listener, which gets the
            // position and the view id.
            baseViewHolder.addOnClickListener(R.id.editBtn);
            baseViewHolder.addOnClickListener(R.id.deleteBtn);
            switch (baseViewHolder.getItemViewType()){
                case 1:
                    setUmeetingLayout(baseViewHolder,entity,url);
                    break;
                case 3:
                    setArticle(baseViewHolder,entity,url);
                    break;
                case 6:
                    setObjectView(baseViewHolder,entity);
                    break;
                case 7:
                    setArticle(baseViewHolder,entity,url);
                    // With no vote model, only the article part is bound and the vote list is hidden.
                    UinGroupVote uinGroupVote=entity.getVoteModel();
                    if(uinGroupVote!=null){
                        ListView toupiaoLayout=baseViewHolder.getView(R.id.toupiaoLayout);
                        baseViewHolder.setGone(R.id.toupiaoLayout,true);
                        // For example, a vote model with a count of 12 shows 共12票 above the list
                        // of options.
                        baseViewHolder.setText(R.id.quan_toupiao_num,"共"+uinGroupVote.getVoteCount()+"票");
                        List<UinGroupVoteDetail> details=uinGroupVote.getVoteDetailList();
                        // A new detail adapter is made on every bind, with the options and the
                        // total count, so a recycled row never shows the previous item's options.
                        toupiaoLayout.setAdapter(new QuanVoteDetailAdapter(details,context,uinGroupVote.getVoteCount()));
                        MyUtil.reSetListViewHeight(toupiaoLayout);
                    }else{
                        baseViewHolder.setGone(R.id.toupiaoLayout,false);
                        // Cleared so a recycled row that last showed a vote does not keep the old
                        // total.
                        baseViewHolder.setText(R.id.quan_toupiao_num,"");
                    }
                    break;
                case 8:
                    setJView(baseViewHolder,entity,url);
                    break;
                case 4:
                    // The left icon comes from the file type that FileUtil derives from the
                    // source, and the title is shown beside it. Tapping the row or the avatar is
                    // left to the host.
                    SuperTextView superTextView=baseViewHolder.getView(R.id.fileStv);
                    int imageId = FileUtil.getFileTypeImageId(context, entity.getSource());
                    superTextView.setLeftIcon(ContextCompat.getDrawable(context,imageId));
                    superTextView.setLeftString(entity.getTitle());
                    baseViewHolder.addOnClickListener(R.id.fileStv);
                    baseViewHolder.addOnClickListener(R.id.avatar);
                    break;
                case 10:
                    baseViewHolder.setText(R.id.viewpager_list_toptext,entity.getTitle());
                    baseViewHolder.setText(R.id.viewpager_list_bottom_text,entity.getAuthor());
                    // A non-numeric id throws here and is swallowed. The play-state view is then
                    // hidden and binding goes on.
                    try {
                        // The play-state icon shows only on the row whose numeric id equals the
                        // audio id MusicPlayer reports as current. For example, a current id of 57
                        // marks only the row with id "57".
                        long songId=  MusicPlayer.getCurrentAudioId();
                        if(songId==Integer.parseInt(entity.getId())){
                            baseViewHolder.setGone(R.id.play_state,true);
                            baseViewHolder.setImageResource(R.id.play_state,R.drawable.song_play_icon);
                        }else{
                            baseViewHolder.setGone(R.id.play_state,false);
                        }
                    }catch (Exception e){
                        baseViewHolder.setGone(R.id.play_state,false);
                    }
                    // The icon field holds comma-separated image paths, and the first one is the
                    // cover. If getIcon returns null, the outer catch ends binding here and
                    // neither tap listener below is attached.
                    List<String>icons=Arrays.asList(entity.getIcon().split(","));
                    MyUtil.loadImageDymic(icons.get(0),(ImageView) baseViewHolder.getView(R.id.playbar_img),0);
                    // This runs at click time, outside convert's try. A non-numeric id gives songId
                    // -1; a host that is not an AppCompatActivity throws from onClick.
                    baseViewHolder.getView(R.id.viewpager_list_button). setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Builds a single-song MusicInfo from this row's fields and shows the
                            // NetMoreFragment sheet for it, with 0 as the second argument.
                            MusicInfo info=new MusicInfo();
                            try {
                                info.songId=Integer.parseInt(entity.getId());
                            }catch (NumberFormatException e){
                                info.songId=-1;
                            }
                            info.musicName=entity.getTitle();
                            info.artist=entity.getAuthor();
                            info.islocal=false;
                            info.albumName=entity.getAlbum();
                            info.albumData=entity.getIcon();
                            info.lrc=entity.getLyrics();
                            info.setIslocal(false);
                            info.setData(entity.getSource());
                            NetMoreFragment  netMoreFragment=   NetMoreFragment.newInstance(info,0);
                            netMoreFragment.show(((AppCompatActivity)mContext).getSupportFragmentManager(),"music");
                        }
                    });
                    baseViewHolder.getView(R.id.music_layout). setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The data and the tapped position are captured at tap time. The
                            // background task then works on a copy that later changes to the
                            // adapter's list cannot affect.
                            final List<UinRadio> songItems = new ArrayList<>(getData());
                            final int startPosition = baseViewHolder.getLayoutPosition();
                            new AsyncTask<Void, Void, Void>() {
                                protected Void doInBackground(Void... params) {
                                    HashMap<Long, MusicInfo> infoMap = new HashMap<Long, MusicInfo>();
                                    // The id array has one slot per row in the whole list, not per
                                    // music row. Non-music slots stay 0, so the layout position
                                    // passed as startPosition points at the tapped song. For
                                    // example, rows [type 6, type 10 id "5", type 10 id "9"] with
                                    // the third tapped give ids {0,5,9} and start 2.
                                    long[] allsongID = new long[songItems.size()];
                                    for (int i = 0; i < songItems.size(); i++) {
                                        if (songItems.get(i).getItemType()==10) {
                                            MusicInfo musicInfo = new MusicInfo();
                                            UinRadio regionEntity = songItems.get(i);
                                            try {
                                                musicInfo.songId = Integer.parseInt(regionEntity.getId());
                                            }catch (Exception e){
                                                // Ids that are not numeric become -1. Rows that
                                                // share an id, including several -1 rows, overwrite
                                                // one another in infoMap, and the map keeps the
                                                // last.
                                                musicInfo.songId = -1L;
                                            }
                                            musicInfo.musicName = regionEntity.getTitle();
                                            musicInfo.artist = regionEntity.getAuthor();
                                            musicInfo.islocal = false;
                                            musicInfo.albumName = regionEntity.getAlbum();
                                            musicInfo.albumData = regionEntity.getIcon();
                                            musicInfo.lrc = regionEntity.getLyrics();
                                            musicInfo.setIslocal(false);
                                            musicInfo.setData(regionEntity.getSource());
                                            allsongID[i]=musicInfo.songId;
                                            infoMap.put(allsongID[i], musicInfo);
                                        }
                                    }
                                    // Runs on the AsyncTask worker thread, with the map of song
                                    // data keyed by id and the ordered id array.
                                    MusicPlayer.playAll(infoMap,allsongID, startPosition, false);
                                    return null;
                                }
                            }.execute();
                        }
                    });
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Binds a survey row: the survey's title and explanation go on the summary bar, then the
     * counters and the favour icon. A null survey model throws here and is caught in convert.
     */
    private void setJView(BaseViewHolder baseViewHolder, UinRadio strBean, String url) {
        UinSurvey uinSurvey=strBean.getSurveyModel();
        SuperTextView layRe= baseViewHolder.getView(R.id.layRe);
        layRe.setLeftTopString(uinSurvey.getTitle());
        layRe.setLeftBottomString(uinSurvey.getExplain());
        baseViewHolder.addOnClickListener(R.id.buyLayout);
        baseViewHolder.addOnClickListener(R.id.layRe);
        baseViewHolder.addOnClickListener(R.id.txtContent);
        baseViewHolder.addOnClickListener(R.id.txtName);
        baseViewHolder.addOnClickListener(R.id.pinlunNumTv);
        baseViewHolder.addOnClickListener(R.id.dianzanNT);
        baseViewHolder.addOnClickListener(R.id.soucangNumTv);
        baseViewHolder.addOnClickListener(R.id.layRe);
        // Counts are turned into text by appending an empty string, because setText with a bare
        // int would be read as a string resource id.
        baseViewHolder.setText(R.id.soucangNumTv, strBean.getTranspondCount()+"");
        baseViewHolder.setText(R.id.dianzanNT, strBean.getFavourCount()+"");
        baseViewHolder.setText(R.id.pinlunNumTv,  strBean.getCommentCount()+"");
        baseViewHolder.setText(R.id.buyNumTv,  strBean.getBuyCount()+"");
        final AvatarImageView imgPhoto = baseViewHolder.getView(R.id.imgPhoto);
        TextView dianzanNT = baseViewHolder.getView(R.id.dianzanNT);
        // Only the exact value "1" shows the liked icon. Any other value shows the unliked icon,
        // and a null value throws because equals is called on it.
        if (strBean.getIsFavour().equals("1")) {
            MyUtil.setDrawbleLeft(mContext, R.drawable.toolbar_icon_like, dianzanNT);
        } else {
            MyUtil.setDrawbleLeft(mContext, R.drawable.toolbar_icon_unlike, dianzanNT);
        }
    }

    /**
     * Binds a general publish row. The summary bar, photo grid, video player and file list are all
     * reset first. Which of them is shown then depends on the classify: the three media classifies
     * use the grid, the video or the file rows, and any other classify uses the summary bar with a
     * cover image.
     */
    private void setObjectView(BaseViewHolder baseViewHolder, UinRadio entity) {
        baseViewHolder.setText(R.id.tv_title, entity.getTitle());
        setCost(baseViewHolder,entity);
         baseViewHolder.setText(R.id.tx_type, entity.getClassify());
          baseViewHolder.setText(R.id.txtDesc, MyUtil.getDatePoor2(entity.getCreateTime(), Sys.getCtime3()));
          SuperTextView layRe= baseViewHolder.getView(R.id.layRe);
        StandardGSYVideoPlayer video_item_player=baseViewHolder.getView(R.id.video_item_player);
        LinearLayout fileLayout=baseViewHolder.getView(R.id.fileLayout);
//        小视频布局
        video_item_player.setVisibility(View.GONE);
//        文件列表
        fileLayout.removeAllViews();
         layRe.setLeftString(entity.getTitle());
         Glide.with(mContext).load(entity.getIcon()).into(layRe.getLeftIconIV());
          BGANinePhotoLayout mPhotosSnpl=baseViewHolder.getView(R.id.npl_item_moment_photos);
          mPhotosSnpl.setVisibility(View.GONE);
        // This is a substring test on one joined literal, not a match against a list. Each single
        // classify (相册, 视频 or 文档) matches, and so would a value such as 视频,文档.
        if("相册,视频,文档".contains(entity.getClassify())){
            baseViewHolder.setGone(R.id.layRe,false);
            // Only the 相册 classify with a non-empty icon field shows the photo grid. Its images
            // are the comma-separated entries of that field.
            if (Sys.isNotNull(entity.getIcon())&&"相册".equals(entity.getClassify())) {
                mPhotosSnpl.setVisibility(View.VISIBLE);
                try {
                    List<String> photos = new ArrayList<>(Arrays.asList(entity.getIcon().split(",")));
                    if (photos.size() > 0) {
                        mPhotosSnpl.setData(photos);
                        mPhotosSnpl.setDelegate(new BGANinePhotoLayout.Delegate() {
                            @Override
                            public void onClickNinePhotoItem(BGANinePhotoLayout bgaNinePhotoLayout, View view, int i, String s, List<String> list) {
                                // Tapping any photo opens the picker library's preview for the
                                // whole grid.
                                MyPickUtils.photoPreviewWrapper(mContext,bgaNinePhotoLayout);
                            }
                        });
                    }
                } catch (Exception e) {
                }
            }else{
                mPhotosSnpl.setVisibility(View.GONE);
            }
            // Runs for all three media classifies. The document rows and the video player are
            // decided inside setMedia from the classify and source.
            setMedia(baseViewHolder,entity,video_item_player,fileLayout);
        }else{
            // For non-media classifies the summary bar is shown with the first icon entry. If the
            // icon is null or loading throws, the fallback no-image drawable is shown instead.
            baseViewHolder.setGone(R.id.layRe,true);
            try {
                List<String> icons=Arrays.asList(entity.getIcon().split(","));
                MyUtil.loadImageDymic(icons.get(0), layRe.getLeftIconIV(),0);
            }catch (Exception e){
                Glide.with(mContext).load(R.drawable.im_pub_no_image).into(layRe.getLeftIconIV());
            }
        }
        // Run again after the media setup. The cost label ends in the same state either way
        // because setCost depends only on the fee.
        setCost(baseViewHolder,entity);
        baseViewHolder.addOnClickListener(R.id.buyLayout);
              baseViewHolder.addOnClickListener(R.id.layRe);
                    baseViewHolder.addOnClickListener(R.id.txtContent);
                          baseViewHolder.addOnClickListener(R.id.txtName);
            baseViewHolder.addOnClickListener(R.id.pinlunNumTv);
                    baseViewHolder.addOnClickListener(R.id.dianzanNT);
                            baseViewHolder.addOnClickListener(R.id.soucangNumTv);
        baseViewHolder.addOnClickListener(R.id.tv_title);
                        baseViewHolder.setText(R.id.soucangNumTv, entity.getTranspondCount()+"");
                          baseViewHolder.setText(R.id.dianzanNT, entity.getFavourCount()+"");
         baseViewHolder.setText(R.id.pinlunNumTv,  entity.getCommentCount()+"");
         baseViewHolder.setText(R.id.buyNumTv,  entity.getBuyCount()+"");
           final AvatarImageView imgPhoto = baseViewHolder.getView(R.id.imgPhoto);
       TextView dianzanNT = baseViewHolder.getView(R.id.dianzanNT);
      if (entity.getIsFavour().equals("1")) {
            MyUtil.setDrawbleLeft(mContext, R.drawable.toolbar_icon_like, dianzanNT);
        } else {
            MyUtil.setDrawbleLeft(mContext, R.drawable.toolbar_icon_unlike, dianzanNT);
       }
    }
    /**
     * Binds article-style rows for types 3 and 7: type, relative time, title, cost, an optional
     * photo grid and the counters. The grid's tap handler is set again on every bind, so a
     * recycled view always acts on the item it shows now.
     */
    private void setArticle(BaseViewHolder baseViewHolder, UinRadio strBean, String url) {
        baseViewHolder.setText(R.id.tx_type, strBean.getClassify());
         baseViewHolder.setText(R.id.txtDesc, MyUtil.getDatePoor2(strBean.getCreateTime(), Sys.getCtime3()));
         baseViewHolder.setText(R.id.tv_title, strBean.getTitle());
        setCost(baseViewHolder,strBean);
        BGANinePhotoLayout mPhotosSnpl=baseViewHolder.getView(R.id.npl_item_moment_photos);
           mPhotosSnpl.setVisibility(View.GONE);
        // The grid is shown whenever the icon field is non-empty, with one image per
        // comma-separated entry.
        if (Sys.isNotNull(strBean.getIcon())) {
            mPhotosSnpl.setVisibility(View.VISIBLE);
            try {
                List<String> photos = new ArrayList<>(Arrays.asList(strBean.getIcon().split(",")));
                if (photos.size() > 0) {
                    mPhotosSnpl.setData(photos);
                    mPhotosSnpl.setDelegate(new BGANinePhotoLayout.Delegate() {
                        @Override
                        public void onClickNinePhotoItem(BGANinePhotoLayout bgaNinePhotoLayout, View view, int i, String s, List<String> list) {
                            // On a photo tap, items with the 投票 classify open the vote detail
                            // screen with the vote model's id. All others open the shared web page
                            // through goToH5WebActivity with this row's share URL.
                            if("投票".equals(strBean.getClassify())){
                                Intent intent=new Intent(context, QuanToupiaoDetailActivity.class);
                                intent.putExtra("id",strBean.getVoteModel().getId());
                                context.startActivity(intent);
                            }else{
                                goToH5WebActivity(strBean,url);
                            }
                        }
                    });
                }
            } catch (Exception e) {
            }
        } else {
            mPhotosSnpl.setVisibility(View.GONE);
        }
        baseViewHolder.setText(R.id.soucangNumTv,  strBean.getTranspondCount()+"");
        baseViewHolder.setText(R.id.dianzanNT, strBean.getFavourCount()+"");
        baseViewHolder.setText(R.id.pinlunNumTv,  strBean.getCommentCount()+"");
        baseViewHolder.addOnClickListener(R.id.pinlunNumTv);
        baseViewHolder.addOnClickListener(R.id.dianzanNT);
        baseViewHolder.addOnClickListener(R.id.soucangNumTv);
        baseViewHolder.addOnClickListener(R.id.txtName);
        baseViewHolder.addOnClickListener(R.id.layTo);
        baseViewHolder.addOnClickListener(R.id.tv_title);
        TextView dianzanNT = baseViewHolder.getView(R.id.dianzanNT);
        if (strBean.getIsFavour().equals("1")) {
            MyUtil.setDrawbleLeft(mContext, R.drawable.toolbar_icon_like, dianzanNT);
        } else {
            MyUtil.setDrawbleLeft(mContext, R.drawable.toolbar_icon_unlike, dianzanNT);
        }
    }
    /**
     * Binds type 1 rows: the title goes on the summary bar, and the first icon entry is loaded as
     * its image. The fee shows at the right of the bar unless the item is free.
     */
    private void setUmeetingLayout(BaseViewHolder baseViewHolder, UinRadio strBean, String url) {
        baseViewHolder.setText(R.id.tx_type, strBean.getClassify());
        baseViewHolder.setText(R.id.txtDesc, MyUtil.getDatePoor2(strBean.getCreateTime(), Sys.getCtime3()));
        final SuperTextView layRe= baseViewHolder.getView(R.id.layRe);
        layRe.setLeftString(strBean.getTitle());
        TextView dianzanNT = baseViewHolder.getView(R.id.dianzanNT);
        if (strBean.getIsFavour().equals("1")) {
            MyUtil.setDrawbleLeft(mContext, R.drawable.toolbar_icon_like, dianzanNT);
        } else {
            MyUtil.setDrawbleLeft(mContext, R.drawable.toolbar_icon_unlike, dianzanNT);
        }
        baseViewHolder.setText(R.id.soucangNumTv,  strBean.getTranspondCount()+"");
        baseViewHolder.setText(R.id.dianzanNT, strBean.getFavourCount()+"");
        baseViewHolder.setText(R.id.pinlunNumTv,  strBean.getCommentCount()+"");
        baseViewHolder.addOnClickListener(R.id.pinlunNumTv);
        baseViewHolder.addOnClickListener(R.id.dianzanNT);
        baseViewHolder.addOnClickListener(R.id.soucangNumTv);
        baseViewHolder.addOnClickListener(R.id.txtName);
         // The placeholder background is set before the image load, so it shows when the first
         // entry is empty or fails to load. A null icon field throws here and is caught in
         // convert.
         List<String> voicie_urls=Arrays.asList(strBean.getIcon().split(","));
          layRe.getLeftIconIV().setBackground(ContextCompat.getDrawable(mContext,R.drawable.im_pub_no_image));
        MyUtil.loadImageDymic(voicie_urls.get(0),layRe.getLeftIconIV(),0);
        // Only the exact strings "0" and "0.00" count as free. For example, a fee of 9.9 shows
        // ￥9.9 in red, while "0.0" would show ￥0.0.
        if(!"0".equals(strBean.getFee())&&!strBean.getFee().equals("0.00")){
            layRe.setRightString("￥"+strBean.getFee());
            layRe.setRightTextColor(ContextCompat.getColor(mContext,R.color.red));
        }else{
            layRe.setRightString("");
        }
    }

    /**
     * Sets the cost label for the article, object and survey binders. For "0" or "0.00" the label
     * gets the 免费 text in green but is hidden, so free items show no cost. Any other fee, such as
     * 12, shows ￥12 in red. A null fee throws, and convert catches it.
     */
    private void setCost(BaseViewHolder holder, UinRadio uinRadio) {
        if(uinRadio.getFee().equals("0")||uinRadio.getFee().equals("0.00")){
            holder.setText(R.id.costTv,"免费");
            holder.setGone(R.id.costTv,false);
            holder.setTextColor(R.id.costTv,ContextCompat.getColor(mContext, R.color.green));
        }else{
            holder.setText(R.id.costTv,"￥"+uinRadio.getFee());
            holder.setGone(R.id.costTv,true);
            holder.setTextColor(R.id.costTv,ContextCompat.getColor(mContext, R.color.red));
        }
    }


    /**
     * Does nothing when the source is empty. For the 文档 classify, each comma-separated path in the
     * source becomes one tappable row in the file list. Every other classify goes to the video
     * player.
     */
    private void setMedia( BaseViewHolder baseViewHolder,UinRadio entity,StandardGSYVideoPlayer landmarkVideo, LinearLayout linearLayout) {
        if(Sys.isNotNull(entity.getSource())){
            if("文档".equals(entity.getClassify())){
                final  String[] filePath=entity.getSource().split(",");
                for(int i=0;i<filePath.length;i++){
                    try {
                        // Inflated with no parent, so the root's layout params from the row layout
                        // are not applied, and the row is added with the LinearLayout's defaults.
                        View child = LayoutInflater.from(mContext).inflate(R.layout.adapter_landmark_listitem, null);
                        TextView titleTv=(TextView) child.findViewById(R.id.titleTv);
                        // The row shows only the file name taken from the path, for example
                        // report.pdf for a path ending in /report.pdf.
                        String fileName = MediaFile.getFileName(filePath[i]);

                        titleTv.setText(Sys.isCheckNull(fileName));
                        linearLayout.addView(child);
                        final int finalI = i;
                        // each row opens its own file
                        child.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                String path=filePath[finalI];
                                // Paths with a video file type are handed to any app that can view
                                // video/mp4. Other paths are looked up by file name in the public
                                // Downloads folder and opened from there if present. Otherwise
                                // they are downloaded first and then opened.
                                if(MediaFile.isVideoFileType(path)){
                                    Uri uri=Uri.parse(path);
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setDataAndType(uri, "video/mp4");
                                    mContext.startActivity(intent);
                                }else{
                                    File downDir = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/");
                                    String ffname= MediaFile.getFileName(path);
                                    File  videoFile = new File(downDir +"/"+ffname);
                                    if(videoFile.exists()){
                                        com.telvalor.timutil.FileUtil.openFile(videoFile,context);
                                    }else{
                                        MyUtil.downloadFileAndOpen(path,context);
                                    }
                                }
                            }
                        });
                    } catch (Exception  e) {
                        Log.e("xgx","" +e.getMessage());
                    }
                }
            }else{
                setVideoView(baseViewHolder,entity,landmarkVideo);
            }
        }
    }

    /**
     * Shows the player only when the item has a source. The thumbnail is loaded from the icon
     * field into a new ImageView, the title and back button are hidden, fullscreen goes through
     * resolveFullBtn, and the row's layout position is recorded with the play tag.
     */
    private void setVideoView(BaseViewHolder baseViewHolder, UinRadio strBean, final StandardGSYVideoPlayer detailPlayer) {
           if(Sys.isNull(strBean.getSource())){
               detailPlayer.setVisibility(View.GONE);
           }else{
               final String source1 =strBean.getSource();
               detailPlayer.setVisibility(View.VISIBLE);
               ImageView imageView = new ImageView(mContext);
               imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
               Glide.with(mContext).load(strBean.getIcon()).into(imageView);
               detailPlayer.setThumbImageView(imageView);
              detailPlayer.setUp(source1, true, null,strBean.getTitle());
              //隐藏title
             detailPlayer.getTitleTextView().setVisibility(View.GONE);
             //隐藏返回键
              detailPlayer.getBackButton().setVisibility(View.GONE);
             //设置全屏按键功能
               detailPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
                  @Override
                   public void onClick(View v) {
                     resolveFullBtn(detailPlayer);
                    }
                 });
                      //是否旋转
                       detailPlayer.setRotateViewAuto(true);
            detailPlayer.setLockLand(true);
       //设置播放tag，防止错位
        detailPlayer.setPlayTag(TAG);
    detailPlayer.setShowFullAnimation(true);
     detailPlayer.setNeedLockFull(true);
       detailPlayer.setNeedShowWifiTip(true);
                      // Pairing this position with TAG lets the video library work out which list
                      // row the current player belongs to when rows are recycled.
                      detailPlayer.setPlayPosition(baseViewHolder.getLayoutPosition());
                             //设置监听
              detailPlayer.setVideoAllCallBack(new SampleListener() {
                  @Override
                  public void onClickStartIcon(String url, Object... objects) {
                      super.onClickStartIcon(url, objects);
                  }
                     @Override
                    public void onClickStop(String url, Object... objects) {
                       super.onClickStop(url, objects);
                     // Stopping the video also pauses every player that MpListUtils tracks.
                     MpListUtils.getInstance().pauseAllMp();
                   }
                     @Override
                   public void onPrepared(String url, Object... objects) {
                         super.onPrepared(url, objects);
                             Debuger.printfLog("onPrepared");
                         detailPlayer.isIfCurrentIsFullscreen();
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
    * 横屏按钮
    */
    private void resolveFullBtn(final StandardGSYVideoPlayer standardGSYVideoPlayer) {
           // Opens the library's window fullscreen for this player, with both of its boolean flags
           // set to true.
           standardGSYVideoPlayer.startWindowFullscreen(mContext, true, true);
        }


    /**
     * Opens the web page for a publish item with the relative share URL. It also attaches a
     * ShareEntity with the title, icon, id, a share text, the viewer's role and the publish type.
     */
    private void goToH5WebActivity(UinRadio strBean, String url) {
        //分享操作
        Intent intent = new Intent(mContext, H5WebActivity.class);
        intent.putExtra("url", url);

        ShareEntity shareEntity = new ShareEntity();
        shareEntity.setTitle(strBean.getTitle());
        shareEntity.setIcon(strBean.getIcon());
        shareEntity.setId(strBean.getId());
        StringBuilder stringBuilder = new StringBuilder();
        // Music and video items share a fixed sentence that starts with the viewer's nickname
        // after an @. Other items share their content with HTML stripped: in full when the
        // stripped text is longer than 30 characters, and otherwise with a newline added before
        // stripping when the content is not empty.
        if ("音乐".equals(strBean.getClassify()) ) {
            stringBuilder.append("@" + LoginInformation.getInstance().getUser().getNickName());
            stringBuilder.append("发现一首好听的音乐，你尽管点开，不好听算我的");
        } else if ("视频".equals(strBean.getClassify())) {
            stringBuilder.append("@" + LoginInformation.getInstance().getUser().getNickName());
            stringBuilder.append("发现一部视频，你尽管点开，不好听算我的");
        }else{
            if(HtmlRegexpUtil.filterHtml(strBean.getContent()).length()>30){
                stringBuilder.append(HtmlRegexpUtil.filterHtml(strBean.getContent()));
            }else if(Sys.isNotNull(strBean.getContent())){
                    stringBuilder.append(HtmlRegexpUtil.filterHtml(strBean.getContent()+"\n"));
            }
        }
        shareEntity.setContent(stringBuilder.toString());
        // The role is 1 when the logged-in user's user name equals the item's current user name,
        // and 0 otherwise.
        shareEntity.setRole(LoginInformation.getInstance().getUser().getUserName().equals(strBean.getCurrentUserName()) ? 1 : 0);
        shareEntity.setType(ShareEntity.Type_Publish);
        shareEntity.setUrl(url);
        intent.putExtra("shareEntity", shareEntity);
        mContext.startActivity(intent);
    }
}
