/*
 * Binds UinTargetPerson records to adapter_target_expose_bysort rows. convert shows the user's
 * avatar and name, the remark, and a review button whose text and enabled state follow isApprove.
 * It fills a nine-photo grid from the comma-separated icon and filePath strings. Tapping a grid
 * cell previews images, or opens other files from the Download directory or downloads them first.
 */
package com.telvalor.adapter;

import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.widget.BGANinePhotoLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.activity.view.custominputview.MyPickUtils;
import com.telvalor.bean.UinTargetPerson;
import com.telvalor.bean.UserModel;
import com.telvalor.timutil.FileUtil;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MediaFile;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class TargetExposeBySortAdapter extends BaseQuickAdapter<UinTargetPerson, BaseViewHolder> {

    public TargetExposeBySortAdapter(List<UinTargetPerson> data) {
        super(R.layout.adapter_target_expose_bysort, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UinTargetPerson item) {
        UserModel user = item.getUser();
        AvatarImageView avatar = helper.getView(R.id.avatar);
        TextView rightBtn = helper.getView(R.id.rightBtn);
        BGANinePhotoLayout iv = helper.getView(R.id.npl_item_moment_photos);
        if (Sys.isNull(user.getIcon())) {
            // nextInt(5) yields 0 to 4, so the text avatar takes one of the first five
            // AvatarImageView.COLORS at random, and its colour can change each time the row is
            // rebound.
            avatar.setTextAndColor(MyUtil.subStringName(user.getNickName()), AvatarImageView.COLORS[new Random().nextInt(5)]);
        } else {
            MyUtil.loadImageDymic(user.getIcon(), avatar, 2);
        }

        helper.addOnClickListener(R.id.rightBtn);
        // Writing "1".equals keeps a null isApprove in the else branch. Only "1" shows "已审核" and
        // disables the button.
        if ("1".equals(item.getIsApprove())) {
            //已审核
            rightBtn.setText("已审核");
            rightBtn.setActivated(false);
            rightBtn.setEnabled(false);
        } else {
            rightBtn.setText("待审核");
            rightBtn.setActivated(true);
            rightBtn.setEnabled(true);
        }

        helper.setText(R.id.name, user.getNickName());
        helper.setText(R.id.contentTv, item.getRemark());
        // The list is final so the click delegate can read it. Icon entries come first, then
        // filePath entries. For example, icon "a.jpg,b.jpg" and filePath "c.pdf" give positions 0,
        // 1 and 2, with c.pdf at 2.
        final List<String> photos = new ArrayList<>();
        try {
            if (Sys.isNotNull(item.getIcon()))
                photos.addAll(new ArrayList<>(Arrays.asList(item.getIcon().split(","))));
        } catch (Exception e) {
        }
        // Each source sits in its own try block, so an exception from one source does not drop the
        // other's entries.
        try {
            if (Sys.isNotNull(item.getFilePath()))
                photos.addAll(new ArrayList<>(Arrays.asList(item.getFilePath().split(","))));
        } catch (Exception e) {
        }
        try {
            // The delegate is set only when at least one entry exists; otherwise the grid is cleared.
            if (photos.size() > 0) {
                iv.setData(photos);
                iv.setDelegate(new BGANinePhotoLayout.Delegate() {
                    @Override
                    public void onClickNinePhotoItem(BGANinePhotoLayout ninePhotoLayout, View view, int position, String model, List<String> models) {
                        // The URL is taken from the combined photos list by position rather than
                        // from the callback's model argument.
                        String url = photos.get(position);
                        // Image types open the layout's photo preview. Any other file is looked up
                        // by MediaFile.getFileName under the external Download directory and
                        // opened if it exists, otherwise downloaded and then opened. Exceptions in
                        // this path are swallowed.
                        if (MediaFile.isImageFileType(url)) {
                            MyPickUtils.photoPreviewWrapper(mContext, ninePhotoLayout);
                        } else {
                            try {
                                File downloadFile = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOWNLOADS + "/" + MediaFile.getFileName(url));
                                if (downloadFile.exists()) {
                                    FileUtil.openFile(downloadFile, mContext);
                                } else
                                    MyUtil.downloadFileAndOpen(url, mContext);
                            } catch (Exception e) {
                            }
                        }
                    }
                });

            } else {
                // An empty list is still passed to setData, so a reused grid drops the previous
                // row's photos.
                iv.setData(photos);
            }
        } catch (Exception e) {
        }
    }
}
