/*
 * Runs the screen that creates a new goal type or edits an existing one, then builds a
 * UinCommandType from the form and hands it to the presenter for saving. initView reads the launch
 * extras and builds the adapters, and initPresenter then fills the form through initUIView, so
 * initView must already have run. Each picker is opened with startActivityForResult, and
 * onActivityResult writes the returned selection into a list field and its label. Event-bus events
 * update the dynamic form items. The save menu joins the selected ids into comma strings,
 * serializes the item lists to JSON and passes the model to saveGoalType.
 */
package com.telvalor.activity.control;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dallavex.bean.EventCenter;
import com.bigkoo.pickerview.OptionsPickerView;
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
import com.telvalor.adapter.CreateCankaoItemAdapter;
import com.telvalor.adapter.CreateMatterObjectItemAdapter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.base.BaseTabActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.SsoParame;
import com.telvalor.bean.UinCanKaoObj;
import com.telvalor.bean.UinCommandType;
import com.telvalor.bean.UinCompanyTeam;
import com.telvalor.bean.UinDynamicForm;
import com.telvalor.bean.UinDynamicFormItem;
import com.telvalor.bean.UinFlow;
import com.telvalor.bean.UinFlowMatter;
import com.telvalor.bean.UinFlowObject;
import com.telvalor.bean.UinFlowPosition;
import com.telvalor.bean.UinMatterObjectItem;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.DialogCallback;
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

/**
 * function：(创建目标)
 */
public class CreateControlCenterGoalActivity extends BaseEventBusActivity implements Toolbar.OnMenuItemClickListener {
    /**
     * Holds the dynamic form items. In initView its rows become draggable by the R.id.addLayout
     * handle.
     */
    @BindView(R.id.addLayoutRv)
    MyRecyclerView addLayoutRv;

    /**
     * Created at the end of initPresenter, after initUIView, and used afterwards for delete, save
     * and file upload.
     */
    private IControlCenterPresenter presenter;
    /**
     * Backs modelAdapter. It is replaced by parsed contentJson in edit mode and by the adapter's
     * data on save, and event handlers edit or remove its entries by id.
     */
    private List<UinDynamicFormItem> models;
    private UinDynamicForm model;
    /**
     * Shows the items in models and supplies the list, in its current dragged order, when saving.
     */
    private ControlDraggableModelsAdapter modelAdapter;

    @BindView(R.id.titleEt)
    EditText titleEt;
    /**
     * Its text also acts as the visibility state. On save it is compared with the center_public_*
     * strings to pick isSystem, and team names written here match none of those strings, so save
     * falls through to isSystem 3.
     */
    @BindView(R.id.isPublicTv)
    TextView isPublicTv;
    @BindView(R.id.addBtn)
    LinearLayout addBtn;
    @BindView(R.id.adminTv)
    TextView adminTv;
    @BindView(R.id.keyGoalTv)
    TextView keyGoalTv;
    @BindView(R.id.object_layout_btn)
    LinearLayout objectLayoutBtn;
    @BindView(R.id.object_layout)
    MyRecyclerView objectLayout;
    @BindView(R.id.object_cankao_btn)
    LinearLayout objectCankaoBtn;
    @BindView(R.id.object_cankao_rv)
    MyRecyclerView objectCankaoRv;
    @BindView(R.id.cankao_show_layout)
    LinearLayout cankaoShowLayout;
    /**
     * Reference rows backing cankaoAdapter. The list is created in setObjecLayout, replaced by
     * parsed mathJson in edit mode, and serialized as mathJson on save.
     */
    private List<UinCanKaoObj> uinCankaoObj;
    private CreateCankaoItemAdapter cankaoAdapter;
    /**
     * Backs the object rows kept in uinObjects; a tap on a row's layout_1 child opens the object
     * picker.
     */
    private CreateMatterObjectItemAdapter obejctItemAdapter;


    @BindView(R.id.contentEt)
    EditText contentEt;
    /**
     * The text holds the parent goal names and the tag holds the parent ids; save sends the tag's
     * toString as parentId.
     */
    @BindView(R.id.typeTv)
    TextView typeTv;
    /**
     * The chosen cycle text is sent as circle exactly as displayed.
     */
    @BindView(R.id.zhouqisTv)
    TextView zhouqisTv;
    @BindView(R.id.addfuzhirenBtn)
    ImageView addfuzhirenBtn;
    @BindView(R.id.fuzhirenGridView)
    MyGridView fuzhirenGridView;

    @BindView(R.id.addliuchengBtn)
    LinearLayout addliuchengBtn;
    @BindView(R.id.liuchengLayout)
    LinearLayout liuchengLayout;

    @BindView(R.id.deleteBtn)
    AppCompatButton deleteBtn;

    /**
     * Its text is sent unchanged as isCharge.
     */
    @BindView(R.id.chargeTv)
    EditText chargeTv;

    @BindView(R.id.hangyeTv)
    TextView hangyeTv;

    /**
     * A tap opens an action sheet whose only item launches the system file chooser.
     */
    @BindView(R.id.docEt)
    TextView docEt;

    /**
     * Shows the attached file paths in filelist; presenter.uploadFile is given this grid together
     * with the list.
     */
    @BindView(R.id.gridres)
    GridView gridres;

    /**
     * Save sends 1 when checked and 0 otherwise; edit mode checks it only when isExamine equals 1.
     */
    @BindView(R.id.isExamineSW)
    SwitchCompat isExamineSW;
    /**
     * Same 1/0 mapping as isExamineSW, but for isReward.
     */
    @BindView(R.id.isRewardSW)
    SwitchCompat isRewardSW;

    private ArrayList<UinCommandType> mSeletedList;
    /**
     * Selected trade tags. Their names are shown in hangyeTv and their ids are joined into
     * tradeIds on save; the list is replaced by the entity's list or by the result of request
     * 1006.
     */
    private ArrayList<SsoParame> mSelectedParames;

    /**
     * Admin users. Their mobiles are joined into adminUserNames on save. The list is replaced by
     * the entity, by picker result 1011, by MEMBER_CODE events and by both server lookups, and it
     * is cleared whenever visibility changes.
     */
    private ArrayList<UserModel> zhuguanList = new ArrayList<>();
    /**
     * Participants picked through request 1018; they are shown in tedingMemberGridView.
     */
    private ArrayList<UserModel> joinMemberList = new ArrayList<>();
    /**
     * Grid adapters show at most three members each; see subMemberList.
     */
    private UserModelGridAdapter mfuzeAdapter;
    private UserModelGridAdapter mJoinMemberAdapter;
    /**
     * Teams used for team visibility. On save their ids are joined into teamIds when isSystem
     * resolves to 3, and the visibility picker clears the list on every choice.
     */
    private ArrayList<UinCompanyTeam> mSeletedTeamList = new ArrayList<>();// 选择的团队

    /**
     * Attachment paths. In edit mode it is filled by splitting filePath on commas, and it is
     * handed to uploadFile so the upload can extend it.
     */
    private ArrayList<String> filelist;

    /**
     * In create mode this comes from the "parent" extra; its team list is passed to the team
     * picker as parentlist.
     */
    private UinCommandType parentType;

    /**
     * Non-null means edit mode: initUIView fills the form from it, and delete and update read its
     * id and owner.
     */
    private UinCommandType entity;//传递的对象
    /**
     * Read from the "id" extra and copied into every saved model as companyId.
     */
    private String companyId;
    /**
     * When the "type" extra is true, save runs the permission checks and reuses entity's id, so
     * entity must be non-null whenever this is true.
     */
    private boolean type;
    ArrayList<UinFlow> goalFlowEntities;


    /**
     * Parent goals from picker 1004. The first entry's id is sent as parentId to both member
     * pickers, ahead of entity's parentId.
     */
    private ArrayList<UinCommandType> mSelectGoals;//父类目标

    /**
     * Last matter list returned by request 1014; it is passed back as the preselected list when
     * the matter picker reopens.
     */
    private ArrayList<UinFlowMatter> mSelectMatters;


    /**
     * Create-mode visibility code read from the "isSystem" extra. The default -1 matches no
     * branch, so the label is left as the layout set it.
     */
    private int isSystem;

    @Override
    public void initContentView() {
        // Inflates the layout through the base class; every @BindView field depends on this
        // layout.
        baseSetContentView(R.layout.activity_create_control_center_goal);
    }

    /**
     * Selected positions. Their names are comma-joined into jobTv and their ids into positionId on
     * save.
     */
    private ArrayList<UinFlowPosition> mSeletedPositionList;
    /**
     * Supported matters, each shown as a row in liuchengLayout; removing a row also removes its
     * entry. Ids are joined into flowIds on save.
     */
    private ArrayList<UinFlowMatter> mSelectLcs;

    /**
     * Handles the form's buttons. Most cases open another screen with a request code that
     * onActivityResult matches; the rest change local lists or labels directly.
     */
    @OnClick({R.id.addBtn, R.id.addfuzhirenBtn, R.id.addliuchengBtn, R.id.jobTv, R.id.joinMemberTv, R.id.hangyeTv, R.id.docEt, R.id.typeTv, R.id.deleteBtn, R.id.zhouqisTv, R.id.memberTv, R.id.object_layout_btn, R.id.object_cankao_btn})
    public void onViewClick(View v) {

        switch (v.getId()) {
            case R.id.object_cankao_btn:
                // Appends an empty reference row for the user to fill in, then redraws the list.
                uinCankaoObj.add(new UinCanKaoObj());
                cankaoAdapter.notifyDataSetChanged();
                break;
            case R.id.object_layout_btn:
                // Appends an empty object row. showCankaoLayout is not called here, so the
                // reference section only changes visibility after a row's object is picked through
                // request 1013.
                uinObjects.add(new UinMatterObjectItem());
                obejctItemAdapter.notifyDataSetChanged();
                break;
            case R.id.memberTv:///选择参与人
                // Three participant modes: specific position, specific team and specific person.
                // Each shows its own layout.
                List<String> mdata = Arrays.asList(new String[]{"特定岗位", "特定团队", "特定人员"});
                StyledDialog.buildIosSingleChoose(mdata, new MyItemDialogListener() {
                    @Override
                    public void onItemClick(CharSequence text, int i) {
                        memberTv.setText(text);
                        // Hides all three layouts first so that only the one matching the picked
                        // text ends up visible.
                        jobLayout.setVisibility(View.GONE);
                        teamLayout.setVisibility(View.GONE);
                        joinMemberLayout.setVisibility(View.GONE);
                        if (text.equals("特定岗位")) {
                            jobLayout.setVisibility(View.VISIBLE);
                        } else if (text.equals("特定团队")) {
                            teamLayout.setVisibility(View.VISIBLE);
                        } else if (text.equals("特定人员")) {
                            joinMemberLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }).setBackground(R.drawable.material_card).show();

                break;
            case R.id.zhouqisTv:
                // Cycle choices, from no limit through daily, weekly, monthly, quarterly,
                // half-yearly and yearly; the chosen text is stored as is.
                List<String> data = Arrays.asList(new String[]{"不限", "日", "周", "月", "季度", "半年度", "年度",});
                StyledDialog.buildIosSingleChoose(data, new MyItemDialogListener() {
                    @Override
                    public void onItemClick(CharSequence text, int i) {
                        zhouqisTv.setText(text);
                    }
                }).setBackground(R.drawable.material_card).show();
                break;
            case R.id.deleteBtn:
                // Users with the company role skip both checks. Anyone else must be the creator,
                // meaning the creator's mobile equals the login user name, and the goal must not
                // have isSystem 4.
                if (!Setting.getMyAppSpWithCompanyRole()) {
                    if (!entity.getCreateUser().getMobile().equals(LoginInformation.getInstance().getUser().getUserName())) {
                        MyUtil.showToast("你没有权限删除");
                        return;
                    }
                    if (4 == entity.getIsSystem()) {
                        MyUtil.showToast("系统内置目标，你没有权限删除");
                        return;
                    }
                }

                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("请注意");
                builder.setMessage("删除目标后，会导致日程引用的类型无法使用，是否要删除？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Deletes by entity id through the presenter; this branch is reached only
                        // after the permission checks above pass and the user confirms.
                        presenter.deleteCommandType(entity.getId(), CreateControlCenterGoalActivity.this, true);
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
                // 选择文档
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
                                        // 选择文件
                                        intent = new Intent(Intent.ACTION_GET_CONTENT);
                                        // A wildcard type lets any file be picked;
                                        // CATEGORY_OPENABLE limits the choice to URIs that can be
                                        // opened as streams.
                                        intent.setType("*/*");// 设置类型，我这里是任意类型，任意后缀的可以这样写。
                                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                                        try {
                                            // Request code 1111 is matched in onActivityResult,
                                            // which resolves the URI to a path and uploads the
                                            // file.
                                            startActivityForResult(
                                                    Intent.createChooser(intent, "请选择一个要上传的文件"),
                                                    1111);
                                        } catch (ActivityNotFoundException ex) {
                                            // Thrown when no installed app can handle the chooser
                                            // intent; the user is told to install a file manager.
                                            Toast.makeText(getContext(), "请安装文件管理器", Toast.LENGTH_SHORT)
                                                    .show();
                                        }
                                    }
                                }).show();
                break;
            case R.id.hangyeTv://行业
                // Opens the trade-tag picker preloaded with the current selection and passes
                // "trade" and a size of 3. The result comes back on request 1006 under the same
                // "mSecletedList" key.
                Intent segment = new Intent(getContext(), IndustriesActivity.class);
                segment.putExtra("mSecletedList", mSelectedParames);
                segment.putExtra("type", "trade");
                segment.putExtra("size", 3);
                startActivityForResult(segment, 1006);
                break;

            case R.id.addliuchengBtn:///添加支持的流程
                // setClass changes this activity's own intent, so its launch extras travel with it
                // and its "type" extra is overwritten with 35. initView has already read the
                // boolean "type", so save is not affected.
                Intent intent = getIntent().setClass(getContext(), BaseTabActivity.class);
                intent.putExtra("type", 35);
                intent.putExtra("isSeleted", true);
                intent.putExtra("list", mSelectMatters);
                startActivityForResult(intent, 1014);
                break;
            case R.id.typeTv:
                // Opens the parent-goal picker on the shared intent with the current parent goals.
                // Request 1004 later rejects picking this goal itself.
                startActivityForResult(getIntent()
                        .setClass(getContext(), ControlGoalTypeActivity.class)
                        .putExtra("isSeleted", true)
                        .putExtra("list", mSelectGoals), 1004);
                break;


            case R.id.addfuzhirenBtn:// 设置负责人
                // The parentId passed to the admin picker is the first selected parent goal's id,
                // else entity's parentId, else none. In all three cases type is 3.
                Intent adminintent = new Intent(getContext(), MemberManagerAcitivty.class);
                adminintent.putExtra("mSeletedTeamList", mSeletedTeamList);
                adminintent.putExtra("memberlist", zhuguanList);
                if (mSelectGoals.size() > 0) {
                    adminintent.putExtra("type", 3);
                    adminintent.putExtra("objectType", "目标");
                    adminintent.putExtra("parentId", mSelectGoals.get(0).getId());
                } else if (entity != null && Sys.isNotNullOR0(entity.getParentId())) {
                    adminintent.putExtra("type", 3);
                    adminintent.putExtra("objectType", "目标");
                    adminintent.putExtra("parentId", entity.getParentId());
                } else {
                    adminintent.putExtra("type", 3);
                }
                startActivityForResult(adminintent, 1011);
                break;
            case R.id.jobTv: {
                // 目标岗位
                Intent intent2 = new Intent(getContext(), BaseTabActivity.class);
                intent2.putExtra("isSeleted", true);
                intent2.putExtra("list", mSeletedPositionList);
                intent2.putExtra("type", 41);
                startActivityForResult(intent2, 1002);
            }
            break;
            case R.id.joinMemberTv: {//添加参与人
                // Opens the participant picker using the same parent-id precedence as the admin
                // picker; the result comes back on request 1018 with result code 2.
                Intent joincyIntent = new Intent(getContext(), MemberManagerAcitivty.class);
                joincyIntent.putExtra("mSeletedTeamList", mSeletedTeamList);
                joincyIntent.putExtra("memberlist", joinMemberList);
                if (mSelectGoals.size() > 0) {
                    joincyIntent.putExtra("type", 3);
                    joincyIntent.putExtra("objectType", "目标");
                    joincyIntent.putExtra("parentId", mSelectGoals.get(0).getId());
                } else if (entity != null && Sys.isNotNullOR0(entity.getParentId())) {
                    joincyIntent.putExtra("type", 3);
                    joincyIntent.putExtra("objectType", "目标");
                    joincyIntent.putExtra("parentId", entity.getParentId());

                } else {
                    joincyIntent.putExtra("type", 3);
                }
                startActivityForResult(joincyIntent, 1018);
            }
            break;
            case R.id.addBtn:
                // 添加目标项
                Intent i = new Intent(getContext(), CreateDynamicActivity.class);
                i.putExtra("type", 5);///添加目标项的方式
                i.putExtra("typeName", "添加目标项");
                startActivityForResult(i, 3001);
                break;
        }
    }

    /**
     * Loads the company's admin users for the company and login user, then shows their count and
     * first three in the admin grid. Cancelling this activity's tagged requests first drops any
     * team-admin lookup still pending, so only the latest visibility choice fills the list.
     */
    private void getcompanyAdminUserList() {
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        PostRequest<LzyResponse<UserModel>> request = OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL + "company/getCompanyAdminUserList.do")
                .params("companyId", Setting.getMyAppSpWithCompany())
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .tag(this);
        request.execute(new DialogCallback<LzyResponse<UserModel>>(getContext()) {
            @Override
            public void onSuccess(Response<LzyResponse<UserModel>> response) {
                ArrayList<UserModel> list = (ArrayList<UserModel>) response.body().list;
                // A null list becomes empty, so the label reads "0名人员" and the grid clears instead
                // of throwing.
                zhuguanList = list != null ? list : new ArrayList<>();
                if (zhuguanList != null) {
                    adminTv.setText(zhuguanList.size() + "名人员");
                    subMemberList(zhuguanList);
                }
            }
        });

    }

    /**
     * Shows at most three members. For five users the grid gets subList(0, 3), a view of users 0
     * to 2, while the count label shows all five.
     */
    private void subMemberList(ArrayList<UserModel> zhuguanList) {
        if (zhuguanList != null) {
            if (zhuguanList.size() > 3) {
                List<UserModel> strings = zhuguanList.subList(0, 3);
                mfuzeAdapter.refresh(strings);
            } else {
                mfuzeAdapter.refresh(zhuguanList);
            }
        } else {
            mfuzeAdapter.refresh(new ArrayList<>());
        }
    }

    /**
     * Participant version of subMemberList; the same three-member cap applies to
     * tedingMemberGridView.
     */
    private void subJoinMemberList(ArrayList<UserModel> joinMemberList) {
        if (joinMemberList != null) {
            if (joinMemberList.size() > 3) {
                List<UserModel> strings = joinMemberList.subList(0, 3);
                mJoinMemberAdapter.refresh(strings);
            } else {
                mJoinMemberAdapter.refresh(joinMemberList);
            }
        } else {
            mJoinMemberAdapter.refresh(new ArrayList<>());
        }
    }

    @Override
    public void initView() {
        // This is the create title; initUIView replaces it with the edit title when an entity was
        // passed.
        setToolbarTitle("创建目标类型");
        getToolbar().setOnMenuItemClickListener(this);
        try {
            // A missing extra leaves entity null. A wrong type throws a cast exception that is
            // swallowed, which also leaves entity null and the screen in create mode.
            entity = (UinCommandType) getIntent().getSerializableExtra("entity");
        } catch (Exception e) {

        }
        companyId = getIntent().getStringExtra("id");
        type = getIntent().getBooleanExtra("type", false);
        goalFlowEntities = new ArrayList<>();
        zhuguanList = new ArrayList<>();
        joinMemberList = new ArrayList<>();
        filelist = new ArrayList<>();
        mSelectGoals = new ArrayList<>();
        mSeletedPositionList = new ArrayList<>();
        mSelectLcs = new ArrayList<>();
        models = new ArrayList<UinDynamicFormItem>();

        // Both member grids start empty and ignore item clicks; they are filled through
        // subMemberList and subJoinMemberList.
        mfuzeAdapter = new UserModelGridAdapter(new ArrayList<>(), this);
        fuzhirenGridView.setAdapter(mfuzeAdapter);
        fuzhirenGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });

        mJoinMemberAdapter = new UserModelGridAdapter(new ArrayList<>(), this);
        tedingMemberGridView.setAdapter(mJoinMemberAdapter);
        tedingMemberGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        // Default cycle for new goals; edit mode overwrites it with the entity's circle.
        zhouqisTv.setText("不限");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        addLayoutRv.setLayoutManager(layoutManager);
        // The adapter is built over models. ItemTouchHelper drives the dragging by the
        // R.id.addLayout handle, and save reads the adapter's data, so the dragged order is what
        // gets serialized.
        modelAdapter = new ControlDraggableModelsAdapter(models);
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
        // Creates the object and reference lists and adapters. This must happen before initUIView,
        // which replaces those lists with the parsed entity JSON.
        setObjecLayout();
    }

    @Override
    public void initPresenter() {
        // These lists must exist before initUIView, which may replace mSelectedParames with the
        // entity's list.
        mSeletedList = new ArrayList<>();
        mSelectedParames = new ArrayList<>();
        mSelectMatters = new ArrayList<>();
        initUIView();
        presenter = new ControlCenterPresenterImpl();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The first menu item is the save action; its clicks reach onMenuItemClick through the
        // listener set in initView.
        getMenuInflater().inflate(R.menu.save_menu, menu);
        menu.getItem(0).setTitle("保存");
        return true;
    }

    /**
     * In edit mode the form is filled from entity; in create mode the visibility comes from the
     * "isSystem" extra and the parent from the "parent" extra. Finally a company admin has the
     * visibility locked.
     */
    public void initUIView() {
        if (entity != null) {
            setToolbarTitle("编辑目标");
            deleteBtn.setVisibility(View.VISIBLE);
            titleEt.setText(Sys.isCheckNull(entity.getTypeName()));
            contentEt.setText(Sys.isCheckNull(entity.getContent()));
            // The tag keeps the parent id that save sends, and the text shows the parent name.
            typeTv.setTag(Sys.isCheckNull(entity.getParentId()));
            typeTv.setText(Sys.isCheckNull(entity.getParentName()));

            // A flag value of 1 turns the switch on; any other value leaves it off.
            isExamineSW.setChecked(entity.getIsExamine() == 1);
            isRewardSW.setChecked(entity.getIsReward() == 1);
            //初始化支持流程
            mSelectLcs = entity.getFlowListMatter();
            liuchengLayout.removeAllViews();
            // Null entries get no row and are skipped again when ids are joined on save.
            for (int z = 0; z < mSelectLcs.size(); z++) {
                if (mSelectLcs.get(z) == null) {
                    continue;
                }
                StringBuilder sb = new StringBuilder();
                String title = mSelectLcs.get(z).getMatterName();
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_goal_with_flow, null);
                TextView matterNameTv = view.findViewById(R.id.title);
                matterNameTv.setText(title + "");
                UinFlowMatter matter = mSelectLcs.get(z);
                matterNameTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mSelectLcs.remove(matter);
                        liuchengLayout.removeView(view);
                    }
                });
                liuchengLayout.addView(view);
            }
            mSeletedPositionList = entity.getPositionList();
            StringBuilder sb = new StringBuilder();
            // Joins names without a trailing comma: positions A, B and C give "A,B,C".
            for (int i = 0; i < mSeletedPositionList.size(); i++) {
                sb.append(mSeletedPositionList.get(i).getPositionName());
                if ((i + 1) != mSeletedPositionList.size()) {
                    sb.append(",");
                }
            }
            jobTv.setText(sb.toString());
            if (Sys.isNotNull(entity.getFilePath())) {
                // filePath is comma-separated; its parts are appended to filelist, which starts
                // empty here, and then shown in gridres.
                String[] fs = entity.getFilePath().split(",");
                for (int i = 0; i < fs.length; i++) {
                    filelist.add(fs[i]);
                }
                setGridView(gridres, filelist);
            }
            // The admin list comes straight from the entity; its size drives the label and its
            // first three fill the grid.
            zhuguanList = entity.getAdminUserList();
            adminTv.setText(zhuguanList.size() + "名人员");
            subMemberList(zhuguanList);
            zhouqisTv.setText(entity.getCircle());
            chargeTv.setText(Sys.isCheckNull(entity.getIsCharge()));
            // The entity may carry no trade tags; when it does, the label shows their names joined
            // with commas.
            mSelectedParames = entity.getSsoParameList();
            if (mSelectedParames != null) {
                StringBuilder sb2 = new StringBuilder();
                for (int i = 0; i < mSelectedParames.size(); i++) {
                    sb2.append(mSelectedParames.get(i).getName());
                    if ((i + 1) != mSelectedParames.size()) {
                        sb2.append(",");
                    }
                }
                hangyeTv.setText(sb2.toString());
            }
            try {///动态表单添加
                // A parse failure is swallowed and leaves models as it was. A null result is
                // replaced with an empty list below, so later add and remove calls have a list to
                // work on.
                models = JSON.parseArray(entity.getContentJson(), UinDynamicFormItem.class);
                setModelView();
            } catch (Exception e) {
            }

            try {
                // setObjectView and setMathView each replace a null parse result with an empty
                // list before handing it to their adapter.
                uinObjects = JSON.parseArray(entity.getObjectJson(), UinMatterObjectItem.class);
                setObjectView();
            } catch (Exception e) {
            }
            try {
                uinCankaoObj = JSON.parseArray(entity.getMathJson(), UinCanKaoObj.class);
                setMathView();
            } catch (Exception e) {
            }

            if (models == null) {
                models = new ArrayList<>();
            }

            // The stored isSystem maps to the labels: 0 is public to all, 1 not public, 2 company
            // and 3 team. For 3 with teams, the label becomes the team names each followed by a
            // comma, e.g. "A,B,".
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
                    // Copies the entity's teams so that an unchanged save sends the same teamIds.
                    mSeletedTeamList.addAll(entity.getTeamList());
                    StringBuffer stringBuffer = new StringBuffer();
                    for (UinCompanyTeam e : entity.getTeamList()) {
                        stringBuffer.append(e.getTeamName());
                        stringBuffer.append(",");
                    }
                    isPublicTv.setText(stringBuffer.toString());
                }
            }
        } else {
            // For 1 to 3 the labels set here are literal text rather than string resources; save
            // maps the label back to isSystem by comparing it with the resource strings.
            isSystem = getIntent().getIntExtra("isSystem", -1);
            if (isSystem == 0) {
                shareOffLayout.setVisibility(View.GONE);
                shareOnLayout.setVisibility(View.VISIBLE);
                isPublicTv.setText(getString(R.string.center_public_all));
            } else if (isSystem == 1) {//不公开
                isPublicTv.setText("不公开");
                shareOffLayout.setVisibility(View.VISIBLE);
                shareOnLayout.setVisibility(View.GONE);
            } else if (isSystem == 2) {//组织
                shareOffLayout.setVisibility(View.VISIBLE);
                shareOnLayout.setVisibility(View.GONE);
                isPublicTv.setText("组织公开");
            } else if (isSystem == 3) {//团队
                shareOffLayout.setVisibility(View.VISIBLE);
                shareOnLayout.setVisibility(View.GONE);
                isPublicTv.setText("团队公开");
            }
            try {

                // If the "parent" extra is missing, the dereference throws and the catch leaves
                // typeTv and mSeletedList untouched.
                parentType = (UinCommandType) getIntent().getSerializableExtra("parent");
                typeTv.setText(Sys.isCheckNull(parentType.getTypeName()));
                typeTv.setTag(Sys.isCheckNull(parentType.getId()));
                mSeletedList.add(parentType);
            } catch (Exception e) {

            }
        }
        // A company admin's goal always becomes the built-in type: the label is locked here, and
        // save sends isSystem 4 whatever the label says.
        if (Setting.getMyAppSpWithCompanyIsAdmin()) {//超级管理员创建完公开变成系统内置目标
            isPublicTv.setText(getString(R.string.center_public_u));
            isPublicTv.setEnabled(false);
        }
    }

    /**
     * Hands the current models list to the adapter, replacing what it showed.
     */
    private void setModelView() {
        modelAdapter.setNewData(models);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save:
                UinCommandType model = new UinCommandType();
                if (model != null && type) {
                    // Users with the company role, or those listed in the entity's adminUserNames,
                    // pass straight through. Anyone else must be the creator, and the goal must
                    // not have isSystem 4.
                    if (!Setting.getMyAppSpWithCompanyRole() && (entity.getAdminUserNames() == null
                            || !entity.getAdminUserNames().contains(LoginInformation.getInstance().getUser().getUserName()))) {
                        if (!entity.getCreateUser().getMobile().equals(LoginInformation.getInstance().getUser().getUserName())) {
                            MyUtil.showToast("你没有权限修改");
                            return false;
                        }
                        if (4 == entity.getIsSystem()) {
                            MyUtil.showToast("系统内置目标，你没有权限修改");
                            return false;
                        }
                    }
                    // Reusing the entity's id makes this an update of that goal instead of a new
                    // one.
                    model.setId(Sys.isCheckNull(entity.getId()));
                }
                model.setCompanyId(companyId);
                model.setTypeName(titleEt.getText().toString());
                model.setContent(contentEt.getText().toString());
                // After picker 1004 the tag is a StringBuilder of ids, so e.g. "7,9" is sent; an
                // empty tag sends "".
                model.setParentId(typeTv.getTag() == null ? "" : typeTv.getTag().toString());
                model.setParentName(typeTv.getText().toString());
                model.setType("目标");
                StringBuilder sb2 = new StringBuilder();
                // Comma-joins the ids of the supported matters, skipping null entries.
                for (int i = 0; i < mSelectLcs.size(); i++) {
                    if (mSelectLcs.get(i) == null) {
                        continue;
                    }
                    sb2.append(mSelectLcs.get(i).getId());
                    if ((i + 1) != mSelectLcs.size()) {
                        sb2.append(",");
                    }
                }
                model.setIsCharge(chargeTv.getText().toString());

                model.setFlowIds(sb2.toString());
                // The admin flag wins. After it, the first resource string equal to the label
                // picks 0, 1 or 2, and any other label, such as team names, gives 3 with team ids.
                if (Setting.getMyAppSpWithCompanyIsAdmin()) {///系统内置目标
                    model.setIsSystem(4);
                } else if (getString(R.string.center_public_all).equals(isPublicTv.getText().toString())) {
                    model.setIsSystem(0);
                } else if (getString(R.string.center_public_no).equals(isPublicTv.getText().toString())) {
                    model.setIsSystem(1);
                } else if (getString(R.string.center_public_company).equals(isPublicTv.getText().toString())) {
                    model.setIsSystem(2);
                } else {
                    model.setIsSystem(3);
                    StringBuffer strTeam = new StringBuffer();
                    for (UinCompanyTeam entity1 : mSeletedTeamList) {
                        strTeam.append(entity1.getId());
                        strTeam.append(",");
                    }
                    // Removes the trailing comma, so "t1,t2," becomes "t1,t2". With no teams,
                    // teamIds is left unset.
                    if (!TextUtils.isEmpty(strTeam.toString())) {
                        strTeam.delete(strTeam.lastIndexOf(","), strTeam.lastIndexOf(",") + 1);
                        model.setTeamIds(strTeam.toString());
                    }
                }
                StringBuilder sb = new StringBuilder();
                // adminUserNames carries mobiles, which the permission check compares with the
                // login user name.
                for (int i = 0; i < zhuguanList.size(); i++) {
                    sb.append(zhuguanList.get(i).getMobile());
                    if ((i + 1) != zhuguanList.size()) {
                        sb.append(",");
                    }
                }
                model.setAdminUserNames(sb.toString());
                StringBuilder sb22 = new StringBuilder();
                for (int i = 0; i < mSelectedParames.size(); i++) {
                    sb22.append(mSelectedParames.get(i).getId());
                    if ((i + 1) != mSelectedParames.size()) {
                        sb22.append(",");
                    }
                }
                model.setTradeIds(sb22.toString());
                // Reads each list back from its adapter so that drags and in-row edits are kept;
                // empty lists leave their JSON field unset.
                models = modelAdapter.getData();
                if (models != null && models.size() > 0) {
                    model.setContentJson(JSON.toJSONString(models));
                }

                uinObjects = obejctItemAdapter.getData();
                if (uinObjects != null && uinObjects.size() > 0) {
                    model.setObjectJson(JSON.toJSONString(uinObjects));
                }
                uinCankaoObj = cankaoAdapter.getData();
                if (uinCankaoObj != null && uinCankaoObj.size() > 0) {
                    model.setMathJson(JSON.toJSONString(uinCankaoObj));
                }

                StringBuilder sb3 = new StringBuilder();
                for (int i = 0; i < mSeletedPositionList.size(); i++) {
                    sb3.append(mSeletedPositionList.get(i).getId());
                    if ((i + 1) != mSeletedPositionList.size()) {
                        sb3.append(",");
                    }
                }
                model.setPositionId(sb3.toString());
                model.setIsReward(isRewardSW.isChecked() ? 1 : 0);
                model.setIsExamine(isExamineSW.isChecked() ? 1 : 0);
                // The name is checked only after the model is built; if Sys.isNull accepts it, a
                // toast is shown and nothing is sent.
                if (Sys.isNull(model.getTypeName())) {
                    MyUtil.showToast("请输入目标名称");
                    return false;
                }
                model.setCircle(zhouqisTv.getText().toString());
                // The presenter sends the assembled model; the response is handled outside this
                // method.
                presenter.saveGoalType(model, this);
                break;
        }
        return false;
    }


    @Override
    public boolean isBindEventBusHere() {
        // Subscribes this activity so that onEventComming receives the form-item, member and
        // delete events.
        return true;
    }


    @BindView(R.id.job_layout)
    LinearLayout jobLayout;
    @BindView(R.id.jobTv)
    TextView jobTv;
    @BindView(R.id.fuzhirenGridLayout)
    LinearLayout fuzhirenGridLayout;
    @BindView(R.id.team_layout)
    LinearLayout teamLayout;
    @BindView(R.id.join_member_layout)
    LinearLayout joinMemberLayout;
    @BindView(R.id.tedingMemberGridView)
    MyGridView tedingMemberGridView;
    @BindView(R.id.tedingMemberBtn)
    ImageView tedingMemberBtn;
    @BindView(R.id.joinMemberTv)
    TextView joinMemberTv;
    @BindView(R.id.memberTv)
    TextView memberTv;
    @BindView(R.id.flow_tv)
    TextView flowTv;
    @BindView(R.id.followLayout)
    LinearLayout followLayout;
    @BindView(R.id.teamTv)
    TextView teamTv;
    @BindView(R.id.shareOffLayout)
    LinearLayout shareOffLayout;
    @BindView(R.id.shareOnLayout)
    LinearLayout shareOnLayout;

    /**
     * Every choice clears the teams and admins first. Company visibility then fetches the company
     * admins, and team visibility opens the team picker on request 10006, limited to the parent's
     * teams. The label is then set to the chosen text, which the team result later replaces with
     * team names.
     */
    @OnClick(R.id.isPublicTv)
    public void onViewClicked() {//是否公开
        ArrayList<String> strList = MyUtil.getShareList(this);
        MyUtil.hideSystemKeyBoard(this, isPublicTv);
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String str = strList.get(options1);
                mSeletedTeamList.clear();
                adminTv.setText("");
                zhuguanList.clear();
                subMemberList(zhuguanList);
                if (getString(R.string.center_public_all).equals(str)) {
                    shareOffLayout.setVisibility(View.GONE);
                    shareOnLayout.setVisibility(View.VISIBLE);
                } else if (getString(R.string.center_public_company).equals(str)) {//公司
                    shareOffLayout.setVisibility(View.VISIBLE);
                    shareOnLayout.setVisibility(View.GONE);
                    getcompanyAdminUserList();
                } else if (getString(R.string.center_public_team).equals(str)) {//团队
                    shareOffLayout.setVisibility(View.VISIBLE);
                    shareOnLayout.setVisibility(View.GONE);
                    Intent intent1 = new Intent(getContext(), MyTeamAcitivity.class);
                    intent1.putExtra("list", mSeletedTeamList);
                    intent1.putExtra("isSeleted", true);
                    // The parent's team list is passed only when a parent was given and it has
                    // teams.
                    if (parentType != null && !parentType.getTeamList().isEmpty()) {
                        intent1.putExtra("parentlist", parentType.getTeamList() == null ? new ArrayList<>() : parentType.getTeamList());
                    }
                    intent1.putExtra("isAdmin", true);
                    startActivityForResult(intent1, 10006);
                } else {
                    shareOffLayout.setVisibility(View.VISIBLE);
                    shareOnLayout.setVisibility(View.GONE);
                }
                isPublicTv.setText(str);
            }
        }).build();
        pvOptions.setPicker(strList);
        pvOptions.show();
    }

    /**
     * The matter row whose title was tapped. When request 1014 returns, it is removed together
     * with its matter before the new choice is added, and then it is reset to null.
     */
    View removeView;

    /**
     * The reference section is visible only while at least one object row exists.
     */
    public void showCankaoLayout() {
        if (uinObjects != null && uinObjects.size() > 0) {
            cankaoShowLayout.setVisibility(View.VISIBLE);
        } else {
            cankaoShowLayout.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1002 && resultCode == 1001) {
            try {
                // Any failure, such as null data, is swallowed and leaves the previous positions
                // and label unchanged.
                mSeletedPositionList = (ArrayList<UinFlowPosition>) data.getSerializableExtra("list");
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < mSeletedPositionList.size(); i++) {
                    sb.append(mSeletedPositionList.get(i).getPositionName());
                    if ((i + 1) != mSeletedPositionList.size()) {
                        sb.append(",");
                    }
                }
                jobTv.setText(sb.toString());
            } catch (Exception e) {
            }
        }


        if (requestCode == 1013 && resultCode == 1001) {
            // Assigns the first picked object to the row at the returned position, which defaults
            // to 0, then refreshes the rows and the reference section.
            List<UinFlowObject> tempObject = (ArrayList<UinFlowObject>) data.getSerializableExtra("list");
            if (tempObject != null && tempObject.size() > 0) {
                int position = data.getIntExtra("position", 0);
                uinObjects.get(position).setObject(tempObject.get(0));
                for (int i = 0; i < uinObjects.size() && uinObjects.get(i).getObject() != null
                        && tempObject.get(0).getId() != uinObjects.get(i).getObject().getId(); i++) {
                }
                obejctItemAdapter.notifyDataSetChanged();
                showCankaoLayout();
            }

        }


        if (requestCode == 1014 && resultCode == 1001) {
            // A non-null removeView means a row's title was tapped to replace it, so the old row
            // and its matter are removed first.
            if (removeView != null) {
                mSelectLcs.remove(removeView.getTag());
                liuchengLayout.removeView(removeView);
            }
            removeView = null;
            mSelectMatters = (ArrayList<UinFlowMatter>) data.getSerializableExtra("list");
            if (mSelectMatters != null && mSelectMatters.size() > 0) {
                boolean canAdd = true;
                // Compares the first picked matter with each existing row by id; a match shows a
                // toast and stops before a row is added.
                for (int z = 0; z < mSelectLcs.size(); z++) {
                    if (mSelectLcs.get(z) == null) {
                        continue;
                    }
                    if (mSelectLcs.get(z).getId().equals(mSelectMatters.get(0).getId())) {
                        canAdd = false;
                        break;
                    }
                }
                if (!canAdd) {
                    MyUtil.showToast("已经支撑了相同的事项");
                    return;
                }
                StringBuilder sb = new StringBuilder();
                String title = mSelectMatters.get(0).getMatterName();
                sb.append(mSelectMatters.get(0).getId());
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_goal_with_flow, null);
                TextView titleTv = view.findViewById(R.id.title);
                titleTv.setText(title + "");
                // Both tags hold the matter, so the delete button removes that same object from
                // mSelectLcs.
                titleTv.setTag(mSelectMatters.get(0));
                view.setTag(mSelectMatters.get(0));
                ImageView delet_Btn = view.findViewById(R.id.delet_Btn);
                delet_Btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mSelectLcs.remove(titleTv.getTag());
                        liuchengLayout.removeView(view);
                    }
                });
                // Tapping the title marks the row for replacement and reopens the matter picker on
                // the shared intent.
                titleTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        removeView = view;
                        Intent i = getIntent().setClass(getContext(), BaseTabActivity.class);
                        i.putExtra("type", 35);
                        i.putExtra("isSeleted", true);
                        i.putExtra("list", mSelectMatters);
                        startActivityForResult(i, 1014);
                    }
                });
                // Only the first picked matter is kept; it joins mSelectLcs, and from there
                // flowIds on save.
                mSelectLcs.add(mSelectMatters.get(0));
                liuchengLayout.addView(view);
            }


        }
        // Appends the new form item, if one was returned, and refreshes the draggable list.
        if (requestCode == 3001 && resultCode == 3001) {//添加目标项
            if (data != null) {
                UinDynamicFormItem items = (UinDynamicFormItem) data.getSerializableExtra("entity");
                if (items != null) {
                    models.add(items);
                }
                setModelView();
            }
        }
        if (requestCode == 1006 && resultCode == 1001) {//行业标签
            try {
                // Replaces the trade tags and shows their names joined with commas; failures are
                // swallowed.
                mSelectedParames = (ArrayList<SsoParame>) data.getSerializableExtra("mSecletedList");
                if (mSelectedParames != null) {
                    StringBuilder sb2 = new StringBuilder();
                    for (int i = 0; i < mSelectedParames.size(); i++) {
                        sb2.append(mSelectedParames.get(i).getName());
                        if ((i + 1) != mSelectedParames.size()) {
                            sb2.append(",");
                        }
                    }
                    hangyeTv.setText(sb2.toString());
                }
            } catch (Exception e) {
            }
        }
        if (requestCode == 10006 && resultCode == 1001) {//分配给团队
            // The label becomes the team names joined with commas, e.g. "A,B", and the admins are
            // then reloaded from those teams.
            mSeletedTeamList = (ArrayList<UinCompanyTeam>) data.getSerializableExtra("list");
            if (mSeletedTeamList != null) {
                StringBuilder sb2 = new StringBuilder();
                for (int i = 0; i < mSeletedTeamList.size(); i++) {
                    sb2.append(mSeletedTeamList.get(i).getTeamName());
                    if ((i + 1) != mSeletedTeamList.size()) {
                        sb2.append(",");
                    }
                }
                isPublicTv.setText(sb2.toString());
            }
            getAdminUserListByTeamIds(mSeletedTeamList);
        }
        // Participants return with result code 2 under "memberlist"; the count label and a grid of
        // at most three are updated.
        if (requestCode == 1018 && resultCode == 2) {
            try {
                joinMemberList = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
                if (joinMemberList != null) {
                    joinMemberTv.setText(joinMemberList.size() + "名人员");
                    subJoinMemberList(joinMemberList);
                }
            } catch (Exception e) {
            }
        }
        // Admins return the same way as participants, but fill zhuguanList, which save sends as
        // adminUserNames.
        if (requestCode == 1011 && resultCode == 2) {
            try {
                zhuguanList = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
                if (zhuguanList != null) {
                    adminTv.setText(zhuguanList.size() + "名人员");
                    subMemberList(zhuguanList);
                }
            } catch (Exception e) {
            }
        }

        // A picked flow is checked by id against the current matter rows and then shown as a row;
        // mSelectLcs is not changed here, and tapping the row removes it.
        if (requestCode == 1005 && resultCode == 2) {
            ArrayList<UinFlow> list = (ArrayList<UinFlow>) data.getSerializableExtra("list");
            if (list.size() > 0) {
                boolean canAdd = true;
                for (int z = 0; z < mSelectLcs.size(); z++) {
                    if (mSelectLcs.get(z) == null) {
                        continue;
                    }
                    if (mSelectLcs.get(z).getId().equals(list.get(0).getId())) {
                        canAdd = false;
                        break;
                    }
                }
                if (!canAdd) {
                    MyUtil.showToast("已经支撑了相同的流程");
                    return;
                }
                StringBuilder sb = new StringBuilder();
                String title = list.get(0).getFlowName();
                sb.append(list.get(0).getId());
                View view = LayoutInflater.from(getContext()).inflate(R.layout.item_goal_with_flow, null);
                TextView titleTv = view.findViewById(R.id.title);
                titleTv.setText(title + "");
                titleTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mSelectLcs.remove(list.get(0));
                        liuchengLayout.removeView(view);
                    }
                });
                liuchengLayout.addView(view);
            }


        }

        if (requestCode == 1004 && resultCode == 1001) {
            // Keeps the old selection so that a rejected pick can restore it.
            ArrayList<UinCommandType> previousGoals = mSelectGoals;
            mSelectGoals = (ArrayList<UinCommandType>) data.getSerializableExtra("list");
            StringBuilder sb = new StringBuilder();
            StringBuilder sb2 = new StringBuilder();
            // For parent goals A (id 7) and B (id 9), this gives the text "A,B" and the tag "7,9".
            for (int i = 0; i < mSelectGoals.size(); i++) {
                sb.append(mSelectGoals.get(i).getTypeName());
                sb2.append(mSelectGoals.get(i).getId());
                if ((i + 1) != mSelectGoals.size()) {
                    sb.append(",");
                    sb2.append(",");
                }
            }
            // A goal may not be its own parent type. Rejecting it leaves typeTv's text and tag,
            // and the parent-goal selection, as they were.
            if (entity != null) {
                for (UinCommandType goal : mSelectGoals) {
                    if (goal.getId().equals(entity.getId())) {
                        mSelectGoals = previousGoals;
                        showToast("不能以自己作为类型");
                        return;
                    }
                }
            }
            typeTv.setText(sb.toString());
            // The tag is the StringBuilder itself; save calls toString on it to get parentId.
            typeTv.setTag(sb2);
        }
        // Handles the file chooser result; the URI is resolved to a file path before upload.
        if (requestCode == 1111) {
            if (data != null) {
                Uri uri = data.getData();
                try {
                    // The upload gets the grid and filelist so the new file can be added and
                    // shown; an empty path or any exception shows the same toast.
                    String path = MyFileEntity.getPath(getContext(), uri);
                    if (TextUtils.isEmpty(path)) {
                        MyUtil.showToast("无法读取所选文件");
                    } else {
                        presenter.uploadFile(path, this, gridres,
                                filelist);
                    }
                } catch (Exception e) {
                    MyUtil.showToast("无法读取所选文件");
                }

            }

        }
    }


    @Override
    protected void onEventComming(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == EventCenter.CENTER_MODEL_MGR) {
            UinDynamicFormItem items = (UinDynamicFormItem) eventCenter.getData();
            // Copies the edited fields into each item with the same id; an exception, for example
            // from a null id, is swallowed per item.
            for (int i = 0; i < models.size(); i++) {
                try {
                    if (models.get(i).getId().equals(items.getId())) {
                        models.get(i).setId(items.getId());
                        models.get(i).setColumnUnit(items.getColumnUnit());
                        models.get(i).setColumnData(items.getColumnData());
                        models.get(i).setColumnType(items.getColumnType());
                        models.get(i).setIsMust(items.getIsMust());
                        models.get(i).setColumnValue(items.getColumnValue());
                        models.get(i).setColumnName(items.getColumnName());
                    }
                } catch (Exception e) {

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
            } catch (Exception e) {
            }

        } else if (eventCenter.getEventCode() == EventCenter.MEMBER_TYPE) {
            // Finds the first form row whose R.id.addLayout view has a true tag, writes the member
            // count and the list into that row's item, and clears the flag.
            ArrayList<UserModel> list = (ArrayList<UserModel>) eventCenter.getData();
            for (int i = 0; i < modelAdapter.getItemCount(); i++) {
                View view = modelAdapter.getViewByPosition(i, R.id.addLayout);
                boolean isShow = view.getTag() == null ? false : (boolean) view.getTag();

                if (isShow) {
                    TextView selectTv = view.findViewById(R.id.selectTv);
                    selectTv.setText(list.size() + "名人员");
                    models.get(i).setColumnValue(list);
                    view.setTag(false);
                    break;
                }
            }
        } else if (eventCenter.getEventCode() == EventCenter.DELETE_TYPE) {
            UinDynamicFormItem items = (UinDynamicFormItem) eventCenter.getData();
            // Removes only the first item with a matching id and gives the adapter the shortened
            // list.
            for (int i = 0; i < models.size(); i++) {
                try {
                    if (models.get(i).getId().equals(items.getId())) {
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
     * Team ids are joined with a trailing comma, so t1 and t2 give "t1,t2,". Any pending tagged
     * request is cancelled first. Unlike the company lookup, a null list leaves the current admins
     * in place.
     */
    private void getAdminUserListByTeamIds(ArrayList<UinCompanyTeam> mSeletedTeamList) {
        String tids = "";
        for (UinCompanyTeam model : mSeletedTeamList) {
            tids = tids + model.getId() + ",";
        }
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        PostRequest<LzyResponse<UserModel>> request = OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL + "company/getAdminUserListByTeamIds.do")
                .params("teamIds", tids)
                .tag(this);
        request.execute(new DialogCallback<LzyResponse<UserModel>>(getContext()) {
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
     * Creates the object and reference lists with their adapters. A tap on an object row's
     * layout_1 opens the object picker with the row's position, and that position comes back on
     * request 1013.
     */
    private void setObjecLayout() {


        uinObjects = new ArrayList<>();
        uinCankaoObj = new ArrayList<>();
        // Both inner lists use a vertical FullLinearLayout manager.
        FullLinearLayout cankaoLayoutManager = new FullLinearLayout(getContext(), LinearLayout.VERTICAL);
        objectCankaoRv.setLayoutManager(cankaoLayoutManager);
        cankaoAdapter = new CreateCankaoItemAdapter(uinCankaoObj);
        objectCankaoRv.setAdapter(cankaoAdapter);


        obejctItemAdapter = new CreateMatterObjectItemAdapter(uinObjects);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        addLayoutRv.setLayoutManager(layoutManager);
        FullLinearLayout mmLayoutManager = new FullLinearLayout(getContext(), LinearLayout.VERTICAL);
        obejctItemAdapter = new CreateMatterObjectItemAdapter(uinObjects);
        objectLayout.setLayoutManager(mmLayoutManager);
        objectLayout.setAdapter(obejctItemAdapter);

        objectLayout.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.layout_1:
                        // Uses this activity's own intent again, with type 40 and the row position
                        // as extras.
                        startActivityForResult(getIntent().setClass(getContext(), BaseTabActivity.class)
                                .putExtra("type", 40)
                                .putExtra("position", position)
                                        .putExtra("isSeleted", true),
                                1013);
                        break;
                }
            }
        });
    }

    /**
     * Replaces a null parse result with an empty list so the adapter and save always get a list.
     */
    private void setObjectView() {
        if (uinObjects == null) {
            uinObjects = new ArrayList<>();
        }
        obejctItemAdapter.setNewData(uinObjects);
    }

    /**
     * Does the same as setObjectView for the reference rows.
     */
    private void setMathView() {
        if (uinCankaoObj == null) {
            uinCankaoObj = new ArrayList<>();
        }
        cankaoAdapter.setNewData(uinCankaoObj);
    }

    /**
     * Object rows shared by obejctItemAdapter, the 1013 result, showCankaoLayout and save, which
     * serializes them as objectJson.
     */
    private List<UinMatterObjectItem> uinObjects;

}
