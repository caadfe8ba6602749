/*
 * Shows users as rows with avatar, nickname and a checkbox, and allows one user to be selected at
 * a time. Selection is held in states, keyed by position and exposed through getStates. A click on
 * a row's layout clears every recorded entry, toggles the clicked position and redraws. Each bind
 * then sets its checkbox from the map.
 */
package com.yc.everydaymeeting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.HashMap;
import java.util.List;

public class QuanWeihuiTimingAdapter extends BaseAdapter {

	private List<SysUserModel> mlist;
	private Context context;

	public QuanWeihuiTimingAdapter(List<SysUserModel> mlist, Context context) {
		this.mlist = mlist;
		this.context = context;
	}
	/**
	 * Maps row position to checked state. An entry exists only for rows that have been bound or
	 * clicked.
	 */
	HashMap<Integer,Boolean> states=new HashMap<Integer, Boolean>();
	public HashMap<Integer,Boolean> getStates(){
        return states; 
    }

	@Override
	public int getCount() {
		return mlist.size();
	}

	@Override
	public SysUserModel getItem(int position) {
		return mlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		BaseViewHolder holder = null;
		if (convertView == null) {
			// Inflating against the parent with attach false gives the row layout params from the
			// parent.
			convertView = LayoutInflater.from(context).inflate(R.layout.quan_weihui_timing_item_layout, parent,false);
			holder = new BaseViewHolder();
			holder.imageView = (ImageView) convertView.findViewById(R.id.avatar);
			holder.contentTv = (TextView) convertView.findViewById(R.id.name);
			holder.actionLayoutL = (LinearLayout) convertView.findViewById(R.id.list_itease_layout);
			convertView.setTag(holder);
		}else{
			holder = (BaseViewHolder) convertView.getTag();
		}
		// The checkbox is looked up on every bind and stored in the holder each time.
		final CheckBox mCheckBox = (CheckBox) convertView.findViewById(R.id.checkBox);
		holder.checkBox = mCheckBox;
		
		SysUserModel item = getItem(position);
		
		holder.contentTv.setText(Sys.isCheckNull(item.getNickName()));
		
		MyUtil.loadImageDymic(item.getIcon(), holder.imageView, 6);
		
		holder.actionLayoutL.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
		        // Clears all known entries first, which keeps the selection to one user.
		        for (Integer p : states.keySet()) {
		            states.put(p, false);
		        }
		        // Uses the checkbox's displayed state, so clicking the selected row unchecks it
		        // and leaves nothing selected.
		        states.put(position, !mCheckBox.isChecked());
                notifyDataSetChanged();
				
			}
		});
		
		boolean res=false;
		// An unseen position is recorded as false so a later clearing loop covers it.
		if (states.get(position) == null || states.get(position) == false) {
            res=false;
            states.put(position, false);
        } else{  
            res=true;
        }
		holder.checkBox.setChecked(res); 
		
		return convertView;
	}


}
