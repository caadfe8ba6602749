/*
 * Runs the screen that creates a flow or edits an existing one. With an "id" extra, it loads the
 * saved flow cache-first and then from the network, and setUi fills the form. Without one,
 * visibility and the entry flow come from the intent. Admins, owners, teams, trades, controlled
 * matters, entry flows, attachments and dynamic form fields come back through onActivityResult or
 * event-bus events. They are kept in fields that every handler shares. Saving copies those fields
 * into a new UinFlow, joining lists into comma-separated strings and form fields into JSON, and
 * hands it to the presenter.
 */
package com.telvalor.activity.control;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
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
import com.telvalor.base.BaseTabActivity;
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
import com.telvalor.widget.ActionSheetDialog;
import com.telvalor.widget.MyRecyclerView;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.adapter.UserModelGridAdapter;
import com.yc.everydaymeeting.http.MyFileEntity;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.huangye.MyGridView;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.utils.ABViewUtil;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the toolbar menu listener so that the save action arrives in onMenuItemClick; the
 * bound views below are read back at save time rather than mirrored into a model as the user
 * types.
 */
public class CreateControlCenterLActivity extends BaseEventBusActivity implements Toolbar.OnMenuItemClickListener {

    CreateLInMatterListAdapter adapter;
    @BindView(R.id.xitongTv)
    TextView xitongTv;
    @BindView(R.id.isPublicTv)
    TextView isPublicTv;
    @BindView(R.id.deleteBtn)
    AppCompatButton deleteBtn;
    @BindView(R.id.titleEt)
    EditText titleEt;
    @BindView(R.id.typeTv)
    TextView typeTv;
    @BindView(R.id.rukouTv)
    TextView rukouTv;
    @BindView(R.id.detailEt)
    EditText detailEt;
    /**
     * Shown only in all-public mode; every branch that changes visibility toggles this and
     * shareOffLayout together so exactly one of them is visible.
     */
    @BindView(R.id.shareOnLayout)
    LinearLayout shareOnLayout;
    @BindView(R.id.keyGoalTv)
    TextView keyGoalTv;
    @BindView(R.id.fuzhirenGridLayout)
    LinearLayout fuzhirenGridLayout;
    /**
     * Shows at most three admins taken from admemberlist through subMemberList; the full count
     * lives in adminTv.
     */
    @BindView(R.id.fuzhirenGridView)
    MyGridView fuzhirenGridView;
    @BindView(R.id.addfuzhirenBtn)
    ImageView addfuzhirenBtn;
    @BindView(R.id.ownerGridLayout)
    LinearLayout ownerGridLayout;
    /**
     * Shows at most three owners taken from exminememberList through subExmineMemberList; the full
     * count lives in ownerTv.
     */
    @BindView(R.id.owneGridView)
    MyGridView owneGridView;
    @BindView(R.id.addOwnerBtn)
    ImageView addOwnerBtn;
    @BindView(R.id.hangyeTv)
    TextView hangyeTv;
    /**
     * Its raw text is sent as isCharge when saving, with no parsing or validation here.
     */
    @BindView(R.id.chargeTv)
    EditText chargeTv;
    /**
     * Displays only the size of flowControlItem, refreshed when the flow loads and when the matter
     * picker returns.
     */
    @BindView(R.id.shixiangMgr)
    TextView shixiangMgr;
    @BindView(R.id.shixiangLayout)
    LinearLayout shixiangLayout;
    @BindView(R.id.shareOffLayout)
    LinearLayout shareOffLayout;
    @BindView(R.id.ownerTv)
    TextView ownerTv;
    @BindView(R.id.adminTv)
    TextView adminTv;
    @BindView(R.id.docEt)
    TextView docEt;
    /**
     * Attachment grid; it is handed with filelist to setGridView and to presenter.uploadFile so
     * both reflect uploaded paths.
     */
    @BindView(R.id.gridres)
    GridView gridresView;
    @BindView(R.id.lefttitle)
    TextView lefttitle;
    /**
     * Holds the dynamic form fields; rows can be dragged by their addLayout view to reorder them.
     */
    @BindView(R.id.addLayoutRv)
    MyRecyclerView addLayoutRv;
    @BindView(R.id.followLayout)
    LinearLayout followLayout;
    /**
     * Wraps the form-field list; at save its getData() is read instead of models so any dragged
     * order is what gets serialized.
     */
    private ControlDraggableModelsAdapter modelAdapter;

    /**
     * A non-null value switches setDatas into edit mode and triggers the load of that flow.
     */
    private String flowId;
    /**
     * Records which member picker was opened last, 1 for owners and 2 for admins, so the
     * MEMBER_CODE event can be routed to the right list.
     */
    private int select_typy;
    private UserModelGridAdapter mfuzeAdapter;
    /**
     * Admin users; replaced wholesale by server lookups, picker results or events, and joined by
     * mobile into adminUserNames at save.
     */
    private ArrayList<UserModel> admemberlist;
    /**
     * Owner users; joined by mobile into ownerUserName at save and previewed in owneGridView.
     */
    private ArrayList<UserModel> exminememberList = new ArrayList<>();
    /**
     * Selected trades; their names are shown in hangyeTv and their ids become tradeIds at save.
     */
    private ArrayList<SsoParame> mSelectedParames;
    private UserModelGridAdapter mOwnerAdapter;
    /**
     * The loaded flow; non-null marks edit mode, supplies the id for an update and is the subject
     * of the permission checks on save and delete.
     */
    private UinFlow flow;
    private OptionsPickerView pvOptions;
    /**
     * Guards onCacheSuccess so a cached flow fills the form at most once per activity instance.
     */
    private boolean isInitCache = false;
    /**
     * Attachment paths, joined with commas into filePath at save.
     */
    private ArrayList<String> filelist;
    private ArrayList<FlowControlItem> flowControlItem;
    /**
     * Teams chosen for team-only visibility; their ids are joined into teamIds at save.
     */
    private ArrayList<UinCompanyTeam> mSeletedTeamList = new ArrayList<>();
    private boolean isInitTypeCache = false;
    /**
     * Created in initPresenter and used for save, delete and file upload.
     */
    IControlCenterPresenter presenter;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_create_control_center_l);
    }

    /**
     * Opens a one-column picker of share options. Any choice first clears teams, admins, owners,
     * their labels and previews, so members chosen under an earlier scope do not survive a scope
     * change.
     */
    @OnClick(R.id.isPublicTv)
    public void onViewClicked() {
        // The picker returns an index, and strList maps it back to the option label that is
        // compared below.
        final ArrayList<String> strList = MyUtil.getShareList(CreateControlCenterLActivity.this);
        // Hides the soft keyboard, which could still be open from one of the text fields, before
        // the picker appears.
        MyUtil.hideSystemKeyBoard(CreateControlCenterLActivity.this, isPublicTv);
        OptionsPickerView pickerView = new OptionsPickerView.Builder(CreateControlCenterLActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String str = strList.get(options1);
                mSeletedTeamList.clear();
                adminTv.setText("");
                ownerTv.setText("");
                admemberlist.clear();
                exminememberList.clear();
                // Refreshes both preview grids from the just-emptied admin list so they show
                // nothing until new members arrive.
                subMemberList(admemberlist);
                subExmineMemberList(admemberlist);
                // All-public shows the share-on section. Company fetches the company admins. Team
                // opens the team picker, whose answer arrives in onActivityResult under 10006. Any
                // other option only shows the share-off section.
                if (str.equals(getString(R.string.center_public_all))) {
                    shareOffLayout.setVisibility(View.GONE);
                    shareOnLayout.setVisibility(View.VISIBLE);
                } else if (str.equals(getString(R.string.center_public_company))) {
                    shareOffLayout.setVisibility(View.VISIBLE);
                    shareOnLayout.setVisibility(View.GONE);
                    getcompanyAdminUserList();
                } else if (str.equals(getString(R.string.center_public_team))) {
                    shareOffLayout.setVisibility(View.VISIBLE);
                    shareOnLayout.setVisibility(View.GONE);
                    Intent intent = new Intent(getContext(), MyTeamAcitivity.class);
                    intent.putExtra("list", mSeletedTeamList);
                    intent.putExtra("isSeleted", true);
                    // Only when a parent flow was passed in and it has teams are those teams sent
                    // as parentlist.
                    if (parentType != null && !parentType.getTeamList().isEmpty())
                        intent.putExtra("parentlist", parentType.getTeamList() == null ? new ArrayList<UinCompanyTeam>() : parentType.getTeamList());
                    intent.putExtra("isAdmin", true);
                    startActivityForResult(intent, 10006);
                } else {
                    shareOffLayout.setVisibility(View.VISIBLE);
                    shareOnLayout.setVisibility(View.GONE);
                }
                // Maps the label to the visibility code: all-public 0, not-public 1, company 2,
                // and any other option, including team, 3. Picking the company option gives
                // isSystem 2.
                isSystem = str.equals(getString(R.string.center_public_all)) ? 0 : str.equals(getString(R.string.center_public_no)) ? 1 : str.equals(getString(R.string.center_public_company)) ? 2 : 3;
                isPublicTv.setText(str);
            }
        }).build();
        // A single list gives a single column, which is why only options1 is read in the callback.
        pickerView.setPicker(strList);
        pickerView.show();
    }

    /**
     * Cancels every pending request tagged with this activity, including a team-based admin
     * lookup, so the last lookup wins. It then asks for the admins of the stored company on behalf
     * of the logged-in user.
     */
    private void getcompanyAdminUserList() {
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        PostRequest<LzyResponse<UserModel>> postUploadRequest = OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL + "company/getCompanyAdminUserList.do")
                .params("companyId", Setting.getMyAppSpWithCompany())
                .params("userName", LoginInformation.getInstance().getUser().getUserName());
        postUploadRequest.tag(this)
                .execute(new DialogCallback<LzyResponse<UserModel>>(getContext()) {
                    @Override
                    public void onSuccess(Response<LzyResponse<UserModel>> response) {
                        // A null list leaves the already-cleared selection in place; otherwise it
                        // becomes the admin list and both count labels and grids are refreshed.
                        ArrayList<UserModel> list = (ArrayList<UserModel>) response.body().list;
                        if (list != null) {
                            admemberlist = list;
                            adminTv.setText(admemberlist.size() + "名人员");
                            ownerTv.setText(exminememberList.size() + "名人员");
                            subMemberList(admemberlist);
                            subExmineMemberList(exminememberList);
                        }
                    }
                });
    }

    /**
     * Gives the admin grid a preview of no more than three users. Five users produce subList(0,
     * 3), a view over the first three; null produces an empty list.
     */
    private void subMemberList(ArrayList<UserModel> list) {
        if (list != null) {
            if (list.size() > 3) {
                List<UserModel> limitList = list.subList(0, 3);
                mfuzeAdapter.refresh(limitList);
            } else {
                mfuzeAdapter.refresh(list);
            }
        } else {
            mfuzeAdapter.refresh(new ArrayList<UserModel>());
        }
    }

    /**
     * Same three-user preview rule as subMemberList, applied to the owner grid.
     */
    private void subExmineMemberList(ArrayList<UserModel> list) {
        if (list != null) {
            if (list.size() > 3) {
                List<UserModel> limitList = list.subList(0, 3);
                mOwnerAdapter.refresh(limitList);
            } else {
                mOwnerAdapter.refresh(list);
            }
        } else {
            mOwnerAdapter.refresh(new ArrayList<UserModel>());
        }
    }

    /**
     * Sets the title, reads the flow id, and creates the lists and adapters that setDatas, setUi
     * and the result handlers write into. Those later steps would fail on null adapters if this
     * had not run.
     */
    @Override
    public void initView() {

        setToolbarTitle("创建流程");
        getToolbar().setOnMenuItemClickListener(this);
        flowId = getIntent().getStringExtra("id");

        filelist = new ArrayList<>();
        admemberlist = new ArrayList<>();
        flowControlItem = new ArrayList<>();
        mSelectLcs = new ArrayList<>();
        models = new ArrayList<>();
        exminememberList = new ArrayList<>();

        initAdapter();

        // Both member grids start empty, and their item taps are handled as no-ops.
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

        // An ItemTouchHelper with the library's drag-and-swipe callback makes rows draggable by
        // R.id.addLayout. The drag listener does nothing, because the new order is simply read
        // from modelAdapter at save.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        addLayoutRv.setLayoutManager(linearLayoutManager);
        // Starts out wrapping the same list object as models; setUi and the event handlers call
        // setModelView to rebind after models is replaced or changed.
        modelAdapter = new ControlDraggableModelsAdapter(models);
        ItemDragAndSwipeCallback mItemDragAndSwipeCallback = new ItemDragAndSwipeCallback(modelAdapter);
        final ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(mItemDragAndSwipeCallback);
        mItemTouchHelper.attachToRecyclerView(addLayoutRv);
        modelAdapter.enableDragItem(mItemTouchHelper, R.id.addLayout, true);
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
     * Chooses between edit mode, which has a flow id and loads the flow from the server, and
     * create mode, which seeds fields from intent extras. It then applies the company-admin
     * override in both modes.
     */
    private void setDatas() {

        if (Sys.isNotNull(flowId)) {
            setToolbarTitle("编辑流程");
            deleteBtn.setVisibility(View.VISIBLE);
            // Each flow id gets its own cache key, and FIRST_CACHE_THEN_REQUEST delivers any
            // cached copy through onCacheSuccess before the network result through onSuccess.
            // setUi can therefore run twice, the second time with fresh data.
            PostRequest<LzyResponse<UinFlow>> request = OkGo.<LzyResponse<UinFlow>>post(MyURL.kBaseURL + "flow/searchFlowInfo.do")
                    .params("id", flowId)
                    .cacheKey("flow/searchFlowInfo.do" + flowId)
                    .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST);
            request.execute(new DialogCallback<LzyResponse<UinFlow>>(this) {

                @Override
                public void onSuccess(Response<LzyResponse<UinFlow>> response) {
                    if (response.body().model != null) {
                        flow = response.body().model;
                        setUi();
                    }
                }

                @Override
                public void onCacheSuccess(Response<LzyResponse<UinFlow>> response) {
                    super.onCacheSuccess(response);
                    // Applies a cached response only the first time; later network responses still
                    // go through onSuccess and overwrite the form.
                    if (!isInitCache) {
                        onSuccess(response);
                        isInitCache = true;
                    }
                }

                @Override
                public void onError(Response<LzyResponse<UinFlow>> response) {
                    // On a failed load the screen closes, so edit mode is never left with an empty
                    // form and a null flow.
                    super.onError(response);
                    finish();
                }
            });
        } else {

            // Defaults to -1 when the extra is missing, which matches no branch and leaves the
            // label and both sections as laid out.
            isSystem = getIntent().getIntExtra("isSystem", -1);
            if (isSystem == 0) {
                shareOffLayout.setVisibility(View.GONE);
                shareOnLayout.setVisibility(View.VISIBLE);
                isPublicTv.setText(getString(R.string.center_public_all));
            } else if (isSystem == 1) {
                isPublicTv.setText("不公开");
                shareOffLayout.setVisibility(View.VISIBLE);
                shareOnLayout.setVisibility(View.GONE);
            } else if (isSystem == 2) {
                shareOffLayout.setVisibility(View.VISIBLE);
                shareOnLayout.setVisibility(View.GONE);
                isPublicTv.setText("组织公开");
            } else if (isSystem == 3) {
                shareOffLayout.setVisibility(View.VISIBLE);
                shareOnLayout.setVisibility(View.GONE);
                isPublicTv.setText("团队公开");
            }
            // A passed-in parent flow becomes the preselected entry flow. Without the extra, the
            // cast yields null and the getter throws, and the empty catch leaves rukouTv and
            // mSelectLcs empty.
            try {
                parentType = (UinFlow) getIntent().getSerializableExtra("parent");
                rukouTv.setText(Sys.isCheckNull(parentType.getFlowName()));
                rukouTv.setTag(Sys.isCheckNull(parentType.getId()));
                mSelectLcs.add(parentType);
            } catch (Exception e) {
            }
        }
        //如果是单位管理员
        if (Setting.getMyAppSpWithCompanyIsAdmin()) {
            // For company admins the visibility label is fixed and the picker disabled; at save
            // this same check forces isSystem 4.
            isPublicTv.setText(getString(R.string.center_public_u));
            isPublicTv.setEnabled(false);
        }
    }

    /**
     * Copies the loaded flow into every field and view. The lists it assigns replace the ones
     * created in initView, so later edits and the save operate on the server's data.
     */
    private void setUi() {

        titleEt.setText(Sys.isCheckNull(flow.getFlowName()));
        typeTv.setText(Sys.isCheckNull(flow.getFlowType()));
        typeTv.setTag(Sys.isCheckNull(flow.getFlowIn()));
        detailEt.setText(Sys.isCheckNull(flow.getFlowDesc()));

        // The comma-separated filePath is split back into filelist, so "a.pdf,b.png" becomes two
        // entries, and the attachment grid is rebuilt.
        if (Sys.isNotNull(flow.getFilePath())) {
            filelist.clear();
            String[] s = flow.getFilePath().split(",");
            for (int i = 0; i < s.length; i++) {
                filelist.add(s[i]);
            }
            setGridView(gridresView, filelist);
        }
        // Joins entry-flow names for display and ids for the tag. Flows A with id 7 and B with id
        // 9 give the text "A,B" and the tag "7,9". The tag is a StringBuilder, which save turns
        // back into a string with toString.
        StringBuilder sb = new StringBuilder();
        StringBuilder sb2 = new StringBuilder();
        for (int i = 0; i < flow.getFlowInList().size(); i++) {
            sb.append(flow.getFlowInList().get(i).getFlowName());
            sb2.append(flow.getFlowInList().get(i).getId());
            if ((i + 1) != (flow.getFlowInList().size())) {
                sb.append(",");
                sb2.append(",");
            }
        }
        // Keeping the server's list lets the entry-flow picker open with these flows preselected.
        mSelectLcs = flow.getFlowInList();
        rukouTv.setText(sb.toString());
        rukouTv.setTag(sb2);
        exminememberList = flow.getOwnerUserList();
        admemberlist = flow.getAdminUserList();
        ownerTv.setText(exminememberList.size() + "名人员");
        adminTv.setText(admemberlist.size() + "名人员");
        subMemberList(admemberlist);
        subExmineMemberList(exminememberList);

        // Copies the controlled matters; if the flow has no list, the exception is swallowed and
        // the count shows 0.
        try {
            flowControlItem.clear();
            List<FlowControlItem> controlList = flow.getFlowControlList();
            for (int i = 0; i < controlList.size(); i++) {
                flowControlItem.add(controlList.get(i));
            }
        } catch (Exception e) {
        }
        shixiangMgr.setText("" + flowControlItem.size());


        // The trade list from the server replaces the empty one from initPresenter; names are
        // joined for display.
        mSelectedParames = flow.getSsoParameList();
        if (mSelectedParames != null) {
            StringBuilder sb3 = new StringBuilder();
            for (int i = 0; i < mSelectedParames.size(); i++) {
                sb3.append(mSelectedParames.get(i).getName());
                if ((i + 1) != (mSelectedParames.size())) {
                    sb3.append(",");
                }
            }
            hangyeTv.setText(sb3.toString());
        }

        // In team mode with teams, the label becomes team names, each followed by a comma, for
        // example "T1,T2,". Because that text matches none of the fixed option strings, save falls
        // into its team branch and sends 3.
        isSystem = flow.getIsSystem();
        if (flow.getIsSystem() == 0) {
            shareOffLayout.setVisibility(View.GONE);
            shareOnLayout.setVisibility(View.VISIBLE);
            isPublicTv.setText(getString(R.string.center_public_all));
        } else if (flow.getIsSystem() == 1) {
            isPublicTv.setText(getString(R.string.center_public_no));
            shareOffLayout.setVisibility(View.VISIBLE);
            shareOnLayout.setVisibility(View.GONE);
        } else if (flow.getIsSystem() == 2) {
            shareOffLayout.setVisibility(View.VISIBLE);
            shareOnLayout.setVisibility(View.GONE);
            isPublicTv.setText(getString(R.string.center_public_company));
        } else if (flow.getIsSystem() == 3) {
            shareOffLayout.setVisibility(View.VISIBLE);
            shareOnLayout.setVisibility(View.GONE);
            isPublicTv.setText(getString(R.string.center_public_team));
            if (!flow.getTeamList().isEmpty()) {
                mSeletedTeamList.clear();
                mSeletedTeamList.addAll(flow.getTeamList());
                StringBuffer buffer = new StringBuffer();
                for (UinCompanyTeam item : flow.getTeamList()) {
                    buffer.append(item.getTeamName()).append(",");
                }
                isPublicTv.setText(buffer.toString());
            }
        }
        try {
            // Parses the stored JSON into form fields. On a parse exception the previous models
            // stay; if parsing yields null, the list is reset to empty so later add and loop calls
            // have a list to work on.
            models = JSON.parseArray(flow.getContentJson(), UinDynamicFormItem.class);
            setModelView();
        } catch (Exception e) {
        }

        if (models == null) {
            models = new ArrayList<>();
        }
    }

    @Override
    public void initPresenter() {
        // Creates the trade list before setDatas so a new flow has an empty, non-null list for the
        // save loop; the presenter is created afterwards.
        mSelectedParames = new ArrayList<>();
        setDatas();
        presenter = new ControlCenterPresenterImpl();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reuses the shared save menu and retitles its first item.
        getMenuInflater().inflate(R.menu.save_menu, menu);
        MenuItem item = menu.getItem(0);
        item.setTitle("保存");
        return true;
    }

    /**
     * Handles only the save action and always returns false.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save:
                final UinFlow uinFlow = new UinFlow();

                //如果是编辑，就要先判断一下该用户是否有权限进行编辑
                if (flow != null) {
                    // In edit mode, a user without the company role may save only a flow they
                    // created, matched by creator mobile against their login name. Flows with
                    // isSystem 4 are refused to them as well.
                    if (!(Setting.getMyAppSpWithCompanyRole())) {
                        if (!flow.getCreateUser().getMobile().equals(LoginInformation.getInstance().getUser().getUserName())
                        ) {
                            MyUtil.showToast("你没有权限修改");
                            return false;
                        }
                        if (4 == flow.getIsSystem()) {
                            MyUtil.showToast("系统内置流程，你没有权限修改");
                            return false;
                        }
                    }
                    // Carrying the existing id lets the presenter update that flow; a new flow is
                    // sent without an id.
                    uinFlow.setId(flow.getId());
                }
                uinFlow.setFlowName(titleEt.getText().toString());
                uinFlow.setFlowDesc(detailEt.getText().toString());
                uinFlow.setFlowType(typeTv.getText().toString());
                uinFlow.setIsCharge(chargeTv.getText().toString());
                // Joins owner mobiles with commas and no trailing comma, so two owners give
                // "m1,m2" and none gives an empty string.
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < exminememberList.size(); i++) {
                    sb.append(exminememberList.get(i).getMobile());
                    if ((i + 1) != (exminememberList.size())) {
                        sb.append(",");
                    }
                }
                uinFlow.setOwnerUserName(sb.toString());
                StringBuilder sb1 = new StringBuilder();
                for (int i = 0; i < admemberlist.size(); i++) {
                    sb1.append(admemberlist.get(i).getMobile());
                    if ((i + 1) != (admemberlist.size())) {
                        sb1.append(",");
                    }
                }
                uinFlow.setAdminUserNames(sb1.toString());

                StringBuilder sb5 = new StringBuilder();
                for (int i = 0; i < filelist.size(); i++) {
                    sb5.append(filelist.get(i));
                    if ((i + 1) != (filelist.size())) {
                        sb5.append(",");
                    }
                }
                uinFlow.setFilePath(sb5.toString());

                // The entry-flow ids come from the rukouTv tag set by setUi, setDatas or the
                // picker, and an empty string is used when no tag is set.
                uinFlow.setFlowIn(rukouTv.getTag() == null ? "" : rukouTv.getTag().toString());
                uinFlow.setFlowControlList(flowControlItem);
                StringBuilder sb6 = new StringBuilder();
                for (int i = 0; i < mSelectedParames.size(); i++) {
                    sb6.append(mSelectedParames.get(i).getId());
                    if ((i + 1) != (mSelectedParames.size())) {
                        sb6.append(",");
                    }
                }
                // Company admins always send 4. Otherwise the code is read back from the label
                // text. A team label such as "T1,T2" reaches the else branch, and team ids "5,8,"
                // lose their final comma to become "5,8". With no teams, teamIds is not set.
                if (Setting.getMyAppSpWithCompanyIsAdmin()) {
                    uinFlow.setIsSystem(4);
                } else if (getString(R.string.center_public_all).equals(isPublicTv.getText().toString())) {
                    uinFlow.setIsSystem(0);
                } else if (getString(R.string.center_public_no).equals(isPublicTv.getText().toString())) {
                    uinFlow.setIsSystem(1);
                } else if (getString(R.string.center_public_company).equals(isPublicTv.getText().toString())) {
                    uinFlow.setIsSystem(2);
                } else {
                    uinFlow.setIsSystem(3);
                    StringBuffer buffer = new StringBuffer();
                    for (UinCompanyTeam team : mSeletedTeamList) {
                        buffer.append(team.getId()).append(",");
                    }
                    if (!TextUtils.isEmpty(buffer.toString())) {
                        buffer.delete(buffer.lastIndexOf(","), buffer.lastIndexOf(",") + 1);
                        uinFlow.setTeamIds(buffer.toString());
                    }
                }

                // Reads the adapter's current data so the dragged order of fields is what goes
                // into contentJson.
                models = modelAdapter.getData();
                uinFlow.setTradeIds(sb6.toString());
                if (models != null) {
                    uinFlow.setContentJson(JSON.toJSONString(models));
                }

                presenter.saveFlow(uinFlow, this);
                break;
        }
        return false;
    }


    /**
     * Routes taps on the form's pickers. Each picker result comes back in onActivityResult under
     * the request code used here, or for members also as an event.
     */
    @OnClick({R.id.addfuzhirenBtn, R.id.rukouTv, R.id.typeTv, R.id.docEt, R.id.hangyeTv, R.id.shixiangLayout, R.id.addOwnerBtn, R.id.deleteBtn, R.id.xitongTv})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.typeTv:
                // Shows a three-level picker that writes its choice into typeTv, whose text is
                // saved as flowType.
                ABViewUtil.show3liandong(CreateControlCenterLActivity.this, typeTv);
                break;

            case R.id.addfuzhirenBtn:
                // Marks the admin list as the target of the MEMBER_CODE event. When an entry flow
                // is chosen, its first flow's id goes along as parentId with objectType.
                select_typy = 2;
                Intent intent1 = new Intent(getContext(), MemberManagerAcitivty.class);
                intent1.putExtra("mSeletedTeamList", mSeletedTeamList);
                intent1.putExtra("memberlist", admemberlist);
                if (mSelectLcs.size()>0){
                    intent1.putExtra("type", 3);
                    intent1.putExtra("objectType", "流程");
                    intent1.putExtra("parentId", mSelectLcs.get(0).getId());
                }else {
                    intent1.putExtra("type", 3);
                }

                startActivityForResult(intent1, 1010);
                break;
            case R.id.addOwnerBtn:
                // Marks the owner list as the target. Request 1011 has no branch in
                // onActivityResult, so owners come back only through the MEMBER_CODE event.
                select_typy = 1;
                Intent intent3 = new Intent(getContext(), MemberManagerAcitivty.class);
                intent3.putExtra("mSeletedTeamList", mSeletedTeamList);
                intent3.putExtra("memberlist", exminememberList);

                if (mSelectLcs.size()>0){
                    intent3.putExtra("type", 3);
                    intent3.putExtra("objectType", "流程");
                    intent3.putExtra("parentId", mSelectLcs.get(0).getId());
                }else {
                    intent3.putExtra("type", 3);
                }
                startActivityForResult(intent3, 1011);
                break;
            case R.id.hangyeTv:
                Intent intent4 = new Intent(getContext(), IndustriesActivity.class);
                // Opens the trade picker with the current selection and a limit of 3; the answer
                // is read under 1006 with result code 1001.
                intent4.putExtra("mSecletedList", mSelectedParames);
                intent4.putExtra("type", "trade");
                intent4.putExtra("size", 3);
                startActivityForResult(intent4, 1006);
                break;
            case R.id.shixiangLayout:

                // Sends the current controlled matters so the picker opens with them selected; the
                // answer comes back as sortList under 1005.
                Intent intent5 = new Intent(getContext(), MatterAndControlSelectActivity.class);
                intent5.putExtra("isSeleted", true);
                intent5.putExtra("sortList", flowControlItem);
                startActivityForResult(intent5, 1005);

                break;
            case R.id.rukouTv:
                // Opens the entry-flow picker with the current selection and visibility code; the
                // answer comes back under 1004 with result code 2.
                Intent intent6 = new Intent(getContext(), BaseTabActivity.class);
                intent6.putExtra("isSeleted", true);
                intent6.putExtra("list", mSelectLcs);
                intent6.putExtra("isSystem", isSystem);
                intent6.putExtra("type", 37);
                startActivityForResult(intent6, 1004);
                break;
            case R.id.docEt:
                // A one-item action sheet that starts a system file chooser; the picked document's
                // Uri returns under request 1111.
                final ActionSheetDialog dialog = new ActionSheetDialog(CreateControlCenterLActivity.this)
                        .builder()
                        .setTitle("请选择操作")
                        .setCancelable(false)
                        .setCanceledOnTouchOutside(false)
                        .addSheetItem("选择文件", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                            private Intent intent;

                            @Override
                            public void onClick(int which) {
                                // 使用Intent.ACTION_GET_CONTENT这个Action
                                intent = new Intent(Intent.ACTION_GET_CONTENT);
                                // 设置类型为任意类型
                                intent.setType("*/*");
                                // 只选择可以"打开"的文件
                                intent.addCategory(Intent.CATEGORY_OPENABLE);
                                try {
                                    // Without any app able to handle ACTION_GET_CONTENT, the
                                    // chooser throws, and the user is asked to install a file
                                    // manager.
                                    startActivityForResult(Intent.createChooser(intent, "请选择一个要上传的文件"), 1111);
                                } catch (ActivityNotFoundException e) {
                                    MyUtil.showToast("请安装文件管理器");
                                }
                            }
                        });
                dialog.show();
                break;
            case R.id.deleteBtn:
                // Applies the same creator and built-in checks as save to users without the
                // company role, before any confirmation is shown.
                if (!(Setting.getMyAppSpWithCompanyRole())) {
                    if (flow.getAdminUserNames() != null) {
                        flow.getAdminUserNames().contains(LoginInformation.getInstance().getUser().getUserName());
                    }
                    if (!flow.getCreateUser().getMobile().equals(LoginInformation.getInstance().getUser().getUserName())
                            ) {
                        MyUtil.showToast("你没有权限删除");
                        return;
                    }
                    if (flow.getIsSystem() == 4) {
                        MyUtil.showToast("系统内置流程，你没有权限删除");
                        return;
                    }
                }


                // Deletion runs only after the user confirms in this dialog.
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle("请注意");
                builder.setMessage("是否要删除该流程");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        presenter.deleteFlow(flow.getId(), CreateControlCenterLActivity.this, true);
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
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == 1006&&resultCode==1001){
            try {
                // Replaces the trade selection and redisplays the comma-joined names; a missing
                // extra leaves the label untouched.
                mSelectedParames = (ArrayList<SsoParame>) data.getSerializableExtra("mSecletedList");
                if (mSelectedParames != null) {
                    StringBuilder sb1 = new StringBuilder();
                    for (int i = 0; i < mSelectedParames.size(); i++) {
                        sb1.append(mSelectedParames.get(i).getName());
                        if ((i + 1) != (mSelectedParames.size())) {
                            sb1.append(",");
                        }
                    }
                    hangyeTv.setText(sb1.toString());
                }
            } catch (Exception e) {
            }
        }
        if (requestCode == 1010 && resultCode == 2) {
            try {
                // Admins picked through the member screen replace the list; only the admin count
                // and preview change.
                admemberlist = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
                if (admemberlist != null) {
                    adminTv.setText(admemberlist.size() + "名人员");
                    subMemberList(admemberlist);
                }
            } catch (Exception e) {
            }
        }
        if (requestCode == 10006&&resultCode==1001) {
            // Team names are joined without a trailing comma, for example "T1,T2". Admins are then
            // fetched again for the chosen teams.
            mSeletedTeamList = (ArrayList<UinCompanyTeam>) data.getSerializableExtra("list");
            if (mSeletedTeamList != null) {
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < mSeletedTeamList.size(); i++) {
                    sb.append(mSeletedTeamList.get(i).getTeamName());
                    if ((i + 1) != (mSeletedTeamList.size())) {
                        sb.append(",");
                    }
                }
                isPublicTv.setText(sb.toString());
            }
            getAdminUserListByTeamIds(mSeletedTeamList);
        }
        if (requestCode == 1005 && resultCode == 1005) {
            // A null result leaves the previous count on screen, but flowControlItem itself has
            // already been set to null.
            flowControlItem = (ArrayList<FlowControlItem>) data.getSerializableExtra("sortList");
            if (flowControlItem != null) {
                shixiangMgr.setText("" + flowControlItem.size());
            }
        }

        if (requestCode == 1004 && resultCode == 2) {
            // Rebuilds the entry-flow text and id tag with the same joining rule as setUi.
            mSelectLcs = (ArrayList<UinFlow>) data.getSerializableExtra("list");
            StringBuilder sb = new StringBuilder();
            StringBuilder sb2 = new StringBuilder();
            for (int i = 0; i < mSelectLcs.size(); i++) {
                sb.append(mSelectLcs.get(i).getFlowName());
                sb2.append(mSelectLcs.get(i).getId());
                if ((i + 1) != (mSelectLcs.size())) {
                    sb.append(",");
                    sb2.append(",");
                }
            }
            rukouTv.setText(sb.toString());
            rukouTv.setTag(sb2);
        }
        if (requestCode == 1111) {
            //当选择文件的回调文件地址不为空
            if (data != null) {
                // On cancel data is null and nothing happens. Otherwise the Uri is resolved to a
                // file path, and the presenter uploads it with the grid and filelist. Any
                // exception produces an upload-failed toast.
                Uri uri = data.getData();
                String path = null;
                try {
                    path = MyFileEntity.getPath(getContext(), uri);
                    presenter.uploadFile(path, this, gridresView, filelist);
                } catch (Exception e) {
                    MyUtil.showToast("文件上传失败");
                }
            }
        }
        if (requestCode == 3001 && resultCode == 3001) {
            if (data != null) {
                // A new form field from CreateDynamicActivity is appended to models and the list
                // rebound.
                UinDynamicFormItem item = (UinDynamicFormItem) data.getSerializableExtra("entity");
                if (item != null) {
                    models.add(item);
                }
                setModelView();
            }
        }
    }

    /**
     * Builds teamIds with a comma after every id, so ids 5 and 8 give "5,8,". It cancels any
     * pending tagged lookup first. On success only the admin list, count and preview are replaced,
     * and owners stay as they were.
     */
    private void getAdminUserListByTeamIds(ArrayList<UinCompanyTeam> mSeletedTeamList) {
        String teamIds = "";
        for (UinCompanyTeam comoany : mSeletedTeamList) {
            teamIds += comoany.getId() + ",";
        }
        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
        PostRequest<LzyResponse<UserModel>> postUploadRequest = OkGo.<LzyResponse<UserModel>>post(MyURL.kBaseURL + "company/getAdminUserListByTeamIds.do")
                .params("teamIds", teamIds);
        postUploadRequest.tag(this)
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

    @OnClick(R.id.followLayout)
    public void onClick() {
        Intent intent = new Intent(getContext(), CreateDynamicActivity.class);
        intent.putExtra("type", 5);
        intent.putExtra("typeName", "添加流程");
        startActivityForResult(intent, 3001);
    }

    @Override
    protected void onEventComming(EventCenter eventCode) {

        // Copies the edited attributes onto every model with the same id. Models with a null id
        // throw inside the try and are skipped, and the list is then rebound.
        if (eventCode.getEventCode() == EventCenter.CENTER_MODEL_MGR) {
            UinDynamicFormItem item = (UinDynamicFormItem) eventCode.getData();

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
        } else if (eventCode.getEventCode() == EventCenter.MEMBER_CODE) {
            try {
                // Uses select_typy to decide whether the member list goes to owners or admins; any
                // other value drops the event.
                if (select_typy == 1) {
                    exminememberList = (ArrayList<UserModel>) eventCode.getData();
                    if (exminememberList != null) {
                        ownerTv.setText(exminememberList.size() + "名人员");
                        subExmineMemberList(exminememberList);
                    }
                } else if (select_typy == 2) {
                    admemberlist = (ArrayList<UserModel>) eventCode.getData();
                    if (admemberlist != null) {
                        adminTv.setText(admemberlist.size() + "名人员");
                        subMemberList(admemberlist);
                    }
                }
            } catch (Exception e) {

            }
        }else if (eventCode.getEventCode() == EventCenter.MEMBER_TYPE){
            // Finds the first row whose addLayout tag is true, which marks the row waiting for a
            // member pick. It writes the count into that row and the list into its model, then
            // clears the tag so the next pick targets a different row.
            final ArrayList<UserModel> list = (ArrayList<UserModel>) eventCode.getData();
            boolean isClick = false;
            for (int i = 0; i < modelAdapter.getItemCount(); i++) {
                View rootLayout = modelAdapter.getViewByPosition(i, R.id.addLayout);
                if (rootLayout.getTag() != null && (Boolean) rootLayout.getTag()) {
                    isClick = true;
                }
                if (isClick) {
                    TextView textView = rootLayout.findViewById(R.id.selectTv);
                    textView.setText(list.size() + "名人员");
                    models.get(i).setColumnValue(list);
                    rootLayout.setTag(false);
                    break;
                }
            }
        } else if (eventCode.getEventCode() == EventCenter.DELETE_TYPE) {
            // Removes the first model whose id matches and rebinds the adapter; the loop stops
            // there, so only one match is removed.
            UinDynamicFormItem entity = (UinDynamicFormItem) eventCode.getData();
            for (int i = 0; i < models.size(); i++) {
                try {
                    if (models.get(i).getId().equals(entity.getId())) {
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
     * Rebinds the adapter to the current models list, which matters when models has just been
     * replaced by a new list.
     */
    private void setModelView() {
        modelAdapter.setNewData(models);
    }

    private DynamicFormView dynamicFormView;
    /**
     * The parent flow passed in when creating; it preselects the entry flow and supplies parent
     * teams to the team picker.
     */
    private UinFlow parentType;
    /**
     * Visibility code: 0 all-public, 1 not public, 2 company, 3 team. Save also sends 4 for
     * company admins, and flows with 4 are protected from non-role users.
     */
    private int isSystem;
    /**
     * Selected entry flows; the first one's id is passed as parentId to the member pickers.
     */
    private ArrayList<UinFlow> mSelectLcs;
    /**
     * The dynamic form fields being edited, serialized to JSON in contentJson at save.
     */
    private List<UinDynamicFormItem> models;

    private void initAdapter() {
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

}
