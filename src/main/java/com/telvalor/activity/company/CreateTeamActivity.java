/*
 * Runs a screen that creates a company team, or edits one when a serialized team arrives in the
 * intent's "entity" extra. Picker screens send their choices back through onActivityResult, and
 * the member list can also arrive as an event-bus member event. Chosen values sit in fields and in
 * hidden widget data: the address view's content description holds the room value, the parent
 * view's holds the parent team id, and the logo's tag holds the logo value. Tapping save reads all
 * of these into a new UinCompanyTeam and passes it to the presenter. A two-level team-type picker
 * is built from a type list fetched in initView, served from cache first and then from the server.
 */
package com.telvalor.activity.company;

import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dallavex.bean.EventCenter;
import com.bigkoo.pickerview.OptionsPickerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.telvalor.activity.control.MemberManagerAcitivty;
import com.telvalor.activity.find.FindGroundActivity;
import com.telvalor.activity.ground.CreateGroundNewActivity;
import com.telvalor.base.BaseEventBusActivity;
import com.telvalor.base.IBaseView;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.UinApproveType;
import com.telvalor.bean.UinCompanyTeam;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.presenter.impl.BasePresenterImpl;
import com.telvalor.presenter.impl.ControlCenterPresenterImpl;
import com.telvalor.presenter.interfaces.IBasePresenter;
import com.telvalor.presenter.interfaces.IControlCenterPresenter;
import com.telvalor.widget.ActionSheetDialog;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.Info;
import com.yc.everydaymeeting.umeeting.AdministratorsMemberActivity;
import com.yc.everydaymeeting.utils.ABViewUtil;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.model.TResult;

/**
 * 创建团队
 */
public class CreateTeamActivity extends BaseEventBusActivity implements Toolbar.OnMenuItemClickListener, IBaseView {

    @BindView(R.id.logo)
    ImageView logo;
    @BindView(R.id.create_team_nameEt)
    EditText createTeamNameEt;
    @BindView(R.id.create_team_descEt)
    EditText createTeamDescEt;
    /**
     * Shows the chosen place's name; its content description carries the value saved as room id: a
     * room id, "longitude,latitude" from request 1004, or "" after picking "无".
     */
    @BindView(R.id.create_team_addressEt)
    TextView createTeamAddressEt;
    @BindView(R.id.create_team_leixingEt)
    TextView createTeamLeixingEt;
    @BindView(R.id.create_team_isOnlineTb)
    SwitchCompat createTeamIsOnlineTb;
    @BindView(R.id.create_team_memberEt)
    TextView createTeamMemberEt;
    /**
     * The content description holds the parent team id that save sends; the text only shows the
     * parent's name.
     */
    @BindView(R.id.create_team_parentEt)
    TextView createTeamParentEt;
    /**
     * Team members, replaced as a whole by the member picker result or a MEMBER_CODE event. Save
     * and the admin and supervisor clicks call size() on it directly, so it is expected to be
     * non-null.
     */
    private List<UserModel> memberList;

    private IControlCenterPresenter presenter;
    @BindView(R.id.showSeniorTv)
    TextView showSeniorTv;
    @BindView(R.id.seniorLayout)
    RelativeLayout seniorLayout;
    @BindView(R.id.showSeniorLayout)
    LinearLayout showSeniorLayout;

    @BindView(R.id.team_guanliyuanTv)
    TextView teamGuanliyuanTv;
    @BindView(R.id.team_zhuguanTv)
    TextView teamZhuguanTv;
    @BindView(R.id.quanzi_guanliyuan)
    LinearLayout quanziGuanliyuan;

    private String filenewpath;

    /**
     * Admins and supervisors, each picked from the current members through
     * AdministratorsMemberActivity (request 1010 and 1011) and saved as comma-joined mobile
     * numbers.
     */
    private ArrayList<UserModel> admemberlist;
    private ArrayList<UserModel> zhuguanList;
    /**
     * Built in the type-list callback, with type names as level one and each type's child names as
     * level two.
     */
    private OptionsPickerView<String> pvOptions;
    private UinCompanyTeam entity;    //修改团队时传递过来的实体
    private boolean type;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.save_menu, menu);
        // Overrides the title of the first item in save_menu.
        menu.getItem(0).setTitle("保存");
        return true;
    }

    /**
     * Only action_save is handled. A fresh team object is filled from the widgets and field lists,
     * and the presenter receives this activity as its view.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save:
                 UinCompanyTeam team = new UinCompanyTeam();
                // The team carries the existing id only in edit mode; when creating, no id is set.
                if (entity != null) {
                    team.setId(entity.getId());
                }
                team.setUserName(LoginInformation.getInstance().getUser().getUserName());
                team.setTeamName(createTeamNameEt.getText().toString());
                // Reads the hidden room value. A null content description becomes "", as does the
                // "无" choice, which sets it to "".
                team.setRoomId(createTeamAddressEt.getContentDescription() == null ? "" : createTeamAddressEt.getContentDescription().toString());
                team.setTeamDesc(createTeamDescEt.getText().toString());
                team.setIsOnline(createTeamIsOnlineTb.isChecked() ? "1" : "0");
                // The logo's tag is the logo value. In edit mode it starts as the entity's logo,
                // so the old logo is saved unless the tag changes.
                team.setTeamLogo(logo.getTag() == null ? "" : logo.getTag().toString());
                team.setTeamType(createTeamLeixingEt.getText().toString());

                // Joins member mobiles with commas. The separator is skipped after the last item,
                // so members with mobiles "1", "2", "3" give "1,2,3", and an empty list gives "".
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < memberList.size(); i++) {
                    sb.append(memberList.get(i).getMobile());
                    if (i + 1 != memberList.size()) {
                        sb.append(",");
                    }
                }
                team.setTeamMembers(sb.toString());

                //管理员
                StringBuilder adminsb = new StringBuilder();
                adminsb.append("");
                for (int i = 0; i < admemberlist.size(); i++) {
                    // Spaces are removed from admin mobiles only, so "1 23 45" is sent as "12345".
                    // Member and supervisor mobiles are sent as stored.
                    adminsb.append(admemberlist.get(i).getMobile().replace(" ", ""));
                    if (i + 1 != admemberlist.size()) {
                        adminsb.append(",");
                    }
                }
                team.setTeamAdminMembers(adminsb.toString());

                //主管
                StringBuilder zhuguansb = new StringBuilder();
                for (int i = 0; i < zhuguanList.size(); i++) {
                    zhuguansb.append(zhuguanList.get(i).getMobile());
                    if (i + 1 != zhuguanList.size()) {
                        zhuguansb.append(",");
                    }
                }
                // Supervisors are sent in the duty-user field, again as comma-joined mobile
                // numbers.
                team.setDutyUserIds(zhuguansb.toString());
                // Parent id comes from the parent view's content description, or "" when none is
                // set.
                team.setParentId(createTeamParentEt.getContentDescription() != null ? createTeamParentEt.getContentDescription().toString() : "");
                presenter.saveTeam(team, this);
                break;
        }
        // Returns false for every item, including after a save.
        return false;
    }

    /**
     * The last parent-team selection, sent back as the "list" extra when the team picker is opened
     * again.
     */
    private ArrayList<UinCompanyTeam> mSelectList;
    /**
     * Preset parent team passed in by the caller; when teamId is set, initUIView shows it as the
     * parent.
     */
    private String teamName = "";
    private String teamId = "";

    @Override
    public void initContentView() {
        baseSetContentView(R.layout.activity_create_team);
    }

    @Override
    public void initView() {
        // Loads the team types. The cache key joins the path and the type name, so this list has
        // its own cache entry. With FIRST_CACHE_THEN_REQUEST, a cached copy comes through
        // onCacheSuccess before the network reply reaches onSuccess.
        OkGo.<LzyResponse<UinApproveType>>post(MyURL.kBaseURL + "schedule/getApproveTypeList.do")
                .params("whichType", "团队类型")
                .cacheKey("schedule/getApproveTypeList.do" + "团队类型")
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new JsonCallback<LzyResponse<UinApproveType>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<UinApproveType>> response) {
                        try {
                            List<UinApproveType> list = response.body().list;
                            // Raw lists, because the picker's setPicker takes a list of names plus
                            // a list of child lists at matching indexes.
                            final List typeNames = new ArrayList<>();
                            final List childTypeNames = new ArrayList<>();
                            for (int i = 0; i < list.size(); i++) {
                                typeNames.add(list.get(i).getTypeName());
                                // A child list is added only for types with more than one child;
                                // any other type gets a single empty entry, so childTypeNames stays
                                // in step with typeNames.
                                if (list.get(i).getChildRenList() != null && list.get(i).getChildRenList().size() > 1) {
                                    List childName = new ArrayList<>();
                                    for (int j = 0; j < list.get(i).getChildRenList().size(); j++) {
                                        childName.add(list.get(i).getChildRenList().get(j).getTypeName());
                                    }
                                    childTypeNames.add(childName);
                                } else {
                                    List childName = new ArrayList<>();
                                    childName.add("");
                                    childTypeNames.add(childName);
                                }
                            }
                            //条件选择器
                            pvOptions = new OptionsPickerView.Builder(CreateTeamActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                                @Override
                                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                    //返回的分别是三个级别的选中位置
                                    if (childTypeNames.size() > 0) {
                                        StringBuilder sb = new StringBuilder();
                                        sb.append(typeNames.get(options1));
                                        sb.append(((List) childTypeNames.get(options1)).get(option2).toString().replace("全部", ""));
                                        createTeamLeixingEt.setText(sb.toString());
                                    } else {
                                        createTeamLeixingEt.setText((String) typeNames.get(options1));
                                    }
                                }
                            }).build();
                            // Two levels only; the third level is null.
                            pvOptions.setPicker(typeNames, childTypeNames, null);
                        } catch (Exception e) {

                        }
                    }

                    // Feeds only the first cached response into onSuccess, guarded by
                    // isInitTypeCache. Later network replies still go to onSuccess and rebuild the
                    // picker.
                    @Override
                    public void onCacheSuccess(Response<LzyResponse<UinApproveType>> response) {
                        super.onCacheSuccess(response);
                        if (!isInitTypeCache) {
                            onSuccess(response);
                            isInitTypeCache = true;
                        }
                    }
                });
        teamName = getIntent().getStringExtra("teamName");
        teamId = getIntent().getStringExtra("teamId");
        setToolbarTitle("创建团队");
        getToolbar().setOnMenuItemClickListener(this);
        // Lists start empty so save and the clicks work on a new team. initUIView replaces them in
        // edit mode.
        memberList = new ArrayList<>();
        admemberlist = new ArrayList<>();
        mSelectList = new ArrayList<UinCompanyTeam>();
        zhuguanList = new ArrayList<UserModel>();
        type = getIntent().getBooleanExtra("type", false);
        // A non-null entity switches the screen into edit mode in initUIView.
        entity = (UinCompanyTeam) getIntent().getSerializableExtra("entity");
        // Must come after the lists, teamName, teamId and entity are set, since initUIView reads
        // all of them.
        initUIView();
    }

    @Override
    public void initPresenter() {
        presenter = new ControlCenterPresenterImpl();
    }

    /**
     * Fills the form from entity in edit mode. Afterwards a teamId extra, if present, overrides
     * the parent taken from the entity.
     */
    public void initUIView() {
        if (entity != null) {
            setToolbarTitle("编辑团队");
            if (Sys.isNotNull(entity.getTeamLogo())) {
                MyUtil.loadImageDymic(entity.getTeamLogo(), logo, 0);
            }
            logo.setTag(Sys.isCheckNull(entity.getTeamLogo()));
            setTextView(createTeamNameEt, entity.getTeamName());
            createTeamDescEt.setText(Sys.isCheckNull(entity.getTeamDesc()));
            // Reads the address through entity.getRoom(), so an edited team is expected to carry
            // its room object.
            createTeamAddressEt.setText(Sys.isCheckNull(entity.getRoom().getRoomAddress()));
            createTeamAddressEt.setContentDescription(Sys.isCheckNull(entity.getRoomId()));
            // The entity's lists become the working lists, so later picks and the save act on
            // them.
            admemberlist = entity.getAdminUserList();
            zhuguanList = entity.getDutyUserList();
            memberList = entity.getUserList();
            // Shows nicknames joined by commas, while save sends mobiles. After a new pick, the
            // member and admin views show a count such as "3人" instead.
            StringBuilder toSb = new StringBuilder();
            for (int i = 0; i < memberList.size(); i++) {
                toSb.append(memberList.get(i).getNickName());
                if (i + 1 != memberList.size()) {
                    toSb.append(",");
                }
            }

            StringBuilder adminSb = new StringBuilder();
            for (int i = 0; i < admemberlist.size(); i++) {
                adminSb.append(admemberlist.get(i).getNickName());
                if (i + 1 != admemberlist.size()) {
                    adminSb.append(",");
                }
            }

            StringBuilder zhuguanSb = new StringBuilder();
            for (int i = 0; i < zhuguanList.size(); i++) {
                zhuguanSb.append(zhuguanList.get(i).getNickName());
                if (i + 1 != zhuguanList.size()) {
                    zhuguanSb.append(",");
                }
            }
            createTeamMemberEt.setText(toSb.toString());
            teamZhuguanTv.setText(zhuguanSb.toString());
            teamGuanliyuanTv.setText(adminSb);

            // Edit mode starts with no remembered parent selection for the team picker.
            mSelectList.clear();
            //是否为线上
            if ("1".equals(entity.getIsOnline())) {
                createTeamIsOnlineTb.setChecked(true);
            } else {
                createTeamIsOnlineTb.setChecked(false);
            }

            createTeamParentEt.setContentDescription(entity.getParentId());  //上级团队Id
        }
        // A preset parent from the caller wins over the entity's parentId.
        if (Sys.isNotNull(teamId)) {
            createTeamParentEt.setText(teamName);
            createTeamParentEt.setContentDescription(teamId);
        }

    }

    /**
     * Each result is matched on both request code and result code, so a pick that returns another
     * result code leaves the form unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Admin pick started by team_guanliyuanTv. Two admins show as "2人".
        if (requestCode == 1010 && resultCode == 1010) {
            try {
                admemberlist = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
                if (admemberlist != null) {
                    teamGuanliyuanTv.setText(admemberlist.size() + "人");
                }
            } catch (Exception E) {

            }

        }
        // Supervisor pick started by team_zhuguanTv. The count text set first is replaced at once
        // by the comma-joined nicknames.
        if (requestCode == 1011 && resultCode == 1010) {
            try {
                zhuguanList = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
                if (zhuguanList != null) {
                    teamZhuguanTv.setText(zhuguanList.size() + "人");
                    StringBuilder sb = new StringBuilder();
                    for (int i = 0; i < zhuguanList.size(); i++) {
                        sb.append(zhuguanList.get(i).getNickName());
                        if (i + 1 != zhuguanList.size()) {
                            sb.append(",");
                        }
                    }
                    teamZhuguanTv.setText(sb.toString());
                }
            } catch (Exception E) {

            }
        }


        // Member pick started by create_team_memberEt; the view shows the new count.
        if (requestCode == 10003 && resultCode == 2 & data != null) {
            memberList = (ArrayList<UserModel>) data.getSerializableExtra("memberlist");
            createTeamMemberEt.setText(memberList.size() + "人");
        }

        // A location result: the content description becomes "longitude,latitude", e.g.
        // "120.1,30.2", which save sends as the room id. The city goes into the view's tag.
        if (requestCode == 1004 && resultCode == 1001) {
            Info info = (Info) data.getSerializableExtra("content");
            createTeamAddressEt.setText(info.getName());
            createTeamAddressEt.setContentDescription(info.getLongitude() + "," + info.getLatitude());
            createTeamAddressEt.setTag(info.getCity());

        }
        // A custom place created in CreateGroundNewActivity: its name is shown and its id becomes
        // the room value.
        if (requestCode == 9001 && resultCode == 1003) {
            //创建自定义场地返回
            createTeamAddressEt.setText(data.getStringExtra("content"));
            createTeamAddressEt.setContentDescription(data.getStringExtra("id"));
        }

        // A fixed place chosen in FindGroundActivity, stored the same way as a custom place.
        if (requestCode == 9002 && resultCode == 9002) {
            //选择固定场地返回
            createTeamAddressEt.setText(data.getStringExtra("content"));
            createTeamAddressEt.setContentDescription(data.getStringExtra("id"));
        }

        // Parent team pick. Only the first selected team is used.
        if (requestCode == 10004 && resultCode == 1001) {
            // 选择上级团队名称返回值
            mSelectList = (ArrayList<UinCompanyTeam>) data.getSerializableExtra("list");
            if (mSelectList.size() > 0) {
                // The check against the edited team runs before the parent fields are
                // updated.
                if (entity != null && mSelectList.size() > 0 && mSelectList.get(0).getId().equals(entity.getId())) {
                    showToast("不能以自己作为上级");
                    return;
                }
                createTeamParentEt.setText(mSelectList.get(0).getTeamName());
                createTeamParentEt.setContentDescription(mSelectList.get(0).getId());
                // The parent's company id goes into the tag; save reads only the content
                // description.
                createTeamParentEt.setTag(mSelectList.get(0).getCompanyId());
            } else {
                showToast("未选择上级团队");
            }

        }

    }

    /**
     * Another way for the member list to arrive, with the same effect as request 10003: the list
     * is replaced and the count is shown.
     */
    @Override
    protected void onEventComming(EventCenter eventCenter) {
        if (eventCenter.getEventCode() == EventCenter.MEMBER_CODE) {
            try {
                memberList = (ArrayList<UserModel>) eventCenter.getData();
                if (memberList != null) {
                    createTeamMemberEt.setText(memberList.size() + "人");
                }
            } catch (Exception e) {

            }
        }
    }

    @Override
    public boolean isBindEventBusHere() {
        return true;
    }

    /**
     * One handler for every tappable field. Each case either toggles UI or opens a picker whose
     * result comes back through onActivityResult.
     */
    @OnClick({R.id.team_guanliyuanTv, R.id.create_team_addressEt
            , R.id.logo, R.id.seniorLayout, R.id.create_team_memberEt, R.id.team_zhuguanTv, R.id.create_team_leixingEt,R.id.create_team_parentEt})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.logo:
                MyUtil.takePhoto(getContext(), getTakePhoto());
                break;
            case R.id.create_team_addressEt:
                // A non-cancelable sheet with three address choices: none, a fixed place (request
                // 9002) or a custom place (request 9001).
                ActionSheetDialog dialog = new ActionSheetDialog(getContext()).builder().setTitle("请选择").setCancelable(false).setCanceledOnTouchOutside(false);
                dialog.addSheetItem("无",
                        ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                createTeamAddressEt.setText("无");
                                // Clearing the content description makes save send "" as the room
                                // id.
                                createTeamAddressEt.setContentDescription("");
                            }
                        });
                dialog.addSheetItem("固定场地",
                        ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                //固定场地
                                Intent intent = new Intent(getContext(), FindGroundActivity.class);
                                intent.putExtra("address", "");
                                intent.putExtra("startTime", "");
                                intent.putExtra("endTime", "");
                                intent.putExtra("addressLocation", "");
                                intent.putExtra("isCreateMeeting", true);
                                startActivityForResult(intent, 9002);
                            }
                        });
                dialog.addSheetItem("自定义场地",
                        ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                //自定义场地
                                Intent intent = new Intent(getContext(), CreateGroundNewActivity.class);
                                startActivityForResult(intent, 9001);
                            }
                        });
                dialog.show();
                break;
            case R.id.create_team_leixingEt:
                // The type choice is handed to ABViewUtil, which receives the type view.
                ABViewUtil.getMeetingType(CreateTeamActivity.this, createTeamLeixingEt, 03);
                break;

            case R.id.team_guanliyuanTv:
                // Admins can only be picked from existing members, so an empty member list shows a
                // toast instead. A copy of the list is passed.
                if (memberList.size() > 0) {
                    Intent intent = new Intent(this, AdministratorsMemberActivity.class);
                    intent.putExtra("memberlist", new ArrayList<UserModel>(memberList));
                    startActivityForResult(intent, 1010);
                } else {
                    MyUtil.showToast("请先选择成员");
                }

                break;
            case R.id.team_zhuguanTv:
                if (memberList.size() > 0) {
                    Intent intent = new Intent(this, AdministratorsMemberActivity.class);
                    // Supervisors are picked from the current members too.
                    intent.putExtra("memberlist", new ArrayList<UserModel>(memberList));
                    startActivityForResult(intent, 1011);
                } else {
                    MyUtil.showToast("请先选择成员");
                }

                break;
            case R.id.seniorLayout:
                // Toggles the advanced section and flips the arrow icon to match. Visibility
                // states other than GONE and VISIBLE are left as they are.
                if (showSeniorLayout.getVisibility() == View.GONE) {
                    MyUtil.setDrawbleRight(getContext(), R.drawable.iconfont_arrowtop, showSeniorTv);
                    showSeniorLayout.setVisibility(View.VISIBLE);
                } else if (showSeniorLayout.getVisibility() == View.VISIBLE) {
                    MyUtil.setDrawbleRight(getContext(), R.drawable.iconfont_arrowdown, showSeniorTv);
                    showSeniorLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.create_team_memberEt:
                Intent intent = new Intent(getContext(), MemberManagerAcitivty.class);
                intent.putExtra("memberlist", new ArrayList<UserModel>(memberList));
                // With a parent team chosen, the member picker gets type 10 plus the parent id;
                // without one it gets type 3.
                if (Sys.isNotNull(createTeamParentEt.getContentDescription() != null ? createTeamParentEt.getContentDescription().toString() : "")) {
                    intent.putExtra("type", 10);
                    intent.putExtra("id", createTeamParentEt.getContentDescription().toString());
                } else {
                    intent.putExtra("type", 3);
                }
                startActivityForResult(intent, 10003);
                break;
            case R.id.create_team_parentEt:
                // Opens the team list in selection mode with the previous selection. The result is
                // request 10004.
                Intent intent1 = new Intent(getContext(), MyTeamAcitivity.class);
                intent1.putExtra("isSeleted", true);
                intent1.putExtra("list", mSelectList);
                startActivityForResult(intent1, 10004);
                break;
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

    /**
     * After a photo is taken, the compressed image path is uploaded. The logo view is passed along
     * with this activity as the view.
     */
    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        IBasePresenter mIPresenter = new BasePresenterImpl();
        filenewpath = result.getImage().getCompressPath();
        mIPresenter.uploadFile(filenewpath, this, logo);
    }

    /**
     * Set once the first cached type list has been handled, so repeated cache callbacks don't
     * rebuild the picker.
     */
    private boolean isInitTypeCache = false;

}
