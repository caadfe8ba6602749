/*
 * Lets the user pick second-level tags of the meeting type passed in the "entity" extra, then
 * sends the choice back. The tag layout is filled with the names from the entity's detail type
 * list. The select listener rebuilds the label string on every change. The right button returns
 * that label as "content" and the type name as "code" with result 1007, which ULabelActivity
 * forwards to its own caller.
 */
package com.yc.everydaymeeting.umeeting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.telvalor.widget.FlowTagLayout;
import com.telvalor.widget.OnTagSelectListener;
import com.yc.everydaymeeting.MyParentActivity;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.adapter.TagAdapter;
import com.yc.everydaymeeting.model.UinMeetingType;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 二级分类和标签界面
 * 
 */
public class UMeetingSecoundTypeActivity extends MyParentActivity {

	private FlowTagLayout flow_layout;
	private TagAdapter<String> mTagAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		baseSetContentView(R.layout.invite_record_header);
		flow_layout = (FlowTagLayout) findViewById(R.id.flow_layout);
		flow_layout.setTagCheckedMode(1);
		entity = (UinMeetingType) getIntent().getSerializableExtra("entity");
		mTagAdapter = new TagAdapter<String>(this);
		flow_layout.setAdapter(mTagAdapter);
		flow_layout.setOnTagSelectListener(new OnTagSelectListener() {

			@Override
			public void onItemSelect(FlowTagLayout parent,
					List<Integer> selectedList) {
				if (selectedList != null && selectedList.size() > 0) {
					StringBuilder sb = new StringBuilder();
					for (int i = 0; i < selectedList.size(); i++) {
						// Selected positions are mapped to adapter items and joined with commas,
						// so picking 0 and 2 of [a, b, c] gives "a,c".
						sb.append(parent.getAdapter()
								.getItem(selectedList.get(i)));
						if ((i + 1) != selectedList.size()) {
							sb.append(",");
						}
					}
					label = sb.toString();
					// Any selection that includes the "全部" tag clears the label, even alongside
					// other tags.
					if (label.contains("全部")) {
						label = "";
					}
				} else {
					// Deselecting every tag shows a toast and resets the label to empty.
					MyUtil.showToast( "没有选择标签");
					label = "";
				}
			}
		});
		if (entity != null) {
			mTtile.setText(entity.getMeetingTypeName());
			// Expects the detail list to be non-null whenever an entity is present.
			if (entity.getDetailMeetingTypeList().size() > 0) {
				List<String> datas = new ArrayList<String>();
				for (int i = 0; i < entity.getDetailMeetingTypeList().size(); i++) {
					datas.add(entity.getDetailMeetingTypeList().get(i)
							.getMeetingTypeName());
				}
				mTagAdapter.onlyAddAll(datas);
			}
		}
		mRightBtn.setText("确定");
		mRightBtn.setOnClickListener(this);
	}

	private UinMeetingType entity;
	/**
	 * Starts empty, so confirming without touching any tag returns an empty "content".
	 */
	private String label = "";

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v == mRightBtn) {
			Intent intent = new Intent();
			intent.putExtra("content", label);
			// The "code" extra carries the type's name, not a code field.
			intent.putExtra("code", entity.getMeetingTypeName());
			setResult(1007, intent);
			finish();
		}
	}
}
