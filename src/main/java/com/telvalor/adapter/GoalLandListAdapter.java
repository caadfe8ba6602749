/*
 * Binds UinTargetDetail items into rows that show a name, content, end time and create time.
 * Comma-separated icon URLs fill a MultiImageView, and tapping an image opens a preview at that
 * index. Comma-separated file paths become tappable rows: videos open in a system viewer, other
 * files open from a local copy if one exists, and otherwise a DownloadTask fetches them. After
 * layout, line2 is resized to the measured height of rightLayout.
 */
package com.telvalor.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmetix.widgets.MultiImageView;
import com.telvalor.activity.view.custominputview.MyPickUtils;
import com.telvalor.timutil.FileUtil;
import com.telvalor.util.DownloadTask;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MediaFile;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.model.UinTargetDetail;
import com.yc.everydaymeeting.utils.Sys;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 *  落地目标列表
 * */
public class GoalLandListAdapter extends BaseQuickAdapter<UinTargetDetail, BaseViewHolder> {
    /**
     * The Activity is used to inflate file rows and to start the view intent.
     */
    private Activity context = null;
    public GoalLandListAdapter(List<UinTargetDetail> data,Activity context) {
        super(R.layout.adapter_goal_land, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, UinTargetDetail item) {
        helper.setText(R.id.timeTv,item.getEndTime());
        helper.setText(R.id.titleTv,item.getName());
        helper.setText(R.id.contentTv,item.getContent());
        helper.setText(R.id.createTimeTv,item.getCreateTime());

        LinearLayout fileLayout=helper.getView(R.id.fileLayout);
        MultiImageView mAnchorRlv=helper.getView(R.id.multiImagView);
        List<String> photos;
        if(Sys.isNotNull(item.getIcon())){
            photos = Arrays.asList(item.getIcon().split(","));
            mAnchorRlv.setVisibility(View.VISIBLE);
            mAnchorRlv.setList(photos);
            mAnchorRlv.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Copies the fixed-size Arrays.asList result into an ArrayList for the preview
                    // call.
                    MyPickUtils.photoPreviewWrapper(mContext, new ArrayList<>(photos), position);
                }
            });
        }else{
            mAnchorRlv.setVisibility(View.GONE);
        }
        // The row is recycled, so file rows from the previous item are removed before new ones are
        // added.
        fileLayout.removeAllViews();
        if(Sys.isNotNull(item.getFilePath())){
            String[] filePath = item.getFilePath().split(",");
            for (int i=0;i<filePath.length;i++) {

              // An exception for one path skips only that file row; the remaining paths are still
              // added.
              try{
                  View minflate = LayoutInflater.from(context).inflate(R.layout.adapter_landmark_listitem, null);
                  TextView titleTv = (TextView) minflate.findViewById(R.id.titleTv);
                  titleTv.setText(Sys.isCheckNull(MediaFile.getFileName(filePath[i])));
                  fileLayout.addView(minflate);
                  final int finalI = i;
                  minflate.setOnClickListener(new View.OnClickListener() {
                      @Override
                      public void onClick(View v) {
                          String videoUrl =   filePath[finalI];
                          // Video paths are opened with ACTION_VIEW as video/mp4. Other files are
                          // looked up under MyURL.SDPATH by file name: they are opened if present
                          // and downloaded if not.
                          if(MediaFile.isVideoFileType(videoUrl)){
                              Uri uri = Uri.parse(videoUrl);
                                  /* 调用系统的播放器 */
                              Intent intent = new Intent(Intent.ACTION_VIEW);
                              intent.setDataAndType(uri, "video/mp4");
                              context.startActivity(intent);
                          }else{
                              String fileName = MediaFile.getFileName(videoUrl);
                              String location = MyURL.SDPATH + fileName;
                              File file = new File(location);
                              if(file.exists()){
                                  FileUtil.openFile(file,context);
                              }else{
                                  DownloadTask downloadTask = new DownloadTask(context,videoUrl);
                                  downloadTask.execute();
                              }
                          }
                      }
                  });
              }catch (Exception e){

              }
            }
        }
        helper.addOnClickListener(R.id.rightLayout);

        LinearLayout line1=helper.getView(R.id.line2);
        LinearLayout rightLayout=helper.getView(R.id.rightLayout);
        ViewTreeObserver vto = rightLayout.getViewTreeObserver();
        // The listener removes itself first, so it runs only once per bind. At that point
        // rightLayout has been measured, and its height is copied onto line2. Returning true lets
        // the frame draw.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                rightLayout.getViewTreeObserver().removeOnPreDrawListener(this);
                int height = rightLayout.getMeasuredHeight();
                int width = rightLayout.getMeasuredWidth();
                ViewGroup.LayoutParams params = line1.getLayoutParams();
                params.height = height;
                line1.setLayoutParams(params);
                return true;
            }
        });
    }

}
