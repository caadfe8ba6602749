/*
 * Displays a user's work-experience entries. Each row shows position and company, start and end
 * times and a work description. When isMy is false the edit button is hidden. Otherwise tapping it
 * opens AddUserWorkExperienceActivity with the entry passed as the "content" extra. refreshList
 * swaps the backing list and redraws.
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

import java.util.List;

/**
 * 工作经历适配器
 *
 */
public class ResumeWorkExperienceAdapter extends BaseAdapter {

	private List<UinWorkExperience> mlist;
	private Context context;
	/**
	 * This is fixed per adapter, so a hidden edit button never has to be shown again.
	 */
	private boolean isMy = true;
	
	public ResumeWorkExperienceAdapter(List<UinWorkExperience> mlist, Context context, boolean isMy) {
		this.mlist = mlist;
		this.context = context;
		this.isMy = isMy;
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
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			// The row is inflated without a parent.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_experience_layout, null);
			holder.tv_major = (TextView) convertView.findViewById(R.id.tv_major);
			holder.tv_startTime = (TextView) convertView.findViewById(R.id.tv_startTime);
			holder.tv_endTime = (TextView) convertView.findViewById(R.id.tv_endTime);
			holder.tv_workDesc = (TextView) convertView.findViewById(R.id.tv_workDesc);
			
			holder.bianjiBtn = (TextView) convertView.findViewById(R.id.bianjiBtn);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		if(!isMy){
			holder.bianjiBtn.setVisibility(View.GONE);
		}
		
		final UinWorkExperience entity = getItem(position);
		
		// Appending "" turns the time into a string, so a null value shows as "null".
		holder.tv_startTime.setText(entity.getStartWorkTime()+"");
		holder.tv_endTime.setText(entity.getEndWorkTime()+"");
		// Position and company are joined with "  |  " and have no null check.
		holder.tv_major.setText(entity.getPositionName() + "  |  " + entity.getCompanyName());
		// The text always starts with the 工作内容： label, even when the description is empty.
		holder.tv_workDesc.setText("工作内容："+entity.getWorkDesc());
		
		holder.bianjiBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, AddUserWorkExperienceActivity.class);
				// The entry object goes into the intent, so UinWorkExperience must be Serializable
				// or Parcelable for this overload.
				intent.putExtra("content", entity);
				context.startActivity(intent);
			}
		});

		return convertView;
	}
	
	public void refreshList(List<UinWorkExperience> mlist) {
		this.mlist = mlist;
		notifyDataSetChanged();
	}
	
    //定义一个内部类，即每一列viewHolder,其作用就是将所有的控件
    //都放入到viewHolder,当convertView被复用时，就不用再次执行find ViewByID。         
    private class ViewHolder {
    	
    	/**
    	 * bianjiBtn is the edit control, handled as a TextView.
    	 */
    	public TextView  tv_major, tv_startTime, tv_endTime, tv_workDesc, bianjiBtn;
    }

}
