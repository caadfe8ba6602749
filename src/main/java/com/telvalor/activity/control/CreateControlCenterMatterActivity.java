/*
 * Builds and edits one matter record in a single form screen. When an "entity" extra holds an
 * existing UinFlowMatter, initUIView copies its fields, tags and JSON lists into the views;
 * otherwise the visibility level and parent type come from the "isSystem" and "parent" extras.
 * Pickers and child activities started for result return selections that onActivityResult and
 * onEventComming store both in list fields and as comma-joined ids on view tags. The save menu
 * reads those lists, tags and appended interface rows back into a fresh UinFlowMatter and passes
 * it to the presenter. initUIView reads matter and the adapters that initView sets up, so initView
 * has to run first.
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
import com.telvalor.bean.SysMobileMenu;
import com.telvalor.bean.UinCanKaoObj;
import com.telvalor.bean.UinCompanyTeam;
import com.telvalor.bean.UinDynamicFormItem;
import com.telvalor.bean.UinFlow;
import com.telvalor.bean.UinFlowControl;
import com.telvalor.bean.UinFlowMatter;
import com.telvalor.bean.UinFlowObject;
import com.telvalor.bean.UinFlowPosition;
import com.telvalor.bean.UinMatterObjectItem;
import com.telvalor.bean.UinRest;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.impl.ControlCenterPresenterImpl;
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
import java.util.List;

public class CreateControlCenterMatterActivity extends BaseEventBusActivity implements Toolbar.OnMenuItemClickListener{

    @BindView(R.id.followLayout)
    LinearLayout followLayout;
    @BindView(R.id.addfuzhirenBtn)
    ImageView addfuzhirenBtn;
    @BindView(R.id.fuzhirenGridLayout)
    LinearLayout fuzhirenGridLayout;
    @BindView(R.id.adminTv)
    TextView adminTv;
    @BindView(R.id.typeTv)
    TextView typeTv;
    @BindView(R.id.docEt)
    TextView docEt;
    @BindView(R.id.gridres)
    GridView gridres;
    @BindView(R.id.fuzhirenGridView)
    MyGridView fuzhirenGridView;
    @BindView(R.id.create_schedule_isAllowTb)
    SwitchCompat createScheduleIsAllowTb;
    @BindView(R.id.create_schedule_titleEt)
    EditText createScheduleTitleEt;
    @BindView(R.id.create_schedule_detailEt)
    EditText createScheduleDetailEt;
    @BindView(R.id.matter_ITTv)
    TextView matterITTv;
    @BindView(R.id.addBtn)
    LinearLayout addBtn;
    @BindView(R.id.hangyeTv)
    TextView hangyeTv;
    @BindView(R.id.addLayoutRv)
    MyRecyclerView addLayoutRv;
    @BindView(R.id.preControlTv)
    TextView preControlTv;
    @BindView(R.id.afterControlTv)
    TextView afterControlTv;
    @BindView(R.id.shareOnLayout)
    LinearLayout shareOnLayout;
    @BindView(R.id.shareOffLayout)
    LinearLayout shareOffLayout;
    @BindView(R.id.isPublicTv)
    TextView isPublicTv;
    @BindView(R.id.deleteBtn)
    Button deleteBtn;
    @BindView(R.id.tips)
    TextView tips;
    @BindView(R.id.layout_append)
    LinearLayout layoutAppend;
    @BindView(R.id.rest_layout)
    LinearLayout restLayout;
    @BindView(R.id.tyepTv)
    TextView tyepTv;
    @BindView(R.id.flowTv)
    TextView flowTv;
    @BindView(R.id.flow_layout)
    LinearLayout flowLayout;
    @BindView(R.id.postion_layout)
    LinearLayout postionLayout;
    @BindView(R.id.jobTv)
    TextView jobTv;
    @BindView(R.id.object_cankao_rv)
    MyRecyclerView objectCankaoRv;
    @BindView(R.id.cankao_show_tv)
    TextView cankaoShowTv;
    @BindView(R.id.cankao_layout)
    LinearLayout cankaoLayout;
    @BindView(R.id.object_cankao_btn)
    LinearLayout objectCankaoBtn;
    @BindView(R.id.cankao_show_layout)
    LinearLayout cankaoShowLayout;
    @BindView(R.id.object_layout)
    MyRecyclerView objectLayout;
    @BindView(R.id.object_layout_btn)
    LinearLayout objectLayoutBtn;
    @BindView(R.id.object_show_tv)
    TextView objectShowTv;
    @BindView(R.id.object_show_layout)
    LinearLayout objectShowLayout;
    @BindView(R.id.keyGoalTv)
    TextView keyGoalTv;
    @BindView(R.id.matter_chargeTv)
    EditText matterChargeTv;

    /**
     * Backs the draggable list of dynamic form items in addLayoutRv. Its getData() is what the
     * save step serializes, so the order shown on screen is the order saved.
     */
    private ControlDraggableModelsAdapter modelAdapter;
    /**
     * Shows no more than three of admemberlist, trimmed by subMemberList, while adminTv shows the
     * full count.
     */
    private UserModelGridAdapter mfuzeAdapter;//负责人
    private boolean type ;
    /**
     * matter is the record under edit and stays null when creating, which selects the create
     * branches throughout; parentType is set only on create, from the "parent" extra.
     */
    private UinFlowMatter matter,parentType;
    private ControlCenterPresenterImpl presenter;
    /**
     * Most selection lists below are passed back into their picker as an extra, so the picker
     * opens with the current choices, and each is replaced when a result arrives.
     */
    private ArrayList<SysMobileMenu> mSelectITs;
    private ArrayList<UinFlow> mSelectLcs;
    private ArrayList<String> filelist;
    /**
     * The chosen admins. Save sends their mobiles, comma-joined, as adminUserNames. Each member or
     * admin-list result replaces the list rather than appending to it.
     */
    private ArrayList<UserModel> admemberlist = new ArrayList<UserModel>();
    private ArrayList<UinCompanyTeam> mSeletedTeamList = new ArrayList<UinCompanyTeam>();
    private ArrayList<UinFlowMatter> mSeletedList;
    private ArrayList<UinFlowPosition> mSeletedPositionList;
    private ArrayList<SsoParame> mSelectedParames;
    private List<UinDynamicFormItem> models;
    private ArrayList<UinFlowControl> mPreSelectControls;
    private ArrayList<UinFlowControl> mAfterSelectControls;
    /**
     * Handle type chosen with tyepTv: 0, 1 or 2, in the picker's order. It stays 0 when an edited
     * matter holds null or any other value.
     */
    private Integer handleType=0;
    /**
     * Visibility level. On create it is the "isSystem" extra, or -1 when that extra is absent; it
     * is passed on to the flow and type pickers.
     */
    private int isSystem;

    /**
     * uinObjects and uinCankaoObj are the same list objects handed to their adapters, so adding to
     * them and notifying the adapter shows a new row.
     */
    private List<UinMatterObjectItem> uinObjects;
    private CreateCankaoItemAdapter cankaoAdapter;
    private CreateMatterObjectItemAdapter obejctItemAdapter;
    private List<UinCanKaoObj> uinCankaoObj;
    /**
     * Interface rows parsed from an edited matter's jsonRest; each becomes one appended row at the
     * end of initUIView.
     */
    private List<UinRest> uinRest;
    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_create_control_center_matter);
    }
    /**
     * Opens a one-level picker over MyUtil.getShareList. Any pick first drops the selected teams
     * and the admin list and clears the grid, so the admins always match the newest scope. The
     * chosen text then decides the layouts: the all-public option shows the tip and the share-on
     * layout, the company option loads company admins, the team option opens the team picker under
     * request code 10006, and any other text just shows the share-off layout.
     */
    @OnClick(R.id.isPublicTv)
    public void onViewClicked() {
        final ArrayList<String> strList=MyUtil.getShareList(this);
        MyUtil.hideSystemKeyBoard(this,isPublicTv);
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx = strList.get(options1);
                mSeletedTeamList.clear();
                adminTv.setText("");
                admemberlist.clear();
                subMemberList(admemberlist);
                isPublicTv.setText(tx);
                tips.setVisibility(View.GONE);
                if (tx.equals(getString(R.string.center_public_all))){
                    tips.setVisibility(View.VISIBLE);
                    shareOffLayout.setVisibility(View.GONE);
                    shareOnLayout.setVisibility(View.VISIBLE);
                }else if (tx.equals(getString(R.string.center_public_company))){
                    shareOffLayout.setVisibility(View.VISIBLE);
                    shareOnLayout.setVisibility(View.GONE);
                    getcompanyAdminUserList();
                }else if (tx.equals(getString(R.string.center_public_team))){
                    shareOffLayout.setVisibility(View.VISIBLE);
                    shareOnLayout.setVisibility(View.GONE);
                    Intent intent = new Intent(getContext(), MyTeamAcitivity.class);
                    intent.putExtra("list", mSeletedTeamList);
                    intent.putExtra("isSeleted", true);
                    // parentType is set only on create, so only a create whose parent owns teams
                    // sends "parentlist"; an edit never sends it.
                    if(parentType!=null&&parentType.getTeamList()!=null&&!parentType.getTeamList().isEmpty()){
                        intent.putExtra("parentlist", parentType.getTeamList() == null ? new ArrayList<UinCompanyTeam>() : parentType.getTeamList());
                    }
                    intent.putExtra("isAdmin", true);
                    startActivityForResult(intent, 10006);
                }else {
                    shareOffLayout.setVisibility(View.VISIBLE);
                    shareOnLayout.setVisibility(View.GONE);
                }
            }
        }).build();
        pvOptions.setPicker(strList);
        pvOptions.show();
    }
    /**
     * Refreshes the grid with at most the first three members; a null list shows an empty grid.
     * With five members the grid gets items 0 to 2 while the caller's count text still says five.
     * subList returns a view of the list, not a copy.
     */
    private void subMemberList(ArrayList<UserModel> list){
        if (list!=null){
            if (list.size()>3){
                List<UserModel> mlist=list.subList(0,3);
                mfuzeAdapter.refresh(mlist);
            }else {
                mfuzeAdapter.refresh(list);
            }
        }else {
            mfuzeAdapter.refresh(new ArrayList<UserModel>());
        }
    }
    /**
     * Loads the company's admin users for the company-wide option and puts them into admemberlist,
     * the count into adminTv and up to three into the grid. A null list in the response leaves
     * admemberlist as the caller emptied it.
     */
    private void getcompanyAdminUserList() {
        // Cancelling every request tagged with this activity first keeps a slower, earlier admin
        // fetch, whether by company or by team, from overwriting this one's result.
        OkGo.<LzyResponse<UserModel>>cancelTag(OkGo.getInstance().getOkHttpClient(),this);
        OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL +"company/getCompanyAdminUserList.do")
                .params("companyId", Setting.getMyAppSpWithCompany())
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .tag(this)
                .execute(new DialogCallback<LzyResponse<UserModel>>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UserModel>> response) {
                        if (response.body().list!=null){
                            admemberlist = (ArrayList<UserModel>) response.body().list;
                            adminTv.setText(admemberlist.size() + "名人员");
                            subMemberList(admemberlist);
                        }

                    }
                });
    }

    /**
     * Reads the edited matter, creates the empty selection lists and wires the admin grid and the
     * dynamic-item list. models starts empty here; initUIView may replace it with parsed JSON and
     * hands it to the adapter again.
     */
    @Override
    public void initView() {
        setToolbarTitle("创建事项");
        getToolbar().setOnMenuItemClickListener(this);
        // A missing or mistyped "entity" extra is swallowed and leaves matter null, which is the
        // create mode.
        try {
            matter = (UinFlowMatter) getIntent().getSerializableExtra("entity");
        } catch (Exception e) {
        }
        type = getIntent().getBooleanExtra("type", false);
        filelist = new ArrayList<String>();
        admemberlist=new ArrayList<>();
        mSelectITs = new ArrayList<>();
        mSelectLcs = new ArrayList<>();
        models = new ArrayList<>();
        mPreSelectControls = new ArrayList<>();
        mAfterSelectControls = new ArrayList<>();
        // Share-off is the starting layout; initUIView switches it afterwards according to the
        // visibility level.
        shareOffLayout.setVisibility(View.VISIBLE);
        shareOnLayout.setVisibility(View.GONE);
        mfuzeAdapter=new UserModelGridAdapter(new ArrayList<UserModel>(),this);
        fuzhirenGridView.setAdapter(mfuzeAdapter);
        fuzhirenGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        //模型列表
        setObjecLayout();
        // The drag handle is the item view R.id.addLayout, and true lets a long press start the
        // drag. A move reorders the adapter's own data list, which save reads, so the order the
        // user drags to is the order stored in contentJson.
        modelAdapter = new ControlDraggableModelsAdapter(models);
        ItemDragAndSwipeCallback mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(modelAdapter);
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        mItemTouchHelper.attachToRecyclerView(addLayoutRv);
        modelAdapter.enableDragItem(mItemTouchHelper, R.id.addLayout, true);
        modelAdapter.setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int i) {

            }
            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder viewHolder, int i, RecyclerView.ViewHolder target, int i1) {

            }
            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int i) {
            }
        });
        addLayoutRv.setAdapter(modelAdapter);
    }
    /**
     * Sets up the object rows and the reference rows in full-height linear layouts, and gives
     * addLayoutRv its layout manager before initView attaches modelAdapter. Tapping a row's
     * layout_1 child opens the object picker for that row under request code 1013, together with
     * the row's position.
     */
    private void setObjecLayout() {
        uinObjects=new ArrayList<>();
        uinCankaoObj=new ArrayList<>();
        FullLinearLayout fll=new FullLinearLayout(getContext(), LinearLayoutManager.VERTICAL);
        objectCankaoRv.setLayoutManager(fll);
        cankaoAdapter=new CreateCankaoItemAdapter(uinCankaoObj);
        objectCankaoRv.setAdapter(cankaoAdapter);

        obejctItemAdapter=new CreateMatterObjectItemAdapter(uinObjects);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(getContext());
        addLayoutRv.setLayoutManager(linearLayoutManager);
        FullLinearLayout ff=new FullLinearLayout(getContext(),LinearLayoutManager.VERTICAL);
        obejctItemAdapter=new CreateMatterObjectItemAdapter(uinObjects);
        objectLayout.setLayoutManager(ff);
        objectLayout.setAdapter(obejctItemAdapter);
        objectLayout.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.layout_1){
                    // Reuses this screen's own launch Intent, so its extras such as "entity"
                    // travel along and "type" is overwritten with 40. The position comes back in
                    // the result and selects the row to update.
                    startActivityForResult(getIntent().setClass(getContext(), BaseTabActivity.class).putExtra("type", 40).putExtra("position",position).putExtra("isSeleted", true), 1013);
                }
            }
        });
    }

    /**
     * initUIView fills the form before the presenter exists. It does not call the presenter, which
     * only save, delete and file upload use.
     */
    @Override
    public void initPresenter() {
        initUIView();
        presenter = new ControlCenterPresenterImpl();
    }
    /**
     * Inflates the save menu and sets its first item's title. The click arrives in onMenuItemClick
     * through the toolbar listener that initView registers.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        menu.getItem(0).setTitle("保存");
        return true;
    }

    /**
     * Builds a new UinFlowMatter from the form instead of changing matter in place. Users without
     * the company role may save only a matter they created whose isSystem is not 4. Lists go out
     * as comma-joined ids and item lists as fastjson strings. Interface rows are validated last,
     * and the presenter is called only if every row passes. Returns false on every path.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_save){
            UinFlowMatter matter = new UinFlowMatter();
            if (this.matter != null){
                if (!Setting.getMyAppSpWithCompanyRole()){
                    if (!this.matter.getCreateUser().getMobile().equals(LoginInformation.getInstance().getUser().getUserName())){
                        MyUtil.showToast("你没有权限修改");
                        return false;
                    }
                    if (this.matter.getIsSystem() == 4){
                        MyUtil.showToast("系统内置管控，你没有权限修改");
                        return false;
                    }
                }
                // The id is the only field carried over from the edited matter; every other field
                // comes from the views and selection lists.
                matter.setId(Sys.isCheckNull(this.matter.getId()));
            }
            // Placeholder only; it is replaced by handleType near the end.
            matter.setHandleType(0);
            matter.setMatterName(Sys.checkEditText(createScheduleTitleEt));
            matter.setMatterDesc(Sys.checkEditText(createScheduleDetailEt));
            matter.setType(typeTv.getText().toString());
            // Parent type ids live in typeTv's tag, which is set on edit or by the type picker
            // result; with no tag an empty string is sent.
            matter.setParentType(typeTv.getTag() == null?"":typeTv.getTag().toString());
            matter.setIsCharge(Sys.checkEditText(matterChargeTv));
            // Joins with commas and no trailing comma: files a, b and c give "a,b,c", and an empty
            // list gives "". The next three loops follow the same pattern.
            StringBuilder b1 = new StringBuilder();
            for (int i = 0; i < filelist.size(); i++) {
                b1.append(filelist.get(i));
                if (i + 1 != filelist.size()) {
                    b1.append(",");
                }
            }
            matter.setFilePath(b1.toString());
            StringBuilder b2 = new StringBuilder();
            for (int i = 0; i < admemberlist.size(); i++) {
                b2.append(admemberlist.get(i).getMobile());
                if (i + 1 != admemberlist.size()) {
                    b2.append(",");
                }
            }
            matter.setAdminUserNames(b2.toString());
            StringBuilder b3 = new StringBuilder();
            // Position ids taken from the list; for handle type 0 they are replaced when jobTv
            // carries a tag from the position picker.
            for (int i = 0; i < mSeletedPositionList.size(); i++) {
                b3.append(mSeletedPositionList.get(i).getId());
                if (i + 1 != mSeletedPositionList.size()) {
                    b3.append(",");
                }
            }
            matter.setPositionId(b3.toString());
            StringBuilder b4 = new StringBuilder();
            for (int i = 0; i < mSelectedParames.size(); i++) {
                b4.append(mSelectedParames.get(i).getId());
                if (i + 1 != mSelectedParames.size()) {
                    b4.append(",");
                }
            }
            matter.setTradeIds(b4.toString());
            // Each JSON field is set only when its list has items; an empty list leaves the field
            // unset rather than sending an empty array.
            models = modelAdapter.getData();
            if (models != null && models.size() > 0) {
                matter.setContentJson(JSON.toJSONString(models));
            }
            uinObjects=obejctItemAdapter.getData();
            if (uinObjects != null && uinObjects.size() > 0) {
                matter.setObjectJson(JSON.toJSONString(uinObjects));
            }
            uinCankaoObj = cankaoAdapter.getData();
            if (uinCankaoObj != null && uinCankaoObj.size() > 0) {
                matter.setMathJson(JSON.toJSONString(uinCankaoObj));
            }
            // Admin users always save 4, whatever isPublicTv shows, which matches the disabled
            // picker in initUIView. Other users are mapped from the text: all-public to 0,
            // not-public to 1, company to 2, and any other text, such as joined team names, to 3.
            if (Setting.getMyAppSpWithCompanyIsAdmin()){
                matter.setIsSystem(4);
            }else {
                if (getString(R.string.center_public_all).equals(isPublicTv.getText().toString())) {
                    matter.setIsSystem(0);
                } else if (getString(R.string.center_public_no).equals(isPublicTv.getText().toString())) {
                    matter.setIsSystem(1);
                } else if (getString(R.string.center_public_company).equals(isPublicTv.getText().toString())) {
                    matter.setIsSystem(2);
                }  else {
                    matter.setIsSystem(3);
                    // Each id is appended with a comma and the last comma is then removed: teams 7
                    // and 9 give "7,9," and then "7,9". With no teams, teamIds stays unset.
                    StringBuffer buffer=new StringBuffer();
                    for(UinCompanyTeam t:mSeletedTeamList){
                        buffer.append(t.getId());
                        buffer.append(",");
                    }
                    if(!TextUtils.isEmpty(buffer.toString())){
                        buffer.delete(buffer.lastIndexOf(","),buffer.lastIndexOf(",")+1);
                        matter.setTeamIds(buffer.toString());
                    }
                }
            }

            // The IT tag is matter's itId on edit or, after the IT picker, a StringBuilder whose
            // toString gives the joined ids.
            matter.setItId(matterITTv.getTag() == null?"":matterITTv.getTag().toString());


            // isTrue turns false on the first invalid interface row and blocks the save.
            Boolean isTrue=true;
            List<UinRest> jsonRests=new ArrayList<>();
            int childCount = layoutAppend.getChildCount();
            // Each appended row needs a title, a detail and a type text; the URL may be empty. The
            // first failing row shows a toast with its 1-based number and the loop stops, so a
            // second row without a detail reports row 2. Rows already collected are discarded,
            // because isTrue blocks the save.
            for (int i = 0; i < childCount; i++) {
                View view = layoutAppend.getChildAt(i);
                EditText et_title = (EditText) view.findViewById(R.id.layout_1).findViewById(R.id.titleEt);
                EditText et_detail = (EditText) view.findViewById(R.id.layout_2).findViewById(R.id.et_detail);
                EditText et_url = (EditText) view.findViewById(R.id.layout_3).findViewById(R.id.et_url);
                TextView tv_type = (TextView) view.findViewById(R.id.layout_4).findViewById(R.id.tv_type);
                if (TextUtils.isEmpty(Sys.checkEditText(et_title))){
                    isTrue=false;
                    MyUtil.showToast("接口"+(i+1)+"接口名称不能为空");
                    break;
                }
                if (TextUtils.isEmpty(Sys.checkEditText(et_detail))){
                    isTrue=false;
                    MyUtil.showToast("接口"+(i+1)+"接口说明不能为空");
                    break;
                }
                if (TextUtils.isEmpty(tv_type.getText().toString())){
                    isTrue=false;
                    MyUtil.showToast("接口"+(i+1)+"接口类型不能为空");
                    break;
                }
                UinRest jsonRest=new UinRest();
                jsonRest.setDetail(Sys.checkEditText(et_detail));
                jsonRest.setUrl(Sys.checkEditText(et_url));
                jsonRest.setName(Sys.checkEditText(et_title));
                // The tag is the Integer set by the row's type picker or copied from the stored
                // row: 0 for the first type option, 1 for the second.
                jsonRest.setType((Integer) tv_type.getTag());
                jsonRest.setTypeName(tv_type.getText().toString());
                jsonRests.add(jsonRest);
            }
            // jsonRest is set only when at least one row passed; with no rows it stays unset.
            if (!jsonRests.isEmpty()){
                String jsonObject = JSON.toJSONString(jsonRests);
                matter.setJsonRest(jsonObject);
            }
            // The handle type picked in the form replaces the 0 set earlier. Type 0 then replaces
            // positionId with the id string kept on jobTv's tag when one is set. Type 1 sends the
            // flow ids from flowTv's tag. Type 2 sends neither.
            matter.setHandleType(handleType);
            if (handleType==1){
                matter.setHandleFlowId((String) flowTv.getTag());
            }else if (handleType==0&&jobTv.getTag()!=null){
                matter.setPositionId((String)jobTv.getTag());
            }
            // Nothing is sent when a row failed, since the toast has already named that row.
            if (isTrue){
                presenter.saveControlMatter(matter, this);
            }
        }
        return false;
    }

    /**
     * Fills the form from matter when editing, or from the launch extras when creating, then
     * overrides the visibility text for admins. The three selection lists are reset first so that
     * save can join them even when nothing was picked.
     */
    public void initUIView() {
        mSeletedList = new ArrayList<>();
        mSeletedPositionList = new ArrayList<>();
        mSelectedParames = new ArrayList<>();
        if (matter != null) {
            setToolbarTitle("编辑事项");
            // Interface rows are parsed here but appended to layoutAppend only at the end of the
            // edit branch.
            String jsonRest = matter.getJsonRest();
            if (!TextUtils.isEmpty(jsonRest)){
                uinRest = JSON.parseArray(jsonRest, UinRest.class);
            }
            deleteBtn.setVisibility(View.VISIBLE);
            createScheduleTitleEt.setText(Sys.isCheckNull(matter.getMatterName()));//标题
            createScheduleDetailEt.setText(Sys.isCheckNull(matter.getMatterDesc()));//内容
            matterChargeTv.setText(Sys.isCheckNull(matter.getIsCharge()));
            admemberlist = matter.getAdminUserList();
            adminTv.setText(admemberlist.size() + "名人员");//负责人
            subMemberList(admemberlist);//负责人

            // typeTv keeps the type name as its text and the parent id as its tag; save reads the
            // tag as parentType.
            typeTv.setText(Sys.isCheckNull(matter.getType()));//类型
            typeTv.setTag(Sys.isCheckNull(matter.getParentType()));//类型
            matterITTv.setTag(matter.getItId());
            // The stored path string is split on commas into filelist, the same list that save
            // joins again, and shown in gridres.
            if (Sys.isNotNull(matter.getFilePath())) {
                String[] mlist = matter.getFilePath().split(",");//文件
                for (int i = 0; i < mlist.length; i++) {
                    filelist.add(mlist[i]);
                }
                setGridView(gridres, filelist);
            }
            matterChargeTv.setText(Sys.isCheckNull(matter.getIsCharge()));//经费预算
            // Only the names go to jobTv here, not a tag. Saving an edited type-0 matter without
            // reopening the position picker therefore sends the ids joined from
            // mSeletedPositionList.
            mSeletedPositionList = matter.getPositionList();
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < mSeletedPositionList.size(); i++) {
                builder.append(mSeletedPositionList.get(i).getPositionName());
                if (i + 1 != mSeletedPositionList.size()) {
                    builder.append(",");
                }
            }
            jobTv.setText(builder.toString());
            // Restores the handle type and its layouts; a null or other value leaves handleType at
            // 0 and the layouts unchanged. For type 1 the flow ids go on flowTv's tag, which save
            // sends.
            if (matter.getHandleType() != null &&matter.getHandleType()==0) {
                handleType=matter.getHandleType();
                postionLayout.setVisibility(View.VISIBLE);
                flowLayout.setVisibility(View.GONE);
                tyepTv.setText("直接处理");
            }else if (matter.getHandleType() != null&&1==matter.getHandleType()) {
                handleType=matter.getHandleType();
                postionLayout.setVisibility(View.GONE);
                flowLayout.setVisibility(View.VISIBLE);
                tyepTv.setText("流程处理");
                flowTv.setText(matter.getHandleFlowName());
                flowTv.setTag(matter.getHandleFlowId());
            }else if (matter.getHandleType() != null&&2==matter.getHandleType()) {
                handleType=matter.getHandleType();
                postionLayout.setVisibility(View.GONE);
                flowLayout.setVisibility(View.GONE);
                tyepTv.setText("不限");
            }

            // Each JSON list is parsed in its own try, so a bad form-item string does not stop the
            // objects or references from loading; a failing section keeps its empty list.
            try {
                String contentJson = matter.getContentJson();
                models = JSON.parseArray(contentJson, UinDynamicFormItem.class);
                setModelView();
            } catch (Exception e) {
            }

            try {
                String objectJson = matter.getObjectJson();
                uinObjects = JSON.parseArray(objectJson, UinMatterObjectItem.class);
                setObjectView();
            }catch (Exception e){}

            try {
                String cankaoJson = matter.getMathJson();
                uinCankaoObj = JSON.parseArray(cankaoJson, UinCanKaoObj.class);
                setMathView();
            }catch (Exception e){}

            // Parsing can leave models null, while the add result and the MEMBER_TYPE and
            // DELETE_TYPE handlers use it as a list.
            if (models == null) {
                models = new ArrayList<>();
            }
            // The visibility restore below sits inside this null check, so it runs only when the
            // matter carries a parameter list.
            mSelectedParames = matter.getSsoParameList();
            if (mSelectedParames != null) {
                StringBuilder b = new StringBuilder();
                for (int i = 0; i < mSelectedParames.size(); i++) {
                    b.append(mSelectedParames.get(i).getName());
                    if (i + 1 != mSelectedParames.size()) {
                        b.append(",");
                    }
                }
                hangyeTv.setText(b.toString());
                isSystem = matter.getIsSystem();
                if (matter.getIsSystem() == 0) {
                    shareOffLayout.setVisibility(View.GONE);
                    shareOnLayout.setVisibility(View.VISIBLE);
                    tips.setVisibility(View.VISIBLE);
                    isPublicTv.setText(getString(R.string.center_public_all));
                }else if (matter.getIsSystem() == 1) {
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
                    // Team matters put their teams into mSeletedTeamList for save and show the
                    // team names in isPublicTv, each followed by a comma.
                    if(matter.getTeamList()!=null&&!matter.getTeamList().isEmpty()){
                        mSeletedTeamList.addAll(matter.getTeamList());
                        StringBuffer buffer=new StringBuffer();
                        for(UinCompanyTeam t:matter.getTeamList()){
                            buffer.append(t.getTeamName());
                            buffer.append(",");
                        }
                        isPublicTv.setText(buffer.toString());
                    }
                }
            }
            // Appends one filled row per stored interface, in stored order.
            if (uinRest!=null&&!uinRest.isEmpty()){
                for (int i = 0; i < uinRest.size(); i++) {
                    layoutAppend(uinRest.get(i));
                }
            }
        }else {
            // Create mode. A missing "isSystem" extra gives -1 and the else branch, which shows
            // the company text together with the share-on layout.
            isSystem = getIntent().getIntExtra("isSystem", -1);
            if (isSystem == 0) {
                shareOffLayout.setVisibility(View.GONE);
                shareOnLayout.setVisibility(View.VISIBLE);
                isPublicTv.setText(getString(R.string.center_public_all));
                tips.setVisibility(View.VISIBLE);
            }else if (isSystem == 1) {
                shareOffLayout.setVisibility(View.VISIBLE);
                shareOnLayout.setVisibility(View.GONE);
                isPublicTv.setText(getString(R.string.center_public_no));
            } else if (isSystem == 2) {
                shareOffLayout.setVisibility(View.VISIBLE);
                shareOnLayout.setVisibility(View.GONE);
                isPublicTv.setText(getString(R.string.center_public_company));
            }else if (isSystem == 3) {
                shareOffLayout.setVisibility(View.VISIBLE);
                shareOnLayout.setVisibility(View.GONE);
                isPublicTv.setText(getString(R.string.center_public_team));
            } else {
                isPublicTv.setText(getString(R.string.center_public_company));
                shareOffLayout.setVisibility(View.GONE);
                shareOnLayout.setVisibility(View.VISIBLE);
            }
            // A missing "parent" extra makes these calls throw. The catch leaves typeTv empty and
            // mSeletedList empty, so the admin picker gets no parent id.
            try {
                parentType = (UinFlowMatter) getIntent().getSerializableExtra("parent");
                typeTv.setText(Sys.isCheckNull(parentType.getMatterName()));//类型
                typeTv.setTag(Sys.isCheckNull(parentType.getId()));//类型
                mSeletedList.add(parentType);
            }catch (Exception e){}
        }
        // Admins see a fixed visibility text and cannot open the picker; save sends 4 for them.
        if (Setting.getMyAppSpWithCompanyIsAdmin()){
            isPublicTv.setText(getString(R.string.center_public_u));
            isPublicTv.setEnabled(false);
        }
    }
    /**
     * Dispatches the form's taps. Most cases open a picker activity for result and pass the
     * current selection so the picker starts from it; onActivityResult tells the results apart by
     * request code and result code.
     */
    @OnClick({R.id.docEt, R.id.addfuzhirenBtn, R.id.addBtn, R.id.hangyeTv,
            R.id.preControlTv,R.id.afterControlTv ,R.id.matter_ITTv
            , R.id.typeTv,R.id.deleteBtn,R.id.tyepTv,R.id.flow_layout,R.id.jobTv
            ,R.id.object_show_tv,R.id.cankao_show_tv
            ,R.id.object_layout_btn,R.id.object_cankao_btn
            ,R.id.rest_layout
    })
    public void onViewClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.addBtn://添加
                startActivityForResult(new Intent(getContext(), CreateDynamicActivity.class).
                        putExtra("type", 5).putExtra("typeName","添加执行项"), 3001);
                break;
            case R.id.addfuzhirenBtn://添加负责人
                intent = new Intent(getContext(), MemberManagerAcitivty.class);
                intent.putExtra("memberlist", admemberlist);
                intent.putExtra("mSeletedTeamList", mSeletedTeamList);
                // The admin picker gets a parent id from the first picked type; failing that, from
                // an edited matter's parentType when Sys.isNotNullOR0 accepts it; otherwise no
                // parent is sent. Type 3 is sent in every case.
                if (mSeletedList.size() > 0) {
                    intent.putExtra("type", 3);
                    intent.putExtra("objectType", "事项");
                    intent.putExtra("parentId", mSeletedList.get(0).getId());
                }else if(matter!=null&& Sys.isNotNullOR0(matter.getParentType())){
                    intent.putExtra("type", 3);
                    intent.putExtra("objectType","事项");
                    intent.putExtra("parentId",matter.getParentType());
                }else {
                    intent.putExtra("type", 3);
                }
                startActivityForResult(intent, 1010);
                break;
            case R.id.matter_ITTv://添加IT信息
                intent = new Intent(getContext(), ControlCenterITActivity.class);
                intent.putExtra("isSeleted", true);
                intent.putExtra("list", mSelectITs);
                startActivityForResult(intent, 1006);
                break;
            // Request code 1004 is shared with the pre-control picker, and 1005 is shared by the
            // industries and after-control pickers. onActivityResult separates 1004 results by
            // result code 2 versus 1001, and 1005 results by whether "mSecletedList" or "list" is
            // present.
            case R.id.flow_layout:
                intent = new Intent(getContext(), BaseTabActivity.class);
                intent.putExtra("isSeleted", true);
                intent.putExtra("list", mSelectLcs);
                intent.putExtra("isSystem", isSystem);
                intent.putExtra("type", 37);
                startActivityForResult(intent, 1004);
                break;
            case R.id.jobTv:
                intent = new Intent(getContext(), BaseTabActivity.class);
                intent.putExtra("isSeleted", true);
                intent.putExtra("list", mSeletedPositionList);
                intent.putExtra("type", 41);
                startActivityForResult(intent, 1002);
                break;
            case R.id.docEt://上传文件
                new ActionSheetDialog(getContext()).builder()
                        .setTitle("请选择操作")
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("选择文件", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {
                                    private Intent intent;
                                    @Override
                                    public void onClick(int which) {
                                        // Lets any openable file of any MIME type be picked
                                        // through a chooser, with the result arriving under 1111.
                                        // With no app to handle the request, a toast asks for a
                                        // file manager.
                                        intent = new Intent(Intent.ACTION_GET_CONTENT);
                                        intent.setType("*/*");
                                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                                        try {
                                            startActivityForResult(Intent.createChooser(intent, "请选择一个要上传的文件"), 1111);
                                        } catch (ActivityNotFoundException ex) {
                                            Toast.makeText(getContext(), "请安装文件管理器", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }).show();
                break;
            case R.id.hangyeTv:
                intent = new Intent(getContext(), IndustriesActivity.class);
                intent.putExtra("mSecletedList", mSelectedParames);
                intent.putExtra("type", "trade");
                intent.putExtra("size", 3);
                startActivityForResult(intent, 1005);
                break;
            case R.id.preControlTv:
                intent = new Intent(this, BaseTabActivity.class);
                intent.putExtra("isSeleted", true);
                intent.putExtra("list", mPreSelectControls);
                intent.putExtra("type",36);
                startActivityForResult(intent, 1004);
                break;
            case R.id.afterControlTv:
                intent = new Intent(this, BaseTabActivity.class);
                intent.putExtra("isSeleted", true);
                intent.putExtra("list", mAfterSelectControls);
                intent.putExtra("type",36);
                startActivityForResult(intent, 1005);
                break;
            case R.id.typeTv:
                intent = new Intent(getContext(), ControlCenterMatterActivity.class);
                intent.putExtra("isSeleted", true);
                intent.putExtra("list", this.mSeletedList);
                intent.putExtra("isSystem", isSystem);
                startActivityForResult(intent, 1001);
                break;
            case R.id.deleteBtn:
                // Users with the company role, or whose user name occurs in the matter's
                // adminUserNames string, may delete directly. Anyone else must be the creator, and
                // a matter whose isSystem is 4 is refused. Deletion still needs confirmation in
                // the dialog below.
                if (Setting.getMyAppSpWithCompanyRole() || (matter.getAdminUserNames()!= null&&matter.getAdminUserNames().contains(LoginInformation.getInstance().getUser().getUserName()))){
                }else {
                    if (!matter.getCreateUser().getMobile().equals(LoginInformation.getInstance().getUser().getUserName())){
                        MyUtil.showToast("你没有权限删除");
                        return;
                    }
                    if (matter.getIsSystem() == 4){
                        MyUtil.showToast("系统内置管控，你没有权限删除");
                        return;
                    }
                }
                AlertDialog.Builder builder =new AlertDialog.Builder(getContext());
                builder.setTitle("请注意");
                builder.setMessage("删除事项后会导致引用无法使用。你确定要删除吗？");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        presenter.deleteControlMatter(matter.getId(),CreateControlCenterMatterActivity.this ,true);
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
            // The order of the options matches handleType: the first gives 0 with the position
            // layout, the second gives 1 with the flow layout, and the third gives 2 with neither.
            case R.id.tyepTv:
                final List<String> s1=new ArrayList<>();
                s1.add("直接处理");
                s1.add("流程处理");
                s1.add("不限");
                OptionsPickerView pvOptions1 = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String tx = s1.get(options1);
                        tyepTv.setText(tx);
                        switch (tx){
                            case "直接处理":
                                handleType=0;
                                flowLayout.setVisibility(View.GONE);
                                postionLayout.setVisibility(View.VISIBLE);
                                break;
                            case "流程处理":
                                flowLayout.setVisibility(View.VISIBLE);
                                postionLayout.setVisibility(View.GONE);
                                handleType=1;
                                break;
                            case "不限":
                                flowLayout.setVisibility(View.GONE);
                                postionLayout.setVisibility(View.GONE);
                                handleType=2;
                                break;
                        }
                    }
                }).build();
                pvOptions1.setPicker(s1);
                pvOptions1.show();
                break;
            // Expands or collapses the object section, showing the down arrow while it is open.
            case R.id.object_show_tv:
                if (objectShowLayout.getVisibility() == View.GONE) {
                    objectShowLayout.setVisibility(View.VISIBLE);
                    MyUtil.setDrawbleRight(this, R.drawable.ic_arrow_drop_down_grey_700_24dp, objectShowTv);
                } else {
                    objectShowLayout.setVisibility(View.GONE);
                    MyUtil.setDrawbleRight(this, R.drawable.ic_arrow_drop_up_grey_700_24dp, objectShowTv);
                }
                break;
            // Same toggle for the reference section.
            case R.id.cankao_show_tv:
                if (cankaoLayout.getVisibility() == View.GONE) {
                    cankaoLayout.setVisibility(View.VISIBLE);
                    MyUtil.setDrawbleRight(this, R.drawable.ic_arrow_drop_down_grey_700_24dp, cankaoShowTv);
                } else {
                    cankaoLayout.setVisibility(View.GONE);
                    MyUtil.setDrawbleRight(this, R.drawable.ic_arrow_drop_up_grey_700_24dp, cankaoShowTv);
                }
                break;
            // Appends an empty object row; the adapter shows it because it holds this same list.
            case R.id.object_layout_btn:
                uinObjects.add(new UinMatterObjectItem());
                obejctItemAdapter.notifyDataSetChanged();
                break;
            case R.id.rest_layout:
                // Appends an empty interface row.
                layoutAppend(null);
                break;
            case R.id.object_cankao_btn:
                uinCankaoObj.add(new UinCanKaoObj());
                cankaoAdapter.notifyDataSetChanged();
                break;
        }

    }

    /**
     * Numbers the row labels. It only grows, so after a deletion the next label skips: with rows
     * 1, 2 and 3, deleting row 2 and adding one gives a row labeled 4.
     */
    private int i = 0;

    /**
     * Inflates one interface row into layoutAppend, fills it from bean when one is given, and
     * wires its type picker and delete button. The save step looks up these same view ids, so they
     * must stay in step with onMenuItemClick. The shared picker lists are cleared and refilled on
     * each call, so they never hold duplicates however many rows exist.
     */
    private void layoutAppend(UinRest bean) {
        strList.clear();
        strList.add("内部接口");
        strList.add("外部接口");

        // strList1 holds the seven first-level categories and secoundList holds one sub-list per
        // category in the same order; the two-level picker pairs them by index.
        strList1.clear();
        secoundList.clear();
        strList1.add("广场");
        strList1.add("日程");
        strList1.add("账户");
        strList1.add("应用中心");
        strList1.add("服务中心");
        strList1.add("指挥中心");
        strList1.add("数据中心");

        ArrayList<String> sk01 = new ArrayList<>();
        ArrayList<String> sk02 = new ArrayList<>();
        ArrayList<String> sk03 = new ArrayList<>();
        ArrayList<String> sk04 = new ArrayList<>();
        ArrayList<String> sk05 = new ArrayList<>();
        ArrayList<String> sk06 = new ArrayList<>();
        ArrayList<String> sk07 = new ArrayList<>();

        ArrayList<ArrayList<String>> thirdList = new ArrayList<>();
        ArrayList<String> t = new ArrayList<String>();
        t.add("发布列表");
        t.add("预约列表");
        t.add("u会列表");
        t.add("大咖列表");
        t.add("U服列表");
        t.add("服务列表");
        t.add("场地列表");
        secoundList.add(t);

        ArrayList<String> t1 = new ArrayList<String>();
        t1.add("目标列表");
        t1.add("事项列表");
        t1.add("管控列表");
        t1.add("主体列表");
        t1.add("记录列表");
        t1.add("安排列表");
        t1.add("考勤列表");
        secoundList.add(t1);

        ArrayList<String> t2 = new ArrayList<String>();
        t2.add("交易记录列表");
        t2.add("订单列表");
        secoundList.add(t2);

        ArrayList<String> t3 = new ArrayList<String>();
        t3.add("云盘列表");
        t3.add("简历列表");
        t3.add("名片列表");
        secoundList.add(t3);

        ArrayList<String> t4 = new ArrayList<String>();
        t4.add("发布列表");
        t4.add("预约列表");
        t4.add("大咖列表");
        t4.add("U服列表");
        t4.add("服务列表");
        t4.add("场地列表");
        secoundList.add(t4);


        ArrayList<String> t5 = new ArrayList<String>();
        t5.add("工具应用");
        t5.add("服务中心");
        t5.add("组织管理");
        secoundList.add(t5);

        ArrayList<String> t6 = new ArrayList<String>();
        t6.add("组织列表");
        t6.add("团队列表");
        t6.add("岗位列表");
        t6.add("事项类型列表");
        t6.add("管控类型列表");
        t6.add("流程类型列表");
        t6.add("目标类型列表");
        t6.add("事项类型列表");
        t6.add("制度列表");
        t6.add("主体类型列表");
        secoundList.add(t6);

        thirdList.add(sk01);
        thirdList.add(sk02);
        thirdList.add(sk03);
        thirdList.add(sk04);
        thirdList.add(sk05);
        thirdList.add(sk06);
        thirdList.add(sk07);

        final View inflate= View.inflate(getContext(), R.layout.item_interface,null);
        RelativeLayout re_1=(RelativeLayout) inflate.findViewById(R.id.RE_1);
        LinearLayout layout_1 = (LinearLayout) inflate.findViewById(R.id.layout_1);
        EditText et_title = (EditText) layout_1.findViewById(R.id.titleEt);
        LinearLayout layout_2 = (LinearLayout) inflate.findViewById(R.id.layout_2);
        EditText et_detail = (EditText) layout_2.findViewById(R.id.et_detail);
        final LinearLayout layout_3 = (LinearLayout) inflate.findViewById(R.id.layout_3);
        EditText et_url = (EditText) layout_3.findViewById(R.id.et_url);

        LinearLayout layout_4 = (LinearLayout) inflate.findViewById(R.id.layout_4);
        final TextView tv_type = (TextView) layout_4.findViewById(R.id.tv_type);
        final LinearLayout layout_5 = (LinearLayout) inflate.findViewById(R.id.layout_5);
        // A stored row shows its type. Type 0 shows the saved sub-item name with layout_5 and
        // hides the URL; any other type shows the URL, and type 1 gets strList's second item as
        // its text. A null or out-of-range type throws and falls back to the saved name with
        // layout_5.
        if (bean != null) {
            et_title.setText(bean.getName());
            et_detail.setText(bean.getDetail());
            et_url.setText(bean.getUrl());
            try {
                tv_type.setText(strList.get(bean.getType()));
                tv_type.setTag(bean.getType());
                if (bean.getType() == 0) {
                    tv_type.setText(bean.getTypeName());
                    layout_5.setVisibility(View.VISIBLE);
                    layout_3.setVisibility(View.GONE);
                } else {
                    layout_5.setVisibility(View.GONE);
                    layout_3.setVisibility(View.VISIBLE);
                }
            } catch (Exception e) {
                tv_type.setText(bean.getTypeName());
                layout_5.setVisibility(View.VISIBLE);
                layout_3.setVisibility(View.GONE);
            }
        }
        // Picking the first type opens a second, two-level picker whose sub-item text replaces the
        // label, with tag 0; dismissing that picker leaves the first option's text with tag 0.
        // Picking the second type shows the URL field, with tag 1. Save reads the label as
        // typeName and the tag as type.
        tv_type.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OptionsPickerView PickerViewPvCustomOptions = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        tv_type.setText(strList.get(options1));
                        tv_type.setTag(options1);
                        if (options1 == 0) {
                            layout_3.setVisibility(View.GONE);
                            layout_5.setVisibility(View.VISIBLE);
                            OptionsPickerView PickerViewPvCustomOptions = new OptionsPickerView.Builder(getContext(), new OptionsPickerView.OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                    //返回的分别是三个级别的选中位置
                                    String tx = secoundList.get(options1).get(option2);
                                    tv_type.setText(tx);
                                    tv_type.setTag(0);
                                }
                            }).build();
                            PickerViewPvCustomOptions.setPicker(strList1, secoundList);//二级选择器
                            PickerViewPvCustomOptions.show();
                        } else {
                            tv_type.setText(strList.get(options1));
                            tv_type.setTag(options1);
                            layout_3.setVisibility(View.VISIBLE);
                            layout_5.setVisibility(View.GONE);
                        }

                    }
                }).build();
                PickerViewPvCustomOptions.setPicker(strList);
                PickerViewPvCustomOptions.show();
            }
        });
        TextView tv_index = (TextView) re_1.findViewById(R.id.tv_index);
        // Increments before labeling, so the first row is labeled 1.
        i+=1;
        tv_index.setText("接口地址" + i);
        ImageView deletBtn = (ImageView) re_1.findViewById(R.id.deletBtn);
        // Removing the view is enough, because save walks only the rows still in layoutAppend.
        deletBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layoutAppend.removeView(inflate);
            }
        });
        layoutAppend.addView(inflate);

    }
    /**
     * Routes each picker result, by request code and result code, into its list field, its display
     * text and, for most results, a tag of comma-joined ids. The branches before the file result
     * are independent ifs; from the file result on they form one else-if chain.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pre-control names go to the text and the ids to the tag, as a StringBuilder. A 1004
        // result with code 2 belongs to the flow picker instead.
        if (requestCode == 1004 && resultCode == 1001) {
            mPreSelectControls = (ArrayList<UinFlowControl>) data.getSerializableExtra("list");
            StringBuilder builder = new StringBuilder();
            StringBuilder builder2 = new StringBuilder();
            for (int i = 0; i < mPreSelectControls.size(); i++) {
                builder.append(mPreSelectControls.get(i).getControlName());
                builder2.append(mPreSelectControls.get(i).getId());
                if (i + 1 != mPreSelectControls.size()) {
                    builder.append(",");
                    builder2.append(",");
                }
            }
            preControlTv.setText(builder.toString());
            preControlTv.setTag(builder2);
        }
        // The "list" extra marks an after-control result; the industries picker also answers under
        // 1005, but with "mSecletedList".
        if (requestCode == 1005 && resultCode == 1001 && data.hasExtra("list")) {
            mAfterSelectControls = (ArrayList<UinFlowControl>) data.getSerializableExtra("list");
            StringBuilder builder = new StringBuilder();
            StringBuilder builder2 = new StringBuilder();
            for (int i = 0; i < mAfterSelectControls.size(); i++) {
                builder.append(mAfterSelectControls.get(i).getControlName());
                builder2.append(mAfterSelectControls.get(i).getId());
                if (i + 1 != mAfterSelectControls.size()) {
                    builder.append(",");
                    builder2.append(",");
                }
            }
            afterControlTv.setText(builder.toString());
            afterControlTv.setTag(builder2);
        }
        // The member picker answers with result code 2. A failed cast is swallowed and keeps the
        // previous admins.
        if (requestCode == 1010 && resultCode == 2) {
            try {
                admemberlist = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
                if (admemberlist!=null){
                    adminTv.setText(admemberlist.size() + "名人员");
                    subMemberList(admemberlist);
                }

            } catch (Exception e) {
            }
        }
        // The team names become isPublicTv's text, which save maps to 3 unless it equals one of
        // the fixed option strings. The admins are then reloaded for these teams.
        if (requestCode == 10006 && resultCode == 1001) {
            mSeletedTeamList = (ArrayList<UinCompanyTeam>) data.getSerializableExtra("list");
            if (mSeletedTeamList!=null){
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < mSeletedTeamList.size(); i++) {
                    builder.append(mSeletedTeamList.get(i).getTeamName());
                    if (i + 1 != mSeletedTeamList.size()) {
                        builder.append(",");
                    }
                }
                isPublicTv.setText(builder.toString());
            }
            getAdminUserListByTeamIds(mSeletedTeamList);
        }
        if (requestCode == 1005 && resultCode == 1001 && data.hasExtra("mSecletedList")) {
            try {
                mSelectedParames = (ArrayList<SsoParame>) data.getSerializableExtra("mSecletedList");
                if (mSelectedParames!=null){
                    StringBuilder b = new StringBuilder();
                    for (int i = 0; i < mSelectedParames.size(); i++) {
                        b.append(mSelectedParames.get(i).getName());
                        if (i + 1 != mSelectedParames.size()) {
                            b.append(",");
                        }
                    }
                    hangyeTv.setText(b.toString());
                }
            } catch (Exception e) {
            }
        }
        // Flow ids go on flowTv's tag as a String, so flows 3 and 5 give "3,5"; save sends it as
        // handleFlowId for handle type 1.
        if (requestCode == 1004 && resultCode == 2) {
            mSelectLcs = (ArrayList<UinFlow>) data.getSerializableExtra("list");
            StringBuilder builder = new StringBuilder();
            StringBuilder builder2 = new StringBuilder();
            for (int i = 0; i < mSelectLcs.size(); i++) {
                builder.append(mSelectLcs.get(i).getFlowName());
                builder2.append(mSelectLcs.get(i).getId());
                if (i + 1 != mSelectLcs.size()) {
                    builder.append(",");
                    builder2.append(",");
                }
            }
            flowTv.setText(builder.toString());
            flowTv.setTag(builder2.toString());
        }
        // The type ids become typeTv's tag, which save reads as parentType. mSeletedList also
        // supplies the parent id given to the admin picker.
        if (requestCode == 1001 && resultCode == 1001) {
            try {
                mSeletedList = (ArrayList<UinFlowMatter>) data.getSerializableExtra("list");
                StringBuilder builder = new StringBuilder();
                StringBuilder builder2 = new StringBuilder();
                for (int i = 0; i < mSeletedList.size(); i++) {
                    builder.append(mSeletedList.get(i).getMatterName());
                    builder2.append(mSeletedList.get(i).getId());
                    if (i + 1 != mSeletedList.size()) {
                        builder.append(",");
                        builder2.append(",");
                    }
                }
                typeTv.setText(builder.toString());
                typeTv.setTag(builder2.toString());
            } catch (Exception e) {
            }
        }
        // The position ids on jobTv's tag replace the list-built positionId at save for handle
        // type 0.
        if (requestCode == 1002 && resultCode == 1001) {
            try {
                mSeletedPositionList = (ArrayList<UinFlowPosition>) data.getSerializableExtra("list");
                StringBuilder builder = new StringBuilder();
                StringBuilder builder2 = new StringBuilder();
                for (int i = 0; i < mSeletedPositionList.size(); i++) {
                    builder.append(mSeletedPositionList.get(i).getPositionName());
                    builder2.append(mSeletedPositionList.get(i).getId());
                    if (i + 1 != mSeletedPositionList.size()) {
                        builder.append(",");
                        builder2.append(",");
                    }
                }
                jobTv.setText(builder.toString());
                jobTv.setTag(builder2.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The file result is handled whenever data is present, whatever the result code. A failure
        // resolving or uploading the path shows a toast.
        if (requestCode == 1111 && data != null) {
            Uri uri = data.getData();
            try {
                String filepath = MyFileEntity.getPath(getContext(), uri);
                presenter.uploadFile(filepath, this, gridres, filelist);
            } catch (Exception e) {
                MyUtil.showToast("文件上传失败");
            }
        } else if (requestCode == 3001 && resultCode == 3001 && data != null) {
            UinDynamicFormItem model = (UinDynamicFormItem) data.getSerializableExtra("entity");
            if (model != null) {
                models.add(model);
            }
            setModelView();
        }else if (requestCode==1013&&resultCode==1001){
            List<UinFlowObject> objects= (ArrayList<UinFlowObject>) data.getSerializableExtra("list");
            if (objects!=null&&objects.size()>0){
                int position =data.getIntExtra("position",0);
                uinObjects.get(position).setObject(objects.get(0));
                for (int i = 0; i < uinObjects.size(); i++) {
                    if (uinObjects.get(i).getObject()!=null&&objects.get(0).getId()==uinObjects.get(i).getObject().getId()){
                        break;
                    }
                }
                obejctItemAdapter.notifyDataSetChanged();
                showCankaoLayout();
            }

        }else if (requestCode == 1006 && resultCode == 1001) {
            mSelectITs = (ArrayList<SysMobileMenu>) data.getSerializableExtra("list");
            StringBuilder builder = new StringBuilder();
            StringBuilder builder2 = new StringBuilder();
            for (int i = 0; i < mSelectITs.size(); i++) {
                builder.append(mSelectITs.get(i).getName());
                builder2.append(mSelectITs.get(i).getId());
                if (i + 1 != mSelectITs.size()) {
                    builder.append(",");
                    builder2.append(",");
                }
            }
            matterITTv.setText(builder.toString());
            matterITTv.setTag(builder2);
        }
    }
    /**
     * Picker data shared by every interface row. layoutAppend refills strList, strList1 and
     * secoundList on each call, and a row's pickers read them only when tapped, so all rows see
     * the same options.
     */
    final ArrayList<String> strList = new ArrayList<>();
    final ArrayList<String> strList1 = new ArrayList<>();
    final ArrayList<ArrayList<String>> secoundList = new ArrayList<>();
    final ArrayList<ArrayList<ArrayList<String>>> thirdList = new ArrayList<>();

    /**
     * Handles bus events. CENTER_MODEL_MGR copies an edited item's fields onto the item with the
     * same id; CENTER_MATTER_OBJECT re-checks the reference section; MEMBER_CODE replaces the
     * admins; MEMBER_TYPE fills the one waiting member field; DELETE_TYPE removes the first item
     * with a matching id. Items with a null id throw inside their own try and are skipped.
     */
    @Override
    protected void onEventComming(EventCenter center) {
        if (center.getEventCode() == EventCenter.CENTER_MODEL_MGR) {
            UinDynamicFormItem matter = (UinDynamicFormItem) center.getData();
            for (int i = 0; i < models.size(); i++) {
                try {
                    if (models.get(i).getId().equals(matter.getId())) {
                        models.get(i).setId(matter.getId());
                        models.get(i).setColumnUnit(matter.getColumnUnit());
                        models.get(i).setColumnData(matter.getColumnData());
                        models.get(i).setColumnType(matter.getColumnType());
                        models.get(i).setIsMust(matter.getIsMust());
                        models.get(i).setColumnValue(matter.getColumnValue());
                        models.get(i).setColumnName(matter.getColumnName());
                    }
                }catch (Exception e){}
            }
            setModelView();
        }else if (center.getEventCode()==EventCenter.CENTER_MATTER_OBJECT){
            showCankaoLayout();
        }else if (center.getEventCode() == EventCenter.MEMBER_CODE) {
            try {
                admemberlist= (ArrayList<UserModel>) center.getData();
                if (admemberlist!=null){
                    adminTv.setText(admemberlist.size() + "名人员");
                    subMemberList(admemberlist);
                }
            }catch (Exception e){}
        } else if (center.getEventCode() == EventCenter.MEMBER_TYPE) {
            ArrayList clist = (ArrayList) center.getData();
            boolean isName;
            // The row waiting for members is the one whose addLayout view has tag true. Its text
            // shows the count, its item gets the list as its value, and the tag is reset to false
            // so that the next result goes to a newly marked row.
            for (int i = 0; i < modelAdapter.getItemCount(); i++) {
                View viewByPosition = modelAdapter.getViewByPosition(i, R.id.addLayout);
                if (viewByPosition.getTag() != null) {
                    isName = (boolean) viewByPosition.getTag();
                } else
                    isName = false;
                if (isName) {
                    TextView textView = (TextView) viewByPosition.findViewById(R.id.selectTv);
                    textView.setText(clist.size() + "名人员");
                    models.get(i).setColumnValue(clist);
                    viewByPosition.setTag(false);
                    break;
                }
            }
        } else if (center.getEventCode() == EventCenter.DELETE_TYPE) {
            UinDynamicFormItem t = (UinDynamicFormItem) center.getData();
            for (int i = 0; i < models.size(); i++) {
                try {
                    if (models.get(i).getId().equals(t.getId())){
                        models.remove(i);
                        modelAdapter.setNewData(models);
                        break;
                    }
                }catch (Exception e){}
            }
        }
    }

    /**
     * Resets the dynamic-item adapter to models, which keeps save's getData() and models on the
     * same list.
     */
    private void setModelView() {
        modelAdapter.setNewData(models);
    }
    /**
     * A null parse result becomes an empty list before it is handed over, so rows added later by
     * the buttons have a list to go into.
     */
    private void setObjectView() {
        if (uinObjects==null){
            uinObjects=new ArrayList<>();
        }
        obejctItemAdapter.setNewData(uinObjects);
        showCankaoLayout();
    }
    private void setMathView() {
        if (uinCankaoObj==null){
            uinCankaoObj=new ArrayList<>();
        }
        cankaoAdapter.setNewData(uinCankaoObj);
    }
    /**
     * Loads the admins of the given teams. Unlike save, this id string keeps its trailing comma,
     * so teams 7 and 9 send "7,9,". Earlier requests tagged with this activity are cancelled
     * first.
     */
    private void getAdminUserListByTeamIds(ArrayList<UinCompanyTeam> list) {
        String teamIds = "";
        for(UinCompanyTeam t:list){
            teamIds=teamIds+t.getId()+",";
        }
        OkGo.<LzyResponse<UserModel>>cancelTag(OkGo.getInstance().getOkHttpClient(),this);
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
    /**
     * The reference section appears only while there is at least one object row.
     */
    public void showCankaoLayout(){
        if (uinObjects!=null&&uinObjects.size()>0){
            cankaoShowLayout.setVisibility(View.VISIBLE);
        }else {
            cankaoShowLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Returning true opts this screen into its base class's event bus handling, which delivers
     * events to onEventComming.
     */
    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

}
