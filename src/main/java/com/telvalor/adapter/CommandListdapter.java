/*
 * Binds each comment record into a row showing the author's avatar, name, company, relative time,
 * HTML-stripped text, attached file links, location, a photo grid and a nested list of child
 * comments. Taps on the row's buttons (like, message, head, delete, address, content) are
 * registered as child clicks, so the hosting screen's child-click listener handles them. Taps
 * inside the nested list are handled here instead. A tap on a comment the logged-in user wrote
 * opens CommentDetailDialog. A tap on anyone else's comment builds a CommentConfig and asks
 * ICircleView to show the reply input. The presenter, activity and view come from the constructor
 * and are shared by every row.
 */
package com.telvalor.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmetix.bean.CommentConfig;
import com.dalmetix.widgets.CommentDetailListView;
import com.dalmetix.widgets.ExpandTextView;
import com.dalmetix.widgets.dialog.CommentDetailDialog;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.activity.contact.UserInfoActivity;
import com.telvalor.activity.view.ICircleView;
import com.telvalor.activity.view.custominputview.MyPickUtils;
import com.telvalor.bean.UinCommandStarDetail;
import com.telvalor.presenter.interfaces.ICirclePresenter;
import com.telvalor.timutil.FileUtil;
import com.telvalor.util.DownloadTask;
import com.telvalor.util.HtmlRegexpUtil;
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

public class CommandListdapter extends BaseQuickAdapter<UinCommandStarDetail, BaseViewHolder> {
    private ICirclePresenter presenter;
    private Activity mActivity;
    private ICircleView iCircleView;
    private String type;

    /**
     * The row layout is fixed here and the list is handed to the base adapter. The presenter may
     * be null; the reply path checks for that before building a reply.
     */
    public CommandListdapter(List<UinCommandStarDetail> data, ICircleView iCircleView, Activity activity, ICirclePresenter cPresenter, String type) {
        super(R.layout.adapter_start_detail_item_new, data);
        this.presenter = cPresenter;
        this.mActivity = activity;
        this.iCircleView = iCircleView;
        this.type = type;
    }


    /**
     * Delegates unchanged to the base class, so holders are built from the layout id given in the
     * constructor.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return super.onCreateViewHolder(parent, viewType);
    }

    /**
     * Called by the base adapter for each bound position on a possibly recycled holder, so every
     * view it touches must be set or reset for this item.
     */
    @Override
    protected void convert(final BaseViewHolder baseViewHolder, UinCommandStarDetail baseReplayStarChilren) {

        // Registering these ids routes their taps to the adapter's item-child click listener
        // rather than handling them here.
        baseViewHolder.addOnClickListener(R.id.likeBtn);
        baseViewHolder.addOnClickListener(R.id.msgBtn);
        baseViewHolder.addOnClickListener(R.id.headIv);

        AvatarImageView headIv = baseViewHolder.getView(R.id.headIv);
        // With no icon the avatar shows initials from the nickname, with a colour chosen from the
        // layout position; otherwise the icon is loaded as an image.
        if (Sys.isNull(baseReplayStarChilren.getFromUser().getIcon())) {
            headIv.setTextAndColor2(MyUtil.subStringName(baseReplayStarChilren.getFromUser().getNickName()), baseViewHolder.getLayoutPosition());
        } else {
            MyUtil.loadImageDymic(baseReplayStarChilren.getFromUser().getIcon(), headIv, 2);

        }
        baseViewHolder.setText(R.id.nameTv, Sys.isCheckNull(baseReplayStarChilren.getFromUser().getNickName()));
        baseViewHolder.setText(R.id.likeBtn, baseReplayStarChilren.getFavourCount() + "");
        final List<UinCommandStarDetail> commentsDatas = baseReplayStarChilren.getChilerenList();
        CommentDetailListView commentList = baseViewHolder.getView(R.id.commentList);

        ExpandTextView contentTv = baseViewHolder.getView(R.id.contentTv);

        baseViewHolder.addOnClickListener(R.id.contentTv);
        baseViewHolder.addOnLongClickListener(R.id.contentTv);
        LinearLayout fileLayout = baseViewHolder.getView(R.id.fileLayout);
        // Shows the gap between the record's creation time and the current time as computed by
        // MyUtil.getDatePoor2.
        baseViewHolder.setText(R.id.timeTv, MyUtil.getDatePoor2(baseReplayStarChilren.getCreateTime(), Sys.getCtime3()));
        // Clearing first keeps file rows from an earlier item on a recycled holder from adding up
        // with this item's rows, or staying on an item with no files.
        fileLayout.removeAllViews();
        // The file path field is a comma-separated list that yields one clickable row per entry;
        // for example "a.pdf,b.mp4" gives two rows.
        if (Sys.isNotNull(baseReplayStarChilren.getFilePath())) {
            final String[] filePath = baseReplayStarChilren.getFilePath().split(",");
            for (int i = 0; i < filePath.length; i++) {
                try {
                    View inflate = LayoutInflater.from(mContext).inflate(R.layout.adapter_landmark_listitem, null);
                    ((TextView) inflate.findViewById(R.id.titleTv)).setText(Sys.isCheckNull(MediaFile.getFileName(filePath[i])));
                    fileLayout.addView(inflate);
                    // The index is copied into a final local so the click listener can capture it
                    // and read the matching URL from the captured array when tapped.
                    final int finalI = i;
                    inflate.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View arg0) {

                            String url = filePath[finalI];
                            // Video URLs go to an external viewer as video/mp4. Other files are
                            // looked up by name under MyURL.SDPATH and opened if present, or
                            // fetched by DownloadTask otherwise.
                            boolean videoFileType = MediaFile.isVideoFileType(url);
                            if (videoFileType) {//是视频
                                Uri uri = Uri.parse(url);
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setDataAndType(uri, "video/mp4");
                                mContext.startActivity(intent);

                            } else {
                                String fileName = MediaFile.getFileName(url);
                                File file = new File(MyURL.SDPATH + fileName);
                                //本地存在
                                if (file.exists()) {
                                    FileUtil.openFile(file, mActivity);
                                } else {
                                    //下载文件
                                    new DownloadTask(mActivity, url).execute();
                                }

                            }

                        }
                    });
                } catch (Exception e) {
                    // A failure while building one file row is only logged, and the loop goes on
                    // to the next entry.
                    Log.e("xgx", "" + e.getMessage());
                }

            }
        }


        // These two flags decide whether the praise-and-comment block and the lin_dig section are
        // visible further down.
        final boolean isMorePraise = baseReplayStarChilren.hasFavort();
        final boolean isMoreComment = baseReplayStarChilren.hasComment();
        baseViewHolder.setText(R.id.nameTv, Sys.isCheckNull(baseReplayStarChilren.getFromUser().getNickName()));
        baseViewHolder.setText(R.id.urlTipTv, Sys.isCheckNull(baseReplayStarChilren.getFromUser().getCompanyName()));
        // BaseViewHolder.setGone takes a visibility flag: true shows the view and false sets it
        // GONE. The address is therefore hidden when the location is empty.
        if (Sys.isNull(baseReplayStarChilren.getMapLocationModel().getMapLocation())) {
            baseViewHolder.setGone(R.id.address, false);
        } else {
            baseViewHolder.setText(R.id.address, Sys.isCheckNull(baseReplayStarChilren.getMapLocationModel().getMapLocation()));
            baseViewHolder.setGone(R.id.address, true);
        }
        contentTv.setText( HtmlRegexpUtil.filterHtml(baseReplayStarChilren.getContent()));
        if (Sys.isNull(baseReplayStarChilren.getFromUser().getIcon())) {
            headIv.setTextAndColor2(MyUtil.subStringName(baseReplayStarChilren.getFromUser().getNickName()), baseViewHolder.getLayoutPosition());
        } else {
            MyUtil.loadImageDymic(baseReplayStarChilren.getFromUser().getIcon(), headIv, 2);
        }

        // The delete button is shown only when the logged-in user name equals the mobile number of
        // the record's user.
        if (LoginInformation.getInstance().getUser().getUserName().equals(baseReplayStarChilren.getUser().getMobile())) {
            baseViewHolder.setGone(R.id.deleteBtn, true);
        } else {
            baseViewHolder.setGone(R.id.deleteBtn, false);
        }
        baseViewHolder.addOnClickListener(R.id.deleteBtn);
        baseViewHolder.addOnClickListener(R.id.headIv);
        // With neither favours nor comments the whole digCommentBody block is hidden. Otherwise it
        // is shown, and the nested list is filled only when there are comments.
        if (!isMorePraise && !isMoreComment) {
            baseViewHolder.setGone(R.id.digCommentBody, false);
        } else {

            if (isMoreComment) {
                // Listeners are replaced on every bind, so they capture this item's child list and
                // holder rather than a recycled row's.
                commentList.setOnItemClickListener(new CommentDetailListView.OnItemClickListener() {

                    @Override
                    public void onItemClick(int commentPosition) {
                        UinCommandStarDetail baseReplayStarChild = commentsDatas.get(commentPosition);

                        // The logged-in user's own comment opens the detail dialog; anyone else's
                        // comment starts a reply instead.
                        if (LoginInformation.getInstance().getUser().getUserName().equals(baseReplayStarChild.getFromUser().getMobile())) {//复制或删除自己的评论
                            CommentDetailDialog commentDetailDialog = new CommentDetailDialog(mContext, presenter, baseReplayStarChild, baseViewHolder.getLayoutPosition(), iCircleView);
                            commentDetailDialog.show();
                        } else {//回复别人的评论
                            if (presenter != null) {

                                CommentConfig config = new CommentConfig();
                                // The config carries the row position read at tap time, the child
                                // index, the reply target and this record's id as parent, so the
                                // input box knows where the reply belongs.
                                config.circlePosition = baseViewHolder.getLayoutPosition();
                                config.commentPosition = commentPosition;
                                config.commentType = CommentConfig.Type.REPLY;
                                config.replyUser = baseReplayStarChild.getFromUser();
                                config.parantId = baseReplayStarChilren.getId();
                                iCircleView.updateEditTextBodyVisible(View.VISIBLE, config);
                            }

                        }
                    }

                    @Override
                    public void onUserInfoClick(String id) {
                        Intent intent = new Intent(mContext, UserInfoActivity.class);
                        intent.putExtra("id", id);
                        intent.putExtra("from", 1);
                        mContext.startActivity(intent);
                    }
                });
                commentList.setOnItemLongClickListener(new CommentDetailListView.OnItemLongClickListener() {
                    @Override
                    public void onItemLongClick(int commentPosition) {
                        // A long press opens the detail dialog for any comment, whoever wrote it.
                        UinCommandStarDetail baseReplayStarChild = commentsDatas.get(commentPosition);
                        CommentDetailDialog commentDetailDialog = new CommentDetailDialog(mContext, presenter, baseReplayStarChild, baseViewHolder.getLayoutPosition(), iCircleView);
                        commentDetailDialog.show();
                    }
                });
                // The data is set after both listeners are attached, and the list is made visible
                // in the same step.
                commentList.setDatas(commentsDatas);
                commentList.setVisibility(View.VISIBLE);
            } else {
                commentList.setVisibility(View.GONE);
            }
            baseViewHolder.setGone(R.id.digCommentBody, true);
        }
        // lin_dig is shown only when the record has both favours and comments.
        if (isMorePraise && isMoreComment) {
            baseViewHolder.setGone(R.id.lin_dig, true);
        } else {
            baseViewHolder.setGone(R.id.lin_dig, false);
        }
        boolean isCurUserFavort = !TextUtils.isEmpty(baseReplayStarChilren.getCurUserFavortId(LoginInformation.getInstance().getUser().getUserName()));
        baseViewHolder.addOnClickListener(R.id.address);
        BGANinePhotoLayout photoLayout = baseViewHolder.getView(R.id.npl_item_moment_photos);
        // The grid is hidden first so a recycled row never keeps an earlier item's photos. It is
        // shown only when the icon field is non-empty.
        photoLayout.setVisibility(View.GONE);
        if (Sys.isNotNull(baseReplayStarChilren.getIcon())) {
            photoLayout.setVisibility(View.VISIBLE);
            try {
                // The icon field is split on commas, so "a.jpg,b.jpg" gives two photos; a string
                // made only of commas splits to an empty array, and the size check then skips
                // setData.
                ArrayList<String> stringArrayList = new ArrayList<>(Arrays.asList(baseReplayStarChilren.getIcon().split(",")));
                if (stringArrayList.size() > 0) {
                    photoLayout.setData(stringArrayList);
                    photoLayout.setDelegate(new BGANinePhotoLayout.Delegate() {
                        @Override
                        public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
                            // Any photo tap opens MyPickUtils' preview for the whole grid,
                            // whatever the tapped position.
                            MyPickUtils.photoPreviewWrapper(mContext, ninePhotoLayout);
                        }
                    });
                }


            } catch (Exception e) {
            }
        } else {
            photoLayout.setVisibility(View.GONE);
        }
    }


}
