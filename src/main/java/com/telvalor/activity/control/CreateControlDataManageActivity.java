/*
 * Runs a form screen that creates a new data item or edits an existing one, then posts it to the
 * server's flowData/saveOrUpdate.do endpoint. initUiView reads entity, so it relies on initView
 * having run before initPresenter, which creates the lists and the people grid adapter and then
 * calls initUiView. initUiView fills the form from the entity when editing, or from the "isSystem"
 * and "parent" extras when creating. Pickers are started for a result and their picks return
 * through onActivityResult. People lists and form-item edits can also arrive as events in
 * onEventComming. Saving gathers the form into a new UinDataManage, joins each chosen list into a
 * comma string and sends them all as form parameters.
 */
package com.telvalor.activity.control;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dallavex.bean.EventCenter;
import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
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
import com.telvalor.bean.UinDataManage;
import com.telvalor.bean.UinDynamicForm;
import com.telvalor.bean.UinDynamicFormItem;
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
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

/**
 * The save menu item is handled through the Toolbar listener in onMenuItemClick. The view fields
 * are injected by ButterKnife.bind in onCreate.
 */
public class CreateControlDataManageActivity extends BaseEventBusActivity implements Toolbar.OnMenuItemClickListener {
    @BindView(R.id.titleEt)
    EditText titleEt;
    @BindView(R.id.detailEt)
    EditText detailEt;
    @BindView(R.id.fuzhirenGridView)
    MyGridView fuzhirenGridView;
    @BindView(R.id.hangyeTv)
    TextView hangyeTv;
    @BindView(R.id.et_from)
    EditText etFrom;
    @BindView(R.id.keyGoalTv)
    TextView keyGoalTv;
    @BindView(R.id.liuchengLayout)
    LinearLayout liuchengLayout;
    @BindView(R.id.adminTv)
    TextView adminTv;
    @BindView(R.id.create_schedule_typeTv)
    TextView createScheduleTypeTv;
    @BindView(R.id.addfuzhirenBtn)
    ImageView addfuzhirenBtn;
    @BindView(R.id.deleteBtn)
    Button deleteBtn;
    @BindView(R.id.isPublicTv)
    TextView isPublicTv;
    @BindView(R.id.addLayout)
    LinearLayout addLayout;
    @BindView(R.id.addBtn)
    LinearLayout addBtn;
    @BindView(R.id.shareOffLayout)
    LinearLayout shareOffLayout;
    @BindView(R.id.shareOnLayout)
    LinearLayout shareOnLayout;
    @BindView(R.id.fuzhirenGridLayout)
    LinearLayout fuzhirenGridLayout;
    @BindView(R.id.docEt)
    TextView docEt;
    @BindView(R.id.gridres)
    GridView gridresView;
    /**
     * Items from the request-1006 result. They are read only inside onActivityResult.
     */
    private ArrayList<SysMobileMenu> mSelectITs;
    /**
     * Parent item passed in the "parent" extra in create mode. It seeds mSelectJobs, and its team
     * list is offered to the team picker.
     */
    private UinDataManage parentType;
    /**
     * Chosen parent items. They go to the parent picker as the current selection and are replaced
     * by its 1004 result.
     */
    private ArrayList<UinDataManage> mSelectJobs;
    /**
     * Chosen industries. Their names are shown in hangyeTv, and their ids become tradeIds on save.
     */
    private ArrayList<SsoParame> mSelectedParames;
    /**
     * Chosen goals drawn by setFlowLayout. Their ids become targetIds on save.
     */
    private ArrayList<UinCommandType> mSelectGoals;
    private ArrayList<UserModel> admemberlist;
    /**
     * People in charge, whose mobiles become adminUserNames on save. Picker results, events and
     * the two admin-list requests each replace the whole list, so the last one to arrive wins.
     */
    private ArrayList<UserModel> zhuguanList;
    /**
     * Teams the item is shared with. They are cleared whenever a sharing option is picked, and
     * refilled from the entity or the 10006 team picker.
     */
    private ArrayList<UinCompanyTeam> mSelectTeams;
    /**
     * Attachment paths. They are split from filePath when editing and joined back into it with
     * commas on save.
     */
    private ArrayList<String> filelist;
    private boolean type;
    /**
     * Item being edited. Null means the screen creates a new item; when it is set, the delete
     * button is shown and its id goes into the save request.
     */
    private UinDataManage entity;
    /**
     * Dynamic form items shown in addLayout, with child view i built from item i. They are
     * serialised to contentJson on save.
     */
    private List<UinDynamicFormItem> models;
    private DynamicFormView dynamicFormView;//自定义Form

    private IControlCenterPresenter presenter;
    private UserModelGridAdapter mfuzeAdapter;

    private UinDynamicForm model;
    /**
     * Sharing mode read from the entity or the "isSystem" extra. The value that is saved is
     * rebuilt from the label text instead.
     */
    private int isSystem;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_create_control_data_manager);
    }

    /**
     * Shows a one-column picker with the four sharing options and hides the keyboard first. The
     * picked option text becomes the label, which onMenuItemClick later maps to isSystem.
     */
    @OnClick(R.id.isPublicTv)
    public void onViewClicked() {
        var strList = new ArrayList<String>();//创建数据
        strList.add(getString(R.string.center_public_all));
        strList.add(getString(R.string.center_public_no));
        strList.add(getString(R.string.center_public_company));
        strList.add(getString(R.string.center_public_team));
        MyUtil.hideSystemKeyBoard(this, isPublicTv);
        var view = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int i1, int i2, View v) {
                // options1 is the picked index into strList. Index 0 is the all option and index 3
                // the team option.
                var type = strList.get(options1);
                // An earlier team choice or people list may not fit the new option. So the teams,
                // the people count label and the grid are all emptied before the option is
                // applied.
                mSelectTeams.clear();//将团队清空
                adminTv.setText("");
                zhuguanList.clear();
                subMemberList(zhuguanList);
                if (getString(R.string.center_public_all).equals(type)) {
                    // The all option shows shareOnLayout and hides shareOffLayout. Every other
                    // option does the opposite.
                    shareOffLayout.setVisibility(View.GONE);
                    shareOnLayout.setVisibility(View.VISIBLE);
                } else if (getString(R.string.center_public_company).equals(type)) {
                    shareOffLayout.setVisibility(View.VISIBLE);
                    shareOnLayout.setVisibility(View.GONE);
                    // The company admins arrive asynchronously and replace zhuguanList in
                    // getcompanyAdminUserList.
                    getcompanyAdminUserList();
                } else if (getString(R.string.center_public_team).equals(type)) {
                    shareOffLayout.setVisibility(View.VISIBLE);
                    shareOnLayout.setVisibility(View.GONE);
                    // The team picker gets the just-cleared team list with selection turned on.
                    // Its result returns as request 10006, where the label is replaced by the team
                    // names.
                    var intent = new Intent(getContext(), MyTeamAcitivity.class);
                    intent.putExtra("list", mSelectTeams);
                    intent.putExtra("isSeleted", true);
                    if (parentType != null && !parentType.getTeamList().isEmpty()) {
                        intent.putExtra("parentlist", parentType.getTeamList() == null ? new ArrayList<UinCompanyTeam>() : parentType.getTeamList());
                    }
                    startActivityForResult(intent, 10006);
                } else {
                    shareOffLayout.setVisibility(View.VISIBLE);
                    shareOnLayout.setVisibility(View.GONE);
                }
                // The option text is set after any picker has been started. A team result arriving
                // later overwrites it with the chosen team names.
                isPublicTv.setText(type);
            }
        }).build();

        view.setPicker(strList);//添加数据源
        view.show();
    }

    @Override
    public void initView() {
        setToolbarTitle("创建数据");
        getToolbar().setOnMenuItemClickListener(this);
        type = getIntent().getBooleanExtra("type", false);
        try {
            // A failed cast here is swallowed and leaves entity null, so the screen stays in
            // create mode.
            entity = (UinDataManage) getIntent().getSerializableExtra("entity");
        } catch (Exception e) {

        }
        // Starts with the restricted-sharing layout visible. initUiView then switches it to match
        // the sharing mode.
        shareOffLayout.setVisibility(View.VISIBLE);
        shareOnLayout.setVisibility(View.GONE);
    }

    /**
     * Fills the form before the user edits it. Edit mode copies every field from entity; create
     * mode takes the sharing mode from the "isSystem" extra and the parent from the "parent"
     * extra.
     */
    private void initUiView() {
        if (entity != null) {//如果带进来的对象不为空则是修改
            etFrom.setText(entity.getDataFrom() == null ? "" : entity.getDataFrom());
            deleteBtn.setVisibility(View.VISIBLE);
            titleEt.setText(entity.getName());
            detailEt.setText(entity.getContent());
            createScheduleTypeTv.setText(Sys.isCheckNull(entity.getParentName()));
            createScheduleTypeTv.setTag(entity.getParentId());
            if (Sys.isNotNull(entity.getFilePath())) {
                // filePath is a comma-joined list, so "a.pdf,b.png" adds two entries that
                // setGridView then shows.
                var ss = entity.getFilePath().split(",");
                for (int i = 0; i < ss.length; i++) {
                    filelist.add(ss[i]);
                }
                setGridView(gridresView, filelist);
            }
            // The count label shows every person, while subMemberList puts at most three of them
            // in the grid.
            zhuguanList = entity.getAdminUserList();
            adminTv.setText(zhuguanList.size() + "名人员");
            subMemberList(zhuguanList);

            //放置模型
            try {
                // contentJson holds a JSON array of form items, and each one becomes a
                // FormTextView in addLayout. If parsing throws, models becomes an empty list.
                addLayout.removeAllViews();
                models = JSON.parseArray(entity.getContentJson(), UinDynamicFormItem.class);
                for (int i = 0; i < models.size(); i++) {
                    var mFormTextView = new FormTextView(getContext(), models.get(i));
                    addLayout.addView(mFormTextView);
                }
                if (models == null) {
                    models = new ArrayList<>();
                }
            } catch (Exception e) {
                models = new ArrayList<>();
            }

            //显示行业
            mSelectedParames = entity.getSsoParameList();
            if (mSelectedParames != null) {
                // Names are joined with a comma between them and none after the last, so
                // industries A and B show as "A,B".
                var builder = new StringBuilder();
                for (int i = 0; i < mSelectedParames.size(); i++) {
                    builder.append(mSelectedParames.get(i).getName());
                    if ((i + 1) != mSelectedParames.size()) {
                        builder.append(",");
                    }
                }
                hangyeTv.setText(builder.toString());
            }
            //显示关键目标
            mSelectGoals = entity.getCommandTypeList();
            setFlowLayout();
            //显示共享团队
            mSelectTeams = entity.getTeamList();
            if (mSelectTeams != null && mSelectTeams.size() > 0) {
                // For teams with ids 5 and 9 the tag becomes a StringBuilder holding "5,9".
                // onMenuItemClick reads it with toString as teamIds.
                var builder = new StringBuilder();
                var builderId = new StringBuilder();
                for (int i = 0; i < mSelectTeams.size(); i++) {
                    builder.append(mSelectTeams.get(i).getTeamName());
                    builderId.append(mSelectTeams.get(i).getId());
                    if ((i + 1) != mSelectTeams.size()) {
                        builder.append(",");
                        builderId.append(",");
                    }
                }
                isPublicTv.setText(builder.toString());
                isPublicTv.setTag(builderId);
            }

            try {
                // Parses contentJson again and rebuilds addLayout through setModelView, which
                // clears it first. This leaves one view per item.
                models = JSON.parseArray(entity.getContentJson(), UinDynamicFormItem.class);
                setModelView();
            } catch (Exception e) {
            }
            if (models == null) {
                models = new ArrayList<>();
            }

            // Only the values 0 to 3 change the label and layouts here.
            isSystem = entity.getIsSystem();//获取系统的共享方式
            if (entity.getIsSystem() == 0)
            {
                shareOffLayout.setVisibility(View.GONE);
                shareOnLayout.setVisibility(View.VISIBLE);
                isPublicTv.setText(getString(R.string.center_public_all));
            } else if (entity.getIsSystem() == 1)//没有人共享
            {
                isPublicTv.setText(getString(R.string.center_public_no));
            shareOffLayout.setVisibility(View.VISIBLE);
            shareOnLayout.setVisibility(View.GONE);
            } else if (entity.getIsSystem() == 2)
            {
                shareOffLayout.setVisibility(View.VISIBLE);
                shareOnLayout.setVisibility(View.GONE);
                isPublicTv.setText(getString(R.string.center_public_company));
            } else if (entity.getIsSystem() == 3)//共享给团队
            {
                shareOffLayout.setVisibility(View.VISIBLE);
                shareOnLayout.setVisibility(View.GONE);
                isPublicTv.setText(getString(R.string.center_public_team));
                // For team sharing the label becomes the team names, each followed by a comma, so
                // teams A and B show "A,B,". That text matches none of the fixed option labels, so
                // saving maps it to team sharing, 3.
                if (!entity.getTeamList().isEmpty()) {
                    mSelectTeams = new ArrayList<>(entity.getTeamList());
                    StringBuffer buffer=new StringBuffer();
                    for (UinCompanyTeam t:entity.getTeamList()){
                        buffer.append(t.getTeamName());
                        buffer.append(",");
                    }
                    isPublicTv.setText(buffer.toString());
                }
            }

        } else {
            // The extra defaults to -1 when absent. That falls through to the last branch, which
            // shows the all option.
            isSystem = getIntent().getIntExtra("isSystem", -1);//获取到的系统共享方式
            if (isSystem == 0)
            {
                isPublicTv.setText(getString(R.string.center_public_all));
                shareOffLayout.setVisibility(View.GONE);
                shareOnLayout.setVisibility(View.VISIBLE);
            } else if (isSystem == 1)
            {
                shareOffLayout.setVisibility(View.VISIBLE);
                shareOnLayout.setVisibility(View.GONE);
                isPublicTv.setText(getString(R.string.center_public_no));
            } else if (isSystem == 2)
            {
                shareOffLayout.setVisibility(View.VISIBLE);
                shareOnLayout.setVisibility(View.GONE);
                isPublicTv.setText(getString(R.string.center_public_company));
            } else if (isSystem == 3)//共享给团队
            {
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

            try {
                // Without a "parent" extra, parentType is null and reading its name throws, so the
                // catch leaves the parent label and tag empty. Otherwise the parent becomes the
                // preselected entry in mSelectJobs, and its id tag is what save sends as parentId.
                parentType = (UinDataManage) getIntent().getSerializableExtra("parent");
                createScheduleTypeTv.setText(Sys.isCheckNull(parentType.getName()));
                createScheduleTypeTv.setTag(Sys.isCheckNull(String.valueOf(parentType.getId())));
                mSelectJobs.add(parentType);
            } catch (Exception E) {

            }
        }
        // This runs last, so for a company admin it overrides any share label set above and locks
        // the picker. The save then sends isSystem 4.
        if (Setting.getMyAppSpWithCompanyIsAdmin()){
            isPublicTv.setText(getString(R.string.center_public_u));
            isPublicTv.setEnabled(false);
        }
    }

    /**
     * Shows at most the first three people in the grid. Five people give the entries at indices 0
     * to 2, and null shows an empty grid. subList returns a view over the caller's list, not a
     * copy.
     */
    private void subMemberList(ArrayList<UserModel> zhuguanList) {
        if (zhuguanList != null) {
            if (zhuguanList.size() > 3) {
                var list = zhuguanList.subList(0, 3);
                mfuzeAdapter.refresh(list);
            } else {
                mfuzeAdapter.refresh(zhuguanList);
            }
        } else {
            mfuzeAdapter.refresh(new ArrayList<UserModel>());
        }
    }

    /**
     * Every list and the grid adapter are created before initUiView runs. initUiView adds into
     * filelist and mSelectJobs, and subMemberList needs mfuzeAdapter.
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
        fuzhirenGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        initUiView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        // Only the first item of save_menu is retitled, so the menu needs at least one item.
        menu.getItem(0).setTitle("保存");
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only action_save is handled. It builds a fresh UinDataManage from the form rather than
        // changing entity, and returns false when the permission checks stop it.
        var id = item.getItemId();
        if (id == R.id.action_save) {//保存
            var entity = new UinDataManage();
            if (this.entity != null) {
                // Without the company role, only the creator may edit, matched by the creator's
                // mobile against the login user name. Items whose isSystem is 4 cannot be edited
                // either. Either failure shows a toast and stops before anything is sent.
                if (!Setting.getMyAppSpWithCompanyRole())
                {
                    if (!this.entity.getCreateUser().getMobile().equals(LoginInformation.getInstance().getUser().getUserName())) {

                        MyUtil.showToast("你没有权限修改");
                        return false;
                    }
                    if (this.entity.getIsSystem() == 4) {

                        MyUtil.showToast("系统内置岗位，你没有权限修改");
                        return false;
                    }
                }


                // Only edits carry the loaded item's id into the request.
                entity.setId(this.entity.getId());
            }
            entity.setName(Sys.checkEditText(titleEt));
            entity.setContent(Sys.checkEditText(detailEt));
            entity.setParentName(createScheduleTypeTv.getText().toString());
            // parentId is the tag's text. It is either a String from the entity or the parent
            // extra, or the comma-joined ids set by the 1004 picker.
            entity.setParentId(createScheduleTypeTv.getTag() == null ? "" : createScheduleTypeTv.getTag().toString());
            entity.setDataFrom(etFrom.getText().toString());

            // Attachment paths are rejoined with commas between them, so two uploads give "a,b".
            var apkBuilder = new StringBuilder();
            for (int i = 0; i < filelist.size(); i++) {
                apkBuilder.append(filelist.get(i));
                if ((i + 1) != filelist.size()) {
                    apkBuilder.append(",");
                }
            }
            entity.setFilePath(apkBuilder.toString());//附件


            // People in charge are sent by mobile, so two people give "m1,m2" in adminUserNames.
            var builder = new StringBuilder();
            for (int i = 0; i < zhuguanList.size(); i++) {
                builder.append(zhuguanList.get(i).getMobile());
                if ((i + 1) != zhuguanList.size()) {
                    builder.append(",");
                }
            }
            entity.setAdminUserNames(builder.toString());

            // Industries are sent by id as tradeIds, with a comma between ids.
            var builders = new StringBuilder();
            for (int i = 0; i < mSelectedParames.size(); i++) {
                builders.append(mSelectedParames.get(i).getId());
                if ((i + 1) != mSelectedParames.size()) {
                    builders.append(",");
                }
            }
            entity.setTradeIds(builders.toString());

            if (models != null) {
                // The form items, including values filled through the MEMBER_TYPE event, are
                // stored as a JSON array.
                entity.setContentJson(JSON.toJSONString(models));
            }
            // isSystem is rebuilt from the label text, so the text in isPublicTv is the sharing
            // state: a company admin (center_public_u) is 4, all is 0, no is 1, company is 2, and
            // any other text (the team label or the picked team names) is team, 3.
            if (Setting.getMyAppSpWithCompanyIsAdmin()) {
                entity.setIsSystem(4);
            } else if (getString(R.string.center_public_all).equals(isPublicTv.getText().toString()))//公开
            {
                entity.setIsSystem(0);
            } else if (getString(R.string.center_public_no).equals(isPublicTv.getText().toString()))//私有
            {
                entity.setIsSystem(1);
            } else if (getString(R.string.center_public_company).equals(isPublicTv.getText().toString()))//公司可见
            {
                entity.setIsSystem(2);
            } else //团队可见
            {
                entity.setIsSystem(3);
                // The tag holds the comma-joined ids of the chosen teams (set on loading an edit
                // and on picking teams). For teams with ids 5 and 9 it gives "5,9". Without a tag,
                // an empty string is sent.
                entity.setTeamIds(isPublicTv.getTag() != null ? isPublicTv.getTag().toString() : "");
            }

            var gubuilder = new StringBuilder();
            // Goals still shown in the flow layout are sent by id; ones deleted from it were
            // already removed from mSelectGoals.
            for (int i = 0; i < mSelectGoals.size(); i++) {
                gubuilder.append(mSelectGoals.get(i).getId());
                if ((i + 1) != mSelectGoals.size()) {
                    gubuilder.append(",");
                }
            }
            entity.setTargetIds(gubuilder != null ? gubuilder.toString() : "");

            // saveData may still stop here, with a toast, when the name is empty.
            saveData(entity);
            return true;
        }
        return false;
    }

    /**
     * Rejects an empty name before any network work. It then cancels any request tagged with this
     * activity and posts the item's fields, plus the login user name and current company id, as
     * form parameters.
     */
    private void saveData(UinDataManage entity) {
        if (StringUtils.isEmpty(entity.getName())) {
            MyUtil.showToast("请输入数据名称");
            return;
        }

        var user = LoginInformation.getInstance().getUser();
        // Cancelling by tag stops an earlier save or admin-list request from finishing after this
        // one.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        OkGo.<LzyResponse<String>>post(MyURL.kBaseURL + "flowData/saveOrUpdate.do")
                .params("id", entity.getId())
                .params("name", entity.getName())
                .params("parentId", entity.getParentId())
                .params("parentName", entity.getParentName() == null ? "" : entity.getParentName())
                .params("content", entity.getContent())
                .params("filePath", entity.getFilePath())
                .params("isPublic", entity.getIsPublic())
                .params("isCharge", entity.getIsCharge())
                .params("userName", user.getUserName())
                .params("adminUserNames", entity.getAdminUserNames())
                .params("companyId", Setting.getMyAppSpWithCompany())
                .params("tradeIds", entity.getTradeIds())
                .params("isSystem", "" + entity.getIsSystem())
                .params("contentJson", entity.getContentJson())
                .params("targetIds", entity.getTargetIds())
                .params("teamIds", entity.getTeamIds())
                .params("dataFrom", entity.getDataFrom())
                .tag(this)
                .execute(new JsonCallback<LzyResponse<String>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<String>> response) {
                        // On success the caller gets result code 100900, the app-wide
                        // CREATE_CENTER_PRODUCT broadcast is sent, and the screen closes. Failures
                        // are left to JsonCallback.
                        MyUtil.showToast("保存成功");
                        setResult(100900);
                        MyApplication.getInstance().sendBroadcast(new Intent(BroadCastContact.CREATE_CENTER_PRODUCT));
                        finish();
                    }
                });
    }

    /**
     * Routes clicks from the listed views. Each picker is started for a result whose request code
     * has a matching branch in onActivityResult.
     */
    @OnClick({R.id.addfuzhirenBtn, R.id.deleteBtn, R.id.create_schedule_typeTv, R.id.hangyeTv, R.id.docEt})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.addfuzhirenBtn:
                // The member picker gets the chosen teams and the current people, with type 3 in
                // every case. It also gets objectType 目标 and a parentId: the first goal's id, or
                // else the edited item's parent id. Its result returns as request 1011.
                var intent = new Intent(getContext(), MemberManagerAcitivty.class);
                intent.putExtra("mSeletedTeamList", mSelectTeams);
                intent.putExtra("memberlist", zhuguanList);

                if (mSelectGoals.size() > 0) {
                    intent.putExtra("type", 3);
                    intent.putExtra("objectType", "目标");
                    intent.putExtra("parentId", mSelectGoals.get(0).getId());
                } else {
                    if (entity != null && Sys.isNotNullOR0(entity.getParentId())) {
                        intent.putExtra("type", 3);
                        intent.putExtra("objectType", "目标");
                        intent.putExtra("parentId", entity.getParentId());
                    } else {
                        intent.putExtra("type", 3);
                    }
                }

                startActivityForResult(intent, 1011);

                break;
            case R.id.deleteBtn:
                // Deleting follows the same permission rule as saving: the creator only, and no
                // isSystem 4 items, unless the user has the company role.
                if (!Setting.getMyAppSpWithCompanyRole())
                {
                    if (!entity.getCreateUser().getMobile().equals(LoginInformation.getInstance().getUser().getUserName())) {

                        MyUtil.showToast("你没有权限删除");
                        return;
                    }
                    if (entity.getIsSystem() == 4) {

                        MyUtil.showToast("系统内置产品，你没有权限删除");
                        return;
                    }
                }

                var builder = new AlertDialog.Builder(getContext());
                builder.setTitle("请注意");
                builder.setMessage("删除产品后会导致管控，事项无法使用。你确定要删除吗？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The delete request is handed to the presenter, and the screen closes
                        // right away without waiting for its result.
                        presenter.deleteData(entity.getId(), CreateControlDataManageActivity.this);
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
            case R.id.create_schedule_typeTv:
                // The parent picker gets the current parents in selection mode. Its result returns
                // as request 1004.
                var typeIntent = new Intent(getContext(), DataManageActivity.class);
                typeIntent.putExtra("isSeleted", true);
                typeIntent.putExtra("list", mSelectJobs);
                startActivityForResult(typeIntent, 1004);
                break;
            case R.id.hangyeTv:
                // The industry picker gets the current industries, the "trade" type and a size of
                // 3. Its result returns as request 1005.
                var intent2 = new Intent(getContext(), IndustriesActivity.class);
                intent2.putExtra("mSecletedList", mSelectedParames);
                intent2.putExtra("type", "trade");
                intent2.putExtra("size", 3);
                startActivityForResult(intent2, 1005);
                break;
            case R.id.docEt://选择附件
                // The sheet offers one action. It opens the system chooser for any openable file,
                // and the pick returns as request 1111. If no app can handle the request, a toast
                // is shown instead.
                var dialog = new ActionSheetDialog(getContext()).builder().setTitle("请选择操作").setCancelable(false)
                        .setCanceledOnTouchOutside(false).addSheetItem("选择文件", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                            private Intent intent;

                            @Override
                            public void onClick(int which) {
                                intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.setType("*/*");//设置类型
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                try {
                                    startActivityForResult(Intent.createChooser(intent, "请选择一个要上传的文件"), 1111);
                                } catch (ActivityNotFoundException ex) {
                                    Toast.makeText(getContext(), "请安装文件管理器", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                dialog.show();
                break;

        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1005 && resultCode == 1001) {
            try {
                // Replaces the chosen industries and shows their names joined with commas.
                mSelectedParames = (ArrayList<SsoParame>) data.getSerializableExtra("mSecletedList");
                if (mSelectedParames != null) {
                    var builder = new StringBuilder();
                    for (int i = 0; i < mSelectedParames.size(); i++) {
                        builder.append(mSelectedParames.get(i).getName());
                        if ((i + 1) != mSelectedParames.size()) {
                            builder.append(",");
                        }
                    }
                    hangyeTv.setText(builder.toString());
                }
            } catch (Exception e) {

            }
        }

        if (requestCode == 1010 && resultCode == 2) {
            try {
                admemberlist = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
            } catch (Exception e) {

            }
        }

        if (requestCode == 1011 && resultCode == 2) {
            try {
                // Replaces the people in charge, then updates the count label and the three-person
                // grid.
                zhuguanList = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
                if(zhuguanList!=null){
                    adminTv.setText(zhuguanList.size()+"名人员");
                    subMemberList(zhuguanList);
                }
            } catch (Exception e) {

            }
        }

        if (requestCode == 1004 && resultCode == 1001)//选择归属
        {

            // Names and ids are joined with commas. If the first chosen parent is the edited item
            // itself, a toast is shown and the labels keep the old parent. Otherwise the label
            // shows the names, and the tag becomes a StringBuilder of ids, so ids 4 and 7 give
            // "4,7".
            mSelectJobs = (ArrayList<UinDataManage>) data.getSerializableExtra("list");
            StringBuilder builder = new StringBuilder();
            StringBuilder builderId = new StringBuilder();
            for (int i = 0; i < mSelectJobs.size(); i++) {
                builder.append(mSelectJobs.get(i).getName());
                builderId.append(mSelectJobs.get(i).getId());
                if ((i + 1) != mSelectJobs.size()) {
                    builder.append(",");
                    builderId.append(",");
                }
            }

            if (entity != null && mSelectJobs.size() > 0) {
                if (mSelectJobs.get(0).getId().equals(entity.getId())) {
                    showToast("不能以自己作为类型");
                    return;
                }
            }

            createScheduleTypeTv.setText(builder.toString());
            createScheduleTypeTv.setTag(builderId);
        }
        if (requestCode == 1007 && resultCode == 1001)//选择关键目标
        {
            mSelectGoals = (ArrayList<UinCommandType>) data.getSerializableExtra("list");
            setFlowLayout();
        }
        if (requestCode == 1006 && resultCode == 1001)//选择IT行业
        {
            mSelectITs = (ArrayList<SysMobileMenu>) data.getSerializableExtra("list");
            var builder = new StringBuilder();
            var builderId = new StringBuilder();
            for (int i = 0; i < mSelectITs.size(); i++) {
                builder.append(mSelectITs.get(i).getName());
                builderId.append(mSelectITs.get(i).getId());
                if ((i + 1) != mSelectITs.size()) {
                    builder.append(",");
                    builderId.append(",");
                }
            }
        }

        if (requestCode == 1111 && data != null) {
            // The chosen Uri is turned into a file path. The presenter uploads it, receiving
            // gridresView and filelist, and any exception shows an upload-failure toast.
            Uri uri = data.getData();

            try {
                String path;
                path = MyFileEntity.getPath(getContext(), uri);
                presenter.uploadFile(path, this, gridresView, filelist);
            } catch (Exception e) {
                MyUtil.showToast("文件上传失败");
            }
        }
        if (requestCode == 3001 && resultCode == 3001 && data != null) {//添加模型
            // The new item goes to the end of models and its view to the end of addLayout. This
            // keeps index i the same in both, which the MEMBER_TYPE event relies on.
            UinDynamicFormItem dynamicFormItem = (UinDynamicFormItem) data.getSerializableExtra("entity");
            FormTextView mFormTextView = new FormTextView(getContext(), dynamicFormItem);
            models.add(dynamicFormItem);
            addLayout.addView(mFormTextView);
        }

        if (requestCode == 10006 && resultCode == 1001) {
            // The label becomes the team names and the tag their comma-joined ids. The admins of
            // those teams are then loaded into zhuguanList.
            mSelectTeams = (ArrayList<UinCompanyTeam>) data.getSerializableExtra("list");
            if (mSelectTeams != null) {
                var builder = new StringBuilder();
                var builderId = new StringBuilder();
                for (int i = 0; i < mSelectTeams.size(); i++) {
                    builder.append(mSelectTeams.get(i).getTeamName());
                    builderId.append(mSelectTeams.get(i).getId());
                    if ((i + 1) != mSelectTeams.size()) {
                        builder.append(",");
                        builderId.append(",");
                    }
                }
                isPublicTv.setText(builder.toString());
                isPublicTv.setTag(builderId);
            }
            getAdminUserListByTeamIds(mSelectTeams);
        }
    }


    /**
     * 设置流式布局
     */
    private void setFlowLayout() {
        // Redraws from scratch, so calling it after mSelectGoals changes leaves no stale rows.
        liuchengLayout.removeAllViews();
        if (mSelectGoals.size() > 0) {
            // Each goal gets a row in liuchengLayout. Tapping a goal opens it for editing (type
            // true). The delete icon removes it from mSelectGoals, which save joins into
            // targetIds, and takes its row off the screen.
            for (UinCommandType entird : mSelectGoals) {
                var sb = new StringBuilder();
                var lable = entird.getTypeName();
                sb.append(entird.getId());
                var v = LayoutInflater.from(getContext()).inflate(R.layout.item_center_product, null);
                // The title id comes from the qiu.niorgai library's R class, so
                // item_center_product must contain a view with that id.
                var text = (TextView) v.findViewById(qiu.niorgai.R.id.title);
                var v2 = (ImageView) v.findViewById(R.id.iv_del);
                text.setText(lable + "");
                text.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        var intent = new Intent(getContext(), CreateControlCenterGoalActivity.class);
                        intent.putExtra("entity", entird);
                        intent.putExtra("type", true);
                        baseStartActivity(intent);
                    }
                });
                v2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mSelectGoals.remove(entird);
                        liuchengLayout.removeView(v);
                    }
                });
                liuchengLayout.addView(v);
            }
        }
    }


    @OnClick(R.id.addBtn)
    public void onClick() {
        // Opens the form-item editor with type 5. The new item returns as request 3001 and is
        // appended in onActivityResult.
        var intent = new Intent(getContext(), CreateDynamicActivity.class);
        intent.putExtra("type", 5);
        intent.putExtra("typeName", "添加业务项");
        startActivityForResult(intent, 3001);
    }

    @Override
    protected void onEventComming(EventCenter center) {
        if (center.getEventCode() == EventCenter.CENTER_MODEL_MGR)//添加模型返回
        {
            UinDynamicFormItem item = (UinDynamicFormItem) center.getData();
            // Items are matched by id, and every match has its fields overwritten. addLayout is
            // then rebuilt so the views show the new values. An item with a null id throws inside
            // the try and is skipped.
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
        } else if (center.getEventCode() == EventCenter.MEMBER_CODE) {//人员回传
            try {
                zhuguanList = (ArrayList<UserModel>) center.getData();

                if(zhuguanList!=null){
                    adminTv.setText(zhuguanList.size()+"名人员");
                    subMemberList(zhuguanList);
                }
            } catch (Exception e) {

            }
        } else if (center.getEventCode() == EventCenter.MEMBER_TYPE)//选择人员以下拉框选择赋值人员回传
        {

            // The first child of addLayout whose tag is true marks the form item waiting for
            // people. Its label shows the count, so 3 people show "3人", and the model at the same
            // index gets the list. Its tag is reset to false so a later event goes elsewhere, and
            // the loop stops after this one match.
            ArrayList list = (ArrayList) center.getData();
            boolean isBreak = false;
            for (int i = 0; i < addLayout.getChildCount(); i++) {
                var vv = addLayout.getChildAt(i);
                if (vv.getTag() != null && ((boolean) vv.getTag())) {
                    var tv = (TextView) vv.findViewById(R.id.selectTv);
                    tv.setText(list.size() + "人");
                    models.get(i).setColumnValue(list);
                    vv.setTag(false);
                    isBreak = true;
                }
                if (isBreak) {
                    break;
                }
            }
        }
    }

    /**
     * 根据团队获取管理人员
     *
     * @param mSelectTeams1
     */
    private void getAdminUserListByTeamIds(ArrayList<UinCompanyTeam> mSelectTeams1) {
        // Adds a comma after every team id, so teams 5 and 9 give "5,9,". An empty list sends an
        // empty string.
        var ids = "";
        for (var team : mSelectTeams1) {
            ids = ids + team.getId() + ",";
        }
        // Cancels earlier requests tagged with this activity, so a pending company-admin load
        // cannot overwrite this team result.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL + "company/getAdminUserListByTeamIds.do")
                .params("teamIds", ids)
                .tag(this)
                .execute(new DialogCallback<LzyResponse<UserModel>>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UserModel>> response) {
                        // A null list leaves the current people unchanged. Otherwise it replaces
                        // zhuguanList and refreshes the count and grid.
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
     * 设置模型视图
     */

    private void setModelView() {
        // Rebuilds addLayout so child i shows models.get(i), the index match the MEMBER_TYPE event
        // relies on.
        addLayout.removeAllViews();
        for (int i = 0; i < models.size(); i++) {
            var mFormTextView = new FormTextView(getContext(), models.get(i));
            addLayout.addView(mFormTextView);
        }
    }

    /**
     * 获取公司管理人员
     */
    private void getcompanyAdminUserList() {
        // Runs when the company option is picked. It loads the admin users for the current company
        // and login user, replacing zhuguanList when the server returns a list, and first cancels
        // other requests tagged with this activity.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL + "company/getCompanyAdminUserList.do")
                .params("companyId", Setting.getMyAppSpWithCompany())
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .tag(this)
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers once the superclass's onCreate has
        // returned.
        ButterKnife.bind(this);
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }
}
