/*
 * List adapter that shows privacy-access requests with avatar, nickname and message, and lets the
 * user accept or refuse the ones still pending. A tap shows the host activity's progress HUD and
 * posts the request's currentId with state "1" (accept) or "2" (refuse) to
 * MyURL.kRefuseOragreeSecret. Every row shares one response handler, which hides the HUD, reloads
 * the host's data on result "000" and shows resultInfo as a toast. refreshList swaps in a new list
 * and redraws.
 */
package com.yc.everydaymeeting.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UserResumeApply;
import com.yc.everydaymeeting.quanzi.WorkExperienceApplyListActivity;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.List;

import org.json.JSONObject;

public class WorkExperienceApplyAdapter extends BaseAdapter {

	private List<UserResumeApply> mlist;
	private WorkExperienceApplyListActivity context;
	/**
	 * Created once in the constructor and shared by every row, so all responses go to the same
	 * host activity.
	 */
	private MyJsonHttpResponseHandler mJsonHandler;

	public WorkExperienceApplyAdapter(List<UserResumeApply> mlist, WorkExperienceApplyListActivity context) {
		this.mlist = mlist;
		this.context = context;
		initHttpHandler();
	}

	@Override
	public int getCount() {
		return mlist.size();
	}

	@Override
	public UserResumeApply getItem(int position) {
		return mlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if(convertView == null){
			viewHolder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.work_experience_apply_item_layout, null);
			viewHolder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
			viewHolder.name = (TextView) convertView.findViewById(R.id.name);
			viewHolder.message = (TextView) convertView.findViewById(R.id.message);
			viewHolder.refuseBtn = (Button) convertView.findViewById(R.id.refuseBtn);
			viewHolder.addBtn = (Button) convertView.findViewById(R.id.addBtn);
			// Keeps the button's original layout text, so a recycled row that last showed a final
			// state can get its label back when bound to a pending item.
			viewHolder.addLabel = viewHolder.addBtn.getText();
			convertView.setTag(viewHolder);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		final UserResumeApply entity = getItem(position);
		// "0" shows both buttons with live listeners; "1" and "2" hide refuse and show a disabled
		// add button with the outcome text. Any other state leaves the recycled row's buttons as
		// the previous item left them, and a null state throws NullPointerException.
		if(entity.getState().equals("0")){
            viewHolder.refuseBtn.setVisibility(View.VISIBLE);
            viewHolder.addBtn.setVisibility(View.VISIBLE);
			viewHolder.addBtn.setText(viewHolder.addLabel);
			viewHolder.addBtn.setEnabled(true);
			// 设置控件的事件
			viewHolder.refuseBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					context.showProgress("正在连接数据..");
					RequestParams params = new RequestParams();
					params.put("userId", ""
							+ LoginInformation.getInstance().getUser().getId());
					params.put("currentId", "" + entity.getCurrentId());
					params.put("state", "" + "2");
					MyHttpService.stop(context, true);
					MyHttpService.post(MyURL.kRefuseOragreeSecret, params,
							mJsonHandler);
				}
			});
			viewHolder.addBtn.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					context.showProgress("正在连接数据..");
					RequestParams params = new RequestParams();
					params.put("userId", ""
							+ LoginInformation.getInstance().getUser().getId());
					params.put("currentId", "" + entity.getCurrentId());
					params.put("state", "" + "1");
					MyHttpService.stop(context, true);
					MyHttpService.post(MyURL.kRefuseOragreeSecret, params,
							mJsonHandler);
				}
			});
        }else if(entity.getState().equals("1")){
			// The listeners from an earlier pending binding stay attached, but the button is
			// disabled and refuse is gone, so neither can fire.
			viewHolder.refuseBtn.setVisibility(View.GONE);
			viewHolder.addBtn.setVisibility(View.VISIBLE);
			viewHolder.addBtn.setText("已同意");
			viewHolder.addBtn.setEnabled(false);
        }else if(entity.getState().equals("2")){
			viewHolder.refuseBtn.setVisibility(View.GONE);
			viewHolder.addBtn.setVisibility(View.VISIBLE);
			viewHolder.addBtn.setText("已拒绝");
			viewHolder.addBtn.setEnabled(false);
		}
		MyUtil.loadImageDymic(entity.getIcon(), viewHolder.avatar,4);
		viewHolder.name.setText(entity.getNickName());
		viewHolder.message.setText(entity.getNickName()+"申请访问隐私资料");
		return convertView;
	}

	private void initHttpHandler() {
		// On success the HUD is hidden first. The list reloads only when result is "000", while
		// the toast shows every time, with an empty string if resultInfo is missing.
		mJsonHandler = new MyJsonHttpResponseHandler(context) {
			@Override
			public void onSuccess(int statusCode, JSONObject response) {
				super.onSuccess(statusCode, response);
				context.hideProgress();
				if (response.optString("result", "").equals("000")) {
                    //刷新列表
					context.loadDatas();
				}
				MyUtil.showToast(response.optString("resultInfo", ""));

			}

			@Override
			public void onFailure(int statusCode, Throwable e,
					JSONObject errorResponse) {
				super.onFailure(statusCode, e, errorResponse);
				context.hideProgress();
			}
		};
	}
	
	public void refreshList(List<UserResumeApply> newdata){
		// Keeps the caller's list itself rather than a copy, so later changes to that list show up
		// at the next redraw.
		this.mlist = newdata;
		notifyDataSetChanged();
	}
	/**
	 * Caches a row's views in the view's tag, so recycled rows skip findViewById.
	 */
	class ViewHolder{
		public ImageView avatar;
		public TextView name;
		public TextView message;
		public Button refuseBtn;
		public Button addBtn;
		public CharSequence addLabel;
	}
}
