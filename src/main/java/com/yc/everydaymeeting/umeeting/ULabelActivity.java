/*
 * Shows meeting types as an icon grid loaded from one of two endpoints, chosen by the "relation"
 * extra. With relation 2 it fetches approval types, and a tap returns that type's name and code to
 * the caller at once with result 1007. Otherwise it fetches meeting types with labels, and a tap
 * opens UMeetingSecoundTypeActivity with that type. When that screen answers 1007, the result is
 * passed straight back and this screen closes too. The shared mList feeds the inner adapter.
 */
package com.yc.everydaymeeting.umeeting;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.yc.everydaymeeting.MyParentActivity;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyHttpService;
import com.yc.everydaymeeting.http.MyJsonHttpResponseHandler;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.model.UinMeetingType;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ULabelActivity extends MyParentActivity {

	private GridView ulabelGridView;
	private List<UinMeetingType> mList;
	private UGridLabelAdapter uAdapter;
	// 是否是搜索关联使用的
	private int isSearch;
	private MyJsonHttpResponseHandler httpResponse;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		baseSetContentView(R.layout.ulabel_layout);
		mTtile.setText("类型");
		this.isSearch = getIntent().getIntExtra("relation", 0);
		ulabelGridView = (GridView) findViewById(R.id.ulabel_gridView);
		mList = new ArrayList<UinMeetingType>();
		uAdapter = new UGridLabelAdapter();
		ulabelGridView.setAdapter(uAdapter);
		ulabelGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// 审核接口判断
				if (isSearch == 2) {
					Intent intent = new Intent();
					intent.putExtra("content", mList.get(position).getMeetingTypeName());
					// Prefixing "" makes the code extra a String.
					intent.putExtra("code", "" + mList.get(position).getMeetingTypeCode());
					setResult(1007, intent);
					finish();
				} else {
					Intent intent = new Intent(ULabelActivity.this,
							UMeetingSecoundTypeActivity.class);
					intent.putExtra("entity", mList.get(position));
					// Request code 1007 is matched in onActivityResult together with result code
					// 1007.
					startActivityForResult(intent, 1007);// 跳回
				}
			}

		});
		// The handler has to exist before initDatas posts with it, so this order matters.
		initHttpHandler();
		initDatas();

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Both codes must be 1007; any other result, such as a back press from the second screen,
		// leaves this grid open.
		if (requestCode == 1007 && resultCode == 1007) {
			setResult(1007, data);
			finish();
		}
	}

	private void initDatas() {
		// The progress indicator opened here is closed only in the handler's success and failure
		// callbacks.
		showProgress("正在搜索...");
		RequestParams params = new RequestParams();
		MyHttpService.stop(this, true);
		if (isSearch == 2) {
			// 类型是审核接口判断
			params.put("whichType", "审批");
			MyHttpService.post(MyURL.kGetApproveTypeList, params, httpResponse);
		} else {
			MyHttpService
					.post("uinMeetings/searchMeetingsTypeAndLabel.shtml",
							params, httpResponse);
		}

	}

	private void initHttpHandler() {
		httpResponse = new MyJsonHttpResponseHandler(this) {
			@Override
			public void onSuccess(int statusCode, JSONObject response) {
				super.onSuccess(statusCode, response);
				hideProgress();
				if (response.optString("result", "").equals("000")) {
					try {
						if (isSearch == 2) {
							// 审核接口做关联
							JSONArray jsonArray = response.optJSONArray("list");
							for (int i = 0; i < jsonArray.length(); i++) {
								UinMeetingType meetingType = new UinMeetingType();
								JSONObject obj = jsonArray.optJSONObject(i);
								if (obj != null) {
									meetingType.setIcon(obj.optString("icon",
											""));
									meetingType.setMeetingTypeName(obj.optString("typeName",
											""));
									meetingType.setMeetingTypeCode(obj.optString("whichType",
											""));
									mList.add(meetingType);
								}
							}
						} else {
							// The field is replaced by the parsed list, and the grid still shows
							// it because the adapter reads mList afresh on every call.
							mList = JSON.parseArray(response.optString("list",
									""), UinMeetingType.class);
						}
						uAdapter.notifyDataSetChanged();

					} catch (Exception e) {
					}
				}
			}

			@Override
			public void onFailure(int statusCode, Throwable e,
					JSONObject errorResponse) {
				super.onFailure(statusCode, e, errorResponse);
				hideProgress();
			}
		};
	}

	/**
	 * Keeps no data of its own and reads the activity's mList field each time.
	 */
	public class UGridLabelAdapter extends BaseAdapter {

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public UinMeetingType getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder viewHolder;
			// A cell is inflated only when no recycled view is offered; recycled cells carry their
			// ViewHolder in the tag.
			if (convertView == null) {
				viewHolder = new ViewHolder();
				convertView = LayoutInflater.from(ULabelActivity.this).inflate(
						R.layout.ulabel_gridviewlayout, null);
				viewHolder.icon = (ImageView) convertView
						.findViewById(R.id.icon);
				viewHolder.tv = (TextView) convertView.findViewById(R.id.tv);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}

			UinMeetingType entity = getItem(position);
			MyUtil.loadImageDymic(entity.getIcon(), viewHolder.icon, 1);
			viewHolder.tv.setText(Sys.isCheckNull(entity.getMeetingTypeName()));
			return convertView;
		}

	}

	public class ViewHolder {
		private ImageView icon;
		private TextView tv;
	}
}
