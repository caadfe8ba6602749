/*
 * Builds and submits the form for creating or editing an object record: title, content, type,
 * images, attachments, visibility, managers, public members, a dynamic field form and related
 * items. Setup relies on initView creating the lists and adapters before initPresenter calls
 * setDatas. setDatas fills the form from an intent object that has an id (edit), or from a locally
 * saved draft overlaid with intent extras (create). Pickers started with startActivityForResult
 * and EventBus events write their selections back into shared fields such as admemberlist,
 * memberlist, mSelectobjects, mSeletedTeamList and models. setHttpData copies the screen into the
 * single object field, which is then posted as a save or a draft, or stored locally when leaving
 * with back.
 */
package com.telvalor.activity.goal;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dallavex.bean.EventCenter;
import com.bigkoo.pickerview.OptionsPickerView;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.company.MyTeamAcitivity;
import com.telvalor.activity.control.MemberManagerAcitivty;
import com.telvalor.activity.view.dynamicform.FormTextView;
import com.telvalor.adapter.CreateScheduleObjectItemAdapter;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.base.BaseTabActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinCompanyTeam;
import com.telvalor.bean.UinDynamicFormItem;
import com.telvalor.bean.UinFlowObject;
import com.telvalor.bean.UinMatterObjectItem;
import com.telvalor.bean.UinObjectResult;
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
import com.yc.everydaymeeting.adapter.UserModelGridAdapter;
import com.yc.everydaymeeting.http.MyFileEntity;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.huangye.MyGridView;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.Info;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.devio.takephoto.model.TResult;
import org.greenrobot.eventbus.EventBus;

/**
 * The activity is its own toolbar menu listener, so once initView registers it, onMenuItemClick
 * receives the save and draft items.
 */
public class CreateObjectActivity extends BaseEventBusActivity implements Toolbar.OnMenuItemClickListener {

    @BindView(R.id.dynamic_layout)
    LinearLayout dynamicLayout;
    @BindView(R.id.lefttitle)
    TextView lefttitle;
    @BindView(R.id.create_schedule_titleEt)
    EditText createScheduleTitleEt;
    @BindView(R.id.create_schedule_typeTv)
    TextView createScheduleTypeTv;
    @BindView(R.id.create_schedule_detailEt)
    EditText createScheduleDetailEt;
    @BindView(R.id.create_schedule_picEt)
    TextView createSchedulePicEt;
    @BindView(R.id.grid)
    GridView grid;
    @BindView(R.id.create_schedule_fujianEt)
    TextView createScheduleFujianEt;
    @BindView(R.id.gridres)
    GridView gridres;
    @BindView(R.id.isPublicTv)
    TextView isPublicTv;
    @BindView(R.id.shareOffLayout)
    LinearLayout shareOffLayout;
    @BindView(R.id.memberTv)
    TextView memberTv;
    @BindView(R.id.memberGridView)
    MyGridView memberGridView;
    @BindView(R.id.addMemberBtn)
    ImageView addMemberBtn;
    @BindView(R.id.memberGridLayout)
    LinearLayout memberGridLayout;
    @BindView(R.id.adminTv)
    TextView adminTv;
    @BindView(R.id.fuzhirenGridView)
    MyGridView fuzhirenGridView;
    @BindView(R.id.addfuzhirenBtn)
    ImageView addfuzhirenBtn;
    @BindView(R.id.fuzhirenGridLayout)
    LinearLayout fuzhirenGridLayout;
    @BindView(R.id.showSeniorTv)
    TextView showSeniorTv;
    @BindView(R.id.senior_layout)
    LinearLayout seniorLayout;
    @BindView(R.id.showSeniorLayout)
    RelativeLayout showSeniorLayout;
    @BindView(R.id.object_layout)
    LinearLayout objectLayout;
    @BindView(R.id.object_rvlayout)
    MyRecyclerView objectRvlayout;

    /**
     * Used for file and image uploads; each upload call is handed the target grid and the list
     * that holds the uploaded entries.
     */
    IMatterPresenter presenter;
    /**
     * Shows at most three managers from admemberlist; mAdapter does the same for memberlist.
     */
    private UserModelGridAdapter mfuzeAdapter;
    /**
     * imagelist and filelist hold the uploaded entries that setHttpData joins with commas into
     * icon and fileAttach.
     */
    private ArrayList<String> imagelist;
    private ArrayList<String> filelist;
    /**
     * Dynamic form items; index i always matches child i of dynamicLayout, because every item is
     * added to both in the same order.
     */
    private List<UinDynamicFormItem> models;
    private UserModelGridAdapter mAdapter;
    private ArrayList<UserModel> memberlist;
    private UserModel addUserBtn;
    /**
     * Managers; setHttpData joins their mobile numbers into adminUserNames.
     */
    private ArrayList<UserModel> admemberlist;
    /**
     * Related items shown in objectRvlayout; request 1000 writes a chosen entity back into the row
     * at the returned position.
     */
    private List<UinMatterObjectItem> objectModels;
    private CreateScheduleObjectItemAdapter obejctItemAdapter;

    @BindView(R.id.matter_rvlayout)
    MyRecyclerView matterRvlayout;

    @BindView(R.id.object_tv)
    TextView objectTv;
    @BindView(R.id.matter_tv)
    TextView matterTv;
    @BindView(R.id.matter_layout)
    LinearLayout matterLayout;
    @BindView(R.id.zhutiCodeTv)
    TextView zhutiCodeTv;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.create_schedule_object_layout);
    }

    /**
     * Shows the visibility picker and stores the chosen code in isPublicTv's content description,
     * where setHttpData reads it: fully public "0" hides the sharing section, organization "2"
     * loads company admins, not public "1" keeps the section visible, and team opens the team
     * picker (request 10006), whose result sets code "3".
     */
    @OnClick({R.id.isPublicTv})
    public void onViewClicked() {
        final List<String> strList = new ArrayList<>();
        strList.add("完全公开");
        strList.add("不公开");
        strList.add("组织公开");
        strList.add("团队公开");

        MyUtil.hideSystemKeyBoard(this, isPublicTv);
        OptionsPickerView pickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String result = strList.get(options1);

                // Every choice starts from a clean sharing state, so teams, members and managers
                // from the previous option never carry over; the manager list restarts with only
                // the login user.
                mSeletedTeamList.clear();
                memberTv.setText("");
                adminTv.setText("");
                admemberlist.clear();
                memberlist.clear();
                admemberlist.add(Setting.getLoginUser());
                subList(admemberlist);
                subMemberList(memberlist);
                if (result.equals("完全公开")) {
                    shareOffLayout.setVisibility(View.GONE);
                    isPublicTv.setContentDescription("0");
                } else if (result.equals("组织公开")) {
                    shareOffLayout.setVisibility(View.VISIBLE);
                    isPublicTv.setContentDescription("2");
                    getcompanyAdminUserList();
                } else if (result.equals("团队公开")) {
                    shareOffLayout.setVisibility(View.VISIBLE);
                    Intent intent = new Intent(getContext(), MyTeamAcitivity.class);
                    // The team list was cleared just above, so the team picker always opens with
                    // nothing selected.
                    intent.putExtra("list", mSeletedTeamList);//团队
                    intent.putExtra("isSeleted", true);//团队
                    startActivityForResult(intent, 10006);
                } else {
                    isPublicTv.setContentDescription("1");
                    shareOffLayout.setVisibility(View.VISIBLE);
                }
                isPublicTv.setText(result);
            }
        }).build();
        // The order of strList fixes the index-to-label mapping, so options1 indexes straight into
        // it.
        pickerView.setPicker(strList);
        pickerView.show();
    }

    /**
     * 全公司
     */
    private void getcompanyAdminUserList() {

        // Cancels every request tagged with this activity first, so an earlier company or team
        // admin lookup cannot complete later and overwrite admemberlist.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL + "company/getCompanyAdminUserList.do")
                .params("companyId", Setting.getMyAppSpWithCompany())
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .tag(this)
                .execute(new DialogCallback<LzyResponse<UserModel>>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UserModel>> response) {
                        // The login user is only a fallback: a non-empty response replaces the
                        // whole list, so the user stays only when the server returns nothing. With
                        // four returned users the text reads "4名人员" and the grid shows the first
                        // three.
                        admemberlist.clear();
                        admemberlist.add(Setting.getLoginUser());
                        List<UserModel> list = response.body().list;
                        if (list != null && !list.isEmpty()) {
                            // Assigns the response's list object itself, so later additions in
                            // onActivityResult or onEventComming go into that list.
                            admemberlist = (ArrayList<UserModel>) list;
                        }
                        if (admemberlist != null) {
                            adminTv.setText(admemberlist.size() + "名人员");
                            subList(admemberlist);
                        }
                    }
                });
    }

    /**
     * Caps the manager grid at three entries: with six managers only indexes 0 to 2 go to refresh,
     * while the count text set elsewhere still shows the full size. The sublist is a view backed
     * by the given list.
     */
    private void subList(ArrayList<UserModel> list) {
        if (list.size() > 3) {
            List<UserModel> adlist = list.subList(0, 3);
            mfuzeAdapter.refresh(adlist);
        } else {
            mfuzeAdapter.refresh(list);
        }
    }

    /**
     * Same three-entry cap as subList, applied to the public member grid through mAdapter.
     */
    private void subMemberList(ArrayList<UserModel> list) {
        if (list.size() > 3) {
            List<UserModel> adlist = list.subList(0, 3);
            mAdapter.refresh(adlist);
        } else {
            mAdapter.refresh(list);
        }
    }

    /**
     * Reads parentId and groupId, chooses the title (a non-empty parentId means a child record),
     * and creates every list and both grid adapters that setDatas and the pickers later use.
     */
    @Override
    public void initView() {
        // When the extra is absent this replaces the "" default with null; setHttpData's parse
        // then fails quietly and no parent id is set.
        parentId = getIntent().getStringExtra("parentId");
        groupId = getIntent().getStringExtra("groupId");
        if(Sys.isNotNull(parentId)){
            setToolbarTitle("创建子主体");
        }else{
            setToolbarTitle("创建主体");
        }
        getToolbar().setOnMenuItemClickListener(this);
        presenter = new MatterPresenterImpl();
        imagelist = new ArrayList<>();
        filelist = new ArrayList<>();
        models = new ArrayList<>();
        admemberlist = new ArrayList<UserModel>();
        memberlist = new ArrayList<UserModel>();
        objectModels = new ArrayList<>();
        addUserBtn = new UserModel();
        addUserBtn.setId("isBtn");
        // Creates obejctItemAdapter, which setObjectTypeLayout calls during setDatas, so this must
        // come before data loading.
        setObjecLayout();
        mAdapter = new UserModelGridAdapter(new ArrayList<UserModel>(), this);
        memberGridView.setAdapter(mAdapter);
        memberGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

            }
        });
        subMemberList(memberlist);

        // The manager adapter starts with admemberlist, which is still empty here.
        mfuzeAdapter = new UserModelGridAdapter(admemberlist, this);
        fuzhirenGridView.setAdapter(mfuzeAdapter);
        fuzhirenGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
            }
        });
        subList(admemberlist);

    }

    /**
     * Only for a new record (no object, or one without an id) is the current form captured through
     * setHttpData and stored as JSON under the user-company key plus "_object_entity", which
     * setDatas reads back as a draft; any exception is swallowed, so back navigation still
     * continues.
     */
    @Override
    public void onBackPressedSupport() {
        try {
            if (object == null || object.getId() == null) {
                setHttpData();
                SharedPreferences sp = MyApplication.getInstance().getSP();
                SharedPreferences.Editor editor = sp.edit();
                String mUserBean = JSON.toJSONString(object);
                editor.putString(Setting.getMyAppUserWithCompany() + "_object_entity", mUserBean);
                // commit writes synchronously, so the draft is stored before the screen closes.
                editor.commit();
            }
        } catch (Exception e) {
        }
        super.onBackPressedSupport();
    }

    /**
     * Edit path: an intent "object" with an id takes its type list from its flow object and
     * rebuilds the form from the saved JSON (mode 0). Create path: types come from the "list"
     * extra, the draft is restored, intent extras override it, and the form is built from the
     * selected types (mode 1), which also generates a new bind code.
     */
    private void setDatas() {
        object = (UinObjectResult) getIntent().getSerializableExtra("object");
        if (object != null && object.getId() != null) {
            if (object.getUinFlowObject() != null) {
                mSelectobjects.clear();
                mSelectobjects.add(object.getUinFlowObject());
            }
            setUiData();
            setObjectTypeLayout(0);
        } else {
            //从类型进来
            mSelectobjects = (ArrayList<UinFlowObject>) getIntent().getSerializableExtra("list");
            try {
                SharedPreferences sp = MyApplication.getInstance().getSP();
                String mUserBean = sp.getString(Setting.getMyAppUserWithCompany() + "_object_entity", "");
                // If parsing throws, object keeps the value read from the intent; a null result is
                // replaced by a new record just below.
                object = JSON.parseObject(mUserBean, UinObjectResult.class);
            } catch (Exception e) {
            }
            if (object == null) {
                object = new UinObjectResult();
            }
            String ssaque = MyApplication.getInstance().getSP().getString(Setting.getMyAppUserWithCompany() + "_object_manage", "");
            String ssaCSR = MyApplication.getInstance().getSP().getString(Setting.getMyAppUserWithCompany() + "_object_csr", "");
            try {
                // Restores the notice person list from the "_object_csr" key; empty or unreadable
                // JSON is skipped and leaves the list untouched.
                object.setNoticePersonList(new ArrayList<>(JSON.parseArray(ssaCSR, UserModel.class)));
            } catch (Exception e) {
            }
            // In create mode the manager list always starts with the login user.
            admemberlist.clear();
            admemberlist.add(Setting.getLoginUser());
            // Runs after the draft restore, so non-empty intent extras win over draft values.
            setGetIntentData();
            setUiData();
            setObjectTypeLayout(1);
        }
    }


    /**
     * Each extra overrides a field only when non-empty, so draft values survive for missing
     * extras. The objectId extra is parsed with Integer.valueOf outside any try, so it must be
     * numeric when present.
     */
    private void setGetIntentData() {
        String title = getIntent().getStringExtra("title");
        if (Sys.isNotNull(title)) {
            object.setObjectTitle(title);
        }
        String objectContent = getIntent().getStringExtra("content");
        if (Sys.isNotNull(objectContent)) {
            object.setObjectContent(objectContent);
        }
        String icon = getIntent().getStringExtra("icon");
        if (Sys.isNotNull(icon)) {
            object.setIcon(icon);
        }
        String fileAttach = getIntent().getStringExtra("file");
        if (Sys.isNotNull(fileAttach)) {
            object.setFileAttach(fileAttach);
        }
        String objectType = getIntent().getStringExtra("objectType");
        if (Sys.isNotNull(objectType)) {
            object.setObjectType(objectType);
        }
        String objectId = getIntent().getStringExtra("objectId");
        if (Sys.isNotNull(objectId)) {
            object.setObjectId(Integer.valueOf(objectId));
        }
        try {
            UinFlowObject flowObjects = (UinFlowObject) getIntent().getSerializableExtra("uinFlowObject");
            if (flowObjects != null) {
                object.setUinFlowObject(flowObjects);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Pushes object's fields into the views. Icon and fileAttach are comma lists split into
     * imagelist and filelist, so "a.jpg,b.jpg" becomes two entries and their grid. The visibility
     * code is mapped back to its label and content description; for "3" the label becomes the
     * comma-joined team names.
     */
    private void setUiData() {
        createScheduleTitleEt.setText(Sys.isCheckNull(object.getObjectTitle()));
        HtmlRegexpUtil.fromHtml(object.getObjectContent(), createScheduleDetailEt);
        // The tag holds the flow object's id for now; setObjectTypeLayout later replaces text and
        // tag with the joined selection.
        createScheduleTypeTv.setText(object.getUinFlowObject().getName());
        createScheduleTypeTv.setTag(object.getUinFlowObject().getId());
        if (object.getUinFlowObject().getId() != null) {
            mSelectobjects.clear();
            mSelectobjects.add(object.getUinFlowObject());
        }
        try {
            String sss = Sys.isCheckNull(object.getIcon());
            if (Sys.isNotNull(sss)) {
                String[] ss = sss.split(",");
                imagelist.clear();
                for (int i = 0; i < ss.length; i++) {
                    imagelist.add(ss[i]);
                }
                setGridView(grid, imagelist);
            }
        } catch (Exception e) {
        }
        try {
            String sss = Sys.isCheckNull(object.getFileAttach());
            if (Sys.isNotNull(sss)) {
                String[] ss = sss.split(",");
                filelist.clear();
                for (int i = 0; i < ss.length; i++) {
                    filelist.add(ss[i]);
                }
                setGridView(gridres, filelist);
            }
        } catch (Exception e) {
        }
        if (models == null)
            models = new ArrayList<>();

        //"1":"表示：个人公开，谁添加谁看"  "0"：表示对所有人公开
        //"2":"表示：对同公司的人公开  "3"，表示对选定团队公开
        if (object.getIsPublic().equals("1")) {
            isPublicTv.setText("不公开");
            isPublicTv.setContentDescription("1");
        } else if (object.getIsPublic().equals("0")) {
            isPublicTv.setText("完全公开");
            isPublicTv.setContentDescription("0");
        } else if (object.getIsPublic().equals("2")) {
            isPublicTv.setText("组织公开");
            isPublicTv.setContentDescription("2");
        } else if (object.getIsPublic().equals("3")) {
            isPublicTv.setText("团队公开");
            isPublicTv.setContentDescription("3");
            try {
                mSeletedTeamList.clear();
                // Builds a new list from the object's teams, so changes here reach the object only
                // through the team ids setHttpData writes.
                mSeletedTeamList = new ArrayList<UinCompanyTeam>(object.getTeamList());
                if (mSeletedTeamList != null) {
                    StringBuilder names = new StringBuilder();
                    for (int j = 0; j < mSeletedTeamList.size(); j++) {//遍历团队名称
                        names.append(mSeletedTeamList.get(j).getTeamName());
                        if (j + 1 != mSeletedTeamList.size()) {
                            names.append(",");
                        }
                    }
                    isPublicTv.setText(names.toString());
                }
            } catch (Exception e) {
            }
        }
        try {
            // Replaces managers with the object's saved list; if that list is null the ArrayList
            // constructor throws, the exception is swallowed, and the previous list (the login
            // user in create mode) stays.
            admemberlist = new ArrayList<>(object.getManagePersonList());
            subList(admemberlist);
        } catch (Exception e) {
        }

    }

    /**
     * Replaces imagelist and filelist with fresh lists and creates mSelectobjects before setDatas,
     * which clears mSelectobjects and refills the image and file lists.
     */
    @Override
    public void initPresenter() {
        imagelist = new ArrayList<>();
        filelist = new ArrayList<>();
        mSelectobjects = new ArrayList<>();
        setDatas();
    }

    @OnClick({R.id.create_schedule_picEt, R.id.create_schedule_fujianEt, R.id.memberTv, R.id.showSeniorLayout,
            R.id.create_schedule_typeTv, R.id.addfuzhirenBtn, R.id.adminTv})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.create_schedule_typeTv://选择类型
                // Reuses this activity's own intent with its class changed, so every extra
                // received here also reaches BaseTabActivity along with type 40 and the current
                // selection; result code 1001 on request 1004 rebuilds the form.
                startActivityForResult(getIntent().setClass(getContext(), BaseTabActivity.class)
                        .putExtra("type", 40)
                        .putExtra("list", mSelectobjects)//类型
                        .putExtra("isSeleted", true), 1004);

                break;
            case R.id.create_schedule_fujianEt://附件
                new ActionSheetDialog(getContext())
                        .builder()
                        .setTitle("请选择操作")
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("选择文件", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                            private Intent intent;

                            @Override
                            public void onClick(int which) {
                                // Accepts any openable file type; the result comes back as request
                                // 1111 and is uploaded into filelist and gridres.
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

            case R.id.create_schedule_picEt://照片
                // Picked photos arrive in takeSuccess, which uploads them.
                MyUtil.takePhotoMuti(this, getTakePhoto());


                break;
            case R.id.showSeniorLayout: //弹出高级
                // Toggles the advanced section and switches the arrow icon to match.
                if (seniorLayout.getVisibility() == View.GONE) {
                    MyUtil.setDrawbleRight(getContext(), R.drawable.iconfont_arrowtop, showSeniorTv);
                    seniorLayout.setVisibility(View.VISIBLE);
                } else if (seniorLayout.getVisibility() == View.VISIBLE) {
                    MyUtil.setDrawbleRight(getContext(), R.drawable.iconfont_arrowdown, showSeniorTv);
                    seniorLayout.setVisibility(View.GONE);

                }
                break;
            case R.id.memberTv: //公开人员
                Intent intent = new Intent(getContext(), MemberManagerAcitivty.class);
                // The returned list on request 1010 replaces memberlist rather than merging with
                // it.
                intent.putExtra("mSeletedTeamList", mSeletedTeamList);
                intent.putExtra("memberlist", memberlist);
                intent.putExtra("type", 3);
                startActivityForResult(intent, 1010);
                break;
            // Both manager entries open the same picker with request 1011; returned users are
            // appended to admemberlist.
            case R.id.addfuzhirenBtn://负责人
            case R.id.adminTv:
                Intent i = new Intent(getContext(), MemberManagerAcitivty.class);
                i.putExtra("memberlist", admemberlist);
                i.putExtra("mSeletedTeamList", mSeletedTeamList);
                i.putExtra("type", 3);
                startActivityForResult(i, 1011);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A file result is handled and returns at once, for any resultCode, but only uploads when
        // data is non-null.
        if (requestCode == 1111) {//文件
            if (data != null) {
                Uri uri = data.getData();
                try {
                    // Resolves a file path from the content URI; any failure drops the selection
                    // without a message.
                    String path = MyFileEntity.getPath(getContext(), uri);
                    presenter.uploadFile(path, this, gridres, filelist);
                } catch (Exception e) {
                }
            }
            return;
        }
        if (requestCode == 1004 && resultCode == 1001) {//类型
            // A new type selection rebuilds the form from scratch (mode 1), discarding values
            // entered in the old dynamic fields and generating a new bind code.
            mSelectobjects = (ArrayList<UinFlowObject>) data.getSerializableExtra("list");
            setObjectTypeLayout(1);
        }
        if (requestCode == 1000 && resultCode == 1001) {//关联主体
            UinObjectResult entity = (UinObjectResult) data.getSerializableExtra("entity");
            // Defaults to row 0 when missing; it is the row index that setObjecLayout sent with
            // request 1000.
            int position = data.getIntExtra("position", 0);
            if (entity != null) {
                objectModels.get(position).setUinObjectResult(entity);
                obejctItemAdapter.notifyDataSetChanged();
            }

        }

        if (requestCode == 1010 && resultCode == 2) {
            try {
                // Replaces the member list and updates the count text and grid from it.
                memberlist = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
                if (memberlist != null) {
                    memberTv.setText(memberlist.size() + "名人员");
                    subMemberList(memberlist);
                }
            } catch (Exception e) {
            }
        }
        if (requestCode == 1011 && resultCode == 2) {
            try {
                ArrayList<UserModel> olist = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
                if (admemberlist != null) {
                    // Appended, not merged, so choosing someone already present adds a duplicate;
                    // one existing manager plus two returned shows "3名人员".
                    admemberlist.addAll(olist);
                    adminTv.setText(admemberlist.size() + "名人员");
                    subList(admemberlist);
                }
            } catch (Exception e) {
            }
        }
        if (requestCode == 10006 && resultCode == 1001) {//团队公开
            // Shows the comma-joined team names; code "3" is set even when the returned list is
            // null.
            mSeletedTeamList = (ArrayList<UinCompanyTeam>) data.getSerializableExtra("list");
            if (mSeletedTeamList != null) {
                StringBuilder names = new StringBuilder();
                for (int j = 0; j < mSeletedTeamList.size(); j++) {//遍历团队名称
                    names.append(mSeletedTeamList.get(j).getTeamName());
                    if (j + 1 != mSeletedTeamList.size()) {
                        names.append(",");
                    }
                }
                isPublicTv.setText(names.toString());
            }
            isPublicTv.setContentDescription("3");
            // Reloads managers from the chosen teams, which replaces admemberlist on success.
            getAdminUserListByTeamIds(mSeletedTeamList);
        }

        if (requestCode == 1111) {//文件
            if (data != null) {
                Uri uri = data.getData();
                try {
                    final String path = MyFileEntity.getPath(getContext(), uri);
                    presenter.uploadFile(path, this, gridres, filelist);
                } catch (Exception e) {
                }
            }
        }

    }

    /**
     * 团队选择
     *
     * @param teamlist
     */
    private void getAdminUserListByTeamIds(ArrayList<UinCompanyTeam> teamlist) {
        // Builds the id list with a trailing comma, so teams 4 and 7 give "4,7,".
        String teamIds = "";
        for (UinCompanyTeam team : teamlist) {
            teamIds += team.getId() + ",";
        }
        // Cancels the company admin lookup or an earlier team lookup so only the latest result
        // updates managers.
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL + "company/getAdminUserListByTeamIds.do")
                .params("teamIds", teamIds)
                .tag(this)
                .execute(new DialogCallback<LzyResponse<UserModel>>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UserModel>> response) {
                        // A null list leaves the current managers unchanged.
                        ArrayList<UserModel> list = (ArrayList<UserModel>) response.body().list;
                        if (list != null) {
                            admemberlist = list;
                            adminTv.setText(admemberlist.size() + "名人员");
                            subList(admemberlist);
                        }
                    }
                });
    }

    /**
     * Mode 0 rebuilds the form from object's saved contentJson and objectJson; any other mode
     * builds it from every selected type, concatenating their fields and related items in
     * selection order.
     */
    @SuppressLint("SetTextI18n")
    private void setObjectTypeLayout(int type) {
        if (type == 0) {
            try {
                dynamicLayout.removeAllViews();
                // Each parsed item becomes one FormTextView in the same order, keeping models
                // index-aligned with dynamicLayout children, which onEventComming relies on.
                models = JSON.parseArray(object.getContentJson(), UinDynamicFormItem.class);
                if (models != null && models.size() > 0) {
                    for (int i = 0; i < models.size(); i++) {
                        FormTextView mFormTextView = new FormTextView(getContext(), models.get(i));
                        dynamicLayout.addView(mFormTextView);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                // A null objectJson hides the related section and uses an empty list so the
                // adapter still gets data.
                objectModels = JSON.parseArray(object.getObjectJson(), UinMatterObjectItem.class);
                if (objectModels == null) {
                    objectLayout.setVisibility(View.GONE);
                    objectModels = new ArrayList<>();

                } else {
                    objectLayout.setVisibility(View.VISIBLE);
                }
                obejctItemAdapter.setNewData(objectModels);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Joins names and ids in step: types "A" (id 12) and "B" (id 15) give text "A,B" and
            // tag "12,15".
            StringBuilder names = new StringBuilder();
            StringBuilder ids = new StringBuilder();
            if (mSelectobjects != null) {
                for (int j = 0; j < mSelectobjects.size(); j++) {//遍历类型名称
                    names.append(mSelectobjects.get(j).getName());
                    ids.append(mSelectobjects.get(j).getId());
                    if (j + 1 != mSelectobjects.size()) {
                        names.append(",");
                        ids.append(",");
                    }
                }
            }
            createScheduleTypeTv.setText(names.toString());
            createScheduleTypeTv.setTag(ids);
            // Edit mode keeps the saved bind value instead of generating one.
            zhutiCodeTv.setText(object.getBingValue() );
        } else {
            StringBuilder names = new StringBuilder();
            StringBuilder ids = new StringBuilder();
            if (mSelectobjects != null) {
                // With no selected types the loop body never runs, so the previous form, related
                // items and models stay as they were.
                for (int j = 0; j < mSelectobjects.size(); j++) {//遍历类型名称
                    names.append(mSelectobjects.get(j).getName());
                    ids.append(mSelectobjects.get(j).getId());
                    if (j + 1 != mSelectobjects.size()) {
                        names.append(",");
                        ids.append(",");
                    }
                    // The form is cleared on the first iteration, and each selected type's fields
                    // and related items are then appended.
                    try {
                        if (j == 0) {
                            dynamicLayout.removeAllViews();
                            models = new ArrayList<>();
                        }
                        // Each type's fields are added as views and then to models in the same
                        // order, so the index alignment also holds across several types.
                        List<UinDynamicFormItem> typeModels = JSON.parseArray(mSelectobjects.get(j).getContentJson(), UinDynamicFormItem.class);
                        if (typeModels != null && typeModels.size() > 0) {
                            for (int i = 0; i < typeModels.size(); i++) {
                                FormTextView mFormTextView = new FormTextView(getContext(), typeModels.get(i));
                                dynamicLayout.addView(mFormTextView);
                            }
                            models.addAll(typeModels);
                        }
                    } catch (Exception e) {

                    }
                    try {
                        // The related section is hidden at the first type and shown once any type
                        // supplies a parsed list.
                        if (j == 0) {
                            objectModels = new ArrayList<>();
                            objectLayout.setVisibility(View.GONE);
                        }
                        List<UinMatterObjectItem> typeObjects = JSON.parseArray(mSelectobjects.get(j).getObjectJson(), UinMatterObjectItem.class);
                        if (typeObjects != null) {
                            objectModels.addAll(typeObjects);
                            objectLayout.setVisibility(View.VISIBLE);
                        }
                        obejctItemAdapter.setNewData(objectModels);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            createScheduleTypeTv.setText(names.toString());
            createScheduleTypeTv.setTag(ids);
            Random rand = new Random();
            // nextInt(max) gives 0 to 99999998; taking it modulo 90000000 and adding 10000000
            // yields 10000000 to 99999999. Example: 95000000 % 90000000 = 5000000, plus 10000000
            // gives 15000000.
            int temp = rand.nextInt(max) % (max - min + 1) + min;
            // The bind code is the id text followed by that number, so ids "12,15" and 15000000
            // give "12,1515000000".
            zhutiCodeTv.setText(ids.toString() + temp);
        }
    }

    /**
     * These bounds keep the generated number at exactly eight digits.
     */
    private static int max = 99999999;
    private static int min = 10000000;

    /**
     * Inflates the menu that holds the save and draft items.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.goal_menu, menu);
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save:

                setHttpData();
                object.setIsEnd("0");
                OkGo.<LzyResponse<UinObjectResult>>post(MyURL.kBaseURL + "schedule/saveObject.do")
                        .params("content", JSON.toJSONString(object))
                        .execute(new DialogCallback<LzyResponse<UinObjectResult>>(getContext()) {
                            @Override
                            public void onSuccess(Response<LzyResponse<UinObjectResult>> response) {
                                ToastUtils.showShort("操作成功");
                                EventBus.getDefault().post(new EventCenter(EventCenter.REFRASH_OBJECT_LIST));
                                finish();
                            }
                        });

                return true;
            case R.id.action_draft://草稿
                setHttpData();
                object.setIsEnd("3");
                OkGo.<LzyResponse<UinObjectResult>>post(MyURL.kBaseURL + "schedule/saveObject.do")
                        .params("content", JSON.toJSONString(object))
                        .execute(new DialogCallback<LzyResponse<UinObjectResult>>(getContext()) {
                            @Override
                            public void onSuccess(Response<LzyResponse<UinObjectResult>> response) {
                                ToastUtils.showShort("操作成功");
                                EventBus.getDefault().post(new EventCenter(EventCenter.REFRASH_OBJECT_LIST));
                                finish();
                            }
                        });

                return true;
        }
        return false;
    }

    /**
     * groupId是群组id
     * parentId是父级id
     */
    private String parentId = "";
    private String groupId;
    /**
     * The single record shared by loading, setUiData, setHttpData and the stored draft.
     */
    private UinObjectResult object;
    /**
     * Selected types; their ids, joined with commas, become the type tag and the start of a new
     * bind code.
     */
    private ArrayList<UinFlowObject> mSelectobjects;
    /**
     * Starts as an empty list so the clear calls in the visibility picker and setUiData work
     * before any team is chosen.
     */
    private ArrayList<UinCompanyTeam> mSeletedTeamList=new ArrayList<>();

    /**
     * Copies the current screen into object, creating it when null. Parse failures for parentId
     * and groupId are ignored, leaving those fields as they were. companyId is parsed without a
     * guard and must be numeric. Images and files are joined with commas, so ["a","b"] gives
     * "a,b". Team ids are joined without a trailing comma.
     */
    private void setHttpData() {

        if (object == null) {
            object = new UinObjectResult();
        }
        try {
            object.setParentId(Integer.valueOf(parentId));
        } catch (Exception e) {
        }

        object.setUserName(LoginInformation.getInstance().getUser().getUserName());
        object.setObjectTitle(Sys.checkEditText(createScheduleTitleEt));
        // The tag may be a StringBuilder of joined ids or a single id; appending "" turns either
        // into text such as "12,15".
        object.setType(createScheduleTypeTv.getTag() == null ? "" : createScheduleTypeTv.getTag() + "");
        object.setObjectContent(Sys.checkEditText(createScheduleDetailEt));
        // With no code ever set, visibility defaults to "1" (not public).
        object.setIsPublic(isPublicTv.getContentDescription() == null ? "1" : isPublicTv.getContentDescription() + "");
        try {
            object.setGroupId(Integer.valueOf(groupId));//所属群组
        } catch (Exception e) {
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < imagelist.size(); i++) {
            stringBuilder.append(imagelist.get(i));
            if (i + 1 != imagelist.size()) {
                stringBuilder.append(",");
            }
        }

        try {
            // Serializes all of models, including member and location values that onEventComming
            // stored in them.
            object.setContentJson(JSON.toJSONString(models));//动态表单在这里加进去
        } catch (Exception e) {
            e.getStackTrace();
        }
        object.setIcon(stringBuilder.toString());
        StringBuilder sFile = new StringBuilder();
        for (int i = 0; i < filelist.size(); i++) {
            sFile.append(filelist.get(i));
            if (i + 1 != filelist.size()) {
                sFile.append(",");
            }
        }

        object.setFileAttach(sFile.toString());
        object.setCompanyId(Integer.valueOf(Setting.getMyAppSpWithCompany()));
        // The bind value is read back from the displayed text, so it is whatever
        // setObjectTypeLayout last showed.
        object.setBingValue(zhutiCodeTv.getText().toString());//绑定值
        object.setObjectJson(JSON.toJSONString(objectModels));

        StringBuilder names = new StringBuilder();
        for (int j = 0; j < admemberlist.size(); j++) {//遍历负责人手机号
            names.append(admemberlist.get(j).getMobile());
            if (j + 1 != admemberlist.size()) {
                names.append(",");
            }
        }
        // Joins managers by mobile number, e.g. two managers give "mobileA,mobileB" in list order.
        object.setAdminUserNames(names.toString());


        StringBuilder teamIds = new StringBuilder();
        for (int j = 0; j < mSeletedTeamList.size(); j++) {//遍历团队id
            teamIds.append(mSeletedTeamList.get(j).getId());
            if (j + 1 != mSeletedTeamList.size()) {
                teamIds.append(",");
            }
        }
        object.setTeamIds(teamIds.toString());
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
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
     * Uploads the picked images through the presenter into grid and imagelist; a result with null
     * images is ignored.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);

        if(result.getImages()!=null){
            presenter.uploadFileMuti(result.getImages(), this, grid, imagelist);
        }

    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Fills only the first child whose tag is Boolean true, storing the list in the model at
        // the same index, then resets the tag to false and returns, so one event updates exactly
        // one field.
        if (eventCenter.getEventCode() == EventCenter.MEMBER_TYPE) {//动态表单中选择人员
            ArrayList<UserModel> selectuserlist = (ArrayList<UserModel>) eventCenter.getData();
            for (int i = 0; i < dynamicLayout.getChildCount(); i++) {
                View linearLayoutt = dynamicLayout.getChildAt(i);
                boolean mBoolean = linearLayoutt.getTag() != null && (boolean) linearLayoutt.getTag();
                if (mBoolean) {
                    TextView led = (TextView) linearLayoutt.findViewById(R.id.selectTv);//得到  选择人员单个的tv，并赋值tag，回传
                    led.setText(selectuserlist.size() + "名人员");
                    // Relies on models and dynamicLayout children sharing indexes, as
                    // setObjectTypeLayout builds them.
                    models.get(i).setColumnValue(selectuserlist);
                    linearLayoutt.setTag(false);
                    return;
                }
            }
        } else if (eventCenter.getEventCode() == EventCenter.MAP_LOCATION) {//确定地点
            Info mInfo = (Info) eventCenter.getData();
            for (int i = 0; i < dynamicLayout.getChildCount(); i++) {
                View linearLayoutt = dynamicLayout.getChildAt(i);
                String strTag = linearLayoutt.getTag() != null ? linearLayoutt.getTag() + "" : "";
                // The address field is found by its "地址" tag; after filling, the tag is cleared so
                // the next location event goes to another matching field.
                if (strTag.equals("地址")) {
                    TextView led = (TextView) linearLayoutt.findViewById(R.id.selectTv);
                    led.setText(mInfo.getAddress());
                    models.get(i).setColumnValue(mInfo);
                    linearLayoutt.setTag("");
                    return;
                }
            }

        } else if (eventCenter.getEventCode() == EventCenter.MEMBER_CODE) {//其他为选择人
            // Selected users are appended to the managers, so repeated choices add duplicates; the
            // count text shows the full size and the grid at most three.
            try {
                ArrayList<UserModel> selectuserlist = (ArrayList<UserModel>) eventCenter.getData();
                if (admemberlist != null) {
                    admemberlist.addAll(selectuserlist);
                    adminTv.setText(admemberlist.size() + "名人员");
                    subList(admemberlist);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Sets up the related item list with a vertical layout manager; tapping a row's titleEt opens
     * ObjectListActivity with request 1000, and the chosen entity is written back into that row in
     * onActivityResult.
     */
    private void setObjecLayout() {

        objectModels = new ArrayList<>();
        FullLinearLayout horizontalLayoutManager = new FullLinearLayout(getContext(), FullLinearLayout.VERTICAL);
        obejctItemAdapter = new CreateScheduleObjectItemAdapter(objectModels);
        objectRvlayout.setLayoutManager(horizontalLayoutManager);
        objectRvlayout.setAdapter(obejctItemAdapter);


        objectRvlayout.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.titleEt:

                        // Reuses this activity's own intent, so its extras travel along with the
                        // selection flags and the row position.
                        startActivityForResult(getIntent().setClass(getContext(), ObjectListActivity.class)
                                .putExtra("isSeleted", true)
                                .putExtra("position", position)
                                .putExtra("id", "" + obejctItemAdapter.getItem(position).getObject().getId())
                                .putExtra("isSystem", 0)
                                ,1000);
                        break;

                }
            }
        });



    }


}
