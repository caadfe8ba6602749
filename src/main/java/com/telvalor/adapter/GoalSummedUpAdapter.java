/*
 * Renders UinCommandStarDetail posts as feed rows, each with author, location, HTML content,
 * relative time, avatar, attached files, a nine-photo grid, and lists of likes and comments.
 * Liking and commenting are not done here. Taps become calls on the ICirclePresenter or
 * ICircleView given to the constructor, always with the post's index, which is the holder's layout
 * position less the header count. Each bind creates a fresh SnsPopupWindow whose first action is
 * "赞" or "取消" depending on whether the current user already liked the post; a
 * PopupItemClickListener, debounced at 700 ms, then routes the chosen action. Delete and forward
 * buttons appear only for the author.
 */
package com.telvalor.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmetix.bean.ActionItem;
import com.dalmetix.bean.CommentConfig;
import com.dalmetix.widgets.CommentDetailListView;
import com.dalmetix.widgets.ExpandTextView;
import com.dalmetix.widgets.PraiseStarDetailListView;
import com.dalmetix.widgets.SnsPopupWindow;
import com.dalmetix.widgets.dialog.CommentDetailDialog;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.activity.contact.UserInfoActivity;
import com.telvalor.activity.view.ICircleView;
import com.telvalor.activity.view.custominputview.MyPickUtils;
import com.telvalor.bean.UinCommandStarDetail;
import com.telvalor.presenter.interfaces.ICirclePresenter;
import com.telvalor.timutil.FileUtil;
import com.telvalor.util.DownloadTask;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MediaFile;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GoalSummedUpAdapter extends BaseItemDraggableAdapter<UinCommandStarDetail, BaseViewHolder> {

    /**
     * May be null. The like/unlike action and replies to others' comments are skipped when it is.
     */
    private ICirclePresenter presenter;
    private ICircleView iCircleView;
    /**
     * Sent as the objectType of every new like this adapter creates.
     */
    private String type;
    /**
     * Used to open already downloaded attachments and to start their downloads.
     */
    private Activity mActivity;

    public GoalSummedUpAdapter(List<UinCommandStarDetail> data, ICircleView iCircleView, ICirclePresenter presenter, Activity mActivity, String type) {
        super(R.layout.adapter_start_detail_item, data);
        this.iCircleView = iCircleView;
        this.presenter = presenter;
        this.mActivity = mActivity;
        this.type = type;
    }


    @Override
    protected void convert(final BaseViewHolder baseViewHolder, final UinCommandStarDetail entity) {
        final List<UinCommandStarDetail> favortDatas = entity.getFavourUserList();
        final ArrayList<UinCommandStarDetail> commentsDatas = entity.getChilerenList();
        PraiseStarDetailListView praiseListView = baseViewHolder.getView(R.id.praiseListView);
        CommentDetailListView commentList = baseViewHolder.getView(R.id.commentList);
        ExpandTextView contentView = baseViewHolder.getView(R.id.contentTv);
        baseViewHolder.addOnClickListener(R.id.contentTv);
        baseViewHolder.addOnLongClickListener(R.id.contentTv);
        // 附件
        LinearLayout fileLayout = baseViewHolder.getView(R.id.fileLayout);
        // Attachment rows are added by hand, so a reused holder must be emptied first or the
        // previous post's files would pile up below this one's.
        fileLayout.removeAllViews();
        if (Sys.isNotNull(entity.getFilePath())) {
            // getFilePath() holds comma-separated paths, and each one gets its own inflated row
            // titled with its file name. For example, "a.pdf,b.mp4" gives two rows, with b.mp4
            // opened as a video.
            final String[] filePath = entity.getFilePath().split(",");
            for (int i = 0; i < filePath.length; i++) {
                // A failing entry is only logged; the entries before and after it are still added.
                try {
                    View inflate = LayoutInflater.from(mContext).inflate(R.layout.adapter_landmark_listitem, null);
                    TextView titleTv = inflate.findViewById(R.id.titleTv);
                    titleTv.setText(Sys.isCheckNull(MediaFile.getFileName(filePath[i])));
                    fileLayout.addView(inflate);
                    // The anonymous listener needs an effectively final copy of the loop index to
                    // look up its own path on click.
                    final int finalI = i;
                    inflate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String path = filePath[finalI];
                            // Video paths go straight to a system player as video/mp4. Other files
                            // are looked up by name under MyURL.SDPATH and opened if present;
                            // otherwise a DownloadTask is started for the path.
                            if (MediaFile.isVideoFileType(path)) {
                                Uri uri = Uri.parse(path);
                                // 调用系统自带的播放器
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setDataAndType(uri, "video/mp4");
                                mContext.startActivity(intent);
                            } else {
                                String fileNameIFile = MediaFile.getFileName(path);
                                File file = new File(MyURL.SDPATH + fileNameIFile);
                                if (file.exists()) {
                                    FileUtil.openFile(file, mActivity);

                                } else {
                                    new DownloadTask(mActivity, path).execute();
                                }
                            }
                        }
                    });

                } catch (Exception e) {
                    Log.e("xgx", "" + e.getMessage());
                }
            }
        }
        // These two flags decide the visibility of the praise list, the comment list,
        // digCommentBody and lin_dig further down.
        boolean hasFavort = entity.hasFavort();
        boolean hasComment = entity.hasComment();
        baseViewHolder.setText(R.id.nameTv, Sys.isCheckNull(entity.getFromUser().getNickName()));
        baseViewHolder.setText(R.id.urlTipTv, Sys.isCheckNull(entity.getFromUser().getCompanyName()));
        // getMapLocationModel() must be non-null; the address view is shown only when a location
        // string is present.
        if (Sys.isNull(entity.getMapLocationModel().getMapLocation())) {
            baseViewHolder.setGone(R.id.address, false);
        } else {
            baseViewHolder.setText(R.id.address, Sys.isCheckNull(entity.getMapLocationModel().getMapLocation()));
            baseViewHolder.setGone(R.id.address, true);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            contentView.setText(Html.fromHtml(Sys.isCheckNull(entity.getContent()), Html.FROM_HTML_MODE_LEGACY));
        } else {
            contentView.setText(Html.fromHtml(Sys.isCheckNull(entity.getContent())));
        }
        baseViewHolder.setText(R.id.timeTv, MyUtil.getDatePoor2(entity.getCreateTime(), Sys.getCtime3()));
        final AvatarImageView headIv = baseViewHolder.getView(R.id.headIv);
        // With no icon URL, the avatar shows a text taken from the nickname, and the layout
        // position is also passed to it.
        if (Sys.isNull(entity.getFromUser().getIcon())) {
            headIv.setTextAndColor2(MyUtil.subStringName(entity.getFromUser().getNickName()), baseViewHolder.getLayoutPosition());
        } else {
            MyUtil.loadImageDymic(entity.getFromUser().getIcon(), headIv, 2);
        }
        // 仅发布者本人可见删除和转按钮
        if (!LoginInformation.getInstance().getUser().getUserName().equals(entity.getFromUser().getMobile())) {
            baseViewHolder.setGone(R.id.zhuanBtn, false);
            baseViewHolder.setGone(R.id.deleteBtn, false);//隐藏删除按钮
        } else {
            baseViewHolder.setGone(R.id.deleteBtn, true);
            baseViewHolder.setGone(R.id.zhuanBtn, true);
        }

        // The listeners are registered even when the buttons are hidden; a view that is gone
        // cannot be tapped, so only the author can trigger them.
        baseViewHolder.addOnClickListener(R.id.deleteBtn);
        baseViewHolder.addOnClickListener(R.id.zhuanBtn);
        baseViewHolder.addOnClickListener(R.id.headIv);
        // The comment body is shown only when the post has likes, comments or both. Inside it,
        // each list is shown only if it has data.
        if (hasFavort || hasComment) {
            if (hasFavort) {
                praiseListView.setOnItemClickListener(new PraiseStarDetailListView.OnItemClickListener() {

                    @Override
                    public void onClick(int position) {
                        // Tapping a liker opens UserInfoActivity, with that user's mobile as "id"
                        // and from set to 1.
                        String userId = favortDatas.get(position).getFromUser().getMobile();
                        Intent intent = new Intent(mContext, UserInfoActivity.class);
                        intent.putExtra("id", userId);
                        intent.putExtra("from", 1);
                        mContext.startActivity(intent);
                    }
                });
                praiseListView.setDatas(favortDatas);
                praiseListView.setVisibility(View.VISIBLE);
            } else {
                praiseListView.setVisibility(View.GONE);
            }

            if (hasComment) {
                commentList.setOnItemClickListener(new CommentDetailListView.OnItemClickListener() {

                    @Override
                    public void onItemClick(int commentPosition) {
                        UinCommandStarDetail uinCommandStarDetail = commentsDatas.get(commentPosition);
                        // Tapping your own comment opens its detail dialog. Tapping anyone else's
                        // comment, when a presenter is present, opens the input bar to reply to
                        // that comment's author.
                        if (LoginInformation.getInstance().getUser().getUserName().equals(uinCommandStarDetail.getFromUser().getMobile())) {
                            // The presenter and view get the item's index (the layout position less the header
                            // rows) here, in the reply config, in the long-click dialog and in the popup listener.
                            CommentDetailDialog commentDialog = new CommentDetailDialog(mContext, presenter, uinCommandStarDetail, baseViewHolder.getLayoutPosition() - getHeaderLayoutCount(), iCircleView);
                            commentDialog.show();
                        } else {
                            if (presenter != null) {
                                CommentConfig config = new CommentConfig();
                                config.circlePosition = baseViewHolder.getLayoutPosition() - getHeaderLayoutCount();
                                config.commentPosition = commentPosition;
                                config.commentType = CommentConfig.Type.REPLY;
                                config.replyUser = uinCommandStarDetail.getFromUser();
                                // parantId is the post's id, not the comment's, so replies are
                                // filed under the post while replyUser names who is answered.
                                config.parantId = entity.getId();
                                iCircleView.updateEditTextBodyVisible(View.VISIBLE, config);
                            }
                        }
                    }

                    @Override
                    public void onUserInfoClick(String sj) {
                        Intent intent = new Intent(mContext, UserInfoActivity.class);
                        intent.putExtra("id", sj);
                        intent.putExtra("from", 1);
                        mContext.startActivity(intent);
                    }
                });


                // Unlike a tap, a long press opens the detail dialog for any comment, whoever
                // wrote it.
                commentList.setOnItemLongClickListener(new CommentDetailListView.OnItemLongClickListener() {
                    @Override
                    public void onItemLongClick(int position) {
                        UinCommandStarDetail uinCommandStarDetail = commentsDatas.get(position);
                        CommentDetailDialog commentDialog = new CommentDetailDialog(mContext, presenter, uinCommandStarDetail, baseViewHolder.getLayoutPosition() - getHeaderLayoutCount(), iCircleView);
                        commentDialog.show();
                    }
                });

                commentList.setDatas(commentsDatas);
                commentList.setVisibility(View.VISIBLE);
            } else {
                commentList.setVisibility(View.GONE);
            }
            baseViewHolder.setGone(R.id.digCommentBody, true);
        } else {
            baseViewHolder.setGone(R.id.digCommentBody, false);
        }
        // lin_dig is visible only when the post has both likes and comments.
        baseViewHolder.setGone(R.id.lin_dig, hasFavort && hasComment);
        // A new popup is created on every bind. Its menu title and listener reflect this item's
        // like state at bind time.
        final SnsPopupWindow snsPopupWindow = new SnsPopupWindow(mContext);

        //判断是否已赞
        final String curUserFavortId = entity.getCurUserFavortId(LoginInformation.getInstance().getUser().getUserName());//赞人的ID
        if (!TextUtils.isEmpty(curUserFavortId)) {
            snsPopupWindow.getmActionItems().get(0).mTitle = "取消";
        } else {
            snsPopupWindow.getmActionItems().get(0).mTitle = "赞";
        }
        snsPopupWindow.update();
        // The listener keeps the post's index, the entity and the current user's like id, which it
        // needs later for deletion.
        snsPopupWindow.setmItemClickListener(new PopupItemClickListener(baseViewHolder.getLayoutPosition() - getHeaderLayoutCount(), entity, curUserFavortId));
        baseViewHolder.setOnClickListener(R.id.snsBtn, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snsPopupWindow.showPopupWindow(v);
            }
        });
        baseViewHolder.addOnClickListener(R.id.address);
        BGANinePhotoLayout photosView = (BGANinePhotoLayout) baseViewHolder.getView(R.id.npl_item_moment_photos);
        // The grid starts hidden on every bind and is shown only when getIcon() has a value. For
        // example, "x.jpg,y.jpg" becomes two photos. A parse failure is swallowed.
        photosView.setVisibility(View.GONE);
        // 加载图片
        if (Sys.isNotNull(entity.getIcon())) {
            photosView.setVisibility(View.VISIBLE);
            try {
                ArrayList<String> photoList = new ArrayList<>(Arrays.asList(entity.getIcon().split(",")));
                if (photoList.size() > 0) {
                    photosView.setData(photoList);
                    photosView.setDelegate(new BGANinePhotoLayout.Delegate() {
                        @Override
                        public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
                            // Any photo tap hands the whole grid to the preview helper rather than
                            // just the tapped model.
                            MyPickUtils.photoPreviewWrapper(mContext, ninePhotoLayout);
                        }
                    });
                }
            } catch (Exception e) {

            }

        } else {
            photosView.setVisibility(View.GONE);
        }

    }

    /**
     * 弹出菜单项点击事件
     */
    private class PopupItemClickListener implements SnsPopupWindow.OnItemClickListener {
        //动态实体在列表中的位置
        private int mCirclePosition;
        private UinCommandStarDetail mCircleItem;
        //赞或取消赞用的唯一标识
        private String mFavorId;
        /**
         * Starts at 0, so the first tap always passes the interval check. The timestamp lives per
         * listener, so a rebind resets it.
         */
        private long mLasttime = 0;

        public PopupItemClickListener(int circlePosition, UinCommandStarDetail circleItem, String favorId) {
            mFavorId = favorId;
            mCirclePosition = circlePosition;
            mCircleItem = circleItem;
        }

        @Override
        public void onItemClick(ActionItem actionitem, int position) {
            // Menu position 0 is like or unlike, and 1 is comment; any other position does
            // nothing.
            switch (position) {
                case 0://赞或取消赞
                    //两次点击间隔不能少于700ms
                    if (System.currentTimeMillis() - mLasttime < 700) {
                        return;
                    }
                    mLasttime = System.currentTimeMillis();
                    //点赞过则取消点赞，否则立即自动点赞
                    if (presenter != null) {
                        // The title "赞" means the post is not liked yet. A new like record is then
                        // built, with the post id as objectId, the adapter's type and the current
                        // user name. Any other title deletes the like by mFavorId.
                        if ("赞".equals(actionitem.mTitle.toString())) {
                            UinCommandStarDetail item = new UinCommandStarDetail();
                            item.setObjectId(getItem(mCirclePosition).getId());//目标ID
                            item.setObjectType(type);
                            item.setUserName(LoginInformation.getInstance().getUser().getUserName());
                            item.setType("点赞");
                            presenter.saveStarDetailSon(item, mCirclePosition, iCircleView);
                        } else {
                            presenter.deleteStarDetail("点赞", mCirclePosition, mFavorId, iCircleView);
                        }
                    }
                    break;
                case 1://评论
                    if (iCircleView != null) {
                        CommentConfig config = new CommentConfig();
                        config.circlePosition = mCirclePosition;
                        config.commentType = CommentConfig.Type.PUBLIC;
                        // A public comment has no replyUser and targets the post itself, found
                        // again by its stored index.
                        config.parantId = getItem(mCirclePosition).getId();
                        iCircleView.updateEditTextBodyVisible(View.VISIBLE, config);
                    }

                    break;

            }
        }
    }
}
