/*
 * Binds one approval step per row. For each user in the step it builds a sub-row showing the
 * user's name, avatar, approval mark and opinion, plus any attached images and files, and it links
 * to the approval action screen. The logged-in user, the flow control mode and the matter's end
 * state together decide whether the bottom agree/refuse/transfer buttons and the edit icon appear.
 * After all users are added, the step header shows either a pending look with the user list
 * expanded or a finished look with the list collapsed. The arrow on the header toggles the list.
 */
package com.yc.everydaymeeting.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.activity.TextDetailActivity;
import com.telvalor.activity.goal.AprroveActionActivity;
import com.telvalor.activity.view.custominputview.MyPickUtils;
import com.telvalor.bean.UinFlowPosition;
import com.telvalor.bean.UserModel;
import com.telvalor.timutil.FileUtil;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MediaFile;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.ScheduleExamineEntity;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

/**
 * 审批详情最新版适配器
 */
public class ScheduleExamineApproveNewAdapter extends BaseQuickAdapter<UinFlowPosition, com.chad.library.adapter.base.BaseViewHolder> {


    /**
     * Host activity, used only to open the full-text detail screen. The other screens are started
     * from the adapter's own mContext.
     */
    private Activity context;

    private List<UinFlowPosition> mlist;

    /**
     * The matter under approval. Its id is sent as matterId, and its flow control mode and isEnd
     * value gate which actions are shown.
     */
    private ScheduleExamineEntity scheduleExamineEntity;

    /**
     * Each step row uses one layout, and the data list becomes the adapter's item list.
     */
    public ScheduleExamineApproveNewAdapter(List<UinFlowPosition> data, Activity context, ScheduleExamineEntity scheduleExamineEntity) {
        super(R.layout.schedule_examine_detail_approve_new_layout, data);
        this.context = context;
        this.scheduleExamineEntity = scheduleExamineEntity;
    }

    /**
     * Runs on every bind of a step row. User rows are rebuilt from scratch each time, so a
     * recycled holder never keeps the rows of another step.
     */
    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, final UinFlowPosition entity) {
        // The logged-in user. Its userName is compared with each approver's mobile to decide
        // whether the action buttons appear.
        final SysUserModel user = LoginInformation.getInstance().getUser();
        final LinearLayout layout = helper.getView(R.id.layout_head);
        // Taps on these three buttons reach the host through the adapter's item-child click
        // listener, not through this method.
        helper.addOnClickListener(R.id.tv_agree);
        helper.addOnClickListener(R.id.tv_refuse);
        helper.addOnClickListener(R.id.tv_transfer);
        final LinearLayout bottomBtn = helper.getView(R.id.bttom_btn);
        // The buttons are hidden again on each bind, and only the per-user checks below can show
        // them, so a recycled row never keeps another step's buttons.
        bottomBtn.setVisibility(View.GONE);
        helper.setVisible(R.id.time, false);
        // Drops user rows added by an earlier bind of this holder.
        layout.removeAllViews();
        // Set true when any user in the step has an isApprove other than "1". After the loop it
        // picks the header style.
        boolean isHasPending = false;
        for (final UserModel userModel : entity.getUserList()) {
            final View view = View.inflate(mContext, R.layout.item_user_approve, null);
            final ImageView status = (ImageView) view.findViewById(R.id.iv_status);
            final TextView nameTv = (TextView) view.findViewById(R.id.nameTv);
            final TextView detailTv = (TextView) view.findViewById(R.id.detailTv);
            final ImageView editIv = (ImageView) view.findViewById(R.id.edit_iv);
            BGANinePhotoLayout ninePhotoLayout = (BGANinePhotoLayout) view.findViewById(R.id.npl_item_moment_photos);
            ninePhotoLayout.setVisibility(View.GONE);
            // address holds comma-separated image paths; for example, "a.jpg,b.jpg" fills two
            // cells of the grid.
            if (Sys.isNotNull(userModel.getAddress())) {
                ninePhotoLayout.setVisibility(View.VISIBLE);
                try {
                    String fileUrl = userModel.getAddress();
                    // Arrays.asList gives a fixed-size list view, so it is copied into an
                    // ArrayList before being handed to the grid.
                    List<String> fileList = Arrays.asList(fileUrl.split(","));
                    ArrayList<String> imageList = new ArrayList<>(fileList);
                    if (imageList.size() > 0) {
                        ninePhotoLayout.setData(imageList);
                        ninePhotoLayout.setDelegate(new BGANinePhotoLayout.Delegate() {
                            @Override
                            public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view,
                                                             int position, String model, List<String> models) {
                                // Tapping any cell opens the preview built from the whole grid,
                                // not just the tapped image.
                                MyPickUtils.photoPreviewWrapper(mContext, ninePhotoLayout);
                            }
                        });
                    }
                } catch (Exception e) {
                    // Any failure while filling the grid hides it instead of breaking the bind.
                    ninePhotoLayout.setVisibility(View.GONE);
                }
            } else {
                ninePhotoLayout.setVisibility(View.GONE);
            }
            final LinearLayout fileLayout = view.findViewById(R.id.fileLayout);
            fileLayout.removeAllViews();
            // email holds comma-separated file paths, and each entry gets one tappable row showing
            // its file name.
            if (Sys.isNotNull(userModel.getEmail())) {
                final String[] filePath = userModel.getEmail().split(",");
                for (int i = 0; i < filePath.length; i++) {
                    try {
                        View view1 = LayoutInflater.from(mContext).inflate(R.layout.adapter_landmark_listitem, null);
                        ((TextView) view1.findViewById(R.id.titleTv)).setText(Sys.isCheckNull(MediaFile.getFileName(filePath[i])));
                        fileLayout.addView(view1);
                        // The anonymous listener can capture only an effectively final local, so
                        // the index is copied and each row opens its own path.
                        final int num = i;
                        view1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                final String path = filePath[num];
                                // Video paths go straight to an external viewer as an mp4 URI,
                                // with no download step.
                                if (MediaFile.isVideoFileType(path)) {//如果为视频
                                    Uri webpage = Uri.parse(path);
                                    Intent intent = new Intent(Intent.ACTION_VIEW);
                                    intent.setDataAndType(webpage, "video/mp4");
                                    mContext.startActivity(intent);
                                } else {
                                    // 获取文件名，在下载目录下查找本地文件，存在就打开本地文件，不存在就从服务器下载文件并打开
                                    String fileName = MediaFile.getFileName(path);
                                    // The local lookup uses only the file name, in the public
                                    // Downloads directory.
                                    File file = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + fileName);
                                    if (file.exists()) {//如果本地存有文件
                                        FileUtil.openFile(file, mContext);
                                    } else {//如果本地没有文件
                                        MyUtil.downloadFileAndOpen(path, mContext);
                                    }
                                }
                            }
                        });
                    } catch (Exception e) {
                        // A failure on one entry is logged, and the loop carries on with the next
                        // file.
                        Log.e("xgx", "" + e.getMessage());
                    }

                }
            }
            // Opens the approval action screen with type "4", the step id, the step's content
            // JSON, this user's approval state and the matter id.
            editIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = null;
                    intent = new Intent(mContext, AprroveActionActivity.class);
                    intent.putExtra("type", "4");
                    intent.putExtra("positionId", entity.getId());
                    intent.putExtra("models", entity.getContentJson());
                    intent.putExtra("isApprove", userModel.getIsApprove());
                    intent.putExtra("matterId", ScheduleExamineApproveNewAdapter.this.scheduleExamineEntity.getId());
                    mContext.startActivity(intent);
                }
            });
            // The time view is shared by the whole step and is filled from the step itself. It is
            // shown only when the step's isApprove is "1".
            if (entity.getIsApprove().equals("1")){
                helper.setVisible(R.id.time,true);
                helper.setText(R.id.time,entity.getCreateTime());
            }
            nameTv.setText(userModel.getNickName());
            status.setVisibility(View.GONE);
            status.setBackground(null);
            //1：同意，2：拒绝，0未审批，3：跳过
            if ("1".equals(userModel.getIsApprove())) {
                MyUtil.loadImageDymic(R.drawable.dagou, status, 0);
                status.setVisibility(View.VISIBLE);
            } else {
                // Only "1" counts as done. A rejection ("2") gets the cross icon but, like "0" and
                // "3", still marks the step as pending.
                if ("2".equals(userModel.getIsApprove())) {
                    status.setVisibility(View.VISIBLE);
                    MyUtil.loadImageDymic(R.drawable.dacha, status, 0);
                }
                isHasPending = true;
            }
            AvatarImageView icon = (AvatarImageView) view.findViewById(R.id.icon);
            // With no avatar URL, text from the nickname is drawn on one of the first five palette
            // colours, picked at random on every bind, so the colour can change when the row
            // rebinds.
            if (Sys.isNull(userModel.getIcon())) {
                icon.setTextAndColor(MyUtil.subStringName(userModel.getNickName()), AvatarImageView.COLORS[new Random().nextInt(5)]);
            } else {
                MyUtil.loadImageDymic(userModel.getIcon(), icon, 2);
            }
            // In mode 1 the buttons can appear only while the step itself is still "0". Other
            // modes skip that step check. In both cases the logged-in userName must equal this
            // approver's mobile, the approver must still be "0", and the matter's isEnd must be
            // neither "1" nor "2".
            if (scheduleExamineEntity.getFlowControl().getControlMode() == 1) {
                if (entity.getIsApprove().equals("0")) {
                    if (user.getUserName().equals(userModel.getMobile()) && userModel.getIsApprove().equals("0")
                            && (!"2".equals(scheduleExamineEntity.getIsEnd()) && !"1".equals(scheduleExamineEntity.getIsEnd()))) {
                        bottomBtn.setVisibility(View.VISIBLE);
                    }
                } else bottomBtn.setVisibility(View.GONE);
            } else {
                if (user.getUserName().equals(userModel.getMobile()) && userModel.getIsApprove().equals("0")
                        && (!"2".equals(scheduleExamineEntity.getIsEnd()) && !"1".equals(scheduleExamineEntity.getIsEnd()))) {
                    bottomBtn.setVisibility(View.VISIBLE);
                }
            }
            // The edit icon starts hidden for each user. The checks below decide whether it shows.
            editIv.setVisibility(View.GONE);
            if (Sys.isNotNull(userModel.getLabel())) {
                try {
                    // A label that passes the base64 test is decoded to bytes, turned into a
                    // bitmap, scaled to 100×80 dp and shown as an inline image span instead of
                    // text.
                    if (MyUtil.isBase64(userModel.getLabel())){
                        detailTv.setText(new SpanUtils()
                                .appendImage(ImageUtils.scale(ImageUtils.bytes2Bitmap(EncodeUtils.base64Decode(userModel.getLabel())),SizeUtils.dp2px(100),SizeUtils.dp2px(80)))
                                .create());
                    }else {
                        detailTv.setText(userModel.getLabel());
                    }
                }catch (Exception e){
                    // If decoding or scaling throws, the raw label is shown as plain text.
                    detailTv.setText(userModel.getLabel());
                }
                // Tapping the opinion opens the full label text on its own screen.
                detailTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        context.startActivity(new Intent(context, TextDetailActivity.class)
                                .putExtra("content", Sys.isCheckNull(userModel.getLabel())));
                    }
                });
            } else {
                // With no opinion yet, the edit icon follows the same gating as the bottom buttons
                // above.
                if (scheduleExamineEntity.getFlowControl().getControlMode() == 1) {
                    if (entity.getIsApprove().equals("0")) {
                        if (user.getUserName().equals(userModel.getMobile()) && userModel.getIsApprove().equals("0")
                                && (!"2".equals(scheduleExamineEntity.getIsEnd()) && !"1".equals(scheduleExamineEntity.getIsEnd()))) {
                            editIv.setVisibility(View.VISIBLE);
                        }
                    } else editIv.setVisibility(View.GONE);
                } else {
                    if (user.getUserName().equals(userModel.getMobile()) && userModel.getIsApprove().equals("0")
                            && (!"2".equals(scheduleExamineEntity.getIsEnd()) && !"1".equals(scheduleExamineEntity.getIsEnd()))) {
                        editIv.setVisibility(View.VISIBLE);
                    }
                }
                // Placeholder for a missing opinion. Tapping it opens the same action screen as
                // the edit icon.
                detailTv.setText("未发表意见");
                detailTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = null;
                        intent = new Intent(mContext, AprroveActionActivity.class);
                        intent.putExtra("type", "4");
                        intent.putExtra("positionId", entity.getId());
                        intent.putExtra("models", entity.getContentJson());
                        intent.putExtra("isApprove", userModel.getIsApprove());
                        intent.putExtra("matterId", ScheduleExamineApproveNewAdapter.this.scheduleExamineEntity.getId());
                        mContext.startActivity(intent);
                    }
                });
            }
            // This last check overrides every edit-icon setting made above. The icon shows only on
            // the logged-in user's own row, matched by userName rather than mobile, and only while
            // that row has no label.
            if (LoginInformation.getInstance().getUser().getUserName().equals(userModel.getUserName())) {
                if (Sys.isNotNull(userModel.getLabel())) {
                    editIv.setVisibility(View.GONE);
                } else {
                    editIv.setVisibility(View.VISIBLE);
                }
            } else {
                editIv.setVisibility(View.GONE);
            }
            layout.addView(view);
        }
        // A pending step shows the user list expanded, a grey title and an up arrow. A finished
        // step gets a suffix on its title, a blue colour, a down arrow and a collapsed list.
        if (isHasPending) {
            helper.setGone(R.id.layout_head, true);
            helper.setText(R.id.positionName, entity.getPositionName());
            helper.setTextColor(R.id.positionName, ContextCompat.getColor(mContext, R.color.contentGray));
            helper.setImageDrawable(R.id.expanded_iv, ContextCompat.getDrawable(mContext, R.drawable.ic_arrow_drop_up_grey_700_24dp));
        } else {
            helper.setText(R.id.positionName, entity.getPositionName() + "（已完结）");
            helper.setTextColor(R.id.positionName, ContextCompat.getColor(mContext, R.color.holo_blue_light));
            helper.setImageDrawable(R.id.expanded_iv, ContextCompat.getDrawable(mContext, R.drawable.ic_arrow_drop_down_grey_700_24dp));
            helper.setGone(R.id.layout_head, false);
        }
        // The toggle reads the list's current visibility rather than isHasPending. The choice is
        // not stored, so the next bind resets it to the default for the step's state.
        helper.getView(R.id.expanded_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (helper.getView(R.id.layout_head).getVisibility() == View.VISIBLE) {
                    helper.setGone(R.id.layout_head, false);
                    helper.setImageDrawable(R.id.expanded_iv, ContextCompat.getDrawable(mContext, R.drawable.ic_arrow_drop_down_grey_700_24dp));
                } else {
                    helper.setGone(R.id.layout_head, true);
                    helper.setImageDrawable(R.id.expanded_iv, ContextCompat.getDrawable(mContext, R.drawable.ic_arrow_drop_up_grey_700_24dp));
                }
            }
        });
    }
}
