/*
 * Displays a user's study-experience entries. Each row shows school and address, education and
 * domain, start and end dates and a remark. When isMy is false the edit button is hidden.
 * Otherwise tapping it opens AddUserStudyExperienceActivity with the entry passed as the "content"
 * extra. refreshList swaps the backing list and redraws.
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

/**
 * 教育经历适配器
 *
 */
public class ResumeStudyExperienceAdapter extends BaseAdapter {

	private List<UinStudyExperience> mlist;
	private Context context;
	/**
	 * This is fixed for the adapter's lifetime, so the edit button is never made visible again
	 * once hidden.
	 */
	private boolean isMy = true;
	
	public ResumeStudyExperienceAdapter(List<UinStudyExperience> mlist, Context context, boolean isMy) {
		this.mlist = mlist;
		this.context = context;
		this.isMy = isMy;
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			// The row is inflated without a parent.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_studyexperience_layout, null);	
		
			holder.tv_shcool = (TextView) convertView.findViewById(R.id.tv_shcool);
			holder.tv_education = (TextView) convertView.findViewById(R.id.tv_education);
			holder.tv_startTime = (TextView) convertView.findViewById(R.id.tv_startTime);
			holder.tv_endTime = (TextView) convertView.findViewById(R.id.tv_endTime);
			holder.tv_info = (TextView) convertView.findViewById(R.id.tv_info);
			
			holder.bianjiBtn = (TextView) convertView.findViewById(R.id.bianjiBtn);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Rows are recycled only within the same adapter, so hiding the button on every bind is
		// enough when isMy is false.
		if(!isMy){
			holder.bianjiBtn.setVisibility(View.GONE);
		}
		
		final UinStudyExperience entity = getItem(position);
		
		holder.tv_startTime.setText(Sys.isCheckNull(entity.getStartStudyTime()));
		holder.tv_endTime.setText(Sys.isCheckNull(entity.getEndStudyTime()));
		// schoolName, education and domainName are concatenated without isCheckNull, so a null one
		// appears as the text "null".
		holder.tv_shcool.setText(entity.getSchoolName() +" | "+Sys.isCheckNull(entity.getStudyAddress()));
		holder.tv_education.setText(entity.getEducation() +"·"+entity.getDomainName());
		holder.tv_info.setText(Sys.isCheckNull(entity.getRemark()));
		
		holder.bianjiBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, AddUserStudyExperienceActivity.class);
				// The entity object itself goes into the intent, so UinStudyExperience must be
				// Serializable or Parcelable for this putExtra overload to compile.
				intent.putExtra("content", entity);
				context.startActivity(intent);
			}
		});

		return convertView;
	}
	
	/**
	 * This replaces the reference rather than copying the list, then triggers a redraw.
	 */
	public void refreshList(List<UinStudyExperience> mlist) {
		this.mlist = mlist;
		notifyDataSetChanged();
	}
	
    //定义一个内部类，即每一列viewHolder,其作用就是将所有的控件
    //都放入到viewHolder,当convertView被复用时，就不用再次执行find ViewByID。         
    private class ViewHolder {
    	
    	/**
    	 * bianjiBtn is the edit control. It is typed as a TextView, and only visibility and a
    	 * click listener are used on it.
    	 */
    	public TextView  tv_shcool,  tv_education, tv_startTime, tv_endTime, tv_info, bianjiBtn;
    }

}
