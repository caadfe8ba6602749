/*
 * Binds a list of UinGroupVote records to list rows. Each row shows the poster's avatar and
 * nickname, a vote logo, a time text, the title, the total vote count, a vote button and an inner
 * ListView of the vote's options. getView reuses a BaseViewHolder kept in the row's tag, and
 * builds a new QuanVoteDetailAdapter for the inner list on every bind. Clicking the button opens
 * QuanToupiaoDetailActivity with the vote's id. refreshList swaps the backing list and redraws.
 */
package com.yc.everydaymeeting.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.easemob.chatuidemo.widget.AvatarImageView;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.UinGroupVote;
import com.yc.everydaymeeting.model.UinGroupVoteDetail;
import com.yc.everydaymeeting.quanzi.QuanToupiaoDetailActivity;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

public class QuanToupiaoAdapter extends BaseAdapter {

	private List<UinGroupVote> mlist;
	private Context context;

	public QuanToupiaoAdapter(List<UinGroupVote> mlist, Context context) {
		this.mlist = mlist;
		this.context = context;
	}

	@Override
	public int getCount() {
		// The list given to the constructor or to refreshList must not be null, because size is
		// called on it directly.
		return mlist.size();
	}

	@Override
	public UinGroupVote getItem(int position) {
		return mlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		BaseViewHolder holder = null;
		// The findViewById lookups run only when a row is first inflated; recycled rows take their
		// holder back from the tag.
		if (convertView == null) {
			holder = new BaseViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.quan_toupiao_item_layout, null);
			holder.imageView2 = (AvatarImageView) convertView
					.findViewById(R.id.quan_toupiao_userIcon);
			holder.imageView1 = (ImageView) convertView
					.findViewById(R.id.quan_toupiao_logo);
			holder.contentTv = (TextView) convertView
					.findViewById(R.id.quan_toupiao_username);
			holder.contentTv1 = (TextView) convertView
					.findViewById(R.id.quan_toupiao_createTime);
			holder.contentTv2 = (TextView) convertView
					.findViewById(R.id.quan_toupiao_detail);
			holder.contentTv3 = (TextView) convertView
					.findViewById(R.id.quan_toupiao_num);
			holder.titleTv = (TextView) convertView.findViewById(R.id.toupiaoBtn);
			holder.actionLayout1 = (ListView) convertView.findViewById(R.id.toupiaoLayout);
			convertView.setTag(holder);
		} else {
			holder = (BaseViewHolder) convertView.getTag();
		}

		// getUser() is dereferenced without a check below, so every vote must carry a user.
		UinGroupVote entity = getItem(position);
		/** 显示头像 */
		MyUtil.loadImageDymic(entity.getUser().getIcon(), holder.imageView2, 7);
		MyUtil.loadImageDymic(entity.getIcon(), holder.imageView1, 6);
		holder.contentTv.setText(Sys.isCheckNull(entity.getUser().getNickName()));
		// The time text is derived from the vote's create time measured against Sys.getCtime2().
		holder.contentTv1.setText(MyUtil.getDatePoor1(entity.getCreateTime(),
				Sys.getCtime2()));
		holder.contentTv2.setText(Sys.isCheckNull(entity.getTitle()));
		// For example, a vote count of 12 renders as 共12票.
		holder.contentTv3.setText("共"+entity.getVoteCount()+"票");
		// Only the exact value "1" shows the already-voted label; any other value shows the
		// vote-now label.
		if(Sys.isCheckNull(entity.getIsVote()).equals("1")){
			holder.titleTv.setText("已投票，查看结果");
		}else{
			holder.titleTv.setText("立即投票");
		}
		
		
		//设置投票明细
		List<UinGroupVoteDetail> mList = entity.getVoteDetailList();
		// The three-argument constructor leaves isVote at "-1", so these option rows show text and
		// progress bars but no checkboxes. The vote count is the denominator for each option's
		// percentage.
		QuanVoteDetailAdapter adapter = new QuanVoteDetailAdapter(mList, context, entity.getVoteCount());
		
		holder.actionLayout1.setAdapter(adapter);
		// This runs after setAdapter, so the height is computed from the new option rows.
		MyUtil.reSetListViewHeight(holder.actionLayout1);
		
		holder.titleTv.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The vote is looked up again by the captured position when the click happens.
				final UinGroupVote item = getItem(position);
				
				Intent intent = null;
					intent = new Intent(context, QuanToupiaoDetailActivity.class);
					
					intent.putExtra("id", item.getId());
					context.startActivity(intent);
			}
		});

		return convertView;
	}

	/**
	 * This replaces the reference rather than copying the list, then asks attached views to
	 * rebind.
	 */
	public void refreshList(List<UinGroupVote> mlist) {
		this.mlist = mlist;
		notifyDataSetChanged();
	}

}
