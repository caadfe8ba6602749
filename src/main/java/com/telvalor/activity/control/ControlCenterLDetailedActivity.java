/*
 * Shows one flow for viewing or editing, or starts a new one, and saves it through the presenter.
 * When an id extra is present, setDatas loads the flow (a cached copy first, then the network
 * copy), and setUi copies it into the text fields and the shared lists. Without an id, the screen
 * starts empty: the isSystem extra sets the visibility mode and the parent extra sets the entry
 * flow. Pickers, onActivityResult and EventBus events then change the admin, owner, attachment,
 * entry-flow, SsoParame, team, control-item and form-model lists. On save, onMenuItemClick joins
 * these lists into a fresh UinFlow, and it maps the isPublicTv text back to a visibility number.
 */
package com.telvalor.activity.control;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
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
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.company.MyTeamAcitivity;
import com.telvalor.activity.modelform.CreateDynamicActivity;
import com.telvalor.activity.view.dynamicform.DynamicFormView;
import com.telvalor.adapter.ControlDraggableModelsAdapter;
import com.telvalor.adapter.CreateLInMatterListAdapter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.FlowControlItem;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.SsoParame;
import com.telvalor.bean.UinCompanyTeam;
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
 * Screen for one flow. As the toolbar menu listener, it receives the save action in
 * onMenuItemClick.
 */
public class ControlCenterLDetailedActivity extends BaseEventBusActivity implements Toolbar.OnMenuItemClickListener {
    @BindView(R.id.titleEt)
    EditText titleEt;
    @BindView(R.id.typeTv)
    TextView typeTv;
    @BindView(R.id.rukouTv)
    TextView rukouTv;
    @BindView(R.id.detailEt)
    EditText detailEt;
    @BindView(R.id.adminTv)
    TextView adminTv;
    @BindView(R.id.ownerTv)
    TextView ownerTv;
    @BindView(R.id.gridres)
    GridView gridresView;
    /**
     * Attachment paths in display order. They are filled from the flow's comma-separated filePath,
     * extended by the presenter's upload, and joined back with commas on save.
     */
    private ArrayList<String> filelist;          //附件数组

    @BindView(R.id.owneGridView)
    MyGridView owneGridView;
    @BindView(R.id.ownerGridLayout)
    LinearLayout ownerGridLayout;
    @BindView(R.id.addOwnerBtn)
    ImageView addOwnerBtn;

    @BindView(R.id.fuzhirenGridView)
    MyGridView fuzhirenGridView;
    @BindView(R.id.fuzhirenGridLayout)
    LinearLayout fuzhirenGridLayout;
    @BindView(R.id.addfuzhirenBtn)
    ImageView addfuzhirenBtn;
    @BindView(R.id.followLayout)
    LinearLayout followLayout;

    @BindView(R.id.hangyeTv)
    TextView hangyeTv;
    /**
     * Admin users, counted in adminTv and previewed in fuzhirenGridView. Their mobiles are joined
     * with commas into adminUserNames on save.
     */
    private ArrayList<UserModel> admemberlist;                            //选中管理员列表
    CreateLInMatterListAdapter adapter;

    private DynamicFormView dynamicFormView;
    @BindView(R.id.keyGoalTv)
    TextView keyGoalTv;
    @BindView(R.id.shixiangMgr)
    TextView shixiangMgr;
    @BindView(R.id.lefttitle)
    TextView lefttitle;
    @BindView(R.id.isPublicTv)
    TextView isPublicTv;
    @BindView(R.id.deleteBtn)
    AppCompatButton deleteBtn;
    @BindView(R.id.chargeTv)
    EditText chargeTv;
    @BindView(R.id.docEt)
    TextView docEt;
    @BindView(R.id.xitongTv)
    TextView xitongTv;
    @BindView(R.id.addLayoutRv)
    MyRecyclerView addLayoutRv;
    @BindView(R.id.shareOffLayout)
    LinearLayout shareOffLayout;   //私有布局
    @BindView(R.id.shareOnLayout)
    LinearLayout shareOnLayout;
    @BindView(R.id.shixiangLayout)
    LinearLayout shixiangLayout;
    // -----------模型布局-------------
    private ControlDraggableModelsAdapter modelAdapter;
    /**
     * Form items that back modelAdapter. They are replaced by the parsed contentJson, changed by
     * events, and read back from the adapter on save, so the drag order is kept.
     */
    private List<UinDynamicFormItem> models;                     //更新动态表单item

    /**
     * The loaded flow in detail mode. It stays null for a new flow, so save then skips the
     * permission checks and sends no id.
     */
    private UinFlow flow;
    /**
     * Selected entry flows. Their names and ids are joined into rukouTv's text and tag.
     */
    private ArrayList<UinFlow> mSelectLcs;                       // 选中流程
    private ArrayList<SsoParame> mSelectedParames;              // 选中行业
    private String flowId;                                     //id
    /**
     * Owner users, counted in ownerTv and previewed in owneGridView. Their mobiles are joined into
     * ownerUserName on save.
     */
    private ArrayList<UserModel> exminememberList = new ArrayList<>();                 // 选中执行人列表
    /**
     * Control items. Their count is shown in shixiangMgr, and the list is saved as is.
     */
    private ArrayList<FlowControlItem> flowControlItem;                  //管控事项

    private UserModelGridAdapter mfuzeAdapter;
    private UserModelGridAdapter mOwnerAdapter;   //负责人
    /**
     * Parent flow passed in when creating. Its team list is handed to the team picker.
     */
    private UinFlow parentType;                                    //主流程类型
    /**
     * Chooses which list a MEMBER_CODE event replaces: 1 for owners, 2 for admins. Any other value
     * ignores the event.
     */
    private int select_typy;
    /**
     * Keeps the cached flow response from filling the screen more than once.
     */
    private boolean isInitCache = false;
    private OptionsPickerView pvOptions;
    /**
     * Visibility number. Values 0 to 3 follow the order of the four isPublicTv choices: all, no,
     * company, team.
     */
    private int isSystem;                                        //权限
    /**
     * Teams picked for team visibility. Their names become the isPublicTv text, and their ids
     * become teamIds on save.
     */
    private ArrayList<UinCompanyTeam> mSeletedTeamList = new ArrayList<>();
    IControlCenterPresenter presenter;
    private boolean isInitTypeCache = false;


    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_control_center_detailed);
    }


    /**
     * Shows the four visibility choices in a wheel picker. Any pick first clears teams, admins and
     * owners and blanks both labels, so people chosen under an earlier mode never carry over. The
     * chosen mode then sets which layout shows and may start an admin fetch or the team picker.
     * The picked text goes into isPublicTv, which save later reads to choose the visibility
     * number.
     */
    @OnClick({R.id.isPublicTv})
    public void onViewClicked() {
        final ArrayList<String> strList = new ArrayList<>();
        strList.add(getString(R.string.center_public_all));
        strList.add(getString(R.string.center_public_no));
        strList.add(getString(R.string.center_public_company));
        strList.add(getString(R.string.center_public_team));
        // Hides the keyboard so it does not cover the picker.
        MyUtil.hideSystemKeyBoard(ControlCenterLDetailedActivity.this, isPublicTv);
        OptionsPickerView optionsPickerView = new OptionsPickerView.Builder(ControlCenterLDetailedActivity.this,
                new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // options1 indexes strList, so index 2 gives the company string.
                        String dic = strList.get(options1);
                        mSeletedTeamList.clear();
                        adminTv.setText("");
                        ownerTv.setText("");
                        admemberlist.clear();
                        exminememberList.clear();
                        // Both lists are empty at this point, so refreshing the grids blanks both
                        // previews.
                        subMemberList(admemberlist);
                        subExmineMemberList(admemberlist);
                        if (dic.equals(getString(R.string.center_public_all))) {
                            shareOffLayout.setVisibility(View.GONE);
                            shareOnLayout.setVisibility(View.VISIBLE);
                        } else if (dic.equals(getString(R.string.center_public_company))) {
                            shareOffLayout.setVisibility(View.VISIBLE);
                            shareOnLayout.setVisibility(View.GONE);
                            // Company mode fills the admin list with the company's admin users.
                            getcompanyAdminUserList();
                        } else if (dic.equals(getString(R.string.center_public_team))) {

                            shareOffLayout.setVisibility(View.VISIBLE);
                            shareOnLayout.setVisibility(View.GONE);
                            // Team mode opens the team picker. Its result comes back under request
                            // code 10006.
                            Intent intent = new Intent(getContext(), MyTeamAcitivity.class);
                            intent.putExtra("list", mSeletedTeamList);
                            intent.putExtra("isSeleted", true);
                            if (parentType != null) {
                                // A non-empty parent team list is passed as well as the current
                                // selection.
                                if (!parentType.getTeamList().isEmpty()) {
                                    intent.putExtra("parentlist", parentType.getTeamList() == null ? new ArrayList<UinCompanyTeam>() : parentType.getTeamList());

                                }
                            }
                            startActivityForResult(intent, 10006);
                        } else {
                            shareOffLayout.setVisibility(View.VISIBLE);
                            shareOnLayout.setVisibility(View.GONE);
                        }
                        // In team mode this text is replaced by the picked team names once the
                        // picker returns.
                        isPublicTv.setText(dic);
                    }
                }).build();
        optionsPickerView.setPicker(strList);
        optionsPickerView.show();
    }

    /**
     * 获取本公司的超级管理员
     */
    private void getcompanyAdminUserList() {
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        String url = MyURL.kBaseURL + "company/getCompanyAdminUserList.do";
        PostRequest<LzyResponse<UserModel>> lzyResponsePostRequest = OkGo.<LzyResponse<UserModel>>post(url)
                .params("companyId", Setting.getMyAppSpWithCompany())
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .tag(this);
        lzyResponsePostRequest.execute(new DialogCallback<LzyResponse<UserModel>>(getContext()) {
            @Override
            public void onSuccess(Response<LzyResponse<UserModel>> response) {
                // A null list leaves the labels and grids as they were.
                ArrayList<UserModel> list = (ArrayList<UserModel>) response.body().list;
                if (list != null) {
                    admemberlist = list;
                    adminTv.setText(admemberlist.size() + "名人员");
                    // Only the picker calls this, right after clearing owners, so the owner label
                    // reads 0 here.
                    ownerTv.setText(exminememberList.size() + "名人员");
                    subMemberList(admemberlist);
                    subExmineMemberList(exminememberList);
                }
            }
        });
    }

    /**
     * Previews at most the first three admins in the fuzhiren grid. A list of five shows entries 0
     * to 2, while adminTv keeps the full count. Null shows an empty grid. subList is a view over
     * the list, not a copy.
     */
    private void subMemberList(ArrayList<UserModel> list) {
        if (list != null) {
            if (list.size() > 3) {
                List<UserModel> tempList = list.subList(0, 3);
                mfuzeAdapter.refresh(tempList);
            } else {
                mfuzeAdapter.refresh(list);
            }
        } else {
            mfuzeAdapter.refresh(new ArrayList<UserModel>());
        }
    }


    /**
     * Same three-entry preview as subMemberList, but for owners in owneGridView.
     */
    private void subExmineMemberList(ArrayList<UserModel> list) {
        if (list != null) {
            if (list.size() > 3) {
                List<UserModel> tempList = list.subList(0, 3);
                mOwnerAdapter.refresh(tempList);
            } else {
                mOwnerAdapter.refresh(list);
            }
        } else {
            mOwnerAdapter.refresh(new ArrayList<UserModel>());
        }
    }

    @Override
    public void initView() {
        // Default title for a new flow. setDatas switches it when an id is passed.
        setToolbarTitle("创建流程");//创建/编辑/详情
        getToolbar().setOnMenuItemClickListener(this);
        // A non-empty id puts setDatas into detail mode.
        flowId = getIntent().getStringExtra("id");//编辑流程/流程详情
        filelist = new ArrayList<>();
        admemberlist = new ArrayList<>();         //选中人员列表
        flowControlItem = new ArrayList<>();
        mSelectLcs = new ArrayList<>();
        models = new ArrayList<>();
        exminememberList=new ArrayList<>();
        initAdapter();
        // The screen starts in the public layout until setDatas or the picker changes it.
        shareOffLayout.setVisibility(View.GONE);
        shareOnLayout.setVisibility(View.VISIBLE);
        mfuzeAdapter = new UserModelGridAdapter(new ArrayList<UserModel>(), this);
        fuzhirenGridView.setAdapter(mfuzeAdapter);
        fuzhirenGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        mOwnerAdapter = new UserModelGridAdapter(new ArrayList<UserModel>(), this);
        owneGridView.setAdapter(mOwnerAdapter);
        owneGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        addLayoutRv.setLayoutManager(manager);
        // The adapter starts on the same models list. setModelView later swaps in replacement
        // lists.
        modelAdapter = new ControlDraggableModelsAdapter(models);
        ItemDragAndSwipeCallback itemDragAndSwipeCallback = new ItemDragAndSwipeCallback(modelAdapter);
        // The touch helper lets rows be reordered by dragging, with R.id.addLayout as the drag
        // view. Save reads the adapter's data, so the new order is what gets saved.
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
     * Chooses detail or create mode from flowId. Detail mode posts searchFlowInfo and hides
     * deleteBtn, which is the button that adds form items. Create mode presets the visibility from
     * the isSystem extra and the entry flow from the parent extra. In both modes, company admins
     * then get a fixed visibility.
     */
    private void setDatas() {
        if (Sys.isNotNull(flowId)) {//编辑/详情
            setToolbarTitle("流程详情");
            deleteBtn.setVisibility(View.GONE);
            String url = MyURL.kBaseURL + "flow/searchFlowInfo.do";
            // FIRST_CACHE_THEN_REQUEST delivers a stored response, if there is one, before the
            // network response. The cache key includes the id, so each flow has its own entry.
            PostRequest<LzyResponse<UinFlow>> upJson = OkGo.<LzyResponse<UinFlow>>post(url)
                    .params("id", flowId)             //主键
                    .cacheKey("flow/searchFlowInfo.do" + flowId)
                    .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST);
            upJson.execute(new DialogCallback<LzyResponse<UinFlow>>(this) {
                @Override
                public void onSuccess(Response<LzyResponse<UinFlow>> response) {
                    // A body without a model leaves the fields empty.
                    if (response.body().model != null) {
                        flow = response.body().model;
                        setUi();
                    }
                }

                @Override
                public void onCacheSuccess(Response<LzyResponse<UinFlow>> response) {
                    super.onCacheSuccess(response);
                    // The cached response fills the screen once. The network response then calls
                    // setUi again, so fresh data overwrites the cached view.
                    if (!isInitCache) {
                        onSuccess(response);
                        isInitCache = true;
                    }
                }

                @Override
                public void onError(Response<LzyResponse<UinFlow>> response) {
                    super.onError(response);
                    // A failed load closes the screen.
                    finish();
                }
            });
        } else { //----------新增
            // A missing extra gives -1, which falls to the default public mode, the same as 0.
            isSystem = getIntent().getIntExtra("isSystem", -1);
            if (isSystem == 0) {
                isPublicTv.setText(getString(R.string.center_public_all));
                shareOffLayout.setVisibility(View.GONE);
                shareOnLayout.setVisibility(View.VISIBLE);
            } else if (isSystem == 1) {
                isPublicTv.setText(getString(R.string.center_public_no));
                shareOffLayout.setVisibility(View.VISIBLE);
                shareOnLayout.setVisibility(View.GONE);
            } else if (isSystem == 2) {
                isPublicTv.setText(getString(R.string.center_public_company));
                shareOffLayout.setVisibility(View.VISIBLE);
                shareOnLayout.setVisibility(View.GONE);
            } else if (isSystem == 3) {
                isPublicTv.setText(getString(R.string.center_public_team));
                shareOffLayout.setVisibility(View.VISIBLE);
                shareOnLayout.setVisibility(View.GONE);
            } else {
                isPublicTv.setText(getString(R.string.center_public_all));
                shareOffLayout.setVisibility(View.GONE);
                shareOnLayout.setVisibility(View.VISIBLE);
            }
            // With no parent extra, parentType is null and the getter throws. The empty catch then
            // leaves the entry field blank without adding to mSelectLcs.
            try {
                parentType = (UinFlow) getIntent().getSerializableExtra("parent");
                rukouTv.setText(Sys.isCheckNull(parentType.getFlowName()));
                // The tag holds the id string, because save reads rukouTv's tag rather than its
                // text.
                rukouTv.setTag(Sys.isCheckNull(parentType.getId()));
                mSelectLcs.add(parentType);
            } catch (Exception e) {
            }
        }
        // Company admins get a fixed visibility: the label shows center_public_u and the picker is
        // disabled. Save then sends 4, whatever the label says.
        if(Setting.getMyAppSpWithCompanyIsAdmin()){
            isPublicTv.setText(getString(R.string.center_public_u));
            isPublicTv.setEnabled(false);
        }
    }

    /**
     * 编辑初始化界面
     */
    private void setUi() {
        // 基本信息
        titleEt.setText(Sys.isCheckNull(flow.getFlowName()));
        typeTv.setText(Sys.isCheckNull(flow.getFlowType()));
        typeTv.setTag(Sys.isCheckNull(flow.getFlowIn()));
        detailEt.setText(Sys.isCheckNull(flow.getFlowDesc()));
        if (Sys.isNotNull(flow.getFilePath())) {
            filelist.clear();
            // A filePath of "a.png,b.png" gives two attachments. An empty or null path leaves
            // filelist and the grid untouched.
            String[] resString = flow.getFilePath().split(",");
            for (int i = 0; i < resString.length; i++) {
                filelist.add(resString[i]);
            }
            setGridView(gridresView, filelist);
        }
        StringBuilder title = new StringBuilder();
        StringBuilder tagId = new StringBuilder();
        // Names and ids are joined in step. Flows A (id 7) and B (id 9) give the text "A,B" and
        // the tag "7,9". The tag stays a StringBuilder until save calls toString.
        for (int i = 0; i < flow.getFlowInList().size(); i++) {
            title.append(flow.getFlowInList().get(i).getFlowName());
            tagId.append(flow.getFlowInList().get(i).getId());
            if (i + 1 != flow.getFlowInList().size()) {
                title.append(",");
                tagId.append(",");
            }
        }
        mSelectLcs = flow.getFlowInList();
        rukouTv.setText(title.toString());
        rukouTv.setTag(tagId);
        // From here on, the admin and owner lists are the flow's own objects. Later picker results
        // or events replace them again.
        exminememberList = flow.getOwnerUserList();
        admemberlist = flow.getAdminUserList();
        ownerTv.setText(exminememberList.size() + "名人员");
        adminTv.setText(admemberlist.size() + "名人员");
        subMemberList(admemberlist);
        subExmineMemberList(exminememberList);
        // Copies into the existing list. A null control list throws, and the catch leaves zero
        // items.
        try {
            flowControlItem.clear();
            List<FlowControlItem> list = flow.getFlowControlList();
            for (int i = 0; i < list.size(); i++) {
                flowControlItem.add(list.get(i));
            }
        } catch (Exception e) {
        }
        shixiangMgr.setText(flowControlItem.size() + "");
        // SsoParame names are joined with commas into hangyeTv.
        mSelectedParames = flow.getSsoParameList();
        if (mSelectedParames != null) {
            StringBuilder title_hangye = new StringBuilder();
            for (int i = 0; i < mSelectedParames.size(); i++) {
                title_hangye.append(mSelectedParames.get(i).getName());
                if (i + 1 != mSelectedParames.size()) {
                    title_hangye.append(",");
                }
            }
            hangyeTv.setText(title_hangye.toString());
        }
        // Mirrors the number into the label: 0 all, 1 no, 2 company, 3 team. Any other value
        // leaves the label and layouts as they were.
        isSystem = flow.getIsSystem();
        if (flow.getIsSystem() == 0) {
            shareOffLayout.setVisibility(View.GONE);
            shareOnLayout.setVisibility(View.VISIBLE);
            isPublicTv.setText(getString(R.string.center_public_all));
        }else if (flow.getIsSystem() == 1) {
            isPublicTv.setText(getString(R.string.center_public_no));
            shareOffLayout.setVisibility(View.VISIBLE);
            shareOnLayout.setVisibility(View.GONE);
        } else if (flow.getIsSystem() == 2) {
            shareOffLayout.setVisibility(View.VISIBLE);
            shareOnLayout.setVisibility(View.GONE);
            isPublicTv.setText(getString(R.string.center_public_company));
        } else {
            if (flow.getIsSystem() == 3) {
                shareOffLayout.setVisibility(View.VISIBLE);
                shareOnLayout.setVisibility(View.GONE);
                isPublicTv.setText(getString(R.string.center_public_team));
                // Restores the selected teams and shows their names with a trailing comma, e.g.
                // "Sales,Ops,". That text matches none of the three fixed strings, so save treats
                // it as team mode.
                if (!flow.getTeamList().isEmpty()) {
                    mSeletedTeamList.clear();
                    mSeletedTeamList.addAll(flow.getTeamList());
                    StringBuffer stringBuffer = new StringBuffer();
                    for (UinCompanyTeam team : flow.getTeamList()) {
                        stringBuffer.append(team.getTeamName());
                        stringBuffer.append(",");
                    }
                    isPublicTv.setText(stringBuffer.toString());
                }
            }
        }
        try {
            // fastjson parses contentJson into form items. If parsing throws, models keeps its
            // previous list.
            models = JSON.parseArray(flow.getContentJson(), UinDynamicFormItem.class);
            setModelView();
        } catch (Exception e) {

        }
        // A null parse result becomes an empty list, so later adds and event loops have a list to
        // work on.
        if (models == null) {
            models = new ArrayList<>();
        }
    }

    @Override
    public void initPresenter() {
        mSelectedParames = new ArrayList<>();         //选中的行业
        setDatas();
        presenter = new ControlCenterPresenterImpl();
    }


    // ----------保存部分----------
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            UinFlow flow_entity = new UinFlow();//UI实体类
            if (flow != null) {
                // These checks run only when editing and the user lacks the company role. The
                // creator's mobile must equal the login user name, and the flow must not have
                // isSystem 1. Either failure shows a toast and stops the save.
                if (!Setting.getMyAppSpWithCompanyRole()) {
                    if (!flow.getCreateUser().getMobile().equals(LoginInformation.getInstance().getUser().getUserName())) {
                        MyUtil.showToast("你没有权限修改");
                        return false;
                    }
                    if (1 == flow.getIsSystem()) {
                        MyUtil.showToast("系统内置流程，你没有权限修改");
                        return false;
                    }
                }
                // Only edits carry the id. A new flow is sent without one.
                flow_entity.setId(flow.getId());
            }
            flow_entity.setFlowName(titleEt.getText().toString());
            flow_entity.setFlowDesc(detailEt.getText().toString());
            flow_entity.setFlowType(typeTv.getText().toString());
            flow_entity.setIsCharge(chargeTv.getText().toString());
            // Owner mobiles are joined with commas, e.g. three owners give "m1,m2,m3". An empty
            // list gives "".
            StringBuilder execute_makeup = new StringBuilder();
            for (int i = 0; i < exminememberList.size(); i++) {
                execute_makeup.append(exminememberList.get(i).getMobile());
                if (i + 1 != exminememberList.size()) {
                    execute_makeup.append(",");
                }
            }
            flow_entity.setOwnerUserName(execute_makeup.toString());
            StringBuilder admim_makeup = new StringBuilder();
            for (int i = 0; i < admemberlist.size(); i++) {
                admim_makeup.append(admemberlist.get(i).getMobile());
                if (i + 1 != admemberlist.size()) {
                    admim_makeup.append(",");
                }
            }
            flow_entity.setAdminUserNames(admim_makeup.toString());
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < filelist.size(); i++) {
                sb.append(filelist.get(i));
                if (i + 1 != filelist.size()) {
                    sb.append(",");
                }
            }
            flow_entity.setFilePath(sb.toString());
            // The tag holds the comma-joined entry-flow ids. A null tag gives "".
            flow_entity.setFlowIn(rukouTv.getTag() == null ? "" : rukouTv.getTag().toString());
            flow_entity.setFlowControlList(flowControlItem);
            // SsoParame ids are joined here and sent as tradeIds further down.
            StringBuilder hangye = new StringBuilder();
            for (int i = 0; i < mSelectedParames.size(); i++) {
                hangye.append(mSelectedParames.get(i).getId());
                if (i + 1 != mSelectedParames.size()) {
                    hangye.append(",");
                }
            }
            if (Setting.getMyAppSpWithCompanyIsAdmin()) {
                flow_entity.setIsSystem(4);
            } else {
                // Maps the label text back to a number: the all string is 0, no is 1, company is
                // 2, and any other text, such as team names, is 3.
                if (getString(R.string.center_public_all).equals(isPublicTv.getText().toString())) {
                    flow_entity.setIsSystem(0);
                } else if (getString(R.string.center_public_no).equals(isPublicTv.getText().toString())) {
                    flow_entity.setIsSystem(1);
                } else if (getString(R.string.center_public_company).equals(isPublicTv.getText().toString())) {
                    flow_entity.setIsSystem(2);
                } else {
                    flow_entity.setIsSystem(3);
                    // Team ids are built with a final comma, which is then removed: teams 7 and 9
                    // give "7,9," and then "7,9". With no teams, teamIds is not set.
                    StringBuffer stringBuffer = new StringBuffer();
                    for (UinCompanyTeam team : mSeletedTeamList) {
                        stringBuffer.append(team.getId());
                        stringBuffer.append(",");
                    }
                    if (!TextUtils.isEmpty(stringBuffer.toString())) {
                        stringBuffer.delete(stringBuffer.lastIndexOf(","), stringBuffer.lastIndexOf(",") + 1);
                        flow_entity.setTeamIds(stringBuffer.toString());
                    }
                }
            }
            // Reading from the adapter picks up the drag order and any items the adapter changed.
            models = modelAdapter.getData();
            flow_entity.setTradeIds(hangye.toString());
            if (models != null) {
                flow_entity.setContentJson(JSON.toJSONString(models));
            }
            presenter.saveFlow(flow_entity, this);
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1006 && resultCode == 1001) {//选中行业
            try {
                // A wrong extra type throws inside the try and is ignored.
                mSelectedParames = (ArrayList<SsoParame>) data.getSerializableExtra("mSecletedList");
                if (mSelectedParames != null) {
                    StringBuilder title_hangye = new StringBuilder();
                    for (int i = 0; i < mSelectedParames.size(); i++) {
                        title_hangye.append(mSelectedParames.get(i).getName());
                        if (i + 1 != mSelectedParames.size()) {
                            title_hangye.append(",");
                        }
                    }
                    hangyeTv.setText(title_hangye.toString());
                }
            } catch (Exception e) {

            }
        }
        // 选择管理员
        if (requestCode == 1010 && resultCode == 2) {
            try {
                // Replaces the admins. A null extra keeps the old label and grid.
                admemberlist = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
                if (admemberlist != null) {
                    adminTv.setText(admemberlist.size() + "名人员");
                    subMemberList(admemberlist);
                }
            } catch (Exception e) {
            }
        }
        if (requestCode == 10006 && resultCode == 1001) {
            // The picked team names are shown without a trailing comma, e.g. "A,B". Admins are
            // then fetched for those teams.
            mSeletedTeamList = (ArrayList<UinCompanyTeam>) data.getSerializableExtra("list");
            if (mSeletedTeamList != null) {
                StringBuilder title_member = new StringBuilder();
                for (int i = 0; i < mSeletedTeamList.size(); i++) {
                    title_member.append(mSeletedTeamList.get(i).getTeamName());
                    if (i + 1 != mSeletedTeamList.size()) {
                        title_member.append(",");
                    }
                }
                isPublicTv.setText(title_member.toString());
            }
            getAdminUserListByTeamIds(mSeletedTeamList);
        }
        if (requestCode == 1005 && resultCode == 1005) {//流程管控事项
            // Replaces the control items with the returned list and shows the new count.
            flowControlItem = (ArrayList<FlowControlItem>) data.getSerializableExtra("sortList");
            if (flowControlItem != null) {
                shixiangMgr.setText(flowControlItem.size() + "");
            }
        }
        if (requestCode == 1004 && resultCode == 2) {
            // Joins names and ids the same way as setUi.
            mSelectLcs = (ArrayList<UinFlow>) data.getSerializableExtra("list");
            StringBuilder title = new StringBuilder();
            StringBuilder tagId = new StringBuilder();
            for (int i = 0; i < mSelectLcs.size(); i++) {
                title.append(mSelectLcs.get(i).getFlowName());
                tagId.append(mSelectLcs.get(i).getId());
                if (i + 1 != mSelectLcs.size()) {
                    title.append(",");
                    tagId.append(",");
                }
            }
            rukouTv.setText(title.toString());
            rukouTv.setTag(tagId);
        }
        // 上传图片
        if (requestCode == 1111 && data != null) {
            Uri selectedImage = data.getData();
            try {
                String picturePath = MyFileEntity.getPath(getContext(), selectedImage);
                presenter.uploadFile(picturePath, this, gridresView, filelist);
            } catch (Exception e) {
                MyUtil.showToast("图片上传失败");
            }
        }
        // Appends the new form item and hands the list back to the adapter.
        if (requestCode == 3001 && resultCode == 3001 && data != null) {//添加动态表单项
            UinDynamicFormItem item = (UinDynamicFormItem) data.getSerializableExtra("entity");
            if (item != null) {
                models.add(item);
            }
            setModelView();
        }
    }

    /**
     * 根据team的id集合查询管理员用户名
     *
     * @param mSeletedTeamList
     */
    private void getAdminUserListByTeamIds(ArrayList<UinCompanyTeam> mSeletedTeamList) {
        String teamids = "";
        for (UinCompanyTeam team : mSeletedTeamList) {
            teamids = teamids + team.getId() + ",";
        }
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        String url = MyURL.kBaseURL + "company/getAdminUserListByTeamIds.do";
        PostRequest<LzyResponse<UserModel>> lzyResponsePostRequest = OkGo.<LzyResponse<UserModel>>post(url)
                .params("teamIds", teamids)
                .tag(this);
        lzyResponsePostRequest.execute(new DialogCallback<LzyResponse<UserModel>>(getContext()) {
            @Override
            public void onSuccess(Response<LzyResponse<UserModel>> response) {
                ArrayList<UserModel> list = (ArrayList<UserModel>) response.body().list;
                if (list != null) {
                    admemberlist = list;
                    adminTv.setText(admemberlist.size() + "名人员");
                    subMemberList(admemberlist);
                }
            }
        });
    }

    /**
     * Despite the field name, this button opens the form-item creator with type 5. The new item
     * returns under code 3001.
     */
    @OnClick({R.id.deleteBtn})
    public void onClick() {
        Intent intent = new Intent(getContext(), CreateDynamicActivity.class);
        intent.putExtra("type", 5);
        intent.putExtra("typeName", "添加流程");
        startActivityForResult(intent, 3001);
    }

    // ----------------通知部分-------------
    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Copies the edited fields onto every model with the same id. A model with a null id
        // throws and is skipped.
        if (eventCenter.getEventCode() == EventCenter.CENTER_MODEL_MGR) {
            UinDynamicFormItem item = (UinDynamicFormItem) eventCenter.getData();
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
        } else if (eventCenter.getEventCode() == EventCenter.MEMBER_CODE) {
            try {
                if (select_typy == 1) {
                    exminememberList = (ArrayList<UserModel>) eventCenter.getData();
                    if (exminememberList != null) {
                        ownerTv.setText(exminememberList.size() + "名人员");
                        subExmineMemberList(exminememberList);
                    }
                } else if (select_typy == 2) {
                    admemberlist = (ArrayList<UserModel>) eventCenter.getData();
                    if (admemberlist != null) {
                        adminTv.setText(admemberlist.size() + "名人员");
                        subMemberList(admemberlist);
                    }
                }
            } catch (Exception e) {
            }
        } else if (eventCenter.getEventCode() == EventCenter.MEMBER_TYPE) {
            // Finds the first row whose addLayout view has a Boolean true tag, which marks it as
            // the selected row. It writes the member count and the member list into that row,
            // clears the tag so a later event targets another row, and stops.
            ArrayList<UserModel> list_member = (ArrayList<UserModel>) eventCenter.getData();
            for (int i = 0; i < modelAdapter.getItemCount(); i++) {
                View item = modelAdapter.getViewByPosition(i, R.id.addLayout);
                boolean isSelected;
                if (item.getTag() != null && (boolean) item.getTag()) {
                    isSelected = true;
                } else {
                    isSelected = false;
                }
                if (isSelected) {//选中
                    TextView selectTv = (TextView) item.findViewById(R.id.selectTv);
                    selectTv.setText(list_member.size() + "名人员");
                    models.get(i).setColumnValue(list_member);
                    item.setTag(false);
                    return;
                }
            }
        } else if (eventCenter.getEventCode() == EventCenter.DELETE_TYPE) {
            // Removes the first model with the matching id and refreshes the adapter. It stops
            // after one removal, so the index shift after remove does not matter.
            UinDynamicFormItem item = (UinDynamicFormItem) eventCenter.getData();
            for (int i = 0; i < models.size(); i++) {
                try {
                    if (models.get(i).getId().equals(item.getId())) {
                        models.remove(i);
                        modelAdapter.setNewData(models);
                        return;
                    }
                } catch (Exception e) {
                }
            }
        }
    }


    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    /**
     * Hands the current models list to the adapter. Call it after models is replaced or changed so
     * the rows match the list.
     */
    private void setModelView() {
        modelAdapter.setNewData(models);
    }

    private void initAdapter() {
    }

}
