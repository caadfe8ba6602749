/*
 * Fills each group row with the logo, name, description and member count. It also marks the name
 * with a trailing drawable that depends on the message type, and both branches set it so recycled
 * rows are reset.
 */
package com.telvalor.adapter;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.QuanziEntity;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

/**
 * 我的群组
 */
public class QuangZiLookUpAdapter extends BaseQuickAdapter<QuanziEntity, BaseViewHolder> {


	public QuangZiLookUpAdapter(List<QuanziEntity> list) {
		super(R.layout.adapter_quan_lookup, list);
	}

	@Override
	protected void convert(BaseViewHolder helper, QuanziEntity item) {
		TextView nameTextView = helper.getView(R.id.tv_name);
		TextView numTextView = helper.getView(R.id.tv_num);
		TextView groupDescribeTextView = helper.getView(R.id.groupDescribe);
		ImageView imageView = helper.getView(R.id.avatar);
		RelativeLayout bg = helper.getView(R.id.list_itease_layout);
		//群描述
		groupDescribeTextView.setText(item.getGroupDescribe());
		//群成员人数
		String userList = item.getUserList()!=null?item.getUserList().size()+ "人":"0人";
		numTextView.setText(userList);
		//群头像
		MyUtil.loadImageDymic(item.getGroupLogo(),imageView,2);
		//群名称
		nameTextView.setText(Sys.isCheckNull(item.getGroupName()));
		//群的区域角标
		if(item.getMsgType().equals("0")){
			//区域0
			MyUtil.setDrawbleRight(mContext,R.drawable.group_iamge,nameTextView);
		}else{
			MyUtil.setDrawbleRight(mContext,-1,nameTextView);
		}
	}


}
