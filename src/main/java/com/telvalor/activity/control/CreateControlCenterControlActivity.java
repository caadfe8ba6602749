/*
 * Creates a new control record or edits an existing one: when the launch intent carries an
 * "entity" extra the form is filled from it, otherwise it starts empty and takes its sharing code
 * and parent control from the "isSystem" and "parent" extras. Pickers started with
 * startActivityForResult send their choices back through request codes in onActivityResult, and
 * some also arrive as events in onEventComming. In both cases the choices land in the list fields,
 * while the text views show comma-joined names and their tags hold comma-joined ids. On the save
 * menu item, onMenuItemClick reads all this state back into a fresh UinFlowControl, turning lists
 * into comma-joined id strings and JSON, and hands it to the presenter. initView has to run before
 * initUIView, which initPresenter calls, because initUIView reads entity and the adapters that
 * initView creates.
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dallavex.bean.EventCenter;
import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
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
import com.telvalor.bean.UinCompanyTeam;
import com.telvalor.bean.UinDynamicFormItem;
import com.telvalor.bean.UinFlowControl;
import com.telvalor.bean.UinFlowMatter;
import com.telvalor.bean.UinFlowObject;
import com.telvalor.bean.UinFlowPosition;
import com.telvalor.bean.UinMatterObjectItem;
import com.telvalor.bean.UinRest;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.impl.ControlCenterPresenterImpl;
import com.telvalor.presenter.interfaces.IControlCenterPresenter;
import com.telvalor.util.FullLinearLayout;
import com.telvalor.widget.ActionSheetDialog;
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
 * A single screen for both creating and editing, told apart by whether entity is null; the toolbar
 * menu item is routed back here through onMenuItemClick.
 */
public class CreateControlCenterControlActivity extends BaseEventBusActivity implements Toolbar.OnMenuItemClickListener {

    /**
     * Shows the names of mSelectedParames joined by commas; tapping it opens the picker whose
     * answer comes back under request code 1005.
     */
    @BindView(R.id.hangyeTv)
    TextView hangyeTv;
    /**
     * Preview adapter for memberlist; subMemberList feeds it at most three entries, while memberTv
     * shows the full count.
     */
    private UserModelGridAdapter mAdapter;
    @BindView(R.id.memberGridView)
    MyGridView memberGridView;
    @BindView(R.id.memberTv)
    TextView memberTv;
    /**
     * Parent controls picked for the type field. Its first element's id is sent as parentId when
     * members or admins are picked. It is filled from the "parent" extra on create, or from the
     * 1000 result.
     */
    private ArrayList<UinFlowControl> mSeletedList;
    /**
     * Dynamic form items attached to the control. At save the list is re-read from modelAdapter so
     * that drag order is kept, and its ids become formIds in that order.
     */
    private List<UinDynamicFormItem> models;
    @BindView(R.id.addLayoutRv)
    MyRecyclerView addLayoutRv;
    @BindView(R.id.addMemberBtn)
    ImageView addMemberBtn;
    /**
     * Drag-enabled adapter over models; rows are dragged by the R.id.addLayout view and found
     * again by that id in the MEMBER_TYPE event.
     */
    private ControlDraggableModelsAdapter modelAdapter;
    @BindView(R.id.deleteBtn)
    Button deleteBtn;
    /**
     * Counter behind the "接口地址N" label of each appended interface row. It only grows, so after a
     * row is removed the labels no longer match the 1-based positions that save validation
     * reports.
     */
    int interfaceIndex = 0;
    @BindView(R.id.layout_append)
    LinearLayout layoutAppend;
    @BindView(R.id.rest_layout)
    LinearLayout restLayout;
    @BindView(R.id.lefttitle)
    TextView lefttitle;
    @BindView(R.id.jobTv)
    TextView jobTv;
    /**
     * Positions shown in jobTv and saved as positionId; it is the list that type_job 0 refers to.
     */
    private ArrayList<UinFlowPosition> mSeletedPositionList;
    @BindView(R.id.object_layout)
    MyRecyclerView objectLayout;
    @BindView(R.id.object_layout_btn)
    LinearLayout objectLayoutBtn;
    /**
     * Adapter over uinObjects; setObjecLayout wires its row clicks to the object picker, which
     * answers under request 1013.
     */
    private CreateMatterObjectItemAdapter obejctItemAdapter;
    /**
     * Object rows. At save the list is re-read from obejctItemAdapter and written as objectJson
     * when it is not empty.
     */
    private List<UinMatterObjectItem> uinObjects;
    /**
     * 参考对象
     **/
    private List<UinCanKaoObj> uinCankaoObj;
    @BindView(R.id.addBtn)
    TextView addBtn;
    @BindView(R.id.object_cankao_rv)
    MyRecyclerView objectCankaoRv;
    @BindView(R.id.object_show_tv)
    TextView objectShowTv;
    @BindView(R.id.object_show_layout)
    LinearLayout objectShowLayout;
    @BindView(R.id.cankao_show_tv)
    TextView cankaoShowTv;
    @BindView(R.id.cankao_show_layout)
    LinearLayout cankaoShowLayout;
    @BindView(R.id.cankao_layout)
    LinearLayout cankaoLayout;
    @BindView(R.id.object_cankao_btn)
    LinearLayout objectCankaoBtn;
    private CreateCankaoItemAdapter cankaoAdapter;
    @BindView(R.id.isPublicTv)
    TextView isPublicTv;
    @BindView(R.id.shareOnLayout)
    LinearLayout shareOnLayout;
    /**
     * Admin users shown by adminTv and fuzhirenGridView. At save they are joined by mobile, not by
     * id, into adminUserNames.
     */
    private ArrayList<UserModel> admemberlist;

    /**
     * Paths of attached files. They are split from the entity's comma-separated filePath on edit,
     * grown by the presenter's upload, and joined back with commas at save.
     */
    private ArrayList<String> filelist;
    /**
     * Parent control from the "parent" extra; when it has a non-empty team list, that list is
     * passed to the team picker as "parentlist".
     */
    private UinFlowControl parentType;

    @BindView(R.id.docEt)
    TextView docEt;
    @BindView(R.id.gridres)
    GridView gridres;
    @BindView(R.id.followLayout)
    LinearLayout followLayout;

    /**
     * Handles save, delete and file upload; it is created in initPresenter after initUIView.
     */
    private IControlCenterPresenter presenter;
    @BindView(R.id.typeTv)
    TextView typeTv;
    @BindView(R.id.matter_chargeTv)
    EditText matterChargeTv;
    @BindView(R.id.control_matterTv)
    TextView controlMatterTv;
    /**
     * Matters picked for the control. The names go into controlMatterTv's text and the ids into
     * its tag, which save reads as matterId.
     */
    ArrayList<UinFlowMatter> matters;

    @BindView(R.id.openSwith)
    SwitchCompat openSwith;

    @BindView(R.id.clTv)
    TextView clTv;
    @BindView(R.id.ddTv)
    TextView ddTv;
    @BindView(R.id.layout_gw)
    LinearLayout layoutGw;
    @BindView(R.id.layout_sb)
    LinearLayout layoutSb;

    /**
     * The control being edited, or null when creating; the menu, the delete button and the
     * permission checks all depend on it.
     */
    private UinFlowControl entity;
    @BindView(R.id.methodTv)
    TextView methodTv;

    @BindView(R.id.seek_bar)
    BubbleSeekBar seekBar;
    @BindView(R.id.seek_layout)
    LinearLayout seekLayout;

    @BindView(R.id.layout_dd)
    LinearLayout layoutDd;

    private boolean type;

    /**
     * Control users shown by memberTv and memberGridView; at save they are joined by id into
     * userIds.
     */
    private ArrayList<UserModel> memberlist;
    private UserModelGridAdapter mfuzeAdapter;
    @BindView(R.id.adminTv)
    TextView adminTv;

    @BindView(R.id.addfuzhirenBtn)
    ImageView addfuzhirenBtn;
    @BindView(R.id.fuzhirenGridView)
    MyGridView fuzhirenGridView;
    /**
     * Parameters picked through hangyeTv; at save their ids are joined into tradeIds.
     */
    private ArrayList<SsoParame> mSelectedParames;
    @BindView(R.id.create_schedule_titleEt)
    EditText createScheduleTitleEt;
    @BindView(R.id.create_schedule_detailEt)
    EditText createScheduleDetailEt;

    /**
     * Sharing code: 0 to 3 match the four labels that initUIView writes into isPublicTv. It is
     * read from the entity or the intent and passed on to the parent-type picker.
     */
    private int isSystem;
    /**
     * Positions shown in clTv and saved as handlePositionId; type_job 1 refers to this list.
     */
    private ArrayList<UinFlowPosition> mSeletedPositionClList;
    /**
     * Positions shown in ddTv and saved as dispatchPositionId; type_job 2 refers to this list.
     */
    private ArrayList<UinFlowPosition> mSeletedPositionDdList;
    /**
     * Set to 1 by memberTv and to 2 by adminTv before the member picker opens, so the MEMBER_CODE
     * event knows which list to replace.
     */
    private int select_typy;
    /**
     * Set to 0, 1 or 2 by jobTv, clTv or ddTv; the POSITION_TYPE event uses it to choose
     * mSeletedPositionList, mSeletedPositionClList or mSeletedPositionDdList. The 1002 result
     * branch writes only mSeletedPositionList, whatever this value is.
     */
    private int type_job;
    /**
     * Created here rather than in initUIView, so it is non-null both when the sharing picker
     * clears it and when initUIView adds the entity's teams to it.
     */
    private ArrayList<UinCompanyTeam> mSeletedTeamList = new ArrayList<>() ;
    @BindView(R.id.memberGridLayout)
    LinearLayout memberGridLayout;
    @BindView(R.id.shareOffLayout)
    LinearLayout shareOffLayout;
    @BindView(R.id.fuzhirenGridLayout)
    LinearLayout fuzhirenGridLayout;
    /**
     * 1 while openSwith is checked, otherwise 0; it is sent as veto at save.
     */
    private int veto = 0;
    /**
     * Control mode, 0 for none. methodTv's sheet or the entity sets it to 1, 2 or 3, and save
     * refuses 0.
     */
    private int controlmode = 0;
    /**
     * Sharing picker. Whatever is picked, the team, member and admin selections are emptied first,
     * so lists chosen under the old sharing scope don't carry over.
     */
    @OnClick(R.id.isPublicTv)
    public void onViewClicked() {
        // A local list from MyUtil.getShareList, separate from the strList field that layoutAppend
        // uses for interface types.
        ArrayList strList = MyUtil.getShareList(CreateControlCenterControlActivity.this);
        MyUtil.hideSystemKeyBoard(this,isPublicTv);
        OptionsPickerView optionsPickerView = new OptionsPickerView.Builder(CreateControlCenterControlActivity.this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the index of the picked row in strList.
                String s = (String) strList.get(options1);
                mSeletedTeamList.clear();
                memberTv.setText("");
                adminTv.setText("");
                // After clearing the lists, subList and subMemberList run again so the grid
                // previews don't keep showing sub-list views of the old contents.
                admemberlist.clear();
                memberlist.clear();
                subList(admemberlist);
                subMemberList(memberlist);
                // The label decides the layout: the first label shows shareOnLayout, and the
                // others show shareOffLayout. The second label also loads the company admins, and
                // the third also opens the team picker under request 10006.
                if (s.equals("完全公开")) {
                    shareOffLayout.setVisibility(View.GONE);
                    shareOnLayout.setVisibility(View.VISIBLE);
                } else if (s.equals("组织公开")){
                    shareOffLayout.setVisibility(View.VISIBLE);
                    shareOnLayout.setVisibility(View.GONE);
                    getcompanyAdminUserList();
                } else if (s.equals("团队公开")){
                    shareOffLayout.setVisibility(View.VISIBLE);
                    shareOnLayout.setVisibility(View.GONE);
                    Intent intent = new Intent(getContext(), MyTeamAcitivity.class);
                    intent.putExtra("list",mSeletedTeamList);
                    intent.putExtra("isSeleted", true);
                    // parentlist goes out only when the parent control has a non-empty team list;
                    // otherwise the extra is left off.
                    if (parentType != null && parentType.getTeamList() != null && !parentType.getTeamList().isEmpty()){
                        intent.putExtra("parentlist", parentType.getTeamList() == null ? new ArrayList<>() : parentType.getTeamList());
                    }
                    startActivityForResult(intent, 10006);
                } else {
                    shareOffLayout.setVisibility(View.VISIBLE);
                    shareOnLayout.setVisibility(View.GONE);
                }
                // For the team case this label is replaced again when the 10006 result writes the
                // picked team names.
                isPublicTv.setText(s);
            }
        }).build();
        optionsPickerView.setPicker(strList);
        optionsPickerView.show();
    }

    /**
     * Loads the company's admin users as the default admin list. Any earlier request tagged with
     * this activity is cancelled first, so a late reply can't overwrite the newer one.
     */
    private void getcompanyAdminUserList(){
        // The cancel covers every OkGo request tagged with this activity, including a pending
        // getAdminUserListByTeamIds.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL + "company/getCompanyAdminUserList.do")
                .params("companyId", Setting.getMyAppSpWithCompany())
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .tag(this)
                .execute(new DialogCallback<LzyResponse<UserModel>>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UserModel>> response) {
                        // A null list leaves admemberlist as it was; on the sharing path that is
                        // the list emptied just before this call.
                        ArrayList<UserModel> list = (ArrayList<UserModel>) response.body().list;
                        if (list != null) {
                            admemberlist = list;
                            adminTv.setText(admemberlist.size()+"名人员");
                            subList(admemberlist);
                        }

                    }
                });
    }

    @Override
    public void initContentView() {
        // Inflates the form layout through the base class.
        baseSetContentView(R.layout.activity_create_control_center_control);
    }

    @Override
    public void initView() {
        // Checking the veto switch sets veto to 1 and hides the ratio seek bar, and unchecking
        // does the reverse. setChecked calls made elsewhere fire this listener too, but only when
        // the state really changes.
        openSwith.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    veto = 1;
                    seekLayout.setVisibility(View.GONE);
                } else {
                    veto = 0;
                    seekLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        matters = new ArrayList<>();
        setToolbarTitle("创建管控");
        getToolbar().setOnMenuItemClickListener(this);
        // A missing or wrongly typed extra leaves entity null, so the screen falls back to create
        // mode.
        try {
            entity = (UinFlowControl) getIntent().getSerializableExtra("entity");
        } catch (Exception e){

        }
        type = getIntent().getBooleanExtra("type", false);
        mSeletedObjectList  = new ArrayList<>();
        // The ratio starts at 0; initUIView replaces it with the entity's ratio when there is one.
        seekBar.setProgress(0);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        addLayoutRv.setLayoutManager(manager);
        // Built over whatever models holds at this point; setModelView later swaps in the list
        // that initUIView parses through setNewData.
        modelAdapter = new ControlDraggableModelsAdapter(models);
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(modelAdapter);
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(itemDragAndSwipeCallback);
        itemTouchHelper.attachToRecyclerView(addLayoutRv);
        // 开启拖拽
        modelAdapter.enableDragItem(itemTouchHelper, R.id.addLayout, true);
        // The drag callbacks do nothing. The new order reaches the payload because save re-reads
        // models from modelAdapter.getData().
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
        // Creates the object and reference adapters that setObjectView and setMathView in
        // initUIView rely on.
        setObjecLayout();
    }

    @Override
    public void initPresenter() {
        // Starts empty so that save and the hangyeTv picker have a list even when no entity is
        // loaded.
        mSelectedParames = new ArrayList<>();
        // initUIView reads entity and the adapters made in initView, so initView must already have
        // run.
        initUIView();
        presenter = new ControlCenterPresenterImpl();
    }

    /**
     * The save item shows when creating, and when editing only if Setting.getHasRole allows it for
     * the entity's sharing code and owner; without the item onMenuItemClick can't be reached.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Re-reads entity from the launch intent. setClass calls on getIntent() elsewhere change
        // only the component, so the extra is still found here.
        entity = (UinFlowControl) getIntent().getSerializableExtra("entity");
        if (entity != null) {
            if (Setting.getHasRole(entity.getIsSystem(), entity.getUsername())) {
                getMenuInflater().inflate(R.menu.save_menu, menu);
                menu.getItem(0).setTitle("保存");
            }
        } else {
            getMenuInflater().inflate(R.menu.save_menu, menu);
            menu.getItem(0).setTitle("保存");
        }
        return true;
    }

    /**
     * Resets every selection list, then fills the form either from entity (edit) or from the
     * "isSystem" and "parent" extras (create). Last, it builds both user-grid adapters and shows
     * their previews.
     */
    public void initUIView() {
        filelist = new ArrayList<>();
        admemberlist = new ArrayList<>();
        memberlist = new ArrayList<>();
        mSeletedList = new ArrayList<>();
        models = new ArrayList<>();
        mSeletedPositionList = new ArrayList<>();
        mSeletedPositionDdList = new ArrayList<>();
        mSeletedPositionClList = new ArrayList<>();
        if (entity != null) {
            String json = entity.getJsonRest();
            if (!TextUtils.isEmpty(json)){
                // The interface rows are parsed here and rebuilt further down with layoutAppend,
                // one row per entry.
                uinRest = JSON.parseArray(json, UinRest.class);
            }
            setToolbarTitle("编辑管控");
            deleteBtn.setVisibility(View.VISIBLE);
            // Mode 0 hides all three sections; 1 shows layoutGw; 2 shows layoutSb and layoutGw; 3
            // shows only layoutDd. The clears and resets in these branches run before the position
            // lists, veto and ratio are reloaded from the entity further down, so the stored
            // values win.
            if (entity.getControlMode() != null){
                if (entity.getControlMode() == 0){
                    methodTv.setText("无");
                    layoutSb.setVisibility(View.GONE);
                    layoutGw.setVisibility(View.GONE);
                    layoutDd.setVisibility(View.GONE);
                    mSeletedPositionDdList.clear();
                    mSeletedPositionClList.clear();
                    seekBar.setProgress(0);
                    // Unchecking fires the switch listener only if the switch was checked; that
                    // sets veto back to 0 and shows seekLayout again.
                    openSwith.setChecked(false);
                    controlmode = 0;
                } else if (entity.getControlMode() == 1){
                    layoutSb.setVisibility(View.GONE);
                    layoutGw.setVisibility(View.VISIBLE);
                    layoutDd.setVisibility(View.GONE);
                    mSeletedPositionDdList.clear();
                    mSeletedPositionClList.clear();
                    seekBar.setProgress(0);
                    openSwith.setChecked(false);
                    methodTv.setText(getResources().getString(R.string.control_center_control_zhuji));
                    controlmode = 1;
                } else if (entity.getControlMode() == 2){
                    layoutDd.setVisibility(View.GONE);
                    layoutSb.setVisibility(View.VISIBLE);
                    layoutGw.setVisibility(View.VISIBLE);
                    mSeletedPositionDdList.clear();
                    mSeletedPositionClList.clear();
                    methodTv.setText(getResources().getString(R.string.control_center_control_jiti));
                    controlmode = 2;
                } else if (entity.getControlMode() == 3){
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
            // The tag carries the parent type id, and save sends it as parentType.
            typeTv.setTag(Sys.isCheckNull(entity.getParentType()));
            // For example, a stored "a.pdf,b.doc" becomes two filelist entries, which the grid
            // then shows.
            if (Sys.isNotNull(entity.getFilePath())) {
                String[] str = entity.getFilePath().split(",");
                for (int i = 0; i < str.length; i++) {
                    filelist.add(str[i]);
                }
                setGridView(gridres, filelist);
            }
            matterChargeTv.setText(Sys.isCheckNull(entity.getIsCharge()));
            // Joins the matters into names for the text and ids for the tag; for example, matters
            // A with id 7 and B with id 9 give "A,B" and "7,9". A null list throws, the catch
            // swallows it, and the matter field stays empty.
            try {
                matters = entity.getMatterList();
                StringBuilder item = new StringBuilder();
                StringBuilder itemid = new StringBuilder();
                for (int i = 0; i < matters.size(); i++) {
                    item.append(matters.get(i).getMatterName());
                    itemid.append(matters.get(i).getId());
                    if (i != matters.size() - 1) {
                        item.append(",");
                        itemid.append(",");
                    }
                }
                controlMatterTv.setText(item.toString());
                controlMatterTv.setTag(itemid.toString());
            } catch (Exception ignore){

            }
            // A null list becomes an empty one, so the join loop and the save-time join work
            // without null checks.
            mSeletedPositionList = entity.getPositionList() == null ? new ArrayList<>() : entity.getPositionList();
            StringBuilder item = new StringBuilder();
            for (int i = 0; i < mSeletedPositionList.size(); ++i) {
                item.append(mSeletedPositionList.get(i).getPositionName());
                if (i != mSeletedPositionList.size() - 1) {
                    item.append(",");
                }
            }
            jobTv.setText(item.toString());
            mSeletedPositionDdList = entity.getDispatchPositionList() == null ? new ArrayList<>() : entity.getDispatchPositionList();
            StringBuilder item2 = new StringBuilder();
            for (int i = 0; i < mSeletedPositionDdList.size(); ++i) {
                item2.append(mSeletedPositionDdList.get(i).getPositionName());
                if (i != mSeletedPositionDdList.size() - 1) {
                    item2.append(",");
                }
            }
            ddTv.setText(item2.toString());
            mSeletedPositionClList = entity.getHandlePositionList() == null ? new ArrayList<>() : entity.getHandlePositionList();
            StringBuilder item3 = new StringBuilder();
            for (int i = 0; i < mSeletedPositionClList.size(); ++i) {
                item3.append(mSeletedPositionClList.get(i).getPositionName());
                if (i != mSeletedPositionClList.size() - 1) {
                    item3.append(",");
                }
            }
            clTv.setText(item3.toString());
            // A non-zero veto checks the switch, and through the listener that sets veto to 1 and
            // hides the seek bar; a null veto leaves the switch as it is.
            Integer veto2 = entity.getVeto();
            if (veto2 != null){
                if (veto2 == 0){
                    openSwith.setChecked(false);
                } else {
                    openSwith.setChecked(true);
                }
            }
            if (entity.getRatio() != null) {
                // The ratio goes through its String form into BigDecimal and then to float, for
                // example 0.5 becomes "0.5" and then 0.5f. Save reverses this with String.valueOf
                // and Double.parseDouble.
                BigDecimal ratio = new BigDecimal(String.valueOf(entity.getRatio()));
                seekBar.setProgress(ratio.floatValue());
            }
            // memberlist is taken from the entity as it is; the admin list next to it is replaced
            // with an empty list when null.
            memberlist = entity.getControlUserList();
            admemberlist = entity.getAdminUserList() == null ? new ArrayList<>() : entity.getAdminUserList();
            adminTv.setText(admemberlist.size()+"名人员");
            memberTv.setText(memberlist.size()+"名人员");
            // Each JSON field gets its own try, so a malformed one leaves only its own section
            // empty. setObjectView and setMathView turn a null parse result into an empty list.
            try {
                models = JSON.parseArray(entity.getContentJson(), UinDynamicFormItem.class);
                setModelView();
            } catch (Exception e) {
            }
            try {
                uinObjects = JSON.parseArray(entity.getObjectJson(), UinMatterObjectItem.class);
                setObjectView();
            } catch (Exception e) {

            }
            try {
                uinCankaoObj = JSON.parseArray(entity.getMathJson(), UinCanKaoObj.class);
                setMathView();
            } catch (Exception e) {

            }

            // Keeps models non-null for the save loop, the event handlers and the 3001 append.
            if (models == null) {
                models = new ArrayList<>();
            }

            // The sharing state below is restored only inside this non-null check on the entity's
            // parameter list.
            mSelectedParames = entity.getSsoParameList();
            if (mSelectedParames != null){
                StringBuilder item4 = new StringBuilder();
                for (int i = 0; i < mSelectedParames.size(); i++) {
                    item4.append(mSelectedParames.get(i).getName());
                    if (i != mSelectedParames.size() - 1) {
                        item4.append(",");
                    }
                }
                hangyeTv.setText(item4.toString());
                isSystem = entity.getIsSystem();
                // Sharing codes 0 to 3 map to the same four labels that save turns back into
                // codes; 0 alone shows shareOnLayout.
                if (entity.getIsSystem() == 0){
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
                    // For team sharing the saved teams are copied into mSeletedTeamList, and the
                    // label becomes their names, each followed by a comma. For example, teams T1
                    // and T2 give "T1,T2,", which save still maps to code 3 through its final else
                    // branch.
                    if (entity.getTeamList() != null && !entity.getTeamList().isEmpty()){
                        mSeletedTeamList.addAll(entity.getTeamList());
                        StringBuffer share = new StringBuffer();
                        for (UinCompanyTeam team:
                                entity.getTeamList()) {
                            share.append(team.getTeamName());
                            share.append(",");
                        }
                        isPublicTv.setText(share.toString());
                    }
                }
            }
            // Each stored interface row becomes one appended view, numbered 1, 2, … by
            // interfaceIndex.
            if (uinRest != null && !uinRest.isEmpty()){
                for (int i = 0; i < uinRest.size(); i++) {
                    layoutAppend(uinRest.get(i));
                }
            }
            // The delete button shows only when Setting.getHasRole grants the role for this
            // entity; the click handler checks permission again.
            if (Setting.getHasRole(entity.getIsSystem(), entity.getUsername())){
                deleteBtn.setVisibility(View.VISIBLE);
            } else {
                deleteBtn.setVisibility(View.GONE);
            }
        } else {
            // -1 is the default for a missing extra and matches none of the branches, so
            // isPublicTv keeps its layout text.
            isSystem = getIntent().getIntExtra("isSystem", -1);
            if (isSystem == 0){
                shareOffLayout.setVisibility(View.GONE);
                shareOnLayout.setVisibility(View.VISIBLE);
                isPublicTv.setText(getString(R.string.center_public_all));
            } else if (isSystem == 1) {
                isPublicTv.setText("不公开");
                shareOffLayout.setVisibility(View.VISIBLE);
                shareOnLayout.setVisibility(View.GONE);
            } else if (isSystem == 2){
                shareOffLayout.setVisibility(View.VISIBLE);
                shareOnLayout.setVisibility(View.GONE);
                isPublicTv.setText("组织公开");
            } else if (isSystem == 3){
                shareOffLayout.setVisibility(View.VISIBLE);
                shareOnLayout.setVisibility(View.GONE);
                isPublicTv.setText("团队公开");
            }
            try {
                // A missing parent throws on getControlName and is swallowed, so mSeletedList
                // stays empty and the type field stays blank.
                parentType = (UinFlowControl) getIntent().getSerializableExtra("parent");
                typeTv.setText(Sys.isCheckNull(parentType.getControlName()));
                typeTv.setTag(Sys.isCheckNull(parentType.getId()));
                mSeletedList.add(parentType);
            }catch (Exception e){

            }
        }
        // For a company admin the label is forced to the center_public_u string and the picker is
        // disabled; save then sends isSystem 4 whatever the label says.
        if (Setting.getMyAppSpWithCompanyIsAdmin()){
            isPublicTv.setText(getString(R.string.center_public_u));
            isPublicTv.setEnabled(false);
        }

        // Both grid adapters start empty; subMemberList and subList fill them with at most three
        // users each.
        mAdapter = new UserModelGridAdapter(new ArrayList<UserModel>(), CreateControlCenterControlActivity.this);
        memberGridView.setAdapter(mAdapter);
        memberGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        subMemberList(memberlist);

        mfuzeAdapter = new UserModelGridAdapter(new ArrayList<UserModel>(), CreateControlCenterControlActivity.this);
        fuzhirenGridView.setAdapter(mfuzeAdapter);
        fuzhirenGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        subList(admemberlist);
    }

    /**
     * Shows at most the first three admins in the grid, for example the first three of five, while
     * adminTv shows the full count. The grid gets a sub-list view that shares its contents with
     * the list, which is why the callers call this again after clearing or replacing the list.
     */
    private void subList(ArrayList<UserModel> admemberlist){
        if (admemberlist.size() > 3) {
            List<UserModel> sublist = admemberlist.subList(0, 3);
            mfuzeAdapter.refresh(sublist);
        } else {
            mfuzeAdapter.refresh(admemberlist);
        }
    }

    /**
     * Same three-entry preview as subList, but for memberlist in memberGridView.
     */
    private void subMemberList(ArrayList<UserModel> memberlist) {
        if (memberlist.size() > 3) {
            List<UserModel> sublist = memberlist.subList(0, 3);
            mAdapter.refresh(sublist);
        } else {
            mAdapter.refresh(memberlist);
        }
    }


    /**
     * Save: builds a fresh UinFlowControl from the current form state, checks permission, runs the
     * interface-row validation and the mode and name checks, and calls presenter.saveControl only
     * if all of them pass. It returns false on every path.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save: {
                UinFlowControl entitys = new UinFlowControl();
                if (entity != null) {
                    // Without the company role, the editor must be the creator, matched by mobile
                    // against the logged-in user name, and the control must not have sharing code
                    // 4.
                    if (!Setting.getMyAppSpWithCompanyRole()) {
                        if (!entity.getCreateUser().getMobile().equals(LoginInformation.getInstance().getUser().getUserName())){
                            MyUtil.showToast("你没有权限修改");
                            return false;
                        } else if (4 == entity.getIsSystem()){
                            MyUtil.showToast("系统内置管控，你没有权限修改");
                            return false;
                        }
                    }
                    // The id is copied only when editing; a new control goes out without one.
                    entitys.setId(Sys.isCheckNull(entity.getId()));
                }
                entitys.setControlName(Sys.checkEditText(createScheduleTitleEt));
                entitys.setControlDesc(Sys.checkEditText(createScheduleDetailEt));
                // Tags hold the comma-joined ids; an unset tag is sent as an empty string.
                entitys.setMatterId(controlMatterTv.getTag() == null ? "" : controlMatterTv.getTag().toString());
                entitys.setControlType(typeTv.getText().toString());
                // toString works both for the String tag set in initUIView and for the
                // StringBuilder tag set by the 1000 result.
                entitys.setParentType(typeTv.getTag() == null ? "" : typeTv.getTag().toString());
                entitys.setIsCharge(Sys.checkEditText(matterChargeTv));
                // Joins with commas and no trailing separator, for example ["a","b"] gives "a,b";
                // an empty list gives "".
                StringBuilder file = new StringBuilder();
                for (int i = 0; i < filelist.size(); ++i) {
                    file.append(filelist.get(i));
                    if (i != filelist.size() - 1) {
                        file.append(",");
                    }
                }
                entitys.setFilePath(file.toString());

                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < admemberlist.size(); ++i) {
                    sb.append(admemberlist.get(i).getMobile());
                    if (i != admemberlist.size() - 1) {
                        sb.append(",");
                    }
                }
                entitys.setAdminUserNames(sb.toString());

                StringBuilder sb1 = new StringBuilder();
                for (int i = 0; i < memberlist.size(); ++i) {
                    sb1.append(memberlist.get(i).getId());
                    if (i != memberlist.size() - 1) {
                        sb1.append(",");
                    }
                }
                entitys.setUserIds(sb1.toString());

                StringBuilder sb2 = new StringBuilder();
                // Taken from the adapter so that rows reordered by dragging or removed by
                // DELETE_TYPE give the order of formIds and contentJson.
                models = modelAdapter.getData();
                for (int i = 0; i < models.size(); ++i) {
                    sb2.append(models.get(i).getId());
                    if (i != models.size() - 1) {
                        sb2.append(",");
                    }
                }

                entitys.setFormIds(sb2.toString());

                StringBuilder sb3 = new StringBuilder();
                for (int i = 0; i < mSeletedPositionList.size(); ++i) {
                    sb3.append(mSeletedPositionList.get(i).getId());
                    if (i != mSeletedPositionList.size() - 1) {
                        sb3.append(",");
                    }
                }

                entitys.setPositionId(sb3.toString());

                StringBuilder sb4 = new StringBuilder();
                for (int i = 0; i < mSeletedPositionDdList.size(); ++i) {
                    sb4.append(mSeletedPositionDdList.get(i).getId());
                    if (i != mSeletedPositionDdList.size() - 1) {
                        sb4.append(",");
                    }
                }

                entitys.setDispatchPositionId(sb4.toString());
                entitys.setVeto(veto);
                StringBuilder sb5 = new StringBuilder();
                for (int i = 0; i < mSeletedPositionClList.size(); ++i) {
                    sb5.append(mSeletedPositionClList.get(i).getId());
                    if (i != mSeletedPositionClList.size() - 1) {
                        sb5.append(",");
                    }
                }

                entitys.setHandlePositionId(sb5.toString());
                // The float progress goes through String.valueOf before parsing, so 0.1f is sent
                // as 0.1 rather than as its widened binary value.
                entitys.setRatio(Double.parseDouble((String.valueOf(seekBar.getProgress()))));
                entitys.setControlMode(controlmode);
                // contentJson is set only when there is at least one form item; otherwise the
                // field stays unset.
                if (models != null && models.size() > 0) {
                    entitys.setContentJson(JSON.toJSONString(models));
                }

                StringBuilder sb6 = new StringBuilder();
                for (int i = 0; i < mSelectedParames.size(); ++i) {
                    sb6.append(mSelectedParames.get(i).getId());
                    if (i != mSelectedParames.size() - 1) {
                        sb6.append(",");
                    }
                }

                entitys.setTradeIds(sb6.toString());

                // A company admin always saves as code 4. Otherwise the label picks the code, and
                // any text that isn't one of the first three labels, including a list of team
                // names, falls into code 3.
                if (Setting.getMyAppSpWithCompanyIsAdmin()) {
                    entitys.setIsSystem(4);
                } else if ("完全公开".equals(isPublicTv.getText().toString())) {
                    entitys.setIsSystem(0);
                } else if ("不公开".equals(isPublicTv.getText().toString())) {
                    entitys.setIsSystem(1);
                } else if ("组织公开".equals(isPublicTv.getText().toString())){
                    entitys.setIsSystem(2);
                } else {
                    entitys.setIsSystem(3);
                    // Team ids are joined with a comma after each one, and then the last comma is
                    // removed: ids 4 and 8 give "4,8," and then "4,8". With no teams the string is
                    // empty and teamIds stays unset.
                    StringBuffer share = new StringBuffer();
                    for (UinCompanyTeam team:
                            mSeletedTeamList) {
                        share.append(team.getId());
                        share.append(",");
                    }
                    if (!TextUtils.isEmpty(share.toString())){
                        share.delete(share.lastIndexOf(","), share.lastIndexOf(",") + 1);
                        entitys.setTeamIds(share.toString());
                    }
                }

                Boolean isSave = true;

                List<UinRest> restList = new ArrayList<>();
                // Reads every interface row still attached to layoutAppend, so rows removed with
                // their delete button are left out.
                int childCount = layoutAppend.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    View inflate = layoutAppend.getChildAt(i);
                    LinearLayout linearLayout = inflate.findViewById(R.id.layout_1);
                    EditText titleEt = linearLayout.findViewById(R.id.titleEt);
                    LinearLayout linearLayout2 = inflate.findViewById(R.id.layout_2);
                    EditText editText = linearLayout2.findViewById(R.id.et_detail);
                    LinearLayout linearLayout3 = inflate.findViewById(R.id.layout_3);
                    EditText editText2 = linearLayout3.findViewById(R.id.et_url);
                    LinearLayout linearLayout4 = inflate.findViewById(R.id.layout_4);
                    TextView textView = linearLayout4.findViewById(R.id.tv_type);

                    // Stops at the first row with an empty name, description, URL or type and
                    // names it by its 1-based position; the rows before it stay in restList, but
                    // isSave blocks the save.
                    if (TextUtils.isEmpty(Sys.checkEditText(titleEt))){
                        isSave = false;
                        MyUtil.showToast("接口"+(i+1)+"接口名称不能为空");
                        break;
                    } else if (TextUtils.isEmpty(Sys.checkEditText(editText))){
                        isSave = false;
                        MyUtil.showToast("接口"+(i+1)+"接口说明不能为空");
                        break;
                    } else if (TextUtils.isEmpty(Sys.checkEditText(editText2))){
                        isSave = false;
                        MyUtil.showToast("接口"+(i+1)+"接口url不能为空");
                        break;
                    } else if (TextUtils.isEmpty(textView.getText().toString())){
                        isSave = false;
                        MyUtil.showToast("接口"+(i+1)+"接口类型不能为空");
                        break;
                    }

                    UinRest rest = new UinRest();
                    rest.setDetail(Sys.checkEditText(editText));
                    rest.setUrl(Sys.checkEditText(editText2));
                    rest.setName(Sys.checkEditText(titleEt));
                    // The tag is the index of the picked type in the two-entry strList, set either
                    // when a stored row is restored or by the row's picker.
                    rest.setType((Integer) textView.getTag());
                    restList.add(rest);
                }
                // jsonRest is sent only when at least one valid row was collected.
                if(!restList.isEmpty()){
                    entitys.setJsonRest(JSON.toJSONString(restList));
                }

                // Both lists are re-read from their adapters, so rows added with the add buttons
                // or edited inside the rows are sent as JSON.
                uinObjects = obejctItemAdapter.getData();
                if (uinObjects != null && uinObjects.size() > 0) {
                    entitys.setObjectJson(JSON.toJSONString(uinObjects));
                }

                uinCankaoObj = cankaoAdapter.getData();
                if (uinCankaoObj != null && uinCankaoObj.size() > 0) {
                    entitys.setMathJson(JSON.toJSONString(uinCankaoObj));
                }

                // These checks run after the payload is built. A missing mode returns before the
                // name check, so only one toast is shown.
                if (controlmode == 0){
                    isSave = false;
                    MyUtil.showToast("请选择管控方式");
                    return false;
                } else if (Sys.isNull(entitys.getControlName())){
                    MyUtil.showToast("请输入管控名称");
                    return false;
                }
                if (isSave){
                    presenter.saveControl(entitys, CreateControlCenterControlActivity.this);
                }
            }
            break;
        }

        return false;
    }

    /**
     * Results are told apart by request code and, for most branches, by result code 1001. The
     * member pickers use result code 2, and the file chooser only checks that data is non-null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1013 comes from an object row click; the "position" extra says which uinObjects row gets
        // the first picked object.
        if (requestCode == 1013 && resultCode == 1001) {
            List<UinFlowObject> mSeletedList = (ArrayList<UinFlowObject>) data.getSerializableExtra("list");
            if (mSeletedList != null && mSeletedList.size() > 0) {
                int position = data.getIntExtra("position",0);
                uinObjects.get(position).setObject(mSeletedList.get(0));
                for (int i = 0; i < uinObjects.size(); i++) {
                    if (mSeletedList.get(0).getId() == uinObjects.get(i).getObject().getId()) {
                        break;
                    }
                }
                obejctItemAdapter.notifyDataSetChanged();
                // The reference section appears once at least one object row exists.
                showCankaoLayout();
            }
        }
        if (requestCode == 1000 && resultCode == 1001) {
            // mSeletedList is replaced before the self-reference check, so a rejected pick still
            // changes the parentId used by the member pickers, while typeTv keeps its old text and
            // tag.
            mSeletedList = (ArrayList<UinFlowControl>) data.getSerializableExtra("list");
            StringBuilder item = new StringBuilder();
            StringBuilder itemid = new StringBuilder();
            for (int i = 0; i < mSeletedList.size(); i++) {
                item.append(mSeletedList.get(i).getControlName());
                itemid.append(mSeletedList.get(i).getId());
                if (i != mSeletedList.size() - 1) {
                    item.append(",");
                    itemid.append(",");
                }
            }
            // Picking the control being edited as its own type is refused by comparing the first
            // picked id with entity's id.
            if (entity != null && mSeletedList.size() > 0 && mSeletedList.get(0).getId().equals(entity.getId())){
                showToast("不能以自己作为类型");
                return;
            }
            typeTv.setText(item.toString());
            typeTv.setTag(itemid);
        }
        if (requestCode == 1001 && resultCode == 1001) {
            try {
                // The same name and id joining as in initUIView. A null list throws inside the
                // try, leaving the previous text and tag.
                matters = (ArrayList<UinFlowMatter>) data.getSerializableExtra("list");
                StringBuilder item = new StringBuilder();
                StringBuilder itemid = new StringBuilder();
                for (int i = 0; i < matters.size(); i++) {
                    item.append(matters.get(i).getMatterName());
                    itemid.append(matters.get(i).getId());
                    if (i != matters.size() - 1) {
                        item.append(",");
                        itemid.append(",");
                    }
                }
                controlMatterTv.setText(item.toString());
                controlMatterTv.setTag(itemid.toString());
            } catch (Exception ignore){

            }
        }
        // The jobTv, clTv and ddTv pickers all answer under 1002, but this branch updates only
        // mSeletedPositionList and jobTv; the per-list routing for the other two happens in the
        // POSITION_TYPE event.
        if (requestCode == 1002 && resultCode == 1001) {
            try {
                mSeletedPositionList = (ArrayList<UinFlowPosition>) data.getSerializableExtra("list");
                StringBuilder item = new StringBuilder();
                for (int i = 0; i < mSeletedPositionList.size(); ++i) {
                    item.append(mSeletedPositionList.get(i).getPositionName());
                    if (i != mSeletedPositionList.size() - 1) {
                        item.append(",");
                    }
                }
                jobTv.setText(item.toString());
            } catch (Exception ignore){

            }
        }
        // The member picker answers with result code 2; a null list leaves the current members.
        if (requestCode == 1010 && resultCode == 2) {
            try {
                memberlist = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
                if (memberlist != null) {
                    memberTv.setText(memberlist.size()+"名人员");
                    subMemberList(memberlist);
                }
            } catch (Exception e) {

            }
        }
        // The parameter picker sends its choice back under the same "mSecletedList" key that
        // hangyeTv used to send the current selection.
        if (requestCode == 1005 && resultCode == 1001) {
            try {
                mSelectedParames = (ArrayList<SsoParame>) data.getSerializableExtra("mSecletedList");
                if (mSelectedParames != null){
                    StringBuilder item4 = new StringBuilder();
                    for (int i = 0; i < mSelectedParames.size(); i++) {
                        item4.append(mSelectedParames.get(i).getName());
                        if (i != mSelectedParames.size() - 1) {
                            item4.append(",");
                        }
                    }
                    hangyeTv.setText(item4.toString());
                }
            } catch (Exception e) {

            }
        }

        // The admin counterpart of the 1010 branch; the new list replaces admemberlist and
        // refreshes the three-entry preview.
        if (requestCode == 1011 && resultCode == 2) {
            try {
                admemberlist = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
                if (admemberlist != null) {
                    adminTv.setText(admemberlist.size()+"名人员");
                    subList(admemberlist);
                }
            } catch (Exception e) {

            }
        }
        if (requestCode == 10006 && resultCode == 1001) {
            // The team names become the sharing label, and the admin list is then reloaded for the
            // picked teams.
            mSeletedTeamList = (ArrayList<UinCompanyTeam>) data.getSerializableExtra("list");
            if (mSeletedTeamList != null) {
                StringBuilder item = new StringBuilder();
                for (int i = 0; i < mSeletedTeamList.size(); i++) {
                    item.append(mSeletedTeamList.get(i).getTeamName());
                    if (i != mSeletedTeamList.size() - 1) {
                        item.append(",");
                    }
                }
                isPublicTv.setText(item.toString());
            }
            getAdminUserListByTeamIds(mSeletedTeamList);
        }
        // Converts the chosen content Uri into a file path and hands it to the presenter together
        // with gridres and filelist; any failure shows the upload-failed toast.
        if (requestCode == 1111 && data != null) {
            Uri result = data.getData();
            try {
                String path = MyFileEntity.getPath(getContext(), result);
                presenter.uploadFile(path, CreateControlCenterControlActivity.this, gridres, filelist);
            } catch (Exception ignored) {
                MyUtil.showToast("文件上传失败");
            }
        }

        if (requestCode == 3001 && resultCode == 3001 && data != null) {
            // A form item created by CreateDynamicActivity is appended, and the adapter is given
            // the list again.
            UinDynamicFormItem entity = (UinDynamicFormItem) data.getSerializableExtra("entity");
            if (entity != null) {
                models.add(entity);
            }
            setModelView();
        }
    }

    /**
     * Shows the reference section only while at least one object row exists.
     */
    public void showCankaoLayout(){
        if (uinObjects != null && uinObjects.size() > 0) {
            cankaoShowLayout.setVisibility(View.VISIBLE);
        } else {
            cankaoShowLayout.setVisibility(View.GONE);
        }
    }


    /**
     * Loads the admins for the picked teams and replaces admemberlist with them. teamIds keeps a
     * trailing comma, so teams 4 and 8 are sent as "4,8,".
     */
    private void getAdminUserListByTeamIds(ArrayList<UinCompanyTeam> teamList){
        String teamIds = "";
        for (UinCompanyTeam team:
             teamList) {
            teamIds += team.getId() + ",";
        }
        // Cancels every earlier request tagged with this activity, so an older admin lookup can't
        // overwrite this one.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL + "company/getAdminUserListByTeamIds.do")
                .params("teamIds", teamIds)
                .tag(this)
                .execute(new DialogCallback<LzyResponse<UserModel>>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UserModel>> response) {
                        ArrayList<UserModel> list = (ArrayList<UserModel>) response.body().list;
                        if (list != null) {
                            admemberlist = list;
                            adminTv.setText(admemberlist.size()+"名人员");
                            subList(admemberlist);
                        }

                    }
                });
    }


    @OnClick(R.id.addBtn)
    public void onClick() {
        // Opens the form-item editor with type 5; the new item comes back under request 3001.
        startActivityForResult(new Intent(getContext(), CreateDynamicActivity.class).putExtra("type",5).putExtra("typeName", "添加管控项"), 3001);
    }

    /**
     * One handler for all the tappable fields; each case either opens a picker with a request code
     * that onActivityResult knows, or changes the form directly.
     */
    @OnClick({R.id.object_layout_btn, R.id.object_cankao_btn, R.id.rest_layout, R.id.deleteBtn, R.id.typeTv, R.id.jobTv, R.id.docEt, R.id.clTv, R.id.ddTv, R.id.addMemberBtn, R.id.addfuzhirenBtn, R.id.memberTv, R.id.hangyeTv, R.id.adminTv, R.id.methodTv, R.id.control_matterTv})
    public void onViewClick(View v) {
        switch (v.getId()) {
            // select_typy 2 sends a MEMBER_CODE event to the admin list. parentId comes from the
            // first picked parent, otherwise from the entity's control type when Sys.isNotNullOR0
            // accepts it; failing both, only type 3 is sent.
            case R.id.adminTv:
                select_typy = 2;
                Intent intent = new Intent(getContext(), MemberManagerAcitivty.class);
                intent.putExtra("memberlist", admemberlist);
                intent.putExtra("mSeletedTeamList", mSeletedTeamList);
                if (mSeletedList.size() > 0){
                    intent.putExtra("type", 3);
                    intent.putExtra("objectType", "管控");
                    intent.putExtra("parentId",mSeletedList.get(0).getId());
                } else if (entity != null && Sys.isNotNullOR0(entity.getControlType())){
                    intent.putExtra("type", 3);
                    intent.putExtra("objectType", "管控");
                    intent.putExtra("parentId", entity.getControlType());
                } else {
                    intent.putExtra("type", 3);
                }
                startActivityForResult(intent, 1011);
                break;
            // Passes the current selection and a size of 3 to the picker, which answers under
            // request 1005.
            case R.id.hangyeTv:
                Intent intent2 = new Intent(getContext(), IndustriesActivity.class);
                intent2.putExtra("mSecletedList", mSelectedParames);
                intent2.putExtra("type", "trade");
                intent2.putExtra("size", 3);
                startActivityForResult(intent2, 1005);
                break;
            case R.id.docEt:
                // A one-item action sheet that opens the system chooser for any file type under
                // request 1111; if no app can handle it, a toast replaces the crash.
                new ActionSheetDialog(getContext()).builder().setTitle("请选择操作").setCancelable(false).setCanceledOnTouchOutside(false).addSheetItem("选择文件", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    Intent intent;

                    @Override
                    public void onClick(int which) {
                        intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("*/*");//设置类型，我这里是任意类型，任意后缀的可以这样写。
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        try {
                            startActivityForResult(Intent.createChooser(intent, "请选择一个要上传的文件"), 1111);
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(getContext(), "请安装文件管理器", Toast.LENGTH_SHORT).show();
                        }
                    }
                }).show();
                break;
            // The member counterpart of the adminTv case: select_typy 1, the same parentId rules,
            // and request 1010.
            case R.id.memberTv:
                select_typy = 1;
                Intent intent1 = new Intent(getContext(), MemberManagerAcitivty.class);
                intent1.putExtra("mSeletedTeamList", mSeletedTeamList);
                intent1.putExtra("memberlist", memberlist);
                if (mSeletedList.size() > 0){
                    intent1.putExtra("type", 3);
                    intent1.putExtra("objectType", "管控");
                    intent1.putExtra("parentId",mSeletedList.get(0).getId());
                } else if (entity != null && Sys.isNotNullOR0(entity.getControlType())){
                    intent1.putExtra("type", 3);
                    intent1.putExtra("objectType", "管控");
                    intent1.putExtra("parentId", entity.getControlType());
                } else {
                    intent1.putExtra("type", 3);
                }
                startActivityForResult(intent1, 1010);
                break;
            case R.id.control_matterTv:
                // setClass changes this activity's own launch intent, so all its existing extras,
                // such as "entity", travel with the request together with the current matters.
                startActivityForResult(getIntent().setClass(getContext(), ControlCenterMatterActivity.class).putExtra("isSeleted",true).putExtra("list", matters), 1001);
                break;
            // jobTv, clTv and ddTv open the same position picker under request 1002; type_job
            // tells the picker and the POSITION_TYPE handler which of the three lists is meant. A
            // null list is sent as an empty one.
            case R.id.jobTv:
                type_job = 0;
                Intent intent3 = new Intent(getContext(), ControlDraggableJobActivity.class);
                intent3.putExtra("listJob", mSeletedPositionList == null ? new ArrayList<>() : mSeletedPositionList);
                intent3.putExtra("jobType", type_job);
                startActivityForResult(intent3, 1002);
                break;
            case R.id.clTv:
                type_job = 1;
                Intent intent5 = new Intent(getContext(), ControlDraggableJobActivity.class);
                intent5.putExtra("listJob", mSeletedPositionClList == null ? new ArrayList<>() : mSeletedPositionClList);
                intent5.putExtra("jobType", type_job);
                startActivityForResult(intent5, 1002);
                break;
            case R.id.ddTv:
                type_job = 2;
                Intent intent6 = new Intent(getContext(), ControlDraggableJobActivity.class);
                intent6.putExtra("listJob", mSeletedPositionDdList == null ? new ArrayList<>() : mSeletedPositionDdList);
                intent6.putExtra("jobType", type_job);
                startActivityForResult(intent6, 1002);
                break;
            case R.id.typeTv:
                // Reuses the launch intent like control_matterTv and adds the sharing code and the
                // current parent selection; the answer comes back under 1000.
                startActivityForResult(getIntent().setClass(getContext(), ControlCenterControlActivity.class).putExtra("isSeleted",true).putExtra("isSystem", isSystem).putExtra("list", mSeletedList), 1000);
                break;
            // The two add buttons append an empty row to their list and ask the adapter to redraw.
            case R.id.object_cankao_btn:
                uinCankaoObj.add(new UinCanKaoObj());
                cankaoAdapter.notifyDataSetChanged();
                break;
            case R.id.object_layout_btn:
                uinObjects.add(new UinMatterObjectItem());
                obejctItemAdapter.notifyDataSetChanged();
                break;
            case R.id.deleteBtn:
                // Users with the company role, or whose user name appears in entity's admin user
                // names, pass straight to the confirmation. Others must be the creator, and the
                // control must not have sharing code 4.
                if (!Setting.getMyAppSpWithCompanyRole() && !(entity.getAdminUserNames() != null && entity.getAdminUserNames().contains(LoginInformation.getInstance().getUser().getUserName()))){
                    if (!entity.getCreateUser().getMobile().equals(LoginInformation.getInstance().getUser().getUserName())){
                        MyUtil.showToast("你没有权限删除");
                        return;
                    } else if (entity.getIsSystem() == 4){
                        MyUtil.showToast("系统内置管控，你没有权限删除");
                        return;
                    }
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("请注意");
                builder.setMessage("删除管控后会导致引用无法使用。你确定要删除吗？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Deletion happens only after the positive button; the presenter gets the
                        // entity id and the flag true.
                        presenter.deleteControl(entity.getId(), CreateControlCenterControlActivity.this, true);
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
            case R.id.methodTv:
                // Each sheet item shows the same sections for its mode as initUIView does and sets
                // controlmode to 1, 2 or 3. Unlike initUIView, it doesn't clear the position lists
                // or reset the switch and seek bar, so earlier picks are still sent at save.
                new ActionSheetDialog(getContext()).builder().setTitle("请选择").setCancelable(false).setCanceledOnTouchOutside(false).addSheetItem(getResources().getString(R.string.control_center_control_zhuji), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        layoutSb.setVisibility(View.GONE);
                        layoutGw.setVisibility(View.VISIBLE);
                        layoutDd.setVisibility(View.GONE);
                        methodTv.setText(getResources().getString(R.string.control_center_control_zhuji));
                        controlmode = 1;
                    }
                }).addSheetItem(getResources().getString(R.string.control_center_control_jiti), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        layoutDd.setVisibility(View.GONE);
                        layoutSb.setVisibility(View.VISIBLE);
                        layoutGw.setVisibility(View.VISIBLE);
                        methodTv.setText(getResources().getString(R.string.control_center_control_jiti));
                        controlmode = 2;
                    }
                }).addSheetItem(getResources().getString(R.string.control_center_control_tongchou), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        layoutDd.setVisibility(View.VISIBLE);
                        layoutSb.setVisibility(View.GONE);
                        layoutGw.setVisibility(View.GONE);
                        methodTv.setText(getResources().getString(R.string.control_center_control_tongchou));
                        controlmode = 3;
                    }
                }).show();
                break;
            // Appends an empty interface row.
            case R.id.rest_layout:
                layoutAppend(null);
                break;
        }
    }
    /**
     * Interface rows parsed from the entity's jsonRest; used only to rebuild the rows in
     * initUIView.
     */
    private List<UinRest> uinRest;
    /**
     * The two interface-type labels; a row's type tag is an index into this list.
     */
    ArrayList<String> strList = new ArrayList<>();
    /**
     * Inflates one interface row, fills it from rest when given, wires its delete button and type
     * picker, numbers it and appends it to layoutAppend. Save later reads the row back through the
     * same child view ids.
     */
    private void layoutAppend(UinRest rest) {
        // Rebuilt on every call so the list always holds exactly the two labels in the same order,
        // which keeps the saved type indices stable.
        strList.clear();
        strList.add("内部接口");
        strList.add("外部接口");
        View inflate = View.inflate(getContext(), R.layout.item_interface,null);
        RelativeLayout re1 = inflate.findViewById(R.id.RE_1);
        TextView tv_index = re1.findViewById(R.id.tv_index);
        ImageView deletBtn = re1.findViewById(R.id.deletBtn);
        deletBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removing the view is all it takes to drop the row, because save reads only the
                // attached children.
                layoutAppend.removeView(inflate);
            }
        });
        LinearLayout linearLayout = inflate.findViewById(R.id.layout_1);
        EditText titleEt = linearLayout.findViewById(R.id.titleEt);
        LinearLayout linearLayout2 = inflate.findViewById(R.id.layout_2);
        EditText editText = linearLayout2.findViewById(R.id.et_detail);
        LinearLayout linearLayout3 = inflate.findViewById(R.id.layout_3);
        EditText editText2 = linearLayout3.findViewById(R.id.et_url);
        LinearLayout linearLayout4 = inflate.findViewById(R.id.layout_4);
        TextView tv_type = linearLayout4.findViewById(R.id.tv_type);

        if (rest != null){
            titleEt.setText(rest.getName());
            editText.setText(rest.getDetail());
            editText2.setText(rest.getUrl());
            // The stored type has to be 0 or 1 to index strList; the same number goes into the tag
            // that save reads back.
            tv_type.setText(strList.get(rest.getType()));
            tv_type.setTag(rest.getType());
        }

        tv_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OptionsPickerView optionsPickerView = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {

                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // The picked index goes into the tag, and the label into the text that the
                        // empty-type validation checks.
                        tv_type.setText(strList.get(options1));
                        tv_type.setTag(options1);
                    }
                }).build();
                optionsPickerView.setPicker(strList);
                optionsPickerView.show();
            }
        });

        // Pre-increment, so the first row is labelled 1.
        tv_index.setText("接口地址"+(++interfaceIndex));
        layoutAppend.addView(inflate);

    }
    /**
     * Handles events from other screens: form-item edits and deletions, member and position picks,
     * and users for a form row.
     */
    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Copies the edited fields onto every item with the same id. The per-item try skips items
        // whose id is null, and the adapter is then given the list again.
        if (eventCenter.getEventCode() == EventCenter.CENTER_MODEL_MGR) {
            if (models != null) {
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
            }
        } else if (eventCenter.getEventCode() == EventCenter.MEMBER_CODE) {
            try {
                if (select_typy == 1){
                    memberlist = (ArrayList<UserModel>) eventCenter.getData();
                    if (memberlist != null) {
                        memberTv.setText(memberlist.size()+"名人员");
                        subMemberList(memberlist);
                    }
                } else if (select_typy == 2){
                    admemberlist = (ArrayList<UserModel>) eventCenter.getData();
                    if (admemberlist != null) {
                        adminTv.setText(admemberlist.size()+"名人员");
                        subList(admemberlist);
                    }
                }

            } catch (Exception e) {

            }
        } else if(eventCenter.getEventCode() == EventCenter.MEMBER_TYPE){
            // Only the first row whose R.id.addLayout view has the tag Boolean true receives the
            // users. Its count label and column value are updated, and the tag is reset to false
            // so the next event doesn't reach the same row.
            ArrayList<String> users = (ArrayList<String>) eventCenter.getData();
            for (int i = 0; i < modelAdapter.getItemCount(); i++) {
                View item = modelAdapter.getViewByPosition(i, R.id.addLayout);
                Boolean isOnClick = item.getTag() != null && (Boolean)item.getTag();
                if (isOnClick) {
                    TextView textView = item.findViewById(R.id.selectTv);
                    textView.setText(users.size()+"名人员");
                    models.get(i).setColumnValue(users);
                    item.setTag(false);
                    break;
                }
            }
        } else if(eventCenter.getEventCode() == EventCenter.DELETE_TYPE){
            // Removes the first item whose id matches and returns at once, so a duplicate id loses
            // only one item.
            UinDynamicFormItem entity = (UinDynamicFormItem) eventCenter.getData();
            for (int i = 0; i < models.size(); i++) {
                try {
                    if (models.get(i).getId().equals(entity.getId())) {
                        models.remove(i);
                        modelAdapter.setNewData(models);
                        return;
                    }
                } catch (Exception e) {

                }
            }
        } else if (eventCenter.getEventCode() == EventCenter.POSITION_TYPE){
            // type_job, set when a position picker was opened, decides which of the three lists
            // and text views the event replaces.
            if (type_job == 0){
                mSeletedPositionList = (ArrayList<UinFlowPosition>) eventCenter.getData();
                StringBuilder item = new StringBuilder();
                for (int i = 0; i < mSeletedPositionList.size(); ++i) {
                    item.append(mSeletedPositionList.get(i).getPositionName());
                    if (i != mSeletedPositionList.size() - 1) {
                        item.append(",");
                    }
                }
                jobTv.setText(item.toString());
            } else if (type_job == 1){
                mSeletedPositionClList = (ArrayList<UinFlowPosition>) eventCenter.getData();
                StringBuilder item = new StringBuilder();
                for (int i = 0; i < mSeletedPositionClList.size(); ++i) {
                    item.append(mSeletedPositionClList.get(i).getPositionName());
                    if (i != mSeletedPositionClList.size() - 1) {
                        item.append(",");
                    }
                }
                clTv.setText(item.toString());
            } else if (type_job == 2){
                mSeletedPositionDdList = (ArrayList<UinFlowPosition>) eventCenter.getData();
                StringBuilder item2 = new StringBuilder();
                for (int i = 0; i < mSeletedPositionDdList.size(); ++i) {
                    item2.append(mSeletedPositionDdList.get(i).getPositionName());
                    if (i != mSeletedPositionDdList.size() - 1) {
                        item2.append(",");
                    }
                }
                ddTv.setText(item2.toString());
            }
        }
    }

    /**
     * Gives the adapter the current models list, so changes made to the list show up.
     */
    private void setModelView() {
        modelAdapter.setNewData(models);
    }

    /**
     * Keeps uinObjects non-null so the add button and the 1013 result can use it.
     */
    private void setObjectView() {
        if (uinObjects == null) {
            uinObjects = new ArrayList<>();
        }
        obejctItemAdapter.setNewData(uinObjects);
    }

    /**
     * Keeps uinCankaoObj non-null so the reference add button can append to it.
     */
    private void setMathView() {
        if (uinCankaoObj == null) {
            uinCankaoObj = new ArrayList<>();
        }
        cankaoAdapter.setNewData(uinCankaoObj);
    }

    private ArrayList<UinFlowObject> mSeletedObjectList;
    /**
     * Starts both lists empty and sets up their vertical layouts and adapters; initUIView may
     * later replace the lists through setObjectView and setMathView.
     */
    private void setObjecLayout() {
        uinObjects = new ArrayList<>();
        uinCankaoObj = new ArrayList<>();

        FullLinearLayout manager = new FullLinearLayout(getContext(), LinearLayoutManager.VERTICAL);
        objectCankaoRv.setLayoutManager(manager);
        cankaoAdapter = new CreateCankaoItemAdapter(uinCankaoObj);
        objectCankaoRv.setAdapter(cankaoAdapter);

        obejctItemAdapter = new CreateMatterObjectItemAdapter(uinObjects);
        LinearLayoutManager manager3 = new LinearLayoutManager(getContext());
        addLayoutRv.setLayoutManager(manager3);

        FullLinearLayout manager2 = new FullLinearLayout(getContext(), LinearLayoutManager.VERTICAL);
        obejctItemAdapter = new CreateMatterObjectItemAdapter(uinObjects);
        objectLayout.setLayoutManager(manager2);
        objectLayout.setAdapter(obejctItemAdapter);

        // Tapping R.id.layout_1 in an object row opens BaseTabActivity with type 40 and the row's
        // position; the pick comes back under request 1013 and goes to that row.
        objectLayout.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.layout_1) {
                    startActivityForResult(getIntent().setClass(getContext(), BaseTabActivity.class).putExtra("type", 40).putExtra("position", position).putExtra("isSeleted", true), 1013);
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

    }

    /**
     * Returns true for the base class's event-bus hook; events handled here arrive in
     * onEventComming.
     */
    @Override
    public boolean isBindEventBusHere() {
        return true;
    }
}
