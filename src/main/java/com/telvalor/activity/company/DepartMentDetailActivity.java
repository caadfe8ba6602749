/*
 * Shows one company department: its name, logo, address, description and members, a grid of
 * department features, and controls to join, share, edit or add members and admins. initView
 * builds the adapters, grid listeners and the notification switch. initPresenter then calls
 * getDatas, which reads the switch key that initView set, so initView must run first. getDatas
 * posts a cache-first request and fills the views once the department arrives. The stored
 * department then gates the menu items, the picker results (request codes 3005 and 3006) and the
 * management screens. A successful add, or a CENTER_TEAM_MANAGER event, runs getDatas again.
 */
package com.telvalor.activity.company;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.dallavex.bean.EventCenter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.cloudplate.CloudPlateFileActivity;
import com.telvalor.activity.contact.UinContactActivity;
import com.telvalor.activity.contact.UserInfoActivity;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.base.BaseTabActivity;
import com.telvalor.base.Setting;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.ShareEntity;
import com.telvalor.bean.TeamDetailMemberGridAdapter;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.presenter.impl.CompanyPresenterImpl;
import com.telvalor.util.StringUtil;
import com.telvalor.widget.ActionSheetDialog;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.adapter.QuanziActionGridAdapter;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.huangye.MyGridView;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.MeetingMemberEntity;
import com.yc.everydaymeeting.model.QuanziAction;
import com.yc.everydaymeeting.model.UinDepartment;
import com.yc.everydaymeeting.quanzi.QuanBankActivity;
import com.yc.everydaymeeting.quanzi.QuanGongGaoActivity;
import com.yc.everydaymeeting.quanzi.QuanHuoDongActivity;
import com.yc.everydaymeeting.quanzi.QuanToupiaoActivity;
import com.yc.everydaymeeting.quanzi.QuanWeihuiActivity;
import com.yc.everydaymeeting.utils.MyUtil;

import java.util.ArrayList;
import java.util.List;

public class DepartMentDetailActivity extends BaseEventBusActivity implements Toolbar.OnMenuItemClickListener {


    /**
     * mAdapter backs the member grid and aAdapter the admin grid; each grid's item click looks up
     * the tapped position in mlist or alist respectively.
     */
    private TeamDetailMemberGridAdapter mAdapter, aAdapter;
    /**
     * Department id read from the launch intent; it is used as depId in the request, in the cache
     * key, in the preference key and in the extras for the feature screens and the join screen.
     */
    private String groupId;
    /**
     * Defaults to -1 when the extra is absent; only the value 1 triggers the detail request and
     * produces share content.
     */
    private int groupType;
    @BindView(R.id.quanzi_memberTv)
    TextView quanziMemberTv;
    @BindView(R.id.quanzi_adminTv)
    TextView quanziAdminTv;
    @BindView(R.id.quanziMgrRl)
    RelativeLayout quanziMgrRl;
    private ArrayList<MeetingMemberEntity> memberlist;
    @BindView(R.id.quanzilabelTv)
    TextView quanzilabelTv;
    @BindView(R.id.addMemberBtn)
    ImageView addMemberBtn;
    @BindView(R.id.quanzinameTv)
    TextView quanzinameTv;
    @BindView(R.id.quanzitypeTv)
    TextView quanzitypeTv;
    /**
     * Replaced by the department's full user list on each rendered response; it is passed whole to
     * QuanWeihuiActivity and as JSON to the member management screen.
     */
    private ArrayList<UserModel> mlist;
    /**
     * Backs the admin grid and is sent as JSON to the admin management screen.
     */
    private ArrayList<UserModel> alist;
    @BindView(R.id.quanzilogoIv)
    ImageView quanzilogoIv;
    @BindView(R.id.quanziActionGridView)
    MyGridView quanziActionGridView;
    @BindView(R.id.isPublicTv)
    TextView isPublicTv;
    @BindView(R.id.adminlefttitle)
    TextView adminlefttitle;
    @BindView(R.id.addAdminBtn)
    ImageView addAdminBtn;
    @BindView(R.id.quanzi_adminGridView)
    MyGridView quanziAdminGridView;
    @BindView(R.id.lefttitle)
    TextView lefttitle;
    @BindView(R.id.memberTv)
    TextView memberTv;
    @BindView(R.id.quanzi_memberGridView)
    MyGridView quanziMemberGridView;
    @BindView(R.id.quanzi_signTv)
    TextView quanziSignTv;
    @BindView(R.id.header)
    LinearLayout header;
    @BindView(R.id.type_layout)
    LinearLayout typeLayout;
    @BindView(R.id.adminTv)
    TextView adminTv;
    @BindView(R.id.adminGridLayout)
    RelativeLayout adminGridLayout;
    @BindView(R.id.memberGridLayout)
    RelativeLayout memberGridLayout;
    @BindView(R.id.quanzi_quanfei)
    RelativeLayout quanziQuanfei;
    @BindView(R.id.quanzi_message)
    RelativeLayout quanziMessage;
    @BindView(R.id.joinBtn)
    Button joinBtn;
    @BindView(R.id.quanzi_addressTv)
    TextView quanziAddressTv;
    @BindView(R.id.quanzi_messageNotify)
    SwitchCompat quanziMessageNotify;
    private QuanziActionGridAdapter actionAdapter;
    /**
     * Reassigned by initQuanziAction; the position of each entry must match the cases in the
     * action grid's click switch.
     */
    private List<QuanziAction> actionList;
    /**
     * Stays null until a cached or network response carries a non-null model, so the menu, the
     * result handlers and the click handlers each check it before use.
     */
    private UinDepartment department;
    /**
     * Set after the first cached response is rendered, so later cache deliveries from repeated
     * getDatas calls do not overwrite the screen.
     */
    private boolean isCacheInit;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.department_detail_layout);
    }

    /**
     * Preference key for the message switch, one per user and department; for example, groupId
     * "12" and user "amy" give "12Toamy".
     */
    private String messageNotify = "";

    /**
     * Everything here runs before any data exists: the grids start with empty lists and are filled
     * later by getDatas through the adapters' refresh.
     */
    @Override
    public void initView() {
        setToolbarTitle("详情");
        getToolbar().setOnMenuItemClickListener(this);
        groupId = getIntent().getStringExtra("groupId");
        groupType = getIntent().getIntExtra("groupType", -1);
        String  userName = LoginInformation.getInstance().getUser().getUserName();
        messageNotify = groupId + "To" + userName;

        mlist = new ArrayList<>();
        alist = new ArrayList<>();
        actionList = new ArrayList<>();
        actionAdapter = new QuanziActionGridAdapter(actionList, this);
        quanziActionGridView.setAdapter(actionAdapter);
        // These listeners route to onClick, which also receives the @OnClick bindings for the same
        // ids.
        addMemberBtn.setOnClickListener(this);
        addAdminBtn.setOnClickListener(this);
        joinBtn = (Button) findViewById(R.id.joinBtn);
        aAdapter = new TeamDetailMemberGridAdapter(alist, this);
        quanziAdminGridView.setAdapter(aAdapter);
        quanziAdminGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                Intent intent = new Intent(DepartMentDetailActivity.this, UserInfoActivity.class);
                intent.putExtra("id", alist.get(arg2).getMobile());
                intent.putExtra("from", 3);
                startActivity(intent);
            }
        });
        mAdapter = new TeamDetailMemberGridAdapter(mlist, this);
        quanziMemberGridView.setAdapter(mAdapter);
        // getDatas replaces mlist with the full list but shows only its first ten users, so grid
        // positions 0 to 9 still index the same users in mlist.
        quanziMemberGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                Intent intent = new Intent(DepartMentDetailActivity.this, UserInfoActivity.class);
                intent.putExtra("id", mlist.get(arg2).getMobile());
                intent.putExtra("from", 3);
                startActivity(intent);

            }
        });

        // Writes the new state at once with commit, so the preference is stored synchronously
        // before the listener returns.
        quanziMessageNotify.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                MyApplication.getInstance().getSP().edit().putBoolean(messageNotify, isChecked).commit();
            }
        });
        // Positions follow the order built in initQuanziAction: 0 notices, 1 activities, 3 votes,
        // 4 committee, 5 cooperation, 6 wallet, 7 cloud disk.
        quanziActionGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {
                Intent intent = null;
                switch (arg2) {

                    case 0:
                        intent = new Intent(DepartMentDetailActivity.this, QuanGongGaoActivity.class);
                        intent.putExtra("groupId", groupId);
                        // timGroupId is not read by this activity; it is forwarded from this
                        // activity's own launch intent.
                        intent.putExtra("timGroupId", getIntent().getStringExtra("timGroupId"));

                        startActivity(intent);
                        break;
                    case 1:
                        intent = new Intent(DepartMentDetailActivity.this, QuanHuoDongActivity.class);
                        intent.putExtra("groupId", groupId);
                        intent.putExtra("timGroupId", getIntent().getStringExtra("timGroupId"));

                        startActivity(intent);
                        break;
                    case 3:
                        intent = new Intent(DepartMentDetailActivity.this, QuanToupiaoActivity.class);
                        intent.putExtra("groupId", groupId);
                        startActivity(intent);
                        break;
                    case 4:
                        intent = new Intent(DepartMentDetailActivity.this, QuanWeihuiActivity.class);
                        intent.putExtra("groupId", groupId);
                        // mlist is an ArrayList, so it can travel as a Serializable extra.
                        intent.putExtra("list", mlist);
                        startActivity(intent);
                        break;
                    case 5:
                        // Type 17 selects which tab screen BaseTabActivity shows; the share entity
                        // built in the menu uses the same type value.
                        startActivity(new Intent(DepartMentDetailActivity.this, BaseTabActivity.class).putExtra("type", 17));
                        break;
                    case 6:
                        intent = new Intent(DepartMentDetailActivity.this, QuanBankActivity.class);
                        startActivity(intent);
                        break;
                    case 7:
                        intent = new Intent(DepartMentDetailActivity.this, CloudPlateFileActivity.class);
                        intent.putExtra("title", "云盘");
                        intent.putExtra("parentId", groupId);
                        startActivity(intent);
                        break;

                    default:
                        break;
                }
            }
        });
        // Called after actionAdapter exists because initQuanziAction ends by refreshing that
        // adapter.
        initQuanziAction();
    }

    @Override
    public void initPresenter() {
        getDatas();
    }


    /**
     * Builds exactly eight entries, each with a label and icon; their order is the position
     * contract used by the action grid's click listener.
     */
    private void initQuanziAction() {
        actionList = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            QuanziAction action = new QuanziAction();
            switch (i) {
                case 0:
                    action.setName("公告");
                    action.setLogoRes(getResources().getDrawable(R.drawable.quan_gonggao));
                    break;
                case 1:
                    action.setName("活动");
                    action.setLogoRes(getResources().getDrawable(R.drawable.quan_huodong));
                    break;
                case 2:
                    action.setName("发布");
                    action.setLogoRes(getResources().getDrawable(R.drawable.iconfont_file));
                    break;
                case 3:
                    action.setName("投票");
                    action.setLogoRes(getResources().getDrawable(R.drawable.quan_toupiao));
                    break;
                case 4:
                    action.setName("委会");
                    action.setLogoRes(getResources().getDrawable(R.drawable.quan_weihui));
                    break;
                case 5:
                    action.setName("协作");
                    action.setLogoRes(getResources().getDrawable(R.drawable.icon_cooperation));
                    break;
                case 6:
                    action.setName("钱包");
                    action.setLogoRes(getResources().getDrawable(R.drawable.quan_yinhang));
                    break;
                case 7:
                    action.setName("云盘");
                    action.setLogoRes(getResources().getDrawable(R.drawable.icon_clouddisk));
                    break;

                default:
                    break;
            }
            actionList.add(action);
        }
        // actionList now refers to a new list rather than the one given to the adapter's
        // constructor, so the new list is handed over through refresh.
        actionAdapter.refresh(actionList);

    }

    /**
     * 请求网络获取部门详情
     */
    private void getDatas() {
        // Restores the switch from preferences, defaulting to off; if the stored value differs
        // from the current state, the change listener runs and writes the same value back.
        quanziMessageNotify.setChecked(MyApplication.getInstance().getSP().getBoolean(messageNotify, false));
        // For any other groupType nothing is requested, and the screen keeps only the restored
        // switch state.
        if (groupType == 1) {

            // FIRST_CACHE_THEN_REQUEST delivers any cached copy through onCacheSuccess and then
            // the network result through onSuccess. The cache key combines the department id and
            // the user name, so each user caches each department separately.
            OkGo.<LzyResponse<UinDepartment>>post(MyURL.kBaseURL + "company/getDepartmentInfo.do").
                    params("userName", LoginInformation.getInstance().getUser().getUserName())
                    .params("depId", groupId)
                    .cacheKey("company/getDepartmentInfo.do" + groupId + LoginInformation.getInstance().getUser().getUserName())
                    .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                    .tag(this)
                    .execute(new JsonCallback<LzyResponse<UinDepartment>>() {
                        @Override
                        public void onSuccess(Response<LzyResponse<UinDepartment>> response) {
                            department = response.body().model;
                            if (department != null) {
                                quanzinameTv.setText(department.getDepName());
                                MyUtil.loadImageDymic(department.getDepLogo(), quanzilogoIv, 2);
                                quanzitypeTv.setText("职能部门");
                                quanziAddressTv.setText(department.getDepAddress());
                                // The count uses the full user list, while the grid below shows at
                                // most ten users.
                                quanziMemberTv.setText(department.getUserList().size() + "人");
                                quanziSignTv.setText(department.getDepDesc());
                                mlist = department.getUserList();
                                // An isAdd of "0" means the user has not joined, so the feature
                                // grid and member grid are hidden and the join button is shown.
                                // Any other value, including null, shows the grids and hides the
                                // button.
                                if ("0".equals(department.getIsAdd())) {
                                    quanziActionGridView.setVisibility(View.GONE);
                                    joinBtn.setVisibility(View.VISIBLE);
                                    memberGridLayout.setVisibility(View.GONE);
                                } else {
                                    quanziActionGridView.setVisibility(View.VISIBLE);
                                    joinBtn.setVisibility(View.GONE);
                                    memberGridLayout.setVisibility(View.VISIBLE);
                                }
                                List<UserModel> userList = new ArrayList<>();
                                // For example, 25 users give subList(0, 10), a view of the first
                                // ten users, and 7 users are shown as they are.
                                if (mlist.size() > 10) {
                                    userList = mlist.subList(0, 10);
                                } else {
                                    userList = mlist;
                                }

                                mAdapter.refresh(userList);
                                // Role 1 or 2, or the company role flag from Setting, allows
                                // adding members; the same condition decides whether the edit item
                                // appears in the menu.
                                if ((department.getRole() == 1 || department.getRole() == 2 || Setting.getMyAppSpWithCompanyRole())) {
                                    addMemberBtn.setVisibility(View.VISIBLE);
                                } else {
                                    addMemberBtn.setVisibility(View.GONE);

                                }

                                // Joins the shown nicknames with commas and ends with 等; for
                                // example, users A, B and C give "A,B,C等", and an empty list
                                // leaves the text empty.
                                StringBuilder sb = new StringBuilder();
                                for (int i = 0; i < userList.size(); i++) {
                                    sb.append(userList.get(i).getNickName());
                                    if (i + 1 != userList.size()) {
                                        sb.append(",");
                                    } else {
                                        sb.append("等");
                                    }
                                }
                                memberTv.setText(sb.toString());
                            }
                        }

                        // The first cached response is rendered as if it came from the network.
                        // Later cached deliveries are ignored, but every network onSuccess still
                        // updates the views.
                        @Override
                        public void onCacheSuccess(Response<LzyResponse<UinDepartment>> response) {
                            super.onCacheSuccess(response);
                            if (!isCacheInit) {

                                onSuccess(response);
                                isCacheInit = true;
                            }
                        }
                    });

        }
    }

    /**
     * Reuses the save menu and retitles its first item 更多; onMenuItemClick handles that item by
     * its action_save id.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        menu.getItem(0).setTitle("更多");
        return true;
    }

    /**
     * Only the 更多 item opens the sheet; every click returns true as handled.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.action_save) {

            // The sheet can be dismissed only through its own items. The share item is always
            // added, but it acts only for groupType 1 with a loaded department.
            ActionSheetDialog dialog = new ActionSheetDialog(this).builder()
                    .setTitle("请选择操作")
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .addSheetItem("分享", ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    if (groupType == 1) {
                                        if (department == null) {
                                            MyUtil.showToast("没有部门信息");
                                            return;
                                        }
                                        String url, content;
                                        // The invite link carries the sharing user's name and the
                                        // department id, so the receiver can join through the
                                        // share/joinDep page.
                                        url = MyURL.kBaseURL + "share/joinDep.shtml?userName=" +
                                                LoginInformation.getInstance().getUser().getUserName() + "&id=" + department.getId();
                                        ShareEntity entity = new ShareEntity();

                                        entity.setTitle(department.getDepName());
                                        entity.setIcon(department.getDepLogo());
                                        entity.setId(department.getId());
                                        // For example, nickname Amy and department Sales give the
                                        // content Amy邀请您加入"Sales"部门.
                                        content = LoginInformation.getInstance().getUser().getNickName() + "邀请您加入\"" +
                                                department.getDepName() + "\"部门";
                                        entity.setContent("" + content);
                                        entity.setType(17);
                                        entity.setUrl(url);
                                        shareMethod(entity);
                                    }
                                }
                            });
            // Editing is offered only once a department is loaded and the user passes the same
            // role check that shows the add-member button.
            if (department != null
                    && (department.getRole() == 1 || department.getRole() == 2 || Setting.getMyAppSpWithCompanyRole())) {


                dialog.addSheetItem("修改信息", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                Intent intent = new Intent(getContext(), CreateDepartmentActivity.class);
                                // Passes the loaded department as an extra, and type true puts
                                // CreateDepartmentActivity into edit mode rather than create mode.
                                intent.putExtra("entity", department);
                                intent.putExtra("type", true);
                                baseStartActivity(intent);
                            }
                        });
            }
            dialog.show();

        }

        return true;
    }


    @Override
    @SuppressWarnings("unchecked")
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 3005 comes from addMemberBtn starting the contact picker. The picker's members are
        // reduced to ids by StringUtil.spitId and sent as JSON, and a successful add reloads the
        // details.
        if (requestCode == 3005 && resultCode == 2) {// 添加小队成员

            // Without loaded department details a toast is shown; any other exception, such as a
            // null data intent, is caught, so no request is sent.
            if (department == null) {
                MyUtil.showToast("没有部门信息");
                return;
            }
            try {
                ArrayList<MeetingMemberEntity> list = (ArrayList<MeetingMemberEntity>) data
                        .getSerializableExtra("memberlist");
                OkGo.<LzyResponse<String>>post(MyURL.kBaseURL + "company/companyTeamAddUsersNew.do")
                        .params("teamId", department.getId())
                        .params("userId", JSON.toJSONString(StringUtil.spitId(list)))
                        .execute(new DialogCallback<LzyResponse<String>>(this) {
                            @Override
                            public void onSuccess(Response<LzyResponse<String>> response) {

                                // Reloading rebuilds the member count, grid and names from the
                                // server's updated list.
                                getDatas();
                            }
                        });


            } catch (Exception e) {

                e.printStackTrace();
            }


        }

        // Code 3006 comes from addAdminBtn. The picked members go through StringUtil.spitList to
        // CompanyPresenterImpl, with this activity passed as the callback.
        if (requestCode == 3006 && resultCode == 2) {// 添加管理员

            // Without loaded department details a toast is shown; other failures here are dropped
            // without any message.
            if (department == null) {
                MyUtil.showToast("没有部门信息");
                return;
            }
            try {
                ArrayList<MeetingMemberEntity> list = (ArrayList<MeetingMemberEntity>) data
                        .getSerializableExtra("memberlist");
                new CompanyPresenterImpl().addTeamAdminUser(department.getId(), StringUtil.spitList(list), this);

            } catch (Exception e) {
            }


        }

        // When a launched screen returns 8004 for request 8000, this page closes after a
        // one-second delay posted on a new Handler.
        if (requestCode == 8000
                && resultCode == 8004) {
            // 延迟一秒后关闭页面
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000);
        }
    }


    /**
     * super.onClick runs first for every view, then the id selects the target. The add buttons
     * start the contact picker for a result, and the other items start screens directly.
     */
    @Override
    @OnClick({R.id.quanzi_adminTv, R.id.addMemberBtn, R.id.addAdminBtn, R.id.quanzi_memberTv, R.id.joinBtn})
    public void onClick(View view) {
        super.onClick(view);
        Intent intent;
        switch (view.getId()) {
            case R.id.quanzi_adminTv:
                intent = new Intent(this, DepartmentMgrMemberActivity.class);

                // The admin list goes as JSON; groupId is added only when the department is
                // loaded, otherwise the management screen gets no id.
                intent.putExtra("model", JSON.toJSONString(alist));
                if (department != null) {
                    intent.putExtra("groupId", department.getId());
                }

                startActivity(intent);
                break;
            case R.id.addMemberBtn:
                Intent intent2 = new Intent(this, UinContactActivity.class);
                intent2.putExtra("type", 1);
                startActivityForResult(intent2, 3005);
                break;
            case R.id.addAdminBtn:
                Intent intent3 = new Intent(this, UinContactActivity.class);
                intent3.putExtra("type", 1);
                startActivityForResult(intent3, 3006);
                break;
            case R.id.quanzi_memberTv:
                intent = new Intent(this, DepartmentMgrMemberActivity.class);

                // Sends the whole member list, not only the ten users shown in the grid.
                intent.putExtra("model", JSON.toJSONString(mlist));
                if (department != null) {
                    intent.putExtra("groupId", department.getId());
                }

                startActivity(intent);
                break;
            case R.id.joinBtn:
                intent = new Intent(getContext(), CompanyJoinStyleActivity.class);
                // The company id comes from Setting, while the department id and groupType come
                // from this screen's launch intent.
                intent.putExtra("id", Setting.getMyAppSpWithCompany());
                intent.putExtra("depId", groupId + "");
                intent.putExtra("objectType", groupType);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    /**
     * A CENTER_TEAM_MANAGER event reloads the details; the cached copy is skipped because
     * isCacheInit is already set, so the network result updates the screen.
     */
    @Override
    protected void onEventComming(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == EventCenter.CENTER_TEAM_MANAGER) {
            getDatas();
        }
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }
}
