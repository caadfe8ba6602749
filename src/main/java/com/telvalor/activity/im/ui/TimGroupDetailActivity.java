/*
 * Shows one group's details, loaded by the group id passed in the intent, and offers what the
 * current user may do with that group. A single post to the group-info endpoint is read first from
 * cache and then from the network, and each accepted response replaces the shared quanzi and mlist
 * fields before initDatas redraws the header, member preview and visibility, and initQuanziAction
 * refills the eight-entry action grid. The action grid, the options sheet and the click handlers
 * read those fields to build requests or to start other screens. Dissolving, exiting or
 * transferring the group sets result 13, sends the createQuanzi broadcast and finishes. A
 * successful invite or join calls getDatas again to reload.
 */
package com.telvalor.activity.im.ui;

import android.content.Intent;
import android.os.Bundle;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.telvalor.activity.cloudplate.CloudPlateFileActivity;
import com.telvalor.activity.contact.UinContactActivity;
import com.telvalor.activity.contact.UserInfoActivity;
import com.telvalor.activity.group.CreateGroupActivity;
import com.telvalor.activity.group.GroupMgrActivity;
import com.telvalor.activity.login.LoginActivity;
import com.telvalor.base.BaseAppCompatActivity;
import com.telvalor.base.BaseTabActivity;
import com.telvalor.bean.LzyResponse;
import com.telvalor.bean.ShareEntity;
import com.telvalor.bean.UserModel;
import com.telvalor.presenter.DialogCallback;
import com.telvalor.presenter.JsonCallback;
import com.telvalor.widget.ActionSheetDialog;
import com.telvalor.widget.AlertDialog;
import com.yc.everydaymeeting.DemoHelper;
import com.yc.everydaymeeting.MyApplication;
import com.yc.everydaymeeting.R;
import com.yc.everydaymeeting.adapter.MemberGridAdapter;
import com.yc.everydaymeeting.adapter.QuanziActionGridAdapter;
import com.yc.everydaymeeting.http.MyURL;
import com.yc.everydaymeeting.huangye.MyGridView;
import com.yc.everydaymeeting.login.LoginInformation;
import com.yc.everydaymeeting.model.MeetingMemberEntity;
import com.yc.everydaymeeting.model.QuanziAction;
import com.yc.everydaymeeting.model.QuanziEntity;
import com.yc.everydaymeeting.model.SysUserModel;
import com.yc.everydaymeeting.quanzi.QuanBankActivity;
import com.yc.everydaymeeting.quanzi.QuanGongGaoActivity;
import com.yc.everydaymeeting.quanzi.QuanHuoDongActivity;
import com.yc.everydaymeeting.quanzi.QuanMemberActivity;
import com.yc.everydaymeeting.quanzi.QuanToupiaoActivity;
import com.yc.everydaymeeting.quanzi.QuanWeihuiActivity;
import com.yc.everydaymeeting.sortlist.CharacterParser;
import com.yc.everydaymeeting.utils.MyUtil;
import com.yc.everydaymeeting.utils.Sys;

import java.util.ArrayList;
import java.util.List;

public class TimGroupDetailActivity extends BaseAppCompatActivity implements Toolbar.OnMenuItemClickListener{

    @BindView(R.id.quanzilogoIv)
    ImageView quanzilogoIv;
    @BindView(R.id.isPublicTv)
    TextView isPublicTv;
    @BindView(R.id.quanzinameTv)
    TextView quanzinameTv;
    @BindView(R.id.quanzi_signTv)
    TextView quanziSignTv;
    @BindView(R.id.quanzi_memberGridView)
    MyGridView quanziMemberGridView;
    @BindView(R.id.quanzi_CostTv)
    TextView quanziCostTv;
    @BindView(R.id.quanzi_quanfei)
    RelativeLayout quanziQuanfei;
    @BindView(R.id.quanzi_addressTv)
    TextView quanziAddressTv;
    @BindView(R.id.quanzi_memberTv)
    TextView quanziMemberTv;
    @BindView(R.id.quanzi_message)
    RelativeLayout quanziMessage;
    @BindView(R.id.quanzitypeTv)
    TextView quanzitypeTv;
    @BindView(R.id.quanzi_messageNotify)
    SwitchCompat quanziMessageNotify;
    @BindView(R.id.addMemberBtn)
    ImageView addMemberBtn;
    @BindView(R.id.joinBtn)
    Button joinBtn;
    @BindView(R.id.memberTv)
    TextView memberTv;
    @BindView(R.id.lefttitle)
    TextView lefttitle;
    @BindView(R.id.memberGridLayout)
    RelativeLayout memberGridLayout;
    @BindView(R.id.quanziActionGridView)
    MyGridView quanziActionGridView;
    @BindView(R.id.type_layout)
    LinearLayout typeLayout;
    @BindView(R.id.quanzilabelTv)
    TextView quanzilabelTv;
    @BindView(R.id.quanzi_umeetingSwitch)
    SwitchCompat quanziUmeetingSwitch;
    @BindView(R.id.header)
    LinearLayout header;
    @BindView(R.id.quanzi_umeeting)
    RelativeLayout quanziUmeeting;
    @BindView(R.id.quanziMgrRl)
    RelativeLayout quanziMgrRl;
    @BindView(R.id.quanzi_Cost)
    RelativeLayout quanziCost;
    /**
     * Full member list of the last loaded group, replaced in initDatas. The member grid only ever
     * shows a prefix of it, so grid positions index straight into it, and the committee and
     * member-list screens read it whole.
     */
    private ArrayList<SysUserModel> mlist;
    private MemberGridAdapter mAdapter;
    /**
     * Current group entity. It starts as an empty QuanziEntity in initView, so handlers that fire
     * before the first response read its default getters, and it is replaced by each accepted
     * response.
     */
    private QuanziEntity quanzi;
    private boolean isJoin;
    /**
     * SharedPreferences key for the per-user notification switch, built in initView as groupId +
     * "To" + userName, for example "42Tou7".
     */
    private String messageNotify = "";
    /**
     * Server group id from the intent, sent to the group-info endpoint and to the cooperation tab.
     */
    private String groupId;
    /**
     * Instant-messaging group id from the intent, passed to the notice, activity, vote and chat
     * screens.
     */
    private String timGroupId;
    private ArrayList<MeetingMemberEntity> memberlist;
    private QuanziActionGridAdapter actionAdapter;
    private List<QuanziAction> actionList;

    @Override
    public void initContentView() {
        // Inflates the detail layout through the base class, which hosts the toolbar used in
        // initView.
        baseSetContentView(R.layout.quanzi_detail_layout);

    }
    @Override
    public void initView() {
        // Gives quanzi a non-null value before the first response, so early clicks and menu taps
        // do not dereference null.
        quanzi=new QuanziEntity();
        setToolbarTitle("详情");
        getToolbar().setOnMenuItemClickListener(this);
        // The key built on the next lines depends on both intent extras and the logged-in user
        // name, so it must be set before getDatas reads the switch state.
        groupId = getIntent().getStringExtra("groupId");
        timGroupId = getIntent().getStringExtra("timGroupId");
        String userName = LoginInformation.getInstance().getUser().getUserName();
        messageNotify = groupId + "To" + userName;
        mlist = new ArrayList<>();
        initViews();
        // Listens for the same action this screen broadcasts after dissolve, exit or transfer.
        registerReceiver(new String[]{"com.umeetingfragment.createQuanzi"});

    }

    @Override
    public void initPresenter() {
        // Starts the first load; initViews has already created the adapters that initDatas and
        // initQuanziAction refresh.
        getDatas();
    }

    /**
     * Builds eight action tiles in a fixed order, which must stay in step with the switch in the
     * action grid's click listener in initViews: index 0 is notices, 1 activities, 2 publish, 3
     * cloud disk, 4 committee, 5 cooperation, 6 wallet and 7 voting. Reordering one side without
     * the other sends taps to the wrong screen.
     */
    private void initQuanziAction(QuanziEntity quanzi) {
        actionList = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            QuanziAction quanziAction = new QuanziAction();
            switch (i) {
                case 0:
                    quanziAction.setName("公告");
                    quanziAction.setLogoRes(getResources().getDrawable(R.drawable.quan_gonggao));
                    break;
                case 1:
                    quanziAction.setName("活动");
                    quanziAction.setLogoRes(getResources().getDrawable(R.drawable.quan_huodong));
                    break;
                case 2:
                    quanziAction.setName("发布");
                    quanziAction.setLogoRes(getResources().getDrawable(R.drawable.iconfont_file));
                    break;
                case 3:
                    quanziAction.setName("云盘");
                    quanziAction.setLogoRes(getResources().getDrawable(R.drawable.icon_clouddisk));
                    break;
                case 4:
                    quanziAction.setName("圈委会");
                    quanziAction.setLogoRes(getResources().getDrawable(R.drawable.quan_weihui));
                    break;
                case 5:
                    quanziAction.setName("协作");
                    quanziAction.setLogoRes(getResources().getDrawable(R.drawable.icon_cooperation));
                    break;
                case 6:
                    quanziAction.setName("钱包");
                    quanziAction.setLogoRes(getResources().getDrawable(R.drawable.quan_yinhang));
                    break;
                case 7:
                    quanziAction.setName("投票");
                    quanziAction.setLogoRes(getResources().getDrawable(R.drawable.quan_toupiao));
                    break;
                default:
                    break;
            }

            actionList.add(quanziAction);
        }
        // Hands the fresh list to the adapter, so a reload replaces the tiles instead of adding
        // eight more.
        actionAdapter.refresh(actionList);
    }
    /**
     * Set after the first cached response is shown, so later cached deliveries are ignored for the
     * life of this activity.
     */
    private boolean isInitCache = false;
    /**
     * Reloads the group. It restores the notification switch from SharedPreferences, defaulting to
     * off, then posts groupId and userName, with the cache key made from the endpoint, groupId and
     * userName. With FIRST_CACHE_THEN_REQUEST the cached copy is delivered first and the network
     * copy second.
     */
    private void getDatas() {
        // If the switch listener from initViews is already attached, this setChecked fires it only
        // when the state changes, and the listener writes back the value it was just given.
        quanziMessageNotify.setChecked(MyApplication.getInstance().getSP().getBoolean(messageNotify, false));
        ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(MyURL.kBaseURL + "circle/getGroupInfoByGroupId.shtml")
                .params("groupId", groupId, new boolean[0]))
                .params("userName", LoginInformation.getInstance().getUser().getUserName(), new boolean[0]))
                .tag(this))
                .cacheKey("circle/getGroupInfoByGroupId.shtml" + groupId+LoginInformation.getInstance().getUser().getUserName()))
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST))
                .execute(new JsonCallback<LzyResponse<QuanziEntity>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<QuanziEntity>> response) {

                        // Stores the group in the field before rendering, so the click handlers
                        // see the same entity the screen shows.
                        quanzi = response.body().group;
                        initDatas(quanzi);
                        initQuanziAction(quanzi);
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<QuanziEntity>> response) {
                        // Only the first cached response is forwarded to onSuccess. After a join
                        // or invite, getDatas runs again and only the network result redraws the
                        // screen.
                        super.onCacheSuccess(response);
                        if(!isInitCache) {
                            isInitCache = true;
                            onSuccess(response);
                        }
                    }
                });

    }

    /**
     * Wires the views once: it creates both adapters on the current lists and attaches the grid,
     * switch and button listeners. It runs before any data arrives, so the adapters start empty
     * and are refreshed later.
     */
    private void initViews() {
        actionList=new ArrayList<>();
        actionAdapter=new QuanziActionGridAdapter(actionList,TimGroupDetailActivity.this);
        quanziActionGridView.setAdapter(actionAdapter);
        addMemberBtn.setOnClickListener(this);
        joinBtn = (Button) findViewById(R.id.joinBtn);
        mAdapter = new MemberGridAdapter(mlist, this);
        quanziMemberGridView.setAdapter(mAdapter);
        quanziMemberGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
                Intent intent = new Intent(TimGroupDetailActivity.this, UserInfoActivity.class);
                // Position indexes mlist directly because the grid shows at most its first three
                // entries, in the same order. Both the user name and a "from" code of 3 go to the
                // profile screen.
                intent.putExtra("id", mlist.get(position).getUserName());
                intent.putExtra("from", 3);
                startActivity(intent);
            }
        });

        quanziMessageNotify.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Persists the switch under the per-group, per-user key, so the next visit
                // restores it in getDatas.
                MyApplication.getInstance().getSP().edit().putBoolean(messageNotify, isChecked).commit();
            }
        });
        quanziActionGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Maps the tile position to a screen using the order built in initQuanziAction.
                // Most cases pass quanzi.getId() read at click time. The cooperation tab instead
                // gets the intent's groupId together with the whole entity, and the wallet screen
                // gets no extras.
                actionAdapter.getItem(position);
                switch (position) {
                    case 0:
                        Intent intent = new Intent(TimGroupDetailActivity.this, QuanGongGaoActivity.class);
                        intent.putExtra("groupId", TimGroupDetailActivity.this.quanzi.getId());
                        intent.putExtra("timGroupId", timGroupId);
                        intent.putExtra("role", TimGroupDetailActivity.this.quanzi.getGroupRole());
                        startActivity(intent);

                        break;

                    case 1:
                        intent = new Intent(TimGroupDetailActivity.this, QuanHuoDongActivity.class);
                        intent.putExtra("groupId", TimGroupDetailActivity.this.quanzi.getId());
                        intent.putExtra("timGroupId", timGroupId);
                        intent.putExtra("role", TimGroupDetailActivity.this.quanzi.getGroupRole());
                        startActivity(intent);

                        break;
                    case 2:
                        intent = new Intent(TimGroupDetailActivity.this, CircleReleaseActivity.class);
                        intent.putExtra("groupId", TimGroupDetailActivity.this.quanzi.getId());
                        startActivity(intent);

                        break;
                    case 3:
                        intent = new Intent(TimGroupDetailActivity.this, CloudPlateFileActivity.class);
                        intent.putExtra("title", TimGroupDetailActivity.this.quanzi.getGroupName() + "  云盘");
                        intent.putExtra("parentId", TimGroupDetailActivity.this.quanzi.getId());
                        startActivity(intent);

                        break;
                    case 4:
                        intent = new Intent(TimGroupDetailActivity.this, QuanWeihuiActivity.class);
                        intent.putExtra("groupId", TimGroupDetailActivity.this.quanzi.getId());
                        // Passes the full mlist, not the trimmed preview, so the committee screen
                        // sees every member.
                        intent.putExtra("list", mlist);
                        startActivity(intent);

                        break;
                    case 5:
                        startActivity(new Intent(TimGroupDetailActivity.this, BaseTabActivity.class)
                                .putExtra("entity", TimGroupDetailActivity.this.quanzi).putExtra("isFrom", 1).putExtra("groupId", groupId).putExtra("type", 17));

                        break;
                    case 6:
                        intent = new Intent(TimGroupDetailActivity.this, QuanBankActivity.class);
                        startActivity(intent);
                        break;
                    case 7:
                        intent = new Intent(TimGroupDetailActivity.this, QuanToupiaoActivity.class);
                        intent.putExtra("groupId", TimGroupDetailActivity.this.quanzi.getId());
                        intent.putExtra("timGroupId", timGroupId);
                        intent.putExtra("role", TimGroupDetailActivity.this.quanzi.getGroupRole());
                        startActivity(intent);

                        break;

                }

            }
        });
    }

    /**
     * Fills the header from one response. The privacy code 0 shows fully public, while 1 and 2
     * both show not public, and any other value leaves the previous text in place. A charge of "0"
     * shows as free; any other charge string is shown as is.
     */
    private void initDatas(final QuanziEntity quanzi) {
        MyUtil.loadImageDymic(Sys.isCheckNull(quanzi.getGroupLogo()), quanzilogoIv, 2);
        if (quanzi.getIsPublic() == 0) {
            isPublicTv.setText("完全公开");
        } else if (1 == quanzi.getIsPublic()) {
            isPublicTv.setText("不公开");
        } else if (2 == quanzi.getIsPublic()) {
            isPublicTv.setText("不公开");
        }
        quanzinameTv.setText(Sys.isCheckNull(quanzi.getGroupName()));
        quanziSignTv.setText(Sys.isCheckNull(quanzi.getGroupDescribe()));
        quanziAddressTv.setText(Sys.isCheckNull(quanzi.getColumnOfflineSite()));
        quanzitypeTv.setText(quanzi.getGroupType());
        quanzilabelTv.setText(Sys.isCheckNull(quanzi.getGroupLabel()));
        // The count comes from the list size, so three users give "3人".
        quanziMemberTv.setText(quanzi.getUserList().size() + "人");
        quanziCostTv.setText(quanzi.getGroupCharge().equals("0") ? "免费" : quanzi.getGroupCharge());
        // Replaces the member field with the response's list. The nickname line below uses up to
        // ten names and the member grid up to three.
        mlist = quanzi.getUserList();
        List<SysUserModel> list = new ArrayList<>();
        if (mlist.size() > 10) {
            list = mlist.subList(0, 10);
        } else {
            list = mlist;
        }
        // Joins the nicknames with commas and appends "等" after the last one, so members A, B and
        // C give "A,B,C等". An empty list gives an empty string.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i).getNickName());
            if (i != list.size() - 1) {
                sb.append(",");
            } else {
                sb.append("等");
            }
        }

        memberTv.setText(sb.toString());
        // Non-members see only the join button; members see the action grid and the member preview
        // instead. The join button's click listener is attached only on this branch.
        if (quanzi.getIsJoin() == 0) {
            quanziActionGridView.setVisibility(View.GONE);
            joinBtn.setVisibility(View.VISIBLE);
            joinBtn.setOnClickListener(this);
            memberGridLayout.setVisibility(View.GONE);
        } else {
            this.quanzi = quanzi;
            quanziActionGridView.setVisibility(View.VISIBLE);
            joinBtn.setVisibility(View.GONE);
            memberGridLayout.setVisibility(View.VISIBLE);
        }
        // The state is set before the listener below is attached. On the first load this sends no
        // update. On a later load the listener from the earlier call is still attached and fires
        // only if the state changed.
        if (quanzi.getIsOpenMeeting() == 1) {
            quanziUmeetingSwitch.setChecked(true);
        } else {
            quanziUmeetingSwitch.setChecked(false);
        }

        // Shows at most three avatars, always a prefix of mlist, so the grid's click positions
        // stay valid.
        if (list != null && list.size() > 3) {
            mAdapter.refresh(list.subList(0, 3));
        } else {
            mAdapter.refresh(list);
        }


        quanziMemberTv.setOnClickListener(this);
        // The meeting switch and the management row appear only for roles 1 and 2. All other roles
        // have both hidden.
        if (quanzi.getGroupRole() == 1 || quanzi.getGroupRole() == 2) {
            // 圈主或管理员
            quanziUmeeting.setVisibility(View.VISIBLE);
            quanziMgrRl.setVisibility(View.VISIBLE);
        } else {
            quanziMgrRl.setVisibility(View.GONE);
            quanziUmeeting.setVisibility(View.GONE);
        }
        // A new listener is attached on each load and captures this call's quanzi argument, so the
        // update uses the group id of the latest rendering.
        quanziUmeetingSwitch
                .setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        // "this" here is the listener, and the request below is tagged with the
                        // same object. A quick second toggle therefore cancels the earlier pending
                        // update before sending the new "1" or "0".
                        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
                        ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(MyURL.kBaseURL
                                + "circle/updateIsOpenMeetingByGroupId.do")
                                .params("isOpenMeeting", isChecked ? "1" : "0", new boolean[0]))
                                .params("groupId", quanzi.getId(), new boolean[0])).tag(this))
                                .execute(new DialogCallback<LzyResponse<QuanziEntity>>(TimGroupDetailActivity.this) {
                                    @Override
                                    public void onSuccess(Response<LzyResponse<QuanziEntity>> response) {

                                        MyUtil.showToast(response.message());
                                    }
                                });
                    }
                });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.save_menu, menu);
        // Relabels the menu's first item as "more"; onMenuItemClick matches it by action_save.
        menu.getItem(0).setTitle("更多");
        return true;

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int id = item.getItemId();

        if (id == R.id.action_save) {
            ActionSheetDialog bb = new ActionSheetDialog(this).builder()
                    .setTitle("请选择操作").setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .addSheetItem("分享",
                            ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {

                                @Override
                                public void onClick(int which) {

                                    // Builds the invite link from the current user name and group
                                    // id, for example kBaseURL +
                                    // "share/joinCircle.shtml?userName=u7&groupId=42", and sends
                                    // it with type 4 and both message-group ids to shareMethod.
                                    String url = MyURL.kBaseURL
                                            + "share/joinCircle.shtml?userName=" + LoginInformation.getInstance().getUser().getUserName()
                                            +"&groupId=" + quanzi.getId();

                                    ShareEntity mShareEntity = new ShareEntity();
                                    mShareEntity.setTitle(quanzi.getGroupName());
                                    mShareEntity
                                            .setIcon(quanzi.getIcon());
                                    mShareEntity.setId(quanzi.getHxGroupId());
                                    String content = LoginInformation.getInstance().getUser().getNickName() + "邀请您加入\"" + quanzi.getGroupName() + "\"圈子";
                                    mShareEntity.setContent(content + "");
                                    mShareEntity.setType(4);
                                    mShareEntity.setUrl(url);
                                    mShareEntity.setTimGroupId(quanzi.getTximGroupId());
                                    shareMethod(mShareEntity);

                                }
                            });
            if (LoginInformation.getInstance().getUser().getId().equals(quanzi.getUserId())) {

                bb.addSheetItem("修改信息", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {

                                Intent intent = new Intent(TimGroupDetailActivity.this, CreateGroupActivity.class);
                                intent.putExtra("quanzi", TimGroupDetailActivity.this.quanzi);
                                startActivity(intent);
                            }
                        }).addSheetItem("转让圈主",
                        ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {

                            @Override
                            public void onClick(int which) {

                                // Picks one contact; onActivityResult handles request 1001 with
                                // result code 2 and transfers the group to the first picked user.
                                startActivityForResult(new Intent(TimGroupDetailActivity.this,
                                        UinContactActivity.class).putExtra("isSingle", "single"), 1001);
                            }
                        }).addSheetItem("解散圈子", ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {

                            @Override
                            public void onClick(int which) {
                                // Asks for confirmation first; only the positive button posts the
                                // delete. The negative handler does nothing extra.
                                final AlertDialog dialog = new AlertDialog(TimGroupDetailActivity.this);
                                dialog.builder();
                                dialog.setTitle("请注意");
                                dialog.setMsg("你真的要解散圈子吗？");
                                dialog.setPositiveButton("确定", new View.OnClickListener() {

                                    @Override
                                    public void onClick(View view) {

                                        // "this" is the button listener and also the request tag,
                                        // so a second tap on the same dialog cancels the first
                                        // pending delete.
                                        OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
                                        ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(MyURL.kBaseURL
                                                + "circle/deleteCircle.do")
                                                .params("groupId", TimGroupDetailActivity.this.quanzi.getId(), new boolean[0]))
                                                .params("username",
                                                        LoginInformation.getInstance().getUser().getUserName(), new boolean[0])).tag(this))
                                                .execute(new DialogCallback<LzyResponse<QuanziEntity>>(TimGroupDetailActivity.this) {
                                                    @Override
                                                    public void onSuccess(Response<LzyResponse<QuanziEntity>> response) {

                                                        MyUtil.showToast(response.message());
                                                        // Result 13 together with the broadcast tells the
                                                        // caller and any registered screen that the group
                                                        // changed. The activity then closes, because the
                                                        // group it shows no longer exists for this user.
                                                        setResult(13);
                                                        MyApplication.getInstance().sendBroadcast(
                                                                new Intent(
                                                                        "com.umeetingfragment.createQuanzi"));
                                                        finish();
                                                    }
                                                });
                                    }
                                });
                                dialog.setNegativeButton("取消",
                                        new View.OnClickListener() {

                                            @Override
                                            public void onClick(View view) {

                                            }
                                        });
                                dialog.show();
                            }
                        });
            } else {
                // An exit option is offered only to a non-owner who is a member; it uses the same
                // confirm, post, result 13, broadcast and finish pattern as dissolve.
                if (quanzi.getIsJoin() == 1) {
                    bb.addSheetItem("退出圈子",
                            ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {

                                @Override
                                public void onClick(int which) {

                                    final AlertDialog dialog = new AlertDialog(TimGroupDetailActivity.this);
                                    dialog.builder();
                                    dialog.setTitle("请注意");
                                    dialog.setMsg("你真的要退出圈子吗？");
                                    dialog.setPositiveButton("确定", new View.OnClickListener() {

                                        @Override
                                        public void onClick(View view) {

                                            // The cancel and tag object is this listener, so
                                            // repeated confirms cancel the earlier pending exit
                                            // request.
                                            OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
                                            ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(MyURL.kBaseURL
                                                    + "circle/exitCircle.do")
                                                    .params("groupId", TimGroupDetailActivity.this.quanzi.getId(), new boolean[0]))
                                                    .params("username",
                                                            LoginInformation.getInstance().getUser().getUserName(), new boolean[0])).tag(this))
                                                    .execute(new DialogCallback<LzyResponse<QuanziEntity>>(TimGroupDetailActivity.this) {
                                                        @Override
                                                        public void onSuccess(Response<LzyResponse<QuanziEntity>> response) {

                                                            MyUtil.showToast(response.message());
                                                            setResult(13);
                                                            MyApplication.getInstance().sendBroadcast(
                                                                    new Intent(
                                                                            "com.umeetingfragment.createQuanzi"));
                                                            finish();
                                                        }
                                                    });
                                        }
                                    });
                                    dialog.setNegativeButton("取消",
                                            new View.OnClickListener() {

                                                @Override
                                                public void onClick(View view) {

                                                }
                                            });
                                    dialog.show();
                                }
                            });
                }
            }
            bb.show();
        }


        return true;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == 2) {
            // 转让圈子
            List<UserModel> memberlist = (List<UserModel>) data
                    .getSerializableExtra("memberlist");

            // Only the first picked user receives ownership. An empty or missing list sends
            // nothing.
            if (memberlist != null && memberlist.size() > 0) {
                // Cancels requests tagged with this activity before the transfer, including a
                // pending group-info reload.
                OkGo.cancelTag(OkGo.getInstance().getOkHttpClient(), this);
                ((PostRequest) ((PostRequest) ((PostRequest) OkGo.post(MyURL.kBaseURL
                        + "circle/transferCircle.do")
                        .params("id", quanzi.getId(), new boolean[0]))
                        .params("userId", memberlist.get(0).getId(), new boolean[0])).tag(this))
                        .execute(new DialogCallback<LzyResponse<QuanziEntity>>(this) {
                            @Override
                            public void onSuccess(Response<LzyResponse<QuanziEntity>> response) {

                                MyUtil.showToast(response.message());
                                setResult(13);
                                MyApplication.getInstance().sendBroadcast(
                                        new Intent("com.umeetingfragment.createQuanzi"));
                                // Finishes after a transfer, because the current user is no longer
                                // shown as owner and the screen would be stale.
                                finish();
                            }
                        });

            }
        }
        if (requestCode == 3005 && resultCode == 2) {
            // 邀请圈友
            try {
                // Any exception in this block, such as null data or a null list, is swallowed, so
                // no invite is sent and nothing is shown.
                ArrayList<UserModel> memberlist = (ArrayList<UserModel>) data
                        .getSerializableExtra("memberlist");
                // Builds a comma-separated id list with spaces removed, so ids "7" and " 9" become
                // "7,9". An empty pick gives "" and the request is still posted.
                StringBuilder ids = new StringBuilder();
                ids.append("");
                for (int i = 0; i < memberlist.size(); i++) {
                    if (i == (memberlist.size() - 1)) {
                        ids.append(memberlist.get(i).getId()
                                .replace(" ", ""));
                    } else {
                        ids.append(memberlist.get(i).getId()
                                .replace(" ", "")
                                + ",");
                    }
                }
                ((PostRequest) ((PostRequest) ((PostRequest) ((PostRequest) OkGo
                        .post(MyURL.kBaseURL + "circle/circleAddUser.shtml")
                        .params("userIds", ids.toString(), new boolean[0]))
                        .params("groupId", quanzi.getId(), new boolean[0]))
                        .params("userName",
                                LoginInformation.getInstance().getUser().getUserName(), new boolean[0])).tag(this))
                        .execute(new JsonCallback<LzyResponse<QuanziEntity>>() {
                            @Override
                            public void onSuccess(Response<LzyResponse<QuanziEntity>> response) {

                                MyUtil.showToast("邀请成功");

                                // Reloads so the new members appear. The cached step is skipped
                                // because isInitCache is already set.
                                getDatas();
                            }
                        });
            } catch (Exception e) {
            }
        }
    }

    @OnClick({R.id.quanzi_memberTv, R.id.quanzi_message, R.id.joinBtn, R.id.addMemberBtn, R.id.quanziMgrRl})
    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {

            case R.id.addMemberBtn:
                // Type 1 opens the picker in the mode whose result is handled under request 3005
                // in onActivityResult.
                Intent intent = new Intent(this, UinContactActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 3005);
                break;
            case R.id.joinBtn:
                // 加入圈子
                if (DemoHelper.getInstance().isLoggedIn()) {
                    ((PostRequest) ((PostRequest) OkGo.post(MyURL.kBaseURL + "circle/joinCircle.do")
                            .params("groupId", quanzi.getId(), new boolean[0]))
                            .params("username", LoginInformation.getInstance().getUser().getUserName(), new boolean[0]))
                            .execute(new DialogCallback<LzyResponse<QuanziEntity>>(this) {
                                @Override
                                public void onSuccess(Response<LzyResponse<QuanziEntity>> response) {
                                    getDatas();
                                    MyUtil.showToast(response.body().resultInfo);
                                }
                            });
                } else {
                    startActivity(new Intent(this, LoginActivity.class));
                }
                break;
            case R.id.quanziMgrRl:
                // Passes the whole current entity to the management screen.
                startActivity(new Intent(getContext(), GroupMgrActivity.class).putExtra("model", quanzi));
                break;
            case R.id.quanzi_memberTv:

                // 查看成员
                intent = new Intent(this, QuanMemberActivity.class);
                // Converts every member, not just the preview, into a UserModel with a sort
                // letter. The letter is the first character of CharacterParser.getSelling on the
                // nickname, upper-cased. If that returns "zhangsan" the letter is "Z"; a first
                // character outside A-Z gives "#".
                List<UserModel> list = new ArrayList<UserModel>();
                for (int i = 0; i < mlist.size(); i++) {
                    UserModel model = new UserModel();
                    model.setId(mlist.get(i).getId());
                    model.setNickName(Sys
                            .isCheckNull(mlist.get(i).getNickName()));
                    model.setIcon(Sys.isCheckNull(mlist.get(i).getIcon()));
                    model.setMobile(mlist.get(i).getUserName());
                    model.setGroupRole(mlist.get(i).getGroupRole());
                    String pinyin = CharacterParser.getInstance().getSelling(
                            Sys.isCheckNull(mlist.get(i).getNickName()));
                    String sortString = pinyin.substring(0, 1).toUpperCase();
                    if (sortString.matches("[A-Z]")) {
                        model.setSortLetters(sortString.toUpperCase());
                    } else {
                        model.setSortLetters("#");
                    }
                    list.add(model);
                }
                // The list travels as a fastjson string, not as a serializable extra, together
                // with the viewer's role and the group id.
                intent.putExtra("model", JSON.toJSONString(list));
                intent.putExtra("groupRole", quanzi.getGroupRole());
                intent.putExtra("groupId", quanzi.getId());
                startActivity(intent);
                break;
            case R.id.quanzi_message:
                // Opens the group chat, with fromAccount set to the messaging group id and
                // toAccount set to the current user name.
                Intent i = new Intent(TimGroupDetailActivity.this, UserImMessageActivity.class);
                i.putExtra("type", "Group");
                SysUserModel user = LoginInformation.getInstance().getUser();
                i.putExtra("fromAccount", timGroupId);
                i.putExtra("toAccount", user.getUserName());
                startActivity(i);

                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after the base onCreate returns; it fills the @BindView fields and connects
        // the @OnClick ids to onClick.
        ButterKnife.bind(this);
    }
}
