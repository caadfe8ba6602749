/*
 * Binds each FansBean to one row of a BaseQuickAdapter list: a linked-object header, attachment
 * rows, a comment list, poster name and avatar, filtered text, relative time, a delete button and
 * a photo grid. Rows are recycled, so convert sets every section again on each call: it clears the
 * attachment container, and it shows or hides each optional view from the current item. The host
 * handles taps on the header, delete button, avatar and address, and long taps on the text,
 * through the base adapter. Attachment, comment-user, photo and popup taps are handled here.
 */
package com.telvalor.adapter;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.allen.library.SuperTextView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmetix.bean.ActionItem;
import com.dalmetix.widgets.CommentFansListView;
import com.dalmetix.widgets.ExpandTextView;
import com.dalmetix.widgets.PraiseListView;
import com.dalmetix.widgets.SnsPopupWindow;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.activity.contact.UserInfoActivity;
import com.telvalor.activity.view.custominputview.MyPickUtils;
import com.telvalor.bean.FansBean;
import com.telvalor.timutil.FileUtil;
import com.telvalor.util.HtmlRegexpUtil;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MediaFile;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FansNewAdapter extends BaseQuickAdapter<FansBean, BaseViewHolder> {

    /**
     * Every row is inflated from adapter_fans_new, and the base adapter binds rows from the given
     * list.
     */
    public FansNewAdapter(List<FansBean> data) {
        super(R.layout.adapter_fans_new, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, FansBean item) {
        // The header is shown only when the item has an object id, and it then gets the media icon
        // and the title; otherwise it is hidden.
        SuperTextView stv = helper.getView(R.id.layRe);
        if (Sys.isNotNull(item.getObject_id())) {
            helper.setGone(R.id.layRe, true);
            MyUtil.loadImageDymic(item.getMediaIcon(), stv.getLeftIconIV(), 0);
            stv.setLeftString(item.getTitle());
        } else {
            helper.setGone(R.id.layRe, false);

        }
        helper.addOnClickListener(R.id.layRe);
        final PraiseListView praiseListView = helper.getView(R.id.praiseListView);
        final CommentFansListView commentListView = helper.getView(R.id.commentList);
        ExpandTextView contentTv = helper.getView(R.id.contentTv);
        helper.addOnLongClickListener(R.id.contentTv);
        LinearLayout fileLayout = helper.getView(R.id.fileLayout);
        // A recycled row still holds the attachment views of the item it showed before, so they
        // are removed first; without this, attachment rows would pile up across binds.
        fileLayout.removeAllViews();
        if (Sys.isNotNull(item.getFilePath())) {

            // FilePath is a comma-separated list, and each path becomes one inflated row titled
            // with its file name; for example "a/x.pdf,b/y.mp4" gives two rows.
            final String[] filePath = item.getFilePath().split(",");
            for (int i = 0; i < filePath.length; i++) {
                // When one path fails, the error is logged and that path gets no row, while the
                // other paths still get theirs.
                try {
                    View v = LayoutInflater.from(mContext).inflate(R.layout.adapter_landmark_listitem, null);
                    TextView title = (TextView) v.findViewById(R.id.titleTv);
                    title.setText(Sys.isCheckNull(MediaFile.getFileName(filePath[i])));
                    fileLayout.addView(v);
                    // The loop index is copied into a final local so that each click listener
                    // opens its own path.
                    final int index = i;
                    v.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String filePath1 = filePath[index];
                            // Video paths go to any app that views video/mp4. Other files open
                            // from the public Downloads folder if a file with the same name is
                            // there; otherwise the path is passed to MyUtil.downloadFileAndOpen.
                            if (MediaFile.isVideoFileType(filePath1)) {
                                Uri uri = Uri.parse(filePath1);
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                intent.setDataAndType(uri, "video/mp4");
                                mContext.startActivity(intent);
                            } else {
                                String fileName = MediaFile.getFileName(filePath1);
                                File downFile = new File(Environment.getExternalStorageDirectory() + "/"
                                        + Environment.DIRECTORY_DOWNLOADS + "/" + fileName);
                                if (downFile.exists()) {
                                    FileUtil.openFile(downFile, mContext);
                                } else {
                                    MyUtil.downloadFileAndOpen(filePath1, mContext);
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    Log.e("xgx", "" + e.getMessage());
                }
            }
        }


        // The comment list is shown only when hasComment is true, and its data is the item's child
        // list.
        if (item.hasComment()) {
            final List commentsDatas = item.getChildList();
            commentListView.setOnItemClickListener(new CommentFansListView.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    commentsDatas.get(position);

                }

                @Override
                public void onUserInfoClick(String userId) {
                    // Tapping a user inside a comment opens UserInfoActivity with that user id and
                    // from set to 1.
                    Intent intent = new Intent(mContext, UserInfoActivity.class);
                    intent.putExtra("id", userId);
                    intent.putExtra("from", 1);
                    mContext.startActivity(intent);
                }
            });
            commentListView.setOnItemLongClickListener(new CommentFansListView.OnItemLongClickListener() {
                @Override
                public void onItemLongClick(int position) {
                }
            });
            commentListView.setDatas(commentsDatas);
            commentListView.setVisibility(View.VISIBLE);
        } else {
            // Hiding the list here keeps a recycled row from showing the comments of an earlier
            // item.
            commentListView.setVisibility(View.GONE);
        }
        helper.setText(R.id.nameTv, Sys.isCheckNull(item.getNickName()));
        // Empty content hides the text view, but the filtered text is still set on it below.
        if (Sys.isNull(item.getContent())) {
            contentTv.setVisibility(View.GONE);
        } else {
            contentTv.setVisibility(View.VISIBLE);
        }
        if (Sys.isNull(item.getContent())) {
        } else {
        }
        //兼容HTML格式元素。
        contentTv.setText(HtmlRegexpUtil.filterHtml(item.getContent()));
        // The time shown is the gap between the creation time and Sys.getCtime3, formatted by
        // MyUtil.getDatePoor2.
        helper.setText(R.id.timeTv, MyUtil.getDatePoor2(item.getCreateTime(), Sys.getCtime3()));
        //头像
        AvatarImageView avatarImageView = helper.getView(R.id.headIv);
        if (Sys.isNull(item.getUserIcon())) {
            // With no icon URL, the avatar draws a shortened nickname, and the row's layout
            // position is passed in for the colour.
            avatarImageView.setTextAndColor2(MyUtil.subStringName(item.getNickName()), helper.getLayoutPosition());
        } else {
            MyUtil.loadImageDymic(item.getUserIcon(), avatarImageView, 2);
        }

        // The delete button is shown only when the logged-in user's name equals the item's
        // username.
        if (LoginInformation.getInstance().getUser().getUserName().equals(item.getUsername())) {
            helper.setGone(R.id.deleteBtn, true);
        } else {
            helper.setGone(R.id.deleteBtn, false);
        }
        helper.addOnClickListener(R.id.deleteBtn);
        helper.addOnClickListener(R.id.headIv);
        // The praise list and both dig sections are hidden for every item.
        praiseListView.setVisibility(View.GONE);
        helper.setGone(R.id.digCommentBody, false);
        helper.setGone(R.id.lin_dig, false);
        // A new popup is built on every bind, each with its own PopupItemClickListener, so the
        // last-tap time used for throttling belongs to that bind and is not shared across rows.
        final SnsPopupWindow snsPopupWindow = new SnsPopupWindow(mContext);
        snsPopupWindow.setmItemClickListener(new PopupItemClickListener());
        snsPopupWindow.update();

        helper.setOnClickListener(R.id.snsBtn, new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                snsPopupWindow.showPopupWindow(arg0);
            }
        });

        helper.addOnClickListener(R.id.address);
        BGANinePhotoLayout photos = helper.getView(R.id.npl_item_moment_photos);
        photos.setVisibility(View.GONE);
        // Icon is a comma-separated list of image URLs that fills the nine-photo grid, and any
        // exception while setting it hides the grid.
        if (Sys.isNotNull(item.getIcon())) {
            photos.setVisibility(View.VISIBLE);
            try {
                String[] imgUrl = item.getIcon().split(",");
                ArrayList imgArr = new ArrayList(Arrays.asList(imgUrl));
                if (imgArr.size() > 0) {
                    photos.setData(imgArr);
                    photos.setDelegate(new BGANinePhotoLayout.Delegate() {
                        @Override
                        public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
                            // Tapping any photo opens a preview built from the whole grid.
                            MyPickUtils.photoPreviewWrapper(mContext, ninePhotoLayout);
                        }
                    });
                }
            } catch (Exception e) {
                photos.setVisibility(View.GONE);
            }
        } else {
            photos.setVisibility(View.GONE);
        }

    }

    /**
     * 初始化弹窗列表事件
     *
     */
    private class PopupItemClickListener implements SnsPopupWindow.OnItemClickListener {
        /**
         * Time in milliseconds of the last accepted tap on popup entry 0; it starts at 0, so the
         * first tap always passes.
         */
        private long mLasttime = 0;

        @Override
        public void onItemClick(ActionItem actionitem, int position) {
            // Entry 0 accepts a tap only after at least 700 ms have passed since the last accepted
            // one. For example, taps at 1000 and 1500 ms keep only the first, and a tap at 1800 ms
            // is accepted and becomes the new reference. Entry 1 and other positions only leave
            // the switch.
            switch (position) {
                case 0:
                    // 700 毫秒内的重复点击忽略
                    if (System.currentTimeMillis() - mLasttime < 700) {
                        return;
                    }
                    mLasttime = System.currentTimeMillis();
                    break;
                case 1:
                    break;
            }
        }
    }
}
