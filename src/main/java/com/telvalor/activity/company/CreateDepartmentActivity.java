/*
 * Form screen that creates a department or edits an existing one, then submits it through the
 * company presenter. initView reads the intent extras (an optional preset parent, company data and
 * an optional existing UinDepartment) and initUIView pre-fills the widgets from them. Each
 * clickable field opens a picker with startActivityForResult, and onActivityResult stores what
 * comes back in the list fields or in widget content descriptions and tags, which act as hidden
 * value holders. The save menu item then rebuilds a fresh UinDepartment from those lists, widgets
 * and holders.
 */
package com.telvalor.activity.company;

import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telvalor.activity.contact.UinContactActivity;
import com.telvalor.activity.find.FindGroundActivity;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.IBaseView;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.impl.BasePresenterImpl;
import com.telvalor.presenter.impl.CompanyPresenterImpl;
import com.telvalor.presenter.interfaces.IBasePresenter;
import com.telvalor.presenter.interfaces.ICompanyPresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.Info;
import com.yc.everydaymeeting.model.UinDepartment;
import com.yc.everydaymeeting.umeeting.AdministratorsMemberActivity;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;

import org.devio.takephoto.model.TResult;

public class CreateDepartmentActivity extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener, IBaseView {
	/**
	 * Shows the member nicknames joined with commas; the member ids themselves live in memberList.
	 */
	@BindView(R.id.create_team_memberEt)
	TextView createTeamMemberEt;

	@BindView(R.id.create_team_nameEt)
	EditText createTeamNameEt;
	@BindView(R.id.create_team_addressEt)
	TextView createTeamAddressEt;
	@BindView(R.id.create_team_descEt)
	EditText createTeamDescEt;
	/**
	 * Displays the parent department name, while its content description holds the parent id that
	 * is read on save.
	 */
	@BindView(R.id.create_team_parentEt)
	TextView createTeamParentEt;
	@BindView(R.id.create_team_isOnlineTb)
	SwitchCompat createTeamIsOnlineTb;
	@BindView(R.id.showSeniorTv)
	TextView showSeniorTv;
	@BindView(R.id.showSeniorLayout)
	LinearLayout showSeniorLayout;
	/**
	 * The tag of this view is what gets written into depLogo on save, so it must hold the logo
	 * value and not only show an image.
	 */
	@BindView(R.id.logo)
	ImageView logo;

	@BindView(R.id.team_guanliyuanTv)
	TextView teamGuanliyuanTv;

	@BindView(R.id.team_zhuguanTv)
	TextView teamZhuguanTv;

	/**
	 * Preset parent and company from the launching intent; a non-empty teamId makes initUIView
	 * preselect that parent.
	 */
	private String teamName = "";
	private String teamId = "";
	private String companyName = "";
	private String companyId = "";

	/**
	 * Member, admin and duty-user selections; the admin and duty pickers are seeded from
	 * memberList, so members must be chosen first.
	 */
	private ArrayList<UserModel> memberList;
	private ArrayList<UserModel> admemberlist;
	private ArrayList<UserModel> zhuguanList;
	/**
	 * Current parent selection; only its first element is ever used.
	 */
	private ArrayList<UinDepartment> mSelectList;
	/**
	 * Non-null means edit mode: fields are pre-filled from it and its id is copied onto the saved
	 * department.
	 */
	private UinDepartment entity;
	private String filenewpath;
	private ICompanyPresenter presenter;
	private boolean type;

	@Override
	public void initContentView() {
		baseSetContentView(R.layout.activity_create_department);

	}

	@Override
	public void initView() {
		teamName = getIntent().getStringExtra("teamName");
		teamId = getIntent().getStringExtra("teamId");
		companyName = Sys.isCheckNull(getIntent().getStringExtra("companyName"));
		companyId = getIntent().getStringExtra("companyId");
		setToolbarTitle("创建部门");
		getToolbar().setOnMenuItemClickListener(this);

		memberList = new ArrayList<UserModel>();
		admemberlist = new ArrayList<UserModel>();
		zhuguanList = new ArrayList<UserModel>();
		mSelectList = new ArrayList<>();

		type = getIntent().getBooleanExtra("type", false);
		// The cast sits in a try so that an extra of another type is swallowed, leaving entity
		// null and the screen in create mode.
		try {
			entity = (UinDepartment) getIntent().getSerializableExtra("entity");
			if (entity != null)
				setToolbarTitle("编辑部门");
		} catch (Exception e) {

		}

		// Must run after entity and the lists are set, because it reads both.
		initUIView();
	}

	@Override
	public void initPresenter() {
		presenter = new CompanyPresenterImpl();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.save_menu, menu);
		menu.getItem(0).setTitle("保存");
		return true;
	}

	/**
	 * Copies an existing department into the widgets and lists, then applies the preset parent
	 * from the intent.
	 */
	public void initUIView() {
		if (entity != null) {

			if (Sys.isNotNull(entity.getDepLogo())) {
				MyUtil.loadImageDymic(entity.getDepLogo(), logo, 0);
			}
			logo.setTag(Sys.isCheckNull(entity.getDepLogo()));
			setTextView(createTeamNameEt, entity.getDepName());
			createTeamDescEt.setText(Sys.isCheckNull(entity.getDepDesc()));
			createTeamAddressEt.setText(Sys.isCheckNull(entity.getDepAddress()));
			createTeamAddressEt.setContentDescription(Sys.isCheckNull(entity.getDepAddress()));
			// The entity's lists replace the empty ones from initView, and the loops below call
			// size on them directly.
			memberList = entity.getUserList();
			admemberlist = entity.getAdminUserList();
			zhuguanList = entity.getDutyUserList();
			StringBuilder builder = new StringBuilder();
			// Joins names with a comma after every entry but the last, e.g. A, B, C gives "A,B,C";
			// size 0 gives an empty string.
			for (int i = 0; i < memberList.size(); i++) {
				builder.append(memberList.get(i).getNickName());
				if (i + 1 != memberList.size())
					builder.append(",");
			}

			StringBuilder adminBuilder = new StringBuilder();
			for (int i = 0; i < admemberlist.size(); i++) {
				adminBuilder.append(admemberlist.get(i).getNickName());
				if ((i + 1) != admemberlist.size())
					adminBuilder.append(",");
			}

			StringBuilder zhuguanBuilder = new StringBuilder();
			for (int i = 0; i < zhuguanList.size(); i++) {
				zhuguanBuilder.append(zhuguanList.get(i).getNickName());
				if (i + 1 != zhuguanList.size())
					zhuguanBuilder.append(",");
			}

			createTeamMemberEt.setText(builder.toString());
			teamZhuguanTv.setText(zhuguanBuilder.toString());
			teamGuanliyuanTv.setText(adminBuilder);
			mSelectList.clear();
			// The parent is only preselected when it has an id, and getParentDepartment itself is
			// dereferenced without a null check.
			if (Sys.isNotNull(entity.getParentDepartment().getId())) {
				mSelectList.add(entity.getParentDepartment());
				createTeamParentEt.setText(mSelectList.get(0).getDepName());
				createTeamParentEt.setContentDescription(mSelectList.get(0).getId());
			}

			// "1" maps to checked, matching the "1"/"0" mapping used when saving.
			if (entity.getIsOnline().equals("1"))
				createTeamIsOnlineTb.setChecked(true);
			else
				createTeamIsOnlineTb.setChecked(false);
		}


		// Runs after the entity block, so a teamId extra overrides any parent name and id taken
		// from the entity.
		if (Sys.isNotNull(teamId)) {
			createTeamParentEt.setText(teamName);
			createTeamParentEt.setContentDescription(teamId);
			createTeamParentEt.setTag(companyId);
		}
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		// Builds a new department from the current screen state rather than mutating entity.
		if (item.getItemId() == R.id.action_save) {
			UinDepartment depart = new UinDepartment();
			depart.setUsername(LoginInformation.getInstance().getUser().getUserName());
			depart.setDepName(createTeamNameEt.getText().toString());
			// The address is read from the content description, not the visible text. Depending on
			// the picker, that is "longitude,latitude" or an id; when editing it starts as the stored
			// address, and otherwise it is empty if nothing was picked.
			depart.setDepAddress(createTeamAddressEt.getContentDescription() == null ? "" : createTeamAddressEt.getContentDescription().toString());
			depart.setDepDesc(createTeamDescEt.getText().toString());
			depart.setIsOnline(createTeamIsOnlineTb.isChecked() ? "1" : "0");
			depart.setDepLogo(logo.getTag() == null ? "" : logo.getTag().toString());

			// Members are sent as a comma-joined list of user ids.
			StringBuilder builder = new StringBuilder();
			for (int i = 0; i < memberList.size(); i++) {
				builder.append(memberList.get(i).getId());
				if (i + 1 != memberList.size())
					builder.append(",");
			}
			depart.setUserIds(builder.toString());//部门成员

			// Admins are joined from mobile numbers, not ids, before going into adminUserIds.
			StringBuilder adminBuilder = new StringBuilder();
			for (int i = 0; i < admemberlist.size(); i++) {
				adminBuilder.append(admemberlist.get(i).getMobile());
				if ((i + 1) != admemberlist.size())
					adminBuilder.append(",");
			}
			depart.setAdminUserIds(adminBuilder.toString());//部门管理员

			StringBuilder zhuguanBuilder = new StringBuilder();
			for (int i = 0; i < zhuguanList.size(); i++) {
				zhuguanBuilder.append(zhuguanList.get(i).getId());
				if (i + 1 != zhuguanList.size())
					zhuguanBuilder.append(",");
			}
			depart.setAdminUserIds(adminBuilder.toString());

			// The parent id comes from the hidden content description; an empty string is sent
			// when no parent was set.
			depart.setParentId(createTeamParentEt.getContentDescription() != null ? createTeamParentEt.getContentDescription().toString() : "");
			// Only in edit mode is the existing id carried over to the submitted object.
			if (entity != null) {
				depart.setId(entity.getId());
			}
			depart.setDutyUserIds(zhuguanBuilder.toString());

			presenter.saveDepartment(depart, this);

		}

		return false;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Admin picker result; the reply is parsed inside a try, so a malformed result is ignored
		// and the label keeps its old text.
		if (requestCode == 1010 && resultCode == 1010) {
			try {
				admemberlist = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
				if (admemberlist != null) {
					StringBuilder adminBuilder = new StringBuilder();
					for (int i = 0; i < admemberlist.size(); i++) {
						adminBuilder.append(admemberlist.get(i).getNickName());
						if ((i + 1) != admemberlist.size())
							adminBuilder.append(",");
					}
					teamGuanliyuanTv.setText(adminBuilder);
				}
			} catch (Exception ex) {
			}
		}

		// Duty-user picker result, which comes back with the same result code 1010 as the admin
		// picker.
		if (requestCode == 1011 && resultCode == 1010) {
			try {
				zhuguanList = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
				if (zhuguanList != null) {
					teamZhuguanTv.setText(zhuguanList.size() + "人");
					StringBuilder zhuguanBuilder = new StringBuilder();
					for (int i = 0; i < zhuguanList.size(); i++) {
						zhuguanBuilder.append(zhuguanList.get(i).getNickName());
						if (i + 1 != zhuguanList.size())
							zhuguanBuilder.append(",");
					}
					teamZhuguanTv.setText(zhuguanBuilder.toString());
				}
			} catch (Exception ex) {
			}
		}

		// Member picker result; it replaces memberList but leaves the admin and duty lists as they
		// were.
		if (requestCode == 10003 && resultCode == 2 & data != null) {
			memberList = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
			StringBuilder builder = new StringBuilder();
			for (int i = 0; i < memberList.size(); i++) {
				builder.append(memberList.get(i).getNickName());
				if (i + 1 != memberList.size())
					builder.append(",");
			}
			createTeamMemberEt.setText(builder.toString());
		}

		// Location result: the name is shown, the content description becomes "longitude,latitude"
		// (e.g. 116.3 and 39.9 give "116.3,39.9") and the city goes into the tag.
		if (requestCode == 1004 && resultCode == 1001) {
			Info info = (Info) data.getSerializableExtra("content");
			createTeamAddressEt.setText(info.getName());
			createTeamAddressEt.setContentDescription(info.getLongitude() + "," + info.getLatitude());
			createTeamAddressEt.setTag(info.getCity());
		}

		// The content extra is shown, and the id extra becomes the hidden address value sent on
		// save.
		if (requestCode == 9001 && resultCode == 1003) {
			createTeamAddressEt.setText(data.getStringExtra("content"));
			createTeamAddressEt.setContentDescription(data.getStringExtra("id"));
		}

		// Result of the address finder opened by this screen, stored the same way as the one
		// above.
		if (requestCode == 9002 && resultCode == 9002) {
			createTeamAddressEt.setText(data.getStringExtra("content"));
			createTeamAddressEt.setContentDescription(data.getStringExtra("id"));
		}

		// Parent selection result; only the first returned department is applied.
		if (requestCode == 10004 && resultCode == 1001) {
			mSelectList = (ArrayList<UinDepartment>) data.getSerializableExtra("list");
			if (mSelectList.size() > 0) {
				// a department cannot be its own parent
				if (entity != null && mSelectList.get(0).getId().equals(entity.getId())) {
					showToast("不能以自己作为上级");
					return;
				}
				createTeamParentEt.setText(mSelectList.get(0).getDepName());
				createTeamParentEt.setContentDescription(mSelectList.get(0).getId());
			} else
				showToast("未选择上级部门");
		}


	}

	/**
	 * Dispatches every clickable field to its picker or action; each request code here matches a
	 * branch in onActivityResult.
	 */
	@OnClick({R.id.create_team_addressEt, R.id.create_team_parentEt, R.id.create_team_memberEt, R.id.seniorLayout, R.id.logo,
			R.id.team_guanliyuanTv, R.id.team_zhuguanTv})
	public void onViewClick(View view) {
		switch (view.getId()) {
			case R.id.create_team_memberEt:
				Intent intentmember = new Intent(getContext(), UinContactActivity.class);
				intentmember.putExtra("memberlist", memberList);
				intentmember.putExtra("type", 3);
				startActivityForResult(intentmember, 10003);
				break;
			case R.id.create_team_addressEt:
				Intent foundIntent = new Intent(CreateDepartmentActivity.this, FindGroundActivity.class);
				foundIntent.putExtra("address", "");
				foundIntent.putExtra("addressLocation", "");
				foundIntent.putExtra("isCreateMeeting", true);
				startActivityForResult(foundIntent, 9002);
				break;
			case R.id.create_team_parentEt:
				// Reuses this activity's own incoming intent, so extras such as teamId and entity
				// are forwarded along with the selection flags.
				Intent intent = getIntent().setClass(getContext(), CompanyMgrDepartmentActivity.class);
				intent.putExtra("isSeleted", true);
				intent.putExtra("list", mSelectList);
				startActivityForResult(intent, 10004);
				break;
			case R.id.logo:
				MyUtil.takePhoto(getContext(), getTakePhoto());
				break;
			case R.id.seniorLayout:
				// Toggles the advanced section and swaps the arrow icon to match.
				if (showSeniorLayout.getVisibility() == View.GONE) {
					MyUtil.setDrawbleRight(getContext(), R.drawable.iconfont_arrowtop, showSeniorTv);
					showSeniorLayout.setVisibility(View.VISIBLE);
				} else if (showSeniorLayout.getVisibility() == View.VISIBLE) {
					MyUtil.setDrawbleRight(getContext(), R.drawable.iconfont_arrowdown, showSeniorTv);
					showSeniorLayout.setVisibility(View.GONE);
				}
				break;
			case R.id.team_guanliyuanTv:
				// Admins and duty users are picked from the current members, so an empty member
				// list shows a prompt instead.
				if (memberList.size() > 0) {
					Intent intentguanliyuan = new Intent(this, AdministratorsMemberActivity.class);
					intentguanliyuan.putExtra("memberlist", memberList);
					startActivityForResult(intentguanliyuan, 1010);
				} else {
					MyUtil.showToast("请先选择成员");
				}
				break;
			case R.id.team_zhuguanTv:
				if (memberList.size() > 0) {
					Intent intentZhuguan = new Intent(this, AdministratorsMemberActivity.class);
					intentZhuguan.putExtra("memberlist", memberList);
					startActivityForResult(intentZhuguan, 1011);
				} else {
					MyUtil.showToast("请先选择成员");
				}
				break;
		}
	}

	@Override
	public void takeCancel() {
		super.takeCancel();
	}

	@Override
	public void takeFail(TResult result, String msg) {
		super.takeFail(result, msg);
	}

	/**
	 * After a photo is taken, the compressed image path is uploaded, and the logo view is passed
	 * along with it.
	 */
	@Override
	public void takeSuccess(TResult result) {
		super.takeSuccess(result);
		IBasePresenter basePresenter = new BasePresenterImpl();
		filenewpath = result.getImage().getCompressPath();

		basePresenter.uploadFile(filenewpath, this, logo);
	}
}
