/*
 * Binds each UinObjectDetail into a schedule_examine_detail_approve_layout row. The row shows the
 * author, avatar and time, an approval label with its node icon, a remark shown as text or as a
 * decoded Base64 image, a photo grid and a list of attachments. Each call to convert rewrites the
 * whole row, clearing whatever a reused view held, so a row never shows data from an earlier item.
 * Photo taps open a preview, attachment taps play a video or open or download a file, and avatar
 * taps are passed to the host through the child-click listener.
 */
package com.yc.everydaymeeting.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalmetix.widgets.MultiImageView;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.telvalor.activity.view.custominputview.MyPickUtils;
import com.telvalor.bean.UinObjectDetail;
import com.telvalor.timutil.FileUtil;
import com.telvalor.util.DownloadTask;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MediaFile;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class ScheduleObjectApproveAdapter extends BaseQuickAdapter<UinObjectDetail,BaseViewHolder> {
	private Activity context;


	/**
	 * The base adapter owns the list. The Activity is kept for resources, inflation and
	 * startActivity.
	 */
	public ScheduleObjectApproveAdapter(List<UinObjectDetail> list, Activity context) {
		super(R.layout.schedule_examine_detail_approve_layout,list);
		this.context=context;

	}


	@Override
	protected void convert(BaseViewHolder helper, UinObjectDetail item) {
		helper.setText(R.id.name,item.getUser().getNickName());
		helper.setText(R.id.time,MyUtil.getDatePoor2(item.getCreateTime(), Sys.getCtime3()));
		AvatarImageView		avatar = helper.getView(R.id.icon);
		// The avatar is registered as a child view, so its taps raise the adapter's item-child
		// click callback.
		helper.addOnClickListener(R.id.icon);
		// With no icon, the avatar shows nickname text on a random colour from COLORS indices 0 to
		// 4, picked again on every bind.
		if (Sys.isNull(item.getUser().getIcon())) {
			avatar.setTextAndColor(MyUtil.subStringName(item.getUser().getNickName()),
					AvatarImageView.COLORS[new Random().nextInt(5)]);
		} else {
			MyUtil.loadImageDymic(item.getUser().getIcon(), avatar, 2);
		}
		// A present create time overwrites the getDatePoor2 text above with getDatePoor1's result.
		// If it fails, the first text is kept.
		try {
			if (Sys.isNotNull(item.getCreateTime())) {
				helper.setText(R.id.time,MyUtil.getDatePoor1(item.getCreateTime(), Sys.getCtime3()));
			}
		} catch (Exception e) {
		}

		ImageView iv_status = helper.getView(R.id.iv_status);
		// The mark is reset before the checks because views are reused. It appears only for "1"
		// (dagou) or "2" (dacha).
		iv_status.setVisibility(View.GONE);
		iv_status.setBackground(null);

		if ("1".equals(item.getIsApprove())) {
			MyUtil.loadImageDymic(R.drawable.dagou, iv_status, 0);
			iv_status.setVisibility(View.VISIBLE);
		} else if ("2".equals(item.getIsApprove())) {
			iv_status.setVisibility(View.VISIBLE);
			MyUtil.loadImageDymic(R.drawable.dacha, iv_status, 0);
		}
		TextView contentTV= helper.getView(R.id.content);


		// 审批状态: 1.已同意 2.已拒绝 3.发起人 4.已撤销, 其他为待处理
		if (Sys.isCheckNull(item.getIsApprove()).equals("1")) {
			// Text, colour and the jiedianView drawable change together in every branch. Values
			// outside 1 to 4 all take the last branch.
			helper.setText(R.id.typeTv,"已同意");
			helper.setTextColor(R.id.typeTv,ContextCompat.getColor(context,R.color.contentGreen));
			helper.setImageDrawable(R.id.jiedianView,ContextCompat.getDrawable(context,R.drawable.iconfont_shenpity) );

		} else if (Sys.isCheckNull(item.getIsApprove()).equals("2")) {
			helper.setText(R.id.typeTv,"已拒绝");
			helper.setTextColor(R.id.typeTv,ContextCompat.getColor(context,R.color.contentRed));
			helper.setImageDrawable(R.id.jiedianView,ContextCompat.getDrawable(context,R.drawable.iconfont_jujue) );
		}else if (Sys.isCheckNull(item.getIsApprove()).equals("3")) {
			helper.setText(R.id.typeTv,"发起人");
			helper.setTextColor(R.id.typeTv,ContextCompat.getColor(context,R.color.contentGreen));
			helper.setImageDrawable(R.id.jiedianView,ContextCompat.getDrawable(context,R.drawable.iconfont_faqi) );
		}else if (Sys.isCheckNull(item.getIsApprove()).equals("4")) {
			helper.setText(R.id.typeTv,"已撤销");
			helper.setTextColor(R.id.typeTv,ContextCompat.getColor(context,R.color.contentGray));
			helper.setImageDrawable(R.id.jiedianView,ContextCompat.getDrawable(context,R.drawable.iconfont_hascancel) );
		} else {

			helper.setText(R.id.typeTv,"待处理");
			helper.setTextColor(R.id.typeTv,ContextCompat.getColor(context,R.color.contentGray));
			helper.setImageDrawable(R.id.jiedianView,ContextCompat.getDrawable(context,R.drawable.iconfont_shenpizhong) );
		}

		try {


			// If the remark passes isBase64, it is decoded, turned into a bitmap scaled to 100 by
			// 80 dp and set as an image span. If any step throws, the plain remark is shown
			// instead.
			if(MyUtil.isBase64(item.getRemark())){

				SpanUtils spanUtils  =new SpanUtils();
				spanUtils.appendImage(ImageUtils.scale(ImageUtils.bytes2Bitmap(EncodeUtils.base64Decode(item.getRemark())),SizeUtils.dp2px(100),SizeUtils.dp2px(80)));
				contentTV.setText(spanUtils.create());
			}else{
				contentTV.setText(item.getRemark());
			}
		} catch (Exception e) {
			contentTV.setText(item.getRemark());
		}
		LinearLayout file_layout= helper.getView(R.id.fileLayout);
		MultiImageView iv_ngrid_layout= helper.getView(R.id.multiImagView);
		List<String> photos;
		if (Sys.isNotNull(item.getIcon())) {
			 // Each comma-separated part of the icon field is one grid image. Taps pass a mutable
			 // copy of the list and the tapped index to the preview.
			 photos = Arrays.asList(item.getIcon().split(","));

			iv_ngrid_layout.setVisibility(View.VISIBLE);
			iv_ngrid_layout.setList(photos);
			iv_ngrid_layout.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
				@Override
				public void onItemClick(View view, int position) {

					MyPickUtils.photoPreviewWrapper(mContext,new ArrayList<>(photos),position);
				}
			});

		} else {
			iv_ngrid_layout.setVisibility(View.GONE);
		}


		// Attachment rows from the view's previous item are removed before this item's are added.
		file_layout.removeAllViews();
		if (Sys.isNotNull(item.getFilePath())) {
			final String filePath[] = item.getFilePath().split(",");
			for (int i = 0; i < filePath.length; i++) {

				// Each entry is inflated in its own try, so a bad path only drops that one row.
				try
				{
					View myView= LayoutInflater.from(context).inflate(R.layout.adapter_landmark_listitem, null);
					TextView titleTv= (TextView) myView.findViewById(R.id.titleTv);
					titleTv.setText(Sys.isCheckNull(MediaFile.getFileName(filePath[i])));
					file_layout.addView(myView);
					// The index is copied to a final local so each listener reads its own path.
					final int finalI = i;
					myView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							String type =filePath[finalI];
							// A video path opens in a video/mp4 viewer. Any other file is opened
							// from MyURL.SDPATH plus its file name when that file exists, and
							// otherwise a DownloadTask is run with the path.
							if(MediaFile.isVideoFileType(type))
							{   Uri uri = Uri.parse(type);
								Intent intent = new Intent(Intent.ACTION_VIEW);
								intent.setDataAndType(uri, "video/mp4");
								context.startActivity(intent);
							}else {
								String name=MediaFile.getFileName(type);
								File file = new File(MyURL.SDPATH+name);

								if (file.exists()) {
									FileUtil.openFile(file, context);

								} else {

									new DownloadTask(context,type).execute();
								}
							}
						}
					});
				}catch (Exception e){

				}


			}
		}
	}
}
