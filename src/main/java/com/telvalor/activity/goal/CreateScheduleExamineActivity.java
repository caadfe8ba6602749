/*
 * A form screen that creates or edits an approval/control entity (ScheduleExamineEntity) and sends
 * it to IMatterPresenter as a submission or as a draft. On start, initPresenter builds the member
 * grids and the object list, then setDatas loads the entity. It comes from the "examine" extra, or
 * else from a per-user draft in SharedPreferences overlaid with Intent extras. setObjectLayout
 * rebuilds the form sections from the chosen UinFlowControl's JSON strings: dynamic form, objects,
 * references, interfaces and position lists. Picker screens return their results through
 * onActivityResult, keyed by request code, and position member edits arrive through
 * onEventComming. setHttpData copies all of this UI state back into the entity before it is saved
 * or stored as a draft.
 */
package com.telvalor.activity.goal;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.net.Uri;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.LinearLayout;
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
import com.telvalor.activity.contact.UinContactActivity;
import com.telvalor.activity.control.ControlCenterLActivity;
import com.telvalor.activity.control.MemberManagerAcitivty;
import com.telvalor.activity.publish.BridgeWebViewActivity;
import com.telvalor.activity.view.dynamicform.FormTextView;
import com.telvalor.adapter.AttendanceGroupUserAdapter;
import com.telvalor.adapter.CreateScheduleObjectItemAdapter;
import com.telvalor.adapter.ExamineUserAdapter;
import com.telvalor.adapter.ScheduleExamineUserAdapter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.base.BaseTabActivity;
import com.telvalor.base.IBaseView;
import com.telvalor.base.Setting;
import com.telvalor.bean.UinCanKaoObj;
import com.telvalor.bean.UinDynamicFormItem;
import com.telvalor.bean.UinFlow;
import com.telvalor.bean.UinFlowControl;
import com.telvalor.bean.UinFlowPosition;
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
import com.yc.everydaymeeting.model.ApproveDetail;
import com.yc.everydaymeeting.model.ScheduleExamineEntity;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.devio.takephoto.model.TResult;

/**
 * Keeps the entity being edited in examine, with each selection held in a list field that
 * setHttpData serializes when the user saves or leaves.
 */
public class CreateScheduleExamineActivity extends BaseEventBusActivity implements IBaseView, Toolbar.OnMenuItemClickListener {


    @BindView(R.id.exmineGridView)
    RecyclerView exmineGridView;
    @BindView(R.id.create_schedule_titleEt)
    EditText create_schedule_titleEt;
    @BindView(R.id.create_schedule_typeTv)
    TextView create_schedule_typeTv;
    @BindView(R.id.create_schedule_detailEt)
    EditText create_schedule_detailEt;

    @BindView(R.id.csrGridView)
    RecyclerView csrGridView;
    @BindView(R.id.create_schedule_fujianEt)
    TextView createScheduleFujianEt;
    @BindView(R.id.create_schedule_picEt)
    TextView createSchedulePicEt;
    @BindView(R.id.grid)
    GridView grid;
    @BindView(R.id.gridres)
    GridView gridres;
    @BindView(R.id.create_schedule_flowTv)
    TextView createScheduleFlowTv;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.dynamic_layout)
    LinearLayout dynamicLayout;
    @BindView(R.id.dynamic_show_layout)
    LinearLayout dynamicShowLayout;
    @BindView(R.id.object_rvlayout)
    MyRecyclerView objectRvlayout;


    @BindView(R.id.layout_cl)
    LinearLayout layoutCl;
    @BindView(R.id.lv)
    RecyclerView lv;
    @BindView(R.id.lv1)
    RecyclerView lv1;
    @BindView(R.id.layout_dd)
    LinearLayout layoutDd;
    @BindView(R.id.tv_nameDd)
    TextView tvNameDd;
    @BindView(R.id.tv_nameCl)
    TextView tvNameCl;
    @BindView(R.id.tv_modeDdName)
    TextView tvModeDdName;
    @BindView(R.id.tv_modeClName)
    TextView tvModeClName;

    /**
     * Backing list of the approver grid: the chosen approvers followed by the addUserBtn sentinel,
     * which is kept last on every rebuild.
     */
    private ArrayList<UserModel> exminememberList;
    ScheduleExamineUserAdapter mAdapter;

    /**
     * Adapter for the handle-position row lv1; setObjectLayout creates it only for control mode 3.
     */
    private ScheduleExamineUserAdapter mAdapter1;

    private String parentId;
    private ExamineUserAdapter mAdapters;
    private ArrayList<String> imagelist;
    private ArrayList<String> filelist;

    private List<UinDynamicFormItem> models;
    /**
     * Chosen approvers without the sentinel; their mobiles are joined into approveDetail, and the
     * list is remembered in preferences for the next new form.
     */
    private ArrayList<UserModel> mSelectList;
    /**
     * Backing list of the copy-recipient grid: the mSelectCsrlist entries plus the same addUserBtn
     * sentinel at the end.
     */
    private ArrayList<UserModel> csrList;
    private ArrayList<UserModel> mSelectCsrlist;

    private IMatterPresenter presenter;
    @BindView(R.id.object_layout)
    LinearLayout objectLayout;
    @BindView(R.id.object_tv)
    TextView objectTv;
    @BindView(R.id.intenface_layout)
    LinearLayout intenfaceLayout;
    @BindView(R.id.interface_show_layout)
    LinearLayout interfaceShowLayout;
    @BindView(R.id.cankao_layout)
    LinearLayout cankaoLayout;
    @BindView(R.id.cankao_show_layout)
    LinearLayout cankaoShowLayout;

    /**
     * Object items parsed from the control's objectJson; a row's UinObjectResult is filled in from
     * the request-1000 result at the row index.
     */
    private List<UinMatterObjectItem> objectModels;
    private CreateScheduleObjectItemAdapter obejctItemAdapter;

    private List<UinCanKaoObj> canKaoObjs;
    /**
     * The entity being built; setDatas guarantees it is non-null before setUIData runs, and
     * setHttpData creates one if it is still missing.
     */
    private ScheduleExamineEntity examine;
    /**
     * Current control-type selection, passed back to the type picker so it can show what is
     * already chosen; only its first element is used.
     */
    private ArrayList<UinFlowControl> mSelectControls;

    /**
     * Position whose user list is being edited; set by the last child click in lv or lv1 and
     * updated in onEventComming.
     */
    private UinFlowPosition uinFlowPosition;
    private int positions;
    /**
     * Sentinel grid cell whose id "isBtn" marks the add button; both grids compare item ids
     * against it to tell the add button from a member.
     */
    private UserModel addUserBtn;
    /**
     * 1 when the last position edit started from the dispatch row lv, 2 when from the handle row
     * lv1; onEventComming uses it to choose the adapter to refresh.
     */
    private int select_typy;
    private ArrayList<UinFlowPosition> dispatchPositionList = new ArrayList<>();
    private ArrayList<UinFlowPosition> handlePositionList = new ArrayList<>();
    private AttendanceGroupUserAdapter mCsrAdapter;
    /**
     * REST interfaces of the current control; setHttpData serializes them into bingValue when the
     * list is non-empty.
     */
    private List<UinRest> uinRests;

    /**
     * Labels indexed by UinRest.getType(), so only types 0 and 1 can be shown.
     */
    String[] type = {"内部接口", "外部接口"};

    private static final int SHOW_REPORTMEN_CONTENT = 2;
    private static final int SHOW_ZRR_CONTENT = 3;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.create_schedule_examine_layout);
    }

    @Override
    public void initView() {
        // A non-empty parentId selects the sub-control title, and setHttpData copies the same id
        // into the entity.
        parentId = getIntent().getStringExtra("parentId");
        if (Sys.isNotNull(parentId)) {
            setToolbarTitle("创建子管控");
        } else {
            setToolbarTitle("创建管控");
        }
        getToolbar().setOnMenuItemClickListener(this);
        // Both position rows scroll horizontally, each with its own LinearLayoutManager.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        lv.setLayoutManager(layoutManager);

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
        lv1.setLayoutManager(layoutManager1);


        //派单
        lv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            // A child click on a dispatch position opens the member manager with that position's
            // users; the chosen users come back through the MEMBER_CODE event in onEventComming,
            // because onActivityResult has no branch for 1010.
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // Must be set before the picker opens so that onEventComming refreshes mAdapter
                // rather than mAdapter1.
                select_typy = 1;
                positions = position;
                uinFlowPosition = (UinFlowPosition) adapter.getData().get(position);
                ArrayList<UserModel> members = uinFlowPosition.getUserList();
                Intent inte = new Intent(getContext(), MemberManagerAcitivty.class);

                inte.putExtra("memberlist", members);
                inte.putExtra("mSeletedTeamList", members);
                inte.putExtra("type", 3);
                startActivityForResult(inte, 1010);
            }


        });

        //处理人！
        lv1.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {

            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                super.onItemChildClick(adapter, view, position);
                // Same flow as the dispatch row, but flagged 2 so onEventComming refreshes
                // mAdapter1; positions is left unchanged here.
                select_typy = 2;
                uinFlowPosition = (UinFlowPosition) adapter.getData().get(position);
                ArrayList<UserModel> members = uinFlowPosition.getUserList();

                Intent inte = new Intent(getContext(), MemberManagerAcitivty.class);

                inte.putExtra("memberlist", members);
                inte.putExtra("mSeletedTeamList", members);
                inte.putExtra("type", 3);
                startActivityForResult(inte, 1010);
            }
        });
    }

    @Override
    public void initPresenter() {
        // Every list is created here before setDatas runs, because setUIData and setObjectLayout
        // fill these lists and the adapters built below.
        presenter = new MatterPresenterImpl();
        exminememberList = new ArrayList<>();
        csrList = new ArrayList<>();
        mSelectCsrlist = new ArrayList<>();
        imagelist = new ArrayList<>();
        filelist = new ArrayList<>();
        mSelectControls = new ArrayList<>();

        mSelectList = new ArrayList<>();
        models = new ArrayList<>();

        canKaoObjs = new ArrayList<>();
        objectModels = new ArrayList<>();

        // A single shared sentinel instance is appended to both member grids.
        addUserBtn = new UserModel();
        addUserBtn.setId("isBtn");
        exminememberList.add(addUserBtn);
        mAdapters = new ExamineUserAdapter(exminememberList);
        // Five members per grid row.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 5);
        exmineGridView.setLayoutManager(manager);
        exmineGridView.setAdapter(mAdapters);
        exmineGridView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The sentinel opens the contact picker (request 10004) with the current
                // selection. Any other cell removes that member from both lists at the same index,
                // which lines up because the sentinel sits after all members; for example, with
                // [A, B, btn], tapping index 1 removes B.
                if (mAdapters.getItem(position).getId().equals("isBtn")) {
                    Intent intent = new Intent(getContext(), UinContactActivity.class);
                    // The picker gets type 3 only when the company setting is not "0"; otherwise
                    // no type extra is sent.
                    if (!Setting.getMyAppSpWithCompany().equals("0")) {
                        intent.putExtra("type", 3);
                    }
                    intent.putExtra("memberlist", mSelectList);
                    startActivityForResult(intent, 10004);
                } else {
                    mSelectList.remove(position);
                    mAdapters.remove(position);
                }
            }
        });

        objectModels = new ArrayList<>();
        FullLinearLayout fullGridLayout = new FullLinearLayout(getContext(), LinearLayoutManager.VERTICAL);
        obejctItemAdapter = new CreateScheduleObjectItemAdapter(objectModels);
        objectRvlayout.setLayoutManager(fullGridLayout);
        objectRvlayout.setAdapter(obejctItemAdapter);
        // Tapping a row's title opens the object list for that row. The Intent is this screen's
        // own getIntent() with its class and extras changed, so it carries the existing extras,
        // and later getIntent() calls see "type", "position" and the other new extras too.
        objectRvlayout.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.titleEt) {
                    startActivityForResult(getIntent().setClass(getContext(), ObjectListActivity.class).putExtra("isSeleted", true).putExtra("position", position)
                            .putExtra("type", 4).putExtra("id", "" + obejctItemAdapter.getItem(position).getObject().getId()).putExtra("isSystem", 0), 1000);
                }
            }
        });
        // Order matters: setCsrGridView must create mCsrAdapter and append the sentinel before
        // setDatas calls setUIData, which feeds that adapter.
        setCsrGridView();
        setDatas();
    }

    /**
     * Sets up the copy-recipient grid the same way as the approver grid: the sentinel opens the
     * contact picker with request 4, and any other cell removes that recipient.
     */
    private void setCsrGridView() {
        csrList.add(addUserBtn);
        mCsrAdapter = new AttendanceGroupUserAdapter(csrList);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 5);
        csrGridView.setLayoutManager(manager);
        csrGridView.setAdapter(mCsrAdapter);
        csrGridView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter1, View view, int position) {
                if (mCsrAdapter.getItem(position).getId().equals("isBtn")) {
                    Intent intent = new Intent(getContext(), UinContactActivity.class);
                    intent.putExtra("memberlist", mSelectCsrlist);
                    intent.putExtra("type", 3);
                    startActivityForResult(intent, 4);
                } else {
                    mSelectCsrlist.remove(position);
                    mCsrAdapter.remove(position);
                }
            }
        });
    }

    /**
     * Values returned by interface web pages, keyed by the interface id that was clicked.
     */
    private HashMap<String, Object> bingV = new HashMap<>();
    /**
     * Last value returned by any interface page; setHttpData uses it only when there are no
     * UinRest entries.
     */
    private String value = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result of an interface page opened from setObjectLayout; the value is bound to the
        // interface recorded when its URL was clicked.
        if (requestCode == 1008 && resultCode == 1005) {
            String value = data.getStringExtra("data");
            bingVlaue(value);

        }

        // Only the first returned flow is used; its id goes into the tag, which setHttpData reads
        // as flowIds.
        if (requestCode == 1005 && resultCode == 2) {
            ArrayList<UinFlow> list = (ArrayList<UinFlow>) data.getSerializableExtra("list");
            if (list.size() > 0) {
                createScheduleFlowTv.setText(list.get(0).getFlowName());
                createScheduleFlowTv.setTag(list.get(0).getId());
            }
        }

        // A file picked through the chooser. Failures to resolve the path or to upload show a
        // message.
        if (requestCode == 1111 && data != null) {
            //取得返回的Uri,基本上选择文件的时候，返回的Uri数据都是ContentProvider中的格式,可通过ContentResolver接口解析
            Uri mImageCaptureUri = data.getData();
            try {
                // The content Uri is resolved to a file path, then handed to the presenter
                // together with gridres and filelist.
                String newFile = MyFileEntity.getPath(getContext(), mImageCaptureUri);
                presenter.uploadFile(newFile, this, gridres, filelist);

            } catch (Exception e) {
                Toast.makeText(getContext(), "文件上传失败", Toast.LENGTH_SHORT).show();
            }
        }
        // Copy recipients replace the previous selection, and the grid list is rebuilt with the
        // sentinel appended last.
        if (requestCode == 4 && resultCode == 2) {
            try {
                ArrayList<UserModel> csrResult = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
                if (csrResult != null) {
                    mSelectCsrlist = csrResult;
                    csrList.clear();
                    csrList.addAll(mSelectCsrlist);
                    csrList.add(addUserBtn);
                    mCsrAdapter.setNewData(csrList);
                }

            } catch (Exception e) {

            }
        }
        if (requestCode == 1007 & resultCode == 1007 & data != null) {
            String typeContent = data.getStringExtra("content");
            create_schedule_typeTv.setText(Sys.isCheckNull(typeContent));
        }
        // Approvers are rebuilt the same way as copy recipients: the new selection, then the
        // sentinel.
        if (requestCode == 10004 && resultCode == 2) {

            try {
                ArrayList<UserModel> selectResult = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
                if (selectResult != null) {
                    mSelectList = selectResult;
                    exminememberList.clear();
                    exminememberList.addAll(mSelectList);
                    exminememberList.add(addUserBtn);
                    mAdapters.setNewData(exminememberList);
                }

            } catch (Exception e) {

            }
        }
        // The index sent when the object picker was opened comes back and selects the row to
        // update; if it is missing, it defaults to 0.
        if (requestCode == 1000 && resultCode == 1001) {
            UinObjectResult uinObjectResult = (UinObjectResult) data.getSerializableExtra("entity");
            if (uinObjectResult != null) {
                int positons = data.getIntExtra("position", 0);
                objectModels.get(positons).setUinObjectResult(uinObjectResult);
                obejctItemAdapter.notifyDataSetChanged();
            }
        }
        // The first chosen control type becomes the entity's flow control, and the form sections
        // are rebuilt from it.
        if (requestCode == 1004 && resultCode == 1001) {
            mSelectControls = (ArrayList<UinFlowControl>)
                    data.getSerializableExtra("list");

            if (mSelectControls != null && mSelectControls.size() > 0) {
                UinFlowControl uinFlowControl = mSelectControls.get(0);
                StringBuilder sbName = new StringBuilder();
                StringBuilder sbId = new StringBuilder();
                // setObjectLayout clears the dynamic and reference containers itself but not this
                // one, so it is emptied here to keep interface rows from piling up.
                intenfaceLayout.removeAllViews();
                examine.setFlowControl(uinFlowControl);
                sbName.append(uinFlowControl.getControlName());
                sbId.append(uinFlowControl.getId());
                try {
                    setObjectLayout(uinFlowControl);

                } catch (Exception e) {

                }

            }
        }
    }

    /**
     * Set by an interface row's URL click (bingId, postion, tick_view_accent) and read by
     * bingVlaue when request 1008 returns.
     */
    String bingId = "";
    private int postion;
    private TickView tick_view_accent;

    /**
     * Records the value in the map and in value, stores it on the UinRest at the clicked row, and
     * marks that row's tick. Setting the tick false then true leaves it checked even if it was
     * already checked.
     */
    private void bingVlaue(String value) {
        bingV.put(bingId, value);
        this.value = value;
        uinRests.get(postion).setBingValue(value);
        tick_view_accent.setChecked(false);
        tick_view_accent.setChecked(true);
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.goal_menu, menu);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Both actions build the entity first; save marks isEnd "0" and draft marks it "3" before
        // the presenter sends it.
        switch (item.getItemId()) {
            case R.id.action_save:
                setHttpData();
                examine.setIsEnd("0");
                presenter.saveExamine(examine, this);
                return true;
            case R.id.action_draft:
                setHttpData();
                examine.setIsEnd("3");
                presenter.saveExamine(examine, this);
                return true;
        }
        return false;
    }

    /**
     * Copies the UI state into examine. It also stores the approver and copy-recipient lists in
     * preferences, which setDatas reads back the next time a new form opens.
     */
    private void setHttpData() {
        if (examine == null) {
            examine = new ScheduleExamineEntity();
        }
        examine.setParentId(parentId);
        examine.setUserName(LoginInformation.getInstance().getUser().getUserName());
        examine.setApproveTitle(Sys.checkEditText(create_schedule_titleEt));
        // The type tag holds the control id set in setObjectLayout; with no tag, an empty string
        // is sent.
        String type = create_schedule_typeTv.getTag() == null ? "" : create_schedule_typeTv.getTag().toString();
        examine.setApproveType(type);
        // The raw last value is kept only when there are no interfaces; otherwise the JSON of all
        // UinRest entries, with their bound values, overrides it.
        examine.setBingValue(value);
        if (uinRests != null && !uinRests.isEmpty()) {
            examine.setBingValue(JSON.toJSONString(uinRests));
        }
        examine.setApproveContent(Sys.checkEditText(create_schedule_detailEt));

        // Mobiles are joined with commas and no trailing comma, for example users with mobiles 139
        // and 138 give "139,138"; an empty list gives "".
        StringBuilder sb1 = new StringBuilder();
        for (int i = 0; i < mSelectCsrlist.size(); i++) {
            sb1.append(mSelectCsrlist.get(i).getMobile());
            if (i + 1 != mSelectCsrlist.size()) {
                sb1.append(",");
            }
        }

        String flows = createScheduleFlowTv.getTag() == null ? "" :
                createScheduleFlowTv.getTag().toString();
        examine.setFlowIds(flows);
        examine.setCopyUserList(mSelectCsrlist);
        examine.setCopyUserNames(sb1.toString());

        // Image URLs are joined in the same comma format that setUIData splits when it loads the
        // entity.
        StringBuilder sb3 = new StringBuilder();
        for (int i = 0; i < imagelist.size(); i++) {
            sb3.append(imagelist.get(i));
            if (i + 1 != imagelist.size()) {
                sb3.append(",");
            }
        }
        examine.setIcon(sb3.toString());

        StringBuilder sb4 = new StringBuilder();
        for (int i = 0; i < filelist.size(); i++) {
            sb4.append(filelist.get(i));
            if (i + 1 != filelist.size()) {
                sb4.append(",");
            }
        }
        examine.setFileAttach(sb4.toString());

        // The dynamic form items are serialized as the entity's contentJson; a serialization error
        // leaves the previous value in place.
        try {
            String filejson = JSON.toJSONString(models);
            examine.setContentJson(filejson);
        } catch (Exception e) {
            e.getStackTrace();
        }

        // The approvers' mobiles, comma-joined, form approveDetail; the sentinel is never in
        // mSelectList, so it is not included.
        StringBuilder sb2 = new StringBuilder();
        for (int i = 0; i < mSelectList.size(); i++) {
            sb2.append(mSelectList.get(i).getMobile());
            if (i + 1 != mSelectList.size()) {
                sb2.append(",");
            }
        }

        examine.setApproveDetail(sb2.toString());
        examine.setDispatchPositionList(dispatchPositionList);
        examine.setHandlePositionList(handlePositionList);
        examine.setObjectJson(JSON.toJSONString(objectModels));
        examine.setMathJson(JSON.toJSONString(canKaoObjs));

        // Keyed by user and company, so each account keeps its own remembered approvers and
        // recipients; commit writes them synchronously.
        SharedPreferences.Editor editors = MyApplication.getInstance().getSP().edit();
        editors.putString(Setting.getMyAppUserWithCompany() + "_matter_manage", JSON.toJSONString(mSelectList));
        editors.putString(Setting.getMyAppUserWithCompany() + "_matter_csr", JSON.toJSONString(mSelectCsrlist));

        editors.commit();
    }

    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    /**
     * Picked photos are uploaded through the presenter together with the image grid and imagelist;
     * a result with no images does nothing.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        if (result.getImages() != null) {
            presenter.uploadFileMuti(result.getImages(), this, grid, imagelist);
        }
    }

    /**
     * Each tappable field opens a picker; its result returns under the request code listed in
     * onActivityResult.
     */
    @OnClick({R.id.create_schedule_flowTv, R.id.create_schedule_picEt, R.id.create_schedule_fujianEt, R.id.create_schedule_typeTv})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.create_schedule_flowTv:
                Intent intent = new Intent(getContext(), ControlCenterLActivity.class);
                intent.putExtra("isSeleted", true);
                startActivityForResult(intent, 1005);
                break;
            case R.id.create_schedule_picEt:
                MyUtil.takePhotoMuti(this, getTakePhoto());
                break;
            // A one-item action sheet that opens a system chooser for any openable file (request
            // 1111); if no app can handle it, a toast is shown.
            case R.id.create_schedule_fujianEt:
                new ActionSheetDialog(getContext()).builder().setTitle("请选择操作").setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("选择文件", ActionSheetDialog.SheetItemColor.Blue,
                                new ActionSheetDialog.OnSheetItemClickListener() {

                                    private Intent intent;

                                    @Override
                                    public void onClick(int which) {
                                        intent = new Intent(Intent.ACTION_GET_CONTENT); //"android.intent.action.GET_CONTENT"
                                        intent.setType("*/*");//设置类型
                                        intent.addCategory(Intent.CATEGORY_OPENABLE);
                                        try {
                                            startActivityForResult(Intent.createChooser(intent, "请选择一个要上传的文件"), 1111);
                                        } catch (ActivityNotFoundException ex) {
                                            Toast.makeText(getContext(), "请安装文件管理器", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                }).show();
                break;
            // Opens the control-type picker on this screen's own Intent, passing the Intent's
            // parentType as parentId and the current selection; the result comes back as request
            // 1004.
            case R.id.create_schedule_typeTv:
                startActivityForResult(getIntent().setClass(getContext(), BaseTabActivity.class)
                        .putExtra("type", 36).putExtra("isSeleted", true).putExtra("parentId",
                                getIntent().getStringExtra("parentType")).putExtra("list", mSelectControls), 1004);
                break;
        }
    }

    /**
     * A draft is stored only while the entity has no id, so an entity passed in with an id is not
     * written to the draft key; any error is swallowed so that going back still proceeds.
     */
    @Override
    public void onBackPressedSupport() {
        try {
            if (examine == null || Sys.isNull(examine.getId())) {
                setHttpData();
                SharedPreferences.Editor editor = MyApplication.getInstance().getSP().edit();
                editor.putString(Setting.getMyAppUserWithCompany() + "_examine_entity", JSON.toJSONString(examine));
                editor.commit();
            }
        } catch (Exception e) {

        }
        super.onBackPressedSupport();
    }

    /**
     * Prefers the entity passed as "examine". Otherwise it restores the draft and the remembered
     * recipients and approvers, applies title, content, icon, file and control extras from the
     * Intent on top, and then fills the UI.
     */
    private void setDatas() {
        examine = (ScheduleExamineEntity) getIntent().getSerializableExtra("examine");
        if (examine != null) {
            setUIData();
        } else {
            try {
                // When parsing fails or yields null, the check below falls back to a new entity.
                String examineJson = MyApplication.getInstance().getSP().getString(Setting.getMyAppUserWithCompany() + "_examine_entity", "");
                examine = JSON.parseObject(examineJson, ScheduleExamineEntity.class);
            } catch (Exception e) {

            }

            if (examine == null) {
                examine = new ScheduleExamineEntity();
            }
            String managerJson = MyApplication.getInstance().getSP().getString(Setting.getMyAppUserWithCompany() + "_matter_manage", "");

            String csrJson = MyApplication.getInstance().getSP().getString(Setting.getMyAppUserWithCompany() + "_matter_csr", "");
            try {
                // If parsing fails or returns null, the ArrayList constructor throws and the catch
                // keeps whatever copy list the draft had.
                List<UserModel> userModels = JSON.parseArray(csrJson, UserModel.class);
                examine.setCopyUserList(new ArrayList<UserModel>(userModels));

            } catch (Exception e) {

            }

            try {
                List<UserModel> managerModels = JSON.parseArray(managerJson, UserModel.class);

                // Remembered approvers become the starting selection; setUIData then adds
                // approvers from the entity's detail list, or the current user if still empty.
                mSelectList = new ArrayList<UserModel>(managerModels);

            } catch (Exception e) {

            }

            String title = getIntent().getStringExtra("title");

            if (Sys.isNotNull(title)) {
                examine.setApproveTitle(title);
            }

            String content = getIntent().getStringExtra("content");

            if (Sys.isNotNull(content)) {
                examine.setApproveContent(content);
            }

            String icons = getIntent().getStringExtra("icon");

            if (Sys.isNotNull(icons)) {
                examine.setIcon(icons);
            }

            String filePath = getIntent().getStringExtra("filePath");

            if (Sys.isNotNull(filePath)) {
                examine.setFileAttach(filePath);
            }
            try {

                UinFlowControl uinObjectResult = (UinFlowControl) getIntent().getSerializableExtra("controlType");
                if (uinObjectResult != null) {
                    examine.setFlowControl(uinObjectResult);

                }
            } catch (Exception e) {

            }


            setUIData();

        }
    }

    /**
     * Pushes examine into the views and the selection lists, then rebuilds the control-specific
     * sections through setObjectLayout.
     */
    private void setUIData() {
        create_schedule_titleEt.setText(Sys.isCheckNull(examine.getApproveTitle()));
        create_schedule_typeTv.setText(examine.getFlowControl().getControlName());
        create_schedule_typeTv.setTag(examine.getFlowControl().getId());

        if (examine.getFlowList() != null && examine.getFlowList().size() > 0) {
            createScheduleFlowTv.setText(examine.getFlowList().get(0).getFlowName());
            createScheduleFlowTv.setTag(examine.getFlowList().get(0).getId());
        }
        // Only a control that has an id becomes the current selection passed to the type picker.
        if (!TextUtils.isEmpty(examine.getFlowControl().getId())) {
            mSelectControls.clear();
            mSelectControls.add(examine.getFlowControl());
        }
        setObjectLayout(examine.getFlowControl());
        HtmlRegexpUtil.fromHtml(examine.getApproveContent(), create_schedule_detailEt);

        List<ApproveDetail> approveDetails = examine.getApproveDetailList();
        if (approveDetails.size() > 0) {
            // The loop starts at index 1, so the first detail entry is skipped; with three
            // entries, only entries 1 and 2 become approvers.
            for (int i = 1; i < approveDetails.size(); i++) {
                UserModel userModel = new UserModel();
                userModel.setId(approveDetails.get(i).getId());
                userModel.setMobile(approveDetails.get(i).getUserName());
                userModel.setNickName(approveDetails.get(i).getUser().getNickName());
                userModel.setIcon(approveDetails.get(i).getUser().getIcon());
                userModel.setUserName(approveDetails.get(i).getUser().getUserName());
                mSelectList.add(userModel);
            }
        }
        // With no approver from preferences or details, the logged-in user becomes the default
        // approver.
        if (mSelectList.size() == 0) {
            UserModel userModel = new UserModel();
            userModel.setId(LoginInformation.getInstance().getUser().getId());
            userModel.setMobile(LoginInformation.getInstance().getUser().getUserName());
            userModel.setIcon(LoginInformation.getInstance().getUser().getIcon());
            userModel.setNickName(LoginInformation.getInstance().getUser().getNickName());
            userModel.setUserName(LoginInformation.getInstance().getUser().getUserName());
            mSelectList.add(userModel);
        }
        exminememberList.clear();
        exminememberList.addAll(mSelectList);
        exminememberList.add(addUserBtn);
        mAdapters.setNewData(exminememberList);

        // The old list, still held by the adapter, is emptied, then replaced by a new list of the
        // entity's copy users plus the sentinel, which becomes the adapter data.
        csrList.clear();

        mSelectCsrlist = examine.getCopyUserList();
        csrList = new ArrayList<>(mSelectCsrlist);
        csrList.add(addUserBtn);
        mCsrAdapter.setNewData(csrList);


        try {
            // Stored icons are a comma list, for example "a.png,b.png", which gives two entries
            // shown in the image grid; the file attachments below use the same format.
            String icons = Sys.isCheckNull(examine.getIcon());
            if (Sys.isNotNull(icons)) {
                String[] imgs = icons.split(",");
                imagelist.clear();
                for (int i = 0; i < imgs.length; i++) {
                    imagelist.add(imgs[i]);
                }
                setGridView(grid, imagelist);
            }
        } catch (Exception e) {

        }
        try {
            String fileAttach = Sys.isCheckNull(examine.getFileAttach());
            if (Sys.isNotNull(fileAttach)) {
                String[] filess = fileAttach.split(",");
                filelist.clear();
                for (int i = 0; i < filess.length; i++) {
                    filelist.add(filess[i]);
                }
                setGridView(gridres, filelist);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Rebuilds every control-specific section from the JSON strings on the control: dynamic form,
     * object items, read-only references, interfaces and position rows. Each section with no data
     * is hidden and given an empty list.
     */
    private void setObjectLayout(UinFlowControl uinFlowControl) {
        create_schedule_typeTv.setText(uinFlowControl.getControlName());
        create_schedule_typeTv.setTag(uinFlowControl.getId());
        try {
            dynamicLayout.removeAllViews();
            // A null parse result hides the section and leaves an empty list, so setHttpData
            // serializes "[]" instead of null.
            models = JSON.parseArray(uinFlowControl.getContentJson(), UinDynamicFormItem.class);
            if (models == null) {
                dynamicShowLayout.setVisibility(View.GONE);
                models = new ArrayList<>();
            } else {
                dynamicShowLayout.setVisibility(View.VISIBLE);
            }
            for (int i = 0; i < models.size(); i++) {

                FormTextView formView = new FormTextView(getContext(), models.get(i));
                dynamicLayout.addView(formView);
            }


        } catch (Exception e) {

        }
        try {
            objectModels = JSON.parseArray(uinFlowControl.getObjectJson(), UinMatterObjectItem.class);
            if (objectModels == null) {
                objectLayout.setVisibility(View.GONE);
                objectModels = new ArrayList<>();
            } else {
                objectLayout.setVisibility(View.VISIBLE);
            }
            // If the Intent carries an objectEntity, it is attached to the object item with the
            // same id; when it is absent, the resulting exception is caught and the items stay
            // unfilled.
            try {
                UinObjectResult uinObjectResult = (UinObjectResult)
                        getIntent().getSerializableExtra("objectEntity");

                for (int i = 0; i < objectModels.size(); i++) {
                    if (objectModels.get(i).getObject().getId().equals(uinObjectResult.getUinFlowObject().getId())) {
                        objectModels.get(i).setUinObjectResult(uinObjectResult);
                    }
                }
            } catch (Exception e) {

            }

            obejctItemAdapter.setNewData(objectModels);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            cankaoLayout.removeAllViews();
            // Reference items are shown as disabled text fields filled with their stored results.
            canKaoObjs = JSON.parseArray(uinFlowControl.getMathJson(), UinCanKaoObj.class);

            if (canKaoObjs == null) {
                cankaoShowLayout.setVisibility(View.GONE);
                canKaoObjs = new ArrayList<>();
            } else {
                cankaoShowLayout.setVisibility(View.VISIBLE);
            }

            if (canKaoObjs != null && canKaoObjs.size() > 0) {
                for (int i = 0; i < canKaoObjs.size(); i++) {
                    View view = LayoutInflater.from(this).inflate(R.layout.form_text_layout, null);
                    TextView titleTv = (TextView) view.findViewById(R.id.titleTv);
                    TextInputEditText contentEt = (TextInputEditText) view.findViewById(R.id.contentEt);
                    titleTv.setText(canKaoObjs.get(i).getName());
                    contentEt.setEnabled(false);
                    contentEt.setText(canKaoObjs.get(i).getResult());
                    cankaoLayout.addView(view);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Interface rows are added one per UinRest; a null jsonRest clears uinRests, so
        // setHttpData falls back to the raw value.
        if (uinFlowControl.getJsonRest() != null) {
            uinRests = JSON.parseArray(uinFlowControl.getJsonRest(), UinRest.class);
            if (uinRests != null && uinRests.size() > 0) {
                interfaceShowLayout.setVisibility(View.VISIBLE);
                for (int i = 0; i < uinRests.size(); i++) {
                    final View view = View.inflate(getContext(), R.layout.item_flow_interface, null);
                    TextView tvName = (TextView) view.findViewById(R.id.tv_name);
                    TextView tvType = (TextView) view.findViewById(R.id.tv_type);
                    TextView tvUrl = (TextView) view.findViewById(R.id.tv_url);
                    TextView tvDetail = (TextView) view.findViewById(R.id.tv_detail);

                    final UinRest uinRest = uinRests.get(i);
                    tvName.setText("接口名称:" + uinRest.getName());
                    // The interface type is used directly as an index into the two labels.
                    tvType.setText("接口类型:" + type[uinRest.getType().intValue()]);
                    tvUrl.setText("接口地址:" + uinRest.getUrl());
                    // The row index and the UinRest are captured so that the click listener
                    // records the interface it belongs to.
                    final int finalJ = i;
                    tvUrl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bingId = "" + uinRest.getId();
                            postion = finalJ;
                            tick_view_accent = (TickView) view.findViewById(R.id.tick_view_accent);
                            Intent intent = new Intent(getContext(), BridgeWebViewActivity.class);
                            intent.putExtra("url", uinRest.getUrl());
                            intent.putExtra("title", uinRest.getName() + "接口地址");
                            intent.putExtra("id", uinFlowControl.getId());
                            startActivityForResult(intent, 1008);
                        }
                    });
                    tvUrl.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    tvDetail.setText("接口说明:" + uinRest.getDetail());
                    intenfaceLayout.addView(view);
                }
            } else {
                interfaceShowLayout.setVisibility(View.GONE);
            }
        } else {
            uinRests = null;
            interfaceShowLayout.setVisibility(View.GONE);
        }
        // Mode 0 hides both position rows; modes 1 and 2 show the dispatch row with the control's
        // positionList; mode 3 shows both rows with the dispatch and handle lists. A null mode
        // only makes the handle row visible and leaves the lists as they were.
        if (uinFlowControl.getControlMode() != null) {
            switch (uinFlowControl.getControlMode()) {
                case 0:
                    layoutDd.setVisibility(View.GONE);
                    layoutCl.setVisibility(View.GONE);
                    dispatchPositionList = new ArrayList<>();
                    handlePositionList = new ArrayList<>();
                    break;
                case 1:
                    tvNameDd.setText("处理人");
                    tvModeDdName.setText("多级审批");
                    layoutDd.setVisibility(View.VISIBLE);
                    layoutCl.setVisibility(View.GONE);

                    dispatchPositionList = uinFlowControl.getPositionList();
                    handlePositionList = new ArrayList<>();
                    mAdapter = new ScheduleExamineUserAdapter(dispatchPositionList, 1);
                    lv.setAdapter(mAdapter);

                    break;
                case 2:
                    tvNameDd.setText("处理人");
                    tvModeDdName.setText("集体审批");
                    layoutDd.setVisibility(View.VISIBLE);
                    layoutCl.setVisibility(View.GONE);
                    dispatchPositionList = uinFlowControl.getPositionList();
                    handlePositionList = new ArrayList<>();
                    mAdapter = new ScheduleExamineUserAdapter(dispatchPositionList, 2);
                    lv.setAdapter(mAdapter);
                    break;
                case 3:
                    tvNameDd.setText("管控人");
                    tvModeDdName.setText("统筹调度-调度岗位");

                    tvNameCl.setText("处理人");
                    tvModeClName.setText("统筹调度-处理岗位");
                    layoutDd.setVisibility(View.VISIBLE);
                    layoutCl.setVisibility(View.VISIBLE);

                    dispatchPositionList = uinFlowControl.getDispatchPositionList();//初始化管控人
                    handlePositionList = uinFlowControl.getHandlePositionList();//初始化处理人
                    mAdapter = new ScheduleExamineUserAdapter(dispatchPositionList, 3);
                    lv.setAdapter(mAdapter);
                    mAdapter1 = new ScheduleExamineUserAdapter(handlePositionList, 3);
                    lv1.setAdapter(mAdapter1);
                    break;
                default:
                    break;
            }
        } else {
            layoutCl.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == EventCenter.MEMBER_CODE) {
            try {
                ArrayList<UserModel> datas = (ArrayList<UserModel>) eventCenter.getData();
                if (datas.size() == 0) {
                    MyUtil.showToast("不能少于1人");
                    return;
                }
                uinFlowPosition.setUserList(datas);
                if (select_typy == 1) {
                    mAdapter.notifyDataSetChanged();
                } else {
                    mAdapter1.notifyDataSetChanged();
                }
            } catch (Exception e) {

            }
        }

    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }
}
