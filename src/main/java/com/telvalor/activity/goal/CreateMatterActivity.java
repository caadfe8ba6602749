/*
 * Builds and submits a matter form. The form loads an edited matter from the intent or a local
 * draft from SharedPreferences, and child screens pick the type, flow, deadline, address, images,
 * files, managers and cc people. initPresenter calls setDatas, which loads the matter and calls
 * setUiData and setObjectLayout to fill the fields and build the sections that depend on the type.
 * Each picker answers through onActivityResult, keyed by request code, and updates both the views
 * and the fields that setHttpData reads. The save and draft menu items and the back key all call
 * setHttpData first to copy the screen into matter, and the back key stores the result as a draft
 * when the matter has no id.
 */
package com.telvalor.activity.goal;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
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
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dallavex.bean.EventCenter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.teldenor.library.TickView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.contact.UinContactActivity;
import com.telvalor.activity.resume.MyResumeListActivity;
import com.telvalor.activity.view.dynamicform.FormTextView;
import com.telvalor.adapter.CreateScheduleObjectItemAdapter;
import com.telvalor.adapter.ExamineUserAdapter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.base.BaseTabActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.FlowControlItem;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinCanKaoObj;
import com.telvalor.bean.UinDynamicFormItem;
import com.telvalor.bean.UinFlow;
import com.telvalor.bean.UinFlowMatter;
import com.telvalor.bean.UinMatterObjectItem;
import com.telvalor.bean.UinObjectResult;
import com.telvalor.bean.UinRest;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.impl.MatterPresenterImpl;
import com.telvalor.presenter.interfaces.IMatterPresenter;
import com.telvalor.util.FullLinearLayout;
import com.telvalor.util.HtmlRegexpUtil;
import com.telvalor.widget.ActionSheetDialog;
import com.telvalor.widget.MyRecyclerView;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyFileEntity;
import com.yc.everydaymeeting.http.MyURL;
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
 *      _\|/_
 *      (o o)
 *  ----oOO-(_)-OOo------  创建事项
 *
 */
public class CreateMatterActivity extends BaseEventBusActivity
        implements Toolbar.OnMenuItemClickListener {




    /**
     * Bound views are filled by setUiData and read back by setHttpData. The type text view also
     * carries the selected type id as its tag; that tag gates the flow switch and becomes
     * matterType on save.
     */
    @BindView(R.id.create_schedule_titleEt)
    EditText createScheduleTitleEt;
    @BindView(R.id.create_schedule_typeTv)
    TextView createScheduleTypeTv;
    @BindView(R.id.create_schedule_detailEt)
    EditText createScheduleDetailEt;
    /**
     * Shows only the first comma-separated part of the time returned by the range picker (request
     * 1009).
     */
    @BindView(R.id.create_schedule_jiezhitimeTv)
    TextView createScheduleJiezhitimeTv;
    /**
     * setHttpData sends this text as followType; it can only be filled while the type label reads
     * exactly the 事业工作 literal.
     */
    @BindView(R.id.create_schedule_genzongTv)
    TextView createScheduleGenzongTv;
    @BindView(R.id.create_schedule_addressTv)
    TextView createScheduleAddressTv;
    @BindView(R.id.create_schedule_picEt)
    TextView createSchedulePicEt;
    @BindView(R.id.create_schedule_fujianEt)
    TextView createScheduleFujianEt;
    /**
     * Grid for uploaded image paths held in imagelist; both are handed together to the presenter's
     * upload call.
     */
    @BindView(R.id.grid)
    GridView grid;
    @BindView(R.id.gridres)
    GridView gridres;
    /**
     * setHttpData sends this switch's content description, not its checked state, as isFollow: "0"
     * when on and "1" when off.
     */
    @BindView(R.id.create_schedule_isFollowTb)
    SwitchCompat createScheduleIsFollowTb;
    /**
     * Shows the chosen flow name; its tag holds the first flow id, which becomes flowIds only
     * while liuButton is on.
     */
    @BindView(R.id.create_schedule_flowTv)
    TextView createScheduleFlowTv;
    /**
     * Receives one FormTextView per dynamic form model, in the same order as models;
     * onEventComming relies on that order to map a child index back to its model.
     */
    @BindView(R.id.dynamic_layout)
    LinearLayout dynamicLayout;
    @BindView(R.id.dynamic_show_layout)
    LinearLayout dynamicShowLayout;
    @BindView(R.id.object_layout)
    LinearLayout objectLayout;
    @BindView(R.id.cankao_layout)
    LinearLayout cankaoLayout;
    @BindView(R.id.cankao_show_layout)
    LinearLayout cankaoShowLayout;
    @BindView(R.id.object_tv)
    TextView objectTv;
    /**
     * Object list backed by obejctItemAdapter over objectModels; tapping an item's title opens
     * ObjectListActivity with request 1000.
     */
    @BindView(R.id.object_rvlayout)
    MyRecyclerView objectRvLayout;
    /**
     * Holds one row per resume-type rest entry. setObjectLayout adds rows without clearing; the
     * rows are cleared only when a new type is picked.
     */
    @BindView(R.id.intenface_layout)
    LinearLayout intenfaceLayout;
    @BindView(R.id.interface_show_layout)
    LinearLayout interfaceShowLayout;
    @BindView(R.id.senior_layout)
    LinearLayout seniorLayout;
    @BindView(R.id.showSeniorTv)
    TextView showSeniorTv;
    @BindView(R.id.showSeniorLayout)
    RelativeLayout showSeniorLayout;
    @BindView(R.id.followLayout)
    LinearLayout followLayout;
    @BindView(R.id.liu_layout)
    LinearLayout liuLayout;

    /**
     * Image and file paths. setUiData splits stored comma strings into these lists, and
     * setHttpData joins them back with commas.
     */
    private ArrayList<String> imagelist;
    private ArrayList<String> filelist;
    @BindView(R.id.head_tv)
    TextView headTv;
    /**
     * Manager grid, hidden while the flow switch is on.
     */
    @BindView(R.id.exmineGridView)
    RecyclerView exmineGridView;
    @BindView(R.id.exmineGridView1)
    RecyclerView exmineGridView1;
    @BindView(R.id.leftTitle)
    RelativeLayout leftTitle;
    @BindView(R.id.out_liu)
    LinearLayout outLiu;

    /**
     * Flow switch: on means the matter is handled by a flow, so the manager grid is hidden and the
     * flow picker row is shown. Turning it on requires a type tag.
     */
    @BindView(R.id.liu_Button)
    SwitchCompat liuButton;
    /*
    * 抄送人
    * */
    private ArrayList<UserModel> mSelectList2;

    /*
    * 管理人员
    * */
    private ArrayList<UserModel> mSelectList1;
    /**
     * Adapter list for managers: mSelectList1 followed by the addUserBtn placeholder. It is
     * rebuilt after each change so the placeholder stays last, which keeps click positions below
     * it aligned with mSelectList1.
     */
    private ArrayList<UserModel> exminememberList;
    private ExamineUserAdapter mAdapter;

    /**
     * Same layout for the cc grid: mSelectList2 plus the trailing placeholder.
     */
    private ArrayList<UserModel> exminememberList1;
    private ExamineUserAdapter mAdapter1;
    /**
     * Reference objects parsed from mathJson; they are shown read-only and serialized again as
     * mathJson by setHttpData.
     */
    private List<UinCanKaoObj> canKaoObjs;
    /**
     * Parent matter id from the intent; a non-empty value switches the title to sub-matter, and
     * the value is sent as parentId.
     */
    private String parentId = "";
    /**
     * Preference key of the current company id for this user. A stored value other than the
     * default "0" makes both contact pickers open with type 3.
     */
    String spId = LoginInformation.getInstance().getUser().getUserName() + "_current_company_id";
    String[] type = {"内部接口", "外部接口"};
    /**
     * Object slots and dynamic form fields for the current type. When the type carries no JSON
     * they reset to empty lists, so setHttpData has a list to serialize.
     */
    private CreateScheduleObjectItemAdapter obejctItemAdapter;
    private List<UinMatterObjectItem> objectModels;
    private List<UinDynamicFormItem> models;
    private ABViewUtil abViewUtil;
    /**
     * Currently selected type, passed to the type picker as preselection. It is created in
     * initPresenter because setUiData clears and refills it.
     */
    private ArrayList<UinFlowMatter> mSelectMatters;
    /**
     * Flows returned by the flow picker (request 1005).
     */
    private ArrayList<UinFlow> mSelectLctemp;
    /**
     * The selected type. Its handleType chooses the handling mode (1 flow, 0 managers), and its
     * flows list feeds the flow picker and setTargetFlowJson.
     */
    private UinFlowMatter uinFlowControl;
    IMatterPresenter presenter;
    /**
     * The matter being built. It is loaded from the intent or a draft, or created new, and
     * setHttpData fills it before saving.
     */
    private UinMatter matter;
    /*** 要约集合*/
    private List<UinRest> uinRests;
    /**
     * Placeholder user with id "isBtn", appended last to each member list so the grid shows an add
     * button; click handlers compare ids against it.
     */
    private UserModel addUserBtn;
    private String groupId;
    /**
     * Id of the selected type; an empty value means no type is chosen yet, which blocks the flow
     * picker.
     */
    private String matterId;
    /**
     * Target flow JSON from the flow picker. When set, setHttpData uses it in place of the value
     * setTargetFlowJson builds.
     */
    private String targetFlowJsonString;

    /**
     * 重写返回按键    草稿
     */
    @Override
    public void onBackPressedSupport() {
        // Only a matter without a server id is kept as a draft. setHttpData first copies the
        // screen into matter, and the JSON is stored under the user-company key that setDatas
        // reads when the screen next opens. Errors are swallowed so back navigation still
        // proceeds.
        try {
            if (matter==null||Sys.isNull(matter.getId())){
                setHttpData();
                SharedPreferences.Editor edit = MyApplication.getInstance().getSP().edit();
                edit.putString(Setting.getMyAppUserWithCompany()+"_matter_entity",JSON.toJSONString(matter));
                // commit writes synchronously, so the draft is on disk before the activity closes.
                edit.commit();
            }
        }catch (Exception e){

        }
        super.onBackPressedSupport();

    }
     /*设置事项详情数据*/
    private void setDatas() {
        // A matter extra means editing, and its type, flow and handle mode are shown directly.
        // Otherwise the saved draft is parsed and remembered managers and cc people are loaded. A
        // matterType extra can then override the type, and intent prefills are applied before the
        // UI is filled.
        matter =(UinMatter)getIntent().getSerializableExtra("matter");
        if (matter!=null) {
            // setUiData runs before matterId is assigned here, but it sets matterId itself from
            // the same flow matter.
            setUiData();
            uinFlowControl=matter.getFlowMatter();
            matterId=matter.getFlowMatter().getId();
            createScheduleTypeTv.setTag(matterId);
            // handleType 1 means flow handling: the switch turns on and the flow row shows the
            // type's flow name with the first flow id as tag. 0 means manager handling. null
            // leaves the layout as initView set it.
            if (matter.getFlowMatter().getHandleType()!=null &&
                    matter.getFlowMatter().getHandleType()==1){
                 liuButton.setChecked(true);
                 headTv.setVisibility(View.GONE);
                 liuLayout.setVisibility(View.VISIBLE);
                 createScheduleFlowTv.setText(matter.getFlowMatter().getHandleFlowName());
                 createScheduleFlowTv.setTag(matter.getFlowList().get(0).getId());
            }else if (matter.getFlowMatter().getHandleType()!=null &&
                    matter.getFlowMatter().getHandleType()==0){
                headTv.setVisibility(View.VISIBLE);
                liuLayout.setVisibility(View.GONE);
                exmineGridView.setVisibility(View.VISIBLE);
            }
        }else {
            try {
                SharedPreferences sp = MyApplication.getInstance().getSP();
                String contentData = sp.getString(Setting.getMyAppUserWithCompany() + "_matter_entity", "");
                // If parsing yields no matter, or one without a flow matter, the block stops at
                // the first failing call and the catch lets matter be created fresh below.
                matter = JSON.parseObject(contentData, UinMatter.class);

                matterId=matter.getFlowMatter().getId();
                createScheduleTypeTv.setTag(matterId);
                uinFlowControl=matter.getFlowMatter();
                if (matter.getFlowMatter().getHandleType()!=null &&
                        matter.getFlowMatter().getHandleType()==1){
                    liuButton.setChecked(true);
                    headTv.setVisibility(View.GONE);
                    liuLayout.setVisibility(View.VISIBLE);
                    createScheduleFlowTv.setText(matter.getFlowMatter().getHandleFlowName());
                    createScheduleFlowTv.setTag(matter.getFlowList().get(0).getId());
                }else if (matter.getFlowMatter().getHandleType()!=null &&
                        matter.getFlowMatter().getHandleType()==0){
                    headTv.setVisibility(View.VISIBLE);
                    liuButton.setChecked(false);
                    liuLayout.setVisibility(View.GONE);
                    exmineGridView.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
            }
            if (matter==null){
                matter=new UinMatter();
            }
            // Managers and cc people last saved by setHttpData are restored, so a new matter
            // starts with the previous choices; a parse failure leaves the earlier value in place.
            String recentData= MyApplication.getInstance().getSP().getString(Setting.getMyAppUserWithCompany()+"_matter_manage","");
            String noticeDate =MyApplication.getInstance().getSP().getString(Setting.getMyAppUserWithCompany()+"_matter_csr","");
            try {
                matter.setNoticePersonList(new ArrayList<UserModel>(JSON.parseArray(noticeDate,UserModel.class)));
            } catch (Exception e) {
            }
            try {
                mSelectList1 = new ArrayList<UserModel>(JSON.parseArray(recentData,UserModel.class));
            } catch (Exception e) {
            }
            /* * 获取从“事业工作”跳来的类型 */
            try {
                // A type handed in by the caller replaces the draft's type. The local variable
                // shadows the matter field, hence this.matter on the next line.
                UinFlowMatter matter = (UinFlowMatter) getIntent().getSerializableExtra("matterType");
                if (matter!=null) {
                this.matter.setFlowMatter(matter);
                uinFlowControl = matter;
                }
            } catch (Exception e) {
            }
            // Intent prefills are applied after the draft, so explicit extras win over draft
            // values.
            setGetIntentData();
            setUiData();
        }

    }
    /*从 Intent 读取预填内容*/
    private void setGetIntentData() {
        // Each extra overwrites the matter only when non-empty, so missing extras keep the draft's
        // values.
        String title =getIntent().getStringExtra("title");
        if (Sys.isNotNull(title)){
            matter.setMatterTitle(title);
        }
        String content =getIntent().getStringExtra("content");
        if (Sys.isNotNull(content)){
            matter.setMatterContent(content);
        }
        String icon =getIntent().getStringExtra("icon");
        if (Sys.isNotNull(icon)){
            matter.setIcon(icon);
        }
        String file =getIntent().getStringExtra("file");
        if (Sys.isNotNull(file)){
            matter.setFileAttach(file);
        }
        String objectType =getIntent().getStringExtra("objectType");
        if (Sys.isNotNull(objectType)){
            matter.setObjectType(objectType);
        }
        String objectId =getIntent().getStringExtra("objectId");
        if (Sys.isNotNull(objectId)){
            matter.setObjectId(objectId);
        }
    }




   /*********设置UI界面*/
    private void setUiData() {
                  //标题设置
                createScheduleTitleEt.setText(Sys.isCheckNull(matter.getMatterTitle()));
                  //设置事项ID
                matterId=matter.getFlowMatter().getId();
                //内容设置
                HtmlRegexpUtil.fromHtml(matter.getMatterContent(),createScheduleDetailEt);
                //截止时间设置
                createScheduleJiezhitimeTv.setText(Sys.isCheckNull(matter.getEndTime()));
                //地址设置
                createScheduleAddressTv.setText(Sys.isCheckNull(matter.getAddress()));

                  //类型设置
                if (!TextUtils.isEmpty(matter.getFlowMatter().getId())) {
                    // Keeps the type picker's preselection in step with the shown type.
                    // mSelectMatters must already exist, which initPresenter ensures before
                    // calling setDatas.
                    mSelectMatters.clear();
                    mSelectMatters.add(matter.getFlowMatter());
                }
                //流程设置
                if (matter.getFlowList()!=null&&matter.getFlowList().size()>0) {
                    // Only the first flow is shown; its id in the tag is what setHttpData sends as
                    // flowIds.
                    createScheduleFlowTv.setText(matter.getFlowList().get(0).getFlowName());
                    createScheduleFlowTv.setTag(matter.getFlowList().get(0).getId());
                }
                  //图片设置
                try {
                    // Stored icons are one comma-joined path string, so "a.jpg,b.jpg" gives two
                    // grid items. The list is cleared first so that reloading does not duplicate
                    // entries.
                    String icon=Sys.isCheckNull(matter.getIcon());
                    if (Sys.isNotNull(icon)){
                         String[] strs=icon.split(",");
                         imagelist.clear();
                         for (int i=0;i<strs.length;i++){
                             imagelist.add(strs[i]);
                         }
                         setGridView(grid,imagelist);
                    }
                }catch (Exception e){

                }
                  //文件设置
                try {
                    // Attachments use the same comma format as icons.
                    String icon=Sys.isCheckNull(matter.getFileAttach());
                    if (Sys.isNotNull(icon)){
                        String[] strs=icon.split(",");
                        filelist.clear();
                        for (int i=0;i<strs.length;i++){
                            filelist.add(strs[i]);
                        }
                        setGridView(gridres,filelist);
                    }
                }catch (Exception e){

                }

               //传类型到对象布局设置中
                setObjectLayout(matter.getFlowMatter());
                /*管理人员*/
                List<UinMatterDetail> detail = matter.getDetail();
                // Manager entries are rebuilt from detail starting at index 1, so the first detail
                // entry is not added. Each entry's login name is stored as mobile, which is the
                // field setHttpData joins into managePerson.
                if (detail != null) {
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
                // With nobody chosen, the current user becomes the only manager, so the grid
                // starts with at least one person.
                if (mSelectList1.size()==0){
                    UserModel model =new UserModel();
                    model.setId(LoginInformation.getInstance().getUser().getId());
                    model.setMobile(LoginInformation.getInstance().getUser().getUserName());
                    model.setIcon(LoginInformation.getInstance().getUser().getIcon());
                    model.setNickName(LoginInformation.getInstance().getUser().getNickName());
                    model.setUserName(LoginInformation.getInstance().getUser().getUserName());
                    mSelectList1.add(model);
                }
                // The list is rebuilt as managers followed by the add placeholder and handed to
                // the adapter.
                exminememberList.clear();
                exminememberList.addAll(mSelectList1);
                exminememberList.add(addUserBtn);
                mAdapter.setNewData(exminememberList);
                /*抄送人*/
                mSelectList2 = matter.getNoticePersonList();
                exminememberList1.clear();
                exminememberList1.addAll(mSelectList2);
                exminememberList1.add(addUserBtn);
                mAdapter1.setNewData(exminememberList1);

    }
     /*  关于额外事项类型更新对象的数据加载 */
    private void setObjectLayout(UinFlowMatter matters) {
        // Rebuilds every section driven by the given type: the label and its id tag, one
        // FormTextView per dynamic field, the object slots, read-only reference fields and resume
        // rows. Each of the first three JSON blocks has its own catch; a null parse result hides
        // that section and leaves an empty list.
        this.createScheduleTypeTv.setText(matters.getMatterName());
        createScheduleTypeTv.setTag(matters.getId());
         //事项自定义布局
        try {
            // Old dynamic views are removed first because a new type may carry a different field
            // set.
            dynamicLayout.removeAllViews();

            //动态布局设置
            models = JSON.parseArray(matters.getContentJson(), UinDynamicFormItem.class);
            if (models==null){
                dynamicShowLayout.setVisibility(View.GONE);
                models=new ArrayList<>();
            }else{
                dynamicShowLayout.setVisibility(View.VISIBLE);
            }
            for (int i =0;i<models.size();i++){
                FormTextView textView =new FormTextView(getContext(),models.get(i));
                dynamicLayout.addView(textView);
            }
        }catch (Exception e){

        }
        //主动对象设置
         try {
             objectModels = JSON.parseArray(matters.getObjectJson(),UinMatterObjectItem.class);
             if (objectModels==null){
                 objectLayout.setVisibility(View.GONE);
                 objectModels=new ArrayList<>();
             }else{
                 objectLayout.setVisibility(View.VISIBLE);
             }
                try {
                    // An object result handed in by the caller is attached to every slot whose
                    // object id matches it; when the extra is absent, the catch leaves the slots
                    // unfilled.
                    UinObjectResult objectResult = (UinObjectResult) getIntent().getSerializableExtra("objectEntity");
                    for (int i=0;i<objectModels.size();i++){
                        if (objectModels.get(i).getObject().getId().equals(objectResult.getUinFlowObject().getId())){
                            objectModels.get(i).setUinObjectResult(objectResult);
                        }
                    }
                }catch (Exception e){

                }
            // The adapter receives the new list so the object section shows this type's slots.
            obejctItemAdapter.setNewData(objectModels);
         }catch (Exception e){
             e.printStackTrace();
         }

        //参考对象设置
        try {
            cankaoLayout.removeAllViews();
            /*** 设置参考对象信息*/
            canKaoObjs =JSON.parseArray(matters.getMathJson(),UinCanKaoObj.class);
            if (canKaoObjs==null){
                cankaoShowLayout.setVisibility(View.GONE);
                canKaoObjs =new ArrayList<>();
            }else{
                cankaoShowLayout.setVisibility(View.VISIBLE);
            }
            // Each reference object becomes a disabled text row showing its name and stored
            // result.
            if (canKaoObjs!=null&&canKaoObjs.size()>0){
                for (int i=0;i<canKaoObjs.size();i++){
                    View rootView=  LayoutInflater.from(this).inflate(R.layout.form_text_layout,null,false);
                    TextView titleTv = rootView.findViewById(R.id.titleTv);
                    TextInputEditText editText = rootView.findViewById(R.id.contentEt);
                    titleTv.setText(canKaoObjs.get(i).getName());
                    editText.setEnabled(false);
                    editText.setText(canKaoObjs.get(i).getResult());
                    cankaoLayout.addView(rootView);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        //要约选中集合
        if (matters.getJsonRest()!=null){
            // Only rest entries whose type name equals the 简历 literal get a row. Clicking one
            // stores that row's TextView in create_schedule_typeTv and opens the resume list with
            // request 1000; result 2000 then writes the name and id into the UinRest kept in the
            // tag.
            uinRests =JSON.parseArray(matters.getJsonRest(),UinRest.class);
            if (uinRests!=null&&uinRests.size()>0) {
                interfaceShowLayout.setVisibility(View.VISIBLE);
                for (int i = 0; i < uinRests.size(); i++) {
                    if (uinRests.get(i).getTypeName().equals("简历")) {
                        View view = View.inflate(getContext(), R.layout.item_interface_matter, null);
                        tv_name = view.findViewById(R.id.tv_name);
                        create_schedule_typeTv = view.findViewById(R.id.create_schedule_typeTv);
                        // The UinRest is kept as the tag so the result handler updates the same
                        // object that setHttpData later serializes as bingValue.
                        create_schedule_typeTv.setTag(uinRests.get(i));
                        create_schedule_typeTv.setText(uinRests.get(i).getResult());
                        create_schedule_typeTv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                create_schedule_typeTv = (TextView) view;
                                Intent intent = new Intent(CreateMatterActivity.this, MyResumeListActivity.class);
                                startActivityForResult(intent, 1000);
                            }
                        });
                        intenfaceLayout.addView(view);
                    }
                }
            }else {
                interfaceShowLayout.setVisibility(View.GONE);
            }
        }
    }


    @Override
    public void initContentView() {


        baseSetContentView(R.layout.create_schedule_matter_layout);
    }

    @Override
    public void initView() {
        // Reads the parent and group ids, wires the flow and follow switches, creates the member
        // lists with their add placeholder and grid adapters, then sets up the object list.
        // setDatas fills these and expects them to exist.
        parentId=getIntent().getStringExtra("parentId");
        groupId=getIntent().getStringExtra("groupId");
        //选择流程
        liuButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Turning the switch on without a type tag reverts it; the revert fires this
                // listener again with false, which restores the manager grid.
                if (b == true) {
                    if (createScheduleTypeTv.getTag() == null) {
                        MyUtil.showToast("请选择类型");
                        liuButton.setChecked(false);
                        return;
                    }
                    exmineGridView.setVisibility(View.GONE);
                    outLiu.setVisibility(View.VISIBLE);
                    headTv.setVisibility(View.GONE);
                } else {
                    exmineGridView.setVisibility(View.VISIBLE);
                    outLiu.setVisibility(View.GONE);
                    headTv.setVisibility(View.VISIBLE);
                }
            }
        });

        if (Sys.isNotNull(parentId)){
            this.setToolbarTitle("创建子事项");
        }else{
            this.setToolbarTitle("创建事项");
        }
        getToolbar().setOnMenuItemClickListener(this);
        // The follow switch starts on before its listener is attached, so the content description
        // is set explicitly below to match.
        this.createScheduleIsFollowTb.setChecked(true);
        this.createScheduleIsFollowTb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    createScheduleIsFollowTb.setContentDescription("0");
                }else {
                    createScheduleIsFollowTb.setContentDescription("1");
                }
            }
        });
        createScheduleIsFollowTb.setContentDescription("0");
          //初始化集合
        exminememberList=new ArrayList<>();
        exminememberList1=new ArrayList<>();
        imagelist=new ArrayList<>();
        filelist = new ArrayList<>();
        mSelectList1 = new ArrayList<>();
        mSelectList2 = new ArrayList<>();
        canKaoObjs = new ArrayList<>();

        objectModels = new ArrayList<>();
        models =new ArrayList<>();
           /* 添加按钮占位*/
        addUserBtn =new UserModel();
        addUserBtn.setId("isBtn");
        exminememberList.add(addUserBtn);
        exminememberList1.add(addUserBtn);
         /*设置管理人员 数据*/
        mAdapter = new ExamineUserAdapter(exminememberList);
        mAdapter1 = new ExamineUserAdapter(exminememberList1);
        /*人员列表 每行5个*/
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 5);
        GridLayoutManager layoutManager1 = new GridLayoutManager(getContext(), 5);
        exmineGridView.setLayoutManager(layoutManager);
        exmineGridView1.setLayoutManager(layoutManager1);
        exmineGridView.setAdapter(mAdapter);
        exmineGridView1.setAdapter(mAdapter1);
          //管理人员 监听
        exmineGridView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The add placeholder opens the contact picker with the current managers. Any
                // other item is removed; its position matches mSelectList1 because the placeholder
                // is last.
                if (mAdapter.getItem(position).getId().equals("isBtn")) {
                    Intent intent = new Intent(getContext(), UinContactActivity.class);
                    // Picker scope: a group id gives type 6 with that group; otherwise a stored
                    // company id gives type 3. A type with handleType 0 then overrides this with
                    // type 7 and the type id, so a set groupId with handleType 0 ends with type 7
                    // plus the groupId and id extras.
                    if (Sys.isNotNull(groupId)) {
                        intent.putExtra("type", 6);
                        intent.putExtra("groupId", groupId);
                    } else if (!MyApplication.getInstance().getSP().getString(spId, "0").equals("0")) {
                        intent.putExtra("type", 3);
                    }
                    if (uinFlowControl!=null&&uinFlowControl.getHandleType()!=null&&uinFlowControl.getHandleType()==0){
                        //判断 流性任务显示那个人员
                        intent.putExtra("id",uinFlowControl.getId());
                        intent.putExtra("type",7);
                    }

                    intent.putExtra("memberlist", mSelectList1);
                    startActivityForResult(intent, 10004);
                } else {
                    mSelectList1.remove(position);
                    mAdapter.remove(position);
                }
            }
        });
        //抄送人 监听
        exmineGridView1.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                //通知人员
                if (mAdapter1.getItem(position).getId().equals("isBtn")) {
                    // The cc picker uses only the company scope, with no group or handle-type
                    // override.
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
        // Creates obejctItemAdapter, which setObjectLayout needs when it runs.
        setObjecLayout();

    }

    @Override
    public void initPresenter() {
        // Lists needed by setUiData are created here before setDatas runs; mSelectMatters is
        // created only here.
        abViewUtil=new ABViewUtil(getContext());
        presenter = new MatterPresenterImpl();
        imagelist = new ArrayList<>();
        filelist = new ArrayList<>();
        mSelectMatters = new ArrayList<>();
        setDatas();
    }


    /**
     * 点击打开编辑器
     */

    @OnClick({R.id.create_schedule_jiezhitimeTv, R.id.create_schedule_picEt,
            R.id.create_schedule_fujianEt, R.id.create_schedule_genzongTv,
            R.id.create_schedule_addressTv, R.id.create_schedule_typeTv, R.id.create_schedule_flowTv, R.id.showSeniorLayout})
    public void onViewClick(View view) {

        switch (view.getId()) {
            case R.id.showSeniorLayout:
                // Toggles the advanced section and flips the arrow icon to match.
                if (seniorLayout.getVisibility()==View.GONE){
                    MyUtil.setDrawbleRight(getContext(),R.drawable.iconfont_arrowtop,showSeniorTv);
                    seniorLayout.setVisibility(View.VISIBLE);
                }else if (seniorLayout.getVisibility()==View.VISIBLE){
                    MyUtil.setDrawbleRight(getContext(),R.drawable.iconfont_arrowdown,showSeniorTv);
                    seniorLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.create_schedule_jiezhitimeTv:
                // Deadline picker; its result arrives as request 1009 with result 1600.
                startActivityForResult(new Intent(getContext(), ScheduleRangeActivity.class),1009);
                break;
            case R.id.create_schedule_picEt:
                // Picked photos arrive in takeSuccess.
                MyUtil.takePhotoMuti(this,getTakePhoto());
                break;
            case R.id.create_schedule_fujianEt:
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
                                        // A generic content picker for any file type; the chosen
                                        // uri returns as request 1111.
                                        intent = new Intent(Intent.ACTION_GET_CONTENT);
                                        intent.setType("*/*");//设置类型，我这里是任意类型，任意后缀的可以这样写。
                                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                                        try {
                                            startActivityForResult(Intent.createChooser(intent, "请选择一个要上传的文件"), 1111);
                                        } catch (ActivityNotFoundException ex) {
                                            Toast.makeText(getContext(), "请安装文件管理器", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                })
                        .show();
                break;
            case R.id.create_schedule_genzongTv:
                // Follow choices are offered only when the type label is exactly the 事业工作 literal,
                // with createScheduleGenzongTv as the target of the action sheet.
                if (createScheduleTypeTv.getText().toString().equals("事业工作")){
                    new ActionSheetDialog(getContext()).addActionItem(Arrays.asList(getResources().getStringArray(R.array.genzong_titles)),createScheduleGenzongTv);
                }else {
                    MyUtil.showToast("该类型下还没有支持跟踪流程");
                }

                break;
            case R.id.create_schedule_addressTv:
                abViewUtil.showQuyuPop(getContext(),createScheduleAddressTv);
                break;
            case R.id.create_schedule_typeTv:
                // Reuses this activity's own launch intent with a new target class, so its
                // existing extras travel along with the picker options. The current selection goes
                // in as list, and the answer comes back as request 1004 with result 1001.
                startActivityForResult(  getIntent().setClass(getContext(), BaseTabActivity.class)
                        .putExtra("parentId",getIntent().getStringExtra("parentId"))
                        .putExtra("type",35)
                        .putExtra("isSeleted",true)
                        .putExtra("list",mSelectMatters),1004);
                break;
            case R.id.create_schedule_flowTv:
                // The flow picker needs a selected type whose flows list is non-empty. It opens on
                // the first flow and answers with request 1005.
                if (TextUtils.isEmpty(matterId)) {
                    MyUtil.showToast("请先选择事项类型");
                } else {
                    if (uinFlowControl.getFlows() == null) {
                        MyUtil.showToast("未绑定流程");
                    } else if (uinFlowControl.getFlows().isEmpty()) {
                        MyUtil.showToast("未绑定流程");
                    } else {
                        Intent intent = new Intent(getContext(), GoalFlowDetailActivity.class);
                        intent.putExtra("flowList", uinFlowControl.getFlows());
                        intent.putExtra("flowId",uinFlowControl.getFlows().get(0).getId());
                        intent.putExtra("type",1);
                        intent.putExtra("objectId",uinFlowControl.getFlows().get(0).getId());
                        intent.putExtra("objectType","事项");
                        intent.putExtra("createUserName",uinFlowControl.getFlows().get(0).getUserName());
                        startActivityForResult(intent,1005);
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are routed by pairs of request and result codes. Request 1000 is shared by the
        // resume list (result 2000) and the object list (result 1001).
        super.onActivityResult(requestCode, resultCode, data);

        //简历选择回调
        if (requestCode == 1000 && resultCode == 2000) {
            // Writes the picked resume into the row clicked last and into its UinRest, so
            // bingValue carries the resume id.
            String name = data.getStringExtra("name");
            String id = data.getStringExtra("id");
            create_schedule_typeTv.setText(name);
            UinRest rest = (UinRest) create_schedule_typeTv.getTag();
            rest.setResult(name);
            rest.setBingValue(id);
        }
        if (resultCode == 1002) {
            ArrayList<UinRest> list = (ArrayList<UinRest>) getIntent().getSerializableExtra("list");
        }
         //回调
        if (requestCode == 1008 && resultCode == 1005) {
            String parameterValue = data.getStringExtra("data");
            bingVlaue(parameterValue);
        }
        //流程设置回调
        if (requestCode == 1005 && resultCode == 2) {
             // A new flow replaces the type's flows list and the shown flow. The picker's target
             // flow JSON is kept for setHttpData.
             mSelectLctemp = (ArrayList<UinFlow>) data.getSerializableExtra("list");
            if (mSelectLctemp.size()>0) {
                createScheduleFlowTv.setText(mSelectLctemp.get(0).getFlowName());
                createScheduleFlowTv.setTag(mSelectLctemp.get(0).getId());
                uinFlowControl.setFlows(mSelectLctemp);
            }
            targetFlowJsonString= data.getStringExtra("targetFlowJsonString");
        }
         //时间控件 回调
        if (requestCode == 1009 && resultCode == 1600) {
            String time = data.getStringExtra("time");
            // The returned time is comma separated and only its first part is shown, so "a,b"
            // shows a.
            String[] temp = time.split(",");
           try {
               createScheduleJiezhitimeTv.setText(temp[0]);
           }catch (Exception e){
               e.printStackTrace();
           }


        }

        // The manager picker result replaces mSelectList1, and the grid list is rebuilt with the
        // placeholder last.
        if (requestCode == 10004 && resultCode == 2) {
            try {
                mSelectList1 = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
                if (mSelectList1!=null){
                    exminememberList.clear();
                    exminememberList.addAll(mSelectList1);
                    exminememberList.add(addUserBtn);
                    mAdapter.setNewData(exminememberList);
                }
            } catch (Exception e) {
            }
        }
        // The cc picker result is handled the same way for mSelectList2.
        if (requestCode == 10005 && resultCode == 2) {
            try {
                mSelectList2 = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
                if (mSelectList2!=null){
                    exminememberList1.clear();
                    exminememberList1.addAll(mSelectList2);
                    exminememberList1.add(addUserBtn);
                    mAdapter1.setNewData(exminememberList1);
                }
            } catch (Exception e) {
            }


        }
        // Any returned uri, whatever the result code, is resolved to a path and handed to the
        // presenter with gridres and filelist for upload.
        if (requestCode == 1111 && data != null) {
            Uri uri = data.getData();
            try {
                String path = MyFileEntity.getPath(getContext(), uri);
                presenter.uploadFile(path, this, gridres, filelist);
            } catch (Exception e) {

            }
        }
        /*选择类型回调*/
        if (requestCode == 1004 && resultCode == 1001) {
            // A picked type resets the resume rows, sets matter's flow matter and applies its
            // handle mode; an empty selection clears the type and the flow.
            mSelectMatters = (ArrayList<UinFlowMatter>) data.getSerializableExtra("list");
            if (mSelectMatters!=null&&mSelectMatters.size()>0) {
                uinFlowControl =mSelectMatters.get(0);
                StringBuilder builder = new StringBuilder();
                StringBuilder builderId =new StringBuilder();

                //动态布局
                intenfaceLayout.removeAllViews();
                matter.setFlowMatter(uinFlowControl);
                 builder.append(uinFlowControl.getMatterName());
                 builderId.append(uinFlowControl.getId());
                 matterId=uinFlowControl.getId();

                // handleType 1 turns flow handling on and 0 selects manager handling; any other
                // value shows both rows with the flow cleared.
                if (uinFlowControl.getHandleType() !=null &&
                        uinFlowControl.getHandleType()==1)  {
                          /*流*/
                        createScheduleTypeTv.setTag(matterId);
                    liuButton.setChecked(true);

                    headTv.setVisibility(View.GONE);
                    liuLayout.setVisibility(View.VISIBLE);
                    createScheduleFlowTv.setText(uinFlowControl.getHandleFlowName());
                    if (uinFlowControl.getFlows() != null && uinFlowControl.getFlows().size() > 0) {
                        createScheduleFlowTv.setTag(uinFlowControl.getFlows().get(0).getId());
                    }
                }else if (uinFlowControl.getHandleType() !=null &&
                        uinFlowControl.getHandleType()==0 ){
                    headTv.setVisibility(View.VISIBLE);
                    liuButton.setChecked(false);
                    outLiu.setVisibility(View.GONE);
                    liuLayout.setVisibility(View.GONE);
                    exmineGridView.setVisibility(View.VISIBLE);
                } else {
                        headTv.setVisibility(View.VISIBLE);
                        liuLayout.setVisibility(View.VISIBLE);
                        outLiu.setVisibility(View.GONE);
                        liuButton.setChecked(false);
                        exmineGridView.setVisibility(View.VISIBLE);
                        createScheduleFlowTv.setText("");
                        createScheduleFlowTv.setTag(null);
                }
                /*动态布局设置*/
                try {
                    // Rebuilds the type-driven sections, then requests the target flow info. When
                    // the type has no flows, that request fails before sending and the catch
                    // ignores it.
                    setObjectLayout(uinFlowControl);
                } catch (Exception e) {

                }
                    try {
                        setTargetFlowJson();
                    }catch (Exception e){
                        
                    }
            }else {
                // With an empty selection the switch turns off and the type tag is cleared, so the
                // flow switch cannot be turned on again until a type is chosen.
                liuButton.setChecked(false);
                createScheduleTypeTv.setTag(null);
                createScheduleTypeTv.setText("");

                headTv.setVisibility(View.VISIBLE);
                liuLayout.setVisibility(View.VISIBLE);
                outLiu.setVisibility(View.GONE);
                exmineGridView.setVisibility(View.VISIBLE);
                createScheduleFlowTv.setText("");
                createScheduleFlowTv.setTag(null);
            }
        }
        if (requestCode == 1000 && resultCode == 1001) {
            // An object chosen from ObjectListActivity fills the slot at the position that was
            // sent with the request.
            UinObjectResult objectResult = (UinObjectResult) data.getSerializableExtra("entity");
            if (objectResult!=null){
                objectModels.get(data.getIntExtra("position",0)).setUinObjectResult(objectResult);
                obejctItemAdapter.notifyDataSetChanged();
            }
        }
    }

    private void setTargetFlowJson(){
        // Posts the first flow id as both flowId and objectId, with objectType 事项. Each returned
        // control item becomes a FlowControlItem carrying that flow id, its control id, its type
        // and its users' mobiles joined with commas, so mobiles 111 and 222 give "111,222".
        OkGo.<LzyResponse<FlowControlItem>>post(MyURL.kBaseURL+"target/getTargetFlowInfo.do")
                .params("flowId",uinFlowControl.getFlows().get(0).getId())
                .params("objectType","事项")
                .params("objectId",uinFlowControl.getFlows().get(0).getId())
                .execute(new DialogCallback<LzyResponse<FlowControlItem>>(this) {
                    @Override
                    public void onSuccess(Response<LzyResponse<FlowControlItem>> response) {
                        List<FlowControlItem> list =response.body().list;
                        List<FlowControlItem> temp =new ArrayList<>();
                        /*获取数据*/
                        for (int i =0;i<list.size();i++){
                            FlowControlItem item =new FlowControlItem();
                            item.setFlowId(uinFlowControl.getFlows().get(0).getId());
                            StringBuilder builder =new StringBuilder();
                            if (list.get(i).getUserList() != null) {
                                for (int j = 0; j < list.get(i).getUserList().size(); j++) {
                                    builder.append(list.get(i).getUserList().get(j).getMobile());
                                    // A comma goes between entries but not after the last one.
                                    if (j+1 != list.get(i).getUserList().size()) {
                                        builder.append(",");
                                    }
                                }
                            }
                            item.setUserNames(builder.toString());
                            item.setMatterOrControlId(list.get(i).getMatterOrControlId());
                            item.setType(list.get(i).getType());
                            temp.add(item);
                        }
                        // setHttpData later writes the targetFlowJsonString field from the flow
                        // picker over this value, once the picker has given one.
                        matter.setTargetFlowJsonString(JSON.toJSONString(temp));
                    }
                });
    }
    /**
     * Key under which bingVlaue stores a value in bingV.
     */
    String bingId = "";
    private HashMap<String, Object> bingV = new HashMap<>();
    private TickView tick_view_accent;
    private TextView tv_name;
    private String value = "";
    /**
     * Text view of the resume row clicked last; the resume result handler writes into it.
     */
    TextView create_schedule_typeTv;

    // 保存绑定值并刷新勾选状态
    private void bingVlaue(String parameterValue) {
        // Records the value under bingId and on the rest entry at postion, then toggles the tick
        // view off and on.
        bingV.put(bingId, parameterValue);
        value = parameterValue;
        uinRests.get(postion).setBingValue(parameterValue);
        tick_view_accent.setChecked(false);
        tick_view_accent.setChecked(true);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.goal_menu, menu);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Both actions copy the screen into matter first; save sends isEnd "0" and the draft
        // action sends "3".
        switch (menuItem.getItemId()) {
            case R.id.action_save:
                setHttpData();
                matter.setIsEnd("0");
                presenter.saveMatter(matter,CreateMatterActivity.this);
                return true;
            case R.id.action_draft:
                setHttpData();
                matter.setIsEnd("3");
                presenter.saveMatter(matter,CreateMatterActivity.this);
                return true;
            default:
                return false;
        }
    }

    /**
     * 提交事项
     */
    private void goHttp() {
        // Saves without setting isEnd, leaving whatever value the matter already holds.
        setHttpData();
        presenter.saveMatter(matter,this);
    }

    private void setHttpData() {
        // Copies every screen value into matter and is called by save, draft and the back key.
        // matter is created if missing so a draft can still be stored.
        if (matter==null){
            matter=new UinMatter();
        }
        matter.setParentId(parentId);
        matter.setUserName(LoginInformation.getInstance().getUser().getUserName());
        // Resume bindings are sent only when rest entries exist; otherwise matter keeps its
        // previous bingValue.
        if (uinRests != null && !uinRests.isEmpty()) {
            matter.setBingValue(JSON.toJSONString(uinRests));
        }
        matter.setEndTime(this.createScheduleJiezhitimeTv.getText().toString());
        matter.setMatterTitle(Sys.checkEditText(this.createScheduleTitleEt));
        matter.setMatterContent(Sys.checkEditText(this.createScheduleDetailEt));
        matter.setFollowType(this.createScheduleGenzongTv.getText().toString());
        matter.setIsFollow(this.createScheduleIsFollowTb.getContentDescription().toString());
        matter.setAddress(this.createScheduleAddressTv.getText().toString());
        matter.setGroupId(groupId);
        // Flow ids go out only while the flow switch is on; off sends null, so a chosen flow is
        // dropped when the switch is off.
        if (liuButton.isChecked()){
            matter.setFlowIds( createScheduleFlowTv.getTag()!=null?createScheduleFlowTv.getTag().toString():"");
        }else{
            matter.setFlowIds(null);
        }
        try {
            matter.setContentJson(JSON.toJSONString(models));
        }catch (Exception e){

        }

        StringBuilder strb = new StringBuilder();
        strb.append("");
        // Images join into one comma string, so [a.jpg, b.jpg] gives "a.jpg,b.jpg" and an empty
        // list gives an empty string.
        for (int i = 0; i < imagelist.size(); i++) {
            strb.append(imagelist.get(i));
            if (i + 1 != imagelist.size()) {
                strb.append(",");
            }

        }
        matter.setIcon(strb.toString());
        StringBuilder builder = new StringBuilder();
        builder.append("");
        for (int i = 0; i < filelist.size(); i++) {
            builder.append(filelist.get(i));
            if (i + 1 != filelist.size()) {
                builder.append(",");
            }
        }
        matter.setFileAttach(builder.toString());
        /*
        * 管理人员
        * */
        StringBuilder build3 = new StringBuilder();
        // Managers are sent as their mobiles; with none chosen, the current user's login name is
        // sent alone.
        if (mSelectList1.size()==0){
            build3.append( LoginInformation.getInstance().getUser().getUserName()   );
        }else {
            for (int i = 0; i < mSelectList1.size(); i++) {
                build3.append(mSelectList1.get(i).getMobile());
                if (i + 1 != mSelectList1.size()) {
                    build3.append(",");
                }
            }
        }
        matter.setManagePerson(build3.toString());
        StringBuilder build2 = new StringBuilder();
        /*
        * 抄送人
        * */
        for (int i = 0; i < mSelectList2.size(); i++) {
            build2.append(mSelectList2.get(i).getMobile());
            if (i + 1 != mSelectList2.size()) {
                build2.append(",");
            }

        }
        matter.setNoticePersons(build2.toString());
        /*抄送人列表 */
        matter.setNoticePersonList(mSelectList2);

        // Managers and cc people are remembered per user and company so that setDatas can prefill
        // the next new matter.
        SharedPreferences.Editor edit = MyApplication.getInstance().getSP().edit();
        edit.putString(Setting.getMyAppUserWithCompany()+"_matter_manage",JSON.toJSONString(mSelectList1));
        edit.putString(Setting.getMyAppUserWithCompany()+"_matter_csr",JSON.toJSONString(mSelectList2));
        edit.commit();

        try {
            matter.setContentJson(JSON.toJSONString(models));
        }catch (Exception e){
            e.getStackTrace();
        }
        // The type id comes from the tag and is empty when no type is chosen.
        matter.setMatterType(createScheduleTypeTv.getTag()==null? "" : createScheduleTypeTv.getTag().toString());
        matter.setObjectJson(JSON.toJSONString(objectModels));
        matter.setMathJson(JSON.toJSONString(canKaoObjs));
        // The flow picker's target flow JSON, when present, replaces the value set by
        // setTargetFlowJson.
        if (targetFlowJsonString != null) {
            matter.setTargetFlowJsonString(targetFlowJsonString);
        }

    }
    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        // Picked images are uploaded with grid and imagelist, and setHttpData later joins
        // imagelist into icon.
        if (result.getImages()!=null){
            presenter.uploadFileMuti(result.getImages(),CreateMatterActivity.this,grid,imagelist);
        }
    }

    private  int postion;
    /**
     * Creates a fresh objectModels list and its adapter. Tapping an item's title opens
     * ObjectListActivity, reusing this activity's intent, with the slot position and object id; it
     * answers as request 1000 with result 1001.
     */
    private void setObjecLayout() {
        objectModels = new ArrayList<>();
        FullLinearLayout linearLayout = new FullLinearLayout(getContext(), LinearLayout.VERTICAL);
        obejctItemAdapter =new CreateScheduleObjectItemAdapter(objectModels);
        objectRvLayout.setLayoutManager(linearLayout);
        objectRvLayout.setAdapter(obejctItemAdapter);
        objectRvLayout.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                if (view.getId()==R.id.titleEt){
                    startActivityForResult(getIntent().setClass(getContext(),ObjectListActivity.class)
                            .putExtra("isSeleted", true)
                            .putExtra("position", position)
                            .putExtra("type", 3)
                            .putExtra("id", obejctItemAdapter.getItem(position).getObject().getId() + "")
                            .putExtra("isSystem", 0), 1000);
                }
            }
        });
    }
    /*选择人员回调*/

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Applies picked members to the first dynamic field whose view tag is true. The view shows
        // the count, so three users show "3名人员", and the model at the same index stores the list.
        // That index matches because setObjectLayout added one view per model in order. The tag
        // then resets to false.
        if (eventCenter.getEventCode() == EventCenter.MEMBER_TYPE) {
            ArrayList<UserModel> data = (ArrayList<UserModel>) eventCenter.getData();
            for (int i = 0; i < dynamicLayout.getChildCount(); i++) {
                View child = dynamicLayout.getChildAt(i);
                if (child.getTag()!=null&&(boolean)child.getTag()==true) {
                    TextView view = child.findViewById(R.id.selectTv);
                    view.setText(data.size()+"名人员");
                    models.get(i).setColumnValue(data);
                    child.setTag(false);
                    break;
                }
            }
        }

    }
    @Override
    public boolean isBindEventBusHere() {
        return true;
    }


}
