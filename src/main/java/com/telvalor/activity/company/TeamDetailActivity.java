/*
 * Shows a detail screen for either a department or a team, chosen by the groupType extra, and lets
 * the user open feature screens, share or edit the group, add members or admins, and apply to
 * join. initView reads the groupId and groupType extras and wires the grids, switches and click
 * handlers. initPresenter calls getDatas, which restores the notify switch and fetches either
 * department info or team info through OkGo, with the cached copy delivered before the network
 * result. The loaded model is kept in department or team, and its user lists replace mlist and
 * alist; the adapters only receive a short leading slice of those lists. The menu,
 * onActivityResult and onClick all read these fields, so they act on whatever was loaded last, and
 * a CENTER_TEAM_MANAGER event reloads the data.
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
import com.telvalor.bean.UinCompanyTeam;
import com.telvalor.bean.UserModel;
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

public class TeamDetailActivity extends BaseEventBusActivity implements Toolbar.OnMenuItemClickListener{
    @BindView(R.id.quanzilogoIv)
    ImageView quanzilogoIv;
    @BindView(R.id.quanzinameTv)
    TextView quanzinameTv;
    @BindView(R.id.quanzilabelTv)
    TextView quanzilabelTv;
    @BindView(R.id.quanzi_addressTv)
    TextView quanziAddressTv;
    @BindView(R.id.header)
    LinearLayout header;
    @BindView(R.id.quanzi_signTv)
    TextView quanziSignTv;
    @BindView(R.id.quanziActionGridView)
    MyGridView quanziActionGridView;
    @BindView(R.id.addMemberBtn)
    ImageView addMemberBtn;
    @BindView(R.id.addAdminBtn)
    ImageView addAdminBtn;
    @BindView(R.id.quanzi_messageNotify)
    SwitchCompat quanziMessageNotify;
    @BindView(R.id.quanzi_memberGridView)
    MyGridView quanziMemberGridView;
    @BindView(R.id.quanzi_memberTv)
    TextView quanziMemberTv;
    @BindView(R.id.quanzi_adminGridView)
    MyGridView quanziAdminGridView;
    @BindView(R.id.quanzi_adminTv)
    TextView quanziAdminTv;
    @BindView(R.id.quanzi_CostTv)
    TextView quanziCostTv;
    @BindView(R.id.quanzi_Cost)
    RelativeLayout quanziCost;
    @BindView(R.id.lefttitle)
    TextView lefttitle;
    @BindView(R.id.quanzitypeTv)
    TextView quanzitypeTv;
    @BindView(R.id.type_layout)
    LinearLayout typeLayout;
    @BindView(R.id.joinBtn)
    Button joinBtn;
    @BindView(R.id.memberTv)
    TextView memberTv;
    @BindView(R.id.adminTv)
    TextView adminTv;
    @BindView(R.id.memberGridLayout)
    RelativeLayout memberGridLayout;
    @BindView(R.id.adminGridLayout)
    RelativeLayout adminGridLayout;
    @BindView(R.id.adminlefttitle)
    TextView adminlefttitle;
    @BindView(R.id.quanzi_umeetingSwitch)
    SwitchCompat quanziUmeetingSwitch;
    @BindView(R.id.quanzi_quanfei)
    RelativeLayout quanziQuanfei;
    @BindView(R.id.quanzi_umeeting)
    RelativeLayout quanziUmeeting;
    /**
     * SharedPreferences key for the notify switch rather than a message; initView sets it to
     * groupId + "To" + userName, so each user and group pair keeps its own setting.
     */
    private String messageNotify = "";
    /**
     * Full member list of the loaded department or team. It replaces the list the member adapter
     * was built with, while the grid only shows its first entries, so a grid position is also an
     * index into this list.
     */
    private ArrayList<UserModel> mlist;
    /**
     * Full admin list of a loaded team, indexed by the admin grid's click handler in the same way
     * as mlist; the department branch never fills it.
     */
    private ArrayList<UserModel> alist;
    private QuanziActionGridAdapter actionAdapter;
    /**
     * Replaced by initQuanziAction with a new list of eight entries, so the list created in
     * initView only seeds the adapter.
     */
    private List<QuanziAction> actionList;
    /**
     * Contacts last returned from UinContactActivity under request 3005 or 3006.
     */
    private ArrayList<MeetingMemberEntity> memberlist;
    private TeamDetailMemberGridAdapter mAdapter;
    private TeamDetailMemberGridAdapter aAdapter;
    /**
     * Department id or team id from the launching intent. It is also sent as depId to the join
     * screen, and as parentId to the cloud screen, whatever groupType is.
     */
    private String groupId;
    /**
     * 1 loads a department and 2 loads a team; any other value, including the default -1, loads
     * nothing, so department and team both stay null.
     */
    private int groupType;
    /**
     * Null until getTeamInfo gets a response with a model; the menu, result and click handlers
     * check it or catch the failure.
     */
    private UinCompanyTeam team;
    private UinDepartment department;
    /**
     * Shared by both fetch branches: once any cached response has been rendered, later cache hits
     * are skipped, including on reloads triggered by events.
     */
    private boolean isCacheInit;

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.quanzi_detail_layout);
    }

    @Override
    public void initView() {
        setToolbarTitle("详情");
        getToolbar().setOnMenuItemClickListener(this);
        groupId = getIntent().getStringExtra("groupId");
        groupType = getIntent().getIntExtra("groupType", -1);//1部门 2团队 -1没有
        final String userName = LoginInformation.getInstance().getUser().getUserName();
        // Key example: groupId "g1" and userName "u1" give "g1Tou1". The key needs the logged-in
        // user here, so a user must be logged in before this screen opens.
        messageNotify = groupId + "To" + userName;
        mlist = new ArrayList<>();
        alist = new ArrayList<>();
        actionList = new ArrayList<>();
        // The adapter starts with an empty list; initQuanziAction fills it at the end of initView.
        actionAdapter = new QuanziActionGridAdapter(actionList, this);
        quanziActionGridView.setAdapter(actionAdapter);

        // The @OnClick binding on onClick also covers these two ids. A view holds only one click
        // listener, so whichever was set last handles the click, and either way the click reaches
        // onClick once.
        addMemberBtn.setOnClickListener(this);
        addAdminBtn.setOnClickListener(this);
        joinBtn = (Button) findViewById(R.id.joinBtn);
        //管理员一览
        aAdapter = new TeamDetailMemberGridAdapter(alist, this);
        quanziAdminGridView.setAdapter(aAdapter);
        // Only the first three admins are shown (see getTeamInfo), so position indexes alist
        // directly; the mobile number is passed as the id for UserInfoActivity.
        quanziAdminGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(TeamDetailActivity.this, UserInfoActivity.class);
                intent.putExtra("id", alist.get(position).getMobile());
                intent.putExtra("from", 3);
                startActivity(intent);
            }
        });
        //员工一览
        mAdapter = new TeamDetailMemberGridAdapter(mlist, this);
        quanziMemberGridView.setAdapter(mAdapter);
        // The grid shows a leading slice of mlist (ten for a department, three for a team), so
        // position is a valid index into mlist.
        quanziMemberGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(TeamDetailActivity.this, UserInfoActivity.class);
                intent.putExtra("id", mlist.get(position).getMobile());
                intent.putExtra("from", 3);
                startActivity(intent);
            }
        });
        quanziMessageNotify.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // commit writes the preference synchronously. When getDatas calls setChecked with
                // the stored value, this listener fires too and writes the same value back.
                MyApplication.getInstance().getSP().edit().putBoolean(messageNotify, isChecked).commit();
            }
        });
        // Positions must match the order built in initQuanziAction; the two lists are linked only
        // by index.
        quanziActionGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0://公告
                        Intent intent0 = new Intent(TeamDetailActivity.this, QuanGongGaoActivity.class);
                        intent0.putExtra("groupId", groupId);
                        intent0.putExtra("timGroupId", getIntent().getStringExtra("timGroupId"));
                        startActivity(intent0);
                        break;
                    case 1://活动
                        Intent intent1 = new Intent(TeamDetailActivity.this, QuanHuoDongActivity.class);
                        intent1.putExtra("groupId", groupId);
                        intent1.putExtra("timGroupId", getIntent().getStringExtra("timGroupId"));
                        startActivity(intent1);
                        break;
                    // The entry at index 2 is shown in the grid but a tap on it does nothing.
                    case 2://发布
                        break;
                    case 3://投票
                        Intent intent2 = new Intent(TeamDetailActivity.this, QuanToupiaoActivity.class);
                        intent2.putExtra("groupId", groupId);
                        startActivity(intent2);
                        break;
                    case 4://委会
                        Intent intent = new Intent(TeamDetailActivity.this, QuanWeihuiActivity.class);
                        intent.putExtra("groupId", groupId);
                        // The full mlist is sent, not the slice shown in the grid, so the
                        // committee screen gets every loaded member.
                        intent.putExtra("list", mlist);
                        startActivity(intent);
                        break;
                    case 5://协作
                         // This reuses the intent variable declared in case 4. Java allows that
                         // because all switch cases share one block, but the variable must be
                         // assigned here before it is used.
                         intent = new Intent(TeamDetailActivity.this, BaseTabActivity.class);//跳转到协作
                        intent.putExtra("type", 17);
                        startActivity(intent);
                        break;
                    case 6://钱包
                        Intent intent6 = new Intent(TeamDetailActivity.this, QuanBankActivity.class);
                        startActivity(intent6);
                        break;
                    case 7://云盘
                        Intent intent7 = new Intent(TeamDetailActivity.this, CloudPlateFileActivity.class);
                        intent7.putExtra("title", "云盘");
                        intent7.putExtra("parentId", groupId);
                        startActivity(intent7);
                        break;
                }
            }
        });
        // Fills the action grid now, before any data has loaded; getDatas later hides or shows the
        // grid depending on isAdd.
        initQuanziAction();
    }

    @Override
    public void initPresenter() {
        // All loading goes through getDatas, which is also called again on a CENTER_TEAM_MANAGER
        // event.
        getDatas();
    }

    /**
     * 动态工具栏
     */
    private void initQuanziAction() {
        actionList = new ArrayList<>();
        // Eight entries in a fixed order; the click handler in initView depends on these indices.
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
            }
            actionList.add(action);
        }
        // The adapter is handed the new list, because the field no longer points at the list the
        // adapter was constructed with.
        actionAdapter.refresh(actionList);
    }

    private void getDatas() {
        // Restores the saved switch state first, so it shows even when groupType triggers no
        // request; if nothing was saved it defaults to off.
        quanziMessageNotify.setChecked(MyApplication.getInstance().getSP().getBoolean(messageNotify, false));
        if (groupType == 1) {
            // FIRST_CACHE_THEN_REQUEST delivers any cached copy to onCacheSuccess and then the
            // network reply to onSuccess. The cache key contains the group id and user name, so
            // each group and user pair is cached separately.
            OkGo.<LzyResponse<UinDepartment>>post(MyURL.kBaseURL + "company/getDepartmentInfo.do")
                    .params("userName", LoginInformation.getInstance().getUser().getUserName())
                    .params("depId", groupId)
                    .cacheKey("company/getDepartmentInfo.do" + groupId + LoginInformation.getInstance().getUser().getUserName())
                    .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                    .tag(this)
                    .execute(new JsonCallback<LzyResponse<UinDepartment>>() {
                        @Override
                        public void onSuccess(Response<LzyResponse<UinDepartment>> response) {
                            // A null model leaves the whole screen as it was, so the cached
                            // render, if any, stays on screen.
                            department = response.body().model;
                            if (department != null) {
                                quanzinameTv.setText(department.getDepName());
                                MyUtil.loadImageDymic(department.getDepLogo(), quanzilogoIv, 2);
                                quanzitypeTv.setText(department.getType());
                                quanziAddressTv.setText(department.getDepAddress());
                                // The head count uses the full user list, while the names and grid
                                // below use at most ten users.
                                quanziMemberTv.setText(department.getUserList().size() + "人");
                                quanziSignTv.setText(department.getDepDesc());
                                mlist = department.getUserList();
                                // When isAdd is "0", the action grid and member grid are hidden
                                // and the join button is shown instead; otherwise they are shown
                                // again.
                                if ("0".equals(department.getIsAdd())) {
                                    quanziActionGridView.setVisibility(View.GONE);
                                    joinBtn.setVisibility(View.VISIBLE);
                                    memberGridLayout.setVisibility(View.GONE);
                                } else {
                                    quanziActionGridView.setVisibility(View.VISIBLE);
                                    joinBtn.setVisibility(View.GONE);
                                    memberGridLayout.setVisibility(View.VISIBLE);
                                }
                                // The meeting settings row appears only for the department's
                                // creator; the team branch decides the same row by role instead.
                                if (department.getCreateBy().equals(LoginInformation.getInstance().getUser().getUserName())) {
                                    quanziUmeeting.setVisibility(View.VISIBLE);
                                } else {
                                    quanziUmeeting.setVisibility(View.GONE);
                                }
                                List<UserModel> memberTvList = new ArrayList<>();
                                // subList is a view backed by mlist, so the adapter sees the first
                                // ten entries of the same list that the click handler indexes.
                                if (mlist.size() > 10) {
                                    memberTvList = mlist.subList(0, 10);
                                } else {
                                    memberTvList = mlist;
                                }
                                // Role 1 or 2, or the company-role flag, shows the add-member
                                // button; only this department branch changes addMemberBtn.
                                mAdapter.refresh(memberTvList);
                                //员工一览的加号显示控制
                                if ((department.getRole() == 1) || (department.getRole() == 2) ||
                                        Setting.getMyAppSpWithCompanyRole()) {
                                    //创建者 管理员 企业账号 增加成员  管理员
                                    addMemberBtn.setVisibility(View.VISIBLE);
                                } else {
                                    //成员 无权限
                                    addMemberBtn.setVisibility(View.GONE);
                                }
                                //几人 人名显示
                                StringBuilder sb = new StringBuilder();
                                // Joins the nicknames with commas and adds 等 after the last one;
                                // for example A, B and C give "A,B,C等". An empty list leaves the
                                // text empty.
                                for (int i = 0; i < memberTvList.size(); i++) {
                                    sb.append(memberTvList.get(i).getNickName());
                                    if (i + 1 != memberTvList.size()) {
                                        sb.append(",");
                                    } else {
                                        sb.append("等");
                                    }
                                }
                                memberTv.setText(sb.toString());
                                quanziUmeetingSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                    @Override
                                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                    }
                                });
                            }
                        }

                        @Override
                        public void onCacheSuccess(Response<LzyResponse<UinDepartment>> response) {
                            super.onCacheSuccess(response);
                            // Only the first cached response is rendered as if it came from the
                            // network. The flag is set after onSuccess here, but before it in the
                            // team branch.
                            if (isCacheInit == false) {
                                onSuccess(response);
                                isCacheInit = true;
                            }
                        }
                    });
        } else if (groupType == 2) {
            // Teams are loaded through their own endpoint and handler; the notify switch above has
            // already been restored for both types.
            getTeamInfo();
        }
    }

    private void getTeamInfo() {
        // Same cache-then-network flow as the department request, keyed by team id and user name,
        // and gated by the same isCacheInit flag.
        OkGo.<LzyResponse<UinCompanyTeam>>post(MyURL.kBaseURL + "company/getCompanyTeamInfo.do")
                .params("userName", LoginInformation.getInstance().getUser().getUserName())
                .params("teamId", groupId)
                .cacheKey("company/getCompanyTeamInfo.do" + groupId + LoginInformation.getInstance().getUser().getUserName())
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<UinCompanyTeam>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinCompanyTeam>> response) {
                        team = response.body().model;
                        if (team != null) {
                            quanzinameTv.setText(team.getTeamName());
                            MyUtil.loadImageDymic(team.getTeamLogo(), quanzilogoIv, 5);
                            quanzitypeTv.setText(team.getTeamType());
                            quanziAddressTv.setText(team.getRoom().getRoomAddress());
                            quanziMemberTv.setText(team.getUserList().size() + "人");//团队总人数
                            // Without an admin list the admin count, admin grid and memberTv keep
                            // their previous values; any exception inside this block is dropped.
                            if (team.getAdminUserList() != null) {
                                try {
                                    quanziAdminTv.setText(team.getAdminUserList().size() + "人");//团队管理员总人数
                                    List<UserModel> adminTvList = new ArrayList<>();
                                    // Empties the previous admin list object before the field
                                    // points at the new list from the model.
                                    alist.clear();
                                    alist = team.getAdminUserList();
                                    // At most three admins are shown, against ten members in the
                                    // department branch.
                                    if (alist.size() > 3) {
                                        adminTvList = alist.subList(0, 3);
                                    } else {
                                        adminTvList = alist;
                                    }
                                    //人名显示
                                    StringBuilder sb = new StringBuilder();
                                    for (int i = 0; i < adminTvList.size(); i++) {
                                        sb.append(adminTvList.get(i).getNickName());
                                        if (i + 1 != adminTvList.size()) {
                                            sb.append(",");
                                        } else {
                                            sb.append("等");//几人
                                        }
                                    }
                                    // In the team branch memberTv shows admin names; the member
                                    // names are not written to it here.
                                    memberTv.setText(sb.toString());
                                    aAdapter.refresh(adminTvList);
                                } catch (Exception e) {
                                }
                            }

                            quanziSignTv.setText(team.getTeamDesc());
                            // Exceptions from a missing user list are swallowed, leaving the
                            // member grid unchanged, although the head count above already read
                            // the list.
                            try {
                                mlist = team.getUserList();
                                List<UserModel> memberTvList = new ArrayList<>();
                                // Only three members are shown for a team; the click handler still
                                // indexes the full mlist.
                                if (mlist.size() > 3) {
                                    memberTvList = mlist.subList(0, 3);
                                } else {
                                    memberTvList = mlist;
                                }
                                mAdapter.refresh(memberTvList);
                            } catch (Exception e) {
                            }
                            //是否显示加入按钮
                            if ("0".equals(team.getIsAdd())) {
                                quanziActionGridView.setVisibility(View.GONE);
                                joinBtn.setVisibility(View.VISIBLE);
                                memberGridLayout.setVisibility(View.GONE);
                            } else {
                                quanziActionGridView.setVisibility(View.VISIBLE);
                                joinBtn.setVisibility(View.GONE);
                                memberGridLayout.setVisibility(View.VISIBLE);
                            }
                            // For teams the meeting settings row depends on role 1 or 2 or the
                            // company-role flag, not on who created the team.
                            if (team.getRole() == 1 || team.getRole() == 2 || Setting.getMyAppSpWithCompanyRole()) {
                                quanziUmeeting.setVisibility(View.VISIBLE);//群消息设置
                            } else {
                                quanziUmeeting.setVisibility(View.GONE);
                            }
                            quanziUmeetingSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                @Override
                                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                }
                            });
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<UinCompanyTeam>> response) {
                        super.onCacheSuccess(response);
                        // If the cached response comes back without a model, the flag is still
                        // set, so a later cached response will not be rendered either.
                        if (!isCacheInit) {
                            isCacheInit = true;
                            onSuccess(response);
                        }
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Reuses the save menu; its item keeps the action_save id that onMenuItemClick checks.
        getMenuInflater().inflate(R.menu.save_menu, menu);
        // Only the first menu item is retitled: 更多 opens the sheet in onMenuItemClick.
        menu.getItem(0).setTitle("更多");
        return true;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Builds a sheet with a share item for everyone and, depending on role, an edit item. The
        // sheet can only be closed through its items or its own cancel control.
        if (item.getItemId() == R.id.action_save) {
            ActionSheetDialog dialog = new ActionSheetDialog(this).builder()
                    .setTitle("请选择操作")
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .addSheetItem("分享", ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    // Share and edit read department or team only when the sheet
                                    // item is tapped, so a load that completes after the sheet
                                    // opens is still used.
                                    if (groupType == 1) {
                                        if (department == null) {
                                            MyUtil.showToast("没有部门信息");
                                            return;
                                        }
                                        // The invite link carries the sharer's user name and the
                                        // department id; for teams the parameter is teamId instead
                                        // of id.
                                        String url = MyURL.kBaseURL + "share/joinDep.shtml?userName="
                                                + LoginInformation.getInstance().getUser().getUserName()
                                                + "&id=" + department.getId();
                                        ShareEntity entity = new ShareEntity();
                                        entity.setTitle(department.getDepName());
                                        entity.setIcon(department.getDepLogo());
                                        entity.setId(department.getId());
                                        String content = LoginInformation.getInstance().getUser().getNickName() +
                                                "邀请您加入\"" + department.getDepName() + "\"部门";
                                        entity.setContent("" + content);
                                        // 17 marks a department share and 18 a team share in
                                        // ShareEntity.type.
                                        entity.setType(17);
                                        entity.setUrl(url);
                                        shareMethod(entity);
                                    } else if (groupType == 2) {
                                        if (team == null) {
                                            MyUtil.showToast("没有团队信息");
                                            return;
                                        }
                                        String url = MyURL.kBaseURL + "share/joinTeam.shtml?userName="
                                                + LoginInformation.getInstance().getUser().getUserName()
                                                + "&teamId=" + team.getId();
                                        ShareEntity entity = new ShareEntity();
                                        entity.setTitle(team.getTeamName());
                                        entity.setIcon(team.getTeamLogo());
                                        entity.setId(team.getId());
                                        String content = LoginInformation.getInstance().getUser().getNickName() +
                                                "邀请您加入\"" + team.getTeamName() + "\"团队";
                                        entity.setContent("" + content);
                                        entity.setType(18);
                                        entity.setUrl(url);
                                        shareMethod(entity);
                                    }
                                }
                            });
            //当前分组(部门或团队)中的角色，数据未加载时为空
            Integer role = null;
            // role stays null when the matching model has not loaded or groupType is neither 1 nor
            // 2; then only the company-role flag can add the edit item.
            if (groupType == 1 && department != null) {
                role = department.getRole();
            } else if (groupType == 2 && team != null) {
                role = team.getRole();
            }
            // The null check comes first because comparing a null Integer with an int would throw
            // a NullPointerException during unboxing.
            if ((role != null && (role == 1 || role == 2)) || Setting.getMyAppSpWithCompanyRole()) {
                dialog.addSheetItem("修改信息", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                if (groupType == 1) {
                                    if (department == null) {
                                        MyUtil.showToast("编辑失败");
                                        return;
                                    }
                                    Intent intent = new Intent(getContext(),
                                            CreateDepartmentActivity.class);
                                    intent.putExtra("entity", department);
                                    // The department editor is started without a result request,
                                    // so saving it does not close this screen the way a team edit
                                    // does.
                                    intent.putExtra("type", true);
                                    baseStartActivity(intent);
                                } else if (groupType == 2) {
                                    if (team == null) {
                                        MyUtil.showToast("编辑失败");
                                        return;
                                    }
                                    Intent intent = new Intent(getContext(), CreateTeamActivity.class);
                                    intent.putExtra("entity", team);
                                    // Request 8000 is checked in onActivityResult to close this
                                    // screen after a saved edit.
                                    startActivityForResult(intent, 8000);
                                }
                            }
                        });
            }
            dialog.show();
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 3005 comes from addMemberBtn and 3006 from addAdminBtn, and both expect resultCode 2
        // from UinContactActivity. A department's people are added under its id, as on
        // DepartMentDetailActivity. Any exception, including a missing memberlist extra, is dropped
        // silently.
        if (requestCode == 3005 && resultCode == 2) {
            try {
                memberlist = (ArrayList<MeetingMemberEntity>) data.getSerializableExtra("memberlist");
                CompanyPresenterImpl companyPresenterImpl = new CompanyPresenterImpl();
                // The id comes from department when groupType is 1 and from team in every other
                // case, so the call needs the matching model to be loaded; if not, the
                // NullPointerException is caught.
                companyPresenterImpl.addTeamUser(groupType == 1 ? department.getId() : team.getId(), StringUtil.spitList(memberlist), this);
            } catch (Exception e) {
            }
        }
        if (requestCode == 3006 && resultCode == 2) {
            try {
                memberlist = (ArrayList<MeetingMemberEntity>) data.getSerializableExtra("memberlist");
                CompanyPresenterImpl companyPresenterImpl = new CompanyPresenterImpl();
                // Same flow as 3005, but the picked contacts are added as admins.
                companyPresenterImpl.addTeamAdminUser(groupType == 1 ? department.getId() : team.getId(), StringUtil.spitList(memberlist), this);
            } catch (Exception e) {
            }
        }
        // A saved 修改信息 returns 1001 (saveTeam ends in the form's close()), and this screen then closes
        // after 1000 ms, back onto the list that reloads on CREATE_CENTER_TEAM. Backing out returns 0.
        if (requestCode == 8000 && resultCode == 1001) {
            // The Handler is created on the main thread, where onActivityResult runs, so finish is
            // posted to the main looper one second later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    finish();
                }
            }, 1000L);//修改后finish
        }
    }

    @Override
    @OnClick({R.id.quanzi_memberTv, R.id.quanzi_adminTv, R.id.addMemberBtn, R.id.addAdminBtn, R.id.joinBtn})
    public void onClick(View v) {
        // The base class's onClick runs first for every click, before the ids handled here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.quanzi_memberTv:
                Intent intent = new Intent(this, TeamMgrMemberActivity.class);
                // The full member list is sent as a JSON string; groupId and groupRole are added
                // only when a team has loaded, so a department screen sends the list alone.
                intent.putExtra("model", JSON.toJSONString(mlist));
                if (team != null) {
                    intent.putExtra("groupId", team.getId());
                    // The conditional mixes an int and a String, so its value is boxed and the
                    // Serializable overload of putExtra is used: an Integer when userType is set,
                    // otherwise null. A userType that is not a number throws
                    // NumberFormatException.
                    intent.putExtra("groupRole", team.getUserType() != null ? Integer.parseInt(team.getUserType()) : team.getUserType());
                }
                startActivity(intent);
                break;
            case R.id.addMemberBtn://员工一览添加成员
                // Both add buttons open the same contact picker with type 1; only the request
                // code, 3005 or 3006, tells onActivityResult whether to add members or admins.
                Intent ii = new Intent(this, UinContactActivity.class);
                ii.putExtra("type", 1);
                startActivityForResult(ii, 3005);
                break;
            case R.id.addAdminBtn://管理员一览添加成员
                Intent intl = new Intent(this, UinContactActivity.class);
                intl.putExtra("type", 1);
                startActivityForResult(intl, 3006);
                break;
            case R.id.quanzi_adminTv:
                Intent i = new Intent(this, TeamMgrMemberActivity.class);
                i.putExtra("model", JSON.toJSONString(alist));
                if (team != null) {
                    i.putExtra("groupId", team.getId());
                    i.putExtra("groupRole", team.getUserType() != null ? Integer.parseInt(team.getUserType()) : team.getUserType());
                }
                startActivity(i);
                break;
            case R.id.joinBtn://添加申请
                Intent joinIntent = new Intent(getContext(), CompanyJoinStyleActivity.class);
                // The join request carries the company id from Setting, the group id (sent as
                // depId for teams too) and groupType as objectType.
                joinIntent.putExtra("id", Setting.getMyAppSpWithCompany());
                joinIntent.putExtra("depId", "" + groupId);
                joinIntent.putExtra("objectType", groupType);
                startActivity(joinIntent);
                break;
        }
    }

    @Override
    protected void onEventComming(EventCenter eventCenter) {
        // Reloads both the department and team paths; the cached copy is not shown again because
        // isCacheInit is already set.
        if (eventCenter.getEventCode() == EventCenter.CENTER_TEAM_MANAGER) {
            getDatas();
        }
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }
}
