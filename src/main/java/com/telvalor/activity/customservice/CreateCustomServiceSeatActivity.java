/*
 * Screen for adding or editing a customer service seat. It gathers a name, chosen teams,
 * responsible users, an optional mobile number, SMS and meeting switches and two picked text
 * values, then builds a UinServiceSeat and passes it to the attendance presenter to save. initView
 * sets up two five-column grids. Each grid is backed by a list that ends in an "isBtn" add-tile
 * placeholder, while mSelectList and mSelectList1 hold only the real picks. initPresenter prefills
 * the form from an optional "entity" extra, and onActivityResult replaces the picks returned by
 * the team and contact pickers.
 */
package com.telvalor.activity.customservice;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.telvalor.activity.company.MyTeamAcitivity;
import com.telvalor.activity.company.TeamDetailActivity;
import com.telvalor.activity.contact.UinContactActivity;
import com.telvalor.activity.contact.UserInfoActivity;
import com.telvalor.adapter.AttendanceGroupTeamAdapter;
import com.telvalor.adapter.ExamineUserAdapter;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.UinCompanyTeam;
import com.telvalor.bean.UinServiceSeat;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.impl.AttendancePresenterImpl;
import com.telvalor.presenter.interfaces.IAttendancePresenter;
import com.telvalor.widget.ActionSheetDialog;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CreateCustomServiceSeatActivity extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener {
    @BindView(R.id.nameTv)
    EditText nameTv;
    @BindView(R.id.teamGridView)
    RecyclerView teamGridView;
    @BindView(R.id.isMobile)
    SwitchCompat isMobile;
    @BindView(R.id.mobileNum)
    EditText mobileNum;
    @BindView(R.id.mobileNumLayout)
    LinearLayout mobileNumLayout;
    @BindView(R.id.isSmsNoticSwitch)
    SwitchCompat isSmsNoticSwitch;
    @BindView(R.id.custombackSelectTv)
    TextView custombackSelectTv;
    private AttendanceGroupTeamAdapter mAdapter;
    /**
     * Teams picked so far; it equals mlist without its trailing placeholder, so a grid position is
     * also an index here.
     */
    private ArrayList<UinCompanyTeam> mSelectList;
    /**
     * Placeholder whose id "isBtn" marks the add tile; it is kept as the last entry of mlist.
     */
    private UinCompanyTeam teamAddBtnEntity;
    private List<UinCompanyTeam> mlist;
    /**
     * Stays false until initPresenter finishes, so switch changes made while prefilling skip the
     * listener logic.
     */
    private boolean isInit = false;
    private IAttendancePresenter presenter;
    /**
     * Seat passed in for editing, or null when adding; its id is copied into the saved entity.
     */
    private UinServiceSeat entity;
    private ArrayList<UserModel> fzrList;
    private ExamineUserAdapter fzrAdapter;
    /**
     * Placeholder add tile for the responsible-user grid, kept last in fzrList.
     */
    private UserModel addUserBtn;
    private ArrayList<UserModel> mSelectList1;//负责人
    @BindView(R.id.classTypeTv)
    TextView classTypeTv;
    @BindView(R.id.fzrTv)
    TextView fzrTv;
    @BindView(R.id.fzrGridView)
    RecyclerView fzrGridView;
    @BindView(R.id.openMetting)
    SwitchCompat openMetting;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_create_customservice_seat);
    }

    @Override
    public void initView() {
        getToolbar().setOnMenuItemClickListener(this);
        // Shows the mobile number row only for user toggles; during prefill initPresenter sets the
        // row's visibility itself because this listener is muted.
        isMobile.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (!isInit) return;
                if (b == true) {
                    mobileNumLayout.setVisibility(View.VISIBLE);
                } else {
                    mobileNumLayout.setVisibility(View.GONE);
                }
            }
        });

        openMetting.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            }
        });


        // Turning SMS notice on shows a paid-feature warning. Cancelling sets the switch back to
        // false, which re-enters here with b false and does nothing, so there is no loop.
        isSmsNoticSwitch.setOnCheckedChangeListener((compoundButton, b) -> {
            if (!isInit) return;
            if (b == true) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                // Confirm only closes the dialog and leaves the switch on.
                builder.setPositiveButton("确定", (dialog1, which) -> {
                    dialog1.dismiss();
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        isSmsNoticSwitch.setChecked(false);
                    }
                });
                builder.setMessage("此为收费项目，开通后将按每条短信0.1元自动收费。是否继续操作？");
                builder.setTitle("请注意");
                builder.show();

            }
        });

        // Each grid list starts with only its placeholder, so an empty selection still shows the
        // add tile.
        mlist = new ArrayList<>();
        fzrList = new ArrayList<>();
        mSelectList1 = new ArrayList<>();
        addUserBtn = new UserModel();
        addUserBtn.setId("isBtn");
        fzrList.add(addUserBtn);
        mSelectList = new ArrayList<>();
        teamAddBtnEntity = new UinCompanyTeam();
        teamAddBtnEntity.setId("isBtn");
        mlist.add(teamAddBtnEntity);
        mAdapter = new AttendanceGroupTeamAdapter(mlist);

        GridLayoutManager manager = new GridLayoutManager(getContext(), 5);
        teamGridView.setLayoutManager(manager);
        teamGridView.setAdapter(mAdapter);

        teamGridView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                UinCompanyTeam entity = mAdapter.getItem(position);
                // The add tile opens the team picker with the current picks; the result comes back
                // under request code 10004.
                if (entity.getId().equals("isBtn")) {

                    Intent intent = new Intent(getContext(), MyTeamAcitivity.class);
                    intent.putExtra("isSeleted", true);
                    intent.putExtra("list", mSelectList);//给出已经选择的
                    startActivityForResult(intent, 10004);

                } else {
                    // A real team tile opens its detail page with group type 2.
                    Intent intent = new Intent(getContext(), TeamDetailActivity.class);
                    intent.putExtra("uinCompanyTeam", entity);
                    intent.putExtra("groupId", "" + entity.getId());
                    intent.putExtra("groupType", 2);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemLongClick(adapter, view, position);
                UinCompanyTeam teamEntity = mAdapter.getItem(position);
                // Long-pressing a team removes it from both lists at the same position. For
                // example, with [A, B, add] a long press at position 1 removes B from mSelectList
                // and from the grid. Long-pressing the placeholder is ignored.
                if (!teamEntity.getId().equals("isBtn")) {
                    mSelectList.remove(position);
                    mAdapter.remove(position);
                }

            }
        });


        fzrAdapter = new ExamineUserAdapter(fzrList);
        GridLayoutManager manager1 = new GridLayoutManager(getContext(), 5);
        fzrGridView.setLayoutManager(manager1);
        fzrGridView.setAdapter(fzrAdapter);

        fzrGridView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                UserModel entity = fzrAdapter.getItem(position);
                if (entity.getId().equals("isBtn")) {
                    Intent intent = new Intent(getContext(), UinContactActivity.class);
                    // Type 3 is passed only when the company setting is not "0".
                    if (!Setting.getMyAppSpWithCompany().equals("0")) {
                        intent.putExtra("type", 3);
                    }
                    intent.putExtra("memberlist", mSelectList1);
                    startActivityForResult(intent, 10005);
                } else {

                    Intent intent = new Intent(getContext(), UserInfoActivity.class);
                    // The user's name is sent under the "id" key.
                    intent.putExtra("id", fzrList.get(position).getUserName());
                    intent.putExtra("from", 1);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemLongClick(adapter, view, position);

                UserModel userEntity = fzrAdapter.getItem(position);
                // Same position alignment as the team grid: the placeholder is last, so the
                // position indexes mSelectList1 directly.
                if (!userEntity.getId().equals("isBtn")) {
                    mSelectList1.remove(position);
                    fzrAdapter.remove(position);
                }

            }
        });

    }

    @Override
    public void initPresenter() {
        presenter = new AttendancePresenterImpl();
        // Uses mlist, fzrList and both adapters built in initView, so initView must have run
        // first.
        entity = (UinServiceSeat) getIntent().getSerializableExtra("entity");
        if (entity != null) {
            setToolbarTitle("修改坐席号");
            nameTv.setText(entity.getSeatName());
            // mSelectList now refers to the entity's own team list, and mlist is rebuilt from it
            // with the placeholder appended last.
            mSelectList = entity.getTeamList();
            mlist.clear();
            mlist.addAll(mSelectList);
            mlist.add(teamAddBtnEntity);
            mSelectList1 = entity.getDutyUserList();
            fzrList.clear();
            fzrList.addAll(mSelectList1);
            fzrList.add(addUserBtn);
            mAdapter.setNewData(mlist);
            fzrAdapter.setNewData(fzrList);
            // "1" turns SMS notice on; no warning appears because isInit is still false.
            if (entity.getIsMobileMessage().equals("1")) {
                isSmsNoticSwitch.setChecked(true);
            } else {
                isSmsNoticSwitch.setChecked(false);
            }
            // A null meeting flag is treated as off.
            if (entity.getOpenMetting() != null && 1 == entity.getOpenMetting()) {
                openMetting.setChecked(true);
            } else {
                openMetting.setChecked(false);
            }

            // A blank mobile number leaves the switch off. Otherwise the row is made visible here
            // because the switch listener ignores changes before init.
            if (Sys.isNull(entity.getMobileNo())) {
                isMobile.setChecked(false);
            } else {
                isMobile.setChecked(true);
                mobileNumLayout.setVisibility(View.VISIBLE);
                mobileNum.setText(Sys.isCheckNull(entity.getMobileNo()));
            }


        } else {
            setToolbarTitle("添加坐席号");
        }
        // From here on, both switch listeners react to user changes.
        isInit = true;

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The team picker answers with result code 1001 and a "list" extra. That list replaces the
        // picks, and the placeholder is appended again so it stays last.
        if (requestCode == 10004 && resultCode == 1001) {
            mSelectList = (ArrayList<UinCompanyTeam>) data.getSerializableExtra("list");
            mlist.clear();
            mlist.addAll(mSelectList);
            mlist.add(teamAddBtnEntity);
            mAdapter.setNewData(mlist);
        }
        // The contact picker answers with result code 2 and a "memberlist" extra; fzrList is
        // rebuilt the same way with the add tile last.
        if (requestCode == 10005 && resultCode == 2) {
            try {
                this.mSelectList1 = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
                if (fzrList != null) {
                    fzrList.clear();
                    fzrList.addAll(mSelectList1);
                    fzrList.add(addUserBtn);
                    fzrAdapter.setNewData(fzrList);
                }
            } catch (Exception ex) {
            }

        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds the save item, which onMenuItemClick handles through the toolbar listener.
        getMenuInflater().inflate(R.menu.save_menu, menu);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            // Builds a fresh entity each save; the id is null when adding and copied from the
            // edited seat when editing.
            UinServiceSeat entity1 = new UinServiceSeat();
            entity1.setId(entity == null ? null : entity.getId());
            entity1.setSeatName(nameTv.getText().toString());
            // The number is sent only while the switch is on; otherwise an empty string is sent.
            entity1.setMobileNo(isMobile.isChecked() ? mobileNum.getText().toString() : "");
            entity1.setIsMobileMessage(isSmsNoticSwitch.isChecked() ? "1" : "0");
            StringBuilder builder = new StringBuilder();
            // Joins team ids with commas and no trailing comma. For example, ids 3, 7, 9 give
            // "3,7,9", one id 7 gives "7", and no teams give "".
            for (int i = 0; i < mSelectList.size(); i++) {
                builder.append(mSelectList.get(i).getId());
                if (i + 1 != mSelectList.size()) {
                    builder.append(",");
                }
            }
            if (openMetting.isChecked()) {
                entity1.setOpenMetting(1);
            } else {
                entity1.setOpenMetting(0);
            }

            entity1.setGroupId(builder.toString());
            // Schedule and seat class are read back from the text views that the action sheets in
            // onClick fill.
            entity1.setSchedule(custombackSelectTv.getText().toString());
            entity1.setSeatClasses(classTypeTv.getText().toString());
            builder = new StringBuilder();
            // Same comma join over the responsible users' ids, stored as dutyUserName.
            for (int i = 0; i < mSelectList1.size(); i++) {
                builder.append(mSelectList1.get(i).getId());
                if (i + 1 != mSelectList1.size()) {
                    builder.append(",");
                }
            }
            entity1.setDutyUserName(builder.toString());

            presenter.saveServiceSeat(entity1, this);
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.custombackSelectTv, R.id.classTypeTv, R.id.fzrTv})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.custombackSelectTv:
                // Options come from a string-array resource, and the target TextView is handed to
                // the sheet; onMenuItemClick later reads that TextView's text.
                new ActionSheetDialog(this).addActionItem(Arrays.asList(getResources().getStringArray(R.array.custom_action_seat_backtype)), custombackSelectTv);
                break;
            case R.id.classTypeTv:
                new ActionSheetDialog(this).addActionItem(Arrays.asList(getResources().getStringArray(R.array.custom_action_classtype)), classTypeTv);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields and wires the @OnClick handler onto this activity's views.
        ButterKnife.bind(this);
    }
}
