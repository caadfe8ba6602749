/*
 * Renders a vote's options, each row with its content text, its vote count and a progress bar
 * showing its share of the total. With the three-argument constructor isVote stays "-1" and rows
 * show only text and progress. With "1" the checkbox is hidden and a marker image flags options
 * whose isSelected is "1". Any other value enables selection. Selection lives in states, keyed by
 * row position and exposed through getStates. A click edits the map and calls
 * notifyDataSetChanged, and each bind then sets its checkbox from the map. Type 0 allows one
 * choice; type 1 allows at most two.
 */
package com.yc.everydaymeeting.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.model.UinGroupVoteDetail;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.HashMap;
import java.util.List;

/**
 * 全体投票详情适配器
 */
public class QuanVoteDetailAdapter extends BaseAdapter {

	private List<UinGroupVoteDetail> mlist;
	private Context context;
	/**
	 * The total vote count, used as the denominator for every row's percentage.
	 */
	private int count;
	
	/**
	 * "-1" means no selection mode at all; the five-argument constructor replaces it with the
	 * caller's value passed through Sys.isCheckNull.
	 */
	private String isVote = "-1";
	private int type = 0;  //0 是单选  1 是多选
	/**
	 * An entry is added only when a row is bound or clicked, so positions never drawn have no
	 * entry.
	 */
	HashMap<Integer,Boolean> states=new HashMap<Integer, Boolean>();
	
	public QuanVoteDetailAdapter(List<UinGroupVoteDetail> mlist, Context context, int count) {
		this.mlist = mlist;
		this.context = context;
		this.count = count;
	}	
	
	public QuanVoteDetailAdapter(List<UinGroupVoteDetail> mlist, Context context, int count, String isVote, int type) {
		this.mlist = mlist;
		this.context = context;
		this.count = count;
		this.isVote = Sys.isCheckNull(isVote);
		this.type = type;
	}
	
	public HashMap<Integer,Boolean> getStates(){
        return states; 
    }

	@Override
	public int getCount() {
		return mlist.size();
	}

	@Override
	public UinGroupVoteDetail getItem(int position) {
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
			holder = new BaseViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.quan_toupiao_progress_layout, null);
			holder.titleTv = (TextView) convertView
					.findViewById(R.id.title);
			holder.imageView=(ImageView) convertView
						.findViewById(R.id.isSelectedIv);
			holder.contentTv = (TextView) convertView
					.findViewById(R.id.piao_num);
			holder.actionLayout = (RelativeLayout) convertView.findViewById(R.id.list_itease_layout);
			
			convertView.setTag(holder);
		} else {
			holder = (BaseViewHolder) convertView.getTag();
		}
		// The checkbox and progress bar are looked up on every bind; the checkbox is then stored
		// in the holder.
		final CheckBox mCheckBox = (CheckBox) convertView.findViewById(R.id.checkBox);
		ProgressBar pb = (ProgressBar) convertView.findViewById(R.id.progressBar1);
		holder.checkBox = mCheckBox;
		UinGroupVoteDetail entity = getItem(position);
			if(!isVote.equals("-1")){
				if(isVote.equals("1")){//已参加投票
					holder.checkBox.setVisibility(View.INVISIBLE);
					// isSelected is compared without a null check, so options must carry it once
					// the user has voted.
					if(entity.getIsSelected().equals("1")){
						holder.imageView.setVisibility(View.VISIBLE);
					}else{						
						holder.imageView.setVisibility(View.INVISIBLE);
					}
				}else{
					holder.checkBox.setVisibility(View.VISIBLE);
					holder.imageView.setVisibility(View.INVISIBLE);
					// The listener is replaced on each bind, so it always captures this row's
					// position and checkbox.
					holder.actionLayout.setOnClickListener(new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							// Type 0 is single choice, so every known entry is cleared before the
							// toggle. Type 1 refuses selecting another entry once two entries are true.
							if(type==0){
								for (Integer item : states.keySet()) {
						            states.put(item, false);
						        }
							}else if(type==1){
								// Counts the entries that are currently true.
								int num = 0;
								for (Integer item : states.keySet()) {
									if(states.get(item)){
										num++;
									}
						        }
								// For example, with two entries true, clicking an unchecked row
								// shows a toast and stops; clicking an already checked row goes on
								// and unchecks it.
								if(num == 2 && !mCheckBox.isChecked()){
									MyUtil.showToast("最多选择两项");
									return;
								}
							}
							
					        // The new value is the opposite of what the checkbox currently shows,
					        // not of the map entry.
					        states.put(position, !mCheckBox.isChecked());
				            notifyDataSetChanged();
						}
					});
					boolean res=false;
					// A missing position is written as false, so the clearing loop and the type 1
					// count include it.
					if (states.get(position) == null || states.get(position) == false) {
			            res=false;
			            states.put(position, false);
					} else{
			            res=true;
			        }
					holder.checkBox.setChecked(res); 
				}
			}
		

		holder.titleTv.setText(entity.getVoteDetailContent());
		holder.contentTv.setText(""+entity.getVoteCount());
		try{
			// If computing or parsing the percentage throws, including when the vote count is null
			// at intValue, the bar falls back to 0.
			pb.setProgress(Sys.StrToInt(MyUtil.getPercentStr(entity.getVoteCount()
					.intValue(),count)));
		}catch(Exception e){
			pb.setProgress(0);
		}
		

		return convertView;
	}


}
