/*
 * Runs one screen that either creates a flow matter or shows an existing one (the "entity" extra)
 * for editing, then saves it through the presenter. initView reads the extra and builds the
 * adapters. initPresenter then calls initUIView, which fills the form from that matter or from the
 * "isSystem" and "parent" extras, so initView's lists, adapters and matter must already be set.
 * Chooser screens and event-bus events then replace the shared selection lists (admins, teams,
 * positions, industries, form items) and the TextView text and tags. The save menu item turns
 * those lists into comma-joined ids and JSON on a fresh UinFlowMatter, checks the appended
 * interface rows, and passes the matter to saveControlMatter.
 */
package com.telvalor.activity.control;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dallavex.bean.EventCenter;
import com.bigkoo.pickerview.OptionsPickerView;
import com.chad.library.adapter.base.callback.ItemDragAndSwipeCallback;
import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.company.MyTeamAcitivity;
import com.telvalor.activity.view.dynamicform.DynamicFormView;
import com.telvalor.adapter.ControlDraggableModelsAdapter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.SsoParame;
import com.telvalor.bean.SysMobileMenu;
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
 * 中心管控xx事项
 */
public class ControlCenterMatterDetailedActivity extends BaseEventBusActivity implements Toolbar.OnMenuItemClickListener  {


    /**
     * The view fields below are filled by ButterKnife.bind in onCreate and are null before that
     * call.
     */
    @BindView(R.id.create_schedule_titleEt)
    EditText createScheduleTitleEt;
    @BindView(R.id.create_schedule_detailEt)
    EditText createScheduleDetailEt;
    @BindView(R.id.docEt)
    TextView docEt;
    @BindView(R.id.addBtn)
    LinearLayout addBtn;
    @BindView(R.id.isPublicTv)
    TextView isPublicTv;
    @BindView(R.id.fuzhirenGridView)
    MyGridView fuzhirenGridView;
    @BindView(R.id.addfuzhirenBtn)
    ImageView addfuzhirenBtn;
    @BindView(R.id.fuzhirenGridLayout)
    LinearLayout fuzhirenGridLayout;
    /**
     * Holds one inflated item_interface row per interface entry; the save reads the rows back by
     * child position.
     */
    @BindView(R.id.layout_append)
    LinearLayout layoutAppend;
    @BindView(R.id.matter_chargeTv)
    EditText matterChargeTv;
    @BindView(R.id.gridres)
    GridView gridres;
    @BindView(R.id.preControlTv)
    TextView preControlTv;
    @BindView(R.id.afterControlTv)
    TextView afterControlTv;
    @BindView(R.id.keyGoalTv)
    TextView keyGoalTv;
    /**
     * Shows the dynamic form items in models, and the rows can be reordered by dragging.
     */
    @BindView(R.id.addLayoutRv)
    MyRecyclerView addLayoutRv;
    @BindView(R.id.typeTv)
    TextView typeTv;
    @BindView(R.id.jobTv)
    TextView jobTv;
    @BindView(R.id.hangyeTv)
    TextView hangyeTv;
    @BindView(R.id.deleteBtn)
    Button deleteBtn;
    @BindView(R.id.adminTv)
    TextView adminTv;
    @BindView(R.id.matter_ITTv)
    TextView matterITTv;
    @BindView(R.id.shareOnLayout)
    LinearLayout shareOnLayout;
    @BindView(R.id.shareOffLayout)
    LinearLayout shareOffLayout;
    @BindView(R.id.create_schedule_isAllowTb)
    SwitchCompat createScheduleIsAllowTb;
    @BindView(R.id.rest_layout)
    LinearLayout restLayout;
    @BindView(R.id.followLayout)
    LinearLayout followLayout;
    /**
     * Made visible only while the fully public option is selected or restored.
     */
    @BindView(R.id.tips)
    TextView tips;


    /**
     * Paths of uploaded files. The save joins them with commas into filePath, detail mode fills
     * the list from the stored filePath, and the list is handed to presenter.uploadFile.
     */
    private ArrayList<String> filelist;
    private UserModelGridAdapter mfuzeAdapter;
    /**
     * Replaced wholesale by several sources: the company and team lookups, request 1010, the
     * MEMBER_CODE event and the loaded matter. The save sends the members' mobiles joined with
     * commas.
     */
    private ArrayList<UserModel> admemberlist = new ArrayList<>();//管理员列表
    private ArrayList<UinFlowControl> mPreSelectControls;
    private ArrayList<UinFlowControl> mAfterSelectControls;
    /**
     * Teams chosen for team-level visibility; their ids are joined into teamIds only when the save
     * resolves to code 3.
     */
    private ArrayList<UinCompanyTeam> mSeletedTeamList = new ArrayList<>();
    /**
     * Chosen industries; the save joins their ids into tradeIds.
     */
    private ArrayList<SsoParame> mSelectedParames;
    private DynamicFormView dynamicFormView;
    private ArrayList<SysMobileMenu> mSelectITs;

    /**
     * Backs modelAdapter. After this field is reassigned, setModelView must run so the adapter
     * sees the new list.
     */
    private List<UinDynamicFormItem> models;
    private ControlDraggableModelsAdapter modelAdapter;

    private UinDynamicForm model;

    /**
     * Chosen parent matters; typeTv's text holds their names and its tag holds their ids.
     */
    private ArrayList<UinFlowMatter> mSeletedList;
    private ArrayList<UinFlowPosition> mSeletedPositionList;
    /**
     * Interface entries parsed from the loaded matter's jsonRest; used only to rebuild the rows in
     * layoutAppend.
     */
    private List<UinRest> uinRest;

    private UinFlowMatter matter;     //查看事项的详情
    private UinFlowMatter parentType; //单独创建时选择对应的父级事项
    IControlCenterPresenter presenter;

    private boolean type;
    /**
     * Visibility code taken from the loaded matter or from the "isSystem" extra: 0, 1, 2 and 3 map
     * to the four picker labels.
     */
    private int isSystem;


    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_control_center_matter_detailed);
    }

    /**
     * Offers four visibility labels. strList's order matters because options1 indexes into it.
     */
    @OnClick(R.id.isPublicTv)
    public void onViewClicked() {
        final ArrayList strList = new ArrayList<>();
        strList.add(getString(R.string.center_public_all));
        strList.add(getString(R.string.center_public_no));
        strList.add(getString(R.string.center_public_company));
        strList.add(getString(R.string.center_public_team));
        // Hides the soft keyboard before the picker opens.
        MyUtil.hideSystemKeyBoard(this, isPublicTv);
        OptionsPickerView pickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String name = (String) strList.get(options1);
                // Every pick first drops the chosen teams and admins and empties the grid, so
                // admins from an earlier company or team lookup never carry over to a new choice.
                mSeletedTeamList.clear();
                adminTv.setText("");
                admemberlist.clear();
                subMemberList(admemberlist);
                isPublicTv.setText(name);
                tips.setVisibility(View.GONE);
                // Branches by comparing label text with the string resources, so the four resource
                // strings must stay distinct.
                if (name.equals(getString(R.string.center_public_all))) {
                    // 完全公开
                    tips.setVisibility(View.VISIBLE);
                    shareOffLayout.setVisibility(View.GONE);
                    shareOnLayout.setVisibility(View.VISIBLE);
                } else if (name.equals(getString(R.string.center_public_company))) {
                    shareOffLayout.setVisibility(View.VISIBLE);
                    shareOnLayout.setVisibility(View.GONE);
                    // Company visibility loads the company's admin list from the server.
                    getcompanyAdminUserList();
                } else if (name.equals(getString((R.string.center_public_team)))) {
                    shareOffLayout.setVisibility(View.VISIBLE);
                    shareOnLayout.setVisibility(View.GONE);
                    // Team visibility opens the team chooser with the current team list, which was
                    // just cleared. Its result comes back as request 10006.
                    Intent i = new Intent(getContext(), MyTeamAcitivity.class);
                    i.putExtra("list", mSeletedTeamList);
                    i.putExtra("isSeleted", true);

                    // When the parent matter has teams, passes them so the chooser can limit the
                    // choices.
                    if (parentType != null && parentType.getTeamList() != null && !parentType.getTeamList().isEmpty()) {
                        i.putExtra("parentlist", parentType.getTeamList() == null ? new ArrayList<>() : parentType.getTeamList());
                    }
                    startActivityForResult(i, 10006);
                } else {
                    shareOffLayout.setVisibility(View.VISIBLE);
                    shareOnLayout.setVisibility(View.GONE);
                }
            }
        }).build();
        pickerView.setPicker(strList);
        pickerView.show();
    }

    /**
     * Shows at most the first three members in the grid, while adminTv shows the full count. For
     * example, with five admins the grid shows three and the text shows 5. A null list empties the
     * grid.
     */
    private void subMemberList(ArrayList<UserModel> list) {
        if (list != null) {
            if (list.size() > 3) {
                // subList is a view over the first three entries of the same list; it is not a
                // separate copy.
                List<UserModel> list1 = list.subList(0, 3);
                mfuzeAdapter.refresh(list1);
            } else {
                mfuzeAdapter.refresh(list);
            }
        } else {
            mfuzeAdapter.refresh(new ArrayList<>());
        }
    }

    /**
     * First cancels every pending request tagged with this activity, including a team lookup, so a
     * late reply cannot overwrite this one. It then posts the company id and the login user name.
     * On success the reply replaces admemberlist; a null list leaves the already cleared state in
     * place.
     */
    private void getcompanyAdminUserList() {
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
                            admemberlist = list;
                            adminTv.setText(admemberlist.size() + "名人员");
                            subMemberList(admemberlist);
                        }
                    }
                });
    }

    /**
     * Sets up create mode by default; initUIView later changes the title when an entity is
     * present.
     */
    @Override
    public void initView() {

        setToolbarTitle("创建事项");
        getToolbar().setOnMenuItemClickListener(this);
        // A missing extra gives null, and an extra of another type throws and is caught. Both
        // leave matter null, so the screen works as a creator.
        try {
            matter = (UinFlowMatter) getIntent().getSerializableExtra("entity");
        } catch (Exception e) {

        }
        type = getIntent().getBooleanExtra("type", false);
        // These lists must exist before initUIView runs, because it adds to filelist and reads
        // admemberlist.
        filelist = new ArrayList<>();
        admemberlist = new ArrayList<>();
        mSelectITs = new ArrayList<>();
        models = new ArrayList<>();
        mPreSelectControls = new ArrayList<>();
        mAfterSelectControls = new ArrayList<>();
        shareOffLayout.setVisibility(View.VISIBLE);
        shareOnLayout.setVisibility(View.GONE);
        // The grid starts empty; subMemberList refreshes it later.
        mfuzeAdapter = new UserModelGridAdapter(new ArrayList<>(), this);
        fuzhirenGridView.setAdapter(mfuzeAdapter);
        fuzhirenGridView.setOnItemClickListener((parent, view, position, id) -> {

        });

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        addLayoutRv.setLayoutManager(manager);

        // The adapter starts on the same list instance as models. Adds made to that list show up
        // after setModelView, but replacing the models field needs setNewData to take effect.
        modelAdapter = new ControlDraggableModelsAdapter(models);
        ItemDragAndSwipeCallback callback = new ItemDragAndSwipeCallback(modelAdapter);
        ItemTouchHelper helper = new ItemTouchHelper(callback);
        helper.attachToRecyclerView(addLayoutRv);
        // Items are dragged through the addLayout view.
        modelAdapter.enableDragItem(helper, R.id.addLayout, true);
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
     * initUIView does not use the presenter, so creating the presenter afterwards is fine.
     * However, initUIView depends on the fields that initView sets.
     */
    @Override
    public void initPresenter() {
        initUIView();
        presenter = new ControlCenterPresenterImpl();
    }


    /**
     * Handles only action_save and always returns false. A fresh matter is built from the screen's
     * current state.
     */
    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_save) {
            UinFlowMatter matter = new UinFlowMatter();
            // In edit mode, users without the company role may save only matters they created: the
            // creator's mobile is compared with the login user name. A stored isSystem of 1 also
            // blocks the save.
            if (this.matter != null) {

                if (!Setting.getMyAppSpWithCompanyRole()) {
                    if (!this.matter.getCreateUser().getMobile().equals(LoginInformation.getInstance().getUser().getUserName())) {

                        MyUtil.showToast("你没有权限修改");
                        return false;
                    }
                    if (this.matter.getIsSystem() == 1) {
                        MyUtil.showToast("系统内置管控，你没有权限修改");
                        return false;
                    }

                }

                // Only the id comes from the loaded matter; every other field is rebuilt from the
                // screen.
                matter.setId(Sys.isCheckNull(this.matter.getId()));
            }
            //基础信息
            matter.setMatterName(Sys.checkEditText(createScheduleTitleEt));
            matter.setMatterDesc(Sys.checkEditText(createScheduleDetailEt));
            matter.setType(typeTv.getText().toString()); //所属事项名称
            // The tag holds the comma-joined parent ids from request 1001, or the single parent id
            // from the "parent" extra.
            matter.setParentType((typeTv.getTag() == null) ? "" : typeTv.getTag().toString());//所属事项id

            matter.setIsCharge(Sys.checkEditText(matterChargeTv));//事项负责人
            // Joins with commas and no trailing comma: ["a","b"] gives "a,b", and an empty list
            // gives "".
            StringBuilder s = new StringBuilder();
            for (int i = 0; i < filelist.size(); i++) {
                s.append(filelist.get(i));
                if (i + 1 != filelist.size()) {
                    s.append(",");
                }
            }
            matter.setFilePath(s.toString());//匹配更多


            StringBuilder s2 = new StringBuilder();
            for (int i = 0; i < admemberlist.size(); i++) {
                s2.append(admemberlist.get(i).getMobile());
                if (i + 1 != admemberlist.size()) {
                    s2.append(",");
                }
            }
            matter.setAdminUserNames(s2.toString()); //管理员手机号码

            StringBuilder s3 = new StringBuilder();
            for (int i = 0; i < mSeletedPositionList.size(); i++) {
                s3.append(mSeletedPositionList.get(i).getId());
                if (i + 1 != mSeletedPositionList.size()) {
                    s3.append(",");
                }
            }
            matter.setPositionId(s3.toString()); //适用岗位
            StringBuilder s4 = new StringBuilder();
            for (int i = 0; i < mSelectedParames.size(); i++) {
                s4.append(mSelectedParames.get(i).getId());
                if (i + 1 != mSelectedParames.size()) {
                    s4.append(",");
                }
            }
            matter.setTradeIds(s4.toString());
            // Reads the adapter's data so that drag order is kept. contentJson stays unset when
            // the list is empty.
            models = modelAdapter.getData();
            if (models != null && models.size() > 0) {
                matter.setContentJson(JSON.toJSONString(models));
            }
            // A company admin always gets code 4, because initUIView fixes and disables the picker
            // for that case. Otherwise the code comes from the label. After a team choice the
            // label shows team names, matches none of the first three labels, and so falls through
            // to code 3.
            if (Setting.getMyAppSpWithCompanyIsAdmin()) {
                matter.setIsSystem(4);
            } else {
                if (getString(R.string.center_public_all).equals(isPublicTv.getText().toString())) {
                    matter.setIsSystem(0);
                } else if (getString(R.string.center_public_no).equals(isPublicTv.getText().toString())) {
                    matter.setIsSystem(1);
                } else if (getString(R.string.center_public_company).equals(isPublicTv.getText().toString())) {
                    matter.setIsSystem(2);
                } else {
                    matter.setIsSystem(3);
                    // Each id is followed by a comma, and the last comma is then removed: teams 7
                    // and 9 give "7,9," and then "7,9". With no teams, teamIds stays unset.
                    StringBuffer stringBuffer = new StringBuffer();
                    for (UinCompanyTeam uinCompanyTeam : mSeletedTeamList) {
                        stringBuffer.append(uinCompanyTeam.getId()).append(",");
                    }
                    if (!TextUtils.isEmpty(stringBuffer.toString())) {
                        stringBuffer.delete(stringBuffer.lastIndexOf(","), (stringBuffer.lastIndexOf(",") + 1));
                        matter.setTeamIds(stringBuffer.toString());
                    }
                }
            }
            // The tag is the StringBuilder of ids stored by request 1006; toString turns it into
            // the id string.
            matter.setItId((matterITTv.getTag() == null) ? "" : matterITTv.getTag().toString());
            Boolean apendSign = true;
            List<UinRest> uinRests = new ArrayList<>();
            // Checks the rows in order. The first empty field shows a toast with the row's
            // position (i+1), stops the loop and blocks the save. Rows already collected are then
            // discarded.
            for (int i = 0; i < layoutAppend.getChildCount(); i++) {

                View childView = layoutAppend.getChildAt(i);

                EditText titleEt = ((LinearLayout) childView.findViewById(R.id.layout_1)).findViewById(R.id.titleEt);
                EditText detailEt = childView.findViewById(R.id.layout_2).findViewById(R.id.et_detail);
                EditText urlEt = childView.findViewById(R.id.layout_3).findViewById(R.id.et_url);
                TextView tv_type = childView.findViewById(R.id.layout_4).findViewById(R.id.tv_type);
                if (TextUtils.isEmpty(Sys.checkEditText(titleEt))) {
                    apendSign = false;
                    MyUtil.showToast("接口" + (i + 1) + "接口名称不能为空");
                    break;
                } else if (TextUtils.isEmpty(Sys.checkEditText(detailEt))) {
                    apendSign = false;
                    MyUtil.showToast("接口" + (i + 1) + "接口说明不能为空");
                    break;
                } else if (TextUtils.isEmpty(Sys.checkEditText(urlEt))) {
                    apendSign = false;
                    MyUtil.showToast("接口" + (i + 1) + "接口url不能为空");
                    break;
                } else if (TextUtils.isEmpty(tv_type.getText().toString())) {
                    apendSign = false;
                    MyUtil.showToast("接口" + (i + 1) + "接口类型不能为空");
                    break;
                }
                UinRest rest = new UinRest();
                rest.setDetail(Sys.checkEditText(detailEt));
                rest.setUrl(Sys.checkEditText(urlEt));
                rest.setName(Sys.checkEditText(titleEt));
                // The tag is the picker index set in layoutAppend (0 or 1, matching strList's
                // order). It is unboxed here, so it must hold an Integer.
                rest.setType((int) tv_type.getTag());
                uinRests.add(rest);
            }
            // jsonRest is set only when at least one row was collected.
            if (!uinRests.isEmpty()) {
                matter.setJsonRest(JSON.toJSONString(uinRests));
            }
            if (apendSign) {
                presenter.saveControlMatter(matter, this);
            }

        }
        return false;
    }


    /**
     * Resets the selection lists, then fills the form from matter if one was loaded, or from the
     * intent extras otherwise. The company-admin override at the end applies to both paths.
     */
    public void initUIView() {
        mSeletedList = new ArrayList<>();
        mSeletedPositionList = new ArrayList<>();
        mSelectedParames = new ArrayList<>();
        if (matter != null) {
            //事项详情
            setToolbarTitle("事项详情");

            // The rows are parsed here but appended only at the end of this branch, after the
            // other fields are filled.
            String jsonRest = matter.getJsonRest();
            if (!TextUtils.isEmpty(jsonRest)) {
                uinRest = JSON.parseArray(jsonRest, UinRest.class);
            }
            createScheduleTitleEt.setText(Sys.isCheckNull(matter.getMatterName()));
            createScheduleDetailEt.setText(Sys.isCheckNull(matter.getMatterDesc()));
            matterChargeTv.setText(Sys.isCheckNull(matter.getIsCharge())); //事项负责人

            admemberlist = matter.getAdminUserList();
            adminTv.setText(admemberlist.size() + "名人员");
            subMemberList(admemberlist);

            typeTv.setText(Sys.isCheckNull(matter.getType()));
            typeTv.setTag(Sys.isCheckNull(matter.getParentType()));//父类事项

            // The stored path string is split on commas into filelist, which the file grid then
            // shows.
            if (Sys.isNotNull(matter.getFilePath())) {
                String[] array = matter.getFilePath().split(",");
                for (int i = 0; i < array.length; i++) {
                    filelist.add(array[i]);
                }
                setGridView(gridres, filelist);
            }


            matterChargeTv.setText(Sys.isCheckNull(matter.getIsCharge())); //事项负责人

            // Only position names are shown; the list itself is kept so the save can send the ids.
            mSeletedPositionList = matter.getPositionList();  //回显适用岗位
            StringBuilder s3 = new StringBuilder();
            for (int i = 0; i < mSeletedPositionList.size(); i++) {
                s3.append(mSeletedPositionList.get(i).getPositionName());
                if (i + 1 != mSeletedPositionList.size()) {
                    s3.append(",");
                }
            }
            jobTv.setText(s3.toString());


            // 回显动态表单内容
            try {
                // A parse failure is caught and leaves models unchanged. A null result is replaced
                // below with an empty list, so later adds and event lookups have a list to work
                // on.
                models = JSON.parseArray(matter.getContentJson(), UinDynamicFormItem.class);
                setModelView();
            } catch (Exception e) {

            }

            if (models == null) {
                models = new ArrayList<>();
            }
            // The visibility label and layouts are restored only when the matter carries an
            // industry list.
            mSelectedParames = matter.getSsoParameList();  //回显适用行业
            // 适用行业 显示
            if (mSelectedParames != null) {
                StringBuilder s4 = new StringBuilder();
                for (int i = 0; i < mSelectedParames.size(); i++) {
                    s4.append(mSelectedParames.get(i).getName());
                    if (i + 1 != mSelectedParames.size()) {
                        s4.append(",");
                    }
                }
                hangyeTv.setText(s4.toString());
                isSystem = matter.getIsSystem();

                // Maps the stored code back to its picker label and layouts; code 0 also shows
                // tips.
                if (matter.getIsSystem() == 0) {
                    shareOffLayout.setVisibility(View.GONE);
                    shareOnLayout.setVisibility(View.VISIBLE);
                    tips.setVisibility(View.VISIBLE);
                    isPublicTv.setText(getString(R.string.center_public_all));

                } else if (matter.getIsSystem() == 1) {
                    isPublicTv.setText(getString(R.string.center_public_no));
                    shareOffLayout.setVisibility(View.VISIBLE);
                    shareOnLayout.setVisibility(View.GONE);

                } else if (matter.getIsSystem() == 2) {
                    shareOffLayout.setVisibility(View.VISIBLE);
                    shareOnLayout.setVisibility(View.GONE);
                    isPublicTv.setText(getString(R.string.center_public_company));
                } else if (matter.getIsSystem() == 3) {
                    shareOffLayout.setVisibility(View.VISIBLE);
                    shareOnLayout.setVisibility(View.GONE);
                    isPublicTv.setText(getString(R.string.center_public_team));
                    // With teams present, the label is replaced by their names, each followed by a
                    // comma (for example "A,B,"). A later save then resolves to code 3.
                    if (matter.getTeamList() != null && !matter.getTeamList().isEmpty()) {
                        mSeletedTeamList.addAll(matter.getTeamList());
                        StringBuffer buffer = new StringBuffer();
                        for (UinCompanyTeam uinCompanyTeam : matter.getTeamList()) {
                            buffer.append(uinCompanyTeam.getTeamName()).append(",");
                        }
                        isPublicTv.setText(buffer.toString());
                    }
                }

            }

            // Rebuilds the interface rows in stored order; their numbers come from interfaceIndex.
            if (uinRest != null && !uinRest.isEmpty()) {
                for (int j = 0; j < uinRest.size(); j++) {
                    layoutAppend(uinRest.get(j));
                }
            }

        } else {
            // The default of -1 is shown like the fully public option, but tips stay hidden.
            isSystem = getIntent().getIntExtra("isSystem", -1);
            if (isSystem == 0) {
                shareOffLayout.setVisibility(View.GONE);
                shareOnLayout.setVisibility(View.VISIBLE);
                isPublicTv.setText(getString(R.string.center_public_all));
                tips.setVisibility(View.VISIBLE);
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
                isPublicTv.setText(getString(R.string.center_public_all));
                shareOffLayout.setVisibility(View.GONE);
                shareOnLayout.setVisibility(View.VISIBLE);
            }
            //新增的所属事项
            try {
                // When no "parent" extra is present, the null parentType throws on getMatterName.
                // The throw is caught, leaving typeTv empty and nothing added to mSeletedList.
                parentType = (UinFlowMatter) getIntent().getSerializableExtra("parent");
                typeTv.setText(Sys.isCheckNull(parentType.getMatterName()));
                typeTv.setTag(Sys.isCheckNull(parentType.getId()));
                mSeletedList.add(parentType);
            } catch (Exception e) {

            }
        }

        // Company admins get a fixed label and a disabled picker; the save then sends code 4.
        if (Setting.getMyAppSpWithCompanyIsAdmin()) {
            isPublicTv.setText(getString(R.string.center_public_u));
            isPublicTv.setEnabled(false);
        }
    }

    /**
     * Numbers the row labels and only ever increases, so deleting a row does not renumber the
     * others. For example, after adding three rows and deleting the second, the labels read 1 and
     * 3, while validation toasts count by current position.
     */
    int interfaceIndex = 0;
    /**
     * One list shared by every row's type picker. It is cleared and refilled for each new row, and
     * index 0 and 1 are the stored type values.
     */
    ArrayList<String> strList = new ArrayList<>();

    /**
     * Inflates one interface row and appends it to layoutAppend. A null rest gives a blank row;
     * otherwise the row is filled from rest's fields.
     */
    private void layoutAppend(UinRest rest) {
        strList.clear();
        strList.add("内部接口");
        strList.add("外部接口");
        View view = View.inflate(getContext(), R.layout.item_interface, null);
        RelativeLayout layout_1 = view.findViewById(R.id.RE_1);
        TextView tv_index = layout_1.findViewById(R.id.tv_index);
        ImageView deletBtn = layout_1.findViewById(R.id.deletBtn);
        deletBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes this row's own view, which the listener captured.
                layoutAppend.removeView(view);
            }
        });

        EditText titleEt = ((LinearLayout) view.findViewById(R.id.layout_1)).findViewById(R.id.titleEt);
        EditText detailEt = view.findViewById(R.id.layout_2).findViewById(R.id.et_detail);
        EditText urlEt = view.findViewById(R.id.layout_3).findViewById(R.id.et_url);
        TextView tv_type = view.findViewById(R.id.layout_4).findViewById(R.id.tv_type);
        if (rest != null) {
            titleEt.setText(rest.getName());
            detailEt.setText(rest.getDetail());
            urlEt.setText(rest.getUrl());
            // The stored type is used as an index into strList, so it must be 0 or 1.
            tv_type.setText(strList.get(rest.getType()));
            tv_type.setTag(rest.getType());
        }
        tv_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OptionsPickerView pickerView = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        tv_type.setText(strList.get(options1));
                        // The picker index is kept in the tag, and the save reads it back as an
                        // int.
                        tv_type.setTag(options1);
                    }
                }).build();
                pickerView.setPicker(strList);
                pickerView.show();
            }
        });
        tv_index.setText("接口地址" + (++interfaceIndex));
        layoutAppend.addView(view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1004: names go into the text and comma-joined ids into the tag, stored as a
        // StringBuilder.
        if (requestCode == 1004 && resultCode == 1001) {
            mPreSelectControls = (ArrayList<UinFlowControl>) data.getSerializableExtra("list");
            StringBuilder s = new StringBuilder();
            StringBuilder s3 = new StringBuilder();
            for (int i = 0; i < mPreSelectControls.size(); i++) {
                s.append(mPreSelectControls.get(i).getControlName());
                s3.append(mPreSelectControls.get(i).getId());
                if (i + 1 != mPreSelectControls.size()) {
                    s.append(",");
                    s3.append(",");
                }
            }
            preControlTv.setText(s.toString());
            preControlTv.setTag(s3);
        }
        // Request 1005 with result 1001 fills the post-controls here. The same pair matches again
        // further down, where the "mSecletedList" extra is read as industries.
        if (requestCode == 1005 && resultCode == 1001) {
            mAfterSelectControls = (ArrayList<UinFlowControl>) data.getSerializableExtra("list");
            StringBuilder s = new StringBuilder();
            StringBuilder s3 = new StringBuilder();
            for (int i = 0; i < mAfterSelectControls.size(); i++) {
                s.append(mAfterSelectControls.get(i).getControlName());
                s3.append(mAfterSelectControls.get(i).getId());
                if (i + 1 != mAfterSelectControls.size()) {
                    s.append(",");
                    s3.append(",");
                }
            }
            afterControlTv.setText(s.toString());
            afterControlTv.setTag(s3);
        }

        // Request 1010 returns result 2 with the member list; a failed cast is caught and leaves
        // the screen unchanged.
        if (requestCode == 1010 && resultCode == 2) {
            try {
                admemberlist = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
                if (admemberlist != null) {
                    adminTv.setText(admemberlist.size() + "名人员");
                    subMemberList(admemberlist);
                }
            } catch (Exception e) {

            }
        }
        // Team chooser result: the label shows the chosen team names, and the admins are then
        // reloaded for those team ids.
        if (requestCode == 10006 && resultCode == 1001) {
            mSeletedTeamList = (ArrayList<UinCompanyTeam>) data.getSerializableExtra("list");
            if (mSeletedTeamList != null) {
                StringBuilder s = new StringBuilder();
                for (int i = 0; i < mSeletedTeamList.size(); i++) {
                    s.append(mSeletedTeamList.get(i).getTeamName());
                    if (i + 1 != mSeletedTeamList.size()) {
                        s.append(",");
                    }
                }
                isPublicTv.setText(s.toString());
            }
            getAdminUserListByTeamIds(mSeletedTeamList);
        }
        if (requestCode == 1005 && resultCode == 1001) {
            try {
                mSelectedParames = (ArrayList<SsoParame>) data.getSerializableExtra("mSecletedList");
                if (mSelectedParames != null) {
                    StringBuilder s4 = new StringBuilder();
                    for (int i = 0; i < mSelectedParames.size(); i++) {
                        s4.append(mSelectedParames.get(i).getName());
                        if (i + 1 != mSelectedParames.size()) {
                            s4.append(",");
                        }
                    }
                    hangyeTv.setText(s4.toString());
                }
            } catch (Exception e) {
            }
        }

        // Request 1001: parent matters; the type text and tag are rebuilt from the returned list.
        if (requestCode == 1001 && resultCode == 1001) {

            try {
                mSeletedList = (ArrayList<UinFlowMatter>) data.getSerializableExtra("list");
                StringBuilder s = new StringBuilder();
                StringBuilder s2 = new StringBuilder();
                for (int i = 0; i < mSeletedList.size(); i++) {
                    s.append(mSeletedList.get(i).getMatterName());
                    s2.append(mSeletedList.get(i).getId());
                    if (i + 1 != mSeletedList.size()) {
                        s.append(",");
                        s2.append(",");
                    }
                }
                typeTv.setText(s.toString());
                typeTv.setTag(s2.toString());
            } catch (Exception e) {
            }
        }

        if (requestCode == 1002 && resultCode == 1001) {

            try {
                mSeletedPositionList = (ArrayList<UinFlowPosition>) data.getSerializableExtra("list");
                StringBuilder s = new StringBuilder();
                for (int i = 0; i < mSeletedPositionList.size(); i++) {
                    s.append(mSeletedPositionList.get(i).getPositionName());
                    if (i + 1 != mSeletedPositionList.size()) {
                        s.append(",");
                    }
                }
                jobTv.setText(s.toString());
            } catch (Exception e) {
            }
        }

        // Request 1111 is accepted with any result code, as long as data is present. The presenter
        // uploads the resolved path and is given the grid and filelist.
        if (requestCode == 1111 && data != null) {
            Uri selectedFile = data.getData();
            try {
                String filePath = MyFileEntity.getPath(getContext(), selectedFile);
                presenter.uploadFile(filePath, this, gridres, filelist);
            } catch (Exception e) {
                MyUtil.showToast("文件上传失败");
            }
        }

        // A new form item from request 3001 is appended to models, and the adapter is refreshed.
        if (requestCode == 3001 && resultCode == 3001 && data != null) {
            UinDynamicFormItem item = (UinDynamicFormItem) data.getSerializableExtra("entity");

            if (item != null) {
                models.add(item);
            }
            setModelView();
        }

        // Request 1006: menu names go into the text and their ids into the tag; onMenuItemClick
        // reads that tag as itId.
        if (requestCode == 1006 && resultCode == 1001) {
            mSelectITs = (ArrayList<SysMobileMenu>) data.getSerializableExtra("list");
            StringBuilder s = new StringBuilder();
            StringBuilder s2 = new StringBuilder();
            for (int i = 0; i < mSelectITs.size(); i++) {
                s.append(mSelectITs.get(i).getName());
                s2.append(mSelectITs.get(i).getId());
                if (i + 1 != mSelectITs.size()) {
                    s.append(",");
                    s2.append(",");
                }
            }
            matterITTv.setText(s.toString());
            matterITTv.setTag(s2);
        }

    }

    /**
     * Receives bus events because isBindEventBusHere returns true.
     */
    @Override
    protected void onEventComming(EventCenter eventCenter) {

        // Copies the edited fields onto every item with the same id. An item with a null id throws
        // inside its own try, so the other items are still checked.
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
                admemberlist = (ArrayList<UserModel>) eventCenter.getData();
                if (admemberlist != null) {
                    adminTv.setText(admemberlist.size() + "名人员");
                    subMemberList(admemberlist);
                }
            } catch (Exception e) {

            }
        } else if (eventCenter.getEventCode() == EventCenter.MEMBER_TYPE) {
            // This local list shadows the models field, which is why the field is written through
            // this.models.
            ArrayList<UserModel> models = (ArrayList<UserModel>) eventCenter.getData();
            // Finds the first row whose addLayout view is tagged true, shows the member count
            // there, stores the members as that item's column value, and clears the flag.
            for (int i = 0; i < modelAdapter.getItemCount(); i++) {
                View childView = modelAdapter.getViewByPosition(i, R.id.addLayout);
                if (childView.getTag() != null && (Boolean) (childView.getTag())) {
                    TextView selectTv = childView.findViewById(R.id.selectTv);
                    selectTv.setText(models.size() + "名人员");
                    this.models.get(i).setColumnValue(models);
                    childView.setTag(false);
                    break;
                }
            }

        } else if (eventCenter.getEventCode() == EventCenter.DELETE_TYPE) {
            // Removes the first item with a matching id and pushes the list back into the adapter.
            UinDynamicFormItem item = (UinDynamicFormItem) eventCenter.getData();
            for (int i = 0; i < models.size(); i++) {
                try {
                    if (models.get(i).getId().equals(item.getId())) {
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
     * Pushes the current models list into the adapter. It must be called after models is
     * reassigned or changed outside the adapter.
     */
    private void setModelView() {
        modelAdapter.setNewData(models);
    }


    /**
     * Builds the team ids with a trailing comma (teams 7 and 9 give "7,9,"). It cancels pending
     * tagged requests, and on success replaces admemberlist, as the company lookup does.
     */
    private void getAdminUserListByTeamIds(ArrayList<UinCompanyTeam> list) {
        String teamIds = "";
        for (UinCompanyTeam uinCompanyTeam : list) {
            teamIds = teamIds + uinCompanyTeam.getId() + ",";
        }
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
                            adminTv.setText(admemberlist.size() + "名人员");
                            subMemberList(admemberlist);
                        }
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating a menu here.
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to this activity once super.onCreate
        // has run.
        ButterKnife.bind(this);
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

}
