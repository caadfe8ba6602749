/*
 * Binds each SysUserModel in a draggable list to one row: name, type, fan and booking counts,
 * address, level, description, avatar, and a follow button whose state comes from the item's watch
 * flag.
 */
package com.telvalor.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.easemob.chatuidemo.widget.AvatarImageView;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

public class ProfessorListAdapter extends
		BaseItemDraggableAdapter<SysUserModel, BaseViewHolder> {

	public ProfessorListAdapter(List<SysUserModel> data) {
		super(R.layout.adapter_professorlist_item, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, SysUserModel item) {
		helper.setText(R.id.name, item.getNickName());
		helper.setText(R.id.type,
				Sys.isCheckNull(item.getProfessorType()));
		helper.setText(R.id.fansNum, item.getFanNum() + "粉丝");
		helper.setText(R.id.addressTv, item.getAddress());
		helper.setText(R.id.ordernum, item.getOrderNum() + "条预约");
		helper.setText(R.id.levelTv,
				Sys.isCheckNull(item.getProfessorLevel()));
		helper.setText(R.id.contentTv,
				"简介:"+Sys.isCheckNull(item.getProfessorDesc()));
		AvatarImageView avatar = helper.getView(R.id.avatar);
		// With no icon, the avatar draws text taken from the nickname, keyed by the row's layout
		// position; otherwise the icon is loaded as an image.
		if (Sys.isNull(item.getIcon())) {
			avatar.setTextAndColor2(
					MyUtil.subStringName(item.getNickName()),
					helper.getLayoutPosition());
		} else {
			MyUtil.loadImageDymic(item.getIcon(), avatar, 2);
		}

		TextView focusBtn = helper.getView(R.id.focusBtn);
		// Only the value 1 counts as followed: the button is deactivated and reads unfollow. Any
		// other value activates it and reads follow.
		if (item.getIsWatch() == 1) {
			focusBtn.setActivated(false);
			helper.setText(R.id.focusBtn, "取消关注");
		} else {
			focusBtn.setActivated(true);
			helper.setText(R.id.focusBtn, "关注");
		}
		// Clicks on the whole row and on the follow button go to the adapter's child-click
		// listener.
		helper.addOnClickListener(R.id.list_itease_layout);
		helper.addOnClickListener(R.id.focusBtn);
	}

}
