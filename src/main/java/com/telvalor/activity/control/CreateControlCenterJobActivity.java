/*
 * Runs the screen for creating or editing one UinFlowPosition, a job post. Its fields hold the
 * text inputs, the parent post, members, responsible persons, industries, IT systems, uploaded
 * files, share teams and a draggable list of form items. Pickers are opened with
 * startActivityForResult, and onActivityResult writes their answers back into those fields and
 * their labels. Event-bus events edit the form items and member lists. The save menu packs the
 * fields into a new UinFlowPosition and hands it to the presenter, and the delete button asks the
 * presenter to remove the post being edited.
 */
package com.telvalor.activity.control;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import com.allen.library.SuperTextView;
import com.dallavex.bean.EventCenter;
import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.company.MyCompanyListAcitivity;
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
import com.telvalor.widget.ActionSheetDialog;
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
 * 创建控制中心岗位
 */
public class CreateControlCenterJobActivity extends BaseEventBusActivity implements Toolbar.OnMenuItemClickListener {
    @BindView(R.id.lefttitle)
    TextView lefttitle;
    @BindView(R.id.titleEt)
    EditText titleEt;
    @BindView(R.id.detailEt)
    EditText detailEt;
    // 所属系统
    @BindView(R.id.ITTv)
    TextView ITTv;
    @BindView(R.id.memberTv)
    TextView memberTv;
    //    责任人
    @BindView(R.id.fuzerenTv)
    TextView fuzerenTv;
    //    负责
    @BindView(R.id.chargeTv)
    EditText chargeTv;
    // 所属行业
    @BindView(R.id.hangyeTv)
    TextView hangyeTv;
    // 文档上传
    @BindView(R.id.docEt)
    TextView docEt;
    // 资源
    @BindView(R.id.gridres)
    GridView gridresView;
    // 归属类型
    @BindView(R.id.create_schedule_typeTv)
    TextView createScheduleTypeTv;

    /**
     * Parent post(s) chosen for this post. Replaced wholesale by the 1004 result. The first
     * element's id is sent as parentId when picking members or responsible persons, and it must be
     * non-null before onClick runs because its size() is read there.
     */
    private ArrayList<UinFlowPosition> mSelectJobs;

    /**
     * Ordinary members of the post. Their ids are comma-joined into userIds on save, and only the
     * count and first three are shown.
     */
    private ArrayList<UserModel> admemberlist = new ArrayList<>();
    @BindView(R.id.memberGridView)
    MyGridView memberGridView;

    /**
     * Adapter for the member grid, created in initUiView. subMemberList needs it, so nothing may
     * refresh members before initUiView has run.
     */
    private UserModelGridAdapter mAdapter;

    /**
     * Responsible persons (direct supervisors). It is replaced by the company or team admin
     * fetches, the 1011 result or a MEMBER_CODE event. On save their mobiles, not their ids, are
     * comma-joined into adminUserNames.
     */
    private ArrayList<UserModel> zhuguanList = new ArrayList<>();
    @BindView(R.id.fuzhirenGridView)
    MyGridView fuzhirenGridView;
    /**
     * Adapter for the responsible-person grid, which subList refreshes. Like mAdapter, it only
     * exists once initUiView has run.
     */
    private UserModelGridAdapter mfuzeAdapter;
    /**
     * Paths of attached documents, filled from the entity's comma-separated filePath or by
     * presenter uploads. It is joined back with commas on save.
     */
    private ArrayList<String> filelist;
    /**
     * Dynamic form items shown in addLayoutRv. Edited in place by events, appended by the 3001
     * result and serialized to contentJson on save.
     */
    private List<UinDynamicFormItem> models;
    @BindView(R.id.addLayoutRv)
    MyRecyclerView addLayoutRv;
    @BindView(R.id.memberGridLayout)
    LinearLayout memberGridLayout;
    @BindView(R.id.addMemberBtn)
    ImageView addMemberBtn;
    @BindView(R.id.fuzhirenGridLayout)
    LinearLayout fuzhirenGridLayout;
    @BindView(R.id.addfuzhirenBtn)
    ImageView addfuzhirenBtn;
    @BindView(R.id.other_team_stv)
    SuperTextView otherTeamStv;
    @BindView(R.id.other_company_stv)
    SuperTextView otherCompanyStv;
    @BindView(R.id.addBtn)
    TextView addBtn;

    private IControlCenterPresenter presenter;
    @BindView(R.id.deleteBtn)
    Button deleteBtn;

    /**
     * entity is the post being edited and is null when creating. parentType is the parent handed
     * in when a child post is created, and it also supplies the team list offered when team
     * sharing is chosen.
     */
    private UinFlowPosition entity, parentType;//编辑或者新建子节点
    private ControlDraggableModelsAdapter modelAdapter;
    /**
     * Share-scope code. 0 means public to all, 1 not public, 2 public to the organisation, 3
     * public to chosen teams and 4 built-in (system) posts. It is passed to the parent-post
     * picker.
     */
    private int isSystem;

    // 模板 相关,行业
    private ArrayList<SsoParame> mSelectedParames;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_create_control_center_job);
    }

    /**
     * Share-scope picker. Any choice first resets the member and responsible-person lists, their
     * counts and the team selection, because those were chosen for the old scope. The chosen
     * branch then decides which layouts show and where new responsible persons come from.
     */
    @OnClick(R.id.isPublicTv)
    public void onViewClicked() {
        // The same list feeds the picker and is indexed by options1 in the callback, so the label
        // shown always matches the option tapped.
        final ArrayList<String> strList = MyUtil.getShareList(this);
        MyUtil.hideSystemKeyBoard(this, isPublicTv);
        OptionsPickerView view = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String item = strList.get(options1);
                isPublicTv.setText(item);
                //切换
                mSeletedTeamList.clear();
                memberTv.setText("0名人员");
                fuzerenTv.setText("0名人员");
                admemberlist.clear();
                zhuguanList.clear();
                subList(zhuguanList);
                subMemberList(admemberlist);
                tips.setVisibility(View.GONE);

                // Public-to-all shows the on-layout and the tip. Nothing is fetched, so both lists
                // stay empty.
                if (item.equals(getString(R.string.center_public_all))) {
                    shareOffLayout.setVisibility(View.GONE);
                    shareOnLayout.setVisibility(View.VISIBLE);
                    tips.setVisibility(View.VISIBLE);
                } else if (item.equals(getString(R.string.center_public_company))) {
                    shareOffLayout.setVisibility(View.VISIBLE);
                    shareOnLayout.setVisibility(View.GONE);
                    getcompanyAdminUserList();
                } else if (item.equals(getString(R.string.center_public_team))) {
                    shareOffLayout.setVisibility(View.VISIBLE);
                    shareOnLayout.setVisibility(View.GONE);
                    Intent intent = new Intent(getContext(), MyTeamAcitivity.class);
                    intent.putExtra("list", mSeletedTeamList);
                    intent.putExtra("isSeleted", true);
                    // The parent's teams are offered only when a parent exists and has at least
                    // one team, so the inner null check never yields the empty fallback here.
                    if (parentType!=null && parentType.getTeamList()!=null && !parentType.getTeamList().isEmpty()){
                        intent.putExtra("parentlist",parentType.getTeamList()==null?new ArrayList<>():parentType.getTeamList());
                    }
                    startActivityForResult(intent, 10006);
                } else {
                    shareOffLayout.setVisibility(View.VISIBLE);
                    shareOnLayout.setVisibility(View.GONE);
                }
            }
        }).build();
        view.setPicker(strList);
        view.show();
    }

    /**
     * Loads the current company's admin users for the logged-in user. On success they replace
     * zhuguanList, update the count and fill the grid with at most three of them.
     */
    private void getcompanyAdminUserList() {
        // Drops any still-pending request tagged with this activity, so an older team-admin answer
        // cannot overwrite this one.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL + "company/getCompanyAdminUserList.do")
                .params("companyId", Setting.getMyAppSpWithCompany())
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .tag(this)
                .execute(new DialogCallback<LzyResponse<UserModel>>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UserModel>> response) {
                        // A null list leaves the cleared state from the picker in place.
                        ArrayList<UserModel> list = (ArrayList<UserModel>) response.body().list;
                        if (list != null) {
                            zhuguanList = list;
                            fuzerenTv.setText(zhuguanList.size() + "名人员");
                            subList(zhuguanList);
                        }
                    }
                });
    }

    /**
     * Shows at most three responsible persons. For 5 users, subList(0, 3) gives the first three
     * while fuzerenTv still reports 5. The sublist is a view of the same list, not a copy.
     */
    private void subList(ArrayList<UserModel> list) {
        if (list.size() > 3) {
            List<UserModel> sublist = list.subList(0, 3);
            mfuzeAdapter.refresh(sublist);
        } else {
            mfuzeAdapter.refresh(list);
        }
    }

    /**
     * Same three-item cap as subList, but it drives the member grid through mAdapter.
     */
    private void subMemberList(ArrayList<UserModel> list) {
        if (list.size() > 3) {
            List<UserModel> sublist = list.subList(0, 3);
            mAdapter.refresh(sublist);
        } else {
            mAdapter.refresh(list);
        }
    }

    /**
     * Reads the intent and sets up the two mutually exclusive switches and the draggable form-item
     * list. A bad "entity" extra is swallowed and leaves entity null, so the screen falls back to
     * create mode.
     */
    @Override
    public void initView() {
        setToolbarTitle("创建岗位");
        getToolbar().setOnMenuItemClickListener(this);
        type = getIntent().getBooleanExtra("type", false);
        // A wrong extra type would throw ClassCastException, which is ignored here.
        try {
            entity = (UinFlowPosition) getIntent().getSerializableExtra("entity");
        } catch (Exception e) {

        }

        // Starts with the off-layout hidden. initUiView later sets the real visibility from
        // isSystem.
        shareOffLayout.setVisibility(View.GONE);
        //构造一个布局管理器
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        // The two switches are kept opposite. Turning company on turns team off and the reverse,
        // and each switch shows its own layout only while it is on.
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
        // Mirror of the company switch, with the team layout taking the place of the company
        // layout.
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

        // The adapter wraps whatever models holds at this moment. setModelView later swaps in the
        // real list with setNewData.
        addLayoutRv.setLayoutManager(manager);
        modelAdapter = new ControlDraggableModelsAdapter(models);
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(modelAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(addLayoutRv);
        // Dragging starts from the R.id.addLayout view of each row. The ItemDragAndSwipeCallback
        // reorders the adapter's data, and save reads that order back.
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

    @BindView(R.id.shareOnLayout)
    LinearLayout shareOnLayout;
    @BindView(R.id.shareOffLayout)
    LinearLayout shareOffLayout;
    @BindView(R.id.isPublicTv)
    TextView isPublicTv;
    @BindView(R.id.other_company_Layout)
    LinearLayout otherCompanyLayout;
    @BindView(R.id.number_company_tv)
    TextView numberCompanyTv;
    @BindView(R.id.other_team_Layout)
    LinearLayout otherTeamLayout;
    @BindView(R.id.num_team_tv)
    TextView numTeamTv;
    @BindView(R.id.tips)
    TextView tips;

    /**
     * Dispatches the form's tap targets, mostly to picker screens. Each request code opened here
     * has a matching branch in onActivityResult.
     */
    @Override
    @OnClick({R.id.ITTv, R.id.addMemberBtn, R.id.addfuzhirenBtn, R.id.create_schedule_typeTv, R.id.deleteBtn, R.id.hangyeTv, R.id.docEt, R.id.num_team_tv, R.id.number_company_tv})
    public void onClick(View view) {
        int viewId = view.getId();
        switch (viewId) {
            case R.id.ITTv:
                // The IT-system picker gets the current selection so it can pre-check it. Request
                // 1006 returns names and ids.
                Intent intent1 = new Intent(getContext(), ControlCenterITActivity.class);
                intent1.putExtra("isSeleted", true);
                intent1.putExtra("list", mSelectITs);
                startActivityForResult(intent1, 1006);
                break;
            case R.id.addMemberBtn:

                // Marks that the next MEMBER_CODE event carries members, not responsible persons.
                select_typy = 1;
                Intent intent = new Intent(getContext(), MemberManagerAcitivty.class);
                intent.putExtra("memberlist", admemberlist);
                intent.putExtra("mSeletedTeamList", mSeletedTeamList);
                // parentId lets the member picker scope itself to the parent post. A freshly
                // picked parent wins over the edited entity's stored parent.
                if (mSelectJobs.size() > 0) {
                    intent.putExtra("type", 3);
                    intent.putExtra("parentId", mSelectJobs.get(0).getId());
                    intent.putExtra("objectType", "岗位");
                } else {
                    // Falls back to the stored parent id only when Sys.isNotNullOR0 accepts it.
                    if (entity != null && Sys.isNotNullOR0(entity.getParentType())) {
                        intent.putExtra("type", 3);
                        intent.putExtra("objectType", "岗位");
                        intent.putExtra("parentId", entity.getParentType());
                    } else {
                        // With no parent known, only type 3 is sent, without objectType or
                        // parentId.
                        intent.putExtra("type", 3);
                    }
                }
                startActivityForResult(intent, 1010);
                break;
            // Same flow as addMemberBtn, but it uses zhuguanList, flags select_typy = 2 and uses
            // request 1011.
            case R.id.addfuzhirenBtn:
                select_typy = 2;
                Intent intent2 = new Intent(getContext(), MemberManagerAcitivty.class);
                intent2.putExtra("memberlist", zhuguanList);
                intent2.putExtra("mSeletedTeamList", mSeletedTeamList);
                if (mSelectJobs.size() > 0) {
                    intent2.putExtra("type", 3);
                    intent2.putExtra("objectType", "岗位");
                    intent2.putExtra("parentId", mSelectJobs.get(0).getId());
                } else {
                    if (entity != null && Sys.isNotNullOR0(entity.getParentType())) {
                        intent2.putExtra("type", 3);
                        intent2.putExtra("objectType", "岗位");
                        intent2.putExtra("parentId", entity.getParentType());
                    } else {
                        intent2.putExtra("type", 3);
                    }
                }
                startActivityForResult(intent2, 1011);
                break;
            // Parent-post picker (request 1004). It passes isSystem so the picker knows the
            // current share scope.
            case R.id.create_schedule_typeTv:
                Intent intent3 = new Intent(getContext(), ControlCenterJobActivity.class);
                intent3.putExtra("isSeleted", true);
                intent3.putExtra("list", mSelectJobs);
                intent3.putExtra("isSystem", isSystem);
                startActivityForResult(intent3, 1004);
                break;
            // Deletion is only reachable in edit mode, since initUiView shows this button only
            // when entity is set. entity is dereferenced without a null check.
            case R.id.deleteBtn:
                // Users without the company role may delete only posts they created (creator
                // mobile equals login user name), and never built-in posts with isSystem 4. Users
                // with the role skip both checks.
                if (!Setting.getMyAppSpWithCompanyRole()) {
                    if (entity.getAdminUserNames() != null && entity.getAdminUserNames().contains(LoginInformation.getInstance().getUser().getUserName())) {

                    }
                    if (!entity.getCreateUser().getMobile().equals(LoginInformation.getInstance().getUser().getUserName())) {
                        MyUtil.showToast("你没有权限删除");
                        return;
                    } else {
                        if (entity.getIsSystem() == 4) {
                            MyUtil.showToast("系统内置岗位，你没有权限删除");
                            return;
                        }
                    }
                }
                // Asks for confirmation, because deleting a post makes the controls and items that
                // use it unusable.
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("请注意");
                builder.setMessage("删除岗位后会导致管控，事项无法使用。你确定要删除吗？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The dialog is dismissed before the presenter call, and the presenter
                        // receives this activity so it can report the result.
                        presenter.deletePosition(entity.getId(), CreateControlCenterJobActivity.this);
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
            // Industry picker (request 1005). It passes the current SsoParame selection.
            case R.id.hangyeTv:
                Intent intent4 = new Intent(getContext(), IndustriesActivity.class);
                intent4.putExtra("mSecletedList", mSelectedParames); // 已选模板
                intent4.putExtra("type", "trade");
                // size 3 is passed along with type "trade". Its meaning is decided by
                // IndustriesActivity.
                intent4.putExtra("size", 3);
                startActivityForResult(intent4, 1005);
                break;
            // Opens a one-item action sheet. Picking it launches a system chooser for any openable
            // file, and the result comes back as request 1111.
            case R.id.docEt:
                new ActionSheetDialog(getContext()).builder().setTitle("请选择操作").setCancelable(false).setCanceledOnTouchOutside(false).
                        addSheetItem("选择文件", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    //从本地选取
                                    Intent intent;

                                    @Override
                                    public void onClick(int which) {
                                        intent = new Intent(Intent.ACTION_GET_CONTENT);
                                        intent.setType("*/*");//任意类型，任意后缀
                                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                                        try {
                                            startActivityForResult(
                                                    Intent.createChooser(intent, "请选择一个要上传的文件"),
                                                    1111);
                                        } catch (ActivityNotFoundException ex) {
                                            // Without an app that handles ACTION_GET_CONTENT,
                                            // startActivityForResult throws. That case only shows
                                            // a toast.
                                            Toast.makeText(getContext(), "请安装文件管理器", Toast.LENGTH_SHORT)
                                                    .show();
                                        }
                                    }
                                }).show();
                break;
            // Team picker for the "other team" switch (request 10005). It is flagged as admin and
            // seeded with the previous quanlist.
            case R.id.num_team_tv:
                Intent intent5 = new Intent(getContext(), MyTeamAcitivity.class);
                intent5.putExtra("isSeleted", true);
                intent5.putExtra("list", quanlist);
                intent5.putExtra("isAdmin", true);
                startActivityForResult(intent5, 10005);
                break;
            // Company picker for the "other company" switch (request 10004).
            case R.id.number_company_tv:
                Intent intent6 = new Intent(getContext(), MyCompanyListAcitivity.class);
                intent6.putExtra("list", mSelectList);
                intent6.putExtra("isSeleted", true);
                startActivityForResult(intent6, 10004);
                break;
        }
    }

    // 1: 选择成员, 2: 选择负责人
    private int select_typy;


    /**
     * Creates the presenter and resets every list before initUiView reads or fills them.
     * mSeletedTeamList is left alone because its field initializer already made it.
     */
    @Override
    public void initPresenter() {
        presenter = new ControlCenterPresenterImpl();
        // onClick calls mSelectJobs.size() without a null check, so this list must exist before
        // any tap.
        mSelectJobs = new ArrayList<>();
        admemberlist = new ArrayList<>();
        mSelectITs = new ArrayList<>();
        zhuguanList = new ArrayList<>();
        filelist = new ArrayList<>();
        models = new ArrayList<>();
        mSelectedParames = new ArrayList<>();
        // initUiView reads entity and fills the grids, so it relies on initView having loaded
        // entity and on the views being bound.
        initUiView();
    }

    /**
     * Fills the form from entity when editing, or from the intent's isSystem and "parent" extras
     * when creating. It then builds both grid adapters and shows the first three people of each
     * list.
     */
    private void initUiView() {
        tips.setVisibility(View.GONE);
        // The tip belongs only to public-to-all and is shown again below for isSystem 0.
        if (entity != null) {
            // View update
            deleteBtn.setVisibility(View.VISIBLE);
            titleEt.setText(entity.getPositionName());
            detailEt.setText(entity.getPositionDesc());
            createScheduleTypeTv.setText(Sys.isCheckNull(entity.getType()));
            createScheduleTypeTv.setTag(Sys.isCheckNull(entity.getParentType()));

            // 文档
            if (Sys.isNotNull(entity.getFilePath())) {
                // Stored paths are comma-separated. "a,b" yields two entries in filelist, and save
                // joins them back the same way.
                String[] fils = entity.getFilePath().split(",");
                for (int i = 0; i < fils.length; i++) {
                    filelist.add(fils[i]);
                }
                setGridView(gridresView, filelist);
            }
            // These lists are replaced by the entity's own lists, so later edits change those
            // lists in place.
            admemberlist = entity.getUserList();
            zhuguanList = entity.getAdminUserList();
            memberTv.setText(admemberlist.size() + "名人员");
            fuzerenTv.setText(zhuguanList.size() + "名人员");
            chargeTv.setText(Sys.isCheckNull(entity.getIsCharge()));
            try {
                // A parse failure is ignored. A null result from parsing is replaced by an empty
                // list just below, so models is never null after this block.
                models = JSON.parseArray(entity.getContentJson(), UinDynamicFormItem.class);
                setModelView();
            } catch (Exception e) {

            }

            if (models == null) models = new ArrayList<>();
            // 模板
            mSelectedParames = entity.getSsoParameList();
            // Shows the chosen industry names comma-joined. Two entries "A" and "B" give "A,B".
            if (mSelectedParames != null) {
                // 回显 已选模板
                StringBuilder ids = new StringBuilder();
                for (int i = 0; i < mSelectedParames.size(); i++) {
                    ids.append(mSelectedParames.get(i).getName());
                    if (i != mSelectedParames.size() - 1) {
                        ids.append(",");
                    }
                }
                hangyeTv.setText(ids.toString());
            }

            ITTv.setText(entity.getIt());
            ITTv.setTag(entity.getItId());
            isSystem = entity.getIsSystem();
            // Maps the stored share code to its label and layouts. Save maps the label text back
            // to a code, so the labels set here must match the strings compared there.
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
                isPublicTv.setText("组织公开");
            } else if (entity.getIsSystem() == 3) {
                shareOffLayout.setVisibility(View.VISIBLE);
                shareOnLayout.setVisibility(View.GONE);
                isPublicTv.setText("团队公开");
                // For team scope the stored teams seed mSeletedTeamList, and the label becomes
                // their names with a trailing comma, e.g. "A,B,".
                if (entity.getTeamList() != null && !entity.getTeamList().isEmpty()) {
                    mSeletedTeamList.addAll(entity.getTeamList());
                    StringBuffer buffer = new StringBuffer();
                    for (UinCompanyTeam coupny : entity.getTeamList()) {
                        buffer.append(coupny.getTeamName());
                        buffer.append(",");
                    }
                    // This label matches none of the fixed scope texts, so save falls through to
                    // code 3 and sends these teams' ids.
                    isPublicTv.setText(buffer.toString());
                }
            }
            // The delete button stays visible only when Setting.getHasRole accepts this post's
            // isSystem and owner.
            if (Setting.getHasRole(entity.getIsSystem(), entity.getUserName())) {
                deleteBtn.setVisibility(View.VISIBLE);
            } else {
                deleteBtn.setVisibility(View.GONE);
            }
        } else {
            // -1 when the extra is missing. That matches no branch, so the label keeps whatever
            // the layout gives it.
            isSystem = getIntent().getIntExtra("isSystem", -1);
            if (isSystem == 0) {
                shareOffLayout.setVisibility(View.GONE);
                shareOnLayout.setVisibility(View.VISIBLE);
                isPublicTv.setText(getString(R.string.center_public_all));
                tips.setVisibility(View.VISIBLE);
            } else if (isSystem == 1) {
                isPublicTv.setText("不公开");
                shareOffLayout.setVisibility(View.VISIBLE);
                shareOnLayout.setVisibility(View.GONE);
            } else if (isSystem == 2) {
                shareOffLayout.setVisibility(View.VISIBLE);
                shareOnLayout.setVisibility(View.GONE);
                isPublicTv.setText("组织公开");
            } else if (isSystem == 3) {
                shareOffLayout.setVisibility(View.VISIBLE);
                shareOnLayout.setVisibility(View.GONE);
                isPublicTv.setText("团队公开");
            }
            // 创建岗位
            try {
                // A missing parent makes parentType null, and the resulting exception is ignored.
                // The form then has no preset parent post.
                parentType = (UinFlowPosition) getIntent().getSerializableExtra("parent");
                createScheduleTypeTv.setText(Sys.isCheckNull(parentType.getPositionName()));
                createScheduleTypeTv.setTag(Sys.isCheckNull(parentType.getId()));
                mSelectJobs.add(parentType);
            } catch (Exception e) {
            }

        }
        // Company admins get a fixed scope label and a disabled picker. Save checks the same flag
        // and always sends isSystem 4 for them.
        if (Setting.getMyAppSpWithCompanyIsAdmin()) {
            isPublicTv.setText(getString(R.string.center_public_u));
            isPublicTv.setEnabled(false);
        }
        // The adapters start empty and are filled through the capped refresh helpers, so the grids
        // never show more than three people.
        mAdapter = new UserModelGridAdapter(new ArrayList<UserModel>(), this);
        memberGridView.setAdapter(mAdapter);
        memberGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView,
                                    int position, long id) {
            }
        });
        // Shows the first three members loaded above. In create mode the list is empty.
        subMemberList(admemberlist);

        mfuzeAdapter = new UserModelGridAdapter(new ArrayList<UserModel>(), this);
        fuzhirenGridView.setAdapter(mfuzeAdapter);
        fuzhirenGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View itemView,
                                    int position, long id) {
            }
        });
        subList(zhuguanList);
    }

    /**
     * Offers Save for every new post, and for existing posts only when Setting.getHasRole allows
     * it. entity is read from the intent again here, without initView's try/catch.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // A wrong extra type here is not caught, unlike in initView.
        entity = (UinFlowPosition) getIntent().getSerializableExtra("entity");
        if (entity != null) {
            // Without the role no menu is inflated, so the toolbar shows no Save action.
            if (Setting.getHasRole(entity.getIsSystem(), entity.getUserName())) {
                getMenuInflater().inflate(R.menu.save_menu, menu);
                MenuItem objectMenuItem = menu.getItem(0);
                objectMenuItem.setTitle("保存");
            }
        } else {
            getMenuInflater().inflate(R.menu.save_menu, menu);
            MenuItem objectMenuItem = menu.getItem(0);
            objectMenuItem.setTitle("保存");
        }
        return true;
    }

    /**
     * Handles Save: checks edit rights, builds a fresh UinFlowPosition from the form and sends it
     * to the presenter only if the name is filled in. It returns true only when a save was
     * started.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {

        if (item.getItemId() == R.id.action_save) {
            UinFlowPosition uinPosition = new UinFlowPosition();
            if (entity != null) {
                // Same rule as delete: users without the company role may save only posts they
                // created, and never built-in posts.
                if (!Setting.getMyAppSpWithCompanyRole()) {
                    if (!entity.getCreateUser().getMobile().equals(LoginInformation.getInstance().getUser().getUserName())) {
                        MyUtil.showToast("你没有权限修改");
                        return false;
                    } else {
                        if (4 == entity.getIsSystem()) {
                            MyUtil.showToast("系统内置岗位，你没有权限修改");
                            return false;
                        }
                    }

                }
                // Setting the id is what makes this an update. Without an entity the id stays
                // unset and the presenter creates a new post.
                uinPosition.setId(Sys.isCheckNull(entity.getId()));
            }
            uinPosition.setPositionName(Sys.checkEditText(titleEt));
            uinPosition.setPositionDesc(Sys.checkEditText(detailEt));
            // Company admins always save as built-in (4), whatever the label says.
            if (Setting.getMyAppSpWithCompanyIsAdmin()) {
                uinPosition.setIsSystem(4);
            } else {
                // The scope is recovered from the label text. Labels 0 to 2 are fixed strings, and
                // any other text, such as "团队公开" or a list of team names, is treated as team
                // scope.
                if (getString(R.string.center_public_all).equals(isPublicTv.getText().toString())) {
                    uinPosition.setIsSystem(0);
                } else if ("不公开".equals(isPublicTv.getText().toString())) {
                    uinPosition.setIsSystem(1);
                } else if ("组织公开".equals(isPublicTv.getText().toString())) {
                    uinPosition.setIsSystem(2);
                } else {
                    // Team ids are joined with commas and the trailing comma is removed, so teams
                    // 7 and 9 give "7,9,", which becomes "7,9".
                    uinPosition.setIsSystem(3);
                    StringBuffer buffer = new StringBuffer();
                    for (UinCompanyTeam coupny : mSeletedTeamList) {
                        buffer.append(coupny.getId());
                        buffer.append(",");
                    }
                    // With no teams the buffer is empty and teamIds is left unset.
                    if (!TextUtils.isEmpty(buffer.toString())) {
                        buffer.delete(buffer.lastIndexOf(","), buffer.lastIndexOf(",") + 1);
                        uinPosition.setTeamIds(buffer.toString());
                    }
                }
            }

            uinPosition.setIsCharge(Sys.checkEditText(chargeTv));
            uinPosition.setType(createScheduleTypeTv.getText().toString());
            // The tag is a String when set by initUiView and a StringBuilder after the 1004
            // result. toString gives the id text in both cases, and a missing tag sends "".
            uinPosition.setParentType(createScheduleTypeTv.getTag() == null ? "" : createScheduleTypeTv.getTag().toString());
            StringBuilder img = new StringBuilder();
            for (int i = 0; i < filelist.size(); i++) {
                img.append(filelist.get(i));
                if (i != filelist.size() - 1) {
                    img.append(",");
                }
            }
            uinPosition.setFilePath(img.toString());
            //人员
            StringBuilder ids = new StringBuilder();
            // Member ids are joined without a trailing comma, e.g. ids 3 and 5 give "3,5". An
            // empty list gives "".
            for (int i = 0; i < admemberlist.size(); i++) {
                ids.append(admemberlist.get(i).getId());
                if (i != admemberlist.size() - 1) {
                    ids.append(",");
                }
            }
            uinPosition.setUserIds(ids.toString());
            //直属负责人

            StringBuilder uenames = new StringBuilder();
            // Responsible persons are identified by mobile, not by id.
            for (int i = 0; i < zhuguanList.size(); i++) {
                uenames.append(zhuguanList.get(i).getMobile());
                if (i != zhuguanList.size() - 1) {
                    uenames.append(",");
                }
            }
            uinPosition.setAdminUserNames(uenames.toString());

            // 这里需要配置行业id
            StringBuilder proIds = new StringBuilder();
            // Industry ids, joined the same way. mSelectedParames is assumed non-null here.
            for (int i = 0; i < mSelectedParames.size(); i++) {
                proIds.append(mSelectedParames.get(i).getId());
                if (i != mSelectedParames.size() - 1) {
                    proIds.append(",");
                }
            }
            uinPosition.setTradeIds(proIds.toString());
            // Reads the adapter's list so the JSON follows the on-screen order after any drags.
            models = modelAdapter.getData();
            if (models != null) {
                uinPosition.setContentJson(JSON.toJSONString(models));
            }
            uinPosition.setItId(ITTv.getTag() == null ? "" : ITTv.getTag().toString());

            // An empty position name blocks the save and shows a prompt.
            if (!Sys.isNull(uinPosition.getPositionName())) {
                presenter.savePosition(uinPosition, this);
                return true;
            } else {
                MyUtil.showToast("请输入岗位名称");
            }
        }
        return false;
    }

    /**
     * Opens the dynamic form-item editor in type 5 mode. Its result (request and result code 3001)
     * appends the new item to models.
     */
    @OnClick(R.id.addBtn)
    public void onClick() {
        Intent intent = new Intent(getContext(), CreateDynamicActivity.class);
        intent.putExtra("type", 5);
        intent.putExtra("typeName", "添加岗位项");
        startActivityForResult(intent, 3001);
    }

    @BindView(R.id.followLayout)
    LinearLayout followLayout;

    private ArrayList<SysMobileMenu> mSelectITs;

    /**
     * Read from the "type" intent extra in initView.
     */
    private boolean type;
    /**
     * Teams chosen for team-scope sharing. It is seeded from the entity in edit mode, replaced by
     * the 10006 result and sent as teamIds on save.
     */
    private ArrayList<UinCompanyTeam> mSeletedTeamList = new ArrayList<>();

    /**
     * Companies picked for the "other company" switch. Only their names are shown, in
     * numberCompanyTv.
     */
    private ArrayList<UinCompany> mSelectList;//公司列表;
    private ArrayList<UinCompanyTeam> quanlist; //团队列表;

    /**
     * Applies each picker's answer to the matching field and label. Most pickers answer with
     * result code 1001, the two member pickers with 2 and the form-item editor with 3001.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // "Other team" selection: the team names are shown comma-joined in numTeamTv.
        if (requestCode == 10005
                && resultCode == 1001) {
            quanlist = (ArrayList<UinCompanyTeam>) data
                    .getSerializableExtra("list");
            //使用的团队
            StringBuilder ids = new StringBuilder();
            StringBuilder team_id = new StringBuilder();
            for (int i = 0; i < quanlist.size(); i++) {
                ids.append(quanlist.get(i).getTeamName());
                team_id.append(quanlist.get(i).getId());

                if (i != quanlist.size() - 1) {
                    ids.append(",");
                }
                if (i != quanlist.size() - 1) {
                    team_id.append(",");
                }
            }
            numTeamTv.setText(ids.toString());
        }
        // Industry selection. Any failure reading the extra is ignored and keeps the label as it
        // was.
        if (requestCode == 1005 && resultCode == 1001) {
            try {
                mSelectedParames = (ArrayList<SsoParame>) data.getSerializableExtra("mSecletedList");
                if (mSelectedParames != null) {
                    // 回显 已选模板
                    StringBuilder ids = new StringBuilder();
                    for (int i = 0; i < mSelectedParames.size(); i++) {
                        ids.append(mSelectedParames.get(i).getName());
                        if (i != mSelectedParames.size() - 1) {
                            ids.append(",");
                        }
                    }
                    hangyeTv.setText(ids.toString());
                }
            } catch (Exception e) {

            }
        }
        // Member picker result. Only a non-null list replaces the grid and the count.
        if (requestCode == 1010 && resultCode == 2) {
            try {
                admemberlist = (ArrayList<UserModel>) data
                        .getSerializableExtra("memberlist");
                if (admemberlist != null) {
                    subMemberList(admemberlist);
                    memberTv.setText(admemberlist.size() + "名人员");
                }
            } catch (Exception e) {

            }
        }
        // Responsible-person picker result, shown like the member result.
        if (requestCode == 1011 && resultCode == 2) {
            try {
                zhuguanList = (ArrayList<UserModel>) data
                        .getSerializableExtra("memberlist");
                if (zhuguanList != null) {
                    fuzerenTv.setText(zhuguanList.size() + "名人员");
                    subList(zhuguanList);
                }
            } catch (Exception e) {

            }
        }
        // Share-team result. The label becomes the team names, e.g. "A,B", and the teams' admins
        // are then loaded as responsible persons.
        if (requestCode == 10006 && resultCode == 1001) {
            mSeletedTeamList = (ArrayList<UinCompanyTeam>) data.getSerializableExtra("list");
            if (mSeletedTeamList != null) {
                StringBuilder ids = new StringBuilder();
                for (int i = 0; i < mSeletedTeamList.size(); i++) {
                    ids.append(mSeletedTeamList.get(i).getTeamName());
                    if (i != mSeletedTeamList.size() - 1) {
                        ids.append(",");
                    }
                }
                isPublicTv.setText(ids.toString());
            }
            // Runs even when the list is null, unlike the label update above.
            getAdminUserListByTeamIds(mSeletedTeamList);
        }

        // Parent-post result. The old selection is kept so that picking the edited post itself can
        // be rolled back.
        if (requestCode == 1004
                && resultCode == 1001) {
            // Holds the previous list so it can be restored if the choice is rejected below.
            ArrayList<UinFlowPosition> previousJobs = mSelectJobs;
            mSelectJobs = (ArrayList<UinFlowPosition>) data
                    .getSerializableExtra("list");
            StringBuilder ids = new StringBuilder();
            StringBuilder team_id = new StringBuilder();
            for (int i = 0; i < mSelectJobs.size(); i++) {
                ids.append(mSelectJobs.get(i).getPositionName());
                team_id.append(mSelectJobs.get(i).getId());

                if (i != mSelectJobs.size() - 1) {
                    ids.append(",");
                }
                if (i != mSelectJobs.size() - 1) {
                    team_id.append(",");
                }
            }
            // A post cannot be its own parent. If the first pick has the edited post's id, the old
            // list is restored and the label and tag are left unchanged.
            if (entity != null && mSelectJobs.size()>0 && mSelectJobs.get(0).getId().equals(entity.getId())) {
                mSelectJobs = previousJobs;
                showToast("不能以自己作为类型");
                return;
            }
            createScheduleTypeTv.setText(ids.toString());
            // The tag holds the comma-joined parent ids as a StringBuilder. Save turns it into
            // parentType with toString.
            createScheduleTypeTv.setTag(team_id);
        }
        // IT-system result. The names go to the label and the comma-joined ids go to the tag,
        // which save sends as itId.
        if (requestCode == 1006 && resultCode == 1001) {
            mSelectITs = (ArrayList<SysMobileMenu>) data
                    .getSerializableExtra("list");
            StringBuilder names = new StringBuilder();
            StringBuilder ids = new StringBuilder();
            for (int i = 0; i < mSelectITs.size(); i++) {
                names.append(mSelectITs.get(i).getName());
                ids.append(mSelectITs.get(i).getId());

                if (i != mSelectITs.size() - 1) {
                    names.append(",");
                }
                if (i != mSelectITs.size() - 1) {
                    ids.append(",");
                }
            }
            ITTv.setText(names.toString());
            // Id
            ITTv.setTag(ids);
        }
        // 从本地上传
        if (requestCode == 1111 && null != data) {
            // This branch does not check resultCode. It only requires returned data, and the
            // chosen Uri is turned into a file path and uploaded.
            Uri uri = data.getData();
            try {
                String path = MyFileEntity.getPath(getContext(), uri);
                // The presenter gets the grid and filelist so it can add the uploaded path and
                // redraw the document grid. Any failure before or during the call shows a toast.
                presenter.uploadFile(path, this, gridresView, filelist);
            } catch (Exception e) {
                MyUtil.showToast("文件上传失败");
            }
        } else if (requestCode == 3001 && resultCode == 3001 && data != null) {
            // A new form item from the editor is appended, and the list is pushed to the adapter
            // again.
            UinDynamicFormItem entity = (UinDynamicFormItem) data.getSerializableExtra("entity");
            if (entity != null) {
                models.add(entity);
            }
            setModelView();
        } else if (requestCode == 10004 && resultCode == 1001) {
            mSelectList = (ArrayList<UinCompany>) data.getSerializableExtra("list");
            if (mSelectList != null) {
                StringBuilder ids = new StringBuilder();
                for (int i = 0; i < mSelectList.size(); i++) {
                    ids.append(mSelectList.get(i).getCompanyName());
                    if (i != mSelectList.size() - 1) {
                        ids.append(",");
                    }
                }
                numberCompanyTv.setText(ids.toString());
            }

        }
    }

    /**
     * Joins the team ids with a trailing comma, e.g. "7,9,", and loads those teams' admins. On
     * success they replace zhuguanList, its count and its grid.
     */
    private void getAdminUserListByTeamIds(ArrayList<UinCompanyTeam> list) {
        StringBuilder ids = new StringBuilder();
        for (UinCompanyTeam s : list) {
            ids.append(s.getId()).append(",");
        }
        // Cancels any pending request tagged with this activity, so a slower company-admin answer
        // cannot overwrite the team result.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL + "company/getAdminUserListByTeamIds.do")
                .params("teamIds", ids.toString())
                .tag(this)
                .execute(new DialogCallback<LzyResponse<UserModel>>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UserModel>> response) {
                        ArrayList<UserModel> list = (ArrayList<UserModel>) response.body().list;
                        if (list != null) {
                            zhuguanList = list;
                            fuzerenTv.setText(zhuguanList.size() + "名人员");
                            subList(zhuguanList);
                        }
                    }
                });
    }

    /**
     * Reacts to event-bus events from the form-item editor and the member pickers. Each branch
     * changes models or one of the people lists, then refreshes the matching view.
     */
    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Edited form item: every item with the same id gets the new unit, data, type, required
        // flag, value and name copied in place. An item whose id is null throws, and that item is
        // skipped.
        if (eventCenter.getEventCode() == EventCenter.CENTER_MODEL_MGR) {
            UinDynamicFormItem entity = (UinDynamicFormItem) eventCenter.getData();
            for (int i = 0; i < models.size(); i++) {
                try {
                    if (models.get(i).getId().equals(entity.getId())) {
                        models.get(i).setId(entity.getId());
                        models.get(i).setColumnUnit(entity.getColumnUnit());
                        models.get(i).setColumnData(entity.getColumnData());
                        models.get(i).setColumnType(entity.getColumnType());
                        models.get(i).setIsMust(entity.getIsMust());
                        models.get(i).setColumnValue(entity.getColumnValue());
                        models.get(i).setColumnName(entity.getColumnName());
                    }
                } catch (Exception e) {
                }
            }
            setModelView();
        } else if (eventCenter.getEventCode() == EventCenter.MEMBER_CODE) {
            // select_typy records which button opened the member picker, so the same event code
            // updates either members (1) or responsible persons (2).
            try {
                if (select_typy == 1) {
                    admemberlist = (ArrayList<UserModel>) eventCenter.getData();
                    if (admemberlist != null) {
                        // Same three-item cap as subMemberList, written out inline.
                        if (admemberlist.size() > 3) {
                            List<UserModel> sublist = admemberlist.subList(0, 3);
                            mAdapter.refresh(sublist);
                        } else {
                            mAdapter.refresh(admemberlist);
                        }
                        memberTv.setText(admemberlist.size() + "名人员");
                    }
                } else if (select_typy == 2) {
                    zhuguanList = (ArrayList<UserModel>) eventCenter.getData();
                    if (zhuguanList != null) {
                        subList(zhuguanList);
                        fuzerenTv.setText(zhuguanList.size() + "名人员");
                    }
                }
            } catch (Exception e) {
            }
        } else if (eventCenter.getEventCode() == EventCenter.MEMBER_TYPE) {
            //根据位置来 获取对象
            ArrayList<UserModel> list = (ArrayList<UserModel>) eventCenter.getData();
            // A row marks itself as waiting for a person pick by setting its addLayout tag to
            // true. The first such row gets the list, and its flag is cleared so the next pick
            // goes to another row.
            for (int i = 0; i < modelAdapter.getItemCount(); i++) {
                View typeLayout = modelAdapter.getViewByPosition(i, R.id.addLayout);
                // A null tag means the row never asked for a pick.
                if (typeLayout.getTag() != null) {
                    boolean isSelect = (boolean) typeLayout.getTag();
                    if (isSelect) {
                        TextView selectTv = (TextView) typeLayout.findViewById(R.id.selectTv);
                        selectTv.setText(list.size() + "名人员");
                        // Stores the picked people as the item's value, so they are saved in
                        // contentJson.
                        models.get(i).setColumnValue(list);
                        typeLayout.setTag(false);
                        return;
                    }
                }
            }
        } else if (eventCenter.getEventCode() == EventCenter.DELETE_TYPE) {
            // Deleted form item: the first item with a matching id is removed, the adapter is
            // refreshed and the loop stops. Items with a null id are skipped.
            UinDynamicFormItem entity = (UinDynamicFormItem) eventCenter.getData();
            for (int i = 0; i < models.size(); i++) {
                try {
                    // Returning right after the removal keeps the shifted indices from being
                    // walked.
                    if (models.get(i).getId().equals(entity.getId())) {
                        models.remove(i);
                        modelAdapter.setNewData(models);
                        return;
                    }
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * Pushes the current models list into the adapter so the RecyclerView redraws it.
     */
    private void setModelView() {
        modelAdapter.setNewData(models);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Answers true to the base activity's question of whether to bind the event bus here.
     * onEventComming handles the events this screen expects.
     */
    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

}
