/*
 * Builds the screen for composing a matter, or a child matter when a parentId extra is given, and
 * hands it to IMatterPresenter to save as a draft or as a submitted item. initPresenter loads the
 * model through setDatas. The model comes either from a "matter" extra or from a JSON draft and
 * person lists kept in SharedPreferences under user-and-company keys. setUiData and
 * setObjectLayout then fill the views and build the dynamic form, object, reference and interface
 * sections from the chosen UinFlowMatter's JSON. Pickers are started with startActivityForResult
 * and their results written back in onActivityResult, while member choices for dynamic form fields
 * arrive through onEventComming. setHttpData reads every view back into the shared UinMatter
 * before each save and before a back press stores the draft.
 */
package com.telvalor.activity.goal;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dallavex.bean.EventCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.teldenor.library.TickView;
import com.telvalor.activity.contact.UinContactActivity;
import com.telvalor.activity.control.ControlCenterLChoiceActivity;
import com.telvalor.activity.publish.BridgeWebViewActivity;
import com.telvalor.activity.view.dynamicform.FormTextView;
import com.telvalor.adapter.CreateScheduleObjectItemAdapter;
import com.telvalor.adapter.ExamineUserAdapter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.FlowControlItem;
import com.telvalor.bean.UinCanKaoObj;
import com.telvalor.bean.UinDynamicFormItem;
import com.telvalor.bean.UinFlow;
import com.telvalor.bean.UinFlowMatter;
import com.telvalor.bean.UinMatterObjectItem;
import com.telvalor.bean.UinObjectResult;
import com.telvalor.bean.UinRest;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.impl.MatterPresenterImpl;
import com.telvalor.presenter.interfaces.IMatterPresenter;
import com.telvalor.util.FullLinearLayout;
import com.telvalor.util.HtmlRegexpUtil;
import com.telvalor.widget.ActionSheetDialog;
import com.telvalor.widget.MyRecyclerView;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyFileEntity;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.UinMatter;
import com.yc.everydaymeeting.model.UinMatterDetail;
import com.yc.everydaymeeting.utils.ABViewUtil;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.devio.takephoto.model.TResult;

/**
 * 创建事项
 */
public class CreateTargetMatterActivity extends BaseEventBusActivity implements Toolbar.OnMenuItemClickListener {
    /**
     * Created in initPresenter and used for every save and upload here: saveMatter from the menu
     * and goHttp, uploadFile in the 1111 result and uploadFileMuti in takeSuccess, the last two
     * also receiving the grid and list they fill.
     */
    IMatterPresenter presenter;
    @BindView(R.id.object_tv)
    TextView objectTv;
    @BindView(R.id.create_schedule_titleEt)
    EditText createScheduleTitleEt;
    @BindView(R.id.create_schedule_typeTv)
    TextView createScheduleTypeTv;
    @BindView(R.id.create_schedule_addressTv)
    TextView createScheduleAddressTv;
    @BindView(R.id.create_schedule_picEt)
    TextView createSchedulePicEt;
    @BindView(R.id.create_schedule_detailEt)
    EditText createScheduleDetailEt;
    @BindView(R.id.exmineGridView)
    RecyclerView exmineGridView;
    @BindView(R.id.exmineGridView1)
    RecyclerView exmineGridView1;
    @BindView(R.id.create_schedule_genzongTv)
    TextView createScheduleGenzongTv;
    @BindView(R.id.create_schedule_isFollowTb)
    SwitchCompat createScheduleIsFollowTb;
    @BindView(R.id.create_schedule_fujianEt)
    TextView createScheduleFujianEt;
    @BindView(R.id.create_schedule_jiezhitimeTv)
    TextView createScheduleJiezhitimeTv;
    @BindView(R.id.create_schedule_flowTv)
    TextView createScheduleFlowTv;
    @BindView(R.id.showSeniorTv)
    TextView showSeniorTv;
    @BindView(R.id.senior_layout)
    LinearLayout seniorLayout;
    @BindView(R.id.grid)
    GridView grid;
    @BindView(R.id.gridres)
    GridView gridres;
    @BindView(R.id.showSeniorLayout)
    RelativeLayout showSeniorLayout;
    @BindView(R.id.dynamic_show_layout)
    LinearLayout dynamicShowLayout;
    @BindView(R.id.dynamic_layout)
    LinearLayout dynamicLayout;
    @BindView(R.id.object_layout)
    LinearLayout objectLayout;
    @BindView(R.id.cankao_show_layout)
    LinearLayout cankaoShowLayout;
    @BindView(R.id.cankao_layout)
    LinearLayout cankaoLayout;
    @BindView(R.id.liu_Button)
    SwitchCompat liuButton;
    @BindView(R.id.leftTitle)
    RelativeLayout leftTitle;
    @BindView(R.id.interface_show_layout)
    LinearLayout interfaceShowLayout;
    @BindView(R.id.intenface_layout)
    LinearLayout intenfaceLayout;
    @BindView(R.id.followLayout)
    LinearLayout followLayout;
    @BindView(R.id.out_liu)
    LinearLayout outLiu;
    /**
     * The one UinMatter model shared by setDatas, setUiData, setHttpData and onActivityResult;
     * setHttpData overwrites its fields from the views, so it reflects the form only after that
     * call.
     */
    private UinMatter matter;
    /**
     * Attachment values in order; setUiData fills it by splitting getFileAttach on commas and
     * setHttpData joins it back, so "a,b" round-trips to the same string.
     */
    private ArrayList<String> filelist;
    /**
     * Image values in order, split from getIcon by setUiData and rejoined with commas into icon by
     * setHttpData.
     */
    private ArrayList<String> imagelist;
    /**
     * mSelectList1 holds the managers and mSelectList2 the notice persons; picker results at
     * requests 10004 and 10005 replace them wholesale, and setHttpData stores both in
     * SharedPreferences.
     */
    private ArrayList<UserModel> mSelectList1, mSelectList2;
    /**
     * Display copies of the two selections with addUserBtn appended last, so for n people
     * positions 0 to n-1 are people and position n is the add tile.
     */
    private ArrayList<UserModel> exminememberList, exminememberList1;
    /**
     * Sentinel entry whose id "isBtn" marks the add tile; the same instance ends both display
     * lists.
     */
    private UserModel addUserBtn;
    private ExamineUserAdapter mAdapter, mAdapter1;
    //栏目管理
    @BindView(R.id.object_rvlayout)
    MyRecyclerView objectRvLayout;
    /**
     * Object column items parsed from the flow matter's objectJson; picker results at request 1000
     * update the entry at the returned position.
     */
    private List<UinMatterObjectItem> objectModels;
    private CreateScheduleObjectItemAdapter obejctItemAdapter;
    private ABViewUtil abViewUtil;
    /**
     * Replaced in initView by the parentId extra, which is null when absent; it chooses the
     * toolbar title and is sent through setParentId.
     */
    private String parentId = "";
    /**
     * Reference items parsed from mathJson, shown read-only and serialized back unchanged into
     * mathJson by setHttpData.
     */
    private List<UinCanKaoObj> canKaoObjs;
    /**
     * Dynamic form items from contentJson; item i matches child i of dynamicLayout, which
     * onEventComming relies on to store member choices in the right item.
     */
    private List<UinDynamicFormItem> models;
    /**
     * Id of the selected flow matter; the flow picker refuses to open while it is empty, and it is
     * set from the draft, setUiData or a type pick at request 1004.
     */
    private String matterId;
    /**
     * Built when the activity object is constructed, so LoginInformation must already hold a user
     * then; the value stored under this key decides whether the people pickers get type 3.
     */
    String spId = LoginInformation.getInstance().getUser().getUserName() + "_current_company_id";
    /**
     * Indexed directly by UinRest.getType() in setObjectLayout, so only types 0 and 1 can be
     * shown.
     */
    String[] type = {"内部接口", "外部接口"};

    /**
     * When present, the manager picker opens with type 6 and this groupId, and setHttpData copies
     * it into the matter.
     */
    private String groupId;//如果是从群创建过来的

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.create_schedule_matter_layout);
    }

    @Override
    public void initView() {
        parentId = getIntent().getStringExtra("parentId");
        groupId = getIntent().getStringExtra("groupId");

        // Checking liuButton hides the manager grid and shows outLiu; setHttpData then takes
        // managers from the picked flow's control list when a flow was chosen through request
        // 1005.
        liuButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    exmineGridView.setVisibility(View.GONE);
                    outLiu.setVisibility(View.VISIBLE);
                } else {
                    exmineGridView.setVisibility(View.VISIBLE);
                    outLiu.setVisibility(View.GONE);
                }
            }
        });
        if (Sys.isNotNull(parentId)) {
            setToolbarTitle("创建子事项");
        } else {
            setToolbarTitle("创建事项");
        }
        getToolbar().setOnMenuItemClickListener(this);
        // setChecked runs before the listener below is attached, so no listener fires here and the
        // description is set by hand afterwards.
        createScheduleIsFollowTb.setChecked(true);
        // The content description carries the isFollow value that setHttpData sends: "0" while
        // checked, "1" while unchecked.
        createScheduleIsFollowTb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    createScheduleIsFollowTb.setContentDescription("0");
                } else {
                    createScheduleIsFollowTb.setContentDescription("1");
                }
            }
        });
        createScheduleIsFollowTb.setContentDescription("0");
        exminememberList = new ArrayList<>();
        exminememberList1 = new ArrayList<>();
        imagelist = new ArrayList<>();
        filelist = new ArrayList<>();
        mSelectList1 = new ArrayList<>();//默认负责人
        mSelectList2 = new ArrayList<>();//抄送人
        canKaoObjs = new ArrayList<>();
        objectModels = new ArrayList<>();
        models = new ArrayList<>();
        addUserBtn = new UserModel();
        addUserBtn.setId("isBtn");
        exminememberList.add(addUserBtn);
        exminememberList1.add(addUserBtn);
        // The adapters get the display lists themselves, so both grids are refreshed by clearing
        // and refilling those lists and then calling setNewData.
        mAdapter = new ExamineUserAdapter(exminememberList);
        mAdapter1 = new ExamineUserAdapter(exminememberList1);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5);
        GridLayoutManager layoutManager1 = new GridLayoutManager(getContext(), 5);
        exmineGridView.setLayoutManager(layoutManager);
        exmineGridView1.setLayoutManager(layoutManager1);
        exmineGridView.setAdapter(mAdapter);
        exmineGridView1.setAdapter(mAdapter1);
        exmineGridView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Tapping the sentinel opens UinContactActivity with the current selection under
                // request 10004; tapping a person removes that position from both mSelectList1 and
                // the adapter, which relies on both lists sharing order before the sentinel.
                if (mAdapter.getItem(position).getId().equals("isBtn")) {
                    Intent intent = new Intent(getContext(), UinContactActivity.class);

                    // groupId takes precedence and sends type 6 with the group; otherwise type 3
                    // is added only when the value under spId differs from "0", its default when
                    // missing.
                    if (Sys.isNotNull(groupId)) {
                        intent.putExtra("type", 6);
                        intent.putExtra("groupId", groupId);
                    } else if (!MyApplication.getInstance().getSP().getString(spId, "0").equals("0")) {
                        intent.putExtra("type", 3);
                    }
                    intent.putExtra("memberlist", mSelectList1);
                    startActivityForResult(intent, 10004);
                } else {
                    mSelectList1.remove(position);
                    mAdapter.remove(position);
                }
            }
        });
        exmineGridView1.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Same scheme for notice persons under request 10005, without the group case.
                if (mAdapter1.getItem(position).getId().equals("isBtn")) {
                    Intent intent = new Intent(getContext(), UinContactActivity.class);
                    if (!MyApplication.getInstance().getSP().getString(spId, "0").equals("0")) {
                        intent.putExtra("type", 3);
                    }
                    intent.putExtra("memberlist", mSelectList2);
                    startActivityForResult(intent, 10005);
                } else {
                    mSelectList2.remove(position);
                    mAdapter1.remove(position);
                }
            }
        });

        // Creates obejctItemAdapter, on which setObjectLayout calls setNewData, so setObjectLayout
        // needs this to have run first.
        setObjecLayout();

    }
    /**
     * A matter without an id counts as unsaved: setHttpData gathers the views into matter and its
     * JSON is stored under the user-and-company key plus "_matter_entity", where setDatas looks
     * for a draft. Any exception is swallowed so leaving the screen goes ahead.
     */
    public void onBackPressedSupport() {
        try {
            if (matter == null||Sys.isNull(matter.getId())) {
                setHttpData();
                SharedPreferences.Editor editor = MyApplication.getInstance().getSP().edit();
                editor.putString(Setting.getMyAppUserWithCompany() + "_matter_entity", JSON.toJSONString(matter));
                editor.commit();
            }
        } catch (Exception e) {

        }
        super.onBackPressedSupport();
    }
    /**
     * With a "matter" extra the matter is shown as given; otherwise a stored draft, the stored
     * manager and notice lists, an optional "matterType" extra and single-field extras are layered
     * onto one UinMatter in that order before setUiData.
     */
    private void setDatas() {
        matter = (UinMatter) getIntent().getSerializableExtra("matter");
        if (matter != null) {
            setUiData();
        } else {

            try {
                // A draft that cannot be read or parsed, or one without a flow matter, ends in the
                // empty catch; matter may then be null and is replaced below.
                matter= JSON.parseObject(MyApplication.getInstance().getSP().getString(Setting.getMyAppUserWithCompany() + "_matter_entity","" ),UinMatter.class);
                matterId=matter.getFlowMatter().getId();
            } catch (Exception e) {

            }
            if (matter==null){
                matter = new UinMatter();
            }

            // setHttpData writes these two lists on each call, so the last people chosen carry
            // over to the next new matter.
            String manage = MyApplication.getInstance().getSP().getString(Setting.getMyAppUserWithCompany() + "_matter_manage","" );

            String csr = MyApplication.getInstance().getSP().getString(Setting.getMyAppUserWithCompany() + "_matter_csr","" );
            try {
                matter.setNoticePersonList(new ArrayList<UserModel>(JSON.parseArray(csr,UserModel.class)));
            } catch (Exception e) {

            }
            try {
                mSelectList1  = new ArrayList<UserModel>(JSON.parseArray(manage,UserModel.class));
            } catch (Exception e) {

            }
            try {
                // A matterType extra overrides any flow matter from the draft; setUiData reads
                // matter.getFlowMatter() without a null check, so one of these sources has to
                // supply it.
                UinFlowMatter flowMatter = (UinFlowMatter) getIntent().getSerializableExtra("matterType");
                if (flowMatter != null) {
                    matter.setFlowMatter(flowMatter);
                }
            } catch (Exception e) {
            }
           // Extras are applied after the draft, so a caller's title, content, icon, file or
           // object fields win over stored values.
           setGetIntentData();
           setUiData();
        }
    }

    /**
     * Copies each of the six extras into matter only when Sys.isNotNull accepts it, leaving the
     * existing field otherwise.
     */
    private void setGetIntentData(){

        String title = getIntent().getStringExtra("title");
        if (Sys.isNotNull(title)){
            matter.setMatterTitle(title);
        }
        String content = getIntent().getStringExtra("content");
        if (Sys.isNotNull(content)){
            matter.setMatterContent(content);
        }

        String icon = getIntent().getStringExtra("icon");
        if (Sys.isNotNull(icon)){
            matter.setIcon(icon);
        }
        String file = getIntent().getStringExtra("file");
        if (Sys.isNotNull(file)){
            matter.setFileAttach(file);
        }

        String objectType = getIntent().getStringExtra("objectType");
        if (Sys.isNotNull(objectType)){
            matter.setObjectType(objectType);
        }

        String objectId = getIntent().getStringExtra("objectId");
        if (Sys.isNotNull(objectId)){
            matter.setObjectId(objectId);
        }
    }

    /**
     * Pushes matter into the views and rebuilds both people grids; the flow matter, its id and the
     * notice person list must be non-null here.
     */
    private void setUiData() {
        createScheduleTitleEt.setText(Sys.isCheckNull(matter.getMatterTitle()));
        matterId = matter.getFlowMatter().getId();
        HtmlRegexpUtil.fromHtml(matter.getMatterContent(), createScheduleDetailEt);
        // The deadline view is filled from getCreateTime, while setHttpData writes the same view
        // back through setEndTime.
        createScheduleJiezhitimeTv.setText(Sys.isCheckNull(matter.getCreateTime()));
        createScheduleAddressTv.setText(Sys.isCheckNull(matter.getAddress()));
        // mSelectMatters is passed to the type picker as the current choice, so it is reset to
        // this one flow matter.
        if (!TextUtils.isEmpty(matter.getFlowMatter().getId())) {
            mSelectMatters.clear();
            mSelectMatters.add(matter.getFlowMatter());
        }
        // The first flow's name is shown and its id kept as the view's tag, which setHttpData
        // reads back as flowIds.
        if (matter.getFlowList() != null && matter.getFlowList().size() > 0) {
            createScheduleFlowTv.setText(matter.getFlowList().get(0).getFlowName());
            createScheduleFlowTv.setTag(matter.getFlowList().get(0).getId());
        }
        try {
            // A non-empty flowIds turns liuButton on, and its listener then swaps the manager grid
            // for outLiu.
            if (!TextUtils.isEmpty(matter.getFlowIds())) {
                liuButton.setChecked(true);
            } else {
                liuButton.setChecked(false);
            }
            String icon=Sys.isCheckNull(matter.getIcon());
            if (Sys.isNotNull(icon)) {
                // For example icon "p1,p2" gives imagelist [p1, p2] before the grid is drawn; an
                // empty icon leaves imagelist and the grid untouched.
                String imgstr[] = icon.split(",");
                imagelist.clear();
                for (int i = 0; i < imgstr.length; i++) {
                    imagelist.add(imgstr[i]);
                }
                setGridView(grid, imagelist);
            }


        } catch (Exception e) {
        }
        try {
            String file=Sys.isCheckNull(matter.getFileAttach());
            if (Sys.isNotNull(file)) {
                String imgstr[] = file.split(",");
                filelist.clear();
                for (int i = 0; i < imgstr.length; i++) {
                    filelist.add(imgstr[i]);
                }
                setGridView(gridres, filelist);
            }

        } catch (Exception e) {
        }
        setObjectLayout(matter.getFlowMatter());
        List<UinMatterDetail> detail = matter.getDetail();
        if (detail != null) {
            // The loop starts at index 1, so the first detail entry is skipped; with three
            // entries, entries 1 and 2 become managers. Each manager's user name goes into the
            // mobile field, which setHttpData joins into managePerson.
            for (int i = 1; i < detail.size(); i++) {
                UserModel userModel = new UserModel();
                userModel.setId(detail.get(i).getId());
                userModel.setMobile(detail.get(i).getUserName());
                userModel.setNickName(detail.get(i).getUser().getNickName());
                userModel.setIcon(detail.get(i).getUser().getIcon());
                userModel.setUserName(detail.get(i).getUser().getUserName());
                mSelectList1.add(userModel);
            }
        }
        // With no manager from prefs or details, the logged-in user becomes the default manager,
        // again with the user name in the mobile field.
        if (mSelectList1.size() == 0) {
            UserModel userModel = new UserModel();
            userModel.setId(LoginInformation.getInstance().getUser().getId());
            userModel.setMobile(LoginInformation.getInstance().getUser().getUserName());
            userModel.setIcon(LoginInformation.getInstance().getUser().getIcon());
            userModel.setNickName(LoginInformation.getInstance().getUser().getNickName());
            userModel.setUserName(LoginInformation.getInstance().getUser().getUserName());
            mSelectList1.add(userModel);
        }
        // Display list equals selection plus the trailing sentinel, the layout the grid click
        // handlers depend on.
        exminememberList.clear();
        exminememberList.addAll(mSelectList1);
        exminememberList.add(addUserBtn);
        mAdapter.setNewData(exminememberList);
        // mSelectList2 becomes the same list object as matter's notice person list, so grid
        // removals also change matter's list; it must be non-null for addAll.
        mSelectList2 = matter.getNoticePersonList();
        exminememberList1.clear();
        exminememberList1.addAll(mSelectList2);
        exminememberList1.add(addUserBtn);
        mAdapter1.setNewData(exminememberList1);
    }

    /**
     * Rebuilds the sections driven by one UinFlowMatter: type label and tag, dynamic form, object
     * column, read-only reference rows and interface rows. Each JSON field is parsed on its own; a
     * null parse result hides its section and leaves an empty list that setHttpData can still
     * serialize.
     */
    private void setObjectLayout(final UinFlowMatter entity) {
        createScheduleTypeTv.setText(entity.getMatterName());
        // The tag holds the flow matter id that setHttpData sends as matterType.
        createScheduleTypeTv.setTag(entity.getId());
        try {
            // Rows are removed first, so picking another type replaces the form instead of adding
            // to it.
            dynamicLayout.removeAllViews();
            models = JSON.parseArray(entity.getContentJson(), UinDynamicFormItem.class);
            if (models == null) {
                dynamicShowLayout.setVisibility(View.GONE);
                models = new ArrayList<>();
            } else {
                dynamicShowLayout.setVisibility(View.VISIBLE);
            }

            // One FormTextView per item in models order, keeping the child index equal to the
            // model index.
            for (int i = 0; i < models.size(); i++) {
                FormTextView view = new FormTextView(getContext(), models.get(i));
                dynamicLayout.addView(view);
            }
        } catch (Exception e) {

        }
        try {
            objectModels = JSON.parseArray(entity.getObjectJson(), UinMatterObjectItem.class);
            if (objectModels == null) {
                objectLayout.setVisibility(View.GONE);
                objectModels = new ArrayList<>();
            } else {
                objectLayout.setVisibility(View.VISIBLE);
            }
            try {
                // An optional objectEntity extra is attached to the item whose object id matches
                // it; without the extra the lookup throws and is ignored, leaving the items as
                // parsed.
                UinObjectResult objectResult= (UinObjectResult)getIntent().getSerializableExtra("objectEntity");
                for (int i = 0; i < objectModels.size(); i++) {
                    if (objectModels.get(i).getObject().getId().equals(objectResult.getUinFlowObject().getId())){
                        objectModels.get(i).setUinObjectResult(objectResult);
                    }
                }
            }catch (Exception e){
            }
            obejctItemAdapter.setNewData(objectModels);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            cankaoLayout.removeAllViews();
            canKaoObjs = JSON.parseArray(entity.getMathJson(), UinCanKaoObj.class);
            if (canKaoObjs == null) {
                cankaoShowLayout.setVisibility(View.GONE);
                canKaoObjs = new ArrayList<>();
            } else {
                cankaoShowLayout.setVisibility(View.VISIBLE);
            }
            // Each reference item becomes an inflated row with its name and result, its input
            // disabled so it only displays the value.
            if (canKaoObjs != null && canKaoObjs.size() > 0) {
                for (int i = 0; i < canKaoObjs.size(); i++) {
                    LayoutInflater factory = LayoutInflater.from(this);
                    View myView = factory.inflate(R.layout.form_text_layout, null);
                    TextView titleTv = (TextView) myView.findViewById(R.id.titleTv);
                    TextInputEditText contentTv = (TextInputEditText) myView.findViewById(R.id.contentEt);
                    titleTv.setText(canKaoObjs.get(i).getName());
                    contentTv.setEnabled(false);
                    contentTv.setText(canKaoObjs.get(i).getResult());
                    cankaoLayout.addView(myView);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // intenfaceLayout is not cleared here; the request 1004 branch clears it before calling. A
        // null jsonRest leaves the interface section as it was.
        if (entity.getJsonRest() != null) {
            uinRests = JSON.parseArray(entity.getJsonRest(), UinRest.class);
            if (uinRests!=null&&uinRests.size()>0){
                interfaceShowLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < uinRests.size(); i++) {
                final View inflate = View.inflate(getContext(), R.layout.item_flow_interface, null);
                TextView tvName = inflate.findViewById(com.necer.ncalendar.R.id.tv_name);
                TextView tvType = inflate.findViewById(R.id.tv_type);
                TextView tvUrl = inflate.findViewById(R.id.tv_url);
                TextView tvDetail = inflate.findViewById(R.id.tv_detail);

                final UinRest uinRest = uinRests.get(i);
                tvName.setText("接口名称:" + uinRest.getName());
                // A type outside 0 or 1 makes this index throw, and nothing here catches it.
                tvType.setText("接口类型:" + type[uinRest.getType()]);
                tvUrl.setText("接口地址:"  + uinRest.getUrl());
                // finalI and uinRest are captured so each row's click knows its own index and
                // entry.
                final int finalI = i;
                tvUrl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Records which row is being bound: bingId, postion and that row's
                        // TickView are read by bingVlaue when request 1008 returns with result
                        // 1005.
                        bingId = uinRest.getId() + "";
                        postion = finalI;
                        tick_view_accent = inflate.findViewById(R.id.tick_view_accent);
                        Intent intent = new Intent(getContext(), BridgeWebViewActivity.class);
                        intent.putExtra("url", uinRest.getUrl());
                        intent.putExtra("title", uinRest.getName() + "接口地址");
                        intent.putExtra("id", entity.getId());
                        startActivityForResult(intent, 1008);
                    }
                });
                // setFlags replaces the paint's flags with the underline flag alone.
                tvUrl.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                tvDetail.setText("接口说明:" + uinRest.getDetail());
                intenfaceLayout.addView(inflate);
            }
                }else {
                interfaceShowLayout.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Creates the presenter and fresh lists, including mSelectMatters, which setUiData clears, so
     * they must exist before setDatas runs at the end.
     */
    @Override
    public void initPresenter() {
        abViewUtil = new ABViewUtil(getContext());
        presenter = new MatterPresenterImpl();
        imagelist = new ArrayList<>();
        filelist = new ArrayList<>();
        mSelectMatters = new ArrayList<>();
        setDatas();
    }

    @OnClick({R.id.create_schedule_addressTv, R.id.create_schedule_fujianEt, R.id.create_schedule_typeTv,
            R.id.create_schedule_genzongTv, R.id.create_schedule_jiezhitimeTv,
            R.id.create_schedule_flowTv, R.id.showSeniorLayout, R.id.create_schedule_picEt})
    public void onViewClick(View view) {
        switch (view.getId()) {

            case R.id.create_schedule_addressTv:
                // The popup is handed the address view, whose text setHttpData later sends as the
                // address.
                abViewUtil.showQuyuPop(getContext(), createScheduleAddressTv);
                break;
            case R.id.create_schedule_fujianEt:
                // Opens a system chooser for any openable file under request 1111; if no app can
                // handle it, a toast is shown instead.
                new ActionSheetDialog(getContext()).builder().setTitle("请选择操作").setCancelable(false).setCanceledOnTouchOutside(false).addSheetItem("选择文件", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    private Intent intent;

                    @Override
                    public void onClick(int which) {
                        intent = new Intent(Intent.ACTION_GET_CONTENT);
                        intent.setType("*/*");
                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                        try {
                            startActivityForResult(Intent.createChooser(intent, "请选择一个要上传的文件"), 1111);
                        } catch (android.content.ActivityNotFoundException ex) {
                            Toast.makeText(getContext(), "请安装文件管理器", Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                }).show();
                break;
            case R.id.create_schedule_flowTv:
                // Without matterId a toast is shown and the method returns before
                // ControlCenterLChoiceActivity is started under request 1005.
                if (TextUtils.isEmpty(matterId)) {
                    MyUtil.showToast("请先选择事项类型");
                    return;
                }
                Intent intent = new Intent(getContext(), ControlCenterLChoiceActivity.class);
                intent.putExtra("id", matterId);
                intent.putExtra("isSeleted", true);
                startActivityForResult(intent, 1005);
                break;
            case R.id.create_schedule_genzongTv:
                // Follow types are offered only when the type label equals one specific name; the
                // action sheet gets genzongTv, whose text setHttpData sends as followType.
                if (createScheduleTypeTv.getText().toString().equals("事业工作")) {
                    new ActionSheetDialog(getContext()).addActionItem(Arrays.asList(getResources().getStringArray(R.array.genzong_titles)), createScheduleGenzongTv);
                } else {
                    MyUtil.showToast("该类型下还没有支持跟踪流程");
                }
                break;
            // ScheduleRangeActivity answers request 1009 with result 1600 and a comma-separated
            // time.
            case R.id.create_schedule_jiezhitimeTv:
                Intent intent1 = new Intent(getContext(), ScheduleRangeActivity.class);
                startActivityForResult(intent1, 1009);
                break;
            case R.id.showSeniorLayout:
                // Toggles the senior section and swaps the arrow drawable to match its new state.
                if (seniorLayout.getVisibility() == View.GONE) {
                    MyUtil.setDrawbleRight(getContext(), R.drawable.iconfont_arrowtop, showSeniorTv);
                    seniorLayout.setVisibility(View.VISIBLE);
                } else if (seniorLayout.getVisibility() == View.VISIBLE) {
                    MyUtil.setDrawbleRight(getContext(), R.drawable.iconfont_arrowdown, showSeniorTv);
                    seniorLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.create_schedule_typeTv:
                // setClass and putExtra change this activity's own launching intent, so all its
                // extras are forwarded and the added ones stay on it. "id" is written back with
                // its own value, so the targetId read in onMenuItemClick is unchanged.
                startActivityForResult(getIntent().setClass(getContext(), ControlCenterTargetMatterActivity.class).putExtra("id", getIntent().getStringExtra("id")).putExtra("isSeleted", true).putExtra("list", mSelectMatters), 1004);
                break;
            case R.id.create_schedule_picEt:
                // Picked photos come back through takeSuccess.
                MyUtil.takePhotoMuti(CreateTargetMatterActivity.this, getTakePhoto());
                break;

        }
    }

    /**
     * Flow list from request 1005; only its first flow is used, for the label and, with liuButton
     * on, for the managers in setHttpData.
     */
    ArrayList<UinFlow> mSelectLctemp;
    /**
     * Current matter type choice, sent to the type picker and replaced by its result.
     */
    private ArrayList<UinFlowMatter> mSelectMatters;
    /**
     * Index into uinRests of the interface row whose address was last opened.
     */
    private int postion;
    private TickView tick_view_accent;
    private List<UinRest> uinRests;
    /**
     * Id of that row's UinRest, used as the key into bingV.
     */
    String bingId = "";
    private HashMap<String, Object> bingV = new HashMap<>();

    /**
     * Request and result pairs are checked one after another rather than as else-if, so each
     * branch decides on its own.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1002) {
            ArrayList<UinFlow> list = (ArrayList<UinFlow>) getIntent().getSerializableExtra("list");
        }
        // The web view result carries the value under "data"; data is dereferenced without a null
        // check.
        if (requestCode == 1008 && resultCode == 1005) {
            bingVlaue(data.getStringExtra("data"));

        }
        if (requestCode == 1005&&resultCode==2){
            mSelectLctemp = (ArrayList<UinFlow>) data.getSerializableExtra("list");
            // An empty returned list leaves the label and tag as they were.
            if (mSelectLctemp.size()>0) {
                createScheduleFlowTv.setText(mSelectLctemp.get(0).getFlowName());
                createScheduleFlowTv.setTag(mSelectLctemp.get(0).getId());
            }
        }
        if (requestCode == 1009 && resultCode == 1600) {
            // For time "a,b" the view shows "a"; a time with no comma shows the whole string.
            String timeTitle[] = data.getStringExtra("time").split(",");
            try {
                createScheduleJiezhitimeTv.setText(timeTitle[0]);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A returned manager list replaces the selection and rebuilds the display list with the
        // sentinel last; a null list changes nothing.
        if (requestCode == 10004 && resultCode == 2) {
            try {
                mSelectList1 = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
                if (mSelectList1 != null) {
                    exminememberList.clear();
                    exminememberList.addAll(mSelectList1);
                    exminememberList.add(addUserBtn);
                    mAdapter.setNewData(exminememberList);
                }
            } catch (Exception e) {
            }
        }
        if (requestCode == 10005 && resultCode == 2) {
            try {
                mSelectList2 = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");

                if (mSelectList2 != null) {
                    exminememberList1.clear();
                    exminememberList1.addAll(mSelectList2);
                    exminememberList1.add(addUserBtn);
                    mAdapter1.setNewData(exminememberList1);
                }
            } catch (Exception e) {
            }
        }
        // Handled for any result code once data is present; the Uri is turned into a path and
        // uploaded by the presenter into gridres and filelist, and any failure shows a toast.
        if (requestCode == 1111 && data != null) {
            // Get the Uri of the selected file
            Uri uri = data.getData();
            try {
                String path = MyFileEntity
                        .getPath(getContext(), uri);
                presenter.uploadFile(path, this, gridres, filelist);
            } catch (Exception e) {
                MyUtil.showToast("文件上传失败");
            }
        }
        // Only the first selected type is applied: interface rows are cleared, matter and matterId
        // take the new flow matter, and setObjectLayout rebuilds every section from it.
        if (requestCode == 1004 && resultCode == 1001) {
            mSelectMatters = (ArrayList<UinFlowMatter>) data.getSerializableExtra("list");
            if (mSelectMatters != null && mSelectMatters.size() > 0) {
                UinFlowMatter entity = mSelectMatters.get(0);
                StringBuilder xiaolei = new StringBuilder();
                StringBuilder matterdao = new StringBuilder();
                intenfaceLayout.removeAllViews();
               matter.setFlowMatter(entity);
                    xiaolei.append(entity.getMatterName());
                    matterdao.append(entity.getId());
                matterId = entity.getId();
                try {
                    setObjectLayout(entity);
                } catch (Exception e) {

                }

            }
        }
        // The object picker returns the position it was opened for, defaulting to 0, so the result
        // lands on that object item.
        if (requestCode == 1000 && resultCode == 1001) {
            UinObjectResult objectResult = (UinObjectResult) data.getSerializableExtra("entity");
            if (objectResult != null) {
                objectModels.get(data.getIntExtra("position", 0)).setUinObjectResult(objectResult);
                obejctItemAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Stores the returned value in bingV under bingId, in value, and on the UinRest at postion;
     * setHttpData serializes the last one into bingValue. Unchecking then checking the TickView
     * makes it change state even when it was already checked.
     */
    private void bingVlaue(String value) {
        bingV.put(bingId, value);
        this.value = value;
        uinRests.get(postion).setBingValue(value);

        tick_view_accent.setChecked(false);
        tick_view_accent.setChecked(true);
    }

    private String value = "";

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.goal_menu, menu);
        return true;
    }

    /**
     * Draft and save both run setHttpData and send the matter with targetId from the "id" extra;
     * they differ only in isEnd, "3" for the draft action and "0" for save.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_draft:
                setHttpData();
                matter.setIsEnd("3");
                matter.setTargetId(getIntent().getStringExtra("id"));
                presenter.saveMatter(matter, CreateTargetMatterActivity.this);
                return true;
            case R.id.action_save:
                setHttpData();
                matter.setIsEnd("0");
                matter.setTargetId(getIntent().getStringExtra("id"));
                presenter.saveMatter(matter, CreateTargetMatterActivity.this);
                return true;
        }
        return false;

    }

    /**
     * Collects the form and saves it without setting isEnd or targetId.
     */
    private void goHttp() {
        setHttpData();
        presenter.saveMatter(matter, CreateTargetMatterActivity.this);
    }

    /**
     * Copies the views and lists into matter in place; the result is what saveMatter sends and
     * what onBackPressedSupport stores as a draft.
     */
    private void setHttpData() {
        if (matter == null) {
            matter = new UinMatter();
        }
        matter.setParentId(parentId);
        matter.setUserName(LoginInformation.getInstance().getUser().getUserName());
        // bingValue is set only when interface rows exist, otherwise any earlier value on matter
        // stays.
        if (uinRests != null && !uinRests.isEmpty()) {
            matter.setBingValue(JSON.toJSONString(uinRests));
        }
        matter.setEndTime(createScheduleJiezhitimeTv.getText().toString());
        matter.setMatterTitle(Sys.checkEditText(createScheduleTitleEt));
        matter.setMatterContent(Sys.checkEditText(createScheduleDetailEt));
        matter.setFollowType(createScheduleGenzongTv.getText().toString());
        matter.setIsFollow(createScheduleIsFollowTb.getContentDescription().toString());
        matter.setAddress(createScheduleAddressTv.getText().toString());
        matter.setGroupId(groupId);
        matter.setFlowIds(createScheduleFlowTv.getTag() != null ? createScheduleFlowTv.getTag().toString() : "");
        try {
            matter.setContentJson(JSON.toJSONString(models));
        } catch (Exception e) {
        }

        // Commas go only between items: [a, b, c] gives "a,b,c" and an empty list gives "".
        StringBuilder picBuilder = new StringBuilder();
        picBuilder.append("");
        for (int i = 0; i < imagelist.size(); i++) {
            picBuilder.append(imagelist.get(i));
            if ((i + 1) != imagelist.size()) {
                picBuilder.append(",");
            }
        }
        matter.setIcon(picBuilder.toString());
        // 拿到多个附件id
        StringBuilder fileStrBuilder = new StringBuilder();
        fileStrBuilder.append("");
        for (int i = 0; i < filelist.size(); i++) {
            fileStrBuilder.append(filelist.get(i));
            if ((i + 1) != filelist.size()) {
                fileStrBuilder.append(",");
            }
        }
        matter.setFileAttach(fileStrBuilder.toString());
        //负责人
        StringBuilder manageStrBuilder = new StringBuilder();
        // managePerson is built from getMobile, which holds the user name for managers taken from
        // details or the logged-in user.
        for (int i = 0; i < mSelectList1.size(); i++) {
            manageStrBuilder.append(mSelectList1.get(i).getMobile());
            if ((i + 1) != mSelectList1.size()) {
                manageStrBuilder.append(",");
            }
        }
        matter.setManagePerson(manageStrBuilder.toString());
        //抄送人
        StringBuilder csrStrBuilder = new StringBuilder();

        for (int i = 0; i < mSelectList2.size(); i++) {
            csrStrBuilder.append(mSelectList2.get(i).getMobile());
            if ((i + 1) != mSelectList2.size()) {
                csrStrBuilder.append(",");
            }
        }
        matter.setNoticePersons(csrStrBuilder.toString());
        matter.setNoticePersonList(mSelectList2);
        // Both lists are stored on each call, and setDatas reads them back when the next matter
        // opens without a matter extra.
        SharedPreferences.Editor editor = MyApplication.getInstance().getSP().edit();
        editor.putString(Setting.getMyAppUserWithCompany() + "_matter_manage", JSON.toJSONString(mSelectList1));
        editor.putString(Setting.getMyAppUserWithCompany() + "_matter_csr",JSON.toJSONString(mSelectList2) );
        editor.commit();
        try {
            matter.setContentJson(JSON.toJSONString(models));
        } catch (Exception e) {
            e.getStackTrace();

        }
        matter.setMatterType(createScheduleTypeTv.getTag() == null ? "" : createScheduleTypeTv.getTag().toString());
        matter.setObjectJson(JSON.toJSONString(objectModels));
        matter.setMathJson(JSON.toJSONString(canKaoObjs));
        // With liuButton on and a flow chosen via request 1005, the first flow's control users
        // replace the managePerson built above; when the flow came only from setUiData,
        // mSelectLctemp stays null and mSelectList1 is kept.
        if (liuButton.isChecked() && mSelectLctemp != null && mSelectLctemp.size() > 0) {
            // The control list must be non-null; items "u1" and "u2,u3" join to "u1,u2,u3".
            ArrayList<FlowControlItem> flowControlList = mSelectLctemp.get(0).getFlowControlList();
            StringBuilder flowNames =new StringBuilder();
            for (int i = 0; i < flowControlList.size(); i++) {
                flowNames.append(flowControlList.get(i).getUserNames());
                if ((i + 1) != flowControlList.size()) {
                    flowNames.append(",");
                }
            }
            //设置流程控制
            matter.setManagePerson(flowNames.toString());

        }
    }


    /**
     * 取消选择时调用
     */
    public void takeCancel() {
        super.takeCancel();
    }

    /**
     * 照片选择失败时调用
     *
     * @param result
     * @param msg
     */
    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    /**
     * 照片选择成功时调用
     *
     * @param result
     */
    public void takeSuccess(TResult result) {
        // Uploads the picked images through the presenter, which gets grid and imagelist to
        // update; a null image list is ignored.
        super.takeSuccess(result);
        if (result.getImages() != null) {
            presenter.uploadFileMuti(result.getImages(), CreateTargetMatterActivity.this, grid, imagelist);
        }

    }

    //设置栏目流程
    private void setObjecLayout() {
        // Creates obejctItemAdapter over an empty list; setObjectLayout later swaps its data with
        // setNewData.
        objectModels = new ArrayList<>();
        FullLinearLayout linearLayoutManager = new FullLinearLayout(getContext(), FullLinearLayout.VERTICAL);
        obejctItemAdapter = new CreateScheduleObjectItemAdapter(objectModels);
        objectRvLayout.setLayoutManager(linearLayoutManager);
        objectRvLayout.setAdapter(obejctItemAdapter);
        objectRvLayout.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.titleEt:
                        // Opens ObjectListActivity on a copy of the launching intent, so unlike
                        // the type picker the original is unchanged, passing the item's position
                        // and object id under request 1000.
                        startActivityForResult(new Intent(getIntent()).setClass(getContext(), ObjectListActivity.class).putExtra("isSeleted", true).putExtra("position", position).putExtra("type", 3).putExtra("id", obejctItemAdapter.getItem(position).getObject().getId()+"").putExtra("isSystem",0), 1000);
                        break;
                }
            }

        });
    }
    /**
     * The first child of dynamicLayout whose tag is Boolean true gets the users: its selectTv
     * shows the count, so three users show 3 plus the label text, and the model at the same index
     * stores them. The tag is reset to false and the loop returns, so one field changes per event.
     */
    @Override
    protected void onEventComming(EventCenter eventCenter) {
        if (eventCenter.getEventCode()== EventCenter.MEMBER_TYPE){
            ArrayList<UserModel> userModels = (ArrayList<UserModel>) eventCenter.getData();
            for (int i = 0; i < dynamicLayout.getChildCount(); i++) {
                View view = dynamicLayout.getChildAt(i);
                if (view.getTag()!=null&&(boolean) view.getTag()){
                    TextView textView = (TextView) view.findViewById(R.id.selectTv);
                    textView.setText(userModels.size()+"名人员");
                    models.get(i).setColumnValue(userModels);
                    view.setTag(false);
                    return;
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the BindView fields after super.onCreate; those views are null until it runs.
        ButterKnife.bind(this); //绑定ButterKnife
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

}
