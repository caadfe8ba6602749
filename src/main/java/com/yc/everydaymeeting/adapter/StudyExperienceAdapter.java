/*
 * Lists a user's study entries in experience_layout rows, reusing row views through a ViewHolder
 * kept in the view tag. Each row shows the study period, the school and place, the education and
 * field, and a remark. An edit button opens AddUserStudyExperienceActivity for that entry, and it
 * is hidden when isMy is false.
 */
package com.yc.everydaymeeting.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.UinStudyExperience;
import com.yc.everydaymeeting.mycenter.AddUserStudyExperienceActivity;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

public class StudyExperienceAdapter extends BaseAdapter {

	private List<UinStudyExperience> mlist;

	private Context context;

	private boolean isMy = true;// 默认是自己的

	public StudyExperienceAdapter(List<UinStudyExperience> list, Context context, boolean isMy) {
		this.mlist = list;
		this.context = context;
		this.isMy = isMy;
	}

	/**
	 * Replaces the list reference rather than copying it, then redraws.
	 */
	public void refreshList(List<UinStudyExperience> list) {
		this.mlist = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {

		return mlist.size();
	}

	@Override
	public UinStudyExperience getItem(int position) {
		return mlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		ViewHolder holder = null;

		// The five views are looked up once when the row is inflated and cached in the tag. Reused
		// rows read them back from the tag.
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.experience_layout, null);
			holder.timeTv = (TextView) convertView.findViewById(R.id.timeTv);
			holder.nameTv = (TextView) convertView.findViewById(R.id.nameTv);
			holder.signTv = (TextView) convertView.findViewById(R.id.signTv);
			holder.remarkTv = (TextView) convertView.findViewById(R.id.remarkTv);
			holder.bianjiBtn = (TextView) convertView.findViewById(R.id.bianjiBtn);
			convertView.setTag(holder);

		} else {
			holder = (ViewHolder) convertView.getTag();

		}
		// isMy only changes in the constructor, so hiding the button on a view is never undone
		// within this adapter.
		if (!isMy) {
			holder.bianjiBtn.setVisibility(View.GONE);

		}

		final UinStudyExperience entity = getItem(position);
		// For example, a start of "2010" and an end of "2014" show as "2010~2014".
		holder.timeTv.setText(Sys.isCheckNull(entity.getStartStudyTime()) + "~" + Sys.isCheckNull(entity.getEndStudyTime()));

		holder.nameTv.setText(entity.getSchoolName() + "·" + Sys.isCheckNull(entity.getStudyAddress()));

		holder.signTv.setText(entity.getEducation() + "·" + entity.getDomainName());

		holder.remarkTv.setText(Sys.isCheckNull(entity.getRemark()));

		// The listener is set again on every bind so a reused row edits its current entry, which
		// is passed under the "content" extra.
		holder.bianjiBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				Intent intent = new Intent(context, AddUserStudyExperienceActivity.class);
				intent.putExtra("content", entity);
				context.startActivity(intent);
			}
		});

		return convertView;
	}

	private class ViewHolder {
		public TextView timeTv;
		public TextView nameTv;
		public TextView signTv;
		public TextView remarkTv;
		public TextView bianjiBtn;

	}

}
