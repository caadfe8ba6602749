/*
 * Binds each UinWorkExperience to an experience_layout row, passing every field through
 * Sys.isCheckNull before it is shown and joining the start and end times with "~". The isMy flag
 * is fixed at construction and decides whether each row's edit button is visible. refreshList
 * swaps the backing list reference and redraws.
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
import com.yc.everydaymeeting.model.UinWorkExperience;
import com.yc.everydaymeeting.mycenter.AddUserWorkExperienceActivity;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

/**
 * Lists work experience entries: time span, company and position, description. On the user's own
 * list the edit button opens AddUserWorkExperienceActivity with the entry under "content".
 */
public class WorkExperienceAdapter extends BaseAdapter {

	private List<UinWorkExperience> mlist;

	private Context context;

	private boolean isMy = true;// 默认是自己的

	public WorkExperienceAdapter(List<UinWorkExperience> list, Context context, boolean isMy) {
		this.mlist = list;
		this.context = context;
		this.isMy = isMy;
	}

	/**
	 * The list must not be null, because getCount calls size on it.
	 */
	public void refreshList(List<UinWorkExperience> list) {
		this.mlist = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mlist.size();
	}

	@Override
	public UinWorkExperience getItem(int position) {
		return mlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// Rows are recycled, so everything below, including the button's visibility and
			// listener, is set again on each call.
			convertView = LayoutInflater.from(context).inflate(R.layout.experience_layout, null);
		}
		TextView bianjiBtn = (TextView) convertView.findViewById(R.id.bianjiBtn);
		bianjiBtn.setVisibility(isMy ? View.VISIBLE : View.GONE);
		// Final so the click listener holds this row's entry; a recycled row gets a new listener
		// for its new entry.
		final UinWorkExperience entity = getItem(position);
		((TextView) convertView.findViewById(R.id.timeTv)).setText(Sys.isCheckNull(entity.getStartWorkTime()) + "~" + Sys.isCheckNull(entity.getEndWorkTime()));
		((TextView) convertView.findViewById(R.id.nameTv)).setText(Sys.isCheckNull(entity.getCompanyName()));
		((TextView) convertView.findViewById(R.id.signTv)).setText(Sys.isCheckNull(entity.getPositionName()));
		((TextView) convertView.findViewById(R.id.remarkTv)).setText(Sys.isCheckNull(entity.getWorkDesc()));
		bianjiBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, AddUserWorkExperienceActivity.class);
				// Passing the entry as an extra requires UinWorkExperience to be Serializable or
				// Parcelable.
				intent.putExtra("content", entity);
				context.startActivity(intent);
			}
		});
		return convertView;
	}
}
