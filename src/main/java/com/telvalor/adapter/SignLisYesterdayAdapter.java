/*
 * Fills ranked rows of sign records: avatar, name, total work hours, a start-to-end time span, and
 * a rank marker. The marker comes from the row's layout position. The first three positions show
 * medal images and later ones show a number.
 */
package com.telvalor.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.telvalor.bean.CheckWorkSignInfo;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Random;

public class SignLisYesterdayAdapter extends BaseQuickAdapter<CheckWorkSignInfo, BaseViewHolder> {

	private Context context;

	private SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");

	private SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//时间格式

	public SignLisYesterdayAdapter(Context context, List<CheckWorkSignInfo> commentList) {
		super(R.layout.adapter_sign_list_yesterday, commentList);
		this.context = context;
	}

	@RequiresApi(api = Build.VERSION_CODES.M)
	@Override
	protected void convert(BaseViewHolder helper, CheckWorkSignInfo item) {

		AvatarImageView avatar = helper.getView(R.id.avatar);
		ImageView tv_index = helper.getView(R.id.iv_icon);
		// 头像id
		if (Sys.isNull(item.getIcon())) {
			// With no icon, the avatar shows the name text on a random color, chosen from the
			// first five entries of COLORS.
			avatar.setTextAndColor(MyUtil.subStringName(item.getNickName()), AvatarImageView.COLORS[new Random().nextInt(5)]);
		} else {
			MyUtil.loadImageDymic(item.getIcon(), avatar, 4);
		}

		helper.setText(R.id.tv_name, item.getNickName());


		helper.addOnClickListener(R.id.picBtn);

		helper.addOnClickListener(R.id.list_contaner);

		String amountTime = "共计工时：" + item.getTime() + "h";
		SpannableString styledText = new SpannableString(amountTime);
		// Both spans start at index 5, the length of the label prefix, so only the hours value and
		// the "h" are colored and enlarged. For example, time 8 gives a 7-character text whose
		// span covers "8h".
		styledText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context,R.color.list_text_select_color)),5,amountTime.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		styledText.setSpan(new RelativeSizeSpan(1.3f),5,amountTime.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		 helper.setText(R.id.tv_amount_time, styledText);

		 try {
		 	// Full timestamps are cut down to hours and minutes, so a value ending in 09:05:00
		 	// shows as "09:05". A null end gives "09:05 ~ ". A ParseException skips setText, and
		 	// the view keeps its earlier text.
		 	String signStartTime = item.getStartTime()!=null?formatter.format(formatter1.parse(item.getStartTime())):"";
		 	String signEndTime = item.getEndTime()!=null?formatter.format(formatter1.parse(item.getEndTime())):"";
		 	helper.setText(R.id.tv_time, signStartTime + " ~ "+ signEndTime);
		 } catch (ParseException e) {
			 ThrowableExtension.printStackTrace(e);
		 }

		int position = helper.getLayoutPosition();

		// Positions 0 to 2 get the top1 to top3 images. Every later position shows position + 1,
		// so position 3 shows "4".
		switch (position) {

			case 0:
				loadImageView(helper, R.drawable.top1);
				break;
			case 1:
				loadImageView(helper, R.drawable.top2);
				break;
			case 2:
				loadImageView(helper, R.drawable.top3);
				break;
			default:
				helper.setGone(R.id.tv_index, true);
				helper.setText(R.id.tv_index, String.valueOf(position + 1));
				helper.setGone(R.id.iv_icon, false);
		}


	}

	/**
	 * Hides the rank number, shows the icon view, and loads the given drawable resource into it.
	 */
	public void loadImageView(BaseViewHolder helper, int res) {
		helper.setGone(R.id.tv_index, false);
		helper.setGone(R.id.iv_icon, true);
		MyUtil.loadImageDymic(res, helper.getView(R.id.iv_icon), 0);
	}
}
