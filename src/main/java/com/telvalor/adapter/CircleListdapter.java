/*
 * Binds each friend-circle post into one list row: the header (name, company, time, avatar,
 * location), the body (text, attached file rows, a music card, a nine-photo grid) and the
 * likes-and-comments block. Taps on views registered with addOnClickListener or
 * addOnLongClickListener are passed on through the base adapter's item-child callbacks. Likes and
 * unlikes go to the ICirclePresenter, and requests for the comment input go to the ICircleView,
 * both given to the constructor. A new SnsPopupWindow is built on each bind, and its
 * PopupItemClickListener later uses the row's position to look the post up again with getItem.
 * Most checks set visibility in both branches because a recycled row keeps whatever the previous
 * post set.
 */
package com.telvalor.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmetix.bean.ActionItem;
import com.dalmetix.bean.CommentConfig;
import com.dalmetix.widgets.CommentListView;
import com.dalmetix.widgets.ExpandTextView;
import com.dalmetix.widgets.PraiseListView;
import com.dalmetix.widgets.SnsPopupWindow;
import com.dalmetix.widgets.dialog.CommentDialog;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.activity.contact.UserInfoActivity;
import com.telvalor.activity.view.ICircleView;
import com.telvalor.activity.view.custominputview.MyPickUtils;
import com.telvalor.bean.UinCircleMessage;
import com.telvalor.bean.UinCommandStarDetail;
import com.telvalor.bean.UinFriendCircle;
import com.telvalor.bean.UserModel;
import com.telvalor.music.activity.PlayingActivity;
import com.telvalor.music.info.MusicInfo;
import com.telvalor.presenter.interfaces.ICirclePresenter;
import com.telvalor.timutil.FileUtil;
import com.telvalor.util.HtmlRegexpUtil;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MediaFile;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.service.MusicPlayer;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Every row uses the single layout adapter_circle_item, so the adapter has one view type.
 */
public class CircleListdapter extends BaseQuickAdapter<UinFriendCircle, BaseViewHolder> {
    /**
     * Asked to show the comment input through updateEditTextBodyVisible, and passed to the
     * presenter and to CommentDialog.
     */
    private ICircleView iCircleView;
    /**
     * Receives addFavort and deleteFavort from the popup; it is checked for null before each use.
     */
    private ICirclePresenter presenter;
    /**
     * Used only to open a file that is already in the public Downloads folder.
     */
    private Activity mActivity;

    public CircleListdapter(List<UinFriendCircle> data, ICircleView ICircleView, ICirclePresenter iCirclePresenter, Activity mActivity) {
        super(R.layout.adapter_circle_item, data);
        this.iCircleView = ICircleView;
        this.presenter = iCirclePresenter;
        this.mActivity = mActivity;
    }

    /**
     * Only delegates to the base class and adds no behavior.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final UinFriendCircle cmInfo) {
        // Kept final so the like-list click handler can index it by the tapped position.
        final List<UserModel> favortDatas = cmInfo.getFavourUserList();
        SuperTextView reLayout = baseViewHolder.getView(R.id.layRe);
        //判断是否是圈主 默认隐藏
        baseViewHolder.setVisible(R.id.iv_circle_qz, false);
        // The reference header shows either the re-post fields (relogo, retitle) or, failing that,
        // the parent detail's icon and title; with neither it is hidden.
        if (Sys.isNotNull(cmInfo.getRetype())) {
            // The boolean passed to setGone is the visible flag: true shows the view and false
            // removes it from the layout.
            baseViewHolder.setGone(R.id.layRe, true);
            MyUtil.loadImageDymic(cmInfo.getRelogo(), reLayout.getLeftIconIV(), 6);
            reLayout.setLeftString(cmInfo.getRetitle());
        } else if (cmInfo.getParentDetail() != null) {
            baseViewHolder.setGone(R.id.layRe, true);
            MyUtil.loadImageDymic(cmInfo.getParentDetail().getIcon(), reLayout.getLeftIconIV(), 6);
            reLayout.setLeftString(cmInfo.getParentDetail().getTitle());
        } else {
            baseViewHolder.setGone(R.id.layRe, false);
        }

        //设置圈主 UI
        if (LoginInformation.getInstance().getUser().getUserName().equals(cmInfo.getCreateName())) {
            baseViewHolder.setVisible(R.id.iv_circle_qz, true);
            baseViewHolder.addOnClickListener(R.id.iv_circle_qz);

        }
        //圈范围 0 完全公开,2组织公开,3团队公开
        if (cmInfo.getIsPublic().equals("0")) {
            baseViewHolder.setText(R.id.isPublicBtn, "完全公开");
            // This runs after the owner check, so a fully public post hides the owner icon even
            // for its creator.
            baseViewHolder.setVisible(R.id.iv_circle_qz, false);
        } else if (cmInfo.getIsPublic().equals("2")) {
            baseViewHolder.setText(R.id.isPublicBtn, "组织公开");
        } else if (cmInfo.getIsPublic().equals("3")) {
            baseViewHolder.setText(R.id.isPublicBtn, "团队公开");
        }
        // Taps on the reference header go to the adapter's item-child click callback, not to a
        // handler set here.
        baseViewHolder.addOnClickListener(R.id.layRe);
        final List<UinCircleMessage> commentsDatas = cmInfo.getCircleMessageList();
        PraiseListView praiseListView = baseViewHolder.getView(R.id.praiseListView);
        CommentListView commentListView = baseViewHolder.getView(R.id.commentList);
        ExpandTextView contentTv = baseViewHolder.getView(R.id.contentTv);
        // A long press on the text is reported through the item-child long-click callback.
        baseViewHolder.addOnLongClickListener(R.id.contentTv);
        LinearLayout fileLayout = baseViewHolder.getView(R.id.fileLayout);
        // Cleared on each bind so a recycled row does not keep file rows or a music card added for
        // an earlier post.
        fileLayout.removeAllViews();
        // A music recommendation hides the reference header shown above and draws a music card in
        // its place; parentDetail must be non-null here and its objectId must be an integer
        // string.
        if ("音乐".equals(cmInfo.getRetype())) {//推荐音乐
            baseViewHolder.setGone(R.id.layRe, false);
            View fileview = LayoutInflater.from(mContext).inflate(R.layout.fragment_musci_common_item, null);
            fileLayout.addView(fileview);
            final UinCommandStarDetail parentDetail = cmInfo.getParentDetail();
            TextView viewpager_list_toptext = (TextView) fileview.findViewById(R.id.viewpager_list_toptext);
            viewpager_list_toptext.setText(parentDetail.getTitle());
            TextView viewpager_list_bottom_text = (TextView) fileview.findViewById(R.id.viewpager_list_bottom_text);
            viewpager_list_bottom_text.setText(parentDetail.getContent());
            // The play icon appears only when the player's current audio id equals this post's
            // objectId; this parse is not inside a try.
            if (MusicPlayer.getCurrentAudioId() == Integer.parseInt(parentDetail.getObjectId())) {
                baseViewHolder.setGone(R.id.play_state, true);
                baseViewHolder.setImageResource(R.id.play_state, R.drawable.song_play_icon);
            } else {
                baseViewHolder.setGone(R.id.play_state, false);
            }
            // The first comma-separated entry is used as the cover, e.g. "a.jpg,b.jpg" gives
            // "a.jpg"; a value with no comma is used whole.
            String url = Arrays.asList(parentDetail.getIcon().split(",")).get(0);
            MyUtil.loadImageDymic(url, (ImageView) baseViewHolder.getView(R.id.playbar_img), 1);
            // A tap queues this single track, starts it and opens PlayingActivity.
            baseViewHolder.getView(R.id.music_layout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // The map and the id array both hold only this song, keyed by its songId,
                        // and index 0 selects it in playAll.
                        HashMap<Long, MusicInfo> list = new HashMap<Long, MusicInfo>();
                        long[] ids = new long[1];
                        MusicInfo entity = new MusicInfo();
                        entity.songId = Integer.parseInt(parentDetail.getObjectId());
                        entity.musicName = parentDetail.getTitle();
                        entity.artist = parentDetail.getUserName();
                        entity.islocal = false;
                        entity.albumName = "";
                        entity.albumData = parentDetail.getIcon();
                        entity.lrc = "";
                        entity.setIslocal(false);
                        // The playable source is taken from the detail's video field.
                        entity.setData(parentDetail.getVideo());
                        ids[0] = entity.songId;
                        list.put(ids[0], entity);
                        MusicPlayer.playAll(list, ids, 0, false);
                        Intent in = new Intent(MyApplication.getInstance(), PlayingActivity.class);
                        // The activity is started from the application context rather than an
                        // Activity, which Android only allows with FLAG_ACTIVITY_NEW_TASK.
                        in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        MyApplication.getInstance().startActivity(in);
                    } catch (Exception e) {
                        // Any failure, such as a non-numeric objectId, is only logged, and the tap
                        // does nothing more.
                        Log.e("xgx", e.getMessage() + "");
                    }


                }
            });
        }

        if (Sys.isNotNull(cmInfo.getFilePath())) {
            // One row is added per comma-separated path, e.g. "a.pdf,b.mp4" gives two rows titled
            // by MediaFile.getFileName.
            final String[] filePath = cmInfo.getFilePath().split(",");
            for (int i = 0; i < filePath.length; i++) {
                try {
                    View fileview = LayoutInflater.from(mContext).inflate(R.layout.adapter_landmark_listitem, null);
                    TextView titleTv = (TextView) fileview.findViewById(R.id.titleTv);
                    titleTv.setText(Sys.isCheckNull(MediaFile.getFileName(filePath[i])));
                    fileLayout.addView(fileview);
                    // The anonymous listener needs an effectively final copy of the loop index.
                    final int finalI = i;
                    fileview.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String requrl = filePath[finalI];
                            // Video files are handed to any player through ACTION_VIEW as
                            // video/mp4; other files are opened locally if present, else
                            // downloaded and then opened.
                            if (MediaFile.isVideoFileType(requrl)) {
                                Uri uri = Uri.parse(requrl);
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setDataAndType(uri, "video/mp4");
                                mContext.startActivity(intent);
                            } else {
                                String newpath = MediaFile.getFileName(requrl);
                                // A file counts as already downloaded when one with the same name
                                // exists in external storage's Download folder.
                                File mFileto = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + newpath);
                                if (mFileto.exists()) {
                                    FileUtil.openFile(mFileto, mActivity);
                                } else {
                                    MyUtil.downloadFileAndOpen(requrl, mContext);
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    // A failure skips only this entry; the loop goes on with the next path.
                    Log.e("xgx", e.getMessage() + "");
                }

            }
        }
        boolean hasFavort = cmInfo.hasFavort();
        boolean hasComment = cmInfo.hasComment();
        // A circleType of 1 shows the higher-level name and icon instead of the poster's own; a
        // null circleType counts as not 1.
        if (cmInfo.getCircleType() != null && 1 == cmInfo.getCircleType()) {

            baseViewHolder.setText(R.id.nameTv, Sys.isCheckNull(cmInfo.getHigherName()));
        } else {

            baseViewHolder.setText(R.id.nameTv, Sys.isCheckNull(cmInfo.getUser().getNickName()));
        }
        baseViewHolder.setText(R.id.urlTipTv, Sys.isCheckNull(cmInfo.getUser().getCompanyName()));
        // getMapLocationModel() must be non-null; an empty location hides the address line.
        if (Sys.isNull(cmInfo.getMapLocationModel().getMapLocation())) {
            baseViewHolder.setGone(R.id.address, false);
        } else {
            baseViewHolder.setText(R.id.address, Sys.isCheckNull(cmInfo.getMapLocationModel().getMapLocation()));
            baseViewHolder.setGone(R.id.address, true);
        }

        // The text view is hidden when the content is empty, but the filtered text is still set on
        // it.
        if (Sys.isNull(cmInfo.getContent())) {
            contentTv.setVisibility(View.GONE);
        } else {
            contentTv.setVisibility(View.VISIBLE);
        }
        contentTv.setText(HtmlRegexpUtil.filterHtml(cmInfo.getContent()));
        baseViewHolder.setText(R.id.timeTv, MyUtil.getDatePoor2(cmInfo.getCreateTime(), Sys.getCtime3()));
        AvatarImageView headIv = (AvatarImageView) baseViewHolder.getView(R.id.headIv);
        // Without an icon URL the avatar draws text taken from the name, with the row's layout
        // position passed as the second argument; otherwise the image is loaded.
        if (Sys.isNull(cmInfo.getUser().getIcon())) {
            if (cmInfo.getCircleType() != null && 1 == cmInfo.getCircleType()) {
                headIv.setTextAndColor2(MyUtil.subStringName(cmInfo.getHigherName()), baseViewHolder.getLayoutPosition());

            } else
                headIv.setTextAndColor2(MyUtil.subStringName(cmInfo.getUser().getNickName()), baseViewHolder.getLayoutPosition());
        } else {
            if (cmInfo.getCircleType() != null && 1 == cmInfo.getCircleType()) {
                MyUtil.loadImageDymic(cmInfo.getHigherIcon(), headIv, 2);
            } else
                MyUtil.loadImageDymic(cmInfo.getUser().getIcon(), headIv, 2);
        }

        // The delete button shows only when the logged-in user name equals the poster's mobile
        // field.
        if (LoginInformation.getInstance().getUser().getUserName().equals(cmInfo.getUser().getMobile())) {
            baseViewHolder.setGone(R.id.deleteBtn, true);
        } else {
            baseViewHolder.setGone(R.id.deleteBtn, false);
        }
        baseViewHolder.addOnClickListener(R.id.deleteBtn);
        baseViewHolder.addOnClickListener(R.id.headIv);
        // The whole likes-and-comments body is hidden when the post has neither.
        if (!hasFavort && !hasComment) {
            baseViewHolder.setGone(R.id.digCommentBody, false);
        } else {
            if (hasFavort) {//处理点赞列表
                praiseListView.setOnItemClickListener(new PraiseListView.OnItemClickListener() {
                    @Override
                    public void onClick(int favortPosition) {
                        // Opens the liker's profile, passing their mobile as the id and 1 as from.
                        String uid = favortDatas.get(favortPosition).getMobile();
                        Intent in = new Intent(CircleListdapter.this.mContext, UserInfoActivity.class);
                        in.putExtra("id", uid);
                        in.putExtra("from", 1);
                        CircleListdapter.this.mContext.startActivity(in);


                    }
                });

                praiseListView.setDatas(favortDatas);
                praiseListView.setVisibility(View.VISIBLE);
            } else {
                praiseListView.setVisibility(View.GONE);
            }

            if (hasComment) {
                commentListView.setOnItemClickListener(new CommentListView.OnItemClickListener() {
                    @Override
                    public void onItemClick(int commentPosition) {
                        UinCircleMessage commentItem = commentsDatas.get(commentPosition);
                        // Tapping one's own comment opens CommentDialog; tapping anyone else's
                        // opens a reply input aimed at that comment's author within this post.
                        if (LoginInformation.getInstance().getUser().getUserName().equals(commentItem.getFromUser().getMobile())) {//显示删除
                            // The position is read when the tap happens, so it reflects the row's
                            // place at that moment rather than at bind time.
                            CommentDialog dialog = new CommentDialog(mContext, presenter, commentItem, baseViewHolder.getLayoutPosition(), iCircleView);
                            dialog.show();

                        } else {// 显示评论框
                            if (presenter != null) {
                                CommentConfig config = new CommentConfig();
                                config.circlePosition = baseViewHolder.getLayoutPosition();
                                config.commentPosition = commentPosition;
                                config.commentType = CommentConfig.Type.REPLY;
                                config.replyUser = commentItem.getFromUser();
                                // The reply is attached to this post's id, with commentPosition
                                // marking which comment is being answered.
                                config.parantId = cmInfo.getId();
                                iCircleView.updateEditTextBodyVisible(View.VISIBLE, config);
                            }
                        }
                    }

                    @Override
                    public void onUserInfoClick(String userihg) {
                        Intent in = new Intent(CircleListdapter.this.mContext, UserInfoActivity.class);
                        in.putExtra("id", userihg);
                        in.putExtra("from", 1);
                        CircleListdapter.this.mContext.startActivity(in);
                    }
                });

                // A long press opens the same dialog for any comment, whoever wrote it.
                commentListView.setOnItemLongClickListener(new CommentListView.OnItemLongClickListener() {
                    @Override
                    public void onItemLongClick(int commentPosition) {
                        UinCircleMessage commentItem = commentsDatas.get(commentPosition);
                        CommentDialog dialog = new CommentDialog(mContext, presenter, commentItem, baseViewHolder.getLayoutPosition(), iCircleView);
                        dialog.show();
                    }
                });
                commentListView.setDatas(commentsDatas);
                commentListView.setVisibility(View.VISIBLE);
            } else {
                commentListView.setVisibility(View.GONE);
            }
            baseViewHolder.setGone(R.id.digCommentBody, true);
        }
        // This view is shown only when both the like list and the comment list are present.
        baseViewHolder.setGone(R.id.lin_dig, hasFavort && hasComment);
        // A fresh popup is created on each bind so its first action matches this post's current
        // like state.
        final SnsPopupWindow snsPopupWindow = new SnsPopupWindow(mContext);

        // Hidden by default; for the creator it reads "转私密" when isWorkOrFriend is "0", otherwise
        // "转分享".
        baseViewHolder.setGone(R.id.changeTv, false);
        if ("0".equals(cmInfo.getIsWorkOrFriend()) && LoginInformation.getInstance().getUser().getUserName().equals(cmInfo.getCreateName())) {
            baseViewHolder.setGone(R.id.changeTv, true);
            baseViewHolder.setText(R.id.changeTv, "转私密");
        } else if (LoginInformation.getInstance().getUser().getUserName().equals(cmInfo.getCreateName())) {
            baseViewHolder.setText(R.id.changeTv, "转分享");
            baseViewHolder.setGone(R.id.changeTv, true);
        }
        baseViewHolder.addOnClickListener(R.id.changeTv);
        // A non-empty id means the current user has already liked the post; the id is handed to
        // the listener so the like can be deleted.
        String curUserFavortId = cmInfo.getCurUserFavortId(LoginInformation.getInstance().getUser().getUserName());
        if (!TextUtils.isEmpty(curUserFavortId)) { //已赞
            snsPopupWindow.getmActionItems().get(0).mTitle = "取消";
        } else {
            snsPopupWindow.getmActionItems().get(0).mTitle = "赞";
        }
        snsPopupWindow.update();

        // The listener keeps the position as it is at bind time, and later reads the post again
        // through getItem.
        snsPopupWindow.setmItemClickListener(new PopupItemClickListener(baseViewHolder.getLayoutPosition(), cmInfo, curUserFavortId));
        baseViewHolder.setOnClickListener(R.id.snsBtn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snsPopupWindow.showPopupWindow(v);
            }
        });
        baseViewHolder.addOnClickListener(R.id.address);
        BGANinePhotoLayout npl_item_moment_photos = (BGANinePhotoLayout) baseViewHolder.getView(R.id.npl_item_moment_photos);
        npl_item_moment_photos.setVisibility(View.GONE);
        // The icon field holds comma-separated image paths shown in the nine-photo grid; any error
        // while filling it hides the grid.
        if (Sys.isNotNull(cmInfo.getIcon())) {
            npl_item_moment_photos.setVisibility(View.VISIBLE);
            try {
                String[] thumbnailpaths = cmInfo.getIcon().split(",");
                ArrayList<String> datas = new ArrayList<>(Arrays.asList(thumbnailpaths));
                if (datas.size() > 0) {
                    npl_item_moment_photos.setData(datas);
                    npl_item_moment_photos.setDelegate(new BGANinePhotoLayout.Delegate() {

                        @Override
                        public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
                            // A tap on any photo opens a preview of the whole grid.
                            MyPickUtils.photoPreviewWrapper(mContext, ninePhotoLayout);
                        }
                    });
                }
            } catch (Exception e) {
                npl_item_moment_photos.setVisibility(View.GONE);
            }

        } else {
            npl_item_moment_photos.setVisibility(View.GONE);

        }

    }

    /**
     * Carries the row position and like id taken at bind time to the popup's actions.
     */
    private class PopupItemClickListener implements SnsPopupWindow.OnItemClickListener {
        private int mCirclePosition;
        private UinFriendCircle mCircleItem;
        private String mFavorId;
        /**
         * Time of the last accepted tap; taps less than 700 ms after it are ignored, e.g. accepted
         * at 1000, ignored at 1500, accepted at 1800, since an ignored tap does not reset it.
         */
        private long mLasttime = 0;

        public PopupItemClickListener(int circlePosition, UinFriendCircle cmInfo, String favourId) {
            this.mFavorId = favourId;
            mCirclePosition = circlePosition;
            mCircleItem = cmInfo;
        }

        @Override
        public void onItemClick(ActionItem actionitem, int position) {
            switch (position) {
                case 0: // 赞 or 取消
                    if (System.currentTimeMillis() - mLasttime < 700) {

                        return;
                        //防止抖动
                    }
                    mLasttime = System.currentTimeMillis();
                    if (presenter != null) {
                        // Whether to add or delete is chosen from the title shown on the action,
                        // which convert set from the like id.
                        if ("赞".equals(actionitem.mTitle.toString())) {//点过赞就取消了
                            // The post is read again through getItem at the stored position, not
                            // from mCircleItem.
                            presenter.addFavort(mCirclePosition, getItem(mCirclePosition).getId(), iCircleView);
                        } else {
                            presenter.deleteFavort(mCirclePosition, getItem(mCirclePosition).getId(), mFavorId, iCircleView);
                        }
                    }
                    break;
                case 1: // 评论
                    if (iCircleView != null) {
                        // Opens a public comment input for the whole post, with no reply target.
                        CommentConfig config = new CommentConfig();
                        config.circlePosition = mCirclePosition;
                        config.commentType = CommentConfig.Type.PUBLIC;
                        config.parantId = getItem(mCirclePosition).getId();
                        iCircleView.updateEditTextBodyVisible(View.VISIBLE, config);
                    }
                    break;
            }
        }
    }
}
