/*
 * Runs the form screen for creating or editing a regime record. When an "entity" extra is present
 * the form is filled from that record. Otherwise the visibility code comes from the "isSystem"
 * extra and the parent from the "parent" extra. Admins, signers, industries, teams, parent types,
 * attachments and a draggable list of dynamic form items are gathered in several ways: picker
 * callbacks, activity results keyed by request code, server calls and event-bus events. Each of
 * these rewrites shared fields such as zhuguanList, qrfList, mSelectedParames, mSeletedTeamList,
 * filelist and models. The save menu item builds a new UinRegime from those fields and the widgets
 * and passes it to the presenter. initUiView uses modelAdapter and both grid adapters, which are
 * created in initView, so initView must run before initPresenter.
 */
package com.telvalor.activity.control;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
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
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dallavex.bean.EventCenter;
import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.company.MyTeamAcitivity;
import com.telvalor.adapter.ControlDraggableModelsAdapter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.SsoParame;
import com.telvalor.bean.UinCompanyTeam;
import com.telvalor.bean.UinDynamicFormItem;
import com.telvalor.bean.UinFlow;
import com.telvalor.bean.UinRegime;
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
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

/**
 * 控制中心详情界面
 */
public class ControlCenterRegimeDetailedActivity extends BaseEventBusActivity implements  Toolbar.OnMenuItemClickListener {

    @BindView(R.id.titleEt)
    EditText titleEt;
    @BindView(R.id.detailEt)
    EditText detailEt;
    /**
     * Although it is named like a label, this is an editable field; its text becomes the record's
     * isCharge value on save.
     */
    @BindView(R.id.chargeTv)
    EditText chargeTv;
    @BindView(R.id.create_schedule_typeTv)
    TextView createScheduleTypeTv;
    @BindView(R.id.create_schedule_parentTv)
    TextView createScheduleParentTv;
    @BindView(R.id.hangyeTv)
    TextView hangyeTv;
    @BindView(R.id.qianfarenTv)
    TextView qianfarenTv;
    /**
     * Shows the record id in edit mode; save does not read it.
     */
    @BindView(R.id.decodeTv)
    TextView decodeTv;
    @BindView(R.id.addBtn)
    LinearLayout addBtn;
    @BindView(R.id.addLayoutRv)
    MyRecyclerView addLayoutRv;
    @BindView(R.id.create_flowTv)
    TextView createFlowTv;
    @BindView(R.id.deleteBtn)
    Button deleteBtn;
    @BindView(R.id.addfuzhirenBtn)
    ImageView addfuzhirenBtn;
    @BindView(R.id.fuzhirenGridLayout)
    LinearLayout fuzhirenGridLayout;
    @BindView(R.id.fuzhirenGridView)
    MyGridView fuzhirenGridView;
    @BindView(R.id.adminTv)
    TextView adminTv;
    /**
     * Its text doubles as the visibility selection, because onMenuItemClick maps the label text
     * back to an isSystem code; in team mode it holds the chosen team names instead.
     */
    @BindView(R.id.isPublicTv)
    TextView isPublicTv;

    /**
     * Created in initPresenter and used both to save the record and to upload attachments.
     */
    private IControlCenterPresenter presenter;

    @BindView(R.id.gridres)
    GridView gridres;

    //多个岗位
    private ArrayList<UinRegime> mSelectJobs;
    //已选中的行业
    private ArrayList<SsoParame> mSelectedParames;
    //所有权人装配器
    private UserModelGridAdapter mfuzeAdapter;
    //签发人装配器
    private UserModelGridAdapter mQfAdapter;
    //本文件成员列表
    private ArrayList<UserModel> zhuguanList=new ArrayList<>();


    //已经选择的团队列表
    private ArrayList<UinCompanyTeam> mSeletedTeamList =new ArrayList<>();
    /**
     * Visibility code read from the edited record or from the "isSystem" extra, where a missing
     * extra gives -1; save derives its own code from isPublicTv rather than from this field.
     */
    private int isSystem;

    /**
     * Returning true opts this screen into the event delivery that onEventComming handles.
     */
    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Shows a four-option visibility picker; the string resources are looked up again in the
     * callback, so the comparisons below match by text.
     */
    @OnClick({  R.id.isPublicTv})
    public void onViewClicked() {
        final ArrayList<String> strList = new ArrayList<>();
        strList.add(getString(R.string.center_public_all));
        strList.add(getString(R.string.center_public_no));
        strList.add(getString(R.string.center_public_company));
        strList.add(getString(R.string.center_public_team));
        MyUtil.hideSystemKeyBoard(ControlCenterRegimeDetailedActivity.this, isPublicTv);
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(ControlCenterRegimeDetailedActivity.this,
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String tx = strList.get(options1);

                        // Any new choice first empties the team selection and both people lists
                        // and resets their counts and grids, so members picked under the previous
                        // visibility never carry over.
                        mSeletedTeamList.clear();
                        zhuguanList.clear();
                        adminTv.setText(zhuguanList.size()+"名人员");
                        subMemberList(zhuguanList);
                        qrfList.clear();
                        qianfarenTv.setText(qrfList.size()+"名人员");
                        subQFMemberList(qrfList);
                        // "All" shows shareOnLayout; company, team and "no" show shareOffLayout.
                        // Only the company and team choices go on to fetch or pick members.
                        if (tx.equals(getString(R.string.center_public_all))) {
                            shareOffLayout.setVisibility(View.GONE);
                            shareOnLayout.setVisibility(View.VISIBLE);
                        } else if(tx.equals(getString(R.string.center_public_company))){
                            shareOffLayout.setVisibility(View.VISIBLE);
                            shareOnLayout.setVisibility(View.GONE);
                            //获取企业管理员列表
                            getcompanyAdminUserList();
                        } else if(tx.equals(getString(R.string.center_public_team))){
                            shareOffLayout.setVisibility(View.VISIBLE);
                            shareOnLayout.setVisibility(View.GONE);
                            //跳转到团队列表
                            Intent intent=new Intent(getContext(), MyTeamAcitivity.class);
                            intent.putExtra("list",mSeletedTeamList);
                            intent.putExtra("isSeleted",true);
                            // The parent's teams are sent as "parentlist" only when a parent
                            // exists and has at least one team.
                            if (parentType!=null&&parentType.getTeamList()!=null&&!parentType.getTeamList().isEmpty()){
                                intent.putExtra("parentlist",parentType.getTeamList()==null?new ArrayList<UinCompanyTeam>():parentType.getTeamList());
                            }
                            // The answer comes back in onActivityResult under request 10006 with
                            // result 1001.
                            startActivityForResult(intent,10006);
                        }else {
                            shareOffLayout.setVisibility(View.VISIBLE);
                            shareOnLayout.setVisibility(View.GONE);
                        }
                        // For the team choice this label is replaced by the joined team names once
                        // the team picker returns.
                        isPublicTv.setText(tx);

                    }
                })
                .build();
        pvOptions.setPicker(strList);
        pvOptions.show();
    }

    /**
     * Shows at most the first three signers in the grid while the caller's label shows the full
     * count; with 5 signers the grid gets subList(0, 3) and the label reads 5. A null list clears
     * the grid.
     */
    private void subQFMemberList(ArrayList<UserModel> list) {
        if (list!=null){
            if (list.size()>3){
                List<UserModel> userModels = list.subList(0, 3);
                mQfAdapter.refresh(userModels);
            }else {
                mQfAdapter.refresh(list);
            }
        }else {
            mQfAdapter.refresh(new ArrayList<UserModel>());
        }
    }

    /**
     * Does the same three-item trimming as subQFMemberList, for the admin grid.
     */
    private void subMemberList(ArrayList<UserModel> list) {
        if (list!=null){
            if (list.size()>3){
                List<UserModel> userModels = list.subList(0, 3);
                mfuzeAdapter.refresh(userModels);
            }else {
                mfuzeAdapter.refresh(list);
            }
        }else {
            mfuzeAdapter.refresh(new ArrayList<UserModel>());
        }
    }
    //获取企业管理员列表
    private void getcompanyAdminUserList() {
        // Drops any pending request tagged with this activity, so a slower earlier admin fetch
        // (company or team) cannot overwrite this result.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL + "company/getCompanyAdminUserList.do")
                //企业uuid
                .params("companyId", Setting.getMyAppSpWithCompany())
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .tag(this).execute(new DialogCallback<LzyResponse< UserModel>>(getContext()) {
            @Override
            public void onSuccess(Response<LzyResponse< UserModel>> response) {
                // Replaces zhuguanList only when the server returns a list; a null list keeps the
                // cleared admin list set by the picker.
                ArrayList<UserModel> adminList=(ArrayList<UserModel>) response.body().list;
                if (adminList!=null){
                    zhuguanList=adminList;
                    adminTv.setText(zhuguanList.size()+"名人员");
                    subMemberList(zhuguanList);
                }



            }
        });
    }

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_control_center_regime_detailed);
    }


    @BindView(R.id.followLayout)
    LinearLayout followLayout;
    @BindView(R.id.create_qianziTb)
    SwitchCompat createQianziTb;
    @BindView(R.id.confirmContentTv)
    TextView confirmContentTv;
    @BindView(R.id.confirmContentLayout)
    LinearLayout confirmContentLayout;
    @BindView(R.id.qianfarenGridLayout)
    LinearLayout qianfarenGridLayout;
    @BindView(R.id.qianfarenGridView)
    MyGridView qianfarenGridView;
    @BindView(R.id.jimiTv)
    TextView jimiTv;
    @BindView(R.id.docEt)
    TextView docEt;
    @BindView(R.id.startTimeTv)
    TextView startTimeTv;
    @BindView(R.id.keyGoalTv)
    TextView keyGoalTv;
    @BindView(R.id.addqianfarenBtn)
    ImageView addqianfarenBtn;
    @BindView(R.id.shareOnLayout)
    LinearLayout shareOnLayout;
    @BindView(R.id.shareOffLayout)
    LinearLayout shareOffLayout;

    /**
     * Builds the widgets only; filling them from the extras happens later in initUiView.
     */
    @Override
    public void initView() {
        setToolbarTitle("创建制度");
        getToolbar().setOnMenuItemClickListener(this);
        try {
            // A failed cast is swallowed and leaves entity null, which puts the whole screen in
            // create mode.
            entity = ( UinRegime) getIntent().getSerializableExtra("entity");
        } catch (Exception e) {

        }
        // Create mode starts on the "all" layout; initUiView may switch it.
        shareOffLayout.setVisibility(View.GONE);
        shareOnLayout.setVisibility(View.VISIBLE);
        // The confirm-content block is shown only while the switch is on.
        createQianziTb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    confirmContentLayout.setVisibility(View.VISIBLE);
                } else {
                    confirmContentLayout.setVisibility(View.GONE);
                }
            }
        });

        //管理员gridView
        mfuzeAdapter = new UserModelGridAdapter(new ArrayList<UserModel>(), this);
        fuzhirenGridView.setAdapter(mfuzeAdapter);
        fuzhirenGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


            }
        });
        //签发人gridView
        mQfAdapter = new UserModelGridAdapter(new ArrayList<UserModel>(), this);
        qianfarenGridView.setAdapter(mQfAdapter);
        qianfarenGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


            }
        });

        // The form items sit in a vertical list whose rows can be dragged to reorder them.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());//布局管理器。
        addLayoutRv.setLayoutManager(layoutManager);
        // The adapter starts on the initial empty models list; later code swaps lists through
        // setModelView.
        modelAdapter = new ControlDraggableModelsAdapter(models);
        // The drag callback is built from the adapter and attached through an ItemTouchHelper, and
        // dragging is tied to each row's addLayout view; the reordering shows up in
        // modelAdapter.getData(), which save reads.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(modelAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(addLayoutRv);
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
     * 初始化UIview
     */
    private void initUiView() {
        //编辑的逻辑
        if (entity!=null) {
            // Edit mode: loads every form field from the record.
            setToolbarTitle("修改制度");
            deleteBtn.setVisibility(View.GONE);
            titleEt.setText(entity.getRegimeTitle());
            detailEt.setText(entity.getRegimeDesc());
            createScheduleTypeTv.setText(Sys.isCheckNull(entity.getRegimeType()));
            createScheduleParentTv.setText(Sys.isCheckNull(entity.getParentId()));
            startTimeTv.setText(Sys.isCheckNull(entity.getValidTime()));
            // filePath is a comma-joined list, so "a.jpg,b.pdf" becomes two filelist entries
            // before the grid is drawn.
            if (Sys.isNotNull(entity.getFilePath())) {
                String filePath = entity.getFilePath();
                String[] split = filePath.split(",");
                for (int i = 0; i < split.length; i++) {
                    filelist.add(split[i]);
                }

                setGridView(gridres, filelist);
            }

            // Admins and signers are taken straight from the record, and their counts and grids
            // are set from those lists.
            zhuguanList=entity.getAdminUserList();
            adminTv.setText(zhuguanList.size()+"名人员");
            subMemberList(zhuguanList);
            qrfList=entity.getUserList();
            decodeTv.setText(entity.getId());
            qianfarenTv.setText(qrfList.size()+"名人员");
            subQFMemberList(qrfList);

            chargeTv.setText(Sys.isCheckNull(entity.getIsCharge()));

            // Industry names are joined with commas for display, so names A, B and C show as
            // "A,B,C".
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

                // The visibility restore sits inside the industry null check, so it runs only when
                // the record carries an industry list.
                isSystem = entity.getIsSystem();

                // Code mapping: 0 is all, 1 is no, 2 is company, 3 is team. Codes 1 to 3 show
                // shareOffLayout.
                if (entity.getIsSystem()==0){
                    shareOffLayout.setVisibility(View.GONE);
                    shareOnLayout.setVisibility(View.VISIBLE);
                    isPublicTv.setText(getString(R.string.center_public_all));
                }else if (entity.getIsSystem()==1){
                    isPublicTv.setText(getString(R.string.center_public_no));
                    shareOffLayout.setVisibility(View.VISIBLE);
                    shareOnLayout.setVisibility(View.GONE);
                }else if (entity.getIsSystem()==2){
                    shareOffLayout.setVisibility(View.VISIBLE);
                    shareOnLayout.setVisibility(View.GONE);
                    isPublicTv.setText(getString(R.string.center_public_company));
                }else if (entity.getIsSystem()==3){
                    shareOffLayout.setVisibility(View.VISIBLE);
                    shareOnLayout.setVisibility(View.GONE);
                    isPublicTv.setText(getString(R.string.center_public_team));
                    // Stored teams are copied into the selection, and their names are shown with a
                    // comma after each one, so teams T1 and T2 read "T1,T2,".
                    if (entity.getTeamList()!=null&&!entity.getTeamList().isEmpty()){
                      mSeletedTeamList.addAll(entity.getTeamList());
                        StringBuffer buffer=new StringBuffer();
                        for (UinCompanyTeam team:entity.getTeamList()){
                            buffer.append(team.getTeamName());
                            buffer.append(",");
                        }

                        isPublicTv.setText(buffer.toString());
                    }
                }
            }


            // The stored JSON becomes the form items. setModelView runs before the null check, and
            // a parse exception leaves models as a fresh empty list.
            try {
                models = JSON.parseArray(entity.getContentJson(), UinDynamicFormItem.class);
                setModelView();
                if (models==null){
                    models=new ArrayList<>();
                }
            } catch (Exception e) {
                models=new ArrayList<>();
            }


        } else {
            // Create mode: codes 0 to 3 pick the matching label, and any other value, including
            // the -1 default, falls back to "all".
            isSystem= getIntent().getIntExtra("isSystem",-1);
            if (isSystem==0){
                isPublicTv.setText(getString(R.string.center_public_all));
            }else if (isSystem==1){
                isPublicTv.setText(getString(R.string.center_public_no));
            }else if (isSystem==2){
                isPublicTv.setText(getString(R.string.center_public_company));
            }else if (isSystem==3){
                isPublicTv.setText(getString(R.string.center_public_team));
            }else {
                isPublicTv.setText(getString(R.string.center_public_all));
            }
            //直接从父类型过来的逻辑
            try {
                // When the "parent" extra is missing, the call on the null parentType throws and
                // the catch leaves the parent label, tag and job list untouched.
                parentType = (UinRegime) getIntent().getSerializableExtra("parent");
                createScheduleParentTv.setText(Sys.isCheckNull(parentType.getRegimeTitle()));
                createScheduleParentTv.setTag(Sys.isCheckNull(parentType.getId()));
                mSelectJobs.add(parentType);
            } catch (Exception e) {

            }

        }

        // For company-admin accounts the label is forced to center_public_u and the picker is
        // disabled; save then always sends code 4.
        if (Setting.getMyAppSpWithCompanyIsAdmin()) {
            isPublicTv.setText(getString(R.string.center_public_u));
            isPublicTv.setEnabled(false);
        }

    }


    /**
     * Allocates the shared lists before initUiView fills them; initUiView adds to mSelectJobs and
     * filelist, so this order is required.
     */
    @Override
    public void initPresenter() {
        presenter = new ControlCenterPresenterImpl();
        mSelectJobs = new ArrayList<>();
        mSelectedParames=new ArrayList<>();
        zhuguanList=new ArrayList<>();
        filelist = new ArrayList<>();
        qrfList = new ArrayList<>();
        initUiView();
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Only the action_save item is handled; it builds a fresh UinRegime, so any field not set
     * below is sent empty.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            UinRegime regime=new UinRegime();
            //判断编辑或者创建
            if (entity!=null){
                if (Setting.getMyAppSpWithCompanyRole()||(entity.getAdminUserNames()!=null&&entity.getAdminUserNames().contains(LoginInformation.getInstance().getUser().getUserName()))) {
                    regime.setId(Sys.isCheckNull(entity.getId()));
                }else if (!entity.getCreateUser().getMobile().equals(LoginInformation.getInstance().getUser().getUserName())){
                    MyUtil.showToast("你没有权限修改");
                    return false;
                }else if (entity.getIsSystem()==1) {
                    MyUtil.showToast("系统内置制度，你没有权限修改");
                    return false;
                }else {
                    regime.setId(Sys.isCheckNull(entity.getId()));
                }

            }
            regime.setRegimeTitle(Sys.checkEditText(titleEt));
            regime.setRegimeDesc(Sys.checkEditText(detailEt));
            regime.setIsCharge(Sys.checkEditText(chargeTv));
            regime.setRegimeType(createScheduleTypeTv.getText().toString());
            // The tag is either a String id from the parent extra or a StringBuilder of ids from
            // request 1004; toString covers both, and a missing tag gives "".
            regime.setParentId(createScheduleParentTv.getTag()==null?"":createScheduleParentTv.getTag().toString());
            // Attachment paths are joined with commas and no trailing comma, so ["a","b"] becomes
            // "a,b".
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < filelist.size(); i++) {
                sb.append(filelist.get(i));
                if ((i + 1) != filelist.size()) {
                    sb.append(",");
                }
            }
            regime.setFilePath(sb.toString());
            //装配上级的管理员
            StringBuilder adminSb = new StringBuilder();
            for (int i = 0; i < zhuguanList.size(); i++) {
                // Admins are identified by mobile, not by name.
                adminSb.append(zhuguanList.get(i).getMobile());
                if ((i + 1) != zhuguanList.size()) {
                    adminSb.append(",");
                }
            }
            regime.setAdminUserNames(adminSb.toString());
            // Industries are sent as comma-joined ids, while the screen shows their names.
            StringBuilder sbhy = new StringBuilder();
            for (int i = 0; i < mSelectedParames.size(); i++) {
                sbhy.append(mSelectedParames.get(i).getId());
                if ((i + 1) != mSelectedParames.size()) {
                    sbhy.append(",");
                }
            }
            //签发人
            StringBuilder qianfa = new StringBuilder();
            for (int i = 0; i < qrfList.size(); i++) {
                // Signers are also joined by mobile.
                qianfa.append(qrfList.get(i).getMobile());
                if ((i + 1) != qrfList.size()) {
                    qianfa.append(",");
                }
            }

            regime.setUserNames(qianfa.toString());
            /*行业*/
            regime.setTradeIds(sbhy.toString());
            regime.setValidTime(startTimeTv.getText().toString());

            // The code comes from the label text. Text that matches none of the fixed labels, such
            // as joined team names or the team label itself, falls through to code 3.
            if (Setting.getMyAppSpWithCompanyIsAdmin()){
                regime.setIsSystem(4);
            }else {
                if (getString(R.string.center_public_all).equals(isPublicTv.getText().toString())) {
                    regime.setIsSystem(0);
                } else if (getString(R.string.center_public_no).equals(isPublicTv.getText().toString())) {
                    regime.setIsSystem(1);
                } else if (getString(R.string.center_public_company).equals(isPublicTv.getText().toString())) {
                    regime.setIsSystem(2);
                } else if (getString(R.string.center_public_u).equals(isPublicTv.getText().toString())) {
                    regime.setIsSystem(4);
                } else {
                    regime.setIsSystem(3);
                    //取出所有团队的ID 逗号分隔
                    StringBuffer buffer=new StringBuffer();
                    for (UinCompanyTeam team:mSeletedTeamList){
                        buffer.append(team.getId());
                        buffer.append(",");
                    }
                    if (!TextUtils.isEmpty(buffer.toString())){
                        //删除最后一个逗号
                        buffer.delete(buffer.lastIndexOf(","),buffer.lastIndexOf(",")+1);
                        regime.setTeamIds(buffer.toString());
                    }

                }
            }

            // Reads the items back from the adapter so the dragged order is what gets saved.
            models=modelAdapter.getData();


            // contentJson is set only when at least one form item exists.
            if (models!=null&&models.size()>0){
                regime.setContentJson(JSON.toJSONString(models));
            }
            // The presenter handles the request and its result.
            presenter.saveRegmine(regime, this);
            return true;
        }

        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 3001: a new form item comes back, is appended to models and the list is redrawn.
        if (requestCode == 3001 && resultCode == 3001) {
            if (data != null) {
                UinDynamicFormItem entity = (UinDynamicFormItem) data.getSerializableExtra("entity");
                if (entity!=null){
                    models.add(entity);
                }
                setModelView();
            }

        }

        if (requestCode == 1006 && resultCode == 2) {
            // Request 1006: only the first returned flow is used, with its name as text and its id
            // as tag.
            ArrayList<UinFlow> list= ( ArrayList<UinFlow>) data.getSerializableExtra("list");
            if (list.size()>0){
                createFlowTv.setText(list.get(0).getFlowName());
                createFlowTv.setTag(list.get(0).getId());
            }

        }
        //选择的行业
        if (requestCode == 1005 && resultCode == 1001) {
          try {
              // Request 1005: replaces the industry selection; any exception while reading it
              // keeps the old display.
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
          }catch (Exception e){

          }

        }
        //选择的团队
        if (requestCode == 10006 && resultCode == 1001) {
            // Request 10006: replaces the team selection, shows the team names in place of the
            // visibility label, then loads those teams' admins.
            mSeletedTeamList = (ArrayList<UinCompanyTeam>) data.getSerializableExtra("list");
            if (mSeletedTeamList != null) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < mSeletedTeamList.size(); i++) {
                    sb.append(mSeletedTeamList.get(i).getTeamName());
                    if ((i + 1) != mSeletedTeamList.size()) {
                        sb.append(",");
                    }
                }
                isPublicTv.setText(sb.toString());
            }
            getAdminUserListByTeamIds(mSeletedTeamList);
        }

        if (requestCode == 1011 && resultCode == 2) {
            try {
                // Request 1011: replaces the admin list when one is returned.
                zhuguanList = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
                if (zhuguanList!=null){
                    adminTv.setText(zhuguanList.size()+"名人员");
                    subMemberList(zhuguanList);

                }

            } catch (Exception e) {

            }
        }

        if (requestCode == 1012 && resultCode == 2) {
            try {
                // Request 1012: replaces the signer list when one is returned.
                qrfList = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
                if (qrfList!=null){
                    qianfarenTv.setText(qrfList.size()+"名人员");
                    subQFMemberList(qrfList);
                }

            } catch (Exception e) {

            }
        }
        //选择上级类型
        if (requestCode == 1004 && resultCode == 2) {
           // Request 1004: parent titles and ids are joined with commas. mSelectJobs is replaced
           // before the check below, so a rejected self-selection still updates it but leaves the
           // label and tag unchanged.
           mSelectJobs= (ArrayList<UinRegime>) data.getSerializableExtra("list");
            StringBuilder sb=new StringBuilder();
            StringBuilder idsb=new StringBuilder();
            for (int i = 0; i<mSelectJobs.size() ; i++) {
                sb.append(mSelectJobs.get(i).getRegimeTitle());
                idsb.append(mSelectJobs.get(i).getId());
                if ((i+1)!=mSelectJobs.size()){
                    sb.append(",");
                    idsb.append(",");
                }
            }
            if (entity!=null){
                // The record cannot be its own parent; only the first selected type is compared
                // with the edited id.
                if (mSelectJobs.size()>0&&mSelectJobs.get(0).getId().equals(entity.getId())){
                    showToast("不能以自己作为类型");
                    return;
                }
            }
            createScheduleParentTv.setText(sb.toString());
            createScheduleParentTv.setTag(idsb);
        }

        //选择附件
        if (requestCode == 1111 && data != null) {
            // Request 1111: the picked content Uri is turned into a file path and handed with the
            // grid and filelist to the presenter's upload; any exception shows an upload-failure
            // toast.
            Uri uri = data.getData();
            try {
                String path = MyFileEntity.getPath(getContext(), uri);
                presenter.uploadFile(path, this, gridres, filelist);

            } catch (Exception e) {
                MyUtil.showToast("文件上传失败");
            }

        }
    }

    /**
     * 根据团队获取它的管理员
     *
     * @param list
     */
    private void getAdminUserListByTeamIds(ArrayList<UinCompanyTeam> list) {
        // Team ids are joined with a comma after each one, so teams 7 and 9 give "7,9,"; unlike
        // save, the trailing comma is kept here.
        String side="";
        for (UinCompanyTeam team:list){
            side+=(team.getId()+",");
        }

        // Cancels any earlier tagged request so only the newest admin list is applied.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL + "company/getAdminUserListByTeamIds.do")
                .params("teamIds", side)
                .tag(this).execute(new DialogCallback<LzyResponse< UserModel>>(getContext()) {
            @Override
            public void onSuccess(Response<LzyResponse< UserModel>> response) {
                // The returned admins replace zhuguanList; a null list leaves the current admins
                // in place.
                ArrayList<UserModel> list = (ArrayList<UserModel>) response.body().list;
                if (list != null) {
                    zhuguanList = list;
                    adminTv.setText(zhuguanList.size()+"名人员");
                    subMemberList(zhuguanList);
                }
            }
        });
    }


    //本文件成员列表
    private ArrayList<UserModel> qrfList;

    //附件图片路径
    private ArrayList<String> filelist;

    /**
     * Non-null means edit mode; it drives the title, field loading, permission checks and the
     * self-parent check.
     */
    private UinRegime entity;
    //父类型
    private UinRegime parentType;
    /**
     * The list of form items that backs modelAdapter; it is reassigned by parsing, by setModelView
     * callers and from adapter data on save.
     */
    private List<UinDynamicFormItem> models = new ArrayList<>();


    private ControlDraggableModelsAdapter modelAdapter;
    /**
     * Routes MEMBER_CODE event data: 1 to signers, 2 to admins; any other value ignores the event.
     */
    private int select_typy;

    @Override
    protected void onEventComming(EventCenter event) {
        // CENTER_MODEL_MGR: every item whose id equals the event item's id gets its fields
        // overwritten. An item whose comparison throws is skipped, and the list is redrawn after
        // the loop.
        if (event.getEventCode() == EventCenter.CENTER_MODEL_MGR) {
            UinDynamicFormItem dataType = (UinDynamicFormItem) event.getData();
            for (int i=0;i<models.size();i++){
                try {

                    if (models.get(i).getId().equals(dataType.getId())){
                        models.get(i).setId(dataType.getId());
                        models.get(i).setColumnUnit(dataType.getColumnUnit());
                        models.get(i).setColumnData(dataType.getColumnData());
                        models.get(i).setColumnType(dataType.getColumnType());
                        models.get(i).setIsMust(dataType.getIsMust());
                        models.get(i).setColumnValue(dataType.getColumnValue());
                        models.get(i).setColumnName(dataType.getColumnName());
                    }
                }catch (Exception e){

                }

            }
            setModelView();
        } else if (event.getEventCode() == EventCenter.MEMBER_CODE) {
            // MEMBER_CODE: replaces signers or admins depending on select_typy, with the same
            // three-person grid limit as the helper methods.
            try {
                if (select_typy==1){
                    qrfList = (ArrayList<UserModel>) event.getData();
                    if (qrfList!=null){
                        if (qrfList.size()>3){
                            List<UserModel> memberList = qrfList.subList(0, 3);
                            mQfAdapter.refresh(memberList);
                        }else {
                            mQfAdapter.refresh(qrfList);
                        }

                        qianfarenTv.setText(qrfList.size()+"名人员");
                    }
                }else if (select_typy==2){
                    zhuguanList = (ArrayList<UserModel>) event.getData();
                    if (zhuguanList!=null){
                        subMemberList(zhuguanList);
                        adminTv.setText(zhuguanList.size()+"名人员");
                    }

                }

            } catch (Exception e) {

            }

        }else if (event.getEventCode()==EventCenter.MEMBER_TYPE){
            // MEMBER_TYPE: the first row whose addLayout tag is true receives the member count
            // label and the list as its column value; its flag is then cleared and the loop stops,
            // so only one row is updated per event.
            ArrayList<UserModel> typeList = (ArrayList<UserModel>) event.getData();
            for (int i=0;i<modelAdapter.getItemCount();i++){
                View viewByPosition = modelAdapter.getViewByPosition(i, R.id.addLayout);
                boolean isClick = false;
                if (viewByPosition.getTag()!=null){
                    isClick=(boolean)viewByPosition.getTag();
                }
                if (isClick){
                    TextView viewById = (TextView)viewByPosition.findViewById(R.id.selectTv);
                    viewById.setText(typeList.size()+"名人员");
                    models.get(i).setColumnValue(typeList);
                    viewByPosition.setTag(false);
                    return;
                }
            }

        }else if (event.getEventCode() == EventCenter.DELETE_TYPE) {
            // DELETE_TYPE: removes the first item with a matching id and redraws. Returning right
            // away means no later index is read after the removal.
            UinDynamicFormItem dataType = (UinDynamicFormItem) event.getData();
            for (int i=0;i<models.size();i++){
                try {

                    if (models.get(i).getId().equals(dataType.getId())){
                       models.remove(i);
                       modelAdapter.setNewData(models);
                        return;
                    }
                }catch (Exception e){

                }

            }
        }
    }

    /**
     * Hands the current models list to the adapter to display, which keeps the adapter tied to
     * whichever list models points to at that moment.
     */
    private void setModelView() {
        modelAdapter.setNewData(models);
    }
}
