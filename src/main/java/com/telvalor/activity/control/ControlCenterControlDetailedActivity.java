/*
 * Shows a form for creating or editing one UinFlowControl and sends it through
 * IControlCenterPresenter.saveControl. An 'entity' extra switches the screen into edit mode:
 * initUIView copies its fields into the views and into the selection lists. Without it, the
 * 'parent' extra seeds the type field. Later picks come back through onActivityResult request
 * codes and through EventCenter events in onEventComming; both replace the matching list and
 * refresh its label. onMenuItemClick then reads those lists, the views and the appended interface
 * rows, joins ids into comma strings and validates them before saving.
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
import android.widget.RelativeLayout;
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
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.company.MyTeamAcitivity;
import com.telvalor.activity.modelform.CreateDynamicActivity;
import com.telvalor.activity.view.dynamicform.DynamicFormView;
import com.telvalor.activity.view.dynamicform.FormTextView;
import com.telvalor.adapter.ControlDraggableModelsAdapter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.SsoParame;
import com.telvalor.bean.UinCompanyTeam;
import com.telvalor.bean.UinDynamicForm;
import com.telvalor.bean.UinDynamicFormItem;
import com.telvalor.bean.UinFlowControl;
import com.telvalor.bean.UinFlowMatter;
import com.telvalor.bean.UinFlowPosition;
import com.telvalor.bean.UinRest;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.impl.ControlCenterPresenterImpl;
import com.telvalor.presenter.interfaces.IControlCenterPresenter;
import com.telvalor.widget.MyRecyclerView;
import com.xw.repo.BubbleSeekBar;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.adapter.UserModelGridAdapter;
import com.yc.everydaymeeting.http.MyFileEntity;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.huangye.MyGridView;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements the toolbar menu listener so that the save action arrives in onMenuItemClick. Bound
 * views and plain state fields are mixed throughout the class, and a few bound layouts and the
 * interface list are declared near its end.
 */
public class ControlCenterControlDetailedActivity extends BaseEventBusActivity implements Toolbar.OnMenuItemClickListener {
    @BindView(R.id.create_schedule_titleEt)
    EditText createScheduleTitleEt;
    @BindView(R.id.create_schedule_detailEt)
    EditText createScheduleDetailEt;
    @BindView(R.id.typeTv)
    TextView typeTv;
    @BindView(R.id.docEt)
    TextView docEt;
    @BindView(R.id.gridres)
    GridView gridres;
    @BindView(R.id.memberGridView)
    MyGridView memberGridView;
    @BindView(R.id.memberGridLayout)
    LinearLayout memberGridLayout;
    @BindView(R.id.fuzhirenGridView)
    MyGridView fuzhirenGridView;
    @BindView(R.id.fuzhirenGridLayout)
    LinearLayout fuzhirenGridLayout;
    @BindView(R.id.addMemberBtn)
    ImageView addMemberBtn;
    @BindView(R.id.addfuzhirenBtn)
    ImageView addfuzhirenBtn;
    @BindView(R.id.deleteBtn)
    Button deleteBtn;
    @BindView(R.id.matter_chargeTv)
    EditText matterChargeTv;
    @BindView(R.id.control_matterTv)
    TextView controlMatterTv;
    @BindView(R.id.jobTv)
    TextView jobTv;
    @BindView(R.id.followLayout)
    LinearLayout followLayout;
    @BindView(R.id.addLayoutRv)
    MyRecyclerView addLayoutRv;
    @BindView(R.id.addBtn)
    TextView addBtn;
    TextView matterModelTv;
    /**
     * Matters chosen for this control, filled from the entity or from request 1001. The ids that
     * are saved come from controlMatterTv's tag, not from this list.
     */
    ArrayList<UinFlowMatter> matters;
    @BindView(R.id.hangyeTv)
    TextView hangyeTv;
    private DynamicFormView dynamicFormView;
    @BindView(R.id.lefttitle)
    TextView lefttitle;
    @BindView(R.id.isPublicTv)
    TextView isPublicTv;
    @BindView(R.id.openSwith)
    SwitchCompat openSwith;
    @BindView(R.id.adminTv)
    TextView adminTv;
    @BindView(R.id.memberTv)
    TextView memberTv;
    @BindView(R.id.layout_append)
    LinearLayout layoutAppend;
    @BindView(R.id.rest_layout)
    LinearLayout restLayout;
    /**
     * Members shown in memberGridView and saved as a comma list of their ids. Request 1010 and
     * MEMBER_CODE events with select_typy 1 replace it; changing the visibility choice clears it.
     */
    private ArrayList<UserModel> memberlist;
    /**
     * Admin users shown in fuzhirenGridView and saved as a comma list of their mobiles. Request
     * 1011, MEMBER_CODE events with select_typy 2 and either admin lookup request replace it.
     */
    private ArrayList<UserModel> admemberlist;
    /**
     * Uploaded file paths. The entity's comma-separated filePath is split into this list and
     * joined back the same way on save; presenter.uploadFile receives it together with gridres.
     */
    private ArrayList<String> filelist;
    private UserModelGridAdapter mAdapter, mfuzeAdapter;
    /**
     * Types picked for this control. In create mode it starts with the parent from the intent, and
     * request 1000 replaces it.
     */
    private ArrayList<UinFlowControl> mSeletedList;
    private boolean type;
    /**
     * One position list per role, matching type_job: this one for 0, the Cl list for 1 and the Dd
     * list for 2. Each is saved as comma-joined ids.
     */
    private ArrayList<UinFlowPosition> mSeletedPositionList;
    private ArrayList<UinFlowPosition> mSeletedPositionDdList;
    private ArrayList<UinFlowPosition> mSeletedPositionClList;
    /**
     * Chooses which list a MEMBER_CODE event replaces: 1 for members, 2 for admins; any other
     * value ignores the event.
     */
    private int select_typy;
    @BindView(R.id.methodTv)
    TextView methodTv;
    /**
     * Control being edited, or null when creating. Whether it is set decides the toolbar title,
     * whether initUIView fills the form, the permission check on save and whether an id is sent.
     */
    private UinFlowControl entity;
    /**
     * Parent control passed when creating. It supplies the initial type and, when team visibility
     * is picked, the parent's teams sent to the team picker.
     */
    private UinFlowControl parentType;
    private UinDynamicForm model;
    private ControlDraggableModelsAdapter modelAdapter;
    /**
     * Form items shown in addLayoutRv. Events and request 3001 edit this list in place and then
     * hand it to the adapter through setModelView; save reads it back from modelAdapter so that
     * the dragged order is kept.
     */
    private List<UinDynamicFormItem> models;
    /**
     * Selected SsoParame entries, saved as comma-joined ids in tradeIds and shown by name in
     * hangyeTv.
     */
    private ArrayList<SsoParame> mSelectedParames;
    // 岗位选择类型 0 岗位 1 处理岗位 2 调度岗位
    private int type_job;
    /**
     * Visibility code read from the entity or from the 'isSystem' extra, which defaults to -1.
     * Save does not read this field; it recomputes the code from isPublicTv's text.
     */
    private int isSystem;
    /**
     * Teams chosen for team visibility. On save their ids become teamIds when the visibility code
     * resolves to 3.
     */
    private ArrayList<UinCompanyTeam> mSeletedTeamList = new ArrayList<>();
    @BindView(R.id.shareOnLayout)
    LinearLayout shareOnLayout;
    @BindView(R.id.shareOffLayout)
    LinearLayout shareOffLayout;
    @BindView(R.id.ddTv)
    TextView ddTv;
    @BindView(R.id.clTv)
    TextView clTv;
    /**
     * Kept in step with openSwith by its listener: 1 when checked and 0 otherwise. Any setChecked
     * call that changes the switch state during loading also changes this value.
     */
    private int veto = 0;//一票否决权
    /**
     * 0 means no mode and blocks saving. Values 1 to 3 are set in initUIView together with the
     * matching layout visibility.
     */
    private int controlmode = 0;//控制方式
    @BindView(R.id.seek_bar)
    BubbleSeekBar seekBar;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_control_center_control_detailed);
    }

    @Override
    public void initView() {
        matters = new ArrayList<UinFlowMatter>();
        setToolbarTitle("创建管控");
        getToolbar().setOnMenuItemClickListener(this);
        try {
            // getSerializableExtra returns null when the extra is absent, which leaves entity null
            // and the screen in create mode. A failing cast is swallowed and has the same effect.
            entity = (UinFlowControl) getIntent().getSerializableExtra("entity");
        } catch (Exception e) {

        }
        type = getIntent().getBooleanExtra("type", false);
        // Starts with the fully public layout; initUIView may switch it once the entity's
        // visibility code is known.
        shareOffLayout.setVisibility(View.GONE);
        shareOnLayout.setVisibility(View.VISIBLE);
        seekBar.setProgress(0);
        // The switch listener and the initial value are the only writers of veto. Every
        // programmatic setChecked that flips the state therefore also changes what gets saved.
        openSwith.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    veto = 1;
                } else {
                    veto = 0;
                }
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        addLayoutRv.setLayoutManager(linearLayoutManager);
        // initUIView uses both entity and this adapter, and both are set up in this method, so
        // initView has to run before initPresenter.
        modelAdapter = new ControlDraggableModelsAdapter(models);
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(modelAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(addLayoutRv);
        // Rows are dragged by long pressing their R.id.addLayout view. The adapter reorders its
        // own data, and onMenuItemClick reads that data back through getData, so the saved formIds
        // follow the new order.
        modelAdapter.enableDragItem(itemTouchHelper, R.id.addLayout, true);
        // The drag callbacks are empty; nothing outside the adapter reacts to a move.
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

    @Override
    public void initPresenter() {
        // Created before initUIView, which may replace it with the entity's list or with null. The
        // null case is reset to an empty list further down in initUIView.
        mSelectedParames = new ArrayList<>();
        initUIView();
        presenter = new ControlCenterPresenterImpl();
    }

    private IControlCenterPresenter presenter;

    /**
     * Fills the form from entity when editing, or from intent extras when creating, and then sets
     * up both user grids.
     */
    public void initUIView() {
        // Every list is reset to empty first, so create mode, and edit fields that come back
        // empty, still leave non-null lists for the save loops.
        filelist = new ArrayList<String>();
        admemberlist = new ArrayList<>();
        memberlist = new ArrayList<>();
        mSeletedList = new ArrayList<>();
        models = new ArrayList<>();
        mSeletedPositionList = new ArrayList<>();
        mSeletedPositionDdList = new ArrayList<>();
        mSeletedPositionClList = new ArrayList<>();
        if (entity != null) {
            // Stored interface rows arrive as a JSON array string. They are parsed here and
            // appended as editable rows near the end of this branch.
            String jsonRest = entity.getJsonRest();
            if (!TextUtils.isEmpty(jsonRest)) {
                uinRest = JSON.parseArray(jsonRest, UinRest.class);
            }
            setToolbarTitle("管控详情");
            deleteBtn.setVisibility(View.GONE);
            // Each mode sets which option layouts are visible and sets controlmode to match: 0
            // hides all three, 1 shows only layoutGw, 2 shows layoutSb and layoutGw, and 3 shows
            // only layoutDd. The Dd and Cl lists cleared here are replaced from the entity below.
            // Veto and ratio are applied after this block, so the entity's values win over these
            // resets.
            if (entity.getControlMode() != null) {
                if (entity.getControlMode() == 0) {
                    methodTv.setText("无");
                    layoutSb.setVisibility(View.GONE);
                    layoutGw.setVisibility(View.GONE);
                    layoutDd.setVisibility(View.GONE);
                    mSeletedPositionDdList.clear();
                    mSeletedPositionClList.clear();
                    seekBar.setProgress(0);
                    openSwith.setChecked(false);
                    controlmode = 0;
                } else if (entity.getControlMode() == 1) {
                    layoutSb.setVisibility(View.GONE);
                    layoutGw.setVisibility(View.VISIBLE);
                    layoutDd.setVisibility(View.GONE);
                    mSeletedPositionDdList.clear();
                    mSeletedPositionClList.clear();
                    seekBar.setProgress(0);
                    openSwith.setChecked(false);
                    methodTv.setText(getResources().getString(R.string.control_center_control_zhuji));
                    controlmode = 1;
                } else if (entity.getControlMode() == 2) {
                    layoutDd.setVisibility(View.GONE);
                    layoutSb.setVisibility(View.VISIBLE);
                    layoutGw.setVisibility(View.VISIBLE);
                    mSeletedPositionDdList.clear();
                    mSeletedPositionClList.clear();
                    methodTv.setText(getResources().getString(R.string.control_center_control_jiti));
                    controlmode = 2;
                } else if (entity.getControlMode() == 3) {
                    layoutDd.setVisibility(View.VISIBLE);
                    layoutSb.setVisibility(View.GONE);
                    layoutGw.setVisibility(View.GONE);
                    methodTv.setText(getResources().getString(R.string.control_center_control_tongchou));
                    seekBar.setProgress(0);
                    openSwith.setChecked(false);
                    controlmode = 3;
                }
            }
            createScheduleTitleEt.setText(Sys.isCheckNull(entity.getControlName()));
            createScheduleDetailEt.setText(Sys.isCheckNull(entity.getControlDesc()));
            typeTv.setText(Sys.isCheckNull(entity.getControlType()));
            // The tag carries the parent type id, which save sends as parentType; the text is sent
            // as controlType.
            typeTv.setTag(Sys.isCheckNull(entity.getParentType()));
            // filePath is a comma list; for example "a.pdf,b.png" becomes two entries shown in
            // gridres.
            if (Sys.isNotNull(entity.getFilePath())) {
                String[] splits = entity.getFilePath().split(",");
                for (int i = 0; i < splits.length; i++) {
                    filelist.add(splits[i]);
                }
                setGridView(gridres, filelist);
            }
            matterChargeTv.setText(Sys.isCheckNull(entity.getIsCharge()));
            // Names go to the text and ids to the tag, in the same order and with no trailing
            // comma; three matters give "n1,n2,n3". A null matter list throws on size(), and the
            // catch leaves the field blank.
            try {
                matters = entity.getMatterList();
                StringBuilder append = new StringBuilder();
                StringBuilder appendid = new StringBuilder();
                for (int i = 0; i < matters.size(); i++) {
                    append.append(matters.get(i).getMatterName());
                    appendid.append(matters.get(i).getId());
                    if (i != matters.size() - 1) {
                        append.append(",");
                        appendid.append(",");
                    }
                }
                controlMatterTv.setText(append.toString());
                controlMatterTv.setTag(appendid.toString());
            } catch (Exception e) {

            }
            // A null list from the entity becomes an empty list so that the label loop and the
            // save join still work.
            mSeletedPositionList = entity.getPositionList() == null ? new ArrayList<UinFlowPosition>() : entity.getPositionList();
            StringBuilder sbr = new StringBuilder();
            for (int i = 0; i < mSeletedPositionList.size(); i++) {
                sbr.append(mSeletedPositionList.get(i).getPositionName());
                if (i != mSeletedPositionList.size() - 1) {
                    sbr.append(",");
                }
            }
            jobTv.setText(sbr.toString());
            mSeletedPositionDdList = entity.getDispatchPositionList() == null ? new ArrayList<UinFlowPosition>() : entity.getDispatchPositionList();
            StringBuilder sbrdd = new StringBuilder();
            for (int i = 0; i < mSeletedPositionDdList.size(); i++) {
                sbrdd.append(mSeletedPositionDdList.get(i).getPositionName());
                if (i != mSeletedPositionDdList.size() - 1) {
                    sbrdd.append(",");
                }
            }
            ddTv.setText(sbrdd.toString());
            mSeletedPositionClList = entity.getHandlePositionList() == null ? new ArrayList<UinFlowPosition>() : entity.getHandlePositionList();
            StringBuilder sbrcl = new StringBuilder();
            for (int i = 0; i < mSeletedPositionClList.size(); i++) {
                sbrcl.append(mSeletedPositionClList.get(i).getPositionName());
                if (i != mSeletedPositionClList.size() - 1) {
                    sbrcl.append(",");
                }
            }
            clTv.setText(sbrcl.toString());
            // setChecked also fires the switch listener, so veto follows the entity's value
            // whenever the state changes.
            Integer integer = entity.getVeto();
            if (integer != null) {
                if (integer == 0) {
                    openSwith.setChecked(false);
                } else {
                    openSwith.setChecked(true);
                }
            }
            if (entity.getRatio() != null) {
                // The ratio goes through its decimal string into a float; for example 40.0 becomes
                // 40.0f for the seek bar.
                BigDecimal bigDecimal = new BigDecimal(String.valueOf(entity.getRatio()));
                seekBar.setProgress(bigDecimal.floatValue());
            }

            // The labels show the full counts, even though the grids below show at most three
            // entries each.
            memberlist = entity.getControlUserList() == null ? new ArrayList<UserModel>() : entity.getControlUserList();
            admemberlist = entity.getAdminUserList() == null ? new ArrayList<UserModel>() : entity.getAdminUserList();
            adminTv.setText(admemberlist.size() + "名人员");
            memberTv.setText(memberlist.size() + "名人员");
            // Parsing failures are swallowed. A null result is replaced by an empty list just
            // below, so later adds and events have a list to edit.
            try {
                String contentJson = entity.getContentJson();
                models = JSON.parseArray(contentJson, UinDynamicFormItem.class);
                setModelView();
            } catch (Exception e) {

            }
            if (models == null) {
                models = new ArrayList<>();
            }
            // The visibility branch sits inside this null check, so the visibility label and the
            // team selection are restored only when the entity carries a param list.
            mSelectedParames = entity.getSsoParameList();
            if (mSelectedParames != null) {
                StringBuilder parames = new StringBuilder();
                for (int i = 0; i < mSelectedParames.size(); i++) {
                    parames.append(mSelectedParames.get(i).getName());
                    if (i != mSelectedParames.size() - 1) {
                        parames.append(",");
                    }
                }
                hangyeTv.setText(parames.toString());
                // Code 0 uses shareOnLayout; codes 1, 2 and 3 use shareOffLayout, each with its
                // own label.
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
                    // Team visibility also restores the selected teams, so a save without picking
                    // again still sends their ids. The label becomes the team names, each followed
                    // by a comma, as in "A,B,".
                    if (entity.getTeamList() != null && !entity.getTeamList().isEmpty()) {
                        mSeletedTeamList.addAll(entity.getTeamList());
                        StringBuffer sb = new StringBuffer();
                        for (UinCompanyTeam team : entity.getTeamList()) {
                            sb.append(team.getTeamName()).append(",");
                        }
                        isPublicTv.setText(sb.toString());
                    }
                }
            }
            if (mSelectedParames == null) {
                mSelectedParames = new ArrayList<>();
            }
            // Each stored interface becomes one row in layoutAppend, numbered by the shared
            // counter i.
            if (uinRest != null && !uinRest.isEmpty()) {
                for (int i = 0; i < uinRest.size(); i++) {
                    layoutAppend(uinRest.get(i));
                }
            }
            if (Setting.getHasRole(entity.getIsSystem(), entity.getUsername())) {
                deleteBtn.setVisibility(View.GONE);
            } else {
                deleteBtn.setVisibility(View.GONE);
            }
        } else {
            // Without an entity the visibility label comes from the 'isSystem' extra; -1 or any
            // other unknown code shows 完全公开.
            isSystem = getIntent().getIntExtra("isSystem", -1);
            if (isSystem == 0) {
                isPublicTv.setText("完全公开");
            } else if (isSystem == 1) {
                isPublicTv.setText("不公开");
            } else if (isSystem == 2) {
                isPublicTv.setText("组织公开");
            } else if (isSystem == 3) {
                isPublicTv.setText("团队公开");
            } else {
                isPublicTv.setText("完全公开");
            }
            try {
                // If the 'parent' extra is absent, parentType is null and the next call throws.
                // The catch then leaves the type field empty and mSeletedList with no entries.
                parentType = (UinFlowControl) getIntent().getSerializableExtra("parent");
                typeTv.setText(Sys.isCheckNull(parentType.getControlName()));
                typeTv.setTag(Sys.isCheckNull(parentType.getId()));
                mSeletedList.add(parentType);
            } catch (Exception e) {

            }
        }
        // Company admins get a fixed label and a disabled picker, and save sends isSystem 4 for
        // them whatever the label says.
        if (Setting.getMyAppSpWithCompanyIsAdmin()) {
            isPublicTv.setText(getString(R.string.center_public_u));
            isPublicTv.setEnabled(false);
        }
        // Both grid adapters start empty and are filled by subMemberList and subList with at most
        // three users each.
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
     * Shows at most the first three admins by passing a subList view of the list. Five admins, for
     * example, show entries 0 to 2 while adminTv still reports five.
     */
    private void subList(ArrayList<UserModel> mAdminList) {
        if (mAdminList.size() > 3) {
            List<UserModel> modelList = mAdminList.subList(0, 3);
            mfuzeAdapter.refresh(modelList);
        } else {
            mfuzeAdapter.refresh(mAdminList);
        }
    }

    /**
     * Same three-entry cap for members, applied to memberGridView.
     */
    private void subMemberList(ArrayList<UserModel> mData) {
        if (mData.size() > 3) {
            List<UserModel> memberModelList = mData.subList(0, 3);
            mAdapter.refresh(memberModelList);
        } else {
            mAdapter.refresh(mData);
        }
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int i = item.getItemId();
        if (i == R.id.action_save) {
            UinFlowControl control = new UinFlowControl();
            if (entity != null) {
                // Users without the company role may save an existing control only if its
                // creator's mobile equals their user name and its isSystem is not 1. Role holders
                // skip both checks.
                if (!Setting.getMyAppSpWithCompanyRole()) {
                    if (entity.getCreateUser().getMobile().equals(LoginInformation.getInstance().getUser().getUserName())) {
                    } else {
                        MyUtil.showToast("你没有权限修改");
                        return false;
                    }
                    if (1 == entity.getIsSystem()) {
                        MyUtil.showToast("系统内置管控，你没有权限修改");
                        return false;
                    }
                }
                // Only edits send an id; a new control leaves it unset.
                control.setId(Sys.isCheckNull(entity.getId()));
            }
            control.setControlName(Sys.checkEditText(createScheduleTitleEt));
            control.setControlDesc(Sys.checkEditText(createScheduleDetailEt));
            // Matter ids come from the tag written together with the matter names, not from the
            // matters list.
            control.setMatterId(controlMatterTv.getTag() == null ? "" : controlMatterTv.getTag().toString());
            control.setControlType(typeTv.getText().toString());
            // The type tag may hold a String or the StringBuilder set by request 1000; toString
            // reads either.
            control.setParentType(typeTv.getTag() == null ? "" : typeTv.getTag().toString());
            control.setIsCharge(Sys.checkEditText(matterChargeTv));
            StringBuilder fileBuilder = new StringBuilder();
            // Each list below is joined with commas and no trailing separator. Ids 7 and 9 give
            // "7,9", and an empty list gives "".
            for (int i1 = 0; i1 < filelist.size(); i1++) {
                fileBuilder.append(filelist.get(i1));
                if (i1 != filelist.size() - 1) {
                    fileBuilder.append(",");
                }
            }
            control.setFilePath(fileBuilder.toString());
            StringBuilder mobileBuilder = new StringBuilder();
            // Admins are joined by mobile, while members below are joined by id.
            for (int i1 = 0; i1 < admemberlist.size(); i1++) {
                mobileBuilder.append(admemberlist.get(i1).getMobile());
                if (i1 != admemberlist.size() - 1) {
                    mobileBuilder.append(",");
                }
            }
            control.setAdminUserNames(mobileBuilder.toString());
            StringBuilder stringBuilder = new StringBuilder();
            for (int i1 = 0; i1 < memberlist.size(); i1++) {
                stringBuilder.append(memberlist.get(i1).getId());
                if (i1 != memberlist.size() - 1) {
                    stringBuilder.append(",");
                }
            }
            control.setUserIds(stringBuilder.toString());
            StringBuilder modelBuilder = new StringBuilder();
            // Reads the adapter's data, so the drag order and any list the adapter swapped in are
            // what get saved; models now refers to that list.
            models = modelAdapter.getData();
            for (int i1 = 0; i1 < models.size(); i1++) {
                modelBuilder.append(models.get(i1).getId());
                if (i1 != models.size() - 1) {
                    modelBuilder.append(",");
                }
            }
            control.setFormIds(modelBuilder.toString());
            StringBuilder stringBuilderPosition = new StringBuilder();
            for (int i1 = 0; i1 < mSeletedPositionList.size(); i1++) {
                stringBuilderPosition.append(mSeletedPositionList.get(i1).getId());
                if (i1 != mSeletedPositionList.size() - 1) {
                    stringBuilderPosition.append(",");
                }
            }
            control.setPositionId(stringBuilderPosition.toString());
            StringBuilder stringBuilderPositionDd = new StringBuilder();
            for (int i1 = 0; i1 < mSeletedPositionDdList.size(); i1++) {
                stringBuilderPositionDd.append(mSeletedPositionDdList.get(i1).getId());
                if (i1 != mSeletedPositionDdList.size() - 1) {
                    stringBuilderPositionDd.append(",");
                }
            }
            control.setDispatchPositionId(stringBuilderPositionDd.toString());
            control.setVeto(veto);
            StringBuilder stringBuilderPositionCl = new StringBuilder();
            for (int i1 = 0; i1 < mSeletedPositionClList.size(); i1++) {
                stringBuilderPositionCl.append(mSeletedPositionClList.get(i1).getId());
                if (i1 != mSeletedPositionClList.size() - 1) {
                    stringBuilderPositionCl.append(",");
                }
            }
            control.setHandlePositionId(stringBuilderPositionCl.toString());
            // The seek bar value is turned into text and parsed back as a double; a progress of 40
            // is saved as 40.0.
            control.setRatio(Double.parseDouble(String.valueOf(seekBar.getProgress())));
            control.setControlMode(controlmode);
            // contentJson is sent only when there are form items; with none the field stays unset.
            if (models != null && models.size() > 0) {
                control.setContentJson(JSON.toJSONString(models));
            }
            StringBuilder jobBuilder = new StringBuilder();
            for (int i1 = 0; i1 < mSelectedParames.size(); i1++) {
                jobBuilder.append(mSelectedParames.get(i1).getId());
                if (i1 != mSelectedParames.size() - 1) {
                    jobBuilder.append(",");
                }
            }
            control.setTradeIds(jobBuilder.toString());
            // The visibility code comes from the label text. The three fixed labels map to 0, 1
            // and 2. Anything else maps to 3, including 团队公开 and the team names written after a
            // team pick.
            if (Setting.getMyAppSpWithCompanyIsAdmin()) {
                control.setIsSystem(4);
            } else {
                if ("完全公开".equals(isPublicTv.getText().toString())) {
                    control.setIsSystem(0);
                } else if ("不公开".equals(isPublicTv.getText().toString())) {
                    control.setIsSystem(1);
                } else if ("组织公开".equals(isPublicTv.getText().toString())) {
                    control.setIsSystem(2);
                } else {
                    control.setIsSystem(3);
                    // Team ids are joined with a trailing comma, and that last comma is then
                    // deleted, so "t1,t2," becomes "t1,t2". With no teams, teamIds is left unset.
                    StringBuffer sb = new StringBuffer();
                    for (UinCompanyTeam team : mSeletedTeamList) {
                        sb.append(team.getId()).append(",");
                    }
                    if (!TextUtils.isEmpty(sb.toString())) {
                        sb.delete(sb.lastIndexOf(","), sb.lastIndexOf(",") + 1);
                        control.setTeamIds(sb.toString());
                    }
                }
            }
            // Interface rows are read in display order from layoutAppend's children, so rows
            // removed with their delete button are not saved.
            Boolean flag = true;
            List<UinRest> list = new ArrayList<>();
            int childCount = layoutAppend.getChildCount();
            for (int j = 0; j < childCount; j++) {
                View inflate = layoutAppend.getChildAt(j);
                LinearLayout layout_1 = inflate.findViewById(R.id.layout_1);
                EditText titleEt = layout_1.findViewById(R.id.titleEt);
                LinearLayout layout_2 = inflate.findViewById(R.id.layout_2);
                EditText et_detail = layout_2.findViewById(R.id.et_detail);
                LinearLayout layout_3 = inflate.findViewById(R.id.layout_3);
                EditText et_url = layout_3.findViewById(R.id.et_url);
                LinearLayout layout_4 = inflate.findViewById(R.id.layout_4);
                TextView tv_type = layout_4.findViewById(R.id.tv_type);
                // The first row with an empty name, description, url or type stops the loop with a
                // toast naming its 1-based position; the second row, for example, gives "接口2…". It
                // also clears flag, so nothing is saved.
                if (TextUtils.isEmpty(Sys.checkEditText(titleEt))) {
                    flag = false;
                    MyUtil.showToast("接口" + (j + 1) + "接口名称不能为空");
                    break;
                } else if (TextUtils.isEmpty(Sys.checkEditText(et_detail))) {
                    flag = false;
                    MyUtil.showToast("接口" + (j + 1) + "接口说明不能为空");
                    break;
                } else if (TextUtils.isEmpty(Sys.checkEditText(et_url))) {
                    flag = false;
                    MyUtil.showToast("接口" + (j + 1) + "接口url不能为空");
                    break;
                } else if (TextUtils.isEmpty(tv_type.getText().toString())) {
                    flag = false;
                    MyUtil.showToast("接口" + (j + 1) + "接口类型不能为空");
                    break;
                } else {
                    UinRest rest = new UinRest();
                    rest.setDetail(Sys.checkEditText(et_detail));
                    rest.setUrl(Sys.checkEditText(et_url));
                    rest.setName(Sys.checkEditText(titleEt));
                    // The type tag is the picker index, 0 or 1, set when the row was loaded or
                    // when its type was picked. A non-empty type text means one of those two paths
                    // has set the tag.
                    rest.setType((Integer) tv_type.getTag());
                    list.add(rest);
                }
            }
            if (!list.isEmpty()) {
                control.setJsonRest(JSON.toJSONString(list));
            }
            // The mode and name checks come after the row loop and return at once. They still run
            // when a row has already failed, so two toasts can appear.
            if (controlmode == 0) {
                flag = false;
                MyUtil.showToast("请选择管控方式");
                return false;
            }
            if (Sys.isNull(control.getControlName())) {
                MyUtil.showToast("请输入管控名称");
                return false;
            }
            // flag stays true only when every interface row passed.
            if (flag) {
                presenter.saveControl(control, this);
            }
            return false;
        }
        return false;
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Copies the edited fields into every item whose id equals the event item's id, then sends
        // models to the adapter again. An item with a null id throws, and the catch skips it.
        if (eventCenter.getEventCode() == eventCenter.CENTER_MODEL_MGR) {
            if (models != null) {
                UinDynamicFormItem itemEntity = (UinDynamicFormItem) eventCenter.getData();
                FormTextView addLayout = new FormTextView(getContext(), itemEntity);
                for (int i = 0; i < models.size(); i++) {
                    try {
                        if (models.get(i).getId().equals(itemEntity.getId())) {
                            models.get(i).setId(itemEntity.getId());
                            models.get(i).setColumnUnit(itemEntity.getColumnUnit());
                            models.get(i).setColumnData(itemEntity.getColumnData());
                            models.get(i).setColumnType(itemEntity.getColumnType());
                            models.get(i).setIsMust(itemEntity.getIsMust());
                            models.get(i).setColumnValue(itemEntity.getColumnValue());
                            models.get(i).setColumnName(itemEntity.getColumnName());
                        }
                    } catch (Exception e) {
                    }
                }
                setModelView();
            }

        } else if (eventCenter.getEventCode() == eventCenter.MEMBER_CODE) {
            try {
                // select_typy decides which list the picked users replace. A payload that is not
                // an ArrayList is swallowed by the catch.
                if (select_typy == 1) {
                    memberlist = (ArrayList<UserModel>) eventCenter.getData();
                    if (memberlist != null) {
                        memberTv.setText(memberlist.size() + "名人员");
                        subMemberList(memberlist);
                    }
                } else if (select_typy == 2) {
                    admemberlist = (ArrayList<UserModel>) eventCenter.getData();
                    if (admemberlist != null) {
                        adminTv.setText(admemberlist.size() + "名人员");
                        subList(admemberlist);
                    }
                }
            } catch (Exception e) {
            }

        } else if (eventCenter.getEventCode() == eventCenter.MEMBER_TYPE) {
            // The first row whose addLayout view is tagged true receives the pick. Its selectTv
            // shows the count, the users become that item's column value, and the tag is reset to
            // false.
            ArrayList<UserModel> eventCenterData = (ArrayList<UserModel>) eventCenter.getData();
            for (int i = 0; i < modelAdapter.getItemCount(); i++) {
                View view = modelAdapter.getViewByPosition(i, R.id.addLayout);
                boolean flag = view.getTag() != null && (boolean) view.getTag();
                if (flag) {
                    TextView selectTv = view.findViewById(R.id.selectTv);
                    selectTv.setText(eventCenterData.size() + "名人员");
                    models.get(i).setColumnValue(eventCenterData);
                    view.setTag(false);
                    break;
                }
            }
        } else if (eventCenter.getEventCode() == eventCenter.DELETE_TYPE) {
            // Removes the first item with a matching id and then stops, so the loop never
            // continues over indexes that shifted after the removal.
            UinDynamicFormItem itemEntity = (UinDynamicFormItem) eventCenter.getData();
            for (int i = 0; i < models.size(); i++) {
                try {
                    if (models.get(i).getId().equals(itemEntity.getId())) {
                        models.remove(i);
                        modelAdapter.setNewData(models);
                        break;
                    }
                } catch (Exception e) {
                }
            }
        } else if (eventCenter.getEventCode() == eventCenter.POSITION_TYPE) {
            // Routes the picked positions by type_job: 0 to jobTv, 1 to clTv and 2 to ddTv. Any
            // other value drops the event.
            if (type_job == 0) {
                mSeletedPositionList = (ArrayList<UinFlowPosition>) eventCenter.getData();
                StringBuilder sbr = new StringBuilder();
                for (int i = 0; i < mSeletedPositionList.size(); i++) {
                    sbr.append(mSeletedPositionList.get(i).getPositionName());
                    if (i != mSeletedPositionList.size() - 1) {
                        sbr.append(",");
                    }
                }
                jobTv.setText(sbr.toString());
            } else if (type_job == 1) {
                mSeletedPositionClList = (ArrayList<UinFlowPosition>) eventCenter.getData();
                StringBuilder sbr = new StringBuilder();
                for (int i = 0; i < mSeletedPositionClList.size(); i++) {
                    sbr.append(mSeletedPositionClList.get(i).getPositionName());
                    if (i != mSeletedPositionClList.size() - 1) {
                        sbr.append(",");
                    }
                }
                clTv.setText(sbr.toString());
            } else if (type_job == 2) {
                mSeletedPositionDdList = (ArrayList<UinFlowPosition>) eventCenter.getData();
                StringBuilder sbr = new StringBuilder();
                for (int i = 0; i < mSeletedPositionDdList.size(); i++) {
                    sbr.append(mSeletedPositionDdList.get(i).getPositionName());
                    if (i != mSeletedPositionDdList.size() - 1) {
                        sbr.append(",");
                    }
                }
                ddTv.setText(sbr.toString());
            }
        }
    }

    /**
     * Each change to models goes through here, so the adapter shows the same list object.
     */
    private void setModelView() {
        modelAdapter.setNewData(models);
    }

    /**
     * Running counter for interface row labels. It only grows, so rows added later keep counting
     * up even after rows are removed.
     */
    int i = 0;
    /**
     * Type options for interface rows, refilled by each layoutAppend call; a row's type tag
     * indexes into this list.
     */
    ArrayList<String> strList = new ArrayList<>();

    @OnClick(R.id.isPublicTv)
    public void onViewClicked() {
        // This local list shadows the field of the same name, so the picker leaves the interface
        // type options untouched.
        final ArrayList<String> strList = new ArrayList<>();
        strList.add("完全公开");
        strList.add("不公开");
        strList.add("组织公开");
        strList.add("团队公开");
        MyUtil.hideSystemKeyBoard(this, isPublicTv);
        OptionsPickerView build = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String pickerViewText = strList.get(options1);
                mSeletedTeamList.clear();
                memberTv.setText("");
                adminTv.setText("");
                admemberlist.clear();
                memberlist.clear();
                subList(admemberlist);
                subMemberList(memberlist);
                if (pickerViewText.equals("完全公开")) {
                    shareOffLayout.setVisibility(View.GONE);
                    shareOnLayout.setVisibility(View.VISIBLE);
                } else if (pickerViewText.equals("组织公开")) {
                    shareOffLayout.setVisibility(View.VISIBLE);
                    shareOnLayout.setVisibility(View.GONE);
                    getcompanyAdminUserList();
                } else if (pickerViewText.equals("团队公开")) {
                    shareOffLayout.setVisibility(View.VISIBLE);
                    shareOnLayout.setVisibility(View.GONE);
                    Intent intent = new Intent(getContext(), MyTeamAcitivity.class);
                    intent.putExtra("list", mSeletedTeamList);
                    intent.putExtra("isSeleted", true);
                    // When creating under a parent that has teams, the parent's teams are sent
                    // along as 'parentlist'.
                    if (parentType != null && parentType.getTeamList() != null && !parentType.getTeamList().isEmpty()) {
                        intent.putExtra("parentlist", parentType.getTeamList() == null ? new ArrayList<>() : parentType.getTeamList());
                    }
                    startActivityForResult(intent, 10006);
                } else {
                    shareOffLayout.setVisibility(View.VISIBLE);
                    shareOnLayout.setVisibility(View.GONE);
                }
                // The label is set right away; a later team result replaces it with the chosen
                // team names.
                isPublicTv.setText(pickerViewText);
            }
        }).build();
        build.setPicker(strList);
        build.show();
    }

    // 获取组织管理员列表
    private void getcompanyAdminUserList() {
        // Cancels earlier requests tagged with this activity, including a pending team-based admin
        // lookup, so the last request started is the one that fills the admin list.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        PostRequest<LzyResponse<UserModel>> post = OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL + "company/getCompanyAdminUserList.do");
        post.params("companyId", Setting.getMyAppSpWithCompany());
        post.params("userName", LoginInformation.getInstance().getUser().getUserName());
        post.tag(this).execute(new DialogCallback<LzyResponse<UserModel>>(getContext()) {
            @Override
            public void onSuccess(Response<LzyResponse<UserModel>> response) {
                // Only a non-null list replaces the admins; a null list keeps the cleared state.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Builds the names and ids first, then refuses the result if the first chosen type is the
        // control itself. In that case the label is untouched, but mSeletedList already holds the
        // new picks.
        if (requestCode == 1000 && resultCode == 1001) {
            mSeletedList = (ArrayList<UinFlowControl>) data.getSerializableExtra("list");
            StringBuilder append = new StringBuilder();
            StringBuilder appendId = new StringBuilder();
            for (int i = 0; i < mSeletedList.size(); i++) {
                append.append(mSeletedList.get(i).getControlName());
                appendId.append(mSeletedList.get(i).getId());
                if (i != mSeletedList.size() - 1) {
                    append.append(",");
                    appendId.append(",");
                }
            }
            if (entity != null) {
                if (mSeletedList.size() > 0 && mSeletedList.get(0).getId().equals(entity.getId())) {
                    showToast("不能以自己作为类型");
                    return;
                }
            }
            typeTv.setText(append.toString());
            // The tag holds the StringBuilder itself; save calls toString on it.
            typeTv.setTag(appendId);
        }
        if (requestCode == 1001 && resultCode == 1001) {
            try {
                matters = (ArrayList<UinFlowMatter>) data.getSerializableExtra("list");
                StringBuilder append = new StringBuilder();
                StringBuilder appendid = new StringBuilder();
                for (int i = 0; i < matters.size(); i++) {
                    append.append(matters.get(i).getMatterName());
                    appendid.append(matters.get(i).getId());
                    if (i != matters.size() - 1) {
                        append.append(",");
                        appendid.append(",");
                    }
                }
                controlMatterTv.setText(append.toString());
                controlMatterTv.setTag(appendid.toString());
            } catch (Exception E) {

            }
        }
        if (requestCode == 1002 && resultCode == 1001) {
            try {
                mSeletedPositionList = (ArrayList<UinFlowPosition>) data.getSerializableExtra("list");
                StringBuilder sbr = new StringBuilder();
                for (int i = 0; i < mSeletedPositionList.size(); i++) {
                    sbr.append(mSeletedPositionList.get(i).getPositionName());
                    if (i != mSeletedPositionList.size() - 1) {
                        sbr.append(",");
                    }
                }
                jobTv.setText(sbr.toString());
            } catch (Exception E) {

            }
        }
        if (requestCode == 1010 && resultCode == 2) {
            try {
                memberlist = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
                if (memberlist != null) {
                    memberTv.setText(memberlist.size() + "名人员");
                    subMemberList(memberlist);
                }
            } catch (Exception E) {

            }
        }
        if (requestCode == 1005 && resultCode == 1001) {
            try {
                mSelectedParames = (ArrayList<SsoParame>) data.getSerializableExtra("mSecletedList");
                if (mSelectedParames != null) {
                    StringBuilder parames = new StringBuilder();
                    for (int i = 0; i < mSelectedParames.size(); i++) {
                        parames.append(mSelectedParames.get(i).getName());
                        if (i != mSelectedParames.size() - 1) {
                            parames.append(",");
                        }
                    }
                    hangyeTv.setText(parames.toString());
                }
            } catch (Exception E) {

            }
        }
        if (requestCode == 1011 && resultCode == 2) {
            try {
                admemberlist = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
                if (admemberlist != null) {
                    adminTv.setText(admemberlist.size() + "名人员");
                    subList(admemberlist);
                }
            } catch (Exception E) {

            }
        }

        if (requestCode == 10006 && resultCode == 1001) {
            // The label shows the chosen team names, and the admins are then reloaded for those
            // teams.
            this.mSeletedTeamList = (ArrayList<UinCompanyTeam>) data.getSerializableExtra("list");
            if (mSeletedTeamList != null) {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < mSeletedTeamList.size(); i++) {
                    stringBuilder.append(mSeletedTeamList.get(i).getTeamName());
                    if (i != mSeletedTeamList.size() - 1) {
                        stringBuilder.append(",");
                    }
                }
                isPublicTv.setText(stringBuilder.toString());
            }
            getAdminUserListByTeamIds(mSeletedTeamList);
        }
        // Checks only for returned data, not the result code. The file's Uri is resolved to a path
        // and passed to the presenter with the grid and list it updates; any exception shows an
        // upload failure toast.
        if (requestCode == 1111 && data != null) {
            Uri uri = data.getData();
            try {
                String filePath = MyFileEntity.getPath(getContext(), uri);
                presenter.uploadFile(filePath, this, gridres, filelist);
            } catch (Exception e) {
                MyUtil.showToast("文件上传失败");
            }
        }
        // A new form item is appended at the end, and then the adapter is refreshed.
        if (requestCode == 3001 && resultCode == 3001 && data != null) {
            UinDynamicFormItem itemEntity = (UinDynamicFormItem) data.getSerializableExtra("entity");
            if (itemEntity != null) {
                models.add(itemEntity);
            }
            setModelView();
        }
    }

    /**
     * Joins the team ids with a trailing comma, so teams t1 and t2 give "t1,t2,", and posts them.
     * It shares the activity tag with the company lookup, so each cancels the other's pending
     * call.
     */
    private void getAdminUserListByTeamIds(ArrayList<UinCompanyTeam> mSeletedTeamList) {
        String teamIds = "";
        for (UinCompanyTeam teamResult : mSeletedTeamList) {
            teamIds += teamResult.getId() + ",";
        }
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        PostRequest<LzyResponse<UserModel>> post = OkGo.<LzyResponse<UserModel>>
                post(MyURL.kBaseURL + "company/getAdminUserListByTeamIds.do");

        post.params("teamIds", teamIds);
        post.tag(this).execute(new DialogCallback<LzyResponse<UserModel>>(getContext()) {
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
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    /**
     * Option layouts toggled by control mode: layoutDd for mode 3, layoutSb for mode 2, and
     * layoutGw for modes 1 and 2.
     */
    @BindView(R.id.layout_dd)
    LinearLayout layoutDd;
    @BindView(R.id.layout_sb)
    LinearLayout layoutSb;
    @BindView(R.id.layout_gw)
    LinearLayout layoutGw;


    @OnClick({R.id.addBtn})
    public void onClick() {
        Intent intent = new Intent(getContext(), CreateDynamicActivity.class);
        intent.putExtra("type", 5);
        intent.putExtra("typeName", "添加管控项");
        startActivityForResult(intent, 3001);
    }


    /**
     * Adds one editable interface row to layoutAppend, filled from uinrest when one is given. Its
     * delete button removes only that row, and its type picker stores the chosen index as the tag
     * that save reads.
     */
    private void layoutAppend(UinRest uinrest) {
        strList.clear();
        strList.add("内部接口");
        strList.add("外部接口");
        final View inflate = View.inflate(getContext(), R.layout.item_interface, null);
        RelativeLayout re = inflate.findViewById(R.id.RE_1);
        TextView indexTv = re.findViewById(R.id.tv_index);
        ImageView deletBtn = re.findViewById(R.id.deletBtn);
        deletBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                layoutAppend.removeView(inflate);
            }
        });
        LinearLayout layout_1 = inflate.findViewById(R.id.layout_1);
        final EditText titleEt = layout_1.findViewById(R.id.titleEt);
        LinearLayout layout_2 = inflate.findViewById(R.id.layout_2);
        final EditText et_detail = layout_2.findViewById(R.id.et_detail);
        LinearLayout layout_3 = inflate.findViewById(R.id.layout_3);
        final EditText et_url = layout_3.findViewById(R.id.et_url);
        LinearLayout layout_4 = inflate.findViewById(R.id.layout_4);
        final TextView tv_type = layout_4.findViewById(R.id.tv_type);
        if (uinrest != null) {
            titleEt.setText(uinrest.getName());
            et_detail.setText(uinrest.getDetail());
            et_url.setText(uinrest.getUrl());
            // The stored type indexes the two options, so only 0 or 1 can be shown here.
            tv_type.setText(strList.get(uinrest.getType()));
            tv_type.setTag(uinrest.getType());
        }
        tv_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OptionsPickerView build = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tv_type.setText(strList.get(options1));
                        tv_type.setTag(options1);

                    }
                }).build();
                build.setPicker(strList);
                build.show();
            }
        });
        // The counter is shared across rows and never reset, so the labels run 接口地址1, 接口地址2 and
        // onward.
        i++;
        indexTv.setText("接口地址" + i);
        layoutAppend.addView(inflate);
    }

    /**
     * Interface rows parsed from the entity's jsonRest; null when the entity has none.
     */
    private List<UinRest> uinRest;
}
