/*
 * Binds each UinMatterDetail into a schedule_examine_detail_approve_layout row. The row shows the
 * author's name, avatar and relative time, an optional matter name, an approval label with its
 * node icon, a remark that may be an inline Base64 image, a photo grid and one row per attachment.
 * convert does all the binding, and it resets or rebuilds every part it touches because the base
 * adapter reuses row views between items. Tapping a photo opens a preview, tapping an attachment
 * plays or opens it, and avatar taps go to the adapter's child-click listener.
 */
package com.yc.everydaymeeting.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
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
import com.telvalor.timutil.FileUtil;
import com.telvalor.util.DownloadTask;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MediaFile;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.model.UinMatterDetail;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class ScheduleMatterApproveAdapter extends BaseQuickAdapter<UinMatterDetail,BaseViewHolder> {
	private Activity context;

	private List<UinMatterDetail> mlist;

	/**
	 * The list goes to the base adapter, which counts and binds from it. context is kept for
	 * colours, drawables, inflation and starting activities.
	 */
	public ScheduleMatterApproveAdapter(List<UinMatterDetail> list, Activity context) {
		super(R.layout.schedule_examine_detail_approve_layout,list);
		this.context=context;

		this.mlist = list;
	}


	@Override
	protected void convert(BaseViewHolder helper, UinMatterDetail item) {
		helper.setText(R.id.name,item.getUser().getNickName());
		helper.setText(R.id.time,MyUtil.getDatePoor2(item.getCreateTime(), Sys.getCtime3()));
		if(!TextUtils.isEmpty(item.getMatterName())){
			helper.setText(R.id.matter_nameTv,item.getMatterName());
			// In this library setGone with true makes the view visible, so the matter name shows
			// only when it is non-empty and is hidden again on a reused row.
			helper.setGone(R.id.matter_nameTv,true);
		}else {
			helper.setGone(R.id.matter_nameTv,false);
		}
		AvatarImageView avatar= helper.getView(R.id.icon);
        // Avatar taps reach the item-child click listener set by the host, not the row click.
        helper.addOnClickListener(R.id.icon);

		// With no icon URL, the avatar shows text taken from the nickname on a colour from the
		// first five COLORS entries (index 0 to 4). The colour is drawn again on each bind, so it
		// can change.
		if (Sys.isNull(item.getUser().getIcon())) {
			avatar.setTextAndColor(MyUtil.subStringName(item.getUser().getNickName()),
					AvatarImageView.COLORS[new Random().nextInt(5)]);
		} else {
			MyUtil.loadImageDymic(item.getUser().getIcon(), avatar, 2);
		}
		// When the create time is present, this replaces the getDatePoor2 text set above. If it
		// throws, the earlier text stays.
		try {
			if (Sys.isNotNull(item.getCreateTime())) {
				helper.setText(R.id.time,MyUtil.getDatePoor1(item.getCreateTime(), Sys.getCtime3()));
			}
		} catch (Exception e) {
		}

		ImageView iv_status = helper.getView(R.id.iv_status);
		// The mark is hidden and cleared first so a reused row never shows the previous item's
		// mark. Only values "1" and "2" make it visible again.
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
			// Each branch sets the label text, its colour and the jiedianView icon together, so
			// all three always match one state.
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


			// A remark that isBase64 accepts is decoded to bytes, made into a bitmap, scaled to
			// 100 by 80 dp and shown as an image span. Any exception, such as bytes that are not
			// an image, falls back to the raw remark text.
			if(MyUtil.isBase64(item.getRemark())){

				SpanUtils spanUtils  =new SpanUtils();
				spanUtils.appendImage(
						ImageUtils.scale(ImageUtils.bytes2Bitmap(EncodeUtils.base64Decode(item.getRemark())),
								SizeUtils.dp2px(100),SizeUtils.dp2px(80)));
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
			 // The comma-separated icon field gives one thumbnail per part, so "a.jpg,b.jpg" gives
			 // two. The preview gets a new ArrayList copy, because Arrays.asList returns a
			 // fixed-size list.
			 photos = Arrays.asList(item.getIcon().split(","));

			iv_ngrid_layout.setVisibility(View.VISIBLE);
			iv_ngrid_layout.setList(photos);
			iv_ngrid_layout.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
				@Override
				public void onItemClick(View view, int position) {
				//  点击图片，进入预览界面。
					MyPickUtils.photoPreviewWrapper(mContext,new ArrayList<>(photos),position);
	}
			});

		} else {
			iv_ngrid_layout.setVisibility(View.GONE);
		}

		// Rows reused from another item still hold that item's attachment rows, so they are
		// removed before new ones are added.
		file_layout.removeAllViews();
		if (Sys.isNotNull(item.getFilePath())) {
			final String filePath[] = item.getFilePath().split(",");
			for (int i = 0; i < filePath.length; i++) {

				// A failing entry is skipped without stopping the loop.
				try
				{
					View myView= LayoutInflater.from(context).inflate(R.layout.adapter_landmark_listitem, null);
					TextView titleTv= (TextView) myView.findViewById(R.id.titleTv);
					titleTv.setText(Sys.isCheckNull(MediaFile.getFileName(filePath[i])));
					file_layout.addView(myView);
					final int finalI = i;
					myView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							String type =filePath[finalI];
							// Video paths open in any app that handles video/mp4. Other files are
							// looked for by name under MyURL.SDPATH and opened if present;
							// otherwise a DownloadTask is started with the path.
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
