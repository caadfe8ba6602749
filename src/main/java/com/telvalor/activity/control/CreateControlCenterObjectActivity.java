/*
 * Screen for creating a new flow object or editing an existing one, then saving it to the server
 * as one JSON payload. initView and initPresenter build the list adapters. initUIView then either
 * sets up a blank object from the "isSystem" and "parent" extras, or loads an existing object from
 * uinFlowObject/detail.do into the views. Sub-screens started for a result (parent type, members,
 * admins, teams, industries, matters, object rows, form fields, files) and EventBus events update
 * the fields and lists held here. onMenuItemClick copies all of it into entity, posts it to
 * uinFlowObject/addItem.do, broadcasts REFRASH_OBJECT_LIST and closes.
 */
package com.telvalor.activity.control;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.dallavex.bean.EventCenter;
import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.interfaces.MyItemDialogListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.company.MyTeamAcitivity;
import com.telvalor.activity.modelform.CreateDynamicActivity;
import com.telvalor.adapter.ControlDraggableModelsAdapter;
import com.telvalor.adapter.ControlObjectStatusAdapter;
import com.telvalor.adapter.CreateMatterItemAdapter;
import com.telvalor.adapter.CreateMatterObjectItemAdapter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.base.BaseTabActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.ObjectStatusEntity;
import com.telvalor.bean.SsoParame;
import com.telvalor.bean.UinCompanyTeam;
import com.telvalor.bean.UinDynamicFormItem;
import com.telvalor.bean.UinFlowMatter;
import com.telvalor.bean.UinFlowObject;
import com.telvalor.bean.UinMatterObjectItem;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.impl.BasePresenterImpl;
import com.telvalor.presenter.impl.ControlCenterPresenterImpl;
import com.telvalor.presenter.interfaces.IControlCenterPresenter;
import com.telvalor.util.FullLinearLayout;
import com.telvalor.widget.ActionSheetDialog;
import com.telvalor.widget.MyRecyclerView;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.adapter.UserModelGridAdapter;
import com.yc.everydaymeeting.http.MyFileEntity;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.huangye.MyGridView;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.devio.takephoto.model.TResult;
import org.greenrobot.eventbus.EventBus;

/**
 * Activity that extends BaseEventBusActivity and handles toolbar menu clicks itself, so the save
 * item goes through onMenuItemClick.
 */
public class CreateControlCenterObjectActivity extends BaseEventBusActivity implements Toolbar.OnMenuItemClickListener {


    @BindView(R.id.my_icon_stv)
    SuperTextView myIconStv;
    @BindView(R.id.deleteBtn)
    Button deleteBtn;
    @BindView(R.id.rest_layout)
    LinearLayout restLayout;
    @BindView(R.id.statisLayoutRv)
    MyRecyclerView statisLayoutRv;
    @BindView(R.id.status_layout)
    LinearLayout statusLayout;
    @BindView(R.id.create_schedule_detailEt)
    EditText createScheduleDetailEt;
    @BindView(R.id.create_schedule_titleEt)
    EditText createScheduleTitleEt;
    /**
     * Although named like a TextView, this is an EditText whose text is saved through setIsCharge
     * and filled from getIsCharge on load.
     */
    @BindView(R.id.matter_chargeTv)
    EditText matterChargeTv;
    @BindView(R.id.addLayoutRv)
    MyRecyclerView addLayoutRv;
    @BindView(R.id.layout_append)
    LinearLayout layoutAppend;
    @BindView(R.id.lefttitle)
    TextView lefttitle;
    @BindView(R.id.memberTv)
    TextView memberTv;
    @BindView(R.id.memberGridLayout)
    LinearLayout memberGridLayout;
    @BindView(R.id.memberGridView)
    MyGridView memberGridView;
    @BindView(R.id.addMemberBtn)
    ImageView addMemberBtn;
    @BindView(R.id.addfuzhirenBtn)
    ImageView addfuzhirenBtn;
    @BindView(R.id.keyGoalTv)
    TextView keyGoalTv;
    @BindView(R.id.followLayout)
    LinearLayout followLayout;
    @BindView(R.id.fuzhirenGridView)
    MyGridView fuzhirenGridView;
    @BindView(R.id.adminTv)
    TextView adminTv;
    @BindView(R.id.statusTv)
    TextView statusTv;
    @BindView(R.id.syncBtn)
    SuperButton syncBtn;
    @BindView(R.id.fuzhirenGridLayout)
    LinearLayout fuzhirenGridLayout;
    @BindView(R.id.isPublicTv)
    TextView isPublicTv;
    @BindView(R.id.typeTv)
    TextView typeTv;
    @BindView(R.id.hangyeTv)
    TextView hangyeTv;
    @BindView(R.id.docEt)
    TextView docEt;
    @BindView(R.id.gridres)
    GridView gridres;
    /**
     * Status rows shown in statisLayoutRv; on save they are read back from statusAdapter.getData()
     * and stored as flowStatusJson.
     */
    private List<ObjectStatusEntity> statusModels;
    private ControlObjectStatusAdapter statusAdapter;
    /**
     * Ids of uploaded attachments; loaded by splitting filePath on commas and saved by joining
     * them back with commas.
     */
    private ArrayList<String> filelist;
    /**
     * The object being edited; a fresh UinFlowObject with no id means create mode, and every save
     * writes the form values into this instance.
     */
    private UinFlowObject entity;
    private IControlCenterPresenter presenter;
    private UserModelGridAdapter mAdapter;
    private UserModelGridAdapter mfuzeAdapter;
    /**
     * Admin users; saved as their mobile numbers joined by commas, unlike memberlist, which is
     * saved by user id.
     */
    private ArrayList<UserModel> admemberlist;
    /**
     * Member users; saved as their ids joined by commas into userIds.
     */
    private ArrayList<UserModel> memberlist;
    /**
     * Dynamic form fields shown in addLayoutRv; modelAdapter is rebound to this list through
     * setModelView whenever it changes.
     */
    private List<UinDynamicFormItem> models;
    private ControlDraggableModelsAdapter modelAdapter;
    /**
     * Parent objects picked for the type field; its first entry supplies the parentId passed to
     * the member and admin pickers.
     */
    private ArrayList<UinFlowObject> mSeletedList;
    /**
     * Teams chosen for team-level visibility; their ids become teamIds on save when the visibility
     * resolves to 3.
     */
    private ArrayList<UinCompanyTeam> mSeletedTeamList = new ArrayList<>();
    /**
     * Industries picked on IndustriesActivity; their names are joined with commas into hangyeTv.
     */
    private ArrayList<SsoParame> mSelectedParames;
    /**
     * Visibility code: 0, 1, 2 and 3 match the four picker labels, and save writes 4 for company
     * admins.
     */
    private int isSystem;
    /**
     * Matters linked to this object; saved as their ids joined by commas into flowMatterIds.
     */
    private List<UinFlowMatter> uinMatters;
    @BindView(R.id.matter_layout)
    MyRecyclerView matterLayout;
    @BindView(R.id.matter_layout_btn)
    LinearLayout matterLayoutBtn;
    @BindView(R.id.form_typeTv)
    TextView formTypeTv;
    @BindView(R.id.accountTv)
    TextInputEditText accountTv;
    @BindView(R.id.formTv)
    TextInputEditText formTv;
    @BindView(R.id.pwdTv)
    TextInputEditText pwdTv;
    private CreateMatterItemAdapter matterItemAdapter;
    @BindView(R.id.addressTv)
    TextInputEditText addressTv;
    @BindView(R.id.form_nameTv)
    TextInputEditText formNameTv;
    @BindView(R.id.out_url_stv)
    SuperTextView outUrlStv;
    @BindView(R.id.is_out_url_Layout)
    LinearLayout isOutUrlLayout;
    @BindView(R.id.code_layout)
    LinearLayout codeLayout;
    /**
     * Read-only display of the object id, shown only once a loaded object has an id.
     */
    @BindView(R.id.codeEt)
    TextView codeEt;
    @BindView(R.id.shareOnLayout)
    LinearLayout shareOnLayout;
    @BindView(R.id.shareOffLayout)
    LinearLayout shareOffLayout;
    @BindView(R.id.object_show_tv)
    TextView objectShowTv;
    @BindView(R.id.matter_show_tv)
    TextView matterShowTv;
    @BindView(R.id.object_layout)
    MyRecyclerView objectLayout;
    @BindView(R.id.object_show_layout)
    LinearLayout objectShowLayout;
    @BindView(R.id.matter_show_layout)
    LinearLayout matterShowLayout;

    /**
     * Object rows in objectLayout; the adapter holds this same list, so adding to it and calling
     * notifyDataSetChanged shows new rows.
     */
    private List<UinMatterObjectItem> uinObjects;
    private CreateMatterObjectItemAdapter obejctItemAdapter;
    @BindView(R.id.object_layout_btn)
    LinearLayout objectLayoutBtn;
    /**
     * Parent object from the "parent" extra or from the type picker; its team list limits the team
     * picker in team mode.
     */
    private UinFlowObject parentType;

    /**
     * Supplies the screen layout to the base class.
     */
    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_create_control_center_object);
    }

    /**
     * Creates the picked-industry list, titles the toolbar for create mode, reads the "entity"
     * extra, and prepares the matter and object lists.
     */
    @Override
    public void initView() {
        mSelectedParames = new ArrayList<>();
        setToolbarTitle("创建主体");
        getToolbar().setOnMenuItemClickListener(this);
        // A missing or unreadable extra is swallowed here and handled by the null check below.
        try {
            entity = (UinFlowObject) getIntent().getSerializableExtra("entity");
        } catch (Exception e) {
        }

        // Makes sure entity is never null; the new instance has no id, so initUIView takes its
        // create branch.
        if (entity == null) {
            entity = new UinFlowObject();
        }
        //matter
        setMatterLayout();

        setObjectLayout();

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        // The external-table fields start hidden and are shown only while the switch is on.
        isOutUrlLayout.setVisibility(View.GONE);
        outUrlStv.setSwitchCheckedChangeListener(new SuperTextView.OnSwitchCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    isOutUrlLayout.setVisibility(View.VISIBLE);
                } else {
                    isOutUrlLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Builds the drag adapters for form fields and statuses, allocates the working lists and then
     * fills the views. initUIView must come last because it calls subMemberList and subList on
     * memberlist and admemberlist.
     */
    @Override
    public void initPresenter() {
        // The adapters are built from whatever models and statusModels hold at this point; later
        // data reaches them only through setNewData.
        initModelLayout();
        initStatusLayout();
        presenter = new ControlCenterPresenterImpl();
        filelist = new ArrayList<>();
        admemberlist = new ArrayList<>();
        memberlist = new ArrayList<>();
        statusModels = new ArrayList<>();
        mSeletedList = new ArrayList<>();
        initUIView();
    }

    /**
     * Fills the form in one of two modes. With no id, the visibility and parent come from launch
     * extras; with an id, the saved object is fetched and every view is filled from it. Afterwards
     * it sets up the member and admin grids, which show at most three users each.
     */
    public void initUIView() {
        if (entity == null || entity.getId() == null) {
            // The default of -1 lands in the final else, which shows the company-level label and
            // the share-on layout. For example, isSystem 2 shows the share-off layout with the
            // company label.
            isSystem = getIntent().getIntExtra("isSystem", -1);
            if (isSystem == 0) {
                shareOffLayout.setVisibility(View.GONE);
                shareOnLayout.setVisibility(View.VISIBLE);
                isPublicTv.setText(getString(R.string.center_public_all));
            } else if (isSystem == 1) {
                shareOffLayout.setVisibility(View.VISIBLE);
                shareOnLayout.setVisibility(View.GONE);
                isPublicTv.setText(getString(R.string.center_public_no));
            } else if (isSystem == 2) {
                shareOffLayout.setVisibility(View.VISIBLE);
                shareOnLayout.setVisibility(View.GONE);
                isPublicTv.setText(getString(R.string.center_public_company));
            } else if (isSystem == 3) {
                shareOffLayout.setVisibility(View.VISIBLE);
                shareOnLayout.setVisibility(View.GONE);
                isPublicTv.setText(getString(R.string.center_public_team));
            } else {
                isPublicTv.setText(getString(R.string.center_public_company));
                shareOffLayout.setVisibility(View.GONE);
                shareOnLayout.setVisibility(View.VISIBLE);
            }
            // If the "parent" extra is missing, reading its name throws, the exception is
            // swallowed, and mSeletedList stays empty, so the member pickers get no parentId from
            // it.
            try {
                parentType = (UinFlowObject) getIntent().getSerializableExtra("parent");
                typeTv.setText(Sys.isCheckNull(parentType.getName()));
                typeTv.setTag(parentType.getId());
                mSeletedList.add(parentType);
            } catch (Exception e) {

            }
        } else {
            // Edit mode: the delete button is shown right away, then hidden again after loading if
            // Setting.getHasRole turns it down.
            setToolbarTitle("编辑主体");
            deleteBtn.setVisibility(View.VISIBLE);
            OkGo.<LzyResponse<UinFlowObject>>post(MyURL.kBaseURL + "uinFlowObject/detail.do")
                    .params("id", entity.getId())
                    .execute(new DialogCallback<LzyResponse<UinFlowObject>>(CreateControlCenterObjectActivity.this) {
                        @Override
                        public void onSuccess(Response<LzyResponse<UinFlowObject>> response) {
                            // Replaces entity with the server copy, so the save that follows sends
                            // back the fields this form doesn't edit.
                            entity = response.body().model;
                            try {
                                // Parse failures are swallowed; setObjectView swaps a null result
                                // for an empty list so object rows can still be added.
                                uinObjects = JSON.parseArray(entity.getObjectJson(), UinMatterObjectItem.class);
                                setObjectView();
                            } catch (Exception e) {
                            }
                            createScheduleTitleEt.setText(Sys.isCheckNull(entity.getName()));
                            createScheduleDetailEt.setText(Sys.isCheckNull(entity.getContent()));
                            typeTv.setText(Sys.isCheckNull(entity.getParentName()));
                            typeTv.setTag(entity.getParentId());
                            // Splits the comma-joined ids so they can be rejoined on save. For
                            // example, "a,b" becomes two entries and is saved again as "a,b".
                            if (Sys.isNotNull(entity.getFilePath())) {
                                String[] fileIds = entity.getFilePath().split(",");
                                for (int i = 0; i < fileIds.length; i++) {
                                    filelist.add(fileIds[i]);
                                }
                                setGridView(gridres, filelist);
                            }
                            // Copies the admin and member lists into fresh ArrayLists. Later add
                            // or clear calls then change only this screen's lists, not the ones
                            // held by entity.
                            admemberlist = new ArrayList<>(entity.getAdminUserList());
                            // The label is the list size followed by a fixed suffix; the grid
                            // below shows only the first three users.
                            adminTv.setText(admemberlist.size() + "名人员");
                            subList(admemberlist);
                            memberlist = new ArrayList<>(entity.getUserList());
                            memberTv.setText(memberlist.size() + "名人员");
                            subMemberList(memberlist);
                            try {
                                statusModels = JSON.parseArray(entity.getFlowStatusJson(), ObjectStatusEntity.class);
                                setStatusModelView();
                            } catch (Exception e) {

                            }
                            // Keeps status_layout clicks from failing when flowStatusJson is empty
                            // or invalid; they add to this list and rebind it with setNewData.
                            if (statusModels == null)
                                statusModels = new ArrayList<>();
                            try {
                                models = JSON.parseArray(entity.getContentJson(), UinDynamicFormItem.class);
                                setModelView();
                            } catch (Exception e) {

                            }

                            // Same fallback for form fields, so the CreateDynamicActivity result
                            // can append to models.
                            if (models == null)
                                models = new ArrayList<>();

                            // Loads the stored icon into the icon view on the right of myIconStv.
                            MyUtil.loadImageDymic(entity.getObjectIcon(), myIconStv.getRightIconIV(), 0);
                            accountTv.setText(entity.getDatabaseAccout());
                            formNameTv.setText(entity.getDatabaseName());
                            matterChargeTv.setText(entity.getIsCharge());
                            formTv.setText(entity.getDatabaseTableName());
                            pwdTv.setText(entity.getDatabasePwd());
                            // isOut is a boxed value, so it is null-checked first; only the value
                            // 1 turns the external-table switch on.
                            if (entity.getIsOut() != null&&entity.getIsOut()==1) {
                                outUrlStv.setSwitchIsChecked(true);
                            } else {
                                outUrlStv.setSwitchIsChecked(false);
                            }
                            if (entity.getId() != null) {
                                codeLayout.setVisibility(View.VISIBLE);
                                codeEt.setText(entity.getId() + "");
                            } else {
                                codeLayout.setVisibility(View.GONE);
                            }
                            addressTv.setText(entity.getHostUrl());
                            pwdTv.setText(entity.getDatabasePwd());
                            formTypeTv.setText(entity.getDatabaseType());
                            // Joins the names of the industries picked so far with commas, e.g.
                            // two items give "X,Y".
                            if (mSelectedParames != null) {
                                StringBuilder builder = new StringBuilder();
                                for (int i = 0; i < mSelectedParames.size(); i++) {
                                    builder.append(mSelectedParames.get(i).getName());
                                    if (i + 1 != mSelectedParames.size())
                                        builder.append(",");
                                }
                                hangyeTv.setText(builder.toString());
                                // Restores the visibility from the saved code. The labels set here
                                // are the same strings onMenuItemClick compares against, so saving
                                // again keeps the same code.
                                isSystem = entity.getIsSystem();
                                if (entity.getIsSystem() == 0) {
                                    shareOffLayout.setVisibility(View.GONE);
                                    shareOnLayout.setVisibility(View.VISIBLE);
                                    isPublicTv.setText("完全公开");

                                } else if (entity.getIsSystem() == 1) {
                                    isPublicTv.setText("不公开");
                                    shareOffLayout.setVisibility(View.VISIBLE);
                                    shareOnLayout.setVisibility(View.GONE);

                                } else if (entity.getIsSystem() == 2) {
                                    shareOffLayout.setVisibility(View.VISIBLE);
                                    shareOnLayout.setVisibility(View.GONE);
                                    isPublicTv.setText("组织公开");
                                } else if (entity.getIsSystem() == 3) {
                                    shareOffLayout.setVisibility(View.VISIBLE);
                                    shareOnLayout.setVisibility(View.GONE);
                                    isPublicTv.setText("团队公开");
                                    // For team visibility, the chosen teams are added to
                                    // mSeletedTeamList and the label becomes their names, each
                                    // followed by a comma (teams A and B give "A,B,"). On save
                                    // this label matches none of the fixed strings, so the final
                                    // else keeps code 3.
                                    if (!entity.getTeamList().isEmpty()) {
                                        mSeletedTeamList.addAll(entity.getTeamList());
                                        StringBuffer stringBuffer = new StringBuffer();
                                        for (UinCompanyTeam t : entity.getTeamList()) {
                                            stringBuffer.append(t.getTeamName());
                                            stringBuffer.append(",");
                                        }
                                        isPublicTv.setText(stringBuffer.toString());
                                    }
                                }

                            }

                            // Binds the adapter to the server's matter list, so later
                            // matter-picker results are appended to that list.
                            uinMatters = entity.getFlowMatters();
                            matterItemAdapter.setNewData(uinMatters);

                            // Delete is offered only when Setting.getHasRole returns true for this
                            // object's visibility code and owner.
                            if (Setting.getHasRole(entity.getIsSystem(), entity.getUserName())) {
                                deleteBtn.setVisibility(View.VISIBLE);
                            } else {
                                deleteBtn.setVisibility(View.GONE);
                            }
                        }
                    });
        }
        // For company admins the visibility is fixed: the label is replaced and the field
        // disabled, and save writes code 4 whatever the label says.
        if (Setting.getMyAppSpWithCompanyIsAdmin()) {
            isPublicTv.setText(getString(R.string.center_public_u));
            isPublicTv.setEnabled(false);
        }
        // Both grids start with empty adapters and are filled through subMemberList and subList;
        // their item clicks do nothing.
        mAdapter = new UserModelGridAdapter(new ArrayList<UserModel>(), this);
        memberGridView.setAdapter(mAdapter);
        memberGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }

        });
        subMemberList(memberlist);
        mfuzeAdapter = new UserModelGridAdapter(new ArrayList<UserModel>(), this);
        fuzhirenGridView.setAdapter(mfuzeAdapter);
        fuzhirenGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }

        });
        subList(admemberlist);
    }


    /**
     * Visibility picker. Any choice first clears the selected teams, members and admins, then
     * applies the layout for that level. Company level fetches the company's admins. Team level
     * opens the team picker with request 10006, whose result later replaces the label with the
     * team names.
     */
    @OnClick({R.id.isPublicTv})
    public void onViewClicked() {
        final ArrayList<String> hangye = MyUtil.getShareList(this);
        MyUtil.hideSystemKeyBoard(this, isPublicTv);
        OptionsPickerView pickerViewBuilder = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String string = hangye.get(options1);
                mSeletedTeamList.clear();
                memberTv.setText("");
                adminTv.setText("");
                admemberlist.clear();
                memberlist.clear();
                subList(admemberlist);
                subMemberList(memberlist);
                if (string.equals("完全公开")) {
                    shareOffLayout.setVisibility(View.GONE);
                    shareOnLayout.setVisibility(View.VISIBLE);
                } else if (string.equals("组织公开")) {
                    shareOffLayout.setVisibility(View.VISIBLE);
                    shareOnLayout.setVisibility(View.GONE);
                    getcompanyAdminUserList();
                } else if (string.equals("团队公开")) {
                    shareOffLayout.setVisibility(View.VISIBLE);
                    shareOnLayout.setVisibility(View.GONE);
                    Intent intent = new Intent(getContext(), MyTeamAcitivity.class);
                    intent.putExtra("list", mSeletedTeamList);
                    intent.putExtra("isSeleted", true);

                    // The parent's teams are passed as "parentlist" only when a parent exists and
                    // its team list isn't empty.
                    if (parentType != null)
                        if (!parentType.getTeamList().isEmpty()) {
                            intent.putExtra("parentlist", parentType.getTeamList() == null ? new ArrayList<>() : parentType.getTeamList());
                        }
                    intent.putExtra("isAdmin", true);
                    startActivityForResult(intent, 10006);
                } else {
                    shareOffLayout.setVisibility(View.VISIBLE);
                    shareOnLayout.setVisibility(View.GONE);
                }
                // The picked label is what save maps back to a visibility code, so it must stay
                // one of the fixed strings except in team mode.
                isPublicTv.setText(string);

            }
        }).build();
        pickerViewBuilder.setPicker(hangye);
        pickerViewBuilder.show();
    }

    /**
     * Loads the company's admins for the current company and user and makes them the admin list.
     */
    private void getcompanyAdminUserList() {
        // Cancels any earlier request tagged with this activity, such as a team-admin fetch still
        // in flight, so only the latest admin list is applied. The detail, delete and save
        // requests have no tag and are not cancelled.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL + "company/getCompanyAdminUserList.do")
                .params("companyId", Setting.getMyAppSpWithCompany())
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .tag(this)
                .execute(new DialogCallback<LzyResponse<UserModel>>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UserModel>> response) {
                        ArrayList<UserModel> list = (ArrayList<UserModel>) response.body().list;
                        // A null list leaves the admin list as the picker left it, which is empty
                        // after the reset.
                        if (list != null) {
                            admemberlist = list;
                            adminTv.setText(admemberlist.size() + "名人员");
                            subList(admemberlist);
                        }
                    }
                });
    }

    /**
     * Sets up the object rows in a full-height vertical list. Clicking a row's layout_1 opens the
     * object picker (type 40) with that row's position and request code 9000.
     */
    private void setObjectLayout() {
        uinObjects = new ArrayList<>();
        FullLinearLayout fullLinearLayout = new FullLinearLayout(getContext(), RecyclerView.VERTICAL);
        obejctItemAdapter = new CreateMatterObjectItemAdapter(uinObjects);
        objectLayout.setLayoutManager(fullLinearLayout);
        objectLayout.setAdapter(obejctItemAdapter);
        objectLayout.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.layout_1:
                        // getIntent().setClass reuses this activity's own launch intent, so its
                        // extras such as "entity" go along, and "position" and "isSeleted" stay on
                        // this activity's intent afterwards.
                        startActivityForResult(getIntent().setClass(getContext(), BaseTabActivity.class).putExtra("type", 40).putExtra("position", position).putExtra("isSeleted", true), 9000);
                        break;
                }
            }
        });
    }

    /**
     * Binds the matter list to a full-height vertical layout; the adapter and uinMatters share one
     * list, which the 1001 result appends to.
     */
    private void setMatterLayout() {
        uinMatters = new ArrayList<>();
        matterItemAdapter = new CreateMatterItemAdapter(uinMatters);
        FullLinearLayout fullLinearLayout = new FullLinearLayout(getContext(), RecyclerView.VERTICAL);
        matterLayout.setLayoutManager(fullLinearLayout);
        matterLayout.setAdapter(matterItemAdapter);

    }

    /**
     * Click handler for the form's pickers and buttons. Most branches open a sub-screen whose
     * result is handled in onActivityResult under the request code used here.
     */
    @OnClick({R.id.object_show_tv, R.id.object_layout_btn, R.id.matter_layout_btn, R.id.typeTv, R.id.docEt, R.id.memberTv, R.id.adminTv, R.id.hangyeTv, R.id.status_layout, R.id.deleteBtn, R.id.form_typeTv, R.id.my_icon_stv})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.my_icon_stv:
                MyUtil.takePhoto(getContext(), getTakePhoto());
                break;
            case R.id.object_layout_btn:
                // Appends a blank row to the list the adapter holds, then refreshes so the new row
                // appears.
                uinObjects.add(new UinMatterObjectItem());
                obejctItemAdapter.notifyDataSetChanged();
                break;
            case R.id.matter_layout_btn:
                // Opens the matter picker on this activity's own intent, with request 1001.
                startActivityForResult(getIntent().setClass(getContext(), ControlCenterMatterActivity.class).putExtra("isSeleted", true), 1001);
                break;
            case R.id.object_show_tv:
                // Toggles the object section and flips the arrow icon to match: down when open, up
                // when closed.
                if (objectShowLayout.getVisibility() == View.GONE) {
                    objectShowLayout.setVisibility(View.VISIBLE);
                    MyUtil.setDrawbleRight(this, R.drawable.ic_arrow_drop_down_grey_700_24dp, objectShowTv);
                } else {
                    objectShowLayout.setVisibility(View.GONE);
                    MyUtil.setDrawbleRight(this, R.drawable.ic_arrow_drop_up_grey_700_24dp, objectShowTv);
                }
                break;
            case R.id.form_typeTv:
                // The database type is one of three fixed names and is saved from formTypeTv's
                // text.
                StyledDialog.buildIosSingleChoose(Arrays.asList("MySQL", "Oracle", "SqlServer"), new MyItemDialogListener() {
                    @Override
                    public void onItemClick(CharSequence text, int position) {
                        formTypeTv.setText(text);
                    }
                }).setBackground(R.drawable.material_card).show();
                break;
            // Unless Setting.getMyAppSpWithCompanyRole is true, delete needs the user to appear in
            // adminUserNames, or to be the creator (the creator's mobile compared with the current
            // user name) of an object whose code isn't 4. A user listed in adminUserNames passes
            // even for code 4.
            case R.id.deleteBtn:
                if (!Setting.getMyAppSpWithCompanyRole()) {
                    if (entity.getAdminUserNames() != null) {
                        if (entity.getAdminUserNames().contains(LoginInformation.getInstance().getUser().getUserName())) {

                        } else if (!entity.getCreateUser().getMobile().equals(LoginInformation.getInstance().getUser().getUserName())) {
                            MyUtil.showToast("你没有权限删除");
                            return;
                        } else if (entity.getIsSystem() == 4) {
                            MyUtil.showToast("系统内置管控，你没有权限删除");
                            return;
                        }
                    } else if (!entity.getCreateUser().getMobile().equals(LoginInformation.getInstance().getUser().getUserName())) {
                        MyUtil.showToast("你没有权限删除");
                        return;
                    } else if (entity.getIsSystem() == 4) {
                        MyUtil.showToast("系统内置管控，你没有权限删除");
                        return;
                    }
                }
                // Deletion asks for confirmation first. On success it broadcasts
                // REFRASH_OBJECT_LIST so list screens reload, then closes.
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("请注意");
                builder.setMessage("删除主体后会导致引用无法使用。你确定要删除吗？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // This call uses MyURL.kRestURL, while the detail and save calls use
                        // MyURL.kBaseURL.
                        OkGo.<LzyResponse<String>>post(MyURL.kRestURL + "uinFlowObject/delete.do")
                                .params("id", entity.getId())
                                .execute(new DialogCallback<LzyResponse<String>>(CreateControlCenterObjectActivity.this) {
                                    @Override
                                    public void onSuccess(Response<LzyResponse<String>> response) {
                                        ToastUtils.showShort("删除成功");
                                        EventBus.getDefault()
                                                .post(new EventCenter<>(EventCenter.REFRASH_OBJECT_LIST));
                                        finish();
                                    }
                                });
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
            case R.id.status_layout:
                // Adds a blank status and rebinds the adapter to statusModels, so the list and the
                // adapter stay the same object.
                statusModels.add(new ObjectStatusEntity());
                statusAdapter.setNewData(statusModels);
                break;

            case R.id.hangyeTv:
                // Industry picker: it gets the current picks and a "size" of 3, and returns
                // through request 1005.
                Intent intent = new Intent(getContext(), IndustriesActivity.class);
                intent.putExtra("mSecletedList", mSelectedParames);
                intent.putExtra("type", "trade");
                intent.putExtra("size", 3);
                startActivityForResult(intent, 1005);
                break;
            // Admin picker, request 1011. The parentId comes from the first picked parent or,
            // failing that, from the entity's parentType when Sys.isNotNullOR0 accepts it;
            // otherwise only type 3 is sent.
            case R.id.adminTv:
                Intent geIntent = new Intent(getContext(), MemberManagerAcitivty.class);
                geIntent.putExtra("memberlist", admemberlist);
                geIntent.putExtra("mSeletedTeamList", mSeletedTeamList);
                if (mSeletedList.size() > 0) {
                    geIntent.putExtra("type", 3);
                    geIntent.putExtra("objectType", "主体");
                    geIntent.putExtra("parentId", mSeletedList.get(0).getId());
                } else if (entity != null && Sys.isNotNullOR0(entity.getParentType())) {
                    geIntent.putExtra("type", 3);
                    geIntent.putExtra("objectType", "主体");
                    geIntent.putExtra("parentId", entity.getParentType());
                } else {
                    geIntent.putExtra("type", 3);
                }
                startActivityForResult(geIntent, 1011);
                break;
            // Member picker with the same parent rules as the admin picker, but request 1010 and
            // the member list.
            case R.id.memberTv:
                Intent intent1 = new Intent(getContext(), MemberManagerAcitivty.class);
                intent1.putExtra("mSeletedTeamList", mSeletedTeamList);
                intent1.putExtra("memberlist", memberlist);
                if (mSeletedList.size() > 0) {
                    intent1.putExtra("type", 3);
                    intent1.putExtra("objectType", "主体");
                    intent1.putExtra("parentId", mSeletedList.get(0).getId());
                } else if (entity != null && Sys.isNotNullOR0(entity.getParentType())) {
                    intent1.putExtra("type", 3);
                    intent1.putExtra("objectType", "主体");
                    intent1.putExtra("parentId", entity.getParentType());
                } else {
                    intent1.putExtra("type", 3);
                }
                startActivityForResult(intent1, 1010);
                break;
            // Parent picker (type 40) with the current picks, request 1000; it also runs on this
            // activity's own intent.
            case R.id.typeTv:
                startActivityForResult(getIntent().setClass(getContext(), BaseTabActivity.class).putExtra("type", 40).putExtra("list", mSeletedList).putExtra("isSeleted", true), 1000);

                break;
            case R.id.docEt:
                // A non-cancelable sheet with one action that opens the system picker for any
                // openable file, request 1111.
                new ActionSheetDialog(getContext()).builder().setTitle("请选择操作").setCancelable(false).setCanceledOnTouchOutside(false)
                        .addSheetItem("选择文件", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                            private Intent intent;

                            @Override
                            public void onClick(int which) {
                                intent = new Intent("android.intent.action.GET_CONTENT");
                                intent.setType("*/*");//设置类型
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                try {
                                    // Without an app that handles GET_CONTENT,
                                    // startActivityForResult throws ActivityNotFoundException,
                                    // which shows a toast instead of crashing.
                                    startActivityForResult(Intent.createChooser(intent, "请选择一个要上传的文件"), 1111);
                                } catch (ActivityNotFoundException ex) {
                                    Toast.makeText(getContext(), "请安装文件管理器", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }).show();
                break;
        }

    }

    /**
     * Adds a form field. While the external-table switch is on, a table name must be entered
     * first; then CreateDynamicActivity opens with type 5 and request 3001.
     */
    @OnClick(R.id.add_layout)
    public void onClick1() {
        if (outUrlStv.getSwitchIsChecked()){
            if (StringUtils.isEmpty(formTv.getText().toString())){
                ToastUtils.showShort("请输入表名");
                return;
            }
        }
        if (entity == null) {
            entity = new UinFlowObject();
        }
        Intent intent2 = new Intent(getContext(), CreateDynamicActivity.class);
        intent2.putExtra("type", 5);
        intent2.putExtra("typeName", "添加主体属性");
        startActivityForResult(intent2, 3001);
    }

    /**
     * Rebinds the object adapter to uinObjects, replacing null with an empty list so rows can
     * still be added and saved.
     */
    private void setObjectView() {
        if (uinObjects == null)
            uinObjects = new ArrayList<>();
        obejctItemAdapter.setNewData(uinObjects);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Swaps modelAdapter's data for the current models list; needed whenever models is reassigned
     * or changed outside the adapter.
     */
    private void setModelView() {
        modelAdapter.setNewData(models);
    }

    private void setStatusModelView() {
        statusAdapter.setNewData(statusModels);
    }

    /**
     * Status rows can be dragged by their R.id.addLayout handle through ItemTouchHelper and
     * removed with iv_jian. Dragging reorders the adapter's data, which save reads with
     * statusAdapter.getData().
     */
    private void initStatusLayout() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        statisLayoutRv.setLayoutManager(layoutManager);
        statusAdapter = new ControlObjectStatusAdapter(statusModels);
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(statusAdapter);
        ItemTouchHelper helper = new ItemTouchHelper(itemDragAndSwipeCallback);
        helper.attachToRecyclerView(statisLayoutRv);
        statusAdapter.enableDragItem(helper, R.id.addLayout, true);
        statusAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int i) {

            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder viewHolder, int i, RecyclerView.ViewHolder target, int j) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int i) {

            }
        });
        statisLayoutRv.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_jian:
                        // Removes the row at the clicked adapter position from statusModels and
                        // rebinds, so later saves leave it out.
                        statusModels.remove(position);
                        statusAdapter.setNewData(statusModels);
                        break;
                }
            }
        });
        statisLayoutRv.setAdapter(statusAdapter);
    }

    /**
     * Form-field rows are draggable the same way; the order after dragging is what
     * modelAdapter.getData() returns at save time.
     */
    private void initModelLayout() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        addLayoutRv.setLayoutManager(layoutManager);
        modelAdapter = new ControlDraggableModelsAdapter(models);
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(modelAdapter);
        ItemTouchHelper helper = new ItemTouchHelper(itemDragAndSwipeCallback);
        helper.attachToRecyclerView(addLayoutRv);
        modelAdapter.enableDragItem(helper, R.id.addLayout, true);
        modelAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int i) {

            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder viewHolder, int i, RecyclerView.ViewHolder target, int j) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int i) {

            }
        });

        addLayoutRv.setAdapter(modelAdapter);
    }

    /**
     * Shows at most the first three admins in the grid, while adminTv shows the full count. With
     * five admins, subList(0, 3) shows indexes 0 to 2.
     */
    private void subList(ArrayList<UserModel> list) {
        if (list.size() > 3) {
            List<UserModel> userlist = list.subList(0, 3);
            mfuzeAdapter.refresh(userlist);
        } else {
            mfuzeAdapter.refresh(list);
        }
    }

    /**
     * Same three-user cap for the member grid; subList returns a view of the list, not a copy.
     */
    private void subMemberList(ArrayList<UserModel> list) {
        if (list.size() > 3) {
            List<UserModel> userlist = list.subList(0, 3);
            mAdapter.refresh(userlist);
        } else {
            mAdapter.refresh(list);
        }
    }

    /**
     * Re-reads the "entity" extra into the field. The save item is added for a new object, when
     * the extra can't be read, or when Setting.getHasRole allows this object.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        try {
            entity = (UinFlowObject) getIntent().getSerializableExtra("entity");
            if (entity != null) {
                if (Setting.getHasRole(entity.getIsSystem(), entity.getUserName())) {
                    getMenuInflater().inflate(R.menu.save_menu, menu);
                    menu.getItem(0).setTitle("保存");
                }
            } else {
                getMenuInflater().inflate(R.menu.save_menu, menu);
                menu.getItem(0).setTitle("保存");
            }
        } catch (Exception e) {
            getMenuInflater().inflate(R.menu.save_menu, menu);
            menu.getItem(0).setTitle("保存");
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Saves the form. It checks edit rights, copies every field and list into entity, requires a
     * name, serialises the lists to JSON and posts the whole entity to addItem.do. On success it
     * broadcasts REFRASH_OBJECT_LIST and closes. It always returns false.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            try {
                if (entity == null && entity.getId()==null) {
                    entity = new UinFlowObject();
                }else if (!Setting.getMyAppSpWithCompanyRole()) {
                    if (!entity.getUserName().equals(LoginInformation.getInstance().getUser().getUserName())) {
                        MyUtil.showToast("你没有权限修改");
                        return false;
                    }
                    if (4 == entity.getIsSystem()) {
                        MyUtil.showToast("系统内置管控，你没有权限修改");
                        return false;
                    }
                }
            } catch (Exception e) {

            }

            if (entity == null) {

                entity = new UinFlowObject();
            }
            // The icon value is the icon view's content description, or an empty string when it
            // has none.
            entity.setObjectIcon(myIconStv.getRightIconIV().getContentDescription() == null ? "" : myIconStv.getRightIconIV().getContentDescription().toString());
            entity.setName(Sys.checkEditText(createScheduleTitleEt));
            entity.setContent(Sys.checkEditText(createScheduleDetailEt));
            entity.setIsCharge(Sys.checkEditText(matterChargeTv));
            // Joins attachment ids with commas and no trailing comma: ["a","b","c"] gives "a,b,c".
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < filelist.size(); i++) {
                stringBuilder.append(filelist.get(i));
                if (i + 1 != filelist.size())
                    stringBuilder.append(",");
            }
            entity.setFilePath(stringBuilder.toString());
            // Admins are joined by mobile, members (below) by id. For example, two admins give
            // "m1,m2".
            StringBuilder adminName = new StringBuilder();
            for (int i = 0; i < admemberlist.size(); i++) {
                adminName.append(admemberlist.get(i).getMobile());
                if (i + 1 != admemberlist.size())
                    adminName.append(",");
            }
            entity.setAdminUserNames(adminName.toString());
            StringBuilder stringBuilders = new StringBuilder();
            for (int i = 0; i < memberlist.size(); i++) {
                stringBuilders.append(memberlist.get(i).getId());
                if (i + 1 != memberlist.size())
                    stringBuilders.append(",");
            }

            // The saving user becomes the object's userName on every save.
            entity.setUserName(LoginInformation.getInstance().getUser().getUserName());
            // A company value that isn't a number throws here; the exception is swallowed and the
            // entity's companyId is left as it was.
            try {
                entity.setCompanyId(Integer.valueOf(Setting.getMyAppSpWithCompany()));
            } catch (Exception e) {

            }
            entity.setUserIds(stringBuilders.toString());
            uinObjects = obejctItemAdapter.getData();
            // objectJson is written only when rows exist, so emptying the list keeps whatever
            // objectJson the entity already had.
            if (uinObjects != null && uinObjects.size() > 0) {
                entity.setObjectJson(JSON.toJSONString(uinObjects));
            }

            try {
                // The tag holds the parent id: an Integer after loading, a StringBuilder after
                // picking. With tag "12", parentId is 12 and parentType "12". With "12,15",
                // Integer.valueOf throws first, so both keep their old values.
                entity.setParentId(typeTv.getTag() == null ? 0 : Integer.valueOf(typeTv.getTag().toString()));
                entity.setParentType(typeTv.getTag() == null ? "0" : typeTv.getTag().toString());

            } catch (Exception e) {

            }
            entity.setParentName(typeTv.getText().toString());
            StringBuilder hangyeBuilder = new StringBuilder();
            for (int i = 0; i < mSelectedParames.size(); i++) {
                hangyeBuilder.append(mSelectedParames.get(i).getId());
                if (i + 1 != mSelectedParames.size())
                    hangyeBuilder.append(",");
            }
            // Maps the visibility label back to a code: company admins always get 4; then labels
            // map to 0, 1 and 2. Anything else, including the team-names label, becomes 3 with
            // teamIds.
            if (Setting.getMyAppSpWithCompanyIsAdmin()) {
                entity.setIsSystem(4);
            } else if ("完全公开".equals(isPublicTv.getText().toString())) {
                entity.setIsSystem(0);
            } else if ("不公开".equals(isPublicTv.getText().toString())) {
                entity.setIsSystem(1);
            } else if ("组织公开".equals(isPublicTv.getText().toString())) {
                entity.setIsSystem(2);
            } else {
                entity.setIsSystem(3);
                // Team ids are joined with a trailing comma, which is then deleted: teams 4 and 7
                // give "4,7," and then "4,7". With no teams, teamIds is left unchanged.
                StringBuffer buffer = new StringBuffer();
                for (UinCompanyTeam team : mSeletedTeamList) {
                    buffer.append(team.getId());
                    buffer.append(",");
                }
                if (!TextUtils.isEmpty(buffer.toString())) {
                    buffer.delete(buffer.lastIndexOf(","), buffer.lastIndexOf(",") + 1);
                    entity.setTeamIds(buffer.toString());
                }
            }


            entity.setDatabaseAccout(accountTv.getText().toString());
            entity.setDatabaseName(formNameTv.getText().toString());
            // With the external switch on, the table name comes from formTv; otherwise the object
            // title doubles as the table name.
            if (outUrlStv.getSwitchIsChecked()){
                entity.setIsOut(1);
                entity.setDatabaseTableName(formTv.getText().toString());
            }else {
                entity.setIsOut(0);
                entity.setDatabaseTableName(createScheduleTitleEt.getText().toString());
            }

            entity.setDatabasePwd(pwdTv.getText().toString());
            entity.setHostUrl(addressTv.getText().toString());
            entity.setDatabaseType(formTypeTv.getText().toString());
            // An empty name only shows a toast; nothing is sent and the screen stays open.
            if (Sys.isNull(entity.getName())) {
                MyUtil.showToast("请输入实体名称");

            } else {


                models = modelAdapter.getData();
                // contentJson is written only when there are fields, while flowStatusJson is
                // always written, so an empty status list is sent as "[]".
                if (models != null && models.size() > 0) {
                    String modelsJson = JSON.toJSONString(models);
                    entity.setContentJson(modelsJson);
                }
                statusModels = statusAdapter.getData();
                String statusJson = JSON.toJSONString(statusModels);
                entity.setFlowStatusJson(statusJson);
                uinObjects = obejctItemAdapter.getData();
                if (uinObjects != null && uinObjects.size() > 0) {
                    entity.setObjectJson(JSON.toJSONString(uinObjects));
                }
                // Matter ids are joined with commas into flowMatterIds; if the adapter data is
                // null, the exception is swallowed and the previous value is kept.
                try {
                    uinMatters = matterItemAdapter.getData();
                    StringBuilder matterBuilder = new StringBuilder();
                    for (int i = 0; i < uinMatters.size(); i++) {
                        matterBuilder.append(uinMatters.get(i).getId());
                        if (i + 1 != uinMatters.size())
                            matterBuilder.append(",");
                    }
                    entity.setFlowMatterIds(matterBuilder.toString());
                } catch (Exception e) {

                }
                // The whole entity goes as a single "content" form parameter holding its JSON.
                OkGo.<LzyResponse<String>>post(MyURL.kBaseURL + "uinFlowObject/addItem.do")
                        .params("content", JSON.toJSONString(entity))
                        .execute(new DialogCallback<LzyResponse<String>>(this) {
                            @Override
                            public void onSuccess(Response<LzyResponse<String>> response) {
                                ToastUtils.showShort("操作成功");
                                EventBus.getDefault()
                                        .post(new EventCenter<>(EventCenter.REFRASH_OBJECT_LIST));
                                finish();
                            }
                        });
            }
        }

        return false;
    }

    /**
     * Sends each finished sub-screen to its own branch by request code, and for most branches the
     * result code too. Several branches can't match at once, since each checks a different request
     * code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The local entity here is the new form field, not the object; it is appended to models,
        // creating the list if needed, and the adapter is rebound.
        if (requestCode == 3001 && resultCode == 3001 && data != null) {
            try {

                UinDynamicFormItem entity = (UinDynamicFormItem) data.getSerializableExtra("entity");
                if (entity != null) {
                    if (models == null) {
                        models = new ArrayList<>();
                    }
                    models.add(entity);
                }
                setModelView();
            } catch (Exception e) {

            }
        }
        // Picked matters are appended to the list the adapter holds, without removing duplicates,
        // and the list is refreshed.
        if (requestCode == 1001 && resultCode == 1001) {
            try {
                List<UinFlowMatter> matters = (ArrayList<UinFlowMatter>) data.getSerializableExtra("list");
                if (matters != null && matters.size() > 0) {
                    uinMatters.addAll(matters);
                }
                matterItemAdapter.notifyDataSetChanged();
            } catch (Exception e) {

            }

        }
        // Puts the first picked object into the row whose index comes back in the "position"
        // extra, 0 when absent.
        if (requestCode == 9000 && resultCode == 1001) {
            List<UinFlowObject> objects = (ArrayList<UinFlowObject>) data.getSerializableExtra("list");
            if (objects != null && objects.size() > 0) {
                uinObjects.get(data.getIntExtra("position", 0)).setObject(objects.get(0));
                for (int i = 0; i < uinObjects.size(); i++) {
                    if (uinObjects.get(i).getObject() != null && objects.get(0).getId() == uinObjects.get(i).getObject().getId()) {
                        break;
                    }
                }
                obejctItemAdapter.notifyDataSetChanged();
            }
        }
        // Joins the picked parents' names for the label and their ids for the tag, e.g. ids 3 and
        // 5 give "3,5".
        if (requestCode == 1000 && resultCode == 1001) {
            mSeletedList = (ArrayList<UinFlowObject>) data.getSerializableExtra("list");
            StringBuilder stringBuilder = new StringBuilder();
            StringBuilder stringBuilderId = new StringBuilder();
            for (int i = 0; i < mSeletedList.size(); i++) {
                stringBuilder.append(mSeletedList.get(i).getName());
                stringBuilderId.append(mSeletedList.get(i).getId());
                if (i + 1 != mSeletedList.size()) {
                    stringBuilder.append(",");
                    stringBuilderId.append(",");
                }
            }
            // If the first pick is this object itself, a toast is shown and the method returns,
            // leaving the label and tag as they were.
            if (entity != null)
                if (mSeletedList.size() > 0) {
                    if (mSeletedList.get(0).getId().equals(entity.getId())) {
                        showToast("不能以自己作为类型");
                        return;
                    }
                }
            if (mSeletedList != null && mSeletedList.size() > 0) {
                parentType = mSeletedList.get(0);
            }
            typeTv.setText(stringBuilder.toString());
            typeTv.setTag(stringBuilderId);
        }
        // The member picker reports success with result code 2; a null list leaves the label and
        // grid as they were.
        if (requestCode == 1010 && resultCode == 2) {
            try {
                memberlist = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
                if (memberlist != null) {
                    memberTv.setText(memberlist.size() + "名人员");
                    subMemberList(memberlist);
                }
            } catch (Exception e) {

            }

        }
        // Replaces the industry picks and shows their names joined with commas.
        if (requestCode == 1005 && resultCode == 1001) {
            try {
                mSelectedParames = (ArrayList<SsoParame>) data.getSerializableExtra("mSecletedList");
                if (mSelectedParames != null) {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < mSelectedParames.size(); i++) {
                        builder.append(mSelectedParames.get(i).getName());
                        if (i + 1 != mSelectedParames.size())
                            builder.append(",");
                    }
                    hangyeTv.setText(builder.toString());
                }
            } catch (Exception e) {

            }

        }

        // The admin picker also returns result code 2 and replaces admemberlist completely.
        if (requestCode == 1011 && resultCode == 2) {
            try {
                admemberlist = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
                if (admemberlist != null) {
                    adminTv.setText(admemberlist.size() + "名人员");
                    subList(admemberlist);
                }
            } catch (Exception e) {

            }

        }
        // Replaces the selected teams, shows their names joined with commas, then reloads the
        // admins for those teams.
        if (requestCode == 10006 && resultCode == 1001) {
            mSeletedTeamList = (ArrayList<UinCompanyTeam>) data.getSerializableExtra("list");
            if (mSeletedTeamList != null) {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < mSeletedTeamList.size(); i++) {
                    stringBuilder.append(mSeletedTeamList.get(i).getTeamName());
                    if (i + 1 != mSeletedTeamList.size())
                        stringBuilder.append(",");
                }
                isPublicTv.setText(stringBuilder.toString());
            }
            getAdminUserListByTeamIds(mSeletedTeamList);
        }


        // Turns the picked content Uri into a file path and hands it to the presenter together
        // with gridres and filelist; any failure shows an upload-failed toast.
        if (requestCode == 1111 && data != null) {
            Uri uri = data.getData();
            try {
                String realFilePath = MyFileEntity.getPath(getContext(), uri);
                presenter.uploadFile(realFilePath, CreateControlCenterObjectActivity.this, gridres, filelist);
            } catch (Exception e) {
                MyUtil.showToast("文件上传失败");
            }
        }

        // Copies only the database columns from the returned object onto entity.
        if (requestCode == 3002 && resultCode == 1002 && data != null) {
            UinFlowObject uinFlowObject = (UinFlowObject) data.getSerializableExtra("entity");
            if (uinFlowObject != null) {
                entity.setDatabaseColumns(uinFlowObject.getDatabaseColumns());
            }
        }


    }

    /**
     * Replaces the admin list with the admins of the given teams, after cancelling earlier tagged
     * requests. The ids are sent with a trailing comma: teams 4 and 7 give "4,7,".
     */
    private void getAdminUserListByTeamIds(ArrayList<UinCompanyTeam> list) {
        String ids = "";
        for (UinCompanyTeam team : list) {
            ids += team.getId() + ",";
        }
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL + "company/getAdminUserListByTeamIds.do")
                .params("teamIds", ids)
                .tag(this)
                .execute(new DialogCallback<LzyResponse<UserModel>>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UserModel>> response) {
                        ArrayList<UserModel> list = (ArrayList<UserModel>) response.body().list;
                        if (list != null) {
                            admemberlist = list;
                            adminTv.setText(admemberlist.size() + "名人员");
                            subList(admemberlist);
                        }
                    }
                });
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
     * Uploads the original photo through BasePresenterImpl into the icon view, which save later
     * reads through its content description.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        new BasePresenterImpl().uploadFile(result.getImage().getOriginalPath(), this, myIconStv.getRightIconIV());
    }

    /**
     * Returning true subscribes this screen to EventBus so onEventComming receives events.
     */
    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Handles four event codes. CENTER_MODEL_MGR updates the form field with the same id;
     * MEMBER_CODE replaces the admin list; MEMBER_TYPE stores users into the row marked as
     * picking; DELETE_TYPE removes a form field.
     */
    @Override
    protected void onEventComming(EventCenter center) {
        if (center.getEventCode() == EventCenter.CENTER_MODEL_MGR) {
            UinDynamicFormItem item = (UinDynamicFormItem) center.getData();
            // Each form field whose id equals the event item's id gets the item's values copied
            // in; per-row exceptions, such as a null id, are swallowed.
            for (int i = 0; i < models.size(); i++) {
                try {

                    if (models.get(i).getId().equals(item.getId())) {
                        models.get(i).setId(item.getId());
                        models.get(i).setColumnUnit(item.getColumnUnit());
                        models.get(i).setColumnData(item.getColumnData());
                        models.get(i).setColumnType(item.getColumnType());
                        models.get(i).setIsMust(item.getIsMust());
                        models.get(i).setColumnValue(item.getColumnValue());
                        models.get(i).setColumnName(item.getColumnName());
                    }

                } catch (Exception e) {

                }
            }
            setModelView();
        } else if (center.getEventCode() == EventCenter.MEMBER_CODE) {
            try {
                admemberlist = (ArrayList<UserModel>) center.getData();
                if (admemberlist != null) {
                    adminTv.setText(admemberlist.size() + "名人员");
                    subList(admemberlist);
                }
            } catch (Exception e) {

            }

        } else if (center.getEventCode() == EventCenter.MEMBER_TYPE) {
            ArrayList<UserModel> staffList = (ArrayList<UserModel>) center.getData();
            // The row whose addLayout view has the tag true is the one that asked for staff. It
            // gets the count label and the list as its value, its tag is reset so later events
            // don't hit it, and only the first such row is updated.
            for (int i = 0; i < modelAdapter.getItemCount(); i++) {
                View view = modelAdapter.getViewByPosition(i, R.id.addLayout);
                boolean isSeleted = view.getTag() == null ? false : (boolean) view.getTag();
                if (isSeleted) {
                    ((TextView) view.findViewById(R.id.selectTv)).setText(staffList.size() + "名人员");
                    models.get(i).setColumnValue(staffList);
                    view.setTag(false);
                    break;
                }
            }
        } else if (center.getEventCode() == EventCenter.DELETE_TYPE) {
            UinDynamicFormItem item = (UinDynamicFormItem) center.getData();
            // Only the first form field with a matching id is removed; the method returns right
            // after rebinding the adapter.
            for (int i = 0; i < models.size(); i++) {
                try {
                    if (models.get(i).getId().equals(item.getId())) {
                        models.remove(i);
                        modelAdapter.setNewData(models);
                        return;
                    }
                } catch (Exception e) {

                }
            }
        }
    }
}
