/*
 * Lets a user create a service product, or edit one passed in as the "entity" extra, through one
 * long form, and posts it to the server's save endpoint. initPresenter creates the shared
 * selection lists and the member grid adapter, then calls initUiView, which fills the form from
 * the entity in edit mode or from an "isSystem" extra in create mode. Most pickers are other
 * activities started for a result, and onActivityResult routes each result by request code. The
 * fields process and entryTv record which of four process or market fields a shared request code
 * should fill. Form state lives partly in fields (models, zhuguanList, mSelectTeams, filelist) and
 * partly in view text and tags, and onMenuItemClick reads both back into a UinServiceProduct
 * before saveData sends it. Event-bus events update dynamic form items and the member list in
 * place.
 */
package com.telvalor.activity.control;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dallavex.bean.EventCenter;
import com.dallavex.bean.FileInfo;
import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.company.MyTeamAcitivity;
import com.telvalor.activity.modelform.CreateDynamicActivity;
import com.telvalor.activity.view.dynamicform.DynamicFormView;
import com.telvalor.activity.view.dynamicform.FormTextView;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.SsoParame;
import com.telvalor.bean.SysMobileMenu;
import com.telvalor.bean.UinCommandType;
import com.telvalor.bean.UinCompanyTeam;
import com.telvalor.bean.UinDynamicForm;
import com.telvalor.bean.UinDynamicFormItem;
import com.telvalor.bean.UinFlow;
import com.telvalor.bean.UinFlowProduct;
import com.telvalor.bean.UinServiceCategory;
import com.telvalor.bean.UinServiceProduct;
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

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @description 创建服务页面
 */

public class CreateControlCenterSaasActivity extends BaseEventBusActivity implements Toolbar.OnMenuItemClickListener {
    /**
     * Title, subtitle, price, count, cycle and detail inputs. onMenuItemClick reads them back as
     * plain text when saving, and initUiView fills them from the entity in edit mode.
     */
    @BindView(R.id.titleEt)
    EditText titleEt;
    @BindView(R.id.subtitleEt)
    EditText subtitleEt;
    /**
     * Shows the chosen industry names. Its tag holds the matching ids joined by commas, and at
     * save that tag becomes categoryId.
     */
    @BindView(R.id.hangyeTv)
    TextView hangyeTv;
    /**
     * Shows the responsible-member count as "N名人员". It is rewritten whenever zhuguanList is
     * replaced by a picker result, an event or a server fetch.
     */
    @BindView(R.id.adminTv)
    TextView adminTv;
    @BindView(R.id.docEt)
    TextView docEt;
    /**
     * Shows the parent service name. Its tag carries the parent id, which save sends as parentId
     * and which falls back to "" when the tag is null.
     */
    @BindView(R.id.create_schedule_typeTv)
    TextView createScheduleTypeTv;
    /**
     * Holds one FormTextView per entry in models, in the same order. onEventComming relies on that
     * order when it maps a child index back to a form item.
     */
    @BindView(R.id.addLayout)
    LinearLayout addLayout;
    @BindView(R.id.addBtn)
    LinearLayout addBtn;
    @BindView(R.id.detailEt)
    EditText detailEt;
    /**
     * Hidden until initUiView finds an entity, so it can only be shown in edit mode.
     */
    @BindView(R.id.deleteBtn)
    Button deleteBtn;
    /**
     * Grid of uploaded attachment paths. It is backed by filelist, which the presenter's
     * uploadFile is given together with this grid.
     */
    @BindView(R.id.gridres)
    GridView gridresView;
    @BindView(R.id.addfuzhirenBtn)
    ImageView addfuzhirenBtn;
    @BindView(R.id.fuzhirenGridLayout)
    LinearLayout fuzhirenGridLayout;
    @BindView(R.id.keyGoalTv)
    TextView keyGoalTv;
    @BindView(R.id.unitEt)
    EditText unitEt;

    @BindView(R.id.costEt)
    EditText costEt;
    @BindView(R.id.numEt)
    EditText numEt;
    @BindView(R.id.create_schedule_cycleTv)
    TextView createScheduleCycleTv;
    @BindView(R.id.shichang_l)
    LinearLayout shichangL;

    /**
     * Service entry section. The entry label chooses between the URL and app-file rows
     * (own-platform label) and the market row (either market label).
     */
    @BindView(R.id.create_saas_entryTv)
    TextView createSaasEntryTv;
    @BindView(R.id.openUrlEt)
    EditText openUrlEt;
    @BindView(R.id.open_appTv)
    TextView openAppTv;
    @BindView(R.id.openUrlLayout)
    LinearLayout openUrlLayout;
    @BindView(R.id.open_appLayout)
    LinearLayout openAppLayout;
    @BindView(R.id.san_entryTv)
    TextView sanEntryTv;
    @BindView(R.id.serviceAgreement)
    EditText serviceAgreement;

    /**
     * The four process pickers. Each shows a flow name and keeps the flow id in its tag, and the
     * ids are sent as entryProcessId, saasProcessId, middlemanProcessId and userSaasProcessId.
     */
    @BindView(R.id.create_saas_processTv)
    TextView createSaasProcessTv;
    @BindView(R.id.use_entryprocessTv)
    TextView useEntryprocessTv;
    @BindView(R.id.user_saas_processTv)
    TextView userSaasProcessTv;
    @BindView(R.id.create_middleman_processTv)
    TextView createMiddlemanProcessTv;

    @BindView(R.id.fuzhirenGridView)
    MyGridView fuzhirenGridView;

    /**
     * Middleman entry section. It works like the service entry section but stores its values in
     * the middleman fields of the product.
     */
    @BindView(R.id.create_middleman_entryTv)
    TextView createMiddlemanEntryTv;
    @BindView(R.id.middleman_openUrlEt)
    EditText middlemanOpenUrlEt;
    @BindView(R.id.middleman_open_appTv)
    TextView middlemanOpenAppTv;
    @BindView(R.id.middleman_openUrlLayout)
    LinearLayout middlemanOpenUrlLayout;
    @BindView(R.id.middleman_appLayout)
    LinearLayout middlemanAppLayout;
    @BindView(R.id.middlemanshichang_l)
    LinearLayout middlemanshichangL;
    @BindView(R.id.san_middlemanentryTv)
    TextView sanMiddlemanentryTv;

    /**
     * User-registration and user-use entry sections, with the same three-way entry choice as the
     * service section.
     */
    @BindView(R.id.user_saas_entryTv)
    TextView userSaasEntryTv;
    @BindView(R.id.use_entryTv)
    TextView useEntryTv;
    @BindView(R.id.user_openUrlEt)
    EditText userOpenUrlEt;
    @BindView(R.id.user_open_appTv)
    TextView userOpenAppTv;
    @BindView(R.id.user_openUrlLayout)
    LinearLayout userOpenUrlLayout;
    @BindView(R.id.user_open_appLayout)
    LinearLayout userOpenAppLayout;
    @BindView(R.id.usershichang_l)
    LinearLayout usershichangL;
    @BindView(R.id.use_openUrlEt)
    EditText useOpenUrlEt;
    @BindView(R.id.use_open_appTv)
    TextView useOpenAppTv;
    @BindView(R.id.use_openUrlLayout)
    LinearLayout useOpenUrlLayout;
    @BindView(R.id.use_appLayout)
    LinearLayout useAppLayout;
    @BindView(R.id.useshichang_l)
    LinearLayout useshichangL;
    /**
     * Market-type captions, one per section. They repeat the chosen market label next to the
     * market name row.
     */
    @BindView(R.id.tv_sanf)
    TextView tvSanf;
    @BindView(R.id.tv_middleman_sanf)
    TextView tvMiddlemanSanf;
    @BindView(R.id.tv_user_sanf)
    TextView tvUserSanf;
    @BindView(R.id.tv_use_sanf)
    TextView tvUseSanf;
    /**
     * Row shown for every visibility choice except "all". Both initUiView and the visibility
     * picker toggle it.
     */
    @BindView(R.id.shareOffLayout)
    LinearLayout shareOffLayout;

    @BindView(R.id.san_useentryTv)
    TextView sanUseentryTv;
    @BindView(R.id.san_userentryTv)
    TextView sanUserentryTv;
    /**
     * Visibility label. At save its exact text is mapped back to an isSystem code, so it must keep
     * one of the center_public_* strings or a list of team names.
     */
    @BindView(R.id.isPublicTv)
    TextView isPublicTv;


    /**
     * Used only for deleting the product and for uploading attachments; saving goes through OkGo
     * directly in saveData.
     */
    private IControlCenterPresenter presenter;
    /**
     * Parent services chosen in the parent picker (request 1004). The list is passed back into
     * that picker so it can show the current choice.
     */
    private ArrayList<UinServiceProduct> mSelectJobs;
    /**
     * Product being edited, or null in create mode. Null decides the title, whether the delete
     * button appears, and whether an id is sent on save.
     */
    private UinServiceProduct entity;
    private DynamicFormView dynamicFormView;
    /**
     * Selected goals. When this list is not empty, the member picker receives the first goal's id
     * as parentId.
     */
    private ArrayList<UinCommandType> mSelectGoals;
    /**
     * Industry selection returned by request 1005. It is sent back to the industry picker so the
     * previous choice is kept.
     */
    private ArrayList<SsoParame> mSelectedParames;
    /**
     * Responsible members. Their mobiles are joined by commas into adminUserNames at save, and the
     * grid shows at most the first three.
     */
    private ArrayList<UserModel> zhuguanList;//负责人
    private ArrayList<UserModel> admemberlist;
    /**
     * Uploaded attachment paths. Save joins them by commas into filePath, and edit mode seeds the
     * list by splitting the entity's filePath.
     */
    private ArrayList<String> filelist;
    private boolean type;
    private UserModelGridAdapter mfuzeAdapter;
    /**
     * Dynamic form items, kept in the same order as the children of addLayout. They are serialised
     * to JSON as contentJson at save.
     */
    private List<UinDynamicFormItem> models;
    /**
     * Visibility code read from the entity or the intent. It drives the initial label only; save
     * recomputes the code from the label text.
     */
    private int isSystem;
    /**
     * Teams chosen for team visibility. In the fallback save branch their ids become teamIds, and
     * they are also the input for the team-admin fetch.
     */
    private ArrayList<UinCompanyTeam> mSelectTeams;
    private ArrayList<SysMobileMenu> mSelectITs;
    /**
     * Which process view (0 to 3) should receive the flow picked under request 1006. It is set
     * just before that picker is started.
     */
    private int process;
    private UinDynamicForm model;
    private UinFlowProduct parentType;
    /**
     * Which market-name view (0 to 3) should receive the name returned under request 12000. It is
     * set by the matching san_* click.
     */
    private int entryTv;
    private ArrayList<String> appFilelist1 = new ArrayList<>();
    private ArrayList<String> appFilelist2 = new ArrayList<>();
    private ArrayList<String> appFilelist3 = new ArrayList<>();
    private ArrayList<String> appFilelist4 = new ArrayList<>();

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_create_control_center_saas);
    }

    /**
     * Visibility picker with four labels. Choosing any of them resets the team selection and the
     * responsible members before the chosen branch runs, so nothing from an earlier choice is
     * carried over.
     */
    @OnClick({R.id.isPublicTv})
    public void onViewClicked() {
        final List<String> strList = new ArrayList<>();
        strList.add(getString(R.string.center_public_all));
        strList.add(getString(R.string.center_public_no));
        strList.add(getString(R.string.center_public_company));
        strList.add(getString(R.string.center_public_team));
        // Hides the soft keyboard first so the wheel picker is not covered by it.
        MyUtil.hideSystemKeyBoard(this, isPublicTv);
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String str = strList.get(options1);
                // The reset runs on every selection, including choosing the same label again. It
                // leaves an empty member grid and an empty count label.
                mSelectTeams.clear();
                adminTv.setText("");
                zhuguanList.clear();
                subMemberList(zhuguanList);
                // Choosing "all" hides the extra row. "Company" shows it and fetches the company's
                // admin users. "Team" shows it and opens the team picker. Any other label, which
                // here can only be "none", just shows it.
                if (getString(R.string.center_public_all).equals(str)) {
                    shareOffLayout.setVisibility(View.GONE);
                } else if (getString(R.string.center_public_company).equals(str)) {
                    shareOffLayout.setVisibility(View.VISIBLE);
                    getcompanyAdminUserList();
                } else if (getString(R.string.center_public_team).equals(str)) {
                    shareOffLayout.setVisibility(View.VISIBLE);
                    Intent intent1 = new Intent(getContext(), MyTeamAcitivity.class);
                    // mSelectTeams has just been cleared, so the team picker always starts with no
                    // preselected team. Only the parent's teams, if any, are passed as parentlist.
                    intent1.putExtra("list", mSelectTeams);
                    intent1.putExtra("isSeleted", true);
                    if (parentType != null) {
                        if (!parentType.getTeamList().isEmpty()) {
                            intent1.putExtra("parentlist", parentType.getTeamList() == null ? new ArrayList<UinCompanyTeam>() : parentType.getTeamList());
                        }
                    }
                    // The result comes back under request 10006 with result 1001. There the label
                    // becomes the chosen team names and the admins of those teams are fetched.
                    startActivityForResult(intent1, 10006);
                } else
                    shareOffLayout.setVisibility(View.VISIBLE);
                // The label is set last. For "team", it stays the plain team label until the team
                // picker returns; if the user backs out, save takes the team branch and reads
                // teamIds from the tag.
                isPublicTv.setText(str);
            }
        })
                .build();
        pvOptions.setPicker(strList);//一级选择器
        pvOptions.show();
    }

    @Override
    public void initView() {
        // Starts in create wording. initUiView switches the title to edit wording when an entity
        // is present.
        setToolbarTitle("创建服务");
        getToolbar().setOnMenuItemClickListener(this);
        type = getIntent().getBooleanExtra("type", false);
        // A missing extra leaves entity null. An extra of another type throws in the cast, is
        // swallowed here, and also leaves the page in create mode.
        try {
            entity = (UinServiceProduct) getIntent().getSerializableExtra("entity");
        } catch (Exception e) {

        }
        // Visible by default. initUiView hides it again for visibility code 0, for code -1 and for
        // any other code outside 1 to 3.
        shareOffLayout.setVisibility(View.VISIBLE);
    }

    private void initUiView() {
        // Edit mode copies every stored field into its view and tag, so that onMenuItemClick can
        // read the same values back unchanged when nothing is touched.
        if (entity != null) {
            setToolbarTitle("修改服务");
            deleteBtn.setVisibility(View.VISIBLE);
            titleEt.setText(entity.getName());
            subtitleEt.setText(entity.getSubTitle());
            // toPlainString avoids exponent notation in the edit box; a price stored as 1E+2 shows
            // as "100".
            costEt.setText(entity.getPrice() == null ? "" : entity.getPrice().toPlainString());
            numEt.setText(entity.getNum() == null ? "" : String.valueOf(entity.getNum()));

            serviceAgreement.setText(entity.getServiceAgreement());
            detailEt.setText(entity.getContent());
            createScheduleTypeTv.setText(Sys.isCheckNull(entity.getParentName()));
            createScheduleTypeTv.setTag(entity.getParentId());
            // A stored value such as "a.jpg,b.pdf" becomes two entries in filelist and two cells
            // in the attachment grid.
            if (Sys.isNotNull(entity.getFilePath())) {
                String[] path = entity.getFilePath().split(",");
                for (int i = 0; i < path.length; i++) {
                    filelist.add(path[i]);
                }
                setGridView(gridresView, filelist);
            }

            // The entity's own list object becomes the working list, so later picker results
            // replace it rather than add to it.
            zhuguanList = entity.getAdminUserList();
            adminTv.setText(zhuguanList.size() + "名人员");
            subMemberList(zhuguanList);
            try {
                // First pass over contentJson. Any parse or view error leaves models as an empty
                // list; the layout is rebuilt again further down from a second parse.
                addLayout.removeAllViews();
                models = JSON.parseArray(entity.getContentJson(), UinDynamicFormItem.class);
                for (int i = 0; i < models.size(); i++) {
                    FormTextView v = new FormTextView(getContext(), models.get(i));
                    addLayout.addView(v);
                }
                if (models == null)
                    models = new ArrayList<>();
            } catch (Exception e) {
                models = new ArrayList<>();
            }
            UinServiceCategory uinServiceCategory = entity.getUinServiceCategory();
            if (uinServiceCategory != null) {
                hangyeTv.setText(uinServiceCategory.getName());
                hangyeTv.setTag(uinServiceCategory.getId());

            }
            mSelectGoals = entity.getCommandTypeList();
            // Team names and ids are joined in the same order, for example "A,B" with tag "1,2".
            // For visibility codes 0 to 2 the label text is overwritten again by the visibility
            // block below.
            mSelectTeams = entity.getTeamList() == null ? new ArrayList<UinCompanyTeam>() : entity.getTeamList();
            if (mSelectTeams != null && mSelectTeams.size() > 0) {
                StringBuilder strBuilder = new StringBuilder();
                StringBuilder strtagBuilder = new StringBuilder();

                for (int i = 0; i < mSelectTeams.size(); i++) {
                    strBuilder.append(mSelectTeams.get(i).getTeamName());
                    strtagBuilder.append(mSelectTeams.get(i).getId());
                    if (i != mSelectTeams.size() - 1) {
                        strBuilder.append(",");
                        strtagBuilder.append(",");
                    }
                }
                isPublicTv.setText(strBuilder.toString());
                isPublicTv.setTag(strtagBuilder);
            }
            /********服务界面***********/
            if (entity.getEnter() != null) {
                createSaasEntryTv.setText(entity.getEnter());
                if ("自有平台和系统".equals(entity.getEnter())) {
                    createSaasEntryTv.setText("自有平台和系统");
                    openUrlLayout.setVisibility(View.VISIBLE);
                    openAppLayout.setVisibility(View.VISIBLE);
                    shichangL.setVisibility(View.GONE);
                    openUrlEt.setText(entity.getOpenUrl());
                    openAppTv.setText(entity.getAppFilePath());

                } else if ("第三方服务市场".equals(entity.getEnter())) {
                    sanEntryTv.setText(entity.getEnterMarket());

                    createSaasEntryTv.setText("第三方服务市场");
                    openUrlLayout.setVisibility(View.GONE);
                    openAppLayout.setVisibility(View.GONE);
                    shichangL.setVisibility(View.VISIBLE);
                    tvSanf.setText("第三方服务市场");

                } else if ("U会服务市场".equals(entity.getEnter())) {
                    sanEntryTv.setText(entity.getEnterMarket());

                    createSaasEntryTv.setText("U会服务市场");
                    openUrlLayout.setVisibility(View.GONE);
                    openAppLayout.setVisibility(View.GONE);
                    shichangL.setVisibility(View.VISIBLE);
                    tvSanf.setText("U会服务市场");

                }

            }

            // The flow name goes to the text and the flow id to the tag. When no flow is stored,
            // both become "", so save sends an empty process id.
            createSaasProcessTv.setText(entity.getSaasProcess() != null ? entity.getSaasProcess().getFlowName() : "");
            createSaasProcessTv.setTag(entity.getSaasProcess() != null ? entity.getSaasProcess().getId() : "");

            /********中介商体***********/
            if (entity.getMiddleEnter() != null) {
                createMiddlemanEntryTv.setText(entity.getMiddleEnter());
                if ("自有平台和系统".equals(entity.getMiddleEnter())) {

                    middlemanOpenAppTv.setText(entity.getMiddleManAppFilePath());
                    middlemanOpenUrlEt.setText(entity.getMiddleManUrl());

                    createMiddlemanEntryTv.setText("自有平台和系统");
                    middlemanOpenUrlLayout.setVisibility(View.VISIBLE);
                    middlemanAppLayout.setVisibility(View.VISIBLE);
                    middlemanshichangL.setVisibility(View.GONE);
                    sanMiddlemanentryTv.setText(entity.getMiddleMarket());

                } else if ("第三方服务市场".equals(entity.getMiddleEnter())) {
                    createMiddlemanEntryTv.setText("第三方服务市场");
                    middlemanOpenUrlLayout.setVisibility(View.GONE);
                    middlemanAppLayout.setVisibility(View.GONE);
                    middlemanshichangL.setVisibility(View.VISIBLE);
                    tvMiddlemanSanf.setText("第三方服务市场");
                    sanMiddlemanentryTv.setText(entity.getMiddleMarket());
                } else if ("U会服务市场".equals(entity.getMiddleEnter())) {
                    createMiddlemanEntryTv.setText("U会服务市场");
                    middlemanOpenUrlLayout.setVisibility(View.GONE);
                    middlemanAppLayout.setVisibility(View.GONE);
                    middlemanshichangL.setVisibility(View.VISIBLE);
                    tvMiddlemanSanf.setText("U会服务市场");
                    sanMiddlemanentryTv.setText(entity.getMiddleMarket());
                }
            }
            createMiddlemanProcessTv.setText(entity.getMiddlemanProcess() != null ? entity.getMiddlemanProcess().getFlowName() : "");
            createMiddlemanProcessTv.setTag(entity.getMiddlemanProcess() != null ? entity.getMiddlemanProcess().getId() : "");

            /********用户服务注册***********/
            if (entity.getOpenServiceRegistEnter() != null) {
                userSaasEntryTv.setText(entity.getOpenServiceRegistEnter());

                if ("自有平台和系统".equals(entity.getOpenServiceRegistEnter())) {
                    userOpenUrlEt.setText(entity.getOpenServiceUrl());
                    userOpenAppTv.setText(entity.getServiceAppFilePath());

                    userSaasEntryTv.setText("自有平台和系统");
                    userOpenUrlLayout.setVisibility(View.VISIBLE);
                    userOpenAppLayout.setVisibility(View.VISIBLE);
                    usershichangL.setVisibility(View.GONE);

                } else if ("第三方服务市场".equals(entity.getOpenServiceRegistEnter())) {
                    userSaasEntryTv.setText("第三方服务市场");
                    userOpenUrlLayout.setVisibility(View.GONE);
                    userOpenAppLayout.setVisibility(View.GONE);
                    usershichangL.setVisibility(View.VISIBLE);
                    tvUserSanf.setText("第三方服务市场");
                    sanUserentryTv.setText(entity.getOpenServiceRegistMarket());

                } else if ("U会服务市场".equals(entity.getOpenServiceRegistEnter())) {
                    sanUserentryTv.setText(entity.getOpenServiceRegistMarket());
                    userSaasEntryTv.setText("U会服务市场");
                    userOpenUrlLayout.setVisibility(View.GONE);
                    userOpenAppLayout.setVisibility(View.GONE);
                    usershichangL.setVisibility(View.VISIBLE);
                    tvUserSanf.setText("U会服务市场");
                }
            }

            userSaasProcessTv.setText(entity.getUserSaasProcess() != null ? entity.getUserSaasProcess().getFlowName() : "");
            userSaasProcessTv.setTag(entity.getUserSaasProcess() != null ? entity.getUserSaasProcess().getId() : "");

            /********用户服务使用***********/
            if (entity.getOpenServiceUseEnter() != null) {
                useEntryTv.setText(entity.getOpenServiceUseEnter());

                if ("自有平台和系统".equals(entity.getOpenServiceUseEnter())) {
                    useOpenUrlEt.setText(entity.getServiceUrl());
                    useOpenAppTv.setText(entity.getServiceAppFileEnterPath());

                    useEntryTv.setText("自有平台和系统");
                    useOpenUrlLayout.setVisibility(View.VISIBLE);
                    useAppLayout.setVisibility(View.VISIBLE);
                    useshichangL.setVisibility(View.GONE);

                } else if ("第三方服务市场".equals(entity.getOpenServiceUseEnter())) {
                    useEntryTv.setText("第三方服务市场");
                    tvUseSanf.setText("第三方服务市场");
                    useOpenUrlLayout.setVisibility(View.GONE);
                    useAppLayout.setVisibility(View.GONE);
                    useshichangL.setVisibility(View.VISIBLE);
                    sanUseentryTv.setText(entity.getOpenServiceUseEnterMarket());

                } else if ("U会服务市场".equals(entity.getOpenServiceUseEnter())) {
                    useEntryTv.setText("U会服务市场");
                    tvUseSanf.setText("U会服务市场");
                    useOpenUrlLayout.setVisibility(View.GONE);
                    useAppLayout.setVisibility(View.GONE);
                    useshichangL.setVisibility(View.VISIBLE);
                    sanUseentryTv.setText(entity.getOpenServiceUseEnterMarket());
                }
            }
            useEntryprocessTv.setText(entity.getEntryProcess() != null ? entity.getEntryProcess().getFlowName() : "");
            useEntryprocessTv.setTag(entity.getEntryProcess() != null ? entity.getEntryProcess().getId() : "");
            /********动态表单***********/
            try {
                models = JSON.parseArray(entity.getContentJson(), UinDynamicFormItem.class);
                setModelView();
            } catch (Exception e) {
            }
            if (models == null)
                models = new ArrayList<>();
            /***********权限********/
            isSystem = entity.getIsSystem();
            if (entity.getIsSystem() == 0) {
                shareOffLayout.setVisibility(View.GONE);
                isPublicTv.setText(getString(R.string.center_public_all));
            } else if (entity.getIsSystem() == 1) {
                isPublicTv.setText(getString(R.string.center_public_no));
                shareOffLayout.setVisibility(View.VISIBLE);
            } else if (entity.getIsSystem() == 2) {
                shareOffLayout.setVisibility(View.VISIBLE);
                isPublicTv.setText(getString(R.string.center_public_company));
            } else if (entity.getIsSystem() == 3) {
                shareOffLayout.setVisibility(View.VISIBLE);
                isPublicTv.setText(getString(R.string.center_public_team));
                if (!entity.getTeamList().isEmpty()) {
                    mSelectTeams = new ArrayList<UinCompanyTeam>(entity.getTeamList());
                    StringBuffer stringBuffer = new StringBuffer();
                    for (UinCompanyTeam uinCompanyTeam : entity.getTeamList()) {
                        stringBuffer.append(uinCompanyTeam.getTeamName());
                        stringBuffer.append(",");
                    }
                    isPublicTv.setText(stringBuffer.toString());
                }
            }
        } else {
            // Create mode takes the code from the intent. A missing extra gives -1, which lands in
            // the last branch and is shown as "all" with the extra row hidden.
            isSystem = getIntent().getIntExtra("isSystem", -1);
            if (isSystem == 0) {
                isPublicTv.setText(getString(R.string.center_public_all));
                shareOffLayout.setVisibility(View.GONE);
            } else if (isSystem == 1) {
                shareOffLayout.setVisibility(View.VISIBLE);
                isPublicTv.setText(getString(R.string.center_public_no));
            } else if (isSystem == 2) {
                shareOffLayout.setVisibility(View.VISIBLE);
                isPublicTv.setText(getString(R.string.center_public_company));
            } else if (isSystem == 3) {
                shareOffLayout.setVisibility(View.VISIBLE);
                isPublicTv.setText(getString(R.string.center_public_team));
            } else {
                shareOffLayout.setVisibility(View.GONE);
                isPublicTv.setText(getString(R.string.center_public_all));
            }
            if (models == null)
                models = new ArrayList<>();
        }
        // A company admin always sees the fixed center_public_u label and cannot open the picker.
        // At save that label gives isSystem 4.
        if (Setting.getMyAppSpWithCompanyIsAdmin()) {
            isPublicTv.setText(getString(R.string.center_public_u));
            isPublicTv.setEnabled(false);
        }
    }

    /**
     * Shows at most three members in the grid while adminTv keeps the full count: five members
     * show the first three. A null list clears the grid.
     */
    private void subMemberList(ArrayList<UserModel> memberlist) {
        if (memberlist != null) {
            if (memberlist.size() > 3) {
                List<UserModel> list = memberlist.subList(0, 3);
                mfuzeAdapter.refresh(list);
            } else {
                mfuzeAdapter.refresh(memberlist);
            }
        } else {
            mfuzeAdapter.refresh(new ArrayList<UserModel>());
        }
    }

    /**
     * Creates every shared list and the grid adapter before initUiView, which adds to filelist and
     * refreshes mfuzeAdapter. Calling initUiView earlier would hit those null fields.
     */
    @Override
    public void initPresenter() {
        presenter = new ControlCenterPresenterImpl();
        mSelectJobs = new ArrayList<>();
        models = new ArrayList<>();
        mSelectITs = new ArrayList<>();
        zhuguanList = new ArrayList<>();
        filelist = new ArrayList<>();
        mSelectTeams = new ArrayList<>();
        mSelectGoals = new ArrayList<>();
        mSelectedParames = new ArrayList<>();
        mfuzeAdapter = new UserModelGridAdapter(new ArrayList<UserModel>(), this);
        fuzhirenGridView.setAdapter(mfuzeAdapter);
        // The listener does nothing, so tapping a member cell has no effect.
        fuzhirenGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        initUiView();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflates the save menu and retitles its first item. Taps arrive in onMenuItemClick
        // through the toolbar listener set in initView.
        getMenuInflater().inflate(R.menu.save_menu, menu);
        menu.getItem(0).setTitle("保存");
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Builds a new product from the form instead of changing entity, so a save that stops
        // early leaves the edited entity as it was.
        if (item.getItemId() == R.id.action_save) {
            UinServiceProduct product = new UinServiceProduct();
            UinFlowProduct uinFlowProduct = new UinFlowProduct();
            if (entity != null) {
                // Users without the company role may only save a product whose creator's mobile
                // equals their user name, and never one with isSystem 4. Users with the company
                // role skip both checks.
                if (!Setting.getMyAppSpWithCompanyRole()) {
                    if (!entity.getCreateUser().getMobile().equals(LoginInformation.getInstance().getUser().getUserName())) {
                        MyUtil.showToast("你没有权限修改");
                        return false;
                    } else if (4 == entity.getIsSystem()) {
                        MyUtil.showToast("系统内置服务，你没有权限修改");
                        return false;
                    }
                }
                // The id is set only in edit mode. In create mode saveData sends the null id
                // through Sys.isCheckNull.
                product.setId(Sys.isCheckNull(entity.getId()));

            }
            product.setName(Sys.checkEditText(titleEt));
            product.setSubTitle(Sys.checkEditText(subtitleEt));
            product.setCategoryId(hangyeTv.getTag() == null ? null : hangyeTv.getTag().toString());
            // Price and count must parse: "12.50" and "3" pass, while "abc" for the price or "1.5"
            // for the count stops the save with a toast. After this block, getPrice and getNum are
            // set, which saveData relies on when it unboxes them.
            try {
                product.setPrice(new BigDecimal(Sys.checkEditText(costEt)));
                product.setNum(Integer.parseInt(Sys.checkEditText(numEt)));
            } catch (NumberFormatException e) {
                MyUtil.showToast("请输入正确的价格和数量");
                return false;
            }
            product.setCycle(createScheduleCycleTv.getText().toString());
            product.setParentId(createScheduleTypeTv.getTag() == null ? "" : createScheduleTypeTv.getTag().toString());
            product.setContent(Sys.checkEditText(detailEt));
            // Joins attachment paths with commas and no trailing comma: ["a","b"] gives "a,b", and
            // an empty list gives "".
            StringBuilder strBuilder = new StringBuilder();
            for (int i = 0; i < filelist.size(); i++) {
                strBuilder.append(filelist.get(i));
                if (i != filelist.size() - 1) {
                    strBuilder.append(",");
                }
            }
            product.setFilePath(strBuilder.toString());
            if (models != null) {
                // The whole form item list is sent as one JSON array, including any member lists
                // stored as column values through the MEMBER_TYPE event.
                product.setContentJson(JSON.toJSONString(models));
            }
            /********服务***********/
            if (createSaasEntryTv.getText().toString() != null) {

                // Only the fields of the chosen entry kind are copied: URL and app file for the
                // own-platform label, the market name for either market label. The entry label
                // itself is saved in every case.
                if ("自有平台和系统".equals(createSaasEntryTv.getText().toString())) {
                    product.setOpenUrl(openUrlEt.getText().toString());
                    product.setAppFilePath(openAppTv.getText().toString());
                } else if ("第三方服务市场".equals(createSaasEntryTv.getText().toString())) {
                    product.setEnterMarket(sanEntryTv.getText().toString());
                } else if ("U会服务市场".equals(createSaasEntryTv.getText().toString())) {
                    product.setEnterMarket(sanEntryTv.getText().toString());
                }

            }

            product.setEnter(createSaasEntryTv.getText().toString());

            /********中介商体***********/
            if (createMiddlemanEntryTv.getText().toString() != null) {

                // Same selection as the service section, written into the middleman fields.
                if ("自有平台和系统".equals(createMiddlemanEntryTv.getText().toString())) {
                    product.setMiddleManAppFilePath(middlemanOpenAppTv.getText().toString());
                    product.setMiddleManUrl(middlemanOpenUrlEt.getText().toString());
                } else if ("第三方服务市场".equals(createMiddlemanEntryTv.getText().toString())) {
                    product.setMiddleMarket(sanMiddlemanentryTv.getText().toString());
                } else if ("U会服务市场".equals(createMiddlemanEntryTv.getText().toString())) {
                    product.setMiddleMarket(sanMiddlemanentryTv.getText().toString());
                }

            }
            product.setMiddleEnter(createMiddlemanEntryTv.getText().toString());

            /********用户服务注册***********/

            if (userSaasEntryTv.getText().toString() != null) {

                // Same selection for the registration entry, written into openServiceUrl,
                // serviceAppFilePath and openServiceRegistMarket.
                if ("自有平台和系统".equals(userSaasEntryTv.getText().toString())) {
                    product.setOpenServiceUrl(userOpenUrlEt.getText().toString());
                    product.setServiceAppFilePath(userOpenAppTv.getText().toString());

                } else if ("第三方服务市场".equals(userSaasEntryTv.getText().toString())) {
                    product.setOpenServiceRegistMarket(sanUserentryTv.getText().toString());
                } else if ("U会服务市场".equals(userSaasEntryTv.getText().toString())) {
                    product.setOpenServiceRegistMarket(sanUserentryTv.getText().toString());
                }
            }
            product.setOpenServiceRegistEnter(userSaasEntryTv.getText().toString());

            /********用户服务使用***********/
            if (useEntryTv.getText().toString() != null) {

                // Same selection for the use entry, written into serviceUrl,
                // serviceAppFileEnterPath and openServiceUseEnterMarket.
                if ("自有平台和系统".equals(useEntryTv.getText().toString())) {
                    product.setServiceUrl(useOpenUrlEt.getText().toString());
                    product.setServiceAppFileEnterPath(useOpenAppTv.getText().toString());
                } else if ("第三方服务市场".equals(useEntryTv.getText().toString())) {
                    product.setOpenServiceUseEnterMarket(sanUseentryTv.getText().toString());
                } else if ("U会服务市场".equals(useEntryTv.getText().toString())) {
                    product.setOpenServiceUseEnterMarket(sanUseentryTv.getText().toString());
                }

            }
            product.setOpenServiceUseEnter(useEntryTv.getText().toString());
            // Members are identified by mobile; two members give "m1,m2".
            StringBuilder zhuguanBuilder = new StringBuilder();
            for (int i = 0; i < zhuguanList.size(); i++) {
                zhuguanBuilder.append(zhuguanList.get(i).getMobile());
                if (i != zhuguanList.size() - 1) {
                    zhuguanBuilder.append(",");
                }
            }
            product.setAdminUserNames(zhuguanBuilder.toString());
            product.setParentName(createScheduleTypeTv.getText().toString());
            product.setParentId(createScheduleTypeTv.getTag() == null ? "" : createScheduleTypeTv.getTag().toString());
            // The visibility label is mapped back to isSystem by exact text: all gives 0, none
            // gives 1, company gives 2, team gives 3 and the company-admin label gives 4. Any other
            // text falls to the last branch and is saved as 3. That includes a list of team names.
            if (getString((R.string.center_public_all)).equals(isPublicTv.getText().toString())) {
                product.setIsSystem(0);
            } else if (getString((R.string.center_public_no)).equals(isPublicTv.getText().toString())) {
                product.setIsSystem(1);
            } else if (getString((R.string.center_public_company)).equals(isPublicTv.getText().toString())) {
                product.setIsSystem(2);
            } else if (getString((R.string.center_public_team)).equals(isPublicTv.getText().toString())) {
                product.setIsSystem(3);
                // The tag is whatever was last stored on isPublicTv, for example the joined team
                // ids set in edit mode; with no tag, teamIds is "".
                product.setTeamIds(isPublicTv.getTag() != null ? isPublicTv.getTag().toString() : "");
            } else if (getString(R.string.center_public_u).equals(isPublicTv.getText().toString())) {
                product.setIsSystem(4);
            } else {
                // Reached when isPublicTv shows team names from the team picker or from edit mode.
                // The ids then come from mSelectTeams rather than from the tag.
                product.setIsSystem(3);
                // Team ids 5 and 7 build "5,7," and the last comma is removed, giving "5,7". With
                // no teams the buffer stays empty and teamIds is not set.
                StringBuffer strBuilder1 = new StringBuffer();
                for (UinCompanyTeam team : mSelectTeams) {
                    strBuilder1.append(team.getId());
                    strBuilder1.append(",");
                }
                if (!TextUtils.isEmpty(strBuilder1.toString())) {
                    strBuilder1.delete(strBuilder1.lastIndexOf(","), strBuilder1.lastIndexOf(",") + 1);
                    product.setTeamIds(strBuilder1.toString());
                }

            }
            product.setServiceAgreement(serviceAgreement.getText().toString());
            // Each process id comes from the tag set by the flow picker or by initUiView, or ""
            // when no flow was ever chosen.
            product.setEntryProcessId(useEntryprocessTv.getTag() != null ? useEntryprocessTv.getTag().toString() : "");
            product.setSaasProcessId(createSaasProcessTv.getTag() != null ? createSaasProcessTv.getTag().toString() : "");
            product.setMiddlemanProcessId(createMiddlemanProcessTv.getTag() != null ? createMiddlemanProcessTv.getTag().toString() : "");
            product.setUserSaasProcessId(userSaasProcessTv.getTag() != null ? userSaasProcessTv.getTag().toString() : "");
            saveData(product);
            return true;
        }
        return false;
    }

    /**
     * Checks the name, then posts every product field as form parameters. Only the success
     * callback below closes the page.
     */
    private void saveData(UinServiceProduct uinServiceProduct) {
        // An empty name stops the save with a toast before any request is sent.
        if (StringUtils.isEmpty(uinServiceProduct.getName())) {
            MyUtil.showToast("请输入服务名称");
            return;
        }
        SysUserModel user = LoginInformation.getInstance().getUser();
        // Cancels any request still running under this activity's tag, such as an admin-list
        // fetch, so a late reply cannot rewrite the form while the save is pending.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);


        // Fields that onMenuItemClick never sets, such as isPublic, isCharge, tradeIds and
        // targetIds, go out with whatever the new product holds by default. Price and count are
        // unboxed here and rely on the parse checks done in onMenuItemClick.
        OkGo.<LzyResponse<String>>post(MyURL.kBaseURL + "publish/serveCreateSave.do")
                .params("id", Sys.isCheckNull(uinServiceProduct.getId()))
                .params("name", uinServiceProduct.getName())
                .params("parentId", uinServiceProduct.getParentId())
                .params("parentName", uinServiceProduct.getParentName() == null ? "" : uinServiceProduct.getParentName())
                .params("content", uinServiceProduct.getContent())
                .params("filePath", uinServiceProduct.getFilePath())
                .params("isPublic", uinServiceProduct.getIsPublic())
                .params("isCharge", uinServiceProduct.getIsCharge())
                .params("userName", user.getUserName())
                .params("adminUserNames", uinServiceProduct.getAdminUserNames())
                .params("companyId", Setting.getMyAppSpWithCompany())
                .params("tradeIds", uinServiceProduct.getTradeIds())
                .params("isSystem", "" + uinServiceProduct.getIsSystem())
                .params("contentJson", uinServiceProduct.getContentJson())
                .params("targetIds", uinServiceProduct.getTargetIds())
                .params("teamIds", uinServiceProduct.getTeamIds())
                .params("enter", uinServiceProduct.getEnter())
                .params("url", uinServiceProduct.getUrl())
                .params("middleManAppFilePath", uinServiceProduct.getMiddleManAppFilePath())
                .params("serviceAppFileEnterPath", uinServiceProduct.getServiceAppFileEnterPath())
                .params("cycle", uinServiceProduct.getCycle())
                .params("filePath", uinServiceProduct.getFilePath())
                .params("appFilePath", uinServiceProduct.getAppFilePath())
                .params("middleManUrl", uinServiceProduct.getMiddleManUrl())
                .params("openUrl", uinServiceProduct.getOpenUrl())
                .params("adminUserNames", uinServiceProduct.getAdminUserNames())
                .params("openServiceRegistEnter", uinServiceProduct.getOpenServiceRegistEnter())
                .params("openServiceUrl", uinServiceProduct.getOpenServiceUrl())
                .params("openServiceUseEnter", uinServiceProduct.getOpenServiceUseEnter())
                .params("serviceUrl", uinServiceProduct.getServiceUrl())
                .params("serviceAppFilePath", uinServiceProduct.getServiceAppFilePath())
                .params("serviceUrl", uinServiceProduct.getServiceUrl())
                .params("subTitle", uinServiceProduct.getSubTitle())
                .params("userId", LoginInformation.getInstance().getUser().getId())
                .params("categoryId", uinServiceProduct.getCategoryId())
                .params("price", uinServiceProduct.getPrice().doubleValue())
                .params("num", uinServiceProduct.getNum().intValue())
                .params("enterMarket", uinServiceProduct.getEnterMarket())
                .params("middleMarket", uinServiceProduct.getMiddleMarket())
                .params("openServiceRegistMarket", uinServiceProduct.getOpenServiceRegistMarket())
                .params("openServiceUseEnterMarket", uinServiceProduct.getOpenServiceUseEnterMarket())
                .params("entryProcessId", uinServiceProduct.getEntryProcessId())
                .params("saasProcessId", uinServiceProduct.getSaasProcessId())
                .params("userSaasProcessId", uinServiceProduct.getUserSaasProcessId())
                .params("middlemanProcessId", uinServiceProduct.getMiddlemanProcessId())
                .params("middleEnter", uinServiceProduct.getMiddleEnter())
                .params("serviceAgreement", uinServiceProduct.getServiceAgreement())
                .tag(this)
                .execute(new JsonCallback<LzyResponse<String>>() {

                    // On success the page shows a toast, sets result code 100900 for the caller,
                    // broadcasts CREATE_CENTER_PRODUCT so other screens can refresh, and finishes.
                    @Override
                    public void onSuccess(Response<LzyResponse<String>> response) {
                        MyUtil.showToast("保存成功");
                        setResult(100900);

                        MyApplication.getInstance().sendBroadcast(new Intent(BroadCastContact.CREATE_CENTER_PRODUCT));
                        finish();
                    }

                });

    }

    @Override
    @OnClick({R.id.use_entryprocessTv, R.id.create_saas_processTv, R.id.create_middleman_processTv, R.id.user_saas_processTv, R.id.hangyeTv, R.id.create_schedule_typeTv, R.id.addfuzhirenBtn, R.id.docEt, R.id.deleteBtn})
    public void onClick(View view) {
        // Each case starts a picker for a result, asks for confirmation before deleting, or opens
        // a file chooser. The result is handled in onActivityResult under the request code used
        // here.
        switch (view.getId()) {
            case R.id.addfuzhirenBtn: {
                //获取负责人
                Intent intent1 = new Intent(getContext(), MemberManagerAcitivty.class);
                // The current teams and members are passed in so the picker starts from them. The
                // result returns under request 1011 with result code 2.
                intent1.putExtra("mSeletedTeamList", mSelectTeams);
                intent1.putExtra("memberlist", zhuguanList);
                // type is always 3. The parentId comes from the first selected goal when there is
                // one, otherwise from the edited entity's parent; with neither, no parent is
                // passed.
                if (mSelectGoals.size() > 0) {
                    intent1.putExtra("type", 3);
                    intent1.putExtra("objectType", "目标");
                    intent1.putExtra("parentId", mSelectGoals.get(0).getId());
                } else if (entity != null && Sys.isNotNullOR0(entity.getParentId())) {
                    intent1.putExtra("type", 3);
                    intent1.putExtra("objectType", "目标");
                    intent1.putExtra("parentId", entity.getParentId());
                } else
                    intent1.putExtra("type", 3);
                startActivityForResult(intent1, 1011);
                break;
            }
            case R.id.create_schedule_typeTv: {
                // Parent service picker; its result (request 1004, result 1001) fills
                // createScheduleTypeTv unless it picks the product itself.
                Intent intent1 = new Intent(getContext(), ControlCenterSaasActivity.class);
                intent1.putExtra("isSeleted", true);
                intent1.putExtra("list", mSelectJobs);
                startActivityForResult(intent1, 1004);
                break;
            }
            case R.id.hangyeTv: {
                // Industry picker limited to one choice by "size" 1. It returns under request 1005
                // with result 1001.
                Intent intent1 = new Intent(getContext(), IndustriesActivity.class);
                intent1.putExtra("mSecletedList", mSelectedParames);
                intent1.putExtra("type", "trade");
                intent1.putExtra("size", 1);
                startActivityForResult(intent1, 1005);
                break;
            }
            case R.id.use_entryprocessTv: {
                // All four process pickers share request 1006. process (0 to 3) records which view
                // should receive the chosen flow: 0 is the entry process, 1 the service process, 2
                // the middleman process and 3 the user process.
                process = 0;
                Intent intent1 = new Intent(getContext(), ControlCenterLActivity.class);
                intent1.putExtra("isSeleted", true);
                startActivityForResult(intent1, 1006);
                break;
            }
            case R.id.create_saas_processTv: {
                process = 1;
                Intent intent1 = new Intent(getContext(), ControlCenterLActivity.class);
                intent1.putExtra("isSeleted", true);
                startActivityForResult(intent1, 1006);
                break;
            }
            case R.id.create_middleman_processTv: {
                process = 2;
                Intent intent1 = new Intent(getContext(), ControlCenterLActivity.class);
                intent1.putExtra("isSeleted", true);
                startActivityForResult(intent1, 1006);
                break;
            }
            case R.id.user_saas_processTv: {
                process = 3;
                Intent intent1 = new Intent(getContext(), ControlCenterLActivity.class);
                intent1.putExtra("isSeleted", true);
                startActivityForResult(intent1, 1006);
                break;
            }
            case R.id.deleteBtn: {
                // Same permission rule as saving: without the company role only the creator may
                // delete, and never a product with isSystem 4. This button is visible only in edit
                // mode, so entity is set here.
                if (!Setting.getMyAppSpWithCompanyRole()) {
                    if (!entity.getCreateUser().getMobile().equals(LoginInformation.getInstance().getUser().getUserName())) {
                        MyUtil.showToast("你没有权限删除");
                        return;
                    } else if (entity.getIsSystem() == 4) {
                        MyUtil.showToast("系统内置产品，你没有权限删除");
                        return;
                    }
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("请注意");
                builder.setMessage("删除产品后会导致管控，事项无法使用。你确定要删除吗？");
                // Once confirmed, the delete request is handed to the presenter and the page
                // finishes right away without waiting for its reply.
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        presenter.deleteProductService(entity.getId(), CreateControlCenterSaasActivity.this);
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
            }

            case R.id.docEt: {
                // Opens any openable file of any type. The choice comes back under request 1111
                // and is uploaded into the attachment grid.
                new ActionSheetDialog(getContext())
                        .builder()
                        .setTitle("请选择操作")
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("选择文件", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    @Override
                                    public void onClick(int which) {
                                        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                                        intent.setType("*/*");
                                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                                        try {
                                            startActivityForResult(
                                                    Intent.createChooser(intent, "请选择一个要上传的文件"),
                                                    1111);
                                        } catch (ActivityNotFoundException ex) {
                                            Toast.makeText(getContext(), "请安装文件管理器",
                                                    Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }).show();
                break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Industry result: names and ids are joined in the same order, for example "Retail" with
        // tag "12". Any failure while reading the extra leaves the previous text and tag
        // unchanged.
        if (requestCode == 1005 && resultCode == 1001) {
            try {
                mSelectedParames = (ArrayList<SsoParame>) data.getSerializableExtra("mSecletedList");
                if (mSelectedParames != null) {
                    StringBuilder stringBuilder = new StringBuilder();
                    StringBuilder stringBuilder1 = new StringBuilder();
                    for (int i = 0; i < mSelectedParames.size(); i++) {
                        stringBuilder.append(mSelectedParames.get(i).getName());
                        stringBuilder1.append(mSelectedParames.get(i).getId());
                        if (i != mSelectedParames.size() - 1) {
                            stringBuilder.append(",");
                            stringBuilder1.append(",");
                        }
                    }
                    hangyeTv.setText(stringBuilder.toString());
                    hangyeTv.setTag(stringBuilder1.toString());
                }
            } catch (Exception e) {
            }
        } else if (requestCode == 1010 && resultCode == 2) {
            try {
                admemberlist = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
            } catch (Exception e) {
            }
        } else if (requestCode == 1011 && resultCode == 2) {
            try {
                // The member picker's list replaces zhuguanList entirely. A null list keeps the
                // old members and labels.
                zhuguanList = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
                if (zhuguanList != null) {
                    adminTv.setText(zhuguanList.size() + "名人员");
                    subMemberList(zhuguanList);
                }
            } catch (Exception e) {
            }
        } else if (requestCode == 1004 && resultCode == 1001) {
            // The parent label and tag are joined from the selection in the same order as in the
            // other pickers.
            mSelectJobs = (ArrayList<UinServiceProduct>) data.getSerializableExtra("list");
            StringBuilder stringBuilder = new StringBuilder();
            StringBuilder stringBuilder1 = new StringBuilder();
            for (int i = 0; i < mSelectJobs.size(); i++) {
                stringBuilder.append(mSelectJobs.get(i).getName());
                stringBuilder1.append(mSelectJobs.get(i).getId());
                if (i != mSelectJobs.size() - 1) {
                    stringBuilder.append(",");
                    stringBuilder1.append(",");
                }
            }
            // The product cannot be its own parent: when the first pick has the edited entity's
            // id, a toast is shown and the label and tag keep their old values.
            if (entity != null && mSelectJobs.size() > 0) {
                if (mSelectJobs.get(0).getId().equals(entity.getId())) {
                    showToast("不能以自己作为类型");
                    return;
                }
            }
            createScheduleTypeTv.setText(stringBuilder.toString());
            createScheduleTypeTv.setTag(stringBuilder1);
        } else if (requestCode == 1007 && resultCode == 1001) {
            // Stored goals only change what the member picker receives as parentId; nothing else
            // here reads them.
            mSelectGoals = (ArrayList<UinCommandType>) data.getSerializableExtra("list");
        } else if (requestCode == 1006 && resultCode == 1001) {
            mSelectITs = (ArrayList<SysMobileMenu>) data.getSerializableExtra("list");
            StringBuilder stringBuilder = new StringBuilder();
            StringBuilder stringBuilder1 = new StringBuilder();
            for (int i = 0; i < mSelectITs.size(); i++) {
                stringBuilder.append(mSelectITs.get(i).getName());
                stringBuilder1.append(mSelectITs.get(i).getId());
                if (i != mSelectITs.size() - 1) {
                    stringBuilder.append(",");
                    stringBuilder1.append(",");
                }
            }


        } else if (requestCode == 1111 && data != null) {
            // The picked URI is turned into a file path and uploaded by the presenter, which
            // receives filelist and the grid to update. Any exception on the way shows a failure
            // toast.
            Uri uri = data.getData();
            String path = "";
            try {
                path = MyFileEntity.getPath(getContext(), uri);
                presenter.uploadFile(path, this, gridresView, filelist);
            } catch (Exception e) {
                MyUtil.showToast("文件上传失败");
            }
        } else if (requestCode == 10097 && data != null) {
            // The four app-file pickers (10097, 10098, 10099, 10020) each upload the picked file
            // through setUrl into their own view: service, middleman, registration and use. Errors
            // while resolving the path are ignored, leaving the view unchanged.
            Uri uri = data.getData();
            String path = "";
            try {
                path = MyFileEntity.getPath(getContext(), uri);
                setUrl(openAppTv, path);
            } catch (Exception e) {

            }
        } else if (requestCode == 10098 && data != null) {
            Uri uri = data.getData();
            String path = "";
            try {
                path = MyFileEntity.getPath(getContext(), uri);
                setUrl(middlemanOpenAppTv, path);
            } catch (Exception e) {

            }

        } else if (requestCode == 10099 && data != null) {
            Uri uri = data.getData();
            String path = "";
            try {
                path = MyFileEntity.getPath(getContext(), uri);
                setUrl(userOpenAppTv, path);
            } catch (Exception e) {

            }
        } else if (requestCode == 1006 && resultCode == 2) {
            // Flow picker result: only the first chosen flow is used, and process decides which of
            // the four process views gets its name and id. An empty list changes nothing.
            ArrayList<UinFlow> uinFlowArrayList = (ArrayList<UinFlow>) data.getSerializableExtra("list");
            if (uinFlowArrayList.size() > 0) {
                if (process == 0) {
                    useEntryprocessTv.setText(uinFlowArrayList.get(0).getFlowName());
                    useEntryprocessTv.setTag(uinFlowArrayList.get(0).getId());
                } else if (process == 1) {
                    createSaasProcessTv.setText(uinFlowArrayList.get(0).getFlowName());
                    createSaasProcessTv.setTag(uinFlowArrayList.get(0).getId());
                } else if (process == 2) {
                    createMiddlemanProcessTv.setText(uinFlowArrayList.get(0).getFlowName());
                    createMiddlemanProcessTv.setTag(uinFlowArrayList.get(0).getId());

                } else if (process == 3) {
                    userSaasProcessTv.setText(uinFlowArrayList.get(0).getFlowName());
                    userSaasProcessTv.setTag(uinFlowArrayList.get(0).getId());
                }
            }

        } else if (requestCode == 10020 && data != null) {
            Uri uri = data.getData();
            String path = "";
            try {
                path = MyFileEntity.getPath(getContext(), uri);
                setUrl(useOpenAppTv, path);
            } catch (Exception e) {

            }
        } else if (requestCode == 3001 && resultCode == 3001 && data != null) {
            // The new form item and its view are appended together, which keeps models and
            // addLayout in the same order.
            UinDynamicFormItem item = (UinDynamicFormItem) data.getSerializableExtra("entity");
            FormTextView v = new FormTextView(getContext(), item);
            models.add(item);
            addLayout.addView(v);
        } else if (requestCode == 10006 && resultCode == 1001) {
            // Team picker result: the label shows the names joined by commas, for example "A,B".
            // Save does not match that text to a fixed label, so it falls to the last branch and
            // uses mSelectTeams for teamIds.
            mSelectTeams = (ArrayList<UinCompanyTeam>) data.getSerializableExtra("list");
            if (mSelectTeams != null) {
                StringBuilder strBuilder = new StringBuilder();
                for (int i = 0; i < mSelectTeams.size(); i++) {
                    strBuilder.append(mSelectTeams.get(i).getTeamName());
                    if (i != mSelectTeams.size() - 1) {
                        strBuilder.append(",");
                    }
                }
                isPublicTv.setText(strBuilder.toString());

            }
            // The responsible members are then replaced by the admins of the chosen teams, fetched
            // from the server.
            getAdminUserListByTeamIds(mSelectTeams);
        } else if (requestCode == 12000 && resultCode == 1500) {
            // Market name result: entryTv, set by the san_* click that started the picker, chooses
            // which of the four market views shows the name.
            String name = data.getStringExtra("name");
            if (entryTv == 0)
                sanEntryTv.setText(name);
            else if (entryTv == 1)
                sanMiddlemanentryTv.setText(name);
            else if (entryTv == 2)
                sanUserentryTv.setText(name);
            else if (entryTv == 3)
                sanUseentryTv.setText(name);
        }
    }

    @OnClick(R.id.addBtn)
    public void onClick() {
        Intent intent = new Intent(getContext(), CreateDynamicActivity.class);
        intent.putExtra("type", 5);
        intent.putExtra("typeName", "添加业务项");
        startActivityForResult(intent, 3001);
    }

    /**
     * Uploads the file at path under the "icon" field. On success the view shows the first
     * returned file path; an empty list leaves the view unchanged. The request carries no tag, so
     * the cancelTag calls in this page do not cancel it.
     */
    public void setUrl(final TextView view, String path) {

        OkGo.<LzyResponse<FileInfo>>post(MyURL.kBaseURL + "ftp/uploadFiles.do")
                .params("icon", new File(path))
                .execute(new DialogCallback<LzyResponse<FileInfo>>(getContext()) {

                    @Override
                    public void onSuccess(Response<LzyResponse<FileInfo>> response) {

                        List<FileInfo> uinFiles = response.body().list;
                        if (uinFiles.size() > 0) {
                            view.setText(uinFiles.get(0).getFilePath());
                        }

                    }

                    @Override
                    public void onError(Response<LzyResponse<FileInfo>> response) {
                        super.onError(response);

                    }
                });

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Edited form item: the item whose id matches has all its fields copied from the event
        // data, and then the whole layout is rebuilt from models so the views show the new values.
        // An item with a null id throws, which is caught, and is skipped.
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
                // Members sent by event replace zhuguanList, like the 1011 picker result. A null
                // list or a cast failure keeps the old members.
                zhuguanList = (ArrayList<UserModel>) eventCenter.getData();
                if (zhuguanList != null) {
                    adminTv.setText(zhuguanList.size() + "名人员");
                    subMemberList(zhuguanList);
                }
            } catch (Exception e) {
            }

        } else if (eventCenter.getEventCode() == EventCenter.MEMBER_TYPE) {
            // Member selection for a dynamic form item: only the first child tagged TRUE is
            // updated. Its count label becomes "N人", its model gets the list as column value, and
            // its tag is reset so a later event goes to the next pending item.
            ArrayList strList = (ArrayList) eventCenter.getData();
            for (int i = 0; i < addLayout.getChildCount(); i++) {
                View view = addLayout.getChildAt(i);
                // the child waiting for a member selection is tagged with Boolean.TRUE
                boolean selected = view.getTag() != null && (Boolean) view.getTag() ? true : false;
                if (selected) {
                    TextView textView = (TextView) view.findViewById(R.id.selectTv);
                    textView.setText(strList.size() + "人");
                    // Uses the child index as the model index; this holds because setModelView and
                    // the 3001 result add views and models in the same order.
                    models.get(i).setColumnValue(strList);
                    view.setTag(false);
                    break;
                }
            }
        }

    }

    /**
     * Team ids are joined with a trailing comma; teams 5 and 7 send "5,7,". A null list from the
     * server keeps the current members.
     */
    private void getAdminUserListByTeamIds(ArrayList<UinCompanyTeam> mSelectTeams) {
        String str = "";

        for (UinCompanyTeam uinCompanyTeam : mSelectTeams) {
            str += uinCompanyTeam.getId() + ",";
        }
        // Cancels earlier requests from this page so only the latest admin list can arrive.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), CreateControlCenterSaasActivity.this);
        OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL + "company/getAdminUserListByTeamIds.do")

                .params("teamIds", str)
                .tag(this)
                .execute(new DialogCallback<LzyResponse<UserModel>>(getContext()) {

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
     * Clears addLayout and adds one view per model in list order. Every full rebuild goes through
     * here, which keeps child indexes matching model indexes.
     */
    private void setModelView() {
        addLayout.removeAllViews();
        for (int i = 0; i < models.size(); i++) {
            FormTextView v = new FormTextView(getContext(), models.get(i));
            addLayout.addView(v);
        }
    }

    /**
     * Fetches the admin users for the current company and user name, then replaces the members and
     * refreshes the count and the grid. A null list changes nothing.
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
                            zhuguanList = list;
                            adminTv.setText(zhuguanList.size() + "名人员");
                            subMemberList(zhuguanList);
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers of this activity to the inflated
        // layout.
        ButterKnife.bind(this);
    }

    @Override
    public boolean isBindEventBusHere() {
        // Always true; events delivered to this page are handled in onEventComming.
        return true;
    }


    @OnClick({R.id.san_useentryTv, R.id.san_userentryTv, R.id.tv_user_sanf, R.id.create_schedule_cycleTv, R.id.create_saas_entryTv, R.id.create_middleman_entryTv, R.id.san_middlemanentryTv, R.id.middleman_open_appTv, R.id.user_saas_entryTv, R.id.user_open_appTv, R.id.open_appTv, R.id.use_entryTv, R.id.use_open_appTv, R.id.san_entryTv})
    public void onViewClicked(View view) {
        // Entry pickers, market pickers, app-file pickers and the cycle picker. Each entry sheet
        // offers the same three labels, and each choice shows either the URL and app rows or the
        // market row of its section.
        switch (view.getId()) {
            case R.id.create_saas_entryTv:

                // Only the service section clears its market name before the sheet opens, so a new
                // entry choice there starts with no market name.
                sanEntryTv.setText("");
                ActionSheetDialog shareOffDailog = new ActionSheetDialog(this);
                shareOffDailog.builder();
                shareOffDailog.addSheetItem("U会服务市场",
                        ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int position) {
                                createSaasEntryTv.setText("U会服务市场");
                                openUrlLayout.setVisibility(View.GONE);
                                openAppLayout.setVisibility(View.GONE);
                                shichangL.setVisibility(View.VISIBLE);
                                tvSanf.setText("U会服务市场");
                            }
                        });
                shareOffDailog.addSheetItem("第三方服务市场",
                        ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int position) {
                                createSaasEntryTv.setText("第三方服务市场");
                                openUrlLayout.setVisibility(View.GONE);
                                openAppLayout.setVisibility(View.GONE);
                                shichangL.setVisibility(View.VISIBLE);
                                tvSanf.setText("第三方服务市场");
                            }
                        });
                shareOffDailog.addSheetItem("自有平台和系统",
                        ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int position) {
                                createSaasEntryTv.setText("自有平台和系统");
                                openUrlLayout.setVisibility(View.VISIBLE);
                                openAppLayout.setVisibility(View.VISIBLE);
                                shichangL.setVisibility(View.GONE);
                            }
                        });
                shareOffDailog.show();
                break;
            case R.id.create_middleman_entryTv:
                // Middleman entry sheet with the same three choices. It leaves the middleman
                // market name as it was.
                ActionSheetDialog dailog = new ActionSheetDialog(this);
                dailog.builder();
                dailog.addSheetItem("U会服务市场",
                        ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int position) {
                                createMiddlemanEntryTv.setText("U会服务市场");
                                middlemanOpenUrlLayout.setVisibility(View.GONE);
                                middlemanAppLayout.setVisibility(View.GONE);
                                middlemanshichangL.setVisibility(View.VISIBLE);
                                tvMiddlemanSanf.setText("U会服务市场");
                            }
                        });

                dailog.addSheetItem("第三方服务市场",
                        ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int position) {
                                createMiddlemanEntryTv.setText("第三方服务市场");
                                middlemanOpenUrlLayout.setVisibility(View.GONE);
                                middlemanAppLayout.setVisibility(View.GONE);
                                middlemanshichangL.setVisibility(View.VISIBLE);
                                tvMiddlemanSanf.setText("第三方服务市场");

                            }
                        });
                dailog.addSheetItem("自有平台和系统",
                        ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int position) {
                                createMiddlemanEntryTv.setText("自有平台和系统");
                                middlemanOpenUrlLayout.setVisibility(View.VISIBLE);
                                middlemanAppLayout.setVisibility(View.VISIBLE);
                                middlemanshichangL.setVisibility(View.GONE);
                            }
                        });
                dailog.show();
                break;
            case R.id.user_saas_entryTv:

                // Registration entry sheet with the same three choices and the same row switching.
                ActionSheetDialog usershareOffDailog = new ActionSheetDialog(this);
                usershareOffDailog.builder();
                usershareOffDailog.addSheetItem("U会服务市场",
                        ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int position) {
                                userSaasEntryTv.setText("U会服务市场");
                                userOpenUrlLayout.setVisibility(View.GONE);
                                userOpenAppLayout.setVisibility(View.GONE);
                                usershichangL.setVisibility(View.VISIBLE);
                                tvUserSanf.setText("U会服务市场");
                            }
                        });

                usershareOffDailog.addSheetItem("第三方服务市场",
                        ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int position) {
                                userSaasEntryTv.setText("第三方服务市场");
                                userOpenUrlLayout.setVisibility(View.GONE);
                                userOpenAppLayout.setVisibility(View.GONE);
                                usershichangL.setVisibility(View.VISIBLE);
                                tvUserSanf.setText("第三方服务市场");
                            }
                        });
                usershareOffDailog.addSheetItem("自有平台和系统",
                        ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int position) {
                                userSaasEntryTv.setText("自有平台和系统");
                                userOpenUrlLayout.setVisibility(View.VISIBLE);
                                userOpenAppLayout.setVisibility(View.VISIBLE);
                                usershichangL.setVisibility(View.GONE);
                            }
                        });
                usershareOffDailog.show();
                break;
            case R.id.use_entryTv:

                // Use entry sheet with the same three choices and the same row switching.
                ActionSheetDialog useshareOffDailog = new ActionSheetDialog(this);
                useshareOffDailog.builder();


                useshareOffDailog.addSheetItem("U会服务市场",
                        ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int position) {
                                useEntryTv.setText("U会服务市场");
                                tvUseSanf.setText("U会服务市场");
                                useOpenUrlLayout.setVisibility(View.GONE);
                                useAppLayout.setVisibility(View.GONE);
                                useshichangL.setVisibility(View.VISIBLE);
                            }
                        });
                useshareOffDailog.addSheetItem("第三方服务市场",
                        ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int position) {
                                useEntryTv.setText("第三方服务市场");
                                tvUseSanf.setText("第三方服务市场");
                                useOpenUrlLayout.setVisibility(View.GONE);
                                useAppLayout.setVisibility(View.GONE);
                                useshichangL.setVisibility(View.VISIBLE);
                            }
                        });
                useshareOffDailog.addSheetItem("自有平台和系统",
                        ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int position) {
                                useEntryTv.setText("自有平台和系统");
                                useOpenUrlLayout.setVisibility(View.VISIBLE);
                                useAppLayout.setVisibility(View.VISIBLE);
                                useshichangL.setVisibility(View.GONE);
                            }
                        });
                useshareOffDailog.show();
                break;
            case R.id.open_appTv:
                // Picks any openable file for the service app; the result arrives under 10097 and
                // is uploaded through setUrl into openAppTv.
                new ActionSheetDialog(getContext()).builder().setTitle("请选择操作").setCancelable(false).setCanceledOnTouchOutside(false).addSheetItem("选择文件", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    Intent intent;

                    @Override
                    public void onClick(int which) {

                        intent = new Intent(Intent.ACTION_GET_CONTENT); // "android.intent.action.GET_CONTENT"
                        intent.setType("*/*"); // 设置类型，我这里是任意类型，任意后缀的可以这样写。
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        try {
                            startActivityForResult(Intent.createChooser(intent, "请选择一个要上传的文件"), 10097);
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(getContext(), "请安装文件管理器", Toast.LENGTH_SHORT).show();
                        }
                    }
                }).show();

                break;
            case R.id.middleman_open_appTv:
                // Same file pick for the middleman app, routed by request 10098 into
                // middlemanOpenAppTv.
                new ActionSheetDialog(getContext()).builder().setTitle("请选择操作").setCancelable(false).setCanceledOnTouchOutside(false).addSheetItem("选择文件", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    Intent intent;

                    @Override
                    public void onClick(int which) {

                        intent = new Intent(Intent.ACTION_GET_CONTENT); // "android.intent.action.GET_CONTENT"
                        intent.setType("*/*"); // 设置类型，我这里是任意类型，任意后缀的可以这样写。
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        try {
                            startActivityForResult(Intent.createChooser(intent, "请选择一个要上传的文件"), 10098);
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(getContext(), "请安装文件管理器", Toast.LENGTH_SHORT).show();
                        }
                    }
                }).show();

                break;
            case R.id.user_open_appTv:

                // Same file pick for the registration app, routed by request 10099 into
                // userOpenAppTv.
                new ActionSheetDialog(getContext()).builder().setTitle("请选择操作").setCancelable(false).setCanceledOnTouchOutside(false).addSheetItem("选择文件", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    Intent intent;

                    @Override
                    public void onClick(int which) {

                        intent = new Intent(Intent.ACTION_GET_CONTENT); // "android.intent.action.GET_CONTENT"
                        intent.setType("*/*"); // 设置类型，我这里是任意类型，任意后缀的可以这样写。
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        try {
                            startActivityForResult(Intent.createChooser(intent, "请选择一个要上传的文件"), 10099);
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(getContext(), "请安装文件管理器", Toast.LENGTH_SHORT).show();
                        }
                    }
                }).show();


                break;
            case R.id.use_open_appTv:
                // Same file pick for the use app, routed by request 10020 into useOpenAppTv.
                new ActionSheetDialog(getContext()).builder().setTitle("请选择操作").setCancelable(false).setCanceledOnTouchOutside(false).addSheetItem("选择文件", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    Intent intent;

                    @Override
                    public void onClick(int which) {

                        intent = new Intent(Intent.ACTION_GET_CONTENT); // "android.intent.action.GET_CONTENT"
                        intent.setType("*/*"); // 设置类型，我这里是任意类型，任意后缀的可以这样写。
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        try {
                            startActivityForResult(Intent.createChooser(intent, "请选择一个要上传的文件"), 10020);
                        } catch (ActivityNotFoundException ex) {
                            Toast.makeText(getContext(), "请安装文件管理器", Toast.LENGTH_SHORT).show();
                        }
                    }
                }).show();
                break;

            case R.id.san_entryTv:

                // Sets entryTv to 0 first, so the name returned under request 12000 lands in
                // sanEntryTv.
                entryTv = 0;
                ArrayList<SysMobileMenu> arrayList = new ArrayList<>();

                // When the section's entry label is the third-party market, the list holds three
                // fixed entries, each with its own icon. Otherwise it holds nine fixed category
                // names that share one icon.
                if ("第三方服务市场".equals(createSaasEntryTv.getText().toString())) {
                    arrayList = new ArrayList<>();
                    SysMobileMenu sysMobileMenu = new SysMobileMenu();
                    sysMobileMenu.setName("滴滴打车");
                    sysMobileMenu.setIcon("https://ss1.baidu.com/6ONXsjip0QIZ8tyhnq/it/u=2205477601,2745290124&fm=58&bpow=900&bpoh=1200");
                    SysMobileMenu sysMobileMenu1 = new SysMobileMenu();
                    sysMobileMenu1.setName("猪八戒");
                    sysMobileMenu1.setIcon("https://img01.sogoucdn.com/app/a/100520115/43237b6be9edcb67e90126a82f839a11");

                    SysMobileMenu sysMobileMenu2 = new SysMobileMenu();
                    sysMobileMenu2.setName("蚂蚁金服");
                    sysMobileMenu2.setIcon("http://img0.imgtn.bdimg.com/it/u=1491837330,1232690394&fm=27&gp=0.jpg");
                    arrayList.add(sysMobileMenu);
                    arrayList.add(sysMobileMenu1);
                    arrayList.add(sysMobileMenu2);
                } else {
                    arrayList = new ArrayList<>();
                    String[] str = {"IT\u00a0SaaS服务",
                            "房屋场地服务",
                            "车辆出行服务",
                            "设备设施服务",
                            "资源材料服务",
                            "品牌租用服务",
                            "人才劳务服务",
                            "技术使用服务",
                            "数据信息服务"};


                    for (int j = 0; j < str.length; j++) {
                        SysMobileMenu sysMobileMenu2 = new SysMobileMenu();
                        sysMobileMenu2.setName(str[j]);
                        sysMobileMenu2.setIcon("https://ss0.baidu.com/73t1bjeh1BF3odCf/it/u=2416711568,1465257042&fm=85&s=D3978666CE844C5343B610410300F0B9");
                        arrayList.add(sysMobileMenu2);
                    }

                }
                // The fixed list is handed to ServiceListActivity as parcelables, and the chosen
                // name returns under request 12000 with result 1500.
                Intent intent = new Intent(this, ServiceListActivity.class);
                intent.putParcelableArrayListExtra("list", arrayList);
                startActivityForResult(intent, 12000);

                break;
            case R.id.san_middlemanentryTv:

                // Same market list for the middleman section; entryTv 1 routes the returned name
                // into sanMiddlemanentryTv.
                entryTv = 1;
                arrayList = new ArrayList<>();

                if ("第三方服务市场".equals(createMiddlemanEntryTv.getText().toString())) {
                    arrayList = new ArrayList<>();
                    SysMobileMenu sysMobileMenu = new SysMobileMenu();
                    sysMobileMenu.setName("滴滴打车");
                    sysMobileMenu.setIcon("https://ss1.baidu.com/6ONXsjip0QIZ8tyhnq/it/u=2205477601,2745290124&fm=58&bpow=900&bpoh=1200");
                    SysMobileMenu sysMobileMenu1 = new SysMobileMenu();
                    sysMobileMenu1.setName("猪八戒");
                    sysMobileMenu1.setIcon("https://img01.sogoucdn.com/app/a/100520115/43237b6be9edcb67e90126a82f839a11");

                    SysMobileMenu sysMobileMenu2 = new SysMobileMenu();
                    sysMobileMenu2.setName("蚂蚁金服");
                    sysMobileMenu2.setIcon("http://img0.imgtn.bdimg.com/it/u=1491837330,1232690394&fm=27&gp=0.jpg");
                    arrayList.add(sysMobileMenu);
                    arrayList.add(sysMobileMenu1);
                    arrayList.add(sysMobileMenu2);
                } else {
                    arrayList = new ArrayList<>();
                    String[] str = {"IT\u00a0SaaS服务",
                            "房屋场地服务",
                            "车辆出行服务",
                            "设备设施服务",
                            "资源材料服务",
                            "品牌租用服务",
                            "人才劳务服务",
                            "技术使用服务",
                            "数据信息服务"};


                    for (int j = 0; j < str.length; j++) {
                        SysMobileMenu sysMobileMenu2 = new SysMobileMenu();
                        sysMobileMenu2.setName(str[j]);
                        sysMobileMenu2.setIcon("https://ss0.baidu.com/73t1bjeh1BF3odCf/it/u=2416711568,1465257042&fm=85&s=D3978666CE844C5343B610410300F0B9");
                        arrayList.add(sysMobileMenu2);
                    }

                }
                intent = new Intent(this, ServiceListActivity.class);
                intent.putParcelableArrayListExtra("list", arrayList);
                startActivityForResult(intent, 12000);
                break;
            case R.id.san_userentryTv:

                // Same market list for the registration section; entryTv 2 routes the returned
                // name into sanUserentryTv.
                entryTv = 2;
                arrayList = new ArrayList<>();

                if ("第三方服务市场".equals(userSaasEntryTv.getText().toString())) {
                    arrayList = new ArrayList<>();
                    SysMobileMenu sysMobileMenu = new SysMobileMenu();
                    sysMobileMenu.setName("滴滴打车");
                    sysMobileMenu.setIcon("https://ss1.baidu.com/6ONXsjip0QIZ8tyhnq/it/u=2205477601,2745290124&fm=58&bpow=900&bpoh=1200");
                    SysMobileMenu sysMobileMenu1 = new SysMobileMenu();
                    sysMobileMenu1.setName("猪八戒");
                    sysMobileMenu1.setIcon("https://img01.sogoucdn.com/app/a/100520115/43237b6be9edcb67e90126a82f839a11");

                    SysMobileMenu sysMobileMenu2 = new SysMobileMenu();
                    sysMobileMenu2.setName("蚂蚁金服");
                    sysMobileMenu2.setIcon("http://img0.imgtn.bdimg.com/it/u=1491837330,1232690394&fm=27&gp=0.jpg");
                    arrayList.add(sysMobileMenu);
                    arrayList.add(sysMobileMenu1);
                    arrayList.add(sysMobileMenu2);
                } else {
                    arrayList = new ArrayList<>();
                    String[] str = {"IT\u00a0SaaS服务",
                            "房屋场地服务",
                            "车辆出行服务",
                            "设备设施服务",
                            "资源材料服务",
                            "品牌租用服务",
                            "人才劳务服务",
                            "技术使用服务",
                            "数据信息服务"};


                    for (int j = 0; j < str.length; j++) {
                        SysMobileMenu sysMobileMenu2 = new SysMobileMenu();
                        sysMobileMenu2.setName(str[j]);
                        sysMobileMenu2.setIcon("https://ss0.baidu.com/73t1bjeh1BF3odCf/it/u=2416711568,1465257042&fm=85&s=D3978666CE844C5343B610410300F0B9");
                        arrayList.add(sysMobileMenu2);
                    }

                }
                intent = new Intent(this, ServiceListActivity.class);
                intent.putParcelableArrayListExtra("list", arrayList);
                startActivityForResult(intent, 12000);
                break;
            case R.id.san_useentryTv:

                // Same market list for the use section; entryTv 3 routes the returned name into
                // sanUseentryTv.
                entryTv = 3;
                arrayList = new ArrayList<>();

                if ("第三方服务市场".equals(useEntryTv.getText().toString())) {
                    arrayList = new ArrayList<>();
                    SysMobileMenu sysMobileMenu = new SysMobileMenu();
                    sysMobileMenu.setName("滴滴打车");
                    sysMobileMenu.setIcon("https://ss1.baidu.com/6ONXsjip0QIZ8tyhnq/it/u=2205477601,2745290124&fm=58&bpow=900&bpoh=1200");
                    SysMobileMenu sysMobileMenu1 = new SysMobileMenu();
                    sysMobileMenu1.setName("猪八戒");
                    sysMobileMenu1.setIcon("https://img01.sogoucdn.com/app/a/100520115/43237b6be9edcb67e90126a82f839a11");

                    SysMobileMenu sysMobileMenu2 = new SysMobileMenu();
                    sysMobileMenu2.setName("蚂蚁金服");
                    sysMobileMenu2.setIcon("http://img0.imgtn.bdimg.com/it/u=1491837330,1232690394&fm=27&gp=0.jpg");
                    arrayList.add(sysMobileMenu);
                    arrayList.add(sysMobileMenu1);
                    arrayList.add(sysMobileMenu2);
                } else {
                    arrayList = new ArrayList<>();
                    String[] str = {"IT\u00a0SaaS服务",
                            "房屋场地服务",
                            "车辆出行服务",
                            "设备设施服务",
                            "资源材料服务",
                            "品牌租用服务",
                            "人才劳务服务",
                            "技术使用服务",
                            "数据信息服务"};


                    for (int j = 0; j < str.length; j++) {
                        SysMobileMenu sysMobileMenu2 = new SysMobileMenu();
                        sysMobileMenu2.setName(str[j]);
                        sysMobileMenu2.setIcon("https://ss0.baidu.com/73t1bjeh1BF3odCf/it/u=2416711568,1465257042&fm=85&s=D3978666CE844C5343B610410300F0B9");
                        arrayList.add(sysMobileMenu2);
                    }

                }
                intent = new Intent(this, ServiceListActivity.class);
                intent.putParcelableArrayListExtra("list", arrayList);
                startActivityForResult(intent, 12000);
                break;

            case R.id.create_schedule_cycleTv:
                // Offers the entries of the saas_cycle array and is given createScheduleCycleTv as
                // the target view for the choice. Save sends that text unchanged as cycle.
                ActionSheetDialog actionSheetDialog = new ActionSheetDialog(this);
                actionSheetDialog.addActionItem(Arrays.asList(getResources().getStringArray(R.array.saas_cycle)), createScheduleCycleTv);
                actionSheetDialog.show();
                break;
        }
    }
}
