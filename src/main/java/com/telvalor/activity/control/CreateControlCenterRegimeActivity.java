/*
 * Builds the screen for creating or editing a regime record (a UinRegime) and saves it through
 * IControlCenterPresenter. Widgets collect the title, description, type, parent regime, validity
 * date, attached files, industries, two member lists (zhuguanList as admins, qrfList as users), a
 * sharing mode, optional signing text and a list of dynamic form items that can be dragged into
 * order. Values come back from picker activities through onActivityResult, from event-bus events
 * through onEventComming, and from two OkGo requests that fill the admin list. An existing regime
 * passed as the "entity" extra switches the screen to edit mode. On save, onMenuItemClick reads
 * the on-screen state into a fresh UinRegime and joins each list into a comma-separated string.
 */
package com.telvalor.activity.control;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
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
import android.widget.TextView;
import android.widget.Toast;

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
import com.telvalor.base.BaseTabActivity;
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
import com.telvalor.util.DateUtil;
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
import java.util.Random;

public class CreateControlCenterRegimeActivity extends BaseEventBusActivity implements Toolbar.OnMenuItemClickListener {
    /**
     * Bounds for the random regime code built in onMenuItemClick for new records, which yields an
     * eight-digit value from min to max inclusive.
     */
    private static int max = 99999999;
    private static int min = 10000000;

    @BindView(R.id.addBtn)
    LinearLayout addBtn;
    @BindView(R.id.titleEt)
    EditText titleEt;

    @BindView(R.id.create_schedule_typeTv)
    TextView createScheduleTypeTv;

    @BindView(R.id.jimiTv)
    TextView jimiTv;
    @BindView(R.id.detailEt)
    EditText detailEt;

    @BindView(R.id.create_schedule_parentTv)
    TextView createScheduleParentTv;

    @BindView(R.id.create_flowTv)
    TextView createFlowTv;
    @BindView(R.id.startTimeTv)
    TextView startTimeTv;

    @BindView(R.id.gridres)
    GridView gridres;
    @BindView(R.id.docEt)
    TextView docEt;
    @BindView(R.id.create_qianziTb)
    SwitchCompat createQianziTb;
    @BindView(R.id.confirmContentLayout)
    LinearLayout confirmContentLayout;
    @BindView(R.id.confirmContentTv)
    EditText confirmContentTv;
    @BindView(R.id.deleteBtn)
    Button deleteBtn;


    @BindView(R.id.chargeTv)
    EditText chargeTv;
    @BindView(R.id.hangyeTv)
    TextView hangyeTv;
    @BindView(R.id.adminTv)
    TextView adminTv;
    @BindView(R.id.qianfarenTv)
    TextView qianfarenTv;
    @BindView(R.id.fuzhirenGridView)
    MyGridView fuzhirenGridView;
    @BindView(R.id.qianfarenGridView)
    MyGridView qianfarenGridView;


    @BindView(R.id.addfuzhirenBtn)
    ImageView addfuzhirenBtn;
    @BindView(R.id.addqianfarenBtn)
    ImageView addqianfarenBtn;

    //共享
    @BindView(R.id.shareOnLayout)
    LinearLayout shareOnLayout;

    @BindView(R.id.shareOffLayout)
    LinearLayout shareOffLayout;

    @BindView(R.id.isPublicTv)
    TextView isPublicTv;
    @BindView(R.id.keyGoalTv)
    TextView keyGoalTv;

    @BindView(R.id.decodeTv)
    TextView decodeTv;

    @BindView(R.id.followLayout)
    LinearLayout followLayout;

    @BindView(R.id.fuzhirenGridLayout)
    LinearLayout fuzhirenGridLayout;//跟进人列表 以及 负责人列表

    @BindView(R.id.qianfarenGridLayout)
    LinearLayout qianfarenGridLayout;//参与人

    private IControlCenterPresenter presenter;

    /**
     * Parent regimes returned by the picker started with request 1004, or the parent passed in on
     * create. The first element's id is the parentId sent to the member pickers.
     */
    private ArrayList<UinRegime> mSelectJobs;

    /**
     * Industries chosen in IndustriesActivity. Their names are shown joined in hangyeTv, and their
     * ids are saved joined as tradeIds.
     */
    private ArrayList<SsoParame> mSelectedParames;//行业
    @BindView(R.id.addLayoutRv)
    MyRecyclerView addLayoutRv;

    private ControlDraggableModelsAdapter modelAdapter;

    /**
     * Dynamic form items shown by modelAdapter. The list is replaced when JSON is parsed, and
     * edited in place by the CENTER_MODEL_MGR, MEMBER_TYPE and DELETE_TYPE events.
     */
    private List<UinDynamicFormItem> models = new ArrayList<>();

    /**
     * Regime being edited, read from the "entity" extra in initView. Null means create mode, and
     * every edit-mode branch and the delete path test or rely on it.
     */
    private UinRegime entity;
    /**
     * Parent regime passed in on create. Its team list is the upper bound handed to the team
     * picker.
     */
    private UinRegime parentType;

    /**
     * Members whose mobiles are saved as adminUserNames. The list is replaced wholesale by picker
     * results, events and the two admin-list requests, never merged.
     */
    private ArrayList<UserModel> zhuguanList = new ArrayList<>();

    /**
     * Teams chosen for team sharing. Their ids become teamIds on save, and they are passed to both
     * member pickers.
     */
    private ArrayList<UinCompanyTeam> mSeletedTeamList = new ArrayList<>();

    /**
     * Attachment paths. They are split from the entity's filePath in edit mode, handed to the
     * presenter's upload call, and joined back with commas on save.
     */
    private ArrayList<String> filelist;

    /**
     * Members whose mobiles are saved as userNames. They are shown through mQfAdapter and
     * qianfarenTv.
     */
    private ArrayList<UserModel> qrfList;

    /**
     * Grid adapter for zhuguanList. subMemberList keeps it to the first three members while
     * adminTv shows the full count.
     */
    private UserModelGridAdapter mfuzeAdapter;

    private UserModelGridAdapter mQfAdapter;

    /**
     * 1 after opening the qrfList picker and 2 after opening the zhuguanList picker. A MEMBER_CODE
     * event fills whichever list this value names.
     */
    private int select_typy;//选择的人员的类型
    /**
     * Sharing code loaded from the entity or from the "isSystem" extra, using the numbering noted
     * in initUiView. On save the code is rebuilt from the text in isPublicTv, not read from this
     * field.
     */
    private int isSystem;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_create_control_center_regime);
    }

    /**
     * Opens a one-column picker of sharing modes. Choosing any mode first empties the team, admin
     * and user selections, then sets the share layouts for that mode. Company mode also loads the
     * company admins. Team mode opens the team picker for a result under request 10006.
     */
    @OnClick(R.id.isPublicTv)
    public void onViewClicked() {
        final ArrayList<String> strList = MyUtil.getShareList(this);
        MyUtil.hideSystemKeyBoard(this, isPublicTv);
        OptionsPickerView build = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String content = strList.get(options1);

                /**
                 * 注意选择分配人员后，选择内容一定要重置
                 */
                mSeletedTeamList.clear();
                // After these clears both grids show nothing and both labels read 0, so the only
                // members left are those the chosen mode loads next.
                zhuguanList.clear();
                subMemberList(zhuguanList);
                adminTv.setText(zhuguanList.size() + "名人员");
                qrfList.clear();
                subQFMemberList(qrfList);
                qianfarenTv.setText(qrfList.size() + "名人员");
                //注意选择分配人员后，选择内容一定要重置
                if (content.equals(getString(R.string.center_public_all))) {
                    shareOffLayout.setVisibility(View.GONE);
                    shareOnLayout.setVisibility(View.VISIBLE);
                } else if (content.equals(getString(R.string.center_public_company))) {
                    shareOffLayout.setVisibility(View.VISIBLE);
                    shareOnLayout.setVisibility(View.GONE);
                    // Company mode fills zhuguanList from the server. When that request succeeds
                    // it overwrites the list that was just cleared.
                    getcompanyAdminUserList();
                } else if (content.equals(getString(R.string.center_public_team))) {
                    shareOffLayout.setVisibility(View.VISIBLE);
                    shareOnLayout.setVisibility(View.GONE);
                    //跳组织架构
                    Intent mIntent = new Intent(getContext(), MyTeamAcitivity.class);
                    // mSeletedTeamList was emptied above, so the team picker always opens with no
                    // team preselected.
                    mIntent.putExtra("list", mSeletedTeamList);
                    mIntent.putExtra("isSeleted", true);
                    // The parent's team list is sent only when a parent exists and has teams.
                    // Otherwise the picker gets no "parentlist" extra.
                    if (parentType != null && parentType.getTeamList() != null && !parentType.getTeamList().isEmpty())
                        mIntent.putExtra("parentlist", (ArrayList<UinCompanyTeam>) (parentType.getTeamList() == null ? new ArrayList() : parentType.getTeamList()));//父类最大不能超过的限制
                    mIntent.putExtra("isAdmin", true);
                    // The chosen teams come back in onActivityResult under 10006 with result 1001,
                    // which then loads their admins.
                    startActivityForResult(mIntent, 10006);
                } else {
                    // Any other mode, including the no-share entry, just shows the off layout
                    // without loading members.
                    shareOffLayout.setVisibility(View.VISIBLE);
                    shareOnLayout.setVisibility(View.GONE);
                }
                // The chosen label is what onMenuItemClick later matches to pick the saved sharing
                // code. Team mode overwrites it with team names once the team picker returns.
                isPublicTv.setText(content);
            }
        }).build();
        build.setPicker(strList);
        build.show();
    }

    /**
     * Shows at most the first three users of the given list in the user grid. For example, five
     * users put three in the grid, while the caller's label shows 5. A null list clears the grid.
     */
    private void subQFMemberList(ArrayList<UserModel> qrfList) {
        if (qrfList != null) {
            if (qrfList.size() > 3) {
                List<UserModel> mSubList = qrfList.subList(0, 3);
                mQfAdapter.refresh(mSubList);
            } else {
                mQfAdapter.refresh(qrfList);
            }
        } else {
            mQfAdapter.refresh(new ArrayList<UserModel>());
        }
    }

    /**
     * Same three-item cap as subQFMemberList, applied to the admin grid. Callers set adminTv from
     * the full list size before or after this call.
     */
    private void subMemberList(ArrayList<UserModel> zhuguanList) {
        if (zhuguanList != null) {
            if (zhuguanList.size() > 3) {
                List<UserModel> mSubList = zhuguanList.subList(0, 3);
                mfuzeAdapter.refresh(mSubList);
            } else {
                mfuzeAdapter.refresh(zhuguanList);
            }
        } else {
            mfuzeAdapter.refresh(new ArrayList<UserModel>());
        }
    }

    /**
     * Posts the current company id and user name and replaces zhuguanList with the returned
     * admins. Used when the company sharing mode is picked.
     */
    private void getcompanyAdminUserList() {
        // This request and getAdminUserListByTeamIds share the activity as tag. Cancelling first
        // means only the latest admin lookup can reach onSuccess and overwrite zhuguanList.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), CreateControlCenterRegimeActivity.this);
        OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL + "company/getCompanyAdminUserList.do")
                .params("companyId", Setting.getMyAppSpWithCompany())
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .tag(CreateControlCenterRegimeActivity.this)
                .execute(new DialogCallback<LzyResponse<UserModel>>(getContext()) {

                    @Override
                    public void onSuccess(Response<LzyResponse<UserModel>> response) {
                        // A null list leaves zhuguanList as it was, which is empty after a mode
                        // change. A non-null list, even an empty one, replaces it and refreshes
                        // the label and grid.
                        ArrayList<UserModel> mList = (ArrayList) response.body().list;
                        if (mList != null) {
                            zhuguanList = mList;
                            adminTv.setText(zhuguanList.size() + "名人员");
                            subMemberList(zhuguanList);
                        }
                    }
                });
    }


    /**
     * Sets the title, reads the optional entity extra, wires the signing switch, and creates both
     * member grid adapters and the draggable form list. initUiView uses these adapters and the
     * entity, so this setup has to be in place before initPresenter runs.
     */
    @Override
    public void initView() {
        setToolbarTitle("创建制度");
        getToolbar().setOnMenuItemClickListener(this);
        try {
            // A missing or unreadable extra leaves entity null, and the screen stays in create
            // mode.
            entity = (UinRegime) getIntent().getSerializableExtra("entity");
        } catch (Exception e) {
        }

        // The signing switch only shows or hides the confirm-content box. Save reads the switch
        // state and the box text whatever is visible.
        createQianziTb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    confirmContentLayout.setVisibility(View.VISIBLE);
                } else {
                    confirmContentLayout.setVisibility(View.GONE);
                }
            }
        });

        // Both grids start empty. Later calls replace their data through refresh with up to three
        // users.
        mfuzeAdapter = new UserModelGridAdapter(new ArrayList<UserModel>(), CreateControlCenterRegimeActivity.this);
        fuzhirenGridView.setAdapter(mfuzeAdapter);
        fuzhirenGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {//成员点击事件
            }
        });

        mQfAdapter = new UserModelGridAdapter(new ArrayList<UserModel>(), CreateControlCenterRegimeActivity.this);
        qianfarenGridView.setAdapter(mQfAdapter);
        qianfarenGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {//成员点击事件
            }
        });


        //拖动事件
        LinearLayoutManager mGridLayoutManager = new LinearLayoutManager(getContext());
        addLayoutRv.setLayoutManager(mGridLayoutManager);
        // modelAdapter is built on the same models list. Dragging reorders the adapter's data, and
        // save reads modelAdapter.getData(), so the on-screen order becomes the order written to
        // contentJson.
        modelAdapter = new ControlDraggableModelsAdapter(models);
        ItemDragAndSwipeCallback mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(modelAdapter);
        final ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        mItemTouchHelper.attachToRecyclerView(addLayoutRv);
        // Drags are started from the R.id.addLayout view inside each row. That same view's tag is
        // what MEMBER_TYPE events check.
        modelAdapter.enableDragItem(mItemTouchHelper, R.id.addLayout, true);
        modelAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int position) {
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int position) {

            }
        });
        addLayoutRv.setAdapter(modelAdapter);
    }

    /**
     * Fills the widgets from entity in edit mode, or from the "isSystem" and "parent" extras in
     * create mode. It then forces the admin-only sharing label when the user is a company admin.
     * It needs the lists made in initPresenter and the adapters made in initView.
     */
    private void initUiView() {
        if (entity != null) {
            setToolbarTitle("修改制度");
            deleteBtn.setVisibility(View.VISIBLE);
            titleEt.setText(entity.getRegimeTitle());
            detailEt.setText(entity.getRegimeDesc());
            createScheduleTypeTv.setText(Sys.isCheckNull(entity.getRegimeType()));
            createScheduleParentTv.setText(Sys.isCheckNull(entity.getParentId()));
            startTimeTv.setText(Sys.isCheckNull(entity.getValidTime()));
            if (Sys.isNotNull(entity.getFilePath())) {
                // The stored filePath is comma-separated. For example, "a.pdf,b.doc" adds two
                // entries to filelist before the grid is drawn.
                String[] docsTr = entity.getFilePath().split(",");
                for (int i = 0; i < docsTr.length; i++) {
                    filelist.add(docsTr[i]);
                }
                setGridView(gridres, filelist);
            }
            // Both member lists are taken straight from the entity, so their sizes set the two
            // labels.
            zhuguanList = entity.getAdminUserList();
            adminTv.setText(zhuguanList.size() + "名人员");
            subMemberList(zhuguanList);

            qrfList = entity.getUserList();
            qianfarenTv.setText(qrfList.size() + "名人员");
            subQFMemberList(qrfList);
            chargeTv.setText(Sys.isCheckNull(entity.getIsCharge()));
            mSelectedParames = entity.getSsoParameList();
            if (mSelectedParames != null) {
                //显示行业
                StringBuilder strB = new StringBuilder();
                // The separator is added only between items, so names A and B display as "A,B".
                for (int i = 0; i < mSelectedParames.size(); i++) {
                    strB.append(mSelectedParames.get(i).getName());
                    if (i + 1 != mSelectedParames.size())
                        strB.append(",");
                }
                hangyeTv.setText(strB.toString());

                // The stored code is kept and then drives which share layout and label are shown.
                isSystem=entity.getIsSystem();
                //0全公司 1不共享  2公司管理层   3内部团队  4系统内置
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
                    // In team mode the label is replaced by the team names, each followed by a
                    // comma, for example "Sales,Ops,". The teams are also copied into
                    // mSeletedTeamList so they are saved again as teamIds.
                    if (entity.getTeamList() != null && !entity.getTeamList().isEmpty()) {
                        mSeletedTeamList.addAll(entity.getTeamList());
                        StringBuffer mStr = new StringBuffer();
                        for (UinCompanyTeam entity : entity.getTeamList())
                            mStr.append(entity.getTeamName()).append(",");
                        isPublicTv.setText(mStr.toString());
                    }
                }
            }

            // contentJson is parsed into form items and pushed to the adapter. A parse failure or
            // null result leaves models as an empty list.
            try {
                //根据类型配置  动态表单Item
                models = JSON.parseArray(entity.getContentJson(), UinDynamicFormItem.class);
                setModelView();
                if (models == null)
                    models = new ArrayList<UinDynamicFormItem>();
            } catch (Exception e) {
                models = new ArrayList<UinDynamicFormItem>();
            }

        } else {
            // In create mode the sharing code comes from the caller, and -1 means none was given.
            // That case falls into the last branch.
            isSystem=getIntent().getIntExtra("isSystem",-1);
            if (isSystem == 0) {
                shareOffLayout.setVisibility(View.GONE);
                shareOnLayout.setVisibility(View.VISIBLE);
                isPublicTv.setText(getString(R.string.center_public_all));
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
                // With no code given, the company label is shown but with the on layout visible.
                isPublicTv.setText(getString(R.string.center_public_company));
                shareOffLayout.setVisibility(View.GONE);
                shareOnLayout.setVisibility(View.VISIBLE);
            }

            try {
                // When no "parent" extra is present the first call on parentType throws inside
                // this try. The parent label, tag and mSelectJobs then stay empty.
                parentType = (UinRegime) getIntent().getSerializableExtra("parent");
                createScheduleParentTv.setText(Sys.isCheckNull(parentType.getRegimeTitle()));
                createScheduleParentTv.setTag(Sys.isCheckNull(parentType.getId()));
                // Putting the parent into mSelectJobs makes the member pickers receive its id as
                // parentId.
                mSelectJobs.add(parentType);
            } catch (Exception e) {
            }
        }

            // Save checks the same admin setting and always stores sharing code 4 for such users.
            if (Setting.getMyAppSpWithCompanyIsAdmin()) {//如果是管理员  能看到所有人员 就不能让选择范围了
                isPublicTv.setText(getString(R.string.center_public_u));
                isPublicTv.setEnabled(false);
            }
    }


    /**
     * Creates the presenter and the working lists before initUiView fills them. mSelectJobs and
     * filelist must exist at that point because initUiView adds to them.
     */
    @Override
    public void initPresenter() {
        presenter = new ControlCenterPresenterImpl();
        mSelectJobs = new ArrayList<>();
        mSelectedParames = new ArrayList<>();
        zhuguanList = new ArrayList<>();
        filelist = new ArrayList<>();
        qrfList = new ArrayList<>();

        initUiView();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        // Only the first item of save_menu is retitled. onMenuItemClick reacts to
        // R.id.action_save.
        menu.getItem(0).setTitle("保存");
        return true;
    }

    /**
     * Builds a new UinRegime from the widgets and hands it to the presenter. In edit mode it first
     * checks permission, then copies the existing id and code. Only the save item returns true.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {
            UinRegime model = new UinRegime();
            if (entity != null) {
                // The check applies to users without the company role whose user name is not
                // inside the entity's adminUserNames string. Among them, only the creator passes,
                // and the creator is still stopped for code 4.
                if (!Setting.getMyAppSpWithCompanyRole() && (entity.getAdminUserNames() == null || !entity.getAdminUserNames().contains(LoginInformation.getInstance().getUser().getUserName()))) {
                    if (entity.getCreateUser().getMobile().equals(LoginInformation.getInstance().getUser().getUserName())) {

                        if (entity.getIsSystem() == 4) {
                            MyUtil.showToast("系统内置制度，你没有权限修改");
                            return false;
                        }
                    } else {
                        MyUtil.showToast("你没有权限修改");
                        return false;
                    }

                }
                // Edit mode keeps the record's id and regime code. Every other field is rebuilt
                // from the screen.
                model.setId(Sys.isCheckNull(entity.getId()));
                model.setRegimeCode(entity.getRegimeCode());
            } else {
                // nextInt(max) is 0..99999998. Taken mod 90000000 it is 0..89999999, and adding
                // min gives 10000000..99999999.
                model.setRegimeCode(new Random().nextInt(max)%(max-min+1) + min + "");
            }
            model.setRegimeTitle(Sys.checkEditText(titleEt));
            model.setRegimeDesc(Sys.checkEditText(detailEt));
            model.setIsCharge(Sys.checkEditText(chargeTv));
            model.setRegimeType(createScheduleTypeTv.getText().toString());
            // The tag is either the parent id String set in initUiView or the StringBuilder of ids
            // from request 1004. toString covers both, and a missing tag sends an empty parentId.
            model.setParentId(createScheduleParentTv.getTag() == null ? "" : createScheduleParentTv.getTag().toString());
            StringBuilder lStr = new StringBuilder();
            // File paths, admin mobiles, industry ids and user mobiles are each joined with commas
            // between items. An empty list gives an empty string.
            for (int i = 0; i < filelist.size(); i++) {
                lStr.append(filelist.get(i));
                if (i + 1 != filelist.size()) {
                    lStr.append(",");
                }
            }
            model.setFilePath(lStr.toString());


            StringBuilder mStr = new StringBuilder();
            for (int i = 0; i < zhuguanList.size(); i++) {
                mStr.append(zhuguanList.get(i).getMobile());
                if (i + 1 != zhuguanList.size()) {
                    mStr.append(",");
                }
            }
            model.setAdminUserNames(mStr.toString());


            StringBuilder lsStr = new StringBuilder();
            for (int i = 0; i < mSelectedParames.size(); i++) {
                lsStr.append(mSelectedParames.get(i).getId());
                if (i + 1 != mSelectedParames.size()) {
                    lsStr.append(",");
                }
            }

            StringBuilder lsStr2 = new StringBuilder();
            for (int i = 0; i < qrfList.size(); i++) {
                lsStr2.append(qrfList.get(i).getMobile());
                if (i + 1 != qrfList.size()) {
                    lsStr2.append(",");
                }
            }

            model.setUserNames(lsStr2.toString());
            model.setTradeIds(lsStr.toString());

            model.setValidTime(startTimeTv.getText().toString());


            // The sharing code is chosen by matching the label text against each sharing string.
            // Any text that matches none of them, such as a list of team names, is taken as team
            // sharing, code 3.
            if (Setting.getMyAppSpWithCompanyIsAdmin()) {
                model.setIsSystem(4);
            }else {
                if (getString(R.string.center_public_all).equals(isPublicTv.getText().toString())) {
                    model.setIsSystem(0);
                } else if (getString(R.string.center_public_no).equals(isPublicTv.getText().toString())) {
                    model.setIsSystem(1);
                } else if (getString(R.string.center_public_company).equals(isPublicTv.getText().toString())) {
                    model.setIsSystem(2);
                } else if (getString(R.string.center_public_u).equals(isPublicTv.getText().toString())) {
                    model.setIsSystem(4);
                } else {
                    model.setIsSystem(3);
                    StringBuffer mTeamIds = new StringBuffer();
                    for (UinCompanyTeam mUinTeam : mSeletedTeamList)
                        mTeamIds.append(mUinTeam.getId()).append(",");
                    if (!TextUtils.isEmpty(mTeamIds.toString())) {
                        // Each id is appended with a trailing comma, and the last comma is then
                        // removed. For example, teams 5 and 7 give "5,7". With no teams, teamIds
                        // is left unset.
                        mTeamIds.delete(mTeamIds.lastIndexOf(","), mTeamIds.lastIndexOf(",") + 1);
                        model.setTeamIds(mTeamIds.toString());
                    }
                }
            }



            // Reading the adapter's data picks up the drag order and any items added since the
            // last setNewData.
            models = modelAdapter.getData();
            //判断是否有动态表单
            if (models != null && models.size() > 0) {
                // contentJson is set only when there is at least one form item. An empty list
                // leaves it unset.
                String contentJson = com.alibaba.fastjson.JSON.toJSONString(models);
                model.setContentJson(contentJson);
            }
            model.setLevel(jimiTv.getText().toString());
            // isSign is 1 when the switch is on and 0 when off, while the sign content text is
            // sent either way.
            model.setIsSign(createQianziTb.isChecked()?1:0);
            model.setSignContent(confirmContentTv.getText().toString());
            presenter.saveRegmine(model, CreateControlCenterRegimeActivity.this);
            return true;
        }

        return false;
    }


    /**
     * Routes taps on the picker fields and buttons. Most open another screen for a result, or a
     * dialog that writes into the tapped view.
     */
    @OnClick({R.id.create_flowTv, R.id.docEt, R.id.deleteBtn, R.id.create_schedule_parentTv, R.id.hangyeTv, R.id.addfuzhirenBtn, R.id.addqianfarenBtn, R.id.create_schedule_typeTv, R.id.startTimeTv, R.id.jimiTv})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.addfuzhirenBtn://跳转人员



                // The picker result returns either as request 1011 or as a MEMBER_CODE event, and
                // select_typy 2 makes the event fill zhuguanList.
                select_typy = 2;
                Intent mIntent2 = new Intent(getContext(), MemberManagerAcitivty.class);
                mIntent2.putExtra("mSeletedTeamList", mSeletedTeamList);
                mIntent2.putExtra("memberlist", zhuguanList);

                // The parentId comes from the chosen parent first, then from the edited record's
                // parent when it is non-empty and non-zero. Otherwise only type 3 is sent.
                if (mSelectJobs.size() > 0) {
                    mIntent2.putExtra("type", 3);
                    mIntent2.putExtra("objectType", "制度");
                    mIntent2.putExtra("parentId", mSelectJobs.get(0).getId());
                } else if (entity != null && Sys.isNotNullOR0(entity.getParentId())) {
                    mIntent2.putExtra("type", 3);
                    mIntent2.putExtra("objectType", "制度");
                    mIntent2.putExtra("parentId", entity.getParentId());
                } else {
                    mIntent2.putExtra("type", 3);
                }
                startActivityForResult(mIntent2, 1011);
                break;

            case R.id.addqianfarenBtn://跳转人员


                // Mirrors the admin button, but for qrfList: select_typy 1, with the result under
                // request 1012.
                select_typy = 1;
                Intent mIntent3 = new Intent(getContext(), MemberManagerAcitivty.class);
                mIntent3.putExtra("mSeletedTeamList", mSeletedTeamList);
                mIntent3.putExtra("memberlist", qrfList);

                if (mSelectJobs.size() > 0) {
                    mIntent3.putExtra("type", 3);
                    mIntent3.putExtra("objectType", "制度");
                    mIntent3.putExtra("parentId", mSelectJobs.get(0).getId());
                } else if (entity != null && Sys.isNotNullOR0(entity.getParentId())) {
                    mIntent3.putExtra("type", 3);
                    mIntent3.putExtra("objectType", "制度");
                    mIntent3.putExtra("parentId", entity.getParentId());
                } else {
                    mIntent3.putExtra("type", 3);
                }
                startActivityForResult(mIntent3, 1012);

                break;

            case R.id.create_flowTv://启动流程管理
                // Type 39 with selection enabled returns a flow list under 1006.
                Intent mIntent = new Intent(getContext(), BaseTabActivity.class);
                mIntent.putExtra("isSeleted", true);
                mIntent.putExtra("type", 39);
                startActivityForResult(mIntent, 1006);
                break;

            case R.id.create_schedule_parentTv://上级制度
                // Same picker type as the flow field, preloaded with mSelectJobs. The result comes
                // back under 1004.
                Intent mIntent4 = new Intent(getContext(), BaseTabActivity.class);
                mIntent4.putExtra("isSeleted", true);
                mIntent4.putExtra("list", mSelectJobs);
                mIntent4.putExtra("type", 39);
                startActivityForResult(mIntent4, 1004);

                break;

            case R.id.create_schedule_typeTv:
                // The type sheet is given the regime_type array and the TextView to fill. Save
                // reads createScheduleTypeTv's text as regimeType.
                new ActionSheetDialog(getContext())
                        .addActionItem(Arrays.asList(getResources().getStringArray(R.array.regime_type)), createScheduleTypeTv);
                break;
            case R.id.deleteBtn:
                // The delete button is visible only in edit mode, so entity is set here. Users
                // without the company role may delete only records they created, and not those
                // with code 4.
                if (!Setting.getMyAppSpWithCompanyRole()) {
                    if (entity.getCreateUser().getMobile().equals(LoginInformation.getInstance().getUser().getUserName())) {

                        if (entity.getIsSystem() == 4) {
                            MyUtil.showToast("系统内置制度，你没有权限删除");
                            return;
                        }
                    } else {
                        MyUtil.showToast("你没有权限删除");
                        return;
                    }
                }

                AlertDialog.Builder mBuilder = new AlertDialog.Builder(getContext());
                mBuilder.setTitle("请注意");
                mBuilder.setMessage("是否要删除该制度");
                mBuilder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The confirmed delete goes to the presenter with the record id.
                        presenter.deleteRegime(entity.getId(), CreateControlCenterRegimeActivity.this, true);
                    }
                });
                mBuilder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                mBuilder.show();
                break;
            case R.id.docEt:
                // Offers a single "pick file" action. The chosen file returns under request 1111
                // and is uploaded from onActivityResult.
                new ActionSheetDialog(getContext()).builder()
                        .setTitle("请选择操作")
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("选择文件", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    private Intent intent;

                                    @Override
                                    public void onClick(int which) {
                                        // Any MIME type from an openable source is accepted.
                                        // Without an app that can handle the chooser, a toast is
                                        // shown and nothing starts.
                                        intent = new Intent(Intent.ACTION_GET_CONTENT);
                                        intent.setType("*/*");//设置类型
                                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                                        try {
                                            startActivityForResult(Intent.createChooser(intent, "请选择一个要上传的文件"), 1111);
                                        } catch (android.content.ActivityNotFoundException ex) {
                                            Toast.makeText(getContext(), "请安装文件管理器", Toast.LENGTH_SHORT).show();
                                            return;
                                        }
                                    }

                                })
                        .show();
                break;
            case R.id.hangyeTv:
                // The current industries are passed back in so the picker can preselect them. The
                // result arrives under 1005 with result 1001.
                Intent mIntent5 = new Intent(getContext(), IndustriesActivity.class);
                mIntent5.putExtra("mSecletedList", mSelectedParames);
                mIntent5.putExtra("type", "trade");
                mIntent5.putExtra("size", 1);
                startActivityForResult(mIntent5, 1005);
                break;

            case R.id.jimiTv:
                new ActionSheetDialog(getContext())
                        .addActionItem(Arrays.asList(getResources().getStringArray(R.array.regime_jimi)), jimiTv);

                break;

            case R.id.startTimeTv:
                // The date picker writes into startTimeTv, whose text is saved as validTime.
                DateUtil.showDatePickerDialog(startTimeTv, this);
                break;

        }
    }

    /**
     * Dispatches each returning picker by request and result code. Each branch updates one piece
     * of state and its widget. Most branches ignore other result codes, so a cancelled picker
     * changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A new form item from request 3001 is appended and the list is redrawn. A null item still
        // triggers the redraw.
        if (requestCode == 3001 && resultCode == 3001 && data != null) {
            UinDynamicFormItem sectionPunchrule = (UinDynamicFormItem) data.getSerializableExtra("entity");
            if (sectionPunchrule != null)
                models.add(sectionPunchrule);
            setModelView();
        }

        // Only the first returned flow is used, with its name shown and its id kept in the tag.
        if (requestCode == 1006 && resultCode == 2) {
            ArrayList<UinFlow> uinFlows = (ArrayList<UinFlow>) data.getSerializableExtra("list");
            if (uinFlows.size() > 0) {
                createFlowTv.setText(uinFlows.get(0).getFlowName());
                createFlowTv.setTag(uinFlows.get(0).getId());
            }
        }

        if (requestCode == 1005 && resultCode == 1001) {//行业
            try {
                mSelectedParames = (ArrayList) data.getSerializableExtra("mSecletedList");
                if (mSelectedParames != null) {
                    //显示行业
                    StringBuilder strB = new StringBuilder();
                    for (int i = 0; i < mSelectedParames.size(); i++) {
                        strB.append(mSelectedParames.get(i).getName());
                        if (i + 1 != mSelectedParames.size())
                            strB.append(",");
                    }
                    hangyeTv.setText(strB.toString());
                }
            } catch (Exception e) {
            }
        }

        // Team picker result: the team names are shown joined, then the admins of those teams
        // replace zhuguanList.
        if (requestCode == 10006 && resultCode == 1001) {
            mSeletedTeamList = (ArrayList<UinCompanyTeam>) data.getSerializableExtra("list");
            if (mSeletedTeamList != null) {
                StringBuilder strb = new StringBuilder();
                for (int i = 0; i < mSeletedTeamList.size(); i++) {
                    strb.append(mSeletedTeamList.get(i).getTeamName());
                    if (i + 1 != mSeletedTeamList.size()) strb.append(",");
                }
                isPublicTv.setText(strb.toString());
            }

            // This uses the same tag-cancel as the company lookup, so a pending company-admin
            // request is dropped.
            getAdminUserListByTeamIds(mSeletedTeamList);//根据组织架构 获取管理员列表
        }

        // The admin list is replaced only when the result carries a non-null list. A read failure
        // is ignored and the old list stays.
        if (requestCode == 1011 && resultCode == 2) {//负责人处理
            try {
                zhuguanList = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
                if (zhuguanList != null) {
                    adminTv.setText(zhuguanList.size() + "名人员");
                    subMemberList(zhuguanList);
                }
            } catch (Exception e) {
            }
        }

        if (requestCode == 1012 && resultCode == 2) {//签发人处理
            try {
                qrfList = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
                if (qrfList != null) {
                    qianfarenTv.setText(qrfList.size() + "名人员");
                    subQFMemberList(qrfList);
                }
            } catch (Exception e) {
            }
        }

        // The old selection is kept so it can be restored if the picked parent is rejected.
        if (requestCode == 1004 && resultCode == 2) {//制度选择
            ArrayList<UinRegime> mPrevious = mSelectJobs;
            mSelectJobs = (ArrayList<UinRegime>) data.getSerializableExtra("list");

            StringBuilder mStr = new StringBuilder();
            StringBuilder mStr2 = new StringBuilder();
            for (int i = 0; i < mSelectJobs.size(); i++) {
                mStr.append(mSelectJobs.get(i).getRegimeTitle());
                mStr2.append(mSelectJobs.get(i).getId());
                if (i + 1 != mSelectJobs.size()) {
                    mStr.append(",");
                    mStr2.append(",");
                }
            }

            // Picking the record being edited as its own parent is refused with a toast.
            // mSelectJobs is restored and the label and tag are left unchanged.
            if (entity != null && mSelectJobs.size() > 0 && mSelectJobs.get(0).getId().equals(entity.getId())) {
                showToast("不能以自己作为类型");
                mSelectJobs = mPrevious;
                return;
            }
            createScheduleParentTv.setText(mStr.toString());
            // The tag holds the joined ids, for example "12,15", which save sends as parentId.
            createScheduleParentTv.setTag(mStr2);

        }

        String filePath = null;
        // The file branch checks only the request code and non-null data, not the result code.
        if (requestCode == 1111 && data != null) {
            Uri uri = data.getData();
            try {
                // The picked content Uri is resolved to a path and handed to the presenter
                // together with the grid and filelist. A failure shows a toast and nothing is
                // added.
                filePath = MyFileEntity.getPath(getContext(), uri);
                presenter.uploadFile(filePath, CreateControlCenterRegimeActivity.this, gridres, filelist);
            } catch (Exception e) {
                MyUtil.showToast("文件上传失败");
            }
        }
    }

    /**
     * Posts the chosen team ids and replaces zhuguanList with the returned admins. The ids are
     * sent with a trailing comma, for example "5,7,".
     */
    private void getAdminUserListByTeamIds(ArrayList<UinCompanyTeam> mSeletedTeamList) {//获取管理员

        StringBuilder mIds = new StringBuilder();
        for (UinCompanyTeam mTrp : mSeletedTeamList) {
            mIds.append(mTrp.getId()).append(",");
        }
        // Cancels any admin lookup still pending under this activity's tag, so an older response
        // cannot overwrite the list.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), CreateControlCenterRegimeActivity.this);
        OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL + "company/getAdminUserListByTeamIds.do")
                .params("teamIds", mIds.toString())
                .tag(CreateControlCenterRegimeActivity.this)
                .execute(new DialogCallback<LzyResponse<UserModel>>(getContext()) {

                    @Override
                    public void onSuccess(Response<LzyResponse<UserModel>> response) {
                        // Same rule as the company lookup: a null list keeps the current admins,
                        // and anything else replaces them.
                        ArrayList<UserModel> mList = (ArrayList) response.body().list;
                        if (mList != null) {
                            zhuguanList = mList;
                            adminTv.setText(zhuguanList.size() + "名人员");
                            subMemberList(zhuguanList);
                        }
                    }
                });

    }

    /**
     * Handles four event codes. It edits a form item in place, fills one member list, sets members
     * on the form row that asked for them, or removes a form item.
     */
    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Every form item whose id equals the event item's id gets the event's fields copied over.
        // Rows whose id comparison throws are skipped.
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

        }else if (eventCenter.getEventCode() == EventCenter.MEMBER_CODE) {
            try {
                // select_typy, set when a member picker opened, decides which list the event
                // replaces. Any other value drops the event.
                if(select_typy==1){
                    qrfList = (ArrayList<UserModel>) eventCenter.getData();
                    if (qrfList != null) {
                        if (qrfList.size() > 3) {
                            List<UserModel> mSubList = qrfList.subList(0, 3);
                            mQfAdapter.refresh(mSubList);
                        } else {
                            mQfAdapter.refresh(qrfList);
                        }
                        qianfarenTv.setText(qrfList.size() + "名人员");

                    }
                }else if(select_typy==2){
                    zhuguanList = (ArrayList<UserModel>) eventCenter.getData();
                    if (zhuguanList != null) {

                        subMemberList(zhuguanList);
                        adminTv.setText(zhuguanList.size() + "名人员");
                    }
                }
            } catch (Exception e) {
            }
        } else if (eventCenter.getEventCode() == EventCenter.MEMBER_TYPE) {
            // The first row whose addLayout tag is true receives the members. Its label shows the
            // count, its form value is set, and its tag is reset so the next event finds no
            // pending row. Only that one row is updated.
            ArrayList<UserModel> mDatas = (ArrayList<UserModel>) eventCenter.getData();
            for (int i = 0; i < modelAdapter.getItemCount(); i++) {
                View showBtn = modelAdapter.getViewByPosition(i, R.id.addLayout);
                // A null tag counts as false, so only rows that marked themselves as waiting for
                // members are matched.
                boolean isMember = showBtn.getTag() == null ? false : (boolean) showBtn.getTag();
                if (isMember) {
                    ((TextView) showBtn.findViewById(R.id.selectTv)).setText(mDatas.size() + "名人员");
                    //而且重新设置
                    models.get(i).setColumnValue(mDatas);
                    showBtn.setTag(false);
                    return;
                }
            }
        } else if (eventCenter.getEventCode() == EventCenter.DELETE_TYPE) {
            // Only the first item with a matching id is removed, and the adapter then gets the
            // updated list.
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
        }
    }


    /**
     * Single place where models is pushed to the drag adapter, so the adapter always shows the
     * list currently held in models.
     */
    private void setModelView() {
        modelAdapter.setNewData(models);
    }

    //true 为开启事件总线
        @Override
    public boolean isBindEventBusHere() {
        // Returning true is what lets onEventComming receive the member, form-item and delete
        // events this screen relies on.
        return true;
    }


}
