/*
 * Screen that lets the user pick teams and flows through two picker activities and shows each
 * choice as comma-separated names, next to a grid of members. onClick starts a picker with the
 * current selection and a request code. onActivityResult replaces the stored list for that code
 * and rewrites the matching TextView, and a separate branch refreshes the grid adapter with a
 * returned member list. initPresenter must run after view binding and before any result arrives,
 * because it sets the adapter on gridView and creates the lists used later.
 */
package com.telvalor.activity.control;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvalor.activity.company.MyTeamAcitivity;
import com.telvalor.adapter.PicturesGridMatterAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.bean.UinCompanyTeam;
import com.telvalor.bean.UinFlow;
import com.telvalor.bean.UserModel;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.huangye.MyGridView;

import java.util.ArrayList;

public class CreateFlowControlAcitivity extends BaseAppCompatActivity {


	@BindView(R.id.flowTv)
	TextView flowTv;
	@BindView(R.id.teamTv)
	TextView teamTv;
	/**
	 * Current selections: they are sent to the pickers and replaced wholesale by each result.
	 */
	ArrayList<UinCompanyTeam> mSeletedTeamList;
	ArrayList<UinFlow> mSeletedFlowList;



	private ArrayList<UserModel> exminememberList;
	private PicturesGridMatterAdapter mAdapter;
	@BindView(R.id.gridView)
	MyGridView gridView;
	@Override
	public void initContentView() {
		baseSetContentView(R.layout.activity_flow_control);
	}

	@Override
	public void initView() {
		setToolbarTitle("创建流程遵循");
	}

	@Override
	public void initPresenter() {
		mSeletedTeamList = new ArrayList<>();
		mSeletedFlowList = new ArrayList<>();



		exminememberList = new ArrayList<>();
		// The same 10001 is checked in onActivityResult for the returned member list.
		mAdapter = new PicturesGridMatterAdapter(exminememberList, CreateFlowControlAcitivity.this, 10001);
		gridView.setAdapter(mAdapter);

	}

	@Override
	@OnClick({R.id.flow_layout, R.id.flow_team})
	public void onClick(View view) {
		Intent intent;
		switch (view.getId()) {
			case R.id.flow_team:
				intent = new Intent(getContext(), MyTeamAcitivity.class);
				intent.putExtra("isSeleted", true);
				// The list travels as a Serializable extra, and the result is read back under the
				// same "list" key.
				intent.putExtra("list", mSeletedTeamList);
				startActivityForResult(intent, 1001);
				break;
			case R.id.flow_layout:
				intent = new Intent(getContext(), ControlCenterLActivity.class);
				intent.putExtra("isSeleted", true);
				intent.putExtra("list", mSeletedFlowList);
				startActivityForResult(intent, 1002);
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only resultCode 2 with non-null data is accepted; the returned list replaces the field
		// and is handed to the adapter.
		if (requestCode == 10001 && resultCode == 2 && (data != null)
		){
			exminememberList = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
			mAdapter.refreshList(exminememberList);
		}
		// Both pickers return resultCode 1001, so only the request code tells teams and flows
		// apart.
		if (requestCode == 1001 && resultCode == 1001) {
			// If data is null, the read throws inside the try before the field is assigned, and
			// the text stays as it was.
			try {
				mSeletedTeamList = (ArrayList<UinCompanyTeam>) data.getSerializableExtra("list");
				StringBuilder str = new StringBuilder();
				for (int i = 0; i < mSeletedTeamList.size(); i++) {
					str.append(mSeletedTeamList.get(i).getCompanyName());
					// A comma goes after every name except the last. Teams A, B and C give
					// "A,B,C", and an empty list gives an empty string.
					if (i + 1 != mSeletedTeamList.size()) {
						str.append(",");
					}
				}
				teamTv.setText(str.toString());
			} catch (Exception e) {
			}
		}


		// Same join as the team branch, but using flow names and writing to flowTv. A failure here
		// is logged.
		if (requestCode == 1002 && resultCode == 1001) {
			try {
				mSeletedFlowList = (ArrayList<UinFlow>) data.getSerializableExtra("list");
				StringBuilder str = new StringBuilder();
				for (int i = 0; i < mSeletedFlowList.size(); i++) {
					str.append(mSeletedFlowList.get(i).getFlowName());
					if (i + 1 != mSeletedFlowList.size()) {
						str.append(",");
					}
				}
				flowTv.setText(str.toString());
			} catch (Exception e) {
				Log.e("xgx", e.getMessage());
				
			}
		}
	}
}
