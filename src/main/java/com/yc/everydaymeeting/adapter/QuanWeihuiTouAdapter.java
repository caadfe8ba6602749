/*
 * Lists UinGroupRel members with nickname, avatar, description, vote count and one action button.
 * With type 0 the button votes and is enabled only while isVoted is "0"; any other type shows an
 * always-enabled impeach button. A click opens an AlertDialog that asks for a reason. Confirming
 * shows progress, calls MyHttpService.stop and posts the member id, the logged-in user's id and
 * the reason to kUpdateWaitCommitteeVoteCount. A result of "000" sends the QUAN_REL_ACTION
 * broadcast. The server's resultInfo is shown as a toast on every success response, and a failure
 * only hides the progress.
 */
package com.yc.everydaymeeting.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.widget.AlertDialog;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UinGroupRel;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.List;

import org.json.JSONObject;

public class QuanWeihuiTouAdapter extends BaseAdapter {

	private List<UinGroupRel> mlist;
	/**
	 * The adapter holds a BaseAppCompatActivity rather than a plain Context because the request
	 * code calls showProgress and hideProgress on it.
	 */
	private BaseAppCompatActivity context;
	//0 投票，其他 弹劾
	private int type;

	public QuanWeihuiTouAdapter(List<UinGroupRel> mlist, BaseAppCompatActivity context, int type) {
		this.mlist = mlist;
		this.context = context;
		this.type = type;
	}

	@Override
	public int getCount() {
		return mlist.size();
	}

	@Override
	public UinGroupRel getItem(int position) {
		return mlist.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		BaseViewHolder holder = null;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item1, parent, false);
			holder = new BaseViewHolder();
			holder.titleTv = (TextView) convertView.findViewById(R.id.name);
			holder.imageView = (ImageView) convertView.findViewById(R.id.avatar);
			holder.contentTv = (TextView) convertView.findViewById(R.id.message);
			holder.contentTv1 = (TextView) convertView.findViewById(R.id.DeNum);
			holder.button = (Button) convertView.findViewById(R.id.addBtn);
			convertView.setTag(holder);
		}else{
			holder = (BaseViewHolder) convertView.getTag();
		}
		
		final UinGroupRel entity = getItem(position);
		if(type == 0){
			// Any value other than "0", including a missing one, shows the voted label and
			// disables the button.
			if(Sys.isCheckNull(entity.getIsVoted()).equals("0")){
				holder.button.setEnabled(true);
				holder.button.setText("投TA一票");
			}else{
				holder.button.setEnabled(false);
				holder.button.setText("已投票");

			}
		}else{
			holder.button.setEnabled(true);
			holder.button.setText("弹劾");
		}
		
		// For example, a count of 5 renders as "5 票". getUser() is dereferenced below, so every
		// row needs a user.
		holder.contentTv1.setText(entity.getVoteCount()+" 票");
		holder.titleTv.setText(Sys.isCheckNull(entity.getUser().getNickName()));
		holder.contentTv.setText(Sys.isCheckNull(entity.getVoteDesc()));
		
		holder.button.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
					// A new dialog is built on each click; setEt("") starts the reason field
					// empty.
					AlertDialog dialog = new AlertDialog(context);
					dialog.builder();
					dialog.setTitle("理由");
						dialog.setEt("");
					dialog.setPositiveButton("确定",
							new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									context.showProgress("投票中");
									MyHttpService.stop(context, true);
									
									RequestParams params = new RequestParams();
									// Sends the row's id as waitMemberId, the logged-in user's id
									// as currentId, both as strings, and the typed reason as
									// voteDesc.
									params.put("waitMemberId", entity.getId()+"");
									// The logged-in user must be present, because getUser() is
									// dereferenced directly.
									params.put("currentId", LoginInformation
										.getInstance().getUser().getId()+"");
									// The reason is read when confirm is pressed, so it is
									// whatever the user typed.
									params.put("voteDesc", dialog.getEt());
									
									MyHttpService.post(MyURL.kUpdateWaitCommitteeVoteCount,
											params, new MyJsonHttpResponseHandler(context) {

										@Override
										public void onSuccess(int statusCode,
												JSONObject response) {
											super.onSuccess(statusCode, response);
											context.hideProgress();
											
											// optString defaults to "", so a response without a
											// result never sends the broadcast.
											String query =  response.optString("result", "");
											if(query.equals("000")){
												context.sendBroadcast(new Intent(BroadCastContact.QUAN_REL_ACTION));
											}
											
											// The toast is shown whether or not the result was
											// "000".
											MyUtil.showToast(response.optString("resultInfo", ""));
										}

										@Override
										public void onFailure(int statusCode,
												Throwable e, JSONObject errorResponse) {
											// On failure the progress is hidden, but there is no
											// broadcast or toast here.
											super.onFailure(statusCode, e, errorResponse);
											context.hideProgress();
										}
									});
								}
							});
					dialog.setNegativeButton("取消",
							new View.OnClickListener() {
								@Override
								public void onClick(View v) {
								}
							});
					dialog.show();
			}
		});
		// The avatar loads with size argument 6, the same as in the timing adapter.
		MyUtil.loadImageDymic(entity.getUser().getIcon(), holder.imageView, 6);
		
		return convertView;
	}
	
	public void refreshList(List<UinGroupRel> mlist) {
		this.mlist = mlist;
		notifyDataSetChanged();
	}

}
