/*
 * Binds each group announcement into one row of quan_gonggao_item_layout: author and time line,
 * title, body text, an optional picture and a pinned marker. The base adapter calls convert once
 * per bound row, and each branch sets visibility explicitly, so a recycled row never keeps the
 * previous item's picture or marker.
 */
package com.telvalor.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.QuanGonggaoEntity;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

/**
 * 群公告
 * 
 */
public class QuanNoticeAdapter extends BaseQuickAdapter<QuanGonggaoEntity, BaseViewHolder> {


	public QuanNoticeAdapter(List<QuanGonggaoEntity> listdepts) {
		super(R.layout.quan_gonggao_item_layout, listdepts);
	}
	
	
	@Override
	protected void convert(BaseViewHolder helper, QuanGonggaoEntity entity) {
		// The name and the MyUtil.getDatePoor1 result, which compares the creation time with
		// Sys.getCtime2, are joined with no separator between them.
		helper.setText(R.id.quan_gonggao_authorAndTimeTv, Sys.isCheckNull(entity.getUserName())+MyUtil.getDatePoor1(entity.getCteateTime(),Sys.getCtime2()));
		helper.setText(R.id.quan_gonggao_titleIdTv, Sys.isCheckNull(entity.getGroupTitle()));
		helper.setText(R.id.quan_gonggao_contentTv, entity.getGroupBodyText());
		//设置配图
		if (Sys.isNotNull(entity.getIcon())) {
			ImageView imageView = helper.getView(R.id.quan_gonggao_contentImageView);
			MyUtil.loadImageDymic(entity.getIcon(),imageView, 6);
			helper.setGone(R.id.quan_gonggao_contentImageView, true);
		}else {
			helper.setGone(R.id.quan_gonggao_contentImageView, false);
		}
		//判断群公告是否置顶
		if (entity.getSort()==1) {
			helper.setGone(R.id.zhidingIv, true);
		}else {
			helper.setGone(R.id.zhidingIv, false);
		}
	}


}
