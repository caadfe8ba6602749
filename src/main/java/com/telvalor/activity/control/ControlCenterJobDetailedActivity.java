/*
 * Shows one position (a UinFlowPosition) and lets the user edit it, then saves it through
 * IControlCenterPresenter. When an entity extra is present, the screen is filled from it for
 * editing; otherwise a new position is set up from the isSystem and parent extras. Pickers started
 * for a result, EventBus events and two admin lookups write into shared lists (members, admins,
 * teams, industries, files, form items) and into label texts and view tags. The save menu item
 * reads all of these back into a fresh UinFlowPosition. The visibility label in isPublicTv also
 * serves as state, because save maps its text back to an isSystem code.
 */
package com.telvalor.activity.control;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.allen.library.SuperTextView;
import com.dallavex.bean.EventCenter;
import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.company.MyTeamAcitivity;
import com.telvalor.activity.modelform.CreateDynamicActivity;
import com.telvalor.adapter.ControlDraggableModelsAdapter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.SsoParame;
import com.telvalor.bean.SysMobileMenu;
import com.telvalor.bean.UinCompanyTeam;
import com.telvalor.bean.UinDynamicFormItem;
import com.telvalor.bean.UinFlowPosition;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.impl.ControlCenterPresenterImpl;
import com.telvalor.presenter.interfaces.IControlCenterPresenter;
import com.telvalor.widget.MyRecyclerView;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.adapter.UserModelGridAdapter;
import com.yc.everydaymeeting.http.MyFileEntity;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.huangye.MyGridView;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UinCompany;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

/**
 * 岗位详情
 */
public class ControlCenterJobDetailedActivity extends BaseEventBusActivity implements Toolbar.OnMenuItemClickListener {
    @BindView(R.id.addBtn)
    TextView addBtn;
    @BindView(R.id.addLayoutRv)
    MyRecyclerView addLayoutRv;
    private ControlDraggableModelsAdapter modelAdapter;
    /**
     * Custom form items of the position. initPresenter makes it empty, initUiView may replace it
     * with items parsed from contentJson, and save overwrites it with the adapter's data, so the
     * order shown in the list is what gets saved.
     */
    private List<UinDynamicFormItem> models;
    @BindView(R.id.lefttitle)
    TextView lefttitle;
    @BindView(R.id.titleEt)
    EditText titleEt;
    @BindView(R.id.detailEt)
    EditText detailEt;
    @BindView(R.id.addfuzhirenBtn)
    ImageView addfuzhirenBtn;
    @BindView(R.id.ITTv)
    TextView ITTv;
    @BindView(R.id.isPublicTv)
    TextView isPublicTv;
    @BindView(R.id.fuzerenTv)
    TextView fuzerenTv;
    @BindView(R.id.fuzhirenGridLayout)
    LinearLayout fuzhirenGridLayout;
    @BindView(R.id.fuzhirenGridView)
    MyGridView fuzhirenGridView;
    @BindView(R.id.addMemberBtn)
    ImageView addMemberBtn;
    private IControlCenterPresenter presenter;
    @BindView(R.id.docEt)
    TextView docEt;
    @BindView(R.id.gridres)
    GridView gridresView;
    /**
     * Uploaded file paths. When editing, it is filled by splitting filePath on commas, and save
     * joins it with commas again, so "a.pdf,b.doc" becomes two entries and then the same string
     * again. It is also passed to the presenter's upload call.
     */
    private ArrayList<String> filelist;
    @BindView(R.id.deleteBtn)
    Button deleteBtn;
    @BindView(R.id.memberGridView)
    MyGridView memberGridView;
    @BindView(R.id.followLayout)
    LinearLayout followLayout;
    @BindView(R.id.memberGridLayout)
    LinearLayout memberGridLayout;
    private UserModelGridAdapter mfuzeAdapter;
    @BindView(R.id.memberTv)
    TextView memberTv;
    @BindView(R.id.chargeTv)
    EditText chargeTv;
    /**
     * Members of the position. Save sends them as comma-joined ids.
     */
    private ArrayList<UserModel> admemberlist = new ArrayList<>();
    /**
     * Admins of the position. Save sends them as comma-joined mobiles, not ids.
     */
    private ArrayList<UserModel> zhuguanList = new ArrayList<>();
    private ArrayList<UinFlowPosition> mSelectJobs;
    @BindView(R.id.create_schedule_typeTv)
    TextView createScheduleTypeTv;
    @BindView(R.id.hangyeTv)
    TextView hangyeTv;
    /**
     * Selected industries. Their names are shown comma-joined in hangyeTv, and save sends their
     * ids as tradeIds.
     */
    private ArrayList<SsoParame> mSelectedParames;
    private ArrayList<SysMobileMenu> mSelectITs;//IT系统
    /**
     * Non-null means edit mode. It supplies the id and creator for the save permission check.
     */
    private UinFlowPosition entity;
    private UserModelGridAdapter mAdapter;
    @BindView(R.id.shareOnLayout)
    LinearLayout shareOnLayout;
    @BindView(R.id.shareOffLayout)
    LinearLayout shareOffLayout;
    /**
     * Visibility code read from the entity or from the isSystem extra (default -1). Save does not
     * read it and derives the code again from the label text.
     */
    private int isSystem;
    private boolean type;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.other_company_stv)
    SuperTextView otherCompanyStv;
    @BindView(R.id.number_company_tv)
    TextView numberCompanyTv;
    @BindView(R.id.other_company_Layout)
    LinearLayout otherCompanyLayout;
    private ArrayList<UinCompanyTeam> quanlist;
    @BindView(R.id.other_team_stv)
    SuperTextView otherTeamStv;
    @BindView(R.id.other_team_Layout)
    LinearLayout otherTeamLayout;
    @BindView(R.id.num_team_tv)
    TextView numTeamTv;
    private ArrayList<UinCompany> mSelectList;
    /**
     * Teams the position is shared with. Their names are shown in isPublicTv and their ids are
     * joined for save. Picking any visibility option clears it.
     */
    private ArrayList<UinCompanyTeam> mSeletedTeamList = new ArrayList<>();
    private UinFlowPosition parentType;//上一节点选择的类型
    /**
     * Routes MEMBER_CODE events: 1 fills the members, 2 fills the admins, and any other value
     * ignores the event.
     */
    private int select_typy;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_control_center_job_detailed);
    }

    /**
     * Opens a four-option visibility picker. On a choice it first clears the teams, members and
     * admins (lists, counts and grids), so a selection made for the old visibility never carries
     * over to the new one.
     */
    @OnClick(R.id.isPublicTv)
    public void onViewClicked() {
        final ArrayList<String> strList = new ArrayList<>();
        strList.add(getString(R.string.center_public_all));
        strList.add(getString(R.string.center_public_no));
        strList.add(getString(R.string.center_public_company));
        strList.add(getString(R.string.center_public_team));
        // Hides the soft keyboard so it does not sit over the picker.
        MyUtil.hideSystemKeyBoard(this, isPublicTv);
        OptionsPickerView pickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes strList, which holds the options in the order they were added:
                // all, none, company, team.
                String content = strList.get(options1);
                isPublicTv.setText(content);
                mSeletedTeamList.clear();
                memberTv.setText("0名人员");
                fuzerenTv.setText("0名人员");
                admemberlist.clear();
                zhuguanList.clear();
                subList(zhuguanList);
                subMemberList(admemberlist);
                // The tip is hidden for every choice and shown again only in the all-public
                // branch.
                tips.setVisibility(View.GONE);
                if (content.equals(getString(R.string.center_public_all))) {
                    shareOffLayout.setVisibility(View.GONE);
                    shareOnLayout.setVisibility(View.VISIBLE);
                    tips.setVisibility(View.VISIBLE);
                } else if (content.equals(getString(R.string.center_public_company))) {//公司
                    shareOffLayout.setVisibility(View.VISIBLE);
                    shareOnLayout.setVisibility(View.GONE);
                    // Company visibility fills the admins with the company's admin users from the
                    // server.
                    getcompanyAdminUserList();
                } else if (content.equals(getString(R.string.center_public_team))) {//团队
                    shareOffLayout.setVisibility(View.VISIBLE);
                    shareOnLayout.setVisibility(View.GONE);
                    Intent i = new Intent(getContext(), MyTeamAcitivity.class);
                    // mSeletedTeamList was cleared just above, so the team picker starts with
                    // nothing selected. Its result comes back as request 10006.
                    i.putExtra("list", mSeletedTeamList);
                    i.putExtra("isSeleted", true);
                    // The parent's teams are passed as parentlist only when the parent has at
                    // least one team.
                    if (parentType != null && parentType.getTeamList() != null && !parentType.getTeamList().isEmpty()) {
                        i.putExtra("parentlist", parentType.getTeamList() == null ? new ArrayList<UinCompanyTeam>() : parentType.getTeamList());
                    }
                    startActivityForResult(i, 10006);
                } else {
                    shareOffLayout.setVisibility(View.VISIBLE);
                    shareOnLayout.setVisibility(View.GONE);

                }
            }
        }).build();
        pickerView.setPicker(strList);
        pickerView.show();
    }

    /**
     * 获取公司管理员
     */
    private void getcompanyAdminUserList() {
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        PostRequest postRequest = (PostRequest) OkGo.post(MyURL.kBaseURL + "company/getCompanyAdminUserList.do")
                .params("companyId", Setting.getMyAppSpWithCompany())
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .tag(this);
        postRequest.execute(new DialogCallback<LzyResponse<UserModel>>(getContext()) {
            @Override
            public void onSuccess(Response<LzyResponse<UserModel>> response) {
                // This replaces the admin list with the server result when it has one. A null list
                // leaves the list, count text and grid as they were.
                if (response.body().list != null) {
                    zhuguanList = (ArrayList<UserModel>) response.body().list;
                    fuzerenTv.setText(zhuguanList.size() + "名人员");
                    subList(zhuguanList);
                }
            }
        });
    }

    /**
     * Shows at most three admins in the grid while the count label keeps the full size. For
     * example, with five admins the grid gets items 0 to 2 and the label shows 5. subList is a
     * view backed by the same list.
     */
    private void subList(ArrayList<UserModel> models) {
        if (models.size() > 3) {
            List<UserModel> subListAdmin = models.subList(0, 3);
            mfuzeAdapter.refresh(subListAdmin);
        } else {
            mfuzeAdapter.refresh(models);
        }
    }

    /**
     * Same three-item cap as subList, but it feeds the member grid adapter.
     */
    private void subMemberList(ArrayList<UserModel> models) {
        if (models.size() > 3) {
            List<UserModel> sublistMember = models.subList(0, 3);
            mAdapter.refresh(sublistMember);
        } else {
            mAdapter.refresh(models);
        }
    }

    /**
     * Reads the extras, shows the all-public layout by default, wires the two sharing switches and
     * sets up the draggable form-item list. An entity extra of another type throws
     * ClassCastException, which is swallowed and leaves entity null, so the screen opens in create
     * mode.
     */
    @Override
    public void initView() {
        setToolbarTitle("岗位详情");
        getToolbar().setOnMenuItemClickListener(this);
        type = getIntent().getBooleanExtra("type", false);
        try {
            entity = (UinFlowPosition) getIntent().getSerializableExtra("entity");
        } catch (Exception e) {
        }
        shareOffLayout.setVisibility(View.GONE);
        shareOnLayout.setVisibility(View.VISIBLE);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        //开关
        otherCompanyStv.setSwitchCheckedChangeListener(new SuperTextView.OnSwitchCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    otherTeamStv.setSwitchIsChecked(false);
                    otherCompanyLayout.setVisibility(View.VISIBLE);
                } else {
                    otherTeamStv.setSwitchIsChecked(true);
                    otherCompanyLayout.setVisibility(View.GONE);
                }
            }
        });
        otherTeamStv.setSwitchCheckedChangeListener(new SuperTextView.OnSwitchCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    otherCompanyStv.setSwitchIsChecked(false);
                    otherTeamLayout.setVisibility(View.VISIBLE);
                } else {
                    otherCompanyStv.setSwitchIsChecked(true);
                    otherTeamLayout.setVisibility(View.GONE);
                }
            }
        });
        addLayoutRv.setLayoutManager(manager);
        // The adapter starts with whatever models holds now. setModelView later gives it the
        // parsed or updated list.
        modelAdapter = new ControlDraggableModelsAdapter(models);
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(modelAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        // The helper is attached first because enableDragItem takes it. Drags start from the
        // addLayout view, the same view whose tag the MEMBER_TYPE event checks.
        itemTouchHelper.attachToRecyclerView(addLayoutRv);
        //开启拖动
        modelAdapter.enableDragItem(itemTouchHelper, R.id.addLayout, true);
        modelAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {
            }
        });
        addLayoutRv.setAdapter(modelAdapter);
    }

    /**
     * Fills the screen in edit or create mode and then builds the member and admin grid adapters.
     * It needs entity and modelAdapter from initView and the empty lists from initPresenter
     * already in place.
     */
    private void initUiView() {
        tips.setVisibility(View.GONE);
        if (entity != null) {
            deleteBtn.setVisibility(View.GONE);
            titleEt.setText(entity.getPositionName());
            detailEt.setText(entity.getPositionDesc());
            createScheduleTypeTv.setText(Sys.isCheckNull(entity.getType()));
            createScheduleTypeTv.setTag(Sys.isCheckNull(entity.getParentType()));
            // The file string is split on commas, so "a.pdf,b.doc" adds two entries before the
            // grid is drawn.
            if (Sys.isNotNull(entity.getFilePath())) {//文件
                String[] split = entity.getFilePath().split(",");
                for (int i = 0; i < split.length; i++) {
                    filelist.add(split[i]);
                }
                setGridView(gridresView, filelist);
            }
            // The entity's lists replace the empty ones, and the labels show their full sizes.
            admemberlist = entity.getUserList();//成员
            zhuguanList = entity.getAdminUserList();//管理员
            memberTv.setText(admemberlist.size() + "名人员");
            fuzerenTv.setText(zhuguanList.size() + "名人员");
            chargeTv.setText(Sys.isCheckNull(entity.getIsCharge()));
            try {
                // If contentJson fails to parse, the exception is swallowed and setModelView is
                // skipped. A null result is replaced by an empty list below, so later adds still
                // work.
                models = JSON.parseArray(entity.getContentJson(), UinDynamicFormItem.class);
                setModelView();
            } catch (Exception e) {
            }
            if (models == null) {
                models = new ArrayList<>();
            }
            mSelectedParames = entity.getSsoParameList();//行业
            if (mSelectedParames != null) {
                // Industry names are joined without a trailing comma, for example "A,B".
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < mSelectedParames.size(); i++) {
                    String content = mSelectedParames.get(i).getName();
                    sb.append(content);
                    if (i + 1 != mSelectedParames.size()) {
                        sb.append(",");
                    }
                }
                hangyeTv.setText(sb.toString());
            }
            ITTv.setText(entity.getIt());
            // The IT id is kept in the view tag, and save reads it back from there.
            ITTv.setTag(entity.getItId());

            // Maps the code to the label and layout: 0 all public with the tip, 1 not public, 2
            // organization, 3 team. Any other value leaves the label unchanged.
            isSystem = entity.getIsSystem();
            if (entity.getIsSystem() == 0) {
                shareOffLayout.setVisibility(View.GONE);
                shareOnLayout.setVisibility(View.VISIBLE);
                isPublicTv.setText(getString(R.string.center_public_all));
                tips.setVisibility(View.VISIBLE);
            } else if (entity.getIsSystem() == 1) {
                isPublicTv.setText("不公开");
                shareOffLayout.setVisibility(View.VISIBLE);
                shareOnLayout.setVisibility(View.GONE);
            } else if (entity.getIsSystem() == 2) {
                shareOffLayout.setVisibility(View.VISIBLE);
                shareOnLayout.setVisibility(View.GONE);
                isPublicTv.setText("组织");
            } else if (entity.getIsSystem() == 3) {
                shareOffLayout.setVisibility(View.VISIBLE);
                shareOnLayout.setVisibility(View.GONE);
                isPublicTv.setText("团队");
                // Team names are each followed by a comma, for example "Sales,Ops,". That text
                // matches no fixed label, so save maps it to code 3 and sends the ids from
                // mSeletedTeamList.
                if (entity.getTeamList() != null && !entity.getTeamList().isEmpty()) {
                    mSeletedTeamList.addAll(entity.getTeamList());
                    StringBuffer toName = new StringBuffer();
                    for (UinCompanyTeam entity : entity.getTeamList()) {
                        toName.append(entity.getTeamName());
                        toName.append(",");
                    }
                    isPublicTv.setText(toName.toString());
                }
            }
            if (Setting.getHasRole(entity.getIsSystem(), entity.getUserName())) {
                deleteBtn.setVisibility(View.GONE);
            } else {
                deleteBtn.setVisibility(View.GONE);
            }
        } else {
            // In create mode only the label is set from the extra, and the layouts stay as
            // initView left them. A missing extra gives -1, which falls through to the all-public
            // label.
            isSystem = getIntent().getIntExtra("isSystem", -1);
            if (isSystem == 0) {
                tips.setVisibility(View.VISIBLE);
                isPublicTv.setText(getString(R.string.center_public_all));
            } else if (isSystem == 1) {
                isPublicTv.setText("不公开");
            } else if (isSystem == 2) {
                isPublicTv.setText("组织");
            } else if (isSystem == 3) {
                isPublicTv.setText("团队");
            } else {
                isPublicTv.setText(getString(R.string.center_public_all));
            }
            try {
                // A missing parent gives a NullPointerException on getPositionName, which is
                // caught. The type label then stays empty and mSelectJobs gets nothing.
                parentType = (UinFlowPosition) getIntent().getSerializableExtra("parent");
                createScheduleTypeTv.setText(Sys.isCheckNull(parentType.getPositionName()));//添加父类
                createScheduleTypeTv.setTag(Sys.isCheckNull(parentType.getId()));
                mSelectJobs.add(parentType);
            } catch (Exception e) {
            }
        }
        // For a company admin the label is forced and the picker is disabled. Save then always
        // sends code 4, whatever the label says.
        if (Setting.getMyAppSpWithCompanyIsAdmin()) {
            isPublicTv.setText(getString(R.string.center_public_u));
            isPublicTv.setEnabled(false);
        }
        // Both grids start empty and are then filled with up to three users by subMemberList and
        // subList.
        mAdapter = new UserModelGridAdapter(new ArrayList<>(), this);
        memberGridView.setAdapter(mAdapter);
        memberGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        subMemberList(admemberlist);

        //管理员
        mfuzeAdapter = new UserModelGridAdapter(new ArrayList<>(), this);
        fuzhirenGridView.setAdapter(mfuzeAdapter);
        fuzhirenGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        subList(zhuguanList);
    }

    @Override
    public void initPresenter() {
        // Creates the presenter and fresh empty lists before initUiView runs, because initUiView
        // and later results add to filelist, mSelectJobs and models.
        presenter = new ControlCenterPresenterImpl();
        mSelectJobs = new ArrayList<>();
        admemberlist = new ArrayList<>();
        mSelectITs = new ArrayList<>();
        zhuguanList = new ArrayList<>();
        filelist = new ArrayList<>();
        models = new ArrayList<>();
        mSelectedParames = new ArrayList<>();
        initUiView();
    }

    /**
     * Returns true without inflating anything. Save clicks reach onMenuItemClick through the
     * toolbar listener set in initView.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Builds a UinFlowPosition from the screen's state when action_save is clicked. It returns
     * true only when the name is set and the position has been handed to the presenter, and false
     * for refusals, a missing name and other items.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            UinFlowPosition position = new UinFlowPosition();
            if (entity != null) {//有值，是编辑操作
                // Without the company role, only the creator may edit (the creator's mobile must
                // equal the logged-in user name), and never a position with isSystem 1.
                if (!Setting.getMyAppSpWithCompanyRole()) {
                    String mobile = entity.getCreateUser().getMobile();
                    String userName = LoginInformation.getInstance().getUser().getUserName();
                    if (!mobile.equals(userName)) {
                        MyUtil.showToast("你没有权限修改");
                        return false;
                    }
                    if (1 == entity.getIsSystem()) {
                        MyUtil.showToast("系统内置岗位，你没有权限修改");
                        return false;
                    }
                }
                // The id is set only in edit mode, so a new position is sent without one.
                position.setId(Sys.isCheckNull(entity.getId()));
            }
            position.setPositionName(Sys.checkEditText(titleEt));
            position.setPositionDesc(Sys.checkEditText(detailEt));
            // The label text decides the code. Any text other than the fixed labels, such as team
            // names, falls to the team branch with code 3.
            if (Setting.getMyAppSpWithCompanyIsAdmin()) {
                position.setIsSystem(4);
            } else {
                if (getString(R.string.center_public_all).equals(isPublicTv.getText().toString())) {//公开
                    position.setIsSystem(0);
                } else if ("不公开".equals(isPublicTv.getText().toString())) {//不公开
                    position.setIsSystem(1);
                } else if ("组织公开".equals(isPublicTv.getText().toString()) || "组织".equals(isPublicTv.getText().toString())) {//组织公开
                    position.setIsSystem(2);
                } else {//分享给团队
                    position.setIsSystem(3);
                    // Team ids are joined with a trailing comma that is then removed. For example,
                    // ids 7 and 9 give "7,9," and then "7,9". With no teams the string is empty
                    // and teamIds is not set.
                    StringBuffer teamIds = new StringBuffer();
                    for (UinCompanyTeam entity : mSeletedTeamList) {
                        teamIds.append(entity.getId());
                        teamIds.append(",");
                    }
                    if (!TextUtils.isEmpty(teamIds.toString())) {
                        teamIds.delete(teamIds.lastIndexOf(","), teamIds.lastIndexOf(",") + 1);
                        position.setTeamIds(teamIds.toString());
                    }
                }
            }
            position.setIsCharge(Sys.checkEditText(chargeTv));
            position.setType(createScheduleTypeTv.getText().toString());
            // The tag may be a String (edit or create mode) or a StringBuilder (request 1004).
            // toString covers both, and a missing tag is sent as "".
            position.setParentType(createScheduleTypeTv.getTag() == null ? "" : createScheduleTypeTv.getTag().toString());
            StringBuilder sb = new StringBuilder();//文档组装
            for (int i = 0; i < filelist.size(); i++) {
                sb.append(filelist.get(i));
                if (i + 1 != filelist.size()) {
                    sb.append(",");
                }
            }
            position.setFilePath(sb.toString());//文档
            sb = new StringBuilder();
            for (int i = 0; i < admemberlist.size(); i++) {
                sb.append(admemberlist.get(i).getId());
                if (i + 1 != admemberlist.size()) {
                    sb.append(",");
                }
            }
            position.setUserIds(sb.toString());
            sb = new StringBuilder();//管理员
            for (int i = 0; i < zhuguanList.size(); i++) {
                sb.append(zhuguanList.get(i).getMobile());
                if (i + 1 != zhuguanList.size()) {
                    sb.append(",");
                }
            }
            position.setAdminUserNames(sb.toString());
            sb = new StringBuilder();//行业
            for (int i = 0; i < mSelectedParames.size(); i++) {
                sb.append(mSelectedParames.get(i).getId());
                if (i + 1 != mSelectedParames.size()) {
                    sb.append(",");
                }
            }
            position.setTradeIds(sb.toString());
            // Takes the adapter's current data so that drag moves and deletions done through the
            // list are saved.
            models = modelAdapter.getData();
            if (models != null) {
                position.setContentJson(JSON.toJSONString(models));
            }
            position.setItId(ITTv.getTag() == null ? "" : ITTv.getTag().toString());
            // A position name is required; without one a toast is shown and nothing is sent.
            if (!Sys.isNull(position.getPositionName())) {
                presenter.savePosition(position, this);//保存岗位
                return true;
            } else {
                MyUtil.showToast("请输入岗位名称");
            }
        }
        return false;
    }

    /**
     * Each branch matches one request code and result code pair and updates one list together with
     * its label or tag. Several branches swallow exceptions, which leaves the previous values in
     * place.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10005 returns chosen teams, whose names are joined with commas into numTeamTv.
        if (requestCode == 10005 && resultCode == 1001) {
            quanlist = (ArrayList<UinCompanyTeam>) data.getSerializableExtra("list");
            StringBuilder sb = new StringBuilder();
            StringBuilder sbId = new StringBuilder();
            for (int i = 0; i < quanlist.size(); i++) {
                String name = quanlist.get(i).getTeamName();
                sb.append(name);
                sbId.append(quanlist.get(i).getId());
                if (i + 1 != quanlist.size()) {
                    sb.append(",");
                }
                if (i + 1 != quanlist.size()) {
                    sbId.append(",");
                }
            }
            numTeamTv.setText(sb.toString());
        }

        // Request 10005 returns industries, which replace mSelectedParames and the hangyeTv text.
        if (requestCode == 1005 && resultCode == 1001) {
            try {
                mSelectedParames = (ArrayList<SsoParame>) data.getSerializableExtra("mSecletedList");
                if (null != mSelectedParames) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < mSelectedParames.size(); i++) {
                        String content = mSelectedParames.get(i).getName();
                        sb.append(content);
                        if (i + 1 != mSelectedParames.size()) {
                            sb.append(",");
                        }
                    }
                    hangyeTv.setText(sb.toString());
                }
            } catch (Exception e) {
            }
        }
        // Member picker result (result code 2). The grid shows up to three and the label shows the
        // full count.
        if (requestCode == 1010 && resultCode == 2) {//成员
            try {
                admemberlist = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
                if (null != admemberlist) {
                    subMemberList(admemberlist);
                    memberTv.setText(admemberlist.size() + "名人员");
                }
            } catch (Exception e) {
            }
        }
        // Admin picker result, shown the same way as the members.
        if (requestCode == 1011 && resultCode == 2) {//负责人
            try {
                zhuguanList = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
                if (null != zhuguanList) {
                    fuzerenTv.setText(zhuguanList.size() + "名人员");
                    subList(zhuguanList);
                }
            } catch (Exception e) {
            }
        }
        // Teams from the visibility picker. Their names replace the visibility label, so save
        // sends code 3, and then the admins of those teams are fetched.
        if (requestCode == 10006 && resultCode == 1001) {//公司团队
            mSeletedTeamList = (ArrayList<UinCompanyTeam>) data.getSerializableExtra("list");
            if (mSeletedTeamList != null) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < mSeletedTeamList.size(); i++) {
                    sb.append(mSeletedTeamList.get(i).getTeamName());
                    if (i + 1 != mSeletedTeamList.size()) {
                        sb.append(",");
                    }
                }
                isPublicTv.setText(sb.toString());
            }
            getAdminUserListByTeamIds(mSeletedTeamList);
        }

        if (requestCode == 1004 && resultCode == 1001) {
            // 选择的上级类型
            mSelectJobs = (ArrayList<UinFlowPosition>) data.getSerializableExtra("list");
            // Names and ids are joined in step, for example ids 12 and 15 give the tag "12,15".
            // Only the first selected position is checked against the one being edited; if it
            // matches, the previous type is kept.
            StringBuilder sb = new StringBuilder();
            StringBuilder toId = new StringBuilder();
            for (int i = 0; i < mSelectJobs.size(); i++) {
                sb.append(mSelectJobs.get(i).getPositionName());
                toId.append(mSelectJobs.get(i).getId());
                if (i + 1 != mSelectJobs.size()) {
                    sb.append(",");
                    toId.append(",");
                }
            }
            if (entity != null && mSelectJobs.size() > 0 && mSelectJobs.get(0).getId().equals(entity.getId())) {//选中的是自己
                showToast("不能以自己作为类型");
            } else {
                createScheduleTypeTv.setText(sb.toString());
                createScheduleTypeTv.setTag(toId);
            }
        }

        // Chosen IT systems: their names go into the label and the joined ids into the tag that
        // save reads.
        if (requestCode == 1006 && resultCode == 1001) {
            mSelectITs = (ArrayList<SysMobileMenu>) data.getSerializableExtra("list");
            StringBuilder sb = new StringBuilder();
            StringBuilder toId = new StringBuilder();
            for (int i = 0; i < mSelectITs.size(); i++) {
                sb.append(mSelectITs.get(i).getName());
                toId.append(mSelectITs.get(i).getId());
                if (i + 1 != mSelectITs.size()) {
                    sb.append(",");
                    toId.append(",");
                }
            }
            ITTv.setText(sb.toString());
            ITTv.setTag(toId);
        }

        // The result code is not checked here. The file Uri is resolved to a path and passed to
        // the presenter, which receives the grid and filelist. Any exception shows an
        // upload-failed toast.
        if (requestCode == 1111 && data != null) { //文件 执行上传操作
            Uri uri = data.getData();
            try {
                String path = MyFileEntity.getPath(getContext(), uri);//URI地址
                presenter.uploadFile(path, this, gridresView, filelist);
            } catch (Exception e) {
                MyUtil.showToast("文件上传失败");
            }
        }
        // A form item created by CreateDynamicActivity (request 3001) is appended, and the adapter
        // is given the list again.
        if (requestCode == 3001 && resultCode == 3001 && data != null) {
            UinDynamicFormItem dataEntity = (UinDynamicFormItem) data.getSerializableExtra("entity");
            if (dataEntity != null) {
                models.add(dataEntity);
            }
            setModelView();
        }
        // Chosen companies: their names are joined with commas into numberCompanyTv.
        if (requestCode == 10004 && resultCode == 1001) {
            mSelectList = (ArrayList<UinCompany>) data.getSerializableExtra("list");
            if (mSelectList != null) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < mSelectList.size(); i++) {
                    sb.append(mSelectList.get(i).getCompanyName());
                    if (i + 1 != mSelectList.size()) {
                        sb.append(",");
                    }
                }
                numberCompanyTv.setText(sb.toString());
            }
        }
    }

    /**
     * 根据团队获取管理员
     */
    private void getAdminUserListByTeamIds(ArrayList<UinCompanyTeam> list) {
        String teamId = "";
        for (UinCompanyTeam entity : list) {
            teamId = teamId + entity.getId() + ",";
        }
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        PostRequest postRequest = (PostRequest) OkGo.post(MyURL.kBaseURL + "company/getAdminUserListByTeamIds.do")
                .params("teamIds", teamId)
                .tag(this);
        postRequest.execute(new DialogCallback<LzyResponse<UserModel>>(getContext()) {
            @Override
            public void onSuccess(Response<LzyResponse<UserModel>> response) {
                if (response.body().list != null) {
                    zhuguanList = (ArrayList<UserModel>) response.body().list;
                    fuzerenTv.setText(zhuguanList.size() + "名人员");
                    subList(zhuguanList);
                }
            }
        });
    }

    /**
     * Opens the form-item editor with type 5. Its result comes back as request 3001.
     */
    @OnClick(R.id.addBtn)
    public void onClick() {
        Intent intent = new Intent(getContext(), CreateDynamicActivity.class);
        intent.putExtra("type", 5);
        intent.putExtra("typeName", "添加岗位项");
        startActivityForResult(intent, 3001);
    }

    /**
     * Handles four event codes: update a form item, pick members or admins, set the users of a
     * form item, or delete a form item.
     */
    @Override
    protected void onEventComming(EventCenter event) {
        if (event.getEventCode() == EventCenter.CENTER_MODEL_MGR) {
            UinDynamicFormItem models1 = (UinDynamicFormItem) event.getData();
            //修改之前
            for (int i = 0; i < models.size(); i++) {
                try {
                    if (models.get(i).getId().equals(models1.getId())) {//id相同
                        models.get(i).setId(models1.getId());//唯一标识
                        models.get(i).setColumnUnit(models1.getColumnUnit());//表单项单位
                        models.get(i).setColumnData(models1.getColumnData());//存储选择控件的选择项内容
                        models.get(i).setColumnType(models1.getColumnType());//预留（控件的类型）
                        models.get(i).setIsMust(models1.getIsMust());//是否必填
                        models.get(i).setColumnValue(models1.getColumnValue());//值
                        models.get(i).setColumnName(models1.getColumnName());//字段 名称，例如姓名，年龄等。可用作标识。
                    }
                } catch (Exception e) {
                }
            }
            setModelView();
        } else if (event.getEventCode() == EventCenter.MEMBER_CODE) {//成员选择
            try {
                ArrayList<UserModel> selectList = (ArrayList<UserModel>) event.getData();
                if (select_typy == 1) {//选择参与人
                    admemberlist = selectList;
                    if (null != admemberlist) {
                        // Same three-item cap as subMemberList, written inline.
                        if (admemberlist.size() > 3) {
                            List<UserModel> subListAdmin = admemberlist.subList(0, 3);
                            mAdapter.refresh(subListAdmin);
                        } else {
                            mAdapter.refresh(admemberlist);
                        }
                        memberTv.setText(admemberlist.size() + "名人员");
                    }
                } else if (select_typy == 2) {//选择管理员
                    zhuguanList = selectList;
                    if (null != zhuguanList) {
                        subList(zhuguanList);
                        fuzerenTv.setText(zhuguanList.size() + "名人员");
                    }
                }
            } catch (Exception e) {
            }
        } else if (event.getEventCode() == EventCenter.MEMBER_TYPE) {//成员选择
            // The local list shadows the models field. The first row whose addLayout tag is true
            // gets the count, the field item at the same index gets the list as its value, and the
            // tag is reset so the next event targets another row. This relies on adapter positions
            // matching models indices.
            ArrayList<UserModel> models = (ArrayList<UserModel>) event.getData();
            for (int i = 0; i < modelAdapter.getItemCount(); i++) {
                View viewByPosition = modelAdapter.getViewByPosition(i, R.id.addLayout);
                boolean isTag = viewByPosition.getTag() != null && ((Boolean) viewByPosition.getTag());
                if (isTag) {
                    ((TextView) viewByPosition.findViewById(R.id.selectTv)).setText(models.size() + "名人员");
                    this.models.get(i).setColumnValue(models);
                    viewByPosition.setTag(false);
                    break;
                }
            }
        } else if (event.getEventCode() == EventCenter.DELETE_TYPE) {//删除
            UinDynamicFormItem models1 = (UinDynamicFormItem) event.getData();
            // Removes the first item with a matching id. The loop stops right after removal, so
            // shifted indices are never visited.
            for (int i = 0; i < models.size(); i++) {
                try {
                    if (models.get(i).getId().equals(models1.getId())) {
                        models.remove(i);
                        modelAdapter.setNewData(models);
                        break;
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Gives the current models list to the adapter so the form-item list redraws.
     */
    private void setModelView() {
        modelAdapter.setNewData(models);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound after super.onCreate, so the annotated fields are only usable from that
        // point on.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }
}
