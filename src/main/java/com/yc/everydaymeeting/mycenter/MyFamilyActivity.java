/*
 * Lists the current user's family members from the server and lets the user open, add or delete
 * one. initView wires the list and its listeners, loads the data with getDatas and registers for
 * the ADD_FAMILY broadcast. handleReceiver reloads whenever that broadcast arrives, and this
 * activity sends it itself after a successful delete. Adding goes through a contact picker started
 * with request code 3. The picked contact is turned into a prefilled FamilyMember that is opened
 * in CreateFamilyActivity.
 */
package com.yc.everydaymeeting.mycenter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.telvalor.activity.contact.UinContactActivity;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.UserModel;
import com.telvalor.widget.AlertDialog;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.adapter.FamilyMemberAdapter;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.FamilyMember;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyFamilyActivity extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener {
	private ListView listView;
	private FamilyMemberAdapter mAdapter;
	/**
	 * The adapter is built on this initial empty list; getDatas later replaces the field with the
	 * parsed list and hands it to refreshList.
	 */
	private List<FamilyMember> mlist;
	private TextView emptyTv;
	@Override
	public void initContentView() {
		baseSetContentView(R.layout.activity_my_family);
	}

	@Override
	public void initView() {
		listView=(ListView) findViewById(R.id.listview);
		getToolbar().setOnMenuItemClickListener(this);
    	setToolbarTitle("家庭成员");
    	mlist=new ArrayList<FamilyMember>();
		mAdapter=new FamilyMemberAdapter(mlist, this);
		listView.setAdapter(mAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener(){

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent=new Intent(MyFamilyActivity.this,CreateFamilyActivity.class);
				// FamilyMember travels as the "entity" extra, so it must be Serializable or
				// Parcelable for this putExtra call to compile.
				intent.putExtra("entity", mAdapter.getItem(position));
				startActivity(intent);
			}
			
		});
		listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener(){

			@Override
			public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
				// The id is read at long-press time and kept final so the dialog's button listener
				// can use it later.
				final String memberid=mAdapter.getItem(position).getId();
				AlertDialog dialog = new AlertDialog(MyFamilyActivity.this); 
				 dialog.builder();
				 dialog.setTitle("请注意");
				 dialog.setMsg("您是否要删除该家庭成员");
				 dialog.setPositiveButton("确定", new View.OnClickListener() { 

					@Override
					public void onClick(View v) {
						showProgress("删除家庭成员中..");
						RequestParams params=new RequestParams();
						params.put("id", memberid);
						// A delete counts as successful only when result is "000". The ADD_FAMILY
						// broadcast then makes handleReceiver call getDatas, so the list is
						// reloaded from the server rather than edited locally. Any other result
						// leaves the list as it was.
						MyHttpService.post(MyURL.kDeleteFamilyMember, params,new MyJsonHttpResponseHandler(MyFamilyActivity.this){
							public void onSuccess(int statusCode, org.json.JSONObject response) {
								super.onSuccess(statusCode, response);
								hideProgress();
								if(response.optString("result", "").equals("000")){
									sendBroadcast(new Intent(BroadCastContact.ADD_FAMILY));
								}
							};
							public void onFailure(int statusCode, Throwable e, JSONObject errorResponse) {
								super.onFailure(statusCode, e, errorResponse);
								hideProgress();							
							};
						});
					} });
				 dialog.setNegativeButton("取消", new View.OnClickListener() {
					 @Override 
					 public void onClick(View v) {
					  }
					 }); 
				 dialog.show();
				// Returning true consumes the long press, so the ordinary item click does not also
				// open CreateFamilyActivity.
				return true;
			}
			
		});
		getDatas();
		// Registered after the first load; later reloads come only through this broadcast.
		registerReceiver(new String[]{BroadCastContact.ADD_FAMILY});
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.save_menu, menu);
        // Reuses the save menu with its first item retitled "新增", so action_save means add on this
        // screen.
        menu.getItem(0).setTitle("新增");
        return true;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		if (item.getItemId() == R.id.action_save) {
            Intent intent=new Intent(MyFamilyActivity.this,UinContactActivity.class);
        	intent.putExtra("isSingle", "single");
        	// Request code 3 is the only code onActivityResult acts on.
        	startActivityForResult(intent, 3);
        }
        return false;
	}
	@Override
	protected void handleReceiver(Context context, Intent intent) {
		super.handleReceiver(context, intent);
		String action=intent.getAction();
		if(action.equals(BroadCastContact.ADD_FAMILY)){
			getDatas();
		}
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Only request 3 with result code 2 is handled; a cancelled picker or any other result is
		// ignored.
		if(requestCode==3 && resultCode==2){
			// Any exception, such as a failed cast or a missing logged-in user, is swallowed, and
			// then nothing opens.
			try{
				@SuppressWarnings("unchecked")
				ArrayList<UserModel> list=(ArrayList<UserModel>)intent.getSerializableExtra("memberlist");
				if(list!=null && list.size()>0){
					Intent intent1=new Intent(MyFamilyActivity.this,CreateFamilyActivity.class);
					// Only the first picked contact is used; if the picker returns three users,
					// the other two are dropped.
					UserModel model=list.get(0);
					FamilyMember member=new FamilyMember();
					member.setAddress(model.getAddress());
					// The contact's nickname becomes the member's real name and its username the
					// member's username. userId is set to the logged-in user's id, which ties the
					// new member to its owner.
					member.setRealName(model.getNickName());
					member.setuUsername(model.getUserName());
					member.setUserId(LoginInformation.getInstance().getUser().getId());
					member.setWorkCompany(model.getCompanyName());
					intent1.putExtra("entity", member);
					startActivity(intent1);
				}
			}catch(Exception e){
				
			}
		}
	}
	
	/**
	 * Shows the loading text, posts the current user's id and, on a "000" result, swaps the
	 * adapter's contents for the parsed list. The same call serves the first load and every
	 * broadcast-driven reload.
	 */
	private void getDatas(){
		findViewById(R.id.loadingTv).setVisibility(View.VISIBLE);
		RequestParams params=new RequestParams();
		params.put("userId", LoginInformation.getInstance().getUser().getId());
		MyHttpService.post(MyURL.kSearchFamilyMemberList, params,new MyJsonHttpResponseHandler(MyFamilyActivity.this){
			public void onSuccess(int statusCode, org.json.JSONObject response) {
				super.onSuccess(statusCode, response);
				findViewById(R.id.loadingTv).setVisibility(View.GONE);
				emptyTv=(TextView) findViewById(R.id.emptyTv);
				// The empty view is attached only once a response arrives, so the empty text is
				// not shown while the first load is pending.
				listView.setEmptyView(emptyTv);
				if(response.optString("result", "").equals("000")){
					mlist=JSON.parseArray(response.optString("list", ""),FamilyMember.class);
					// A null parse result is replaced with an empty list, so refreshList never
					// receives null.
					if(mlist==null){
						mlist=new ArrayList<FamilyMember>();
					}
					mAdapter.refreshList(mlist);
				}
			};
			// On failure only the loading text is hidden; the rows shown before remain.
			public void onFailure(int statusCode, Throwable e, JSONObject errorResponse) {
				super.onFailure(statusCode, e, errorResponse);
				findViewById(R.id.loadingTv).setVisibility(View.GONE);							
			};
		});
	}

	@Override
	public void initPresenter() {

	}

}
