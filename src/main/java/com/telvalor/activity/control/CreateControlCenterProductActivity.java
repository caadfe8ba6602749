/*
 * Lets the user create or edit a product (a UinFlowProduct): its name, description, charge, parent
 * product, attached files, trades, goals, admin users, share level and extra form items. With an
 * "entity" extra the form is filled from that product and a delete button appears; without one it
 * starts empty, and the parent and share level come from the "parent" and "isSystem" extras.
 * Picker screens started for a result, and event-bus events, write into the selection lists held
 * in fields. Saving joins those lists into comma-separated strings and posts them to
 * flowProduct/saveOrUpdate.do, with the share label's text deciding isSystem. Every network call
 * here is tagged with the activity and first cancels requests carrying the same tag.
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
import com.telvalor.bean.UinFlowProduct;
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
 * 创建业务
 */
public class CreateControlCenterProductActivity extends BaseEventBusActivity implements Toolbar.OnMenuItemClickListener {

    @BindView(R.id.titleEt)
    EditText titleEt;
    @BindView(R.id.detailEt)
    EditText detailEt;
    @BindView(R.id.create_schedule_typeTv)
    TextView createScheduleTypeTv;
    @BindView(R.id.docEt)
    TextView docEt;
    private boolean type;
    @BindView(R.id.chargeTv)
    EditText chargeTv;
    @BindView(R.id.addBtn)
    LinearLayout addBtn;

    /**
     * Opens a picker of share levels. Picking one resets the team selection, the admin label and
     * the admin list, so admins from an earlier level never carry over. The label picked here is
     * what onMenuItemClick later maps to isSystem.
     */
    @OnClick(R.id.isPublicTv)
    public void onViewClicked() {
        // The option labels come from MyUtil.getShareList, and options1 indexes into this same
        // list, so the picker and the lookup stay in step.
        final ArrayList<String> strList = MyUtil.getShareList(this);
        MyUtil.hideSystemKeyBoard(this,isPublicTv);
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String str = strList.get(options1);
                // The grid is refreshed with the now empty list, so no stale admin avatars stay on
                // screen while a new lookup runs.
                mSelectTeams.clear();
                adminTv.setText("");
                zhuguanList.clear();
                subMemberList(zhuguanList);
                // "All" hides shareOffLayout and shows shareOnLayout. Company loads the company's
                // admins. Team opens the team picker, whose result arrives as request 10006. Any
                // other label only switches the layouts.
                if(getString(R.string.center_public_all).equals(str)){
                    shareOffLayout.setVisibility(View.GONE);
                    shareOnLayout.setVisibility(View.VISIBLE);
                }else if(getString(R.string.center_public_company).equals(str)){
                    shareOffLayout.setVisibility(View.VISIBLE);
                    shareOnLayout.setVisibility(View.GONE);
                    getcompanyAdminUserList();
                }else if(getString(R.string.center_public_team).equals(str)){
                    shareOffLayout.setVisibility(View.VISIBLE);
                    shareOnLayout.setVisibility(View.GONE);
                    Intent intent = new Intent(getContext(), MyTeamAcitivity.class);
                    intent.putExtra("list", mSelectTeams);
                    intent.putExtra("isSeleted", true);
                    // When editing under a parent that has teams, those teams go to the picker as
                    // "parentlist" alongside the current selection.
                    if(parentType!=null && !parentType.getTeamList().isEmpty()){
                        intent.putExtra("parentlist", parentType.getTeamList()==null?new ArrayList():parentType.getTeamList());
                    }
                    startActivityForResult(intent, 10006);

                }else{
                    shareOffLayout.setVisibility(View.VISIBLE);
                    shareOnLayout.setVisibility(View.GONE);
                }
                // The label is set after the branch, so it shows the picked level until a team
                // result (request 10006) replaces it with team names.
                isPublicTv.setText(str);
            }
        })
                .build();
        pvOptions.setPicker(strList);
        pvOptions.show();
    }

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_create_control_center_product);
    }

    @Override
    public void initView() {
        setToolbarTitle("创建业务");
        getToolbar().setOnMenuItemClickListener(this);
        type = getIntent().getBooleanExtra("type", false);
        // With no "entity" extra this stays null, and the screen runs in create mode throughout:
        // no delete button, no permission checks, no id sent on save.
        try {
            entity = (UinFlowProduct) getIntent().getSerializableExtra("entity");
        } catch (Exception e) {

        }
        // Default share layout state. initUiView overrides it from the entity or the "isSystem"
        // extra.
        shareOffLayout.setVisibility(View.VISIBLE);
        shareOnLayout.setVisibility(View.GONE);
    }
    private UinDynamicForm model;
    private DynamicFormView dynamicFormView;
    private UinFlowProduct entity;
    @BindView(R.id.gridres)
    GridView gridresView;
    @BindView(R.id.hangyeTv)
    TextView hangyeTv;
    @BindView(R.id.isPublicTv)
    TextView isPublicTv;
    @BindView(R.id.adminTv)
    TextView adminTv;
    @BindView(R.id.deleteBtn)
    Button deleteBtn;

    @BindView(R.id.followLayout)
    LinearLayout followLayout;
    @BindView(R.id.addfuzhirenBtn)
    ImageView addfuzhirenBtn;
    @BindView(R.id.addLayout)
    LinearLayout addLayout;
    @BindView(R.id.keyGoalTv)
    TextView keyGoalTv;
    @BindView(R.id.addliuchengBtn)
    LinearLayout addliuchengBtn;
    @BindView(R.id.liuchengLayout)
    LinearLayout liuchengLayout;
    @BindView(R.id.fuzhirenGridLayout)
    LinearLayout fuzhirenGridLayout;
    /**
     * Share level read from the entity or the intent. The value actually saved is derived again
     * from the label text in onMenuItemClick.
     */
    private int isSystem;
    @BindView(R.id.fuzhirenGridView)
    MyGridView fuzhirenGridView;

    /**
     * Shows the admin users in fuzhirenGridView, capped at three by subMemberList.
     */
    private UserModelGridAdapter mfuzeAdapter;

    /**
     * Fills the form. entity is set only in initView, so the edit branch runs only if initView has
     * already read it. The lists it writes into must already be allocated, which initPresenter
     * does before calling it.
     */
    private void initUiView() {
        if (entity != null) {
            deleteBtn.setVisibility(View.VISIBLE);
            titleEt.setText(entity.getName());
            detailEt.setText(entity.getContent());
            createScheduleTypeTv.setText(Sys.isCheckNull(entity.getParentName()));
            createScheduleTypeTv.setTag(entity.getParentId());
            if (Sys.isNotNull(entity.getFilePath())) {
                // filePath is one comma-separated string. "a.pdf,b.jpg" becomes two entries in
                // filelist, and save joins them back the same way.
                String[] ss = entity.getFilePath().split(",");
                for (int i = 0; i < ss.length; i++) {
                    filelist.add(ss[i]);
                }
                setGridView(gridresView, filelist);
            }
            // The entity's own list replaces the empty one, so later admin changes act on that
            // list object.
            zhuguanList = entity.getAdminUserList();
            adminTv.setText(zhuguanList.size() + "名人员");
            subMemberList(zhuguanList);
            chargeTv.setText(Sys.isCheckNull(entity.getIsCharge()));

            // contentJson holds the extra form items as a JSON array. Each one becomes a
            // FormTextView in addLayout, in the same order as models, and a parse failure leaves
            // models empty.
            try {
                addLayout.removeAllViews();
                models = JSON.parseArray(entity.getContentJson(), UinDynamicFormItem.class);
                for (int i = 0; i < models.size(); i++) {
                    FormTextView view = new FormTextView(getContext(), models.get(i));
                    addLayout.addView(view);
                }
                if (models == null) {
                    models = new ArrayList<>();
                }
            } catch (Exception e) {
                models = new ArrayList<>();
            }
            // The trade list is kept for save (its ids become tradeIds) and shown as comma-joined
            // names.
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

            // Goals from the entity become chips in liuchengLayout. Their ids become targetIds on
            // save.
            mSelectGoals = entity.getCommandTypeList();
            setFlowLayout();


            // For teams "A" (id 7) and "B" (id 9), the label becomes "A,B" and the tag a
            // StringBuilder holding "7,9". Save sends that tag as teamIds.
            mSelectTeams = entity.getTeamList();
            if (mSelectTeams != null) {
                if (mSelectTeams.size() > 0) {
                    StringBuilder sb = new StringBuilder();
                    StringBuilder sb2 = new StringBuilder();
                    for (int i = 0; i < mSelectTeams.size(); i++) {
                        sb.append(mSelectTeams.get(i).getTeamName());
                        sb2.append(mSelectTeams.get(i).getId());
                        if ((i + 1) != mSelectTeams.size()) {
                            sb.append(",");
                            sb2.append(",");
                        }
                    }
                    isPublicTv.setText(sb.toString());
                    isPublicTv.setTag(sb2);
                }
            }
            // Parses contentJson again and rebuilds addLayout through setModelView, keeping each
            // child view at the same index as its item in models.
            try {
                models = JSON.parseArray(entity.getContentJson(), UinDynamicFormItem.class);
                setModelView();
            } catch (Exception e) {
            }
            if (models == null) {
                models = new ArrayList<>();
            }
            // Maps isSystem 0 to 3 onto a label and layout state. Any other value (4 included)
            // leaves the label as set above.
            isSystem = entity.getIsSystem();
            if (entity.getIsSystem() == 0) {
                shareOffLayout.setVisibility(View.GONE);
                shareOnLayout.setVisibility(View.VISIBLE);
                isPublicTv.setText(getString(R.string.center_public_all));
            } else if (entity.getIsSystem() == 1) {
                isPublicTv.setText(getString(R.string.center_public_no));
                shareOffLayout.setVisibility(View.VISIBLE);
                shareOnLayout.setVisibility(View.GONE);
            } else if (entity.getIsSystem() == 2) {//公司
                shareOffLayout.setVisibility(View.VISIBLE);
                shareOnLayout.setVisibility(View.GONE);

                isPublicTv.setText(getString(R.string.center_public_company));
            } else if (entity.getIsSystem() == 3) {//团队
                shareOffLayout.setVisibility(View.VISIBLE);
                shareOnLayout.setVisibility(View.GONE);
                isPublicTv.setText(getString(R.string.center_public_team));
                // Team names are joined with a trailing comma, e.g. "A,B,". That text matches none
                // of the fixed labels, so save maps it to 3 and sends the tag set earlier as
                // teamIds.
                if (!entity.getTeamList().isEmpty()){
                    mSelectTeams = new ArrayList<UinCompanyTeam>(entity.getTeamList());
                    StringBuffer sb=new StringBuffer();
                    for (UinCompanyTeam uinCompanyTeam: entity.getTeamList()) {
                        sb.append(uinCompanyTeam.getTeamName()).append(",");
                    }
                    isPublicTv.setText(sb.toString());
                }



            }
        } else {


            // Create mode: -1 (no extra) falls through to the "all" label, the same as 0.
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
            }else if (isSystem == 3) {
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
            // Without a "parent" extra, parentType is null and getName throws. The catch swallows
            // it, leaving the parent field and mSelectJobs empty.
            try {
                parentType = (UinFlowProduct) getIntent().getSerializableExtra("parent");
                createScheduleTypeTv.setText(Sys.isCheckNull(parentType.getName()));
                createScheduleTypeTv.setTag(Sys.isCheckNull(String.valueOf(parentType.getId())));
                mSelectJobs.add(parentType);
            } catch (Exception e) {
            }
        }

        // Company admins get a fixed label and a disabled picker. In onMenuItemClick the same
        // check forces isSystem 4, whatever the label says.
        if(Setting.getMyAppSpWithCompanyIsAdmin()){
            isPublicTv.setText(getString(R.string.center_public_u));
            isPublicTv.setEnabled(false);
        }

    }

    private UinFlowProduct parentType;
    private ArrayList<String> filelist;
    @BindView(R.id.shareOnLayout)
    LinearLayout shareOnLayout;
    @BindView(R.id.shareOffLayout)
    LinearLayout shareOffLayout;

    /**
     * Shows at most the first three admins in the grid, while adminTv shows the full count. Five
     * users give "5名人员" but three avatars. A null list clears the grid.
     */
    private void subMemberList(ArrayList<UserModel> list) {
        if (list != null) {
            if(list.size()>3){
                // subList is a view of the first three elements of the same list, not a separate
                // list.
                List<UserModel> list2 =list.subList(0, 3);
                mfuzeAdapter.refresh(list2);
            }else{
                mfuzeAdapter.refresh(list);
            }
        }else {
            mfuzeAdapter.refresh(new ArrayList<UserModel>());
        }
    }

    @Override
    public void initPresenter() {
        // Every list is allocated before initUiView runs, so the save, click and result code can
        // read them without null checks in create mode.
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
        // Tapping an admin avatar does nothing.
        fuzhirenGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        // Called last, because it needs mfuzeAdapter and the lists above.
        initUiView();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.save_menu, menu);
        // The save menu's first item is renamed here; its id is action_save, which onMenuItemClick
        // handles.
        menu.getItem(0).setTitle("保存");
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // 保存
        int id = item.getItemId();
        // Builds a new UinFlowProduct from the form fields and lists rather than changing entity.
        // Setting an id turns the request into an update.
        if (id == R.id.action_save) {
            UinFlowProduct product = new UinFlowProduct();
            if (entity != null) {
                // Users without the company role may edit only products they created, matched by
                // the creator's mobile against the login user name. They also may not edit
                // products whose isSystem is 4.
                if (!Setting.getMyAppSpWithCompanyRole()) {
                    if (!entity.getCreateUser().getMobile().equals(LoginInformation.getInstance().getUser().getUserName())) {
                        MyUtil.showToast("你没有权限修改");
                        return false;
                    }
                    if(entity.getIsSystem()==4){
                        MyUtil.showToast("系统内置岗位，你没有权限修改");
                        return false;
                    }
                }

                product.setId(entity.getId());
            }
            product.setName(Sys.checkEditText(titleEt));
            product.setContent(Sys.checkEditText(detailEt));
            product.setIsCharge(Sys.checkEditText(chargeTv));
            product.setParentName(createScheduleTypeTv.getText().toString());
            // The tag may be a String (the parent extra) or a StringBuilder (request 1004).
            // toString gives the id text in both cases.
            product.setParentId(createScheduleTypeTv.getTag() == null ? "" : createScheduleTypeTv.getTag().toString());
            StringBuilder sb3 = new StringBuilder();
            // Joins the file paths with commas and no trailing comma: ["a","b"] gives "a,b", an
            // empty list gives "".
            for (int i = 0; i < filelist.size(); i++) {
                sb3.append(filelist.get(i));
                if ((i + 1) != filelist.size()) {
                    sb3.append(",");
                }

            }
            product.setFilePath(sb3.toString());
            StringBuilder sb = new StringBuilder();
            // Admins are sent by mobile number as adminUserNames, comma-joined in list order.
            for (int i = 0; i < zhuguanList.size(); i++) {
                sb.append(zhuguanList.get(i).getMobile());
                if ((i + 1) != zhuguanList.size()) {
                    sb.append(",");
                }

            }
            product.setAdminUserNames(sb.toString());
            //所属行业
            StringBuilder sb2 = new StringBuilder();
            // The selected trades' ids become tradeIds, joined the same way.
            for (int i = 0; i < mSelectedParames.size(); i++) {
                sb2.append(mSelectedParames.get(i).getId());
                if ((i + 1) != mSelectedParames.size()) {
                    sb2.append(",");
                }
            }
            product.setTradeIds(sb2.toString());
            // models starts as an empty list, so an empty JSON array is sent when no items were
            // added.
            if(models!=null){
                product.setContentJson(JSON.toJSONString(models));
            }

            // Maps the label text back to isSystem: admin 4, all 0, not public 1, company 2, team
            // 3 for any other text (the team label or the picked team names).
            if(Setting.getMyAppSpWithCompanyIsAdmin()){
                //公司管理员设置到到公司共享
                product.setIsSystem(4);
            }else if(getString(R.string.center_public_all).equals(isPublicTv.getText().toString())){
                product.setIsSystem(0);
            }else if(getString(R.string.center_public_no).equals(isPublicTv.getText().toString())){
                product.setIsSystem(1);
            }else if(getString(R.string.center_public_company).equals(isPublicTv.getText().toString())){
                product.setIsSystem(2);
            }else {
                product.setIsSystem(3);
                product.setTeamIds(isPublicTv.getTag() != null ? isPublicTv.getTag().toString() : "");
            }

            //目标
            StringBuilder sb4 = new StringBuilder();
            // The remaining goal chips' ids become targetIds. A chip removed in setFlowLayout is
            // missing from mSelectGoals, so it is not sent.
            for (int i = 0; i < mSelectGoals.size(); i++) {
                sb4.append(mSelectGoals.get(i).getId());
                if ((i + 1) != mSelectGoals.size()) {
                    sb4.append(",");
                }
            }
            product.setTargetIds(sb4!=null?sb4.toString():"");
            // saveData checks the name and posts. Returning true marks the menu click as handled,
            // even when the name check stops the save.
            saveData(product);

            return true;
        }
        return false;
    }

    /**
     * Selected goals. Filled from the entity or request 1007 and shown as chips by setFlowLayout.
     */
    private ArrayList<UinCommandType> mSelectGoals;

    private void saveData(UinFlowProduct product) {
        // An empty name stops here with a toast and sends nothing.
        if (StringUtils.isEmpty(product.getName())) {
            MyUtil.showToast("请输入产品名称");
        } else {
            SysUserModel user = LoginInformation.getInstance().getUser();
            // Cancels any request still pending under this activity's tag, such as an admin
            // lookup, before posting.
            OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
            // parentName goes out as "" when null. teamIds stays null unless the share level
            // mapped to 3.
            OkGo.<LzyResponse<String>>post(MyURL.kBaseURL +"flowProduct/saveOrUpdate.do")
                    .params("id", product.getId())
                    .params("name", product.getName())
                    .params("parentId", product.getParentId())//父ID
                    .params("parentName", product.getParentName() == null ? "" : product.getParentName())//父名称
                    .params("content", product.getContent())
                    .params("filePath", product.getFilePath())
                    .params("isPublic", product.getIsPublic())
                    .params("isCharge", product.getIsCharge())
                    .params("userName", user.getUserName())
                    .params("adminUserNames", product.getAdminUserNames())
                    .params("companyId", Setting.getMyAppSpWithCompany())
                    .params("tradeIds", product.getTradeIds())
                    .params("isSystem", product.getIsSystem() + "")
                    .params("contentJson", product.getContentJson())
                    .params("targetIds", product.getTargetIds())
                    .params("teamIds", product.getTeamIds())
                    .tag(this)
                    .execute(new JsonCallback<LzyResponse<String>>() {
                        @Override
                        public void onSuccess(Response<LzyResponse<String>> response) {
                            // On success the activity returns result code 100900, broadcasts
                            // CREATE_CENTER_PRODUCT so other screens can reload, and closes.
                            MyUtil.showToast("保存成功");
                            setResult(100900);
                            MyApplication.getInstance().sendBroadcast(new Intent(BroadCastContact.CREATE_CENTER_PRODUCT));
                            finish();
                        }
                    });
        }
    }

    private ArrayList<UserModel> admemberlist;
    /**
     * Admin users of the product. It is replaced wholesale by the entity, member results, the
     * MEMBER_CODE event and both admin lookups, and sent as mobiles on save.
     */
    private ArrayList<UserModel> zhuguanList;

    @OnClick({R.id.addfuzhirenBtn, R.id.addliuchengBtn, R.id.create_schedule_typeTv, R.id.deleteBtn, R.id.docEt, R.id.hangyeTv})
    @Override
    public void onClick(View view) {
        // Each button starts a picker for a result. The request code is how onActivityResult tells
        // which selection came back.
        switch (view.getId()) {

            case R.id.addfuzhirenBtn:
                Intent intent = new Intent(getContext(), MemberManagerAcitivty.class);
                intent.putExtra("mSeletedTeamList", mSelectTeams);
                intent.putExtra("memberlist", zhuguanList);
                // The member picker always gets type 3. When a goal is selected, the first goal's
                // id is sent as parentId with objectType "目标". Otherwise the entity's parentId is
                // used if it is neither null nor 0.
                if (mSelectGoals.size() > 0) {
                    intent.putExtra("type", 3);
                    intent.putExtra("objectType", "目标");
                    intent.putExtra("parentId", mSelectGoals.get(0).getId());

                } else {
                    if (entity != null) {

                        if (Sys.isNotNullOR0(entity.getParentId())) {
                            intent.putExtra("type", 3);
                            intent.putExtra("objectType", "目标");
                            intent.putExtra("parentId", entity.getParentId());
                        } else {
                            intent.putExtra("type", 3);
                        }
                    } else {
                        intent.putExtra("type", 3);
                    }
                }
                startActivityForResult(intent, 1011);
                break;
            case R.id.addliuchengBtn:
                // This reuses the activity's own launch intent, so extras such as entity and
                // isSystem go along too, and the new class and extras stay on getIntent()
                // afterwards.
                Intent intent2 = getIntent().setClass(getContext(), ControlGoalTypeActivity.class)
                        .putExtra("isSeleted", true)
                        .putExtra("moreSelect", true)
                        .putExtra("list", mSelectGoals);
                startActivityForResult(intent2, 1007);
                break;
            case R.id.create_schedule_typeTv:
                // The parent product picker gets the current parent in mSelectJobs. Its answer
                // comes back as request 1004.
                Intent intent3 = new Intent(getContext(), ControlCenterProductActivity.class);
                intent3.putExtra("isSeleted", true);
                intent3.putExtra("list", mSelectJobs);
                startActivityForResult(intent3, 1004);
                break;
            case R.id.deleteBtn:
                // Same rule as saving: without the company role, only the creator may delete, and
                // never when isSystem is 4.
                if (!Setting.getMyAppSpWithCompanyRole()) {
                    if (!entity.getCreateUser().getMobile().equals(LoginInformation.getInstance().getUser().getUserName())) {
                        MyUtil.showToast("你没有权限删除");
                        return;
                    }
                    if(entity.getIsSystem()==4){
                        MyUtil.showToast("系统内置产品，你没有权限删除");
                        return;
                    }
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("请注意");
                builder.setMessage("删除产品后会导致管控，事项无法使用。你确定要删除吗？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The delete request is handed to the presenter and the screen closes
                        // right away, without waiting for its outcome.
                        presenter.deleteProduct(entity.getId(), CreateControlCenterProductActivity.this);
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
            case R.id.docEt:
                new ActionSheetDialog(getContext())
                        .builder()
                        .setTitle("请选择操作")
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("选择文件", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    private Intent intent;

                                    @Override
                                    public void onClick(int which) {

                                        // Any file type, limited to openable content, through a
                                        // chooser. The picked file returns as request 1111, and a
                                        // device with no handler gets a toast.
                                        intent = new Intent(
                                                Intent.ACTION_GET_CONTENT);
                                        intent.setType("*/*"); // 设置类型，我这里是任意类型，任意后缀的可以这样写。
                                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                                        try {
                                            startActivityForResult(
                                                    Intent.createChooser(intent, "请选择一个要上传的文件"),
                                                    1111);
                                        } catch (ActivityNotFoundException ex) {
                                            Toast.makeText(getContext(), "请安装文件管理器", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }).show();

                break;
            case R.id.hangyeTv:
                // The trade picker gets the current selection and a "size" of 3. Its answer comes
                // back as request 1005 with result 1001.
                Intent ssoIntent = new Intent(getContext(), IndustriesActivity.class);
                ssoIntent.putExtra("mSecletedList", mSelectedParames);
                ssoIntent.putExtra("type", "trade");
                ssoIntent.putExtra("size", 3);
                startActivityForResult(ssoIntent, 1005);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Trades come back as SsoParame items and are shown as comma-joined names. Any failure,
        // such as a null data intent, is swallowed and leaves the old selection.
        if (requestCode == 1005 && resultCode == 1001) {
            try {
                mSelectedParames = (ArrayList<SsoParame>) data.getSerializableExtra("mSecletedList");
                // 显示当前选择的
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
                admemberlist = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
            } catch (Exception e) {
            }
        }

        // New admin list from the member picker. The label shows its full size and the grid its
        // first three.
        if (requestCode == 1011 && resultCode == 2) {
            try {
                zhuguanList = (ArrayList<UserModel>)  data.getSerializableExtra("memberlist");
                if (zhuguanList != null) {
                    adminTv.setText(zhuguanList.size() + "名人员");
                    subMemberList(zhuguanList);
                }
            } catch (Exception e) {
            }
        }

        // Names go to the label and ids to the tag, comma-joined. Picking "P" (3) and "Q" (5)
        // gives "P,Q" and "3,5".
        if (requestCode == 1004 && resultCode == 1001) {
            // 类型
            mSelectJobs = (ArrayList<UinFlowProduct>) data.getSerializableExtra("list");
            StringBuilder sb = new StringBuilder();
            StringBuilder sb2 = new StringBuilder();
            for (int i = 0; i < mSelectJobs.size(); i++) {
                sb.append(mSelectJobs.get(i).getName());
                sb2.append(mSelectJobs.get(i).getId());
                if ((i + 1) != mSelectJobs.size()) {
                    sb.append(",");
                    sb2.append(",");
                }
            }
            // Only the first selected product is compared with the one being edited. If they
            // match, the label and tag are left unchanged.
            if (entity != null && mSelectJobs.size() > 0) {//不能选自己
                if (mSelectJobs.get(0).getId().equals(entity.getId())) {
                    showToast("不能以自己作为类型");
                    return;
                }
            }
            createScheduleTypeTv.setText(sb.toString());
            createScheduleTypeTv.setTag(sb2);

        }

        // Redraws the goal chips from the returned list.
        if (requestCode == 1007 && resultCode == 1001) {
            // 类型
            mSelectGoals = (ArrayList<UinCommandType>) data.getSerializableExtra("list");
            setFlowLayout();

        }

        if (requestCode == 1006 && resultCode == 1001) {
            mSelectITs = (ArrayList<SysMobileMenu>) data.getSerializableExtra("list");
            StringBuilder sb = new StringBuilder();
            StringBuilder sb2 = new StringBuilder();
            for (int i = 0; i < mSelectITs.size(); i++) {
                sb.append(mSelectITs.get(i).getName());
                sb2.append(mSelectITs.get(i).getId());
                if ((i + 1) != mSelectITs.size()) {
                    sb.append(",");
                    sb2.append(",");
                }
            }

        }
        // The picked content Uri is turned into a file path, and the presenter uploads it, with
        // gridresView and filelist passed in along with the path. Path or upload errors show a
        // toast.
        if (requestCode == 1111) {
            if (data != null) {
                Uri uri = data.getData();// 得到uri，后面就是将uri转化成file的过程。
                try {
                    String finalFile = MyFileEntity.getPath(getContext(), uri);
                    presenter.uploadFile(finalFile, this, gridresView, filelist);
                } catch (Exception e) {
                    MyUtil.showToast("文件上传失败");
                }
            }

        }

        // The new form item is added to models and its view to addLayout together, so child index
        // i keeps matching models.get(i) for the MEMBER_TYPE event.
        if (requestCode == 3001 && resultCode == 3001) {
            if (data != null) {
                UinDynamicFormItem item = (UinDynamicFormItem) data.getSerializableExtra("entity");
                FormTextView view = new FormTextView(getContext(), item);
                models.add(item);
                addLayout.addView(view);
            }
        }
        //所属团队
        if (requestCode == 10006 && resultCode == 1001) {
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
     * Rebuilds one chip per selected goal. Tapping a chip opens the goal's own form with the goal
     * as "entity". The delete icon removes the goal from the list and its chip from the layout. With
     * an empty list nothing is cleared.
     */
    private void setFlowLayout() {
        // liuchengLayout is cleared only inside this check.
        if (mSelectGoals.size() > 0) {
            liuchengLayout.removeAllViews();
            for ( final UinCommandType type : mSelectGoals) {
                StringBuilder sb = new StringBuilder();
                final String name = type.getTypeName();
                sb.append(type.getId());
                final View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_center_product, null);
                final TextView titleView = (TextView) itemView.findViewById(R.id.title);
                ImageView imageView = (ImageView) itemView.findViewById(R.id.iv_del);
                titleView.setText(name + "");
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getContext(), CreateControlCenterGoalActivity.class);
                        intent.putExtra("entity", type);
                        intent.putExtra("type", true);
                        baseStartActivity(intent);
                    }
                });
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removing the goal from mSelectGoals keeps it out of the targetIds built
                        // on save.
                        mSelectGoals.remove(type);
                        liuchengLayout.removeView(itemView);
                    }
                });
                liuchengLayout.addView(itemView);
            }
        }

    }

    @Override
    public boolean isBindEventBusHere() {
        // Registers this screen on the event bus, so onEventComming receives member and form-item
        // events.
        return true;
    }

    @OnClick(R.id.addBtn)
    public void onClick() {
        // Opens the form-item builder with type 5. The finished item returns as request 3001.
        Intent intent = new Intent(getContext(), CreateDynamicActivity.class);
        intent.putExtra("type", 5);
        intent.putExtra("typeName", "添加业务项");
        startActivityForResult(intent, 3001);
    }

    /**
     * Sends delete and upload requests.
     */
    private IControlCenterPresenter presenter;
    /**
     * Selected parent products. Its first entry is checked against the edited product in request
     * 1004.
     */
    private ArrayList<UinFlowProduct> mSelectJobs;
    /**
     * Selected teams, sent to the member picker and the team picker.
     */
    private ArrayList<UinCompanyTeam> mSelectTeams;
    private ArrayList<SysMobileMenu> mSelectITs;
    /**
     * Selected trades. Their ids become tradeIds on save.
     */
    private ArrayList<SsoParame> mSelectedParames;

    /**
     * Three events update the form: an edited form item, a new admin list, and a member list for
     * one form item.
     */
    @Override
    protected void onEventComming(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == EventCenter.CENTER_MODEL_MGR) {
            UinDynamicFormItem item = (UinDynamicFormItem) eventCenter.getData();
            for (int i = 0; i < models.size(); i++) {
                try {
                    // Matches the item by id and copies its fields into the existing model. An
                    // item whose id is null throws, and the catch skips it without stopping the
                    // loop.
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
            // Rebuilds every FormTextView so the edited values show.
            setModelView();
        } else if (eventCenter.getEventCode() == EventCenter.MEMBER_CODE) {
            try {
                zhuguanList = (ArrayList<UserModel>) eventCenter.getData();
                if (zhuguanList != null) {
                    adminTv.setText(zhuguanList.size() + "名人员");
                    subMemberList(zhuguanList);
                }
            } catch (Exception e) {
            }
        } else if (eventCenter.getEventCode() == EventCenter.MEMBER_TYPE) {
            // Finds the first child of addLayout whose tag is Boolean true. It shows the member
            // count in that child's selectTv and stores the list as that form item's value.
            ArrayList list = (ArrayList) eventCenter.getData();
            for (int i = 0; i < addLayout.getChildCount(); i++) {
                View view = addLayout.getChildAt(i);
                boolean flag = false;
                if (view.getTag() != null) {
                   flag = (boolean) view.getTag() ;
                }
                // The tag is reset to false and the loop returns, so one event fills one item. The
                // item is looked up by child index, which relies on addLayout and models staying
                // in the same order.
                if (flag) {
                    TextView selectTv = (TextView) view.findViewById(R.id.selectTv);
                    selectTv.setText(list.size() + "人");
                    models.get(i).setColumnValue(list);
                    view.setTag(false);
                    return;
                }
            }
        }
    }
    //团队——》获取团队中管理员

    private void getAdminUserListByTeamIds(ArrayList<UinCompanyTeam> mSelectTeams) {
        // Ids are joined with a trailing comma: teams 7 and 9 give "7,9,".
        String teamIds = "";
        for (UinCompanyTeam uinCompanyTeam : mSelectTeams) {
            teamIds += uinCompanyTeam.getId() + ",";
        }
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL +"company/getAdminUserListByTeamIds.do")
                .params("teamIds",teamIds)
                .tag(this)
                .execute(new DialogCallback<LzyResponse<UserModel>>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UserModel>> response) {
                        // A non-null list from the server replaces the admins. A null list leaves
                        // the current admins unchanged.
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
     * Recreates one FormTextView per item in models order, so child index and list index stay
     * matched.
     */
    private void setModelView() {
        addLayout.removeAllViews();
        for (int i = 0; i < models.size(); i++) {
            FormTextView view = new FormTextView(getContext(), models.get(i));
            addLayout.addView(view);
        }
    }

    /**
     * Extra form items for this product, serialised to contentJson on save. Index i matches child
     * i of addLayout.
     */
    private List<UinDynamicFormItem> models;

    /**
     * 获取公司的管理员
     */
    private void getcompanyAdminUserList() {
        // Asks the server for the admins of the current company on behalf of the login user. Any
        // other tagged request still pending is cancelled first.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL +"company/getCompanyAdminUserList.do")
                .params("companyId", Setting.getMyAppSpWithCompany())
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .tag(this)
                .execute(new DialogCallback<LzyResponse<UserModel>>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UserModel>> response) {
                        // A non-null list replaces the admins and refreshes the count and grid. A
                        // null list leaves them unchanged.
                        ArrayList<UserModel> list = (ArrayList<UserModel>) response.body().list;
                        if (list != null) {
                            zhuguanList = list;
                            adminTv.setText(zhuguanList.size() + "名人员");
                            subMemberList(zhuguanList);

                        }
                    }
                });

    }
}
