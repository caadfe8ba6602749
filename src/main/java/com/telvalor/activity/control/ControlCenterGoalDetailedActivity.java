/*
 * Lets a user create or edit a goal type. initView reads the intent extras, builds the empty lists
 * and sets up the two adapters. initPresenter then fills the form from the existing entity or from
 * the parent-type and visibility extras, and only afterwards creates the presenter. Pickers report
 * back through onActivityResult, keyed by request code, and EventBus events edit the dynamic form
 * items and the admin-user list zhuguanList. The save menu item copies every field into a new
 * UinCommandType, maps the visibility label text to an isSystem code from 0 to 4, and passes the
 * result to the presenter.
 */
package com.telvalor.activity.control;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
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
import com.telvalor.bean.UinCommandType;
import com.telvalor.bean.UinCompanyTeam;
import com.telvalor.bean.UinDynamicForm;
import com.telvalor.bean.UinDynamicFormItem;
import com.telvalor.bean.UinFlow;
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
 * 目标类型详情
 */
public class ControlCenterGoalDetailedActivity extends BaseEventBusActivity implements Toolbar.OnMenuItemClickListener {

    @BindView(R.id.followLayout)
    LinearLayout followLayout;
    @BindView(R.id.fuzhirenGridLayout)
    LinearLayout fuzhirenGridLayout;
    @BindView(R.id.fuzhirenGridView)
    MyGridView fuzhirenGridView;
    @BindView(R.id.addfuzhirenBtn)
    ImageView addfuzhirenBtn;
    @BindView(R.id.keyGoalTv)
    TextView keyGoalTv;
    @BindView(R.id.adminTv)
    TextView adminTv;

    @BindView(R.id.titleEt)
    EditText titleEt;
    @BindView(R.id.contentEt)
    EditText contentEt;
    @BindView(R.id.docEt)
    TextView docEt;
    @BindView(R.id.gridres)
    GridView gridres;
    @BindView(R.id.addLayoutRv)
    MyRecyclerView addLayoutRv;
    @BindView(R.id.addBtn)
    LinearLayout addBtn;

    @BindView(R.id.isExamineSW)
    SwitchCompat isExamineSW;
    @BindView(R.id.isRewardSW)
    SwitchCompat isRewardSW;
    @BindView(R.id.liuchengLayout)
    LinearLayout liuchengLayout;
    @BindView(R.id.addliuchengBtn)
    LinearLayout addliuchengBtn;
    @BindView(R.id.deleteBtn)
    AppCompatButton deleteBtn;
    @BindView(R.id.hangyeTv)
    TextView hangyeTv;
    @BindView(R.id.shareOffLayout)
    LinearLayout shareOffLayout;
    @BindView(R.id.shareOnLayout)
    LinearLayout shareOnLayout;
    @BindView(R.id.isPublicTv)
    TextView isPublicTv;
    /**
     * File paths shown in gridres; filled from the entity's comma-separated filePath and handed to
     * the presenter's upload.
     */
    private ArrayList<String> filelist;
    /**
     * Admin-user list shown in the grid and counted in adminTv; it is replaced whole by the
     * picker, both network lookups, request 1011 and MEMBER_CODE events, and at save its mobiles
     * become adminUserNames.
     */
    private ArrayList<UserModel> zhuguanList = new ArrayList<>();
    /**
     * Created in initPresenter only after initUIView has run, so initUIView must not use it.
     */
    private IControlCenterPresenter presenter;
    private String companyId;
    /**
     * Last list returned for request 1004; its names and ids are joined into typeTv's text and
     * tag.
     */
    private ArrayList<UinCommandType> mSelectGoals;
    /**
     * Selected flows; each entry has a row in liuchengLayout whose title click removes both the
     * flow and the row, and save joins their ids into flowIds.
     */
    private ArrayList<UinFlow> mSelectLcs;
    /**
     * Receives the parent type in create mode.
     */
    private ArrayList<UinCommandType> mSeletedList;

    /**
     * Intent boolean "type"; when true, saving runs the permission check and reuses the entity's
     * id.
     */
    private boolean type;
    /**
     * Selected SsoParame entries; their names fill hangyeTv and their ids become tradeIds at save.
     */
    private ArrayList<SsoParame> mSelectedParames;
    /**
     * Teams chosen for the team visibility option; cleared on every picker choice and replaced by
     * the 10006 result.
     */
    private ArrayList<UinCompanyTeam> mSeletedTeamList = new ArrayList<>();
    /**
     * Visibility code read from the intent in create mode only; -1 when the extra is absent.
     */
    private int isSystem;
    @BindView(R.id.typeTv)
    TextView typeTv;
    @BindView(R.id.chargeTv)
    EditText chargeTv;
    @BindView(R.id.flow_tv)
    TextView flowTv;
    ArrayList<UinFlow> goalFlowEntities;
    private UserModelGridAdapter mfuzeAdapter;
    /**
     * Dynamic form items; setModelView pushes this list into modelAdapter, and save reads the
     * adapter's data back.
     */
    private List<UinDynamicFormItem> models;
    private ControlDraggableModelsAdapter modelAdapter;
    /**
     * Existing goal type when editing; null selects the create branch of initUIView.
     */
    private UinCommandType entity;
    private UinDynamicForm model;
    /**
     * Parent type from the "parent" extra in create mode; its team list is passed to the team
     * picker.
     */
    private UinCommandType parentType;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_control_center_goal_detailed);
    }

    @OnClick(R.id.isPublicTv)
    public void onViewClicked() {
        // Picker positions map to labels in this order, so options1 indexes straight into this
        // list.
        final ArrayList<String> strList = new ArrayList<>();
        strList.add(getString(R.string.center_public_all));
        strList.add(getString(R.string.center_public_no));
        strList.add(getString(R.string.center_public_company));
        strList.add(getString(R.string.center_public_team));
        // Hides the soft keyboard before the picker opens.
        MyUtil.hideSystemKeyBoard(this, isPublicTv);
        // 条件选择器
        final OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The branches below compare the chosen label text, not its position.
                String s = strList.get(options1);
                // Every new choice drops the previous teams and admin users; subMemberList with
                // the emptied list clears the grid.
                mSeletedTeamList.clear();
                adminTv.setText("");
                zhuguanList.clear();
                subMemberList(zhuguanList);
                // Only "public to all" shows shareOnLayout; every other choice shows
                // shareOffLayout.
                if (getString(R.string.center_public_all).equals(s)) {
                    shareOffLayout.setVisibility(View.GONE);
                    shareOnLayout.setVisibility(View.VISIBLE);
                } else if (getString(R.string.center_public_company).equals(s)) {
                    shareOffLayout.setVisibility(View.VISIBLE);
                    shareOnLayout.setVisibility(View.GONE);
                    // Company visibility fills the admin list from the server.
                    getcompanyAdminUserList();
                } else if (getString(R.string.center_public_team).equals(s)) {
                    shareOffLayout.setVisibility(View.VISIBLE);
                    shareOnLayout.setVisibility(View.GONE);
                    // Opens the team screen in selection mode with the current team list, which
                    // was just cleared; the answer arrives as request 10006.
                    Intent intent = new Intent(getContext(), MyTeamAcitivity.class);
                    intent.putExtra("list", mSeletedTeamList);
                    intent.putExtra("isSeleted", true);
                    if (parentType != null && !parentType.getTeamList().isEmpty()) {
                        intent.putExtra("parentlist", parentType.getTeamList() == null ? new ArrayList<UinCompanyTeam>() : parentType.getTeamList());
                    }
                    startActivityForResult(intent, 10006);
                } else {
                    shareOffLayout.setVisibility(View.VISIBLE);
                    shareOnLayout.setVisibility(View.GONE);
                }
                // Save reads this text back to choose the isSystem code; for the team option it is
                // later overwritten with team names.
                isPublicTv.setText(s);

            }
        }).build();
        pvOptions.setPicker(strList);
        pvOptions.show();
    }

    /**
     * 获取所有企业管理员列表
     */
    private void getcompanyAdminUserList() {
        // Both admin lookups use this activity as their tag, so starting one cancels any pending
        // one and only the latest reply updates the list.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        // Sends the company id from settings, not the companyId field, together with the logged-in
        // user name.
        OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL + "company/getCompanyAdminUserList.do")
                .params("companyId", Setting.getMyAppSpWithCompany())
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .tag(this)
                .execute(new DialogCallback<LzyResponse<UserModel>>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UserModel>> response) {
                        // A non-null reply replaces zhuguanList outright. When the body's list is null,
                        // the count label and grid are left as they are.
                        ArrayList<UserModel> list = (ArrayList<UserModel>) response.body().list;
                        if (list != null) {
                            zhuguanList = list;
                            adminTv.setText(zhuguanList.size()  + "名人员");
                            subMemberList(zhuguanList);
                        }
                    }
                });

    }

    /**
     * 显示人员集合，最多显示前三名
     *
     * @param zhuguanList 人员集合
     */
    private void subMemberList(ArrayList<UserModel> zhuguanList) {
        // Example: with 5 users the grid shows the first three through a subList view, while
        // adminTv, set by the callers, shows 5; null shows an empty grid.
        if (zhuguanList != null) {
            if (zhuguanList.size() > 3) {
                List<UserModel> tmpList = zhuguanList.subList(0, 3);
                mfuzeAdapter.refresh(tmpList);
            } else {
                mfuzeAdapter.refresh(zhuguanList);
            }
        } else {
            mfuzeAdapter.refresh(new ArrayList<UserModel>());
        }
    }

    @Override
    public void initView() {
        // Create-mode title; initUIView replaces it when an entity is present.
        setToolbarTitle("创建目标类型");
        getToolbar().setOnMenuItemClickListener(this);
        // A missing extra or a failed cast leaves entity null, so the screen runs in create mode.
        try {
            entity = (UinCommandType) this.getIntent().getSerializableExtra("entity");
        } catch (Exception ex) {
        }
        // Sent as companyId when saving.
        companyId = getIntent().getStringExtra("id");
        type = getIntent().getBooleanExtra("type", false);
        // All lists are created here because initUIView, which runs later from initPresenter,
        // appends to filelist and refreshes the adapters.
        goalFlowEntities = new ArrayList<>();
        //审核人员
        zhuguanList = new ArrayList<>();
        //相关文档
        filelist = new ArrayList<>();
        //目标
        mSelectGoals = new ArrayList<>();
        //流程控制
        mSelectLcs = new ArrayList<>();
        //动态表单
        models = new ArrayList<>();

        // Default visibility layouts; initUIView may switch them.
        shareOffLayout.setVisibility(View.GONE);
        shareOnLayout.setVisibility(View.VISIBLE);
        /**
         * 审核人员
         */
        mfuzeAdapter = new UserModelGridAdapter(new ArrayList<UserModel>(), this);
        fuzhirenGridView.setAdapter(mfuzeAdapter);
        fuzhirenGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        //拖动排序
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        addLayoutRv.setLayoutManager(layoutManager);
        // 初始化适配器
        modelAdapter = new ControlDraggableModelsAdapter(models);

        // The callback works on modelAdapter's data, so a drag reorders the items and save, which
        // reads modelAdapter.getData(), keeps the dragged order.
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(modelAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(addLayoutRv);
        // 设置是否可拖动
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
        // The adapter is attached after the drag helper is set up on the same RecyclerView.
        addLayoutRv.setAdapter(modelAdapter);


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates nothing here; toolbar item clicks reach onMenuItemClick through the listener
        // set in initView.
        return true;
    }

    @Override
    public void initPresenter() {
        // Created before initUIView, which adds the parent to mSeletedList and may replace
        // mSelectedParames.
        mSeletedList = new ArrayList<>();
        mSelectedParames = new ArrayList<>();
        initUIView();
        presenter = new ControlCenterPresenterImpl();
    }

    /*填充详情*/
    public void initUIView() {
        // A non-null entity means edit mode: every field is filled from it.
        if (entity != null) {
            setToolbarTitle("编辑目标");
            // The delete button is hidden in edit mode.
            deleteBtn.setVisibility(View.GONE);
            titleEt.setText(Sys.isCheckNull(entity.getTypeName()));
            contentEt.setText(Sys.isCheckNull(entity.getContent()));
            // The parent id is kept as typeTv's tag; save reads the tag as parentId and the text
            // as parentName.
            typeTv.setTag(Sys.isCheckNull(entity.getParentId()));
            typeTv.setText(Sys.isCheckNull(entity.getParentName()));
            // Stored flags are 1 for on; any other value leaves the switch off.
            isExamineSW.setChecked(entity.getIsExamine() == 1 ? true : false);
            isRewardSW.setChecked(entity.getIsReward() == 1 ? true : false);
            mSelectLcs = entity.getFlowList();
            liuchengLayout.removeAllViews();
            // Each non-null flow gets its own inflated row; the finals flow and v let each
            // listener remove exactly its own flow and row.
            for (int i = 0; i < mSelectLcs.size(); i++) {
                if (mSelectLcs.get(i) != null) {
                    StringBuilder stringBuilder = new StringBuilder();
                    final String flowName = mSelectLcs.get(i).getFlowName();
                    final View v = LayoutInflater.from(getContext()).inflate(R.layout.item_goal_with_flow, null);
                    TextView titleView = (TextView) v.findViewById(R.id.title);
                    titleView.setText(flowName + "");
                    final UinFlow flow = mSelectLcs.get(i);
                    titleView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mSelectLcs.remove(flow);
                            liuchengLayout.removeView(v);
                        }
                    });

                    liuchengLayout.addView(v);
                }
            }
            if (Sys.isNotNull(entity.getFilePath())) {
                // Example: "a.pdf,b.pdf" adds two paths to filelist, which is empty at this point,
                // and the grid shows both.
                String[] ss = entity.getFilePath().split(",");
                for (int i = 0; i < ss.length; i++) {
                    filelist.add(ss[i]);
                }
                setGridView(gridres, filelist);
            }

            // The count uses the full list size, even though the grid shows at most three users.
            zhuguanList = entity.getAdminUserList();
            adminTv.setText(zhuguanList.size() + "名人员");
            subMemberList(zhuguanList);

            chargeTv.setText(Sys.isCheckNull(entity.getIsCharge()));
            // A null list becomes empty so the save loop can run; names are joined with commas
            // only between items, e.g. A and B give "A,B".
            mSelectedParames = entity.getSsoParameList() == null ? new ArrayList<SsoParame>() : entity.getSsoParameList();
            if (mSelectedParames != null) {
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < mSelectedParames.size(); i++) {
                    builder.append(mSelectedParames.get(i).getName());
                    if (i + 1 != mSelectedParames.size()) {
                        builder.append(",");
                    }
                }
                hangyeTv.setText(builder.toString());
            }

            // If parsing throws, models keeps the empty list from initView; a null result is
            // swapped for an empty list just below.
            try {
                models = JSON.parseArray(entity.getContentJson(), UinDynamicFormItem.class);
                setModelView();
            } catch (Exception e) {
            }
            if (models == null) {
                models = new ArrayList<>();
            }

            // Stored code to label: 0 public to all, 1 not public, 2 company, 3 team; save uses
            // the same mapping in reverse.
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
                //选择团队
                shareOffLayout.setVisibility(View.VISIBLE);
                shareOnLayout.setVisibility(View.GONE);
                isPublicTv.setText(getString(R.string.center_public_team));
                // For teams, the label becomes the team names each followed by a comma, e.g.
                // "T1,T2,". Because that text matches none of the fixed labels, save falls through
                // to code 3.
                if (!entity.getTeamList().isEmpty()) {//存在团队集合
                    mSeletedTeamList.addAll(entity.getTeamList());
                    StringBuffer sb = new StringBuffer();
                    for (UinCompanyTeam dto : entity.getTeamList()) {
                        sb.append(dto.getTeamName()).append(",");
                    }
                    isPublicTv.setText(sb.toString());
                }
            }


        } else {
            // Create mode: the visibility comes from the extra, and an unknown or missing value
            // (-1) is treated as public to all.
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
            // Without a parent extra, parentType is null and the exception is caught, so typeTv
            // stays empty and mSeletedList gets nothing.
            try {
                parentType = (UinCommandType) getIntent().getSerializableExtra("parent");
                typeTv.setText(Sys.isCheckNull(parentType.getTypeName()));
                typeTv.setTag(Sys.isCheckNull(parentType.getId()));
                mSeletedList.add(parentType);
            } catch (Exception e) {
            }
        }

        // When the company-admin setting is on, the label is forced and the picker disabled,
        // overriding the choices above; save then sends code 4 whatever the label says.
        if (Setting.getMyAppSpWithCompanyIsAdmin()) {
            isPublicTv.setText(getString(R.string.center_public_u));
            isPublicTv.setEnabled(false);
        }
    }

    private void setModelView() {
        // Hands models to the adapter; call it after models is replaced or changed so the list and
        // save data match.
        modelAdapter.setNewData(models);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Only action_save is handled, and the method returns false either way.
        switch (item.getItemId()) {
            case R.id.action_save:
                //进行保存信息
                UinCommandType type = new UinCommandType();
                // With the type extra set, this save updates the existing entity, so the user's
                // right to edit it is checked first.
                if (type != null && this.type) {
                    // Without the company-role setting, the user must appear in the entity's
                    // adminUserNames or be its creator, matched by mobile against the login user
                    // name. A creator is still refused when isSystem is 1, and anyone else gets a
                    // toast with nothing saved.
                    if (!Setting.getMyAppSpWithCompanyRole()) {

                        if (entity.getAdminUserNames() != null && entity.getAdminUserNames().contains(LoginInformation.getInstance().getUser().getUserName())) {
                        } else if (entity.getCreateUser().getMobile().equals(LoginInformation.getInstance().getUser().getUserName())) {
                            if (1 == entity.getIsSystem()) {
                                MyUtil.showToast("系统内置目标，你没有权限修改");
                                return false;
                            }
                        } else {
                            MyUtil.showToast("你没有权限修改");
                            return false;
                        }
                    }
                    // Copying the entity id marks the save as an update; in create mode the new
                    // type has no id.
                    type.setId(Sys.isCheckNull(entity.getId()));
                }
                type.setCompanyId(companyId);
                type.setTypeName(titleEt.getText().toString());
                type.setContent(contentEt.getText().toString());
                // Parent id comes from typeTv's tag, or "" when no parent was set.
                type.setParentId(typeTv.getTag() == null ? "" : typeTv.getTag().toString());
                type.setParentName(typeTv.getText().toString());
                type.setType("目标");
                //流程
                StringBuilder builder = new StringBuilder();
                // Flow ids are joined with commas, e.g. flows 4 and 9 give "4,9"; null entries are
                // skipped.
                for (int i = 0; i < mSelectLcs.size(); i++) {
                    if (mSelectLcs.get(i) != null) {
                        builder.append(mSelectLcs.get(i).getId());
                        if (i + 1 != mSelectLcs.size()) {
                            builder.append(",");
                        }
                    }
                }
                type.setIsCharge(chargeTv.getText().toString());
                type.setFlowIds(builder.toString());

                //是否公开
                if (Setting.getMyAppSpWithCompanyIsAdmin()) {
                    // The company-admin setting always saves code 4, ignoring the label.
                    type.setIsSystem(4);
                } else if (getString(R.string.center_public_all).equals(isPublicTv.getText().toString())) {
                    // The fixed labels map back to codes 0, 1 and 2, the reverse of initUIView.
                    type.setIsSystem(0);
                } else if (getString(R.string.center_public_no).equals(isPublicTv.getText().toString())) {
                    type.setIsSystem(1);
                } else if (getString(R.string.center_public_company).equals(isPublicTv.getText().toString())) {
                    type.setIsSystem(2);
                } else {
                    //指定团队
                    type.setIsSystem(3);
                    // Any other text, whether the team label or the team-name list, saves code 3
                    // with the chosen team ids.
                    StringBuffer buffer = new StringBuffer();
                    for (UinCompanyTeam team : mSeletedTeamList) {
                        buffer.append(team.getId()).append(",");
                    }
                    if (!TextUtils.isEmpty(buffer.toString())) {
                        // Removes the final comma, e.g. "t1,t2," becomes "t1,t2"; with no teams,
                        // teamIds stays unset.
                        buffer.delete(buffer.lastIndexOf(","), buffer.lastIndexOf(",") + 1);
                        type.setTeamIds(buffer.toString());
                    }
                }

                //审核负责人
                StringBuilder jsIds = new StringBuilder();
                // Admin users are saved by mobile, comma-separated with no trailing comma.
                for (int i = 0; i < zhuguanList.size(); i++) {
                    jsIds.append(zhuguanList.get(i).getMobile());
                    if (i != zhuguanList.size() - 1) {
                        jsIds.append(",");
                    }
                }
                type.setAdminUserNames(jsIds.toString());

                StringBuilder builder1 = new StringBuilder();
                // Param ids are joined into tradeIds the same way.
                for (int i = 0; i < mSelectedParames.size(); i++) {
                    builder1.append(mSelectedParames.get(i).getId());
                    if (i + 1 != mSelectedParames.size()) {
                        builder1.append(",");
                    }
                }
                type.setTradeIds(builder1.toString());

                // Reads the adapter's current data so drag order and deletions are saved; an empty
                // list leaves contentJson unset.
                models = modelAdapter.getData();
                if (models != null && models.size() > 0) {
                    type.setContentJson(JSON.toJSONString(models));
                }
                // Switches are saved as 1 for on and 0 for off.
                type.setIsReward(isRewardSW.isChecked() ? 1 : 0);
                type.setIsExamine(isExamineSW.isChecked() ? 1 : 0);

                //进行保存到后台
                if (Sys.isNull(type.getTypeName())) {
                    // An empty name only shows a toast; no request is sent.
                    MyUtil.showToast("请输入目标名称");
                } else {
                    // The presenter performs the save request with this activity as its context.
                    presenter.saveGoalType(type, this);
                }
                break;
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 3001: a new dynamic form item is appended to models and the adapter refreshed.
        if (requestCode == 3001 && resultCode == 3001 && data != null) {
            //编辑获取Entity
            UinDynamicFormItem entity = (UinDynamicFormItem) data.getSerializableExtra("entity");
            if (entity != null) {
                models.add(entity);
            }
            setModelView();
        }
        //行业
        if (requestCode == 1006 && (resultCode == 1001)) {
            // Request 1006: the returned list replaces mSelectedParames and its names refill
            // hangyeTv; cast errors are swallowed.
            try {
                mSelectedParames = (ArrayList<SsoParame>) data.getSerializableExtra("mSecletedList");
                if (mSelectedParames != null) {
                    StringBuilder builder = new StringBuilder();
                    for (int i = 0; i < mSelectedParames.size(); i++) {
                        builder.append(mSelectedParames.get(i).getName());
                        if (i + 1 != mSelectedParames.size()) {
                            builder.append(",");
                        }
                    }
                    hangyeTv.setText(builder.toString());
                }
            } catch (Exception ex) {
            }
        }
        //团队
        if (requestCode == 10006 && resultCode == 1001) {
            //进行请求结果刷新
            mSeletedTeamList = (ArrayList<UinCompanyTeam>) data.getSerializableExtra("list");
            // Team names are joined with commas only between names, replacing the visibility
            // label, so save falls to code 3.
            if (mSeletedTeamList != null) {
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < mSeletedTeamList.size(); i++) {
                    builder.append(mSeletedTeamList.get(i).getTeamName());
                    if (i + 1 != mSeletedTeamList.size()) {
                        builder.append(",");
                    }
                }
                isPublicTv.setText(builder.toString());
            }
            //根据团队查询管理员
            getAdminUserListByTeamIds(mSeletedTeamList);
        }


        // Request 1011: the returned members replace zhuguanList, then the count and grid are
        // refreshed.
        if (requestCode == 1011 && resultCode == 2) {
            try {
                zhuguanList = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
                if (zhuguanList != null) {
                    adminTv.setText(zhuguanList.size() + "名人员");
                    subMemberList(zhuguanList);
                }
            } catch (Exception ex) {
            }
        }
        //流程
        if (requestCode == 1005 && (resultCode == 2)) {
            // Request 1005: only the first returned flow is used; if its id matches an already
            // selected flow, a toast shows and nothing is added.
            final ArrayList<UinFlow> mSelectLctemp = (ArrayList<UinFlow>) data.getSerializableExtra("list");
            if (mSelectLctemp.size() > 0) {
                boolean isFlag = true;
                for (int i = 0; i < mSelectLcs.size(); i++) {
                    if (mSelectLcs.get(i) != null && mSelectLcs.get(i).getId().equals(mSelectLctemp.get(0).getId())) {
                        isFlag = false;
                        break;
                    }
                }

                if (!isFlag) {
                    MyUtil.showToast("已经支撑了相同的流程");
                    return;
                }

                StringBuilder builder = new StringBuilder();
                final String flowName = mSelectLctemp.get(0).getFlowName();
                builder.append(mSelectLctemp.get(0).getId());
                final View v = LayoutInflater.from(getContext()).inflate(R.layout.item_goal_with_flow, null);
                TextView titleView = (TextView) v.findViewById(R.id.title);
                titleView.setText(flowName + "");
                // Tapping the row's title removes this flow from mSelectLcs and its row from the
                // layout.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mSelectLcs.remove(mSelectLctemp.get(0));
                        liuchengLayout.removeView(v);
                    }
                });

                // The flow is added to the list and shown only after the duplicate check passes.
                mSelectLcs.add(mSelectLctemp.get(0));
                liuchengLayout.addView(v);
            }
        }

        if (requestCode == 1004 && (resultCode == 1001)) {
            // Request 1004: the parent types' names and ids are joined in step, e.g. A (id 7) and
            // B (id 9) give text "A,B" and tag "7,9".
            mSelectGoals = (ArrayList<UinCommandType>) data.getSerializableExtra("list");
            StringBuilder builder = new StringBuilder();
            StringBuilder builder1 = new StringBuilder();
            for (int i = 0; i < mSelectGoals.size(); i++) {
                builder.append(mSelectGoals.get(i).getTypeName());
                builder1.append(mSelectGoals.get(i).getId());
                if (i + 1 != mSelectGoals.size()) {
                    builder.append(",");
                    builder1.append(",");
                }
            }
            // In edit mode, choosing the entity itself as the first parent aborts before typeTv
            // changes.
            if (entity != null) {
                if (mSelectGoals.size() > 0 && mSelectGoals.get(0).getId().equals(entity.getId())) {
                    showToast("不能以自己作为类型");
                    return;
                }
            }
            typeTv.setText(builder.toString());
            // The tag holds the builder; save calls toString on it to get parentId.
            typeTv.setTag(builder1);
        }

        // Request 1111 needs only data: the chosen Uri is turned into a file path and uploaded by
        // the presenter along with gridres and filelist; any failure shows a toast.
        if (requestCode == 1111 && data != null) {
            Uri uri = data.getData();
            try {
                String path = MyFileEntity.getPath(getContext(), uri);
                presenter.uploadFile(path, ControlCenterGoalDetailedActivity.this, gridres, filelist);
            } catch (Exception ex) {
                MyUtil.showToast("文件上传失败");
            }
        }
    }

    @Override
    public boolean isBindEventBusHere() {
        // Opts this screen into the event bus so onEventComming receives events.
        return true;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // CENTER_MODEL_MGR: copies the edited fields into every item whose id matches; an item
        // whose id lookup throws is skipped.
        if (eventCenter.getEventCode() == EventCenter.CENTER_MODEL_MGR) {
            UinDynamicFormItem model = (UinDynamicFormItem) eventCenter.getData();
            for (int i = 0; i < models.size(); i++) {
                try {
                    if (models.get(i).getId().equals(model.getId())) {
                        models.get(i).setId(model.getId());
                        models.get(i).setColumnUnit(model.getColumnUnit());
                        models.get(i).setColumnData(model.getColumnData());
                        models.get(i).setColumnType(model.getColumnType());
                        models.get(i).setIsMust(model.getIsMust());
                        models.get(i).setColumnValue(model.getColumnValue());
                        models.get(i).setColumnName(model.getColumnName());
                    }
                } catch (Exception ex) {
                }
            }
            setModelView();
        } else if (eventCenter.getEventCode() == EventCenter.MEMBER_CODE) {
            try {
                zhuguanList = (ArrayList<UserModel>) eventCenter.getData();
                if (zhuguanList != null) {
                    adminTv.setText(zhuguanList.size() + "名人员");
                    subMemberList(zhuguanList);
                }
            } catch (Exception ex) {
            }
        } else if (eventCenter.getEventCode() == EventCenter.MEMBER_TYPE) {
            // MEMBER_TYPE: the first row whose addLayout view has the tag true gets the member
            // count and list, then its tag is reset to false so the next event goes to another
            // marked row.
            ArrayList<UserModel> tmplist = (ArrayList<UserModel>) eventCenter.getData();

            for (int i = 0; i < modelAdapter.getItemCount(); i++) {
                View itemView = modelAdapter.getViewByPosition(i, R.id.addLayout);
                boolean isSeleted = itemView.getTag() == null ? false : (boolean) itemView.getTag();
                if (isSeleted) {
                    TextView selectTv = (TextView) itemView.findViewById(R.id.selectTv);
                    selectTv.setText(tmplist.size() + "名人员");
                    models.get(i).setColumnValue(tmplist);
                    itemView.setTag(false);
                    break;
                }
            }


        } else if (eventCenter.getEventCode() == EventCenter.DELETE_TYPE) {
            // DELETE_TYPE: removes the first item with a matching id and refreshes the adapter.
            UinDynamicFormItem model = (UinDynamicFormItem) eventCenter.getData();
            for (int i = 0; i < models.size(); i++) {
                try {
                    if (models.get(i).getId().equals(model.getId())) {
                        models.remove(i);
                        modelAdapter.setNewData(models);
                        break;
                    }
                } catch (Exception ex) {
                }
            }
        }

    }

    private void getAdminUserListByTeamIds(ArrayList<UinCompanyTeam> list) {
        // Team ids are sent each followed by a comma, e.g. t1 and t2 give "t1,t2,".
        String teamId = "";
        for (UinCompanyTeam entity : list) {
            teamId += entity.getId() + ",";
        }

        // Shares the tag with the company lookup, so this request cancels a pending one of either
        // kind.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL + "company/getAdminUserListByTeamIds.do")
                .params("teamIds", teamId)
                .tag(this)
                .execute(new DialogCallback<LzyResponse<UserModel>>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UserModel>> response) {
                        // A non-null reply replaces zhuguanList and refreshes the count and grid;
                        // a null list leaves both unchanged.
                        ArrayList<UserModel> adminList = (ArrayList<UserModel>) response.body().list;
                        if (adminList != null) {
                            zhuguanList = adminList;
                            adminTv.setText(zhuguanList.size() + "名人员");
                            subMemberList(zhuguanList);
                        }
                    }
                });

    }

}
