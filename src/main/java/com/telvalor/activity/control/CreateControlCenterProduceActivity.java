/*
 * Runs the form screen for creating or editing a UinFlowProduce record. When an "entity" extra is
 * present, initUiView fills every field from it and the screen edits that record; otherwise the
 * scope comes from the "isSystem" extra and the parent from the "parent" extra. Parent, goals,
 * trades, admins, teams and files are picked in other screens started for a result, and
 * onActivityResult writes each pick back into the matching list and label. Event-bus events update
 * dynamic form items and the admin list. Save builds a fresh UinFlowProduce from the field state
 * and posts it to flowProduce/saveOrUpdate.do; on success it returns result 100900, broadcasts
 * CREATE_CENTER_PRODUCT and finishes.
 */
package com.telvalor.activity.control;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dallavex.bean.EventCenter;
import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.company.MyTeamAcitivity;
import com.telvalor.activity.modelform.CreateDynamicActivity;
import com.telvalor.activity.view.dynamicform.DynamicFormView;
import com.telvalor.activity.view.dynamicform.FormTextView;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.SsoParame;
import com.telvalor.bean.SysMobileMenu;
import com.telvalor.bean.UinCommandType;
import com.telvalor.bean.UinCompanyTeam;
import com.telvalor.bean.UinDynamicForm;
import com.telvalor.bean.UinDynamicFormItem;
import com.telvalor.bean.UinFlowProduce;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.presenter.impl.ControlCenterPresenterImpl;
import com.telvalor.presenter.interfaces.IControlCenterPresenter;
import com.telvalor.widget.ActionSheetDialog;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.adapter.UserModelGridAdapter;
import com.yc.everydaymeeting.http.BroadCastContact;
import com.yc.everydaymeeting.http.MyFileEntity;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.huangye.MyGridView;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建主体
 */
public class CreateControlCenterProduceActivity extends BaseEventBusActivity implements Toolbar.OnMenuItemClickListener {


    /**
     * Record being edited, or null when creating. When it is set, initUiView fills the form and
     * shows the delete button, and save sends its id and checks whether the user may edit it.
     */
    private UinFlowProduce entity;

    /**
     * Read from the boolean "type" extra, which defaults to false.
     */
    private boolean type;
    /**
     * Parent record from the "parent" extra when creating. Its team list, if not empty, is handed
     * to the team picker as "parentlist".
     */
    private UinFlowProduce parentType;
    @BindView(R.id.followLayout)
    LinearLayout followLayout;
    @BindView(R.id.titleEt)
    EditText titleEt;

    @BindView(R.id.hangyeTv)
    TextView hangyeTv;

    @BindView(R.id.docEt)
    TextView docEt;
    @BindView(R.id.detailEt)
    EditText detailEt;
    @BindView(R.id.gridres)
    GridView gridresView;
    @BindView(R.id.liuchengLayout)
    LinearLayout liuchengLayout;

    @BindView(R.id.fuzhirenGridLayout)
    LinearLayout fuzhirenGridLayout;
    @BindView(R.id.fuzhirenGridView)
    MyGridView fuzhirenGridView;

    @BindView(R.id.addBtn)
    LinearLayout addBtn;
    @BindView(R.id.create_schedule_typeTv)
    TextView createScheduleTypeTv;
    @BindView(R.id.isPublicTv)
    TextView isPublicTv;
    @BindView(R.id.chargeTv)
    EditText chargeTv;

    @BindView(R.id.adminTv)
    TextView adminTv;
    @BindView(R.id.addLayout)
    LinearLayout addLayout;
    /**
     * Deletes a record and uploads a picked file into gridresView and filelist.
     */
    private IControlCenterPresenter presenter;
    /**
     * Dynamic form items. Item i matches child i of addLayout because setModelView and the 3001
     * result add views in list order; the MEMBER_TYPE event handler depends on that match. Saved
     * as JSON in contentJson.
     */
    private List<UinDynamicFormItem> models;

    /**
     * Parent selection, passed to the parent picker (request 1004) so it opens with the current
     * choice.
     */
    private ArrayList<UinFlowProduce> mSelectJobs;
    private ArrayList<SysMobileMenu> mSelectITs;
    /**
     * Selected trades. Their names fill hangyeTv and their ids, comma-joined, become tradeIds on
     * save.
     */
    private ArrayList<SsoParame> mSelectedParames;
    /**
     * Admin users. Their mobiles, comma-joined, become adminUserNames. The list is replaced by
     * picker 1011, the MEMBER_CODE event and both admin-list requests.
     */
    private ArrayList<UserModel> zhuguanList;
    private ArrayList<UserModel> admemberlist;
    /**
     * Shows at most the first three admins (see subMemberList).
     */
    private UserModelGridAdapter mfuzeAdapter;
    /**
     * File paths. Filled from the entity's comma-separated filePath and passed to
     * presenter.uploadFile; joined back with commas on save.
     */
    private ArrayList<String> filelist;
    private DynamicFormView dynamicFormView;
    private UinDynamicForm model;
    @BindView(R.id.deleteBtn)
    Button deleteBtn;

    @BindView(R.id.keyGoalTv)
    TextView keyGoalTv;
    @BindView(R.id.addliuchengBtn)
    LinearLayout addliuchengBtn;
    @BindView(R.id.addfuzhirenBtn)
    ImageView addfuzhirenBtn;

    /**
     * Scope picker. Any pick first clears the chosen teams and admins, so no old team or admin
     * choice survives a scope change. "All" shows shareOnLayout. Company shows shareOffLayout and
     * fetches the company admins. Team opens MyTeamAcitivity for request 10006. Any other option
     * only shows shareOffLayout. The picked label goes into isPublicTv last, and save maps it back
     * to isSystem.
     */
    @OnClick({R.id.isPublicTv})
    public void onViewClicked() {
        final ArrayList strList = MyUtil.getShareList(this);
        MyUtil.hideSystemKeyBoard(this, isPublicTv);
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String item = (String) strList.get(options1);
                // Resetting teams and admins here keeps teamIds and adminUserNames from carrying
                // over into a scope that no longer uses them; the grid is refreshed to empty.
                mSelectTeams.clear();

                adminTv.setText("");
                zhuguanList.clear();
                subMemberList(zhuguanList);
                if (getString(R.string.center_public_all).equals(item)) {
                    shareOffLayout.setVisibility(View.GONE);
                    shareOnLayout.setVisibility(View.VISIBLE);
                } else if (getString(R.string.center_public_company).equals(item)) {
                    shareOffLayout.setVisibility(View.VISIBLE);
                    shareOnLayout.setVisibility(View.GONE);
                    getcompanyAdminUserList();
                } else if (getString(R.string.center_public_team).equals(item)) {
                    shareOffLayout.setVisibility(View.VISIBLE);
                    shareOnLayout.setVisibility(View.GONE);
                    Intent intent = new Intent(getContext(), MyTeamAcitivity.class);
                    intent.putExtra("list", mSelectTeams);
                    intent.putExtra("isSeleted", true);
                    // When the parent has teams, they go along as "parentlist" next to the current
                    // selection.
                    if (parentType != null && !parentType.getTeamList().isEmpty()) {
                        ArrayList<UinCompanyTeam> parentlist = parentType.getTeamList() == null ? new ArrayList<UinCompanyTeam>() : parentType.getTeamList();
                        intent.putExtra("parentlist", parentlist);
                    }
                    startActivityForResult(intent, 10006);
                } else {
                    shareOffLayout.setVisibility(View.VISIBLE);
                    shareOnLayout.setVisibility(View.GONE);
                }

                // Save compares this exact text with the string resources. For team scope, the
                // 10006 result later replaces it with the picked team names.
                isPublicTv.setText(item);
            }
        })
                .build();
        pvOptions.setPicker(strList);
        pvOptions.show();
    }

    @Override
    public void initView() {
        setToolbarTitle("创建主体");
        getToolbar().setOnMenuItemClickListener(this);
        type = getIntent().getBooleanExtra("type", false);
        try {
            // A bad or absent extra leaves entity null, so the screen opens in create mode.
            entity = (UinFlowProduce) getIntent().getSerializableExtra("entity");
        } catch (Exception e) {
        }
        // Default share layout state; initUiView can change it to match the scope.
        shareOffLayout.setVisibility(View.VISIBLE);
        shareOnLayout.setVisibility(View.GONE);
    }

    /**
     * Fills the form in one of two modes. With an entity, every field, list and label comes from
     * it. Without one, only the scope label and the parent come from the intent extras. In both
     * modes a company admin then gets a fixed scope label that cannot be changed.
     */
    private void initUiView() {
        if (entity != null) {
            deleteBtn.setVisibility(View.VISIBLE);
            titleEt.setText(entity.getName());
            detailEt.setText(entity.getContent());
            createScheduleTypeTv.setText(Sys.isCheckNull(entity.getParentName()));
            createScheduleTypeTv.setTag(entity.getParentId());
            if (Sys.isNotNull(entity.getFilePath())) {
                // For example, "a.png,b.pdf" gives two entries, which are then shown in
                // gridresView.
                String[] files = entity.getFilePath().split(",");
                for (int i = 0; i < files.length; i++) {
                    filelist.add(files[i]);
                }
                setGridView(gridresView, filelist);
            }
            // Adopts the entity's admin list in place of the empty one from initPresenter. adminTv
            // shows the count, and the grid shows up to three.
            zhuguanList = entity.getAdminUserList();
            adminTv.setText(zhuguanList.size() + "名人员");
            subMemberList(zhuguanList);
            chargeTv.setText(Sys.isCheckNull(entity.getIsCharge()));

            // Builds one FormTextView per parsed item. The second parse below rebuilds them
            // through setModelView, which clears addLayout first, so each item ends up with one
            // view.
            try {
                addLayout.removeAllViews();
                models = JSON.parseArray(entity.getContentJson(), UinDynamicFormItem.class);
                for (int i = 0; i < models.size(); i++) {
                    FormTextView formTextView = new FormTextView(getContext(), models.get(i));
                    addLayout.addView(formTextView);
                }
                if (models == null) {
                    models = new ArrayList<>();
                }
            } catch (Exception e) {
                models = new ArrayList<>();
            }

            // The trade names are shown comma-joined, for example "A,B".
            mSelectedParames = entity.getSsoParameList();
            if (mSelectedParames != null) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < mSelectedParames.size(); i++) {
                    sb.append(mSelectedParames.get(i).getName());
                    if ((i + 1) != mSelectedParames.size()) {
                        sb.append(",");
                    }
                }
                hangyeTv.setText(sb.toString());
            }
            // Goals become removable chips through setFlowLayout.
            mSelectGoals = entity.getCommandTypeList();
            setFlowLayout();
            // The label gets the team names and the tag gets the ids. For example, teams 7 "A" and
            // 9 "B" give the label "A,B" and the tag "7,9". Save reads the tag back as teamIds.
            mSelectTeams = entity.getTeamList();
            if (mSelectTeams != null && mSelectTeams.size() > 0) {
                StringBuilder sb = new StringBuilder();
                StringBuilder tag = new StringBuilder();
                for (int i = 0; i < mSelectTeams.size(); i++) {
                    sb.append(mSelectTeams.get(i).getTeamName());
                    tag.append(mSelectTeams.get(i).getId());
                    if ((i + 1) != mSelectTeams.size()) {
                        sb.append(",");
                        tag.append(",");
                    }
                }
                isPublicTv.setText(sb.toString());
                isPublicTv.setTag(tag);
            }

            try {
                models = JSON.parseArray(entity.getContentJson(), UinDynamicFormItem.class);
                setModelView();
            } catch (Exception e) {

            }

            if (models == null) {
                models = new ArrayList<>();
            }

            // Maps the stored scope to the label and layouts: 0 all (shareOnLayout), 1 not public,
            // 2 company, 3 team. For 3 with teams, the label becomes each team name followed by a
            // comma, for example "A,B,". Other values keep whatever label the team block set.
            isSystem = entity.getIsSystem();
            if (entity.getIsSystem() == 0) {
                shareOffLayout.setVisibility(View.GONE);
                shareOnLayout.setVisibility(View.VISIBLE);
                isPublicTv.setText(getString(R.string.center_public_all));
            } else if (entity.getIsSystem() == 1) {
                isPublicTv.setText(getString(R.string.center_public_no));
                shareOffLayout.setVisibility(View.VISIBLE);
                shareOnLayout.setVisibility(View.GONE);
            } else if (entity.getIsSystem() == 2) {
                shareOffLayout.setVisibility(View.VISIBLE);
                shareOnLayout.setVisibility(View.GONE);
                isPublicTv.setText(getString(R.string.center_public_company));
            } else if (entity.getIsSystem() == 3) {
                shareOffLayout.setVisibility(View.VISIBLE);
                shareOnLayout.setVisibility(View.GONE);
                isPublicTv.setText(getString(R.string.center_public_team));
                if (!entity.getTeamList().isEmpty()) {
                    mSelectTeams = new ArrayList<>(entity.getTeamList());
                    StringBuffer buffer = new StringBuffer();
                    for (UinCompanyTeam team : entity.getTeamList()) {
                        buffer.append(team.getTeamName());
                        buffer.append(",");
                    }
                    isPublicTv.setText(buffer.toString());
                }
            }


        } else {
            // Create mode takes the scope from the "isSystem" extra. The default -1, or any value
            // outside 0 to 3, is treated as "all".
            isSystem = getIntent().getIntExtra("isSystem", -1);
            if (isSystem == 0) {
                isPublicTv.setText(getString(R.string.center_public_all));
                shareOffLayout.setVisibility(View.GONE);
                shareOnLayout.setVisibility(View.VISIBLE);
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
                shareOffLayout.setVisibility(View.GONE);
                shareOnLayout.setVisibility(View.VISIBLE);
                isPublicTv.setText(getString(R.string.center_public_all));
            }
            if (models == null) {
                models = new ArrayList<>();
            }
            // If there is no parent extra, the call on parentType fails and the exception is
            // caught, so the parent field stays empty and mSelectJobs stays empty.
            try {
                parentType = (UinFlowProduce) getIntent().getSerializableExtra("parent");
                createScheduleTypeTv.setText(Sys.isCheckNull(parentType.getName()));
                // The tag holds the parent id as a string for save. Adding the parent to
                // mSelectJobs preselects it in the parent picker.
                createScheduleTypeTv.setTag(Sys.isCheckNull(String.valueOf(parentType.getId())));
                mSelectJobs.add(parentType);
            } catch (Exception e) {
            }
        }
        // For a company admin the label is locked to center_public_u, and save always sends
        // isSystem 4 in that case.
        if (Setting.getMyAppSpWithCompanyIsAdmin()) {
            isPublicTv.setText(getString(R.string.center_public_u));
            isPublicTv.setEnabled(false);
        }


    }

    /**
     * Shows at most three admins in the grid. For example, five users show the first three; null
     * shows an empty grid. The full list stays in zhuguanList.
     */
    private void subMemberList(ArrayList<UserModel> ztList) {
        int size = 3;//需要的数量
        if (ztList != null) {
            if (ztList.size() > size) {
                // subList is a view over the first three elements, not a separate list.
                List<UserModel> everyday = ztList.subList(0, size);
                mfuzeAdapter.refresh(everyday);
            } else {
                mfuzeAdapter.refresh(ztList);
            }
        } else {
            mfuzeAdapter.refresh(new ArrayList<UserModel>());
        }
    }

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_create_control_center_produce);
    }

    /**
     * Creates every collection and the adapter before calling initUiView, because initUiView adds
     * to filelist and mSelectJobs and refreshes mfuzeAdapter.
     */
    @Override
    public void initPresenter() {
        presenter = new ControlCenterPresenterImpl();
        mSelectJobs = new ArrayList<>();
        models = new ArrayList<>();
        mSelectITs = new ArrayList<>();
        zhuguanList = new ArrayList<>();
        filelist = new ArrayList<>();
        mSelectTeams = new ArrayList<>();
        mSelectGoals = new ArrayList<>();
        mSelectedParames = new ArrayList<>();
        mfuzeAdapter = new UserModelGridAdapter(new ArrayList<UserModel>(), this);
        fuzhirenGridView.setAdapter(mfuzeAdapter);
        // Taps on an admin cell are accepted but do nothing.
        fuzhirenGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }

        });

        initUiView();

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu title is replaced with the save label after inflating.
        getMenuInflater().inflate(R.menu.save_menu, menu);
        MenuItem menuItem = menu.getItem(0);
        menuItem.setTitle("保存");
        return true;
    }

    /**
     * On save, builds a new entity2 from the current field state instead of changing entity. Only
     * entity's id is carried over, so the server receives exactly what the form shows.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.action_save:
                UinFlowProduce entity2 = new UinFlowProduce();
                if (entity != null) {
                    // Users without the company role may edit only records they created, matched
                    // by the creator's mobile against the logged-in user name, and never records
                    // with isSystem 4. Returning false stops the save.
                    if (!Setting.getMyAppSpWithCompanyRole()) {
                        if (!entity.getCreateUser().getMobile().equals(LoginInformation.getInstance().getUser().getUserName())) {
                            MyUtil.showToast("你没有权限修改");
                            return false;
                        }
                        if (entity.getIsSystem() == 4) {
                            MyUtil.showToast("系统内置岗位，你没有权限修改");
                            return false;
                        }
                    }


                    entity2.setId(entity.getId());
                }
                entity2.setName(Sys.checkEditText(titleEt));
                entity2.setContent(Sys.checkEditText(detailEt));
                entity2.setIsCharge(Sys.checkEditText(chargeTv));
                entity2.setParentName(createScheduleTypeTv.getText().toString());
                // The tag may be a String from initUiView or a StringBuilder from the 1004 result;
                // toString handles both.
                entity2.setParentId(createScheduleTypeTv.getTag() == null ? "" : createScheduleTypeTv.getTag().toString());

                // Joins the file paths with commas, with no trailing comma. For example, [a, b]
                // gives "a,b"; an empty list gives "".
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < filelist.size(); i++) {
                    sb.append(filelist.get(i));
                    if ((i + 1) != filelist.size()) {
                        sb.append(",");
                    }
                }
                entity2.setFilePath(sb.toString());
                StringBuilder sb1 = new StringBuilder();
                for (int i = 0; i < zhuguanList.size(); i++) {
                    sb1.append(zhuguanList.get(i).getMobile());
                    if ((i + 1) != zhuguanList.size()) {
                        sb1.append(",");
                    }
                }
                entity2.setAdminUserNames(sb1.toString());

                StringBuilder sb2 = new StringBuilder();
                for (int i = 0; i < mSelectedParames.size(); i++) {
                    sb2.append(mSelectedParames.get(i).getId());
                    if ((i + 1) != mSelectedParames.size()) {
                        sb2.append(",");
                    }
                }
                entity2.setTradeIds(sb2.toString());

                // Item values changed through events are included, because those handlers change
                // the items inside models.
                if (models != null) {
                    entity2.setContentJson(JSON.toJSONString(models));
                }

                // Scope is mapped back from the label text shown: 4 for a company admin, otherwise
                // 0 all, 1 not public, 2 company; any other text (the team label or the picked team
                // names) is team scope 3.
                if (Setting.getMyAppSpWithCompanyIsAdmin()) {
                    entity2.setIsSystem(4);
                } else if (getString(R.string.center_public_all).equals(isPublicTv.getText().toString())) {
                    entity2.setIsSystem(0);
                } else if (getString(R.string.center_public_no).equals(isPublicTv.getText().toString())) {
                    entity2.setIsSystem(1);
                } else if (getString(R.string.center_public_company).equals(isPublicTv.getText().toString())) {
                    entity2.setIsSystem(2);
                } else {
                    entity2.setIsSystem(3);
                    // The tag holds the comma-joined team ids set by initUiView or the 10006
                    // result. With no tag, an empty string is sent.
                    entity2.setTeamIds(isPublicTv.getTag() != null ? isPublicTv.getTag().toString() : "");
                }

                // Goal ids are joined the same way into targetIds. Goals removed through their
                // chip are no longer in mSelectGoals, so they are left out.
                StringBuilder sb3 = new StringBuilder();
                for (int i = 0; i < mSelectGoals.size(); i++) {
                    sb3.append(mSelectGoals.get(i).getId());
                    if ((i + 1) != mSelectGoals.size()) {
                        sb3.append(",");
                    }
                }
                entity2.setTargetIds(sb3 != null ? sb3.toString() : "");

                saveData(entity2);
                return true;


        }
        return false;
    }

    /**
     * Refuses an empty name with a toast before any request is made. Every parameter comes from
     * produceModel, except the user name and company id, which come from the login and the
     * settings.
     */
    private void saveData(UinFlowProduce produceModel) {
        if (StringUtils.isEmpty(produceModel.getName())) {
            MyUtil.showToast("请输入产品名称");
            return;
        }
        SysUserModel user = LoginInformation.getInstance().getUser();

        // Cancels any pending request tagged with this activity, including admin-list requests, so
        // only the save is in flight.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        OkGo.<LzyResponse<String>>post(MyURL.kBaseURL + "flowProduce/saveOrUpdate.do")//
                .tag(this)
                .params("id", produceModel.getId())//
                .params("name", produceModel.getName())//
                .params("parentId", produceModel.getParentId())//
                .params("parentName", produceModel.getParentName() == null ? "" : produceModel.getParentName())//
                .params("content", produceModel.getContent())//
                .params("filePath", produceModel.getFilePath())//
                .params("isPublic", produceModel.getIsPublic())//
                .params("isCharge", produceModel.getIsCharge())//
                .params("userName", user.getUserName())//
                .params("adminUserNames", produceModel.getAdminUserNames())//
                .params("companyId", Setting.getMyAppSpWithCompany())//
                .params("tradeIds", produceModel.getTradeIds())//
                .params("isSystem", produceModel.getIsSystem() + "")//
                .params("contentJson", produceModel.getContentJson())//
                .params("targetIds", produceModel.getTargetIds())
                .params("teamIds", produceModel.getTeamIds())//
                .execute(new JsonCallback<LzyResponse<String>>() {
                    // On success, result 100900 tells the caller a record was saved, and the
                    // broadcast lets other screens refresh before this one closes.
                    @Override
                    public void onSuccess(Response<LzyResponse<String>> response) {
                        MyUtil.showToast("保存成功");
                        setResult(100900);
                        MyApplication.getInstance().sendBroadcast(new Intent(BroadCastContact.CREATE_CENTER_PRODUCT));
                        finish();
                    }
                });

    }

    /**
     * Starts the pickers for their results, one request code each: 1007 goals, 1011 admins, 1004
     * parent, 1005 trades, 1111 files. Delete asks for confirmation first.
     */
    @Override
    @OnClick({R.id.create_schedule_typeTv, R.id.docEt, R.id.hangyeTv, R.id.deleteBtn,
            R.id.addliuchengBtn, R.id.addfuzhirenBtn})
    public void onClick(View view) {
        switch (view.getId()) {
            //项目目标
            case R.id.addliuchengBtn:
                // Reuses this activity's own intent, so its current extras go along with the
                // selection flags and the current goals.
                startActivityForResult(getIntent().setClass(getContext(), ControlGoalTypeActivity.class).
                        putExtra("isSeleted", true).putExtra("moreSelect", true).putExtra("list", mSelectGoals), 1007);
                break;
            case R.id.addfuzhirenBtn:
                Intent intent2 = new Intent(getContext(), MemberManagerAcitivty.class);
                intent2.putExtra("mSeletedTeamList", mSelectTeams);
                intent2.putExtra("memberlist", zhuguanList);
                // The member picker gets a parent id from the first chosen goal if there is one.
                // Otherwise it uses the entity's parentId when that is not null or 0. Otherwise it
                // passes only type 3.
                if (mSelectGoals.size() > 0) {
                    intent2.putExtra("type", 3);
                    intent2.putExtra("objectType", "目标");
                    intent2.putExtra("parentId", mSelectGoals.get(0).getId());
                } else {
                    if (entity != null && Sys.isNotNullOR0(entity.getParentId())) {
                        intent2.putExtra("type", 3);
                        intent2.putExtra("objectType", "目标");
                        intent2.putExtra("parentId", entity.getParentId());
                    } else {
                        intent2.putExtra("type", 3);
                    }
                }
                startActivityForResult(intent2, 1011);
                break;


            case R.id.create_schedule_typeTv:
                Intent intent = new Intent(getContext(), ControlCenterProduceActivity.class);
                intent.putExtra("isSeleted", true);
                intent.putExtra("list", mSelectJobs);
                startActivityForResult(intent, 1004);
                break;
            case R.id.deleteBtn:
                // The same creator and built-in checks as save, applied to delete.
                if (!Setting.getMyAppSpWithCompanyRole()) {
                    if (!entity.getCreateUser().getMobile().equals(LoginInformation.getInstance().getUser().getUserName())) {
                        MyUtil.showToast("你没有权限删除");
                        return;
                    }
                    if (entity.getIsSystem() == 4) {
                        MyUtil.showToast("系统内置产品，你没有权限删除");
                        return;
                    }
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("请注意");
                builder.setMessage("删除产品后会导致管控，事项无法使用。你确定要删除吗？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The screen closes right after asking the presenter to delete, without
                        // waiting for the outcome.
                        presenter.deleteProduce(entity.getId(), CreateControlCenterProduceActivity.this);
                        finish();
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

            //行业
            case R.id.hangyeTv:
                Intent intent3 = new Intent(getContext(), IndustriesActivity.class);
                intent3.putExtra("mSecletedList", mSelectedParames);
                intent3.putExtra("type", "trade");
                // Passes 3 as "size" to the trade picker.
                intent3.putExtra("size", 3);
                startActivityForResult(intent3, 1005);
                break;
            case R.id.docEt:
                new ActionSheetDialog(getContext()).builder()
                        .setTitle("请选择操作")
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("选择文件", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    private Intent intent;

                                    @Override
                                    public void onClick(int which) {
                                        // Asks for any openable file of any MIME type through a
                                        // chooser. If no app can handle it, a toast asks the user
                                        // to install a file manager.
                                        intent = new Intent(Intent.ACTION_GET_CONTENT);
                                        intent.setType("*/*");
                                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                                        try {
                                            startActivityForResult(
                                                    Intent.createChooser(intent, "请选择一个要上传的文件"),
                                                    1111);
                                        } catch (ActivityNotFoundException ex) {
                                            Toast.makeText(getContext(), "请安装文件管理器", Toast.LENGTH_SHORT)
                                                    .show();
                                        }
                                    }
                                }).
                        show();


                break;

        }
    }

    private int isSystem;

    /**
     * Each block below is a separate check on a request-code and result-code pair, so only the
     * matching block acts. Most pickers report success with 1001; the member pickers use 2.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 选择行业
        if (requestCode == 1005 && resultCode == 1001) {
            try {
                mSelectedParames = (ArrayList<SsoParame>) data.getSerializableExtra("mSecletedList");
                if (mSelectedParames != null) {
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < mSelectedParames.size(); i++) {
                        sb.append(mSelectedParames.get(i).getName());
                        if ((i + 1) != mSelectedParames.size()) {
                            sb.append(",");
                        }
                    }
                    hangyeTv.setText(sb.toString());
                }

            } catch (Exception e) {

            }

        }

        if (requestCode == 1010 && resultCode == 2) {
            try {
                // Stores the member list from request 1010.
                admemberlist = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
            } catch (Exception e) {

            }
        }


        //主管人员
        if (requestCode == 1011 && resultCode == 2) {
            try {
                // Replaces the admins with the picked members and refreshes the count and grid. A
                // null result keeps the old labels.
                zhuguanList = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
                if (zhuguanList != null) {
                    adminTv.setText(zhuguanList.size() + "名人员");
                    subMemberList(zhuguanList);

                }
            } catch (Exception e) {

            }
        }


        //产品列表
        if (requestCode == 1004 && resultCode == 1001) {
            // Builds the parent label from the names and the tag from the ids. If the first pick
            // is the record itself, a toast is shown and the label and tag keep their old values.
            mSelectJobs = (ArrayList<UinFlowProduce>) data.getSerializableExtra("list");
            StringBuilder builder = new StringBuilder();
            StringBuilder builder2 = new StringBuilder();
            for (int i = 0; i < mSelectJobs.size(); i++) {
                builder.append(mSelectJobs.get(i).getName());
                builder2.append(mSelectJobs.get(i).getId());
                if ((i + 1) != mSelectJobs.size()) {
                    builder.append(",");
                    builder2.append(",");
                }
            }
            if (entity != null && mSelectJobs.size() > 0 && mSelectJobs.get(0).getId().equals(entity.getId())) {
                showToast("不能以自己作为类型");
                return;
            }
            createScheduleTypeTv.setText(builder.toString());
            createScheduleTypeTv.setTag(builder2);
        }


        //判断是否选中的有目标数据
        if (requestCode == 1007 && resultCode == 1001) {
            // Replaces the goals and rebuilds the chips.
            mSelectGoals = (ArrayList<UinCommandType>) data.getSerializableExtra("list");
            setFlowLayout();
        }


        if (requestCode == 1006 && resultCode == 1001) {
            // Stores the picks from request 1006 in mSelectITs.
            mSelectITs = (ArrayList<SysMobileMenu>) data.getSerializableExtra("list");
            StringBuilder builder = new StringBuilder();
            StringBuilder builder2 = new StringBuilder();
            for (int i = 0; i < mSelectITs.size(); i++) {
                builder.append(mSelectITs.get(i).getName());
                builder2.append(mSelectITs.get(i).getId());
                if ((i + 1) != mSelectITs.size()) {
                    builder.append(",");
                    builder2.append(",");
                }
            }
        }


        // Resolves the content URI to a file path and uploads it. Any failure while resolving or
        // uploading shows an upload-failed toast.
        if (requestCode == 1111 && data != null) {
            //获取选择文件的URl
            Uri uri = data.getData();
            try {
                String path = MyFileEntity.getPath(getContext(), uri);
                presenter.uploadFile(path, this, gridresView, filelist);
            } catch (Exception e) {
                MyUtil.showToast("文件上传失败");
            }

        }
        if (requestCode == 3001 && resultCode == 3001) {
            if (data != null) {
                // The new item is added to models and addLayout together, which keeps list index
                // and child index aligned.
                UinDynamicFormItem serializableExtra = (UinDynamicFormItem) data.getSerializableExtra("entity");
                FormTextView formTextView = new FormTextView(getContext(), serializableExtra);
                models.add(serializableExtra);
                addLayout.addView(formTextView);
            }
        }
        //参与团队
        if (requestCode == 10006 && resultCode == 1001) {
            // The label gets the team names and the tag gets the ids, for save. The admin list is
            // then replaced by the admins of those teams.
            mSelectTeams = (ArrayList<UinCompanyTeam>) data.getSerializableExtra("list");
            if (mSelectTeams != null) {
                StringBuilder sb = new StringBuilder();
                StringBuilder ids = new StringBuilder();
                for (int i = 0; i < mSelectTeams.size(); i++) {
                    sb.append(mSelectTeams.get(i).getTeamName());
                    ids.append(mSelectTeams.get(i).getId());
                    if ((i + 1) != mSelectTeams.size()) {
                        sb.append(",");
                        ids.append(",");
                    }
                }
                isPublicTv.setText(sb.toString());
                isPublicTv.setTag(ids);
            }
            getAdminUserListByTeamIds(mSelectTeams);
        }
    }

    /**
     * Chosen goals. Shown as chips by setFlowLayout and sent as targetIds.
     */
    private ArrayList<UinCommandType> mSelectGoals;//目标列表
    /**
     * Chosen teams. Cleared on every scope pick and filled by the 10006 result or the entity.
     */
    private ArrayList<UinCompanyTeam> mSelectTeams;//参与团队

    /**
     * Rebuilds one chip per goal. Tapping a chip's title opens CreateControlCenterGoalActivity for
     * that goal with "type" true. Tapping its delete icon removes the goal from mSelectGoals and
     * the chip from the layout, so save leaves it out.
     */
    private void setFlowLayout() {
        liuchengLayout.removeAllViews();
        if (mSelectGoals.size() > 0) {
            for (final UinCommandType fp : mSelectGoals) {
                StringBuilder builder = new StringBuilder();
                String s = fp.getTypeName();
                builder.append(fp.getId());
                final View v = LayoutInflater.from(getContext()).inflate(R.layout.item_center_product, null);
                TextView tv = v.findViewById(R.id.title);
                ImageView iv_del = v.findViewById(R.id.iv_del);
                tv.setText("" + s);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(getContext(), CreateControlCenterGoalActivity.class);
                        intent.putExtra("entity", fp);
                        intent.putExtra("type", true);
                        baseStartActivity(intent);
                    }
                });
                iv_del.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mSelectGoals.remove(fp);
                        liuchengLayout.removeView(v);
                    }
                });
                liuchengLayout.addView(v);
            }
        }
    }

    /**
     * The two share layouts are always toggled opposite each other: "all" shows shareOnLayout, and
     * every other scope shows shareOffLayout.
     */
    @BindView(R.id.shareOffLayout)
    LinearLayout shareOffLayout;
    @BindView(R.id.shareOnLayout)
    LinearLayout shareOnLayout;

    /**
     * Opens the dynamic-item editor with type 5. Its 3001 result adds the new item to the form.
     */
    @OnClick({R.id.addBtn})
    public void onClick() {
        Intent intent = new Intent(getContext(), CreateDynamicActivity.class);
        intent.putExtra("type", 5);
        intent.putExtra("typeName", "添加业务项");
        startActivityForResult(intent, 3001);
    }

    /**
     * Handles three events. CENTER_MODEL_MGR copies an edited item's fields into the item with the
     * same id, then rebuilds the views. MEMBER_CODE replaces the admins. MEMBER_TYPE writes a
     * member list into the first form view whose tag is true.
     */
    @Override
    protected void onEventComming(EventCenter event) {
        if (event.getEventCode() == EventCenter.CENTER_MODEL_MGR) {
            UinDynamicFormItem itemm = (UinDynamicFormItem) event.getData();
            for (int i = 0; i < models.size(); i++) {
                // Items that throw, such as one with a null id, are skipped so the rest are still
                // matched.
                try {
                    if (models.get(i).getId().equals(itemm.getId())) {
                        models.get(i).setId(itemm.getId());
                        models.get(i).setColumnUnit(itemm.getColumnUnit());
                        models.get(i).setColumnData(itemm.getColumnData());
                        models.get(i).setColumnType(itemm.getColumnType());
                        models.get(i).setIsMust(itemm.getIsMust());
                        models.get(i).setColumnValue(itemm.getColumnValue());
                        models.get(i).setColumnName(itemm.getColumnName());
                    }
                } catch (Exception e) {

                }
            }
            setModelView();
        } else if (event.getEventCode() == EventCenter.MEMBER_CODE) {
            try {
                zhuguanList = (ArrayList<UserModel>) event.getData();
                if (zhuguanList != null) {
                    adminTv.setText(zhuguanList.size() + "名人员");
                    subMemberList(zhuguanList);

                }
            } catch (Exception e) {

            }
        } else if (event.getEventCode() == EventCenter.MEMBER_TYPE) {
            ArrayList<UserModel> list = (ArrayList<UserModel>) event.getData();

            for (int i = 0; i < addLayout.getChildCount(); i++) {
                View v = addLayout.getChildAt(i);
                // A child is marked by a Boolean true tag. Only the first marked child is updated;
                // its tag is cleared and the method returns. Its index selects the matching item
                // in models.
                boolean isCheck = v.getTag() != null && (boolean) v.getTag();
                if (isCheck) {
                    TextView textView = v.findViewById(R.id.selectTv);
                    textView.setText(list.size() + "人");
                    models.get(i).setColumnValue(list);
                    v.setTag(false);
                    return;
                }
            }
        }
    }

    /**
     * Joins the team ids with a trailing comma, for example teams 7 and 9 give "7,9,". It then
     * asks the server for those teams' admins. Any pending request tagged with this activity is
     * cancelled first. A non-null result replaces zhuguanList and refreshes the count and grid.
     */
    private void getAdminUserListByTeamIds(ArrayList<UinCompanyTeam> mSelectTeams) {
        String teamIds = "";

        for (UinCompanyTeam team : mSelectTeams) {
            teamIds += team.getId() + ",";
        }

        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL + "company/getAdminUserListByTeamIds.do")//
                .tag(this)
                .params("teamIds", teamIds)
                .execute(new DialogCallback<LzyResponse<UserModel>>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UserModel>> response) {

                        ArrayList<UserModel> list = (ArrayList<UserModel>) response.body().list;
                        if (list != null) {
                            zhuguanList = list;
                            adminTv.setText(zhuguanList.size() + "名人员");
                            subMemberList(zhuguanList);
                        }
                    }
                });
    }

    /**
     * Clears addLayout and adds one FormTextView per item in list order, so view index i matches
     * models index i.
     */
    private void setModelView() {
        addLayout.removeAllViews();
        for (int i = 0; i < models.size(); i++) {
            FormTextView formTextView = new FormTextView(getContext(), models.get(i));
            addLayout.addView(formTextView);
        }
    }


    /**
     * Fetches the company's admins for company scope, using the company id and the logged-in user
     * name. A non-null result replaces zhuguanList and refreshes the count and grid.
     */
    private void getcompanyAdminUserList() {
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL + "company/getCompanyAdminUserList.do")
                .tag(this)
                .params("companyId", Setting.getMyAppSpWithCompany())
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .execute(new DialogCallback<LzyResponse<UserModel>>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UserModel>> response) {
                        ArrayList<UserModel> list = (ArrayList<UserModel>) response.body().list;
                        if (list != null) {
                            zhuguanList = list;
                            adminTv.setText(zhuguanList.size() + "名人员");
                            subMemberList(zhuguanList);
                        }
                    }
                });
    }

    /**
     * Returns true; onEventComming handles the events this screen reacts to.
     */
    @Override
    public boolean isBindEventBusHere() {
        return true;
    }
}
