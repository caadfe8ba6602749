/*
 * Drives a form that adds a new service account, or edits one passed in the launching intent,
 * whose values are then loaded into the views. Choices made in child screens, pickers, network
 * replies and an event-bus event (type, child types, flow, seat, visibility teams, admin users)
 * are stored in view text and tags and in the list fields. The save menu item reads those views
 * and lists back into a fresh UinServiceAccount and passes it to the attendance presenter. The
 * admin list zhuguanList is shared state that four paths replace outright; the grid shows at most
 * its first three users, and a label shows the full count.
 */
package com.telvalor.activity.customservice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallavex.bean.EventCenter;
import com.bigkoo.pickerview.OptionsPickerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.company.BigCafeGroupActivity;
import com.telvalor.activity.company.MyTeamAcitivity;
import com.telvalor.activity.control.ControlCenterLActivity;
import com.telvalor.activity.control.MemberManagerAcitivty;
import com.telvalor.adapter.ControlDraggableModelsAdapter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinCompanyTeam;
import com.telvalor.bean.UinFlow;
import com.telvalor.bean.UinFlowPosition;
import com.telvalor.bean.UinHigherClass;
import com.telvalor.bean.UinServiceAccount;
import com.telvalor.bean.UinServiceSeat;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.impl.AttendancePresenterImpl;
import com.telvalor.presenter.impl.BasePresenterImpl;
import com.telvalor.presenter.interfaces.IAttendancePresenter;
import com.telvalor.presenter.interfaces.IBasePresenter;
import com.telvalor.widget.ActionSheetDialog;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.adapter.UserModelGridAdapter;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.huangye.MyGridView;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.devio.takephoto.model.TResult;

/**
 * Screen that edits one service account; the toolbar save item goes through onMenuItemClick, and
 * every other control only gathers state for it.
 */
public class CreateCustomServiceAccountActivity extends BaseEventBusActivity implements Toolbar.OnMenuItemClickListener {


    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.nameTv)
    EditText nameTv;
    @BindView(R.id.typeTv)
    TextView typeTv;
    @BindView(R.id.childtypeTv)
    TextView childtypeTv;
    @BindView(R.id.designTv)
    EditText designTv;
    @BindView(R.id.systemTv)
    TextView systemTv;
    @BindView(R.id.flowTv)
    TextView flowTv;
    @BindView(R.id.flow_setting_tv)
    TextView flowSettingTv;
    @BindView(R.id.seatTv)
    TextView seatTv;
    @BindView(R.id.fuzerenTv)
    TextView fuzerenTv;
    @BindView(R.id.isPublicTv)
    TextView isPublicTv;
    @BindView(R.id.fuzhirenGridView)
    MyGridView fuzhirenGridView;
    @BindView(R.id.fuzhirenGridLayout)
    LinearLayout fuzhirenGridLayout;
    @BindView(R.id.lefttitle)
    TextView lefttitle;
    @BindView(R.id.addfuzhirenBtn)
    ImageView addfuzhirenBtn;
    private ArrayList<UinFlowPosition> mSelectJobs;
    @BindView(R.id.root1)
    LinearLayout root1;
    @BindView(R.id.relation)
    SwitchCompat relation;
    @BindView(R.id.root2)
    LinearLayout root2;

    /**
     * Seats returned by the seat picker; it is sent back to that picker as the current selection,
     * and only the first entry's name and id reach the seat view.
     */
    private ArrayList<UinServiceSeat> mSelectList;
    //流程
    private ArrayList<UinFlow> mSelectLctemp;
    private ArrayList<UserModel> alist;
    /**
     * Backs the admin grid; subList refills it with at most three users.
     */
    private UserModelGridAdapter mfuzeAdapter;
    @BindView(R.id.customNameTv)
    EditText customNameTv;
    @BindView(R.id.customAddressTv)
    EditText customAddressTv;
    @BindView(R.id.isMobile)
    SwitchCompat isMobile;
    @BindView(R.id.buttonTypeTv)
    TextView buttonTypeTv;
    @BindView(R.id.showTv)
    LinearLayout showTv;
    @BindView(R.id.rootBuuton)
    LinearLayout rootBuuton;

    /**
     * Admin users sent on save as comma-joined mobiles. It is replaced by the company or team
     * request, by the member picker's event, or by the edited entity, so it can become null.
     */
    private ArrayList<UserModel> zhuguanList = new ArrayList<>();
    private ControlDraggableModelsAdapter modelAdapter;
    /**
     * Teams chosen for team-only visibility; their ids become teamIds on save, and they are passed
     * back to the team picker as the current selection.
     */
    private ArrayList<UinCompanyTeam> mSeletedTeamList = new ArrayList<>();
    /**
     * Service types from the last type request; picker positions index into it, in step with
     * strList.
     */
    private List<UinHigherClass> list;
    /**
     * Account being edited, or null when adding; its id is copied onto the saved object.
     */
    private UinServiceAccount entity;
    private IAttendancePresenter presenter;
    /**
     * Button type: -1 means none (or the mobile switch is off), 0 to 3 match the action sheet
     * items. A null value loaded from the entity is saved the same way as -1.
     */
    private Integer customType = -1;
    /**
     * 1 while the relation switch is on, otherwise 0; sent as relationType on save.
     */
    private int relationType = 0;



    /**
     * Inflates the form layout through the base class's content setup.
     */
    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_create_customservice_account);


    }

    /**
     * Creates the selection lists and the admin grid adapter and hooks up both switches;
     * initPresenter writes into mSelectList and mSelectLctemp, so these must exist before it runs.
     */
    @Override
    public void initView() {


        getToolbar().setOnMenuItemClickListener(this);
        mSelectLctemp = new ArrayList<>();
        mSelectList = new ArrayList<>();
        mfuzeAdapter = new UserModelGridAdapter(new ArrayList<UserModel>(), CreateCustomServiceAccountActivity.this);

        fuzhirenGridView.setAdapter(mfuzeAdapter);
        mSelectJobs = new ArrayList<>();
        alist = new ArrayList<>();


        // The listener also fires when initPresenter calls setChecked(true), which is how a stored
        // relation type other than 0 turns into relationType = 1.
        relation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    relationType = 1;
                } else {
                    relationType = 0;
                }
            }
        });

        // Turning the switch off also resets customType to -1, so save sends no custom name,
        // address or type. Turning it on only shows the button row; customType stays as it was
        // until an action sheet item is picked.
        isMobile.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //记得显示
                    rootBuuton.setVisibility(View.VISIBLE);
                } else {
                    rootBuuton.setVisibility(View.GONE);
                    customType = -1;
                }

            }
        });


    }

    /**
     * Visibility picker. Any choice first clears the admins (count "0名人员", empty grid), because
     * admins are tied to the scope. "All" then hides the grid, "company" loads the company admins,
     * "team" opens the team picker, and the remaining option shows an empty grid for manual picks.
     */
    @OnClick({R.id.isPublicTv})
    public void onViewClicked() {
        //获取数据源
        final ArrayList<String> strList = new ArrayList<String>();
        strList.add(this.getString(R.string.center_public_all));
        strList.add(this.getString(R.string.center_public_no));
        strList.add(this.getString(R.string.center_public_company));
        strList.add(this.getString(R.string.center_public_team));
        // Hides the keyboard so it does not cover the wheel picker.
        MyUtil.hideSystemKeyBoard(this, isPublicTv);
        OptionsPickerView pickerView = new OptionsPickerView.Builder(CreateCustomServiceAccountActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String chose = strList.get(options1);
                isPublicTv.setText(chose);
                fuzerenTv.setText("0名人员");
                zhuguanList.clear();
                subList(zhuguanList);
                if (chose.equals(getString(R.string.center_public_all))) {
                    fuzhirenGridLayout.setVisibility(View.GONE);


                } else if (chose.equals(getString(R.string.center_public_company))) {
                    fuzhirenGridLayout.setVisibility(View.VISIBLE);

                    getcompanyAdminUserList();

                } else if (chose.equals(getString(R.string.center_public_team))) {
                    fuzhirenGridLayout.setVisibility(View.VISIBLE);
                    Intent intent = new Intent(getContext(), MyTeamAcitivity.class);
                    intent.putExtra("list", mSeletedTeamList);
                    intent.putExtra("isSeleted", true);
                    // The reply comes back through request code 10006 with result 1001, which
                    // replaces the visibility text with team names and loads the admins of those
                    // teams.
                    startActivityForResult(intent, 10006);

                } else {
                    fuzhirenGridLayout.setVisibility(View.VISIBLE);
                }

            }
        }).build();
        pickerView.setPicker(strList);
        pickerView.show();
    }


    /**
     * Shows only the first three users in the grid, for example five admins display users 0 to 2.
     * subList returns a view of the list, not a copy.
     */
    private void subList(ArrayList<UserModel> userList) {
        if (userList.size() > 3) {
            List<UserModel> deviceList = userList.subList(0, 3);
            mfuzeAdapter.refresh(deviceList);
        } else {
            mfuzeAdapter.refresh(userList);
        }
    }

    /**
     * Loads the admins of the current company for the logged-in user and replaces zhuguanList with
     * them.
     */
    private void getcompanyAdminUserList() {
        // Cancels requests still pending under this activity's tag, so a slower company or team
        // admin reply cannot overwrite a newer one.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        PostRequest<LzyResponse<UserModel>> request = OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL + "company/getCompanyAdminUserList.do")
                .params("companyId", Setting.getMyAppSpWithCompany())
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .tag(this);

        request.execute(new DialogCallback<LzyResponse<UserModel>>(getContext()) {
            @Override
            public void onSuccess(Response<LzyResponse<UserModel>> response) {
                // A null list leaves zhuguanList null and the labels untouched, and save then
                // sends empty admin names.
                zhuguanList = (ArrayList<UserModel>) response.body().list;
                if (zhuguanList != null) {
                    fuzerenTv.setText(String.valueOf(zhuguanList.size()) + "名人员");
                    subList(zhuguanList);
                }

            }
        });

    }

    /**
     * Dispatches the bound form clicks; pickers opened here report back through onActivityResult
     * under request codes 1050, 1005, 10005 and 1011.
     */
    @Override
    @OnClick({R.id.typeTv, R.id.seatTv, R.id.flowTv, R.id.systemTv, R.id.logo, R.id.addfuzhirenBtn, R.id.buttonTypeTv, R.id.childtypeTv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.logo:
                MyUtil.takePhoto(getContext(), getTakePhoto());
                break;
            case R.id.typeTv:
                getListHigherRecord();
                break;
            case R.id.childtypeTv:
                // Child types depend on the parent type, so the parent id stored as a String tag
                // (by the type picker or the entity) is parsed and passed as "pid".
                if (typeTv.getTag() != null) {
                    Intent intent = new Intent(this, BigCafeGroupActivity.class);
                    intent.putExtra("pid", Integer.parseInt((String) typeTv.getTag()));
                    startActivityForResult(intent, 1050);
                } else {
                    // Toast asks the user to pick the service type first.
                    MyUtil.showToast("请先选择服务号类型");
                }

                break;
            case R.id.flowTv:
                Intent intent = new Intent(getContext(), ControlCenterLActivity.class);
                intent.putExtra("isSeleted", true);
                intent.putExtra("list", mSelectLctemp);
                startActivityForResult(intent, 1005);
                break;
            case R.id.seatTv:
                intent = new Intent(getContext(), CustomServiceSeatActivity.class);
                intent.putExtra("isSeleted", true);
                intent.putExtra("list", mSelectList);
                startActivityForResult(intent, 10005);
                break;
            case R.id.addfuzhirenBtn:
                // Marks the pending member pick as admins, so the MEMBER_CODE event in
                // onEventComming replaces zhuguanList.
                select_typy = 2;
                intent = new Intent(getContext(), MemberManagerAcitivty.class);
                intent.putExtra("memberlist", zhuguanList);
                intent.putExtra("mSeletedTeamList", mSeletedTeamList);
                intent.putExtra("type", 3);
                startActivityForResult(intent, 1011);
                break;

            case R.id.buttonTypeTv:
                // Action sheet for the button type; each item sets the label and customType from 0
                // to 3. Only "自定义" (3) shows the custom name and address row.
                new ActionSheetDialog(this)
                        .builder()
                        .setTitle("请选择操作")
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("投递简历", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        showTv.setVisibility(View.GONE);
                                        buttonTypeTv.setText("投递简历");
                                        customType = 0;
                                    }
                                })
                        .addSheetItem("预约", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        showTv.setVisibility(View.GONE);
                                        buttonTypeTv.setText("预约");
                                        customType = 1;
                                    }
                                })
                        .addSheetItem("服务购买", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        showTv.setVisibility(View.GONE);
                                        buttonTypeTv.setText("服务购买");
                                        customType = 2;
                                    }
                                })
                        .addSheetItem("自定义", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        showTv.setVisibility(View.VISIBLE);
                                        buttonTypeTv.setText("自定义");
                                        customType = 3;
                                    }
                                })
                        .show();

                break;


        }
    }

    /**
     * Tells onEventComming what a member-pick event is for; 2 means the admin list, and 1 is
     * ignored.
     */
    private int select_typy;
    private String filenewpath;
    /**
     * Child type ids sent on save as a comma-joined string; cleared when the parent type changes
     * and replaced by the child type picker.
     */
    private ArrayList<Integer> ids = new ArrayList<>();
    /**
     * Names shown by the type picker, in the same order as list, so one picker index selects both.
     */
    ArrayList<String> strList = new ArrayList<String>();

    /**
     * Creates the presenter and, in edit mode, copies the entity into the views and state fields
     * that save reads back. Views whose tags save uses (type, seat, flow) get both text and tag.
     */
    @Override
    public void initPresenter() {
        presenter = new AttendancePresenterImpl();
        entity = (UinServiceAccount) getIntent().getSerializableExtra("entity");
        if (entity != null) {
            setToolbarTitle("修改服务号");
            MyUtil.loadImageDymic(entity.getIcon(), logo, 1);
            // Save reads the icon from the logo's content description, so the stored icon is kept
            // there.
            logo.setContentDescription(entity.getIcon());


            typeTv.setText(entity.getServiceTypeName());
            typeTv.setTag(entity.getServiceType());

            childtypeTv.setText(entity.getChlidTypeName());
            if (!TextUtils.isEmpty(entity.getChlidType())) {
                // A stored value such as "4,12" becomes ids [4, 12], and save joins them back the
                // same way.
                String[] split = entity.getChlidType().split(",");
                for (int i = 0; i < split.length; i++) {
                    ids.add(Integer.parseInt(split[i]));
                }
            }

            nameTv.setText(entity.getServiceName());
            designTv.setText(entity.getServiceDesc());
            customAddressTv.setText(Sys.isCheckNull(entity.getCustomAddress()));
            customNameTv.setText(Sys.isCheckNull(entity.getCustomName()));

            mSelectList.clear();
            if (entity.getUinServiceMobileSeat() != null) {
                mSelectList.add(entity.getUinServiceMobileSeat());
                seatTv.setText(entity.getUinServiceMobileSeat().getSeatName());
                seatTv.setTag(entity.getUinServiceMobileSeat().getId());
            }
            if (entity.getFlow() != null) {
                mSelectLctemp.add(entity.getFlow());
                flowTv.setText(entity.getFlow().getFlowName());
                flowTv.setTag(entity.getFlow().getId());
            }
            // Copied as it is, including null; save treats null like -1.
            customType = entity.getCustomType();
            if (entity.getCustomType() != null) {
                if (-1 != entity.getCustomType()) {
                    // Checking the switch fires its listener and shows the button row.
                    isMobile.setChecked(true);
                    String[] stringArray = getResources().getStringArray(R.array.buuton_type);
                    List<String> strings = Arrays.asList(stringArray);
                    // The stored type indexes the buuton_type array, for example 3 picks the
                    // fourth label, which also shows the custom fields.
                    buttonTypeTv.setText(strings.get(entity.getCustomType()));
                    if (3 == entity.getCustomType()) {
                        showTv.setVisibility(View.VISIBLE);
                    }

                }
            }

            if (entity.getRelationType() != null) {
                if (entity.getRelationType() != 0) {
                    relation.setChecked(true);
                } else {
                    relation.setChecked(false);
                }
            } else {
                relation.setChecked(false);
            }
            // Save maps the visibility text back to isSystem, so it is filled from the entity
            // like the picker would; team visibility also restores the team ids it is sent with.
            if (entity.getIsSystem() != null) {
                if (entity.getIsSystem() == 0) {
                    isPublicTv.setText(getString(R.string.center_public_all));
                } else if (entity.getIsSystem() == 1) {
                    isPublicTv.setText(getString(R.string.center_public_no));
                } else if (entity.getIsSystem() == 2) {
                    isPublicTv.setText(getString(R.string.center_public_company));
                } else if (entity.getIsSystem() == 3) {
                    isPublicTv.setText(getString(R.string.center_public_team));
                    // Only ids are rebuilt, because save and the team picker both read getId; team
                    // names are not restored.
                    if (!TextUtils.isEmpty(entity.getTeamIds())) {
                        for (String teamId : entity.getTeamIds().split(",")) {
                            UinCompanyTeam team = new UinCompanyTeam();
                            team.setId(teamId);
                            mSeletedTeamList.add(team);
                        }
                    }
                }
            }
            // May be null here; save and the labels skip a null list.
            zhuguanList = entity.getAdminUserList();
            if (zhuguanList != null) {
                subList(zhuguanList);
                fuzerenTv.setText(String.valueOf(zhuguanList.size()) + "名人员");
            }

        } else {
            setToolbarTitle("添加服务号");
        }

    }

    /**
     * Takes picker results by request code and result code together, since each child screen
     * answers with its own success code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1005 &&
                resultCode == 2) {
            // A successful flow pick replaces the list; an empty result keeps the old flow text
            // and tag, so save still sends the previous flowId.
            mSelectLctemp = (ArrayList<UinFlow>) data.getSerializableExtra("list");
            if (mSelectLctemp.size() > 0) {
                flowTv.setText(mSelectLctemp.get(0).getFlowName());
                flowTv.setTag(mSelectLctemp.get(0).getId());
            }
        }

        if (requestCode == 10005 &&
                resultCode == 1001) {
            mSelectList = (ArrayList<UinServiceSeat>) data.getSerializableExtra("list");
            if (mSelectList.size() > 0) {
                seatTv.setText(mSelectList.get(0).getSeatName());
                seatTv.setTag(mSelectList.get(0).getId());
            }
        }
        if (requestCode == 10006 &&
                resultCode == 1001) {
            // Team names, for example "A" and "B", become "A,B" in the visibility view. That text
            // matches none of the fixed labels, so save falls through to isSystem 3 with these
            // teams' ids.
            mSeletedTeamList = (ArrayList<UinCompanyTeam>) data.getSerializableExtra("list");
            if (mSeletedTeamList != null) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < mSeletedTeamList.size(); i++) {
                    sb.append(mSeletedTeamList.get(i).getTeamName());
                    if (i + 1 != mSeletedTeamList.size())
                        sb.append(",");
                }
                isPublicTv.setText(sb.toString());
            }
            // Replaces the admins with those of the chosen teams.
            getAdminUserListByTeamIds(mSeletedTeamList);
        }

        // Checked for any request code: a child type result (1000) replaces ids with the chosen id
        // list and shows the returned names.
        if (resultCode == 1000) {
            ids.clear();
            ids = data.getIntegerArrayListExtra("uinHigherClass");
            String stringExtra = data.getStringExtra("name");
            childtypeTv.setText(stringExtra);
        }
    }

    /**
     * Inflates the save menu whose item onMenuItemClick handles.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        return true;
    }

    /**
     * Sends the selected team ids joined with a trailing comma, for example teams 7 and 9 become
     * "7,9,", and replaces zhuguanList with the reply.
     */
    private void getAdminUserListByTeamIds(ArrayList<UinCompanyTeam> mSeletedTeamList) {
        String teamids = "";
        for (UinCompanyTeam uinCompanyTeam : mSeletedTeamList) {
            teamids += uinCompanyTeam.getId() + ",";
        }
        // Same cancellation as the company request, since both fill zhuguanList.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        PostRequest<LzyResponse<UserModel>> request = OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL + "company/getAdminUserListByTeamIds.do")
                .params("teamIds", teamids)
                .tag(this);

        request.execute(new DialogCallback<LzyResponse<UserModel>>(getContext()) {
            @Override
            public void onSuccess(Response<LzyResponse<UserModel>> response) {
                zhuguanList = (ArrayList<UserModel>) response.body().list;
                if (zhuguanList != null) {
                    fuzerenTv.setText(String.valueOf(zhuguanList.size()) + "名人员");
                    subList(zhuguanList);
                }

            }
        });

    }

    /**
     * Builds the account from the current view state and passes it to the presenter; only
     * action_save is handled. Fields with no tag or description are sent as empty strings.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            UinServiceAccount uinServiceAccount = new UinServiceAccount();
            if (entity != null) {
                // Only in edit mode does the saved object carry the existing id.
                uinServiceAccount.setId(entity.getId());
            }
            uinServiceAccount.setServiceName(nameTv.getText().toString());
            uinServiceAccount.setServiceType(typeTv.getTag() == null ? "" : typeTv.getTag() + "");
            uinServiceAccount.setServiceDesc(designTv.getText().toString());
            uinServiceAccount.setSeatId(seatTv.getTag() == null ? "" : seatTv.getTag().toString());
            uinServiceAccount.setFlowId(flowTv.getTag() == null ? "" : flowTv.getTag().toString());
            uinServiceAccount.setIcon(logo.getContentDescription() == null ? "" : logo.getContentDescription().toString());
            // The visibility text is matched to isSystem 0, 1 or 2; any other text, including
            // joined team names, means 3 with team ids.
            if (getString(R.string.center_public_all).equals(isPublicTv.getText().toString())) {
                uinServiceAccount.setIsSystem(0);
            } else if ("不公开".equals((isPublicTv.getText().toString()))) {
                uinServiceAccount.setIsSystem(1);
            } else if ("组织公开".equals((isPublicTv.getText().toString()))) {
                uinServiceAccount.setIsSystem(2);
            } else {
                uinServiceAccount.setIsSystem(3);
                StringBuffer buffer = new StringBuffer();
                for (UinCompanyTeam companyTeam : mSeletedTeamList) {
                    buffer.append(companyTeam.getId());
                    buffer.append(",");

                }
                if (!TextUtils.isEmpty(buffer.toString())) {
                    // Removes the trailing comma, for example "7,9," becomes "7,9". With no teams
                    // the buffer is empty and teamIds is left unset.
                    buffer.delete(buffer.lastIndexOf(","), buffer.lastIndexOf(",") + 1);
                    uinServiceAccount.setTeamIds(buffer.toString());
                }
            }
            StringBuilder sb = new StringBuilder();
            // Joins each admin's mobile, for example two admins give "a,b"; a null or empty list
            // gives "".
            for (int i = 0; zhuguanList != null && i < zhuguanList.size(); i++) {
                String id = zhuguanList.get(i).getMobile();
                sb.append(id);
                if (i + 1 != zhuguanList.size())
                    sb.append(",");
            }
            uinServiceAccount.setRelationType(relationType);
            uinServiceAccount.setAdminUserNames(sb.toString());
            // With no button type the custom name and address are sent as null even if their
            // fields hold text.
            if (customType == null || -1 == customType) {
                uinServiceAccount.setCustomName(null);
                uinServiceAccount.setCustomAddress(null);
                uinServiceAccount.setCustomType(customType);
            } else {
                uinServiceAccount.setCustomName(customNameTv.getText().toString());
                uinServiceAccount.setCustomAddress(customAddressTv.getText().toString());
                uinServiceAccount.setCustomType(customType);
            }
            StringBuilder sb1 = new StringBuilder();
            // Joins the child type ids without a trailing comma, for example [4, 12] gives "4,12".
            for (int i = 0; i < ids.size(); i++) {
                sb1.append(ids.get(i));
                if (i + 1 != ids.size())
                    sb1.append(",");
            }
            uinServiceAccount.setChlidType(sb1.toString());
            presenter.saveCustomServiceAccount(uinServiceAccount, this);

        }
        // Hands the item on to the base menu handling after the save request is issued.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Fetches the user's service types and shows them in a wheel picker; strList is cleared first
     * so a repeat click does not add the names twice.
     */
    private void getListHigherRecord() {
        strList.clear();
        OkGo.<LzyResponse<UinHigherClass>>get(MyURL.kBaseURL + "uinServer/getListURecord.do")
                .params("userId", LoginInformation.getInstance().getUser().getId())
                .execute(new DialogCallback<LzyResponse<UinHigherClass>>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinHigherClass>> response) {
                        list = response.body().list;
                        for (UinHigherClass uhc : list) {
                            strList.add(uhc.getName());
                        }
                        OptionsPickerView pickerView = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                String chose = strList.get(options1);
                                typeTv.setText(chose);
                                // The id is stored as a String because the child type click casts
                                // the tag to String before parsing it.
                                typeTv.setTag(list.get(options1).getId() + "");
                                // A new parent invalidates earlier child types, so their text and
                                // ids are cleared.
                                childtypeTv.setText("");
                                ids.clear();


                            }
                        }).build();
                        pickerView.setPicker(strList);
                        pickerView.show();
                    }
                });
    }

    /**
     * Applies the member picker's result delivered over the event bus; select_typy decides what it
     * is for.
     */
    @Override
    protected void onEventComming(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == EventCenter.MEMBER_CODE) {
            try {
                switch (select_typy) {
                    case 1:
                        break;
                    case 2:
                        // Replaces the admin list with the picked members; errors in this block,
                        // such as a failed cast, are caught and ignored.
                        zhuguanList = (ArrayList<UserModel>) eventCenter.getData();
                        if (zhuguanList != null) {
                            subList(zhuguanList);
                            fuzerenTv.setText(String.valueOf(zhuguanList.size()) + "名人员");
                        }
                        break;

                }
            } catch (Exception e) {
            }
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
     * Uploads the compressed photo through the base presenter, passing the logo view along with
     * the path.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        IBasePresenter baseP = new BasePresenterImpl();
        filenewpath = result.getImage().getCompressPath();
        baseP.uploadFile(filenewpath, this, logo);
    }

    /**
     * Binds the annotated views and click handlers to this activity after the base setup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Returning true opts this screen in to the event bus, which onEventComming depends on for
     * member picks.
     */
    @Override
    public boolean isBindEventBusHere() {
        return true;
    }
}
