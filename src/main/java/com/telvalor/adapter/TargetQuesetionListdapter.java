/*
 * Binds each help-request record into a list row: an HTML header naming the requester, a status
 * icon chosen from the matter's end flag, the joined recipient names, title, content, the update
 * time, a tappable list of attached files and a photo grid. Each bind clears the file container
 * and hides the photo grid before refilling them, because rows are recycled and would otherwise
 * keep the views of an earlier record. Taps and long presses on the row layout go to the adapter's
 * child click listeners.
 */
package com.telvalor.adapter;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telvalor.activity.view.custominputview.MyPickUtils;
import com.telvalor.bean.UinTargetRecourse;
import com.telvalor.timutil.FileUtil;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MediaFile;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TargetQuesetionListdapter extends BaseQuickAdapter<UinTargetRecourse, BaseViewHolder> {


    /**
     * Every record uses the adapter_target_quesetion_item layout; data is the list the base
     * adapter shows.
     */
    public TargetQuesetionListdapter(List<UinTargetRecourse> data) {
        super(R.layout.adapter_target_quesetion_item, data);
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateViewHolder(parent, viewType);
    }

    @Override
    protected void convert(BaseViewHolder helper, final UinTargetRecourse item) {
        String tempT = "";
        // Built as HTML so the requester's name and the request label get separate colours;
        // getUser() must be non-null for the nickname lookup.
        tempT = "<font color = '#1B96D4' > " + item.getUser().getNickName() + "</font > 发起的 <font color = '#4958A2' >" +
                "问题求助"
                + "</font >";
        // FROM_HTML_MODE_LEGACY exists only from API 24 (N); older devices use the one-argument
        // overload, which parses the same way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            helper.setText(R.id.titleicon, Html.fromHtml(tempT, Html.FROM_HTML_MODE_LEGACY));

        } else {
            helper.setText(R.id.titleicon, Html.fromHtml(tempT));
        }

        ImageView statusIconImgV = (ImageView) helper.getView(R.id.imageview);

        // With no matter set, the status icon is cleared in this bind.
        if (item.getMatter() != null) {
            // isEnd values "2", "1" and "3" each get their own icon; any other value, including an
            // empty one, shows the pending icon. getIsEnd() must be non-null or equals throws.
            if (item.getMatter().getIsEnd().equals("2")) {
                statusIconImgV.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.icon_refuse));
            }else if (item.getMatter().getIsEnd().equals("1")){
                statusIconImgV.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.icon_alreadydeal));
            }else if (item.getMatter().getIsEnd().equals("3")){
                statusIconImgV.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.yichexiao));
            } else {
                statusIconImgV.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.icon_pendingtreatment));
            }
        } else {
            statusIconImgV.setImageDrawable(null);
        }


        // A full-width comma goes only between names, so names A, B, C give "A，B，C"; an empty user
        // list leaves only the label.
        StringBuilder users = new StringBuilder();
        for (int i = 0; i < item.getUserList().size(); i++) {
            users.append(item.getUserList().get(i).getNickName());
            if (i + 1 != item.getUserList().size()) {
                users.append("，");
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            helper.setText(R.id.zrrTv, Html.fromHtml("求助对象: " + users.toString(), Html.FROM_HTML_MODE_LEGACY));
        } else {
            helper.setText(R.id.zrrTv, Html.fromHtml("求助对象: " + users.toString()));
        }
        helper.setText(R.id.name, Sys.isCheckNull(item.getTitle()));
        // Commas in the content become line breaks, so "a,b" shows on two lines.
        helper.setText(R.id.message, Sys.isCheckNull(item.getContent()).replace(",", "\n"));//内容
        helper.setText(R.id.time, "更新时间：" + MyUtil.getDatePoor2(item.getCreatetime(), Sys.getCtime3()));


        // Registering the row layout as a child view lets the adapter's child click and long-click
        // listeners receive taps on the whole row.
        helper.addOnLongClickListener(R.id.list_itease_layout);
        helper.addOnClickListener(R.id.list_itease_layout);


        LinearLayout fileLayout = helper.getView(R.id.fileLayout);
        // Cleared on every bind because a recycled row still holds the file views added for the
        // earlier record.
        fileLayout.removeAllViews();
        if (Sys.isNotNull(item.getFilepath())) {
            // filepath is comma-separated, one inflated row per entry labelled with its file name;
            // "x/a.pdf,y/b.mp4" gives two rows.
            final String[] filePath = item.getFilepath().split(",");
            for (int i = 0; i < filePath.length; i++) {
                try {
                    //添加文件视图
                    View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_landmark_listitem, null);
                    TextView filemessageTv = view.findViewById(R.id.titleTv);
                    filemessageTv.setText(Sys.isCheckNull(MediaFile.getFileName(filePath[i])));
                    fileLayout.addView(view);
                    // Copied into a final local so each click listener keeps this iteration's
                    // index.
                    final int finalI = i;
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String url = filePath[finalI];
                            // Video URLs go to any app that views video/mp4. Other files open from
                            // the public Downloads folder when a file of the same name is already
                            // there; otherwise they are downloaded and then opened.
                            if (MediaFile.isVideoFileType(url)) {
                                Uri playUri = Uri.parse(url);
                                Intent playIntent = new Intent(Intent.ACTION_VIEW);
                                playIntent.setDataAndType(playUri, "video/mp4");
                                mContext.startActivity(playIntent);
                            } else {
                                String fileName = MediaFile.getFileName(url);
                                File file = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + fileName);
                                if (file.exists()) {
                                    FileUtil.openFile(file, mContext);
                                } else {
                                    MyUtil.downloadFileAndOpen(url, mContext);
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    // A failure building one file row is logged and skipped, so the other entries
                    // still appear.
                    Log.e("xgx", "" + e.getMessage());
                }
            }

        }

        final BGANinePhotoLayout mCurrentClickNpl = helper.getView(R.id.npl_item_moment_photos);
        // Hidden first so a recycled row shows the grid only when this record has icons.
        mCurrentClickNpl.setVisibility(View.GONE);
        if (Sys.isNotNull(item.getIcon())) {
            mCurrentClickNpl.setVisibility(View.VISIBLE);
            try {
                // icon is a comma-separated list of image URLs; a string of only commas splits to
                // an empty list, and setData is then skipped.
                ArrayList<String> data = new ArrayList<String>(Arrays.asList(item.getIcon().split(",")));
                if (data.size() > 0) {
                    mCurrentClickNpl.setData(data);
                    mCurrentClickNpl.setDelegate(new BGANinePhotoLayout.Delegate() {
                        @Override
                        public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
                            // Tapping any photo opens the preview for the whole grid.
                            MyPickUtils.photoPreviewWrapper(mContext, ninePhotoLayout);
                        }
                    });
                }
            } catch (Exception e) {
                // Any error while filling the grid hides it rather than showing partial content.
                mCurrentClickNpl.setVisibility(View.GONE);
            }
        } else {
            mCurrentClickNpl.setVisibility(View.GONE);
        }

    }


}
