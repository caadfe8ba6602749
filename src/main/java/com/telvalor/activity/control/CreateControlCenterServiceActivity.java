/*
 * Runs the screen that creates a new control-center service or edits an existing one, then posts
 * the form to the server's saveOrUpdate endpoint. An optional serialized "entity" extra switches
 * it into edit mode, and initPresenter creates the shared lists before initUiView fills the
 * widgets from that entity or from the create-mode extras. The parent type, managers, industries,
 * teams, files and form items are picked in other activities; onActivityResult and EventBus events
 * store each choice in a field and refresh its view. On save, onMenuItemClick copies those fields
 * into a UinFlowProduct and saveData sends it.
 */
package com.telvalor.activity.control;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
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
import com.telvalor.activity.view.dynamicform.FormTextView;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.SsoParame;
import com.telvalor.bean.SysMobileMenu;
import com.telvalor.bean.UinCompanyTeam;
import com.telvalor.bean.UinDynamicForm;
import com.telvalor.bean.UinDynamicFormItem;
import com.telvalor.bean.UinFlowProduct;
import com.telvalor.bean.UinFlowServe;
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

//创建管控中心服务
public class CreateControlCenterServiceActivity extends BaseEventBusActivity implements Toolbar.OnMenuItemClickListener {
    @BindView(R.id.followLayout)
    LinearLayout followLayout;
    @BindView(R.id.titleEt)
    EditText titleEt;
    @BindView(R.id.create_schedule_typeTv)
    TextView createScheduleTypeTv;
    @BindView(R.id.detailEt)
    EditText detailEt;
    @BindView(R.id.docEt)
    TextView docEt;
    @BindView(R.id.shareOffLayout)
    LinearLayout shareOffLayout;
    @BindView(R.id.isPublicTv)
    TextView isPublicTv;
    @BindView(R.id.deleteBtn)
    Button deleteBtn;
    @BindView(R.id.addBtn)
    LinearLayout addBtn;
    @BindView(R.id.addLayout)
    LinearLayout addLayout;
    @BindView(R.id.addfuzhirenBtn)
    ImageView addfuzhirenBtn;
    @BindView(R.id.fuzhirenGridView)
    MyGridView fuzhirenGridView;
    @BindView(R.id.fuzhirenGridLayout)
    LinearLayout fuzhirenGridLayout;
    @BindView(R.id.hangyeTv)
    TextView hangyeTv;
    @BindView(R.id.shareOnLayout)
    LinearLayout shareOnLayout;
    @BindView(R.id.chargeTv)
    EditText chargeTv;
    @BindView(R.id.keyGoalTv)
    TextView keyGoalTv;
    @BindView(R.id.gridres)
    GridView gridres;
    @BindView(R.id.adminTv)
    TextView adminTv;

    /**
     * Shows a four-option picker for the sharing scope. Each pick first empties the manager list,
     * so the members chosen under the old scope are dropped. A pick of "all" shows shareOnLayout.
     * A company pick loads the company admins as the new managers. A team pick opens the team
     * selector with request code 10006. The label is set last, and onMenuItemClick later turns
     * that label back into the isSystem number.
     */
    @OnClick(R.id.isPublicTv)
    public void onViewClicked() {

        // The picker's options1 indexes this list, so the position of each option decides which
        // string pick holds.
        final List<String> strList = new ArrayList<>();
        strList.add(getString(R.string.center_public_all));
        strList.add(getString(R.string.center_public_no));
        strList.add(getString(R.string.center_public_company));
        strList.add(getString(R.string.center_public_team));
        MyUtil.hideSystemKeyBoard(this, isPublicTv);
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String pick = strList.get(options1);
                // Clears the list before the branch runs, so "all" and "no" leave zero managers,
                // and the company branch refills the list only when its request succeeds.
                zhuguanList.clear();
                subMemberList(zhuguanList);
                if(pick.equals(getString(R.string.center_public_all))){
                    shareOffLayout.setVisibility(View.GONE);
                    shareOnLayout.setVisibility(View.VISIBLE);
                }else if(pick.equals(getString(R.string.center_public_company))){
                    shareOffLayout.setVisibility(View.VISIBLE);
                    shareOnLayout.setVisibility(View.GONE);
                    getcompanyAdminUserList();
                }else if(pick.equals(getString(R.string.center_public_team))){
                    shareOffLayout.setVisibility(View.VISIBLE);
                    shareOnLayout.setVisibility(View.GONE);
                    Intent intent=new Intent(getContext(), MyTeamAcitivity.class);
                    // Passes the current team selection so the selector can show it as checked.
                    // The result comes back through the 10006 branch of onActivityResult.
                    intent.putExtra("list",mSeletedTeamList);
                    intent.putExtra("isSeleted",true);
                    // The parent's teams are sent only when a parent type was received and has at
                    // least one team.
                    if(parentType!=null){
                        if(parentType.getTeamList()!=null&&!parentType.getTeamList().isEmpty()){
                            intent.putExtra("parentlist",parentType.getTeamList()==null?new ArrayList<>():parentType.getTeamList());
                        }
                    }
                    startActivityForResult(intent,10006);
                }else {
                    shareOffLayout.setVisibility(View.VISIBLE);
                    shareOnLayout.setVisibility(View.GONE);
                }

                isPublicTv.setText(pick);
            }
        }).build();
        pvOptions.setPicker(strList);
        pvOptions.show();
    }
    //负责人成员显示
    private void subMemberList(ArrayList<UserModel>uList) {
        if(uList!=null){
            if(uList.size()>3){
               // subList is a view over the first three entries, not a copy, so it follows later
               // changes to uList.
               List<UserModel> moreList= uList.subList(0,3);
               mfuzeAdapter.refresh(moreList);
            }else {
                mfuzeAdapter.refresh(uList);
            }
        }else {
            mfuzeAdapter.refresh(new ArrayList<UserModel>());
        }
    }

    private IControlCenterPresenter presenter;
    private boolean type;
    /**
     * Non-null only in edit mode. It turns on the delete button, the permission checks on save and
     * delete, and the id sent with the save.
     */
    private UinFlowServe entity;
    /**
     * Dynamic form items in the same order as the FormTextView children of addLayout. The
     * MEMBER_TYPE event handler depends on child i matching item i.
     */
    private List<UinDynamicFormItem> models;
    private UinDynamicForm model;
    /**
     * Parent service passed by the caller in create mode. Its team list limits the team selector.
     */
    private UinFlowServe parentType;
    /**
     * Parent types picked through request 1004, or the "parent" extra in create mode. The first
     * entry gives the parentId for the member picker.
     */
    private ArrayList<UinFlowServe> mSelectJobs;
    private ArrayList<SysMobileMenu> mSelectITs;
    /**
     * Teams picked with request 10006. Their ids are sent as teamIds only when the team scope is
     * chosen.
     */
    private ArrayList<UinCompanyTeam> mSeletedTeamList=new ArrayList<>();
    private int isSystem;//0，全体内部，1不共享2企业内部3团队内部
    /**
     * Managers whose mobile numbers are joined as adminUserNames on save. The member picker, the
     * company-admin load and MEMBER_CODE events each replace the whole list.
     */
    private ArrayList<UserModel>zhuguanList;//公司管理员
    /**
     * File paths joined with commas into filePath on save. In edit mode the list is filled by
     * splitting the entity's filePath.
     */
    private ArrayList<String>filelist;
    private UserModelGridAdapter mfuzeAdapter;
    /**
     * Chosen industry entries. Their names are shown in hangyeTv and their ids are sent as
     * tradeIds.
     */
    private ArrayList<SsoParame> mSelectedParames;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_create_control_center_service);
    }

    @Override
    public void initView() {
        setToolbarTitle("创建服务");
        getToolbar().setOnMenuItemClickListener(this);
        // Read into the field here, but no code in this class uses it after that.
        type = getIntent().getBooleanExtra("type", false);
        // A missing or wrongly typed extra leaves entity null, so the screen runs in create mode.
        try {
            entity = (UinFlowServe) getIntent().getSerializableExtra("entity");
        } catch (Exception e) {
        }
        // Defaults to the not-shared layout. initUiView switches it to shareOnLayout when the
        // scope is "all".
        shareOffLayout.setVisibility(View.VISIBLE);
        shareOnLayout.setVisibility(View.GONE);
        mfuzeAdapter=new UserModelGridAdapter(new ArrayList<UserModel>(),this);
        fuzhirenGridView.setAdapter(mfuzeAdapter);
        // Tapping a manager in the grid does nothing. Managers are changed only through
        // addfuzhirenBtn.
        fuzhirenGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

    }

    /**
     * Fills the widgets in one of two modes. When an entity was passed, its fields, files, form
     * items, industries and sharing scope are copied into the views and fields. Otherwise the
     * scope and parent type come from the intent extras. In both modes a company-admin account
     * gets a fixed scope label and a disabled picker. This method needs the lists made in
     * initPresenter.
     */
    private void initUiView() {
        if (entity != null) {
            deleteBtn.setVisibility(View.VISIBLE);
            titleEt.setText(entity.getName());
            detailEt.setText(entity.getContent());
            // The parent id is kept in the view tag, and onMenuItemClick reads it back with
            // toString(). Here the tag holds whatever getParentId returns, in create mode a
            // String, and after request 1004 a StringBuilder.
            createScheduleTypeTv.setText(Sys.isCheckNull(entity.getParentName()));
            createScheduleTypeTv.setTag(entity.getParentId());
            if(Sys.isNotNull(entity.getFilePath())){
                // A stored value such as "a.pdf,b.png" becomes two entries, which are appended to
                // the file list and shown in the grid.
                String[]filepaths=entity.getFilePath().split(",");
                for(int i=0;i<filepaths.length;i++){
                    filelist.add(filepaths[i]);
                }
                setGridView(gridres,filelist);
            }
            // zhuguanList is the empty list made in initPresenter, so this shows a count of 0
            // until managers are picked or loaded.
            adminTv.setText(zhuguanList.size()+"名人员");
            subMemberList(zhuguanList);
            chargeTv.setText(Sys.isCheckNull(entity.getIsCharge()));
            // Any parse failure leaves an empty item list, so the save still sends valid JSON
            // ("[]").
            try {
                models = JSON.parseArray(entity.getContentJson(), UinDynamicFormItem.class);
                setModelView();
                if (models == null) {
                    models = new ArrayList<>();
                }
            } catch (Exception e) {
                models = new ArrayList<>();
            }
            mSelectedParames=entity.getSsoParameList();
            if(mSelectedParames!=null){
                // Names are joined with commas and no trailing comma. For example, [A, B] becomes
                // "A,B".
                StringBuilder sb=new StringBuilder();
                for(int i=0;i<mSelectedParames.size();i++){
                    sb.append(mSelectedParames.get(i).getName());
                    if(i+1!=mSelectedParames.size()){
                        sb.append(",");
                    }
                }
                hangyeTv.setText(sb.toString());
            }

            // Maps the stored number to its label and layout. The numbers follow the isSystem
            // field comment. Any other value, such as 4, keeps the labels set earlier and the
            // default not-shared layout.
            isSystem=entity.getIsSystem();
            if(entity.getIsSystem()==0){
                shareOffLayout.setVisibility(View.GONE);
                shareOnLayout.setVisibility(View.VISIBLE);
                isPublicTv.setText(getString(R.string.center_public_all));

            }else if(entity.getIsSystem()==1){
                isPublicTv.setText(getString(R.string.center_public_no));
                shareOffLayout.setVisibility(View.VISIBLE);
                shareOnLayout.setVisibility(View.GONE);
            }else if(entity.getIsSystem()==2){
                shareOffLayout.setVisibility(View.VISIBLE);
                shareOnLayout.setVisibility(View.GONE);
                isPublicTv.setText(getString(R.string.center_public_company));

            }else if(entity.getIsSystem()==3){
                shareOffLayout.setVisibility(View.VISIBLE);
                shareOnLayout.setVisibility(View.GONE);
                isPublicTv.setText(getString(R.string.center_public_team));

            }
        } else {
            // If the caller gave no scope, -1 falls through to the "all" label. Only the label
            // changes here, and the layouts keep the not-shared default set in initView.
            isSystem=getIntent().getIntExtra("isSystem",-1);
            if(isSystem==0){
                isPublicTv.setText(getString(R.string.center_public_all));
            }else if(isSystem==1){
                isPublicTv.setText(getString(R.string.center_public_no));
            }else if(isSystem==2){
                isPublicTv.setText(getString(R.string.center_public_company));
            }else if(isSystem==3){
                isPublicTv.setText(getString(R.string.center_public_team));
            }else {
                isPublicTv.setText(getString(R.string.center_public_all));
            }
            // A missing "parent" extra makes parentType null, and the call to getName throws. The
            // catch then leaves the type label empty and mSelectJobs empty.
            try {
                if (models == null) {
                    models = new ArrayList<>();
                }
                parentType = (UinFlowServe) getIntent().getSerializableExtra("parent");
                createScheduleTypeTv.setText(Sys.isCheckNull(parentType.getName()));
                // String.valueOf turns a null id into the text "null" rather than null.
                createScheduleTypeTv.setTag(Sys.isCheckNull(String.valueOf(parentType.getId())));
                mSelectJobs.add(parentType);
            } catch (Exception e) {

            }
        }
        // Runs after both branches, so for company admins it overrides whatever scope was shown. A
        // disabled view gets no clicks, so the picker cannot be opened. On save this flag alone
        // makes isSystem 4.
        if(Setting.getMyAppSpWithCompanyIsAdmin()){
            isPublicTv.setText(getString(R.string.center_public_u));
            isPublicTv.setEnabled(false);
        }
    }

    /**
     * Creates the presenter and every working list before initUiView. The edit and create paths
     * add to these lists, so reordering these steps would cause null dereferences there.
     */
    @Override
    public void initPresenter() {
        presenter = new ControlCenterPresenterImpl();
        mSelectJobs = new ArrayList<>();
        models = new ArrayList<>();
        mSelectITs = new ArrayList<>();
        zhuguanList = new ArrayList<>();
        filelist=new ArrayList<>();
        mSelectedParames=new ArrayList<>();
        initUiView();
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Uses the shared save menu and renames its first item. Taps reach onMenuItemClick through
        // the toolbar listener set in initView.
        getMenuInflater().inflate(R.menu.save_menu, menu);
        menu.getItem(0).setTitle("保存");
        return true;
    }

    /**
     * Builds a UinFlowProduct from the current widgets and fields and hands it to saveData. It
     * returns false without saving when an edit is refused.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_save:
                UinFlowProduct product=new UinFlowProduct();
                if(entity!=null){
                    // Users without the company role may edit only entries they created, matched
                    // by the creator's mobile against the login user name. They also cannot edit
                    // entries with isSystem 4, the value this method writes for company admins.
                    if(!Setting.getMyAppSpWithCompanyRole()) {
                        if (!entity.getCreateUser().getMobile().equals(LoginInformation.getInstance().getUser().getUserName())) {
                            MyUtil.showToast("你没有权限修改");
                            return false;
                        }
                        if (entity.getIsSystem() == 4) {
                            MyUtil.showToast("系统内置服务，你没有权限修改");
                            return false;
                        }
                    }
                    // Sending the id makes the server update the existing entry. In create mode
                    // the id stays unset.
                    product.setId(entity.getId());
                }
                product.setName(Sys.checkEditText(titleEt));
                product.setContent(Sys.checkEditText(detailEt));
                product.setIsCharge(Sys.checkEditText(chargeTv));
                product.setParentName(createScheduleTypeTv.getText().toString());
                // The tag may be a String or a StringBuilder. toString() gives the comma list of
                // ids in either case, and an empty string is sent when no tag was set.
                product.setParentId(createScheduleTypeTv.getTag()==null?"":createScheduleTypeTv.getTag().toString());
                StringBuilder sb=new StringBuilder();
                for(int i=0;i<filelist.size();i++){
                    sb.append(filelist.get(i));
                    if(i+1!=filelist.size()){
                        sb.append(",");
                    }
                }
                product.setFilePath(sb.toString());
                StringBuilder builder=new StringBuilder();
                // Managers are sent by mobile number. For example, two managers give
                // "138...,139..." in adminUserNames.
                for(int i=0;i<zhuguanList.size();i++){
                    builder.append(zhuguanList.get(i).getMobile());
                    if(i+1!=zhuguanList.size()){
                        builder.append(",");
                    }
                }
                product.setAdminUserNames(builder.toString());
                StringBuilder sbb=new StringBuilder();
                for(int i=0;i<mSelectedParames.size();i++){
                    sbb.append(mSelectedParames.get(i).getId());
                    if(i+1!=mSelectedParames.size()){
                        sbb.append(",");
                    }
                }

                product.setTradeIds(sbb.toString());
                // Always true in the shown flows, since initPresenter and the parse fallback in
                // initUiView set a list. JSON.toJSONString then serializes every form item,
                // including edited values.
                if(models!=null){
                    product.setContentJson(JSON.toJSONString(models));
                }
                //把共享范围转换成int
                if(Setting.getMyAppSpWithCompanyIsAdmin()){
                    product.setIsSystem(4);
                }else if(getString(R.string.center_public_all).equals(isPublicTv.getText().toString())){
                    product.setIsSystem(0);
                }else if(getString(R.string.center_public_no).equals(isPublicTv.getText().toString())){
                    product.setIsSystem(1);
                }else if(getString(R.string.center_public_company).equals(isPublicTv.getText().toString())){
                    product.setIsSystem(2);
                }else if(getString(R.string.center_public_team).equals(isPublicTv.getText().toString())){
                    product.setIsSystem(3);
                    // Ids are appended with a trailing comma, and the last comma is then removed.
                    // For example, teams 12 and 34 give "12,34,", which becomes "12,34". With no
                    // teams teamIds is not set, and the null value goes to the request.
                    StringBuffer sb2=new StringBuffer();
                    for (UinCompanyTeam team : mSeletedTeamList) {
                        sb2.append(team.getId());
                        sb2.append(",");
                    }
                    if(!TextUtils.isEmpty(sb2.toString())){
                        sb2.delete(sb2.lastIndexOf(","), sb2.lastIndexOf(",") + 1);
                        product.setTeamIds(sb2.toString());
                    }

                }
                saveData(product);
                return true;
        }

        return false;
    }

    /**
     * Requires a non-empty name and then posts every product field in one request. It first
     * cancels any request tagged with this activity, including a company-admin load still running.
     * On success it sets result code 100900, sends the CREATE_CENTER_SERVICE broadcast so other
     * screens can refresh, and closes.
     */
    private void saveData(UinFlowProduct product) {
        if(StringUtils.isEmpty(product.getName())){
            MyUtil.showToast("请输入服务名称");
            return;
        }
        SysUserModel userModel= LoginInformation.getInstance().getUser();

        // Cancelling first means repeated taps on save do not leave several of these requests
        // running at once.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        OkGo.<LzyResponse<String>>post(MyURL.kBaseURL+ "flowService/saveOrUpdate.do")
                .params("id", product.getId())
                .params("name", product.getName())
                .params("parentId", product.getParentId())
                .params("parentName", product.getParentName()==null?"":product.getParentName())
                .params("content", product.getContent())
                .params("filePath", product.getFilePath())
                .params("isPublic", product.getIsPublic())
                .params("isCharge", product.getIsCharge())
                .params("userName", userModel.getUserName())
                .params("adminUserNames", product.getAdminUserNames())
                .params("companyId", Setting.getMyAppSpWithCompany())
                .params("tradeIds", product.getTradeIds())
                .params("isSystem",""+product.getIsSystem())
                .params("contentJson",product.getContentJson())
                .params("teamIds",product.getTeamIds())
                .tag(this)
                .execute(new JsonCallback<LzyResponse<String>>() {
                             @Override
                             public void onSuccess(Response<LzyResponse<String>> response) {
                                 MyUtil.showToast("保存成功");
                                 setResult(100900);
                                 MyApplication.getInstance().sendBroadcast(new Intent(BroadCastContact.CREATE_CENTER_SERVICE));
                                 finish();

                             }
                         });
    }

    /**
     * Handles the pickers and actions that open other screens. Each picker starts with the current
     * selection and returns through onActivityResult under its own request code.
     */
    @Override
    @OnClick({R.id.hangyeTv, R.id.addfuzhirenBtn,R.id.docEt,R.id.deleteBtn,R.id.create_schedule_typeTv})
    public void onClick(View v) {
        switch (v.getId()) {
            //负责人选择
            case R.id.addfuzhirenBtn:
                // Passes the current teams and managers to the member screen. The result comes
                // back under request 1011 or as a MEMBER_CODE event.
                Intent memberIntent=new Intent(getContext(), MemberManagerAcitivty.class);
                memberIntent.putExtra("mSeletedTeamList",mSeletedTeamList);
                memberIntent.putExtra("memberlist",zhuguanList);
                // Prefers the parent type picked on this screen. Otherwise it uses the entity's
                // parentId when that is non-null and non-zero. type 3 is sent in every case.
                if(mSelectJobs.size()>0){
                    memberIntent.putExtra("type",3);
                    memberIntent.putExtra("objectType","制度");
                    memberIntent.putExtra("parentId",mSelectJobs.get(0).getId());
                }else{
                    if(entity!=null){
                        if(Sys.isNotNullOR0(entity.getParentId())){
                            memberIntent.putExtra("type",3);
                            memberIntent.putExtra("objectType","制度");
                            memberIntent.putExtra("parentId",entity.getParentId());
                        }else {
                            memberIntent.putExtra("type",3);
                        }
                    }else {
                        memberIntent.putExtra("type",3);
                    }
                }
                startActivityForResult(memberIntent,1011);

                break;
            case R.id.deleteBtn:
                // The same creator and isSystem checks as on save. This branch reads entity's
                // creator and id.
                if(!Setting.getMyAppSpWithCompanyRole()) {
                    if (!entity.getCreateUser().getMobile().equals(LoginInformation.getInstance().getUser().getUserName())) {
                        MyUtil.showToast("你没有权限删除");
                        return;
                    }
                    if (entity.getIsSystem()==4) {
                        MyUtil.showToast("系统内置服务，你没有权限删除");
                        return;
                    }
                }
                AlertDialog.Builder builder=new AlertDialog.Builder(getContext());
                builder.setTitle("请注意");
                builder.setMessage("删除服务后会导致管控，事项无法使用。你确定要删除吗？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                       // finish() runs right after the delete call, so the screen closes without
                       // waiting for the presenter's result.
                       presenter.deleteService(entity.getId(),CreateControlCenterServiceActivity.this);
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
                Intent intent = new Intent(getContext(), ControlCenterServiceActivity.class);
                intent.putExtra("isSeleted",true);
                // Passes the current parent types so the list screen can show them as selected. It
                // returns with request 1004 and result code 1001.
                intent.putExtra("list",mSelectJobs);
                startActivityForResult(intent, 1004);
                break;
            //行业选择
            case R.id.hangyeTv:
                Intent hyIntent=new Intent(getContext(), IndustriesActivity.class);
                // Passes the current industry selection and an extra named "size" with the value
                // 3. The chosen list returns under request 1005.
                hyIntent.putExtra("mSecletedList",mSelectedParames);
                hyIntent.putExtra("type", "trade");
                hyIntent.putExtra("size", 3);
                startActivityForResult(hyIntent, 1005);
                break;
            case R.id.docEt:
                new ActionSheetDialog(getContext())
                        .builder().setTitle("请选择操作").setCancelable(false).setCanceledOnTouchOutside(false)
                        .addSheetItem("选择文件", ActionSheetDialog.SheetItemColor.Blue,new ActionSheetDialog.OnSheetItemClickListener() {
                            private Intent intent;
                            @Override
                            public void onClick(int which) {
                                intent = new Intent(Intent.ACTION_GET_CONTENT);
                                intent.setType("*/*");//设置类型
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                try {
                                    startActivityForResult(Intent.createChooser(intent,"请选择一个要上传的文件"),1111);
                                } catch (ActivityNotFoundException ex) {
                                    Toast.makeText(getContext(), "请安装文件管理器",Toast.LENGTH_SHORT).show();
                                }
                            }
                        }).show();
                break;
        }
    }

    /**
     * Sends each picker result to its field by request code, and in most branches also checks
     * result code 1001, 2 or 3001. Most branches replace the whole selection rather than merging
     * into it. Branches wrapped in try/catch ignore bad or missing extras.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Calls data.getSerializableExtra without a null check, so it relies on the team screen
        // always sending data with result code 1001.
        if(requestCode==10006&&resultCode==1001){
            mSeletedTeamList=(ArrayList<UinCompanyTeam>)data.getSerializableExtra("list");
        }
        if(requestCode==1005&&resultCode==1001){
            try {
                // The returned list replaces the old one, and hangyeTv shows the new names joined
                // with commas.
                mSelectedParames=(ArrayList<SsoParame>)data.getSerializableExtra("mSecletedList");
                if(mSelectedParames!=null){
                    StringBuilder sb=new StringBuilder();
                    for(int i=0;i<mSelectedParames.size();i++){
                        sb.append(mSelectedParames.get(i).getName());
                        if(i+1!=mSelectedParames.size()){
                            sb.append(",");
                        }
                    }
                    hangyeTv.setText(sb.toString());
                }
            }catch (Exception e){

            }
        }
        if(requestCode==1011&&resultCode==2){
            try {
                // A null extra sets zhuguanList to null and skips the view update. A later save
                // would then dereference that null list.
                zhuguanList=(ArrayList<UserModel>) data.getSerializableExtra("memberlist");
                if(zhuguanList!=null) {
                    adminTv.setText(zhuguanList.size()+"名人员");
                    subMemberList(zhuguanList);
                }
            }catch (Exception e){

            }
        }
        if (requestCode == 1004 && resultCode == 1001) {
            mSelectJobs = (ArrayList<UinFlowServe>) data.getSerializableExtra("list");
            StringBuilder sb = new StringBuilder();
            StringBuilder sb2 = new StringBuilder();
            // Names and ids are joined in parallel. For example, two types give "X,Y" for the
            // label and "5,9" for the tag sent as parentId.
            for (int i = 0; i < mSelectJobs.size(); i++) {
                sb.append(mSelectJobs.get(i).getName());
                sb2.append(mSelectJobs.get(i).getId());
                if (i + 1 != mSelectJobs.size()) {
                    sb.append(",");
                    sb2.append(",");
                }
            }
            if (entity != null) {
                // A service cannot be its own parent. The check runs after mSelectJobs is
                // assigned, so the returned list is kept while the label and tag stay as they
                // were.
                if (mSelectJobs.size() > 0 && mSelectJobs.get(0).getId().equals(entity.getId())) {
                    showToast("不能以自己作为类型");
                    return;
                }

            }
            createScheduleTypeTv.setText(sb.toString());
            createScheduleTypeTv.setTag(sb2);
        }
        if (requestCode == 1006 && resultCode == 1001) {
            mSelectITs = (ArrayList<SysMobileMenu>) data.getSerializableExtra("list");
            StringBuilder sb = new StringBuilder();
            StringBuilder sb2 = new StringBuilder();
            for (int i = 0; i < mSelectITs.size(); i++) {
                sb.append(mSelectITs.get(i).getName());
                sb2.append(mSelectITs.get(i).getId());
                if (i + 1 != mSelectITs.size()) {
                    sb.append(",");
                    sb2.append(",");
                }
            }
        }
        // This branch checks only that data is non-null, not the result code. The presenter
        // receives the grid and filelist so it can update both after uploading.
        if(requestCode==1111&&data!=null){
            Uri uri = data.getData();
            try {
                // The content Uri is resolved to a file path before upload. Any failure is
                // reported with a toast and the file list stays as it was.
                String path = MyFileEntity.getPath(getContext(), uri);
                presenter.uploadFile(path,this,gridres,filelist);
            }catch (Exception e){
                MyUtil.showToast("文件添加失败");
            }
        }
        // Adds the new item to models and its view to addLayout together, so child index and model
        // index stay aligned.
        if (requestCode == 3001 && resultCode == 3001 && data != null) {
            UinDynamicFormItem entity= (UinDynamicFormItem) data.getSerializableExtra("entity");
            FormTextView view=new FormTextView(getContext(),entity);
            models.add(entity);
            addLayout.addView(view);
        }
    }

    @OnClick(R.id.addBtn)
    public void onClick() {
        Intent intent = new Intent(getContext(), CreateDynamicActivity.class);
        intent.putExtra("type", 5);
        intent.putExtra("typeName", "添加服务项");
        startActivityForResult(intent, 3001);
    }

    @Override
    protected void onEventComming(EventCenter center) {
        if (center.getEventCode() == EventCenter.CENTER_MODEL_MGR) {
            UinDynamicFormItem entity = (UinDynamicFormItem) center.getData();
            // Copies the edited fields into each item with the same id, then rebuilds every view.
            // An item with a null id throws, and that item is skipped.
            for(int i=0;i<models.size();i++){
                try {
                    if(models.get(i).getId().equals(entity.getId())){
                        models.get(i).setId(entity.getId());
                        models.get(i).setColumnUnit(entity.getColumnUnit());
                        models.get(i).setColumnData(entity.getColumnData());
                        models.get(i).setColumnType(entity.getColumnType());
                        models.get(i).setIsMust(entity.getIsMust());
                        models.get(i).setColumnValue(entity.getColumnValue());
                        models.get(i).setColumnName(entity.getColumnName());

                    }
                }catch (Exception e){

                }

            }
            setModelView();
        }else if(center.getEventCode()==EventCenter.MEMBER_CODE){
            //接收成员信息
            try {
                // Replaces the managers with the list from the event. A null list keeps the old
                // views but leaves the field null.
                zhuguanList= (ArrayList<UserModel>) center.getData();
                if(zhuguanList!=null){
                    subMemberList(zhuguanList);
                    adminTv.setText(zhuguanList.size()+"名人员");
                }

            } catch (Exception e) {
            }
        }else if(center.getEventCode()==EventCenter.MEMBER_TYPE){
            ArrayList<UserModel>list= (ArrayList<UserModel>) center.getData();
            // Finds the first child view whose tag is Boolean true, meaning the view that opened a
            // member picker. It stores the list in the model at the same index and shows the
            // count, for example "3人".
            for(int i=0;i<addLayout.getChildCount();i++) {
                View view = addLayout.getChildAt(i);
                boolean hastype = view.getTag() == null ? false : (boolean) view.getTag();
                if (hastype) {
                    TextView selectTv = (TextView) view.findViewById(R.id.selectTv);
                    selectTv.setText(list.size() + "人");
                    models.get(i).setColumnValue(list);
                    //删除tag
                    view.setTag(false);
                    break;
                }
            }


        }
    }

    /**
     * Removes every child and adds one FormTextView for each item, in list order. This keeps
     * addLayout children aligned with models and drops any view state not stored in the models.
     */
    private void setModelView() {
        addLayout.removeAllViews();
        for (int i = 0; i < models.size(); i++) {
            FormTextView view = new FormTextView(getContext(), models.get(i));
            addLayout.addView(view);
        }

    }

    //公司管理员
    private void getcompanyAdminUserList() {
        // Shares the activity tag with saveData, so a save cancels this load; starting this load
        // cancels nothing, so a pending save goes on.
        OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL + "company/getCompanyAdminUserList.do")
                .params("companyId", Setting.getMyAppSpWithCompany())
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .tag(this)
                .execute(new DialogCallback<LzyResponse<UserModel>>(getContext()) {
                             @Override
                             public void onSuccess(Response<LzyResponse<UserModel>> response) {
                                 // The server list replaces the current members. A null list
                                 // counts as empty.
                                 zhuguanList= response.body().list==null?new ArrayList<UserModel>():(ArrayList<UserModel>) response.body().list;
                                 // The ternary above never leaves the list null, so the count and
                                 // grid are always updated on success.
                                 if (zhuguanList != null) {
                                     adminTv.setText(zhuguanList.size()+"名人员");
                                     subMemberList(zhuguanList);
                                 }

                             }

                         }
                );
    }
}
