/*
 * Shows a user's nickname, avatar, position and a send-message button in a vertical layout. Only
 * the constructor taking a UserModel sets the user before init runs. The other constructors
 * inflate the layout but never add it, leaving the view empty. The button is hidden when the
 * user's mobile equals the logged-in user name. Otherwise, tapping it opens a one-to-one chat with
 * that user name.
 */
package com.telvalor.activity.view.popup;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.tencent.imsdk.TIMConversationType;
import com.telvalor.activity.im.ui.ChatActivity;
import com.telvalor.bean.UserModel;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

/**
 * 用户信息窗口
 *
 */
public class UserInfoPopView extends LinearLayout{

	private Context context;
	private UserModel user;

	public UserInfoPopView(Context context, UserModel user){
		super(context);
		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		setOrientation(LinearLayout.VERTICAL);
		setLayoutParams(layoutParams);
		// user must be set before init, since init adds no content when user is null.
		this.user = user;
		this.context = context;
		init();
	}

	public UserInfoPopView(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public UserInfoPopView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();
	}

	public UserInfoPopView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		init();
	}

	private void init() {
		// 初始化控件
		View popupView = LayoutInflater.from(context).inflate(R.layout.popup_userinfo, null);
		TextView userNameTv = (TextView) popupView.findViewById(R.id.userNameTv);
		TextView contentTv = (TextView) popupView.findViewById(R.id.contentTv);
		AvatarImageView avatarIv = (AvatarImageView) popupView.findViewById(R.id.avatar);
		Button sendMessageBtn = (Button) popupView.findViewById(R.id.sendMessageBtn);
		if(user != null){
			// The comparison calls equals on the user's mobile, so that value has to be non-null
			// here.
			if(user.getMobile().equals(LoginInformation.getInstance().getUser().getUserName())) {
				//如果是自己
				sendMessageBtn.setVisibility(View.GONE);
			}
			sendMessageBtn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View view) {
					ChatActivity.navToChat(getContext(), user.getUserName(), TIMConversationType.C2C);
				}
			});
			userNameTv.setText(user.getNickName());
			// With no icon, the avatar draws text cut from the nickname, passing the value 2.
			// Otherwise Glide loads the icon into the avatar.
			if(Sys.isNull(user.getIcon())) {
				avatarIv.setTextAndColor2(MyUtil.subStringName(user.getNickName()), 2);
			} else {
				Glide.with(context).load(user.getIcon()).into(avatarIv);
			}
			contentTv.setText(user.getPositionName());
			// The inflated layout is attached only inside the user check, so it is never added
			// without a user.
			addView(popupView);
		}
	}
}
