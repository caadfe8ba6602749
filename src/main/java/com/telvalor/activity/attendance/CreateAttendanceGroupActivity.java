/*
 * Screen that creates a new attendance group or shows and edits an existing one passed in as the
 * "entity" extra. initView builds a five-column team grid whose last cell is a placeholder team
 * with id "isBtn" that opens the team picker, and initPresenter fills the form when an entity is
 * present. Picks made in child screens come back through onActivityResult, keyed by request code,
 * and are held in view tags and content descriptions until save. onMenuItemClick reads those
 * values back into a new UinCheckWorkGroup for the presenter to save, while the delete button asks
 * for confirmation before calling the presenter.
 */
package com.telvalor.activity.attendance;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telvalor.activity.company.MyTeamAcitivity;
import com.telvalor.activity.control.ControlCenterControlActivity;
import com.telvalor.adapter.AttendanceGroupTeamAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.UinCheckWorkClass;
import com.telvalor.bean.UinCheckWorkGroup;
import com.telvalor.bean.UinCompanyTeam;
import com.telvalor.bean.UinFlowControl;
import com.telvalor.presenter.impl.AttendancePresenterImpl;
import com.telvalor.presenter.interfaces.IAttendancePresenter;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.Info;
import com.yc.everydaymeeting.umeeting.BaiduMapActivity;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：创建考勤群组
 */

public class CreateAttendanceGroupActivity extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener {
    @BindView(R.id.nameTv)
    EditText nameTv;
    @BindView(R.id.teamGridView)
    RecyclerView teamGridView;
    @BindView(R.id.classTypeTv)
    TextView classTypeTv;
    @BindView(R.id.isMobile)
    SwitchCompat isMobile;
    @BindView(R.id.addressTv)
    TextView addressTv;
    @BindView(R.id.locationFanTv)
    EditText locationFanTv;
    @BindView(R.id.swipeLayout)
    LinearLayout swipeLayout;
    @BindView(R.id.locationLayout)
    LinearLayout locationLayout;
    @BindView(R.id.deleteBtn)
    AppCompatButton deleteBtn;
    @BindView(R.id.controlTypeTv)
    TextView controlTypeTv;

    /**
     * Does the save and delete requests, with this activity passed in as the second argument.
     */
    private IAttendancePresenter presenter;
    /**
     * Group being edited, or null when creating; only its id is reused on save, never the object
     * itself.
     */
    private UinCheckWorkGroup entity;

    /**
     * Backing list of the grid: the selected teams followed by the "isBtn" placeholder, so index i
     * here matches index i in mSelectList.
     */
    private List<UinCompanyTeam> mlist;
    /**
     * Selected teams without the placeholder; sent to the team picker and used for the group ids
     * on save.
     */
    private ArrayList<UinCompanyTeam> mSelectList;

    /**
     * Flow controls chosen last time, passed back to the control picker so it can show them as
     * chosen.
     */
    private ArrayList<UinFlowControl> mSeletedList;
    private ArrayList<UinCheckWorkClass> mSelectWorkclassList;
    private AttendanceGroupTeamAdapter mAdapter;
    /**
     * Placeholder cell with id "isBtn", always kept as the last item in the grid.
     */
    private UinCompanyTeam addUserBtn;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_create_attendance_group);
    }

    @Override
    public void initView() {
        getToolbar().setOnMenuItemClickListener(this);

        mlist = new ArrayList<>();
        mSeletedList = new ArrayList<>();
        mSelectList = new ArrayList<>();
        mSelectWorkclassList = new ArrayList<>();
        addUserBtn = new UinCompanyTeam();

        // The "isBtn" id is how the click listener and the save loop tell the placeholder apart
        // from real teams.
        addUserBtn.setId("isBtn");
        mlist.add(addUserBtn);
        mAdapter = new AttendanceGroupTeamAdapter(mlist);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 5);

        teamGridView.setLayoutManager(manager);
        teamGridView.setAdapter(mAdapter);


        isMobile.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Hides the location fields when the switch is on and shows them when it is off.
                if (isChecked) {
                    locationLayout.setVisibility(View.GONE);
                } else {
                    locationLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        teamGridView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicking the placeholder opens the team picker with the current picks; request
                // code 10004 is matched in onActivityResult.
                if (mAdapter.getItem(position).getId().equals("isBtn")) {
                    Intent intent = new Intent(getContext(), MyTeamAcitivity.class);
                    intent.putExtra("isSeleted", true);
                    intent.putExtra("list", mSelectList);
                    startActivityForResult(intent, 10004);
                } else {
                    // Any other cell is a selected team; because the placeholder sits after every
                    // real team, the same position removes it from both lists.
                    mSelectList.remove(position);
                    mAdapter.remove(position);
                }
            }
        });

    }

    @Override
    public void initPresenter() {
        presenter = new AttendancePresenterImpl();
        entity = (UinCheckWorkGroup) getIntent().getSerializableExtra("entity");
        if (entity != null) {
            // Only the user named on the group gets the edit title; anyone else gets the details
            // title.
            if (LoginInformation.getInstance().getUser().getUserName().equals(entity.getUserName())) {
                setToolbarTitle("修改考勤群组");
            } else {
                setToolbarTitle("考勤群组详情");
            }

            if (entity.getUinFlowControl() != null) {
                controlTypeTv.setText(entity.getUinFlowControl().getControlName());
                // The control id is kept in the tag, which the save step checks and sends as
                // controlId.
                controlTypeTv.setTag(entity.getUinFlowControl().getId());
            }
            deleteBtn.setVisibility(View.VISIBLE);
            nameTv.setText(entity.getWorkGroupName());
            mlist.clear();
            // mlist now points at the entity's team list, so the grid shows the saved teams.
            mlist = entity.getTeamList();
            // Copied before the placeholder is added, so mSelectList holds only real teams.
            mSelectList = new ArrayList<>(mlist);
            mlist.add(addUserBtn);
            mAdapter.setNewData(mlist);
            if (entity.getWorkClass() != null) {
                mSelectWorkclassList.add(entity.getWorkClass());
                classTypeTv.setText(mSelectWorkclassList.get(0).getClassName());
                // The class id rides in the content description and is sent as classType on save.
                classTypeTv.setContentDescription(mSelectWorkclassList.get(0).getId());

            }
            addressTv.setText(entity.getCheckAddress());
            // The saved "longitude,latitude" string is kept in the content description, the same
            // form the map picker result uses.
            addressTv.setContentDescription(entity.getMapCoordinate());
            locationFanTv.setText(entity.getScope());

            // "1" means mobile attendance; any other value leaves the switch off.
            if (entity.getIsMobileWork().equals("1")) {
                isMobile.setChecked(true);
            } else {
                isMobile.setChecked(false);

            }
        } else {
            setToolbarTitle("创建考勤群组");

        }

    }

    @Override
    protected void onActivityResult(int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each child screen reports success with result code 1001; other result codes leave the
        // form as it was.
        if (requestCode == 10004 && resultCode == 1001) {
            try {
                // The picker returns the full new selection, which replaces the old list; the
                // placeholder is appended again after it.
                mSelectList = (ArrayList<UinCompanyTeam>) data.getSerializableExtra("list");
                if (mSelectList != null) {
                    mlist.clear();
                    mlist.addAll(mSelectList);
                    mlist.add(addUserBtn);
                    mAdapter.setNewData(mlist);
                }
            } catch (Exception e) {

            }
        } else if (requestCode == 1000 && resultCode == 1001) {
            mSeletedList = (ArrayList<UinFlowControl>) data.getSerializableExtra("list");
            StringBuilder builder = new StringBuilder();
            StringBuilder idBuilder = new StringBuilder();
            // Joins names and ids with commas, e.g. controls A (id 7) and B (id 9) give the text
            // "A,B" and the tag "7,9".
            for (int i = 0; i < mSeletedList.size(); i++) {
                builder.append(mSeletedList.get(i).getControlName());
                idBuilder.append(mSeletedList.get(i).getId());
                if (i + 1 != mSeletedList.size()) {
                    builder.append(",");
                    idBuilder.append(",");
                }
            }
            controlTypeTv.setText(builder.toString());
            controlTypeTv.setTag(idBuilder.toString());
        }
        if (requestCode == 10005 && resultCode == 1001) {
            mSelectWorkclassList = (ArrayList<UinCheckWorkClass>) data.getSerializableExtra("list");
            // Only the first selected class is used; an empty result keeps the earlier choice on
            // screen.
            if (mSelectWorkclassList.size() > 0) {
                classTypeTv.setText(mSelectWorkclassList.get(0).getClassName());
                classTypeTv.setContentDescription(mSelectWorkclassList.get(0).getId());
            }
        }
        if (requestCode == 1004 && resultCode == 1001) {
            Info info = (Info) data.getSerializableExtra("content");
            // The tag holds the address run through Sys.isCheckNull, while the visible text is the
            // place name.
            addressTv.setTag(Sys.isCheckNull(info.getAddress()));
            addressTv.setText(info.getName());
            // Stored as "longitude,latitude", e.g. 116.4 and 39.9 give "116.4,39.9", later sent as
            // the map coordinate.
            addressTv.setContentDescription(String.valueOf(info.getLongitude() + "," + info.getLatitude()));
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            UinCheckWorkGroup entity = new UinCheckWorkGroup();
            // Saving is refused when no control has been picked; TextUtils.isEmpty treats a null
            // tag as empty.
            if(TextUtils.isEmpty((String) controlTypeTv.getTag())){
                MyUtil.showToast("");
                return false;
            }

            // When editing, the old id is copied so the save updates that group; users without the
            // company role may do so only for groups under their own user name.
            if (this.entity != null) {
                if (!Setting.getMyAppSpWithCompanyRole()) {
                    if (this.entity.getUserName().equals(LoginInformation.getInstance().getUser().getUserName())) {
                        entity.setId(this.entity.getId());
                    } else {
                        MyUtil.showToast("你没有权限修改此考勤群组");
                        // Returns without calling the presenter, so nothing is saved.
                        return super.onOptionsItemSelected(item);
                    }

                } else {
                    entity.setId(this.entity.getId());

                }
            }
            entity.setWorkGroupName(nameTv.getText().toString());
            StringBuilder builder = new StringBuilder();
            // Joins the selected team ids with commas, skipping the placeholder, e.g. ids "a" and
            // "b" give "a,b".
            for (int i = 0; i < mSelectList.size(); i++) {
                if (!mSelectList.get(i).getId().equals("isBtn")) {
                    builder.append(mSelectList.get(i).getId());
                    if (i + 1 != mSelectList.size()) {
                        builder.append(",");
                    }
                }
            }
            entity.setGroupIds(builder.toString());
            // Empty strings stand in for picks never made, since the content descriptions stay
            // null until set.
            entity.setClassType(classTypeTv.getContentDescription() == null ? "" : classTypeTv.getContentDescription().toString());
            entity.setCheckAddress(addressTv.getText().toString());
            // Same "1"/"0" encoding that initPresenter reads back.
            entity.setIsMobileWork(isMobile.isChecked() == true ? "1" : "0");
            entity.setScope(locationFanTv.getText().toString());
            entity.setMapCoordinate(addressTv.getContentDescription() == null ? "" : addressTv.getContentDescription().toString());
            entity.setControlId(controlTypeTv.getTag() == null ? "" : controlTypeTv.getTag().toString());

            presenter.saveAttendanceGroup(entity, this);

        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.deleteBtn, R.id.classTypeTv, R.id.addressTv, R.id.swipeLayout, R.id.controlTypeTv})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.controlTypeTv:
                // Reuses this screen's own intent retargeted with setClass, so its extras,
                // including "entity", also reach the control picker; the result comes back under
                // request code 1000.
                startActivityForResult(getIntent().setClass(getContext(), ControlCenterControlActivity.class).putExtra("isSeleted", true).putExtra("isSystem", 0).putExtra("list", mSeletedList), 1000);
                break;
            case R.id.classTypeTv:
                Intent intent1 = new Intent(getContext(), AttendanceClassActivity.class);
                intent1.putExtra("isSeleted", true);
                intent1.putExtra("list", mSelectWorkclassList);
                // Passes the current class pick so the picker can mark it; request code 10005.
                startActivityForResult(intent1, 10005);
                break;
            case R.id.addressTv:
                Intent intent = new Intent(getContext(), BaiduMapActivity.class);
                intent.putExtra("type", R.string.create_ground_maplocation);
                // Sends the current address text so the map can start from it; the pick comes back
                // under request code 1004.
                intent.putExtra("content", Sys.isCheckNull(addressTv.getText().toString()));
                startActivityForResult(intent, 1004);
                break;

            case R.id.swipeLayout:

                break;

            case R.id.deleteBtn:
                // Same permission rule as saving: without the company role, only the group's own
                // user may delete it.
                if (entity != null) {
                    if (!Setting.getMyAppSpWithCompanyRole()) {
                        if (!entity.getUserName().equals(LoginInformation.getInstance().getUser().getUserName())) {
                            MyUtil.showToast("你没有权限修改此考勤群组");
                            return;

                        }
                    }
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("请注意");
                builder.setMessage("是否要删除该考勤群组");

                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The delete button is made visible only in initPresenter when an entity
                        // exists, so the delete applies to that group's id.
                        presenter.deleteAttendanceGroup(entity.getId(), CreateAttendanceGroupActivity.this, true);
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();

                break;

        }
    }
}
