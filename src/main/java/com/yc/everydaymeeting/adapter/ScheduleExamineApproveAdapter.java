/*
 * Renders one approval step per item in a BaseQuickAdapter list: the approver's avatar, name and
 * time, a status text, color and node icon, image thumbnails, file attachment rows, and a
 * connector line sized to match the right-hand column. Tapping an image opens a photo preview.
 * Tapping a video file opens it in an external player through ACTION_VIEW. Any other file opens
 * from MyURL.SDPATH if it is already there, and is otherwise queued for download with OkDownload.
 * The Activity passed to the constructor supplies colors, drawables, inflation and activity
 * starts.
 */
package com.yc.everydaymeeting.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalmetix.widgets.MultiImageView;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okserver.OkDownload;
import com.telvalor.activity.view.custominputview.MyPickUtils;
import com.telvalor.timutil.FileUtil;
import com.telvalor.util.LogDownloadListener;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MediaFile;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.model.ApproveDetail;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class ScheduleExamineApproveAdapter
        extends BaseQuickAdapter<ApproveDetail, com.chad.library.adapter.base.BaseViewHolder> {
    private Activity context;
    private List<ApproveDetail> mlist;


    public ScheduleExamineApproveAdapter(List<ApproveDetail> list, Activity context) {
        // The row layout id and the list go to the base adapter, which inflates rows and calls
        // convert for each item.
        super(R.layout.schedule_examine_detail_approve_layout, list);
        this.context = context;
    }


    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, ApproveDetail item) {
        helper.setText(R.id.name, item.getUser().getNickName());
        AvatarImageView icon = helper.getView(R.id.icon);
        helper.setText(R.id.time, item.getCreateTime());
        // With no user icon, the avatar draws text from the nickname on a color picked at random
        // from the first five AvatarImageView.COLORS, so the color can change each time the row is
        // bound.
        if (Sys.isNull(item.getUser().getIcon())) {
            icon.setTextAndColor(MyUtil.subStringName(item.getUser().getNickName()),
                    AvatarImageView.COLORS[new Random().nextInt(5)]);
        } else {
            MyUtil.loadImageDymic(item.getUser().getIcon(), icon, 2);
        }
        // 审批状态
        helper.setText(R.id.content, MyUtil.getDatePoor2(item.getCreateTime(), Sys.getCtime3()));
        // Status codes: "1" agreed plus remark, "2" refused plus remark, "3" the initiator, "4"
        // cancelled, anything else in progress. Each branch sets text, color and icon together so
        // a recycled row keeps nothing from its last item.
        if (Sys.isCheckNull(item.getIsApprove()).equals(
                "1")) {
            helper.setText(R.id.content, "已同意" + Sys.isCheckNull(item.getRemark()));

            helper.setTextColor(R.id.content, ContextCompat.getColor(context, R.color.contentGreen));
            helper.setImageDrawable(R.id.jiedianView, ContextCompat.getDrawable(context, R.drawable.iconfont_shenpity));
        } else if (Sys.isCheckNull(item.getIsApprove()).equals(
                "2")) {
            helper.setText(R.id.content, "已拒绝" + Sys.isCheckNull(item.getRemark()));

            helper.setTextColor(R.id.content, ContextCompat.getColor(context, R.color.contentRed));
            helper.setImageDrawable(R.id.jiedianView, ContextCompat.getDrawable(context, R.drawable.iconfont_jujue));
        } else if (Sys.isCheckNull(item.getIsApprove()).equals(
                "3")) {
            helper.setText(R.id.content, "发起人");

            helper.setTextColor(R.id.content, ContextCompat.getColor(context, R.color.contentGreen));
            helper.setImageDrawable(R.id.jiedianView, ContextCompat.getDrawable(context, R.drawable.iconfont_faqi));
        } else if (Sys.isCheckNull(item.getIsApprove()).equals(
                "4")) {
            helper.setText(R.id.content, "已撤销");
            helper.setTextColor(R.id.content, ContextCompat.getColor(context, R.color.contentGray));
            helper.setImageDrawable(R.id.jiedianView, ContextCompat.getDrawable(context, R.drawable.iconfont_hascancel));
        } else {
            helper.setText(R.id.content, "审批中");
            helper.setTextColor(R.id.content, ContextCompat.getColor(context, R.color.contentGray));
            helper.setImageDrawable(R.id.jiedianView, ContextCompat.getDrawable(context, R.drawable.iconfont_shenpizhong));

        }

        /**
         * 图片加载
         */
        // 文件附件的
        LinearLayout fileLayout =  helper.getView(R.id.fileLayout);
        MultiImageView multiImageView = helper.getView(R.id.multiImagView);

        if (Sys.isNotNull(item.getIcon())) {

            // item.getIcon() holds comma-separated image URLs; for example "a.jpg,b.jpg" gives two
            // thumbnails, and tapping the second passes position 1 to the preview with a new
            // ArrayList copy of the list.
            final List<String> photos = Arrays.asList(item.getIcon().split(","));


            multiImageView.setVisibility(View.VISIBLE);
            multiImageView.setList(photos);
            multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    MyPickUtils.photoPreviewWrapper(mContext,new ArrayList<String>(photos), position);
                }
            });
        } else {
            // Hiding the view when there are no images stops a recycled row from showing the
            // previous item's pictures.
            multiImageView.setVisibility(View.GONE);
        }

        // The holder is reused across items, so old attachment rows are cleared first; without
        // this, rows would pile up on each bind.
        fileLayout.removeAllViews();


        if (Sys.isNotNull(item.getFilePath())) {

            // Each comma-separated entry gets its own inflated row titled with the file name
            // MediaFile extracts.
            final String[] filePath = item.getFilePath().split(",");

            for (int i = 0; i < filePath.length; i++) {

                // An exception while building one row skips only that file; the loop goes on to
                // the next.
                try {
                    View view = LayoutInflater.from(context).inflate(R.layout.adapter_landmark_listitem, null);
                    TextView titleTv = (TextView) view.findViewById(R.id.titleTv);

                    titleTv.setText(Sys.isCheckNull(MediaFile.getFileName(filePath[i])));


                    fileLayout.addView(view);
                    // The loop index is copied into a final local because the anonymous listener
                    // can only capture effectively final variables.
                    final int finalI = i;
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String url = filePath[finalI];//必须是url

                            if (MediaFile.isVideoFileType(url)) {
                                final Uri uri = Uri.parse(url);
                                //调用系统自带的播放器
                                Intent intent = new Intent(Intent.ACTION_VIEW);
                                // The MIME type is fixed as "video/mp4" for every file MediaFile
                                // reports as video.
                                intent.setDataAndType(uri, "video/mp4");
                                context.startActivity(intent);
                            } else {
                                String fileName = MediaFile.getFileName(url);
                                // The local copy is looked up by file name alone under
                                // MyURL.SDPATH.
                                File file = new File(MyURL.SDPATH + fileName);
                                if (file.exists()) {//如果文件已存在，则直接打开
                                    FileUtil.openFile(file, context);
                                } else {
                                    // The URL serves as both the download tag and extra1, and the
                                    // task is registered with LogDownloadListener before it
                                    // starts.
                                    OkDownload.request(url, OkGo.<File>get(url))
                                            .priority(1)
                                            .extra1(url)
                                            .register(new LogDownloadListener())
                                            .start();
                                }
                            }
                        }
                    });
                } catch (Exception ex) {
                }
            }
        }

        final LinearLayout  line1 = helper.getView(R.id.line2);

        final LinearLayout  rightLayout = helper.getView(R.id.rightLayout);
        // Measured sizes exist only after layout, so the connector height is set in a pre-draw
        // pass. The listener removes itself first so it runs once per bind. Returning true lets
        // this frame draw.
        rightLayout.getViewTreeObserver().addOnPreDrawListener( new ViewTreeObserver.OnPreDrawListener(){

            @Override
            public boolean onPreDraw() {
               rightLayout.getViewTreeObserver().removeOnPreDrawListener(this);
               int height = rightLayout.getMeasuredHeight();
                int width = rightLayout.getMeasuredWidth();
                ViewGroup.LayoutParams layoutParams = line1.getLayoutParams();
                layoutParams.height = height;
                line1.setLayoutParams(layoutParams);
                return true;
            }
        });

    }
}
