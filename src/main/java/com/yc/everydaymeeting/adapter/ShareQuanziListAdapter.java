/*
 * Feeds a ListView with QuanziEntity rows from quanzi_chat_history, each showing an avatar and a
 * name. Entries whose message type is "0" get a group drawable to the right of the name. The list
 * can be appended to, emptied or replaced. A Handler turns a share result message into a toast and
 * closes the activity on success.
 */
package com.yc.everydaymeeting.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.easemob.chatuidemo.widget.AvatarImageView;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.QuanziEntity;
import com.yc.everydaymeeting.model.UinMeetingsEntity;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;
import java.util.Random;

public class ShareQuanziListAdapter extends BaseAdapter {

	private List<QuanziEntity> mlist;

	private Activity context;
	private UinMeetingsEntity meetingEntity;
	private int type;
	private String image;
	private String text;

public ShareQuanziListAdapter(List<QuanziEntity> mlist, Activity context, UinMeetingsEntity meetingEntity, int type, String image, String text) {
	this.mlist = mlist;
	this.context = context;
	this.meetingEntity = meetingEntity;
	this.type = type;
	this.image = image;
	this.text = text;
}

	@Override
	public int getCount() {
		return mlist.size();
	}

	@Override
	public QuanziEntity getItem(int position) {
		return mlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View holderView;

			// A new row is inflated on every call and convertView is not reused, so nothing
			// carries over from another position.
			holderView = LayoutInflater.from(context).inflate(R.layout.quanzi_chat_history, parent, false);
			TextView textViewName = (TextView)holderView.findViewById(R.id.name);
		AvatarImageView	avatar = (AvatarImageView)holderView.
					findViewById(R.id.avatar);
			RelativeLayout lay_time_group = (RelativeLayout)holderView.findViewById(R.id.list_itease_layout);
			final QuanziEntity	constant = getItem(position);

		// With no icon, the avatar shows text from the name on a random colour from COLORS indices
		// 0 to 4.
		if (Sys.isNull(constant.getIcon())) {
			avatar.setTextAndColor(MyUtil.subStringName(constant.getName()),
					AvatarImageView.COLORS[new Random().nextInt(5)]);
		} else {
			MyUtil.loadImageDymic(constant.getIcon(), avatar, 2);
		}
			 textViewName.setText(Sys.isCheckNull(constant.getName()));
		// getMsgType must not be null here.
		if(constant.getMsgType().equals("0")){
			MyUtil.setDrawbleRight(context,R.drawable.group_iamge,textViewName);
		}
		lay_time_group.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

			}
		});
		return holderView;
	}
	/**
	 * Adds to the current list in place and redraws.
	 */
	public void upateList(List<QuanziEntity> lists) {
		mlist.addAll(lists);
		notifyDataSetChanged();

	}


	/**
	 * Clears without notifying. The view updates only on a later notifyDataSetChanged, such as
	 * from refresh or upateList.
	 */
	public void clearListView() {
		mlist.clear();
	}

	/**
	 * Keeps the caller's list object itself, so the caller's later edits to it appear on the next
	 * redraw.
	 */
	public void refresh(List<QuanziEntity> list) {
		this.mlist = list;
		notifyDataSetChanged();
	}

	private static class ViewHolder {
		ImageView avatar;
		TextView name;
		TextView unreadLabel;
		TextView message;
		TextView time;
		View msgState;
		RelativeLayout list_itease_layout;
	}

	/**
	 * Built without a Looper argument, so it is tied to the Looper of the thread that creates the
	 * adapter. A what of 1 shows a success toast and finishes the activity; any other value shows
	 * the failure toast.
	 */
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if(msg.what==1){
				MyUtil.showToast( "分享成功");
				context.finish();
			}else{
				MyUtil.showToast( "分享 失败");
			}
		}
	};


}
